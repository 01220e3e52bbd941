/*
 * Hosts an FpBasePlanView inside a FrameLayout and feeds it an FpBasePlanUiModel together with a
 * style integer read from that model. Clicks on the plan view reach an OnClick listener with the
 * position fixed at 0. As in the other bindings, the setters mark dirty bits and request a rebind,
 * and executeBindings copies and clears those bits under the lock before updating the view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.ui.FpBasePlanView;
import com.gg.uma.feature.fp.uimodel.FpBasePlanUiModel;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderFpPlanContainerBindingImpl extends ViewholderFpPlanContainerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no untagged id views, so every slot in the bindings array is filled from
        // layout tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout boundRoot;
    @NonNull
    private final FpBasePlanView planView;
    private final View.OnClickListener mCallback29;

    public ViewholderFpPlanContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are used: the FrameLayout root at 0 and the plan view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderFpPlanContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed to the base class, so the plan view is reachable only through the
        // private field planView.
        super(bindingComponent, root, 0
            );
        this.boundRoot = (FrameLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.planView = (FpBasePlanView) bindings[1];
        this.planView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 lies inside the 0x5 mask, so the first pass after this call applies the
                // style and the model and also attaches the click handler.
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
        if (979 == variableId) {
            setModel((FpBasePlanUiModel) variable);
        }
        else if (908 == variableId) {
            setListener((OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable FpBasePlanUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener bit is in no mask in executeBindings, because mListener is read only
            // when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(908);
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
        FpBasePlanUiModel model = mModel;
        OnClick listener = mListener;

        int safeUnboxModelFpStyle = 0;
        Integer modelFpStyle = null;

        // 0x5 combines the model bit (0x1) with the invalidate bit (0x4). A change to the listener
        // alone (0x2) leaves the plan view untouched.
        if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.getFpStyle()
                    modelFpStyle = model.getFpStyle();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.getFpStyle())
                safeUnboxModelFpStyle = ViewDataBinding.safeUnbox(modelFpStyle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.planView, mCallback29);
        }
        // The style and the model are always applied together, and a null model is passed through
        // with style 0.
        if ((dirtyFlags & 0x5L) != 0) {
            this.planView.setFpPlanStyle(safeUnboxModelFpStyle);
            this.planView.setUiModel(model);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        FpBasePlanUiModel model = mModel;
        OnClick listener = mListener;

                if (listener != null) {
                    // This layout has no position variable, so 0 is sent in its place.
                    listener.onClick(model, 0, "FRESH_PASS_PROMO_PLAN", callbackArg_0);
                }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
