/*
 * Binds a header layout whose content is an included filter-and-sort layout, held as
 * filterSortLayout. The fragment and view model given to this binding are stored, marked dirty and
 * forwarded to the child in executeBindings, which then runs the child's pending bindings in the
 * same pass. invalidateAll, hasPendingBindings and setLifecycleOwner also reach the child, so the
 * two bindings behave as one unit. onFieldChange treats slot 0 as the child and slot 1 as the view
 * model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class SearchLayoutHeaderMvvmBindingImpl extends SearchLayoutHeaderMvvmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots match the bindings array. The root, slot 0, holds an include tagged
        // pl_filter_layout_mvvm, and mapBindings places that include's binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"pl_filter_layout_mvvm"},
            new int[] {1},
            new int[] {R.layout.pl_filter_layout_mvvm});
        // No views are bound by id alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SearchLayoutHeaderMvvmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SearchLayoutHeaderMvvmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed-field slots: 0 for filterSortLayout and 1 for the view model, as dispatched
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmBinding) bindings[1]
            );
        // Links the included binding to this one, so the child's rebind requests are handled
        // through this parent.
        setContainedBinding(this.filterSortLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is kept. The child is invalidated as well, so both layouts reapply
                // every binding on the next pass.
                mDirtyFlags = 0x8L;
        }
        filterSortLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here too, even when this binding's own flags are zero.
        if (filterSortLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 686 routes to setFragment and 1898 to setViewModel; any other id returns false.
        if (686 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.BaseProductListFragment) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.BaseProductListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 2 makes the next executeBindings forward the fragment to the child.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(686);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel ViewModel) {
        // Starts observing the new view model in slot 1 and stops observing the previous one, so
        // its changes arrive through onFieldChange case 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child, so the child's lifecycle-aware values follow this
        // binding's owner.
        filterSortLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilterSortLayout((com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterSortLayout(com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmBinding FilterSortLayout, int fieldId) {
        // fieldId 0 is a whole-object change of the child. Bit 0 only marks this binding as
        // pending, since neither mask in executeBindings includes it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel ViewModel, int fieldId) {
        // Sets the same bit as setViewModel, so a change inside the view model forwards it to the
        // child again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // The fields are copied into locals after the flags snapshot, and the rest of the pass
        // uses only those copies.
        com.dornerel.mcommerce.android.ui.BaseProductListFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel viewModel = mViewModel;

        // 0xa is bits 1 and 3. Example: after setViewModel alone, dirtyFlags is 0x2. Then 0x2 &
        // 0xa is nonzero, so the view model is forwarded, while 0x2 & 0xc is zero, so the fragment
        // is not.
        if ((dirtyFlags & 0xaL) != 0) {
            this.filterSortLayout.setViewModel(viewModel);
        }
        // 0xc is bits 2 and 3: a new fragment or a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {
            this.filterSortLayout.setFragment(fragment);
        }
        // Flushes the child's pending work now, so the forwarded values appear in the same frame
        // as this binding's.
        executeBindingsOn(filterSortLayout);
    }
    // bit 0: filterSortLayout, bit 1: viewModel, bit 2: fragment, bit 3: one-time bindings after invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
