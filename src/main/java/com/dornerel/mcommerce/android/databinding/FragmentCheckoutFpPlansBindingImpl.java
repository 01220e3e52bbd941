/*
 * Binds a checkout plan-selection screen to a CheckoutFPPlansViewModel, a click listener and four
 * included child layouts: two plan-option rows, a benefits panel and a start-trial panel. Setters
 * and change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings then
 * takes and clears those bits, reads from the view model just the values whose bits are set, and
 * pushes them to the views and child bindings. Six click stubs share one dispatcher, which routes
 * each click by its source id to either the listener or the view model, read at the moment of the
 * click.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

public class FragmentCheckoutFpPlansBindingImpl extends FragmentCheckoutFpPlansBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Maps included layouts to their slots in the bindings array: the root (slot 0) includes the
     * start-trial layout at 13, and the inner container (slot 4) includes the two plan rows at 10
     * and 11 and the benefits layout at 12.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions, placed after the bound ones at slots 14 and 15
     * so the array holds 16 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_fp_checkout_start_free_trial"},
            new int[] {13},
            new int[] {R.layout.layout_fp_checkout_start_free_trial});
        sIncludes.setIncludes(4, 
            new String[] {"viewholder_fp_rebrand_plan_options", "viewholder_fp_rebrand_plan_options", "layout_checkout_fp_benefits"},
            new int[] {10, 11, 12},
            new int[] {R.layout.viewholder_fp_rebrand_plan_options,
                R.layout.viewholder_fp_rebrand_plan_options,
                R.layout.layout_checkout_fp_benefits});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_head, 14);
        sViewsWithIds.put(R.id.scrollView, 15);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Inner container that hosts the plan rows and benefits include. It is kept here only to clear
     * its tag, since no expression binds to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback706;
    @Nullable
    private final android.view.View.OnClickListener mCallback702;
    @Nullable
    private final android.view.View.OnClickListener mCallback707;
    @Nullable
    private final android.view.View.OnClickListener mCallback703;
    @Nullable
    private final android.view.View.OnClickListener mCallback704;
    @Nullable
    private final android.view.View.OnClickListener mCallback705;

    /**
     * Collects the 16 views into an array by index and hands it to the private constructor. The
     * indexes cast there must match sIncludes and sViewsWithIds.
     */
    public FragmentCheckoutFpPlansBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentCheckoutFpPlansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed to super is the number of observed local fields, ids 0 to 5, which
        // onFieldChange dispatches on.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[14]
            , (android.widget.Button) bindings[9]
            , (ViewholderFpRebrandPlanOptionsBinding) bindings[10]
            , (ViewholderFpRebrandPlanOptionsBinding) bindings[11]
            , (com.dornerel.coreui.customviews.FpSavingsCardView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (LayoutCheckoutFpBenefitsBinding) bindings[12]
            , (LayoutFpCheckoutStartFreeTrialBinding) bindings[13]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags removes the binding markers left by inflation, so that the view tags
        // are free for other use.
        this.btnContinue.setTag(null);
        // Registering each include as a contained binding attaches it to this one as a child
        // binding.
        setContainedBinding(this.extendedPlanAnnual);
        setContainedBinding(this.extendedPlanMonthly);
        this.fpSavingsCardView.setTag(null);
        this.ivBackArrow.setTag(null);
        this.ivClose.setTag(null);
        setContainedBinding(this.layoutFpCheckoutBenefits);
        setContainedBinding(this.lytStartTrial);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.progressBar.setTag(null);
        this.tvSelectPlanHeading.setTag(null);
        this.tvTerms.setTag(null);
        this.tvTermsFpFiveCredit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback706 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        mCallback702 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback707 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 6);
        mCallback703 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback704 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback705 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        // Runs last, once every view and stub exists, so that the first bind sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all pending bits with the single full-rebind bit 0x10000. Every mask tested
            // in executeBindings includes 0x10000, so the next pass recomputes and rebinds
            // everything.
            mDirtyFlags = 0x10000L;
        }
        // Children are invalidated as well, so each of them also rebinds fully when
        // executeBindingsOn reaches it.
        extendedPlanAnnual.invalidateAll();
        extendedPlanMonthly.invalidateAll();
        layoutFpCheckoutBenefits.invalidateAll();
        lytStartTrial.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are checked under the same lock the setters use. The four children are
        // asked in turn after that, and the first one with work pending ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (extendedPlanAnnual.hasPendingBindings()) {
            return true;
        }
        if (extendedPlanMonthly.hasPendingBindings()) {
            return true;
        }
        if (layoutFpCheckoutBenefits.hasPendingBindings()) {
            return true;
        }
        if (lytStartTrial.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable by its numeric id to the typed setter. It returns false for any id
     * this layout does not declare, so callers can tell the variable was not taken. A value of the
     * wrong type for a known id fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // listener
        if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        // viewModel
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModel) variable);
        }
        // hasSubscription
        else if (731 == variableId) {
            setHasSubscription((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // The field is written before the bit is set. executeBindings reads mListener after it has
        // taken the flags, so it sees the new value.
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x40 only drives the listener hand-off to the four children, whose mask is
            // 0x10040.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModel ViewModel) {
        // Local field 5 now observes the new view model, so its property notifications reach
        // onChangeViewModel. Passing null drops the observation.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every view-model-dependent mask, so a new view model, or a null one,
            // re-reads every value it supplies.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }
    @Override
    public void setHasSubscription(@Nullable java.lang.Boolean HasSubscription) {
        // Only the field is stored. No dirty bit is set and no rebind is requested, and
        // executeBindings does not read this value.
        this.mHasSubscription = HasSubscription;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to each include, so LiveData bound inside the children follows
        // the same lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        extendedPlanAnnual.setLifecycleOwner(lifecycleOwner);
        extendedPlanMonthly.setLifecycleOwner(lifecycleOwner);
        layoutFpCheckoutBenefits.setLifecycleOwner(lifecycleOwner);
        lytStartTrial.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observed local field to its handler. A true result makes the
        // base class schedule a rebind, and an unknown id returns false, which ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeLytStartTrial((LayoutFpCheckoutStartFreeTrialBinding) object, fieldId);
            case 1 :
                return onChangeExtendedPlanAnnual((ViewholderFpRebrandPlanOptionsBinding) object, fieldId);
            case 2 :
                return onChangeExtendedPlanMonthly((ViewholderFpRebrandPlanOptionsBinding) object, fieldId);
            case 3 :
                return onChangeLayoutFpCheckoutBenefits((LayoutCheckoutFpBenefitsBinding) object, fieldId);
            case 4 :
                return onChangeViewModelIsAPILoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytStartTrial(LayoutFpCheckoutStartFreeTrialBinding LytStartTrial, int fieldId) {
        // fieldId 0 is the catch-all notification, meaning the whole object changed. Any other
        // property id from this child returns false and causes no rebind here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExtendedPlanAnnual(ViewholderFpRebrandPlanOptionsBinding ExtendedPlanAnnual, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExtendedPlanMonthly(ViewholderFpRebrandPlanOptionsBinding ExtendedPlanMonthly, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFpCheckoutBenefits(LayoutCheckoutFpBenefitsBinding LayoutFpCheckoutBenefits, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAPILoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAPILoading, int fieldId) {
        // Fires when the loading LiveData emits. Bit 0x10 combines with 0x20 and 0x10000 in mask
        // 0x10030, which rebinds only the progress bar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModel ViewModel, int fieldId) {
        // A catch-all change (0) marks the view model as replaced and re-reads everything. Each
        // named property id instead sets only its own bit, so just that value is rebound. For
        // example, a change to fpSavingsCardTitle (676) sets 0x100, and only the 0x10120 block
        // runs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // fpSavingsCardTitle
        else if (fieldId == 676) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // fpSavingsCardDesc
        else if (fieldId == 675) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // fpSavingsSeeAllBenefits
        else if (fieldId == 677) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // fpExtendedAnnualPlanModel
        else if (fieldId == 661) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // fpExtendedMonthlyPlanModel
        else if (fieldId == 662) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // freshPassTermsAndConditionsFpFiveCredit
        else if (fieldId == 691) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // freshPassTermsAndConditions
        else if (fieldId == 690) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // enableActionBtn
        else if (fieldId == 537) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // Properties other than those listed here return false, because no view on this screen
        // depends on them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step. A change that arrives during binding
        // then sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick Listener = mListener;
        android.text.SpannableString viewModelFreshPassTermsAndConditionsFpFiveCredit = null;
        boolean viewModelFpExtendedAnnualPlanModelNotNull = false;
        java.lang.String viewModelFpSavingsCardDesc = null;
        com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModel viewModel = mViewModel;
        com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel viewModelFpExtendedMonthlyPlanModel = null;
        boolean viewModelEnableActionBtn = false;
        boolean viewModelFpSavingsCardVisibility = false;
        boolean viewModelIsAPILoadingGetValue = false;
        com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel viewModelFpExtendedAnnualPlanModel = null;
        android.text.SpannableStringBuilder viewModelFpSavingsSeeAllBenefits = null;
        android.graphics.drawable.Drawable viewModelEnableActionBtnBackground = null;
        android.text.SpannableStringBuilder viewModelFpSavingsCardTitle = null;
        boolean viewModelFpPlansInOrderSummary = false;
        boolean notViewModelFpPlansInOrderSummary = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsAPILoading = null;
        int viewModelEnableActionBtnTextColor = 0;
        android.text.SpannableString viewModelFreshPassTermsAndConditions = null;
        boolean viewModelFpExtendedMonthlyPlanModelNotNull = false;

        // The feature flag is read only during a full rebind. The branch bits it sets live only in
        // the local copy, never in mDirtyFlags.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (UtilFeatureFlagRetriever.isFpCheckoutFlow2()) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
        }

        // 0x1ff30 is the union of every bit that feeds a view-model read, so the reads are skipped
        // when only children or the listener changed.
        if ((dirtyFlags & 0x1ff30L) != 0) {


            // Every read below is guarded against a null view model. With no view model, each
            // value keeps its default (null, false or 0), and that default is then pushed to the
            // views.
            if (((dirtyFlags & 0x10120L) != 0) && (viewModel != null)) {
                    // read viewModel.getFpSavingsCardTitle()
                    viewModelFpSavingsCardTitle = viewModel.getFpSavingsCardTitle();
            }
            if (((dirtyFlags & 0x10220L) != 0) && (viewModel != null)) {
                    // read viewModel.getFpSavingsCardDesc()
                    viewModelFpSavingsCardDesc = viewModel.getFpSavingsCardDesc();
            }
            // The plan model is read even when the view model is null, so the NotNull flag is
            // false and hides the annual row.
            if ((dirtyFlags & 0x10820L) != 0) {

                    // read viewModel.getFpExtendedAnnualPlanModel()
                    viewModelFpExtendedAnnualPlanModel = (viewModel != null) ? viewModel.getFpExtendedAnnualPlanModel() : null;

                    // read viewModel.getFpExtendedAnnualPlanModel() != null
                    viewModelFpExtendedAnnualPlanModelNotNull = (viewModelFpExtendedAnnualPlanModel) != (null);
            }
            if (((dirtyFlags & 0x12020L) != 0) && (viewModel != null)) {
                    // read viewModel.getFreshPassTermsAndConditionsFpFiveCredit()
                    viewModelFreshPassTermsAndConditionsFpFiveCredit = viewModel.getFreshPassTermsAndConditionsFpFiveCredit();
            }
            // Mask 0x10020 holds no property bit, so card visibility and order-summary mode
            // refresh only when the view model is replaced or everything is rebound. A property
            // notification alone does not refresh them.
            if ((dirtyFlags & 0x10020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fpSavingsCardVisibility()
                        viewModelFpSavingsCardVisibility = viewModel.fpSavingsCardVisibility();
                        // read viewModel.isFpPlansInOrderSummary()
                        viewModelFpPlansInOrderSummary = viewModel.isFpPlansInOrderSummary();
                    }
                    // read !viewModel.isFpPlansInOrderSummary()
                    notViewModelFpPlansInOrderSummary = !viewModelFpPlansInOrderSummary;
            }
            if (((dirtyFlags & 0x14020L) != 0) && (viewModel != null)) {
                    // read viewModel.getFreshPassTermsAndConditions()
                    viewModelFreshPassTermsAndConditions = viewModel.getFreshPassTermsAndConditions();
            }
            // Runs when the view model is replaced, so the observation moves from the old
            // isAPILoading LiveData to the new one. It also runs when the current LiveData emits.
            if ((dirtyFlags & 0x10030L) != 0) {

                    // read viewModel.isAPILoading()
                    viewModelIsAPILoading = (viewModel != null) ? viewModel.isAPILoading() : null;
                    // Re-registers local field 4 on whatever LiveData is current, so later
                    // emissions call onChangeViewModelIsAPILoading.
                    updateLiveDataRegistration(4, viewModelIsAPILoading);

                    // read viewModel.isAPILoading().getValue()
                    viewModelIsAPILoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAPILoading != null ? viewModelIsAPILoading.getValue() : null);
            }
            if ((dirtyFlags & 0x18020L) != 0) {


                    // read viewModel.getEnableActionBtn()
                    if (viewModel != null) {
                        viewModelEnableActionBtn = viewModel.getEnableActionBtn();
                    }
                if((dirtyFlags & 0x18020L) != 0) {
                    if(viewModelEnableActionBtn) {
                            // Records which branch of the conditional expressions below applies.
                            // These bits exist only in the local copy.
                            dirtyFlags |= 0x140000L;
                    }
                    else {
                            dirtyFlags |= 0xa0000L;
                    }
                }


                    // read viewModel.getEnableActionBtn() ? AppCompatResources.getDrawable(btnContinue.getContext(), R.drawable.uma_large_cta_bg) : AppCompatResources.getDrawable(btnContinue.getContext(), R.drawable.fp_checkout_button_disabled)
                    viewModelEnableActionBtnBackground = ((viewModelEnableActionBtn) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnContinue.getContext(), R.drawable.uma_large_cta_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnContinue.getContext(), R.drawable.fp_checkout_button_disabled)));

                    // read viewModel.getEnableActionBtn() ? R.color.white : R.color.date_text_disabled_color
                    viewModelEnableActionBtnTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(btnContinue, (viewModelEnableActionBtn) ? (R.color.white) : (R.color.date_text_disabled_color));
            }
            if ((dirtyFlags & 0x11020L) != 0) {


                    // read viewModel.getFpExtendedMonthlyPlanModel()
                    viewModelFpExtendedMonthlyPlanModel = (viewModel != null) ? viewModel.getFpExtendedMonthlyPlanModel() : null;

                    // read viewModel.getFpExtendedMonthlyPlanModel() != null
                    viewModelFpExtendedMonthlyPlanModelNotNull = (viewModelFpExtendedMonthlyPlanModel) != (null);
            }
            if (((dirtyFlags & 0x10420L) != 0) && (viewModel != null)) {
                    // read viewModel.getFpSavingsSeeAllBenefits()
                    viewModelFpSavingsSeeAllBenefits = viewModel.getFpSavingsSeeAllBenefits();
            }
        }

        // Background, enabled state and text colour always change together from the one boolean,
        // so the button never shows a mixed state.
        if ((dirtyFlags & 0x18020L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnContinue, viewModelEnableActionBtnBackground);
            this.btnContinue.setEnabled(viewModelEnableActionBtn);
            this.btnContinue.setTextColor(viewModelEnableActionBtnTextColor);
        }
        // Runs only on a full rebind. It wires the click stubs and sets values that never change,
        // so those are applied once per invalidateAll.
        if ((dirtyFlags & 0x10000L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnContinue, mCallback707);
            // The continue button is forced hidden here on every full rebind.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.btnContinue, false);
            this.extendedPlanAnnual.setIsWalletEnabled(true);
            this.extendedPlanAnnual.setIsWalletPhase2(true);
            this.extendedPlanAnnual.setIsFpCheckout(true);
            this.extendedPlanMonthly.setIsWalletEnabled(true);
            this.extendedPlanMonthly.setIsWalletPhase2(true);
            this.extendedPlanMonthly.setIsFpCheckout(true);
            CustomBindingAdapters.setOnClick(this.fpSavingsCardView, mCallback704);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivBackArrow, mCallback702);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivClose, mCallback703);
            // Visibility of the benefits panel follows the feature flag, read at bind time. A
            // later change to the flag shows only after the next invalidateAll.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.layoutFpCheckoutBenefits.getRoot(), UtilFeatureFlagRetriever.isFpCheckoutFlow2());
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.lytStartTrial.getRoot(), true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvSelectPlanHeading, true);
            // The bottom padding of the terms text is margin_8 under the flag and margin_150
            // without it.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.tvTerms, (UtilFeatureFlagRetriever.isFpCheckoutFlow2()) ? (this.tvTerms.getResources().getDimension(R.dimen.margin_8)) : (this.tvTerms.getResources().getDimension(R.dimen.margin_150)));
            CustomBindingAdapters.setOnClick(this.tvTerms, mCallback706);
            this.tvTerms.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(this.tvTerms, R.color.fp_renew_txt_color));
            CustomBindingAdapters.setOnClick(this.tvTermsFpFiveCredit, mCallback705);
            this.tvTermsFpFiveCredit.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(this.tvTermsFpFiveCredit, R.color.neutral_medium));
        }
        if ((dirtyFlags & 0x10820L) != 0) {

                // The model is pushed even when it is null. The row is then hidden instead of left
                // showing stale data.
                this.extendedPlanAnnual.setModel(viewModelFpExtendedAnnualPlanModel);
                com.gg.uma.databinding.DataBindingAdapter.isVisible(this.extendedPlanAnnual.getRoot(), viewModelFpExtendedAnnualPlanModelNotNull);
        }
        if ((dirtyFlags & 0x10040L) != 0) {

                // All four children get the same listener, so their clicks reach the same handler
                // as this screen's back and close icons.
                this.extendedPlanAnnual.setListener(Listener);
                this.extendedPlanMonthly.setListener(Listener);
                this.layoutFpCheckoutBenefits.setListener(Listener);
                this.lytStartTrial.setListener(Listener);
        }
        if ((dirtyFlags & 0x11020L) != 0) {

                this.extendedPlanMonthly.setModel(viewModelFpExtendedMonthlyPlanModel);
                com.gg.uma.databinding.DataBindingAdapter.isVisible(this.extendedPlanMonthly.getRoot(), viewModelFpExtendedMonthlyPlanModelNotNull);
        }
        if ((dirtyFlags & 0x10020L) != 0) {

                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.fpSavingsCardView, viewModelFpSavingsCardVisibility);
                com.gg.uma.databinding.DataBindingAdapter.isVisible(this.ivBackArrow, notViewModelFpPlansInOrderSummary);
                com.gg.uma.databinding.DataBindingAdapter.isVisible(this.ivClose, viewModelFpPlansInOrderSummary);
                // The benefits child gets the view model only when it is replaced or everything is
                // rebound. It is not passed on for single property changes.
                this.layoutFpCheckoutBenefits.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x10120L) != 0) {

            this.fpSavingsCardView.setTitleText(viewModelFpSavingsCardTitle);
        }
        if ((dirtyFlags & 0x10220L) != 0) {

            this.fpSavingsCardView.setDescriptionText(viewModelFpSavingsCardDesc);
        }
        if ((dirtyFlags & 0x10420L) != 0) {

            this.fpSavingsCardView.setLinkText(viewModelFpSavingsSeeAllBenefits);
        }
        if ((dirtyFlags & 0x10030L) != 0) {

            // The progress bar's visibility follows the unboxed loading value, so it is shown only
            // while that value is true.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.progressBar, viewModelIsAPILoadingGetValue);
        }
        if ((dirtyFlags & 0x14020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTerms, viewModelFreshPassTermsAndConditions);
        }
        if ((dirtyFlags & 0x12020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTermsFpFiveCredit, viewModelFreshPassTermsAndConditionsFpFiveCredit);
        }
        // Children run after this binding has pushed their variables, so they bind the new values
        // in the same pass.
        executeBindingsOn(extendedPlanAnnual);
        executeBindingsOn(extendedPlanMonthly);
        executeBindingsOn(layoutFpCheckoutBenefits);
        executeBindingsOn(lytStartTrial);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The listener or view model is read when the click happens, not when the stub was bound,
        // so a later setter call takes effect at once. If the target is null, the click does
        // nothing.
        switch(sourceId) {
            case 1: {
                // Listener (listener) != null
                boolean ListenerJavaLangObjectNull = false;
                // Listener (listener)
                com.gg.uma.base.listener.OnClick Listener = mListener;

                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {


                    // Back arrow (1) and close icon (2) send the same tag, so the listener cannot
                    // tell the two apart.
                    Listener.onClick(callbackArg_0, "FRESH_PASS_CANCEL"
                    );
                }
                break;
            }
            case 2: {
                // Listener (listener) != null
                boolean ListenerJavaLangObjectNull = false;
                // Listener (listener)
                com.gg.uma.base.listener.OnClick Listener = mListener;

                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {


                    Listener.onClick(callbackArg_0, "FRESH_PASS_CANCEL"
                    );
                }
                break;
            }
            case 3: {
                // Listener (viewModel) != null
                boolean viewModelJavaLangObjectNull = false;
                // Listener (viewModel)
                com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // A savings-card click (3) passes a null tag to the view model.
                    viewModel.onClick(callbackArg_0, null);
                }
                break;
            }
            case 4: {
                // Listener (viewModel) != null
                boolean viewModelJavaLangObjectNull = false;
                // Listener (viewModel)
                com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The two terms texts (4 and 5) pass different tags, so the view model can
                    // tell which link was tapped.
                    viewModel.onClick(callbackArg_0, "FRESH_PASS_TERMS_FP_FIVE_CREDIT"
                    );
                }
                break;
            }
            case 5: {
                // Listener (viewModel) != null
                boolean viewModelJavaLangObjectNull = false;
                // Listener (viewModel)
                com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0, "FRESH_PASS_TERMS"
                    );
                }
                break;
            }
            case 6: {
                // Listener (viewModel) != null
                boolean viewModelJavaLangObjectNull = false;
                // Listener (viewModel)
                com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The continue button (6) calls the view model's own action handler with no
                    // tag.
                    viewModel.onActionButtonClick();
                }
                break;
            }
        }
    }
}
