/*
 * Hosts the inbox detail for one campaign: onCreateView publishes this fragment's ViewInfo,
 * inflates a layout with a container, and adds an InboxDetailSupportFragment built from
 * viewInfo.campaign as a child fragment when the container has none. A message-click tracking
 * event is sent each time the view is created, and the action bar title is set again on resume and
 * whenever the fragment is shown.
 */
package com.dornerel.client.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.localytics.android.InboxDetailSupportFragment;
import com.dornerel.client.android.R;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.OmnitureTag;

public class LocalyticsInboxDetailFragment extends BaseFragment {

    private static final String TAG = "LocalyticsInboxDetailFragment";
    private LayoutInflater mLayoutInflater;
    private View mRootView;

    public LocalyticsInboxDetailFragment() {

    }

    /**
     * The ViewInfo must carry the campaign, since onCreateView passes viewInfo.campaign to the
     * detail fragment.
     */
    public LocalyticsInboxDetailFragment(ViewInfo info) {
        viewInfo = info;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container no view is inflated and no child fragment is added.
        if (container == null)
            return null;

        super.onCreate(savedInstanceState);

        SafewayMainActivity.mViewInfo = viewInfo;
        mLayoutInflater = inflater;
        mRootView = mLayoutInflater.inflate(R.layout.inbox_detail_layout, container, false);
        // The child goes through this fragment's child manager, so it is kept and removed with this
        // fragment, and R.id.container is resolved in this fragment's view when the commit runs.
        if (getChildFragmentManager().findFragmentById(R.id.container) == null) {
            // Built only when no child already sits in R.id.container, so a recreated view reuses
            // the child kept by the child manager rather than adding a second one.
            InboxDetailSupportFragment inboxDetailSupportFragment = InboxDetailSupportFragment.newInstance(viewInfo.campaign);
            getChildFragmentManager()
                    .beginTransaction().add(R.id.container, inboxDetailSupportFragment)
                    .commit();
        }

        OmnitureTag.getInstance().trackLocalyticsInboxMessgeClickEvent();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setCustomActionbarTitle(getString(R.string.nav_messages_detail), true, null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setCustomActionbarTitle(getString(R.string.nav_messages_detail), true, null);
        }
    }
}
