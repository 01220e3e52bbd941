/*
 * Binds a wine carousel card that has no per-item content. It only gives the item layout a ripple
 * and a click callback that passes the tapped view and the current dataModel to the listener. The
 * data model and listener setters mark dirty bits 0x1 and 0x2 and request a rebind.
 * executeBindings acts only on the full-rebind bit 0x4, so both values are read at tap time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderWineGlobalSearchCarouselItemMoreBindingImpl extends ViewholderWineGlobalSearchCarouselItemMoreBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The text view is found by id and lands in slot 2 of the three-slot array. The card (slot
        // 0) and item layout (slot 1) are found by their binding tags, which the constructor then
        // clears.
        sViewsWithIds.put(R.id.tv_seeall, 2);
    }

    /**
     * All ones until the constructor's invalidateAll sets just 0x4, so hasPendingBindings is true
     * from the start.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback191;

    public ViewholderWineGlobalSearchCarouselItemMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderWineGlobalSearchCarouselItemMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.cardview.setTag(null);
        this.itemParentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback191 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit alone.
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
        // A value of the wrong type for a known id fails the cast. Unknown ids return false.
        if (369 == variableId) {
            setDataModel((com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataModel(@Nullable com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(369);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel dataModel = mDataModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        // Runs once per full rebind. Later setDataModel or setListener calls leave the ripple and
        // click callback untouched.
        if ((dirtyFlags & 0x4L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.itemParentLayout, mCallback191);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.itemParentLayout, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // dataModel
        com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel dataModel = mDataModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // A null listener means the tap is ignored. dataModel may be null and is passed as is.
            listener.onClick(callbackArg_0, dataModel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): dataModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
