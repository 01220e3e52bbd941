/*
 * Binds a cash-rewards card from a CashRewardsToggleOnUiModel: switch state, progress bar, points
 * text, titles, disclaimer and the visibility of three text views. setModel, setListener and
 * setPosition each set a bit and request a rebind. executeBindings acts only on the model bit 0x1
 * and the initial-pass bit 0x8. Listener and position are read instead when the switch changes,
 * and are passed with the model and the "CASH_REWARDS_TOGGLE" tag to OnClick.onClick. Within a
 * pass, bits 0x10 to 0x200 record null and sign results that decide which derived values are
 * computed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class CashRewardsToggleOnBindingImpl extends CashRewardsToggleOnBinding implements com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the layout, barrier and separator lack expressions; slot 0 is the root card and the
     * bound views use slots 1 to 9, for 13 slots in all.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyt_cash_rewards, 10);
        sViewsWithIds.put(R.id.br_subtitle, 11);
        sViewsWithIds.put(R.id.separator, 12);
    }
    /**
     * Created once in the constructor and attached to the switch only on the initial pass. That
     * pass passes a null InverseBindingListener, so toggling the switch does not write back into
     * the model.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback661;

    public CashRewardsToggleOnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CashRewardsToggleOnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[7]
            , (android.view.View) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags the binding used to locate each bound view.
        this.btnSettingSwitch.setTag(null);
        this.pbRwdScorecard.setTag(null);
        this.settingItemCardView.setTag(null);
        this.tvNoRwdsSubtitle.setTag(null);
        this.tvRwdPoints.setTag(null);
        this.tvRwdsDisclaimer.setTag(null);
        this.tvRwdsExpire.setTag(null);
        this.tvRwdsProgress.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitleCongrats.setTag(null);
        setRootTag(root);
        // listeners
        mCallback661 = new com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener(this, 1);
        // Sets only 0x8. The pass masks 0x9 and 0x209 include 0x8, so the first executeBindings
        // binds every model-driven view even with a null model, using default null, false and 0
        // values.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Matches the three variable ids this layout declares; any other id returns false.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.reward.uimodel.CashRewardsToggleOnUiModel) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1201 == variableId) {
            // A null position is stored as is. The callback later unboxes it with safeUnbox, which
            // turns null into 0.
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.gg.uma.feature.reward.uimodel.CashRewardsToggleOnUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is the only setter bit executeBindings tests, and it drives every
            // model-based view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setListener(com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 makes hasPendingBindings true but changes no view. The new listener is
            // picked up at the next switch change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setPosition(java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Like the listener bit, 0x4 changes no view; the position is read only inside the
            // checked-change callback.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock, so bits set during the pass lead to
            // another pass.
            mDirtyFlags = 0;
        }
        // Copies the variables into locals so one pass sees a consistent set of values.
        com.gg.uma.feature.reward.uimodel.CashRewardsToggleOnUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.Integer position = mPosition;
        java.lang.String modelNoRewardsSubTitle = null;
        boolean modelIsChecked = false;
        java.lang.Integer modelRewardBalance = null;
        java.lang.Integer modelRewardPoints = null;
        java.lang.String modelRewardExpiringBalance = null;
        java.lang.String modelRewardsSubTitle = null;
        java.lang.String modelProgressBarTitle = null;
        java.lang.String modelTitle = null;
        java.lang.String modelExpirySubTitle = null;
        android.text.SpannableString modelDisclaimer = null;
        boolean modelRewardBalanceNull = false;
        boolean modelRewardPointsNull = false;
        boolean rewardExpiringBalanceGreaterThan0 = false;
        int safeUnboxModelRewardPoints = 0;
        java.lang.String tvRwdPointsText = null;
        java.lang.String tvRwdsProgressContentDescription = null;
        boolean modelRewardBalanceGreaterThan0 = false;
        boolean tvRwdsExpireVisible = false;
        boolean tvNoRwdsSubtitleVisible = false;

        // Entered on a model change or the initial pass. With a null model every field keeps its
        // default, so the switch is unchecked and the points are shown as 0.
        if ((dirtyFlags & 0x9L) != 0) {
                if(model != null) {
                    // read model fields
                    modelNoRewardsSubTitle = model.getNoRewardsSubTitle();
                    modelIsChecked = model.isChecked();
                    modelRewardBalance = model.getRewardBalance();
                    modelRewardPoints = model.getRewardPoints();
                    modelRewardExpiringBalance = model.getRewardExpiringBalance();
                    modelRewardsSubTitle = model.getRewardsSubTitle();
                    modelProgressBarTitle = model.getProgressBarTitle();
                    modelTitle = model.getTitle();
                    modelExpirySubTitle = model.getExpirySubTitle();
                    modelDisclaimer = model.getDisclaimer();
                }

                // The null checks come before any unboxing, so later steps can substitute 0 for a
                // missing value instead of throwing.
                modelRewardBalanceNull = modelRewardBalance == null;
                modelRewardPointsNull = modelRewardPoints == null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.rewardPoints)
                safeUnboxModelRewardPoints = androidx.databinding.ViewDataBinding.safeUnbox(modelRewardPoints);
                // read RewardUtils.toInt(model.rewardExpiringBalance)
                int rewardExpiringBalanceInt = com.gg.uma.util.RewardUtils.toInt(modelRewardExpiringBalance);

            // Bits 0x80 and 0x40 record whether rewardBalance is null. Bits 0x20 and 0x10 below do
            // the same for rewardPoints.
            if((dirtyFlags & 0x209L) != 0) {
                if(modelRewardBalanceNull){
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(modelRewardPointsNull){
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read RewardUtils.toInt(model.rewardExpiringBalance) > 0
                rewardExpiringBalanceGreaterThan0 = rewardExpiringBalanceInt > 0;

            // Bit 0x200 or 0x100 records whether the expiring balance, after RewardUtils.toInt, is
            // above 0. Bit 0x200 also matches the 0x209 mask used for the balance-based
            // visibility.
            if((dirtyFlags & 0x9L) != 0) {
                if(rewardExpiringBalanceGreaterThan0){
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // When rewardBalance is non-null it is read from the same getter again before being
        // unboxed.
        if ((dirtyFlags & 0x40L) != 0) {
                if(model != null) {
                    // read model.rewardBalance
                    modelRewardBalance = model.getRewardBalance();
                }
        }
        // Example: rewardPoints 250 formats reward_simplified_v2_scorecard_points with 250. The
        // progress description is the cash_rewards_progress text followed by
        // reward_points_content_desc formatted with 250. A null rewardPoints uses 0 in both.
        if ((dirtyFlags & 0x9L) != 0) {
                // model.rewardPoints, 0 when missing
                int modelRewardPointsInt = modelRewardPointsNull ? 0 : modelRewardPoints;
                tvRwdPointsText = tvRwdPoints.getResources().getString(R.string.reward_simplified_v2_scorecard_points, java.lang.Integer.valueOf(modelRewardPointsInt));
                java.lang.String rewardPointsContentDescription = tvRwdsProgress.getResources().getString(R.string.reward_points_content_desc, java.lang.Integer.valueOf(modelRewardPointsInt));
                tvRwdsProgressContentDescription = tvRwdsProgress.getResources().getString(R.string.cash_rewards_progress) + rewardPointsContentDescription;
        }
        // Reached whenever the 0x9 mask is set, since bit 0x200 can only be set inside that
        // branch.
        if ((dirtyFlags & 0x209L) != 0) {
                // model.rewardBalance, 0 when missing
                int modelRewardBalanceInt = modelRewardBalanceNull ? 0 : modelRewardBalance;
                modelRewardBalanceGreaterThan0 = modelRewardBalanceInt > 0;
                // && binds before ?:, so the expiry text shows only when both the expiring balance
                // and the balance exceed 0. For example, an expiring balance converting to 5 with
                // a balance of 12 gives visible. The same expiring balance with a balance of 0
                // gives hidden.
                tvRwdsExpireVisible = ((dirtyFlags & 0x9L) != 0) && rewardExpiringBalanceGreaterThan0 ? modelRewardBalanceGreaterThan0 : false;
                // The no-rewards subtitle shows only for a balance of exactly 0 or a missing
                // balance. A balance of -3 leaves both this view and the regular subtitle hidden.
                tvNoRwdsSubtitleVisible = ((dirtyFlags & 0x9L) != 0) ? modelRewardBalanceInt == 0 : false;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Sets the switch from the model without triggering a write back, since no
            // InverseBindingListener is attached.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnSettingSwitch, modelIsChecked);
            // Progress is the raw point count, with null unboxed to 0.
            this.pbRwdScorecard.setProgress(safeUnboxModelRewardPoints);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoRwdsSubtitle, modelNoRewardsSubTitle);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvNoRwdsSubtitle, tvNoRwdsSubtitleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRwdPoints, tvRwdPointsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRwdsDisclaimer, modelDisclaimer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRwdsExpire, modelExpirySubTitle);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvRwdsExpire, tvRwdsExpireVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRwdsProgress, modelProgressBarTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, modelRewardsSubTitle);
            // The regular subtitle needs a balance above 0 while the no-rewards subtitle needs
            // exactly 0, so the two are never visible together.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvSubtitle, modelRewardBalanceGreaterThan0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleCongrats, modelTitle);
            if(getBuildSdkInt() >= 4) {
                // Content description is only set on API level 4 and above, where View provides
                // setContentDescription.
                this.tvRwdsProgress.setContentDescription(tvRwdsProgressContentDescription);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Role description, action text and the checked-change callback do not depend on any
            // variable, so they are set only on the initial or invalidated pass.
            com.gg.uma.databinding.DataBindingAdapter.setRoleDescriptionAndAction(this.btnSettingSwitch, btnSettingSwitch.getResources().getString(R.string.switch_button), btnSettingSwitch.getResources().getString(R.string.toggle_setting));
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.btnSettingSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback661, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.reward.uimodel.CashRewardsToggleOnUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;



        // Model and position are the values current at toggle time, and either may be null;
        // position reaches onClick as 0 when null. With no listener the change is ignored.
        if(listener != null) {
            java.lang.String androidViewViewViewTagItemCASH_REWARDS_TOGGLE = "CASH_REWARDS_TOGGLE";

            android.view.View androidViewViewViewCallbackArg_0 = callbackArg_0;

            // callback: listener.onClick(model, position, "CASH_REWARDS_TOGGLE", view)
            listener.onClick(model, androidx.databinding.ViewDataBinding.safeUnbox(position), androidViewViewViewTagItemCASH_REWARDS_TOGGLE, androidViewViewViewCallbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the superclass was given 0 observable local fields, so no field
        // changes are tracked.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): position
        flag 3 (0x8L): null
        flag 4 (0x10L): model.rewardPoints != null
        flag 5 (0x20L): model.rewardPoints == null
        flag 6 (0x40L): model.rewardBalance != null
        flag 7 (0x80L): model.rewardBalance == null
        flag 8 (0x100L): RewardUtils.toInt(model.rewardExpiringBalance) <= 0
        flag 9 (0x200L): RewardUtils.toInt(model.rewardExpiringBalance) > 0
    flag mapping end*/
}
