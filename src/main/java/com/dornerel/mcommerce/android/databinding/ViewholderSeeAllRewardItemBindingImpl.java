/*
 * Binds one reward card: it resolves ten views from the inflated root, pushes fields of a
 * RewardsItemUiData into the redeem buttons, the multi-clip stepper, the image and three styled
 * text views, and forwards taps on four views to the bound OnClick listener with the model, the
 * position and a label naming the source. Setters raise bits in mDirtyFlags (model 0x1, position
 * 0x2, listener 0x4, initial setup 0x8); executeBindings reads the model only when bit 0x1 or 0x8
 * is set, and attaches click callbacks only on the setup pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.OfferImageDimension;
import com.gg.uma.feature.reward.uimodel.RewardTextStyles;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderSeeAllRewardItemBindingImpl extends ViewholderSeeAllRewardItemBinding
        implements OnClickListener.Listener {

    /**
     * No included layouts or separate id lookups are passed to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The two ConstraintLayouts have no public handle in the base binding; mboundView2 is the one
     * given the button announcement and the price-plus-name content description.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Callback source ids: 1 goes to rewardsCardview, 2 to btnRedeemReward, 3 to
     * btnRedeemRewardV2, 4 to rewardStepper; each id selects a case in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback364;
    private final android.view.View.OnClickListener mCallback362;
    private final android.view.View.OnClickListener mCallback365;
    private final android.view.View.OnClickListener mCallback363;

    public ViewholderSeeAllRewardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots, indices 0 through 9, one per view mapped in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewholderSeeAllRewardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the card view, 3 the image, 4 to 6 the price, name and description text, 7
        // and 8 the two redeem buttons, 9 the stepper; 0 and 2 are kept below as private fields.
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
        mCallback364 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback362 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback365 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback363 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Raises only the setup bit; because mask 0x9 includes 0x8, the first pass reads the model
        // and attaches all four callbacks even if no setter has run.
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
            // True while any bit remains; the field starts at all ones, and invalidateAll narrows
            // it to 0x8 during construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Position is accepted as a boxed Integer and may be null; any id other than the three
        // handled returns false.
        boolean variableSet = true;
        if (979 == variableId) {
            setModel((com.gg.uma.feature.reward.uimodel.RewardsItemUiData) variable);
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
    public void setModel(com.gg.uma.feature.reward.uimodel.RewardsItemUiData Model) {
        // Bit 0x1 re-runs every model-derived update in executeBindings on the next pass.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setPosition(java.lang.Integer Position) {
        // No view update tests bit 0x2; the position is read only when a tap is forwarded to the
        // listener.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setListener(com.gg.uma.base.listener.OnClick Listener) {
        // Like the position, the listener is read only at tap time, so bit 0x4 triggers a pass
        // that changes no view.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are watched, so field changes never
        // trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the same lock the setters use; a setter running during
        // this pass raises new bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.reward.uimodel.RewardsItemUiData model = mModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        // Defaults used when the model is null: counts and the clip limit stay 0, flags false, and
        // strings and styled texts null.
        int modelGetMultiClipLimit = 0;
        boolean modelIsRewardRefundable = false;
        java.lang.String modelGetOfferPriceModelGetName = null;
        java.lang.String modelGetImageUrl = null;
        int androidxDatabindingViewDataBindingSafeUnboxNoOfRewardsRequired = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelGetClippedCount = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelGetTotalClippedCount = 0;
        android.text.SpannableStringBuilder androidxDatabindingViewDataBindingSafeUnboxModelApplyTextStyleModelGetOfferPriceNunitoSansSemiBold = null;
        android.text.SpannableStringBuilder androidxDatabindingViewDataBindingSafeUnboxModelApplyTextStyleModelGetDescriptionNunitoSansRegular = null;
        android.text.SpannableStringBuilder androidxDatabindingViewDataBindingSafeUnboxModelApplyTextStyleModelGetNameNunitoSansSemiBold = null;
        java.lang.Integer modelGetNoOfRewardsRequired = null;
        java.lang.Boolean modelIsRewardRefundable1 = null;
        boolean modelIsClipped = false;
        java.lang.String modelGetOfferPrice1 = null;
        boolean modelGetRewardsAvailableToRedeem = false;
        java.lang.String modelGetDescription = null;
        java.lang.String modelGetName1 = null;

        // Mask 0x9 covers model changes and the setup pass; each value is read once here and
        // reused by the view updates further down.
        if ((dirtyFlags & 0x9L) != 0) {
                // Raw reads happen only with a model, but the derived values after this block run
                // even without one. safeUnbox turns a null noOfRewardsRequired into 0 and a null
                // isRewardRefundable into false, and OfferImageDimension.CARD.getImageUrl receives
                // the raw image url. The content description joins price and name with no
                // separator: price "10" and name "Coffee" give "10Coffee".
                if (model != null) {
                    // read model.multiClipLimit
                    modelGetMultiClipLimit = model.getMultiClipLimit();
                    // read model.imageUrl
                    modelGetImageUrl = model.getImageUrl();
                    // read model.offerPrice
                    modelGetOfferPrice1 = model.getOfferPrice();
                    // read model.description
                    modelGetDescription = model.getDescription();
                    // read model.name
                    modelGetName1 = model.getName();
                    // read model.noOfRewardsRequired
                    modelGetNoOfRewardsRequired = model.getNoOfRewardsRequired();
                    // read model.isRewardRefundable
                    modelIsRewardRefundable1 = model.isRewardRefundable();
                    // read model.isClipped
                    modelIsClipped = model.isClipped();
                    // read model.rewardsAvailableToRedeem
                    modelGetRewardsAvailableToRedeem = model.getRewardsAvailableToRedeem();
                    // read model.clippedCount
                    androidxDatabindingViewDataBindingSafeUnboxModelGetClippedCount = model.getClippedCount();
                    // read model.totalClippedCount
                    androidxDatabindingViewDataBindingSafeUnboxModelGetTotalClippedCount = model.getTotalClippedCount();
                }

                // read OfferImageDimension.CARD.getImageUrl(model.imageUrl)
                modelGetImageUrl = OfferImageDimension.CARD.getImageUrl(modelGetImageUrl);
                // read (model.offerPrice) + (model.name)
                modelGetOfferPriceModelGetName = (modelGetOfferPrice1) + (modelGetName1);
                // read ViewDataBinding.safeUnbox(model.noOfRewardsRequired)
                androidxDatabindingViewDataBindingSafeUnboxNoOfRewardsRequired = ViewDataBinding.safeUnbox(modelGetNoOfRewardsRequired);
                // read ViewDataBinding.safeUnbox(model.isRewardRefundable)
                modelIsRewardRefundable = ViewDataBinding.safeUnbox(modelIsRewardRefundable1);
                // applyTextStyle is a model method, so with no model the three styled texts stay
                // null and the text views are given null.
                if(model != null) {
                    // read model.applyTextStyle(model.offerPrice, NUNITO_SANS_SEMI_BOLD)
                    androidxDatabindingViewDataBindingSafeUnboxModelApplyTextStyleModelGetOfferPriceNunitoSansSemiBold = model.applyTextStyle(modelGetOfferPrice1, RewardTextStyles.NUNITO_SANS_SEMI_BOLD);
                    // read model.applyTextStyle(model.description, NUNITO_SANS_REGULAR)
                    androidxDatabindingViewDataBindingSafeUnboxModelApplyTextStyleModelGetDescriptionNunitoSansRegular = model.applyTextStyle(modelGetDescription, RewardTextStyles.NUNITO_SANS_REGULAR);
                    // read model.applyTextStyle(model.name, NUNITO_SANS_SEMI_BOLD)
                    androidxDatabindingViewDataBindingSafeUnboxModelApplyTextStyleModelGetNameNunitoSansSemiBold = model.applyTextStyle(modelGetName1, RewardTextStyles.NUNITO_SANS_SEMI_BOLD);
                }
        }
        // Setup pass only: the callbacks read mModel, mPosition and mListener when tapped, so
        // later setter calls need no re-attachment.
        if ((dirtyFlags & 0x8L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnRedeemReward, mCallback363);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnRedeemRewardV2, mCallback364);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView2, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.rewardStepper, mCallback365);
            InstrumentationCallbacks.setOnClickListenerCalled(this.rewardsCardview, mCallback362);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // These adapters receive the whole model rather than single fields, so they see null
            // when no model is bound.
            com.gg.uma.databinding.DataBindingAdapter.setButtonTextAndBackground(this.btnRedeemReward, model);
            com.gg.uma.databinding.DataBindingAdapter.needXrewardsBtnVisible(this.btnRedeemReward, model);
            // The V2 button's state follows isClipped, which is false when no model is bound.
            this.btnRedeemRewardV2.setBtnState(modelIsClipped);
            com.gg.uma.databinding.DataBindingAdapter.redeemedBtnVisible(this.btnRedeemRewardV2, model, false);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivRewardsImage, modelGetImageUrl);
            // The stepper receives each count and flag separately; with no model they are 0 or
            // false and the item description is null. It gets the raw name, while tvRewardName
            // below gets the styled one.
            this.rewardStepper.setClippedCount(androidxDatabindingViewDataBindingSafeUnboxModelGetClippedCount);
            this.rewardStepper.setMultiClipLimit(modelGetMultiClipLimit);
            this.rewardStepper.setNoOfRewardsRequired(androidxDatabindingViewDataBindingSafeUnboxNoOfRewardsRequired);
            this.rewardStepper.setRewardRefundable(modelIsRewardRefundable);
            this.rewardStepper.setHasEnoughRewards(modelGetRewardsAvailableToRedeem);
            this.rewardStepper.setTotalClippedCount(androidxDatabindingViewDataBindingSafeUnboxModelGetTotalClippedCount);
            this.rewardStepper.setItemDescription(modelGetName1);
            com.gg.uma.databinding.DataBindingAdapter.rewardStepperBtnVisible(this.rewardStepper, model);
            // Each text view gets the spannable that applyTextStyle built from the matching field,
            // not the plain string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardDesc, androidxDatabindingViewDataBindingSafeUnboxModelApplyTextStyleModelGetDescriptionNunitoSansRegular);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardName, androidxDatabindingViewDataBindingSafeUnboxModelApplyTextStyleModelGetNameNunitoSansSemiBold);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardPrice, androidxDatabindingViewDataBindingSafeUnboxModelApplyTextStyleModelGetOfferPriceNunitoSansSemiBold);
            if(getBuildSdkInt() >= 4) {
                this.mboundView2.setContentDescription(modelGetOfferPriceModelGetName);
            }
        }
    }

    /**
     * The label argument depends on the source id; position is forwarded as is and may be null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.reward.uimodel.RewardsItemUiData modelProp = mModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // model != null && listener != null
        boolean modelJavaLangObjectNullListenerJavaLangObjectNull = false;

        switch(sourceId) {
            // Source 3, btnRedeemRewardV2: needs both a model and a listener because the label
            // comes from modelProp.isClipped(); a clipped reward yields the redeemed_btn string,
            // otherwise redeem_btn, both read from the button's resources.
            case 3: {
                listenerJavaLangObjectNull = (listener) != (null);
                modelJavaLangObjectNullListenerJavaLangObjectNull = ((modelProp) != (null)) && (listenerJavaLangObjectNull);

                if (modelJavaLangObjectNullListenerJavaLangObjectNull) {
                    listener.onClick(modelProp, position, (modelProp.isClipped()) ? btnRedeemRewardV2.getResources().getString(R.string.redeemed_btn)
                        : btnRedeemRewardV2.getResources().getString(R.string.redeem_btn), callbackArg_0);
                }
                break;
            }
            // Source 1, the card view: needs only a listener and passes the fixed label
            // REWARD_CARDVIEW, so the model may be null here.
            case 1: {
                listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {
                    listener.onClick(modelProp, position, "REWARD_CARDVIEW", callbackArg_0);
                }
                break;
            }
            // Source 4, the stepper: same rule as the card, with label REWARD_STEPPER.
            case 4: {
                listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {
                    listener.onClick(modelProp, position, "REWARD_STEPPER", callbackArg_0);
                }
                break;
            }
            // Source 2, btnRedeemReward: needs model and listener. Label trace: isClipped true
            // gives redeemed_btn; isClipped false with rewardsAvailableToRedeem false also gives
            // redeemed_btn; only isClipped false with rewardsAvailableToRedeem true gives
            // redeem_btn.
            case 2: {
                modelJavaLangObjectNullListenerJavaLangObjectNull = ((modelProp) != (null)) && ((listener) != (null));

                if (modelJavaLangObjectNullListenerJavaLangObjectNull) {
                    listener.onClick(modelProp, position, (modelProp.isClipped()) ? btnRedeemReward.getResources().getString(R.string.redeemed_btn) : (!modelProp.getRewardsAvailableToRedeem())
                        ? btnRedeemReward.getResources().getString(R.string.redeemed_btn) : btnRedeemReward.getResources().getString(R.string.redeem_btn), callbackArg_0);
                }
                break;
            }
        }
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
