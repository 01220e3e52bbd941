/*
 * Binds a see-all bottom sheet to a BottomSheetUiModel and a SeeAllViewModel, setting header
 * visibility, title text and the recycler view from their values. Setting either variable, or a
 * change to the view model or its list LiveData, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views tied
 * to them. Bit 0x1 is the list LiveData, 0x2 the view model, 0x4 the model and 0x8 a full
 * invalidation, so masks 0xc and 0xf choose which views are refreshed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentSeeAllV2BindingImpl extends FragmentSeeAllV2Binding {

    @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
    static {
            sIncludes = null;
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.root_bottom_sheet, 5);
            sViewsWithIds.put(R.id.const_container, 6);
            sViewsWithIds.put(R.id.bottom_sheet_head, 7);
        }
        @NonNull
        private final android.widget.LinearLayout mboundView0;

    public FragmentSeeAllV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array: slots 0 to 4 hold views this binding writes to, and
        // slots 5 to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSeeAllV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.bottomSheetClose.setTag(null);
        this.bottomSheetHeaderComposeView.setTag(null);
        this.bottomSheetTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvStoreListBottomSheet.setTag(null);
        setRootTag(root);
        // The constructor leaves only the full-invalidation bit set, so the first executeBindings
        // refreshes every view even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value and any pending
                // bits with the single 0x8 bit, which both masks 0xc and 0xf include.
                mDirtyFlags = 0x8L;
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
        // Any id other than 979 (model) or 1902 (view model) returns false, which tells the caller
        // this layout has no such variable.
        boolean variableSet = true;
        if (979 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel) variable);
        }
        else if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel Viewmodel) {
        // Observes the view model at local field 1, so its later property changes come back
        // through onFieldChange and set bit 0x2 again.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1902);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the list LiveData, registered in executeBindings, and field 1 is the
        // view model, registered in setViewmodel; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSeeAllListLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSeeAllListLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewmodelSeeAllListLiveData, int fieldId) {
        // Only fieldId 0 marks the list dirty; other field ids return false and schedule no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags inside the lock means a change that arrives
            // during this pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ModelDsSheetHeadersEnabled = false;
        com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel Model = mModel;
        java.lang.String ModelSubTitle = null;
        java.lang.String ModelTitle = null;
        com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel Viewmodel = mViewmodel;
        java.util.List<com.gg.uma.base.BaseUiModel> ViewmodelSeeAllListLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewmodelSeeAllListLiveData = null;
        boolean NotModelDsSheetHeadersEnabled = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // Title and header flag are read only when the model or a full invalidation is dirty;
            // with a null model the title stays null, the flag stays false and its negation is
            // true.
            if ((dirtyFlags & 0xcL) != 0) {
                if(Model != null) {
                    // read model.title
                    ModelTitle = Model.getTitle();
                    // read model.dsSheetHeadersEnabled
                    ModelDsSheetHeadersEnabled = Model.isDsSheetHeadersEnabled();
                }
                // read !model.dsSheetHeadersEnabled
                NotModelDsSheetHeadersEnabled = !ModelDsSheetHeadersEnabled;
            }
            // The subtitle is read on every pass that has any dirty bit, because the recycler
            // setup below uses it under mask 0xf.
            if(Model != null) {
                // read model.subTitle
                ModelSubTitle = Model.getSubTitle();
            }
            if(Viewmodel != null) {
                // read viewmodel.seeAllListLiveData
                ViewmodelSeeAllListLiveData = Viewmodel.getSeeAllListLiveData();
            }
            // Registers field 0 again on each pass, so the observed LiveData follows whatever the
            // current view model returns.
            updateLiveDataRegistration(0, ViewmodelSeeAllListLiveData);


            if(ViewmodelSeeAllListLiveData != null) {
                // read viewmodel.seeAllListLiveData.getValue()
                ViewmodelSeeAllListLiveDataGetValue = ViewmodelSeeAllListLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The close button and plain title get the negated flag while the compose header gets
            // the flag itself; with dsSheetHeadersEnabled true the adapter receives false, true
            // and false for close, compose header and title.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.bottomSheetClose, NotModelDsSheetHeadersEnabled);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.bottomSheetHeaderComposeView, ModelDsSheetHeadersEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetTitle, ModelTitle);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.bottomSheetTitle, NotModelDsSheetHeadersEnabled);
            if (getBuildSdkInt() >= 4) {
                 this.bottomSheetTitle.setContentDescription(ModelTitle);
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Any dirty bit, even a list change alone (0x1), reruns this adapter with the current
            // list value, the view model and the subtitle; the list is null when the view model or
            // its LiveData is null.
            com.gg.uma.databinding.DataBindingAdapter.setSeeAllBottomSheetRecyclerViewPropertiesV2(this.rvStoreListBottomSheet, ViewmodelSeeAllListLiveDataGetValue, Viewmodel, ModelSubTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
