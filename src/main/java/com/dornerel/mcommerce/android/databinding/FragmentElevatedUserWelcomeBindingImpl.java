/*
 * Binds the elevated-user welcome screen to one container view model, handing it to an included
 * header and an included footer and wiring a debounced close click on pointsSuccessClose. The
 * footer also receives the current value of the model's footer UI-model LiveData. That LiveData is
 * re-registered on each pass where it is read, so when its value changes onFieldChange sets a bit
 * and the next pass pushes the new value. Setters and change callbacks only set bits in
 * mDirtyFlags; executeBindings takes and clears them and acts only on the set bits.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel;

public class FragmentElevatedUserWelcomeBindingImpl extends FragmentElevatedUserWelcomeBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The footer is included directly in the root view (index 0, slot 4); the header goes
        // inside the ScrollView (index 1, slot 3).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"elevated_user_footer_layout"},
            new int[] {4},
            new int[] {com.dornerel.mcommerce.android.R.layout.elevated_user_footer_layout});
        sIncludes.setIncludes(1, 
            new String[] {"fragment_elevated_user_header"},
            new int[] {3},
            new int[] {com.dornerel.mcommerce.android.R.layout.fragment_elevated_user_header});
        // Null because every view comes from the tagged bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ScrollView mboundView1;
    /**
     * Click listener for pointsSuccessClose, calling back into _internalCallbackOnClick with
     * source id 1.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback72;

    public FragmentElevatedUserWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array order: 0 root ConstraintLayout, 1 ScrollView, 2 close image, 3 header binding, 4
        // footer binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentElevatedUserWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array has five entries, but only four local field ids (0 to 3) are observed, so 4 is
        // passed here.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.dornerel.mcommerce.android.databinding.ElevatedUserFooterLayoutBinding) bindings[4]
            , (com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.pointsSuccessClose.setTag(null);
        setContainedBinding(this.welcomeElevatedFooter);
        setContainedBinding(this.welcomeElevatedHeader);
        setRootTag(root);
        // listeners
        mCallback72 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Ensures the first pass sets up the LiveData registration, the footer value and the click
        // handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, which has no variable; every test in executeBindings includes
                // it, so a full pass runs every branch.
                mDirtyFlags = 0x10L;
        }
        welcomeElevatedHeader.invalidateAll();
        welcomeElevatedFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (welcomeElevatedHeader.hasPendingBindings()) {
            return true;
        }
        if (welcomeElevatedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 503 is the only variable id this layout accepts; any other id returns false.
        if (503 == variableId) {
            setElevatedUserContainerViewModel((ElevatedUserContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setElevatedUserContainerViewModel(@Nullable ElevatedUserContainerViewModel ElevatedUserContainerViewModel) {
        // Slot 0 observes the model itself; its footer LiveData is registered separately in
        // executeBindings as slot 1.
        updateRegistration(0, ElevatedUserContainerViewModel);
        this.mElevatedUserContainerViewModel = ElevatedUserContainerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(503);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        welcomeElevatedHeader.setLifecycleOwner(lifecycleOwner);
        welcomeElevatedFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeElevatedUserContainerViewModel((ElevatedUserContainerViewModel) object, fieldId);
            case 1 :
                // Slot 1 is the footer LiveData; a change to its value sets 0x2, which starts a
                // pass that rereads getValue().
                return onChangeElevatedUserContainerViewModelElevatedUserFooterUIModel((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel>) object, fieldId);
            case 2 :
                return onChangeWelcomeElevatedHeader((FragmentElevatedUserHeaderBinding) object, fieldId);
            case 3 :
                return onChangeWelcomeElevatedFooter((ElevatedUserFooterLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeElevatedUserContainerViewModel(ElevatedUserContainerViewModel ElevatedUserContainerViewModel, int fieldId) {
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
    private boolean onChangeWelcomeElevatedHeader(FragmentElevatedUserHeaderBinding WelcomeElevatedHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWelcomeElevatedFooter(ElevatedUserFooterLayoutBinding WelcomeElevatedFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel elevatedUserContainerViewModel = mElevatedUserContainerViewModel;
        com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel elevatedUserFooterUIModelGetValue = null;
        androidx.lifecycle.MutableLiveData<com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel> elevatedUserContainerViewModelElevatedUserFooterUIModel = null;

        // 0x13 covers a new model (0x1), a changed LiveData value (0x2) or a full pass (0x10);
        // each of these needs the LiveData and its value read again.
        if ((dirtyFlags & 0x13L) != 0) {



                // With no model the LiveData stays null, so the registration below gets null.
                if (elevatedUserContainerViewModel != null) {
                    // read elevatedUserContainerViewModel.elevatedUserFooterUIModel
                    elevatedUserContainerViewModelElevatedUserFooterUIModel = elevatedUserContainerViewModel.getElevatedUserFooterUIModel();
                }
                // Registration runs before the value is read, so the observer follows whichever
                // LiveData the current model holds.
                updateLiveDataRegistration(1, elevatedUserContainerViewModelElevatedUserFooterUIModel);


                // The value stays null if there is no LiveData or it holds no value, and the
                // footer then gets a null uiModel.
                if (elevatedUserContainerViewModelElevatedUserFooterUIModel != null) {
                    // read elevatedUserContainerViewModel.elevatedUserFooterUIModel.getValue()
                    elevatedUserFooterUIModelGetValue = elevatedUserContainerViewModelElevatedUserFooterUIModel.getValue();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener object never changes, so it is attached only on full invalidation.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.pointsSuccessClose, mCallback72);
        }
        // Example: the LiveData emits, so the flags are 0x2; 0x2 & 0x13 is non-zero, so the new
        // uiModel is pushed, while 0x2 & 0x11 is 0, so the view model is not set on the children
        // again.
        if ((dirtyFlags & 0x13L) != 0) {
            this.welcomeElevatedFooter.setUiModel(elevatedUserFooterUIModelGetValue);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.welcomeElevatedFooter.setViewModel(elevatedUserContainerViewModel);
            this.welcomeElevatedHeader.setElevatedUserContainerViewModel(elevatedUserContainerViewModel);
        }
        // The children run after their variables are set, so their views show the new values in
        // this same pass.
        executeBindingsOn(welcomeElevatedHeader);
        executeBindingsOn(welcomeElevatedFooter);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // elevatedUserContainerViewModel
        com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel elevatedUserContainerViewModel = mElevatedUserContainerViewModel;
        // elevatedUserContainerViewModel != null
        boolean elevatedUserContainerViewModelJavaLangObjectNull = false;


        // The field is read once into a local; a click does nothing while no container view model
        // is bound.
        elevatedUserContainerViewModelJavaLangObjectNull = (elevatedUserContainerViewModel) != (null);
        if (elevatedUserContainerViewModelJavaLangObjectNull) {
            elevatedUserContainerViewModel.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): elevatedUserContainerViewModel
        flag 1 (0x2L): elevatedUserContainerViewModel.elevatedUserFooterUIModel
        flag 2 (0x4L): welcomeElevatedHeader
        flag 3 (0x8L): welcomeElevatedFooter
        flag 4 (0x10L): null
    flag mapping end*/
}
