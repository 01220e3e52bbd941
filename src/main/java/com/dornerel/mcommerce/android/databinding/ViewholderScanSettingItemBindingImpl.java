/*
 * Implements the scan-setting row binding. Setters store the model, position and listener and mark
 * bits in a dirty mask. executeBindings applies the model's enabled state, description and name to
 * the switch and texts when the model bit or the initial-bind bit is set. A single click callback
 * on the switch reads model, position and listener at click time and passes them, with the model's
 * tag, to the listener, so position and listener changes never touch the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderScanSettingItemBindingImpl extends ViewholderScanSettingItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all four views come out of the bindings array that
        // mapBindings fills, indices 0 to 3.
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback37;
    // dirty flag bits: 0x1 model, 0x2 position, 0x4 listener, 0x8 initial bind
    private long mDirtyFlags = -1L;

    public ViewholderScanSettingItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the card root, 1 the name, 2 the switch and 3 the description, matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderScanSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.btnSettingSwitch.setTag(null);
        this.settingItemCardView.setTag(null);
        this.tvScanSettingDesc.setTag(null);
        this.tvScanSettingName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Narrows the all-ones starting mask to the initial-bind bit 0x8, which passes the 0x9
        // test on the first pass and also attaches the switch click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 692 goes to setModel, 872 to setPosition and 651 to setListener; any other id changes
        // nothing and returns false.
        if (692 == variableId) {
            setModel((com.gg.uma.feature.scan.settings.uimodel.ScanSettingItemUiModel) variable);
        }
        else if (872 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (651 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.scan.settings.uimodel.ScanSettingItemUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(692);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is tested by no branch of executeBindings, so a new position reaches the listener
     * only on the next click; setListener's bit 0x4 behaves the same way.
     */
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(872);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(651);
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
            // Copying and clearing under the lock means a setter that runs during the rest of the
            // pass schedules a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.scan.settings.uimodel.ScanSettingItemUiModel model = mModel;
        boolean modelIsEnabled = false;
        java.lang.String modelSettingDescription = null;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String modelSettingName = null;

        // Mask 0x9 means model set or initial bind; for example 0x2 from a position change alone
        // gives 0x2 & 0x9 = 0 and skips the view updates, and a null model leaves the switch
        // unchecked and both texts null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    // read model.isEnabled
                    modelIsEnabled = model.isEnabled();
                    // read model.settingDescription
                    modelSettingDescription = model.getSettingDescription();
                    // read model.settingName
                    modelSettingName = model.getSettingName();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnSettingSwitch, modelIsEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScanSettingDesc, modelSettingDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScanSettingName, modelSettingName);
        }
        // Attached only on the initial bind because mCallback37 is final and never changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnSettingSwitch.setOnClickListener(this.mCallback37);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.scan.settings.uimodel.ScanSettingItemUiModel model = mModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;

        // With no listener the click is ignored.
        listenerJavaLangObjectNull = (listener) != (null);


        if (listenerJavaLangObjectNull) {


            // model != null
            boolean modelJavaLangObjectNull = false;
            // position
            int positionJavaLangObjectnullInt = 0;
            // model != null
            modelJavaLangObjectNull = (model) != (null);


            // A null model also drops the click; otherwise position is unboxed with intValue, so
            // it must have been set before the first click, and the model's tag is passed as the
            // third argument.
            if (modelJavaLangObjectNull) {

                positionJavaLangObjectnullInt = position.intValue();

                java.lang.String modelTag = model.getTag();

                // listener callback
                listener.onClick(model, positionJavaLangObjectnullInt, modelTag ,callbackArg_0);
            }
        }
    }
}
