package com.dornerel.client.android.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.net.ExternalNwTask;
import com.dornerel.client.android.net.ExternalNwTaskScheduler;
import com.dornerel.client.android.net.NWTaskObj;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.StringUtils;
import com.dornerel.client.android.util.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notification settings screen. Stored preferences (pharmacyPref, marketingPref, smsPhonePref,
 * oldPhno) are kept beside the edited copies (the new* fields), and leaving the screen sends only
 * the fields that differ.
 */
public class NotificationFragment extends BaseFragment implements
		CompoundButton.OnCheckedChangeListener, View.OnClickListener {

	private static final String TAG = "NotificationFragment";
	private ScrollView mRootView;
	private EditText editPhoneNo;

	private LinearLayout linear_wrapper;
	private LinearLayout horzPhone;
	private TextView txtPushMessage1;
	private TextView pharmacyLabel;
	private boolean smsEnabled;

	private int newSMSPhonePref;
	private String oldPhno;
	/**
	 * This method used validate the phone no.,it should be the 10 digit
	 * number.if entered no. accordance with regex return true else false.
	 */

	private boolean validatePhoneNumber() {
		// The whole string must be exactly ten digits. It reads the phoneNumber field rather than
		// an argument, so callers must have stripped it with formatPhoneNo first; "(123) 456-7890"
		// fails and "1234567890" passes.
		Pattern phonepattern = Pattern.compile("\\d{10}");
		Matcher phonenumber = phonepattern.matcher(phoneNumber);
		return phonenumber.matches();
	}

	/**
	 * @param phoneNumber
	 * @return The phone no. without spaces, parenthesis (, ) and - hyphen.
	 */

	private String formatPhoneNo(String phoneNumber) {
		// Null or empty input gives "" rather than null, so later equals calls on the result
		// always have a string.
		if (TextUtils.isEmpty(phoneNumber)) {
			return "";
		}
		// Removes the formatting the input filter adds, so "(123) 456-7890" becomes "1234567890".
		// Other characters such as "+" or "." are kept.
		return phoneNumber.replaceAll("\\(", "").replaceAll(" ", "")
				.replaceAll("\\)", "").replaceAll("\\-", "");
	}

	/**
	 * 
	 * This method used to set the enabled flag of phone no. Text.
	 * 
	 * @param smsFeatureOn
	 */
	private void setPhoneSettings(boolean smsFeatureOn) {
		txtPhoneNo.setEnabled(smsFeatureOn);
		editPhoneNo.setEnabled(smsFeatureOn);
	}

	private int pharmacyPref = 0;

	private int newPharmacyPref = 0;

	private int marketingPref = 0;

	private int newMarketingPref = 0;

	private boolean pharmacyLinked = true;

	private CheckBox chkBoxPharm;

	private CheckBox chkBoxMarketing;
	private LinearLayout linearPushSetting;

	private ActionBar actionBar;

	private TextView push_marketing_notification;

	private TextView sms_text_alert;

	private TextView txtviewsms;

	private String phoneNumber;

	private TextView txtPhoneNo;

	public NotificationFragment(ViewInfo viewInfo) {
		this.viewInfo = viewInfo;
	}

	public NotificationFragment() {

	}

	/** The rx sms checkbox. */
	private CheckBox checkBoxSMS;

	/** The userProfilePref. */
	private UserProfilePreferences userProfilePref;

	/** The rx sms disclaimer text. */
	private TextView txtSMSdisclaimer;

	InputFilter filter;

	/** The SMS pref. */
	private int smsPhonePref;

	/**
	 * This boolean val indicates whether to update the user is done or not in
	 * onBackPressed()
	 */
	private boolean isUpdateDone = false;

	private TextView txtshowappmanager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		actionBar = ((SafewayMainActivity) getActivity()).getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		mainActivity = (SafewayMainActivity) getActivity();
		SafewayMainActivity.mViewInfo = viewInfo;
		mainActivity.setTitle(getString(R.string.notification_title));
		String page = OmnitureTag.NOTIFICATION_PREF;
		
			OmnitureTag.getInstance().sendPageViewOnly(page, "",-1, false);
		

		setCustomActionbarTitle(getString(R.string.notification_title));
		if (container == null) {
			return null;
		}

		
			// Preferences must be read before setCheckBoxState below, which depends on smsEnabled,
			// smsPhonePref, pharmacyLinked and the push prefs.
			getUserSettings();
			// initialize root view
			mRootView = (ScrollView) inflater.inflate(
					R.layout.notification_root_layout, container, false);

			txtshowappmanager = (TextView) mRootView
					.findViewById(R.id.txtshowappmanager);
			txtshowappmanager.setVisibility(View.GONE);
			InstrumentationCallbacks.setOnClickListenerCalled(txtshowappmanager,this);
			txtshowappmanager.setClickable(true);
			// Makes the link visible again right after it was hidden above.
			showApplicationManagerLink();
			TextView bannerMessage1 = (TextView) mRootView
					.findViewById(R.id.bannermessage);
			bannerMessage1.append(" ");
			bannerMessage1
					.append(getString(R.string.pharmacy_banner_msg_txt));
			linear_wrapper = (LinearLayout) mRootView
					.findViewById(R.id.linear_wrapper);
			horzPhone = (LinearLayout) mRootView.findViewById(R.id.horzPhone);
			editPhoneNo = (EditText) mRootView.findViewById(R.id.editPhoneNo);
			// Builds "(123) 456-7890" while typing, where dstart is the insert position. Position
			// 0 gets a leading "(", position 3 a trailing ") ", and positions 5 and 9 a leading
			// "-". At 14 characters the number is complete and further input is dropped. Only the
			// first inserted character is checked, and deletions (empty source) pass unchanged.
			filter = new InputFilter() {

				@Override
				public CharSequence filter(CharSequence source, int start,
						int end, Spanned dest, int dstart, int dend) {
					// extract the entered character
					if (source.length() > 0) {
						if (!Character.isDigit(source.charAt(0))) {
							return "";
						} else if (dstart == 3) {
							return source + ") ";
						} else if (dstart == 0) {
							return "(" + source;
						} else if (dstart == 5 || dstart == 9) {
							return "-" + source;
						} else if (dstart >= 14) {
							return "";
						}
					}
					return null;
				}
			};
			// Kept in the filter field because setCheckBoxState removes it and then restores this
			// same instance.
			editPhoneNo.setFilters(new InputFilter[] { filter });
			// Relies on mainActivity having been set earlier in onCreateView.
			InstrumentationCallbacks.setOnFocusChangeListenerCalled(editPhoneNo,new View.OnFocusChangeListener() {
				private AlertDialog mAlert;

				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					InputMethodManager keyboard = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
					if (hasFocus) {
						if (keyboard != null) {
							keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
						}
					} else {
						if (keyboard != null) {
							keyboard.hideSoftInputFromWindow(editPhoneNo.getWindowToken(), 0);
						}
					}

				}

			});
			// this listener handles the keyboard's editor action on phone no. entry
			editPhoneNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				
				@Override
				public boolean onEditorAction(TextView v, int actionId,
						KeyEvent event) {
					
					// Only keeps phoneNumber in step with the field. Returning false leaves the
					// editor's default action in place.
					phoneNumber = formatPhoneNo(editPhoneNo.getText()
							.toString());
					return false;
				}
			});
			/**
			 * This check box is for enabling or disabling the sms notification.
			 */
			checkBoxSMS = (CheckBox) mRootView.findViewById(R.id.checkboxidsms);
			// Attached before setCheckBoxState, so when that call changes the box to checked,
			// onCheckedChanged also runs. That rereads the device number and sets newSMSPhonePref
			// to 1.
			checkBoxSMS.setOnCheckedChangeListener(this);

			chkBoxPharm = (CheckBox) mRootView
					.findViewById(R.id.checkboxidpharmacy);
			txtPushMessage1 = (TextView) mRootView
					.findViewById(R.id.txtPushMessage1);
			chkBoxMarketing = (CheckBox) mRootView
					.findViewById(R.id.chkBoxMarketing);

			pharmacyLabel = (TextView) mRootView
					.findViewById(R.id.push_pharmact_notification);
			
			linearPushSetting = (LinearLayout) mRootView
					.findViewById(R.id.linearPushSetting);
			txtPushMessage1.setTypeface(null, Typeface.BOLD);// set text as bold
			pharmacyLabel.setTypeface(null, Typeface.BOLD);// set text as bold
			txtPushMessage1.setTypeface(null, Typeface.BOLD);
			push_marketing_notification = (TextView) mRootView
					.findViewById(R.id.push_marketing_notification);

			push_marketing_notification.setTypeface(null, Typeface.BOLD);// set
																			// text
																			// as
																			// bold
			sms_text_alert = (TextView) mRootView
					.findViewById(R.id.sms_text_alert);
			sms_text_alert.setTypeface(null, Typeface.BOLD);// set text as bold
			txtviewsms = (TextView) mRootView.findViewById(R.id.txtviewsms);
			txtviewsms.setTypeface(null, Typeface.BOLD);// set text as bold
			txtPhoneNo = (TextView) mRootView.findViewById(R.id.txtPhoneNo);
			txtPhoneNo.setTypeface(null, Typeface.BOLD);// set text as bold
			txtSMSdisclaimer = (TextView) mRootView
					.findViewById(R.id.txtSMSdisclaimer);

			// Shown only when the user checks the SMS box.
			txtSMSdisclaimer.setVisibility(View.GONE);

			getPhoneNumberOfTheDevice();
			setCheckBoxState();
			
			// the SMS and pharmacy push settings are always hidden
			sms_text_alert.setVisibility(View.GONE);
			txtviewsms.setVisibility(View.GONE);
			txtPhoneNo.setVisibility(View.GONE);
			chkBoxPharm.setVisibility(View.GONE);
			editPhoneNo.setVisibility(View.GONE);
			pharmacyLabel.setVisibility(View.GONE);
			checkBoxSMS.setVisibility(View.GONE);
			mRootView.findViewById(R.id.linearSMS).setVisibility(View.GONE);
			horzPhone.setVisibility(View.GONE);

			// Resizing for the keyboard lets the scroll view keep the phone field reachable.
			mainActivity
					.getWindow()
					.setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		
		return mRootView;
	}

	/**
	 * This method used set filter of the editPhoneNo edit text.
	 */
	private void setFilter() {
		// Same rules as the filter built in onCreateView. setFilters replaces any filter already
		// on the field rather than adding to it.
		InputFilter phoneFilter = new InputFilter() {

			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				// extract the entered character
				if (source.length() > 0) {
					if (!Character.isDigit(source.charAt(0))) {
						return "";
					} else if (dstart == 3) {
						return source + ") ";
					} else if (dstart == 0) {
						return "(" + source;
					} else if (dstart == 5 || dstart == 9) {
						return "-" + source;
					} else if (dstart >= 14) {
						return "";
					}
				}
				return null;
			}
		};
		editPhoneNo.setFilters(new InputFilter[] { phoneFilter });
	}

	/**
	 * This method used to set the flags to checkbox as per user profile.
	 */

	private void setCheckBoxState() {
		if (smsEnabled == false && smsPhonePref == 0) {
			checkBoxSMS.setChecked(false);
			setPhoneSettings(false);

			editPhoneNo.setText("");
			getPhoneNumberOfTheDevice();

		} else {

			checkBoxSMS.setChecked(true);
			setPhoneSettings(true);

			// set phone which is getting from userprofile
			if (TextUtils.isEmpty(userProfilePref.getSMSPhoneNumber())) {

				editPhoneNo.setText(phoneNumber);

			} else {
				// With the filter on, this setText would be rejected because the formatted text
				// starts with "(", so the filter is removed for the call and the shared instance
				// put back afterwards.
				editPhoneNo.setFilters(new InputFilter[] {});
				editPhoneNo.setText(StringUtils.formatPhoneNumber(userProfilePref.getSMSPhoneNumber()));
				phoneNumber = userProfilePref.getSMSPhoneNumber();
				editPhoneNo.setFilters(new InputFilter[] { filter });
			}

		}

		// Baseline that onBackPressed compares against. It is taken in digit-only form so it
		// matches formatPhoneNo output.
		oldPhno = formatPhoneNo(editPhoneNo.getText().toString());

		// If pharmacy not linked, hide push pref
		if (!pharmacyLinked) {

			linearPushSetting.setVisibility(View.GONE);
			chkBoxPharm.setVisibility(View.GONE);
			pharmacyLabel.setVisibility(View.GONE);
			linear_wrapper.setVisibility(View.GONE);
		}
		// Display pharmacy push pref
		if (chkBoxPharm != null) {
			// Listeners are attached before setChecked, so these calls may set newPharmacyPref and
			// newMarketingPref. They end equal to the stored values either way.
			chkBoxPharm.setOnCheckedChangeListener(this);
			chkBoxPharm.setChecked(false);
			if (pharmacyPref == 1) {
				chkBoxPharm.setChecked(true);
			}

		}
		// Display marketing push pref
		if (chkBoxMarketing != null) {
			chkBoxMarketing.setOnCheckedChangeListener(this);
			chkBoxMarketing.setChecked(false);
			if (marketingPref == 1) {
				chkBoxMarketing.setChecked(true);
			}
		}
	}

	/**
	 * This method retrieve flag values for push and sms notification from
	 * the stored user profile.
	 */
	private void getUserSettings() {
		// Flags count as off for the text "null" or "0", and for null where that is tested. Every
		// new* copy is reset to the stored value, so calling this again drops unsaved edits.
		userProfilePref = new UserProfilePreferences(GlobalSettings
				.getSingleton().getAppContext());

		// check if user is linked to pharmacy.
		if (userProfilePref.getUserRegisteredWithPharmPreference() == null
				|| userProfilePref.getUserRegisteredWithPharmPreference()
						.equalsIgnoreCase("null")
				|| userProfilePref.getUserRegisteredWithPharmPreference()
						.equals("0")) {
			pharmacyLinked = false;
		} else {
			pharmacyLinked = true;
		}

		// SMS notification
		if (userProfilePref.getSMSEnabled() == null
				|| userProfilePref.getSMSEnabled().equalsIgnoreCase("null")
				|| userProfilePref.getSMSEnabled().equals("0")) {
			smsEnabled = false;
		} else {
			smsEnabled = true;
		}

		if (userProfilePref.getPharPushNotificationForUserProfile()
				.equals("0")
				|| userProfilePref
						.getPharPushNotificationForUserProfile()
						.equals("null")) {
			pharmacyPref = 0;
		} else {
			pharmacyPref = 1;
		}

		newPharmacyPref = pharmacyPref;

		if (userProfilePref.getMarketingPushNotificationForUserProfile()
				.equals("0")
				|| userProfilePref
						.getMarketingPushNotificationForUserProfile()
						.equals("null")) {
			marketingPref = 0;
		} else {
			marketingPref = 1;
		}

		newMarketingPref = marketingPref;
		if (userProfilePref.getSMSEnabled().equals("0")
				|| userProfilePref.getSMSEnabled().equals("null")) {

			smsPhonePref = 0;

		} else {

			smsPhonePref = 1;
		}

		newSMSPhonePref = smsPhonePref;

	}

	/**
	 * Returns a fresh ViewInfo on each call, with fixed view ids and the up caret enabled.
	 */
	public ViewInfo getViewInfo() {
		ViewInfo childData = new ViewInfo();
		childData.parent_view = 20000000;
		childData.child_view = 53000000;
		childData.isUpCaretEnabled = true;
		return childData;
	}

	/**
	 * This method retrieve user staus from the server
	 */
	private void refreshUserProfile() {
		// The dialog stays up until onNetworkResultUserProfile ends it.
		startProgressDialog();
		NWTaskObj obj = new NWTaskObj();
		obj.setToken(GlobalSettings.getSingleton().getToken());
		obj.setFragment(this);
		obj.setHandler(new Handler());
		ExternalNwTask task = new ExternalNwTask(1);
		task.setObj(obj);
		ExternalNwTaskScheduler.getInstance().addTask(task);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// When the fragment is not visible, only the super call runs and no refresh is started.
		if (!isVisible()) {
			super.onActivityCreated(savedInstanceState);
			return;
		}
		super.onActivityCreated(savedInstanceState);
		mainActivity = (SafewayMainActivity) getActivity();
		refreshUserProfile();

	}

	/**
	 * The setChecked calls inside repeat the state the box already has, so they do not fire this
	 * listener again.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// pharmacy flag
		if (buttonView.getId() == chkBoxPharm.getId()) {
			if (!isChecked) {

				newPharmacyPref = 0;
				chkBoxPharm.setChecked(false);
			} else {

				newPharmacyPref = 1;
				chkBoxPharm.setChecked(true);

			}
			return;
		}
		// marketing flag
		if (buttonView.getId() == chkBoxMarketing.getId()) {
			if (!isChecked) {

				newMarketingPref = 0;
				chkBoxMarketing.setChecked(false);
			} else {

				newMarketingPref = 1;
				chkBoxMarketing.setChecked(true);

			}

			return;
		}
		// sms flag
		if (buttonView.getId() == checkBoxSMS.getId()) {

			// The field is first reset to the device number and enabled. Unchecking then clears
			// and disables it, so any number typed earlier is discarded either way.
			getPhoneNumberOfTheDevice();
			editPhoneNo.setText(phoneNumber);

			setPhoneSettings(true);

			if (!isChecked) {
				checkBoxSMS.setChecked(false);
				setPhoneSettings(false);

				txtSMSdisclaimer.setVisibility(View.GONE);
				editPhoneNo.setText("");
				newSMSPhonePref = 0;
			} else {

				newSMSPhonePref = 1;
				checkBoxSMS.setChecked(true);
				txtSMSdisclaimer.setVisibility(View.VISIBLE);

			}
			return;
		}

	}

	/**
	 * This method used to update the user profile on server if there is any
	 * setting changes.
	 */
	private void updateProfileOnServer() {

		try {

			startProgressDialog();
			JSONObject putUserProfilerequest = new JSONObject();
			JSONObject pharmacyPreference = new JSONObject();
			// Null or empty numbers are passed on unchanged.
			phoneNumber = (TextUtils.isEmpty(phoneNumber)) ? phoneNumber
					: phoneNumber.replaceAll("\\(", "").replaceAll(" ", "")
							.replaceAll("\\)", "").replaceAll("\\-", "");
			// Only values that differ from the stored ones are sent, and pharmacy push only when
			// linked. The SMS flag and number always travel together once either has changed.
			if (pharmacyPref != newPharmacyPref && pharmacyLinked) {
				pharmacyPreference.put("pushNotifyOptionInd", newPharmacyPref);

			}
			if (marketingPref != newMarketingPref) {
				pharmacyPreference
						.put("j4UPushNotifyOptionInd", newMarketingPref);
			}
			if (smsPhonePref != newSMSPhonePref || !oldPhno.equals(phoneNumber)) {
				pharmacyPreference.put("smsNotifyOptionInd", newSMSPhonePref);
				pharmacyPreference.put("smsPhoneNbr", phoneNumber);
			}
			putUserProfilerequest.put("pharmacyPreference", pharmacyPreference);

			String requestString = putUserProfilerequest.toString();
			NWTaskObj obj = new NWTaskObj();
			obj.setRequestJsonBody(requestString);
			obj.setPullUserProfileFlag(true);
			obj.setFragment(this);
			obj.setHandler(new Handler());
			ExternalNwTask task = new ExternalNwTask(31);

			task.setObj(obj);
			ExternalNwTaskScheduler.getInstance().addTask(task);
		} catch (JSONException e) {
			// Nothing is sent in this case, so the back press that called this leaves the screen
			// open.
			endProgressDialog();
			e.printStackTrace();
		}

	}

	@Override
	public void onStop() {

		super.onStop();

	}

	
	/**
	 * Method to build the link for Application manager and apply changes to text view
	 * */
	private void showApplicationManagerLink(){		
		//setting visibility of showApplicationManager text view		
		txtshowappmanager.setVisibility(View.VISIBLE);	
		//setting text of the Show Application manager link
		String linkFilled = mainActivity
				.getResources()
				.getString(
						R.string.pharmacy_show_application_manager1)
				.replace(
						"@filler","<b><a href=''> Show Notification </a></b>");		
		// The string resource must contain "@filler", which becomes a bold anchor with an empty
		// href. No movement method is set here, so a tap reaches onClick on the whole view.
		txtshowappmanager.setText(Html.fromHtml(linkFilled));
		
	}
	
	/**
	 * Opens the application details settings of this app.
	 * @param v
	 */	
	@Override
	public void onClick(View v) {
		if( v == txtshowappmanager){
			String PackageName = this.getActivity().getPackageName();

			Intent intent = new Intent();
			// Opens the system details screen for this app's package, where its notifications can
			// be managed.
			intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			intent.setData(Uri.fromParts("package", PackageName, null));
			startActivity(intent);
		}	
		
	}
	/**
	 * 
	 * This method dismiss the progress dialog.
	 */
	@Override
	public void endProgressDialog() {
		if (dialog != null) {
			try {
				dialog.dismiss();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 
	 * This method disp the progress dialog.
	 */

	@Override
	public void startProgressDialog() {

		try {
			if (null != getActivity()) {
				// common Progress bar
				try {
					// Any earlier dialog is closed first so only one is shown. Back cancels it,
					// but touching outside does not, and any failure is swallowed.
					if (null != dialog) {
						try {
							dialog.dismiss();
						} catch (Exception ignore) {

						}
					}
					String mHeaderText = getActivity().getString(
							R.string.progress_dialog_label);
					dialog = ProgressDialog.show(getActivity(), "", mHeaderText,
							true);
					dialog.setCancelable(true);
					dialog.setCanceledOnTouchOutside(false);

				} catch (Exception e) {
					if (LogAdapter.DEVELOPING) {
						LogAdapter.error("NotificationFragment******Progress Dialog error***",e.getMessage());
					}
				}

			}
		} catch (Exception ignore) {

		}
	}

	@Override
	public void onNetworkResultUserProfile(int result, String errorMsg,
			String data) {
		
		// Results that arrive after the fragment is detached are dropped, and the dialog is left
		// as it is.
		if (!isAdded()) {
			return;
		}
		// Reloading also resets the new* values, so the screen matches the server state.
		getUserSettings();
		setCheckBoxState();

		endProgressDialog();

	}

	/**
	 * This method get the number.getLine1Number() from the
	 * Telephony manger,whoes format is unpredictable so need to modify and
	 * keep only the last 10 digits of the phone no.
	 */
	public void getPhoneNumberOfTheDevice() {
		// Keeps the last ten characters, so "+11234567890" becomes "1234567890", and shorter
		// values are kept as they are. A missing permission or a null number ends in the catch and
		// leaves phoneNumber as "".
		try {

			TelephonyManager tMgr = (TelephonyManager) mainActivity
					.getSystemService(Context.TELEPHONY_SERVICE);
			phoneNumber = tMgr.getLine1Number();
			if (phoneNumber.length() > 10) {

				String leftStr = "";
				int startIndex = phoneNumber.length() - 10;
				leftStr = phoneNumber.substring(startIndex);
				phoneNumber = leftStr;
			} else {
				phoneNumber = tMgr.getLine1Number();
			}

			editPhoneNo.setText(phoneNumber);

		} catch (Exception e) {
			phoneNumber = "";
			editPhoneNo.setText(phoneNumber);
		}

	}

	/**
	 * Returns true to stay on the screen. The screen is left with the default handling when
	 * nothing changed, the activity is finishing, or an update already succeeded; otherwise an
	 * update is sent and the screen is removed in onUpdateUserProfile once the update succeeds.
	 */
	@Override
	protected boolean onBackPressed() {

		phoneNumber = formatPhoneNo(editPhoneNo.getText().toString());
		if (GlobalSettings.is_rx_enabled) {
			if (checkBoxSMS.isChecked() && !validatePhoneNumber()) {
				Utils.showMessage(
						mainActivity,
						"Error",
						getString(R.string.pharmacy_phoneNo_validation_msg),
						null);

				return true;
			}
		}
		/*
		 * check the old value does not match with the new value or call update
		 * profile on back press and remove notification fragment
		 */
		if ((oldPhno.equals(phoneNumber) && pharmacyPref == newPharmacyPref
				&& marketingPref == newMarketingPref && smsPhonePref == newSMSPhonePref)
				|| mainActivity.isFinishing() || isUpdateDone) {

			return super.onBackPressed();
		}

		updateProfileOnServer();
		return true;
	}

	
	@Override
	public void onUpdateUserProfile(int result, String errorMsg, String data) {
		// A failed update (any result but 1) keeps the screen and its changes and says so; the next
		// back press sends them again. A success lets the next back press leave without another
		// request. The screen is removed only while the activity is not finishing.
		endProgressDialog();
		if (result != 1) {
			Utils.showMessage(mainActivity, "Error", mainActivity.getString(R.string.service_error), null);
			return;
		}
		isUpdateDone = true;

		if (!mainActivity.isFinishing()) {

			SafewayMainActivity.processFragmentStatus(
					ViewEvent.ViewAction.REMOVE, viewInfo);
		}

	}

}
