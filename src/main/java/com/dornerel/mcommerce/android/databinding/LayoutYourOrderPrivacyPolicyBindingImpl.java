/*
 * Binds a privacy-policy row from one model. It sets the background of an inner ConstraintLayout
 * and drives a line view's visibility from the inverse of the model's dismissible flag. setModel
 * records the model, raises bit 0x1 and requests a rebind. executeBindings takes and clears the
 * dirty bits under the lock, then applies both updates when bit 0x1 or the full-invalidation bit
 * 0x2 is set. The icon, the other line and the policy text are only handed to the base class and
 * get no updates here.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutYourOrderPrivacyPolicyBindingImpl extends LayoutYourOrderPrivacyPolicyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes
            = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();
    static {
        // lineView, tv_privacy_policy and iv_icon carry no expressions, so they are found by id
        // and placed into slots 3, 4 and 5.
        sViewsWithIds.put(R.id.lineView, 3);
        sViewsWithIds.put(R.id.tv_privacy_policy, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public LayoutYourOrderPrivacyPolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 is newLineView, 2 is the inner layout that gets the
        // background, and 3 to 5 are the id-located views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutYourOrderPrivacyPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.newLineView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any pending bits; 0x2 lies inside the 0x3 mask used by
                // executeBindings, so both views are rebound.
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
        // Only the model id is recognised; any other id returns false, and a model of the wrong
        // type fails the cast.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.itemdetails.model.YourOrderChatPrivacyPolicy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.itemdetails.model.YourOrderChatPrivacyPolicy Model) {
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
        synchronized(this) {
            // Reading and clearing together under the lock means a setModel racing the bind sets a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.itemdetails.model.YourOrderChatPrivacyPolicy model = mModel;
        android.graphics.drawable.Drawable modelBackgroundDrawable = null;
        boolean modelDismissible = false;
        boolean boolModelDismissibleFalse = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the drawable stays null and dismissible stays false, so the
                // line view is treated exactly as for a non-dismissible model.
                if (model != null) {
                    // read model.backgroundDrawable
                    modelBackgroundDrawable = model.getBackgroundDrawable();
                    // read model.dismissible
                    modelDismissible = model.isDismissible();
                }
                // read !model.dismissible
                boolModelDismissibleFalse = !modelDismissible;
        }
        // Example: dismissible true passes false to setVisibility, and dismissible false passes
        // true; both views update together because they share one mask.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, modelBackgroundDrawable);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.newLineView, boolModelDismissibleFalse);
        }
    }

    /**
     * No observable fields are watched, so nothing here triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
