/*
 * Binds a cancel row from a CancelFPUiModel: its text view takes the model's text color and an end
 * arrow drawable. A tap sends the model, the row position and the fixed tag FRESH_PASS_CANCEL to
 * an OnClick listener. Setters for the model, the position and the listener each set one bit and
 * request a rebind. executeBindings redraws the text view only when the model bit or the
 * full-refresh bit 0x8 is set, and it attaches the click handler on a full refresh.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderCancelFpBindingImpl extends ViewholderCancelFpBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    public ViewholderCancelFpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 2 slots, the root layout at 0 and the text view at 1. Neither is
        // exposed as a public field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderCancelFpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes the 0x9 check (0x8 & 0x9 = 0x8) and the 0x8 check, so the first
                // pass sets the color, the arrow and the click handler.
                mDirtyFlags = 0x8L;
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
        // Variable ids: 979 goes to the model, 1201 to the position and 908 to the listener. Any
        // other id returns false.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.fp.uimodel.CancelFPUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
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
    public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.CancelFPUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // The position bit 0x2 drives no view; the value matters only when a tap reads
            // mPosition.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        com.gg.uma.feature.fp.uimodel.CancelFPUiModel Model = mModel;
        java.lang.Integer Position = mPosition;
        com.gg.uma.base.listener.OnClick Listener = mListener;
        android.graphics.drawable.Drawable rootContextGetDrawableModelArrow = null;
        int mboundView1TextColor = 0;
        boolean modelColorNull = false;
        java.lang.Integer modelColor = null;
        int arrawDrawableRightValue = 0;

        if ((dirtyFlags & 0x9L) != 0) {



                // With a null model, modelColor stays null and the arrow id stays 0, so the
                // fallback color below applies.
                if (Model != null) {
                    // read Model.color
                    modelColor = Model.getColor();
                    // read Model.arrow
                    arrawDrawableRightValue = Model.getArrow();
                }


                // read (Model.color) == (null)
                modelColorNull = (modelColor) == (null);


                // read getRoot().getContext().getDrawable(Model.arrow)
                rootContextGetDrawableModelArrow = getRoot().getContext().getDrawable(arrawDrawableRightValue);
            if((dirtyFlags & 0x9L) != 0) {
                if(modelColorNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Example: a null color gives uma_primary_2 from resources, while a non-null color such as
        // 0xFFFF0000 is unboxed and used directly.
        if ((dirtyFlags & 0x9L) != 0) {
            // read (Model.color) == (null) ? getColorFromResource(mboundView1, R.color.uma_primary_2) : Model.color
            mboundView1TextColor = ((modelColorNull) ? (getColorFromResource(mboundView1, R.color.uma_primary_2)) : (modelColor.intValue()));

            // The arrow is set as the end drawable, so it follows the text in the reading
            // direction.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.mboundView1, rootContextGetDrawableModelArrow);
            this.mboundView1.setTextColor(mboundView1TextColor);
        }
        // The click handler is set only on a full refresh, through the instrumentation library's
        // setOnClickListenerCalled with mCallback4.
        if ((dirtyFlags & 0x8L) != 0) {
            // callback bindings
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView1, mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.fp.uimodel.CancelFPUiModel Model = mModel;
        // position
        java.lang.Integer Position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick Listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener.onClick(Model, position.intValue(), "FRESH_PASS_CANCEL", callbackArg_0)



        listenerJavaLangObjectNull = (Listener) != (null);
        // Without a listener the tap does nothing. Otherwise the model, the position, the
        // FRESH_PASS_CANCEL tag and the tapped view go to the listener.
        if (listenerJavaLangObjectNull) {
            Listener.onClick(Model, Position.intValue(), "FRESH_PASS_CANCEL", callbackArg_0);
        }
    }

    /**
     * No observable fields are bound here, so false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
