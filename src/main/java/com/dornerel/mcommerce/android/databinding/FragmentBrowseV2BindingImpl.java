/*
 * Implements the browse screen binding by tracking changed inputs in a bit mask and applying only
 * the affected updates when executeBindings runs. Setters and observable callbacks OR bits into
 * mDirtyFlags under the object lock; executeBindings copies and clears the mask, reads the current
 * variables, and pushes values into the included header, the list and the shimmer. Bits used: 0x1
 * main activity view model, 0x2 header binding change, 0x4 view model, 0x40 counter description,
 * 0x80 view model field 1631, 0x100 full invalidation. The included header is invalidated, checked
 * for pending work and executed together with this binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentBrowseV2BindingImpl extends FragmentBrowseV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots. Slot 0, the root, includes browse_fragment_v2_header_content, whose
        // binding lands in slot 3. With no id map, slots 1 and 2 are views found by their layout
        // tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"browse_fragment_v2_header_content"},
            new int[] {3},
            new int[] {R.layout.browse_fragment_v2_header_content});
        sViewsWithIds = null;
    }
    // bit set of pending rebinds; all bits set until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBrowseV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the four-slot array that the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBrowseV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 main activity view model, 1 header binding, 2 browse view
        // model. These match the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.dornerel.mcommerce.android.databinding.BrowseFragmentV2HeaderContentBinding) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[2]
            );
        // Links the header binding to this one as its container.
        setContainedBinding(this.incBrowseHeader);
        this.incBrowseHeaderLayoutContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.shimmerView.setTag(null);
        setRootTag(root);
        // Forces a full first bind while every variable is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x100 alone matches every mask in executeBindings, so
                // one pass refreshes every output.
                mDirtyFlags = 0x100L;
        }
        incBrowseHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts as pending here.
        if (incBrowseHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids not listed leave the binding unchanged and return false.
        if (928 == variableId) {
            setMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (916 == variableId) {
            setLoginPreferences((com.dornerel.mcommerce.android.preferences.LoginPreferences) variable);
        }
        else if (1066 == variableId) {
            setOnClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.browse.viewmodel.BrowseViewModel) variable);
        }
        else if (1881 == variableId) {
            setUtils((com.gg.uma.api.util.Utils) variable);
        }
        else if (329 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel) {
        // Moves observation of slot 0 from the previous object to the new one, so the old view
        // model no longer triggers onFieldChange.
        updateRegistration(0, MainActivityViewModel);
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(928);
        super.requestRebind();
    }
    public void setLoginPreferences(@Nullable com.dornerel.mcommerce.android.preferences.LoginPreferences LoginPreferences) {
        // Stores the value only. No dirty bit is set and executeBindings never reads it, so the
        // views do not change; setOnClickListener and setUtils behave the same way.
        this.mLoginPreferences = LoginPreferences;
    }
    public void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick OnClickListener) {
        this.mOnClickListener = OnClickListener;
    }
    public void setViewModel(@Nullable com.gg.uma.feature.browse.viewmodel.BrowseViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }
    public void setUtils(@Nullable com.gg.uma.api.util.Utils Utils) {
        this.mUtils = Utils;
    }
    /**
     * This value is not observable, so only this setter marks 0x40; the header gets the new text
     * on the next pass.
     */
    public void setCounterContentDescription(@Nullable java.lang.String CounterContentDescription) {
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }

      @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included header under the same lifecycle owner as this binding.
        incBrowseHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeIncBrowseHeader((com.dornerel.mcommerce.android.databinding.BrowseFragmentV2HeaderContentBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gg.uma.feature.browse.viewmodel.BrowseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActivityViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel, int fieldId) {
        // fieldId 0 is the notification that the whole object changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncBrowseHeader(com.dornerel.mcommerce.android.databinding.BrowseFragmentV2HeaderContentBinding IncBrowseHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.browse.viewmodel.BrowseViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1631) {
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
            // Takes a snapshot and clears it under the lock, so changes that arrive during the
            // pass set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        com.gg.uma.feature.browse.viewmodel.BrowseViewModel viewModel = mViewModel;
        java.lang.String counterContentDescription = mCounterContentDescription;
        boolean viewModelShowShimmerView = false;
        java.util.ArrayList<Object> viewModelDataList = null;
        boolean viewModelShowShimmerViewViewGONE = false;

        // 0x184 covers the view model, its field 1631 and full invalidation. A null view model
        // gives false here, so the header and list get true and the shimmer gets false.
        if ((dirtyFlags & 0x184L) != 0) {
            // read viewModelShowShimmerView
            viewModelShowShimmerView = (viewModel != null) ? viewModel.getShowShimmerView() : false;
            // read !viewModelShowShimmerView
            viewModelShowShimmerViewViewGONE = !(viewModelShowShimmerView);
            // Nested inside the outer check because 0x104 is a subset of 0x184. A change to field
            // 1631 alone (dirty 0x80) skips this block and leaves the list data untouched.
            if ((dirtyFlags & 0x104L) != 0) {
                // read viewModel.dataList
                viewModelDataList = (viewModel != null) ? viewModel.getDataList() : null;
            }
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.incBrowseHeader.setCounterContentDescription(counterContentDescription);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.incBrowseHeader.setMainActivityViewModel(mainActivityViewModel);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The shimmer always gets the opposite flag to the header and list. For example,
            // showShimmerView true passes false to both of them and true to the shimmer.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.incBrowseHeader.getRoot(), viewModelShowShimmerViewViewGONE);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.recyclerView, viewModelShowShimmerViewViewGONE);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.shimmerView, viewModelShowShimmerView);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.recyclerView, viewModelDataList);
        }
        // Runs last so the header's own pass sees the variables just pushed into it.
        executeBindingsOn(incBrowseHeader);
    }
}
