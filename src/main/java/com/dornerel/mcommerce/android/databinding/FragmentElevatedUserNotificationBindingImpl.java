/*
 * Binds a notification screen: a root layout holding a close image and two included child
 * bindings, a header and a footer, to one container view model. Setters and change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and pushes the view model and its footer LiveData value into the children. Clicks on the close
 * image return through _internalCallbackOnClick, which asks the current view model to go back. The
 * children are invalidated, checked for pending work, given the lifecycle owner and executed
 * together with this binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentElevatedUserNotificationBindingImpl extends FragmentElevatedUserNotificationBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots in total: the root view at index 0 includes the header layout into
        // slot 2 and the footer layout into slot 3, which the constructor casts to the header and
        // footer bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_elevated_user_header", "elevated_user_footer_layout"},
            new int[] {2, 3},
            new int[] {com.dornerel.mcommerce.android.R.layout.fragment_elevated_user_header,
                com.dornerel.mcommerce.android.R.layout.elevated_user_footer_layout});
        // No view is looked up by id alone; the close image in slot 1 is found by its binding tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback320;

    public FragmentElevatedUserNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentElevatedUserNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 here is the number of observed fields, matching the four cases of onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.ElevatedUserFooterLayoutBinding) bindings[3]
            , (com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding) bindings[2]
            );
        // The tags used to locate views during mapping are cleared once each view is held in a
        // field.
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marking the included bindings as contained lets a rebind request from a child be handled
        // by this binding, whose pass then executes them.
        setContainedBinding(this.notificationElevatedFooter);
        setContainedBinding(this.notificationElevatedHeader);
        setRootTag(root);
        mCallback320 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first pass, whenever it runs, attaches the click handler
        // and pushes whichever view model is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x10 bit is set, yet every mask in executeBindings contains it, so a
                // full invalidation redoes every step: 0x19 & 0x10, 0x18 & 0x10 and 0x10 & 0x10
                // are all nonzero.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so their own views are rebound in the same pass.
        notificationElevatedHeader.invalidateAll();
        notificationElevatedFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, since this binding's pass executes both
        // children.
        if (notificationElevatedHeader.hasPendingBindings()) {
            return true;
        }
        if (notificationElevatedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel ViewModel) {
        // Slot 3 observes the view model itself; a whole-object change from it arrives as
        // onFieldChange case 3 and sets the same 0x8 bit as this setter.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 feeds masks 0x19 and 0x18, so a new view model both re-reads the footer LiveData
            // and is passed to both children.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children need the same owner, or the LiveData they observe would not update them.
        notificationElevatedHeader.setLifecycleOwner(lifecycleOwner);
        notificationElevatedFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is the footer LiveData, 3 the view model, and 1
        // and 2 the included header and footer. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelElevatedUserFooterUIModel((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel>) object, fieldId);
            case 1 :
                return onChangeNotificationElevatedHeader((com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding) object, fieldId);
            case 2 :
                return onChangeNotificationElevatedFooter((com.dornerel.mcommerce.android.databinding.ElevatedUserFooterLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelElevatedUserFooterUIModel(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel> ViewModelElevatedUserFooterUIModel, int fieldId) {
        // Only field id 0, a change of the whole object, sets the bit; a change to one named
        // property returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNotificationElevatedHeader(com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding NotificationElevatedHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bits 0x2 and 0x4 appear in no mask in executeBindings; setting them only
                    // makes a pass run, which then executes the children.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNotificationElevatedFooter(com.dornerel.mcommerce.android.databinding.ElevatedUserFooterLayoutBinding NotificationElevatedFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel ViewModel, int fieldId) {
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
            // Flags are copied and cleared under the lock, so a change that arrives while this
            // pass runs sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel> viewModelElevatedUserFooterUIModel = null;
        com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel viewModel = mViewModel;
        com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel viewModelElevatedUserFooterUIModelValue = null;

        // 0x19 is the LiveData bit, the view model bit or the full-invalidation bit; any of them
        // means the footer model must be read again.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.elevatedUserFooterUIModel
                    viewModelElevatedUserFooterUIModel = viewModel.getElevatedUserFooterUIModel();
                }
                // Registering again on each pass moves the observer to whatever LiveData the
                // current view model returns; with a null view model, null is registered and the
                // old LiveData is no longer observed.
                updateLiveDataRegistration(0, viewModelElevatedUserFooterUIModel);


                if (viewModelElevatedUserFooterUIModel != null) {
                    // read viewModel.elevatedUserFooterUIModel.getValue()
                    viewModelElevatedUserFooterUIModelValue = viewModelElevatedUserFooterUIModel.getValue();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // This runs only on a full invalidation, because the callback object never changes.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.ivClose, this.mCallback320);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.notificationElevatedFooter.setUiModel(viewModelElevatedUserFooterUIModelValue);
        }
        // Mask 0x18 holds only a new view model or a full invalidation; a LiveData change alone
        // (0x1) skips re-sending the view model to the children.
        if ((dirtyFlags & 0x18L) != 0) {

            this.notificationElevatedFooter.setViewModel(viewModel);
            this.notificationElevatedHeader.setElevatedUserContainerViewModel(viewModel);
        }
        // The children run after their inputs are set, so they see this pass's values.
        executeBindingsOn(notificationElevatedHeader);
        executeBindingsOn(notificationElevatedFooter);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time, so a later setViewModel takes effect without
        // reattaching the listener, and with no view model the click does nothing. sourceId is not
        // checked because only one callback exists.
        com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.elevatedUserFooterUIModel
        flag 1 (0x2L): notificationElevatedHeader
        flag 2 (0x4L): notificationElevatedFooter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
