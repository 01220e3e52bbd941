/*
 * Binds one in-app setting row, a card with a name, a description and a switch, from a setting UI
 * model, and forwards a tap on the switch to a click listener together with the model, the
 * position and the model's tag. Each setter stores its variable, sets its dirty bit and requests a
 * rebind. executeBindings later takes and clears those bits under a lock and updates only the
 * views they cover. Model fields are read at bind time, while position and listener are read only
 * when a tap arrives, so changing either of them alone leaves the views untouched.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class ViewholderInAppSettingItemBindingImpl extends ViewholderInAppSettingItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Left null, so mapBindings gets no included layouts and no id lookup table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created once in the constructor with source id 1, it routes taps to
     * _internalCallbackOnClick, and it is attached to the switch only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewholderInAppSettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's four tagged views into an array indexed 0 to 3, which
        // the private constructor then casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderInAppSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Drops the tags that mapBindings used to find these views.
        this.btnSettingSwitch.setTag(null);
        this.settingItemCardView.setTag(null);
        this.tvScanSettingDesc.setTag(null);
        this.tvScanSettingName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Makes the first bind cover every view and attach the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 rather than ORing it in, and 0x8 matches both the 0x9 model test and
                // the 0x8 listener test in executeBindings, so the next pass refreshes everything.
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
        if (979 == variableId) {
            setModel((com.gg.uma.feature.scan.settings.uimodel.InAppSettingItemUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.scan.settings.uimodel.InAppSettingItemUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Example: a model change alone sets 0x1, and in executeBindings 0x1 & 0x9 is nonzero,
            // so the texts and switch state update, while 0x1 & 0x8 is zero, so the click callback
            // is not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings, because the position is read only inside
            // the click callback.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Like the position bit, 0x4 triggers a rebind pass but no view update, and the new
            // listener takes effect on the next tap.
            mDirtyFlags |= 0x4L;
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
        // The flags are copied and reset inside the lock, so a setter that runs during this bind
        // schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.gg.uma.feature.scan.settings.uimodel.InAppSettingItemUiModel model = mModel;
        final java.lang.Integer position = mPosition;
        final com.gg.uma.base.listener.OnClick listener = mListener;
        // These defaults apply when the model is null: the switch ends up unchecked and disabled,
        // and the texts and content description are cleared.
        boolean modelIsEnabled = false;
        java.lang.String modelSettingDescription = null;
        boolean modelIsSelectionActive = false;
        java.lang.String modelSettingName = null;
        java.lang.String modelToggleContentDescription = null;

        if ((dirtyFlags & 0x9L) != 0) {

                if (model != null) {
                    // read model.isEnabled
                    modelIsEnabled = model.isEnabled();
                    // read model.toggleContentDescription
                    modelToggleContentDescription = model.getToggleContentDescription();
                    // read model.settingDescription
                    modelSettingDescription = model.getSettingDescription();
                    // read model.isSelectionActive
                    modelIsSelectionActive = model.isSelectionActive();
                    // read model.settingName
                    modelSettingName = model.getSettingName();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 4
            if (getBuildSdkInt() >= 4) {
                this.btnSettingSwitch.setContentDescription(modelToggleContentDescription);
            }
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnSettingSwitch, modelIsEnabled);
            // The checked state comes from isEnabled but the enabled state from isSelectionActive,
            // so a setting can show as on while the user cannot change it.
            this.btnSettingSwitch.setEnabled(modelIsSelectionActive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScanSettingDesc, modelSettingDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScanSettingName, modelSettingName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnSettingSwitch, mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.scan.settings.uimodel.InAppSettingItemUiModel model = mModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // position
        java.lang.Integer position = mPosition;

        // A tap with no listener or no model is dropped; position is unboxed here, so it must be
        // set before the first tap.
        if (listener != null && model != null) {
            java.lang.String modelTag = model.getTag();
            listener.onClick(model, position.intValue(), modelTag, callbackArg_0);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
