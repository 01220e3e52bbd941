/*
 * Binds a product and a main-activity view model to a bottom sheet that shows a product's name,
 * image, description, price per unit and total labels. Setting either variable sets a dirty bit
 * and requests a rebind. executeBindings then reads the product's getters and the view model's
 * price queries and pushes the results into the views. Only the view model is observed for
 * changes, through local slot 0. Later changes inside the product are picked up only when
 * setProduct is called again.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class BottomSheetLbWeightStepperV2BindingImpl extends BottomSheetLbWeightStepperV2Binding  {

    /**
     * No included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have layout ids but no bound expressions are mapped by id to slots 7 to 12 of
        // the bindings array. Views with bound expressions fill slots 0 to 6 and are found by
        // their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_lb_view_handle, 7);
        sViewsWithIds.put(R.id.bottom_sheet_lb_iv_close, 8);
        sViewsWithIds.put(R.id.bottom_sheet_lb_separating_line, 9);
        sViewsWithIds.put(R.id.bottom_sheet_lb_total_text, 10);
        sViewsWithIds.put(R.id.bottom_sheet_lb_np_product_weight, 11);
        sViewsWithIds.put(R.id.bottom_sheet_lb_add, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetLbWeightStepperV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering slots 0 to 12 from both the tags and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BottomSheetLbWeightStepperV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, slot 0, which setViewModel registers the view
        // model into.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.dornerel.mcommerce.android.widget.WheelView) bindings[11]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[7]
            );
        // Clears the tags that mapBindings used to locate these bound views.
        this.bottomSheetLbEstimatedTotalText.setTag(null);
        this.bottomSheetLbFinalCostByWeightText.setTag(null);
        this.bottomSheetLbPricePerPoundText.setTag(null);
        this.bottomSheetLbProductImage.setTag(null);
        this.bottomSheetLbTvDescription.setTag(null);
        this.bottomSheetLbTvProductName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Schedules the first full bind, so every view is filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so bits set earlier are replaced by the full-rebind
                // bit 0x4. That bit alone passes every mask in executeBindings (0x4, 0x6, 0x7).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the first executeBindings, because mDirtyFlags starts at all ones
            // and invalidateAll leaves 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 1230 goes to setProduct and id 1898 to setViewModel. Any other id changes nothing and
        // returns false. A value of the wrong type throws ClassCastException at the cast.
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

    @Override
    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        // Stored without any observer registration, so changes made inside the product object do
        // not trigger a rebind by themselves.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1230);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        // Registers the view model in local slot 0 before storing it, so its change notifications
        // arrive through onFieldChange.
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
        // Slot 0 is the only observed field; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the view model bit. Other property ids return false and leave the
        // views unchanged.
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
        // Takes a snapshot of the flags and clears them under the lock. A setter that runs during
        // binding sets fresh bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
        java.lang.String cfTitle = null;
        boolean productIsMtoWeightEnable = false;
        java.lang.String postProductName = null;
        java.lang.String bottomSheetLbFinalCostByWeightTextAndroidStringChooseQuantity = null;
        java.lang.String bottomSheetLbEstimatedTotalTextAndroidStringTotalAndroidStringTotal = null;
        java.lang.String bottomSheetLbEstimatedTotalTextContentDescription = null;
        int cfTitleNullViewGONEViewVISIBLE = 0;
        boolean viewModelIsToShowSelectWeightView = false;
        java.lang.Double productOriginalPrice = null;
        boolean viewModelIsToShowPriceText = false;
        java.lang.Double viewModelGetPricePerUnitOrEach = null;
        java.lang.String productImageUrl = null;
        java.lang.String productDescription = null;

        // 0x7 means any of view model (0x1), product (0x2) or full rebind (0x4) is dirty.
        if ((dirtyFlags & 0x7L) != 0) {


            // Product-only values are recomputed just when the product or full bit is set. A view
            // model change alone (0x1) skips this block, and the text views keep their earlier
            // values.
            if ((dirtyFlags & 0x6L) != 0) {

                // With a null product, title, name, price, image URL and description stay null.
                // isMtoWeightEnable is still called below with the same product reference.
                if (product != null) {
                    // read product.getCfTitle()
                    cfTitle = product.getCfTitle();
                    // read product.getName()
                    postProductName = product.getName();
                    // read product.getOriginalPrice()
                    productOriginalPrice = product.getOriginalPrice();
                    // read product.getImageUrl()
                    productImageUrl = product.getImageUrl();
                    // read product.getDescription()
                    productDescription = product.getDescription();
                }
                // read ProductModelKt.isMtoWeightEnable(product)
                productIsMtoWeightEnable = com.dornerel.mcommerce.android.model.ProductModelKt.isMtoWeightEnable(product);
                if((dirtyFlags & 0x6L) != 0) {
                    if(productIsMtoWeightEnable) {
                            dirtyFlags |= 0x450L;
                    }
                    else {
                            dirtyFlags |= 0x228L;
                    }
                }


                // read (ProductModelKt.isMtoWeightEnable(product))? (bottomSheetLbEstimatedTotalText.getResources().getString(R.string.estimated_total_title_new_checkout)) : (bottomSheetLbEstimatedTotalText.getResources().getString(R.string.total))
                bottomSheetLbEstimatedTotalTextAndroidStringTotalAndroidStringTotal = (productIsMtoWeightEnable) ? (bottomSheetLbEstimatedTotalText.getResources().getString(R.string.estimated_total_title_new_checkout)) : (bottomSheetLbEstimatedTotalText.getResources().getString(R.string.total));
                // read (ProductModelKt.isMtoWeightEnable(product)) ? (bottomSheetLbFinalCostByWeightText.getResources().getString(R.string.final_cost_by_weight)) : (bottomSheetLbFinalCostByWeightText.getResources().getString(R.string.choose_quantity))
                bottomSheetLbFinalCostByWeightTextAndroidStringChooseQuantity = ((productIsMtoWeightEnable) ? (bottomSheetLbFinalCostByWeightText.getResources().getString(R.string.final_cost_by_weight)) : (bottomSheetLbFinalCostByWeightText.getResources().getString(R.string.choose_quantity)));
                // read (ProductModelKt.isMtoWeightEnable(product)) ? (bottomSheetLbEstimatedTotalText.getResources().getString(R.string.estimated_total_title)) : (bottomSheetLbEstimatedTotalText.getResources().getString(R.string.total))
                bottomSheetLbEstimatedTotalTextContentDescription = ((productIsMtoWeightEnable) ? (bottomSheetLbEstimatedTotalText.getResources().getString(R.string.estimated_total_title)) : (bottomSheetLbEstimatedTotalText.getResources().getString(R.string.total)));
                if((dirtyFlags & 0x6L) != 0) {
                    if(cfTitle == null) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read (cfTitle == null) ? (View.GONE) : (View.VISIBLE)
                cfTitleNullViewGONEViewVISIBLE = ((cfTitle == null) ? (View.GONE) : (View.VISIBLE));
            }
            // The view model's queries take the product as an argument, so they run on any dirty
            // bit, including a product-only change. A null view model leaves the price null and
            // both flags false.
            if (viewModel != null) {
                // read viewModel.getPricePerUnitOrEach(product)
                viewModelGetPricePerUnitOrEach = viewModel.getPricePerUnitOrEach(product);
                // read viewModel.isToShowSelectWeightView(product)
                viewModelIsToShowSelectWeightView = viewModel.isToShowSelectWeightView(product);
                // read viewModel.isToShowPriceText(product)
                viewModelIsToShowPriceText = viewModel.isToShowPriceText(product);
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsToShowSelectWeightView) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Applied only under 0x6, together with the values computed in the product block. This
            // keeps each view paired with a value from the same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetLbEstimatedTotalText, bottomSheetLbEstimatedTotalTextAndroidStringTotalAndroidStringTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetLbFinalCostByWeightText, bottomSheetLbFinalCostByWeightTextAndroidStringChooseQuantity);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindOriginalPrice(this.bottomSheetLbPricePerPoundText, productOriginalPrice);
            com.dornerel.mcommerce.android.model.ProductModelKt.setProductImageUrl(this.bottomSheetLbProductImage, productImageUrl);
            // Visibility comes from cfTitle: a null title gives GONE, and any non-null title gives
            // VISIBLE. The same cfTitle is then set as the text.
            this.bottomSheetLbTvDescription.setVisibility(cfTitleNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetLbTvDescription, cfTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetLbTvProductName, postProductName);
            // Content descriptions are applied only behind this build SDK check.
            if (getBuildSdkInt() >= 4) {
                this.bottomSheetLbEstimatedTotalText.setContentDescription(bottomSheetLbEstimatedTotalTextContentDescription);
                this.bottomSheetLbProductImage.setContentDescription(productDescription);
            }
        }
        // Runs only on a full rebind. Because 0x4 also passes the 0x7 check below,
        // setViewIsVisible with the view model's answer is always applied after this in the same
        // pass.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.setVisibility(this.bottomSheetLbPricePerPoundText, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.dornerel.mcommerce.android.model.ProductModelKt.setViewIsVisible(this.bottomSheetLbPricePerPoundText, viewModelIsToShowPriceText);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPrice(this.bottomSheetLbPricePerPoundText, viewModelGetPricePerUnitOrEach);
            // The unit follows isToShowSelectWeightView: true gives "/ lb". False, including when
            // the view model is null, gives "/ ea".
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPriceUnit(this.bottomSheetLbPricePerPoundText, ((viewModelIsToShowSelectWeightView) ? ("/ lb") : ("/ ea")));
        }
    }
    // dirty flag: bit 0 viewModel, bit 1 product, bit 2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
