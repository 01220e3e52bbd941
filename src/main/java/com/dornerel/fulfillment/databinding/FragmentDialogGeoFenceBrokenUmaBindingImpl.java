/*
 * Binds the geo-fence broken dialog: the close button, the title's content description and the
 * included double vertical button layout. The view model is observed as local field 2 and its
 * verticalButtonsModel field as field 0. Their changes, like setFragment and setViewModel, OR bits
 * into mDirtyFlags, and executeBindings takes those bits and updates the matching views before
 * running the include. The fragment serves twice: as click listener for the button layout and as
 * target of the close callback.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;

/**
 * Implements the listener interface so mCallback10 can send close-button clicks back to
 * _internalCallbackOnClick.
 */
public class FragmentDialogGeoFenceBrokenUmaBindingImpl extends FragmentDialogGeoFenceBrokenUmaBinding implements com.dornerel.fulfillment.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the close button, 2 the title, 3 the button include, and 4
        // and 5 are id-only views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_layout_double_vertical_button_uma"},
            new int[] {3},
            new int[] {R.layout.common_layout_double_vertical_button_uma});
        // Slots 4 and 5 are found by id and have no binding expression; slots 1 and 2 are found by
        // their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageHandleBottomSheet, 4);
        sViewsWithIds.put(R.id.textViewSubTitle, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * Resolves all six slots before handing off to the private constructor.
     */
    public FragmentDialogGeoFenceBrokenUmaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDialogGeoFenceBrokenUmaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.dornerel.fulfillment.databinding.CommonLayoutDoubleVerticalButtonUmaBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the binding tags on the views that mapBindings located by tag.
        this.btnClose.setTag(null);
        // Makes the included button binding a child, so it is rebound from this binding.
        setContainedBinding(this.layoutButtons);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 1);
        // The listener must already exist, since the full-bind pass hands it to the close button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-bind bit; it matches the masks 0x15, 0x10 and 0x18, so every
                // block in executeBindings runs.
                mDirtyFlags = 0x10L;
        }
        layoutButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this binding or the include has any.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any other variable id and leaves state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.fulfillment.dugarrival.ui.onTheWay.GeoFenceBrokenDialogFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x8 matches only the 0x18 mask, so a new fragment is passed to the button layout as its
     * click listener; the close click reads mFragment when it happens.
     */
    public void setFragment(@Nullable com.dornerel.fulfillment.dugarrival.ui.onTheWay.GeoFenceBrokenDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel ViewModel) {
        // Observes the view model as local field 2 before storing it, so its notifications reach
        // onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the include, so it observes with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes observed changes by local field id; ids outside 0 to 2 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVerticalButtonsModel((androidx.databinding.ObservableField<com.dornerel.fulfillment.dugarrival.model.VerticalButtonsModel>) object, fieldId);
            case 1 :
                return onChangeLayoutButtons((com.dornerel.fulfillment.databinding.CommonLayoutDoubleVerticalButtonUmaBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVerticalButtonsModel(androidx.databinding.ObservableField<com.dornerel.fulfillment.dugarrival.model.VerticalButtonsModel> ViewModelVerticalButtonsModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutButtons(com.dornerel.fulfillment.databinding.CommonLayoutDoubleVerticalButtonUmaBinding LayoutButtons, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all counts: a specific property notification returns false and causes no rebind, so
     * a replaced verticalButtonsModel field shows only after a full notification or a new view
     * model.
     */
    private boolean onChangeViewModel(com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so changes that arrive during this pass are kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.res.Resources textViewTitleResources = null;
        com.dornerel.fulfillment.dugarrival.ui.onTheWay.GeoFenceBrokenDialogFragment fragment = mFragment;
        androidx.databinding.ObservableField<com.dornerel.fulfillment.dugarrival.model.VerticalButtonsModel> viewModelVerticalButtonsModel = null;
        java.lang.String textViewTitleResourcesGetString = null;
        com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel viewModel = mViewModel;
        com.dornerel.fulfillment.dugarrival.model.VerticalButtonsModel viewModelVerticalButtonsModelGet = null;
        int getBuildSdkInt = 0;

        // 0x15 covers full bind, a new view model and a verticalButtonsModel change; a null view
        // model leaves the model null, and layoutButtons then receives null.
        if ((dirtyFlags & 0x15L) != 0) {


                if (viewModel != null) {
                    // read viewModel.verticalButtonsModel
                    viewModelVerticalButtonsModel = viewModel.getVerticalButtonsModel();
                }
                // Points local field 0 at the current ObservableField, so setting it arrives as
                // flag 0x1.
                updateRegistration(0, viewModelVerticalButtonsModel);


                if (viewModelVerticalButtonsModel != null) {
                    // read viewModel.verticalButtonsModel.get()
                    viewModelVerticalButtonsModelGet = viewModelVerticalButtonsModel.get();
                }
        }
        // The build SDK level is read only on a full bind, because only the full-bind block uses
        // it.
        if ((dirtyFlags & 0x10L) != 0) {

                // read the build SDK level
                getBuildSdkInt = getBuildSdkInt();
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // mCallback10, created with source id 1, is the listener given for btnClose here.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnClose, mCallback10);
            // The content description is set only at SDK level 4 or above and only during a full
            // bind, so other changes never refresh it.
            if(getBuildSdkInt >= 4) {
                textViewTitleResources = this.textViewTitle.getResources();
                textViewTitleResourcesGetString = textViewTitleResources.getString(R.string.dug_arrival_we_noticed_that_you_re_close);
                // Joins the title text and the heading text directly with no separator, so "A" and
                // "B" give "AB".
                this.textViewTitle.setContentDescription(textViewTitleResourcesGetString +
                            this.textViewTitle.getResources().getString(R.string.heading_text));
            }
        }
        // 0x18 covers full bind or a new fragment; the fragment itself is given as the click
        // listener for the two vertical buttons.
        if ((dirtyFlags & 0x18L) != 0) {

            this.layoutButtons.setClickListener(fragment);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.layoutButtons.setModel(viewModelVerticalButtonsModelGet);
        }
        // Runs the include after its model and listener were set above.
        executeBindingsOn(layoutButtons);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.dornerel.fulfillment.dugarrival.ui.onTheWay.GeoFenceBrokenDialogFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // Every source id ends here, since only mCallback10 exists; the fragment is read once, and
        // the click goes to close() or is ignored when no fragment is set.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.verticalButtonsModel
        flag 1 (0x2L): layoutButtons
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): fragment
        flag 4 (0x10L): null
    flag mapping end*/
}
