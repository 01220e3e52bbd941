/*
 * Binds a single contactless-pay image that is also the layout root, and forwards clicks on it
 * with the current ContactlessPayUiData to an OnClick listener. The model is held only for the
 * click callback and drives no view content. Setters mark dirty bits and request a rebind, but
 * executeBindings acts only on a full invalidate, when it attaches the click handler.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderContactlessPayBindingImpl extends ViewholderContactlessPayBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are found by id. The one bound view is the root itself, in slot 0 of a one-slot
        // bindings array.
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback538;

    /**
     * Bits: 0x1 model, 0x2 listener, 0x4 full invalidate.
     */
    private long mDirtyFlags = -1L;

    public ViewholderContactlessPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderContactlessPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields; the root image is the only view passed to the base class.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            );
        this.ivContactlessPayImg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback538 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that executeBindings tests, so this is what gets the click
                // handler attached.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each numeric id routes to one setter, and an unknown id returns false.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.ContactlessPayUiData) variable);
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
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.ContactlessPayUiData Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bits 0x1 and 0x2 request a rebind, but executeBindings tests only 0x4. Model and
            // listener changes therefore take effect through the click callback, which reads the
            // fields when the tap happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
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
        com.gg.uma.feature.dashboard.home.uimodel.ContactlessPayUiData model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;

        // The click handler is attached only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.ivContactlessPayImg, mCallback538);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // model
        com.gg.uma.feature.dashboard.home.uimodel.ContactlessPayUiData model = mModel;



        // A missing listener makes the click a no-op. sourceId is ignored because there is only
        // one callback.
        if (listener != null) {

            listener.onClick(callbackArg_0, model);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change is declined.
        return false;
    }
}
