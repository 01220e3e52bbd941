/*
 * Binds one related-categories zone row: five setter-held variables (a zone model, three nullable
 * Boolean flags and a click listener) feed a carousel, a divider, a legacy header, a compose
 * section header and an included see-all layout. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and recomputes only the values whose inputs changed. While it computes, it ORs extra bits
 * into a local copy to record which side of each condition was taken. The included see-all binding
 * is observed as local field 0, and every pass ends by rebinding it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderAemZoneRelatedCategoriesBindingImpl extends ViewholderAemZoneRelatedCategoriesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The seven slots are the six views of this layout plus the included see-all binding. The
        // include sits inside slot 1 (the header RelativeLayout) and fills slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1
            , new String[] {"layout_see_all"}
            , new int[] {6}
            , new int[] {com.dornerel.mcommerce.android.R.layout.layout_see_all});
        // Null, so mapBindings has no extra id-to-slot table to apply.
        sViewsWithIds = null;
    }

    public ViewholderAemZoneRelatedCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a seven-entry array whose indices match the casts in the private constructor: 0
        // root, 1 header, 2 title, 3 compose header, 4 carousel, 5 divider, 6 include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneRelatedCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; the single observed field is the included binding,
        // handled as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.dornerel.coreui.customviews.carousel.CarouselView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The slots were located through their view tags; clearing those tags leaves each view's
        // tag free for other use.
        this.cvRelatedCategories.setTag(null);
        this.dividerLine.setTag(null);
        this.headerView.setTag(null);
        // Links the include to this binding so its field changes reach onFieldChange.
        setContainedBinding(this.layoutSeeAllBrowseCategory);
        this.parentLayout.setTag(null);
        this.sectionHeaderComposeView.setTag(null);
        this.tvCategoryTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidate-all bit, so the
        // first pass computes every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 alone is enough because every block mask in
                // executeBindings (0x42, 0x44, 0x48, 0x50, 0x60, 0x72) includes it.
                mDirtyFlags = 0x40L;
        }
        // Invalidates the include as well, so a full rebind also redraws the see-all layout.
        layoutSeeAllBrowseCategory.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is queued, including one left by a setter that ran after the
            // last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is checked as well; a pending change there alone still counts as
        // pending for this row.
        if (layoutSeeAllBrowseCategory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id none of the setters handles. A matching id given a value of the
        // wrong type fails with a ClassCastException at the cast.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else if (794 == variableId) {
            setIsForMkpLanding((java.lang.Boolean) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (814 == variableId) {
            setIsL2AuthorableCategoryEnabled((java.lang.Boolean) variable);
        }
        else if (1014 == variableId) {
            setNewDSSectionHeaderEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All five setters follow the same pattern: store the value, set the variable's own bit (model
     * 0x2, marketplace 0x4, listener 0x8, L2 0x10, new header 0x20), notify observers with the
     * same id that setVariable uses, then schedule a rebind. The bit is set under the lock so it
     * cannot be lost against the snapshot-and-clear in executeBindings.
     */
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    public void setIsForMkpLanding(@Nullable java.lang.Boolean IsForMkpLanding) {
        this.mIsForMkpLanding = IsForMkpLanding;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(794);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    public void setIsL2AuthorableCategoryEnabled(@Nullable java.lang.Boolean IsL2AuthorableCategoryEnabled) {
        this.mIsL2AuthorableCategoryEnabled = IsL2AuthorableCategoryEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(814);
        super.requestRebind();
    }
    public void setNewDSSectionHeaderEnabled(@Nullable java.lang.Boolean NewDSSectionHeaderEnabled) {
        this.mNewDSSectionHeaderEnabled = NewDSSectionHeaderEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1014);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the include so that its lifecycle-aware bindings follow the same
        // owner.
        layoutSeeAllBrowseCategory.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included see-all binding; no other local fields exist.
                return onChangeLayoutSeeAllBrowseCategory((com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSeeAllBrowseCategory(com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding LayoutSeeAllBrowseCategory, int fieldId) {
        // Only a change reported with fieldId 0 marks bit 0x1 and asks for a rebind; any other
        // field id is ignored here.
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
        synchronized(this) {
            // The copy and clear happen together under the lock. A setter that runs while the pass
            // is computing sets a fresh bit, and that bit is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass uses one consistent set of
        // values.
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        java.lang.Boolean isForMkpLanding = mIsForMkpLanding;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.Boolean isL2AuthorableCategoryEnabled = mIsL2AuthorableCategoryEnabled;
        java.lang.Boolean newDSSectionHeaderEnabled = mNewDSSectionHeaderEnabled;
        boolean modelShowCategoriesCarouselSeeAllCta = false;
        java.lang.String modelTitle = null;
        java.lang.String modelCtaText = null;
        float parentLayoutTopMargin = 0;
        float parentLayoutPaddingTop = 0;
        float parentLayoutPaddingBottom = 0;
        int dividerLineVisibility = 0;
        boolean safeUnboxNewDSSectionHeaderEnabled = false;
        boolean newDSSectionHeaderDisabled = false;
        float cvRelatedCategoriesTopMargin = 0;
        boolean modelShowTitle = false;
        boolean showLegacyHeader = false;
        boolean showSectionHeader = false;
        boolean l2AuthorableCategoryDisabled = false;
        boolean headerViewVisible = false;
        boolean sectionHeaderComposeViewVisible = false;

        // With a null model, the title and CTA text stay null and the see-all flag stays false, so
        // the see-all layout is hidden.
        if ((dirtyFlags & 0x42L) != 0) {
                if (model != null) {
                    // read model.showCategoriesCarouselSeeAllCta()
                    modelShowCategoriesCarouselSeeAllCta = model.showCategoriesCarouselSeeAllCta();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.ctaText
                    modelCtaText = model.getCtaText();
                }
        }
        if ((dirtyFlags & 0x44L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(isForMkpLanding)
                    boolean safeUnboxIsForMkpLanding = androidx.databinding.ViewDataBinding.safeUnbox(isForMkpLanding);
            if((dirtyFlags & 0x44L) != 0) {
                if(safeUnboxIsForMkpLanding) {
                        dirtyFlags |= 0x14100L;
                }
                else {
                        dirtyFlags |= 0xa080L;
                }
            }

            // marketplace landing pads the bottom and top instead of using a top margin
            parentLayoutPaddingBottom = ((safeUnboxIsForMkpLanding) ? (parentLayout.getResources().getDimension(R.dimen.padding_12)) : (parentLayout.getResources().getDimension(R.dimen.dimen_0_dp)));
            // Example: with the marketplace flag true, the top margin is 0 dp and the top padding
            // is 24 dp. With it false, the 24 dp moves to the margin and the padding is 0.
            parentLayoutTopMargin = ((safeUnboxIsForMkpLanding) ? (parentLayout.getResources().getDimension(R.dimen.dimen_0_dp)) : (parentLayout.getResources().getDimension(R.dimen.dimen_24_dp)));
            parentLayoutPaddingTop = ((safeUnboxIsForMkpLanding) ? (parentLayout.getResources().getDimension(R.dimen.dimen_24_dp)) : (parentLayout.getResources().getDimension(R.dimen.dimen_0_dp)));
        }
        if ((dirtyFlags & 0x50L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(isL2AuthorableCategoryEnabled)
                    boolean safeUnboxIsL2AuthorableCategoryEnabled = androidx.databinding.ViewDataBinding.safeUnbox(isL2AuthorableCategoryEnabled);
            if((dirtyFlags & 0x50L) != 0) {
                if(safeUnboxIsL2AuthorableCategoryEnabled) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(isL2AuthorableCategoryEnabled) ? View.VISIBLE : View.GONE
                    dividerLineVisibility = ((safeUnboxIsL2AuthorableCategoryEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x72 covers the model, L2 and new-header bits; the header choice below depends on all
        // three.
        if ((dirtyFlags & 0x72L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(newDSSectionHeaderEnabled)
                    safeUnboxNewDSSectionHeaderEnabled = androidx.databinding.ViewDataBinding.safeUnbox(newDSSectionHeaderEnabled);
            if((dirtyFlags & 0x60L) != 0) {
                if(safeUnboxNewDSSectionHeaderEnabled) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x72L) != 0) {
                if(safeUnboxNewDSSectionHeaderEnabled) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }

            if((dirtyFlags & 0x60L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(newDSSectionHeaderEnabled) ? @dimen/dimen_0_dp : @dimen/dimen_12_dp
                cvRelatedCategoriesTopMargin = ((safeUnboxNewDSSectionHeaderEnabled) ? (cvRelatedCategories.getResources().getDimension(R.dimen.dimen_0_dp)) : (cvRelatedCategories.getResources().getDimension(R.dimen.dimen_12_dp)));
            }

                    newDSSectionHeaderDisabled = !safeUnboxNewDSSectionHeaderEnabled;
                if((dirtyFlags & 0x72L) != 0) {
                    if(newDSSectionHeaderDisabled) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
        }

        // These bits are set only just above, one for each value of the new-header flag, so
        // showTitle is read whenever the 0x72 block ran. With a null model it stays false.
        if ((dirtyFlags & 0x1040000L) != 0) {
                if (model != null) {
                    // read model.showTitle
                    modelShowTitle = model.showTitle();
                }
        }
        if ((dirtyFlags & 0x72L) != 0) {

                // the legacy header is used when the new section header is disabled, the compose header otherwise
                showLegacyHeader = ((newDSSectionHeaderDisabled) ? (modelShowTitle) : (false));
                // At most one of the two headers can be chosen: the new-header flag selects which
                // one, and showTitle decides whether that one is shown at all.
                showSectionHeader = ((safeUnboxNewDSSectionHeaderEnabled) ? (modelShowTitle) : (false));
            if((dirtyFlags & 0x72L) != 0) {
                if(showLegacyHeader) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x72L) != 0) {
                if(showSectionHeader) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // The bits are set only when one of the headers was chosen, so the L2 flag is read only
        // when its value can matter. Otherwise l2AuthorableCategoryDisabled stays false.
        if ((dirtyFlags & 0x401000L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(isL2AuthorableCategoryEnabled)
                    boolean safeUnboxIsL2AuthorableCategoryEnabled = androidx.databinding.ViewDataBinding.safeUnbox(isL2AuthorableCategoryEnabled);
            if((dirtyFlags & 0x50L) != 0) {
                if(safeUnboxIsL2AuthorableCategoryEnabled) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                    l2AuthorableCategoryDisabled = !safeUnboxIsL2AuthorableCategoryEnabled;
        }
        if ((dirtyFlags & 0x72L) != 0) {

                    // headers are hidden when the L2 authorable category is enabled
                    headerViewVisible = ((showLegacyHeader) ? (l2AuthorableCategoryDisabled) : (false));
                    // Example: new header off, showTitle true, L2 off. Then showLegacyHeader is
                    // true and l2AuthorableCategoryDisabled is true, so the legacy header is
                    // visible and the compose header is hidden.
                    sectionHeaderComposeViewVisible = ((showSectionHeader) ? (l2AuthorableCategoryDisabled) : (false));
        }

            if ((dirtyFlags & 0x60L) != 0) {

                // The margin and the constraint adapter are applied together, both keyed on the
                // new-header bit, so the carousel's spacing matches the header that is shown.
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.cvRelatedCategories, cvRelatedCategoriesTopMargin);

                com.gg.uma.databinding.DataBindingAdapter.setConditionalConstraintOnSectionHeaderlayout(this.cvRelatedCategories, safeUnboxNewDSSectionHeaderEnabled, false, false);
            }
            if ((dirtyFlags & 0x50L) != 0) {

                this.dividerLine.setVisibility(dividerLineVisibility);
            }
            if ((dirtyFlags & 0x72L) != 0) {

                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.headerView, headerViewVisible);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.sectionHeaderComposeView, sectionHeaderComposeViewVisible);
            }
            if ((dirtyFlags & 0x42L) != 0) {

                this.layoutSeeAllBrowseCategory.setCtaText(modelCtaText);
                // The see-all layout receives the same model and CTA text. Its root is shown only
                // when the model asks for the carousel see-all CTA.
                com.gg.uma.databinding.DataBindingAdapter.isVisible(this.layoutSeeAllBrowseCategory.getRoot(), modelShowCategoriesCarouselSeeAllCta);
                this.layoutSeeAllBrowseCategory.setModel(model);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategoryTitle, modelTitle);
            }
            if ((dirtyFlags & 0x48L) != 0) {

                // The listener has its own bit, so replacing it rebinds only the see-all layout's
                // listener.
                this.layoutSeeAllBrowseCategory.setListener(listener);
            }
            if ((dirtyFlags & 0x44L) != 0) {

                // The margin and both paddings come from the single marketplace flag computed
                // above and are always applied together.
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.parentLayout, parentLayoutTopMargin);
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.parentLayout, parentLayoutPaddingTop);
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.parentLayout, parentLayoutPaddingBottom);
            }
        // Runs the include's pending bindings now, within this pass, so the see-all values just
        // set take effect together with this row.
        executeBindingsOn(layoutSeeAllBrowseCategory);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
