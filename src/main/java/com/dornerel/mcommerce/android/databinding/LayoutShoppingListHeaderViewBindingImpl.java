/*
 * Binds a shopping list header that switches between a ComposeView and an included item-count
 * layout, based on the item count of a ShoppingListHeaderUiModel. setUiModel marks bit 0x2.
 * executeBindings then passes true to the ComposeView's visibility when the count is zero, and
 * true to the count layout's visibility otherwise. It also hands the same model to the included
 * binding and runs that binding's pending work. Invalidation, pending-binding checks and the
 * lifecycle owner are passed on to the included binding so both stay in step.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutShoppingListHeaderViewBindingImpl extends LayoutShoppingListHeaderViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One include at the root (index 0): layout_shopping_list_item_count, bound into slot 2 of
        // the 3-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_shopping_list_item_count"},
            new int[] {2},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_shopping_list_item_count});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutShoppingListHeaderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutShoppingListHeaderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.LayoutShoppingListItemCountBinding) bindings[2]
            );
        this.composeView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.productListItemCount);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated too, so a full refresh redraws both.
        productListItemCount.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (productListItemCount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1835 == variableId) {
            setUiModel((com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1835);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so anything it observes follows the same
        // lifecycle.
        productListItemCount.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeProductListItemCount((com.dornerel.mcommerce.android.databinding.LayoutShoppingListItemCountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductListItemCount(com.dornerel.mcommerce.android.databinding.LayoutShoppingListItemCountBinding ProductListItemCount, int fieldId) {
        // A change reported with field id 0 sets bit 0x1; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel uiModel = mUiModel;
        int uiModelItemCount = 0;
        boolean uiModelItemCountNotZero = false;
        boolean uiModelItemCountZero = false;

        // 0x6 is a full refresh or a new uiModel, and a null uiModel leaves the count at 0, which
        // counts as empty. Example: itemCount 0 gives the ComposeView true and the count layout
        // false; itemCount 3 gives the reverse.
        if ((dirtyFlags & 0x6L) != 0) {



                if (uiModel != null) {
                    // read uiModel.itemCount
                    uiModelItemCount = uiModel.getItemCount();
                }


                // read (uiModel.itemCount) != (0)
                uiModelItemCountNotZero = (uiModelItemCount) != (0);
                // read (uiModel.itemCount) == (0)
                uiModelItemCountZero = (uiModelItemCount) == (0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.composeView, uiModelItemCountZero);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.productListItemCount.getRoot(), uiModelItemCountNotZero);
            // The child gets the model before executeBindingsOn below, so it binds the new value
            // in this same pass.
            this.productListItemCount.setUiModel(uiModel);
        }
        // Runs outside the mask check, so work pending in the child is bound on every pass of this
        // binding.
        executeBindingsOn(productListItemCount);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productListItemCount
        flag 1 (0x2L): uiModel
        flag 2 (0x4L): null
    flag mapping end*/
}
