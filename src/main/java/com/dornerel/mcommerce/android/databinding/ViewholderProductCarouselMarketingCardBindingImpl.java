/*
 * Binds a ProductModel and an OnClick listener to a marketing card made of a CardView and an image
 * view. Each setter stores its value, sets a dirty bit under the object lock and requests a
 * rebind. executeBindings then consumes those bits. It loads the model's AEM zone background image
 * when the model or everything changed, and hands the click callback to the card only on a full
 * invalidation. Clicks that reach mCallback134 arrive in _internalCallbackOnClick, which reads the
 * model and listener at click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderProductCarouselMarketingCardBindingImpl extends ViewholderProductCarouselMarketingCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Both statics are null: the layout has no included layouts and no views found by id alone, so
     * the two binding slots come only from the views mapBindings locates in the layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback134;

    public ViewholderProductCarouselMarketingCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 2 matches the two views: the constructor below reads index 0 as the card and
        // index 1 as the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderProductCarouselMarketingCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clearing the tags after mapping leaves these views with no tag value set by the binding.
        this.cvAuthoredMarketingCard.setTag(null);
        this.ivAuthoredMarketingCard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback134 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Runs last so the first executeBindings pass sees every field set and binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone matches every mask tested in
                // executeBindings (0x5 and 0x4).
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
        // Any id not matched returns false, telling the caller this layout has no such variable.
        if (979 == variableId) {
            setModel((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dornerel.mcommerce.android.model.ProductModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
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
        // Snapshot and clear under the lock, so a setter running during this pass sets a fresh bit
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAemZoneUiModelBackgroundImage = null;
        com.dornerel.mcommerce.android.model.ProductModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel modelAemZoneUiModel = null;

        // 0x5 is model (0x1) or invalidate all (0x4). A listener-only change (0x2) skips the
        // image, since the listener is read at click time.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null model or a null AEM zone leaves the URL null, and null is still passed to
                // the image adapter below.
                if (model != null) {
                    // read model.aemZoneUiModel
                    modelAemZoneUiModel = model.getAemZoneUiModel();
                }


                if (modelAemZoneUiModel != null) {
                    // read model.aemZoneUiModel.backgroundImage
                    modelAemZoneUiModelBackgroundImage = modelAemZoneUiModel.getBackgroundImage();
                }
        }
        // Only a full invalidation reaches this, so the callback is handed over once per
        // invalidateAll and not on each setter call.
        if ((dirtyFlags & 0x4L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.cvAuthoredMarketingCard, mCallback134);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setDealsModuleCardImageFromUrl(this.ivAuthoredMarketingCard, modelAemZoneUiModelBackgroundImage);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.dornerel.mcommerce.android.model.ProductModel model = mModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // model.aemZoneUiModel
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel modelAemZoneUiModel = null;



        listenerJavaLangObjectNull = (listener) != (null);
        // Both listener and model must be non-null or the click is dropped; a null AEM zone model
        // is still forwarded.
        if (listenerJavaLangObjectNull && model != null) {


            // read model.aemZoneUiModel
            modelAemZoneUiModel = model.getAemZoneUiModel();

            listener.onClick(callbackArg_0, modelAemZoneUiModel);
        }
    }
    /**
     * Starts with every bit set, but invalidateAll in the constructor overwrites it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
