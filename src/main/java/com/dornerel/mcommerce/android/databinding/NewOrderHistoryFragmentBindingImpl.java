/*
 * Keeps the order-history views in step with a NewOrderHistoryViewModel. It watches the view model
 * and its two ObservableBoolean flags, turns each change into bits in mDirtyFlags, and later
 * applies only the view updates those bits reach. setViewModel and the three change handlers just
 * set bits under synchronized(this). executeBindings takes that same lock to copy and clear the
 * bits. It then reads the model, re-registers the observables it fetched, and sets three
 * visibilities, the list contents and the title's header announcement. A change that lands during
 * a pass sets fresh bits and is applied on the next pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

/**
 * mDirtyFlags bits: 0x1 showPullToRefreshView changed, 0x2 showProgressView changed, 0x4 view
 * model replaced or notified with field 0, 0x10 view model notified with BR.orders, 0x20 full
 * invalidation. Bits 0x40 to 0x800 are set only on the local copy inside executeBindings.
 */
public class NewOrderHistoryFragmentBindingImpl extends NewOrderHistoryFragmentBinding {

    /**
     * No included layouts, so mapBindings builds no nested bindings for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is located by view id, at slot 5 of the six-slot array. mapBindings
        // fills slots 0 to 4 from the layout's binding tags.
        sViewsWithIds.put(R.id.tb_order_history, 5);
    }

    public NewOrderHistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of view slots, and the array returned is indexed exactly as the casts in
        // the next constructor read it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewOrderHistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching localFieldId 0, 1 and 2 in onFieldChange.
        // Slot 0 of the array is the root SwipeRefreshLayout, slot 1 is the title, slots 2 and 4
        // are the two progress views, and slot 3 is the list.
        super(bindingComponent, root, 3
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.Toolbar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[4]
            );
        // Clears the lookup tags on the five tag-found views. The toolbar was found by id, so it
        // is left alone.
        this.orderDetailsPullToRefresh.setTag(null);
        this.orderHistoryItems.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.tvOrderTitle.setTag(null);
        this.umaProgressDialog.setTag(null);
        // Records this binding on the root view so a later lookup from that view can return it.
        setRootTag(root);
        // Requests a full first pass, so the first executeBindings sets every bound view,
        // including the header announcement that only 0x20 reaches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x20 lies in every mask executeBindings
                // tests, so any earlier bits are already covered.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this object's own bits need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.gg.uma.base.listener.OnClickAction) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.gg.uma.feature.orderhistory.viewmodel.NewOrderHistoryViewModel) variable);
        }
        else {
            // An unknown id returns false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.gg.uma.base.listener.OnClickAction Listener) {
        // Only stores the listener. No dirty bit is set, no rebind is requested, and
        // executeBindings never reads mListener.
        this.mListener = Listener;
    }

    public void setViewModel(@Nullable com.gg.uma.feature.orderhistory.viewmodel.NewOrderHistoryViewModel ViewModel) {
        // Points slot 2's registration at the new model, so its property notifications reach
        // onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 reaches every update except the header announcement, which needs 0x20.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of binding immediately, so several setter calls before
        // the next frame are applied in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the first argument passed to updateRegistration for that observable.
        // Returning true marks the change as relevant and leads to a rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelShowPullToRefreshView((androidx.databinding.ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeViewModelShowProgressView((androidx.databinding.ObservableBoolean) object, fieldId);
        case 2 :
            return onChangeViewModel((com.gg.uma.feature.orderhistory.viewmodel.NewOrderHistoryViewModel) object, fieldId);
        }
        // Any other slot is ignored and triggers no rebind.
        return false;
    }
    private boolean onChangeViewModelShowPullToRefreshView(androidx.databinding.ObservableBoolean ViewModelShowPullToRefreshView, int fieldId) {
        // fieldId 0 is what an ObservableBoolean sends when it is set, and any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgressView(androidx.databinding.ObservableBoolean ViewModelShowProgressView, int fieldId) {
        // 0x2 feeds both the progress dialog and the list's visibility, since the list depends on
        // this flag too.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.orderhistory.viewmodel.NewOrderHistoryViewModel ViewModel, int fieldId) {
        // Field 0 marks everything derived from the view model. BR.orders marks only 0x10, which
        // is in mask 0x34 alone, so only the orders list is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.orders) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock: a change arriving while the views are being updated sets
        // new bits in mDirtyFlags instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List viewModelOrders = null;
        // Every later read in this pass uses this local copy. With a null model both observables
        // stay null and both flags read false. That makes both progress views GONE and the list
        // VISIBLE, and null orders are passed to the adapter.
        com.gg.uma.feature.orderhistory.viewmodel.NewOrderHistoryViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowPullToRefreshViewViewGONEViewVISIBLE = 0;
        boolean universalBooleanTrueFalseUniversalBooleanFalseTrueCallbackSettersBooleanFields = false;
        androidx.databinding.ObservableBoolean viewModelShowPullToRefreshView = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressViewViewGONEViewVISIBLE = 0;
        boolean viewModelShowProgressViewGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressViewViewGONEViewVISIBLE1 = 0;
        androidx.databinding.ObservableBoolean viewModelShowProgressView = null;
        boolean viewModelShowProgressViewGet1 = false;
        boolean universalBooleanTrueFalseUniversalBooleanFalseTrueCallbackSettersBooleanFieldsBoolean = false;
        int viewModelShowPullToRefreshViewViewGONEViewVISIBLE = 0;
        boolean viewModelShowPullToRefreshViewGet1 = false;

        if ((dirtyFlags & 0x37L) != 0) {


            // 0x25 covers full invalidation, a new model, or a showPullToRefreshView change.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showPullToRefreshView
                        viewModelShowPullToRefreshView = viewModel.getShowPullToRefreshView();
                    }
                    // Re-registers slot 0 on the observable just fetched, so a model returning a
                    // new ObservableBoolean is still watched. Its later set calls arrive as
                    // localFieldId 0.
                    updateRegistration(0, viewModelShowPullToRefreshView);


                    if (viewModelShowPullToRefreshView != null) {
                        // read ViewModel.showPullToRefreshView.get()
                        viewModelShowPullToRefreshViewGet1 = viewModelShowPullToRefreshView.get();
                    }
                if((dirtyFlags & 0x825L) != 0) {
                    if(viewModelShowPullToRefreshViewGet1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showPullToRefreshView.get())
                    universalBooleanTrueFalseUniversalBooleanFalseTrueCallbackSettersBooleanFields = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowPullToRefreshViewGet1);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showPullToRefreshView.get()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowPullToRefreshViewViewGONEViewVISIBLE = ((universalBooleanTrueFalseUniversalBooleanFalseTrueCallbackSettersBooleanFields) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x27 includes 0x1 because the list's final visibility uses both flags, so a
            // pull-to-refresh change must re-read the progress flag as well.
            if ((dirtyFlags & 0x27L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showProgressView
                        viewModelShowProgressView = viewModel.getShowProgressView();
                    }
                    updateRegistration(1, viewModelShowProgressView);


                    if (viewModelShowProgressView != null) {
                        // read ViewModel.showProgressView.get()
                        viewModelShowProgressViewGet1 = viewModelShowProgressView.get();
                    }
                if((dirtyFlags & 0x26L) != 0) {
                    if(viewModelShowProgressViewGet1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // 0x800 is set only when showProgressView is true. It forces the block after this
                // batch to read showPullToRefreshView even if 0x25 skipped it, since only that
                // branch of the list's visibility needs it.
                if((dirtyFlags & 0x27L) != 0) {
                    if(viewModelShowProgressViewGet1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showProgressView.get())
                    viewModelShowProgressViewGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressViewGet1);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showProgressView.get()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressViewViewGONEViewVISIBLE = ((viewModelShowProgressViewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                // 0x10 reaches this block and no other, so a BR.orders notification rereads only
                // the list contents.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.orders
                            viewModelOrders = viewModel.getOrders();
                        }
                }
        }
        // batch finished


        if ((dirtyFlags & 0x800L) != 0) {
                    // Example: only showProgressView changes, to true, giving dirty 0x2. The 0x25
                    // block is skipped, the 0x27 block sets 0x800, and this block reads
                    // showPullToRefreshView. If that is false, the list gets GONE and the progress
                    // dialog VISIBLE.
                    if (viewModel != null) {
                        // read ViewModel.showPullToRefreshView
                        viewModelShowPullToRefreshView = viewModel.getShowPullToRefreshView();
                    }
                    updateRegistration(0, viewModelShowPullToRefreshView);


                    if (viewModelShowPullToRefreshView != null) {
                        // read ViewModel.showPullToRefreshView.get()
                        viewModelShowPullToRefreshViewGet1 = viewModelShowPullToRefreshView.get();
                    }
                if((dirtyFlags & 0x825L) != 0) {
                    if(viewModelShowPullToRefreshViewGet1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showPullToRefreshView.get())
                    universalBooleanTrueFalseUniversalBooleanFalseTrueCallbackSettersBooleanFieldsBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowPullToRefreshViewGet1);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showPullToRefreshView.get()) ? View.VISIBLE : View.GONE
                    viewModelShowPullToRefreshViewViewGONEViewVISIBLE = ((universalBooleanTrueFalseUniversalBooleanFalseTrueCallbackSettersBooleanFieldsBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The list is VISIBLE whenever showProgressView is false. When it is true, the list
        // follows showPullToRefreshView. For example, progress false and pull true still gives
        // VISIBLE.
        if ((dirtyFlags & 0x27L) != 0) {
                    // read ViewModel.showProgressView.get() ? (ViewModel.showPullToRefreshView.get() ? View.VISIBLE : View.GONE) : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressViewViewGONEViewVISIBLE1 = ((viewModelShowProgressViewGet1) ? (viewModelShowPullToRefreshViewViewGONEViewVISIBLE) : (android.view.View.VISIBLE));
        }
    // batch finished
        if ((dirtyFlags & 0x25L) != 0) {
            // Mask 0x25 leaves out 0x2, so this view depends only on showPullToRefreshView.
            this.orderDetailsPullToRefresh.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowPullToRefreshViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            this.orderHistoryItems.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressViewViewGONEViewVISIBLE1);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Gets both the list and the model. Mask 0x34 means a new model, a full pass or an
            // orders change each resend the list.
            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForOrderHistory(this.orderHistoryItems, viewModelOrders, viewModel);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // 0x20 is set only by invalidateAll, so this runs on the first pass and after any
            // later invalidateAll.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvOrderTitle, true);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // Mask 0x26 leaves out 0x1, because the progress dialog depends only on
            // showProgressView.
            this.umaProgressDialog.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressViewViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
