/*
 * Robolectric tests for YxExtActivity through HostExtActivity, which supplies an ExtWebFragment
 * that loads the EXTRA_URL page. The controller is built once per test instance and set up inside
 * each test. The fragment's web view is reached through extFragment.getWebView. The tests cover
 * placement in the fragment container, lifecycle forwarding, Back with handleBack, teardown, the
 * no-fragment case and the file chooser round trip.
 */
package com.velderio.ad.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.velderio.ad.sdk.example.ExtScreenExample.HostExtActivity;
import com.velderio.ad.sdk.widget.SSPProgressWebView;
import com.velderio.ssp.ad.loader.R;
import com.velderio.ssp.core.strings.WebPageStrings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class YxExtActivityTest {

    /**
     * Overrides initWidget with an empty body, so no fragment is supplied and the error path runs.
     */
    public static class NoFragmentActivity extends YxExtActivity {
        @Override
        public void initWidget() {
        }
    }

    /**
     * JUnit makes a new instance for each test, so each test gets its own fresh controller.
     */
    private final ActivityController<HostExtActivity> controller = Robolectric.buildActivity(HostExtActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), HostExtActivity.class).putExtra(HostExtActivity.EXTRA_URL, "https://example.com/ext"));

    private SSPProgressWebView webView() {
        return controller.get().extFragment.getWebView();
    }

    /**
     * Sends a Back key-down to the activity and returns whether it was consumed.
     */
    private boolean pressBack() {
        return controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void fragmentPageLoadsInsideTheContainer() {
        controller.setup();
        ViewGroup container = controller.get().findViewById(R.id.ssp_fragment_container);
        // The web view is the container's first child, placed there as the fragment's view.
        assertSame(webView(), container.getChildAt(0));
        assertEquals("https://example.com/ext", shadowOf(webView()).getLastLoadedUrl());
    }

    @Test
    public void pauseAndResumeReachTheWebView() {
        controller.setup();
        // Resume reaches the web view during setup; pause reaches it only once the activity
        // pauses.
        assertTrue(shadowOf(webView()).wasOnResumeCalled());
        assertFalse(shadowOf(webView()).wasOnPauseCalled());
        controller.pause();
        assertTrue(shadowOf(webView()).wasOnPauseCalled());
    }

    @Test
    public void backWalksTheFragmentHistoryOnlyWithHandleBack() {
        controller.setup();
        shadowOf(webView()).pushEntryToHistory("https://example.com/ext");
        shadowOf(webView()).pushEntryToHistory("https://example.com/next");
        // With handleBack on and history to walk, Back is consumed and goBack runs.
        assertTrue(pressBack());
        assertEquals(1, shadowOf(webView()).getGoBackInvocations());

        // With handleBack off, the count stays at 1: the web history is no longer walked.
        controller.get().handleBack = false;
        pressBack();
        assertEquals(1, shadowOf(webView()).getGoBackInvocations());
    }

    @Test
    public void destroyReleasesTheWebView() {
        controller.setup();
        SSPProgressWebView webView = webView();
        // The full pause, stop, destroy path ends in the fragment's release, which detaches the
        // view and nulls getWebView.
        controller.pause().stop().destroy();
        assertNull(webView.getParent());
        assertTrue(shadowOf(webView).wasClearHistoryCalled());
        assertTrue(shadowOf(webView).wasDestroyCalled());
        assertNull(controller.get().extFragment.getWebView());
    }

    @Test
    public void noFragmentLogsAnErrorAndAttachesNothing() {
        NoFragmentActivity activity = Robolectric.buildActivity(NoFragmentActivity.class).setup().get();
        // Nothing is attached to the container, and the raw token appears in the log.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ssp_fragment_container)).getChildCount());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> WebPageStrings.MSG_EXT_FRAGMENT_NULL.equals(log.msg)));
    }

    @Test
    public void fileChooserHandsThePickedFileOrNullToThePage() {
        controller.setup();
        ShadowActivity activity = shadowOf(controller.get());
        List<Uri[]> received = new ArrayList<>();
        // Each answer, an array or null, is appended, so its position shows which pick it came
        // from.
        ValueCallback<Uri[]> callback = received::add;
        Intent picker = new Intent(Intent.ACTION_GET_CONTENT);
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[0]; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return picker; }
        };
        Uri file = Uri.parse("content://files/1");

        // onShowFileChooser returns true and starts the params' intent for a result from the
        // hosting activity.
        assertTrue(shadowOf(webView()).getWebChromeClient().onShowFileChooser(webView(), callback, params));
        ShadowActivity.IntentForResult request = activity.getNextStartedActivityForResult();
        assertSame(picker, request.intent);
        // A wrong request code is ignored, and the callback stays parked.
        webView().onActivityResultAboveL(request.requestCode + 1, Activity.RESULT_OK, new Intent().setData(file));
        assertTrue(received.isEmpty());
        // The result reaches onActivityResultAboveL through the activity, and the page receives a
        // one-element array.
        activity.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, received.get(0));

        shadowOf(webView()).getWebChromeClient().onShowFileChooser(webView(), callback, params);
        // A cancelled pick with no Intent gives the page null.
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(received.get(1));
        // The callback is forgotten once answered.
        webView().onActivityResultAboveL(request.requestCode, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(2, received.size());
    }
}
