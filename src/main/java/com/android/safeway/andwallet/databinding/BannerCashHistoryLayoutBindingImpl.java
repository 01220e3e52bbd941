/*
 * Finds the layout's views and the included summary binding in the inflated tree and passes them
 * to the base constructor. It tracks rebinding in dirty flags guarded by this object's lock.
 * Setting the view model, or a change event from the model or the summary, sets a flag and leads
 * to a rebind. executeBindings then clears the flags and runs the summary's own pass;
 * invalidateAll and hasPendingBindings also reach into the summary.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.BR;

/**
 * Binding for banner_cash_history_layout. The summary is included into the scroll view's column
 * (binding_1); the other views are found by id. It keeps the view model and watches it, but binds
 * none of its properties: BannerCashHistoryFragment sets the list's adapter and the texts itself.
 */
public class BannerCashHistoryLayoutBindingImpl extends BannerCashHistoryLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: root 0, inner column 1, included summary 2, and the id-bearing views
        // 3 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits inside the view in slot 1, and its binding fills slot 2, which the
        // constructor casts to BannerCashSummaryLayoutBinding.
        sIncludes.setIncludes(1, 
            new String[] {"banner_cash_summary_layout"},
            new int[] {2},
            new int[] {com.android.safeway.andwallet.R.layout.banner_cash_summary_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot; for example, banner_cash_history_list goes to slot 8, the
        // RecyclerView argument below.
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.toolbar_title, 3);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.btn_cross, 4);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.nested_scroll_view, 5);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.banner_cash_balance_layout, 6);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.account_credit_text_message, 7);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.banner_cash_history_list, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public BannerCashHistoryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BannerCashHistoryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: 0 for the summary binding and 1 for the view model, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.android.safeway.andwallet.databinding.BannerCashSummaryLayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The two inner layouts get no fields of their own, so their mapping tags are cleared once
        // they have been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the summary to this binding, so the summary's rebinds run from this binding's
        // pass.
        setContainedBinding(this.bannerCashSummaryLayout);
        // Stores this binding on the root view so that it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, which stands for no field; any nonzero value is enough to make
                // hasPendingBindings true.
                mDirtyFlags = 0x4L;
        }
        // The summary is invalidated as well, so both bindings rebind together.
        bannerCashSummaryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bannerCashSummaryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted; any other id returns false and changes nothing, so a caller
        // can offer a variable to any binding.
        if (BR.viewModel == variableId) {
            setViewModel((com.android.safeway.andwallet.viewmodel.BannerCashHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.android.safeway.andwallet.viewmodel.BannerCashHistoryViewModel ViewModel) {
        // Registers the model as local field 1 for change events, in place of any earlier one.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // No expression reads the model, so the pass scheduled here only clears the flags.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bannerCashSummaryLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the summary binding and slot 1 the view model; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeBannerCashSummaryLayout((com.android.safeway.andwallet.databinding.BannerCashSummaryLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.android.safeway.andwallet.viewmodel.BannerCashHistoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerCashSummaryLayout(com.android.safeway.andwallet.databinding.BannerCashSummaryLayoutBinding BannerCashSummaryLayout, int fieldId) {
        // Only BR._all, a change to every property, dirties the binding; a change to a single
        // named property returns false, since no expression reads it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.android.safeway.andwallet.viewmodel.BannerCashHistoryViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All flags are dropped at once because there are no expressions to evaluate for each
            // flag.
            mDirtyFlags = 0;
        }
        // Runs the included summary's pending bindings within this pass.
        executeBindingsOn(bannerCashSummaryLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bannerCashSummaryLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
