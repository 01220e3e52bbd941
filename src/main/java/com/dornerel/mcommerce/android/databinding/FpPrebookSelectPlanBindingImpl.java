/*
 * Binds the prebook plan selection screen to its view model and click listener. It fills three
 * copies of one plan-option layout (annual, monthly and snap), two benefits headers, a terms text
 * and a progress indicator. Setters and change callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later reads the bits, pulls fresh values from the view model and
 * updates just the views whose bits are set. Child bindings share the lifecycle owner, pending
 * state and listener, and their own bindings run after the parent's. Clicks on See All and on the
 * terms text come back through _internalCallbackOnClick by source id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.api.model.fp.BenefitsHeader;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel;
import com.gg.uma.feature.fp.viewmodel.FPPrebookPlansViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

import java.util.HashMap;

public class FpPrebookSelectPlanBindingImpl extends FpPrebookSelectPlanBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 2 (the plans ConstraintLayout) holds three included plan-option layouts, which
        // mapBindings places in binding slots 11, 12 and 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(2, 
            new String[] {"viewholder_fp_rebrand_plan_options", "viewholder_fp_rebrand_plan_options", "viewholder_fp_rebrand_plan_options"},
            new int[] {11, 12, 13},
            new int[] {com.dornerel.mcommerce.android.R.layout.viewholder_fp_rebrand_plan_options,
                com.dornerel.mcommerce.android.R.layout.viewholder_fp_rebrand_plan_options,
                com.dornerel.mcommerce.android.R.layout.viewholder_fp_rebrand_plan_options});
        // These views have ids but no expressions, so they are only mapped to slots 14 to 17 for
        // the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.toolbar_fp, 14);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.scrollView, 15);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.lyt_fp_benefits, 16);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.benefits_divider, 17);
    }
    /**
     * Bit layout: 0x1 planSnap, 0x2 planMonthly, 0x4 isAPILoading, 0x8 planAnnual, 0x10 viewModel,
     * 0x20 listener, 0x40 to 0x800 single view model properties, 0x1000 full invalidate. Bits
     * 0x2000 and up are set only inside executeBindings to record which branch was taken. Starting
     * at -1 marks every bit dirty.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback710;
    @Nullable
    private final android.view.View.OnClickListener mCallback711;

    /**
     * Maps all 18 views of the inflated layout into an array indexed by slot, using the include
     * and id tables above.
     */
    public FpPrebookSelectPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FpPrebookSelectPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding) bindings[11]
            , (com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding) bindings[12]
            , (com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding) bindings[13]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.Toolbar) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing the tags stops these views being treated as unbound layout roots once the
        // mapping is done.
        this.benefitsTitleTv.setTag(null);
        this.ivFpBenefitsLeft.setTag(null);
        this.ivFpBenefitsRight.setTag(null);
        this.lytPrebookPlans.setTag(null);
        this.lytPrebookSelectPlan.setTag(null);
        // Registers each included binding as a child so this binding tracks its changes and
        // lifecycle.
        setContainedBinding(this.planAnnual);
        setContainedBinding(this.planMonthly);
        setContainedBinding(this.planSnap);
        this.progressBar.setTag(null);
        this.tvFpBenefitsLeft.setTag(null);
        this.tvFpBenefitsRight.setTag(null);
        this.tvFpTitle.setTag(null);
        this.tvSeeAll.setTag(null);
        this.tvTermsFpFiveCredit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback710 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback711 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Sets the full invalidate bit so the first executeBindings pass applies every value,
        // including the one-time static setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1000 alone is enough, because every mask tested in executeBindings
                // includes that bit.
                mDirtyFlags = 0x1000L;
        }
        planAnnual.invalidateAll();
        planMonthly.invalidateAll();
        planSnap.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding or any of the three included plan bindings still
            // has dirty flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (planAnnual.hasPendingBindings()) {
            return true;
        }
        if (planMonthly.hasPendingBindings()) {
            return true;
        }
        if (planSnap.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 908 or 1898, so the caller can tell that this layout
        // has no such variable.
        boolean variableSet = true;
        // 908: listener
        if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        // 1898: viewModel
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.fp.viewmodel.FPPrebookPlansViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Bit 0x20 is tested only by the 0x1020 mask, so a new listener just re-pushes the
        // listener into the three plan bindings.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.fp.viewmodel.FPPrebookPlansViewModel ViewModel) {
        // Observing the view model as local field 4 routes its property changes to
        // onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down to the children, since observation of LiveData such as
        // isAPILoading relies on a lifecycle owner being set.
        super.setLifecycleOwner(lifecycleOwner);
        planAnnual.setLifecycleOwner(lifecycleOwner);
        planMonthly.setLifecycleOwner(lifecycleOwner);
        planSnap.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId values are the slots given to updateRegistration and
        // updateLiveDataRegistration: 4 for the view model and 2 for isAPILoading. Any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePlanSnap((com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding) object, fieldId);
            case 1 :
                return onChangePlanMonthly((com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsAPILoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangePlanAnnual((com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding) object, fieldId);
            case 4 :
                return onChangeViewModel((com.gg.uma.feature.fp.viewmodel.FPPrebookPlansViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlanSnap(com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding PlanSnap, int fieldId) {
        // A field id of 0 means the whole observed object changed. Returning true tells the caller
        // that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlanMonthly(com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding PlanMonthly, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAPILoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAPILoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlanAnnual(com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding PlanAnnual, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.fp.viewmodel.FPPrebookPlansViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 650) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 674) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 671) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 678) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 691) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags under the lock and clears them, so a change that arrives
        // during this pass sets new bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClick listener = mListener;
        FPPrebookPlansViewModel viewModel = mViewModel;
        FPPlanOptionsUiModel planSnapModelAnnual = null;
        FPPlanOptionsUiModel planSnapModelSnap = null;
        FPPlanOptionsUiModel planSnapModelMonthly = null;
        String imageUrlLeftHeader = null;
        String titleRightHeader = null;
        String titleLeftHeader = null;
        String imageUrlRightHeader = null;
        String imageUrlLeftHeaderOrEmpty = null;
        String imageUrlRightHeaderOrEmpty = null;
        boolean imageUrlLeftHeaderIsNull = false;
        boolean imageUrlRightHeaderIsNull = false;
        boolean viewModelIsFpAnnualPlanVisible = false;
        boolean viewModelIsFpMonthlyPlanVisible = false;
        boolean annualPlanVisible = false;
        boolean monthlyPlanVisible = false;
        boolean viewModelIsFpSnapPlanVisible = false;
        boolean viewModelIsAPILoadingGetValue = false;
        SpannableString viewModelFreshPassTermsAndConditionsFpFiveCredit = null;

        // With bonus path plans enabled the view model decides the annual and monthly plan visibility
        if ((dirtyFlags & 0x1290L) != 0) {
            // Bit 0x80 or 0x10 picks the annual branch bit. With the flag on, 0x4000 makes the
            // code below read isFpAnnualPlanVisible. With it off, 0x2000 is set and annual stays
            // visible.
            if ((dirtyFlags & 0x1090L) != 0) {
                if (UtilFeatureFlagRetriever.isFpBonusPathPlansEnabled()) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // The monthly plan follows the same rule with its own bits: 0x10000 reads
            // isFpMonthlyPlanVisible, while 0x8000 keeps the monthly plan shown.
            if ((dirtyFlags & 0x1210L) != 0) {
                if (UtilFeatureFlagRetriever.isFpBonusPathPlansEnabled()) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }

        // 0x1d54 combines every mask used inside this block, so it is skipped when only the
        // listener (0x20) changed.
        if ((dirtyFlags & 0x1d54L) != 0) {
            if ((dirtyFlags & 0x1110L) != 0) {
                HashMap<String, FPPlanOptionsUiModel> viewModelFpPlanModel = null;
                if (viewModel != null) {
                    viewModelFpPlanModel = viewModel.getFpPlanModel();
                }
                if (viewModelFpPlanModel != null) {
                    // A missing key yields a null model, and that null is passed on to the
                    // matching plan binding.
                    planSnapModelAnnual = viewModelFpPlanModel.get("ANNUAL_PLAN");
                    planSnapModelSnap = viewModelFpPlanModel.get("SNAP_PLAN");
                    planSnapModelMonthly = viewModelFpPlanModel.get("MONTHLY_PLAN");
                }
            }
            if ((dirtyFlags & 0x1050L) != 0) {
                HashMap<Integer, BenefitsHeader> viewModelBenefitsHeader = null;
                BenefitsHeader leftHeader = null;
                BenefitsHeader rightHeader = null;
                if (viewModel != null) {
                    viewModelBenefitsHeader = viewModel.getBenefitsHeader();
                }
                if (viewModelBenefitsHeader != null) {
                    // Integer keys 0 and 1 pick the left and right benefits headers. Without a map
                    // or a header entry, its title and image URL stay null.
                    leftHeader = viewModelBenefitsHeader.get(0);
                    rightHeader = viewModelBenefitsHeader.get(1);
                }
                if (leftHeader != null) {
                    imageUrlLeftHeader = leftHeader.getImageUrl();
                    titleLeftHeader = leftHeader.getTitle();
                }
                if (rightHeader != null) {
                    titleRightHeader = rightHeader.getTitle();
                    imageUrlRightHeader = rightHeader.getImageUrl();
                }
                imageUrlLeftHeaderIsNull = imageUrlLeftHeader == null;
                imageUrlRightHeaderIsNull = imageUrlRightHeader == null;
                // Records whether each image URL was null as branch bits 0x100000, 0x80000,
                // 0x40000 and 0x20000.
                if ((dirtyFlags & 0x1050L) != 0) {
                    if (imageUrlLeftHeaderIsNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x1050L) != 0) {
                    if (imageUrlRightHeaderIsNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1810L) != 0 && viewModel != null) {
                viewModelFreshPassTermsAndConditionsFpFiveCredit = viewModel.getFreshPassTermsAndConditionsFpFiveCredit();
            }
            if ((dirtyFlags & 0x1410L) != 0 && viewModel != null) {
                viewModelIsFpSnapPlanVisible = viewModel.isFpSnapPlanVisible();
            }
            if ((dirtyFlags & 0x1014L) != 0) {
                LiveData<Boolean> viewModelIsAPILoading = null;
                if (viewModel != null) {
                    viewModelIsAPILoading = viewModel.isAPILoading();
                }
                // Re-registering on each pass means that if the view model returns a different
                // LiveData, the old one is no longer the one observed in slot 2.
                updateLiveDataRegistration(2, viewModelIsAPILoading);
                // A null LiveData or a null value unboxes to false, so the progress bar is hidden
                // until a true value arrives.
                viewModelIsAPILoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsAPILoading != null ? viewModelIsAPILoading.getValue() : null);
            }
        }

        if ((dirtyFlags & 0x1050L) != 0) {
            // A null image URL becomes an empty string before it reaches bindImageFromUrl.
            imageUrlLeftHeaderOrEmpty = imageUrlLeftHeaderIsNull ? "" : imageUrlLeftHeader;
            imageUrlRightHeaderOrEmpty = imageUrlRightHeaderIsNull ? "" : imageUrlRightHeader;
        }
        // The view model visibility getters are read only when the matching flag-on branch bit was
        // set above.
        if ((dirtyFlags & 0x14000L) != 0) {
            if ((dirtyFlags & 0x10000L) != 0 && viewModel != null) {
                viewModelIsFpMonthlyPlanVisible = viewModel.isFpMonthlyPlanVisible();
            }
            if ((dirtyFlags & 0x4000L) != 0 && viewModel != null) {
                viewModelIsFpAnnualPlanVisible = viewModel.isFpAnnualPlanVisible();
            }
        }
        if ((dirtyFlags & 0x1090L) != 0) {
            // The flag is read again here, not taken from the branch bits. With the flag off the
            // result is true whatever the view model says.
            annualPlanVisible = UtilFeatureFlagRetriever.isFpBonusPathPlansEnabled() ? viewModelIsFpAnnualPlanVisible : true;
        }
        if ((dirtyFlags & 0x1210L) != 0) {
            monthlyPlanVisible = UtilFeatureFlagRetriever.isFpBonusPathPlansEnabled() ? viewModelIsFpMonthlyPlanVisible : true;
        }

        // Runs only after invalidateAll: it marks the two titles as headers, wires both click
        // callbacks, sets the terms text color and sets the See All content description.
        if ((dirtyFlags & 0x1000L) != 0) {
            CustomBindingAdaptersKt.addHeaderAnnounce(this.benefitsTitleTv, true);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.tvFpTitle, true);
            // tvSeeAll gets callback 1 through InstrumentationCallbacks, while the terms text gets
            // callback 2 through CustomBindingAdapters.setOnClick below.
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvSeeAll, mCallback710);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSeeAll, true);
            CustomBindingAdapters.setOnClick(this.tvTermsFpFiveCredit, mCallback711);
            this.tvTermsFpFiveCredit.setTextColor(getColorFromResource(tvTermsFpFiveCredit, R.color.neutral_medium));
            if (getBuildSdkInt() >= 4) {
                // The benefits title and the See All string are joined with no separator between
                // them.
                this.tvSeeAll.setContentDescription(this.tvSeeAll.getResources().getString(R.string.fp_benefits_title)
                        .concat(this.tvSeeAll.getResources().getString(R.string.see_all)));
            }
        }
        if ((dirtyFlags & 0x1050L) != 0) {
            DataBindingAdapter.bindImageFromUrl(this.ivFpBenefitsLeft, imageUrlLeftHeaderOrEmpty);
            DataBindingAdapter.bindImageFromUrl(this.ivFpBenefitsRight, imageUrlRightHeaderOrEmpty);
            TextViewBindingAdapter.setText(this.tvFpBenefitsLeft, titleLeftHeader);
            TextViewBindingAdapter.setText(this.tvFpBenefitsRight, titleRightHeader);
        }
        if ((dirtyFlags & 0x1090L) != 0) {
            // Annual and monthly visibility depend on the feature flag, while snap visibility at
            // 436 always comes straight from isFpSnapPlanVisible.
            DataBindingAdapter.isVisible(this.planAnnual.getRoot(), annualPlanVisible);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            this.planAnnual.setListener(listener);
            this.planMonthly.setListener(listener);
            this.planSnap.setListener(listener);
        }
        if ((dirtyFlags & 0x1110L) != 0) {
            // The local names all start with planSnapModel, but each one holds the entry for its
            // own plan key.
            this.planAnnual.setModel(planSnapModelAnnual);
            this.planMonthly.setModel(planSnapModelMonthly);
            this.planSnap.setModel(planSnapModelSnap);
        }
        if ((dirtyFlags & 0x1210L) != 0) {
            DataBindingAdapter.isVisible(this.planMonthly.getRoot(), monthlyPlanVisible);
        }
        if ((dirtyFlags & 0x1410L) != 0) {
            DataBindingAdapter.isVisible(this.planSnap.getRoot(), viewModelIsFpSnapPlanVisible);
        }
        if ((dirtyFlags & 0x1014L) != 0) {
            // Driven by bit 0x4 from the LiveData, so loading changes update only the progress bar
            // and skip all other blocks.
            DataBindingAdapter.isVisible(this.progressBar, viewModelIsAPILoadingGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(this.tvTermsFpFiveCredit, viewModelFreshPassTermsAndConditionsFpFiveCredit);
        }
        // The children's bindings run after the models and listener have been pushed into them, so
        // they render the new values in this same pass.
        executeBindingsOn(planAnnual);
        executeBindingsOn(planMonthly);
        executeBindingsOn(planSnap);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read into locals once, so each click works with a single snapshot. A null
        // receiver makes the click do nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.gg.uma.feature.fp.viewmodel.FPPrebookPlansViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Source 2 is the terms text. The view model gets the clicked view and a fixed
                    // action key.
                    viewModel.onClick(callbackArg_0, "FRESH_PASS_TERMS_FP_FIVE_CREDIT");
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.gg.uma.base.listener.OnClick listener = mListener;
                com.gg.uma.feature.fp.viewmodel.FPPrebookPlansViewModel viewModel = mViewModel;
                if (listener != null) {
                    // Source 1 is See All. The listener gets the current view model (possibly
                    // null), position 0, an action key and the clicked view.
                    listener.onClick(viewModel, 0, "SEE_ALL_FP_BENEFITS", callbackArg_0);
                }
                break;
            }
        }
    }
}
