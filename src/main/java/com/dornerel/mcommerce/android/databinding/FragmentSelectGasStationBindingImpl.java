/*
 * Binds the gas station selection layout to a SelectGasStationViewModel: the station list LiveData
 * drives the bottom sheet's visibility and the recycler adapter, and three click listeners forward
 * taps to the view model. In mDirtyFlags, bit 0x1 marks a list LiveData change, 0x2 a new view
 * model and 0x4 a full invalidation. executeBindings takes and clears these bits under the lock
 * and refreshes the list-driven views under mask 0x7, while static texts and listeners are set
 * only under 0x4. Click callbacks read mViewmodel at tap time, so a later setViewmodel redirects
 * taps without attaching new listeners.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class FragmentSelectGasStationBindingImpl extends FragmentSelectGasStationBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
    static {
            sIncludes = null;
            sViewsWithIds = new android.util.SparseIntArray();
            // Six views reachable only by id fill slots 8 to 13 of the 14-slot bindings array;
            // slots 0 to 7 hold the views this binding writes to, and their tags are reset below.
            sViewsWithIds.put(R.id.root_gas_station_list_container, 8);
            sViewsWithIds.put(R.id.search_gas_station_view, 9);
            sViewsWithIds.put(R.id.btn_current_location, 10);
            sViewsWithIds.put(R.id.bottom_sheet_head_view, 11);
            sViewsWithIds.put(R.id.refine_header_root_view, 12);
            sViewsWithIds.put(R.id.uma_progress_dialog, 13);
        }
        @NonNull
        private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
        @NonNull
        private final android.widget.LinearLayout mboundView4;

    public FragmentSelectGasStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSelectGasStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.SearchView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[13]
            );
        this.ivRefineListFilter.setTag(null);
        this.ivSearchBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rootBottomSheetGasStation.setTag(null);
        this.rvStationListBottomSheet.setTag(null);
        this.tvRefineSelection.setTag(null);
        this.tvRewardValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback596 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback598 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback597 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // invalidateAll must come after the listeners are created, because the first pass, under
        // bit 0x4, attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with the single 0x4 bit, which mask 0x7 also covers,
                // so both groups of views refresh.
                mDirtyFlags = 0x4L;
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
        if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.reward.gasstation.viewmodel.SelectGasStationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.reward.gasstation.viewmodel.SelectGasStationViewModel Viewmodel) {
        // The view model itself is not registered for observation, so only calling this setter
        // again sets bit 0x2.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1902);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the station list LiveData registered in executeBindings, is handled;
        // other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelStationListLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelStationListLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewmodelStationListLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags inside the lock lets a change during this pass
            // set new bits and trigger another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.reward.gasstation.viewmodel.SelectGasStationViewModel Viewmodel = mViewmodel;
        java.util.List<com.gg.uma.base.BaseUiModel> ViewmodelStationListLiveDataGetValueDataList = null;
        int ViewmodelStationListLiveDataGetValueDataListSizeInt0ViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewmodelStationListLiveData = null;
        com.gg.uma.base.RecyclerDataWrapper ViewmodelStationListLiveDataGetValue = null;
        boolean ViewmodelStationListLiveDataGetValueDataListSizeInt0 = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if(Viewmodel != null) {
                    // read viewmodel.stationListLiveData
                    ViewmodelStationListLiveData = Viewmodel.getStationListLiveData();
                }
                // Registers field 0 again on each pass so observation follows the LiveData the
                // current view model returns; with a null view model the value passed here is
                // null.
                updateLiveDataRegistration(0, ViewmodelStationListLiveData);


                if(ViewmodelStationListLiveData != null) {
                    // read viewmodel.stationListLiveData.getValue()
                    ViewmodelStationListLiveDataGetValue = ViewmodelStationListLiveData.getValue();
                }


                // The size check below is true only when the wrapper and its list are both
                // non-null and the list has at least one entry; for example, a null value or an
                // empty list hides the sheet with GONE, while three stations make it VISIBLE.
                if(ViewmodelStationListLiveDataGetValue != null) {
                    // read viewmodel.stationListLiveData.getValue().getDataList()
                    ViewmodelStationListLiveDataGetValueDataList = ViewmodelStationListLiveDataGetValue.getDataList();
                }


                // read viewmodel.stationListLiveData.getValue().getDataList().size() > 0
                ViewmodelStationListLiveDataGetValueDataListSizeInt0 = ((ViewmodelStationListLiveDataGetValueDataList) != null ? safeUnbox((((ViewmodelStationListLiveDataGetValueDataList).size()) > 0)) : false);
                // Records the chosen branch only in the local copy of the flags: 0x10 for a
                // non-empty list, 0x8 otherwise.
                if ((dirtyFlags & 0x7L) != 0) {
                    if(ViewmodelStationListLiveDataGetValueDataListSizeInt0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                        }
                }


                // read viewmodel.stationListLiveData.getValue().getDataList().size() > 0 ? View.VISIBLE : View.GONE
                ViewmodelStationListLiveDataGetValueDataListSizeInt0ViewVISIBLEViewGONE = ((ViewmodelStationListLiveDataGetValueDataListSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners, the button announcement and both reward strings are applied only on a full
        // invalidation, since none of them read the view model; the strings are read from the text
        // view's own resources.
        if ((dirtyFlags & 0x4L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.ivRefineListFilter, mCallback597);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivSearchBack, mCallback596);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView4, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvRefineSelection, mCallback598);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardValue, this.tvRewardValue.getResources().getString(R.string.gas_station_points_value));
            if (getBuildSdkInt() >= 4) {
                 // The content description comes from a different string resource than the
                 // displayed reward text.
                 this.tvRewardValue.setContentDescription(tvRewardValue.getResources().getString(R.string.gas_points_to_cents_per_gallon));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Sheet visibility and the adapter setup rerun on any of bits 0x1, 0x2 or 0x4; the
            // adapter receives the LiveData itself rather than its current value.
            this.rootBottomSheetGasStation.setVisibility(ViewmodelStationListLiveDataGetValueDataListSizeInt0ViewVISIBLEViewGONE);
            com.gg.uma.databinding.DataBindingAdapter.setGasStationAdapterToRecyclerView(this.rvStationListBottomSheet, ViewmodelStationListLiveData, Viewmodel);
        }
    }
    /**
     * Created once in the constructor and kept for the life of the binding, so each full
     * invalidation attaches the same instances again.
     */
    private final android.view.View.OnClickListener mCallback596;
    private final android.view.View.OnClickListener mCallback598;
    private final android.view.View.OnClickListener mCallback597;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match those given to the listeners in the constructor; an unknown id does
        // nothing.
        switch(sourceId) {
            // The view model is read into a local once, so the null check and the call use the
            // same instance; a null view model turns the tap into a no-op.
            case 1: {
                // localize variables for thread safety
                com.gg.uma.feature.reward.gasstation.viewmodel.SelectGasStationViewModel viewmodel = mViewmodel;

                if (viewmodel != null) {
                    viewmodel.onSearchBackClicked();
                }
                break;
            }
            // The filter icon and the refine selection text reach the same onClick; only the
            // tapped view passed as the first argument differs between them.
            case 2: {
                // localize variables for thread safety
                com.gg.uma.feature.reward.gasstation.viewmodel.SelectGasStationViewModel viewmodel = mViewmodel;

                if (viewmodel != null) {
                    viewmodel.onClick(callbackArg_0, viewmodel);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.gg.uma.feature.reward.gasstation.viewmodel.SelectGasStationViewModel viewmodel = mViewmodel;

                if (viewmodel != null) {
                    viewmodel.onClick(callbackArg_0, viewmodel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
