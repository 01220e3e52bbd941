/*
 * Binds an FPReviewSelectedPlanUiModel, an OnClick listener and an Integer position to a row that
 * reviews a chosen plan. Each setter stores its value, sets its own dirty bit (model 0x1, listener
 * 0x2, position 0x4) and requests a rebind, while invalidateAll sets 0x8. executeBindings takes
 * and clears the bits under the object lock. It derives view values from the model only when 0x1
 * or 0x8 is set and writes them to the views. The change-plan button click goes through a shared
 * callback into _internalCallbackOnClick, which reads the current listener, model and position at
 * click time and forwards them.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.fp.uimodel.FPReviewSelectedPlanUiModel;
import com.gg.uma.util.Util;
import com.dornerel.coreui.customviews.UmaSelectionButton;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

/**
 * Implements OnClickListener.Listener so that the one click callback built in the constructor
 * routes back into _internalCallbackOnClick with its source id.
 */
public class ViewholderReviewSelectedPlanBindingImpl extends ViewholderReviewSelectedPlanBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has none to resolve.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // sep_line has no bound values; mapping its id to slot 10 lets mapBindings put it at
        // bindings[10], which the constructor passes on as a plain View.
        sViewsWithIds.put(R.id.sep_line, 10);
    }
    /**
     * Starts with every bit set, so the binding counts as pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View.OnClickListener mCallback277;

    public ViewholderReviewSelectedPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of view slots, indices 0 to 10, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewholderReviewSelectedPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no observable fields are tracked and onFieldChange
        // has nothing to report.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[8]
            , (View) bindings[10]
            , (View) bindings[7]
            , (UmaSelectionButton) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.ivMonthlyCreditIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sepLine2.setTag(null);
        this.tvChangePlan.setTag(null);
        this.tvFpChangePlan.setTag(null);
        this.tvPlanRenew.setTag(null);
        this.tvPlancost.setTag(null);
        this.tvPlantype.setTag(null);
        this.tvSavePlan.setTag(null);
        this.txtMonthlyCreditService.setTag(null);
        setRootTag(root);
        // listeners
        mCallback277 = new OnClickListener(this, 1);
        // Schedules the first full bind, which is also the only bind that sets the monthly credit
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 on its own is enough, since the 0x9 mask used in
                // executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, including listener-only or position-only bits, is still waiting
            // for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 972, 901 and 1189 are the ids this class also passes to notifyPropertyChanged for model,
        // listener and position. An unknown id returns false and changes nothing.
        if (972 == variableId) {
            setModel((FPReviewSelectedPlanUiModel) variable);
        }
        else if (901 == variableId) {
            setListener((OnClick) variable);
        }
        else if (1189 == variableId) {
            // A value that is not an Integer fails this cast.
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable FPReviewSelectedPlanUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of the 0x9 mask, so a new model recomputes and rewrites every
            // model-driven view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(972);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 makes no view writes by itself; the click handler reads mListener when the
            // click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(901);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Like the listener bit, 0x4 only marks a pending bind, because position is read at
            // click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1189);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a setter that runs during this bind sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FPReviewSelectedPlanUiModel model = mModel;
        OnClick listener = mListener;
        Integer position = mPosition;
        // 0x9 combines the model bit 0x1 with the invalidate bit 0x8.
        long modelDirty = dirtyFlags & 0x9L;
        boolean savePlanAnnualPlan;
        String modelChangeBtnContentDesc;
        Drawable modelSelectBtnBackground;
        String modelPlanType;
        float marginTop;
        float changePlanPaddingHorizontal;
        int planCostColor;
        boolean changeBtnEnabled;
        boolean fpSettings;
        String modelPricingDetailsLine2;
        boolean monthlyCreditTextAnnualPlan;
        int changePlanVisibility;
        float changePlanPaddingVertical;
        float planCostTextSize;
        boolean monthlyCreditIconAnnualPlan;
        SpannableStringBuilder pricingWithTax;
        boolean notFpSettings;
        int modelButtonTextColor;
        int planTypeColor;
        String modelSaveUpTo;
        boolean sepLineAnnualPlan;
        if (modelDirty != 0) {
            Boolean modelFpSettings;
            String modelPricingDetailsLine1;
            Boolean modelManagePlanFlow;
            Boolean modelChangeBtnEnabled;
            // A null model yields nulls and a text color of 0, and safeUnbox below turns the null
            // Booleans into false.
            if (model != null) {
                modelSaveUpTo = model.getSaveUpTo();
                modelPricingDetailsLine2 = model.getPricingDetailsLine2();
                modelChangeBtnContentDesc = model.getChangeBtnContentDesc();
                modelFpSettings = model.isFpSettings();
                modelPricingDetailsLine1 = model.getPricingDetailsLine1();
                modelManagePlanFlow = model.isManagePlanFlow();
                modelChangeBtnEnabled = model.isChangeBtnEnabled();
                modelSelectBtnBackground = model.getSelectBtnBackground();
                modelButtonTextColor = model.getButtonTextColor();
                modelPlanType = model.getPlanType();
            }
            else {
                modelPlanType = null;
                modelSaveUpTo = null;
                modelPricingDetailsLine2 = null;
                modelChangeBtnContentDesc = null;
                modelFpSettings = null;
                modelPricingDetailsLine1 = null;
                modelManagePlanFlow = null;
                modelChangeBtnEnabled = null;
                modelSelectBtnBackground = null;
                modelButtonTextColor = 0;
            }
            fpSettings = ViewDataBinding.safeUnbox(modelFpSettings);
            // The first pricing line is passed to Util.appendTaxToPlanPrice even when it is null.
            pricingWithTax = Util.appendTaxToPlanPrice(modelPricingDetailsLine1);
            boolean managePlan = ViewDataBinding.safeUnbox(modelManagePlanFlow);
            changeBtnEnabled = ViewDataBinding.safeUnbox(modelChangeBtnEnabled);
            if (modelDirty != 0) {
                // Records which branch was taken in higher bits. The view writes below test only
                // 0x8, the 0x9 mask, and 0x800000000, which this OR sets only when fpSettings is
                // true.
                dirtyFlags |= fpSettings ? 34896609280L : 17448304640L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= managePlan ? 137441083552L : 68720541776L;
            }
            if (modelPlanType != null) {
                // Each flag is true only when planType equals the fp_annual_plan string. A null
                // planType leaves all four false.
                sepLineAnnualPlan = modelPlanType.equals(sepLine2.getResources().getString(R.string.fp_annual_plan));
                monthlyCreditTextAnnualPlan = modelPlanType.equals(txtMonthlyCreditService.getResources().getString(R.string.fp_annual_plan));
                monthlyCreditIconAnnualPlan = modelPlanType.equals(ivMonthlyCreditIcon.getResources().getString(R.string.fp_annual_plan));
                savePlanAnnualPlan = modelPlanType.equals(tvSavePlan.getResources().getString(R.string.fp_annual_plan));
            }
            else {
                monthlyCreditIconAnnualPlan = false;
                savePlanAnnualPlan = false;
                sepLineAnnualPlan = false;
                monthlyCreditTextAnnualPlan = false;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= sepLineAnnualPlan ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= monthlyCreditTextAnnualPlan ? 0x80000000L : 0x40000000L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= monthlyCreditIconAnnualPlan ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= savePlanAnnualPlan ? 0x2000L : 0x1000L;
            }
            notFpSettings = !fpSettings;
            // In the settings flow the row gets margin_0 as its top margin; elsewhere it gets
            // margin_25.
            marginTop = mboundView0.getResources().getDimension(fpSettings ? R.dimen.margin_0 : R.dimen.margin_25);
            // managePlan picks the whole style set together. For example, true gives padding
            // margin_27 by margin_12, color uma_fp_color_1 and text_size_20, while false gives
            // margin_30 by margin_10, uma_primary_2 and text_size_16.
            if(managePlan) {
                changePlanPaddingHorizontal = tvFpChangePlan.getResources().getDimension(R.dimen.margin_27);
            }
            else {
                changePlanPaddingHorizontal = tvFpChangePlan.getResources().getDimension(R.dimen.margin_30);
            }
            if(managePlan) {
                changePlanPaddingVertical = tvFpChangePlan.getResources().getDimension(R.dimen.margin_12);
            }
            else {
                changePlanPaddingVertical = tvFpChangePlan.getResources().getDimension(R.dimen.margin_10);
            }
            if(managePlan) {
                planCostColor = getColorFromResource(tvPlancost, R.color.uma_fp_color_1);
            }
            else {
                planCostColor = getColorFromResource(tvPlancost, R.color.uma_primary_2);
            }
            if(managePlan) {
                planTypeColor = getColorFromResource(tvPlantype, R.color.uma_fp_color_1);
            }
            else {
                planTypeColor = getColorFromResource(tvPlantype, R.color.uma_primary_2);
            }
            if(managePlan) {
                planCostTextSize = tvPlancost.getResources().getDimension(R.dimen.text_size_20);
            }
            else {
                planCostTextSize = tvPlancost.getResources().getDimension(R.dimen.text_size_16);
            }
            if((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= notFpSettings ? 8589934592L : 4294967296L;
            }
            // INVISIBLE keeps tvChangePlan's space in the layout in the settings flow, unlike the
            // GONE used for the annual plan rows.
            changePlanVisibility = notFpSettings ? View.VISIBLE : View.INVISIBLE;
        }
        else {
            // These defaults are never written to views, since the write block below also requires
            // the 0x9 mask.
            changePlanPaddingHorizontal = 0;
            changePlanPaddingVertical = 0;
            planCostTextSize = 0;
            marginTop = 0;
            monthlyCreditIconAnnualPlan = false;
            changeBtnEnabled = false;
            changePlanVisibility = 0;
            modelButtonTextColor = 0;
            sepLineAnnualPlan = false;
            monthlyCreditTextAnnualPlan = false;
            modelSelectBtnBackground = null;
            modelPricingDetailsLine2 = null;
            notFpSettings = false;
            modelSaveUpTo = null;
            fpSettings = false;
            modelPlanType = null;
            planTypeColor = 0;
            pricingWithTax = null;
            planCostColor = 0;
            savePlanAnnualPlan = false;
            modelChangeBtnContentDesc = null;
        }
        long invalidateDirty = dirtyFlags & 0x8L;
        if (invalidateDirty != 0 && invalidateDirty != 0) {
            // Records the credit flag choice only on a full invalidation; the text itself is
            // chosen from a fresh flag read further down.
            dirtyFlags |= UtilFeatureFlagRetriever.isFpFiveCreditEnabled() ? 0x20000L : 0x10000L;
        }
        long visibilityDirty = dirtyFlags & 0x9L;
        int sepLineVisibility;
        int monthlyCreditIconVisibility;
        int monthlyCreditTextVisibility;
        int savePlanVisibility;
        if (visibilityDirty != 0) {
            // the annual plan rows are shown only outside of the settings screen
            boolean showSepLine = sepLineAnnualPlan ? notFpSettings : false;
            // Example: an annual plan outside settings shows these rows as VISIBLE, while the same
            // plan with fpSettings true hides them as GONE.
            boolean showSavePlan = savePlanAnnualPlan ? notFpSettings : false;
            boolean showMonthlyCreditIcon = monthlyCreditIconAnnualPlan ? notFpSettings : false;
            boolean showMonthlyCreditText = monthlyCreditTextAnnualPlan ? notFpSettings : false;
            if (visibilityDirty != 0) {
                dirtyFlags |= showSepLine ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= showSavePlan ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= showMonthlyCreditIcon ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= showMonthlyCreditText ? 0x8000000L : 0x4000000L;
            }
            sepLineVisibility = showSepLine ? View.VISIBLE : View.GONE;
            monthlyCreditIconVisibility = showMonthlyCreditIcon ? View.VISIBLE : View.GONE;
            monthlyCreditTextVisibility = showMonthlyCreditText ? View.VISIBLE : View.GONE;
            savePlanVisibility = showSavePlan ? View.VISIBLE : View.GONE;
        }
        else {
            // 0 equals View.VISIBLE, but these values are only reached when nothing is written.
            monthlyCreditIconVisibility = 0;
            sepLineVisibility = 0;
            savePlanVisibility = 0;
            monthlyCreditTextVisibility = 0;
        }
        // The bit 0x800000000 was set above only when fpSettings was true, so the model's disable
        // flag is read only then. A null model or a null flag unboxes to false, which leaves the
        // button visible.
        boolean changePlanButtonVisible = (dirtyFlags & 0x800000000L) != 0
                ? !ViewDataBinding.safeUnbox(model != null ? model.getDisableChangePlan() : null) : false;
        long bindDirty = dirtyFlags & 0x9L;
        // Forces the button hidden unless this pass recomputed the model values with fpSettings
        // true. The result is fpSettings and not getDisableChangePlan.
        if (bindDirty == 0 || !fpSettings) {
            changePlanButtonVisible = false;
        }

        // batch finished
        if (bindDirty != 0) {
            // Every write sits behind the 0x9 mask, so a bind caused only by listener or position
            // changes leaves the views untouched.
            ivMonthlyCreditIcon.setVisibility(monthlyCreditIconVisibility);
            CustomBindingAdapters.setTopMargin(mboundView0, marginTop);
            sepLine2.setVisibility(sepLineVisibility);
            tvChangePlan.setVisibility(changePlanVisibility);
            ViewBindingAdapter.setBackground(tvFpChangePlan, modelSelectBtnBackground);
            ViewBindingAdapter.setPaddingStart(tvFpChangePlan, changePlanPaddingHorizontal);
            ViewBindingAdapter.setPaddingTop(tvFpChangePlan, changePlanPaddingVertical);
            ViewBindingAdapter.setPaddingEnd(tvFpChangePlan, changePlanPaddingHorizontal);
            ViewBindingAdapter.setPaddingBottom(tvFpChangePlan, changePlanPaddingVertical);
            tvFpChangePlan.setTextColor(modelButtonTextColor);
            DataBindingAdapter.isVisible(tvFpChangePlan, changePlanButtonVisible);
            // Attaches the shared click listener and sets clickability from changeBtnEnabled, so a
            // disabled button does not respond to clicks.
            ViewBindingAdapter.setOnClick(tvFpChangePlan, mCallback277, changeBtnEnabled);
            TextViewBindingAdapter.setText(tvPlanRenew, modelPricingDetailsLine2);
            TextViewBindingAdapter.setTextSize(tvPlancost, planCostTextSize);
            tvPlancost.setTextColor(planCostColor);
            TextViewBindingAdapter.setText(tvPlancost, pricingWithTax);
            tvPlantype.setTextColor(planTypeColor);
            TextViewBindingAdapter.setText(tvPlantype, modelPlanType);
            TextViewBindingAdapter.setText(tvSavePlan, modelSaveUpTo);
            tvSavePlan.setVisibility(savePlanVisibility);
            txtMonthlyCreditService.setVisibility(monthlyCreditTextVisibility);
            // Content descriptions exist from API level 4, so the check guards only very old
            // platforms.
            if(getBuildSdkInt() >= 4) {
                tvFpChangePlan.setContentDescription(modelChangeBtnContentDesc);
            }
        }
        // The monthly credit text is set only when 0x8 is dirty, so a flag change after the first
        // bind shows only after another invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            Resources resources;
            int monthlyCreditTextRes;
            if (UtilFeatureFlagRetriever.isFpFiveCreditEnabled()) {
                resources = txtMonthlyCreditService.getResources();
                monthlyCreditTextRes = R.string.fp_monthly_credit_txt_asterisk;
            }
            else {
                resources = txtMonthlyCreditService.getResources();
                monthlyCreditTextRes = R.string.fp_monthly_credit_txt;
            }
            TextViewBindingAdapter.setText(txtMonthlyCreditService, resources.getString(monthlyCreditTextRes));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        FPReviewSelectedPlanUiModel model = mModel;
        // Position must be set before the button is clicked, because it is unboxed below without a
        // null check.
        Integer position = mPosition;
        OnClick listener = mListener;
        boolean listenerJavaLangObjectNull = false;

        // Without a listener the click is ignored.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            // The fixed "FRESH_PASS_CHANGE_PLAN" string identifies this action to the shared
            // OnClick, together with the model, the row position and the clicked view.
            listener.onClick(model, position.intValue(), "FRESH_PASS_CHANGE_PLAN", callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever triggers a rebind.
        return false;
    }
}
