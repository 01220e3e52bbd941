/*
 * Concrete binding for the associate-offers carousel. It wires in an included see-all header
 * binding and switches between two header styles based on a feature flag. Only setModel and
 * setListener mark dirty bits (0x2 and 0x8) and request rebinds; setPosition and setViewmodel just
 * store their values. A full invalidation (0x10) does all the flag-driven layout work and sets the
 * fixed header text. Model and listener changes are passed to the see-all binding, whose own
 * pending work runs at the end of every pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderAssociateOffersCarouselBindingImpl extends ViewholderAssociateOffersCarouselBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the header layout in slot 1 includes layout_see_all, whose binding goes to
        // slot 4, and the id-only salutation text is slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_see_all"},
            new int[] {4},
            new int[] {R.layout.layout_see_all});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_salutation_header, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding mboundView1;

    public ViewholderAssociateOffersCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderAssociateOffersCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, which onFieldChange handles as the view model.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.forUTabSectionHeaderComposeView.setTag(null);
        this.headerLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The see-all header is a child binding rather than a view, so it is registered with
        // setContainedBinding instead of having its tag cleared.
        this.mboundView1 = (com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding) bindings[4];
        setContainedBinding(this.mboundView1);
        this.rvAssociateOffers.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x10, replacing the all-ones start value, so the first pass does the
        // full setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The child keeps separate flags, so it is invalidated as well.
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
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for the position and view model ids too, even though their setters only
        // store the value.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.deals.uimodel.AssociateOffersCarouselUiModel) variable);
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
    public void setModel(@Nullable com.gg.uma.feature.deals.uimodel.AssociateOffersCarouselUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Any property change (field id 0) sets 0x1, and returning true makes the base class schedule
     * a rebind.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel Viewmodel, int fieldId) {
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
        // Taking and clearing the flags under the lock keeps changes made during binding for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.deals.uimodel.AssociateOffersCarouselUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;

        // Either constant only adds bits to the local copy that the masks 0x10, 0x18 and 0x12 do
        // not test, and mDirtyFlags is left untouched.
        if ((dirtyFlags & 0x10L) != 0) {
                // mark the branches taken for the section header feature flag
                dirtyFlags |= !com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled() ? 320L : 160L;
        }

        // The flag is read again for each view and only in this block, so a change to the flag
        // shows only after the next invalidateAll. For example, with the flag on, the compose
        // header is shown, headerLayout is hidden and both paddings are margin_0. With the flag
        // off, the visibility is reversed, the root is padded by margin_15 and the list by
        // margin_13.
        if ((dirtyFlags & 0x10L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.forUTabSectionHeaderComposeView, com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.headerLayout, !com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, !com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled() ? mboundView0.getResources().getDimension(R.dimen.margin_15) : mboundView0.getResources().getDimension(R.dimen.margin_0));
            // The fixed see-all styling and texts go to the child binding, which applies them when
            // executeBindingsOn runs below.
            mboundView1.setTextColor(getColorFromResource(getRoot(), R.color.uma_primary_1));
            mboundView1.setUnderline(true);

            mboundView1.setCtaText(getRoot().getResources().getString(R.string.see_all));

            mboundView1.setTitle(getRoot().getResources().getString(R.string.associate_offers));


                androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.rvAssociateOffers, !com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled() ? rvAssociateOffers.getResources().getDimension(R.dimen.margin_13) : rvAssociateOffers.getResources().getDimension(R.dimen.margin_0));
                com.gg.uma.databinding.DataBindingAdapter.setConditionalConstraintOnForUTabSectionHeaderSectionHeaderLayout(this.rvAssociateOffers, com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
        }
        // A listener change or a full invalidation.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView1.setListener(listener);
        }
        // A model change or a full invalidation. The model is only passed on to the see-all
        // binding.
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView1.setModel(model);
        }
        // The child's pending bindings run last, after it has received the values set above.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
