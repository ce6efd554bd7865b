/*
 * Starts a YxExtActivity subclass under Robolectric with the url system property in its intent. It
 * then prints the URL that the ExtWebFragment's WebView last loaded, and whether the fragment's
 * root view sits directly inside the ssp_fragment_container view.
 */
package com.velderio.ad.sdk.example;

import android.content.Intent;
import android.os.Bundle;

import com.velderio.ad.sdk.activity.YxAdWebActivity;
import com.velderio.ad.sdk.activity.YxExtActivity;
import com.velderio.ad.sdk.ext.fragment.ExtWebFragment;
import com.velderio.ssp.ad.loader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Example, not a test: starts the Ext screen under Robolectric for the URL given as the system
 * property url and prints what its fragment loaded. Run by name: mvn -B test -Dtest=ExtScreenExample ...
 */
@RunWith(RobolectricTestRunner.class)
public class ExtScreenExample {

    /**
     * The host app's part: a screen showing the page at the URL in its intent.
     */
    public static class HostExtActivity extends YxExtActivity {

        public static final String EXTRA_URL = "url";

        @Override
        public void initWidget() {
            // Passes the URL on to the fragment under the YxAdWebActivity.DATA key; if the url
            // property was unset, getStringExtra gives null and null is stored.
            Bundle args = new Bundle();
            args.putString(YxAdWebActivity.DATA, getIntent().getStringExtra(EXTRA_URL));
            extFragment = new ExtWebFragment();
            extFragment.setArguments(args);
            handleBack = true;
            titleLayout.setTitle("Ext page");
        }
    }

    @Test
    public void show() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HostExtActivity.class)
                .putExtra(HostExtActivity.EXTRA_URL, System.getProperty("url"));
        // setup() takes the activity through create, start, resume and visible, so the lookups
        // below see it after its full start-up.
        HostExtActivity activity = Robolectric.buildActivity(HostExtActivity.class, intent).setup().get();
        ExtWebFragment fragment = (ExtWebFragment) activity.getSupportFragmentManager().findFragmentById(R.id.ssp_fragment_container);
        // The shadow records the last loadUrl call and yields null if the WebView never had one.
        System.out.println("loaded url: " + shadowOf(fragment.getWebView()).getLastLoadedUrl());
        // Prints true only when the container is the fragment view's direct parent, not a more
        // distant ancestor.
        System.out.println("fragment view in ssp_fragment_container: "
                + (fragment.getView().getParent() == activity.findViewById(R.id.ssp_fragment_container)));
    }
}
