/*
 * Binds a layout with two clickable panels, shop deals and your list, to a MarketplaceViewModel
 * held as the listener. setListener stores the view model, registers it as observed field 0 and
 * marks it dirty. A change the view model reports with field id 0 marks it dirty again.
 * executeBindings acts only on a full refresh (0x2), attaching the two click callbacks. Clicks
 * then land in _internalCallbackOnClick, which forwards the clicked view to the view model's
 * onClick.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutShopDealsAndListBindingImpl extends LayoutShopDealsAndListBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Both image views are found by id and placed in slots 3 and 4 of the 5-slot array built
        // by mapBindings.
        sViewsWithIds.put(R.id.iv_shop_deal, 3);
        sViewsWithIds.put(R.id.iv_your_list, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback604;
    @Nullable
    private final android.view.View.OnClickListener mCallback605;

    public LayoutShopDealsAndListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutShopDealsAndListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 declares one observed field, the view model registered in setListener.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.layoutShopDeals.setTag(null);
        this.layoutYourList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback604 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Source id 1 belongs to layoutShopDeals and 2 to layoutYourList, as attached in
        // executeBindings.
        mCallback605 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and the only bit executeBindings acts on.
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
        // 908 is the only accepted variable id; any other id returns false.
        if (908 == variableId) {
            setListener((com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel Listener) {
        // Registering first makes the binding observe the new view model in place of any previous
        // one, and passing null drops the observation.
        updateRegistration(0, Listener);
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Field 0 is the view model registered in setListener.
            return onChangeListener((com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListener(com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel Listener, int fieldId) {
        // Only field id 0 counts as a change; other ids return false so nothing is rebound for
        // them.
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
        com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel listener = mListener;

        // The click callbacks do not depend on the view model, so they are set once per full
        // refresh. A new view model only changes what mListener holds when a click arrives.
        if ((dirtyFlags & 0x2L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.layoutShopDeals,mCallback604);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.layoutYourList,mCallback605);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both panels make the same call, onClick(view, null), on the current mListener. A null
        // listener ignores the click, and only the view passed tells the two panels apart.
        switch(sourceId) {
            case 1: {
                // listener
                com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onClick(callbackArg_0, null);
                }
                break;
            }
            case 2: {
                // listener
                com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onClick(callbackArg_0, null);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
