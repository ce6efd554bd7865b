package com.velderio.ad.sdk.activity;

import android.app.Activity;

/**
 * Base of the SDK's plain activities.
 */
public class YxBaseActivity extends Activity {
}
