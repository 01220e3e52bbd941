/*
 * Binds a list section whose root holds the same included product build list layout twice, as
 * inspiredMealsPlanBanner and inspiredWeeklyAdBanner. The click listener set here is passed to
 * both included bindings. The root is shown or hidden depending on whether the UI model's inspired
 * build list has items. Setters and change callbacks from the included bindings set dirty bits,
 * and executeBindings reads them once, applies the changes, then flushes both included bindings.
 * Lifecycle owner, invalidation and pending-work checks are also forwarded to both children.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Dirty bits: 0x1 weekly banner, 0x2 meals banner, 0x4 view model, 0x8 listener, 0x10 UI model,
 * 0x20 full rebind.
 */
public class InspiredBuildListLayoutBindingImpl extends InspiredBuildListLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at index 0 includes the same layout twice, filling binding indexes
        // 1 and 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_product_build_list_updated", "item_product_build_list_updated"},
            new int[] {1, 2},
            new int[] {R.layout.item_product_build_list_updated,
                R.layout.item_product_build_list_updated});
        // No id-only views, so only the root and the two includes are mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public InspiredBuildListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InspiredBuildListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves local observable ids 0 to 2, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.dornerel.mcommerce.android.databinding.ItemProductBuildListUpdatedBinding) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.ItemProductBuildListUpdatedBinding) bindings[2]
            );
        // Registers both included bindings as children of this one, so their rebinds are tied to
        // this parent.
        setContainedBinding(this.inspiredMealsPlanBanner);
        setContainedBinding(this.inspiredWeeklyAdBanner);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x20, which satisfies both masks in executeBindings. The children keep
                // their own flags, so they are invalidated separately.
                mDirtyFlags = 0x20L;
        }
        inspiredMealsPlanBanner.invalidateAll();
        inspiredWeeklyAdBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Queued work in either child also counts as pending here, since executeBindings flushes
        // the children.
        if (inspiredMealsPlanBanner.hasPendingBindings()) {
            return true;
        }
        if (inspiredWeeklyAdBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Known ids map to the listener, UI model and view model setters; any other id returns
        // false.
        if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1835 == variableId) {
            setUiModel((com.gg.uma.feature.mylist.model.ProductBannerListUiModel) variable);
        }
        else if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Bit 0x8 makes the next rebind hand this listener to both banners.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.mylist.model.ProductBannerListUiModel UiModel) {
        // Bit 0x10 makes the next rebind recompute the root's visibility from the list.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1835);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives both included bindings the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        inspiredMealsPlanBanner.setLifecycleOwner(lifecycleOwner);
        inspiredWeeklyAdBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the weekly banner, 1 the meals banner and 2 the view model. fieldId 0 from
        // any of them marks its bit and returns true to ask for a rebind; other field ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeInspiredWeeklyAdBanner((com.dornerel.mcommerce.android.databinding.ItemProductBuildListUpdatedBinding) object, fieldId);
            case 1 :
                return onChangeInspiredMealsPlanBanner((com.dornerel.mcommerce.android.databinding.ItemProductBuildListUpdatedBinding) object, fieldId);
            case 2 :
                return onChangeViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInspiredWeeklyAdBanner(com.dornerel.mcommerce.android.databinding.ItemProductBuildListUpdatedBinding InspiredWeeklyAdBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInspiredMealsPlanBanner(com.dornerel.mcommerce.android.databinding.ItemProductBuildListUpdatedBinding InspiredMealsPlanBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock; the variables are then read without it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick listener = mListener;
        boolean androidxDatabindingViewDataBindingSafeUnboxUiModelGetInspiredBuildListIsEmpty = false;
        com.gg.uma.feature.mylist.model.ProductBannerListUiModel uiModel = mUiModel;
        java.util.List<?> uiModelInspiredBuildList = null;
        // 0x28 means the listener changed or a full rebind is due.
        if ((dirtyFlags & 0x28L) != 0) {
            this.inspiredMealsPlanBanner.setListener(listener);
            this.inspiredWeeklyAdBanner.setListener(listener);
        }
        // 0x30 means the UI model changed or a full rebind is due.
        if ((dirtyFlags & 0x30L) != 0) {

                    // read uiModel.getInspiredBuildList()
                    uiModelInspiredBuildList = ((uiModel) != null) ? (((uiModel).getInspiredBuildList())) : (null);
                    // Example: a null UI model or null list leaves isEmpty at false, so the result
                    // after negation is true. A two-item list also gives true, while an empty list
                    // gives false.
                    if (uiModelInspiredBuildList != null) {
                        androidxDatabindingViewDataBindingSafeUnboxUiModelGetInspiredBuildListIsEmpty = uiModelInspiredBuildList.isEmpty();
                    }
                    // read !uiModel.inspiredBuildList.isEmpty()
                    androidxDatabindingViewDataBindingSafeUnboxUiModelGetInspiredBuildListIsEmpty = !(androidxDatabindingViewDataBindingSafeUnboxUiModelGetInspiredBuildListIsEmpty);
            // Passes the computed boolean to the shared visibility adapter for the root layout.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxUiModelGetInspiredBuildListIsEmpty);
        }
        // Flushes both children on every pass, whatever bits were set here.
        executeBindingsOn(inspiredMealsPlanBanner);
        executeBindingsOn(inspiredWeeklyAdBanner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
