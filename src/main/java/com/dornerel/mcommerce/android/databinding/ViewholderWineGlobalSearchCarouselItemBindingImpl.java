/*
 * Fills a wine product card in a search carousel from a ProductModel and a MainActivityViewModel.
 * It sets the description, image, average rating, price, price unit and accessibility text, and
 * wires a click that reports the separate dataModel. Setters store their value and OR a dirty bit.
 * The view model is also registered as an observed field, so its change notifications set the same
 * bit through onFieldChange. executeBindings snapshots and clears the bits, computes values only
 * for the groups whose bits are set, then writes each view group under the same mask. Product text
 * depends on the product alone, while price and rating visibility need both the view model and the
 * product.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderWineGlobalSearchCarouselItemBindingImpl extends ViewholderWineGlobalSearchCarouselItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the barrier needs an id lookup. The other bound views are found by their binding
        // tags, giving eight slots with the barrier in slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_barrier, 7);
    }

    /**
     * Bit 0x1 tracks viewModel, 0x2 product, 0x4 listener, 0x8 dataModel and 0x10 a full rebind.
     * Higher bits are set only on the local copy in executeBindings. Starting at all ones keeps
     * hasPendingBindings true until invalidateAll narrows the value to 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    private final View.OnClickListener mCallback319;

    public ViewholderWineGlobalSearchCarouselItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewholderWineGlobalSearchCarouselItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 holds the view model registration made in setViewModel.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.cardview.setTag(null);
        this.description.setTag(null);
        this.itemParentLayout.setTag(null);
        // The LinearLayout in slot 3 is not passed to the base constructor, so it is held here for
        // its focusability to be set.
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.price.setTag(null);
        this.productImageNewDesign.setTag(null);
        this.tvAvgRating.setTag(null);
        setRootTag(root);
        // listeners
        mCallback319 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Starts the first pass. After it, 0x10 is cleared, so the ripple, click and
        // price-visibility setup does not rerun unless invalidateAll is called again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the full-rebind bit
                // alone.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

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
        // Each known id goes to its typed setter. A value of the wrong type fails the cast, and
        // unknown ids return false.
        if (1230 == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (369 == variableId) {
            setDataModel((com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            // The product bit reruns both the product text group (mask 0x12) and the price group
            // (mask 0x13), because the view model's price helpers take the product as an argument.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1230);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setDataModel(@Nullable com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            // Neither 0x4 nor 0x8 is part of any mask in executeBindings, so setting listener or
            // dataModel changes no view. The click handler reads both fields at tap time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(369);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        // Moves the observation in slot 0 to the new view model, or drops it when null. Changes on
        // the old instance then stop marking this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        // Only fieldId 0 from the view model sets the viewModel bit and returns true, so a rebind
        // follows. Notifications for any other field id return false and change nothing.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every variable is read once into a local, so one pass works on a single set of values
        // even if a setter runs during binding.
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel dataModel = mDataModel;
        java.lang.Double getPricePerUnitOrEachViewModelProduct = null;
        boolean viewModelIsToShowPriceApprox = false;
        boolean viewModelIsToShowSelectWeightViewProduct = false;
        boolean viewModelIsToShowProductReviewRatingProduct = false;
        java.lang.String productDescription = null;
        java.lang.String utilGetTextAsButtonProductDescription = null;
        java.lang.String priceUnit = null;
        int tvAvgRatingVisibility = 0;
        java.lang.Double productOriginalPrice = null;
        java.lang.String productDisplayEstimateText = null;
        java.lang.String stringFormatTvAvgRatingResourcesGetStringRStringProductReviewRatingContentDescriptionProductProductAvgRating = null;
        java.lang.String productImageUrl = null;
        java.lang.String productProductAvgRating = null;

        // 0x13 means viewModel, product or full rebind. Example: after only setProduct, dirtyFlags
        // is 0x2. Both 0x2 & 0x13 and 0x2 & 0x12 are nonzero, so product text and price values are
        // recomputed, while 0x2 & 0x10 is zero and the setup block is skipped.
        if ((dirtyFlags & 0x13L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {


                // With a null product every product field stays null. Those nulls are still passed
                // to String.format, Util.getTextAsButton and the views below.
                if (product != null) {
                    // read product.productAvgRating
                    productProductAvgRating = product.getProductAvgRating();
                    // read product.originalPrice
                    productOriginalPrice = product.getOriginalPrice();
                    // read product.displayEstimateText
                    productDisplayEstimateText = product.getDisplayEstimateText();
                    // read product.imageUrl
                    productImageUrl = product.getImageUrl();
                    // read product.description
                    productDescription = product.getDescription();
                }


                // read String.format(tvAvgRating.getResources().getString(R.string.product_rating_content_description), product.productAvgRating)
                stringFormatTvAvgRatingResourcesGetStringRStringProductReviewRatingContentDescriptionProductProductAvgRating = java.lang.String.format(tvAvgRating.getResources().getString(R.string.product_rating_content_description), productProductAvgRating);
                // read Util.getTextAsButton(product.description)
                utilGetTextAsButtonProductDescription = com.gg.uma.util.Util.getTextAsButton(productDescription);
            }
            // With a null view model the price stays null and both show-flags stay false. The unit
            // then falls back to " ea", the rating view is set GONE and setInvisible receives
            // false.
            if (viewModel != null) {
                // read viewModel.getPricePerUnitOrEach(product)
                getPricePerUnitOrEachViewModelProduct = viewModel.getPricePerUnitOrEach(product);
                // read viewModel.isToShowPriceApprox(product)
                viewModelIsToShowPriceApprox = viewModel.isToShowPriceApprox(product);
                // read viewModel.isToShowSelectWeightView(product)
                viewModelIsToShowSelectWeightViewProduct = viewModel.isToShowSelectWeightView(product);
                // read viewModel.isToShowProductReviewRating(product)
                viewModelIsToShowProductReviewRatingProduct = viewModel.isToShowProductReviewRating(product);
            }
        // These bits record which branch each boolean took. They are ORed into the local
        // dirtyFlags only and never reach mDirtyFlags.
        if((dirtyFlags & 0x13L) != 0) {
            if(viewModelIsToShowSelectWeightViewProduct) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x13L) != 0) {
            if(viewModelIsToShowProductReviewRatingProduct) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
            }
        }

            // read viewModel.isToShowSelectWeightView(product) ? "/ lb" : " ea"
            priceUnit = viewModelIsToShowSelectWeightViewProduct ? "/ lb" : " ea";
            // read viewModel.isToShowProductReviewRating(product) ? VISIBLE : GONE
            tvAvgRatingVisibility = viewModelIsToShowProductReviewRatingProduct ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Product-only group: accessibility text, description, estimate label, original price,
        // image and rating text change only when the product bit or a full rebind is set.
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.cardview.setContentDescription(utilGetTextAsButtonProductDescription);
                this.tvAvgRating.setContentDescription(stringFormatTvAvgRatingResourcesGetStringRStringProductReviewRatingContentDescriptionProductProductAvgRating);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, productDescription);
            this.price.setApproxLabelText(productDisplayEstimateText);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindOriginalPrice(this.price, productOriginalPrice);
            com.dornerel.mcommerce.android.model.ProductModelKt.setProductImageUrl(this.productImageNewDesign, productImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAvgRating, productProductAvgRating);
        }
        // One-time setup on a full rebind: the click callback and ripple on the item layout, and
        // setViewIsVisible(false) on the price view.
        if ((dirtyFlags & 0x10L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.itemParentLayout, mCallback319);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.itemParentLayout, true);
            com.dornerel.mcommerce.android.model.ProductModelKt.setViewIsVisible(this.price, false);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The container in slot 3 is focusable exactly when the rating view is set VISIBLE.
            this.mboundView3.setFocusable(viewModelIsToShowProductReviewRatingProduct);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.setInvisible(this.price, viewModelIsToShowPriceApprox);
            // The price comes from the view model's per-unit-or-each helper for the current
            // product. priceUnit is "/ lb" when the select-weight view applies and " ea"
            // otherwise.
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPrice(this.price, getPricePerUnitOrEachViewModelProduct);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPriceUnit(this.price, priceUnit);
            this.tvAvgRating.setVisibility(tvAvgRatingVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // dataModel
        com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel dataModel = mDataModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // A tap passes the tapped view and dataModel, not product. With no listener the tap
            // does nothing, and a null dataModel is passed as is.
            listener.onClick(callbackArg_0, dataModel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): product
        flag 2 (0x4L): listener
        flag 3 (0x8L): dataModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isToShowProductReviewRating(product)
        flag 6 (0x40L): viewModel.isToShowProductReviewRating(product)
        flag 7 (0x80L): viewModel.isToShowSelectWeightView(product)
        flag 8 (0x100L): viewModel.isToShowSelectWeightView(product)
        flag 9 (0x200L): viewModel.isToShowProductReviewRating(product)
        flag 10 (0x400L): viewModel.isToShowProductReviewRating(product)
    flag mapping end*/
}
