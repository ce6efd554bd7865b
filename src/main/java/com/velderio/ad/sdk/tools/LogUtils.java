/*
 * Static logging under one tag: the public switch d gates debug lines, while e always writes at
 * error level.
 */
package com.velderio.ad.sdk.tools;

import android.util.Log;

/**
 * The SDK's log: debug lines only while the debug switch d is on, errors always.
 */
public class LogUtils {

    private static final String TAG = "SSPAd";

    public static boolean d = false;

    public static void d(String msg) {
        if (d) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
