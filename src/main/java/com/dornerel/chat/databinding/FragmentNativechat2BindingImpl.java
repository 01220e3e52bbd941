/*
 * Binds a chat screen layout to a NativeChatFragment and an observable NativeChatViewModel.
 * Setters and view-model change notifications set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, reads only the view-model values whose bits
 * are set, and pushes them through binding adapter methods to the toolbar, the FormEditText query
 * box, the progress bar and the RecyclerView. Text typed into the query box flows back to
 * vm.typedQuery through an inverse listener. Clicks and editor actions on the box are forwarded to
 * the fragment.
 */
package com.dornerel.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.chat.BR;
import com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt;

/**
 * Implements the click Listener so that mCallback1, built with source id 1, calls back into
 * _internalCallbackOnClick on this object.
 */
public class FragmentNativechat2BindingImpl extends FragmentNativechat2Binding implements com.dornerel.chat.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no included-layout or extra-id information and
     * finds only the five views placed in the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private OnEditorActionListenerImpl mFragmentOnEditorActionAndroidWidgetTextViewOnEditorActionListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editQueryvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.typedQuery
            //         is vm.setTypedQuery((String) value)
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // editQuery.getValue()
            java.lang.String editQueryValue = null;
            // vm
            com.dornerel.chat.viewmodel.NativeChatViewModel vm = mVm;

            // Reads the box's current text through the adapter getter and writes it into the view
            // model. With no view model the text is dropped. If setTypedQuery notifies
            // BR.typedQuery, bit 0x80 is set and the same text is pushed back into the box on the
            // next pass.
            editQueryValue = CustomFormEditTextBindingAdaptersKt.getValue(editQuery);

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setTypedQuery(((java.lang.String) (editQueryValue)));
            }
        }
    };

    /**
     * Bit map: 0x1 vm, 0x2 fragment, 0x4 primaryColor, 0x8 adapter, 0x10 messageList, 0x20
     * chatInitiated, 0x40 nextButtonContentDescription, 0x80 typedQuery, 0x100 imageIconResource,
     * 0x200 buttonColor, 0x400 showEditBox, 0x800 rebind everything. 0x1000 and 0x2000 are only
     * set inside executeBindings, for chatInitiated false and true. The value -1 keeps every bit
     * set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentNativechat2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of views collected: [0] root layout, [1] toolbar, [2] recycler view,
        // [3] progress bar, [4] query box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNativechat2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed field slots; setVm uses slot 0 for the view model.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Tags are cleared once the views are located, so they are not found again as binding
        // targets.
        this.actionBar.setTag(null);
        this.editQuery.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.chat.generated.callback.OnClickListener(this, 1);
        // Sets 0x800, so the first executeBindings pass matches every mask and binds all views,
        // including the one-time listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x800 is part of every mask that
                // executeBindings tests, so the other bits are covered anyway.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including one set by a pending view-model change, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare. A value of the wrong type throws
        // ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.chat.ui.NativeChatFragment) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.dornerel.chat.viewmodel.NativeChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.chat.ui.NativeChatFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // The fragment is not registered for observation, so only assigning a new fragment
            // marks it dirty. Changes inside the fragment do not.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.dornerel.chat.viewmodel.NativeChatViewModel Vm) {
        // Registers the view model in slot 0 so its property notifications arrive in
        // onFieldChange. Passing null drops the registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot. Any other id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.dornerel.chat.viewmodel.NativeChatViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.dornerel.chat.viewmodel.NativeChatViewModel Vm, int fieldId) {
        // Each known property sets just its own bit, and BR._all marks the whole view model (0x1).
        // Returning true asks for a rebind. An unknown property returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.primaryColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.adapter) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.messageList) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.chatInitiated) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.nextButtonContentDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.typedQuery) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.imageIconResource) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.buttonColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.showEditBox) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while binding runs
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // fragment
        com.dornerel.chat.ui.NativeChatFragment fragment = mFragment;
        // vm
        com.dornerel.chat.viewmodel.NativeChatViewModel vm = mVm;
        // fragmentOnEditorActionAndroidWidgetTextViewOnEditorActionListener
        OnEditorActionListenerImpl fragmentOnEditorActionAndroidWidgetTextViewOnEditorActionListener = null;
        // vm.typedQuery
        java.lang.String vmTypedQuery = null;
        // vm.chatInitiated
        boolean vmChatInitiated = false;
        // !vm.chatInitiated
        boolean vmChatInitiatedNot = false;
        // vm.nextButtonContentDescription
        java.lang.String vmNextButtonContentDescription = null;
        // vm.messageList
        java.util.ArrayList<com.dornerel.chat.model.ChatMessage> vmMessageList = null;
        // vm.adapter
        com.dornerel.chat.adapter.MessageAdapter vmAdapter = null;
        // unboxed vm.primaryColor
        int vmPrimaryColor = 0;
        // unboxed vm.buttonColor
        int vmButtonColor = 0;
        // unboxed vm.imageIconResource
        int vmImageIconResource = 0;
        // vm.showEditBox
        boolean vmShowEditBox = false;
        // vm.chatInitiated ? vm.showEditBox : false
        boolean vmChatInitiatedVmShowEditBoxBooleanFalse = false;

        // Mask 0x802 covers a new fragment or a full rebind. The same listener object is reused
        // and pointed at the current fragment. With a null fragment the local stays null, and the
        // box's editor-action listener is set to null.
        if (((dirtyFlags & 0x802L) != 0) && (fragment != null)) {
                // read fragmentOnEditorActionAndroidWidgetTextViewOnEditorActionListener
                fragmentOnEditorActionAndroidWidgetTextViewOnEditorActionListener = (((mFragmentOnEditorActionAndroidWidgetTextViewOnEditorActionListener == null) ? (mFragmentOnEditorActionAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl()) : mFragmentOnEditorActionAndroidWidgetTextViewOnEditorActionListener).setValue(fragment));
        }
        // 0xffd is every bit except the fragment bit, so a fragment-only change skips all
        // view-model reads.
        if ((dirtyFlags & 0xffdL) != 0) {

            // 0xc21 covers a full rebind, showEditBox, chatInitiated or a new vm. For example,
            // with only 0x400 set, chatInitiated is read, and if it is true, 0x2000 is added so
            // showEditBox is read below.
            if ((dirtyFlags & 0xc21L) != 0) {
                if (vm != null) {
                    // read vm.chatInitiated
                    vmChatInitiated = vm.isChatInitiated();
                }
                if (vmChatInitiated) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                // read !vm.chatInitiated
                vmChatInitiatedNot = ((dirtyFlags & 0x821L) != 0) && !vmChatInitiated;
            }
            if (((dirtyFlags & 0x881L) != 0) && (vm != null)) {
                // read vm.typedQuery
                vmTypedQuery = vm.getTypedQuery();
            }
            // safeUnbox turns a null Integer, or a null vm, into 0.
            if ((dirtyFlags & 0xa01L) != 0) {
                // read vm.buttonColor
                vmButtonColor = ViewDataBinding.safeUnbox((vm != null) ? vm.getButtonColor() : null);
            }
            if ((dirtyFlags & 0x805L) != 0) {
                // read vm.primaryColor
                vmPrimaryColor = ViewDataBinding.safeUnbox((vm != null) ? vm.getPrimaryColor() : null);
            }
            if (((dirtyFlags & 0x841L) != 0) && (vm != null)) {
                // read vm.nextButtonContentDescription
                vmNextButtonContentDescription = vm.getNextButtonContentDescription();
            }
            // The list and the adapter are read together because the recycler view adapter takes
            // both. A change to either one, 0x8 or 0x10, refreshes the pair.
            if (((dirtyFlags & 0x819L) != 0) && (vm != null)) {
                // read vm.messageList and vm.adapter
                vmMessageList = vm.getMessageList();
                vmAdapter = vm.getAdapter();
            }
            if ((dirtyFlags & 0x901L) != 0) {
                // read vm.imageIconResource
                vmImageIconResource = ViewDataBinding.safeUnbox((vm != null) ? vm.getImageIconResource() : null);
            }
        }
        // 0x2000 is set only when chatInitiated was read as true, so showEditBox is never read
        // before the chat has started.
        if (((dirtyFlags & 0x2000L) != 0) && (vm != null)) {
            // read vm.showEditBox
            vmShowEditBox = vm.getShowEditBox();
        }
        // When chatInitiated is false the box's visibility flag stays false, hiding the query box
        // whatever showEditBox says.
        if (((dirtyFlags & 0xc21L) != 0) && vmChatInitiated) {
            // read vm.chatInitiated ? vm.showEditBox : false
            vmChatInitiatedVmShowEditBoxBooleanFalse = vmShowEditBox;
        }
        if ((dirtyFlags & 0x805L) != 0) {
            com.dornerel.chat.util.CustomBindingAdapters.setToolbarBackgroundColor(this.actionBar, vmPrimaryColor);
        }
        // Only a full rebind attaches the click callback and the inverse text listener. Neither
        // depends on a variable, so they are bound once.
        if ((dirtyFlags & 0x800L) != 0) {
            com.dornerel.chat.util.CustomBindingAdapters.bind(this.editQuery, mCallback1);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.editQuery, editQueryvalueAttrChanged);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            com.dornerel.chat.util.CustomBindingAdapters.setNextButtonIconContentDescription(this.editQuery, vmNextButtonContentDescription);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            // Pushes vm.typedQuery into the box. Together with the inverse listener this keeps the
            // box text and the view model in step both ways.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.editQuery, vmTypedQuery);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            com.dornerel.chat.util.CustomBindingAdapters.setNextButtonIcon(this.editQuery, vmImageIconResource);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            com.dornerel.chat.util.CustomBindingAdapters.setNextButtonColor(this.editQuery, vmButtonColor);
        }
        if ((dirtyFlags & 0xc21L) != 0) {
            com.dornerel.chat.util.CustomBindingAdapters.setVisibility(this.editQuery, vmChatInitiatedVmShowEditBoxBooleanFalse);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnEditorAction(this.editQuery, fragmentOnEditorActionAndroidWidgetTextViewOnEditorActionListener);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            // The progress bar is visible only while the chat has not been initiated, the opposite
            // of the query box's condition.
            com.dornerel.chat.util.CustomBindingAdapters.setVisibility(this.mboundView3, vmChatInitiatedNot);
        }
        if ((dirtyFlags & 0x819L) != 0) {
            // Rebinds the list when the vm, its adapter or its message list changes, or on a full
            // rebind.
            com.dornerel.chat.util.CustomBindingAdapters.bind(this.recyclerView, vmAdapter, vmMessageList);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // fragment
        com.dornerel.chat.ui.NativeChatFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        // sourceId is not checked, because mCallback1 with id 1 is the only click source. Without
        // a fragment the click is ignored.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onSubmitTriggered();
        }
    }
    // Listener Stub Implementations
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
        private com.dornerel.chat.ui.NativeChatFragment value;
        /**
         * Returning null when no fragment is given lets the caller install no listener at all,
         * rather than one with nothing to forward to.
         */
        public OnEditorActionListenerImpl setValue(com.dornerel.chat.ui.NativeChatFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView view, int actionId, android.view.KeyEvent event) {
            // Forwards the editor action to the fragment and returns its result, which tells
            // TextView whether the action was handled.
            return this.value.onEditorAction(view, actionId, event);
        }
    }
}
