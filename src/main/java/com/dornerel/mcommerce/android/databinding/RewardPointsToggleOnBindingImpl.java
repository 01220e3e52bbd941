/*
 * Implements the binding's setters and renders the reward points toggle card. Each setter stores
 * its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later copies and
 * clears those bits and updates only the views tied to the set bits. The model supplies the title,
 * subtitle span, disclaimer, expiry text, checked state and visibility flags. The viewmodel
 * supplies the text for tvRwdsFp and is observed through updateRegistration, so its own change
 * events also set bits. Switch changes return through mCallback659 to
 * _internalCallbackOnCheckedChanged, which forwards the current model and position to the
 * listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener;

public class RewardPointsToggleOnBindingImpl extends RewardPointsToggleOnBinding implements OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included sub-layouts to map.
        sIncludes = null;
        // lyt_cash_rewards and separator are found by id and placed in slots 7 and 8 of the
        // bindings array. The bound views fill slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_cash_rewards, 7);
        sViewsWithIds.put(R.id.separator, 8);
    }
    /**
     * Created once in the constructor with source id 1 and attached to the switch during the first
     * full binding pass.
     */
    @NonNull
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback659;

    public RewardPointsToggleOnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 9 views of the layout into an array, which the private
        // constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RewardPointsToggleOnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the single observed object, the viewmodel at local field
        // 0. The slot order is 2 switch, 7 container, 8 separator, 0 card, 1 title, 6 disclaimer,
        // 4 expiry, 5 FP text and 3 subtitle.
        super(bindingComponent, root, 1
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to locate these views, leaving their tags
        // free for other uses.
        this.btnSettingSwitch.setTag(null);
        this.settingItemCardView.setTag(null);
        this.tvRwdPointsTitle.setTag(null);
        this.tvRwdsDisclaimer.setTag(null);
        this.tvRwdsExpire.setTag(null);
        this.tvRwdsFp.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        // The callback must exist before invalidateAll, because the first pass (flag 0x20) hands
        // it to the switch.
        mCallback659 = new OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, yet both masks 0x22 and 0x31 contain 0x20. For example, 0x20 &
                // 0x22 = 0x20, which is not 0, so every block in executeBindings runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag bit is still set, meaning a requested rebind has not yet
            // been executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each variable id maps to one setter. An unknown id returns false so the caller knows
        // this layout has no such variable.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.reward.uimodel.RewardPointsToggleOnUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.member.viewmodel.MemberForYouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.reward.uimodel.RewardPointsToggleOnUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x22, so a new model redraws every model-driven view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No block in executeBindings tests 0x4. The position is read only when the switch
            // fires, so setting it changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x8 is likewise tested nowhere. The listener is looked up at callback time, so
            // replacing it takes effect on the next toggle.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.gg.uma.feature.member.viewmodel.MemberForYouViewModel Viewmodel) {
        // Registering at local field 0 stops observing the previous viewmodel and starts observing
        // this one, so its change events reach onFieldChange.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1902);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered object, the viewmodel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.member.viewmodel.MemberForYouViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.member.viewmodel.MemberForYouViewModel Viewmodel, int fieldId) {
        // Field id 0 marks the whole viewmodel as changed and sets 0x1, while field 1353 sets
        // 0x10. Both bits lie in mask 0x31, so tvRwdsFp is refreshed. Any other field id returns
        // false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1353) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter called during this pass
            // sets bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelRewardsSubTitle = null;
        // Fields are read into locals once, so every view in this pass sees the same values.
        com.gg.uma.feature.reward.uimodel.RewardPointsToggleOnUiModel model = mModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.member.viewmodel.MemberForYouViewModel viewmodel = mViewmodel;
        boolean modelChecked = false;
        java.lang.String modelExpiryBoldText = null;
        java.lang.String modelTitle = null;
        java.lang.String modelExpirySubTitle = null;
        boolean modelShowRewardExpiry = false;
        java.lang.String modelSubTitleColor = null;
        android.text.SpannableString modelDisclaimer = null;
        boolean modelShowRewardPointGetFP = false;
        android.text.SpannableStringBuilder setPartialSpanInModelSubTitleColorModelRewardsSubTitle = null;
        android.text.SpannableStringBuilder rewardPointTextGetValue = null;

        // Runs when the model was replaced (0x2) or everything was invalidated (0x20).
        if ((dirtyFlags & 0x22L) != 0) {

                // With a null model the locals keep their defaults: null strings and false flags.
                // The switch is then unchecked and isVisible receives false for both optional
                // lines.
                if (model != null) {
                    // read model.rewardsSubTitle
                    modelRewardsSubTitle = model.getRewardsSubTitle();
                    // read model.isChecked()
                    modelChecked = model.isChecked();
                    // read model.expiryBoldText
                    modelExpiryBoldText = model.getExpiryBoldText();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.expirySubTitle
                    modelExpirySubTitle = model.getExpirySubTitle();
                    // read model.showRewardExpiry
                    modelShowRewardExpiry = model.getShowRewardExpiry();
                    // read model.subTitleColor
                    modelSubTitleColor = model.getSubTitleColor();
                    // read model.disclaimer
                    modelDisclaimer = model.getDisclaimer();
                    // read model.showRewardPointGetFP
                    modelShowRewardPointGetFP = model.getShowRewardPointGetFP();
                }

                // Runs even when the model is null, passing null subtitle and color.
                // uma_primary_1, resolved from tvSubtitle, is the extra color argument.
                setPartialSpanInModelSubTitleColorModelRewardsSubTitle = com.gg.uma.util.RewardUtils.setPartialSpan(modelRewardsSubTitle, modelSubTitleColor, true, false, true, getColorFromResource(this.tvSubtitle,
                R.color.uma_primary_1));
        }

        // Runs when the viewmodel was replaced (0x1), its field 1353 changed (0x10), or everything
        // was invalidated (0x20).
        if ((dirtyFlags & 0x31L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.rewardPointGetFpText
                    rewardPointTextGetValue = viewmodel.getRewardPointGetFpText();
                }

        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {
            // Setting the checked state from the model does not route back to the listener through
            // this binding, since the model block never calls mCallback659.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnSettingSwitch, modelChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRwdPointsTitle, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRwdsDisclaimer, modelDisclaimer);
            DataBindingAdapter.isVisible(this.tvRwdsExpire, modelShowRewardExpiry);
            // The expiry line is built from its subtitle plus the part to show in bold.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setBoldedText(this.tvRwdsExpire, modelExpirySubTitle, modelExpiryBoldText);
            DataBindingAdapter.isVisible(this.tvRwdsFp, modelShowRewardPointGetFP);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, setPartialSpanInModelSubTitleColorModelRewardsSubTitle);
            if(getBuildSdkInt() >= 4) {
                // The card's content description follows the model title, so accessibility
                // services announce the same text shown in tvRwdPointsTitle.
                this.settingItemCardView.setContentDescription(modelTitle);
            }
        }
        // Only a full invalidate sets 0x20, so the role description and the switch listener are
        // applied then and not on later model or viewmodel changes.
        if ((dirtyFlags & 0x20) != 0) {
            DataBindingAdapter.setRoleDescriptionAndAction(this.btnSettingSwitch, this.btnSettingSwitch.getResources().getString(R.string.switch_button), this.btnSettingSwitch.getResources().getString(R.string.toggle_setting));
            // The inverse listener is null, so toggling never writes back into the model; the
            // change reaches only mCallback659.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.btnSettingSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback659, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x31) != 0) {
            // With a null viewmodel this sets null text on tvRwdsFp.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRwdsFp, rewardPointTextGetValue);
        }
    }

    /**
     * There is one callback, so sourceId is always 1 here. The new checked state is not passed on,
     * and the listener can read it from the CompoundButton argument.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.reward.uimodel.RewardPointsToggleOnUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerOnClickJavaLangObjectNull = false;



        listenerOnClickJavaLangObjectNull = (listener) != (null);
        if (listenerOnClickJavaLangObjectNull) {




            // Passes the model and position that are current at toggle time, tagged with the
            // CASH_REWARDS_TOGGLE key. With no listener set, the switch only changes its own
            // state.
            listener.onClick(model, position, "CASH_REWARDS_TOGGLE", callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): model
        flag 2 (0x4L): position
        flag 3 (0x8L): listener
        flag 4 (0x10L): viewmodel field 1353
        flag 5 (0x20L): null
    flag mapping end*/
}
