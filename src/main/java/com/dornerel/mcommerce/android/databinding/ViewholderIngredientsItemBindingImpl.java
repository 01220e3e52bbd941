/*
 * Binds a product-detail view holder: a ProductDetail model and a ProductDetailsViewModel feed a
 * ConstraintLayout tree that includes a product_detail_item layout. The setters and the
 * observable-property callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * takes those bits and clears them under the lock. It derives text, text size, visibilities and
 * padding from the model title, several viewmodel flags and the section-header feature flag, and
 * writes only views whose input bits are dirty. The included binding is kept in step through
 * invalidateAll, hasPendingBindings, setLifecycleOwner and a final executeBindingsOn.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderIngredientsItemBindingImpl extends ViewholderIngredientsItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view array has 17 slots. The included product_detail_item layout, hosted under the
        // root at index 0, lands in slot 10, which the constructor casts to nutrientsLayout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0,
            new String[] {"product_detail_item"},
            new int[] {10},
            new int[] {R.layout.product_detail_item});
        // These views carry IDs but no binding expressions, so mapBindings finds them by ID and
        // puts them in slots 11 to 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.prop_65_warning_image_view, 11);
        sViewsWithIds.put(R.id.prop_65_warning_text, 12);
        sViewsWithIds.put(R.id.chemical_disclosure_warning_image_view, 13);
        sViewsWithIds.put(R.id.chemical_disclosure_warning_text, 14);
        sViewsWithIds.put(R.id.nutrition_compose_view, 15);
        sViewsWithIds.put(R.id.bottom_barrier, 16);
    }
    /**
     * Root layout from slot 0; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderIngredientsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 17-entry array using the two tables above; the
        // slot order must match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewholderIngredientsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local-field slots: slot 0 for nutrientsLayout and slot 1
        // for the viewmodel, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.dornerel.mcommerce.android.databinding.ProductDetailItemBinding) bindings[10]
            , (androidx.compose.ui.platform.ComposeView) bindings[15]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // The tags that mapBindings used to locate these views are cleared once the views are
        // captured; setRootTag then stores this binding on the root.
        this.clChemicalDisclosureWarning.setTag(null);
        this.clProp65Warning.setTag(null);
        this.clWarning.setTag(null);
        this.detailContent.setTag(null);
        this.detailTitle.setTag(null);
        this.ingredientsSectionHeaderComposeView.setTag(null);
        this.marketingTitles.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.nutrientsLayout);
        this.productDetailSeperatingLine.setTag(null);
        this.showMoreLessTxt.setTag(null);
        setRootTag(root);
        // Marks every input dirty, so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask that tests input bits in executeBindings, so setting
                // it alone forces every branch. Assigning it, rather than OR-ing it in, drops any
                // finer bits already set.
                mDirtyFlags = 0x40L;
        }
        // The included layout's views are not covered by this binding's flags, so it is
        // invalidated separately.
        nutrientsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Every write to mDirtyFlags happens inside a synchronized block, so it is read under the
        // same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (nutrientsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by variable id to the matching typed setter. It returns false for any id this
        // layout does not declare, and leaves that variable unset.
        boolean variableSet = true;
        if (979 == variableId) {
            setModel((com.dornerel.mcommerce.android.model.ProductDetail) variable);
        }
        else if (1902 == variableId) {
            setViewmodel((com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dornerel.mcommerce.android.model.ProductDetail Model) {
        // The model is assigned but not registered for observation, so only calling this setter
        // again triggers a rebind for it. Bit 0x4 marks the model as changed.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel Viewmodel) {
        // Observes the viewmodel in local-field slot 1, so its property changes come back through
        // onFieldChange case 1. Bit 0x2 marks a replaced viewmodel.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1902);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so any lifecycle-bound observation
        // in it follows this view holder.
        nutrientsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered under. Returning true tells the base
        // class that a rebind is needed, and returning false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeNutrientsLayout((com.dornerel.mcommerce.android.databinding.ProductDetailItemBinding) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNutrientsLayout(com.dornerel.mcommerce.android.databinding.ProductDetailItemBinding NutrientsLayout, int fieldId) {
        // fieldId 0 means the included binding changed as a whole; it sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel Viewmodel, int fieldId) {
        // fieldId 0 means the whole viewmodel changed, so it is treated like setViewmodel (0x2).
        // Each other handled id sets its own bit: 0x8 feeds the warning masks (0x4e, 0x5e), 0x10
        // feeds the cookware-chemical masks (0x56, 0x5e), and 0x20 feeds the wine-program mask
        // (0x62). Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1916) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 326) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1926) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or viewmodel is null: null
        // text, hidden views, and a size or padding of 0.
        java.lang.String modelTitle = null;
        android.text.SpannableStringBuilder modelContent = null;
        boolean modelTitleIngredients = false;
        com.dornerel.mcommerce.android.model.ProductDetail model = mModel;
        boolean cookwareChemicalViewVisibility = false;
        boolean viewmodelWarningTextAndIconVisibility = false;
        boolean detailContentTextViewVisibility = false;
        boolean viewmodelWineWalledGardenProgram = false;
        java.util.List<com.dornerel.mcommerce.android.model.catalog.MarketingTitlesModel> viewmodelMarketingTitlesForWine = null;
        com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel viewmodel = mViewmodel;
        boolean viewmodelCookwareChemicalWarnMsgAvailable = false;
        boolean viewmodelMarketingTitlesForWineNotNull = false;
        boolean showMarketingTitles = false;
        boolean showMoreLessVisibility = false;
        float ingredientsTitleTextSize = 0f;
        boolean modelTitleProductDetails = false;
        boolean detailTitleVisibility = false;
        boolean largeDetailTitle = false;
        boolean prop65WarningVisibility = false;
        boolean anyWarningVisible = false;
        float cookwareChemicalWarningValueConstraint = 0f;

        // Runs when the model changed or on full invalidation. Content is wrapped in a
        // SpannableStringBuilder only when it is non-null. The title match is an exact,
        // case-sensitive equals, so a null title leaves modelTitleIngredients false.
        if ((dirtyFlags & 0x46L) != 0 && (dirtyFlags & 0x44L) != 0) {
            if (model != null) {
                // read model.content
                modelContent = model.getContent() != null ? new android.text.SpannableStringBuilder(model.getContent()) : null;
                // read model.title
                modelTitle = model.getTitle();
            }

            if (modelTitle != null) {
                modelTitleIngredients = modelTitle.equals("Ingredients");
            }
            // Bits 0x400000 and 0x200000 lie above the input bits and only record which branch was
            // taken, for use later in this same pass. Only 0x200000, set when the title is not
            // "Ingredients", is tested later, where it triggers the "Product Details" check.
            if((dirtyFlags & 0x44L) != 0) {
                if(modelTitleIngredients) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // With section headers off, bit 0x100 requests the emptiness test on the title further
        // down.
        if ((dirtyFlags & 0x44L) != 0 && (dirtyFlags & 0x44L) != 0) {
                if(!com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled()) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
        }
        if ((dirtyFlags & 0x40L) != 0 && (dirtyFlags & 0x40L) != 0) {
                if(com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled()) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
        }
        // 0x7e covers bits 1 to 6, so any viewmodel, model or field change, or a full
        // invalidation, enters this block. A null viewmodel leaves every value false or null.
        if ((dirtyFlags & 0x7eL) != 0) {
            if ((dirtyFlags & 0x56L) != 0) {
                // read viewmodel.isCookwareChemicalWarnMsgAvailable()
                if (viewmodel != null) {
                    viewmodelCookwareChemicalWarnMsgAvailable = viewmodel.isCookwareChemicalWarnMsgAvailable();
                }
                // Bit 0x400 records that the cookware warning message is available; it later
                // triggers re-reading the title for the "Product Details" check.
                if((dirtyFlags & 0x800056L) != 0) {
                    if(viewmodelCookwareChemicalWarnMsgAvailable) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x5eL) != 0) {
                // read viewmodel.getWarningTextAndIconVisibility()
                if (viewmodel != null) {
                    viewmodelWarningTextAndIconVisibility = viewmodel.getWarningTextAndIconVisibility();
                }
                if((dirtyFlags & 0x5eL) != 0) {
                    if(viewmodelWarningTextAndIconVisibility) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // Detail-content visibility depends on both the model and the viewmodel, so its mask
            // 0x46 combines their bits. The model is passed even when it is null.
            if ((dirtyFlags & 0x46L) != 0) {
                if (viewmodel != null) {
                    detailContentTextViewVisibility = viewmodel.getDetailContentTextVisibility(model);
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read viewmodel.getWineWalledGardenProgram()
                if (viewmodel != null) {
                    viewmodelWineWalledGardenProgram = viewmodel.getWineWalledGardenProgram();
                }
            }
            if ((dirtyFlags & 0x42L) != 0) {
                // read viewmodel.getMarketingTitlesForWine()
                if (viewmodel != null) {
                    viewmodelMarketingTitlesForWine = viewmodel.getMarketingTitlesForWine();
                }

                // The null check runs even when viewmodel is null, which yields false and sets
                // 0x80000 instead of 0x100000.
                viewmodelMarketingTitlesForWineNotNull = (viewmodelMarketingTitlesForWine) != null;
                if((dirtyFlags & 0x42L) != 0) {
                    if(viewmodelMarketingTitlesForWineNotNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
        }
        // The title is re-read when a later value needs it: 0x200000 (not "Ingredients"), 0x4000
        // (warning visible) or 0x100 (headers off). With headers off and title "Product Details":
        // modelTitleProductDetails is true and detailTitleVisibility is true. An empty title gives
        // false, and a null title gives true.
        if ((dirtyFlags & 0x204100L) != 0) {
            if (model != null) {
                // read model.title
                modelTitle = model.getTitle();
            }

            if ((dirtyFlags & 0x204000L) != 0) {
                if (modelTitle != null) {
                    modelTitleProductDetails = modelTitle.equals("Product Details");
                }
            }
            if ((dirtyFlags & 0x100L) != 0) {
                detailTitleVisibility = !(modelTitle != null ? modelTitle.isEmpty() : false);
            }
        }
        // Only reached when the list is non-null (0x100000); an empty list still hides show-more.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (viewmodelMarketingTitlesForWine != null) {
                showMarketingTitles = viewmodelMarketingTitlesForWine.size() > 0;
            }
        }
        // When headers are on, the plain title is hidden whatever was computed above. Title
        // "Ingredients" gives text_size_20, and a matched "Product Details" also gives 20. Any
        // other title gives text_size_16.
        if ((dirtyFlags & 0x44L) != 0) {
            // section headers replace the plain title when enabled
            if (com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled()) {
                detailTitleVisibility = false;
            }
            largeDetailTitle = modelTitleIngredients ? true : modelTitleProductDetails;
            if((dirtyFlags & 0x44L) != 0) {
                if(largeDetailTitle) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            ingredientsTitleTextSize = this.detailTitle.getResources().getDimension(largeDetailTitle ? R.dimen.text_size_20 : R.dimen.text_size_16);
        }
        else {
            // Without 0x44 the title views are not written this pass, so this value is unused.
            detailTitleVisibility = false;
        }
        if ((dirtyFlags & 0x5eL) != 0) {
                // The Prop 65 block shows only when the viewmodel's warning flag is true and the
                // title is exactly "Product Details".
                prop65WarningVisibility = viewmodelWarningTextAndIconVisibility ? modelTitleProductDetails : false;
                if((dirtyFlags & 0x5eL) != 0) {
                    if(prop65WarningVisibility) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
        }
        if ((dirtyFlags & 0x42L) != 0) {
                showMoreLessVisibility = viewmodelMarketingTitlesForWineNotNull ? showMarketingTitles : false;
        }
        // 0x800000 means Prop 65 is hidden. Only then is cookware availability read again, because
        // a visible Prop 65 already decides anyWarningVisible.
        if ((dirtyFlags & 0x800000L) != 0) {
            if (viewmodel != null) {
                // read viewmodel.isCookwareChemicalWarnMsgAvailable()
                viewmodelCookwareChemicalWarnMsgAvailable = viewmodel.isCookwareChemicalWarnMsgAvailable();
            }
            if((dirtyFlags & 0x800056L) != 0) {
                if(viewmodelCookwareChemicalWarnMsgAvailable) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if (model != null) {
                // read model.title
                modelTitle = model.getTitle();
            }

            if (modelTitle != null) {
                modelTitleProductDetails = modelTitle.equals("Product Details");
            }
        }
        if ((dirtyFlags & 0x800056L) != 0) {
                // The chemical-disclosure block shows only when the viewmodel reports its message
                // available and the title is "Product Details".
                cookwareChemicalViewVisibility = viewmodelCookwareChemicalWarnMsgAvailable ? modelTitleProductDetails : false;
        }
        if ((dirtyFlags & 0x5eL) != 0) {
                // Example: Prop 65 hidden and chemical disclosure shown gives true, so clWarning
                // gets dimen_15_dp bottom padding; with neither shown it gets dimen_0_dp.
                anyWarningVisible = prop65WarningVisibility ? true : cookwareChemicalViewVisibility;

                if((dirtyFlags & 0x5eL) != 0) {
                    if(anyWarningVisible) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                cookwareChemicalWarningValueConstraint = this.clWarning.getResources().getDimension(anyWarningVisible ? R.dimen.dimen_15_dp : R.dimen.dimen_0_dp);
        }
        // From here each view is written only when one of the inputs it depends on is dirty, using
        // the same masks that produced its value.
        if ((dirtyFlags & 0x56L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.clChemicalDisclosureWarning, cookwareChemicalViewVisibility);
        }
        if ((dirtyFlags & 0x4eL) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.clProp65Warning, prop65WarningVisibility);
        }
        if ((dirtyFlags & 0x5eL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.clWarning, cookwareChemicalWarningValueConstraint);
        }
        // These flag-driven settings run only on full invalidation (0x40). A feature-flag change
        // after binding therefore appears only after invalidateAll: the constraint on clWarning, a
        // top margin of padding_0 or padding_16, and the visibility of the compose header.
        if ((dirtyFlags & 0x40L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.setConditionalConstraintOnIngredientslayout(this.clWarning, com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled());
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.detailContent, this.detailContent.getResources().getDimension(com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled() ? R.dimen.padding_0 : R.dimen.padding_16));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.detailTitle, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ingredientsSectionHeaderComposeView, com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled());
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailContent, modelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailTitle, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.detailTitle, ingredientsTitleTextSize);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.detailTitle, detailTitleVisibility);
            // The included nutrients layout and the separator line appear only when the title is
            // exactly "Ingredients".
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.nutrientsLayout.getRoot(), modelTitleIngredients);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.productDetailSeperatingLine, modelTitleIngredients);
            // Once the build SDK level is at least 4, the content description is set to the same
            // title text.
            if(getBuildSdkInt() >= 4) {
                    this.detailTitle.setContentDescription(modelTitle);
            }
        }
        if ((dirtyFlags & 0x46L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.detailContent, detailContentTextViewVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.marketingTitles, viewmodelWineWalledGardenProgram);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.showMoreLessTxt, showMoreLessVisibility);
        }
        // After this layout's views are written, the included binding runs its own pending
        // bindings.
        executeBindingsOn(nutrientsLayout);
    }
    // bit 0: nutrientsLayout, bit 1: viewmodel, bit 2: model, bits 3-5: viewmodel properties, bit 6: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
