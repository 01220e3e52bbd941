/*
 * Binds a special-event banner. The model supplies an image value that is loaded into a single
 * image view, and a tap passes the view and the model to a listener. Bit 0x1 marks the model, 0x2
 * the listener and 0x4 the full refresh requested by the constructor. executeBindings reloads the
 * image on 0x5 and attaches the click callback only on 0x4. Because no view is mapped by id, the
 * one-slot bindings array holds only the root image view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderSpecialEventBannerBindingImpl extends ViewholderSpecialEventBannerBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id. The image view is the root, and it is found in slot 0
        // through its tag.
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback339;
    private long mDirtyFlags = -1L;

    public ViewholderSpecialEventBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderSpecialEventBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            );
        this.ivSpecialEventBannerImg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback339 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used in executeBindings, so it attaches the click
                // and loads the image.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 979 selects the model and 908 the listener. Any other id is left unset and reported with
        // false.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.SpecialEventsUiData) variable);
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
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.SpecialEventsUiData Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so a new listener causes a rebind that
            // updates nothing. The click reads the listener from the field.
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
        com.gg.uma.feature.dashboard.home.uimodel.SpecialEventsUiData model = mModel;
        // modeImg is an int. With a null model it stays 0, and loadImage is still called with 0.
        int modeImg = 0;
        com.gg.uma.base.listener.OnClick listener = mListener;

        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.img
                    modeImg = model.getImg();
                }
        }
        // The click callback is attached only on a full refresh, so it is not attached again each
        // time the model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.ivSpecialEventBannerImg, mCallback339);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.ivSpecialEventBannerImg, modeImg);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.dashboard.home.uimodel.SpecialEventsUiData model = mModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The click reaches the listener even when the model is null. Only a null listener drops
        // it.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClick(callbackArg_0, model);
        }
    }
}
