/*
 * Binds a bottom sheet layout to a BottomSheetUiModel and a SeeAllViewModel. The model sets the
 * title and subtitle, their size and visibility, and whether the close button or the compose
 * header is shown. The view model supplies a LiveData list that fills a RecyclerView. Both the
 * view model and its LiveData are observed, and their change callbacks set dirty bits.
 * executeBindings then reads the current LiveData value and rebinds the list.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentSeeAllBindingImpl extends FragmentSeeAllBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 6 to 8 hold containers reached only by id; slots 0 to 5 come from tagged views,
        // making the 9 slots passed to mapBindings.
        sViewsWithIds.put(R.id.root_bottom_sheet, 6);
        sViewsWithIds.put(R.id.rel_container, 7);
        sViewsWithIds.put(R.id.const_container, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSeeAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSeeAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed local fields: 0 for the LiveData list and 1 for the view
        // model, matching onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.bottomSheetClose.setTag(null);
        this.bottomSheetHeaderComposeView.setTag(null);
        this.bottomSheetSubTitle.setTag(null);
        this.bottomSheetTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvStoreListBottomSheet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of both the 0xc and 0xb masks and also drives the title's focus
                // and header announcement, so a full pass redoes every view.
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
        // Observes the new view model as local field 1, so its change events reach
        // onChangeViewmodel and set bit 0x2.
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
        switch (localFieldId) {
            case 0 :
                // Field 0 is the LiveData list observed through updateLiveDataRegistration, and
                // field 1 is the view model itself; each handler sets its own bit and returns true
                // to request a rebind.
                return onChangeViewmodelSeeAllListLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSeeAllListLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewmodelSeeAllListLiveData, int fieldId) {
        // Only field id 0 counts as a change; other field ids are ignored and return false.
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
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock so that a change arriving mid-pass is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel model = mModel;
        java.lang.String modelSubTitle = null;
        boolean modelIsDsSheetHeadersEnabled = false;
        boolean age = false;
        com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> viewmodelSeeAllListLiveData = null;
        float modelSubTitleAgeDSSheetHeadersEnabledDimenSmallTitleAgeDSSheetHeadersEnabledSmallTitleJavaLangObjectFloatTextSubTitle = 0f;
        java.lang.String modelTitle = null;
        java.util.List<com.gg.uma.base.BaseUiModel> viewmodelSeeAllListLiveDataGetValue = null;

        // 0xc is model 0x4 plus full pass 0x8; everything in this branch depends only on the
        // model. With a null model, the flag stays false, age becomes true and the titles stay
        // null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.isDsSheetHeadersEnabled
                    modelIsDsSheetHeadersEnabled = model.isDsSheetHeadersEnabled();
                    // read model.subTitle
                    modelSubTitle = model.getSubTitle();
                }
            if((dirtyFlags & 0xcL) != 0) {
                // These extra bits are set only in the local copy, not in mDirtyFlags.
                if(modelIsDsSheetHeadersEnabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read !model.isDsSheetHeadersEnabled
                age = !modelIsDsSheetHeadersEnabled;
            // read model.isDsSheetHeadersEnabled ? @dimen/small_title : @dimen/textSubTitle
        modelSubTitleAgeDSSheetHeadersEnabledDimenSmallTitleAgeDSSheetHeadersEnabledSmallTitleJavaLangObjectFloatTextSubTitle = this.bottomSheetSubTitle.getResources().getDimension(modelIsDsSheetHeadersEnabled ? R.dimen.small_title : R.dimen.text_sub_title);
        }
        // 0xb is LiveData 0x1, view model 0x2 and full pass 0x8; either change reloads the current
        // list value.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.seeAllListLiveData
                    viewmodelSeeAllListLiveData = viewmodel.getSeeAllListLiveData();
                }
                // Registers on every pass, so when the view model returns a different LiveData
                // instance, that instance is the one observed from now on.
                updateLiveDataRegistration(0, viewmodelSeeAllListLiveData);


                // A null view model or LiveData leaves the list value null, and the recycler
                // helper then receives null.
                if (viewmodelSeeAllListLiveData != null) {
                    // read viewmodel.seeAllListLiveData.getValue()
                    viewmodelSeeAllListLiveDataGetValue = viewmodelSeeAllListLiveData.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // The close button and the title get age, the negation of the flag, while the compose
            // header gets the flag itself. Example: with the flag true, the close button and title
            // get false and the header gets true.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.bottomSheetClose, age);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.bottomSheetHeaderComposeView, modelIsDsSheetHeadersEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetSubTitle, modelSubTitle);
            // The size comes from the pixel value resolved above: small_title when the flag is
            // true, text_sub_title otherwise.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.bottomSheetSubTitle, modelSubTitleAgeDSSheetHeadersEnabledDimenSmallTitleAgeDSSheetHeadersEnabledSmallTitleJavaLangObjectFloatTextSubTitle);
            com.gg.uma.databinding.DataBindingAdapter.setConditionalConstraintOnSavingsSheetlayout(this.bottomSheetSubTitle, modelIsDsSheetHeadersEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetTitle, modelTitle);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.bottomSheetTitle, age);

            // Content descriptions mirror the texts and are set only when the build SDK level is
            // at least 4.
            if (getBuildSdkInt() >= 4) {
                this.bottomSheetSubTitle.setContentDescription(modelSubTitle);
                this.bottomSheetTitle.setContentDescription(modelTitle);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Depends on no variable, so the title is made focusable and announced as a header
            // only on a full pass.
            this.bottomSheetTitle.setFocusable(true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.bottomSheetTitle, true);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The list value and the view model are passed together, so a change to either one
            // rebinds the list.
            com.gg.uma.databinding.DataBindingAdapter.setSeeAllBottomSheetRecyclerViewProperties(this.rvStoreListBottomSheet, viewmodelSeeAllListLiveDataGetValue, viewmodel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.seeAllListLiveData
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): model.isDsSheetHeadersEnabled ? @dimen/small_title : @dimen/textSubTitle
        flag 5 (0x20L): model.isDsSheetHeadersEnabled ? @dimen/small_title : @dimen/textSubTitle
    flag mapping end*/
}
