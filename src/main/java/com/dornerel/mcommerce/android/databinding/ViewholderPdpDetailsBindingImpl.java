/*
 * Binds a product-detail view holder's header views to three variables: an activity view model, a
 * product-detail view model and a product-detail UI model. Setters and change callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later copies those bits, clears
 * them, calls only the getters whose inputs changed, and writes the results into the image, price,
 * name, description, rating, review and aisle views. The two view models are observed at slots 0
 * and 1; the UI model is not observed and is refreshed only through its setter. A tap on the
 * reviews text goes back to the product-detail view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.multipleImages.ui.MultipleImageViewKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceViewKt;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductModelKt;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

import java.util.List;

/**
 * Implementing the generated Listener lets the click callback created with id 1 land in
 * _internalCallbackOnClick on this binding.
 */
public class ViewholderPdpDetailsBindingImpl extends ViewholderPdpDetailsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry ids but no binding expressions, so they are only given slots 13, 14
        // and 15 in the bindings array; the 16 passed to mapBindings covers slots 0 through 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_mto, 13);
        sViewsWithIds.put(R.id.image_barrier, 14);
        sViewsWithIds.put(R.id.rating_barrier, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This is the one click listener this layout needs. It is built once in the constructor and
     * attached to tvReviews only during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback744;

    public ViewholderPdpDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 16-slot array, and slot 0 holds the
        // root ConstraintLayout. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewholderPdpDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields the base class tracks, matching
        // registration slots 0 and 1 used by setMainViewModel and setViewModel.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[8]
            , (com.dornerel.coreui.customviews.multipleImages.ui.MultipleImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The binding tags used to find these views are cleared once each view is held in a field.
        this.ivProductImage.setTag(null);
        this.ivReviewSummary.setTag(null);
        this.ivReviewSummaryCompose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.multipleImgView.setTag(null);
        this.pickupAsile.setTag(null);
        this.priceUnitField.setTag(null);
        this.tvAvgRating.setTag(null);
        this.tvProductDescription.setTag(null);
        this.tvProductName.setTag(null);
        this.tvProductPriceStartingAt.setTag(null);
        this.tvReviews.setTag(null);
        this.tvSnapLabelPdp.setTag(null);
        // Tagging the root with this binding lets later lookups on the root view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback744 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x400. Every mask tested in executeBindings contains that bit, so the
        // first pass binds every view and also applies the fixed reviews settings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x400 alone already selects every block, so any
                // single-variable bits are redundant.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id that matches none of the three layout variables returns false, which tells the
        // caller this layout has no such variable.
        if (930 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1835 == variableId) {
            setUiModel((com.gg.uma.feature.productdetail.uimodel.ProductDetailUiModel) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Slot 0 moves the change observer from the previous object to the new one. Its later
        // property changes then reach onFieldChange with localFieldId 0.
        updateRegistration(0, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the variable change to anything observing this binding, and then schedules a
        // rebind for the new bit.
        notifyPropertyChanged(930);
        super.requestRebind();
    }
    public void setUiModel(@Nullable com.gg.uma.feature.productdetail.uimodel.ProductDetailUiModel UiModel) {
        // No updateRegistration here and no slot in onFieldChange, so changes made inside the UI
        // model cause no rebind. Callers must call setUiModel again to refresh those views.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1835);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2 ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 for the activity view model, 1 for the
        // product-detail view model. Anything else is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // Only fieldId 0, the all-properties signal, marks the activity view model dirty. Any
        // other property change returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2 ViewModel, int fieldId) {
        // Each recognised property id gets its own bit, so only blocks that read it run again. For
        // example, 1914 sets 0x8, which lies only in mask 0x40a, so just the snap label and the
        // summary margin are rebound. Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1914) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1351) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1255) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1232) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1256) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1825) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 419) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. Changes that arrive while binding then
        // set fresh bits and schedule another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        com.gg.uma.feature.productdetail.uimodel.ProductDetailUiModel uiModel = mUiModel;
        com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2 viewModel = mViewModel;
        // These defaults stand when a variable is null. With a null uiModel, cfTitle stays null,
        // so the description goes GONE; the multiple-images flag stays false, so the single
        // product image is shown.
        int uiModelCfTitleVisibility = 0;
        ProductModel uiModelProductModel = null;
        boolean uiModelProductModelIsWeightedProduct = false;
        boolean mainViewModelIsToShowPriceApprox = false;
        List uiModelMultipleImageList = null;
        boolean uiModelPdpRedesignMultipleImagesVisibility = false;
        boolean uiModelPdpRedesignDotIndicatorVisibility = false;
        java.lang.String uiModelCfTitle = null;
        boolean notUiModelPdpRedesignMultipleImagesVisibility = false;
        java.lang.String priceUnitText = null;
        java.lang.String uiModelProductModelImageUrl = null;
        java.lang.String uiModelProductModelDescription = null;
        java.lang.String uiModelProductModelDisplayEstimateText = null;
        java.lang.Double mainViewModelPricePerUnitOrEach = null;

        // 0x405 is full rebind, UI model (0x4) or activity view model (0x1). The price values need
        // the product model from the UI model, so a change to either one reruns this block.
        if ((dirtyFlags & 0x405L) != 0) {
            if ((dirtyFlags & 0x404L) != 0) {
                if (uiModel != null) {
                    uiModelMultipleImageList = uiModel.getMultipleImageList();
                    uiModelPdpRedesignMultipleImagesVisibility = uiModel.getPdpRedesignMultipleImagesVisibility();
                    uiModelPdpRedesignDotIndicatorVisibility = uiModel.getPdpRedesignDotIndicatorVisibility();
                    uiModelCfTitle = uiModel.getCfTitle();
                }
                notUiModelPdpRedesignMultipleImagesVisibility = !uiModelPdpRedesignMultipleImagesVisibility;
                boolean uiModelCfTitleNull = uiModelCfTitle == null;
                if ((dirtyFlags & 0x404L) != 0) {
                    if (uiModelCfTitleNull) {
                            // Bits above 0x400 exist only in this local copy. They record which
                            // branch a condition took, so later blocks call only the getters that
                            // branch needs.
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                uiModelCfTitleVisibility = uiModelCfTitleNull ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if (uiModel != null) {
                uiModelProductModel = uiModel.getProductModel();
            }
            if ((dirtyFlags & 0x404L) != 0) {
                if (uiModelProductModel != null) {
                    uiModelProductModelImageUrl = uiModelProductModel.getImageUrl();
                    uiModelProductModelDescription = uiModelProductModel.getDescription();
                    uiModelProductModelDisplayEstimateText = uiModelProductModel.getDisplayEstimateText();
                }
                // A weighted product also sets 0x10000000, so only the base price per unit is read
                // later. Otherwise 0x8000000 is set and only the original price is read.
                uiModelProductModelIsWeightedProduct = ProductModelKt.isWeightedProduct(uiModelProductModel);
                if ((dirtyFlags & 0x404L) != 0) {
                    if (uiModelProductModelIsWeightedProduct) {
                            dirtyFlags |= 0x10400000L;
                    }
                    else {
                            dirtyFlags |= 0x8200000L;
                    }
                }
                // For example, a weighted product gets the unit text "/ lb" and any other product
                // gets "ea".
                priceUnitText = uiModelProductModelIsWeightedProduct ? "/ lb" : "ea";
            }
            if (mainViewModel != null) {
                // Both calls receive the product model, which is null when the UI model is null or
                // holds no product model.
                mainViewModelPricePerUnitOrEach = mainViewModel.getPricePerUnitOrEach(uiModelProductModel);
                mainViewModelIsToShowPriceApprox = mainViewModel.isToShowPriceApprox(uiModelProductModel);
            }
        }

        float walledGardenSnapEligibleMarginStart = 0;
        boolean viewModelIsCustomizable = false;
        int walledGardenSnapEligibleVisibility = 0;
        boolean pickupAisleVisible = false;
        java.lang.String totalReviewsText = null;
        boolean viewModelReviewsEnabled = false;
        java.lang.String pickupAisleText = null;
        boolean totalReviewsVisible = false;
        java.lang.String viewModelProductAvgRating = null;
        // 0x7fe covers the view-model bit, the full-rebind bit and every per-property bit from 0x8
        // to 0x200, so any view-model change enters this section.
        if ((dirtyFlags & 0x7feL) != 0) {
            if ((dirtyFlags & 0x406L) != 0) {
                if (viewModel != null) {
                    // Setting 0x1000000 when customizable is what later allows isWrapperProduct to
                    // be read; otherwise that getter is skipped.
                    viewModelIsCustomizable = viewModel.isCustomizable();
                }
                if ((dirtyFlags & 0x406L) != 0) {
                    if (viewModelIsCustomizable) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            if ((dirtyFlags & 0x40aL) != 0) {
                boolean viewModelWalledGardenSnapEligible = false;
                if (viewModel != null) {
                    viewModelWalledGardenSnapEligible = viewModel.getWalledGardenSnapEligible();
                }
                if ((dirtyFlags & 0x40aL) != 0) {
                    if (viewModelWalledGardenSnapEligible) {
                            dirtyFlags |= 0x14000L;
                    }
                    else {
                            dirtyFlags |= 0xa000L;
                    }
                }
                // getDimension returns the resource size in pixels as a float: margin_8 when
                // snap-eligible, margin_0 otherwise. The snap label is shown or removed in step
                // with it.
                walledGardenSnapEligibleMarginStart = ivReviewSummaryCompose.getResources().getDimension(viewModelWalledGardenSnapEligible ? R.dimen.margin_8 : R.dimen.margin_0);
                walledGardenSnapEligibleVisibility = viewModelWalledGardenSnapEligible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x502L) != 0) {
                boolean viewModelTotalReviewsVisibility = false;
                if (viewModel != null) {
                    viewModelTotalReviewsVisibility = viewModel.getTotalReviewsVisibility();
                }
                if ((dirtyFlags & 0x502L) != 0) {
                    if (viewModelTotalReviewsVisibility) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // The total-reviews text appears only when the view model allows it and the
                // standard five-star PDP flag is off.
                totalReviewsVisible = viewModelTotalReviewsVisibility && !UtilFeatureFlagRetriever.isStandardFiveStarOnPDPEnabled();
            }
            if ((dirtyFlags & 0x602L) != 0) {
                java.lang.String viewModelDepartmentName = null;
                if (viewModel != null) {
                    viewModelDepartmentName = viewModel.getDepartmentName();
                }
                boolean viewModelDepartmentNameEmpty = false;
                java.lang.String viewModelDepartmentNameLowerCase = null;
                if (viewModelDepartmentName != null) {
                    viewModelDepartmentNameEmpty = viewModelDepartmentName.isEmpty();
                    viewModelDepartmentNameLowerCase = viewModelDepartmentName.toLowerCase();
                }
                // The aisle text is hidden only when the department name is an empty string.
                pickupAisleVisible = !viewModelDepartmentNameEmpty;
                // The lower-cased department name fills the placeholder of the pdp_pickup_aisle
                // template string.
                pickupAisleText = java.lang.String.format(pickupAsile.getResources().getString(R.string.pdp_pickup_aisle), viewModelDepartmentNameLowerCase);
            }
            if ((dirtyFlags & 0x442L) != 0) {
                if (viewModel != null) {
                    viewModelProductAvgRating = viewModel.getProductAvgRating();
                }
            }
            if ((dirtyFlags & 0x482L) != 0) {
                int viewModelProductReviewCount = 0;
                if (viewModel != null) {
                    viewModelProductReviewCount = viewModel.getProductReviewCount();
                }
                // The count is passed both as the plural quantity and as the format argument. A
                // count of 1 therefore picks the singular form, and 12 picks the plural form with
                // 12 filled in.
                totalReviewsText = tvReviews.getResources().getQuantityString(R.plurals.total_reviews, viewModelProductReviewCount, viewModelProductReviewCount);
            }
            if ((dirtyFlags & 0x432L) != 0) {
                if (viewModel != null) {
                    viewModelReviewsEnabled = viewModel.getReviewsEnabled();
                }
                if ((dirtyFlags & 0x432L) != 0) {
                    // Setting 0x4000000 only when reviews are enabled means the rating-visibility
                    // getter runs only then; otherwise it stays false without a call.
                    if (viewModelReviewsEnabled) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
        }

        boolean viewModelProductRatingVisibility = false;
        // This bit was set earlier only in the reviews-enabled branch, so this getter is never
        // called while reviews are disabled.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (viewModel != null) {
                viewModelProductRatingVisibility = viewModel.getProductRatingVisibility();
            }
        }
        boolean uiModelIsWrapperProduct = false;
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (uiModel != null) {
                uiModelIsWrapperProduct = uiModel.isWrapperProduct();
            }
        }
        java.lang.Double uiModelProductModelOriginalPrice = null;
        if ((dirtyFlags & 0x8000000L) != 0) {
            if (uiModelProductModel != null) {
                uiModelProductModelOriginalPrice = uiModelProductModel.getOriginalPrice();
            }
        }
        java.lang.Double uiModelProductModelBasePricePer = null;
        if ((dirtyFlags & 0x10000000L) != 0) {
            uiModelProductModelBasePricePer = ProductModelKt.getBasePricePer(uiModelProductModel);
        }

        // "starting at" is shown only for customizable wrapper products
        int priceStartingAtVisibility = 0;
        if ((dirtyFlags & 0x406L) != 0) {
            // When the product is not customizable this is false without reading the wrapper flag,
            // matching the earlier skip of isWrapperProduct.
            boolean customizableWrapperProduct = viewModelIsCustomizable ? uiModelIsWrapperProduct : false;
            if ((dirtyFlags & 0x406L) != 0) {
                if (customizableWrapperProduct) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            priceStartingAtVisibility = customizableWrapperProduct ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        boolean productRatingVisible = false;
        if ((dirtyFlags & 0x432L) != 0) {
            // The rating icon and average text need reviews enabled and rating visibility both
            // true.
            boolean reviewsEnabledProductRatingVisibility = viewModelReviewsEnabled ? viewModelProductRatingVisibility : false;
            if ((dirtyFlags & 0x432L) != 0) {
                if (reviewsEnabledProductRatingVisibility) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // The same five-star flag check as the total-reviews text applies, so both rating
            // views hide while the flag is on.
            productRatingVisible = reviewsEnabledProductRatingVisibility && !UtilFeatureFlagRetriever.isStandardFiveStarOnPDPEnabled();
        }
        // weighted products show the base price per unit instead of the original price
        java.lang.Double originalPriceToBind = null;
        if ((dirtyFlags & 0x404L) != 0) {
            // Only the price the branch needs was read; the other stays null. For a weighted
            // product with no base price, null is bound.
            originalPriceToBind = uiModelProductModelIsWeightedProduct ? uiModelProductModelBasePricePer : uiModelProductModelOriginalPrice;
        }

        // Each write block below runs only under the same mask as the values it consumes, so
        // unchanged views are not touched.
        if ((dirtyFlags & 0x404L) != 0) {
            CustomBindingAdapters.setProductImageUrl(this.ivProductImage, uiModelProductModelImageUrl);
            CustomBindingAdaptersKt.setVisibility(this.ivProductImage, notUiModelPdpRedesignMultipleImagesVisibility);
            MultipleImageViewKt.setDotIndicatorVisibility(this.multipleImgView, uiModelPdpRedesignDotIndicatorVisibility);
            MultipleImageViewKt.setMultipleImageList(this.multipleImgView, uiModelMultipleImageList);
            MultipleImageViewKt.setMultipleImageVisibility(this.multipleImgView, uiModelPdpRedesignMultipleImagesVisibility);
            this.priceUnitField.setApproxLabelText(uiModelProductModelDisplayEstimateText);
            // The price view receives the chosen original or base price, the unit text and the
            // estimate label from the same product model.
            ProductPriceViewKt.bindOriginalPrice(this.priceUnitField, originalPriceToBind);
            ProductPriceViewKt.bindPriceUnit(this.priceUnitField, priceUnitText);
            this.tvProductDescription.setVisibility(uiModelCfTitleVisibility);
            TextViewBindingAdapter.setText(this.tvProductDescription, uiModelCfTitle);
            TextViewBindingAdapter.setText(this.tvProductName, uiModelProductModelDescription);
        }
        if ((dirtyFlags & 0x432L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.ivReviewSummary, productRatingVisible);
            CustomBindingAdaptersKt.setVisibility(this.tvAvgRating, productRatingVisible);
        }
        if ((dirtyFlags & 0x40aL) != 0) {
            // The margin and the snap label change together from one eligibility value, so the
            // summary sits flush when the label is gone.
            CustomBindingAdapters.setMarginStart(this.ivReviewSummaryCompose, walledGardenSnapEligibleMarginStart);
            this.tvSnapLabelPdp.setVisibility(walledGardenSnapEligibleVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.pickupAsile, pickupAisleText);
            CustomBindingAdaptersKt.setVisibility(this.pickupAsile, pickupAisleVisible);
        }
        // The approximate-price visibility and the per-unit price come from the activity view
        // model. They also rerun when the UI model changes, since both take its product model.
        if ((dirtyFlags & 0x405L) != 0) {
            ProductPriceViewKt.setVisibility(this.priceUnitField, mainViewModelIsToShowPriceApprox);
            ProductPriceViewKt.bindPrice(this.priceUnitField, mainViewModelPricePerUnitOrEach);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            TextViewBindingAdapter.setText(this.tvAvgRating, viewModelProductAvgRating);
        }
        if ((dirtyFlags & 0x406L) != 0) {
            this.tvProductPriceStartingAt.setVisibility(priceStartingAtVisibility);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            TextViewBindingAdapter.setText(this.tvReviews, totalReviewsText);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.tvReviews, totalReviewsVisible);
        }
        // Underline, button announcement and click listener depend on no variable, so they are
        // applied only on a full rebind.
        if ((dirtyFlags & 0x400L) != 0) {
            CustomBindingAdapters.setUnderline(this.tvReviews, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvReviews, true);
            // The reviews click listener is attached through the instrumentation helper rather
            // than setOnClickListener directly.
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvReviews, mCallback744);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2 viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // mViewModel is read once into a local so the null check and the call use the same
        // reference. With no view model the tap is dropped, and sourceId is not checked because
        // only one callback exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.reviewsClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
