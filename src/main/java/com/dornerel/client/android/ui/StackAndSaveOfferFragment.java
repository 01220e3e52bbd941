/*
 * Shows one offer together with its companion offers in a RecyclerView. initViews loads the offer
 * from the database by the type and id in viewInfo, then builds the id list: the main offer's id
 * first, then its parsed companion ids. That list goes to the adapter. The same list instance is
 * kept by the adapter and refilled in place when the fragment is shown again, followed by
 * notifyDataSetChanged. The custom action bar has a back button and a help icon, which sends
 * tracking and opens the onboarding dialog.
 */
package com.dornerel.client.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.StackAndSaveOfferAdapter;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class StackAndSaveOfferFragment extends OfferBaseFragment implements View.OnClickListener {

    private final String TAG = "StackAndSaveOfferFragment";
    private RecyclerView mLisStackandSaveOffers;
    private StackAndSaveOfferAdapter mAdapter;
    public StackAndSaveOfferFragment thisFragment;
    private StackAndSaveDialogFragment myDialogFragment;
    private View mView;
    private Context mContext;
    private DBQueries db = null;
    private Offer offerItem = null;
    /**
     * Passed by reference to the adapter. addOfferIdsTOList refills this same list in place, so
     * the adapter sees the new contents after notifyDataSetChanged.
     */
    List<String> companionOfferIds = new ArrayList<>();

    public StackAndSaveOfferFragment(ViewInfo viewInfo) {
        // Only this constructor sets mContext and viewInfo; the no-argument constructor leaves
        // mContext null.
        mContext = GlobalSettings.getSingleton().getMainActivity();
        this.viewInfo = viewInfo;
    }

    public StackAndSaveOfferFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(@Nullable LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        thisFragment = this;
        mView = layoutInflater.inflate(R.layout.fragment_stack_and_save_offer, viewGroup, false);
        // ADJUST_RESIZE makes the activity window resize when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initViews(mView);
        return mView;
    }

    private void initViews(View view) {
        db = new DBQueries();
        // The offer id is trimmed before lookup, just as it is when prepended in
        // addOfferIdsTOList.
        offerItem = db.getOfferByOfferId(viewInfo.type, viewInfo.offerId.trim(), false);
        // Must run before setUpRecylerView, so the adapter is built with the filled id list.
        addOfferIdsTOList(offerItem);
        setCustomActionbarTitle();
        setUpRecylerView(view);
        OmnitureTag.getInstance().trackStateForStackAndSaveCompanion(mContext, "stackandsave",
                "StackAndSaveScreen", ViewManager.getInstance().
                        getPreviousPageName(getActivity() != null ? getActivity().getSupportFragmentManager() : null));
    }

    private void addOfferIdsTOList(Offer offerItem) {
        String s = db.getCompanionOffersByOfferId(offerItem.getOfferId());
        // A null, "[]" or blank result leaves the list untouched, so on first load it stays empty.
        if (s != null && !s.equalsIgnoreCase("[]") && s.trim().length() > 0) {
            String companionOfferData = OfferUtil.cleanUpString(s);
            List<String> companionOfferIdList = OfferUtil.getAllCompanionOffersIdsAsList(companionOfferData);
            // Copied so that inserting at index 0 does not change the parsed list.
            companionOfferIds.clear();
            companionOfferIds.addAll(companionOfferIdList);
            // With companion ids X and Y, the list becomes [mainId, X, Y].
            companionOfferIds.add(0, viewInfo.offerId.trim());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            addOfferIdsTOList(offerItem);
            setCustomActionbarTitle();
        }
        // The adapter is refreshed on both hide and show, not only when the list is rebuilt.
        mAdapter.notifyDataSetChanged();
    }

    private void setUpRecylerView(View view) {
        mLisStackandSaveOffers = (RecyclerView) view.findViewById(R.id.recycler_view_satck_and_save_offers);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLisStackandSaveOffers.setLayoutManager(mLinearLayoutManager);
        mLisStackandSaveOffers.setItemAnimator(new DefaultItemAnimator());
        if (companionOfferIds != null) {
            // mainActivity is an inherited field; offerItem and viewInfo must already be set by
            // initViews.
            mAdapter = new StackAndSaveOfferAdapter(mainActivity, offerItem, viewInfo, thisFragment, companionOfferIds);
            mLisStackandSaveOffers.setAdapter(mAdapter);
        }
    }

    @Override
    public View setCustomActionbarTitle() {
        try {
            View actionBarLayout = mainActivity.setCustomActionBarLayout(R.layout.action_bar_stack_and_save);
            ImageView btnStackandSaveHelp = (ImageView) actionBarLayout.findViewById(R.id.img_stack_and_save);
            InstrumentationCallbacks.setOnClickListenerCalled(btnStackandSaveHelp, this);
            TextView textView = (TextView) actionBarLayout.findViewById(R.id.action_bar_title_stack_and_save);

            textView.setText(getResources().getText(R.string.stack_and_save_title));
            View btnBack = actionBarLayout.findViewById(R.id.button_back);
            InstrumentationCallbacks.setOnClickListenerCalled(btnBack, this);
            actionBarLayout.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.button_back) {
            // The fragment's own back handling runs first, then the activity's.
            onBackPressed();
            mainActivity.onBackPressed();
        } else if (id == R.id.img_stack_and_save) {
            OmnitureTag.getInstance().trackActionForOnBoardingScreen(mContext, "stackandsave_help", "StackAndSaveScreen", ViewManager.getInstance().
                    getPreviousPageName(getActivity() != null ? getActivity().getSupportFragmentManager() : null));
            launchCompanionOnboardingDialog();
        }
    }

    @Override
    public void onDetailButtonClick(Offer.OfferType type, Utils.TagObject tagObject) {
        detailButtonClick(type, tagObject, false);
    }

    /**
     * Replaces the shared db and offerItem fields, so a later onHiddenChanged rebuilds companion
     * ids from this newly loaded offer.
     */
    public Offer getDbDataFromOfferID(String id) {
        db = new DBQueries();
        offerItem = db.getStackAndSaveOfferByOfferId(id.trim());
        return offerItem;
    }

    @Override
    public void onClipCall(int i, String message, String sku, Utils.TagObject tag) {
        super.onClipCall(i, message, sku, tag);
        // Only result code -2 triggers an adapter refresh after the base class handles the clip.
        if (i == -2) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
