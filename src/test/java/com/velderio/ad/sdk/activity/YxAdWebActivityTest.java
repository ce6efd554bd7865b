/*
 * Robolectric tests for YxAdWebActivity, driven through intents. Each test builds an intent with a
 * type, a data string and optional extras, and runs the activity through setup. It then inspects
 * the activity's webView field through ShadowWebView, or calls the shadow's clients by hand to
 * fake page events. The assertions cover the three load types, the title and theme extras, empty
 * data, Back handling and teardown.
 */
package com.velderio.ad.sdk.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velderio.ad.sdk.widget.SSPBaseWebView;
import com.velderio.ad.sdk.widget.SSPProgressWebView;
import com.velderio.ssp.ad.loader.R;
import com.velderio.ssp.core.strings.CommonStrings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class YxAdWebActivityTest {

    /**
     * Kept so a test can drive the most recently started activity further, as the destroy test
     * does.
     */
    private ActivityController<YxAdWebActivity> controller;

    private YxAdWebActivity start(int type, String data, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YxAdWebActivity.class)
                .putExtra(YxAdWebActivity.TYPE, type)
                .putExtra(YxAdWebActivity.DATA, data);
        // Extras come in key, value pairs, so their count must be even; Boolean values go in as
        // booleans, and anything else is cast to String.
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Boolean) {
                intent.putExtra((String) extras[i], (Boolean) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        // setup runs create, start, post-create, resume and visible, so the page has been
        // requested before the test looks.
        controller = Robolectric.buildActivity(YxAdWebActivity.class, intent).setup();
        return controller.get();
    }

    private static ShadowWebView web(YxAdWebActivity activity) {
        return shadowOf(activity.webView);
    }

    private static TextView title(YxAdWebActivity activity) {
        return activity.findViewById(R.id.ssp_title_text);
    }

    @Test
    public void linkLoadsTheUrlAndShowsProgress() {
        YxAdWebActivity activity = start(YxAdWebActivity.T_LINK, "https://example.com/page");
        // A link is handed to loadUrl as given.
        assertEquals("https://example.com/page", web(activity).getLastLoadedUrl());

        // The progress bar is the web view's first child, added in SSPProgressWebView's
        // constructor.
        ProgressBar progress = (ProgressBar) activity.webView.getChildAt(0);
        // Calling the chrome client by hand replaces real page progress: 40 shows the bar and 100
        // hides it.
        web(activity).getWebChromeClient().onProgressChanged(activity.webView, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        web(activity).getWebChromeClient().onProgressChanged(activity.webView, 100);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void finishedPageReportsSuccessOrFailure() {
        YxAdWebActivity activity = start(YxAdWebActivity.T_LINK, "https://example.com");
        List<String> finished = new ArrayList<>();
        activity.webView.setOnLoadCallback(new SSPBaseWebView.OnLoadCallback() {
            @Override
            public void loadFinish(boolean success, String url) {
                finished.add(success + " " + url);
            }

            @Override
            public void receiveTitle(String title) {
            }
        });
        WebViewClient client = web(activity).getWebViewClient();
        // The error between start and finish marks only the bad page; the next onPageStarted
        // clears it, so the good page reports true.
        client.onPageStarted(activity.webView, "https://bad", null);
        client.onReceivedError(activity.webView, WebViewClient.ERROR_HOST_LOOKUP, "no host", "https://bad");
        client.onPageFinished(activity.webView, "https://bad");
        client.onPageStarted(activity.webView, "https://good", null);
        client.onPageFinished(activity.webView, "https://good");
        assertEquals(Arrays.asList("false https://bad", "true https://good"), finished);
    }

    @Test
    public void richTextLoadsAsHtmlFittedToTheScreen() {
        YxAdWebActivity activity = start(YxAdWebActivity.T_RICH_TEXT, "<p>hi</p>");
        ShadowWebView.LoadDataWithBaseURL page = web(activity).getLastLoadDataWithBaseURL();
        assertEquals("<p>hi</p>", page.data);
        // decode returns the token unchanged, so the raw constant is what reaches the WebView.
        assertEquals(CommonStrings.MIME_TYPE, page.mimeType);
        // Rich text never goes through loadUrl.
        assertNull(web(activity).getLastLoadedUrl());
        WebSettings settings = activity.webView.getSettings();
        // These three settings fit the HTML to the screen width.
        assertEquals(WebSettings.LayoutAlgorithm.SINGLE_COLUMN, settings.getLayoutAlgorithm());
        assertTrue(settings.getUseWideViewPort());
        assertTrue(settings.getLoadWithOverviewMode());
    }

    @Test
    public void assetsLoadUnderTheAssetsPrefix() {
        YxAdWebActivity activity = start(YxAdWebActivity.T_ASSETS, "help.html");
        // The asset name is appended to the ASSETS prefix and loaded as a URL.
        assertEquals(YxAdWebActivity.ASSETS + "help.html", web(activity).getLastLoadedUrl());
    }

    @Test
    public void givenTitleWinsOverThePageTitle() {
        YxAdWebActivity activity = start(YxAdWebActivity.T_LINK, "https://example.com", YxAdWebActivity.TITLE, "Given");
        // A page title that arrives later must not replace the TITLE extra.
        web(activity).getWebChromeClient().onReceivedTitle(activity.webView, "Page");
        assertEquals("Given", title(activity).getText().toString());

        // Without a TITLE extra, the page's own title is shown.
        activity = start(YxAdWebActivity.T_LINK, "https://example.com");
        web(activity).getWebChromeClient().onReceivedTitle(activity.webView, "Page");
        assertEquals("Page", title(activity).getText().toString());
    }

    @Test
    public void whiteThemeAndBarColour() {
        YxAdWebActivity activity = start(YxAdWebActivity.T_LINK, "https://example.com",
                YxAdWebActivity.TITLE_THEME_WHITE, true, YxAdWebActivity.TITLE_BAR_BG_COLOR, "#FF0000");
        // The white theme swaps in white text, the white back icon and light status bar icons,
        // over the given bar colour.
        assertEquals(Color.RED, ((ColorDrawable) activity.findViewById(R.id.sspTitleLayout).getBackground()).getColor());
        assertEquals(Color.WHITE, title(activity).getCurrentTextColor());
        ImageView back = activity.findViewById(R.id.ssp_back_img);
        assertEquals(R.drawable.ssp_icon_white_back, shadowOf(back.getDrawable()).getCreatedFromResId());
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // A clear flag means light icons over the coloured bar.
        assertEquals(0, flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Default theme: dark status bar icons and the dark back image.
        activity = start(YxAdWebActivity.T_LINK, "https://example.com");
        flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        assertEquals(R.drawable.ssp_icon_back, shadowOf(((ImageView) activity.findViewById(R.id.ssp_back_img)).getDrawable()).getCreatedFromResId());

        // An unparseable colour leaves the default white bar, and the page still loads.
        activity = start(YxAdWebActivity.T_LINK, "https://example.com", YxAdWebActivity.TITLE_BAR_BG_COLOR, "red1");
        assertEquals(Color.WHITE, ((ColorDrawable) activity.findViewById(R.id.sspTitleLayout).getBackground()).getColor());
        assertEquals("https://example.com", web(activity).getLastLoadedUrl());
    }

    @Test
    public void titleRowAndStatusViewCanBeHidden() {
        YxAdWebActivity activity = start(YxAdWebActivity.T_LINK, "https://example.com",
                YxAdWebActivity.SHOW_TITLE, false, YxAdWebActivity.SHOW_STATUS_VIEW, false);
        // Each flag hides its own view.
        assertEquals(View.GONE, activity.findViewById(R.id.ssp_title_row).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ssp_status_view).getVisibility());
    }

    @Test
    public void emptyDataLoadsNothingAndLogsAnError() {
        // Empty data stops the screen early: nothing loads, the title extras are ignored and the
        // error token is logged.
        YxAdWebActivity activity = start(YxAdWebActivity.T_LINK, "", YxAdWebActivity.SHOW_TITLE, false, YxAdWebActivity.TITLE, "Unused");
        assertNull(web(activity).getLastLoadedUrl());
        assertNull(web(activity).getLastLoadDataWithBaseURL());
        // The row stays visible and the title blank, so neither extra took effect.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ssp_title_row).getVisibility());
        assertEquals("", title(activity).getText().toString());
        // The log message is compared with the raw token, since decode leaves it as is.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> CommonStrings.MSG_EMPTY_DATA.equals(log.msg)));
    }

    @Test
    public void backWalksPageHistoryFirst() {
        YxAdWebActivity activity = start(YxAdWebActivity.T_LINK, "https://example.com/1");
        // With no history, Back does not call goBack.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, web(activity).getGoBackInvocations());

        // Two pushed entries give the page somewhere to go back to, so Back is consumed and goBack
        // runs once.
        web(activity).pushEntryToHistory("https://example.com/1");
        web(activity).pushEntryToHistory("https://example.com/2");
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, web(activity).getGoBackInvocations());
    }

    @Test
    public void titleBarBackImageClosesTheScreen() {
        YxAdWebActivity activity = start(YxAdWebActivity.T_LINK, "https://example.com");
        // The click reaches SSPTitleLayout's listener, which finishes the Activity.
        activity.findViewById(R.id.ssp_back_img).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void destroyBlanksAndRemovesTheWebView() {
        YxAdWebActivity activity = start(YxAdWebActivity.T_LINK, "https://example.com");
        SSPProgressWebView webView = activity.webView;
        ViewGroup content = activity.findViewById(R.id.sspContentLayout);
        // Only destroy is driven; the teardown checks below hold without a pause or stop first.
        controller.destroy();
        assertEquals(-1, content.indexOfChild(webView));
        // Teardown loads an empty page, clears history, detaches and destroys the view, then nulls
        // the field.
        assertEquals("", shadowOf(webView).getLastLoadDataWithBaseURL().data);
        assertTrue(shadowOf(webView).wasClearHistoryCalled());
        assertTrue(shadowOf(webView).wasDestroyCalled());
        assertNull(activity.webView);
    }
}
