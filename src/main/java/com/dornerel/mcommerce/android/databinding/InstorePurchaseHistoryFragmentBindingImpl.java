/*
 * Binds an in-store purchase history screen to its view model. Two observable booleans control a
 * pull-to-refresh indicator and a progress dialog, and view model properties supply the item list,
 * its visibility and the empty-orders group's visibility. setViewModel registers the view model as
 * observable, and executeBindings re-registers the two booleans each time it reads them, so
 * changes to any of them reach onFieldChange and set a dirty bit. Each view write is gated by a
 * mask of the bits its value depends on, so a change touches only the views that read it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Dirty bits: 0x1 pull-to-refresh boolean, 0x2 progress boolean, 0x4 whole view model, 0x8, 0x10
 * and 0x20 single view model properties, 0x40 full rebind.
 */
public class InstorePurchaseHistoryFragmentBindingImpl extends InstorePurchaseHistoryFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-only views take slots 5 to 10, after the root at 0 and the bound views at 1 to 4, for
        // eleven slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.google_ads_container, 5);
        sViewsWithIds.put(R.id.shimmerView, 6);
        sViewsWithIds.put(R.id.fl_container_google_ads, 7);
        sViewsWithIds.put(R.id.img_empty_basket, 8);
        sViewsWithIds.put(R.id.lbl_no_orders, 9);
        sViewsWithIds.put(R.id.link_online, 10);
    }

    public InstorePurchaseHistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private InstorePurchaseHistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observable slots 0 and 1 for the two booleans and slot 2 for the view
        // model.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[1]
            , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[3]
            );
        // Clears the lookup tags on the bound views now that they are held in fields.
        this.groupNoOrders.setTag(null);
        this.orderHistoryItems.setTag(null);
        this.orderHistoryPullToRefreshV3.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.umaProgressDialog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask in executeBindings, so it alone refreshes each view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model id is accepted; any other id returns false.
        if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.orderhistory.viewmodel.InStorePurchaseHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.orderhistory.viewmodel.InStorePurchaseHistoryViewModel ViewModel) {
        // Updating slot 2 before storing the field moves the change listener from the old view
        // model to the new one. Bit 0x4 then refreshes everything that reads from it.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the pull-to-refresh boolean, slot 1 the progress boolean and slot 2 the view
        // model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowPullToRefreshView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgressView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gg.uma.feature.orderhistory.viewmodel.InStorePurchaseHistoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowPullToRefreshView(androidx.databinding.ObservableBoolean ViewModelShowPullToRefreshView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgressView(androidx.databinding.ObservableBoolean ViewModelShowProgressView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole view model as changed. The other three ids each mark one property
     * bit so only its views rebind; for example, 1085 sets 0x10, which only the list-visibility
     * mask 0x54 includes.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.orderhistory.viewmodel.InStorePurchaseHistoryViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 867) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1085) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1025) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.orderhistory.viewmodel.InStorePurchaseHistoryViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowPullToRefreshView = null;
        java.util.List items = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetOrderHistoryItemListVisibilityViewVISIBLE = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetNoActiveOrdersTextViewVisibilityViewVISIBLE = false;
        androidx.databinding.ObservableBoolean viewModelShowProgressView = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetShowPullToRefreshView = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetShowProgressView = false;

        // 0x7f covers all seven bits, so any change enters this block.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x45 means the pull-to-refresh boolean changed, the view model changed, or a full
            // rebind is due.
            if((dirtyFlags & 0x45L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.getShowPullToRefreshView()
                        viewModelShowPullToRefreshView = viewModel.getShowPullToRefreshView();
                    }
                    // Re-registers slot 0 each time, since the view model may return a different
                    // boolean object; later set calls on it then reach
                    // onChangeViewModelShowPullToRefreshView.
                    updateRegistration(0, viewModelShowPullToRefreshView);


                    // A null view model or null boolean leaves the value false.
                    if (viewModelShowPullToRefreshView != null) {
                        // read ViewModel.getShowPullToRefreshView().get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelGetShowPullToRefreshView = viewModelShowPullToRefreshView.get();
                    }
            }
            // 0x46 is the same pattern for the progress boolean in slot 1.
            if((dirtyFlags & 0x46L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.getShowProgressView()
                        viewModelShowProgressView = viewModel.getShowProgressView();
                    }
                    updateRegistration(1, viewModelShowProgressView);


                    if (viewModelShowProgressView != null) {
                        // read ViewModel.getShowProgressView().get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelGetShowProgressView = viewModelShowProgressView.get();
                    }
            }
            // 0x54 combines the full rebind, property bit 0x10 and the view model bit.
            if((dirtyFlags & 0x54L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.getOrderHistoryItemListVisibility()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelGetOrderHistoryItemListVisibilityViewVISIBLE = viewModel.getOrderHistoryItemListVisibility();
                    }
            }
                // 0x4c includes bit 0x8, so the list is fetched again when field 867 changes.
                if ((dirtyFlags & 0x4cL) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.getItems()
                            items = viewModel.getItems();
                        }
                }
            // 0x64 includes bit 0x20, which field 1025 sets.
            if((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.getNoActiveOrdersTextViewVisibility()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelGetNoActiveOrdersTextViewVisibilityViewVISIBLE = viewModel.getNoActiveOrdersTextViewVisibility();
                    }
            }
        }

        // Each write repeats the mask its value was read under. A change only to the progress
        // boolean (0x2) therefore leaves the list and the group untouched.
        if ((dirtyFlags & 0x64L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.groupNoOrders, androidxDatabindingViewDataBindingSafeUnboxViewModelGetNoActiveOrdersTextViewVisibilityViewVISIBLE);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.orderHistoryItems, androidxDatabindingViewDataBindingSafeUnboxViewModelGetOrderHistoryItemListVisibilityViewVISIBLE);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // The adapter receives the list, the view model and a fixed 0; with a null view model,
            // both the list and view model are null.
            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForOrderHistory(this.orderHistoryItems, items, viewModel, 0);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // The pull-to-refresh and progress views go through the progress-dialog visibility
            // adapter, while the group and list use the general one.
            com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.orderHistoryPullToRefreshV3, androidxDatabindingViewDataBindingSafeUnboxViewModelGetShowPullToRefreshView);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.umaProgressDialog, androidxDatabindingViewDataBindingSafeUnboxViewModelGetShowProgressView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
