/*
 * Implements the rectangle button binding: one model supplies the label, content description,
 * enabled state and card visibility, and a separate listener handles clicks. Setters mark bit 0x1
 * for the model or 0x2 for the listener, and invalidateAll marks 0x4. executeBindings applies the
 * model group under mask 0x5 and the listener under mask 0x6. A null model gives a blank, disabled
 * button on a hidden card.
 */
package com.dornerel.fulfillment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.fulfillment.BR;

public class CommonUmaRectangleButtonLayoutBindingImpl extends CommonUmaRectangleButtonLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public CommonUmaRectangleButtonLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are bound: index 0 is the card and index 1 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CommonUmaRectangleButtonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        this.commonSubmitBtn.setTag(null);
        this.layoutSubmit.setTag(null);
        setRootTag(root);
        // Marks a full refresh so the first pass writes all views, even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Unknown ids return false and change nothing; an object of the wrong type fails at the
        // cast.
        if (BR.model == variableId) {
            setModel((com.dornerel.fulfillment.dugarrival.model.RectangleButtonsModel) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dornerel.fulfillment.dugarrival.model.RectangleButtonsModel Model) {
        // Only the reference is stored, so later changes inside the same model object are not seen
        // until setModel or invalidateAll runs again; onFieldChange always returns false.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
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
            // Reads and clears the pending bits under the same lock the setters use.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.fulfillment.dugarrival.model.RectangleButtonsModel model = mModel;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String modelButtonLabelName = null;
        java.lang.String modelButtonContentDescription = null;
        boolean modelIsVisible = false;
        int ModelIsVisibleViewVISIBLEViewGONE = 0;
        boolean ModelIsEnabled = false;

        // Mask 0x5 covers a model change or full refresh; all four model values are read together
        // even if only one changed.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the defaults stay: null label and description, not visible and
                // not enabled.
                if (model != null) {
                    // read model.buttonLabelName
                    modelButtonLabelName = model.getButtonLabelName();
                    // read model.buttonContentDescription
                    modelButtonContentDescription = model.getButtonContentDescription();
                    // read model.isVisible
                    modelIsVisible = model.isVisible();
                    // read model.isEnabled
                    ModelIsEnabled = model.isEnabled();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelIsVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read model.isVisible ? View.VISIBLE : View.GONE
                ModelIsVisibleViewVISIBLEViewGONE = (modelIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.commonSubmitBtn.setContentDescription(modelButtonContentDescription);
            }
            // Example: a model with isVisible false and isEnabled true leaves the button enabled
            // but hides its card.
            this.commonSubmitBtn.setEnabled(ModelIsEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commonSubmitBtn, modelButtonLabelName);
            // GONE is used rather than INVISIBLE, so a hidden card also takes no layout space.
            this.layoutSubmit.setVisibility(ModelIsVisibleViewVISIBLEViewGONE);
        }
        // Mask 0x6 covers a listener change or full refresh, so changing only the model does not
        // reinstall the listener.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            InstrumentationCallbacks.setOnClickListenerCalled(this.commonSubmitBtn, onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
