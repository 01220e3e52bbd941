/*
 * Keeps the progress image, title and subtitle in step with one UMAProgressSectionModel, using a
 * two-bit dirty mask. setModel marks bit 0 and requests a rebind, while invalidateAll marks bit 1.
 * executeBindings snapshots and clears the mask under the lock, reads four model values and pushes
 * them into the views. Only on a full rebind does it also mark the title for header announcement.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.BR;

public class LayoutCommonProgressSectionUmaBindingImpl extends LayoutCommonProgressSectionUmaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutCommonProgressSectionUmaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutCommonProgressSectionUmaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title comes from slot 2 and the subtitle from slot 3, the reverse of the parameter
        // order, so swapping these indices would swap the two text views.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.textViewSubTitle.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone makes executeBindings apply the model values (mask 0x3) and the
                // header announcement (mask 0x2).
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
        if (BR.model == variableId) {
            // The cast throws ClassCastException for a value of another type. Null is accepted and
            // clears the views on the next rebind.
            setModel((com.dornerel.fulfillment.dugarrival.model.UMAProgressSectionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dornerel.fulfillment.dugarrival.model.UMAProgressSectionModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0 triggers only the model updates, not the header announcement, which needs bit
            // 1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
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
        com.dornerel.fulfillment.dugarrival.model.UMAProgressSectionModel model = mModel;
        java.lang.String modelProgressDescription = null;
        android.graphics.drawable.Drawable modelProgressBar = null;
        java.lang.String modelProgressTitle = null;
        java.lang.String modelProgressSubTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four locals stay null. Null is then passed to the image
                // adapter and both text views, and the content description is cleared.
                if (model != null) {
                    // read model.progressTitle
                    modelProgressTitle = model.getProgressTitle();
                    // read model.progressBar
                    modelProgressBar = model.getProgressBar();
                    // read model.progressDescription
                    modelProgressDescription = model.getProgressDescription();
                    // read model.progressSubTitle
                    modelProgressSubTitle = model.getProgressSubTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.dornerel.fulfillment.dugarrival.utils.BindingAdaptersExtKt.setDrawableImage(this.progressBar, modelProgressBar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSubTitle, modelProgressSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, modelProgressTitle);
            // setContentDescription needs API level 4. The description comes from the model, so
            // the image is announced with the model's own progress text.
            if (getBuildSdkInt() >= 4) {
                this.progressBar.setContentDescription(modelProgressDescription);
            }
        }
        // Runs only when bit 1 is set, so the header announcement is applied after invalidateAll
        // but not when only the model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textViewTitle, true);
        }
    }
    // bit 0 marks a changed model, bit 1 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
