/*
 * Shows a program-details web page in a WebView, with sign-in, create-account and view-deals
 * buttons, and sends page-state tracking. onCreateView inflates the layout, sets the title, takes
 * the URL from AllURLs and calls initUI, which finds the views, reads login state and configures
 * the WebView; onViewCreated then starts the progress dialog and loads the URL. The custom
 * WebViewClient shows buttons by login state when the program page starts or finishes, turns
 * marker URLs into native navigation, and switches the title for terms links. mLoginState and
 * mIsTermsLinkClicked are shared by the client callbacks, back handling and onHiddenChanged.
 */
package com.dornerel.client.android.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.customviews.CustomSubmitButton;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.OmnitureTagKt;
import com.dornerel.client.android.util.UnitTestHelperSuite;

public class J4UProgramDetailFragment extends BaseWebViewFragment implements View.OnClickListener {
    private static final String TAG = MyGroceryRewardsFragment.class.getSimpleName();
    private View mRootView;
    /**
     * Held by each instance and set on attach, so it goes with the fragment.
     */
    protected SafewayMainActivity mainActivity;
    private TextView mBtnSignIn;
    /**
     * Set when a terms link is intercepted and cleared when back moves through WebView history;
     * onHiddenChanged uses it to choose which title to restore.
     */
    private boolean mIsTermsLinkClicked;
    private CustomSubmitButton mBtnCreateAccount, mBtnViewDeals;
    private LoginPreferences mloginPrefs;
    /**
     * Cached login flag, read in initUI and refreshed when the fragment is shown again; the page
     * callbacks use it to pick between the deals button and the sign-in/create-account pair.
     */
    private boolean mLoginState;
    /**
     * Only the one-argument constructor sets this; initUI reads its webUrl when mUrl is exactly
     * empty.
     */
    private ViewInfo mViewInfo;
    /**
     * Last URL reported by onPageStarted.
     */
    private String mCurrentURL;

    public J4UProgramDetailFragment(){

    }

    public J4UProgramDetailFragment(ViewInfo info) {
        super(info);
        this.mViewInfo = info;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog started here is closed in onPageFinished once the first page ends.
        startProgressDialog();
        if (GlobalSettings.is_unit_testing_enabled) {
            UnitTestHelperSuite.getInstance().progressBarStatus = true;
        }
        // mWebView and mUrl are filled by onCreateView through initUI, which the fragment
        // lifecycle runs before onViewCreated.
        WebView mWebView = this.mWebView;
        String mUrl = this.mUrl;
        InstrumentationCallbacks.loadUrlCalled(mWebView);
        mWebView.loadUrl(mUrl);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.umbrella_branding_j4u_takeover_screen, container, false);
        // set the title
        try {
            // A ClassCastException while setting the title is only logged, so view creation still
            // completes.
            setCustomActionbarTitle(getString(R.string.str_program_details), true, this);
        } catch (ClassCastException ex) {
            LogAdapter.verbose(TAG, "onAttach ClassCastException");
        }
        // The URL must be set before initUI, which normalizes it and falls back to
        // mViewInfo.webUrl.
        mUrl = AllURLs.getProgramDetailURLforTakeOver();
        initUI();

        // Parent view code 22200000 reports the page as "rewardinfo"; any other code reports
        // "programdetails".
        String pageName = viewInfo.parent_view == 22200000 ? "rewardinfo" : "programdetails";
        OmnitureTagKt tag = OmnitureTag.getInstance();
        ViewManager viewManager = ViewManager.getInstance();

        // Passes null as the fragment manager when the fragment has no activity.
        String previousState = viewManager.getPreviousPageName(getActivity() != null ? getActivity().getSupportFragmentManager() : null);

        tag.trackStateForGR(mainActivity, pageName, previousState);

        return mRootView;
    }

    /**
     * Needs mRootView inflated and mainActivity attached. Login state is read here and read again
     * whenever the fragment is shown, so button visibility follows later sign-ins.
     */
    private void initUI() {
        mBtnCreateAccount = mRootView.findViewById(R.id.btn_create_account);
        mBtnViewDeals = mRootView.findViewById(R.id.btn_view_all_deals);
        mWebView = mRootView.findViewById(R.id.webView_takeover);
        mBtnSignIn = mRootView.findViewById(R.id.sign_in);
        // mainActivity is set in onAttach, which runs before onCreateView, so it is available
        // here.
        mloginPrefs = new LoginPreferences(mainActivity.getApplicationContext());
        mLoginState = mloginPrefs.getIsLoggedIn();
        InstrumentationCallbacks.setOnClickListenerCalled(mBtnCreateAccount, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mBtnSignIn, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mBtnViewDeals, this);
        if (mWebView != null) {
            // Clears the cache, history and the two named WebView database files before
            // configuring, so data from an earlier visit is not reused.
            mWebView.clearCache(true);
            mWebView.clearHistory();
            GlobalSettings.getSingleton().getAppContext().deleteDatabase("webview.db");
            GlobalSettings.getSingleton().getAppContext().deleteDatabase("webviewCache.db");
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose("WebFragment ", " url : " + mUrl);
            }

            if (!TextUtils.isEmpty(mUrl) && !mUrl.startsWith("http")
                    && !mUrl.startsWith("https") && !mUrl.startsWith("file")) {
                mUrl = "http://" + mUrl;
            }

            // Only an exactly empty string takes the fallback from mViewInfo.
            if ("".equals(mUrl)) {
                mUrl = mViewInfo.webUrl;
            }

            mWebView.clearSslPreferences();
            // JavaScript and DOM storage are turned on for the page's scripts; overview mode with
            // a wide viewport fits the page width to the screen.
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setLoadWithOverviewMode(true);
            mWebView.getSettings().setUseWideViewPort(true);


            mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.getSettings().setLoadsImagesAutomatically(true);

            // Compatibility mode lets WebView load some insecure subresources inside a secure page
            // under its own rules.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            // A scale of 0 leaves initial zoom to WebView's default, which with overview mode fits
            // the content.
            mWebView.setInitialScale(0);

            mWebView.setHorizontalScrollBarEnabled(false);

            // enable webview debugging in development builds
            WebView.setWebContentsDebuggingEnabled(LogAdapter.DEVELOPING);

            // Replaces WebView's default user agent with a fixed desktop-browser string.
            String userAgent = "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/39.0.2171.95 Safari/537.36";
            mWebView.getSettings().setUserAgentString(userAgent);

            mWebView.setFocusable(true);
            mWebView.setFocusableInTouchMode(true);
            mWebView.requestFocus(View.FOCUS_DOWN);
            mWebView.requestFocus(View.FOCUS_DOWN);
            // The client from getWebViewClient holds the button visibility and link routing logic.
            mWebView.setWebViewClient(getWebViewClient());
            mWebView.getSettings().setBuiltInZoomControls(false);
            // Progress updates are ignored; loading is shown through the progress dialog started
            // and ended by the page callbacks.
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(final WebView view, int newProgress) {
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        new ViewInfo();
        // Views are matched by id; the back button is compared against R.id.button_back directly
        // because no field holds it.
        if (view.getId() == mBtnCreateAccount.getId()) {
            showSignUpScreen();

        } else if (view.getId() == mBtnSignIn.getId()) {
            showSignInScreen(false);

        } else if (view.getId() == mBtnViewDeals.getId()) {
            showDealsScreen();
        } else if (view.getId() == R.id.button_back) {
            // The previous-button tracking link is sent only when the parent view code is
            // 22200000.
            if (viewInfo.parent_view == 22200000)
                OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("button_click", "j4u:GR:button:previous(<)");
            mainActivity.onBackPressed();
        }
    }

    /**
     * With fromRewardTab true the sign-in screen gets child 22200001 and parent and from_view
     * 22200000; with false it gets child 10000001 and parent 10000000; either way it is added
     * through processFragmentStatus.
     */
    private void showSignInScreen(boolean fromRewardTab) {
        final ViewInfo viewInfo = new ViewInfo();
        viewInfo.activity = mainActivity;
        viewInfo.child_view = fromRewardTab ? 22200001 : 10000001;
        if(fromRewardTab) {
            viewInfo.parent_view = 22200000;
            viewInfo.from_view = 22200000;
        }else{
            viewInfo.parent_view = 10000000;
        }
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
    }

    private void showSignUpScreen() {
        // Marks this fragment's own viewInfo with addToSubStack before the base class launches the
        // sign-up screen.
        viewInfo.addToSubStack = true;
        launchSignUpFragment();
    }


    private BaseWebViewFragment.SafewayWebViewClient getWebViewClient() {
        return new BaseWebViewFragment.SafewayWebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                startProgressDialog();
                mCurrentURL = url;
                // A substring match, so a URL that contains the program-detail URL plus extra
                // query text still counts; buttons are only shown here, never hidden.
                if (mCurrentURL.contains(AllURLs.getProgramDetailURLforTakeOver())) {

                    try {
                        setCustomTitleViewText(getString(R.string.str_program_details));
                    } catch (ClassCastException ex) {
                        LogAdapter.verbose(TAG, "onAttach ClassCastException");
                    }
                    if (mLoginState) {
                        mBtnViewDeals.setVisibility(View.VISIBLE);
                    } else {
                        mBtnSignIn.setVisibility(View.VISIBLE);
                        mBtnCreateAccount.setVisibility(View.VISIBLE);
                    }
                }
                // Terms tracking fires as soon as a terms page starts loading.
                if (url.contains("j4u-general-terms")) {
                    OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("button_click", "j4u:GR:link:Terms&Condition");
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, final String url) {
                InstrumentationCallbacks.onPageFinishedCalled(this, view, url);

                super.onPageFinished(view, url);
                // Exact equality with the normalized mUrl, unlike the substring check in
                // onPageStarted, so a redirect that ends on a different URL does not show the
                // buttons here.
                if (url.equals(mUrl)) {
                    SafewayMainActivity.actionBar.setDisplayHomeAsUpEnabled(false);
                    if (!mLoginState) {
                        mBtnCreateAccount.setVisibility(View.VISIBLE);
                        mBtnSignIn.setVisibility(View.VISIBLE);

                    } else {
                        mBtnViewDeals.setVisibility(View.VISIBLE);
                    }
                }

                // Sits outside the exact-match block, so this tracking fires for any finished
                // terms page.
                if (url.contains("j4u-general-terms")) {

                    String pageName = viewInfo.parent_view == 22200000 ? "rewardinfo" : "programdetails";
                    OmnitureTag.getInstance().trackStateForGR(mainActivity, "termsandcondition", pageName);
                }
                // Ends the progress dialog for each finished page, pairing with the start in
                // onPageStarted.
                endProgressDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // Returning true for the SEE_ALL_DEALS and SEE_REWARD_OFFERS markers stops the
                // WebView from loading them and navigates natively; any other URL goes to the base
                // client.
                if (url.equals(mUrl)) {
                    SafewayMainActivity.actionBar.setDisplayHomeAsUpEnabled(false);

                } else {

                    if (url.contains("SEE_ALL_DEALS")) {
                        showDealsScreen();
                        return true;

                    } else if (url.contains("SEE_REWARD_OFFERS")) {

                        if (mLoginState) {
                            // A signed-in user has view stack 20000000 cleared and bottom tab 4
                            // selected; a signed-out user gets the reward-tab sign-in screen.
                            ViewStack.getInstance().clearViewStack(20000000);
                            mainActivity.selectBottomTab(4);
                        } else {
                            showSignInScreen(true);
                        }
                        return true;
                    } else if (url.contains("j4u-general-terms") || url.contains("Grocery-Rewards-Terms")) {
                        mIsTermsLinkClicked = true;
                        try {
                            setCustomActionbarTitle(getString(R.string.str_terms_conditions), true, J4UProgramDetailFragment.this);
                        } catch (ClassCastException ex) {
                            LogAdapter.verbose(TAG, "onAttach ClassCastException");
                        }
                        mBtnSignIn.setVisibility(View.GONE);
                        mBtnCreateAccount.setVisibility(View.GONE);
                        mBtnViewDeals.setVisibility(View.GONE);
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    /**
     * Clears view stack 20000000 before adding the view whose parent and child code are both
     * 10000000.
     */
    private void showDealsScreen() {
        ViewStack.getInstance().clearViewStack(20000000);
        ViewInfo info = new ViewInfo();
        info.parent_view = 10000000;
        info.child_view = 10000000;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, info);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity act) {
        // Both onAttach overloads store the host before calling super; a host that is not a
        // SafewayMainActivity throws ClassCastException here.
        mainActivity = (SafewayMainActivity) act;
        super.onAttach(act);
    }

    @Override
    public void onAttach(Context context) {
        mainActivity = (SafewayMainActivity) context;
        super.onAttach(context);
    }

    @Override
    protected boolean onBackPressed() {
        // Back first steps through WebView history and consumes the event; leaving the terms page
        // clears the flag so the program title returns on reshow.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            mIsTermsLinkClicked = false;
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads login state so buttons shown by later page callbacks match a sign-in made on
            // another screen.
            mLoginState = mloginPrefs.getIsLoggedIn();

            // set the title
            if (mIsTermsLinkClicked) {
                try {
                    setCustomActionbarTitle(getString(R.string.str_terms_conditions), true, this);
                } catch (ClassCastException ex) {
                    LogAdapter.verbose(TAG, "onAttach ClassCastException");
                }
            } else {
                try {
                    setCustomActionbarTitle(getString(R.string.str_program_details), true, this);
                } catch (ClassCastException ex) {
                    LogAdapter.verbose(TAG, "onAttach ClassCastException");
                }
            }
            // Tracking runs again on each reshow with the same page-name choice as onCreateView.
            String pageName = viewInfo.parent_view == 22200000 ? "rewardinfo" : "programdetails";
            OmnitureTagKt tag = OmnitureTag.getInstance();
            ViewManager viewManager = ViewManager.getInstance();

            String previousState = viewManager.getPreviousPageName(getActivity() != null ? getActivity().getSupportFragmentManager() : null);

            tag.trackStateForGR(mainActivity, pageName, previousState);

        }
    }

}
