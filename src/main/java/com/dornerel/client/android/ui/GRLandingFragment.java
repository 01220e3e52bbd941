/*
 * Shows a native landing layout with a tell-more button and a later button, both wired to onClick.
 * Clicks act only when the ViewInfo from the constructor has parent_view 17. Tell-more then
 * selects bottom tab 4 and adds a screen with parent 17, child 18 and the rewards program URL,
 * while later adds the 70000000 screen. mainActivity is kept from onAttach, and back finishes the
 * host activity.
 */
package com.dornerel.client.android.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.customviews.CustomSubmitButton;
import com.dornerel.client.android.net.AllURLs;

public class GRLandingFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Held by each instance. Only onAttach sets it, and onActivityCreated and onClick read it.
	 */
	protected SafewayMainActivity mainActivity;
	private ViewInfo viewInfo;
	private CustomSubmitButton mBtnTellMeMore;
	private Button mBtnLater;

	/**
	 * onClick reads this viewInfo's parent_view on every press.
	 */
	public GRLandingFragment(ViewInfo viewInfo) {
		this.viewInfo = viewInfo;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		View loginLayout = inflater.inflate(R.layout.gr_landing_layout,
				container, false);

		mBtnTellMeMore = (CustomSubmitButton) loginLayout
				.findViewById(R.id.btn_tell_more);
		InstrumentationCallbacks.setOnClickListenerCalled(mBtnTellMeMore, this);
		mBtnLater = (Button) loginLayout.findViewById(R.id.btn_later);
		InstrumentationCallbacks.setOnClickListenerCalled(mBtnLater, this);
		return loginLayout;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Clears the title and hides the action bar. Needs mainActivity from onAttach.
		mainActivity.setTitle("");
		mainActivity.showActionBar(false);
	}

	@Override
	public void onAttach(Context activity) {
		// Set before super.onAttach. Any host other than the main activity throws
		// ClassCastException.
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
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_tell_more:
			// For any other parent_view, both buttons do nothing.
			if (viewInfo.parent_view == 17) {
				mainActivity.setSelectBottomTab(4);
				ViewInfo v_info = new ViewInfo();
				v_info.activity = getActivity();
				v_info.webUrl = AllURLs.getRewardsProgramUrl();
				v_info.parent_view = 17;
				v_info.child_view = 18;
				SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD,
						v_info);
			}
			break;

		case R.id.btn_later:
			if (viewInfo.parent_view == 17) {
				ViewInfo stack_viewInfo = new ViewInfo();
				stack_viewInfo.child_view = 70000000;
				stack_viewInfo.parent_view = 70000000;
				SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD,
						stack_viewInfo);

			}
			break;
		default:
			break;
		}

	}

	@Override
	protected boolean onBackPressed() {
		// Finishes the host activity when one is attached, then still returns the superclass
		// result.
		if (mainActivity != null)
			mainActivity.finish();
		return super.onBackPressed();
	}

}
