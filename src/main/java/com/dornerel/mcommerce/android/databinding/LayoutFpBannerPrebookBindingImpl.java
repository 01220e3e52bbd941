/*
 * Binds a SlotSelectorViewModel onto a prebook banner: a header title with its info icon and
 * caption, a subtitle, and a call-to-action button, and wires three click targets back to the view
 * model. setViewModel registers the model as observed field 0, so its property-change
 * notifications arrive in onFieldChange, which turns each field id into a dirty bit.
 * executeBindings then calls only the getters whose bits are set and writes the matching views.
 * Clicks pass through three OnClickListener wrappers that call _internalCallbackOnClick with
 * source ids 1 to 3, which reads mViewModel at click time. The constructor calls invalidateAll so
 * the first pass writes every view and attaches the listeners.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutFpBannerPrebookBindingImpl extends LayoutFpBannerPrebookBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_vehicle is found by id at index 7 and passed to the superclass, but no value or
        // listener is bound to it here.
        sViewsWithIds.put(R.id.iv_vehicle, 7);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;

    public LayoutFpBannerPrebookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array; index 0 is the banner ConstraintLayout and index 7
        // comes from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutFpBannerPrebookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.btnFreeTrial.setTag(null);
        this.ivBgBanner.setTag(null);
        this.ivInfoIcon.setTag(null);
        this.txtCalculated.setTag(null);
        this.txtSaveOnDelivery.setTag(null);
        this.txtSaveUpto.setTag(null);
        this.viewBanner.setTag(null);
        setRootTag(root);
        // listeners
        mCallback84 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback82 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback83 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // The listener wrappers must exist before this call, because the 0x100 pass it schedules
        // attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is inside every mask tested in executeBindings, so all getters are read
                // again, and it is the only bit that attaches the click listeners.
                mDirtyFlags = 0x100L;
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
        // An unknown id returns false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel ViewModel) {
        // Registering the view model as local field 0 is what routes its property-change callbacks
        // into onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only one observed field exists, so any other localFieldId is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel ViewModel, int fieldId) {
        // A change to all properties marks the whole view model dirty with 0x1, which is inside
        // all three read masks.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 738) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 737) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1192) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1344) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 588) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 672) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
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

        com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel viewModel = mViewModel;
        java.lang.String viewModelHeaderWithSavingDUGTitle = null;
        boolean viewModelHeaderWithSavingDUGTitleNotNull = false;
        int viewModelHeaderWithSavingDUGTitleVisibility = 0;
        java.lang.String viewModelHeaderWithSavingDUGSubTitle = null;
        android.text.SpannableStringBuilder viewModelCTATextPlanDurationViewModelReturningCustomerViewModelExtendedTrialDurationViewModelFpNoFreeTrialUser = null;

        // 0x1fd is the union of the three read masks below. Example: a change to field 737 sets
        // only 0x8, which matches 0x1fd and 0x109 but not 0x105 or 0x1f1, so only the subtitle is
        // read and only txtSaveOnDelivery is rewritten.
        if ((dirtyFlags & 0x1fdL) != 0) {

            if ((dirtyFlags & 0x105L) != 0) {

                    // With no view model the title stays null, so the null test is false: the
                    // title is hidden but keeps its space, and the icon and caption receive false.
                    if (viewModel != null) {
                        // read viewModel.headerWithSavingDUGTitle
                        viewModelHeaderWithSavingDUGTitle = viewModel.getHeaderWithSavingDUGTitle();
                    }


                    // read (viewModel.headerWithSavingDUGTitle) != (null)
                    viewModelHeaderWithSavingDUGTitleNotNull = (viewModelHeaderWithSavingDUGTitle) != (null);
                if((dirtyFlags & 0x105L) != 0) {
                    if(viewModelHeaderWithSavingDUGTitleNotNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // a missing title keeps its space in the layout
                    viewModelHeaderWithSavingDUGTitleVisibility = viewModelHeaderWithSavingDUGTitleNotNull ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }

            if ((dirtyFlags & 0x1f1L) != 0) {

                    boolean viewModelReturningCustomer = false;
                    java.lang.String viewModelPlanDuration = null;
                    boolean viewModelFpNoFreeTrialUser = false;
                    boolean viewModelExtendedTrialDuration = false;
                    // With no view model all four inputs keep their defaults and the button text
                    // stays null, so setText clears it.
                    if (viewModel != null) {
                        viewModelReturningCustomer = viewModel.isReturningCustomer();
                        viewModelPlanDuration = viewModel.getPlanDuration();
                        viewModelFpNoFreeTrialUser = viewModel.isFpNoFreeTrialUser();
                        viewModelExtendedTrialDuration = viewModel.isExtendedTrialDuration();
                    }
                    if (viewModel != null) {
                        // read viewModel.getCTAText(viewModel.planDuration, viewModel.returningCustomer, viewModel.extendedTrialDuration, viewModel.fpNoFreeTrialUser)
                        viewModelCTATextPlanDurationViewModelReturningCustomerViewModelExtendedTrialDurationViewModelFpNoFreeTrialUser = viewModel.getCTAText(viewModelPlanDuration, viewModelReturningCustomer, viewModelExtendedTrialDuration, viewModelFpNoFreeTrialUser);
                    }
            }

            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerWithSavingDUGSubTitle
                        viewModelHeaderWithSavingDUGSubTitle = viewModel.getHeaderWithSavingDUGSubTitle();
                    }
            }
        }
        // Uses the same mask as the computation above, so the button text is only written when it
        // has been freshly computed.
        if ((dirtyFlags & 0x1f1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFreeTrial, viewModelCTATextPlanDurationViewModelReturningCustomerViewModelExtendedTrialDurationViewModelFpNoFreeTrialUser);
        }
        // Runs only on a full invalidate, so the listeners and button announcement are attached
        // once on the constructor's first pass and again only after a later invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnFreeTrial, mCallback83);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnFreeTrial, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.ivBgBanner, mCallback82);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.ivInfoIcon, mCallback84);
        }
        // The info icon and caption receive the same non-null result as the title, while
        // txtSaveUpto also gets the explicit VISIBLE or INVISIBLE value.
        if ((dirtyFlags & 0x105L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.ivInfoIcon, viewModelHeaderWithSavingDUGTitleNotNull);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.txtCalculated, viewModelHeaderWithSavingDUGTitleNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSaveUpto, viewModelHeaderWithSavingDUGTitle);
            this.txtSaveUpto.setVisibility(viewModelHeaderWithSavingDUGTitleVisibility);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSaveOnDelivery, viewModelHeaderWithSavingDUGSubTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0, "FP_PREBOOK_SELECT_PLAN");
                }
                break;
            }
            case 2: {
                com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0, "FP_PREBOOK_SELECT_PLAN");
                }
                break;
            }
            case 3: {
                com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.handleInfoIconClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
