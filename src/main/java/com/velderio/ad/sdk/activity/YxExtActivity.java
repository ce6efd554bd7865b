/*
 * Base screen that hosts an ExtWebFragment chosen by a subclass. onCreate inflates the layout and
 * calls init, which looks up the title layout and then calls the subclass's initWidget, which is
 * expected to set extFragment and optionally handleBack. After that the activity forwards activity
 * results, pause and resume, the back key and destruction to the fragment or its web view. Every
 * forwarding step is skipped while extFragment is null.
 */
package com.velderio.ad.sdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.velderio.ad.sdk.ext.fragment.ExtWebFragment;
import com.velderio.ad.sdk.tools.LogUtils;
import com.velderio.ad.sdk.tools.StatusBarUtils;
import com.velderio.ad.sdk.widget.SSPTitleLayout;
import com.velderio.ssp.ad.loader.R;
import com.velderio.ssp.core.strings.WebPageStrings;
import com.velderio.ssp.core.util.StringDecoder;

public abstract class YxExtActivity extends YxBaseFragmentActivity {

    protected ExtWebFragment extFragment;
    protected SSPTitleLayout titleLayout;
    /**
     * Defaults to false, so the back key closes the activity unless a subclass turns this on.
     */
    protected boolean handleBack;

    /**
     * titleLayout is looked up before initWidget so a subclass can configure it there.
     * commitAllowingStateLoss places the fragment without throwing if the activity state has
     * already been saved.
     */
    private void init() {
        titleLayout = findViewById(R.id.sspTitleLayout);
        initWidget();
        if (extFragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.ssp_fragment_container, extFragment).commitAllowingStateLoss();
        } else {
            LogUtils.e(StringDecoder.decode(WebPageStrings.MSG_EXT_FRAGMENT_NULL));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on, whatever its requestCode.
        if (extFragment != null) {
            extFragment.getWebView().onActivityResultAboveL(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (extFragment != null) {
            extFragment.getWebView().onPause();
            // WebView pauseTimers and resumeTimers act on all WebViews in the process, not just
            // this fragment's, so the two calls must stay paired.
            extFragment.getWebView().pauseTimers();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (extFragment != null) {
            extFragment.getWebView().onResume();
            extFragment.getWebView().resumeTimers();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (handleBack && keyCode == KeyEvent.KEYCODE_BACK && extFragment != null && extFragment.canGoBack()) {
            extFragment.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarDarkFont(this, true);
        setContentView(R.layout.ssp_activity_ext);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (extFragment != null) {
            extFragment.release();
        }
    }

    /**
     * Called from init during onCreate; implementations set extFragment there, and a null
     * extFragment leaves the container empty.
     */
    public abstract void initWidget();

}
