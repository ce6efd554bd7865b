/*
 * Shows an in-app web page whose content and title-bar look come from the launching Intent's
 * extras. onCreate inflates the layout and calls init, which binds the views through initWidget,
 * reads the extras in getData, styles the status bar and title layout, and then loads the content
 * in one of three ways chosen by the type extra. A web-view callback fills in the title from the
 * page when no title extra was given. The back key first steps back through the web history, and
 * onDestroy blanks, detaches and destroys the web view.
 */
package com.velderio.ad.sdk.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.velderio.ad.sdk.tools.LogUtils;
import com.velderio.ad.sdk.tools.StatusBarUtils;
import com.velderio.ad.sdk.widget.SSPBaseWebView;
import com.velderio.ad.sdk.widget.SSPProgressWebView;
import com.velderio.ad.sdk.widget.SSPTitleLayout;
import com.velderio.ssp.ad.loader.R;
import com.velderio.ssp.core.strings.CommonStrings;
import com.velderio.ssp.core.strings.WebPageStrings;
import com.velderio.ssp.core.util.StringDecoder;

public class YxAdWebActivity extends YxBaseActivity {

    /**
     * Extra keys and the asset-path prefix, decoded once when the class loads; code that builds
     * the launching Intent must use these same constants, because getData looks every extra up by
     * them.
     */
    public static final String
            ASSETS = StringDecoder.decode(CommonStrings.ASSETS_PREFIX),
            TYPE = StringDecoder.decode(CommonStrings.KEY_TYPE),
            SHOW_TITLE = StringDecoder.decode(WebPageStrings.KEY_SHOW_TITLE),
            SHOW_STATUS_VIEW = StringDecoder.decode(WebPageStrings.KEY_SHOW_STATUS_VIEW),
            TITLE = StringDecoder.decode(CommonStrings.KEY_TITLE),
            TITLE_BAR_BG_COLOR = StringDecoder.decode(CommonStrings.KEY_TITLE_BAR_BG_COLOR),
            TITLE_THEME_WHITE = StringDecoder.decode(WebPageStrings.KEY_TITLE_THEME_WHITE),
            DATA = StringDecoder.decode(CommonStrings.KEY_DATA);
    /**
     * Values of the TYPE extra; init has a case for each of these three, and any other value loads
     * nothing, leaving the web view empty.
     */
    public static final int
            T_LINK = 0,
            T_RICH_TEXT = 1,
            T_ASSETS = 2;

    private ViewGroup contentLayout;
    /**
     * Assigned in initWidget and set to null in onDestroy after a successful destroy.
     */
    protected SSPProgressWebView webView;
    private SSPTitleLayout sspTitleLayout;
    private boolean showStatusView;
    private boolean showTitle;
    private boolean useWhiteTitleTheme;
    private String titleInfo;
    private String titleBarBgColor;
    private int type;
    private String data;

    /**
     * Defaults when an extra is missing: type T_LINK, status view and title shown, white theme
     * off. If getIntent() returned null the fields keep their Java defaults instead, so both show
     * flags would be false and data null, which makes init stop early.
     */
    private void getData() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra(TYPE, T_LINK);
            data = getIntent().getStringExtra(DATA);
            showStatusView = getIntent().getBooleanExtra(SHOW_STATUS_VIEW, true);
            showTitle = getIntent().getBooleanExtra(SHOW_TITLE, true);
            titleInfo = getIntent().getStringExtra(TITLE);
            titleBarBgColor = getIntent().getStringExtra(TITLE_BAR_BG_COLOR);
            useWhiteTitleTheme = getIntent().getBooleanExtra(TITLE_THEME_WHITE, false);
        }
        if (LogUtils.d) {
            LogUtils.d("type=" + type + "  ,  data=" + data
                    + "  ,  showStatusView=" + showStatusView + "  ,  showTitle=" + showTitle
                    + "  ,  title=" + titleInfo + "  ,  titleBarBgColor=" + titleBarBgColor + "  ,  useWhiteTitleTheme=" + useWhiteTitleTheme);
        }
    }

    /**
     * initWidget must run first, because the title layout and web view it binds are used by every
     * later step. When data is null or empty the method logs and returns before any styling or
     * loading, so the default title bar and a blank web view are shown.
     */
    private void init() {
        initWidget();
        getData();
        if (TextUtils.isEmpty(data)) {
            LogUtils.e(StringDecoder.decode(CommonStrings.MSG_EMPTY_DATA));
            return;
        }
        // Dark status-bar text for the default theme, light text when the white title theme is
        // requested.
        StatusBarUtils.setStatusBarDarkFont(this, !useWhiteTitleTheme);
        sspTitleLayout.showStatusView(showStatusView);
        sspTitleLayout.showTitleLayout(showTitle);
        if (!TextUtils.isEmpty(titleInfo)) {
            sspTitleLayout.setTitle(titleInfo);
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // "red1"; the bar then keeps its default colour. "#FF0000" is accepted.
        if (!TextUtils.isEmpty(titleBarBgColor)) {
            try {
                sspTitleLayout.setBgColor(Color.parseColor(titleBarBgColor));
            } catch (IllegalArgumentException ignored) {
            }
        }
        // The white theme changes only the back icon and the title text colour; the bar background
        // changes only if a colour extra was parsed above.
        if (useWhiteTitleTheme) {
            sspTitleLayout.setBackImg(R.drawable.ssp_icon_white_back);
            sspTitleLayout.setFontColor(Color.WHITE);
        }
        switch (type) {
            case T_ASSETS:
                // data is appended directly to the decoded prefix with no separator added, so any
                // separator has to be part of one of the two strings.
                webView.loadUrl(ASSETS + data);
                break;
            case T_RICH_TEXT:
                // Rich text is HTML held in data itself: single-column layout plus wide viewport
                // and overview mode lay it out to the screen width, and it is loaded with an empty
                // base URL and no history URL.
                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.loadDataWithBaseURL("", data, StringDecoder.decode(CommonStrings.MIME_TYPE), StringDecoder.decode(CommonStrings.ENCODING), null);
                break;
            case T_LINK:
                webView.loadUrl(data);
                break;
        }
    }

    /**
     * Subclasses that override this must still assign webView and sspTitleLayout, since init,
     * onKeyDown and onDestroy use them.
     */
    protected void initWidget() {
        contentLayout = findViewById(R.id.sspContentLayout);
        sspTitleLayout = findViewById(R.id.sspTitleLayout);
        webView = findViewById(R.id.ssp_web_view);
        webView.setOnLoadCallback(new SSPBaseWebView.OnLoadCallback() {
            @Override
            public void loadFinish(boolean success, String url) {

            }

            @Override
            public void receiveTitle(String title) {
                // titleInfo is read when the callback fires, after getData has run, so an explicit
                // title extra always wins and the page's own title is used only when that extra is
                // missing or empty.
                if (TextUtils.isEmpty(titleInfo) && !TextUtils.isEmpty(title)) {
                    sspTitleLayout.setTitle(title);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before init, because initWidget finds its views through
        // findViewById.
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        setContentView(R.layout.ssp_activity_ssp_web);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order: load a blank page, clear history, detach the view from contentLayout,
        // then destroy it and drop the reference. If any step throws, the error is logged and
        // webView stays non-null.
        if (webView != null && contentLayout != null) {
            try {
                webView.loadDataWithBaseURL(null, "", StringDecoder.decode(CommonStrings.MIME_TYPE), StringDecoder.decode(CommonStrings.ENCODING), null);
                webView.clearHistory();
                contentLayout.removeView(webView);
                webView.destroy();
                webView = null;
                LogUtils.d(StringDecoder.decode(CommonStrings.MSG_WEB_VIEW_DESTROYED));
            } catch (Exception e) {
                LogUtils.e(StringDecoder.decode(CommonStrings.MSG_WEB_VIEW_DESTROY_ERROR) + e.getMessage());
            }
        }
    }

    /**
     * Returning true consumes the back key so the activity stays open while the web view still has
     * history; otherwise the default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听keycode，keycode正是返回键的值，canGoBack是WebView自带方法判断当前的界面是否可以回退上一个界面
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();//返回上一个界面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
