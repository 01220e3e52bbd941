/*
 * Binds a recommended-product card to a ProductModel and a MainActivityViewModel. The product
 * supplies description, image URL, estimate label, original price and the flags for the add button
 * and sponsored label, while the view model computes the shown price from the product. setProduct,
 * setViewModel and whole-object view model changes set bits in mDirtyFlags; executeBindings takes
 * and clears them. It refreshes product views on the product bit, the price on either bit, and
 * fixed paddings on full invalidation. Only the view model is observed, so edits inside an
 * already-set product show only after setProduct is called again.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutRecommendedProductCardBindingImpl extends LayoutRecommendedProductCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // itemParentLayout has no binding expressions and is found by id into slot 6; the root
        // card in slot 0 becomes the recommendedLayout field.
        sViewsWithIds.put(R.id.itemParentLayout, 6);
    }

    public LayoutRecommendedProductCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutRecommendedProductCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the view model; the product is held without observation.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.btnAdd.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.price.setTag(null);
        this.recommendedLayout.setTag(null);
        this.sponsoredText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter uses 0x4, so it alone marks a full rebind; every mask tested in
                // executeBindings contains it, so all bound views refresh and the paddings are
                // set.
                mDirtyFlags = 0x4L;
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
        if (1230 == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x2 and registers no observer, unlike setViewModel.
     */
    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1230);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) marks the binding dirty; notifications for single
     * view model properties return false and trigger no rebind.
     */
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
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
        // These defaults apply when product is null: showAddButton false, so the add button goes
        // INVISIBLE; sponsored flag false; text and image URL null; original price 0.0.
        boolean productShowAddButton = false;
        boolean productShowSponsored = false;
        int productShowAddButtonViewVISIBLEViewINVISIBLE = 0;
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        java.lang.String productDescription = null;
        java.lang.String productDisplayEstimateText = null;
        java.lang.String productImageUrl = null;
        double productPrice = 0.0;
        java.lang.Double viewModelPricePerUnitOrEachProduct = null;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // Product fields are read only when the product changed or on full invalidation (0x6 =
            // 0x4 + 0x2); a view model change alone leaves them at their defaults, which does no
            // harm because the views that use them are also updated only under 0x6.
            if ((dirtyFlags & 0x6L) != 0) {

                if (product != null) {
                    // read product.showAddButton
                    productShowAddButton = product.getShowAddButton();
                    // read product.showSponsored
                    productShowSponsored = product.getShowSponsored();
                    // read product.displayEstimateText
                    productDisplayEstimateText = product.getDisplayEstimateText();
                    // read product.imageUrl
                    productImageUrl = product.getImageUrl();
                    // read product.description
                    productDescription = product.getDescription();
                    // read product.price
                    productPrice = product.getPrice();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(productShowAddButton) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read product.showAddButton ? View.VISIBLE : View.INVISIBLE
                productShowAddButtonViewVISIBLEViewINVISIBLE = ((productShowAddButton) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
                // Runs for any of the three bits, so the shown price is recomputed when either the
                // product or the view model changes; product may be null here and is passed as it
                // is.
                if (viewModel != null) {
                    // read viewModel.getPricePerUnitOrEach(product)
                    viewModelPricePerUnitOrEachProduct = viewModel.getPricePerUnitOrEach(product);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // INVISIBLE rather than GONE keeps the button's space in the layout when it is hidden.
            this.btnAdd.setVisibility(productShowAddButtonViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, productDescription);
            com.dornerel.mcommerce.android.model.ProductModelKt.setProductImageUrl(this.image, productImageUrl);
            this.price.setApproxLabelText(productDisplayEstimateText);
            // The original price and the estimate label come from the product alone, while
            // bindPrice below takes the view model's result, which stays null when no view model
            // is set.
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindOriginalPrice(this.price, productPrice);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.sponsoredText, productShowSponsored);
                if (getBuildSdkInt() >= 4) {
                        this.description.setContentDescription(productDescription);
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPrice(this.price, viewModelPricePerUnitOrEachProduct);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // These paddings come from fixed resources, so they are applied only on full
            // invalidation and not on each data change.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.recommendedLayout, this.recommendedLayout.getResources().getDimension(R.dimen.margin_0));
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.recommendedLayout, this.recommendedLayout.getResources().getDimension(R.dimen.margin_0));
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.recommendedLayout, this.recommendedLayout.getResources().getDimension(R.dimen.margin_0));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
