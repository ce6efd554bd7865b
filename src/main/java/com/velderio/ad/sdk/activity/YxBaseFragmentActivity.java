package com.velderio.ad.sdk.activity;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the SDK's activities that host support fragments.
 */
public class YxBaseFragmentActivity extends FragmentActivity {
}
