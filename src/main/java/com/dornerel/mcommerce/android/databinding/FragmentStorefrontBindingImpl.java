/*
 * Binds a header layout to a view model and two LiveData values it exposes: a loaded flag and a
 * flyer date. setViewModel observes the model in local slot 2, and executeBindings registers each
 * LiveData in slot 0 or 1. A change to any of them arrives in onFieldChange, which sets a dirty
 * bit so the next pass re-reads the affected value. A pass shows an image while the loaded flag is
 * not true, writes the flyer date into its text view, and adds the title's header announcement
 * only on the initial pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentStorefrontBindingImpl extends FragmentStorefrontBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that have an id but no binding expression, each mapped to its slot among the 7
        // that mapBindings fills.
        sViewsWithIds.put(R.id.weekly_ad_title, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.storefront_wrapper, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;

    public FragmentStorefrontBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentStorefrontBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed to the superclass is the number of local observable slots, matching ids 0
        // to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.WayfinderView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.weeklyAdDate.setTag(null);
        this.weeklyTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks the initial pass. The masks 0xd and 0xe both include it, so a full
                // invalidation reads both LiveData values.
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
        // Returns false for any variable id other than the one mapped to setViewModel. A
        // wrong-typed object fails on the cast.
        if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.flipp.viewmodel.FlippViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.flipp.viewmodel.FlippViewModel ViewModel) {
        // Moves the slot 2 observer from the previous model to this one, so changes on an old
        // model stop marking this binding dirty.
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
        // localFieldId says which observed source changed: 0 is the loaded-flag LiveData, 1 is the
        // flyer-date LiveData and 2 is the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPublicationDataLoaded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFlyerDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gg.uma.feature.flipp.viewmodel.FlippViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPublicationDataLoaded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPublicationDataLoaded, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts as a change here; any other id returns false and sets no bit.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFlyerDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFlyerDate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.flipp.viewmodel.FlippViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4 is in both masks 0xd and 0xe, so a changed model makes the next
                        // pass fetch both LiveData references again.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives mid-pass
            // sets a new bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.flipp.viewmodel.FlippViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPublicationDataLoaded = null;
        boolean publicationDataLoaded = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFlyerDate = null;
        java.lang.String flyerDate = null;
        java.lang.Boolean viewModelPublicationDataLoadedGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the loaded bit 0x1, plus the model bit 0x4, plus the initial bit 0x8.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.publicationDataLoaded
                        viewModelPublicationDataLoaded = viewModel.getPublicationDataLoaded();
                    }
                    // Registration runs even when the reference is null, so slot 0 always tracks
                    // whatever the current model returns.
                    updateLiveDataRegistration(0, viewModelPublicationDataLoaded);


                    if (viewModelPublicationDataLoaded != null) {
                        // read viewModel.publicationDataLoaded.getValue()
                        viewModelPublicationDataLoadedGetValue = viewModelPublicationDataLoaded.getValue();
                    }


                    // read safeUnbox(viewModel.publicationDataLoaded.getValue())
                    publicationDataLoaded = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPublicationDataLoadedGetValue);
            }

            // 0xe is the date bit 0x2, plus the model bit 0x4, plus the initial bit 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flyerDate
                        viewModelFlyerDate = viewModel.getFlyerDate();
                    }
                    updateLiveDataRegistration(1, viewModelFlyerDate);


                    // Without a model or LiveData, the flyer date stays null and the text view is
                    // set with null.
                    if (viewModelFlyerDate != null) {
                        // read viewModel.flyerDate.getValue()
                        flyerDate = viewModelFlyerDate.getValue();
                    }
            }
        }
        // Example: a date-only change leaves the flags at 0x2. Since 0x2 & 0xd is 0, the image is
        // left alone; since 0x2 & 0xe is not 0, the date text updates.
        if ((dirtyFlags & 0xdL) != 0) {

            // visible while the publication is still loading
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.mboundView3, !publicationDataLoaded);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weeklyAdDate, flyerDate);
        }
        // The title's header announcement is set only on the initial pass.
        if ((dirtyFlags & 0x8L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.weeklyTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.publicationDataLoaded
        flag 1 (0x2L): viewModel.flyerDate
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
