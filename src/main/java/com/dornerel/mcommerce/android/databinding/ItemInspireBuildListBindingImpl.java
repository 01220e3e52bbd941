/*
 * Binds one list card to an InspireBuildListUiModel and an OnClick listener. Each setter stores
 * its value, sets a bit in mDirtyFlags and requests a rebind; executeBindings later takes and
 * clears those bits and copies the model's image and title into the views. Bit 0x1 marks the
 * listener, 0x2 the model, and 0x4 a full refresh set by invalidateAll. A click on the inner
 * ConstraintLayout goes through mCallback330 to _internalCallbackOnClick, which reads the current
 * listener and model at that moment and passes both on.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemInspireBuildListBindingImpl extends ItemInspireBuildListBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback330;

    public ItemInspireBuildListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indexes 0 to 3, for the card, the inner layout, the title text and the image
        // that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemInspireBuildListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tag that mapBindings used to find this view; each bound view below gets the
        // same treatment.
        this.ivInspireBuildList.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvInspireBuildListCtaTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback330 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets only the 0x4 refresh bit, so the first executeBindings fills every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits instead of ORing them in: 0x4 alone passes both the 0x6 and
                // the 0x4 checks in executeBindings, so every view is redone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a listener bit that updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id changes nothing and returns false, so the caller learns this layout has no
        // such variable.
        if (651 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1283 == variableId) {
            setUiModel((com.gg.uma.feature.mylist.model.InspireBuildListUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is outside both masks that executeBindings tests, so a listener change alone
            // rebinds no view; clicks still see it because the callback reads mListener when the
            // click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(651);
        super.requestRebind();
    }
    public void setUiModel(@Nullable com.gg.uma.feature.mylist.model.InspireBuildListUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Example: a model titled "Tops" sets 0x2. Since 0x2 & 0x6 is non-zero, the image,
            // text and description are rebound; since 0x2 & 0x4 is zero, the click setup is left
            // alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1283);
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
            // The bits are copied and cleared under the lock, so a setter that runs during the
            // rebind sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String uiModelTitle = null;
        com.gg.uma.feature.mylist.model.InspireBuildListUiModel uiModel = mUiModel;
        java.lang.Integer uiModelImage = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model both locals stay null, and those nulls are what get pushed
                // into the views below.
                if (uiModel != null) {
                    // read uiModel.title
                    uiModelTitle = uiModel.getTitle();
                    // read uiModel.image
                    uiModelImage = uiModel.getImage();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageViewResource(this.ivInspireBuildList, uiModelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInspireBuildListCtaTitle, uiModelTitle);
            // The inner layout's content description repeats the title. It is guarded by a build
            // SDK check of at least 4.
            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(uiModelTitle);
            }
        }
        // Runs only after invalidateAll, because no setter sets 0x4; neither the announcement
        // setup nor the click listener depends on a variable.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView1, true);
            this.mboundView1.setOnClickListener(mCallback330);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.mylist.model.InspireBuildListUiModel uiModel = mUiModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A null listener makes the click do nothing. Otherwise the clicked view and the model,
        // which may be null, are passed on.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onClick(callbackArg_0, uiModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): uiModel
        flag 2 (0x4L): null
    flag mapping end*/
}
