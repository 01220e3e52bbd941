/*
 * Binds one communication-preference row. The NewPreferences model supplies the displayed name,
 * and a click on the row's root layout passes the clicked view and the current model to an OnClick
 * listener. Setters mark dirty bits and request a rebind. executeBindings applies them, attaching
 * the click handler and an accessibility button announcement only on a full pass. No observable
 * fields are tracked, so onFieldChange always returns false.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderCommPrefItemBindingImpl extends ViewholderCommPrefItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The arrow, options text and separator are found by id and go into slots 2, 3 and 4; the
        // root (slot 0) and the name text (slot 1) are the views that receive bound values.
        sViewsWithIds.put(R.id.iv_arrow, 2);
        sViewsWithIds.put(R.id.tv_preference_opts, 3);
        sViewsWithIds.put(R.id.sep_line_1, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The single click callback, with source id 1, for the root layout.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback699;

    /**
     * Bits: 0x1 model, 0x2 listener, 0x4 full invalidate.
     */
    private long mDirtyFlags = -1L;

    public ViewholderCommPrefItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderCommPrefItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields. The root layout is not passed to the base class and is kept in
        // mboundView0 instead.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPreferenceName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback699 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 makes the next pass attach the click handler and set the name.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each numeric id routes to one setter, and an unknown id returns false.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.communicationpref.response.NewPreferences) variable);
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
    public void setModel(@Nullable com.gg.uma.feature.communicationpref.response.NewPreferences Model) {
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
            // Bit 0x2 lies outside both masks that executeBindings tests, so a listener change
            // triggers a pass that updates no view; the click callback reads mListener directly.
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
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.communicationpref.response.NewPreferences model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String modelDisplayName = null;

        // 0x5 means a new model (0x1) or a full invalidate (0x4). For example, setModel alone
        // gives 0x1, which updates the name but skips the 0x4 block.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves the name text bound to null.
                if (model != null) {
                    // read model.displayName
                    modelDisplayName = model.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback699);
            // Marks the row for button announcements by accessibility services, set once together
            // with the click handler.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView0, (true));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPreferenceName, modelDisplayName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // model
        com.gg.uma.feature.communicationpref.response.NewPreferences model = mModel;



        // A missing listener makes the click a no-op, and sourceId is not checked.
        if (listener != null) {

            listener.onClick(callbackArg_0, model);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change is declined.
        return false;
    }
}
