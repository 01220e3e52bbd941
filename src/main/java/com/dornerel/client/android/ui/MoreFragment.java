/*
 * A fragment that builds a settings-style menu screen, shows or hides its rows by login state and
 * build mode, and turns each row tap into a navigation request. onCreateView inflates the layout,
 * and initViews finds every row, attaches this fragment as the click listener and sets the first
 * visibility. onClick fills a fresh ViewInfo with parent_view and child_view values and hands it
 * to the activity's static processFragmentStatus with ADD. onHiddenChanged reruns the login and
 * scan visibility checks each time the fragment is shown again. In developer builds
 * (LogAdapter.DEVELOPING) two extra rows appear: an environment dialog that wipes saved state, and
 * a push-testing dialog that recreates the activity with new intent extras. The mCancelFlag field
 * is shared state that outside callers can set to make onClick swallow exactly one tap.
 */
package com.dornerel.client.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.ExternalNwTask;
import com.dornerel.client.android.net.ExternalNwTaskScheduler;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.PushNotificationPreferences;
import com.dornerel.client.android.preferences.ScanPreferences;
import com.dornerel.client.android.preferences.UrlSwitchMapPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.DebugUtils;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.ScanUtils;
import com.dornerel.client.android.util.Utils;

import java.util.Calendar;

/**
 * One instance serves as the click listener for every row, so onClick tells rows apart by view id.
 * viewInfo, loginPreferences, mainActivity and dialog are not declared here and come from
 * BottomNavFragment.
 */
public class MoreFragment extends BottomNavFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private TextView signin;
	private TextView categories;
	private View dividerLine;
	private TextView faq;
	private TextView ourStory;
	private TextView feedback;
	private TextView terms;
	private TextView syncAll;
	private TextView digitalReceipts;
	private View dividerDigitalReceiptsLine;
	private TextView pushNotification;
	private TextView scan;
	private View dividerScanLine;
	private CheckBox chkBox;

	private static final String TAG = "MoreFragment: ";
	/**
	 * The duration passed to every Utils.disableView call in this class, both for tapped rows and
	 * for changed compound buttons.
	 */
	private static final int DEFAULT_DISABLE_DURATION = 300;

	private TextView mCopyright;
	private TextView mVersion;
	private View mRootView;

	/**
	 * Starts true. When a caller sets it false through setCancelFlag, the next onClick returns
	 * without navigating and sets it back to true. One false setting swallows one tap only.
	 */
	private boolean mCancelFlag = true;
	private ActionBar actionBar;

	private TextView envToggle;
	private TextView etTesting;
	/**
	 * Kept as fields rather than locals so the dismiss listener in showChangeEnvView can read
	 * them. Both are rebuilt each time that dialog opens.
	 */
	private EditText scanBarcode;
	private EditText scanBarcodeType;
	private LinearLayout mLytProgramDetails;
	private TextView mTxtProgramDetails;

	/**
	 * Created in onCreateView before initViews, because showLoginLink reads the user email from
	 * it.
	 */
	UserProfilePreferences profilePrefs;


	/**
	 * Android needs a public no-argument constructor to re-create a fragment, and this one leaves
	 * viewInfo unset.
	 */
	public MoreFragment() {
	}

	/**
	 * Stores the request that opened this screen. onCreateView reads from_view from it, and
	 * onBackPressed reads and rewrites its parent_view.
	 */
	public MoreFragment(ViewInfo info) {
		viewInfo = info;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The cast means the host activity must be a SafewayMainActivity, or this throws
		// ClassCastException.
		SafewayMainActivity activity = (SafewayMainActivity) getActivity();
		actionBar = activity.getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);


		// Publishes this fragment's ViewInfo to the activity's static field before any view work,
		// so it happens even when container is null.
		SafewayMainActivity.mViewInfo = viewInfo;
		OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.MORE, "",
				viewInfo.from_view, false);

		// A null container returns no view, so initViews never runs and every view field stays
		// null. The action bar setup and page-view tracking above have already run by then.
		if (container == null) {
			return null;
		}

		mRootView = inflater.inflate(R.layout.tab_more_root_layout, container, false);
		// This must come before initViews, because showLoginLink, called from initViews, uses
		// profilePrefs.
		profilePrefs = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());

        setCustomActionbarTitle(getString(R.string.tab_more_title),true, null);


		initViews();

		return mRootView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initViews() {
		mLytProgramDetails = (LinearLayout) mRootView.findViewById(R.id.lyt_program_details);
		mTxtProgramDetails = (TextView) mRootView.findViewById(R.id.txt_program_details);
		mTxtProgramDetails.setOnClickListener(this);

		// The program-details row is shown or hidden once here and is not re-checked in
		// onHiddenChanged.
		if (Utils.isJOwithUmbrellaBrandingFlagEnabledOrOtherNAI()) {
			mLytProgramDetails.setVisibility(View.VISIBLE);
		} else {
			mLytProgramDetails.setVisibility(View.GONE);
		}

		signin = (TextView) mRootView.findViewById(R.id.sign_out);
		signin.setOnClickListener(this);
		dividerLine = mRootView.findViewById(R.id.dividerlineid);
		syncAll = (TextView) mRootView.findViewById(R.id.syncall);
		syncAll.setOnClickListener(this);
		// Sets the sign-in/sign-out text and the login-only rows. This has to run after signin,
		// dividerLine and syncAll are found, since showLoginLink writes to all three.
		showLoginLink(loginPreferences.getIsLoggedIn());

		pushNotification = (TextView) mRootView.findViewById(R.id.push_notification);
		pushNotification.setTextColor(Color.BLACK);
		pushNotification.setOnClickListener(this);
		PushNotificationPreferences prefs = new PushNotificationPreferences(getActivity().getApplicationContext());
		prefs.getPushNotificationRegId();


		categories = (TextView) mRootView.findViewById(R.id.categories);
		categories.setOnClickListener(this);

		digitalReceipts = (TextView) mRootView.findViewById(R.id.digital_receipts);
		dividerDigitalReceiptsLine = mRootView.findViewById(R.id.digital_receipts_divider);
		// Needs digitalReceipts and its divider to be found first, because the check sets their
		// visibility and listener.
		checkDigitalReceiptsAvailable();

		envToggle = (TextView) mRootView.findViewById(R.id.env_toggle);
		etTesting = (TextView) mRootView.findViewById(R.id.et_testing);

		// Only developer builds give envToggle and etTesting a click listener. Otherwise the rows
		// are hidden and have no listener, so their onClick branches cannot be reached.
		if (LogAdapter.DEVELOPING) {
			// show our toggle and divider when in dev mode
			mRootView.findViewById(R.id.toggledivider).setVisibility(View.VISIBLE);
			mRootView.findViewById(R.id.divider_et).setVisibility(View.VISIBLE);
			envToggle.setOnClickListener(this);
			etTesting.setOnClickListener(this);
		} else {
			// DONT show our toggle and divider (default behavior)
			mRootView.findViewById(R.id.toggledivider).setVisibility(View.GONE);
			mRootView.findViewById(R.id.divider_et).setVisibility(View.GONE);
			envToggle.setVisibility(View.GONE);
			etTesting.setVisibility(View.GONE);
		}

		scan = (TextView) mRootView.findViewById(R.id.tv_scan_setting);
		dividerScanLine = mRootView.findViewById(R.id.toggle_scan_divider);
		// Needs scan and its divider to be found first. The same check runs again after an
		// environment change and whenever the fragment is unhidden.
		checkScanIfAvailable();

		faq = (TextView) mRootView.findViewById(R.id.faq);
		faq.setOnClickListener(this);

		feedback = (TextView) mRootView.findViewById(R.id.more_feedback);
		feedback.setOnClickListener(this);
		
		ourStory = (TextView) mRootView.findViewById(R.id.our_stories);
		ourStory.setOnClickListener(this);

		terms = (TextView) mRootView.findViewById(R.id.terms);
		terms.setOnClickListener(this);
		
		mVersion = (TextView) mRootView.findViewById(R.id.tvVersion);
		mVersion.setText(getString(R.string.about_version, getVersion()));

		mCopyright = (TextView) mRootView.findViewById(R.id.textViewAboutCopyrights);
		Calendar calendar = Calendar.getInstance();
		mCopyright.setText(getString(R.string.app_copyright, calendar.get(Calendar.YEAR)));
	}

	@Override
	public void onStart() {
		// Hides the soft keyboard with the fragment's window token before starting. This runs only
		// when an activity is attached and the fragment is visible, because getView() is
		// dereferenced.
		if (getActivity() != null && isVisible()) {
			((InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getView().getWindowToken(), 0);
		}
		super.onStart();
		LogAdapter.verbose(TAG, "onStart");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		// In developer builds, when this screen was opened with parent_view 98000000, any tap
		// except the environment toggle only goes back. onBackPressed handles that same value.
		if (LogAdapter.DEVELOPING) {
			if (viewInfo.parent_view == 98000000 && v != envToggle) {
				// we were on the ET view and a button other than env toggle was hit
				// so we get out by going back
				mainActivity.onBackPressed();
				return;
			}
		}

		// The tapped view is disabled before the cancel-flag check, so a swallowed tap is also
		// blocked from repeating.
		Utils.disableView(v, DEFAULT_DISABLE_DURATION);

		// return if the cancel flag is set to false
		if (!mCancelFlag) {
			// first disable view
			Utils.disableView(v, DEFAULT_DISABLE_DURATION);
			// re-set the flag to true for the next call/action
			mCancelFlag = true;
			return;
		}

		// A new request object for every tap. Each branch below sets its own parent_view and
		// child_view on top of these two shared settings.
		ViewInfo viewInfoObj = new ViewInfo();
		viewInfoObj.activity = getActivity();
		viewInfoObj.isUpCaretEnabled = true;

		if (id == R.id.push_notification) {
			OmnitureTag.getInstance().trackLinkFiltersType("SettingsPreferences:Notifications");

			// if no one is currently logged in show the login view first
			if (!loginPreferences.getIsLoggedIn()) {
				viewInfoObj.parent_view = 20000000;
				viewInfoObj.child_view = 51000000;
				viewInfoObj.show_notification_screen = true;
				viewInfoObj.addToSubStack = true;

				SafewayMainActivity.processFragmentStatus(
						ViewEvent.ViewAction.ADD,
						viewInfoObj);
			} else {
				// Show notifications screen for the logged in user
				showPrefernceScreen();
			}

		} else if (id == R.id.sign_out) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "onClick itemSigninView");
			}
			// track the sign out tap in Omniture
			OmnitureTag.getInstance().trackLinks(
					"Sign Out",
					"just4u:sign_out_all_icon_tapped");
			
			// The same row acts as sign out or sign in. showLoginLink sets its text, and only
			// child_view and addToSubStack differ between the two cases.
			if (loginPreferences.getIsLoggedIn()) {
				viewInfoObj.parent_view = 20000000;
				viewInfoObj.child_view = 52000000;
				SafewayMainActivity.processFragmentStatus(
						ViewEvent.ViewAction.ADD,
						viewInfoObj);

			} else {
				viewInfoObj.parent_view = 20000000;
				viewInfoObj.child_view = 51000000;
				viewInfoObj.addToSubStack = true;
				SafewayMainActivity.processFragmentStatus(
						ViewEvent.ViewAction.ADD,
						viewInfoObj);
			}
		} else if (id == R.id.syncall) {
			OmnitureTag.getInstance().trackLinks(
					"Sync all",
					"just4u:sync_all_icon_tapped");
			// Check if the user is logged in
			if (!loginPreferences.getIsLoggedIn()) {
				// No - get out, nothing to do
				return;
			}
			
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "onClick itemSyncAllsView");
			}
			// process Synch All Card settings screen
			viewInfoObj.parent_view = 20000000;
			viewInfoObj.child_view = 3;
			viewInfoObj.isFromSyncMore = true;
			SafewayMainActivity.processFragmentStatus(
					ViewEvent.ViewAction.ADD,
					viewInfoObj);
		} else if (id == R.id.categories) {
			OmnitureTag.getInstance().trackLinkFiltersType("SettingsPreferences:Customize Categories");

			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "onClick itemCategoriesView");
			}
			// process categories settings screen
			viewInfoObj.viewId = categories.getId();
			viewInfoObj.parent_view = 20000000;
			viewInfoObj.child_view = 4;
			SafewayMainActivity.processFragmentStatus(
					ViewEvent.ViewAction.ADD,
					viewInfoObj);
		} else if (id == R.id.tv_scan_setting) {
			OmnitureTag.getInstance().trackLinkFiltersType("SettingsPreferences:Scan");

			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "onClick scan settings");
			}
			// process scan settings screen
			viewInfoObj.parent_view = 20000000;
			viewInfoObj.child_view = 59000000;
			SafewayMainActivity.processFragmentStatus(
					ViewEvent.ViewAction.ADD,
					viewInfoObj);
		} else if (id == R.id.digital_receipts) {
			OmnitureTag.getInstance().trackLinkFiltersType("SettingsPreferences:My Receipts");

			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "onClick digital receipts settings");
			}
			// process digital Receipts settings screen
			viewInfoObj.parent_view = 20000000;
			viewInfoObj.child_view = 22;
			SafewayMainActivity.processFragmentStatus(
					ViewEvent.ViewAction.ADD,
					viewInfoObj);
		} else if (id == R.id.faq) {
			OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.FAQ, "", -1,
					false);

			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "onClick itemFaqview ");
			}
			
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "URL for Help and Support: " +  AllURLs.getHelpURL());
			}
			
			// FAQ and our_stories send the same parent_view and child_view 2 and differ only in
			// webUrl and viewId. For example, a FAQ tap sends AllURLs.getHelpURL() with faq's id.
			viewInfoObj.webUrl = AllURLs.getHelpURL();
			viewInfoObj.viewId = faq.getId();
			viewInfoObj.parent_view = 20000000;
			viewInfoObj.child_view = 2;

			SafewayMainActivity.processFragmentStatus(
					ViewEvent.ViewAction.ADD,
					viewInfoObj);
		} else if (id == R.id.more_feedback) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "onClick itemFeedbackView ");
			}
			// process Feedback View
			viewInfoObj.viewId = R.id.more_feedback;
			viewInfoObj.parent_view = 20000000;
			viewInfoObj.child_view = 21110000;
			SafewayMainActivity.processFragmentStatus(
					ViewEvent.ViewAction.ADD,
					viewInfoObj);

			// set Omniture:
			OmnitureTag.getInstance().sendPageViewOnly(
					OmnitureTag.FEEDBACK, "", -1, false);

		} else if (id == R.id.our_stories) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "onClick itemOurStoriesView ");
			}
			
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "URL for OUR_STORIES: " + AllURLs.getAboutUsURL());
			}
			
			OmnitureTag.getInstance().sendPageViewOnly(
					OmnitureTag.OUR_STORY, "", -1, false);
			
			viewInfoObj.webUrl = AllURLs.getAboutUsURL();
			viewInfoObj.viewId = ourStory.getId();
			viewInfoObj.parent_view = 20000000;
			viewInfoObj.child_view = 2;
			SafewayMainActivity.processFragmentStatus(
					ViewEvent.ViewAction.ADD,
					viewInfoObj);
		} else if (id == R.id.terms) {

			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "onClick itemTermsView ");
			}
			OmnitureTag.getInstance().sendPageViewOnly(
					OmnitureTag.TERMS_AND_POLICIES, "", -1, false);
			viewInfoObj.viewId = terms.getId();
			viewInfoObj.parent_view = 20000000;
			viewInfoObj.child_view = 56000000;
			// The activity title is changed before the request is dispatched, so the title
			// switches even before the new screen is added.
			getActivity().setTitle(getString(R.string.tab_terms_title));
			SafewayMainActivity.processFragmentStatus(
					ViewEvent.ViewAction.ADD,
					viewInfoObj);
		} else if (v == envToggle) {
			showChangeEnvView();
		} else if (id == R.id.mylist_setting) {
			OmnitureTag.getInstance().trackLinkFiltersType("SettingsPreferences:My List");
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "onClick itemCategoriesView");
			}
			if (!loginPreferences.getIsLoggedIn()) {
				viewInfoObj.parent_view = 50000000;
				viewInfoObj.child_view = 51000000;
				viewInfoObj.show_notification_screen = false;
				viewInfoObj.show_add_settings_screen = true;
				viewInfoObj.addToSubStack = true;

				SafewayMainActivity.processFragmentStatus(
						ViewEvent.ViewAction.ADD,
						viewInfoObj);
				return;
			}

			// process my list settings screen
			viewInfoObj.viewId = categories.getId();
			viewInfoObj.parent_view = 20000000;
			viewInfoObj.child_view = 99000000;
			OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.MY_LIST_MULTI_LIST_SETTINGS, "", 7, false);
			SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfoObj);
		} else if (id == R.id.et_testing) {
			showETTestingSuiteDialog();
		} else if (v.getId() == R.id.button_back) {
			mainActivity.onBackPressed();

		} else if (id == mTxtProgramDetails.getId()) {
			showProgramDetailsScreen(20000000);
		}
	}


	/**
	 * ENTER SETTINGS SCREEN FOR PREFERENCES
	 */

	private void showPrefernceScreen() {

		// Builds the same kind of request onClick builds, for the logged-in notification path, and
		// then dispatches it with ADD.
		ViewInfo viewInfoObj = new ViewInfo();
		viewInfoObj.activity = getActivity();
		viewInfoObj.isUpCaretEnabled = true;

		viewInfoObj.parent_view = 20000000;
		viewInfoObj.child_view = 53000000;
		viewInfoObj.show_notification_screen = true;

		SafewayMainActivity.processFragmentStatus(
				ViewEvent.ViewAction.ADD,
				viewInfoObj);
	}

	/**
	 * Shows a dialog box to prompt the user to choose a Safeway client
	 * environment.
	 */

	private void showChangeEnvView() {
		// Builds a vertical layout with a barcode field and a numeric barcode-type field above the
		// environment choice list. The dialog's dismiss listener copies both fields into ScanUtils
		// static fields.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		// input fields for a test scan barcode and its type
		LinearLayout ll = new LinearLayout(GlobalSettings.getSingleton().getAppContext());
		ll.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams layoutParams;

		TextView tb = new TextView(GlobalSettings.getSingleton().getAppContext());
		tb.setText("\n\t\tEnter Scan Barcode");
		tb.setTypeface(null, Typeface.BOLD);
		tb.setTextColor(Color.BLACK);
		ll.addView(tb);

		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		scanBarcode =  new EditText(GlobalSettings.getSingleton().getAppContext());
		scanBarcode.setTextColor(Color.BLACK);
		scanBarcode.setHighlightColor(Color.BLACK);
		scanBarcode.setLayoutParams(layoutParams);
		ll.addView(scanBarcode);

		//TextBox for ScanBarcodeType
		TextView tb2 = new TextView(GlobalSettings.getSingleton().getAppContext());
		tb2.setTextColor(Color.BLACK);
		tb2.setText("\t\tEnter Scan Barcode Type");
		tb2.setTypeface(null, Typeface.BOLD);
		ll.addView(tb2);

		scanBarcodeType =  new EditText(GlobalSettings.getSingleton().getAppContext());
		scanBarcodeType.setTextColor(Color.BLACK);
		scanBarcodeType.setHighlightColor(Color.BLACK);
		scanBarcodeType.setLayoutParams(layoutParams);
		// A number keyboard does not prevent an empty field, and an empty field is handled by the
		// NumberFormatException catch below.
		scanBarcodeType.setInputType(InputType.TYPE_CLASS_NUMBER);
		ll.addView(scanBarcodeType);

		builder.setView(ll);

		DebugUtils.getCurrentEnvironment();

		builder
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					public void onDismiss(DialogInterface dialog) {
						try {
							// save the scan values for testing
							if (LogAdapter.DEVELOPING) {
								// The barcode is written before the type is parsed. With barcode
								// "123" and an empty type, scanBarcode becomes "123", the parse
								// throws, and scanBarcodeType keeps its old value.
								if (scanBarcode != null)
									ScanUtils.scanBarcode = scanBarcode.getText().toString();
								if (scanBarcodeType != null)
									ScanUtils.scanBarcodeType = new Integer(scanBarcodeType.getText().toString());
							}
						} catch (NumberFormatException e) {
						}
					}
				})
				.setTitle(R.string.change_env_header)
				.setSingleChoiceItems(R.array.env_toggle_choices,
						DebugUtils.selectedEnv, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The chosen index is stored first, then saved state is wiped and
								// ExternalNwTask(20) is queued. Any exception while queuing is
								// ignored, and dismissing the dialog fires the dismiss listener
								// above.
								DebugUtils.selectedEnv = which;
								if (LogAdapter.DEVELOPING) {
									LogAdapter.debug(TAG, "You changed the environment to: " + DebugUtils.selectedEnv);
								}

								clearUpEveryThing();


								try {
									ExternalNwTask task = new ExternalNwTask(20);
									ExternalNwTaskScheduler.getInstance().addTask(task);
								} catch (Exception e) {
								}
								dialog.dismiss();
							}
						}

				);
		builder.show();
	}

	private void showETTestingSuiteDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.et_testing, null);
		builder.setView(view);
		// Held as a final local so the test_push handler can dismiss it. builder.show() both
		// builds and displays the dialog.
		final AlertDialog dialog = builder.show();

		InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.test_push), new View.OnClickListener() {
			public void onClick(View v) {
				// Copies eight text fields into intent extras, sets that intent on the activity,
				// and recreates the activity so the extras are read on the new launch. Empty
				// fields are sent as empty strings.
				Intent i = new Intent(getActivity(), SafewayMainActivity.class);
				i.putExtra("pushOfferID", getEditTextString(view, R.id.offerId));
				i.putExtra("pushOfferType", getEditTextString(view, R.id.offerType));
				i.putExtra("pushURL", getEditTextString(view, R.id.offerURL));
				i.putExtra("_m", getEditTextString(view, R.id.id));
				i.putExtra("pushCategory", getEditTextString(view, R.id.category));
				i.putExtra("pushSection", getEditTextString(view, R.id.section));
				i.putExtra("pushCampaign", getEditTextString(view, R.id.campaignId));
				i.putExtra("pushSort", getEditTextString(view, R.id.sortBy));
				dialog.dismiss();

				// recreate the activity so the new intent extras get processed
				getActivity().setIntent(i);
				getActivity().recreate();
			}
		});
	}

	/**
	 * resId must name an EditText inside view, or the cast or findViewById result fails. An empty
	 * field returns "".
	 */
	private String getEditTextString(View view, int resId) {
		EditText et = (EditText) view.findViewById(resId);
		return et.getText().toString();
	}
	/**
	 * Shows the sign-in or sign-out related entries depending on login state.
	 *
	 */
	private void showLoginLink(boolean showLogin) {
		if (showLogin) {
			signin.setText(getString(R.string.tab_sign_out_title, profilePrefs.getUserEmail()));
			dividerLine.setVisibility(View.VISIBLE);
			syncAll.setVisibility(View.VISIBLE);
			mRootView.findViewById(R.id.mylist_setting).setOnClickListener(this);
			mRootView.findViewById(R.id.mylist_setting).setVisibility(View.VISIBLE);
			mRootView.findViewById(R.id.mylist_setting_divider).setVisibility(View.VISIBLE);

		} else {
			signin.setText(getString(R.string.tab_sign_in_title));
			dividerLine.setVisibility(View.GONE);
			syncAll.setVisibility(View.GONE);
			dividerLine.setVisibility(View.GONE);

			mRootView.findViewById(R.id.mylist_setting).setVisibility(View.GONE);
			mRootView.findViewById(R.id.mylist_setting_divider).setVisibility(View.GONE);
		}
	}

	/**
	 * Saved settings are cleaned up first, and only then is a fresh LoginPreferences read, so the
	 * rows reflect the state after cleanup. The badges are zeroed, the URL-switch and scan
	 * preferences are cleared, and the scan row is re-checked last.
	 */
	private void clearUpEveryThing() {
		// clear saved settings since we have a new env
		DebugUtils.cleanUpSettings(getActivity());
		// re-render the view
		LoginPreferences logPrefs = new LoginPreferences(getActivity().getApplicationContext());
		showLoginLink(logPrefs.getIsLoggedIn());

		mainActivity.setShowRewardsBadge(0);
		mainActivity.setMyListBadgeCount(0);
		//Also clear these too
		UrlSwitchMapPreferences prefs = new UrlSwitchMapPreferences(GlobalSettings.getSingleton().getAppContext());
		prefs.clear();

		ScanPreferences sp = new ScanPreferences(GlobalSettings.getSingleton().getAppContext());
		sp.clear();
		checkScanIfAvailable();
	}

	/**
	 * Read-only access to mCancelFlag, which goes back to true after one swallowed tap.
	 */
	public boolean isCancelFlagEnabled() {
		return mCancelFlag;
	}

	/**
	 * Setting false makes the next onClick a no-op apart from disabling the view.
	 */
	public void setCancelFlag(boolean aCancelFlag) {
		this.mCancelFlag = aCancelFlag;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {

		// Within this class, the visible effect of a check change is disabling the changed button
		// for DEFAULT_DISABLE_DURATION.
		PushNotificationPreferences prefs = new PushNotificationPreferences(getActivity().getApplicationContext());
		prefs.getPushNotificationRegId();


		getActivity().getApplicationContext();
		if (buttonView != null) {

			// disable button
			Utils.disableView(buttonView, DEFAULT_DISABLE_DURATION);
		}
	}

	/**
	 * show progress
	 */
	@Override
	public void startProgressDialog() {
		// Any earlier progress dialog is cancelled and dropped first, so at most one is on screen.
		// Any failure while showing it is only logged, and only in developer builds.
		try {
			if (dialog != null) {
                dialog.cancel();
                dialog = null;
            }

			dialog = new ProgressDialog(getActivity());
			dialog = ProgressDialog.show(
					getActivity(),
					"",
					"Change Environment in progress...", true);

			// Set that this progress dialog cannot be cancelled by pressing the
			// back button
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
		} catch (Exception e) {
			try {
				if (LogAdapter.DEVELOPING) {
					LogAdapter.error(TAG + "******Progress Dialog error***", e
						.getMessage());
				}
			} catch (Exception e2) {
			}
		}
	}

	@Override
	public void endProgressDialog() {
		// Dismisses but keeps the reference. The next startProgressDialog cancels that reference
		// before showing a new dialog.
		if (dialog != null){
			dialog.dismiss();
		}
	}
	
	private void checkDigitalReceiptsAvailable() {
		// Uses its own LoginPreferences built from mainActivity, not the inherited
		// loginPreferences. It runs only when the views are built.
		LoginPreferences loginPrefs = new LoginPreferences( mainActivity );
		
		// The row appears only when Utils.isNAIBanner() and login are both true, and its listener
		// is attached only then.
		if (Utils.isNAIBanner() && loginPrefs.getIsLoggedIn()) {
			digitalReceipts.setVisibility(View.VISIBLE);
			dividerDigitalReceiptsLine.setVisibility(View.VISIBLE);
			digitalReceipts.setOnClickListener(this);
		} else {
			digitalReceipts.setVisibility(View.GONE);
			dividerDigitalReceiptsLine.setVisibility(View.GONE);
		}
	}


	/**
	 * Turns the action bar title and home display back on as this view is torn down.
	 */
	@Override
	public void onDestroyView() {
		((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true); //Enable toolbar title display
		((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true); //Enable toolbar home button display
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		LogAdapter.verbose(TAG, "onDestroy");
	}

	/**
	 * Both onAttach overloads only log. The Activity overload is the older form of the Context
	 * one.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		LogAdapter.verbose(TAG, "onAttach");
	}


	@Override
	public void onAttach(Context  context) {
		super.onAttach(context);

		LogAdapter.verbose(TAG, "onAttach");
	}

	/**
	 * Becoming visible again refreshes the login rows, the scan row and the title, because login
	 * state can change while the fragment is hidden.
	 */
	@Override
	public void onHiddenChanged(boolean bHidden) {
		super.onHiddenChanged(bHidden);

		if (!bHidden) {
			showLoginLink(loginPreferences.getIsLoggedIn());
			checkScanIfAvailable();
            setCustomActionbarTitle(getString(R.string.tab_more_title),true, null);
		}
	}

	@Override
	protected boolean onBackPressed() {
		if (LogAdapter.DEVELOPING) {
			if (viewInfo.parent_view == 98000000) {
				viewInfo.parent_view = 96000000;
				viewInfo.child_view = 98000000;
				SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.SKIP_ADD, viewInfo);
				return true;
			}
		}
		return super.onBackPressed();
	}

	private void checkScanIfAvailable() {
		// The scan row needs both the activity's static camera flag and a logged-in user, read
		// from the inherited loginPreferences. Its listener is attached only when both are true.
		if (SafewayMainActivity.isCameraFeatureAvailable && loginPreferences.getIsLoggedIn()) {
			// show the scan option if the camera feature is present and the user is logged in
			scan.setVisibility(View.VISIBLE);
			dividerScanLine.setVisibility(View.VISIBLE);
			scan.setOnClickListener(this);
		} else {
			scan.setVisibility(View.GONE);
			dividerScanLine.setVisibility(View.GONE);
		}
	}
}
