/*
 * Binds a phone/email screen whose layout nests a header, a phone/email form and a footer as
 * included bindings, alongside a scroll view, a progress dialog and a close image. Two view models
 * drive it. The phone/email one supplies the form binding and an observable progress flag. The
 * container one supplies the header, the footer and a footer LiveData model. Setters and change
 * callbacks only set bits in mDirtyFlags, and executeBindings clears them and runs just the steps
 * whose masks they hit before executing the three children. A close-image click asks the container
 * view model to go back.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentElevatedUserPhoneEmailBindingImpl extends FragmentElevatedUserPhoneEmailBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the inner ConstraintLayout at index 1 includes the header into slot 4 and
        // the phone/email form into slot 5, while the outer root at index 0 includes the footer
        // into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"fragment_elevated_user_header", "elevated_user_phone_email_layout"},
            new int[] {4, 5},
            new int[] {com.dornerel.mcommerce.android.R.layout.fragment_elevated_user_header,
                com.dornerel.mcommerce.android.R.layout.elevated_user_phone_email_layout});
        sIncludes.setIncludes(0, 
            new String[] {"elevated_user_footer_layout"},
            new int[] {6},
            new int[] {com.dornerel.mcommerce.android.R.layout.elevated_user_footer_layout});
        // The scroll view (slot 7) and footer shadow (slot 8) are found by id; nothing in
        // executeBindings writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.scrollView, 7);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.footerShadow, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback500;

    public FragmentElevatedUserPhoneEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentElevatedUserPhoneEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of observed fields, matching the seven cases in onFieldChange; the
        // casts follow the slot layout set up in the static block.
        super(bindingComponent, root, 7
            , (com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding) bindings[4]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[2]
            , (com.dornerel.mcommerce.android.databinding.ElevatedUserFooterLayoutBinding) bindings[6]
            , (com.dornerel.mcommerce.android.databinding.ElevatedUserPhoneEmailLayoutBinding) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[7]
            );
        // Each included binding is marked as contained, so a rebind request from it is handled
        // here and it runs within this binding's pass.
        setContainedBinding(this.elevatedHeader);
        this.elevatedPhoneEmailProgress.setTag(null);
        setContainedBinding(this.elevatedUserFooterLayout);
        setContainedBinding(this.elevatedUserPhoneEmailLayout);
        this.ivClose.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        mCallback500 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first pass attaches the click handler and pushes
        // whichever view models are set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x80 is set, but every mask below contains it (0xa1, 0x8a, 0x88, 0x81,
                // 0x80), so a full invalidation runs every step.
                mDirtyFlags = 0x80L;
        }
        elevatedHeader.invalidateAll();
        elevatedUserPhoneEmailLayout.invalidateAll();
        elevatedUserFooterLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work also counts, since this binding's pass executes all three
        // children.
        if (elevatedHeader.hasPendingBindings()) {
            return true;
        }
        if (elevatedUserPhoneEmailLayout.hasPendingBindings()) {
            return true;
        }
        if (elevatedUserFooterLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Two variable ids are accepted, 505 for the phone/email view model and 503 for the
        // container one; any other id returns false.
        boolean variableSet = true;
        if (505 == variableId) {
            setElevatedUserPhoneEmailViewModel((com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserPhoneEmailViewModel) variable);
        }
        else if (503 == variableId) {
            setElevatedUserContainerViewModel((com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setElevatedUserPhoneEmailViewModel(@Nullable com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserPhoneEmailViewModel ElevatedUserPhoneEmailViewModel) {
        // Slot 0 observes the phone/email view model; a whole-object change from it lands in
        // onFieldChange case 0 and sets the same 0x1 bit.
        updateRegistration(0, ElevatedUserPhoneEmailViewModel);
        this.mElevatedUserPhoneEmailViewModel = ElevatedUserPhoneEmailViewModel;
        synchronized(this) {
            // 0x1 feeds masks 0xa1 and 0x81, so the progress flag is re-read and the form gets the
            // new view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(505);
        super.requestRebind();
    }
    @Override
    public void setElevatedUserContainerViewModel(@Nullable com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel ElevatedUserContainerViewModel) {
        // Slot 3 observes the container view model; its changes set 0x8 through onFieldChange case
        // 3.
        updateRegistration(3, ElevatedUserContainerViewModel);
        this.mElevatedUserContainerViewModel = ElevatedUserContainerViewModel;
        synchronized(this) {
            // 0x8 feeds masks 0x8a and 0x88, so the footer LiveData is re-read and the header and
            // footer receive the new container view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(503);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so the LiveData it observes follows the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        elevatedHeader.setLifecycleOwner(lifecycleOwner);
        elevatedUserPhoneEmailLayout.setLifecycleOwner(lifecycleOwner);
        elevatedUserFooterLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 and 3 are the view models, 1 the footer
        // LiveData, 5 the progress field, and 2, 4 and 6 the included bindings. Unknown slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeElevatedUserPhoneEmailViewModel((com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserPhoneEmailViewModel) object, fieldId);
            case 1 :
                return onChangeElevatedUserContainerViewModelElevatedUserFooterUIModel((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel>) object, fieldId);
            case 2 :
                return onChangeElevatedUserPhoneEmailLayout((com.dornerel.mcommerce.android.databinding.ElevatedUserPhoneEmailLayoutBinding) object, fieldId);
            case 3 :
                return onChangeElevatedUserContainerViewModel((com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel) object, fieldId);
            case 4 :
                return onChangeElevatedUserFooterLayout((com.dornerel.mcommerce.android.databinding.ElevatedUserFooterLayoutBinding) object, fieldId);
            case 5 :
                return onChangeElevatedUserPhoneEmailViewModelIsProgressBarShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeElevatedHeader((com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeElevatedUserPhoneEmailViewModel(com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserPhoneEmailViewModel ElevatedUserPhoneEmailViewModel, int fieldId) {
        // Only field id 0, a change of the whole object, sets the bit; a change of one named
        // property returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeElevatedUserContainerViewModelElevatedUserFooterUIModel(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel> ElevatedUserContainerViewModelElevatedUserFooterUIModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeElevatedUserPhoneEmailLayout(com.dornerel.mcommerce.android.databinding.ElevatedUserPhoneEmailLayoutBinding ElevatedUserPhoneEmailLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bits 0x4, 0x10 and 0x40 for the included bindings appear in no mask below;
                    // they only cause a pass, which then executes the children.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeElevatedUserContainerViewModel(com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel ElevatedUserContainerViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeElevatedUserFooterLayout(com.dornerel.mcommerce.android.databinding.ElevatedUserFooterLayoutBinding ElevatedUserFooterLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeElevatedUserPhoneEmailViewModelIsProgressBarShown(androidx.databinding.ObservableField<java.lang.Boolean> ElevatedUserPhoneEmailViewModelIsProgressBarShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x20 is the progress field's own bit and appears only in mask 0xa1, so
                    // toggling the ObservableField re-reads just the progress visibility.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeElevatedHeader(com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding ElevatedHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
            // Copying and clearing under the lock means changes made during this pass set new bits
            // for a later pass instead of being dropped.
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserPhoneEmailViewModel elevatedUserPhoneEmailViewModel = mElevatedUserPhoneEmailViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> elevatedUserPhoneEmailViewModelIsProgressBarShown = null;
        androidx.lifecycle.MutableLiveData<com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel> elevatedUserContainerViewModelElevatedUserFooterUIModel = null;
        java.lang.Boolean elevatedUserPhoneEmailViewModelIsProgressBarShownGet = null;
        com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel elevatedUserContainerViewModel = mElevatedUserContainerViewModel;
        com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel elevatedUserContainerViewModelElevatedUserFooterUIModelValue = null;

        // 0xa1 = 0x80 | 0x20 | 0x01: a full invalidation, a changed progress field or a new
        // phone/email view model. A flag toggle alone gives 0x20, and 0x20 & 0xa1 = 0x20, so this
        // read and the visibility step run while the 0x8a, 0x88, 0x81 and 0x80 steps skip.
        if ((dirtyFlags & 0xa1L) != 0) {



                if (elevatedUserPhoneEmailViewModel != null) {
                    // read elevatedUserPhoneEmailViewModel.isProgressBarShown
                    elevatedUserPhoneEmailViewModelIsProgressBarShown = elevatedUserPhoneEmailViewModel.isProgressBarShown();
                }
                // Registration follows the current field instance, so replacing the view model
                // moves the observer; with a null view model, null is registered and the old field
                // is no longer watched.
                updateRegistration(5, elevatedUserPhoneEmailViewModelIsProgressBarShown);


                // The Boolean stays null when there is no view model or no field, and that null is
                // what setVisibility receives.
                if (elevatedUserPhoneEmailViewModelIsProgressBarShown != null) {
                    // read elevatedUserPhoneEmailViewModel.isProgressBarShown.get()
                    elevatedUserPhoneEmailViewModelIsProgressBarShownGet = elevatedUserPhoneEmailViewModelIsProgressBarShown.get();
                }
        }
        // 0x8a = 0x80 | 0x08 | 0x02: a full invalidation, a new container view model, or a new
        // value in the footer LiveData.
        if ((dirtyFlags & 0x8aL) != 0) {



                if (elevatedUserContainerViewModel != null) {
                    // read elevatedUserContainerViewModel.elevatedUserFooterUIModel
                    elevatedUserContainerViewModelElevatedUserFooterUIModel = elevatedUserContainerViewModel.getElevatedUserFooterUIModel();
                }
                // The footer LiveData in slot 1 follows the same re-registration rule; a new value
                // posted to it sets 0x2 and runs this block again.
                updateLiveDataRegistration(1, elevatedUserContainerViewModelElevatedUserFooterUIModel);


                if (elevatedUserContainerViewModelElevatedUserFooterUIModel != null) {
                    // read elevatedUserContainerViewModel.elevatedUserFooterUIModel.getValue()
                    elevatedUserContainerViewModelElevatedUserFooterUIModelValue = elevatedUserContainerViewModelElevatedUserFooterUIModel.getValue();
                }
        }
        // 0x88 leaves out the LiveData bit, so a new footer value updates the footer's model
        // without sending the view model to the children again.
        if ((dirtyFlags & 0x88L) != 0) {

            this.elevatedHeader.setElevatedUserContainerViewModel(elevatedUserContainerViewModel);
            this.elevatedUserFooterLayout.setViewModel(elevatedUserContainerViewModel);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.elevatedPhoneEmailProgress, elevatedUserPhoneEmailViewModelIsProgressBarShownGet);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            // In a full pass the footer has already received its view model in the 0x88 step
            // above, so both are set before the footer executes.
            this.elevatedUserFooterLayout.setUiModel(elevatedUserContainerViewModelElevatedUserFooterUIModelValue);
        }
        // A progress field change (0x20) does not reach here; the form is rebound only when its
        // view model changes or everything is invalidated.
        if ((dirtyFlags & 0x81L) != 0) {

            this.elevatedUserPhoneEmailLayout.setViewModel(elevatedUserPhoneEmailViewModel);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.ivClose, this.mCallback500);
        }
        // The children execute last, so they see every value set above in this pass.
        executeBindingsOn(elevatedHeader);
        executeBindingsOn(elevatedUserPhoneEmailLayout);
        executeBindingsOn(elevatedUserFooterLayout);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read at click time, so the current container view model handles the click, and the click
        // is ignored if none is set. sourceId is not checked because this binding creates a single
        // callback.
        com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel elevatedUserContainerViewModel = mElevatedUserContainerViewModel;
        // elevatedUserContainerViewModel != null
        boolean elevatedUserContainerViewModelJavaLangObjectNull = false;



        elevatedUserContainerViewModelJavaLangObjectNull = (elevatedUserContainerViewModel) != (null);
        if (elevatedUserContainerViewModelJavaLangObjectNull) {



            elevatedUserContainerViewModel.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): elevatedUserPhoneEmailViewModel
        flag 1 (0x2L): elevatedUserContainerViewModel.elevatedUserFooterUIModel
        flag 2 (0x4L): elevatedUserPhoneEmailLayout
        flag 3 (0x8L): elevatedUserContainerViewModel
        flag 4 (0x10L): elevatedUserFooterLayout
        flag 5 (0x20L): elevatedUserPhoneEmailViewModel.isProgressBarShown
        flag 6 (0x40L): elevatedHeader
        flag 7 (0x80L): null
    flag mapping end*/
}
