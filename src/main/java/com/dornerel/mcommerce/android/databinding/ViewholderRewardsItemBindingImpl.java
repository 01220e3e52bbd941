/*
 * Binds one rewards card view holder. A rewards item model, a click listener and an adapter
 * position arrive through setters or setVariable; each setter ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then pushes the model's text, image and stepper values into
 * the views and picks the card's start margin from the position. Four click callbacks, each tagged
 * with a source id, all route into _internalCallbackOnClick. That method reads the current model,
 * position and listener at click time and forwards them with a string naming the action.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.feature.reward.uimodel.RewardTextStyles;
import com.dornerel.mcommerce.android.R;

/**
 * Implements the callback Listener so the four OnClickListener instances created in the
 * constructor can call back into _internalCallbackOnClick with their source ids.
 */
public class ViewholderRewardsItemBindingImpl extends ViewholderRewardsItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bit set of pending work: 0x1 model, 0x2 listener, 0x4 position, 0x8 everything. It starts as
     * all bits, but the constructor's invalidateAll replaces it with 0x8 before any binding runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    /**
     * Callback fields map to source ids as follows: mCallback380 is id 1 (card), mCallback381 is
     * id 2 (redeem button), mCallback382 is id 3 (second redeem button) and mCallback383 is id 4
     * (stepper).
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback382;

    @NonNull
    private final android.view.View.OnClickListener mCallback383;

    @NonNull
    private final android.view.View.OnClickListener mCallback380;

    @NonNull
    private final android.view.View.OnClickListener mCallback381;

    public ViewholderRewardsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a ten-slot array of the layout's views, and the indexes 0 to 9 cast
        // below must match its order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ViewholderRewardsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (com.dornerel.coreui.customviews.UMASpinnerButton) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (com.dornerel.coreui.customviews.RewardMultiClipStepper) bindings[9]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                );
        // Clears the tag each bound view carried for mapping.
        this.btnRedeemReward.setTag(null);
        this.btnRedeemRewardV2.setTag(null);
        this.ivRewardsImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rewardStepper.setTag(null);
        this.rewardsCardview.setTag(null);
        this.tvRewardDesc.setTag(null);
        this.tvRewardName.setTag(null);
        this.tvRewardPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback382 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback383 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback380 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback381 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings also attaches the click listeners,
        // which happens only under the 0x8 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x8 alone makes every block in
                // executeBindings run: each mask tested there (0x9, 0xc, 0x8) includes it.
                mDirtyFlags = 8L;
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
        // Routes a variable by its binding id: 979 is the model, 908 the listener and 1201 the
        // position. Any other id returns false so the caller knows this layout does not use it,
        // and a wrong type for a known id fails in the cast.
        boolean variableSet = true;
        if (979 == variableId) {
            setModel((com.gg.uma.feature.reward.uimodel.RewardsItemUiData) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.reward.uimodel.RewardsItemUiData Model) {
        this.mModel = Model;
        synchronized(this) {
            // Model bit 0x1; executeBindings refreshes every model-driven view when 0x1 or 0x8 is
            // set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask tested in executeBindings includes the listener bit 0x2. The listener is
            // read only when a click arrives, so changing it redraws nothing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position bit 0x4 feeds the 0xc mask that recomputes the card's start margin.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called while views are
        // being updated marks new work for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.reward.uimodel.RewardsItemUiData model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.Integer position = mPosition;
        boolean modelClipped = false;
        boolean modelRewardsAvailableToRedeem = false;
        int modelTotalClippedCount = 0;
        int modelMultiClipLimit = 0;
        java.lang.Boolean modelRewardRefundable = null;
        java.lang.String modelIvRewardsImageString = null;
        java.lang.String modelDescription = null;
        java.lang.Integer modelNoOfRewardsRequired = null;
        int androidxDataBindingViewDataBindingSafeUnboxModelClippedCount = 0;
        java.lang.String seeModelGetOfferPrice = null;
        android.text.SpannableStringBuilder seeModelPrice = null;
        android.text.SpannableStringBuilder seeModelDescription = null;
        android.text.SpannableStringBuilder seeModelName = null;
        java.lang.String modelName = null;
        java.lang.String modelDescriptionModelIvRewardsImageString = null;
        java.lang.String seeModelGetOfferPriceModelName = null;
        boolean modelNoOfRewardsRequiredRootViewInt0 = false;
        boolean modelRewardRefundableAndroidxDataBindingViewDataBindingSafeUnboxModelRewardRefundable = false;
        float rootViewIntDimenRewardCardMarginStart = 0;
        int integerSafeUnboxModelNoOfRewardsRequired = 0;

        // 0x9 means the model changed or everything is invalid. A null model leaves all locals at
        // their defaults (false, 0, null), and those defaults are still pushed into the views
        // below.
        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    seeModelGetOfferPrice = model.getOfferPrice();
                    modelClipped = model.isClipped();
                    modelRewardsAvailableToRedeem = model.getRewardsAvailableToRedeem();
                    modelTotalClippedCount = model.getTotalClippedCount();
                    modelMultiClipLimit = model.getMultiClipLimit();
                    modelIvRewardsImageString = model.getImageUrl();
                    modelDescription = model.getDescription();
                    modelName = model.getName();
                    modelNoOfRewardsRequired = model.getNoOfRewardsRequired();
                    modelRewardRefundable = model.isRewardRefundable();
                    // The clipped count is stored straight into an int, unlike the boxed
                    // required-rewards count and refundable flag, which get null handling below.
                    androidxDataBindingViewDataBindingSafeUnboxModelClippedCount = model.getClippedCount();
                }


                if (model != null) {
                    // Styled text is built only from a non-null model, because applyTextStyle is
                    // called on the model itself; with a null model the three text views receive
                    // null.
                    seeModelPrice = model.applyTextStyle(seeModelGetOfferPrice, RewardTextStyles.NUNITO_SANS_SEMI_BOLD);
                    seeModelDescription = model.applyTextStyle(modelDescription, RewardTextStyles.NUNITO_SANS_REGULAR);
                    seeModelName = model.applyTextStyle(modelName, RewardTextStyles.NUNITO_SANS_SEMI_BOLD);
                }



                // The raw image URL goes through the CARD image dimension before loading, and this
                // step runs even when the URL is null.
                modelDescriptionModelIvRewardsImageString = com.gg.uma.base.OfferImageDimension.CARD.getImageUrl(modelIvRewardsImageString);

                // content description of the card: price followed by name
                seeModelGetOfferPriceModelName = (seeModelGetOfferPrice) + (modelName);


                // Records whether a required-rewards count exists, so that a null count leaves the
                // stepper value at 0 instead of being unboxed.
                modelNoOfRewardsRequiredRootViewInt0 = (modelNoOfRewardsRequired) != (null);
                // safeUnbox turns a null Boolean into false, so a model without the refundable
                // value marks the stepper as not refundable.
                modelRewardRefundableAndroidxDataBindingViewDataBindingSafeUnboxModelRewardRefundable = androidx.databinding.ViewDataBinding.safeUnbox(modelRewardRefundable);
            // Bits 0x20 and 0x10 record which branch was taken; they are set only on the local
            // copy, and no later test reads them.
            if((dirtyFlags & 0x9L) != 0) {
                if(modelNoOfRewardsRequiredRootViewInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // 0xc means the position changed or everything is invalid.
        if ((dirtyFlags & 0xcL) != 0) {

                // the first card gets its own start margin
                boolean positionBoolean0Boolean0 = androidx.databinding.ViewDataBinding.safeUnbox(position) == 0;


            if((dirtyFlags & 0xcL) != 0) {
                if(positionBoolean0Boolean0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // safeUnbox maps a null position to 0, so position 0 and an unset position both
                // get the first-card margin; position 3, for example, gets
                // reward_card_margin_start.
                if(positionBoolean0Boolean0) {
                        rootViewIntDimenRewardCardMarginStart = mboundView0.getResources().getDimension(R.dimen.reward_card_margin_start_first_card);
                }
                else {
                        rootViewIntDimenRewardCardMarginStart = mboundView0.getResources().getDimension(R.dimen.reward_card_margin_start);
                }
        }

        if ((dirtyFlags & 0x9L) != 0) {

            if(modelNoOfRewardsRequiredRootViewInt0) {
                    // Example: a required count of 5 reaches setNoOfRewardsRequired as 5, while a
                    // null count leaves it at 0.
                    integerSafeUnboxModelNoOfRewardsRequired = androidx.databinding.ViewDataBinding.safeUnbox(modelNoOfRewardsRequired);
            }
        }

        // Click listeners and the card's button announcement are set only on a full invalidation,
        // so a later setModel or setPosition does not reattach them; the callbacks read the
        // current fields at click time anyway.
        if ((dirtyFlags & 0x8L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.btnRedeemReward, mCallback381);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnRedeemRewardV2, mCallback382);
            InstrumentationCallbacks.setOnClickListenerCalled(this.rewardStepper, mCallback383);
            InstrumentationCallbacks.setOnClickListenerCalled(this.rewardsCardview, mCallback380);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.rewardsCardview, true);
        }
        // All model-driven views are refreshed together, including the adapters that take the
        // whole model and decide button text, background and visibility themselves.
        if ((dirtyFlags & 0x9L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setButtonTextAndBackground(this.btnRedeemReward, model);
            com.gg.uma.databinding.DataBindingAdapter.needXrewardsBtnVisible(this.btnRedeemReward, model);
            // The second redeem button's state follows the clipped flag, the same value its click
            // callback (id 3) checks.
            this.btnRedeemRewardV2.setBtnState(modelClipped);
            com.gg.uma.databinding.DataBindingAdapter.redeemedBtnVisible(this.btnRedeemRewardV2, model, false);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivRewardsImage, modelDescriptionModelIvRewardsImageString);
            this.rewardStepper.setClippedCount(androidxDataBindingViewDataBindingSafeUnboxModelClippedCount);
            this.rewardStepper.setMultiClipLimit(modelMultiClipLimit);
            this.rewardStepper.setRewardRefundable(modelRewardRefundableAndroidxDataBindingViewDataBindingSafeUnboxModelRewardRefundable);
            this.rewardStepper.setNoOfRewardsRequired(integerSafeUnboxModelNoOfRewardsRequired);
            this.rewardStepper.setItemDescription(modelName);
            this.rewardStepper.setHasEnoughRewards(modelRewardsAvailableToRedeem);
            this.rewardStepper.setTotalClippedCount(modelTotalClippedCount);
            com.gg.uma.databinding.DataBindingAdapter.rewardStepperBtnVisible(this.rewardStepper, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardDesc, seeModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardName, seeModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardPrice, seeModelPrice);
            // setContentDescription needs API level 4, hence the guard.
            if (getBuildSdkInt() >= 4) {
                this.mboundView2.setContentDescription(seeModelGetOfferPriceModelName);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Applies the margin chosen above to the root layout.
            com.gg.uma.databinding.DataBindingAdapter.setStartMargin(this.mboundView0, rootViewIntDimenRewardCardMarginStart);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor; any other id
        // matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                java.lang.Integer position = mPosition;
                com.gg.uma.feature.reward.uimodel.RewardsItemUiData model = mModel;
                com.gg.uma.base.listener.OnClick listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                // A card click forwards even a null model with the card action name, as long as a
                // listener is set.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(model, position, "REWARD_CARDVIEW", callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.gg.uma.feature.reward.uimodel.RewardsItemUiData model = mModel;
                java.lang.Integer position = mPosition;
                com.gg.uma.base.listener.OnClick listener = mListener;
                boolean modelClipped = false;
                boolean listenerJavaLangObjectNull = false;
                boolean modelRewardsAvailableToRedeem = false;



                listenerJavaLangObjectNull = (listener) != (null);
                // The redeem button needs both a listener and a model. A clipped reward, or one
                // without enough rewards to redeem, reports the card action. Only an unclipped
                // reward that is available to redeem sends the localized redeem string. Example:
                // clipped false and available true give the redeem string, while clipped false and
                // available false give REWARD_CARDVIEW.
                if (listenerJavaLangObjectNull && model != null) {




                    modelClipped = model.isClipped();
                    if(modelClipped) {
                        listener.onClick(model, position, "REWARD_CARDVIEW", callbackArg_0);
                    }
                    else {
                        modelRewardsAvailableToRedeem = model.getRewardsAvailableToRedeem();
                        if(!modelRewardsAvailableToRedeem) {
                            listener.onClick(model, position, "REWARD_CARDVIEW", callbackArg_0);
                        }
                        else {
                            java.lang.String androidStringRedeem = btnRedeemReward.getResources().getString(R.string.redeem);
                            listener.onClick(model, position, androidStringRedeem, callbackArg_0);
                        }
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                java.lang.Integer position = mPosition;
                com.gg.uma.base.listener.OnClick listener = mListener;
                com.gg.uma.feature.reward.uimodel.RewardsItemUiData model = mModel;



                // The second redeem button behaves like id 2 but skips the availability check, so
                // any unclipped reward sends the redeem string.
                if (listener != null && model!=null) {
                    if(model.isClipped()) {
                        listener.onClick(model, position, "REWARD_CARDVIEW", callbackArg_0);
                    } else {
                        java.lang.String androidStringRedeem = btnRedeemRewardV2.getResources().getString(R.string.redeem);
                        listener.onClick(model, position, androidStringRedeem, callbackArg_0);
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.gg.uma.feature.reward.uimodel.RewardsItemUiData model = mModel;
                java.lang.Integer position = mPosition;
                com.gg.uma.base.listener.OnClick listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                // A stepper click forwards the stepper action name and, like the card click, does
                // not require a model.
                if (listenerJavaLangObjectNull) {


                    listener.onClick(model, position, "REWARD_STEPPER", callbackArg_0);
                }
                break;
            }
        }
    }
}
