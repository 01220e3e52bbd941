/*
 * Binds a deal's price unit and regular price onto a two-line price layout, one plain and one
 * struck through. setModel stores the model, marks dirty bit 0x1 and schedules a rebind.
 * executeBindings later snapshots the bits, reads the model once and pushes its values through
 * binding adapters. The model is never registered for observation, so changes inside it show only
 * after setModel is called again or the binding is invalidated.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.deals.uimodel.DealUiModel;

public class DealpriceWithStrikethroughBindingImpl extends DealpriceWithStrikethroughBinding {

    /**
     * No included layouts and no id-only views, so mapBindings collects just the three tagged
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DealpriceWithStrikethroughBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array, and each slot is cast by position in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DealpriceWithStrikethroughBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing the binding tags on the bound views lets the views carry ordinary tags again
        // once they have been located.
        this.dealPriceLayout.setTag(null);
        this.tvDealPrice.setTag(null);
        this.tvDealPriceStrike.setTag(null);
        setRootTag(root);
        // The all-ones field initializer is replaced here by 0x2, so the first executeBindings
        // pass runs every adapter once, because 0x2 falls inside the 0x3 mask.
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
            // Any set bit, whether from setModel or invalidateAll, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 979 is accepted; any other id returns false so the caller knows this layout has
        // no such variable.
        if (979 == variableId) {
            setModel((DealUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DealUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field was ever registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setModel arriving during binding sets fresh
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DealUiModel Model = mModel;

        java.lang.String modelPriceUnit = null;
        java.lang.String modelRegularPrice = null;
        int modelDealsStylesByFlagTextColorDealsPrice = 0;
        com.gg.uma.feature.deals.uimodel.DealUiModel.DealsStyles modelDealsStylesByFlag = null;

        // Example: after setModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the model is
        // read; after invalidateAll, 0x2 & 0x3 also passes.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null model leaves both strings null and the text color 0, and these defaults
                // are then pushed to the views as they are.
                if (Model != null) {
                    // read model.priceUnit
                    modelPriceUnit = Model.getPriceUnit();
                    // read model.regularPrice
                    modelRegularPrice = Model.getRegularPrice();
                    // read model.dealsStylesByFlag
                    modelDealsStylesByFlag = Model.getDealsStylesByFlag();
                }


                if (modelDealsStylesByFlag != null) {
                    // read model.dealsStylesByFlag.textColorDealsPrice
                    modelDealsStylesByFlagTextColorDealsPrice = modelDealsStylesByFlag.getTextColorDealsPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The content-description adapter gets the whole model, even when it is null, rather
            // than single fields.
            com.gg.uma.databinding.DataBindingAdapter.dealPriceStrikeThroughContentDesc(this.dealPriceLayout, Model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDealPrice, modelPriceUnit);
            com.gg.uma.databinding.DataBindingAdapter.bindDealsItemTextViewStyle(this.tvDealPrice, modelDealsStylesByFlagTextColorDealsPrice);
            com.gg.uma.databinding.DataBindingAdapter.setDealPriceMaxWidth(this.tvDealPrice, modelRegularPrice);
            com.gg.uma.databinding.DataBindingAdapter.setRegularPriceStrikeThrough(this.tvDealPriceStrike, true, modelRegularPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
