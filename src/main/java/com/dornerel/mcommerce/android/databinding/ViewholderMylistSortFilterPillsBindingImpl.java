/*
 * Binds the My List sort-and-filter pill row to a MyListViewModel. The three chips are checked
 * according to the view model's selected list type, and taps on the chips or the icon call back
 * into the view model. The view model is observed at local slot 0, so its change notices set dirty
 * bits through onFieldChange, and the next executeBindings recomputes which chip is checked. Four
 * tap callbacks, created once in the constructor, share _internalCallbackOnClick and are told
 * apart by source id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderMylistSortFilterPillsBindingImpl extends ViewholderMylistSortFilterPillsBinding
        implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the chip group needs an id entry; it lands at slot 5 and has no bound value.
        sViewsWithIds.put(R.id.chipgroup_mylist_filters, 5);
    }

    @NonNull
    private final android.widget.HorizontalScrollView filterScrollView;
    /**
     * Source ids: 1 is the icon, 2 the category chip, 3 store aisles, 4 most recent. The field
     * numbers don't follow those ids, so match fields to ids by the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ViewholderMylistSortFilterPillsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewholderMylistSortFilterPillsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to keep one observed field, the view model registered at slot
        // 0.
        super(bindingComponent, root, 1
                , (com.dornerel.coreui.customviews.UMAChip) bindings[2]
                , (com.google.android.material.chip.ChipGroup) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.dornerel.coreui.customviews.UMAChip) bindings[4]
                , (com.dornerel.coreui.customviews.UMAChip) bindings[3]
        );
        this.categoryChip.setTag(null);
        this.ivAllDealsTotalDealCount.setTag(null);
        this.filterScrollView = (android.widget.HorizontalScrollView) bindings[0];
        this.filterScrollView.setTag(null);
        this.mostRecentChip.setTag(null);
        this.storeAislesChip.setTag(null);
        setRootTag(root);
        // Each callback carries the source id that _internalCallbackOnClick switches on; they are
        // attached to views on the first executeBindings.
        mCallback4 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside the 0x7 mask, so an invalidate rechecks all chips as well as rewiring
            // the taps.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the view model variable is accepted; any other id returns false.
        if (1001 == variableId) {
            setMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMyListViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel) {
        // Registering first moves the change listener from the old view model to the new one, so
        // notices from a replaced view model stop marking this binding dirty.
        updateRegistration(0, MyListViewModel);
        this.mMyListViewModel = MyListViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1001);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMyListViewModel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel myListViewModel, int fieldId) {
        // Field id 0 is a change of the whole object and sets 0x1. The other id sets 0x2, which
        // the flag map ties to selectedMyListType. Any remaining id returns false, so no rebind
        // follows.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 1424: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.mylist.viewmodel.MyListViewModel myListViewModel = mMyListViewModel;
        boolean myListViewModelSelectedMyListTypeMyListTypesMOSTRECENT = false;
        com.gg.uma.feature.mylist.viewmodel.MyListViewModel.MyListTypes myListViewModelSelectedMyListType = null;
        boolean myListViewModelSelectedMyListTypeMyListTypesSTOREAISLES = false;
        boolean myListViewModelSelectedMyListTypeMyListTypesCATEGORY = false;

        // 0x7 covers the view model, its selected type and the setup bit, so any one of them
        // recomputes all three chip states.
        long dirtyFlagsAndMyListViewModelNotNull = dirtyFlags & 0x7L;
        if (dirtyFlagsAndMyListViewModelNotNull != 0) {


            // read myListViewModel.getSelectedMyListType()
            myListViewModelSelectedMyListType = myListViewModel != null ? myListViewModel.getSelectedMyListType() : null;

            // Enum identity checks: at most one flag is true. For example STORE_AISLES gives
            // category false, most recent false, store aisles true, while a null view model or
            // null type leaves every chip unchecked.
            myListViewModelSelectedMyListTypeMyListTypesMOSTRECENT = (myListViewModelSelectedMyListType) == (com.gg.uma.feature.mylist.viewmodel.MyListViewModel.MyListTypes.MOST_RECENT);
            myListViewModelSelectedMyListTypeMyListTypesCATEGORY = (myListViewModelSelectedMyListType) == (com.gg.uma.feature.mylist.viewmodel.MyListViewModel.MyListTypes.CATEGORY);
            myListViewModelSelectedMyListTypeMyListTypesSTOREAISLES = (myListViewModelSelectedMyListType) == (com.gg.uma.feature.mylist.viewmodel.MyListViewModel.MyListTypes.STORE_AISLES);
        }

        if (dirtyFlagsAndMyListViewModelNotNull != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.categoryChip, myListViewModelSelectedMyListTypeMyListTypesCATEGORY);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mostRecentChip, myListViewModelSelectedMyListTypeMyListTypesMOSTRECENT);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.storeAislesChip, myListViewModelSelectedMyListTypeMyListTypesSTOREAISLES);
        }
        // Only invalidateAll sets 0x4, so taps are wired on the first pass and after any later
        // invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.categoryChip, mCallback4);
            // The icon is wired through the app's setOnClick adapter, not the instrumentation hook
            // the chips use.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setOnClick(this.ivAllDealsTotalDealCount, mCallback2);
            InstrumentationCallbacks.setOnClickListenerCalled(this.mostRecentChip, mCallback5);
            InstrumentationCallbacks.setOnClickListenerCalled(this.storeAislesChip, mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mMyListViewModel at tap time and does nothing if it is null.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                com.gg.uma.feature.mylist.viewmodel.MyListViewModel myListViewModel = mMyListViewModel;
                // myListViewModel != null
                boolean myListViewModelJavaLangObjectNull = false;


                myListViewModelJavaLangObjectNull = (myListViewModel) != (null);
                if (myListViewModelJavaLangObjectNull) {


                    // This does not touch the chips directly. They change on a later pass only if
                    // the view model reports the change to its observers.
                    myListViewModel.setSelectedMyListType(com.gg.uma.feature.mylist.viewmodel.MyListViewModel.MyListTypes.CATEGORY);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.gg.uma.feature.mylist.viewmodel.MyListViewModel myListViewModel = mMyListViewModel;
                // myListViewModel != null
                boolean myListViewModelJavaLangObjectNull = false;


                myListViewModelJavaLangObjectNull = (myListViewModel) != (null);
                if (myListViewModelJavaLangObjectNull) {


                    // Source id 1 is the icon, the only tap that leaves the selected type alone.
                    myListViewModel.onMoreClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.gg.uma.feature.mylist.viewmodel.MyListViewModel myListViewModel = mMyListViewModel;
                // myListViewModel != null
                boolean myListViewModelJavaLangObjectNull = false;


                myListViewModelJavaLangObjectNull = (myListViewModel) != (null);
                if (myListViewModelJavaLangObjectNull) {


                    myListViewModel.setSelectedMyListType(com.gg.uma.feature.mylist.viewmodel.MyListViewModel.MyListTypes.MOST_RECENT);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.gg.uma.feature.mylist.viewmodel.MyListViewModel myListViewModel = mMyListViewModel;
                // myListViewModel != null
                boolean myListViewModelJavaLangObjectNull = false;


                myListViewModelJavaLangObjectNull = (myListViewModel) != (null);
                if (myListViewModelJavaLangObjectNull) {


                    myListViewModel.setSelectedMyListType(com.gg.uma.feature.mylist.viewmodel.MyListViewModel.MyListTypes.STORE_AISLES);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myListViewModel
        flag 1 (0x2L): myListViewModel.selectedMyListType
        flag 2 (0x4L): null
    flag mapping end*/
}
