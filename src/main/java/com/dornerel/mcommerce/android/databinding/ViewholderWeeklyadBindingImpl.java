/*
 * Binds one image view for a weekly ad row. It sets the view's content description from two string
 * resources, and it sends taps to an OnClick listener along with the current model, the position
 * and a fixed "weekly_ad_click" tag. Each setter stores its variable, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock, then
 * updates the view. Only the full-rebind bit 0x8 leads to view work, so model, position and
 * listener matter only when a tap reads them.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderWeeklyadBindingImpl extends ViewholderWeeklyadBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the constructor calls
     * invalidateAll. Bits 0x1, 0x2 and 0x4 follow model, position and listener, and 0x8 asks for a
     * full rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView0;
    // listeners
    private final View.OnClickListener mCallback301;

    public ViewholderWeeklyadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one bound view, so mapBindings fills a one-slot array. With no includes
        // and no extra ids, slot 0 is the root image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderWeeklyadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so no variable here is watched for property changes, and
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.AppCompatImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback301 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which sets the content description and the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the single
                // full-rebind bit, which executeBindings treats as covering everything.
                mDirtyFlags = 0x8L;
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
        // Each known variable id goes to its typed setter. A value of the wrong type for a known
        // id fails the cast with ClassCastException.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.WeeklyAdUiData) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.WeeklyAdUiData Model) {
        this.mModel = Model;
        synchronized(this) {
            // executeBindings never tests 0x1, 0x2 or 0x4, so a new model, position or listener
            // changes no view. The click handler reads the current fields at tap time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        com.gg.uma.feature.dashboard.home.uimodel.WeeklyAdUiData model = mModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        // Runs only on a full rebind, because none of the values set in this block depend on
        // model, position or listener.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                // The weekly-banner description resource is used as a format string with the home
                // title string as its argument. The getBuildSdkInt check keeps the call off
                // platforms below API 4.
                this.mboundView0.setContentDescription(String.format(mboundView0.getResources().getString(R.string.title_weekly_banner_ad_contentDesc), mboundView0.getResources().getString(R.string.title_home)));
            }
            // Passes the view and its single click callback to InstrumentationCallbacks. That
            // callback was built with this binding as its Listener and id 1, and sourceId is not
            // consulted here.
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback301);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // model
        com.gg.uma.feature.dashboard.home.uimodel.WeeklyAdUiData model = mModel;
        // position
        java.lang.Integer position = mPosition;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            // With a null listener the tap does nothing. Otherwise the tapped view, the fixed tag
            // and the current model and position are passed on, and model and position may
            // themselves be null.
            listener.onClick(model, position, "weekly_ad_click", callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
