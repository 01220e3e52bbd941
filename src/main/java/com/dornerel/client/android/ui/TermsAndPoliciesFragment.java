/*
 * Shows a list of four policy titles taken from string resources and, when one is tapped, opens
 * the matching web page as a new view. onCreateView inflates the layout and calls initViews to
 * fill the list. Taps go to onItemClick, which matches the tapped row's text against the same
 * string resources, sends a page-view tag and passes a ViewInfo holding the page URL to the main
 * activity's processFragmentStatus with an ADD action. The action-bar title is set on creation and
 * again whenever the fragment is shown.
 */
package com.dornerel.client.android.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

import java.util.ArrayList;

public class TermsAndPoliciesFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private ListView mListView;
    private LinearLayout mRootView;
    /**
     * Row titles in display order; onItemClick matches against the same string resources, so a
     * title added here without a matching branch there does nothing when tapped.
     */
    private ArrayList<String> items;
    private static final String TAG = "Terms and Policies: ";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title is set before the null-container check, so it is applied even when no view is
        // returned.
        setCustomActionbarTitle(getString(R.string.tab_terms_title), true, null);
        // With no container there is nothing to attach the layout to, so no view is built and
        // initViews is skipped, leaving mListView and items null.
        if (container == null) {
            return null;
        }
        mRootView = (LinearLayout) inflater.inflate(R.layout.listview_layout, container, false);
        initViews();
        return mRootView;
    }

    private void initViews() {
        mListView = (ListView) mRootView.findViewById(R.id.listView);
        // This is the only place the fragment is handed to the list as its item-click listener.
        InstrumentationCallbacks.setOnItemClickListenerCalled(mListView, this);
        items = new ArrayList<String>();
        items.add(getString(R.string.tab_privacy_policy_title));
        items.add(getString(R.string.tab_terms_of_use_title));
        items.add(getString(R.string.tab_coupon_policies_title));
        items.add(getString(R.string.third_party_open_source));
        // Each row uses more_screen_item, and onItemClick looks up moreScreenItem in the row it
        // receives to read the title back.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                R.layout.more_screen_item, items);
        mListView.setAdapter(adapter);
        // Consume touches so they don't reach views underneath
        mRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewInfo mViewInfo;
        // The branch is chosen by the row's visible text rather than by position, so reordering
        // items needs no change here. A row without that TextView, or with empty text, does
        // nothing.
        TextView textView = (TextView) view.findViewById(R.id.moreScreenItem);
        if (textView != null) {
            String string = textView.getText().toString();
            if (!TextUtils.isEmpty(string)) {
                if (getString(R.string.tab_privacy_policy_title).equals(string)) {
                    if (LogAdapter.DEVELOPING)
                        LogAdapter.verbose(TAG, "Feedback URL : " + AllURLs.getPrivacyPolicyURL());
                    OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.PRIVACY_POLICY, "", -1, false);
                    // Each branch fills the same ViewInfo fields and differs only in URL, view id
                    // and tag; all four use the same parent_view and child_view values.
                    mViewInfo = new ViewInfo();
                    mViewInfo.activity = getActivity();
                    mViewInfo.webUrl = AllURLs.getPrivacyPolicyURL();
                    mViewInfo.parent_view = 20000000;
                    mViewInfo.child_view = 2;
                    mViewInfo.isUpCaretEnabled = true;
                    mViewInfo.viewId = R.id.privacy_policy;
                    SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD,
                            mViewInfo);
                } else if (getString(R.string.tab_terms_of_use_title).equals(string)) {
                    if (LogAdapter.DEVELOPING)
                        LogAdapter.verbose(TAG, "Terms and Polices : " + AllURLs.getTermsOfUseURL());
                    OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.TERMS_OF_USE, "", -1, false);
                    mViewInfo = new ViewInfo();
                    mViewInfo.activity = getActivity();
                    mViewInfo.webUrl = AllURLs.getTermsOfUseURL();
                    mViewInfo.parent_view = 20000000;
                    mViewInfo.child_view = 2;
                    mViewInfo.isUpCaretEnabled = true;
                    mViewInfo.viewId = R.id.termsofuse;
                    SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD,
                            mViewInfo);
                } else if (getString(R.string.tab_coupon_policies_title).equals(string)) {
                    if (LogAdapter.DEVELOPING)
                        LogAdapter.verbose(TAG, "Terms and Polices : ");
                    OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.COUPON_POLICIES, "", -1, false);
                    mViewInfo = new ViewInfo();
                    mViewInfo.activity = getActivity();
                    mViewInfo.webUrl = AllURLs.getCouponPolicyURL();
                    mViewInfo.parent_view = 20000000;
                    mViewInfo.child_view = 2;
                    mViewInfo.isUpCaretEnabled = true;
                    mViewInfo.viewId = R.id.coupon_policies;
                    SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD,
                            mViewInfo);
                } else if(getString(R.string.third_party_open_source).equalsIgnoreCase(string)){
                	mViewInfo = new ViewInfo();
                	mViewInfo.activity = getActivity();
                    mViewInfo.webUrl = AllURLs.getThirdParty_OpenSourceUseURL();
                    mViewInfo.parent_view = 20000000;
                    mViewInfo.child_view = 2;
                    mViewInfo.isUpCaretEnabled = true;
                    mViewInfo.viewId = R.id.thirdparty_opensource;
                    OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.THIRD_PARTY_OPEN_SOURCE, "", -1, false);
                    SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, mViewInfo);
                }

                // Logged for any non-empty row text, including text that matched no branch.
                if (LogAdapter.DEVELOPING) {
                    LogAdapter.verbose(TAG, "[onListItemClick] Selected Position " + position);
                }
            }
        }
    }

    /**
     * Builds a ViewInfo with the same parent_view as the pages opened from onItemClick but a
     * different child_view, and leaves activity, webUrl and viewId unset.
     */
    public ViewInfo getViewInfo() {
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.parent_view = 20000000;
        viewInfo.child_view = 56000000;
        viewInfo.isUpCaretEnabled = true;
        return viewInfo;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-applies the title only when the fragment becomes shown; hiding it leaves the action
        // bar untouched.
        if (!hidden) {
            setCustomActionbarTitle(getString(R.string.tab_terms_title), true, null);
        }
    }
}
