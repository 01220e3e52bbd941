/*
 * Binds a carousel header row. An items-you-may-like model, a click listener and a feature flag
 * drive a section header, a nested see-all layout and a RecyclerView's padding and constraints.
 * Setters record each change as a bit in mDirtyFlags under the object lock, then request a rebind.
 * executeBindings takes a snapshot of those bits, clears them, and reapplies only the view updates
 * whose masks match. The nested see-all binding is kept in step by forwarding invalidation, the
 * pending check, the lifecycle owner and a final executeBindingsOn call to it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderItemsyoumaylikeCarouselBindingImpl extends ViewholderItemsyoumaylikeCarouselBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The six binding slots match the count passed to mapBindings. Slot 1, the header
        // RelativeLayout, hosts the included layout_see_all, whose binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_see_all"},
            new int[] {5},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_see_all});
        // With no id-only views listed, mapBindings finds views by their binding tags alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final LayoutSeeAllBinding mboundView1;

    public ViewholderItemsyoumaylikeCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns the views and the included binding in
        // slot order, which the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderItemsyoumaylikeCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, handled as id 0 in onFieldChange. Slots 3, 1,
        // 4 and 2 supply the compose header, header layout, offers list and salutation text.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find each view.
        this.forUTabSectionHeaderComposeView.setTag(null);
        this.headerLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LayoutSeeAllBinding) bindings[5];
        // Registering the included binding as contained ties its rebinds to this binding.
        setContainedBinding(this.mboundView1);
        this.rvOffers.setTag(null);
        this.tvSalutationHeader.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones dirty value is replaced by 0x10
        // and the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x10 is the full-refresh bit. Every block in executeBindings tests a mask that includes
        // it, so one pass reapplies all views.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The child keeps its own dirty flags, so it has to be invalidated separately to refresh
        // as well.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind is still pending when only the see-all child has dirty bits.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Known ids go to their typed setters. Any other id returns false and leaves the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (979 == variableId) {
            setModel((com.gg.uma.feature.deals.uimodel.ItemsYouMayLikeCarouselUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.deals.uimodel.ItemsYouMayLikeCarouselUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 selects the model-driven block (mask 0x12). For example, a new model with 3
            // coupons recomputes the count text and the title but leaves the flag-driven views
            // under 0x10 untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    /**
     * This only stores the value: no dirty bit is set and executeBindings never reads it, so no
     * view changes.
     */
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x8 matches mask 0x18, so the next pass hands the new listener to the see-all
            // child only.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    /**
     * This only stores the view model; no dirty bit is set.
     */
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner as this binding.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel Viewmodel, int fieldId) {
        // Only a change to field 0 sets bit 0x1 and returns true. Bit 0x1 matches none of the
        // masks 0x12, 0x10 or 0x18 in executeBindings, so such a change leaves this layout's own
        // views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter called during this pass
        // marks a fresh rebind instead of having its bit wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.deals.uimodel.ItemsYouMayLikeCarouselUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.util.List<com.gg.uma.feature.deals.uimodel.DealUiModel> modelCouponsList = null;
        java.lang.String tvSalutationHeaderAndroidStringItemsDealsCountModelCouponsListSizeStringValueOfModelCouponsListSizeModelCouponsListSizeInt = null;
        java.lang.String modelContentDescription = null;
        int modelCouponsListSize = 0;

        // This block runs on a model change or a full refresh. A null model or null coupon list
        // leaves the count at 0, so the header text is still formatted, with 0 as the count.
        if ((dirtyFlags & 0x12L) != 0) {



                if (model != null) {
                    // read model.contentDescription
                    modelContentDescription = model.getContentDescription();
                    // read model.couponsList
                    modelCouponsList = model.getCouponsList();
                }


                if (modelCouponsList != null) {
                    // read model.couponsList.size()
                    modelCouponsListSize = modelCouponsList.size();
                }
                // read @string/items_deals_count formatted with the coupon count
                tvSalutationHeaderAndroidStringItemsDealsCountModelCouponsListSizeStringValueOfModelCouponsListSizeModelCouponsListSizeInt = java.lang.String.format(this.tvSalutationHeader.getResources().getString(R.string.items_deals_count), java.lang.Integer.valueOf(modelCouponsListSize));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            if ((dirtyFlags & 0x10L) != 0) {
                        dirtyFlags |= com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled() ? 0x40L : 0x20L;
            }
            if((dirtyFlags & 0x10L) != 0) {
                        dirtyFlags |= !com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled() ? 0x100L : 0x80L;
            }
        }

        // The flag-driven layout is applied only on a full refresh. A flag change therefore shows
        // after invalidateAll, not after model or listener updates.
        if ((dirtyFlags & 0x10L) != 0) {

            // Exactly one header is visible: the compose header when the flag is on, the classic
            // header layout when it is off.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.forUTabSectionHeaderComposeView, com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.headerLayout, !com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
            // The root's top padding is margin_12 with the flag on and favourites_tab_bar_gap with
            // it off. The list below gets margin_0 or margin_15 the opposite way round.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled() ? this.mboundView0.getResources().getDimension(R.dimen.margin_12) : this.mboundView0.getResources().getDimension(R.dimen.favourites_tab_bar_gap));

            // The see-all call to action gets a fixed colour, text and underline, so these are set
            // only on a full refresh.
            this.mboundView1.setTextColor(getColorFromResource(getRoot(), R.color.uma_primary_1));
            this.mboundView1.setCtaText(getRoot().getResources().getString(R.string.see_all));
            this.mboundView1.setUnderline(true);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.rvOffers, !com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled() ? this.rvOffers.getResources().getDimension(R.dimen.margin_15) : this.rvOffers.getResources().getDimension(R.dimen.margin_0));
            // The list's constraints switch to whichever header the flag made visible.
            com.gg.uma.databinding.DataBindingAdapter.setConditionalConstraintOnForUTabSectionHeaderSectionHeaderLayout(this.rvOffers, com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
        }
        // Mask 0x18 covers both listener changes and a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {

                this.mboundView1.setListener(listener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                this.mboundView1.setModel(model);
                this.mboundView1.setTitle(modelContentDescription);
                // The salutation header gets the content description together with the formatted
                // count, while the plain content description becomes the see-all title.
                com.gg.uma.databinding.DataBindingAdapter.setDealsTitleWithCount(this.tvSalutationHeader, modelContentDescription, tvSalutationHeaderAndroidStringItemsDealsCountModelCouponsListSizeStringValueOfModelCouponsListSizeModelCouponsListSizeInt);
        }
        // This runs the child's pending bindings right after its variables were updated above, so
        // the child binds within this pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
