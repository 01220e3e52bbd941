/*
 * Shows the About screen and opens the story page. onCreateView first tells SafewayMainActivity
 * which screen is current and sets the title, then inflates the layout and wires up its views.
 * initViews fills the body text with the app version. Clicking the story button records a page
 * view and asks the main activity to add a web screen that points at the About Us URL.
 */
package com.dornerel.client.android.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dornerel.client.android.R;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

public class AboutFragment extends BaseFragment implements View.OnClickListener {
	private static final String TAG = "About";
	private View mRootView;

	public AboutFragment() {

	}

	/**
	 * Describes this screen to SafewayMainActivity. Each call builds a new object, and
	 * onCreateView stores one in the activity's static mViewInfo.
	 */
	public ViewInfo getViewInfo() {
		ViewInfo viewInfo = new ViewInfo();
		viewInfo.parent_view = 50000000;
		viewInfo.child_view = 55000000;
		viewInfo.isUpCaretEnabled=true;
		return viewInfo;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // These activity updates run before the container check, so the caret, the view info and
        // the title change even when no view is returned.
        SafewayMainActivity.showUpCaretIcon();
        SafewayMainActivity.mViewInfo = getViewInfo(); //refresh
		mainActivity = (SafewayMainActivity) getActivity();
        mainActivity.setTitle(this.getString(R.string.more_about));

        // With no container, no layout is inflated and initViews is skipped, which leaves the view
        // fields unset.
        if (container == null) {
			return null;
		}

		mRootView = (LinearLayout) inflater.inflate(R.layout.about, container,
				false);
		initViews();
		return mRootView;	
		
	}

	private TextView mName;
	private TextView mMessageBody;

	private Button mReadStoryButton;

	private void initViews() {
        mName = (TextView) mRootView.findViewById(R.id.textViewAboutTitle);
        mName.setTypeface(null, Typeface.BOLD);
        mMessageBody = (TextView) mRootView.findViewById(R.id.textViewAboutBody);
        // The about_version resource is used as a format string, and getVersion() fills its
        // argument.
        mMessageBody.setText(getString(R.string.about_version, getVersion()));

        mReadStoryButton = (Button) mRootView.findViewById(R.id.read_our_story_button);
        mReadStoryButton.setOnClickListener(this);
    }


	@Override
	public void onClick(View v) {
        final int id = v.getId();
		// Only the story button is handled, so clicks from any other view do nothing.
		if (id == mReadStoryButton.getId()) {
			if(LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "URL for About: " + AllURLs.getAboutUsURL());

            //Omniture
            OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.OUR_STORY, "", -1, false);

			// The web screen keeps this screen's parent_view and shows the up caret, and this
			// description is passed to processFragmentStatus with the ADD action.
			ViewInfo vi = new ViewInfo();
			vi.webUrl = AllURLs.getAboutUsURL();
			vi.viewId = mReadStoryButton.getId();
			vi.parent_view = 50000000;
			vi.child_view = 2;
			vi.isUpCaretEnabled = true;
			SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD,vi);
		}
	}
}
