/*
 * Shows the account landing screen: savings-to-date and lifetime savings read from preferences,
 * the stored phone number and email, and navigation rows. onCreateView runs drawView, which binds
 * the views and fills them from preferences; onActivityCreated then starts a savings fetch through
 * NetUtils with this fragment as the receiver. The result comes back in onNetworkResultSavings,
 * which reloads the values and stops whichever progress indicator is showing. The sync menu item
 * and pull-to-refresh repeat the fetch in forced mode. Taps build a ViewInfo and hand it to
 * SafewayMainActivity.processFragmentStatus, which opens the next screen.
 */
package com.dornerel.client.android.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.SavingsToDatePreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;

import java.util.Calendar;

@SuppressLint("HandlerLeak")
public class MyCardLandingFragment extends OfferBaseFragment implements
		View.OnClickListener {

	private static final String TAG = "MyCardLandingFragment";
	private ViewStub viewPort;
	private TextView txtViewSavingsToDateValue;
	private TextView txtViewLifeTimeSavingsValue;

	private TextView txtCheckout;
	private TextView txtEmail;
	/**
	 * Set only by the ViewInfo constructor to the main activity; updateAccountDetails uses it to
	 * open the profile preferences.
	 */
	private Context _context;

	public MyCardLandingFragment(ViewInfo viewInfo) {
		_context = GlobalSettings.getSingleton().getMainActivity();
		this.viewInfo = viewInfo;
	}

	public MyCardLandingFragment() {
	}

	/**
	 * A value of -1 means the portrait stub has not been inflated for the current view;
	 * onDestroyView resets it so a recreated view inflates its own stub.
	 */
	private int inflateIdPort = -1;
	private LinearLayout linPortrait;
	/**
	 * Assigned in drawView and passed to NetUtils, so fetchData needs drawView to have run first.
	 */
	private MyCardLandingFragment thisFragment;
	private SwipeRefreshLayout refreshLayout;
	/**
	 * Static, so it is shared by every instance; this class only resets it, in onDestroyView.
	 */
	public static boolean isScreenShown = false;

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		menu.clear();
		inflater.inflate(R.menu.my_card_landing_menu, menu);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
	}

	/**
	 * A null item goes to the superclass unchanged, and the sync item forces a fetch. Any
	 * exception is printed and the method reports the item as handled.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		try {
			if (item == null) {
				return super.onOptionsItemSelected(null);
			}
			int id = item.getItemId();

			if (R.id.menu_sync_button == id) {

				fetchData(true);
				return true;

			} else
				return super.onOptionsItemSelected(item);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		fetchData(false);
	}

	/**
	 * Needs refreshLayout and thisFragment from drawView. If offline, it shows a message and
	 * returns before opening any indicator.
	 */
	private void fetchData(boolean isForced) {
		if (!Utils.isNetworkActive(null)) {
			Utils.showMessage(
					GlobalSettings.getSingleton().getMainActivity(),
					GlobalSettings.getSingleton().getAppContext()
							.getString(R.string.network_not_reachable),
					GlobalSettings.getSingleton().getAppContext()
							.getString(R.string.network_unreachable_desc),
					null);
			return;
		}
		Handler fetchData_Handler = new Handler();
		// A pull-to-refresh already shows its own spinner, so the progress dialog is opened only
		// for menu and startup fetches.
		if (!refreshLayout.isRefreshing()) {
			startProgressDialog();
		}

		// A false return closes the indicator opened above at once; otherwise
		// onNetworkResultSavings closes it when the result arrives.
		if (!NetUtils.fetchCustomerSavings(isForced, thisFragment,
				fetchData_Handler)) {
			if (refreshLayout.isRefreshing()) {
				refreshLayout.setRefreshing(false);
			} else {
				endProgressDialog();
			}
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "---::onDestroyView MyCardLandingFragment");
		isScreenShown = false;
		inflateIdPort = -1;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "----::onCreate");
	}

	@Override
	public void onStart() {
		super.onStart();
		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "----::onStart");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (null == mainActivity)
			mainActivity = (SafewayMainActivity) getActivity();
		if (container == null) {
			return null;
		}

		View view = inflater.inflate(R.layout.mycard_landing, container, false);

		setCustomActionbarTitle(getString(R.string.tab_my_card_title), true,
				null);

		drawView(view);

		OmnitureTag.getInstance().sendPageViewOnly(
				OmnitureTag.MY_CARD_LANDING, null, viewInfo.from_view, false);

		setHasOptionsMenu(true);

		return view;
	}

	/**
	 * Draw view.
	 *
	 */
	private void drawView(View view) {

		// The configuration is read before the purchase-history and digital-receipt flags below
		// are checked.
		GlobalSettings.readAppConfiguration();
		thisFragment = this;

		// Password masking
		TextView txtPassword = (TextView) view.findViewById(R.id.btnChangepassword);
		// Shows a fixed row of bullet characters, not any stored password.
		txtPassword.setText(Html.fromHtml("Password <br /> <font color='#8F8F8F'>&#8226;&#8226;&#8226;&#8226;&#8226;&#8226;&#8226;&#8226;</font>"));

		//Analytics for click events
		InstrumentationCallbacks.setOnClickListenerCalled((view.findViewById(R.id.btnRecentPurchases)),this);
		InstrumentationCallbacks.setOnClickListenerCalled((view.findViewById(R.id.btnChangepassword)),this);
		InstrumentationCallbacks.setOnClickListenerCalled((view.findViewById(R.id.btnEmail)),this);
		InstrumentationCallbacks.setOnClickListenerCalled((view.findViewById(R.id.btnCheckout)),this);
		InstrumentationCallbacks.setOnClickListenerCalled((view.findViewById(R.id.btnEmailSubs)),this);
		InstrumentationCallbacks.setOnClickListenerCalled((view.findViewById(R.id.btnDigitalReceipts)),this);

		if (!GlobalSettings.is_purchasehistory_enabled) {
			view.findViewById(R.id.btnRecentPurchases).setVisibility(View.GONE);
			view.findViewById(R.id.mcLline2).setVisibility(View.GONE);
		}
		if (!GlobalSettings.is_digital_receipts_enabled)
			view.findViewById(R.id.layout_digital_receipts_option).setVisibility(
					View.GONE);

		viewPort = (ViewStub) view.findViewById(R.id.viewStubPortrait);

		setSavingsView(view);
		// The savings fields are filled from stored preferences right away; the network fetch
		// started in onActivityCreated refreshes them later.
		updateCustomerSavings();

		SafewayMainActivity.mViewInfo = viewInfo;

		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.sv_mycard_landing);
		// Setup pull to refresh
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				fetchData(true);
			}
		});
	}

	/**
	 * The stub is inflated before showSavingsView runs its lookups. On builds where the umbrella
	 * branding flag is disabled, the Just for U title switches to the alternate icon and text.
	 */
	private void setSavingsView(View view) {
		linPortrait = (LinearLayout) view.findViewById(R.id.linPortrait);
		linPortrait.setVisibility(View.VISIBLE);
		inflatePortraitStub();
		if (Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()) {
			TextView justForUTitle = (TextView) view.findViewById(R.id.txtj4u);
			justForUTitle.setCompoundDrawablesWithIntrinsicBounds(GlobalSettings.getSingleton().getAppContext().getResources().getDrawable(R.drawable.mycard_justforu_jo), null, null, null);
			justForUTitle.setText(GlobalSettings.getSingleton().getAppContext().getResources().getString(R.string.my_card_landing_just_for_u_jo));
		}
		showSavingsView(view);
	}

	/**
	 * A ViewStub can be inflated only once, because inflating removes it from its parent; the
	 * sentinel makes repeated calls for the same view do nothing.
	 */
	private void inflatePortraitStub() {
		if (inflateIdPort == -1) {
			View inflatedView = viewPort.inflate();
			inflateIdPort = inflatedView.getId();
		}
	}

	private void showSavingsView(View view) {

		txtViewSavingsToDateValue = (TextView) view
				.findViewById(R.id.txtViewSavingsToDateValue);
		txtViewSavingsToDateValue.setTypeface(null, Typeface.NORMAL);

		txtViewLifeTimeSavingsValue = (TextView) view
				.findViewById(R.id.txtViewLifeTimeSavingsValue);
		txtViewLifeTimeSavingsValue.setTypeface(null, Typeface.NORMAL);

		txtCheckout = (TextView) view.findViewById(R.id.btnCheckout);
		txtEmail = (TextView) view.findViewById(R.id.btnEmail);

		updateAccountDetails();

		setTextToView((TextView) view.findViewById(R.id.txtViewSavingsToDate));

		TextView txtViewLifeTimeSavings = (TextView) view
				.findViewById(R.id.txtViewLifeTimeSavings);
		// On an already inflated stub, setVisibility is forwarded to the inflated view, so this
		// hides the portrait block along with line3.
		if (Utils.isNAIBanner()) {
			if (null != viewPort) {
				viewPort.setVisibility(View.GONE);
				View line3 = view.findViewById(R.id.line3);
				line3.setVisibility(View.GONE);
			}
		}
	}

	private void updateAccountDetails() {

		UserProfilePreferences perferences = new UserProfilePreferences(_context);

		// Format Checkout Number
		String mPhoneNumber = perferences.getUserPhoneNumber();
		// Dashes go in at index 6 first and then at 3, so both indexes refer to the original
		// digits: "5551234567" becomes "555123-4567" and then "555-123-4567". The number must have
		// at least 6 characters. A null number shows the unavailable text instead.
		if (mPhoneNumber != null) {
			StringBuilder mPhoneNumberBuilder = new StringBuilder(mPhoneNumber);
			mPhoneNumberBuilder.insert(6, "-");
			mPhoneNumberBuilder.insert(3, "-");
			txtCheckout.setText(Html.fromHtml("Phone Number <br /> <font color='#8F8F8F'>" + mPhoneNumberBuilder.toString() + "</font>"));
			txtCheckout.setContentDescription(mainActivity.getString(R.string.content_desc_my_card_checkout_number)+ " " + mPhoneNumberBuilder.toString());
		} else {
			txtCheckout.setText(mainActivity.getString(R.string.tab_edit_number_unavailable));
			txtCheckout.setContentDescription(mainActivity.getString(R.string.tab_edit_number_unavailable));
		}

		// Format Email
		String mEmail = "Email <br /> <font color='#8F8F8F'>" + perferences.getUserEmail() + "</font>";
		txtEmail.setText(Html.fromHtml(mEmail));
		txtEmail.setEllipsize(TextUtils.TruncateAt.END);

	}

	/**
	 * The label is prefixed with the current calendar year from the device clock.
	 */
	private void setTextToView(TextView view) {
		if (view != null) {
			view.setText(Calendar.getInstance().get(Calendar.YEAR) + " "
					+ getString(R.string.my_card_landing_saving_to_date));

		}
	}

	/**
	 * A stored "-" means there is no amount, and it is shown without a dollar sign; "12.50"
	 * becomes "$12.50". For lifetime savings, "-" also gets the zero content description for
	 * accessibility.
	 */
	private void updateCustomerSavings() {

		SavingsToDatePreferences preferences = new SavingsToDatePreferences(getActivity());

		if (txtViewSavingsToDateValue != null) {
			String moneySign = preferences.getSavingsToDate().equals("-") ? "" : "$";
			txtViewSavingsToDateValue.setText(moneySign
					+ preferences.getSavingsToDate());
		}

		if (txtViewLifeTimeSavingsValue != null) {
			String moneySign = preferences.getSavingsLifeTime().equals("-") ? ""
					: "$";
			txtViewLifeTimeSavingsValue.setText(moneySign
					+ preferences.getSavingsLifeTime());
			if (preferences.getSavingsLifeTime().equals("-"))
				txtViewLifeTimeSavingsValue
						.setContentDescription(mainActivity
								.getString(R.string.content_desc_mycard_zero));
		}

	}

	/**
	 * Method for launching Locator lite to find out Home store.
	 *
	 */
	@Override
	public void launchToLocatorLite() {
		// Adds a locator fragment in HOME_STORE mode, using these parent, child and locator codes.
		ViewInfo vInfo = new ViewInfo();
		vInfo.parent_view = 20000000;
		vInfo.child_view = 28400000;
		vInfo.locatorType = 3;
		vInfo.locatorCallType = ViewInfo.LocatorCallType.HOME_STORE;
		SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, vInfo);

	}

	@Override
	public void onClick(View v) {
		// Most branches record analytics, then add a screen under parent 20000000 with a
		// child_view code specific to that button. The purchases and receipts branches route
		// through helpers instead.
		if (v.getId() == R.id.btnChangepassword) {
			OmnitureTag.getInstance().trackLinkFiltersType(
					"MyAccountAccount:Change Password");
			ViewInfo vInfo = new ViewInfo();
			vInfo.parent_view = 20000000;
			vInfo.child_view = 28100000;
			AnalyticsModuleHelper.fireTag("change_password");
			OmnitureTag.getInstance().sendPageViewOnly(
					OmnitureTag.ACCOUNT_UPDATE_CHANGE_PWD, "", -1, false);
			SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, vInfo);

		} else if (v.getId() == R.id.btnCheckout) {
			OmnitureTag.getInstance().trackLinkFiltersType(
					"MyAccountAccount:Checkout #:");
			ViewInfo vInfo = new ViewInfo();
			vInfo.parent_view = 20000000;
			vInfo.child_view = 28200000;
			OmnitureTag.getInstance().sendPageViewOnly(
					OmnitureTag.ACCOUNT_UPDATE_CHANGE_PHONE, "", -1, false);
			AnalyticsModuleHelper.fireTag("change_phone");
			SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, vInfo);

		} else if (v.getId() == R.id.btnEmail) {
			OmnitureTag.getInstance().trackLinkFiltersType(
					"MyAccountAccount:Email:");
			ViewInfo vInfo = new ViewInfo();
			vInfo.parent_view = 20000000;
			vInfo.child_view = 28300000;
			OmnitureTag.getInstance().sendPageViewOnly(
					OmnitureTag.ACCOUNT_UPDATE_CHANGE_EMAIL, "", -1, false);
			SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, vInfo);
			AnalyticsModuleHelper.fireTag("change_email");
		} else if (v.getId() == R.id.btnRecentPurchases) {
			OmnitureTag.getInstance().trackLinks("My Purchases",
					"just4u:my_purchases_icon_tapped");
			showPurchaseHistoryScreen();
			AnalyticsModuleHelper.fireTag("mypurchases");
		} else if (v.getId() == R.id.btnEmailSubs) {
			OmnitureTag.getInstance().trackLinkFiltersType(
					"MyAccountAccount:Email Subscriptions");
			ViewInfo vInfo = new ViewInfo();
			vInfo.parent_view = 20000000;
			vInfo.child_view = 28500000;
			SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, vInfo);
		} else if (v.getId() == R.id.button_back) {
			// Runs the fragment's own back handling first, then the activity's.
			onBackPressed();// BaseFragment
			mainActivity.onBackPressed();// Activity
		} else if (v.getId() == R.id.btnDigitalReceipts) {
			OmnitureTag.getInstance().trackLinks("My Receipts",
					"just4u:my_receipts_icon_tapped");
			showDigitalReceiptSettingsScreen();
			AnalyticsModuleHelper.fireTag("myreceipts");
		}
	}

	/**
	 * Reloads both savings values from preferences, then closes the same kind of indicator that
	 * fetchData opened.
	 */
	@Override
	public void onNetworkResultSavings(int netStatus) {
		super.onNetworkResultSavings(netStatus);
		updateCustomerSavings();
		if (refreshLayout.isRefreshing()) {
			refreshLayout.setRefreshing(false);
		} else
			endProgressDialog();
	}

	private void showPurchaseHistoryScreen() {
		ViewInfo vInfo = new ViewInfo();
		// Keeps parent 12 when this screen sits under parent 12; any other parent becomes
		// 20000000.
		vInfo.parent_view = viewInfo.parent_view == 12 ? 12 : 20000000;
		vInfo.child_view = 27000000;
		SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, vInfo);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

		// Becoming visible again restores the title and re-reads the phone number and email, so
		// values changed on a child screen appear.
		if (!hidden) {
			setCustomActionbarTitle(getString(R.string.tab_my_card_title), true,
					null);
			updateAccountDetails();
		}

	}

	private void showDigitalReceiptSettingsScreen() {
		ViewInfo vInfo = new ViewInfo();
		// This also overwrites this fragment's own parent_view, so after it runs,
		// showPurchaseHistoryScreen uses 20000000 even if the parent was 12.
		viewInfo.parent_view = 20000000;
		vInfo.parent_view = 20000000;
		vInfo.child_view = 16;
		SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, vInfo);
	}

}
