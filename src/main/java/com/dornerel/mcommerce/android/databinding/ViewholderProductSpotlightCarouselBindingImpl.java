/*
 * Binds a spotlight carousel header: a logo image loaded from a URL, a header text and a clickable
 * header layout inside the root container. Setting the model or the listener sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings reads the model's banner header and banner
 * logo, then updates the image and the text when the model bit or the full-invalidate bit is set.
 * Clicks on the header layout come back through _internalCallbackOnClick, which hands the current
 * model to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderProductSpotlightCarouselBindingImpl extends ViewholderProductSpotlightCarouselBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The carousel list and the sponsored label have ids but no bound expressions; they fill
        // slots 4 and 5 of the mapped array and are passed to the superclass without further
        // setup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_spotlight_products, 4);
        sViewsWithIds.put(R.id.sponsored_label, 5);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback341;

    public ViewholderProductSpotlightCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps six slots: indices 0 to 3 are views with bindings, and 4 and 5 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderProductSpotlightCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the RelativeLayout, is the root container; each cast must match the type at its
        // slot index.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.imgProductHeader.setTag(null);
        this.lytSpotlightContainer.setTag(null);
        this.lytSpotlightHeader.setTag(null);
        this.tvProductHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback341 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x4 set, and both blocks in executeBindings test it, so the first pass
        // loads the logo, the header text and the click listener.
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
        // An unknown id returns false without touching any state; a matching id casts the value
        // and forwards it to the setter.
        boolean variableSet = true;
        if (979 == variableId) {
            setModel((com.gg.uma.feature.spotlight.ui.SpotlightUiModel) variable);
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
    public void setModel(@Nullable com.gg.uma.feature.spotlight.ui.SpotlightUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model; mask 0x5 reacts to it and to invalidateAll's 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is tested by no mask below, because the click path reads mListener when the
            // click happens.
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
        // Taking and zeroing the flags together under the lock keeps any bits that a concurrent
        // setter adds for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.spotlight.ui.SpotlightUiModel model = mModel;
        java.lang.String modelBannerLogoImage = null;
        com.gg.uma.base.listener.OnClick listener = mListener;
        android.text.SpannableStringBuilder modelBannerHeader = null;
        java.lang.String androidDatabindingViewDataBindingSafeUnboxModelBannerLogoImage0 = null;
        com.gg.uma.feature.spotlight.ui.SpotlightBanner modelBanner = null;
        boolean modelBannerLogoImageJavaLangObjectNull = false;

        if ((dirtyFlags & 0x5L) != 0) {


            // A null model, or a model without a banner, leaves both the header and the logo URL
            // null.
            if (model != null) {
                // read model.bannerHeader
                modelBannerHeader = model.getBannerHeader();
                // read model.banner
                modelBanner = model.getBanner();
            }
            if (modelBanner != null) {
                // read model.banner.logoImage
                modelBannerLogoImage = modelBanner.getLogoImage();
            }


            modelBannerLogoImageJavaLangObjectNull = (modelBannerLogoImage) == (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (modelBannerLogoImageJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read model.banner.logoImage != null ? model.banner.logoImage : ""
            androidDatabindingViewDataBindingSafeUnboxModelBannerLogoImage0 = ((modelBannerLogoImage) != (null)) ? modelBannerLogoImage : "";
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // A missing logo reaches the image adapter as an empty string, not null, because of
            // the ternary above; the header is a SpannableStringBuilder, so its spans reach the
            // text view.
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.imgProductHeader, androidDatabindingViewDataBindingSafeUnboxModelBannerLogoImage0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductHeader, modelBannerHeader);
        }
        // Only on the invalidateAll pass does the header layout get its click callback and the
        // header text its button announcement.
        if ((dirtyFlags & 0x4L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.lytSpotlightHeader, mCallback341);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvProductHeader, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.spotlight.ui.SpotlightUiModel model = mModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;



        // Locals are taken before the check; without a listener the click is dropped, while a null
        // model is still passed on.
        if (listener != null) {

            listener.onClick(callbackArg_0, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
