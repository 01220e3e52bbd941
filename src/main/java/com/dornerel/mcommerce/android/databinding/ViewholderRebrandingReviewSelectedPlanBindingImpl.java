/*
 * Binds one plan-review card: a plan-options UI model, a click listener and a list position drive
 * the card's title, price, date, save pill, change-plan and gov-assisted buttons, separators and
 * credit and VIP blocks. Each setter ORs its bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, derives every display value
 * from the model, and writes them to the views. Views are repainted only when the model changes or
 * on a full invalidation. The listener and position are read only when a click arrives, through
 * the two callback listeners built in the constructor, which route into _internalCallbackOnClick
 * by source id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel;
import com.gg.uma.util.FPUtils;
import com.gg.uma.util.Util;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

/**
 * Implements the callback Listener so that the two OnClickListener objects created in the
 * constructor can hand clicks back here, tagged with the source id they were built with.
 */
public class ViewholderRebrandingReviewSelectedPlanBindingImpl extends ViewholderRebrandingReviewSelectedPlanBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the view ids that carry no binding expressions, each mapped to its slot (13 to 17) in
     * the bindings array, so that mapBindings can find those views by id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sep_line, 13);
        sViewsWithIds.put(R.id.iv_trail_icon, 14);
        sViewsWithIds.put(R.id.txt_vip_service, 15);
        sViewsWithIds.put(R.id.iv_monthly_credit_icon, 16);
        sViewsWithIds.put(R.id.txt_monthly_credit_service, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 2 of the bindings array; its top margin is rewritten on every model bind, to 16 or 8
     * depending on the landing-screen flag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout innerLayout;
    /**
     * Built with source id 2 and attached to tvChangePlan; a click on it reaches
     * _internalCallbackOnClick as the change-plan event.
     */
    @Nullable
    private final android.view.View.OnClickListener changePlanClickListener;
    /**
     * Built with source id 1 and attached to govAssistedEligibleBtn only in the one-time 0x8 block
     * of executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener govAssistedClickListener;

    public ViewholderRebrandingReviewSelectedPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, one slot for each index 0 to 17 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewholderRebrandingReviewSelectedPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed after root is the count of observed fields, which matches onFieldChange
        // never reporting a change.
        super(bindingComponent, root, 0
            , (com.dornerel.coreui.customviews.UmaSelectionButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (com.dornerel.coreui.customviews.UmaSelectionButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        // Clears the tags that mapBindings used to locate each bound view, so that no binding
        // markers stay on the views.
        this.govAssistedEligibleBtn.setTag(null);
        this.lytMonthlyCreditCard.setTag(null);
        this.lytVipCard.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.innerLayout.setTag(null);
        this.planTitleTv.setTag(null);
        this.sepLine1.setTag(null);
        this.sepLine2.setTag(null);
        this.tvChangePlan.setTag(null);
        this.tvPlancost.setTag(null);
        this.tvPlandate.setTag(null);
        this.tvPlantype.setTag(null);
        this.tvSavePlan.setTag(null);
        // Marks root as owned by this binding.
        setRootTag(root);
        // listeners
        changePlanClickListener = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // The ids 1 and 2 must match the sourceId branches in _internalCallbackOnClick; swapping
        // them would send the wrong event name to the listener.
        govAssistedClickListener = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets only flag 3 and schedules the first pass. That pass runs both the model block (the
        // 0xa mask includes 0x8) and the one-time listener and header setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending bits collapse to 0x8, which already covers
                // every view-writing block.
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

    /**
     * The ids tested here are the same ones each setter passes to notifyPropertyChanged. An
     * unknown id returns false and changes nothing, and a value of the wrong type fails at the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (979 == variableId) {
            setModel((com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which no view-writing block tests. A new listener takes effect at the next
     * click because _internalCallbackOnClick reads mListener then.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which is part of the 0xa mask, so a new model (or null) recomputes and
     * rewrites every model-derived view on the next pass.
     */
    public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which no view-writing block tests. Position is read only at click time, where
     * null becomes 0.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step. A setter that runs during the pass
        // adds its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so the whole pass works from one consistent snapshot even
        // if a setter runs concurrently.
        OnClick listener = mListener;
        FPPlanOptionsUiModel model = mModel;
        Integer position = mPosition;
        CharSequence planCostText = null;
        String modelPlanSubText;
        boolean govAssistedPlan;
        boolean planChangeBtnVisible;
        boolean showMonthlyCreditValuePod;
        String planType;
        String planSubTextAda;
        boolean hasSaveUpTo;
        boolean currentPlan;
        boolean newUser;
        float innerLayoutTopMargin;
        int monthlyCreditCardVisibility;
        float planTitleTextSize;
        String saveUpTo;
        SpannableStringBuilder planHeader;
        Drawable selectBtnBackground;
        String contentDesc;
        SpannableStringBuilder savePillText;
        int planTitleColor;
        boolean changePlanClickable;
        int govAssistedBtnVisibility;
        SpannableStringBuilder changePlanBtnText;
        String govAssistedPlanButtonText;
        int planTitleVisibility;
        String planTitle;
        float planTitleTopMargin;
        boolean reviewPlanScreen;

        // 0xa is the model bit (0x2) plus the invalidate-all bit (0x8). Only these two cases
        // recompute and repaint the card.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean managePlanFlow;
            boolean managePlanFlowForButton;
            Boolean fpLandingScreen;
            Boolean modelCurrentPlan;
            boolean planTitleVisible;
            Boolean modelNewUser;

                // A null model yields null strings and false flags, so the card falls back to
                // hidden buttons, no save pill and the non-landing sizes.
                if (model != null) {
                    modelPlanSubText = model.getPlanSubText();
                    saveUpTo = model.getSaveUpTo();
                    govAssistedPlan = model.isGovAssistedPlanWithFlagEnabled();
                    planTitle = model.getPlanTitle();
                    managePlanFlow = model.isManagePlanFlow();
                    govAssistedPlanButtonText = model.getGovAssistedPlanButtonText();
                    planChangeBtnVisible = model.isPlanChangeBtnVisible();
                    managePlanFlowForButton = model.isManagePlanFlow();
                    planType = model.getPlanType();
                    planHeader = model.getPlanHeader();
                    reviewPlanScreen = model.isReviewPlanScreen();
                    showMonthlyCreditValuePod = model.getShowMonthlyCreditValuePod();
                    fpLandingScreen = model.isFpLandingScreen();
                    selectBtnBackground = model.getSelectBtnBackground();
                    modelCurrentPlan = model.isCurrentPlan();
                    contentDesc = model.getContentDesc();
                    planTitleVisible = model.isPlanTitleVisible();
                    modelNewUser = model.isNewUser();
                }
                else {
                    planType = null;
                    modelPlanSubText = null;
                    saveUpTo = null;
                    planTitle = null;
                    govAssistedPlanButtonText = null;
                    planHeader = null;
                    fpLandingScreen = null;
                    selectBtnBackground = null;
                    modelCurrentPlan = null;
                    contentDesc = null;
                    modelNewUser = null;
                    govAssistedPlan = false;
                    managePlanFlow = false;
                    planChangeBtnVisible = false;
                    managePlanFlowForButton = false;
                    reviewPlanScreen = false;
                    showMonthlyCreditValuePod = false;
                    planTitleVisible = false;
                }
            // Besides its own use, each condition below ORs marker bits into the local dirtyFlags
            // that later steps test. Gov-assisted plans set 0x8000000000, 0x2000000000 and
            // 0x200000. Other plans set 0x4000000000 and 0x1000000000, which later build the
            // tax-suffixed price.
            if((dirtyFlags & 0xaL) != 0) {
                if(govAssistedPlan) {
                        dirtyFlags |= 0xa000200000L;
                }
                else {
                        dirtyFlags |= 0x5000100000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(managePlanFlow) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
            // A visible change-plan button marks 0x800000000, the only case in which
            // showChangePlanBtn can become true at the check that follows this block.
            if((dirtyFlags & 0xaL) != 0) {
                if(planChangeBtnVisible) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            // Only outside the review screen is 0x10000 set. That bit gates the current-plan
            // padding choice further down; the review screen forces its own padding later.
            if((dirtyFlags & 0xaL) != 0) {
                if(reviewPlanScreen) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(planTitleVisible) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

                planSubTextAda = FPUtils.getPriceCardSubTextAda(modelPlanSubText);
                // This is only a null test, so an empty saveUpTo string still counts as a saving
                // and can show the pill.
                hasSaveUpTo = saveUpTo != null;
                savePillText = Util.fpSavePillTextStyle(saveUpTo);
                govAssistedBtnVisibility = govAssistedPlan ? View.VISIBLE : View.GONE;
                // Manage-plan flows use uma_fp_color_1 for the title and all others use
                // uma_primary_2; a null model takes the second.
                planTitleColor = getColorFromResource(this.planTitleTv, managePlanFlow ?
                     R.color.uma_fp_color_1
                     :
                    R.color.uma_primary_2);
                // safeUnbox turns a null Boolean into false, so a missing landing, current-plan or
                // new-user flag counts as not set.
                boolean fpLanding = ViewDataBinding.safeUnbox(fpLandingScreen);
                currentPlan = ViewDataBinding.safeUnbox(modelCurrentPlan);
                // Receives the boxed current-plan flag, which may still be null here, together
                // with the review and manage-plan flags.
                changePlanBtnText = Util.fpSelectButtonTextStyle(reviewPlanScreen, modelCurrentPlan, managePlanFlowForButton);
                planTitleVisibility = planTitleVisible ? View.VISIBLE : View.GONE;
                newUser = ViewDataBinding.safeUnbox(modelNewUser);
            if((dirtyFlags & 0xaL) != 0) {
                if(hasSaveUpTo) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(fpLanding) {
                        dirtyFlags |= 0x2880L;
                }
                else {
                        dirtyFlags |= 0x1440L;
                }
            }
            // A non-current plan sets 0x10000000000, which later picks the change-plan text color
            // from the landing flag. A current plan is recolored as disabled instead.
            if((dirtyFlags & 0xaL) != 0) {
                if(currentPlan) {
                        dirtyFlags |= 0x20002000000L;
                }
                else {
                        dirtyFlags |= 0x10001000000L;
                }
            }
            if((dirtyFlags & 0x10000L) != 0) {
                if(currentPlan) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            // A new user sets 0x8000, which lets separator 2 be computed. Any other user sets
            // 0x400000000000, which lets separator 1 be computed from the credit rule.
            if((dirtyFlags & 0xaL) != 0) {
                if(newUser) {
                        dirtyFlags |= 0x800000008000L;
                }
                else {
                        dirtyFlags |= 0x400000004000L;
                }
            }

                // A plan is annual only when planType equals the fp_annual_plan string resource,
                // ignoring case; a null planType is never annual.
                boolean annualPlan = planType != null ? planType.equalsIgnoreCase(this.lytMonthlyCreditCard.getResources().getString(R.string.fp_annual_plan)) : false;
                // Landing-screen cards use larger spacing: inner top margin_16 and title top
                // margin_24 with text_size_20. Other cards use margin_8, margin_8 and
                // text_size_16.
                innerLayoutTopMargin = fpLanding ?
                     this.innerLayout.getResources().getDimension(R.dimen.margin_16)
                     :
                    this.innerLayout.getResources().getDimension(R.dimen.margin_8);
                planTitleTextSize = this.planTitleTv.getResources().getDimension(fpLanding ?
                    R.dimen.text_size_20 :
                    R.dimen.text_size_16);
                planTitleTopMargin = fpLanding ?
                     this.planTitleTv.getResources().getDimension(R.dimen.margin_24)
                     :
                    this.planTitleTv.getResources().getDimension(R.dimen.margin_8);
                // the current plan cannot be selected again
                changePlanClickable = !currentPlan;
                // The monthly-credit card needs both the model's pod flag and an annual plan. For
                // example, a pod flag of true with a non-annual type gives GONE.
                boolean showMonthlyCreditCard = showMonthlyCreditValuePod & annualPlan;
            if((dirtyFlags & 0xaL) != 0) {
                if(showMonthlyCreditCard) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }

                monthlyCreditCardVisibility = showMonthlyCreditCard ? View.VISIBLE : View.GONE;
        }
        else {
            // With neither 0x2 nor 0x8 set, the view-writing block below is skipped as well, so
            // these defaults are never applied to views.
            planTitleTopMargin = 0.0F;
            innerLayoutTopMargin = 0.0F;
            planTitleTextSize = 0.0F;
            contentDesc = null;
            planSubTextAda = null;
            planTitle = null;
            govAssistedPlanButtonText = null;
            saveUpTo = null;
            planType = null;
            modelPlanSubText = null;
            changePlanBtnText = null;
            planHeader = null;
            selectBtnBackground = null;
            savePillText = null;
            monthlyCreditCardVisibility = 0;
            govAssistedBtnVisibility = 0;
            reviewPlanScreen = false;
            newUser = false;
            changePlanClickable = false;
            govAssistedPlan = false;
            currentPlan = false;
            planTitleVisibility = 0;
            planChangeBtnVisible = false;
            planTitleColor = 0;
            showMonthlyCreditValuePod = false;
            hasSaveUpTo = false;
        }

        boolean showSepLine1;
        // Reached only for users who are not new. New users get separator 1 unconditionally a few
        // steps later, so this credit rule matters only for everyone else.
        if ((dirtyFlags & 0x400000000000L) != 0) {
            boolean annualPlan = planType != null ? planType.equalsIgnoreCase(this.sepLine1.getResources().getString(R.string.fp_annual_plan)) : false;
            showSepLine1 = showMonthlyCreditValuePod & annualPlan;
        }
        else {
            showSepLine1 = false;
        }
        float changePlanPadding;
        // Outside the review screen, a current plan gets margin_16 padding and any other plan gets
        // margin_30. On the review screen the padding is overwritten to margin_16 below.
        if ((dirtyFlags & 0x10000L) != 0) {
            changePlanPadding = currentPlan ?
                this.tvChangePlan.getResources().getDimension(R.dimen.margin_16) :
                this.tvChangePlan.getResources().getDimension(R.dimen.margin_30);
        }
        else {
            changePlanPadding = 0.0F;
        }
        // True only when the change button is allowed and the plan is not gov-assisted; the later
        // planChangeBtnVisible check keeps it false otherwise.
        boolean showChangePlanBtn = (dirtyFlags & 0x800000000L) != 0 ? !govAssistedPlan : false;
        int changePlanTextColor;
        // For non-current plans, landing cards use fp_dis_txt_color and others use
        // fp_plan_txt_color. Current plans are overwritten with date_text_disabled_color below.
        if ((dirtyFlags & 0x10000000000L) != 0) {
            // Reads the landing flag again from the model, because the earlier fpLanding local is
            // scoped to the model block.
            boolean fpLanding = ViewDataBinding.safeUnbox(model != null ? model.isFpLandingScreen() : null);
            if((dirtyFlags & 0x10000000000L) != 0) {
                if(fpLanding) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            changePlanTextColor = getColorFromResource(this.tvChangePlan, fpLanding ?
                R.color.fp_dis_txt_color :
                R.color.fp_plan_txt_color);
        }
        else {
            changePlanTextColor = 0;
        }
        int savePlanVisibility;
        if ((dirtyFlags & 0xaL) != 0) {
            // The save pill shows only when a saving text exists and the change button is allowed.
            // Otherwise it is INVISIBLE, so it still takes up its space in the layout.
            boolean showSavePill = hasSaveUpTo ? planChangeBtnVisible : false;
            if((dirtyFlags & 0xaL) != 0) {
                if(showSavePill) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            savePlanVisibility = showSavePill ? View.VISIBLE : View.INVISIBLE;
        }
        else {
            savePlanVisibility = 0;
        }
        String planAmountWithTax;
        SpannableStringBuilder styledPlanAmountWithTax;
        String planAmount;
        // Runs on any of the four price marker bits, so the raw amount is fetched whenever the
        // model block ran, whichever gov-assisted branch was taken.
        if ((dirtyFlags & 0xf000000000L) != 0) {
            planAmount = model != null ? model.getPlanAmount() : null;
            // Non-gov plans append the fp_text_tax string to the amount for the spoken
            // description; a null amount leaves the description null.
            if ((dirtyFlags & 0x4000000000L) != 0 && planAmount != null) {
                planAmountWithTax = planAmount.concat(this.tvPlancost.getResources().getString(R.string.fp_text_tax));
            }
            else {
                planAmountWithTax = null;
            }
            // The styled tax-suffixed price shown on screen is built only for non-gov plans.
            styledPlanAmountWithTax = (dirtyFlags & 0x1000000000L) != 0 ? Util.appendTaxToPlanPrice(planAmount) : null;
        }
        else {
            planAmount = null;
            planAmountWithTax = null;
            styledPlanAmountWithTax = null;
        }
        boolean showSepLine2;
        // Reached only for new users; the credit rule then decides. Non-new users are forced to
        // false just below, so separator 2 needs a new user, the pod flag and an annual plan
        // together.
        if ((dirtyFlags & 0x8000L) != 0) {
            boolean annualPlan = planType != null ? planType.equalsIgnoreCase(this.sepLine2.getResources().getString(R.string.fp_annual_plan)) : false;
            showSepLine2 = showMonthlyCreditValuePod & annualPlan;
        }
        else {
            showSepLine2 = false;
        }
        int changePlanVisibility;
        int sepLine2Visibility;
        int sepLine1Visibility;
        if ((dirtyFlags & 0xaL) != 0) {
            if (!newUser) {
                showSepLine2 = false;
            }
            if (reviewPlanScreen) {
                changePlanPadding = this.tvChangePlan.getResources().getDimension(R.dimen.margin_16);
            }
            if (!planChangeBtnVisible) {
                showChangePlanBtn = false;
            }
            // government assisted plans show the plain amount, the others get the tax suffix
            planCostText = govAssistedPlan ? planAmount : styledPlanAmountWithTax;
            // Reuses planAmount as the price's content description. Non-gov plans speak the
            // tax-suffixed text and gov plans speak the plain amount.
            if (!govAssistedPlan) {
                planAmount = planAmountWithTax;
            }
            if (currentPlan) {
                changePlanTextColor = getColorFromResource(this.tvChangePlan, R.color.date_text_disabled_color);
            }
            if (newUser) {
                showSepLine1 = true;
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(showSepLine2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(showChangePlanBtn) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(showSepLine1) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
            // Separator 1 becomes INVISIBLE rather than GONE, so its space is kept, while
            // separator 2 and the change button collapse when hidden.
            changePlanVisibility = showChangePlanBtn ? View.VISIBLE : View.GONE;
            sepLine2Visibility = showSepLine2 ? View.VISIBLE : View.GONE;
            sepLine1Visibility = showSepLine1 ? View.VISIBLE : View.INVISIBLE;
        }
        else {
            // Reached only when the model block was skipped, in which case none of these values
            // are written to views.
            changePlanPadding = 0.0F;
            planAmount = null;
            sepLine2Visibility = 0;
            sepLine1Visibility = 0;
            changePlanVisibility = 0;
            changePlanTextColor = 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if(getBuildSdkInt() >= 4) {
                // api target 4

                this.govAssistedEligibleBtn.setContentDescription(govAssistedPlanButtonText);
                this.tvChangePlan.setContentDescription(contentDesc);
                this.tvPlancost.setContentDescription(planAmount);
                this.tvPlandate.setContentDescription(planSubTextAda);
                this.tvPlantype.setContentDescription(planType);
                this.tvSavePlan.setContentDescription(saveUpTo);
            }
            // The gov-assisted button shows the same string as its text, its unchecked text and
            // its content description.
            TextViewBindingAdapter.setText(this.govAssistedEligibleBtn, govAssistedPlanButtonText);
            this.govAssistedEligibleBtn.setVisibility(govAssistedBtnVisibility);
            this.govAssistedEligibleBtn.setUncheckedText(govAssistedPlanButtonText);
            this.lytMonthlyCreditCard.setVisibility(monthlyCreditCardVisibility);
            DataBindingAdapter.isVisible(this.lytVipCard, newUser);
            CustomBindingAdapters.setTopMargin(this.innerLayout, innerLayoutTopMargin);
            CustomBindingAdapters.setTopMargin(this.planTitleTv, planTitleTopMargin);
            TextViewBindingAdapter.setText(this.planTitleTv, planTitle);
            this.planTitleTv.setTextColor(planTitleColor);
            TextViewBindingAdapter.setTextSize(this.planTitleTv, planTitleTextSize);
            this.planTitleTv.setVisibility(planTitleVisibility);
            this.sepLine1.setVisibility(sepLine1Visibility);
            this.sepLine2.setVisibility(sepLine2Visibility);
            // Start and end padding use the same value, so the button text stays centred.
            ViewBindingAdapter.setPaddingStart(this.tvChangePlan, changePlanPadding);
            ViewBindingAdapter.setPaddingEnd(this.tvChangePlan, changePlanPadding);
            DataBindingAdapter.checked(this.tvChangePlan, reviewPlanScreen);
            this.tvChangePlan.setVisibility(changePlanVisibility);
            TextViewBindingAdapter.setText(this.tvChangePlan, changePlanBtnText);
            this.tvChangePlan.setTextColor(changePlanTextColor);
            ViewBindingAdapter.setBackground(this.tvChangePlan, selectBtnBackground);
            // Keeps the click listener attached but passes the clickable flag, which is false for
            // the current plan, so that plan's button ignores taps.
            ViewBindingAdapter.setOnClick(this.tvChangePlan, changePlanClickListener, changePlanClickable);
            // Gov plans get the plain amount here and others get the styled tax-suffixed amount; a
            // null model clears the text.
            TextViewBindingAdapter.setText(this.tvPlancost, planCostText);
            TextViewBindingAdapter.setText(this.tvPlandate, modelPlanSubText);
            TextViewBindingAdapter.setText(this.tvPlantype, planHeader);
            TextViewBindingAdapter.setText(this.tvSavePlan, savePillText);
            tvSavePlan.setVisibility(savePlanVisibility);
        }
        // Flag 3 is set only by invalidateAll, so the gov-assisted click hookup and the header
        // announcement for the title happen on a full rebind, not on each model change.
        if ((dirtyFlags & 0x8L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.govAssistedEligibleBtn, this.govAssistedClickListener);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.planTitleTv, true);
        }
    }

    /**
     * Dispatches a click by the source id fixed in the constructor. Each branch reads the current
     * model, position and listener at click time, not those of the last bind.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the gov-assisted eligibility button.
        if (sourceId == 1) {
            // localize variables for thread safety
            FPPlanOptionsUiModel model = mModel;
            Integer position = mPosition;
            OnClick listener = mListener;
            // No listener means the click is dropped. The model may still be null and is passed
            // through as it is.
            if (listener != null) {
                // A null position is reported as 0, so the listener always receives an int.
                if (position == null) {
                    listener.onClick(model, 0, "FP_GOV_ASSISTED_PLAN_ELIGIBILITY", callbackArg_0);
                }
                else {
                    listener.onClick(model, position.intValue(), "FP_GOV_ASSISTED_PLAN_ELIGIBILITY", callbackArg_0);
                }
            }
        }
        else if (sourceId == 2) {
            // localize variables for thread safety
            FPPlanOptionsUiModel model = mModel;
            Integer position = mPosition;
            OnClick listener = mListener;
            if (listener != null) {
                if (position == null) {
                    listener.onClick(model, 0, "FRESH_PASS_CHANGE_PLAN_SELECT", callbackArg_0);
                }
                else {
                    listener.onClick(model, position.intValue(), "FRESH_PASS_CHANGE_PLAN_SELECT", callbackArg_0);
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): model
        flag 2 (0x4L): position
        flag 3 (0x8L): null
    flag mapping end*/
}
