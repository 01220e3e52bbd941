/*
 * Shows a static screen: onCreateView turns on the up caret, publishes this fragment's ViewInfo to
 * the main activity's static field, sets the title and inflates the about_mycard layout.
 */
package com.dornerel.client.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dornerel.client.android.R;

public class HowToUseMyCardFragment extends BaseFragment {
    private static final String TAG = "HowToUseMyCard";

    public HowToUseMyCardFragment(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }

    public HowToUseMyCardFragment() {
    }


    /**
     * Builds a new ViewInfo on each call with fixed parent and child view codes and the up caret
     * enabled; it neither reads nor changes the viewInfo field.
     */
    public ViewInfo getViewInfo() {
        final ViewInfo viewInfo = new ViewInfo();
        viewInfo.parent_view = 20000000;
        viewInfo.child_view = 26000000;
        viewInfo.isUpCaretEnabled = true;
        return viewInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SafewayMainActivity.showUpCaretIcon();
        SafewayMainActivity.mViewInfo = viewInfo;
        mainActivity = ((SafewayMainActivity) getActivity());
        mainActivity.setTitle("My Account");
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.about_mycard, container, false);
    }


}
