/*
 * Binds a cash rewards toggle card. CashRewardsToggleOffUiModel fills the title, subtitle,
 * learn-more text, logo, title colour and switch state. Flipping the switch reports the model, the
 * position and the key "CASH_REWARDS_TOGGLE" to the OnClick listener. Each setter stores its
 * value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings splits its work
 * between a setup pass for the switch's accessibility and listener (bit 0x8) and a model pass
 * (mask 0x9). Position and listener cause no view work; they are read only when the switch
 * changes.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Implements OnCheckedChangeListener.Listener so that mCallback412 can route switch changes back
 * into _internalCallbackOnCheckedChanged.
 */
public class ViewholderCashRewardsToggleOffBindingImpl extends ViewholderCashRewardsToggleOffBinding implements com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback412;

    public ViewholderCashRewardsToggleOffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Fills 7 slots, 0 to 6; slot 6 is lyt_cash_rewards from the id table, and the rest are
        // found by tag.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    private ViewholderCashRewardsToggleOffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed local fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.btnSettingSwitch.setTag(null);
        this.ivCashRewards.setTag(null);
        this.settingItemCardView.setTag(null);
        this.tvLearnMore.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback412 = new com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener(this, 1);
        // Sets mDirtyFlags to 0x8, which starts both the setup pass and, through mask 0x9, the
        // model pass.
        invalidateAll();
    }

    static {
        // This layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyt_cash_rewards, 6);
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
        // Ids 979, 1201 and 908 map to model, position and listener; any other id returns false
        // and changes nothing.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.reward.uimodel.CashRewardsToggleOffUiModel) variable);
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

    @Override
    public void setModel(@Nullable com.gg.uma.feature.reward.uimodel.CashRewardsToggleOffUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 matches no mask in executeBindings; the new position is read only by the
            // checked-change callback.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 likewise causes no view work; the listener takes effect only when the switch
            // changes and the callback reads mListener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so setters called meanwhile get their own
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        boolean modelIsChecked = false;
        java.lang.String modelTitleJavaLangObjectNullcontentDescription = null;
        java.lang.String modelSubTitleText = null;
        java.lang.String modelSubTitle2Ada = null;
        int modelTitleTextColor = 0;
        java.lang.String modelSubTitle2 = null;
        java.lang.String modelCashRewardsLogo = null;
        com.gg.uma.feature.reward.uimodel.CashRewardsToggleOffUiModel model = mModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;

        // Mask 0x9 holds when the model changed (0x1) or when everything was invalidated (0x8).
        long dirtyFlags2 = dirtyFlags & 0x9L;
        if (dirtyFlags2 != 0) {
            // With a null model the texts, content descriptions and logo get null, the switch is
            // set unchecked and the title colour becomes 0.
            if (model != null) {
                // read model.title
                modelTitle = model.getTitle();
                // read model.checked
                modelIsChecked = model.isChecked();
                // read model.subTitleText()
                modelSubTitleText = model.subTitleText();
                // read model.subTitle2Ada
                modelSubTitle2Ada = model.getSubTitle2Ada();
                // read model.titleTextColor()
                modelTitleTextColor = model.titleTextColor();
                // read model.subTitle2
                modelSubTitle2 = model.getSubTitle2();
                // read model.cashRewardsLogo
                modelCashRewardsLogo = model.getCashRewardsLogo();
            }
        }
        long dirtyFlags3 = dirtyFlags & 0x8L;
        // This setup does not depend on the model and runs once per full invalidation.
        if (dirtyFlags3 != 0) {

            if (getBuildSdkInt() >= 22) {
                // On API 22 and up, accessibility traversal reaches the switch after tvLearnMore.
                this.btnSettingSwitch.setAccessibilityTraversalAfter(R.id.tvLearnMore);
            }
            if (getBuildSdkInt() >= 4) {
                // The switch's content description comes from a fixed string resource, not from
                // the model title.
                modelTitleJavaLangObjectNullcontentDescription = btnSettingSwitch.getResources().getString(R.string.convert_points_to_cash_at_checkout);
                this.btnSettingSwitch.setContentDescription(modelTitleJavaLangObjectNullcontentDescription);
            }
            com.gg.uma.databinding.DataBindingAdapter.setRoleDescriptionAndAction(this.btnSettingSwitch, btnSettingSwitch.getResources().getString(R.string.switch_button), btnSettingSwitch.getResources().getString(R.string.toggle_setting));
            // Installs mCallback412 with no inverse listener, so flipping the switch never writes
            // back into the model; the callback only notifies the listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.btnSettingSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback412, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags2) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.settingItemCardView.setContentDescription(modelTitle);
            }
            // The setup pass runs first, so on a full bind mCallback412 is already installed when
            // the switch is checked here; a model state that differs from the switch's current
            // state therefore fires the callback, which calls the listener if one is set.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnSettingSwitch, modelIsChecked);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivCashRewards, modelCashRewardsLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLearnMore, modelSubTitle2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, modelSubTitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
            // titleTextColor() returns a colour int, and setTextColor applies it directly.
            this.tvTitle.setTextColor(modelTitleTextColor);
            if (getBuildSdkInt() >= 4) {
                // The learn-more content description comes from subTitle2Ada, which is separate
                // from the shown text subTitle2.
                this.tvLearnMore.setContentDescription(modelSubTitle2Ada);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        com.gg.uma.feature.reward.uimodel.CashRewardsToggleOffUiModel model = mModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;


        // Fields are read once into locals; with no listener the change is dropped, and otherwise
        // the model, the position, the fixed key "CASH_REWARDS_TOGGLE" and the button go to the
        // listener.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClick(model, position, "CASH_REWARDS_TOGGLE", callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so nothing here can schedule a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
