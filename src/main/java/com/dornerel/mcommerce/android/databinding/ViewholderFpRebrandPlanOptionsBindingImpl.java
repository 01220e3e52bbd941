/*
 * Binds one plan-option card to a plan model and a few boolean flags. Each public setter stores
 * its value, sets a dirty bit, and asks for a rebind. executeBindings later takes and clears those
 * bits, works out visibility, text, colors, padding and accessibility text, and writes to the
 * views only in the groups whose inputs changed. Extra high bits added during that pass record
 * which branch each condition took, so later steps read only the model getters they need. A tap on
 * the change-plan button sends the current model and a fixed action string to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.util.FPUtils;
import com.gg.uma.util.Util;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

/**
 * Dirty bits per variable: 0x1 isWalletPhase2, 0x2 listener, 0x8 model, 0x10 isFpCheckout, and
 * 0x40 for a full rebind. Every group mask tested in executeBindings includes 0x40.
 */
public class ViewholderFpRebrandPlanOptionsBindingImpl extends ViewholderFpRebrandPlanOptionsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have ids but no expressions. mapBindings still places them at slots 14
        // and 15 so the superclass receives the card container and the plain separator.
        sViewsWithIds.put(R.id.lyt_plan_card, 14);
        sViewsWithIds.put(R.id.sep_line, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 1, and attached to the change-plan button in
     * executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback481;

    public ViewholderFpRebrandPlanOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one slot for each index 0 to 15 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewholderFpRebrandPlanOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dornerel.coreui.customviews.UmaSelectionButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Clearing the layout tags left by data binding marks each of these views as already
        // claimed by this binding.
        this.btnFpChangePlan.setTag(null);
        this.ivMonthlyCreditIcon.setTag(null);
        this.ivTrialIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.planTitleTv.setTag(null);
        this.sepLine1.setTag(null);
        this.sepLine2.setTag(null);
        this.tvPlancost.setTag(null);
        this.tvPlandate.setTag(null);
        this.tvPlantype.setTag(null);
        this.tvSavePlan.setTag(null);
        this.tvWithFreeTrial.setTag(null);
        this.txtMonthlyCreditService.setTag(null);
        this.txtVipService.setTag(null);
        setRootTag(root);
        // listeners
        mCallback481 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind. Until then every view shows its layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits. 0x40 alone is enough
                // because every group mask in executeBindings contains it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included layouts are bound here, so only this binding's own flags can be pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numbers are generated variable ids. A value of the wrong type fails its cast with
        // ClassCastException. An unknown id returns false so the caller can try another binding.
        if (849 == variableId) {
            setIsWalletPhase2((java.lang.Boolean) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (848 == variableId) {
            setIsWalletEnabled((java.lang.Boolean) variable);
        }
        else if (979 == variableId) {
            setModel((com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel) variable);
        }
        else if (796 == variableId) {
            setIsFpCheckout((java.lang.Boolean) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsWalletPhase2(@Nullable java.lang.Boolean IsWalletPhase2) {
        this.mIsWalletPhase2 = IsWalletPhase2;
        synchronized(this) {
            // The lock guards only mDirtyFlags. The field write above it is not synchronized.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(849);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is in none of the masks in executeBindings. The click callback reads
            // mListener when the tap happens, so changing the listener triggers a pass that
            // updates no views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    public void setIsWalletEnabled(@Nullable java.lang.Boolean IsWalletEnabled) {
        this.mIsWalletEnabled = IsWalletEnabled;
    }
    public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    public void setIsFpCheckout(@Nullable java.lang.Boolean IsFpCheckout) {
        this.mIsFpCheckout = IsFpCheckout;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(796);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields or LiveData are registered, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs while the
            // views are being bound starts a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass uses a single snapshot even if
        // setters run at the same time.
        java.lang.Boolean isWalletPhase2 = mIsWalletPhase2;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel model = mModel;
        java.lang.Boolean isFpCheckout = mIsFpCheckout;

        // Bits above 0x40 record which side of each conditional expression was taken
        long walletPhase2Dirty = dirtyFlags & 0x49L;
        boolean isWalletPhase2Unboxed;
        if (walletPhase2Dirty != 0L) {
            isWalletPhase2Unboxed = ViewDataBinding.safeUnbox(isWalletPhase2);
            if (walletPhase2Dirty != 0L) {
                dirtyFlags |= isWalletPhase2Unboxed ? 67108864L : 33554432L;
            }
        } else {
            isWalletPhase2Unboxed = false;
        }
        boolean modelIsGovAssistedPlan;
        boolean modelIsReviewPlanScreen;
        boolean modelIsFreeTrialEligible;
        boolean modelSaveUpToNotNull;
        float paddingEnd;
        int planTitleTextColor;
        String modelContentDescForPlanType;
        String modelFreeTrialText;
        String modelContentDescForPlanTitle;
        boolean isFpCheckoutUnboxed;
        String modelContentDescForUmaSelectionButton;
        boolean modelIsPlanTitleVisible;
        float savePlanTextSize;
        String modelPlanTitle;
        int checkedTextColor;
        CharSequence modelFpPlanPrice;
        String modelPrebookFreeTrialText;
        String modelContentDescForPlanPrice;
        String planSubTextAda;
        boolean modelShowMonthlyCreditValuePod;
        Drawable buttonBackground;
        boolean changePlanButtonVisible;
        SpannableStringBuilder savePillText;
        String modelPlanType;
        String modelPlanSubText;
        int buttonTextColor;
        // 0x58 means the model, isFpCheckout, or a full rebind. Model-derived values are computed
        // only under 0x48; checkout-derived values under 0x50.
        if ((dirtyFlags & 0x58L) != 0L) {
            long modelDirty = dirtyFlags & 0x48L;
            if (modelDirty != 0L) {
                String modelSaveUpTo;
                boolean modelIsOneCampaignAvailable;
                boolean modelIsPrebookFlow;
                // With a null model every getter result falls back to null or false. The card then
                // shows empty text and hidden optional rows.
                if (model != null) {
                    modelPlanSubText = model.getPlanSubText();
                    modelSaveUpTo = model.getSaveUpTo();
                    modelContentDescForUmaSelectionButton = model.contentDescForUmaSelectionButton();
                    modelPlanTitle = model.getPlanTitle();
                    modelFpPlanPrice = model.getFpPlanPrice();
                    modelContentDescForPlanPrice = model.getContentDescForPlanPrice();
                    modelPrebookFreeTrialText = model.getPrebookFreeTrialText();
                    modelContentDescForPlanType = model.getContentDescForPlanType();
                    modelPlanType = model.getPlanType();
                    modelIsOneCampaignAvailable = model.isOneCampaignAvailable();
                    modelIsGovAssistedPlan = model.isGovAssistedPlan();
                    modelIsReviewPlanScreen = model.isReviewPlanScreen();
                    modelShowMonthlyCreditValuePod = model.getShowMonthlyCreditValuePod();
                    modelFreeTrialText = model.getFreeTrialText();
                    modelContentDescForPlanTitle = model.getContentDescForPlanTitle();
                    modelIsPlanTitleVisible = model.isPlanTitleVisible();
                    modelIsPrebookFlow = model.isPrebookFlow();
                    modelIsFreeTrialEligible = model.isFreeTrialEligible();
                } else {
                    modelPlanSubText = null;
                    modelSaveUpTo = null;
                    modelContentDescForUmaSelectionButton = null;
                    modelPlanTitle = null;
                    modelFpPlanPrice = null;
                    modelContentDescForPlanPrice = null;
                    modelPrebookFreeTrialText = null;
                    modelContentDescForPlanType = null;
                    modelPlanType = null;
                    modelIsOneCampaignAvailable = false;
                    modelIsGovAssistedPlan = false;
                    modelIsReviewPlanScreen = false;
                    modelShowMonthlyCreditValuePod = false;
                    modelFreeTrialText = null;
                    modelContentDescForPlanTitle = null;
                    modelIsPlanTitleVisible = false;
                    modelIsPrebookFlow = false;
                    modelIsFreeTrialEligible = false;
                }
                if (modelDirty != 0L) {
                    dirtyFlags |= modelIsGovAssistedPlan ? 1099780063232L : 549890031616L;
                }
                if ((dirtyFlags & 0x8000000048L) != 0L) {
                    dirtyFlags |= modelIsReviewPlanScreen ? 17179869184L : 8589934592L;
                }
                if ((dirtyFlags & 0x48L) != 0L) {
                    dirtyFlags |= modelIsReviewPlanScreen ? 17592186044416L : 8796093022208L;
                }
                if ((dirtyFlags & 0x48L) != 0L) {
                    dirtyFlags |= modelShowMonthlyCreditValuePod ? 262144L : 131072L;
                }
                if ((dirtyFlags & 0x48L) != 0L) {
                    dirtyFlags |= modelIsPrebookFlow ? 68719476736L : 34359738368L;
                }
                if ((dirtyFlags & 0x48L) != 0L) {
                    if (modelIsFreeTrialEligible) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // The returned text becomes the accessibility description of the plan date view,
                // not the text it displays.
                planSubTextAda = FPUtils.getPriceCardSubTextAda(modelPlanSubText);
                modelSaveUpToNotNull = modelSaveUpTo != null;
                savePillText = Util.fpSavePillTextStyle(modelSaveUpTo);
                // The change-plan button is shown only when the model reports no single available
                // campaign.
                changePlanButtonVisible = !modelIsOneCampaignAvailable;
                Resources resources = this.btnFpChangePlan.getResources();
                // Gov-assisted cards get extra end padding on the button. Otherwise it uses the
                // zero padding dimension.
                paddingEnd = modelIsGovAssistedPlan ? resources.getDimension(R.dimen.padding_15)
                        : resources.getDimension(R.dimen.padding_0);
                planTitleTextColor = modelIsPrebookFlow ? getColorFromResource(this.planTitleTv, R.color.uma_fp_color_1)
                        : getColorFromResource(this.planTitleTv, R.color.fresh_pass_color_green_tea);
                if ((dirtyFlags & 0x48L) != 0L) {
                    if (modelSaveUpToNotNull) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                paddingEnd = 0.0F;
                planSubTextAda = null;
                planTitleTextColor = 0;
                modelPlanSubText = null;
                savePillText = null;
                modelContentDescForUmaSelectionButton = null;
                modelPlanTitle = null;
                modelFpPlanPrice = null;
                modelContentDescForPlanPrice = null;
                modelPrebookFreeTrialText = null;
                modelContentDescForPlanType = null;
                modelPlanType = null;
                changePlanButtonVisible = false;
                modelIsGovAssistedPlan = false;
                modelIsReviewPlanScreen = false;
                modelShowMonthlyCreditValuePod = false;
                modelFreeTrialText = null;
                modelContentDescForPlanTitle = null;
                modelIsPlanTitleVisible = false;
                modelIsFreeTrialEligible = false;
                modelSaveUpToNotNull = false;
            }
            // Unboxed even when only the model changed, because the button background and
            // description below need it in both cases.
            isFpCheckoutUnboxed = ViewDataBinding.safeUnbox(isFpCheckout);
            if ((dirtyFlags & 0x50L) != 0L) {
                dirtyFlags |= isFpCheckoutUnboxed ? 1073742848L : 536871424L;
            }
            // The model chooses the background from the checkout flag. A null model gives a null
            // drawable, which removes the background.
            buttonBackground = model != null ? model.umaSelectionButtonBackground(isFpCheckoutUnboxed) : null;
            long fpCheckoutDirty = dirtyFlags & 0x50L;
            if (fpCheckoutDirty != 0L) {
                buttonTextColor = isFpCheckoutUnboxed ? getColorFromResource(this.btnFpChangePlan, R.color.cart_checkout_select_01)
                        : getColorFromResource(this.btnFpChangePlan, R.color.neutral_brown_text_color);
                boolean notFpCheckout = !isFpCheckoutUnboxed;
                checkedTextColor = isFpCheckoutUnboxed ? getColorFromResource(this.btnFpChangePlan, R.color.cart_checkout_selected_01)
                        : getColorFromResource(this.btnFpChangePlan, R.color.neutral_brown_text_color);
                if (fpCheckoutDirty != 0L) {
                    // Not checkout sets 0x4000 and checkout sets 0x2000. Only the size choice on
                    // the next line depends on this.
                    dirtyFlags |= notFpCheckout ? 16384L : 8192L;
                }
                // Example: isFpCheckout null unboxes to false, so notFpCheckout is true and the
                // save pill uses text_size_12. Checkout uses text_size_11.
                savePlanTextSize = this.tvSavePlan.getResources()
                        .getDimension(notFpCheckout ? R.dimen.text_size_12 : R.dimen.text_size_11);
            } else {
                checkedTextColor = 0;
                buttonTextColor = 0;
                savePlanTextSize = 0.0F;
            }
        } else {
            paddingEnd = 0.0F;
            savePlanTextSize = 0.0F;
            modelIsPlanTitleVisible = false;
            modelFpPlanPrice = null;
            modelPlanType = null;
            modelShowMonthlyCreditValuePod = false;
            planTitleTextColor = 0;
            changePlanButtonVisible = false;
            modelPlanTitle = null;
            modelPlanSubText = null;
            isFpCheckoutUnboxed = false;
            buttonBackground = null;
            checkedTextColor = 0;
            buttonTextColor = 0;
            planSubTextAda = null;
            modelContentDescForPlanPrice = null;
            modelContentDescForUmaSelectionButton = null;
            modelPrebookFreeTrialText = null;
            savePillText = null;
            modelIsGovAssistedPlan = false;
            modelIsReviewPlanScreen = false;
            modelIsFreeTrialEligible = false;
            modelSaveUpToNotNull = false;
            modelContentDescForPlanType = null;
            modelFreeTrialText = null;
            modelContentDescForPlanTitle = null;
        }
        long bonusPathDirty = dirtyFlags & 0x48L;
        if (bonusPathDirty != 0L) {
            if (UtilFeatureFlagRetriever.isFpBonusPathPlansEnabled()) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        }
        long reviewDirty = dirtyFlags & 0x48L;
        boolean monthlyCreditAndFreeTrial;
        boolean reviewOrGovAssisted;
        if (reviewDirty != 0L) {
            monthlyCreditAndFreeTrial = modelShowMonthlyCreditValuePod ? modelIsFreeTrialEligible : false;
            reviewOrGovAssisted = modelIsReviewPlanScreen ? true : modelIsGovAssistedPlan;
            if (reviewDirty != 0L) {
                if (monthlyCreditAndFreeTrial) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
            if ((dirtyFlags & 0x48L) != 0L) {
                if (reviewOrGovAssisted) {
                    // Bit 0x80000, set when neither review screen nor gov-assisted, is the only
                    // case where plan selection decides the button's start padding.
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            monthlyCreditAndFreeTrial = false;
            reviewOrGovAssisted = false;
        }
        boolean modelIsSheerVerified;
        SpannableStringBuilder govAssistedButtonText;
        boolean modelIsPlanSelected;
        boolean modelShowPrebookFreeTrialText;
        boolean showWithFreeTrial;
        boolean savePlanVisible;
        // The mask joins every branch bit that needs a model getter in this block: gov-assisted,
        // not review, wallet phase 2 true, save text present, not trial-eligible, and both
        // bonus-path sides.
        if ((dirtyFlags & 0x10205008180L) != 0L) {
            modelIsSheerVerified = (dirtyFlags & 0x8000L) != 0L && model != null ? model.isSheerVerified() : false;
            showWithFreeTrial = (dirtyFlags & 0x100L) != 0L && model != null ? model.getShowPrebookFreeTrialTextV2() : false;
            govAssistedButtonText = (dirtyFlags & 0x10000000000L) != 0L
                    ? Util.applyRegularTextStyle(model != null ? model.getGovAssistedPlanButtonText() : null) : null;
            savePlanVisible = (dirtyFlags & 0x1000000L) != 0L && model != null ? model.isPlanChangeBtnVisible() : false;
            if ((dirtyFlags & 0x204000000L) != 0L) {
                // Selection is read when wallet phase 2 is on (for clickability) or when not on
                // the review screen (for the checked state).
                modelIsPlanSelected = model != null ? model.isPlanSelected() : false;
                if ((dirtyFlags & 0x80000L) != 0L) {
                    if (modelIsPlanSelected) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
            } else {
                modelIsPlanSelected = false;
            }
            modelShowPrebookFreeTrialText = (dirtyFlags & 0x80L) != 0L && model != null ? model.getShowPrebookFreeTrialText() : false;
        } else {
            modelIsSheerVerified = false;
            showWithFreeTrial = false;
            govAssistedButtonText = null;
            savePlanVisible = false;
            modelIsPlanSelected = false;
            modelShowPrebookFreeTrialText = false;
        }
        long freeTrialDirty = dirtyFlags & 0x48L;
        boolean trialVisible;
        if (freeTrialDirty != 0L) {
            if (!UtilFeatureFlagRetriever.isFpBonusPathPlansEnabled()) {
                showWithFreeTrial = modelShowPrebookFreeTrialText;
            }
            trialVisible = modelIsFreeTrialEligible ? true : modelIsSheerVerified;
            if (!modelSaveUpToNotNull) {
                savePlanVisible = false;
            }
            if (freeTrialDirty != 0L) {
                dirtyFlags |= trialVisible ? 274877906944L : 137438953472L;
            }
        } else {
            trialVisible = false;
            showWithFreeTrial = false;
            savePlanVisible = false;
        }
        long walletSelectedDirty = dirtyFlags & 0x49L;
        boolean walletPhase2PlanSelected;
        if (walletSelectedDirty != 0L) {
            walletPhase2PlanSelected = isWalletPhase2Unboxed ? modelIsPlanSelected : false;
            if (walletSelectedDirty != 0L) {
                if (walletPhase2PlanSelected) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            walletPhase2PlanSelected = false;
        }
        SpannableStringBuilder brandingButtonText;
        boolean buttonChecked;
        if ((dirtyFlags & 0x8000000048L) != 0L) {
            // On the review screen the button always shows as checked. Elsewhere it follows plan
            // selection.
            buttonChecked = modelIsReviewPlanScreen ? true : modelIsPlanSelected;
            brandingButtonText = (dirtyFlags & 0x8000000000L) != 0L ? Util.fpBrandingV3ButtonTextStyle(Boolean.valueOf(buttonChecked))
                    : null;
        } else {
            buttonChecked = false;
            brandingButtonText = null;
        }
        SpannableStringBuilder changePlanButtonText = (dirtyFlags & 0x48L) != 0L
                ? (!modelIsGovAssistedPlan ? brandingButtonText : govAssistedButtonText) : null;
        boolean notCurrentPlan;
        float paddingStart;
        if ((dirtyFlags & 0x200000280000L) != 0L) {
            if ((dirtyFlags & 0x200000000000L) != 0L && model != null) {
                modelIsSheerVerified = model.isSheerVerified();
            }
            long planSelectedDirty = dirtyFlags & 0x80000L;
            if (planSelectedDirty != 0L) {
                if (model != null) {
                    modelIsPlanSelected = model.isPlanSelected();
                }
                if (planSelectedDirty != 0L) {
                    if (modelIsPlanSelected) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                paddingStart = this.btnFpChangePlan.getResources()
                        .getDimension(modelIsPlanSelected ? R.dimen.padding_15 : R.dimen.padding_0);
            } else {
                paddingStart = 0.0F;
            }
            long currentPlanDirty = dirtyFlags & 0x200000L;
            if (currentPlanDirty != 0L) {
                // isCurrentPlan returns a Boolean. A null result or null model unboxes to false,
                // which makes notCurrentPlan true.
                boolean modelIsCurrentPlan = ViewDataBinding.safeUnbox(model != null ? model.isCurrentPlan() : null);
                if (currentPlanDirty != 0L) {
                    dirtyFlags |= modelIsCurrentPlan ? 4096L : 2048L;
                }
                notCurrentPlan = !modelIsCurrentPlan;
            } else {
                notCurrentPlan = false;
            }
        } else {
            paddingStart = 0.0F;
            notCurrentPlan = false;
        }
        long sepLineDirty = dirtyFlags & 0x48L;
        int sepLine1Visibility;
        if (sepLineDirty != 0L) {
            // Either the trial icon or the monthly-credit pod makes the first separator visible.
            boolean trialOrMonthlyCredit = trialVisible ? true : modelShowMonthlyCreditValuePod;
            if (sepLineDirty != 0L) {
                dirtyFlags |= trialOrMonthlyCredit ? 4398046511104L : 2199023255552L;
            }
            // INVISIBLE rather than GONE keeps the separator's space in the layout when it is
            // hidden.
            sepLine1Visibility = trialOrMonthlyCredit ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        } else {
            sepLine1Visibility = 0;
        }
        long bindModelDirty = dirtyFlags & 0x48L;
        boolean sepLine2Visible;
        if (bindModelDirty != 0L) {
            if (reviewOrGovAssisted) {
                paddingStart = this.btnFpChangePlan.getResources().getDimension(R.dimen.padding_15);
            }
            // The second separator shows when monthly credit and free trial appear together, or
            // when the plan is sheer verified.
            sepLine2Visible = monthlyCreditAndFreeTrial ? true : modelIsSheerVerified;
        } else {
            paddingStart = 0.0F;
            sepLine2Visible = false;
        }
        long clickDirty = dirtyFlags & 0x49L;
        // Example: wallet phase 2 on and plan selected gives false. Wallet phase 2 off and
        // isCurrentPlan null gives true, so the button stays clickable.
        boolean changePlanClickable = clickDirty != 0L ? (walletPhase2PlanSelected ? false : notCurrentPlan) : false;
        if (bindModelDirty != 0L) {
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.btnFpChangePlan, changePlanButtonVisible);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.btnFpChangePlan, paddingStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.btnFpChangePlan, paddingEnd);
            com.gg.uma.databinding.DataBindingAdapter.checked(this.btnFpChangePlan, buttonChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFpChangePlan, changePlanButtonText);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.ivMonthlyCreditIcon, modelShowMonthlyCreditValuePod);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.ivTrialIcon, trialVisible);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.planTitleTv, modelIsPlanTitleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.planTitleTv, modelPlanTitle);
            this.planTitleTv.setTextColor(planTitleTextColor);
            this.sepLine1.setVisibility(sepLine1Visibility);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.sepLine2, sepLine2Visible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlancost, modelFpPlanPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlandate, modelPlanSubText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlantype, modelPlanType);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvSavePlan, savePlanVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSavePlan, savePillText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithFreeTrial, modelPrebookFreeTrialText);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvWithFreeTrial, showWithFreeTrial);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.txtMonthlyCreditService, modelShowMonthlyCreditValuePod);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.txtVipService, trialVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVipService, modelFreeTrialText);
            // setContentDescription needs API level 4. The check guards these calls by build SDK
            // level.
            if(getBuildSdkInt() >= 4) {
                this.btnFpChangePlan.setContentDescription(modelContentDescForUmaSelectionButton);
                this.planTitleTv.setContentDescription(modelContentDescForPlanTitle);
                this.tvPlancost.setContentDescription(modelContentDescForPlanPrice);
                this.tvPlandate.setContentDescription(planSubTextAda);
                this.tvPlantype.setContentDescription(modelContentDescForPlanType);
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The unchecked color reuses the normal text color. Only the checked color has its own
            // checkout resource.
            this.btnFpChangePlan.setTextColor(buttonTextColor);
            this.btnFpChangePlan.setCheckedTextColor(checkedTextColor);
            this.btnFpChangePlan.setUnCheckedTextColor(buttonTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvSavePlan, savePlanTextSize);
        }
        // Both background and description depend on the model and on isFpCheckout, so this block
        // runs when either one changes.
        if ((dirtyFlags & 0x58L) != 0) {
            this.btnFpChangePlan.setBackgroundDrawable(buttonBackground);
            com.gg.uma.databinding.DataBindingAdapter.setFPUmaSelectionButtonDescription(this.btnFpChangePlan, isFpCheckoutUnboxed, model, true);
        }
        // These announcement settings do not depend on any variable. They are applied only on a
        // full rebind, such as the first bind after construction.
        if ((dirtyFlags & 0x40L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnFpChangePlan, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.planTitleTv, true);
        }
        if (clickDirty != 0L) {
            // Rebinding the same callback with the current clickable state turns taps off for the
            // current plan or a selected wallet phase 2 plan.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnFpChangePlan, this.mCallback481, changePlanClickable);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model and listener are read at tap time, so the listener gets the latest model even
        // without a rebind in between.
        com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        // localize variables for thread safety
        if (listener != null) {
            // Only one callback exists, so sourceId is ignored. The listener always receives 0 as
            // its second argument, plus this fixed action string and the tapped view.
            listener.onClick(model, 0, "FRESH_PASS_CHANGE_PLAN_SELECT", callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
