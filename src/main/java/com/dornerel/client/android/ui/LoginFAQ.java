/*
 * Shows a sign-in help screen whose text is built from HTML and string resources, with the phrase
 * "reset your password immediately." made tappable. Tapping it sends an analytics page view and
 * opens a non-cancelable alert. Continue removes this fragment and asks the main activity to add a
 * web view fragment for the forgot-password URL. The span offsets in initFaqContents must match
 * the text that createFaqText produces, so the two methods have to change together.
 */
package com.dornerel.client.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dornerel.client.android.R;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.util.OmnitureTag;

public class LoginFAQ extends BaseFragment {

	/**
	 * Created in initViews, then read by initFaqContents and by the Continue handler, which uses
	 * its id for the new fragment.
	 */
	private TextView mFaqContents;

	private ScrollView mRootView;
	/**
	 * Set in initFaqContents before the alert can open; the alert title reuses it.
	 */
	private String mAppName;

	public LoginFAQ(ViewInfo viewInfo) {
		this.viewInfo = viewInfo;
	}

	public LoginFAQ() {
	}

	@Override
	public void onStart() {
		super.onStart();
		InputMethodManager manager = (InputMethodManager) getActivity()
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		// Hiding the keyboard uses this fragment's view window token, so it needs onCreateView to
		// have returned a view.
		if (manager != null) {
			manager.hideSoftInputFromWindow(this.getView().getWindowToken(), 0);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The title is set before the null-container check, so it changes even when no view is
		// created.
		SafewayMainActivity.mViewInfo = viewInfo;

		// Set action bar title
		getActivity().setTitle(R.string.sign_in_faq_title);
		setCustomActionbarTitle(getString(R.string.sign_in_faq_title));

		if (container == null) {
			return null;
		}

		mRootView = (ScrollView) inflater.inflate(R.layout.login_faq,
				container, false);
		initViews();
		return mRootView;

	}

	private void initViews() {
		mFaqContents = (TextView) mRootView.findViewById(R.id.text_faq);
		initFaqContents();
	}

	private void showAlertResetPassword() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// Continue first removes this fragment, then adds a new one carrying the same parent_view,
		// child_view 2 and the forgot-password URL; setCancelable(false) means only the two
		// buttons close the dialog.
		builder.setTitle(getString(R.string.alert_reset_password_title,
				mAppName));
		builder.setMessage(R.string.alert_reset_password_message)
				.setCancelable(false)
				.setPositiveButton(R.string.continue_label,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								SafewayMainActivity.processFragmentStatus(
										ViewEvent.ViewAction.REMOVE, viewInfo);
								ViewInfo urlInfo = new ViewInfo();
								urlInfo.parent_view = viewInfo.parent_view;
								urlInfo.child_view = 2;
								urlInfo.webUrl = AllURLs
										.getForgotPasswordUrl();
								urlInfo.viewId = mFaqContents.getId();
								SafewayMainActivity.processFragmentStatus(
										ViewEvent.ViewAction.ADD, urlInfo);
							}
						})
				.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});
		builder.show();

	}

	private void initFaqContents() {
		mAppName = getString(R.string.app_name);
		// If the app name equals the app_name_dominicks resource, the formatted variant is used in
		// both the FAQ text and the alert title.
		if (getString(R.string.app_name_dominicks).equals(mAppName))
		mAppName = getActivity().getString(R.string.app_name_dominicks_formatted);
		SpannableString spannableString = createFaqText(mAppName);
		ClickableSpan resetPassword = new ClickableSpan() {

			@Override
			public void onClick(View widget) {

				OmnitureTag.getInstance().sendPageViewOnly(
						OmnitureTag.FORGOT_PASSWORD, "", -1, false);
				showAlertResetPassword();
			}
		};

		// Set Clickable Span
		int start = getString(R.string.sign_in_faq_1).length()
				+ "\nYou can go to ".length() + mAppName.length() + " website to "
						.length();
		int end = start + "reset your password immediately.".length();

		spannableString.setSpan(resetPassword, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		mFaqContents.setText(spannableString);
		// LinkMovementMethod is what routes taps to the ClickableSpan; without it the span would
		// not respond.
		mFaqContents
				.setMovementMethod(LinkMovementMethod
						.getInstance());
	}

	/**
	 * The bold tags become style spans, and each br becomes a newline, so the plain text differs
	 * from this source string.
	 */
	private SpannableString createFaqText(String storeName) {
		SpannableString spanStr = new SpannableString(
				Html.fromHtml("<b>"+getString(R.string.sign_in_faq_1)+"</b>"+
						"<br/>You can go to "
								+ storeName
								+ " website to reset your password immediately. (This link will open in your mobile browser.)"
								+ "<br/><br/><b>"+getString(R.string.sign_in_faq_2)+"</b><br/>"
								+ getString(R.string.sign_in_faq_2_ans)
								+ "<br/><br/><b>"+getString(R.string.sign_in_faq_3)+"</b><br/>"
								+ getString(R.string.sign_in_faq_3_ans)));

		return spanStr;
	}
}
