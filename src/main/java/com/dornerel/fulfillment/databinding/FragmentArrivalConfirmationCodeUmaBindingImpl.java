/*
 * Binds the arrival confirmation code screen to three variables: a fragment, a call-store handler
 * and a view model. Setters and observer callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, refreshes just the
 * views whose masks match, and then runs the three included layout bindings. The view model is
 * observed as local field 5, its isButtonVisible LiveData as field 3 and its progressModelData
 * field as field 4. Clicks on the toolbar and on the call-store button come back through
 * _internalCallbackOnClick with source ids 1 and 2.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;

/**
 * Implements the click listener interface so the two OnClickListener callbacks can route clicks
 * back into _internalCallbackOnClick by source id.
 */
public class FragmentArrivalConfirmationCodeUmaBindingImpl extends FragmentArrivalConfirmationCodeUmaBinding implements com.dornerel.fulfillment.generated.callback.OnClickListener.Listener {

    /**
     * Says which layouts are included inside which views, so mapBindings can create the nested
     * bindings in the right slots of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots for views that have an id but no binding expression,
     * here slots 7 to 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, indices 0 to 10; the same count goes to mapBindings, and the constructor
        // indexes into that array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The root view (slot 0) includes the toolbar layout in slot 4 and the button layout in
        // slot 5; names, slots and layout ids line up by position in the three arrays.
        sIncludes.setIncludes(0, 
            new String[] {"dug_tool_bar", "common_uma_button_layout"},
            new int[] {4, 5},
            new int[] {R.layout.dug_tool_bar,
                R.layout.common_uma_button_layout});
        // The inner constraint layout in slot 1 holds the progress section include, which is
        // placed in slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"layout_common_progress_section_uma"},
            new int[] {6},
            new int[] {R.layout.layout_common_progress_section_uma});
        // Slots 2 and 3 are absent here; those are the two text views that executeBindings writes,
        // and mapBindings finds them through their binding tags rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutScrollView, 7);
        sViewsWithIds.put(R.id.layoutBgForCode, 8);
        sViewsWithIds.put(R.id.textViewShowCode, 9);
        sViewsWithIds.put(R.id.textViewOpenTrunk, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1, the parent view of the progress section include.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Listener for the call-store button with source id 2; the toolbar listener mCallback11 uses
     * source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    /**
     * Public entry used when inflating or binding; it first resolves every view and included
     * binding into an 11-element array.
     */
    public FragmentArrivalConfirmationCodeUmaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to super is the number of observed local fields, and it must match the ids 0 to
     * 5 handled in onFieldChange.
     */
    private FragmentArrivalConfirmationCodeUmaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.dornerel.fulfillment.databinding.CommonUmaButtonLayoutBinding) bindings[5]
            , (com.dornerel.fulfillment.databinding.DugToolBarBinding) bindings[4]
            , (android.view.View) bindings[8]
            , (com.dornerel.fulfillment.databinding.LayoutCommonProgressSectionUmaBinding) bindings[6]
            , (android.widget.ScrollView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        // Makes the three included bindings children of this binding, so they are driven from its
        // rebind pass.
        setContainedBinding(this.codeConfirmationButton);
        setContainedBinding(this.dugToolbar);
        setContainedBinding(this.layoutProgress);
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textViewCode.setTag(null);
        this.textViewWaitTime.setTag(null);
        // Stores this binding on the root view, so a later lookup from the root can return it.
        setRootTag(root);
        // listeners
        mCallback11 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 1);
        // Both listeners must exist before invalidateAll, because the first executeBindings pass
        // hands them to the toolbar and button bindings.
        mCallback12 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind; without it no view would get its values until some
        // variable changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 9 (0x200) is part of every mask in executeBindings except 0x400, so it
                // forces a full refresh; it also replaces the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x200L;
        }
        // The included layouts are invalidated too, since their pending state is kept apart from
        // this binding's flags.
        dugToolbar.invalidateAll();
        codeConfirmationButton.invalidateAll();
        layoutProgress.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or any of the three includes does; the
     * first true result ends the check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dugToolbar.hasPendingBindings()) {
            return true;
        }
        if (codeConfirmationButton.hasPendingBindings()) {
            return true;
        }
        if (layoutProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable to its typed setter by BR id; an unknown id changes nothing and returns
     * false, so the caller knows the value was not taken. A value of the wrong type fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.fulfillment.dugarrival.ui.confirmationcode.ArrivalConfirmationCodeFragment) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.dornerel.fulfillment.dugarrival.ui.confirmationcode.OnCallStoreClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.fulfillment.dugarrival.viewmodel.ArrivalConfirmationCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x40 selects only the blocks guarded by 0x240, so a new fragment re-reads isUMAEnabled;
     * the toolbar click reads mFragment when it happens and needs no rebind.
     */
    public void setFragment(@Nullable com.dornerel.fulfillment.dugarrival.ui.confirmationcode.ArrivalConfirmationCodeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    /**
     * Flag 0x80 is in none of the masks in executeBindings, so a new handler redraws nothing; the
     * call-store click reads mHandler when it happens.
     */
    public void setHandler(@Nullable com.dornerel.fulfillment.dugarrival.ui.confirmationcode.OnCallStoreClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.fulfillment.dugarrival.viewmodel.ArrivalConfirmationCodeViewModel ViewModel) {
        // Observes the view model as local field 5 before storing it, so its property changes
        // reach onChangeViewModel; passing null drops the earlier registration.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in the masks 0x338, 0x328, 0x230 and 0x220, so every view derived from the
            // view model is recomputed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to each include; without an owner, the isButtonVisible LiveData
     * registered in executeBindings is not observed.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dugToolbar.setLifecycleOwner(lifecycleOwner);
        codeConfirmationButton.setLifecycleOwner(lifecycleOwner);
        layoutProgress.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches an observed change by local field id. A true result marks this binding dirty and
     * leads the base class to schedule a rebind, while false means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutProgress((com.dornerel.fulfillment.databinding.LayoutCommonProgressSectionUmaBinding) object, fieldId);
            case 1 :
                return onChangeDugToolbar((com.dornerel.fulfillment.databinding.DugToolBarBinding) object, fieldId);
            case 2 :
                return onChangeCodeConfirmationButton((com.dornerel.fulfillment.databinding.CommonUmaButtonLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsButtonVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelProgressModelData((androidx.databinding.ObservableField<com.dornerel.fulfillment.dugarrival.model.UMAProgressSectionModel>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.dornerel.fulfillment.dugarrival.viewmodel.ArrivalConfirmationCodeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutProgress(com.dornerel.fulfillment.databinding.LayoutCommonProgressSectionUmaBinding LayoutProgress, int fieldId) {
        // Only whole-object notifications (BR._all) count for the include; any specific property
        // id returns false and redraws nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDugToolbar(com.dornerel.fulfillment.databinding.DugToolBarBinding DugToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCodeConfirmationButton(com.dornerel.fulfillment.databinding.CommonUmaButtonLayoutBinding CodeConfirmationButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x8 makes the button visibility be read again, and that value drives both the button
     * state and the wait-time text.
     */
    private boolean onChangeViewModelIsButtonVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressModelData(androidx.databinding.ObservableField<com.dornerel.fulfillment.dugarrival.model.UMAProgressSectionModel> ViewModelProgressModelData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all refreshes every view derived from the view model through 0x20, whereas
     * waitMinutesText sets only 0x100, which matches just the 0x328 masks. Example: a
     * waitMinutesText change re-reads isButtonVisible and, if it is false, reformats the wait
     * time, but it leaves the code text and progress section alone. Other property ids return
     * false.
     */
    private boolean onChangeViewModel(com.dornerel.fulfillment.dugarrival.viewmodel.ArrivalConfirmationCodeViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.waitMinutesText) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears the flags under the lock, so changes that arrive during this
        // pass set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals default to null or false, and that is what the views receive when the
        // matching object is missing.
        java.lang.String viewModelWaitMinutesText = null;
        boolean fragmentIsUMAEnabled = false;
        com.dornerel.fulfillment.dugarrival.ui.confirmationcode.ArrivalConfirmationCodeFragment fragment = mFragment;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsButtonVisible = null;
        com.dornerel.fulfillment.dugarrival.ui.confirmationcode.OnCallStoreClickHandler handler = mHandler;
        java.lang.Boolean viewModelIsButtonVisibleGetValue = null;
        androidx.databinding.ObservableField<com.dornerel.fulfillment.dugarrival.model.UMAProgressSectionModel> viewModelProgressModelData = null;
        java.lang.String viewModelLastFourDigits = null;
        com.dornerel.fulfillment.dugarrival.viewmodel.ArrivalConfirmationCodeViewModel viewModel = mViewModel;
        boolean viewModelIsButtonVisibleViewDataBindingSafeUnboxViewModelIsButtonVisibleGetValue = false;
        java.lang.String textViewWaitTimeResourcesGetString = null;
        com.dornerel.fulfillment.dugarrival.model.UMAProgressSectionModel viewModelProgressModelDataGet = null;
        java.lang.String getResourcesGetString = null;

        // 0x240 is the full-bind bit plus the fragment bit; a null fragment leaves
        // fragmentIsUMAEnabled false.
        if ((dirtyFlags & 0x240L) != 0) {


                if (fragment != null) {
                    // read fragment.isUMAEnabled()
                    fragmentIsUMAEnabled = fragment.isUMAEnabled();
                }
        }
        // 0x338 groups every input taken from the view model: full bind, waitMinutesText,
        // viewModel, progressModelData and isButtonVisible.
        if ((dirtyFlags & 0x338L) != 0) {
            // The wait-time text depends on the button visibility, so a waitMinutesText change
            // (0x100) also lands here and re-reads the LiveData.
            if ((dirtyFlags & 0x328L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isButtonVisible()
                        viewModelIsButtonVisible = viewModel.isButtonVisible();
                    }
                    // Points local field 3 at the current LiveData in place of any earlier one, so
                    // a new value arrives as flag 0x8; a null view model leaves it null.
                    updateLiveDataRegistration(3, viewModelIsButtonVisible);


                    if (viewModelIsButtonVisible != null) {
                        // read viewModel.isButtonVisible().getValue()
                        viewModelIsButtonVisibleGetValue = viewModelIsButtonVisible.getValue();
                    }


                    // read safe_unbox(viewModel.isButtonVisible().getValue())
                    viewModelIsButtonVisibleViewDataBindingSafeUnboxViewModelIsButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsButtonVisibleGetValue);
                // Records the chosen branch in the local flags: true adds 0x800 and false adds
                // 0x400. safeUnbox turns a null value into false, so an unset LiveData takes the
                // wait-time branch.
                if((dirtyFlags & 0x328L) != 0) {
                    if(viewModelIsButtonVisibleViewDataBindingSafeUnboxViewModelIsButtonVisibleGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // 0x230 covers full bind, a new view model or a progressModelData change.
            if ((dirtyFlags & 0x230L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.progressModelData
                        viewModelProgressModelData = viewModel.getProgressModelData();
                    }
                    // Observes the ObservableField as local field 4, so setting it arrives as flag
                    // 0x10 and the progress model is read again.
                    updateRegistration(4, viewModelProgressModelData);


                    if (viewModelProgressModelData != null) {
                        // read viewModel.progressModelData.get()
                        viewModelProgressModelDataGet = viewModelProgressModelData.get();
                    }
            }
            // lastFourDigits has no flag of its own, so the code text changes only on a full bind,
            // a new view model or a BR._all notification from it.
            if ((dirtyFlags & 0x220L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.lastFourDigits
                        viewModelLastFourDigits = viewModel.getLastFourDigits();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {


                // Runs only when the visibility branch above chose false; on the true branch the
                // formatted wait-time string is never built.
                if (viewModel != null) {
                    // read viewModel.waitMinutesText
                    viewModelWaitMinutesText = viewModel.getWaitMinutesText();
                }


                // wait time text built from viewModel.waitMinutesText
                getResourcesGetString = textViewWaitTime.getResources().getString(R.string.dug_arrival_wait_time, viewModelWaitMinutesText);
        }
        // Example: a visible value of true shows the still-waiting text, while false or null shows
        // the wait-time string formatted with waitMinutesText.
        if ((dirtyFlags & 0x328L) != 0) {

            // button visible: associate still waiting text, otherwise the wait time text
            textViewWaitTimeResourcesGetString = ((viewModelIsButtonVisibleViewDataBindingSafeUnboxViewModelIsButtonVisibleGetValue) ? (textViewWaitTime.getResources().getString(R.string.dug_arrival_associate_still_waiting)) : (getResourcesGetString));
        }
        // Only the full-bind bit reaches here, so the button label and both click listeners are
        // set once per invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {

            this.codeConfirmationButton.setButtonLabelName(getRoot().getResources().getString(R.string.dug_arrival_call_store_uma));
            this.codeConfirmationButton.setOnClick(mCallback12);
            this.dugToolbar.setOnClick(mCallback11);
        }
        // 0x228 leaves out 0x100, so a waitMinutesText change does not touch the button; the boxed
        // Boolean is passed on unchanged, null included.
        if ((dirtyFlags & 0x228L) != 0) {

            this.codeConfirmationButton.setIsEnabled(viewModelIsButtonVisibleGetValue);
            this.codeConfirmationButton.setIsVisible(viewModelIsButtonVisibleGetValue);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.codeConfirmationButton.setIsUMAEnabled(fragmentIsUMAEnabled);
        }
        if ((dirtyFlags & 0x230L) != 0) {

            // May pass null when the view model or its field value is absent.
            this.layoutProgress.setModel(viewModelProgressModelDataGet);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCode, viewModelLastFourDigits);
        }
        if ((dirtyFlags & 0x328L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewWaitTime, textViewWaitTimeResourcesGetString);
        }
        // The included bindings run after this pass has written their variables, so they render
        // the values set above in the same pass.
        executeBindingsOn(dugToolbar);
        executeBindingsOn(codeConfirmationButton);
        executeBindingsOn(layoutProgress);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from mCallback11 on the toolbar and id 2 from mCallback12 on the
        // call-store button; any other id does nothing.
        switch(sourceId) {
            // Reads mFragment once into a local, so the null check and the call see the same
            // object; with no fragment the click is ignored.
            case 1: {
                // localize variables for thread safety
                // fragment
                com.dornerel.fulfillment.dugarrival.ui.confirmationcode.ArrivalConfirmationCodeFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onCustomBackArrowPressed();
                }
                break;
            }
            // Same pattern for the handler: it is read once and null-checked, and the click is
            // dropped when no handler is set.
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.dornerel.fulfillment.dugarrival.ui.confirmationcode.OnCallStoreClickHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.callStoreClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutProgress
        flag 1 (0x2L): dugToolbar
        flag 2 (0x4L): codeConfirmationButton
        flag 3 (0x8L): viewModel.isButtonVisible
        flag 4 (0x10L): viewModel.progressModelData
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): fragment
        flag 7 (0x80L): handler
        flag 8 (0x100L): viewModel.waitMinutesText
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.isButtonVisible() is false: @string/dug_arrival_wait_time
        flag 11 (0x800L): viewModel.isButtonVisible() is true: @string/dug_arrival_associate_still_waiting
    flag mapping end*/
}
