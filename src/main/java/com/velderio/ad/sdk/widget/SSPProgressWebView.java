/*
 * Adds a horizontal progress bar as a child of the web view and overrides the progress hook,
 * showing the bar below 100 and hiding it at 100.
 */
package com.velderio.ad.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * An SSPBaseWebView with a thin progress bar over the top of the page, shown while a page loads.
 */
public class SSPProgressWebView extends SSPBaseWebView {

    private final ProgressBar progressBar;

    public SSPProgressWebView(Context context) {
        this(context, null);
    }

    public SSPProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(GONE);
        // Three density-independent pixels; at density 2.0 the bar is 6 px high.
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        // WebView's LayoutParams place the child at x 0, y 0, the page's top edge.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
    }

    @Override
    protected void onLoadProgress(int progress) {
        progressBar.setProgress(progress);
        progressBar.setVisibility(progress < 100 ? VISIBLE : GONE);
    }
}
