package com.dornerel.client.android.ui;

/**
 * Shows a web page: the "url" argument when one is given, otherwise the view info's web URL. All
 * of the page handling is in BaseWebViewFragment.
 */
public class WebViewFragment extends BaseWebViewFragment {

    public WebViewFragment() {
    }

    public WebViewFragment(ViewInfo viewInfo) {
        super(viewInfo);
    }

    /**
     * True when the page has history to go back to.
     */
    public boolean canWebViewGoBack() {
        return mWebView != null && mWebView.canGoBack();
    }
}
