/*
 * Binds a horizontal strip of deal-filter chips to a deals view model and to a header text model.
 * Each setter stores its variable, raises a dirty bit in mDirtyFlags and asks for a rebind. Change
 * notifications from the observed view model raise narrower bits. executeBindings later takes a
 * snapshot of the bits and redraws only the views whose masks overlap them. Chip clicks come back
 * through numbered callbacks into _internalCallbackOnClick, which writes the chosen deals type
 * into the view model; the chips are re-checked only when that model's change notification leads
 * to another pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

/**
 * Implements the click-callback listener so all four numbered chip callbacks end in one switch on
 * their source id.
 */
public class LayoutDealsSortFilterPillsBindingImpl extends LayoutDealsSortFilterPillsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Each of these four callbacks carries the source id (1 to 4) that _internalCallbackOnClick
     * switches on. They are created once in the constructor and reused on every pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback528;
    @Nullable
    private final android.view.View.OnClickListener mCallback529;
    @Nullable
    private final android.view.View.OnClickListener mCallback530;
    @Nullable
    private final android.view.View.OnClickListener mCallback531;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills a nine-slot array with the tagged views, then passes
     * the array to the private constructor.
     */
    public LayoutDealsSortFilterPillsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutDealsSortFilterPillsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed field slots; slot 0 holds the deals view model through
        // updateRegistration. Array indices follow the views' binding tags, for example index 0 is
        // the scroll view at the root and index 3 is the chip group.
        super(bindingComponent, root, 1
            , (com.dornerel.coreui.customviews.UMAChip) bindings[7]
            , (com.dornerel.coreui.customviews.UMAChip) bindings[4]
            , (com.dornerel.coreui.customviews.UMAChip) bindings[8]
            , (com.dornerel.coreui.customviews.UMAChip) bindings[6]
            , (com.dornerel.coreui.customviews.UMAChip) bindings[5]
            , (com.google.android.material.chip.ChipGroup) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate each view, now that direct references are
        // held.
        this.Challenges.setTag(null);
        this.allChip.setTag(null);
        this.couponCenterChip.setTag(null);
        this.expiringSoonChip.setTag(null);
        // The inner constraint layout is not exposed by the base class; only this class sets its
        // visibility, from the sort-pills flag.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.newChip.setTag(null);
        this.pillsChipGroup.setTag(null);
        this.pillsHorizontalSv.setTag(null);
        this.tvAllDealsTotalDealCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback528 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback529 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback530 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback531 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        // Marks everything dirty and schedules the first pass. It has to run after the callbacks
        // exist, because the full pass attaches them to the chips.
        invalidateAll();
    }

    /**
     * Bit 0x20 means a full rebind and is part of every mask in executeBindings, so all views
     * redraw and the one-time listeners and descriptions are set. The other bits are 0x1 for a new
     * view model, 0x2 for new header data, and 0x4, 0x8 and 0x10 for field changes inside the view
     * model.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full-rebind bit already covers every mask
                // and any pending narrower bit adds nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the all-ones starting value that holds until the
     * constructor's invalidateAll replaces it.
     */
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
        // Id 73 goes to the view model setter and 71 to the header setter. Any other id returns
        // false so the caller can tell this layout has no such variable; a value of the wrong type
        // for a matched id fails the cast.
        if (73 == variableId) {
            setAllDealsViewModel((com.gg.uma.feature.deals.viewmodel.DealsAllViewModel) variable);
        }
        else if (71 == variableId) {
            setAllCouponsHeaderData((com.gg.uma.feature.deals.uimodel.AllCouponsHeaderTextUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAllDealsViewModel(@Nullable com.gg.uma.feature.deals.viewmodel.DealsAllViewModel AllDealsViewModel) {
        // Points observation slot 0 at the new model and drops the listener on the previous one; a
        // null argument only stops observing.
        updateRegistration(0, AllDealsViewModel);
        this.mAllDealsViewModel = AllDealsViewModel;
        synchronized(this) {
            // Bit 0x1 is in every view-model mask (0x31, 0x21, 0x29 and 0x25), so a new model
            // redraws every view that depends on it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setAllCouponsHeaderData(@Nullable com.gg.uma.feature.deals.uimodel.AllCouponsHeaderTextUiModel AllCouponsHeaderData) {
        // The header data is not registered for observation. Changes inside the same object show
        // only after this setter runs again, and bit 0x2 redraws just the count text.
        this.mAllCouponsHeaderData = AllCouponsHeaderData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so a notification from any other slot returns false and schedules no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAllDealsViewModel((com.gg.uma.feature.deals.viewmodel.DealsAllViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAllDealsViewModel(com.gg.uma.feature.deals.viewmodel.DealsAllViewModel AllDealsViewModel, int fieldId) {
        // Field id 0 is the whole-object notification and is treated like a new model. Each listed
        // field id sets its own bit so that only the dependent views redraw. Any unlisted id
        // returns false and nothing is redrawn.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1905) {
            // Bit 0x4 feeds only mask 0x25, the visibility of the sort-pills container.
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1398) {
            // Bit 0x8 feeds only mask 0x29, the search-query check that shows or hides the chip
            // group.
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1418) {
            // Bit 0x10 feeds only mask 0x31, which re-reads the selected type and re-checks the
            // chips.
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
        // The snapshot and the reset happen under the same lock. A change that arrives while views
        // are being set raises fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works with one consistent
        // model and one header object.
        com.gg.uma.feature.deals.viewmodel.DealsAllViewModel allDealsViewModel = mAllDealsViewModel;
        int allDealsViewModelIntValueInt0gone8Int1visible = 0;
        com.gg.uma.feature.deals.uimodel.AllCouponsHeaderTextUiModel allCouponsHeaderData = mAllCouponsHeaderData;
        java.lang.String allCouponsHeaderDataText = null;
        com.gg.uma.feature.deals.viewmodel.DealsAllViewModel.DealsType allDealsViewModelSelectedDealsType = null;
        boolean deploySelectedDealsTypeToBooleanValueExpiringSoon = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxAllDealsVisibilityForSortPills = false;
        boolean deploySelectedDealsTypeToBooleanValueAllDeals = false;
        java.lang.String allDealsViewModelSearchQuery = null;
        boolean deploySelectedDealsTypeToBooleanValueNewDeals = false;
        int allDealsViewModelIsChallengesVisibleInt0gone8Int1visible = 0;
        int androidxDatabindingViewDataBindingSafeUnboxTextViewStringLength = 0;
        boolean allDealsViewModelSearchQueryLengthGreaterThan0 = false;
        boolean deploySelectedDealsTypeToBooleanValueCouponCenter = false;
        boolean AndroidxDatabindingViewDataBindingSafeUnboxAllDealsIsChallengesVisible = false;

        // 0x3d is the union of every bit tied to the view model; if none of them is set, nothing
        // on the model is read.
        if ((dirtyFlags & 0x3dL) != 0) {


            // A null model gives a null type, so all four comparisons are false and every chip
            // ends up unchecked.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read allDealsViewModel.selectedDealsType
                    allDealsViewModelSelectedDealsType = ((allDealsViewModel != null) ? allDealsViewModel.getSelectedDealsType() : null);


                    // read (allDealsViewModel.selectedDealsType) == (DealsType.EXPIRING_SOON)
                    deploySelectedDealsTypeToBooleanValueExpiringSoon = ((allDealsViewModelSelectedDealsType) == (com.gg.uma.feature.deals.viewmodel.DealsAllViewModel.DealsType.EXPIRING_SOON));
                    // read (allDealsViewModel.selectedDealsType) == (DealsType.ALL_DEALS)
                    deploySelectedDealsTypeToBooleanValueAllDeals = ((allDealsViewModelSelectedDealsType) == (com.gg.uma.feature.deals.viewmodel.DealsAllViewModel.DealsType.ALL_DEALS));
                    // read (allDealsViewModel.selectedDealsType) == (DealsType.NEW_DEALS)
                    deploySelectedDealsTypeToBooleanValueNewDeals = ((allDealsViewModelSelectedDealsType) == (com.gg.uma.feature.deals.viewmodel.DealsAllViewModel.DealsType.NEW_DEALS));
                    // read (allDealsViewModel.selectedDealsType) == (DealsType.COUPON_CENTER)
                    deploySelectedDealsTypeToBooleanValueCouponCenter = ((allDealsViewModelSelectedDealsType) == (com.gg.uma.feature.deals.viewmodel.DealsAllViewModel.DealsType.COUPON_CENTER));
            }
            // No field-change bit reaches mask 0x21, so Challenges visibility refreshes only on a
            // new model or a full rebind. A null model reads as false, which gives 8 (GONE).
            if ((dirtyFlags & 0x21L) != 0) {

                    // read allDealsViewModel.isChallengesVisible
                    AndroidxDatabindingViewDataBindingSafeUnboxAllDealsIsChallengesVisible = ((allDealsViewModel != null) ? allDealsViewModel.isChallengesVisible() : false);
                if((dirtyFlags & 0x21L) != 0) {
                    if(AndroidxDatabindingViewDataBindingSafeUnboxAllDealsIsChallengesVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read AndroidxDatabindingViewDataBindingSafeUnboxAllDealsIsChallengesVisible ? View.VISIBLE : View.GONE
                    allDealsViewModelIsChallengesVisibleInt0gone8Int1visible = ((AndroidxDatabindingViewDataBindingSafeUnboxAllDealsIsChallengesVisible) ? (0) : (8));
            }
            // Example: the query "milk" has length 4, which is greater than 0, so the chip group
            // gets 8 (GONE). A null or empty query gives length 0 and therefore 0 (VISIBLE).
            if ((dirtyFlags & 0x29L) != 0) {

                    // read allDealsViewModel.getSearchQuery()
                    allDealsViewModelSearchQuery = ((allDealsViewModel != null) ? allDealsViewModel.getSearchQuery() : null);
                    // read allDealsViewModel.getSearchQuery().length()
                    androidxDatabindingViewDataBindingSafeUnboxTextViewStringLength = ((allDealsViewModelSearchQuery) != null ? (allDealsViewModelSearchQuery).length() : 0);
                    // read (allDealsViewModel.getSearchQuery().length()) > (0)
                    allDealsViewModelSearchQueryLengthGreaterThan0 = ((androidxDatabindingViewDataBindingSafeUnboxTextViewStringLength) > (0));
                if((dirtyFlags & 0x29L) != 0) {
                    if(allDealsViewModelSearchQueryLengthGreaterThan0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(allDealsViewModel.getSearchQuery().length()) > 0 ? View.GONE : View.VISIBLE
                    allDealsViewModelIntValueInt0gone8Int1visible = ((allDealsViewModelSearchQueryLengthGreaterThan0) ? (8) : (0));
            }
            // A null model reads as false for the sort-pills container.
            if ((dirtyFlags & 0x25L) != 0) {

                    // read allDealsViewModel.getVisibilityForSortPills()
                    androidxDatabindingViewDataBindingSafeUnboxAllDealsVisibilityForSortPills = ((allDealsViewModel != null) ? allDealsViewModel.getVisibilityForSortPills() : false);
            }
        }
        // Null header data passes null text to the count view.
        if ((dirtyFlags & 0x22L) != 0) {

                // read allCouponsHeaderData.text
                allCouponsHeaderDataText = ((allCouponsHeaderData != null) ? allCouponsHeaderData.getText() : null);
        }

        if ((dirtyFlags & 0x21L) != 0) {

            this.Challenges.setVisibility(allDealsViewModelIsChallengesVisibleInt0gone8Int1visible);
        }
        // This work runs only on a full pass, because content descriptions and click listeners do
        // not depend on any variable.
        if ((dirtyFlags & 0x20L) != 0) {
            // Descriptions are set only when the build SDK is at least 4. Each chip's description
            // formats the shared pills template with that chip's own label resource.
            if(getBuildSdkInt() >= 4) {
                this.Challenges.setContentDescription(java.lang.String.format(this.Challenges.getResources().getString(R.string.deals_pills_cd), this.Challenges.getResources().getString(R.string.BonusPath)));
                this.allChip.setContentDescription(java.lang.String.format(this.allChip.getResources().getString(R.string.deals_pills_cd), this.allChip.getResources().getString(R.string.tab_all)));
                this.couponCenterChip.setContentDescription(java.lang.String.format(this.couponCenterChip.getResources().getString(R.string.deals_pills_cd), this.couponCenterChip.getResources().getString(R.string.coupon_center_text)));
                this.expiringSoonChip.setContentDescription(java.lang.String.format(this.expiringSoonChip.getResources().getString(R.string.deals_pills_cd), this.expiringSoonChip.getResources().getString(R.string.expiring_soon)));
                this.newChip.setContentDescription(java.lang.String.format(this.newChip.getResources().getString(R.string.deals_pills_cd), this.newChip.getResources().getString(R.string.new_text)));
            }
            // Gives each chip and its callback to the instrumentation helper. This pairing decides
            // which deals type a click on each chip selects.
            InstrumentationCallbacks.setOnClickListenerCalled(this.allChip, mCallback528);
            InstrumentationCallbacks.setOnClickListenerCalled(this.couponCenterChip, mCallback531);
            InstrumentationCallbacks.setOnClickListenerCalled(this.expiringSoonChip, mCallback530);
            InstrumentationCallbacks.setOnClickListenerCalled(this.newChip, mCallback529);
        }
        // At most one chip ends up checked, because the selected type can be identical to only one
        // enum constant.
        if ((dirtyFlags & 0x31L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.allChip, deploySelectedDealsTypeToBooleanValueAllDeals);
            CompoundButtonBindingAdapter.setChecked(this.couponCenterChip, deploySelectedDealsTypeToBooleanValueCouponCenter);
            CompoundButtonBindingAdapter.setChecked(this.expiringSoonChip, deploySelectedDealsTypeToBooleanValueExpiringSoon);
            CompoundButtonBindingAdapter.setChecked(this.newChip, deploySelectedDealsTypeToBooleanValueNewDeals);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The container's visibility goes through the app adapter as a raw boolean, not as a
            // precomputed View constant.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxAllDealsVisibilityForSortPills);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.pillsChipGroup.setVisibility(allDealsViewModelIntValueInt0gone8Int1visible);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.tvAllDealsTotalDealCount, allCouponsHeaderDataText);
        }
    }
    /**
     * Reads the model at click time, not at bind time, so a click after the model is swapped acts
     * on the new one; with no model the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // allDealsViewModel != null
        boolean allDealsViewModelJavaLangObjectNull = false;
        // allDealsViewModel
        com.gg.uma.feature.deals.viewmodel.DealsAllViewModel allDealsViewModel = mAllDealsViewModel;



        // The click itself touches no view. The chips change only through the model's own change
        // notification back into onChangeAllDealsViewModel and the next pass.
        switch(sourceId) {
            case 1: {
                // allDealsViewModel != null
                allDealsViewModelJavaLangObjectNull = (allDealsViewModel) != (null);
                if (allDealsViewModelJavaLangObjectNull) {
                    com.gg.uma.feature.deals.viewmodel.DealsAllViewModel.DealsType dealsAllViewModelDealsTypeAllDeals = com.gg.uma.feature.deals.viewmodel.DealsAllViewModel.DealsType.ALL_DEALS;
                    
                    
                    allDealsViewModel.setSelectedDealsType(dealsAllViewModelDealsTypeAllDeals);
                }
                break;
            }
            case 2: {
                // allDealsViewModel != null
                allDealsViewModelJavaLangObjectNull = (allDealsViewModel) != (null);
                if (allDealsViewModelJavaLangObjectNull) {
                    com.gg.uma.feature.deals.viewmodel.DealsAllViewModel.DealsType dealsAllViewModelDealsTypeNewDeals = com.gg.uma.feature.deals.viewmodel.DealsAllViewModel.DealsType.NEW_DEALS;
                    
                    
                    allDealsViewModel.setSelectedDealsType(dealsAllViewModelDealsTypeNewDeals);
                }
                break;
            }
            case 3: {
                // allDealsViewModel != null
                allDealsViewModelJavaLangObjectNull = (allDealsViewModel) != (null);
                if (allDealsViewModelJavaLangObjectNull) {
                    com.gg.uma.feature.deals.viewmodel.DealsAllViewModel.DealsType dealsAllViewModelDealsTypeExpiringSoon = com.gg.uma.feature.deals.viewmodel.DealsAllViewModel.DealsType.EXPIRING_SOON;
                    
                    
                    allDealsViewModel.setSelectedDealsType(dealsAllViewModelDealsTypeExpiringSoon);
                }
                break;
            }
            case 4: {
                // allDealsViewModel != null
                allDealsViewModelJavaLangObjectNull = (allDealsViewModel) != (null);
                if (allDealsViewModelJavaLangObjectNull) {
                    com.gg.uma.feature.deals.viewmodel.DealsAllViewModel.DealsType dealsAllViewModelDealsTypeCouponCenter = com.gg.uma.feature.deals.viewmodel.DealsAllViewModel.DealsType.COUPON_CENTER;
                    
                    
                    allDealsViewModel.setSelectedDealsType(dealsAllViewModelDealsTypeCouponCenter);
                }
                break;
            }
        }
    }
}
