/*
 * Binds a ProductModel to the cart substitution sheet, applying only the product's substitution
 * value to the option radio group. One variable is tracked with two dirty bits: 0x1 when
 * setProduct runs and 0x2 for full invalidation. The product is not observed, so changes inside it
 * appear only after setProduct is called again.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentCartSubstitutionV2BindingImpl extends FragmentCartSubstitutionV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids take slots 3 to 9; slots 0 to 2 (the root, the title and the radio group)
        // are found by tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewBsHandle, 3);
        sViewsWithIds.put(R.id.ctaClose, 4);
        sViewsWithIds.put(R.id.tvSubstitutionQuestion, 5);
        sViewsWithIds.put(R.id.rb_same_brand, 6);
        sViewsWithIds.put(R.id.rb_same_size, 7);
        sViewsWithIds.put(R.id.rb_no_sub, 8);
        sViewsWithIds.put(R.id.ctaSaveSubstitutions, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit set of pending rebinds; all bits set until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCartSubstitutionV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCartSubstitutionV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[8]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[6]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tags on the tag-found views once they are resolved.
        this.mboundView0.setTag(null);
        this.rgSubstitutionOptions.setTag(null);
        this.tvSubstitutionsTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches both masks in executeBindings, so a full pass sets the radio group
                // and the header announcement.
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
        // Only this id is accepted; any other id returns false and changes nothing.
        if (1230 == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1230);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        java.lang.String productSubstitutionValue = null;

        // 0x3 matches a new product or full invalidation; a null product passes null as the value.
        if ((dirtyFlags & 0x3L) != 0) {
                // read product.substitutionValue
                productSubstitutionValue = (product != null) ? product.getSubstitutionValue() : null;
        }
        // Uses the same mask as the read above, so a value that is read is always applied in the
        // same pass.
        if ((dirtyFlags & 0x3L) != 0) {
            com.dornerel.mcommerce.android.model.ProductModelKt.setPreferenceInCart(this.rgSubstitutionOptions, productSubstitutionValue);
        }
        // Only full invalidation reaches here. After setProduct alone, dirtyFlags is 0x1, and 0x1
        // & 0x2 is 0, so the title is not reconfigured.
        if ((dirtyFlags & 0x2L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvSubstitutionsTitle, true);
        }
    }
}
