/*
 * Fills a legal-help account card from a LegalHelpMyAccountUiModel and forwards clicks to an
 * OnClick listener. Each setter records a dirty bit and requests a rebind: 0x1 for the listener,
 * 0x2 for the model, and 0x4 for the full refresh that invalidateAll sets. executeBindings takes
 * and clears the bits, then writes the title and subtitle and a content description built from a
 * string resource and the title. The inner ConstraintLayout's click goes through mCallback121 to
 * _internalCallbackOnClick, which reads the listener and model at click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ItemMyAccountLegalHelpBindingImpl extends ItemMyAccountLegalHelpBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The navigation icon has no binding expression, so it is found by its id and stored at
        // slot 4 instead of being found by a binding tag.
        sViewsWithIds.put(R.id.iv_navigation_icon, 4);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback121;

    public ItemMyAccountLegalHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 3 for the tagged card, the inner layout and the two texts, plus slot 4
        // for the icon found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMyAccountLegalHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Only tagged views have their tags cleared; the icon at slot 4 is left as found.
        this.tvLegalHelpAboutMessage.setTag(null);
        this.tvLegalHelpAboutSubtitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback121 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Starts with bit 0x4 only, which passes both masks, so the first pass writes every view
        // and attaches the click listener.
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
        // Returns false for any other id without touching state.
        if (651 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1283 == variableId) {
            setUiModel((com.gg.uma.feature.myaccount.model.LegalHelpMyAccountUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x1 falls outside both the 0x6 and 0x4 masks, so this triggers a rebind pass that
            // updates no view; the click callback picks up the new listener directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(651);
        super.requestRebind();
    }
    public void setUiModel(@Nullable com.gg.uma.feature.myaccount.model.LegalHelpMyAccountUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Example: setting a model sets 0x2, and 0x2 & 0x6 is non-zero, so the texts and
            // description are rewritten while the click listener is kept.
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
            // The bits are read and reset under the lock, so changes made during this pass set new
            // bits and schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.myaccount.model.LegalHelpMyAccountUiModel uiModel = mUiModel;
        java.lang.String uiModelSubTitle = null;
        java.lang.String uiModelTitle = null;
        java.lang.String ivNavigationIconAndroidStringContentDescButtonSuffixUiModelTitle = null;

        // The description is the contentDescButtonSuffix resource formatted with the title, so it
        // is rebuilt whenever the model changes; a null model passes a null title into the format.
        if ((dirtyFlags & 0x6L) != 0) {



                if (uiModel != null) {
                    // read uiModel.title
                    uiModelTitle = uiModel.getTitle();
                    // read uiModel.subTitle
                    uiModelSubTitle = uiModel.getSubTitle();
                }


                // read @string/contentDescButtonSuffix
                ivNavigationIconAndroidStringContentDescButtonSuffixUiModelTitle = mboundView1.getResources().getString(R.string.contentDescButtonSuffix, uiModelTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Sets the content description only when the build SDK check of at least 4 passes.
            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(ivNavigationIconAndroidStringContentDescButtonSuffixUiModelTitle);
            }
            // The subtitle goes into tvLegalHelpAboutMessage and the title into
            // tvLegalHelpAboutSubtitle, the reverse of what the view names suggest.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLegalHelpAboutMessage, uiModelSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLegalHelpAboutSubtitle, uiModelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once per full refresh, because the callback is final and needs no rebinding
            // when the listener changes.
            this.mboundView1.setOnClickListener(mCallback121);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.myaccount.model.LegalHelpMyAccountUiModel uiModel = mUiModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With no listener the click is dropped; otherwise the view and the current model,
        // possibly null, are forwarded.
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
