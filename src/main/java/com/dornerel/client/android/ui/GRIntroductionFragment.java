/*
 * Shows a rewards introduction screen in one of two modes chosen by viewInfo.child_view. With 18
 * the URL loads as a page in a WebView with native login or rewards controls; otherwise the URL is
 * fetched as an image through Picasso beside native marketing buttons. onCreateView resolves the
 * URL, configures the WebView and picks the mode, then onViewCreated starts the load, and the
 * client from getWebViewClient reveals the page, sets home-up and, after a delay, shows the layout
 * for the current login state. Link markers and button clicks become ViewInfo requests passed to
 * the main activity's processFragmentStatus. onAttach must set mainActivity before onCreateView
 * runs.
 */
package com.dornerel.client.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.customviews.CustomSubmitButton;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.RewardsPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class GRIntroductionFragment extends BaseWebViewFragment implements View.OnClickListener {

	/**
	 * Held by each instance, so it goes with the fragment. Only onAttach sets it, and
	 * onCreateView, the titles and the click handlers all read it afterwards.
	 */
	protected SafewayMainActivity mainActivity;
	Button mBtnFaq;
	CustomSubmitButton mBtnTellMore;
	Button mBtnNoThanks;
	CustomSubmitButton mBtnViewRewards;
	TextView mBtnSignIn;
	Button mBtnCreateAccount;
	private LinearLayout viewRewardsLayout;
	private LinearLayout loginLayout;
	private boolean loginState;
	private LoginPreferences loginPrefs;
	private ImageView gr_intro_webView_replacement_imageview;
	private View gr_into_rl_marketing_btn_container;
	private ScrollView grIntroductionScrollView;

	public GRIntroductionFragment() {

	}

	/**
	 * Kept from the ViewInfo constructor. onCreateView reads its webUrl as the URL fallback, and
	 * the view-rewards click reads its parent_view. The no-argument constructor leaves it null.
	 */
	private ViewInfo mViewInfo;

	public GRIntroductionFragment(ViewInfo viewInfo) {
		super(viewInfo);
		mViewInfo = viewInfo;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// In web mode the dialog stays up until onPageFinished reports the starting page. In
		// marketing mode it is ended at once.
		if (viewInfo.child_view == 18)
			startProgressDialog();
		else
			endProgressDialog();
		if (GlobalSettings.is_unit_testing_enabled) {
			UnitTestHelperSuite.getInstance().progressBarStatus = true;
		}
		// The load runs in both modes. In marketing mode the WebView starts GONE, and
		// onPageFinished later sets it VISIBLE.
		WebView webview = mWebView;
		final String url = mUrl;
        InstrumentationCallbacks.loadUrlCalled(webview);
		webview.loadUrl(url);
		
	}

	/*
	 * override OnCreateView
	 */
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Under unit testing, the helper's status code is reset to -1 each time the view is
		// created.
		if (GlobalSettings.is_unit_testing_enabled) {
			UnitTestHelperSuite.getInstance().setStatusCode(-1);
		}
		// A "url" argument wins over mViewInfo.webUrl. If arguments exist but have no "url" key,
		// mUrl becomes null, and neither later fallback replaces it: isEmpty(null) skips the
		// prefix, and "".equals(null) is false.
		Bundle b = getArguments();
		if (b != null) {
			mUrl = b.getString("url");
		} else {
			mUrl = mViewInfo.webUrl;
		}
		View webViewLayout = inflater.inflate(
				R.layout.gr_webview_introduction_layout, container, false);;
		mWebView = (WebView) webViewLayout.findViewById(R.id.webView);
		viewRewardsLayout = (LinearLayout) webViewLayout
				.findViewById(R.id.login_rewards);
		loginLayout = (LinearLayout) webViewLayout
				.findViewById(R.id.login_layout);
		mBtnViewRewards = (CustomSubmitButton) webViewLayout
				.findViewById(R.id.btn_view_rewards);
		mBtnFaq = (Button) webViewLayout.findViewById(R.id.gr_faq);
		InstrumentationCallbacks.setOnClickListenerCalled(mBtnFaq, this);
		mBtnTellMore = (CustomSubmitButton) webViewLayout
				.findViewById(R.id.btn_tell_more);
		mBtnNoThanks = (Button) webViewLayout.findViewById(R.id.btn_later);
		InstrumentationCallbacks.setOnClickListenerCalled(mBtnTellMore, this);
		InstrumentationCallbacks.setOnClickListenerCalled(mBtnNoThanks, this);
		InstrumentationCallbacks
				.setOnClickListenerCalled(mBtnViewRewards, this);
		mBtnSignIn = (TextView) webViewLayout.findViewById(R.id.sign_in);
		mBtnCreateAccount = (Button) webViewLayout
				.findViewById(R.id.create_account);

		grIntroductionScrollView = (ScrollView) webViewLayout.findViewById(R.id.grIntroductionScrollView);
		
		InstrumentationCallbacks.setOnClickListenerCalled(mBtnSignIn, this);
		InstrumentationCallbacks
				.setOnClickListenerCalled(mBtnCreateAccount, this);
		// Needs mainActivity from onAttach. loginState is a snapshot used only while building the
		// layout; the delayed runnable and the link handler read the preference again.
		loginPrefs = new LoginPreferences(
				mainActivity.getApplicationContext());
		loginState = loginPrefs.getIsLoggedIn();
		if (mWebView != null) {

			// Clearing the cache and history on every creation means the page is fetched fresh and
			// back navigation starts from the first page.
			mWebView.clearCache(true);
			mWebView.clearHistory();

			// Delete the webview and webview cache db if it exists.
			GlobalSettings
					.getSingleton()
					.getAppContext()
					.deleteDatabase("webview.db");
			GlobalSettings
					.getSingleton()
					.getAppContext()
					.deleteDatabase("webviewCache.db");

			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose("WebFragment ", " url : " + mUrl);
			}

			if (!TextUtils.isEmpty(mUrl) && !mUrl.startsWith("http")
					&& !mUrl.startsWith("https") && !mUrl.startsWith("file"))
				mUrl = "http://" + mUrl;

			// Only the empty string falls back to mViewInfo.webUrl. That fallback is used as is,
			// without the prefix step above.
			if ("".equals(mUrl)) {
				mUrl = mViewInfo.webUrl;
			}

			mWebView.clearSslPreferences();
			mWebView.getSettings().setJavaScriptEnabled(true);
			mWebView.getSettings().setLoadWithOverviewMode(true);
			mWebView.getSettings().setUseWideViewPort(true);
			mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
			mWebView.getSettings().setDomStorageEnabled(true);

			mWebView.getSettings().setLoadsImagesAutomatically(true);
			// Compatibility mode lets an HTTPS page load some plain HTTP content, such as images,
			// instead of blocking all of it.
			mWebView.getSettings().setMixedContentMode(
					WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			// A scale of 0 keeps the WebView default, which with overview mode and a wide viewport
			// zooms out to fit the page width.
			mWebView.setInitialScale(0);
			mWebView.setHorizontalScrollBarEnabled(false);
			// This setting is static, so it applies to every WebView in the process. It is on only
			// when LogAdapter.DEVELOPING is set.
			WebView.setWebContentsDebuggingEnabled(LogAdapter.DEVELOPING);
			// Replaces the WebView's default user agent with a fixed desktop-browser string for
			// every request from this view.
			mWebView.getSettings().setUserAgentString(
					"Mozilla/5.0 "
							+ "(Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) "
							+ "Chrome/39.0.2171.95 Safari/537.36");
			mWebView.setFocusable(true);
			mWebView.setFocusableInTouchMode(true);
			mWebView.requestFocus(View.FOCUS_DOWN);
			mWebView.requestFocus(View.FOCUS_DOWN);
			// Installs the client from getWebViewClient, whose onPageFinished drives visibility,
			// the home-up button and the progress dialog.
			mWebView.setWebViewClient(getWebViewClient());
			mWebView.getSettings().setBuiltInZoomControls(false);

			gr_into_rl_marketing_btn_container = webViewLayout
					.findViewById(R.id.gr_into_rl_marketing_btn_container);

			// Add a WebChromeClient
			mWebView.setWebChromeClient(new WebChromeClient() {
				// Progress updates are ignored; the dialog is ended from onPageFinished instead.
				@Override
				public void onProgressChanged(WebView view, int newProgress) {
				}
			});

			// Image View replaces WebView while loading
			gr_intro_webView_replacement_imageview = (ImageView) webViewLayout
					.findViewById(R.id.gr_intro_webView_replacement_imageview);

			// On the rewards intro screen hide the marketing buttons and
			// show either the login layout or the rewards layout
			if (viewInfo.child_view == 18) {
				// INVISIBLE, unlike GONE, keeps the WebView laid out while it loads, and
				// onPageFinished reveals it.
				mWebView.setVisibility(View.INVISIBLE);
				gr_intro_webView_replacement_imageview.setVisibility(View.GONE);
				gr_into_rl_marketing_btn_container.setVisibility(View.GONE);
				mainActivity.showBottomTabLayout();
				mBtnTellMore.setVisibility(View.GONE);
				mBtnNoThanks.setVisibility(View.GONE);
				// Both branches select bottom tab 4. Logged out, the rewards layout is hidden.
				// Logged in, the login layout is hidden and btn_view_rewards gets its own listener
				// in place of the fragment's onClick.
				if (!loginState) {
					viewRewardsLayout.setVisibility(View.GONE);
					mainActivity.setSelectBottomTab(4);
				} else {
					mainActivity.setSelectBottomTab(4);					
					loginLayout.setVisibility(View.GONE);
					InstrumentationCallbacks
					.setOnClickListenerCalled(mBtnViewRewards,
							new View.OnClickListener() {

								@Override
								public void onClick(View v) {									
									boolean fireTag = false;

									// The click navigates only when this screen's parent_view is
									// 17 or 18; for any other parent it does nothing.
									if ((mViewInfo.parent_view == 17)||(mViewInfo.parent_view == 18))
									{
										fireTag = true;
									}
									if (fireTag) {
										ViewInfo viewInfo = new ViewInfo();
										viewInfo.parent_view = 22200000;
										viewInfo.child_view = 22200000;
										SafewayMainActivity.processFragmentStatus(
												ViewEvent.ViewAction.ADD,
												viewInfo);
										// fire tag for "rewards_home"
										AnalyticsModuleHelper.fireTag("rewards_home");
										// This shared flag is read by onActivityCreated and
										// onHiddenChanged to decide whether the action bar is
										// shown.
										GlobalSettings.isNavigatedFromTabBar = true;
										OmnitureTag.getInstance().trackGroceryLinks(
												"View Reward Offers",
												OmnitureTag.getInstance()
														.getBrandName()
														+ ":j4u:GR:mobileand:view_reward_offers_icon_tapped");
									}

								}
							});
				}
			} else {
                // In marketing mode the URL is treated as an image, and the native marketing
                // buttons are shown. The Picasso callbacks in loadIntoImageViewWithPicasso then
                // switch between the image and the WebView.
                endProgressDialog();
				mWebView.setVisibility(View.GONE);
				gr_into_rl_marketing_btn_container.setVisibility(View.VISIBLE);
				gr_intro_webView_replacement_imageview.setVisibility(View.VISIBLE);
				loadIntoImageViewWithPicasso(mUrl);
				
			}

		}
		
		// On each touch with a hit-test result, an exposed hardware QWERTY keyboard lets the
		// activity follow the sensor orientation. Any exception, such as mContext not being an
		// Activity, is swallowed. Returning false leaves the touch for the WebView to handle as
		// usual.
		mWebView.setOnTouchListener(new View.OnTouchListener()
		{	
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				try
				{
					
					if (((WebView) v).getHitTestResult()!=null)
					{
					
						Configuration config = ((Activity)mContext).getResources().getConfiguration();
						if(config.keyboard == Configuration.KEYBOARD_QWERTY 
				                   && config.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO)
						{
							((Activity) mContext)
							.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
						}
					
					}
				}
				catch(Exception e)
				{}
			
				return false;
			}
		});
		
		// Reports the page view each time the layout is created, in either mode.
		OmnitureTag.getInstance().trackGroceryPages("groceryrewards",
				getActivity(), "", "");
		return webViewLayout;
	}

	/**
	 * Returns a new anonymous client on each call. It reads mUrl, loginPrefs and the layouts,
	 * which onCreateView sets before installing it.
	 */
	private SafewayWebViewClient getWebViewClient() {

		return new SafewayWebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				InstrumentationCallbacks.onPageFinishedCalled(this, view, url);
				super.onPageFinished(view, url);

				// This runs in both modes, so in marketing mode a finished load also makes the
				// WebView visible.
				mWebView.setVisibility(View.VISIBLE);

				// Home-up is off only on the starting page, including a redirected start. Other
				// pages enable it so the user can go back.
				if (url.equals(mUrl) || !view.canGoBack()) {
					SafewayMainActivity.actionBar.setDisplayHomeAsUpEnabled(false);
					// The progress dialog is ended only here, on the starting page; later pages
					// leave it as it is.
					endProgressDialog();
				} else {
					SafewayMainActivity.actionBar.setDisplayHomeAsUpEnabled(true);
				}

				// After a short delay show the login or rewards layout and
				// scroll to the top
				mWebView.postDelayed(new Runnable() {
					@Override
					public void run() {
						// The login preference is read again when this runs, 800 ms after the
						// finish, so a sign-in made since creation shows the rewards layout, not
						// the login layout.
						if (viewInfo.child_view == 18) {
							mWebView.setVisibility(View.VISIBLE);
							if (!loginPrefs.getIsLoggedIn()) {
								viewRewardsLayout.setVisibility(View.GONE);
								loginLayout.setVisibility(View.VISIBLE);
							} else {
								viewRewardsLayout.setVisibility(View.VISIBLE);
								loginLayout.setVisibility(View.GONE);
							}
						}
						// The scroll reset runs in every mode, not only for child_view 18.
						grIntroductionScrollView.scrollTo(0, 0);
					  }
			    }, 800);	
				
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView webView, String url) {
				// Reads the login state fresh for this navigation instead of using the snapshot
				// from onCreateView.
				boolean tempLoginState = loginPrefs.getIsLoggedIn();

				// The starting page turns home-up off and then loads through the superclass
				// handling.
				if (url.equals(mUrl)) {
					SafewayMainActivity.actionBar.setDisplayHomeAsUpEnabled(false);
				} else {
					// marketing screen links are handled natively
					if (url.contains("SEE_ALL_DEALS")) {
						// A URL holding both markers goes to deals, because this check comes
						// first. Returning true stops the WebView from loading it.
						showDealsScreen();
						return true;
					} else if (url
							.contains("SEE_REWARD_OFFERS")) {
						// Logged in, the view stack is cleared with 20000000 and bottom tab 4 is
						// selected. Otherwise the sign-in screen opens with the rewards origin.
						if (tempLoginState) // user is logged in
						{
							ViewStack.getInstance().clearViewStack(20000000);
							mainActivity
									.selectBottomTab(4);
						} else {
							showSignInScreen(true);
						}
						return true;
					}
				}
				// Every other URL, including the starting page, uses the superclass handling.
				return super.shouldOverrideUrlLoading(webView, url);
			}
		};
	}

	/**
	 * Loads the URL as an image. On success the WebView is hidden behind the image; on error the
	 * image is hidden and the WebView shown. Needs mainActivity for the Picasso context.
	 */
	private void loadIntoImageViewWithPicasso(String url) {
			Picasso.with(mainActivity.getApplicationContext()).load(url)
					.into(gr_intro_webView_replacement_imageview, new Callback() {
						@Override
						public void onSuccess() {
							mWebView.setVisibility(View.GONE);
							gr_intro_webView_replacement_imageview
									.setVisibility(View.VISIBLE);
						}

						@Override
						public void onError() {
							gr_intro_webView_replacement_imageview
									.setVisibility(View.GONE);
							mWebView.setVisibility(View.VISIBLE);
						}
					});
	}

	
	/**
	 * The stack is cleared with 20000000 first, so the 10000000 screen is added after the clear.
	 */
	private void showDealsScreen() {
		ViewStack.getInstance().clearViewStack(20000000);
		ViewInfo stack_viewInfo = new ViewInfo();
		stack_viewInfo.parent_view = 10000000;
		stack_viewInfo.child_view = 10000000;
		SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, stack_viewInfo);
	}

	/**
	 * Builds the sign-in request with child 22200001. With fromRewards, parent_view and from_view
	 * are both 22200000; otherwise parent_view is 10000000 and from_view keeps the ViewInfo
	 * default. This class calls only the true form.
	 */
	private void showSignInScreen(boolean fromRewards) {
		ViewInfo v_info = new ViewInfo();
		v_info.activity = mainActivity;
		v_info.child_view = 22200001;
		if (fromRewards) {
			v_info.parent_view = 22200000;
			v_info.from_view = 22200000;
		} else {
			v_info.parent_view = 10000000;

		}
		SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, v_info);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The action bar follows the shared isNavigatedFromTabBar flag, which the tell-more and
		// view-rewards clicks set to true.
		if (GlobalSettings.isNavigatedFromTabBar)
			mainActivity.showActionBar(true);
		else
			mainActivity.showActionBar(false);
		setCustomActionbarTitle();
		setTitle();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Hide and show do not rerun onActivityCreated, so the same action bar and title setup is
		// repeated here each time the fragment is shown.
		if (!hidden) {
			if (GlobalSettings.isNavigatedFromTabBar)
				mainActivity.showActionBar(true);
			else
				mainActivity.showActionBar(false);
			setCustomActionbarTitle();
			setTitle();
		}
	}

	private void setTitle() {
		// Sets the custom title view and the activity title to the same string, and shows the
		// bottom tab bar in every mode.
		SafewayMainActivity.hideHomeButton();
		setCustomTitleViewText(mainActivity
				.getString(R.string.cardview_rewards_2));
		mainActivity.setTitle(mainActivity
				.getString(R.string.cardview_rewards_2));
		mainActivity.showBottomTabLayout();
	}

	@Override
	public void onAttach(Context activity) {
		// Assigned before super.onAttach, so code that runs during attach already sees it. A host
		// that is not the main activity throws ClassCastException here. Both overloads do the same
		// work.
		mainActivity = (SafewayMainActivity) activity;
		SafewayMainActivity.hideActionBarItems(true);
		SafewayMainActivity.hideNavDrawerIcon();
		super.onAttach(activity);
	}

	@Override
	public void onAttach(Activity activity) {
		mainActivity = (SafewayMainActivity) activity;
		SafewayMainActivity.hideActionBarItems(true);
		SafewayMainActivity.hideNavDrawerIcon();
		super.onAttach(activity);
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// Only web mode brings the bottom tab bar back on resume.
		if(viewInfo.child_view == 18)
			mainActivity.showBottomTabLayout();
	}

	@Override
	public void onClick(View v) {
		// One ViewInfo and one store-preferences object are built for each click, whichever button
		// it is. Ids not listed fall to default and do nothing.
		ViewInfo v_info = new ViewInfo();

		StoreInfoPreferences sPrefs = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());

		switch (v.getId()) {
		case R.id.btn_tell_more:
			// The flag is set even when parent_view is not 17 and nothing else happens.
			GlobalSettings.isNavigatedFromTabBar = true;
			if (viewInfo.parent_view == 17) {
				mainActivity.setSelectBottomTab(4);
				v_info.activity = getActivity();
				v_info.webUrl = AllURLs.getRewardsProgramUrl();
				v_info.parent_view = 18;
				v_info.child_view = 18;
				// For a logged-out user, the next screen goes onto the sub-stack.
				if (!loginPrefs.getIsLoggedIn())
					v_info.addToSubStack = true;

				RewardsPreferences rewardsPreferences = new RewardsPreferences(mainActivity);
				
				// Grocery-and-gas stores record the first-time flag and grocery-only stores the
				// grocery-only flag. A store with neither records only the marketing-screen flag
				// below.
				if (sPrefs.isStoreGroceryAndGasEnabled())
					rewardsPreferences.setProgramInfoShownFirstTime(true);
				else if (sPrefs.isStoreGroceryEnabledOnly())
					rewardsPreferences.
					setProgramInfoShownFirstTimeForGroceryOnly(true);
				
				rewardsPreferences.setMarketingScreenShown(true);
				
				
				SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD,
						v_info);
				OmnitureTag.getInstance().trackGroceryLinks(
						"Tell me More",
						OmnitureTag.getInstance().getBrandName()
								+ ":j4u:GR:mobileand:tell_me_more_icon_tapped");
			}
			break;

		case R.id.btn_later:
			// Records the same first-time and marketing preferences as tell-more, but navigates
			// only when parent_view is 17.
			RewardsPreferences rewardsPreferences = new RewardsPreferences(
					mainActivity);
			
			if (sPrefs.isStoreGroceryAndGasEnabled())
				rewardsPreferences.setProgramInfoShownFirstTime(true);
			else if (sPrefs.isStoreGroceryEnabledOnly())
				rewardsPreferences.setProgramInfoShownFirstTimeForGroceryOnly(true);
			
			rewardsPreferences.setMarketingScreenShown(true);
			if (viewInfo.parent_view == 17) {
				v_info.child_view = 70000000;
				v_info.parent_view = 70000000;
				SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD,
						v_info);
			}
			break;
		case R.id.gr_faq:
			// Opens the FAQ URL with parent 18 and child 2 and passes the FAQ button's id as
			// viewId. This case has no login or parent check.
			v_info.activity = getActivity();
			v_info.webUrl = AllURLs.getGroceryFaqUrl();
			v_info.viewId = mBtnFaq.getId();
			v_info.parent_view = 18;
			v_info.child_view = 2;
			SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, v_info);
			OmnitureTag.getInstance().trackGroceryLinks(
					"Rewards FAQ",
					OmnitureTag.getInstance().getBrandName()
							+ ":j4u:GR:mobileand:rewards_faq_icon_tapped");
			break;

		case R.id.sign_in:
			v_info.activity = mainActivity;
			v_info.parent_view = 22200000;
			v_info.child_view = 22200001;
			v_info.from_view = 22200000;
			v_info.addToSubStack = true;
			// viewInfo.addToSubStack is true only while processFragmentStatus runs and is reset
			// right after, so the change does not outlast this call.
			viewInfo.addToSubStack = true;
			SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD,
					v_info);
			viewInfo.addToSubStack = false;
			break;

		case R.id.create_account:
			// With no external store id, launchNextScreen gets this screen's parent_view as the
			// new child_view, together with the REGISTER locator type.
			if (TextUtils.isEmpty(sPrefs.getExternalStoreID())) {
				launchNextScreen(viewInfo.parent_view,
						ViewInfo.LocatorCallType.REGISTER);
			} else {
				// Otherwise addToSubStack is raised only around launchSignUpFragment, while
				// parent_view stays 22200000 afterwards.
				viewInfo.addToSubStack = true;
				viewInfo.parent_view = 22200000;
				v_info.from_view = 22200000;
				GlobalSettings.removeRewardsFromBackstackOnRegFlow = true;
				launchSignUpFragment();
				viewInfo.addToSubStack = false;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Delegates with a null locator type, which leaves locatorCallType at the ViewInfo default.
	 */
	private void launchNextScreen(int child_view) {
		launchNextScreen(child_view, null);
	}

	/**
	 * Every screen opened here has parent_view and from_view set to 22200000; only child_view and
	 * the optional locator type vary.
	 */
	private void launchNextScreen(int child_view, ViewInfo.LocatorCallType locatorCallType) {
		ViewInfo processViewInfo = new ViewInfo();
		processViewInfo.activity = mainActivity;
		processViewInfo.parent_view = 22200000;
		processViewInfo.child_view = child_view;
		processViewInfo.from_view = 22200000;
		if (locatorCallType != null) {
			processViewInfo.locatorCallType = locatorCallType;
		}
		SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD,
				processViewInfo);
	}

	@Override
	protected boolean onBackPressed() {

		// Returns true only when the WebView had history and went back. False tells the caller the
		// press was not consumed here.
		boolean bWebViewGoBack = false;
		// Handles webview history back event rather than native device back
		// event.
		if (canWebViewGoBack()) {
			mWebView.goBack();
			bWebViewGoBack = true;
		}
		return bWebViewGoBack;
	}

	/**
	 * Returns false before onCreateView has set mWebView, instead of failing on null.
	 */
	public boolean canWebViewGoBack() {
		if (mWebView != null)
			return mWebView.canGoBack();
		else
			return false;
	}

}
