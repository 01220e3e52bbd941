/*
 * Implements the items-you-buy carousel binding with a dirty-bit scheme. Setters that matter OR a
 * bit into mDirtyFlags and request a rebind; executeBindings later snapshots and clears the bits
 * and updates only the views those bits cover. The header row at slot 1 includes layout_see_all,
 * held as a contained child binding, so invalidation, pending checks, lifecycle owner and
 * execution are all forwarded to it. A full invalidation (bit 0x10) applies the feature-flag
 * choice between the Compose header and the classic header, plus the static see-all title, colour
 * and CTA. A model change refreshes the salutation text with the coupon count.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.ItemsYouBuyCarouselUiModel;
import com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel;
import com.dornerel.mcommerce.android.R;

public class ViewholderItemsyoubuyCarouselBindingImpl extends ViewholderItemsyoubuyCarouselBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: 0 root, 1 header layout, 2 salutation text, 3 Compose header, 4
        // recycler, 5 the included see-all binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits inside slot 1 (headerLayout), and its binding is stored at slot 5 of
        // the mapped array.
        sIncludes.setIncludes(1, 
            new String[] {"layout_see_all"},
            new int[] {5},
            new int[] {R.layout.layout_see_all});
        // Null because no views are looked up by id; every bound view is found through its binding
        // tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Included see-all binding; the rest of this class dereferences it without null checks.
     */
    @Nullable
    private final LayoutSeeAllBinding mboundView1;

    public ViewholderItemsyoubuyCarouselBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a six-element array using sIncludes; the
        // private constructor then picks views out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderItemsyoubuyCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches onFieldChange, which only handles slot 0.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the binding tags mapBindings relied on, so these views are not treated as unbound
        // roots later.
        this.forUTabSectionHeaderComposeView.setTag(null);
        this.headerLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LayoutSeeAllBinding) bindings[5];
        // Registers the include as a child so the base class can propagate changes to it.
        setContainedBinding(this.mboundView1);
        this.rvOffers.setTag(null);
        this.tvSalutationHeader.setTag(null);
        setRootTag(root);
        // Sets bit 0x10 and schedules the first bind, so the static header setup runs once before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x10 is the full-refresh bit, and executeBindings
                // treats it as covering the model and listener groups (0x12, 0x18).
                mDirtyFlags = 0x10L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, since executeBindings flushes it at the end.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids so callers can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        // 979 is the same id setModel passes to notifyPropertyChanged; 908 pairs with setListener
        // in the same way.
        if (979 == variableId) {
            setModel((ItemsYouBuyCarouselUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((Integer) variable);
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

    /**
     * Marks bit 0x2, which executeBindings tests through the 0x12 mask to refresh the salutation
     * text and the include's model.
     */
    @Override
    public void setModel(@Nullable ItemsYouBuyCarouselUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(979);
        // Only schedules the rebind; views change later, when executeBindings runs.
        super.requestRebind();
    }

    /**
     * Stores the value only; no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }

    /**
     * Marks bit 0x8, picked up by the 0x18 mask that hands the listener to the see-all include.
     */
    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    /**
     * Stores the reference only, with no dirty bit and no rebind request.
     */
    @Override
    public void setViewmodel(@Nullable DealsForYouViewModel Viewmodel) {
      this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include observes LiveData on its own, so it needs the same owner as the parent.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((DealsForYouViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(DealsForYouViewModel viewmodel, int fieldId) {
        // Only a whole-object change (fieldId 0) marks bit 0x1; changes to specific properties of
        // the viewmodel return false.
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
        // Snapshot and reset under the lock, so setters running during binding add new bits for
        // the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.deals.uimodel.ItemsYouBuyCarouselUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String modelCouponsListJavaLangStringTvSalutationHeaderAndroidResourcesGetStringItemsDealsCount = null;
        java.util.List<com.gg.uma.feature.deals.uimodel.DealUiModel> modelCouponsList = null;
        // Stays 0 when the model or its coupon list is null, so the header is still formatted,
        // with count 0.
        int modelCouponsListCount = 0;

        // 0x12 means the model changed (0x2) or a full refresh happened (0x10).
        if ((dirtyFlags & 0x12L) != 0) {



                if (model != null) {
                    // read model.couponsList
                    modelCouponsList = model.getCouponsList();
                }


                // Example: a model holding 3 coupons gives count 3, which is formatted into the
                // items_deals_count string for the header.
                if (modelCouponsList != null) {
                    // read model.couponsList.count()
                    modelCouponsListCount = modelCouponsList.size();
                }


                // read tvSalutationHeader.getResources().getString(R.string.items_deals_count)
                modelCouponsListJavaLangStringTvSalutationHeaderAndroidResourcesGetStringItemsDealsCount = java.lang.String.format(tvSalutationHeader.getResources().getString(R.string.items_deals_count), modelCouponsListCount);
        }
        boolean getIsDsSectionHeadersPart2Enabled = false;
        boolean getIsDsSectionHeadersPart2EnabledInverse = false;
        // The feature flag is only read on a full refresh; model or listener changes alone keep
        // the header layout as it is.
        if ((dirtyFlags & 0x10L) != 0) {
            // read com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled()
            getIsDsSectionHeadersPart2Enabled = com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled();
        // Records which flag branch ran in the local copy of the flags.
        if((dirtyFlags & 0x10L) != 0) {
            if(getIsDsSectionHeadersPart2Enabled) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }


            // read !com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled()
            getIsDsSectionHeadersPart2EnabledInverse = !getIsDsSectionHeadersPart2Enabled;
        }
        // Static setup that depends only on resources and the feature flag, applied once per full
        // invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            // The Compose header gets the flag and the classic header its inverse, so the two
            // always receive opposite visibility values.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.forUTabSectionHeaderComposeView, getIsDsSectionHeadersPart2Enabled);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.headerLayout, getIsDsSectionHeadersPart2EnabledInverse);
            // See-all title, colour, CTA text and underline are constants, so they are only pushed
            // on a full refresh.
            this.mboundView1.setTitle(getRoot().getResources().getString(R.string.items_you_buy_title));
            this.mboundView1.setTextColor(getColorFromResource(getRoot(), R.color.uma_primary_1));
            this.mboundView1.setCtaText(getRoot().getResources().getString(R.string.see_all));
            this.mboundView1.setUnderline(true);

                // Top padding is margin_0 when the Compose header is on and margin_13 otherwise;
                // the flag is read again here rather than reused.
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.rvOffers, com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled() ? this.rvOffers.getResources().getDimension(R.dimen.margin_0) : this.rvOffers.getResources().getDimension(R.dimen.margin_13));
                com.gg.uma.databinding.DataBindingAdapter.setConditionalConstraintOnForUTabSectionHeaderSectionHeaderLayout(this.rvOffers, com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
        }
        // 0x18 means the listener changed (0x8) or a full refresh happened.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView1.setListener(listener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The include also receives the model, so its own bindings can read it.
            this.mboundView1.setModel(model);
                // Passes the plain title and the formatted count string separately; the adapter
                // decides how to combine them on the text view.
                com.gg.uma.databinding.DataBindingAdapter.setDealsTitleWithCount(this.tvSalutationHeader, tvSalutationHeader.getResources().getString(R.string.items_you_buy_title), modelCouponsListJavaLangStringTvSalutationHeaderAndroidResourcesGetStringItemsDealsCount);
        }
        // Flushes the include's pending bindings after its variables were set above, in the same
        // pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
