/*
 * Binds the choose-primary-account layout: seven mapped views, including an included header
 * binding in slot 3, are handed to the base binding, and the continue button gets a click
 * callback. State changes set bits in mDirtyFlags under the instance lock. executeBindings takes a
 * snapshot of the bits and clears them, and the click listener and header content description are
 * applied only when the full-rebind bit 0x10 is set. The included header is then rebound. A
 * continue click reaches _internalCallbackOnClick, which forwards it to the current OnClick
 * listener if one is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class FragmentMergeAccountChoosePrimaryBindingImpl extends FragmentMergeAccountChoosePrimaryBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is one included layout: the view at index 0 hosts merge_account_header, and its
        // binding goes in slot 3 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"merge_account_header"},
            new int[] {3},
            new int[] {com.dornerel.mcommerce.android.R.layout.merge_account_header});
        // Views that carry no binding expressions are found by id and placed in slots 4, 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.cp_primary_sub_header, 4);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.cp_primary_sub_recommendation, 5);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.rv_accounts, 6);
    }
    // listeners
    private final android.view.View.OnClickListener mCallbackContinueBtn;

    public FragmentMergeAccountChoosePrimaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and returns a 7-entry array, indexed by the slot
        // numbers used in the super call below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMergeAccountChoosePrimaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields this binding can observe; onFieldChange handles ids
        // 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.MergeAccountHeaderBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Clearing these tags removes the markers that mapBindings matched views on.
        this.clRoot.setTag(null);
        this.cpContinueBtn.setTag(null);
        this.cpPrimaryHeader.setTag(null);
        // Links the included header binding to this binding as its container.
        setContainedBinding(this.primaryHeaderLayout);
        setRootTag(root);
        // listeners
        mCallbackContinueBtn = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first binding pass installs the click listener and
        // content description.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x10 alone stands for a full rebind in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        // The included header keeps its own flags, so it has to be invalidated separately.
        primaryHeaderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts as pending here, because executeBindings rebinds
        // the header.
        if (primaryHeaderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids this layout does not declare return false, so the caller can tell the variable was
        // ignored.
        boolean variableSet = true;
        if (686 == variableId) {
            setFragment((com.gg.uma.feature.mergeaccount.ui.MergeAccountChoosePrimaryFragment) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.gg.uma.feature.mergeaccount.ui.MergeAccountChoosePrimaryFragment Fragment) {
        this.mFragment = Fragment;
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // The listener is read again at every click, so a new one takes effect on the next click.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included header binding.
        primaryHeaderLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included header and 1 is the view model; a true return means a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryHeaderLayout((com.dornerel.mcommerce.android.databinding.MergeAccountHeaderBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrimaryHeaderLayout(com.dornerel.mcommerce.android.databinding.MergeAccountHeaderBinding PrimaryHeaderLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen under one lock, so a change that arrives during
        // binding sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick listener = mListener;

        // These steps run only on a full rebind, that is after construction or invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.cpContinueBtn, mCallbackContinueBtn);
            if (getBuildSdkInt() >= 4) {
                // The description is the title string followed directly by the heading string;
                // concat adds no separator.
                this.cpPrimaryHeader.setContentDescription(cpPrimaryHeader.getResources().getString(R.string.ma_choose_primary_account_title).concat(cpPrimaryHeader.getResources().getString(R.string.heading_text)));
            }
        }
        // The included header is rebound after this layout's own views.
        executeBindingsOn(primaryHeaderLayout);
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;



        // mListener is copied to a local once, so a concurrent setListener cannot change it
        // between the null check and the call; the second argument to onClick is always null.
        if (listener != null) {
            listener.onClick(callbackArg_0, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primaryHeaderLayout
        flag 1 (0x2L): viewModel
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
}
