/*
 * Hosts a WebView that loads a URL taken from the fragment arguments or, failing that, from the
 * view info given to the constructor, and steers navigation inside it. onCreateView resolves and
 * normalises the URL, clears cached WebView data and sets up settings and clients; onViewCreated
 * then opens a progress dialog and starts the load, and the chrome client's progress callback
 * closes the dialog at 100 percent. The nested WebViewClient handles link clicks: it records
 * analytics, treats certain URL commands as sign-in or shopping-list actions on the main activity,
 * reloads http(s) links in place and hands tel links to the dialer. WebView history is saved and
 * restored through the fragment's instance state.
 */
package com.dornerel.client.android.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.NavItem;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * This fragment Handles webview content. used a base class for all fragments that display web content.
 */
public class BaseWebViewFragment extends BottomNavFragment {
    private static final String TAG = BaseWebViewFragment.class.getSimpleName();


    /**
     * Created in onCreateView from the inflated layout; it stays null when onCreateView returns
     * early, which is why the save and restore methods check it.
     */
    protected WebView mWebView;
    protected int mVersion = 0;
    protected ViewInfo mViewInfo;
    /**
     * Set to the hosting activity in onCreateView; the touch listener casts it to Activity and the
     * URL handler uses it to start the dialer.
     */
    protected Context mContext;
    protected String mUrl;

    protected static final String PROTOCOL_FILE = "file";
    protected static final String PROTOCOL_HTTP = "http";
    protected static final String PROTOCOL_HTTPS = "https";
    protected static final String PROTOCOL_CALL = "tel";

    public BaseWebViewFragment() {
    }

    /**
     * Sets both the inherited viewInfo, which is read when URL loads are overridden, and
     * mViewInfo, which supplies the fallback URL and the page-finished check. The no-argument
     * constructor leaves both null; such a fragment, as the system recreates it, closes in
     * onCreateView.
     */
    public BaseWebViewFragment(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
        mViewInfo = viewInfo;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Puts the window back into pan mode when the view goes away, undoing the resize mode that
        // onCreateView set.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog opened here is closed by the chrome client once load progress reaches 100.
        startProgressDialog(getString(R.string.progress_dialog_label));
        // The test flag mirrors the dialog state so the test suite can tell that a load is in
        // progress.
        if (GlobalSettings.is_unit_testing_enabled) {
            UnitTestHelperSuite.getInstance().progressBarStatus = true;
        }
        //Load the page only if it is not an NAI banner and the weekly ad pdf feature flag is disabled.
        if (!Utils.isNAIBanner() && !GlobalSettings.isWeeklyAdPdfEnabled) {
            // The instrumentation library is told before each loadUrl call in this class.
            InstrumentationCallbacks.loadUrlCalled(mWebView);
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (mViewInfo == null) {
            // Recreated by the system without the constructor's view info: close it.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return null;
        }
        // The view info is published to the main activity's static field and the up caret shown
        // before the container check, so both happen even when no view is inflated.
        SafewayMainActivity.mViewInfo = mViewInfo;
        SafewayMainActivity.showUpCaretIcon();
        // With no container there is nowhere to attach the view; returning here leaves mWebView
        // null.
        if (container == null) {
            return null;
        }
        mContext = getActivity();
        // Resize mode lets the page shrink above the soft keyboard while the user types into page
        // fields.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_RESIZE);

        try {
            // If reading the SDK level throws, the exception is ignored and mVersion keeps its
            // initial 0.
            mVersion = Build.VERSION.SDK_INT;
        } catch (Exception e) {

        }

        if (GlobalSettings.is_unit_testing_enabled) {
            // -1 marks the page as not yet loaded for the test suite; the progress callback sets
            // 200 on completion and onReceivedError sets -1 again.
            UnitTestHelperSuite.getInstance().setStatusCode(-1);
        }

        SafewayWebViewClient safewayWebViewClient = new SafewayWebViewClient();
        final Bundle bundle = getArguments();
        // Arguments win over the view info; a bundle with no "url" key yields null, which the
        // empty check below replaces with webUrl.
        if (bundle != null) {
            mUrl = bundle.getString("url");
        } else {
            mUrl = mViewInfo.webUrl;
        }
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "onCreateView get Bundle info: " + mUrl);
        }

        View view = inflater.inflate(R.layout.webview_frag_layout, container, false);

        mWebView = (WebView) view.findViewById(R.id.webView);
        if (mWebView != null) {

            // Cache, back history and the older WebView database files are cleared so each open
            // fetches the page fresh.
            mWebView.clearCache(true);
            mWebView.clearHistory();
            GlobalSettings.getSingleton().getAppContext().deleteDatabase("webview.db");
            GlobalSettings.getSingleton().getAppContext().deleteDatabase("webviewCache.db");

            if(LogAdapter.DEVELOPING){
                LogAdapter.verbose("WebFragment ", " url : " + mUrl);
            }
            if (TextUtils.isEmpty(mUrl)) {
                mUrl = mViewInfo.webUrl;
            }

            if (!mUrl.startsWith(PROTOCOL_HTTP) && !mUrl.startsWith(PROTOCOL_HTTPS) && !mUrl.startsWith(PROTOCOL_FILE)) {
                mUrl = "http://" + mUrl;
            }

            // Earlier SSL error decisions are forgotten; an initial scale of 0 leaves scaling to
            // the defaults, which together with overview mode and the wide viewport fit the page
            // to the screen width.
            mWebView.clearSslPreferences();
            mWebView.setInitialScale(0);
            mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setLoadWithOverviewMode(true);
            mWebView.getSettings().setUseWideViewPort(true);
            mWebView.setHorizontalScrollBarEnabled(false);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.getSettings().setLoadsImagesAutomatically(true);
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            mWebView.setFocusable(true);
            mWebView.setFocusableInTouchMode(true);
            mWebView.requestFocus(View.FOCUS_DOWN);
            mWebView.requestFocus(View.FOCUS_DOWN);
            // The client defined below handles link clicks, page finish, request tracking, load
            // errors and HTTP auth.
            mWebView.setWebViewClient(safewayWebViewClient);
            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onProgressChanged(WebView view, int progress) {
                    // Only the 100 percent report acts, and only while the dialog is still
                    // showing, so repeated 100 reports close it just once.
                    if (progress == 100) {
                        if (dialog != null && dialog.isShowing()) {
                            endProgressDialog();
                            if (GlobalSettings.is_unit_testing_enabled) {
                                UnitTestHelperSuite.getInstance().progressBarStatus = false;
                                UnitTestHelperSuite.getInstance().setStatusCode(200);
                            }
                        }
                    }
                }
            });
        }
        // When a hardware QWERTY keyboard is present and open, touching the page hands orientation
        // back to the sensor. The listener always returns false, so the WebView still handles the
        // touch itself.
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                try {
                    WebView canvas = (WebView) v;
                    WebView.HitTestResult hitTestResult = canvas.getHitTestResult();
                    if (hitTestResult != null) {
                        Configuration config = mContext.getResources().getConfiguration();
                        if (config.keyboard == Configuration.KEYBOARD_QWERTY &&
                                config.hardKeyboardHidden ==
                                        Configuration.HARDKEYBOARDHIDDEN_NO) {
                            ((Activity) mContext).setRequestedOrientation(ActivityInfo.
                                    SCREEN_ORIENTATION_SENSOR);
                        }
                    }
                } catch (Exception ex) {
                    return false;
                }

                return false;
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mWebView != null) {
            // Restores the WebView history that onSaveInstanceState wrote into the bundle.
            mWebView.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mWebView != null) {
            mWebView.saveState(outState);
        }
    }

    /**
     * Nested so it can read the fragment's view info, URL and main activity; it is installed on
     * the WebView in onCreateView.
     */
    @SuppressLint("DefaultLocale")
    class SafewayWebViewClient extends WebViewClient {
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Page completion is reported to the instrumentation library before the cookie check
            // and the timer stop.
            InstrumentationCallbacks.onPageFinishedCalled(this, view, url);
            String cookies = CookieManager.getInstance().getCookie(url);
            if (cookies != null) {
                // Cookie values may hold session data, so only their presence is logged
                Log.d(TAG, "Cookies present for loaded page");
            }
            // Stops the screen timer when page load is done for
            //Weekly ad in weekly ad screen
            if (mViewInfo.viewId == R.id.store_weekly_ad) {
                AnalyticsModuleHelper.stopScreenTimer("LoadingTimeWeeklyAd");
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every path returns true, so the WebView never navigates on its own: each URL is
            // loaded explicitly below, sent to the dialer, or dropped. Empty URLs are dropped at
            // once.
            Log.d(TAG, "URI Override: " + url);
            if (TextUtils.isEmpty(url)) {
               return true;
            }

            // Analytics only: for views whose parent id is 22200000, links containing "Terms" or
            // "FAQ" are tracked and handling then carries on below. The two checks are
            // case-sensitive and independent, so a URL holding both words is tracked twice.
            if(BaseWebViewFragment.this.viewInfo.parent_view == 22200000) {
                if (url.contains("Terms")){
                    OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("button_click","j4u:GR:link:Terms&Condition");
                    OmnitureTag.getInstance().trackStateForGR(mainActivity, "termsandcondition",
                            ViewManager.getInstance().getPreviousPageName(getActivity() != null ? getActivity().
                                    getSupportFragmentManager() : null));

                }

                if(url.contains("FAQ")){
                    OmnitureTag.getInstance().trackStateForGR(mainActivity, "rewardsinfodetails",
                            ViewManager.getInstance().getPreviousPageName(getActivity() != null ? getActivity().
                                    getSupportFragmentManager() : null));
                    OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("button_click","j4u:GR:link:Faq");

                }


            }

            try {
                int index = url.indexOf("://");
                String cmd = url.substring(index + 3);

                // Each command is compared case-insensitively against the whole remainder, so any
                // query string or extra path after it prevents a match.
                if (cmd.equalsIgnoreCase(AllURLs.SIGN_IN_COMMAND)) {
                    LoginPreferences loginPreferences = new LoginPreferences
                            (BaseWebViewFragment.this.getContext());
                    // Only a logged-out user is sent to the account screen; the flag on the main
                    // activity records that the login began from the weekly ad.
                    if(!loginPreferences.getIsLoggedIn()) {
                        // Open the account screen
                        mainActivity.isLoggingInFromWeeklyAd = true;
                        // Builds an ADD request for the account screen from fixed view ids and
                        // puts it on the sub-stack.
                        ViewInfo vi = new ViewInfo();
                        vi.activity = mainActivity;
                        vi.parent_view = 11000000;
                        vi.child_view = 44400001;
                        vi.from_view = 11000000;
                        vi.addToSubStack = true;
                        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, vi);
                    }
                } else if (cmd.equalsIgnoreCase(AllURLs.SHOPPING_LIST_ADD_COMMAND)) {
                    // The badge is set to the counter this new nav item reports plus one, e.g. 3
                    // becomes 4; the remove branch below subtracts one in the same way.
                    NavItem myListTab = new NavItem(getString(R.string.nav_mylist));
                    mainActivity.setMyListBadgeCount(myListTab.getCounter() + 1);
                    mainActivity.isListUpdatedFromWeeklyAd = true;
                    OmnitureTag.getInstance().trackOfferClick(4,
                            false, null, null, false, 44400000,null, null, null, null, null, null, null);
                } else if (cmd.equalsIgnoreCase(AllURLs.SHOPPING_LIST_REMOVE_COMMAND)) {
                    NavItem myListTab = new NavItem(getString(R.string.nav_mylist));
                    mainActivity.setMyListBadgeCount(myListTab.getCounter() - 1);
                    mainActivity.isListUpdatedFromWeeklyAd = true;
                }
                // After any command handling, http and https URLs are loaded in this same WebView.
                // "tel" URLs open the dialer, and every other scheme is dropped.
                if (url.toLowerCase().startsWith(PROTOCOL_HTTP)) {
                    InstrumentationCallbacks.loadUrlCalled(view);
                    view.loadUrl(url);
                } else if (url.toLowerCase().startsWith(PROTOCOL_CALL)) {
                    // Drops the four characters of "tel:", e.g. "tel:123" gives "123"; the dialer
                    // intent itself is built from the full URL.
                    String callNumber = url.substring(4);
                    LogAdapter.verbose("WebViewFragment", "callNumber" + callNumber);

                    TextView textView = new TextView(mContext);
                    textView.setText(callNumber);
                    Linkify.addLinks(textView, Linkify.PHONE_NUMBERS);
                    mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                }
            } catch (Exception e) {
                // Any failure while parsing or dispatching is logged only in development builds,
                // and the URL is still consumed by the return below.
                if (LogAdapter.DEVELOPING) {
                    LogAdapter.error(TAG, "shouldOverrideUrlLoading failure :" + e.getMessage());
                }


            }
            return true;
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Runs for every resource request the page makes, not just clicks, and on a background
            // thread. It only records analytics and always returns the default response, so
            // loading itself is unchanged.
            try {
                //Track offer clicks made from the loaded page.
                String url = URLDecoder.decode(request.getUrl().toString(), "UTF-8");
                // Only decoded URLs containing "headerless=true&s=" are counted. "product" is
                // checked first, so a URL with both "product" and "catalog" counts as type 3;
                // "catalog" and "recommended" both report type 2.
                if(url.contains("headerless=true&s=")){
                    if(url.contains("product")){
                        OmnitureTag.getInstance()
                                .trackOfferClick(3, false, null, null,
                                        false, 44400000,null, null, null, null, null, null, null);
                    }else if(url.contains("catalog")){
                        OmnitureTag.getInstance().trackOfferClick(2,
                                false, null, null, false, 44400000,null, null, null, null, null, null, null);
                    }else if (url.contains("recommended")) {
                        OmnitureTag.getInstance().trackOfferClick(2,
                                false, null, null, false, 44400000,null, null, null, null, null, null, null);
                    }
                }
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // A malformed percent escape makes decode throw IllegalArgumentException; the
                // request still goes to the default handling below.
                e.printStackTrace();
            }

           return super.shouldInterceptRequest(view,request);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description
                , String failingUrl) {
            // An error only resets the test status to -1; closing the progress dialog is left to
            // the progress callback.
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose("WEB_VIEW_TEST", "error code:" + errorCode);
            }
            if (GlobalSettings.is_unit_testing_enabled) {
                UnitTestHelperSuite.getInstance().setStatusCode(-1);
            }
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler,
                                              String host, String realm) {
            String pageHost = TextUtils.isEmpty(mUrl) ? null : Uri.parse(mUrl).getHost();
            if (host != null && host.equalsIgnoreCase(pageHost)) {
                handler.proceed(AllURLs.WEEKLY_AD_RESPONSIVE_USERID, AllURLs.WEEKLY_AD_RESPONSIVE_PASSWORD);
            } else {
                handler.cancel();
            }
        }
    }
}
