/*
 * Binds a card shown when there are no BOGO deals and passes taps on its inner layout to an
 * OnClick listener. The click handler, accessibility announcement and ripple are applied only on a
 * full rebind. No view shows the product, position or listener; they are read from their fields
 * when a tap arrives. The setters for these three store the value, set a dirty bit and request a
 * rebind, while the view model setter only stores it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class BogoNoDealsCardBindingImpl extends BogoNoDealsCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are views reached only by id; slots 0 and 1 are the card and inner layout,
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.see_all_bogo_title, 2);
        sViewsWithIds.put(R.id.tv_see_all, 3);
        sViewsWithIds.put(R.id.iv_see_all, 4);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback717;

    public BogoNoDealsCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots, indices 0 to 4, cover the card, its inner layout and the three id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BogoNoDealsCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is 1 observable slot; onFieldChange maps it to the view model.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.dealsCardview.setTag(null);
        this.itemParentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback717 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit executeBindings tests, so only this full rebind installs
                // the click handling.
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
        // A known id with a value of the wrong type fails on the cast; here 1898 expects a
        // MainActivityViewModel and 908 an OnClick.
        if (1230 == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else if (1200 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            // The rebind requested here changes no view, since executeBindings tests only 0x10;
            // the new product is used at the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1230);
        super.requestRebind();
    }
    @Override
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1200);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        // Only stores the model. It sets no dirty bit, sends no property notification and requests
        // no rebind, so nothing on screen reacts to it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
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
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        java.lang.Integer pos = mPos;
        com.gg.uma.base.listener.OnClick listener = mListener;

        // Runs only when 0x10 is set, so the handler, announcement and ripple are applied once per
        // invalidateAll rather than on every variable change.
        if ((dirtyFlags & 0x10L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.itemParentLayout, mCallback717);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.itemParentLayout, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.itemParentLayout, true);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        java.lang.String butBOGONoDeals = "BOGO_NO_DEALS_CLICKED";
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.Integer pos = mPos;
        // listener != null
        boolean listenerJavaLangObjectNull1 = false;
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;


        // With no listener set, the tap does nothing.
        listenerJavaLangObjectNull1 = (listener) != (null);
        if (listenerJavaLangObjectNull1) {




            // Product, position and listener are read at tap time, so values set after the last
            // rebind are the ones reported. pos is unboxed, so it has to be set before a tap
            // arrives while a listener is present. The fixed BOGO_NO_DEALS_CLICKED string goes
            // with every call, and the inner layout is passed as the view.
            listener.onClick(product, pos.intValue(), butBOGONoDeals, this.itemParentLayout);
        }
    }
    // dirty flag: bit 0 viewModel, bit 1 product, bit 2 pos, bit 3 listener, bit 4 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
