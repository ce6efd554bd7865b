/*
 * Copies each web screen extra from a system property into an intent and starts YxAdWebActivity
 * under Robolectric. It then prints the title text, whether the status view and title row are
 * visible, and the title bar and title text colours. Last it prints what the WebView loaded,
 * either a URL or data with a base URL.
 */
package com.velderio.ad.sdk.example;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.velderio.ad.sdk.activity.YxAdWebActivity;
import com.velderio.ssp.ad.loader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.robolectric.Shadows.shadowOf;

/**
 * Example, not a test: starts the web page screen under Robolectric with the extras given as
 * system properties (type, data, title, showTitle, showStatusView, titleBarBgColor,
 * titleThemeWhite) and prints what it shows. Run by name: mvn -B test -Dtest=WebScreenExample ...
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreenExample {

    @Test
    public void show() {
        // Unset properties fall back to type 0, showTitle and showStatusView true and
        // titleThemeWhite false, while data, title and titleBarBgColor go in as null. A type that
        // is not an integer makes Integer.parseInt throw NumberFormatException before the activity
        // starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YxAdWebActivity.class)
                .putExtra(YxAdWebActivity.TYPE, Integer.parseInt(System.getProperty("type", "0")))
                .putExtra(YxAdWebActivity.DATA, System.getProperty("data"))
                .putExtra(YxAdWebActivity.TITLE, System.getProperty("title"))
                .putExtra(YxAdWebActivity.SHOW_TITLE, Boolean.parseBoolean(System.getProperty("showTitle", "true")))
                .putExtra(YxAdWebActivity.SHOW_STATUS_VIEW, Boolean.parseBoolean(System.getProperty("showStatusView", "true")))
                .putExtra(YxAdWebActivity.TITLE_BAR_BG_COLOR, System.getProperty("titleBarBgColor"))
                .putExtra(YxAdWebActivity.TITLE_THEME_WHITE, Boolean.parseBoolean(System.getProperty("titleThemeWhite", "false")));
        YxAdWebActivity activity = Robolectric.buildActivity(YxAdWebActivity.class, intent).setup().get();

        TextView title = activity.findViewById(R.id.ssp_title_text);
        System.out.println("title: " + title.getText());
        System.out.println("status view shown: " + (activity.findViewById(R.id.ssp_status_view).getVisibility() == View.VISIBLE));
        System.out.println("title row shown: " + (activity.findViewById(R.id.ssp_title_row).getVisibility() == View.VISIBLE));
        // Both colours are ARGB ints printed as eight hex digits, so opaque white prints
        // #FFFFFFFF. The cast needs the sspTitleLayout background to be a ColorDrawable, or a
        // ClassCastException ends the example.
        System.out.printf("bar colour: #%08X, title colour: #%08X%n",
                ((ColorDrawable) activity.findViewById(R.id.sspTitleLayout).getBackground()).getColor(), title.getCurrentTextColor());
        ShadowWebView webView = shadowOf((android.webkit.WebView) activity.findViewById(R.id.ssp_web_view));
        // A loadUrl call is reported ahead of loadDataWithBaseURL, so if the page used both, only
        // the URL is printed.
        if (webView.getLastLoadedUrl() != null) {
            System.out.println("loaded url: " + webView.getLastLoadedUrl());
        } else if (webView.getLastLoadDataWithBaseURL() != null) {
            ShadowWebView.LoadDataWithBaseURL page = webView.getLastLoadDataWithBaseURL();
            System.out.println("loaded data: " + page.data + " (mime type " + page.mimeType + ", encoding " + page.encoding + ")");
        } else {
            System.out.println("loaded: nothing");
        }
    }
}
