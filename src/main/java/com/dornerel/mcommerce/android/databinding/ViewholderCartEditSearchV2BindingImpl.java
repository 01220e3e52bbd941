/*
 * Binds the cart edit search row, which has a disclaimer alert with its own text and visibility
 * and a past-purchases button shown or hidden by a Boolean. A search bar in the row is reached by
 * id only. Each of four setters owns one bit, from 0x1 to 0x8, and requests a rebind.
 * executeBindings updates each view only when its own bit or the full-refresh bit 0x10 is set. A
 * button tap reaches the OnClickListener with a null model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderCartEditSearchV2BindingImpl extends ViewholderCartEditSearchV2Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The search bar has no binding expression, so it is found by its id and placed in slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.uma_search_bar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;

    public ViewholderCartEditSearchV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: the root at 0, the button at 1, the alert at 2 and the search
        // bar at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderCartEditSearchV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dornerel.coreui.customviews.UMAAlert) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (com.dornerel.coreui.customviews.searchbar.UmaSearchBar) bindings[3]
            );
        this.alertDugLegal.setTag(null);
        this.ctaPastPurchases.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 passes every check below (0x12, 0x18, 0x11 and 0x10), so the first pass
                // sets all views and the click handler.
                mDirtyFlags = 0x10L;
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
        // Variable ids: 824 is the button visibility, 489 the disclaimer text, 1066 the listener
        // and 490 the disclaimer visibility. Any other id returns false.
        if (824 == variableId) {
            setIsPastPurchaseVisible((java.lang.Boolean) variable);
        }
        else if (489 == variableId) {
            setDugWADisclaimer((java.lang.String) variable);
        }
        else if (1066 == variableId) {
            setOnClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (490 == variableId) {
            setDugWADisclaimerVisibility((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPastPurchaseVisible(@Nullable java.lang.Boolean IsPastPurchaseVisible) {
        this.mIsPastPurchaseVisible = IsPastPurchaseVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(824);
        super.requestRebind();
    }
    @Override
    public void setDugWADisclaimer(@Nullable java.lang.String DugWADisclaimer) {
        this.mDugWADisclaimer = DugWADisclaimer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(489);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // No check in executeBindings tests bit 0x4. The click handler reads mOnClickListener
            // when the tap happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1066);
        super.requestRebind();
    }
    @Override
    public void setDugWADisclaimerVisibility(@Nullable java.lang.Boolean DugWADisclaimerVisibility) {
        this.mDugWADisclaimerVisibility = DugWADisclaimerVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(490);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPastPurchaseVisible = mIsPastPurchaseVisible;
        java.lang.String dugWADisclaimer = mDugWADisclaimer;
        com.gg.uma.base.listener.OnClick OnClickListener = mOnClickListener;
        java.lang.Boolean dugWADisclaimerVisibility = mDugWADisclaimerVisibility;

        // Example: setDugWADisclaimer alone leaves the mask at 0x2, which passes only this 0x12
        // check, so only the alert text is rewritten.
        if ((dirtyFlags & 0x12L) != 0) {
            this.alertDugLegal.setText(dugWADisclaimer);
        }
        // The nullable Boolean is passed as is to the visibility adapter, together with the 0x8 or
        // full-refresh bit.
        if ((dirtyFlags & 0x18L) != 0) {
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.alertDugLegal, dugWADisclaimerVisibility);
        }
        // Button visibility follows isPastPurchaseVisible on bit 0x1 or a full refresh.
        if ((dirtyFlags & 0x11L) != 0) {
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.ctaPastPurchases, isPastPurchaseVisible);
        }
        // The debounced click is attached once per full refresh and ends in
        // _internalCallbackOnClick.
        if ((dirtyFlags & 0x10L) != 0) {
            // callback bindings
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.ctaPastPurchases, mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickListener
        com.gg.uma.base.listener.OnClick OnClickListener = mOnClickListener;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;



        onClickListenerJavaLangObjectNull = (OnClickListener) != (null);
        // Without a listener a tap does nothing. Otherwise only the tapped view is passed, with
        // null in place of a model.
        if (onClickListenerJavaLangObjectNull) {
            // listener.onClick(callbackArg_0, null)
            OnClickListener.onClick(callbackArg_0, null);
        }
    }

    /**
     * No observable fields are bound, so false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isPastPurchaseVisible
        flag 1 (0x2L): dugWADisclaimer
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): dugWADisclaimerVisibility
        flag 4 (0x10L): null
    flag mapping end*/
}
