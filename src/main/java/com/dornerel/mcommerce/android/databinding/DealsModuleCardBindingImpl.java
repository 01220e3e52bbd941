/*
 * Binds a deal's image and alt text to a clickable card and forwards taps to a listener together
 * with the current model. setModel and setListener each store a value, set a dirty bit and request
 * a rebind. executeBindings applies the model's image URL and alt text under mask 0x5, and applies
 * the one-time click and accessibility setup under bit 0x4. Neither variable is observed, so
 * changes inside the model show only after setModel is called again.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.DealUiModel;

public class DealsModuleCardBindingImpl extends DealsModuleCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback75;

    public DealsModuleCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots hold the CardView root at 0 and the image at 1; no layout includes or id-only
        // views exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DealsModuleCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.cvDealsModule.setTag(null);
        this.ivDealsModule.setTag(null);
        setRootTag(root);
        // listeners
        mCallback75 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the setup bit and also falls in the 0x5 mask, so an invalidate reapplies
                // the click setup and the model values together.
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
            setModel((DealUiModel) variable);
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
    public void setModel(@Nullable DealUiModel Model) {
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
                // Bit 0x2 is tested by no mask, so a new listener changes no view; the click
                // handler reads mListener at tap time.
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
        DealUiModel model = mModel;
        OnClick listener = mListener;

        java.lang.String modelImageAltText = null;
        java.lang.String modelImageUrl = null;

        if ((dirtyFlags & 0x5L) != 0) {


                // A null model passes a null content description and a null URL to the image
                // adapter.
                if (model != null) {
                    // read model.imageAltText
                    modelImageAltText = model.getImageAltText();
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                }
        }
        // The click listener and the button announcement are attached only on the setup pass, not
        // each time the model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.cvDealsModule, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.cvDealsModule, mCallback75);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The content description is set only when the build SDK value is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.cvDealsModule.setContentDescription(modelImageAltText);
            }
            com.gg.uma.databinding.DataBindingAdapter.setDealsModuleCardImageFromUrl(this.ivDealsModule, modelImageUrl);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        DealUiModel model = mModel;
        // listener
        OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        // Without a listener a tap is ignored; with one, the model passed may be null if setModel
        // was never called.
        if (listenerJavaLangObjectNull) {




            // The view comes first and the model second here, an order unlike the banner
            // listener's four-argument call.
            listener.onClick(callbackArg_0, model);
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
