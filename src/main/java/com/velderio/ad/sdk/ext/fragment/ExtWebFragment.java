/*
 * Hosts a progress web view as a fragment's view and exposes it to the hosting activity.
 * onCreateView builds a new view each time and loads the URL read from the arguments. canGoBack,
 * goBack and release then act on that same view. release nulls the field, so getWebView returns
 * null afterwards.
 */
package com.velderio.ad.sdk.ext.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velderio.ad.sdk.widget.SSPProgressWebView;
import com.velderio.ssp.core.strings.CommonStrings;
import com.velderio.ssp.core.util.StringDecoder;

/**
 * A web page as a fragment: its view is an SSPProgressWebView that loads the URL given in its
 * arguments under the DATA key.
 */
public class ExtWebFragment extends Fragment {

    private SSPProgressWebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new SSPProgressWebView(getActivity());
        // Without arguments the view is returned blank, with nothing loaded.
        if (getArguments() != null) {
            webView.loadUrl(getArguments().getString(StringDecoder.decode(CommonStrings.KEY_DATA)));
        }
        return webView;
    }

    public SSPProgressWebView getWebView() {
        return webView;
    }

    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    /**
     * Call only while the view exists; pair it with canGoBack, which is false once release has
     * nulled the field.
     */
    public void goBack() {
        webView.goBack();
    }

    /**
     * Tears the web view down as YxAdWebActivity.onDestroy does: blank page, no history, out of its
     * parent, destroyed.
     */
    public void release() {
        if (webView == null) {
            return;
        }
        webView.loadDataWithBaseURL(null, "", StringDecoder.decode(CommonStrings.MIME_TYPE), StringDecoder.decode(CommonStrings.ENCODING), null);
        webView.clearHistory();
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
        webView = null;
    }
}
