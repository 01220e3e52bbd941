/*
 * Fills one option row from an options UI model. The row shows the name on a radio button and the
 * price and calories as texts that are hidden when empty. When the option is out of stock it shows
 * the out-of-stock label and disables the radio button. setModel sets dirty bit 0x1 and schedules
 * a rebind, invalidateAll sets 0x2, and executeBindings updates every view when either bit under
 * mask 0x3 is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ItemMtoRadioBtnLayoutBindingImpl extends ItemMtoRadioBtnLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The inner root_layout has no expressions, so it is found by id at slot 5, while slots 1
        // to 4 are found by tags.
        sViewsWithIds.put(R.id.root_layout, 5);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemMtoRadioBtnLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: 0 is the card, 1 the radio button, 2 the calories text, 3 the
        // out-of-stock text, 4 the price text and 5 the inner layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMtoRadioBtnLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example,
        // the radio button in slot 1 is passed fourth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RadioButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        this.calTv.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.outOfStockTv.setTag(null);
        this.priceTv.setTag(null);
        // rootLayout is not cleared here because it was found by id rather than by a binding tag.
        this.rbMtoModifier.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 979 is the model; any other id returns false.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String modelBaseCalories = null;
        java.lang.String modelPrice = null;
        java.lang.String modelName = null;
        boolean modelIsOutOfStock = false;
        boolean modelBaseCaloriesIsEmpty = false;
        boolean modelPriceIsEmpty = false;
        com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel model = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            model = mModel;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves every text null and the out-of-stock flag false, so the row
                // appears in stock.
                if (model != null) {
                    // read model.baseCalories
                    modelBaseCalories = model.getBaseCalories();
                    // read model.price
                    modelPrice = model.getPrice();
                    // read model.name
                    modelName = model.getName();
                    // read model.isOutOfStock()
                    modelIsOutOfStock = model.isOutOfStock();
                }

                // Only an empty string counts as empty; a null value leaves the empty flag false.
                // For example, null calories gives modelBaseCaloriesIsEmpty false, so
                // setVisibility(calTv, true) runs with null text.
                if (modelBaseCalories != null) {
                    modelBaseCaloriesIsEmpty = modelBaseCalories.isEmpty();
                }
                if (modelPrice != null) {
                    modelPriceIsEmpty = modelPrice.isEmpty();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.calTv, modelBaseCalories);
            // Visibility is passed as the negated empty flag: an empty string hides the text and
            // any other value, null included, shows it.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.calTv, !modelBaseCaloriesIsEmpty);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.outOfStockTv, modelIsOutOfStock);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTv, modelPrice);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.priceTv, !modelPriceIsEmpty);
            this.rbMtoModifier.setEnabled(!modelIsOutOfStock);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rbMtoModifier, modelName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so only setModel and invalidateAll can trigger a rebind.
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
