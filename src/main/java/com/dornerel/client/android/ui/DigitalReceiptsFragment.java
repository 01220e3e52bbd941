/*
 * Lists the user's digital receipts in a RecyclerView, with pull-to-refresh and a filter/sort
 * screen. onCreateView sets shared static state, registers this fragment for more-options clicks,
 * prepares an empty backing list and the refresh listener, and then starts the first fetch. Each
 * fetch checks the network, shows progress, renews the token if it has expired and then requests
 * the list through the view model. A LiveData observer either appends the items or shows the
 * no-result view. filterResult and onRefresh clear the backing list and fetch again; filterResult
 * first writes the chosen filter or sort value into static GlobalSettings fields.
 */
package com.dornerel.client.android.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.ReceiptsAdapter;
import com.dornerel.client.android.databinding.DigitalReceiptsBinding;
import com.dornerel.client.android.model.DigitalReceiptModel;
import com.dornerel.client.android.model.ReceiptHistoryItem;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;
import com.dornerel.client.android.viewmodel.DigitalReceiptsViewModel;

import java.util.ArrayList;
import java.util.List;

public class DigitalReceiptsFragment extends BaseFragment implements SafewayMainActivity.MoreOptionsListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = DigitalReceiptsFragment.class.getSimpleName();
    /**
     * Backing list handed to each new adapter. It is created in initUI, cleared in onRefresh and
     * filterResult, and appended to in handleSuccessResponse.
     */
    private List<ReceiptHistoryItem> mReceipts;
    private SafewayMainActivity mActivity;
    private ViewInfo mViewInfo;
    /**
     * Counts successful loads and is reset to 0 by onRefresh.
     */
    private int mIteration = 0;
    private ReceiptsAdapter mAdapter;
    private DigitalReceiptsBinding mDRBinder;
    DigitalReceiptsViewModel mReceiptsViewModel;

    public DigitalReceiptsFragment() {
        super();
    }

    public DigitalReceiptsFragment(ViewInfo viewInfo) {
        this.mViewInfo = viewInfo;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mReceiptsViewModel = ViewModelProviders.of(this).get(DigitalReceiptsViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        GlobalSettings.isNavigatingFromReceipts = true;
        // Unlike the details screen, this assignment happens even when mViewInfo is null, which
        // clears the activity's static value.
        SafewayMainActivity.mViewInfo = mViewInfo;
        mDRBinder = DataBindingUtil.inflate(inflater, R.layout.digital_receipts, container, false);
        mainActivity.digitalReceiptFragmentListener = this;
        mainActivity.setCustomActionbarForReceipts();
        // initUI must run before the fetch, because the result handlers use mReceipts and the
        // refresh listener.
        initUI();
        OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.MY_RECEIPT_LANDING, "", -1, false);
        fetchDigitalReceipts();
        return mDRBinder.getRoot();
    }

    private void initUI() {
        mDRBinder.receiptsSwipeView.setOnRefreshListener(this);
        mReceipts = new ArrayList<>();
        mActivity.setTitle(R.string.text_digital_receipts);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SafewayMainActivity) {
            this.mActivity = (SafewayMainActivity) context;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SafewayMainActivity) {
            this.mActivity = (SafewayMainActivity) activity;
        }
    }

    /**
     * Handles failure response
     */
    private void handleFailureResponse() {
        // The no-result page view is tagged on every failure, but the no-result text replaces the
        // list only when nothing is loaded yet; items already shown stay visible.
        OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.MY_RECEIPT_NO_RESULT, "", -1, false);
        if (mReceipts != null && mReceipts.size() == 0) {
            mDRBinder.txtNoResult.setVisibility(View.VISIBLE);
            mDRBinder.recyclerViewDigitalReceipts.setVisibility(View.GONE);
            mDRBinder.receiptsSwipeView.setVisibility(View.GONE);
        }
    }

    /**
     * Handles success response
     */
    private void handleSuccessResponse(List<ReceiptHistoryItem> items) {
        if (items != null) {
            // An empty list sets receiptsNotFound but still takes the path that shows the list
            // views.
            if (items.size() == 0) {
                GlobalSettings.receiptsNotFound = true;
            }
            mIteration++;
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            mReceipts.addAll(items);
            mDRBinder.recyclerViewDigitalReceipts.setLayoutManager(layoutManager);
            mDRBinder.recyclerViewDigitalReceipts.setItemAnimator(new DefaultItemAnimator());
            // A new adapter and layout manager are attached over the whole accumulated list each
            // time, instead of notifying an existing adapter.
            mAdapter = new ReceiptsAdapter(mReceipts, mActivity);
            mDRBinder.recyclerViewDigitalReceipts.setAdapter(mAdapter);
            mDRBinder.recyclerViewDigitalReceipts.setVisibility(View.VISIBLE);
            mDRBinder.receiptsSwipeView.setVisibility(View.VISIBLE);
            mDRBinder.txtNoResult.setVisibility(View.GONE);
        } else {
            GlobalSettings.receiptsNotFound = true;
            if (mReceipts != null && mReceipts.size() == 0) {
                mDRBinder.txtNoResult.setVisibility(View.VISIBLE);
                mDRBinder.recyclerViewDigitalReceipts.setVisibility(View.GONE);
                mDRBinder.receiptsSwipeView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Method is used to filter the loaded result based on the requested filter setting
     *
     * @param filterSetting index of the selected filter or sort option
     */
    public void filterResult(int filterSetting) {
        try {
            // Positions 0 to 2 set the filter to 2, 1 and 0, tagged as 30, 60 and 90 days, so the
            // order is reversed. Positions 3 to 8 set the sorting to 1, 0, 4, 5, 2 and 3. Example:
            // position 5 stores sorting 4 with the label "Savings (Low-High)". Any other position
            // changes no setting but still clears the list and fetches again.
            switch (filterSetting) {
                case 0:
                    GlobalSettings.getSingleton();
                    GlobalSettings.receiptFilterSetting = 2;
                    OmnitureTag.getInstance().trackLinkForReceiptsFilter("JFU Selection:Filter Type",
                            "MyReceiptsFilter:30 Days");
                    break;

                case 1:
                    GlobalSettings.getSingleton();
                    GlobalSettings.receiptFilterSetting = 1;
                    OmnitureTag.getInstance().trackLinkForReceiptsFilter("JFU Selection:Filter Type",
                            "MyReceiptsFilter:60 Days");
                    break;

                case 2:
                    GlobalSettings.getSingleton();
                    GlobalSettings.receiptFilterSetting = 0;
                    OmnitureTag.getInstance().trackLinkForReceiptsFilter("JFU Selection:Filter Type",
                            "MyReceiptsFilter:90 Days");
                    break;

                case 3:
                    GlobalSettings.getSingleton();
                    GlobalSettings.receiptSortingSetting = 1;
                    OmnitureTag.getInstance().trackLinkForReceiptsSort("JFU Selection:Sort Type",
                            "MyReceiptsSort:Date (Old-New)");
                    break;

                case 4:
                    GlobalSettings.getSingleton();
                    GlobalSettings.receiptSortingSetting = 0;
                    OmnitureTag.getInstance().trackLinkForReceiptsSort("JFU Selection:Sort Type",
                            "MyReceiptsSort:Date (New-Old)");
                    break;

                case 5:
                    GlobalSettings.getSingleton();
                    GlobalSettings.receiptSortingSetting = 4;
                    OmnitureTag.getInstance().trackLinkForReceiptsSort("JFU Selection:Sort Type",
                            "MyReceiptsSort:Savings (Low-High)");
                    break;

                case 6:
                    GlobalSettings.getSingleton();
                    GlobalSettings.receiptSortingSetting = 5;
                    OmnitureTag.getInstance().trackLinkForReceiptsSort("JFU Selection:Sort Type",
                            "MyReceiptsSort:Savings (High-Low)");
                    break;

                case 7:
                    GlobalSettings.getSingleton();
                    GlobalSettings.receiptSortingSetting = 2;
                    OmnitureTag.getInstance().trackLinkForReceiptsSort("JFU Selection:Sort Type",
                            "MyReceiptsSort:Total (Low-High)");
                    break;

                case 8:
                    GlobalSettings.getSingleton();
                    GlobalSettings.receiptSortingSetting = 3;
                    OmnitureTag.getInstance().trackLinkForReceiptsSort("JFU Selection:Sort Type",
                            "MyReceiptsSort:Total (High-Low)");
                    break;
                default:
                    // Do nothing
                    break;
            }
            // Stale rows are cleared before the new request so they do not remain while it runs.
            // The adapter is null until the first successful load, hence the check.
            GlobalSettings.receiptsNotFound = false;
            mReceipts.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            fetchDigitalReceipts();
        } catch (Exception e) {
            // Any exception in this sequence is swallowed and logged only in developing builds.
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "Exception : " + e.toString());
            }
        }
    }

    @Override
    public void onMoreOptionsClicked() {
        showFilterSortScreen();
    }

    /**
     * This method is used to load the filter and sort popup screen.
     */
    private void showFilterSortScreen() {
        // Descriptor for the filter/sort screen; the activity's static dispatcher adds it, and the
        // chosen option is expected back through filterResult.
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.parent_view = 20000000;
        viewInfo.child_view = 26;
        viewInfo.filterFor = 4;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
    }

    @Override
    public void onRefresh() {
        // Refresh drops loaded items and resets the load counter so the next result replaces the
        // list instead of extending it.
        mReceipts.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        mIteration = 0;
        fetchDigitalReceipts();
    }

    /**
     * This Method is used to fetch the Receipts.
     */
    private void fetchDigitalReceipts() {
        // Cleared at the start of each fetch so an earlier not-found result does not carry over.
        GlobalSettings.receiptsNotFound = false;
        if (!Utils.isNetworkActive(GlobalSettings.getSingleton().getUiContext())) {
            String title = getString(R.string.no_network_title_label);
            String description = getString(R.string.no_network_description_label);
            alertDialog = Utils.showMessage(mainActivity, title, description,  null);
            // No request runs when offline, so the swipe spinner must be stopped here.
            if (mDRBinder.receiptsSwipeView.isRefreshing()) {
                mDRBinder.receiptsSwipeView.setRefreshing(false);
            }
        } else {
            // Network is available, renew the token first if it has expired
            startProgressDialog();
            if (Utils.isTokenExpired()) {
                callAPItoRenewToken();
            } else {
                // Token has not expired, proceed to normal flow
                callAPIToFetchData();
            }
        }
    }

    /**
     *  This method will delegate to call API which will renew the token
     */
    private void callAPItoRenewToken() {
        mReceiptsViewModel.renewToken().observe(this, response -> {
            // On this failure the fetch never runs, so this branch closes the dialog and stops the
            // spinner itself.
            if (response.getStatus() > 299) {
                endProgressDialog();
                handleFailureResponse();
                if (mDRBinder.receiptsSwipeView.isRefreshing()) {
                    mDRBinder.receiptsSwipeView.setRefreshing(false);
                }
            } else {
                // Token renewed successfully, proceed to call API
                callAPIToFetchData();
            }
        });
    }

    /**
     * This method will call API to fetch list of receipt available for user
     */
    private void callAPIToFetchData() {
        mReceiptsViewModel.getDigitalReceiptsData().observe(this, response -> {
            DigitalReceiptModel receiptModels = (DigitalReceiptModel) response.getData();
            endProgressDialog();
            List<ReceiptHistoryItem> items = null;
            // The error dialog is shown every time, but whether the no-result view appears depends
            // on handleFailureResponse seeing an empty list.
            if (response.getStatus() > 299) {
                Utils.showMessage(mActivity, mActivity.getResources().getString(R.string.receipts_dialog_title), mActivity.getResources().getString(R.string.messge_receipts_unavailable), null);
                handleFailureResponse();
            } else {
                if (response != null) {
                    items = receiptModels.getReceiptHistoryItems();
                }
                // A successful response with a null or empty item list is treated like a failure.
                if (items != null && items.size() > 0) {
                    handleSuccessResponse(items);
                } else {
                    handleFailureResponse();
                }
            }
            // Stops the pull-to-refresh spinner after every outcome of the fetch.
            if (mDRBinder.receiptsSwipeView.isRefreshing()) {
                mDRBinder.receiptsSwipeView.setRefreshing(false);
            }
        });
    }
}
