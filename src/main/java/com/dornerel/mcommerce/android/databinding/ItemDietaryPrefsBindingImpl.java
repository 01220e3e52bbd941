/*
 * Binds a dietary-preferences block to its DietaryPrefUiModel. Setting the model sets a bit and
 * requests a rebind, and executeBindings then sets the title text and the disclaimer's visibility.
 * The add text's click callback and underline, and the title's header announcement, are applied
 * only on a full rebind, which the constructor schedules. Clicks reach _internalCallbackOnClick,
 * which passes the clicked view and the current model to the listener. No observables are
 * registered, so only the setters cause rebinds.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.dornerel.mcommerce.android.R;

public class ItemDietaryPrefsBindingImpl extends ItemDietaryPrefsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no binding take slots 3 and 4, after the root and the two bound text
        // views in slots 0 to 2.
        sViewsWithIds.put(R.id.dietary_pref_disclaimer, 3);
        sViewsWithIds.put(R.id.compose_dietary_saved_prefs, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackAdd;

    public ItemDietaryPrefsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDietaryPrefsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange has nothing to handle and
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAdd.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackAdd = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit and is part of both masks tested in
                // executeBindings (0x6 and 0x4).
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
        // Unknown ids return false; a value of the wrong type for a known id fails its cast.
        if (908 == variableId) {
            setListener((OnClick) variable);
        }
        else if (1835 == variableId) {
            setUiModel((com.gg.uma.feature.newmember.model.DietaryPrefUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is in no rebind mask, because the listener is read only when the add text is
            // clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.newmember.model.DietaryPrefUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1835);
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
            // Copying and clearing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            mDirtyFlags = 0;
        }
        OnClick listener = mListener;
        com.gg.uma.feature.newmember.model.DietaryPrefUiModel uiModel = mUiModel;
        boolean uiModelShowDisclaimer = false;
        java.lang.String uiModelTitle = null;

        // Mask 0x6 means a model change or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null model leaves the disclaimer flag false and the title null.
                if (uiModel != null) {
                    // read uiModel.showDisclaimer
                    uiModelShowDisclaimer = uiModel.getShowDisclaimer();
                    // read uiModel.title
                    uiModelTitle = uiModel.getTitle();
                }
            if ((dirtyFlags & 0x6L) != 0) {

                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.dietaryPrefDisclaimer, uiModelShowDisclaimer);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, uiModelTitle);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Applied only on a full rebind, since the callback object and these fixed arguments
            // never change after construction.
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvAdd, mCallbackAdd);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvAdd, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvTitle, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        OnClick listener = mListener;
        // uiModel
        com.gg.uma.feature.newmember.model.DietaryPrefUiModel uiModel = mUiModel;



        // listener != null




        if (listener != null) {
            // Passes the clicked view and the model read at click time; a null model is passed
            // through, while a null listener drops the click.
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
