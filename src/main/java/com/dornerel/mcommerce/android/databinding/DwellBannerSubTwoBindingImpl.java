/*
 * Binds a dwell banner sub-item. A model supplies the image URL, title and subtitle for an icon,
 * two text views and the container's content description. A click on the container is handed to a
 * listener together with that model. Setters mark what changed in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears the flags under the lock and pushes only the
 * affected values to the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class DwellBannerSubTwoBindingImpl extends DwellBannerSubTwoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback647;
    /**
     * Bit 0x1 marks a changed model, 0x2 a changed listener and 0x4 a full invalidate; the
     * constructor's invalidateAll replaces the initial all-ones value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public DwellBannerSubTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of tagged views; mapBindings fills bindings[0..3], cast below as
        // container, icon, description and title in that index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DwellBannerSubTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.clDwellBannerSubTwo.setTag(null);
        this.ivSubIcon.setTag(null);
        this.tvSubBannerDesc.setTag(null);
        this.tvSubBannerTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback647 = new OnClickListener(this, 1);
        // The callback must exist before this first invalidate, because the pass it schedules
        // (flag 0x4) is what attaches it to the container.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet it reaches every binding, since the model work below is
                // tested against 0x5, which includes 0x4.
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
        // Any other id returns false, telling the caller this layout has no such variable.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem) variable);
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
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps earlier pending bits, so setting the model and the listener before one pass
            // gives 0x3 and both are handled together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No step in executeBindings tests this bit, because the listener is read only when a
            // click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setter racing this pass
            // sets a fresh bit and gets its own later pass.
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String modelTitleModelSubtitle = null;
        java.lang.String modelSubtitle = null;
        java.lang.String modelImageUrl = null;
        java.lang.String modelTitle = null;

        // With a null model every string stays null, so the views are cleared.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.subtitle
                    modelSubtitle = model.getSubtitle();
                }


                // Title and subtitle are joined with no separator, e.g. "Weekly deals" and "Save
                // more" give "Weekly dealsSave more"; a null title leaves the description null.
                if (modelTitle != null) {
                    // read model.title.concat(model.subtitle)
                    modelTitleModelSubtitle = modelTitle.concat(modelSubtitle);
                }
        }
        // Click handling does not depend on the model, so it is set only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.clDwellBannerSubTwo, mCallback647);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.clDwellBannerSubTwo, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.clDwellBannerSubTwo.setContentDescription(modelTitleModelSubtitle);
            }
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivSubIcon, modelImageUrl);
            TextViewBindingAdapter.setText(this.tvSubBannerDesc, modelSubtitle);
            TextViewBindingAdapter.setText(this.tvSubBannerTitle, modelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem model = mModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        // model != null
        modelJavaLangObjectNull = (model) != (null);
        // A click does nothing unless both a listener and a model are set; reading the fields into
        // locals first keeps a concurrent setter from swapping them between the checks and the
        // call.
        if (listenerJavaLangObjectNull) {
            if(modelJavaLangObjectNull) {


                // sourceId is not checked because this binding creates only one click callback.
                listener.onClick(model, 0, model.getPushSection(), callbackArg_0);
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers no observable fields, so no field change ever needs a rebind.
        return false;
    }
}
