/*
 * Shows an empty-result screen whose one link sends the user to another view. onCreateView
 * inflates the layout and sets the action-bar title. It also chooses the link text from
 * viewInfo.child_view, registers this fragment as the link's click listener and publishes viewInfo
 * to SafewayMainActivity.mViewInfo. onClick then builds a new ViewInfo and asks the activity to
 * add it.
 */
package com.dornerel.client.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.Utils;

public class NoOfferFoundFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "NoOfferFoundFragment";
    private View mRootView;
    private LayoutInflater mLayoutInflater;

    public NoOfferFoundFragment(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }
    public NoOfferFoundFragment() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // With no container nothing is inflated, so the link, its listener and mViewInfo are all
        // left unset.
        if (container == null) {
            return null;
        }

        mLayoutInflater = inflater;

        mRootView = mLayoutInflater.inflate(R.layout.no_offer_found_layout,
                container, false);

            try {

            // A ClassCastException from setting the title is logged and swallowed, so the link is
            // still set up.
            initCustomActionBar();

        } catch (ClassCastException e) {

            LogAdapter.verbose(TAG, "onAttach ClassCastException");
        }
        // The same child_view test drives the title, this text and the click target. Otherwise the
        // text from the layout stays unless the flag check replaces it.
        if(viewInfo.child_view == 10550000) {
            ((TextView) mRootView.findViewById(R.id.txtOffersLink))
                    .setText(getResources().getText(R.string.no_section_found_offer_link));
        } else if (Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()) {
            ((TextView) mRootView.findViewById(R.id.txtOffersLink))
                    .setText(getResources().getText(R.string.no_offer_found_offers_link_jo));
        }
        InstrumentationCallbacks.setOnClickListenerCalled(mRootView.findViewById(R.id
                        .txtOffersLink)
                , this);

        SafewayMainActivity.mViewInfo = viewInfo;
        return mRootView;
    }

    private void initCustomActionBar() {
        setCustomActionbarTitle(getString(viewInfo.child_view == 10550000? R.string.not_found :
                R.string.no_offer_found_ab_title),true, null);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.txtOffersLink) {
            ViewInfo viewInfoChild = new ViewInfo();
            // For example, child_view 10550000 gives 10000000 for both parent and child; any other
            // value gives 70000000.
            int parentview = viewInfo.child_view == 10550000? 10000000 : 70000000;
            viewInfoChild.child_view = parentview;
            viewInfoChild.parent_view = parentview;
            SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfoChild);
        }
    }
}
