/*
 * Mirrors PharmacyHomePagerViewModel onto the skip text and the step progress view of the pharmacy
 * home pager layout. Property changes from the view model arrive through onFieldChange, which sets
 * one bit per property in mDirtyFlags. setViewModel sets bit 0x1 and invalidateAll sets 0x40, and
 * each of these forces every view update. executeBindings takes and clears the flags under the
 * lock, reads only the properties whose masks hit, and writes each result to its view. A null view
 * model yields defaults: no content description or indicator, zero step count and step, skip
 * visibility false and text color 0.
 */
package com.dornerel.pharmacy.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.StepProgressView;
import com.dornerel.coreui.customviews.StepProgressViewKt;
import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.config.PharmacyConfig;
import com.dornerel.pharmacy.pharmacylist.viewmodel.PharmacyHomePagerViewModel;
import com.dornerel.pharmacy.util.PharmacyDataHelper;

public class PharmacyHomePagerFragmentBindingImpl extends PharmacyHomePagerFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two containers need id-based slots, 3 and 4; slots 0 to 2 are resolved from the
        // tags the layout gives bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pharmacy_fragment_container, 3);
        sViewsWithIds.put(R.id.locations_list_container, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public PharmacyHomePagerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 the StepProgressView, 2 the skip TextView,
        // and 3 and 4 the containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PharmacyHomePagerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, for the observed view model.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[2]
            , (StepProgressView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tags once the views are resolved; setRootTag then marks the root with
        // this binding.
        this.mboundView0.setTag(null);
        this.skipText.setTag(null);
        this.stepProgressView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, replacing the all-ones initial value of mDirtyFlags with
        // 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings, so a full invalidation
                // rewrites all views.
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
        if (BR.viewModel == variableId) {
            setViewModel((PharmacyHomePagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PharmacyHomePagerViewModel ViewModel) {
        // Moves the observer registration for local field 0 to the new model, so its property
        // notifications reach onFieldChange. Bit 0x1 then refreshes every view from the new model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PharmacyHomePagerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to its dirty bit: _all 0x1, currentStepContentDesc 0x2,
     * selectedIndicator 0x4, stepsCount 0x8, currentStep 0x10, skipVisibility 0x20. Returning
     * false for other ids means no rebind is requested.
     */
    private boolean onChangeViewModel(PharmacyHomePagerViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.currentStepContentDesc) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.selectedIndicator) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.stepsCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.currentStep) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.skipVisibility) {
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
        // Snapshot and reset happen under the lock, so a change arriving during binding sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelCurrentStepContentDesc = null;
        Drawable viewModelSelectedIndicator = null;
        int viewModelStepsCount = 0;
        PharmacyHomePagerViewModel viewModel = mViewModel;
        boolean viewModelSkipVisibility = false;
        int viewModelContextGetColor = 0;
        int viewModelCurrentStep = 0;
        int getModuleDataPrimaryTextColor = 0;
        PharmacyConfig getModuleData = null;
        Context viewModelContext = null;

        // Module data is read only when the view model is replaced or everything is invalidated,
        // never for a single property change.
        if ((dirtyFlags & 0x41L) != 0) {
                // read PharmacyDataHelper.INSTANCE.getModuleData().getPrimaryTextColor()
                getModuleData = PharmacyDataHelper.INSTANCE.getModuleData();
                if (getModuleData != null) {
                    getModuleDataPrimaryTextColor = getModuleData.getPrimaryTextColor();
                }
        }

        // 0x7f covers all seven bits, so any pending change enters this block.
        if ((dirtyFlags & 0x7fL) != 0) {

                // Each mask is the property's own bit plus 0x1 and 0x40. For example, a
                // currentStep change sets 0x10, and 0x10 & 0x51 is non-zero, so only currentStep
                // is read and only setCurrentStep runs.
                if ((dirtyFlags & 0x51L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.currentStep
                            viewModelCurrentStep = viewModel.getCurrentStep();
                        }
                }
                if ((dirtyFlags & 0x43L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.currentStepContentDesc
                            viewModelCurrentStepContentDesc = viewModel.getCurrentStepContentDesc();
                        }
                }
                if ((dirtyFlags & 0x45L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedIndicator
                            viewModelSelectedIndicator = viewModel.getSelectedIndicator();
                        }
                }
                if ((dirtyFlags & 0x49L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.stepsCount
                            viewModelStepsCount = viewModel.getStepsCount();
                        }
                }
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.skipVisibility
                            viewModelSkipVisibility = viewModel.getSkipVisibility();
                        }
                }
                // Resolves the module's primary text color resource through the view model's
                // context. If the view model or its context is null, the color stays 0.
                if ((dirtyFlags & 0x41L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.context
                            viewModelContext = viewModel.getContext();
                        }
                        // read viewModel.context.getColor(PharmacyDataHelper.INSTANCE.getModuleData().getPrimaryTextColor())
                        if (viewModelContext != null) {
                            viewModelContextGetColor = viewModelContext.getColor(getModuleDataPrimaryTextColor);
                        }
                }
        }
        if ((dirtyFlags & 0x41L) != 0) {

                // Text color is applied only under 0x41, so it updates on model replacement or a
                // full rebind, not on property notifications.
                this.skipText.setTextColor(viewModelContextGetColor);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                CustomBindingAdaptersKt.setInvisible(this.skipText, viewModelSkipVisibility);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // Sets the content description only when getBuildSdkInt reports API level 4 or higher.
            if (getBuildSdkInt() >= 4) {

                this.stepProgressView.setContentDescription(viewModelCurrentStepContentDesc);
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {

                StepProgressViewKt.setSelectedIndicator(this.stepProgressView, viewModelSelectedIndicator);
        }
        if ((dirtyFlags & 0x49L) != 0) {

                StepProgressViewKt.setStepsCount(this.stepProgressView, viewModelStepsCount);
        }
        if ((dirtyFlags & 0x51L) != 0) {

                StepProgressViewKt.setCurrentStep(this.stepProgressView, viewModelCurrentStep);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
