/*
 * Fills a preferences account card from a PreferencesMyAccountUiModel and forwards clicks to an
 * OnClick listener. Here the bits run the other way round from the sibling bindings: 0x1 marks the
 * model, 0x2 the listener, and 0x4 the full refresh from invalidateAll. executeBindings clears the
 * bits, then writes the image, the two texts and a description joined from title and subtitle. It
 * attaches the click listener and accessibility setup only on a full refresh. A click reaches
 * _internalCallbackOnClick through mCallback523, which reads the live listener and model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMyAccountPreferencesBindingImpl extends ItemMyAccountPreferencesBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback523;

    public ItemMyAccountPreferencesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the card, the inner layout, two texts at 2 and 3, and the icon at 4. All are
        // found by binding tags, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMyAccountPreferencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivPreferences.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvPreferencesMessage.setTag(null);
        this.tvPreferencesSubtitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback523 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x4 set, and that bit passes both the 0x5 and 0x4 checks, so the first
        // pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits rather than adding to them; 0x4 alone already covers every
                // view.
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
        // Any id other than the two handled here returns false and leaves state unchanged.
        if (1283 == variableId) {
            setUiModel((com.gg.uma.feature.myaccount.model.PreferencesMyAccountUiModel) variable);
        }
        else if (651 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable com.gg.uma.feature.myaccount.model.PreferencesMyAccountUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // The model bit is 0x1 here, which is why executeBindings tests the 0x5 mask instead
            // of 0x6.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1283);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 matches neither the 0x5 nor the 0x4 mask, so a listener change alone updates no
            // view; clicks read mListener directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(651);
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
            // The bits are snapshotted and cleared under the lock, so setters running during the
            // pass schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.myaccount.model.PreferencesMyAccountUiModel uiModel = mUiModel;
        java.lang.Integer uiModelImage = null;
        java.lang.String uiModelTitle = null;
        java.lang.String uiModelSubTitle = null;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String uiModelTitleUiModelSubTitle = null;

        // Example: with title "Notifications" and subtitle "Email", the combined description
        // becomes "Notifications Email".
        if ((dirtyFlags & 0x5L) != 0) {



                if (uiModel != null) {
                    // read uiModel.image
                    uiModelImage = uiModel.getImage();
                    // read uiModel.title
                    uiModelTitle = uiModel.getTitle();
                    // read uiModel.subTitle
                    uiModelSubTitle = uiModel.getSubTitle();
                }


                // read uiModel.title + " " + uiModel.subTitle
                uiModelTitleUiModelSubTitle = uiModelTitle + " " + uiModelSubTitle;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageViewResource(this.ivPreferences, uiModelImage);
            // The subtitle goes into tvPreferencesMessage and the title into
            // tvPreferencesSubtitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPreferencesMessage, uiModelSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPreferencesSubtitle, uiModelTitle);
            // The joined description is applied only when the build SDK check of at least 4
            // passes.
            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(uiModelTitleUiModelSubTitle);
            }
        }
        // Only invalidateAll sets 0x4, so the announcement setup and the click listener run once
        // per full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView1, true);
            this.mboundView1.setOnClickListener(mCallback523);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.myaccount.model.PreferencesMyAccountUiModel uiModel = mUiModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A null listener makes the click a no-op; otherwise the view and current model, possibly
        // null, are passed on.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onClick(callbackArg_0, uiModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
