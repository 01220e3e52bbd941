/*
 * Binds one option model to a card that holds a checkbox and three text views for calories, price
 * and an out-of-stock notice. setModel stores the model, marks dirty bit 0x1 and asks for a
 * rebind. executeBindings then takes a snapshot of the dirty bits and clears them under the
 * object's lock, reads the model once, works out visibility, enabled and checked state, and writes
 * them all to the views in one pass. The checkbox shows checked only when the option is checked
 * and its view is not disabled. It is enabled only when the option is in stock and not disabled.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ItemMtoCheckboxLayoutBindingImpl extends ItemMtoCheckboxLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // root_layout has an id but no binding expression. It sits in slot 5 of the bindings array
        // and goes to the superclass as the ConstraintLayout, after the four bound views in slots
        // 1 to 4.
        sViewsWithIds.put(R.id.root_layout, 5);
    }
    @NonNull
    private final androidx.cardview.widget.CardView rootCardView;

    public ItemMtoCheckboxLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the card root in slot 0 and the five views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMtoCheckboxLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing here calls updateRegistration, so
        // onFieldChange never receives an observable change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // The tags were only needed so mapBindings could find these views, so they are cleared
        // once the views are stored.
        this.calTv.setTag(null);
        this.checkboxMtoModifier.setTag(null);
        this.rootCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCardView.setTag(null);
        this.outOfStockTv.setTag(null);
        this.priceTv.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings enters every block masked with 0x3 and writes
        // every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so it replaces the all-ones starting
                // value of mDirtyFlags. Bit 0x2 is enough for a full pass because every view write
                // is guarded by mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as a pending rebind, including bits set by setModel that
            // executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 979 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (979 == variableId) {
            // A variable of another type throws ClassCastException at this cast.
            setModel((com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel Model) {
        // The field is written before the dirty bit is set, so a pass started by this bit reads
        // the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing inside the lock means a setter running during the rest of this pass
        // sets bits for the next pass and does not lose them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel model = mModel;
        java.lang.String baseCalories = null;
        java.lang.String name = null;
        boolean disableView = false;
        boolean checked = false;
        java.lang.String modelPrice = null;
        boolean outOfStock = false;
        boolean baseCaloriesEmpty = false;
        boolean priceEmpty = false;
        boolean notOutOfStock = false;
        boolean calVisible = false;
        boolean priceVisible = false;
        boolean notDisableView = false;
        boolean checkedAndEnabled = false;
        boolean modifierEnable = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay in place: checked false, outOfStock false,
                // all strings null. The option then shows as unchecked, enabled and not out of
                // stock.
                if (model != null) {
                    // read model.checked
                    checked = model.isChecked();
                    // read model.baseCalories
                    baseCalories = model.getBaseCalories();
                    // read model.price
                    modelPrice = model.getPrice();
                    // read model.name
                    name = model.getName();
                    // read model.outOfStock
                    outOfStock = model.isOutOfStock();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                // Bits 0x8 and 0x4 exist only in the local copy. They record which branch of
                // checked was taken, and 0x8 feeds the 0x28 test below.
                if(checked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.baseCalories.isEmpty()

                baseCaloriesEmpty = (baseCalories != null) ? baseCalories.isEmpty() : false;


                // read model.price.isEmpty()
                priceEmpty = (modelPrice) != null? ((modelPrice).isEmpty()) : false;

                // read !model.outOfStock
                notOutOfStock = !outOfStock;
            if ((dirtyFlags & 0x3L) != 0) {
                // Bit 0x20 marks an in-stock option. Together with 0x8 it makes up mask 0x28, so
                // disableView is read only when it can change either result.
                if(notOutOfStock) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // A null string is treated as not empty. So a missing calorie or price value still
                // leaves its text view visible, with null text.
                calVisible = !baseCaloriesEmpty;
                priceVisible = !priceEmpty;
        }

        // model.disableView only matters for a checked or in-stock option
        if ((dirtyFlags & 0x28L) != 0) {



                // If the model is null, disableView stays false, so notDisableView is true.
                if (model != null) {
                    // read model.disableView
                    disableView = model.getDisableView();
                }


                // read !model.disableView
                notDisableView = !disableView;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: checked true with disableView true gives checkedAndEnabled false, so
                // the box shows unchecked even though the model is checked. Checked false gives
                // false without looking at disableView.
                checkedAndEnabled = checked ? notDisableView : false;
                // Example: outOfStock true gives modifierEnable false whatever disableView is. In
                // stock with disableView false gives true.
                modifierEnable = notOutOfStock ? notDisableView : false;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.calTv, baseCalories);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.calTv, calVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkboxMtoModifier, name);
            // Enabled state is set before checked state. Both come from the same snapshot of the
            // model.
            this.checkboxMtoModifier.setEnabled(modifierEnable);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxMtoModifier, checkedAndEnabled);
            // The out-of-stock label follows outOfStock directly, while the checkbox is disabled
            // in the same case.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.outOfStockTv, outOfStock);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTv, modelPrice);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.priceTv, priceVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.checked ? !model.disableView : false
        flag 3 (0x8L): model.checked ? !model.disableView : false
        flag 4 (0x10L): !model.outOfStock ? !model.disableView : false
        flag 5 (0x20L): !model.outOfStock ? !model.disableView : false
    flag mapping end*/
}
