/*
 * A WebView that wires its own clients at construction and turns their events into a small
 * callback surface. Each page start clears a failure flag and a main-frame error sets it, so
 * onPageFinished reports success as the flag's inverse. Titles go to the same OnLoadCallback, and
 * progress goes to the overridable onLoadProgress. A file chooser request parks the page's
 * callback in a field until the hosting Activity forwards the picker's result.
 */
package com.velderio.ad.sdk.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The SDK's WebView. Pages open inside it, so its history builds up for Back; an OnLoadCallback
 * hears of each finished page and of the page's title. A page's file chooser starts the picker
 * for result from the Activity, which hands the result to onActivityResultAboveL.
 */
public class SSPBaseWebView extends WebView {

    public interface OnLoadCallback {
        void loadFinish(boolean success, String url);

        void receiveTitle(String title);
    }

    /**
     * Request code that ties a returned activity result to the file chooser started by the chrome
     * client.
     */
    private static final int REQUEST_FILE_CHOOSER = 1001;

    private OnLoadCallback onLoadCallback;
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Reset on every onPageStarted, so a failure marks only the page in flight. Example: start
     * bad, error, finish reports false; then start good, finish reports true.
     */
    private boolean loadFailed;

    public SSPBaseWebView(Context context) {
        this(context, null);
    }

    public SSPBaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadFailed = false;
            }

            // Called for the main frame only, also on Android 6.0 and later.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                loadFailed = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (onLoadCallback != null) {
                    onLoadCallback.loadFinish(!loadFailed, url);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                onLoadProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (onLoadCallback != null) {
                    onLoadCallback.receiveTitle(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // The context must be an Activity, or the cast below throws; returning true tells
                // the WebView that the callback will be answered.
                filePathCallback = callback;
                ((Activity) getContext()).startActivityForResult(params.createIntent(), REQUEST_FILE_CHOOSER);
                return true;
            }
        });
    }

    public void setOnLoadCallback(OnLoadCallback onLoadCallback) {
        this.onLoadCallback = onLoadCallback;
    }

    /**
     * Page load progress, 0 to 100.
     */
    protected void onLoadProgress(int progress) {
    }

    /**
     * Hands the file picked for the page's file chooser back to the page, or null when the pick was
     * cancelled; other request codes are not the chooser's.
     */
    public void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FILE_CHOOSER || filePathCallback == null) {
            return;
        }
        // A pick counts only when the result is OK and the Intent carries data; a cancel or an
        // empty result both yield null.
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        // Clearing the field answers each chooser once; a later result with the same code stops at
        // the guard.
        filePathCallback = null;
    }
}
