/*
 * Binds a click listener and a subheader string to an out-of-stock header with a ConstraintLayout
 * root, a text label and a cancel image. The subheader fills the label and also goes into the
 * root's content description, after the sorry string resource. The cancel image is passed
 * mCallback591 only on a full invalidation. Clicks that reach it are forwarded to the current
 * listener with a null payload.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderProductItemOutOfStockHeaderBindingImpl extends ViewholderProductItemOutOfStockHeaderBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The alert image has no binding expressions, so it is found by id alone and placed in
        // slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.ivAlertRed, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback591;

    public ViewholderProductItemOutOfStockHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 and 2 are tagged views, and 3 is the id-only alert
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderProductItemOutOfStockHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.ivCancelOutOfStock.setTag(null);
        this.lblItemsUnavailable.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback591 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone matches both masks used in
                // executeBindings (0x6 and 0x4).
                mDirtyFlags = 0x4L;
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
        // Any id not matched returns false, telling the caller this layout has no such variable.
        if (259 == variableId) {
            setClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1740 == variableId) {
            setSubheader((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable com.gg.uma.base.listener.OnClick ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }
    public void setSubheader(@Nullable java.lang.String Subheader) {
        this.mSubheader = Subheader;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1740);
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
            // Snapshot and clear under the lock, so a setter called during binding marks a new
            // pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidaccessibilityAndroidStringSorryAndroidSubheader = null;
        com.gg.uma.base.listener.OnClick clickListener = mClickListener;
        java.lang.String subheader = mSubheader;
        java.lang.String viewResourcesGetStringSorry = null;

        // 0x6 is subheader (0x2) or invalidate all (0x4). The description is the sorry string
        // followed directly by the subheader, with no separator; a null subheader leaves only the
        // sorry string.
        if ((dirtyFlags & 0x6L) != 0) {
                    viewResourcesGetStringSorry = mboundView0.getResources().getString(R.string.sorry);
                    androidaccessibilityAndroidStringSorryAndroidSubheader = subheader != null ? viewResourcesGetStringSorry.concat(subheader) : viewResourcesGetStringSorry;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // A listener-only change (0x1) does not come here; the callback reads mClickListener
            // at click time, so a new listener works without re-attaching.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.ivCancelOutOfStock, mCallback591);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null subheader is passed through to TextViewBindingAdapter.setText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblItemsUnavailable, subheader);
            // The content description is set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(androidaccessibilityAndroidStringSorryAndroidSubheader);
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.gg.uma.base.listener.OnClick clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // With no listener the click is dropped. Otherwise the clicked view is passed with a null
        // second argument, since this layout has no model to forward.
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(callbackArg_0, null);
        }
    }
    /**
     * Starts with every bit set, but invalidateAll in the constructor overwrites it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): subheader
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
