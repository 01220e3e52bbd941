/*
 * Binds one quick-basket item row to a ProductModel, a QuickBasketViewModel and a
 * MainActivityViewModel. Each setter and each observer callback sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes those bits, recomputes only the values that depend on
 * them and writes the results into the views. The quick-basket model controls which stepper is
 * shown and the quantity limits, through its show-V2-stepper LiveData and its from-product-list
 * flag. The activity model controls price display, the select-weight controls and their labels,
 * while the cart weight read from Settings chooses between the select-weight button and the
 * select-weight stepper.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel;
import com.dornerel.coreui.customviews.BaseStepperViewKt;
import com.dornerel.coreui.customviews.BaseWeightStepperViewKt;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.UMAStepperViewKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceViewKt;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductModelKt;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * The views passed to the superclass become its public fields, and the three bound variables are
 * kept in mProduct, mQuickbasketViewModel and mViewModel for executeBindings to read.
 */
public class ViewholderAemSmartBasketItemBindingImpl extends ViewholderAemSmartBasketItemBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the views that have an id but no bound expression, so mapBindings can still put them
     * into the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The indices 11 to 13 match the positions the private constructor reads for the overlay,
        // the stepper layout and the divider.
        sViewsWithIds.put(R.id.stepper_overlay, 11);
        sViewsWithIds.put(R.id.stepper_constraint_layout, 12);
        sViewsWithIds.put(R.id.divider_line, 13);
    }
    /**
     * Bit set of pending changes, read and written only under synchronized(this). Bits 0x1, 0x2
     * and 0x4 mark the quick-basket model, its LiveData and the activity model. Bit 0x8 marks the
     * product, and bits 0x20 to 0x100 mark single observed properties. Bit 0x200 means a full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    /**
     * Collects 14 views from the inflated root, the sum of the tagged views and the three id-only
     * views, then passes them to the private constructor.
     */
    public ViewholderAemSmartBasketItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewholderAemSmartBasketItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observer slots this binding uses: 0 for the quick-basket model, 1
        // for its LiveData and 2 for the activity model.
        super(bindingComponent, root, 3
            , (View) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.dornerel.mcommerce.android.customviews.UMACouponViewNewDesign) bindings[6]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (com.dornerel.coreui.customviews.MiddleMultilineTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (com.dornerel.coreui.customviews.SelectWeightStepperView) bindings[9]
            , (com.dornerel.coreui.customviews.UMAStepperView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (View) bindings[11]
            , (com.dornerel.coreui.customviews.StepperViewV2) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find each bound view, so the tag values do not
        // stay on the views.
        this.ivProductImage.setTag(null);
        this.offer.setTag(null);
        this.price.setTag(null);
        this.productCheckBox.setTag(null);
        this.productDesc.setTag(null);
        this.quickBasketItem.setTag(null);
        this.selectWeightButton.setTag(null);
        this.selectWeightStepper.setTag(null);
        this.stepper.setTag(null);
        this.stepperV2.setTag(null);
        this.tvPricePerQuantity.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so every view gets its values before the row is shown.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x200. This still rebinds everything, because every mask checked
     * before a view write in executeBindings includes 0x200.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any change bit is still waiting for executeBindings to clear it.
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

    /**
     * Maps a variable id to the matching setter. Ids that are not listed return false, so the
     * caller can tell the value was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1221 == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else if (1293 == variableId) {
            setQuickbasketViewModel((com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel) variable);
        }
        else if (247 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (1876 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x8, which drives every product-derived value in executeBindings, including the
     * price flags the activity model computes from the product.
     */
    @Override
    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding itself that the product variable changed, before the
        // rebind is queued.
        notifyPropertyChanged(1221);
        super.requestRebind();
    }
    /**
     * updateRegistration moves the slot-0 listener to the new model, so its property changes reach
     * onQuickbasketViewModel through onFieldChange case 0.
     */
    @Override
    public void setQuickbasketViewModel(@Nullable com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel QuickbasketViewModel) {
        updateRegistration(0, QuickbasketViewModel);
        this.mQuickbasketViewModel = QuickbasketViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1293);
        super.requestRebind();
    }
    /**
     * Only stores the value; unlike the other setters it sets no dirty bit and queues no rebind.
     */
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        // Registers the activity model in slot 2, so its property notifications arrive at
        // onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1876);
        super.requestRebind();
    }

    /**
     * Routes an observer notification by slot number. Returning true tells the base class the
     * change matters and a rebind should follow, while false leaves the views as they are.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuickbasketViewModel((com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel) object, fieldId);
            case 1 :
                return onChangeQuickbasketViewModelShowV2StepperLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the data-binding id for all properties, so a whole-object change sets 0x1. A
     * fromProductList change sets only 0x20, which recomputes the quantity limits and the V2
     * module type.
     */
    private boolean onChangeQuickbasketViewModel(com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel QuickbasketViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.fromProductList) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * The LiveData slot only reacts to the whole-value id 0, setting 0x2 so the stepper
     * visibilities are recomputed.
     */
    private boolean onChangeQuickbasketViewModelShowV2StepperLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> QuickbasketViewModelShowV2StepperLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change sets 0x4. A ctaFixEnabled change sets 0x40, which feeds only the
     * stepper's add-to-cart fix. Field ids 62 and 1222 set 0x80 and 0x100, which both fall in mask
     * 0x384 and so refresh only the select-weight labels.
     */
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.ctaFixEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1222) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in passes: it reads each input once, derives the flags, then writes views only in
     * blocks whose mask matches the dirty bits. Many branches set extra high bits in the local
     * copy, which later blocks test to learn which branch was taken. For example, 0x4000 marks
     * that fromProductList was false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one step under the lock, so a change that arrives
        // during binding sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductModel product = mProduct;
        QuickBasketViewModel quickbasketViewModel = mQuickbasketViewModel;
        MainActivityViewModel viewModel = mViewModel;
        java.lang.String productWeightString = null;
        java.lang.String productId = null;
        float productSelectedWeight = 0f;
        java.lang.String productSelectedWeightType = null;
        java.lang.String productWeightDescription = null;
        java.lang.Double productOriginalPrice = null;
        java.lang.String productDisplayEstimateText = null;
        java.lang.String productImageUrl = null;
        boolean productWeightDescriptionNotEmpty = false;
        boolean productDescriptionNotEmpty = false;
        float cartWeight = 0f;
        int productDisplayType = 0;
        java.lang.String productDescription = null;
        float productMaxWeight = 0f;
        float productIncrementWeight = 0f;
        int productQty = 0;

        if ((dirtyFlags & 0x20fL) != 0) {
            // Product fields are read only when the product changed or on a full rebind. A null
            // product leaves every field at its default: null, zero or false.
            if ((dirtyFlags & 0x208L) != 0) {
                    if (product != null) {
                        productWeightString = product.getWeightString();
                        productId = product.getId();
                        productSelectedWeight = product.getSelectedWeight();
                        productSelectedWeightType = product.getSelectedWeightType();
                        productDisplayType = product.getDisplayType();
                        productQty = product.getQty();
                        productWeightDescription = product.getWeightDescription();
                        productOriginalPrice = product.getOriginalPrice();
                        productMaxWeight = product.getMaxWeight();
                        productDisplayEstimateText = product.getDisplayEstimateText();
                        productImageUrl = product.getImageUrl();
                        productDescription = product.getDescription();
                        productIncrementWeight = product.getIncrementWeight();
                    }

                    // read Settings.getCartWeightByProductId(product.getId())
                    cartWeight = Settings.getCartWeightByProductId(productId);
                    // TextUtils.isEmpty treats both null and "" as empty, so a missing description
                    // gives false here.
                    productWeightDescriptionNotEmpty = !TextUtils.isEmpty(productWeightDescription);
                    productDescriptionNotEmpty = !TextUtils.isEmpty(productDescription);
            }
        }

        LiveData<java.lang.Boolean> showV2StepperLiveData = null;
        java.lang.Boolean showV2StepperValue = null;
        boolean showV2Stepper = false;
        boolean fromProductList = false;
        int stepperV2Visibility = 0;
        int stepperV2ModuleType = 0;
        if ((dirtyFlags & 0x22bL) != 0) {
            if ((dirtyFlags & 0x20bL) != 0) {
                if (quickbasketViewModel != null) {
                    // read quickbasketViewModel.getShowV2StepperLiveData()
                    showV2StepperLiveData = quickbasketViewModel.getShowV2StepperLiveData();
                }
                // Moves the slot-1 observer onto the current LiveData, or clears it when the model
                // is null, so later value changes set bit 0x2.
                updateLiveDataRegistration(1, showV2StepperLiveData);
                if (showV2StepperLiveData != null) {
                    showV2StepperValue = showV2StepperLiveData.getValue();
                }
                // safeUnbox turns a null LiveData value into false, so a LiveData with no value
                // yet behaves like "do not show".
                showV2Stepper = ViewDataBinding.safeUnbox(showV2StepperValue);
                // Marker 0x2000 is tested later to decide whether the classic stepper's display
                // type must be checked.
                if (showV2Stepper) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                if ((dirtyFlags & 0x203L) != 0) {
                    if (showV2Stepper) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                    // the V2 stepper is hidden while showV2Stepper is set
                    stepperV2Visibility = showV2Stepper ? 8 : 0;
                }
            }
            // fromProductList stays false when the quick-basket model is null, which selects the
            // per-product limits further down.
            if ((dirtyFlags & 0x229L) != 0) {
                if (quickbasketViewModel != null) {
                    // read quickbasketViewModel.isFromProductList()
                    fromProductList = quickbasketViewModel.isFromProductList();
                }
                // 0x8000 and 0x20000000 mark the product-list case, while 0x4000 and 0x10000000
                // mark the other case. The latter two gate reading maxPurchaseQty and maxQty, so
                // those are read only when they are used.
                if (fromProductList) {
                        dirtyFlags |= 0x20008000L;
                }
                else {
                        dirtyFlags |= 0x10004000L;
                }
                if ((dirtyFlags & 0x221L) != 0) {
                    if (fromProductList) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                    // Module type 2 applies inside a product list and 1 elsewhere, and it is
                    // written to stepperV2 only.
                    stepperV2ModuleType = fromProductList ? 2 : 1;
                }
            }
        }

        boolean toShowSelectWeightView = false;
        boolean adobeSelectWeightCta = false;
        java.lang.String priceUnit = null;
        boolean toShowPriceApprox = false;
        boolean toShowOfferText = false;
        boolean toShowPriceText = false;
        java.lang.Double pricePerUnitOrEach = null;
        boolean ctaFixEnabled = false;
        if ((dirtyFlags & 0x3cfL) != 0) {
            // The four price values are computed together from the product, and they keep their
            // defaults when the activity model is null.
            if ((dirtyFlags & 0x20cL) != 0 && viewModel != null) {
                toShowPriceApprox = viewModel.isToShowPriceApprox(product);
                toShowOfferText = viewModel.isToShowOfferText(product);
                toShowPriceText = viewModel.isToShowPriceText(product);
                pricePerUnitOrEach = viewModel.getPricePerUnitOrEach(product);
            }
            // This flag selects the select-weight path. Its markers 0x82000000000 and
            // 0x41000000000 decide whether the cart weight is read again below.
            if ((dirtyFlags & 0x20fL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isToShowSelectWeightView(product)
                    toShowSelectWeightView = viewModel.isToShowSelectWeightView(product);
                }
                if ((dirtyFlags & 0x20cL) != 0) {
                    if (toShowSelectWeightView) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if (toShowSelectWeightView) {
                        dirtyFlags |= 0x82000000000L;
                }
                else {
                        dirtyFlags |= 0x41000000000L;
                }
                if ((dirtyFlags & 0x20cL) != 0) {
                    // The unit follows the same flag: select-weight products show a per-pound unit
                    // and all others show a per-each unit.
                    priceUnit = toShowSelectWeightView ? "/ lb" : " ea";
                }
            }
            // Mask 0x384 covers the activity model, the two unnamed property ids and a full
            // rebind. Marker 0x800 allows reading the model's add-button label, which is only
            // needed when this flag is true.
            if ((dirtyFlags & 0x384L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getAdobeSelectWeightCta()
                    adobeSelectWeightCta = viewModel.getAdobeSelectWeightCta();
                }
                if (adobeSelectWeightCta) {
                        dirtyFlags |= 0x80800L;
                }
                else {
                        dirtyFlags |= 0x40400L;
                }
            }
            // ctaFixEnabled is read only when the model or that property changed, or on a full
            // rebind.
            if ((dirtyFlags & 0x244L) != 0 && viewModel != null) {
                ctaFixEnabled = viewModel.getCtaFixEnabled();
            }
        }

        boolean hasCartWeight = false;
        boolean noCartWeight = false;
        int productMaxPurchaseQty = 0;
        int productMaxQty = 0;
        // Runs when a select-weight view is wanted (0x82000000000) or when a not-from-list limit
        // is needed (0x4000 or 0x10000000).
        if ((dirtyFlags & 0x82010004000L) != 0) {
            if ((dirtyFlags & 0x82000000000L) != 0) {
                // The cart weight is looked up again by product id. A weight of 0 means nothing of
                // this product is in the cart. For example, 1.5 gives hasCartWeight true and
                // noCartWeight false.
                cartWeight = Settings.getCartWeightByProductId(product != null ? product.getId() : productId);
                hasCartWeight = cartWeight > 0.0f;
                // 0x80000000000 is always set together with 0x2000000000, so noCartWeight is the
                // exact opposite of hasCartWeight whenever select weight is shown.
                if ((dirtyFlags & 0x80000000000L) != 0) {
                    noCartWeight = !hasCartWeight;
                }
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                // safeUnbox turns a null maxPurchaseQty, or a null product, into 0, which then
                // becomes the V2 stepper's limit.
                productMaxPurchaseQty = ViewDataBinding.safeUnbox(product != null ? product.getMaxPurchaseQty() : null);
            }
            if ((dirtyFlags & 0x10000000L) != 0 && product != null) {
                productMaxQty = product.getMaxQty();
            }
        }

        java.lang.String productAddButtonLabel = null;
        if ((dirtyFlags & 0x80800L) != 0 && viewModel != null) {
            // read viewModel.getProductAddButtonLabel()
            productAddButtonLabel = viewModel.getProductAddButtonLabel();
        }
        // When the flag is on, both select-weight controls show the model's label. When it is off,
        // both fall back to the select_wt_button_label string.
        java.lang.String selectWeightStepperAddLabel = null;
        if ((dirtyFlags & 0x384L) != 0) {
            if (adobeSelectWeightCta) {
                selectWeightStepperAddLabel = productAddButtonLabel;
            }
            else {
                selectWeightStepperAddLabel = selectWeightStepper.getResources().getString(R.string.select_wt_button_label);
            }
            if (!adobeSelectWeightCta) {
                productAddButtonLabel = selectWeightButton.getResources().getString(R.string.select_wt_button_label);
            }
        }
        else {
            // Only reached when mask 0x384 is clean, and in that case the label is not written to
            // any view.
            productAddButtonLabel = null;
        }

        int stepperMaxQuantity = 0;
        int stepperV2MaxQuantity = 0;
        // Outside a product list the two steppers get different limits: stepperV2 uses
        // maxPurchaseQty and the classic stepper uses maxQty.
        if ((dirtyFlags & 0x229L) != 0) {
            // lists opened from a product list use a fixed limit of 20
            stepperV2MaxQuantity = fromProductList ? 20 : productMaxPurchaseQty;
            stepperMaxQuantity = fromProductList ? 20 : productMaxQty;
        }

        if ((dirtyFlags & 0x20fL) != 0) {
            // When select weight is not shown, both cart flags are forced false, so neither
            // select-weight control can become visible.
            if (!toShowSelectWeightView) {
                hasCartWeight = false;
                noCartWeight = false;
            }
            // Markers 0x800000000 and 0x200000000 are combined into the 0xa00000000 test below, so
            // hideAddButtonShowSelectWeight is read only on the select-weight path.
            if (hasCartWeight) {
                    dirtyFlags |= 0x800000000L;
            }
            else {
                    dirtyFlags |= 0x400000000L;
            }
            if (noCartWeight) {
                    dirtyFlags |= 0x200000000L;
            }
            else {
                    dirtyFlags |= 0x100000000L;
            }
        }
        else {
            hasCartWeight = false;
            noCartWeight = false;
        }

        boolean hideAddButtonShowSelectWeight = false;
        if ((dirtyFlags & 0xa00000000L) != 0 && viewModel != null) {
            // read viewModel.hideAddButtonShowSelectWeight(product)
            hideAddButtonShowSelectWeight = viewModel.hideAddButtonShowSelectWeight(product);
        }

        boolean showSelectWeightButton = false;
        boolean showSelectWeightStepper = false;
        if ((dirtyFlags & 0x20fL) != 0) {
            // The button and the stepper share the model's flag but split on the cart weight, so
            // at most one of them is true. An empty cart picks the button, and a positive weight
            // picks the stepper.
            showSelectWeightButton = noCartWeight && hideAddButtonShowSelectWeight;
            showSelectWeightStepper = hasCartWeight && hideAddButtonShowSelectWeight;
            if (showSelectWeightButton) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
            if (showSelectWeightStepper) {
                    dirtyFlags |= 0x20000000000L;
            }
            else {
                    dirtyFlags |= 0x10000000000L;
            }
        }

        // When either select-weight control is a candidate, the LiveData is read and registered
        // again, so showV2Stepper is valid even if the earlier LiveData block did not run. A null
        // LiveData falls back to the value read earlier.
        if ((dirtyFlags & 0x20002000000L) != 0) {
            if (quickbasketViewModel != null) {
                showV2StepperLiveData = quickbasketViewModel.getShowV2StepperLiveData();
            }
            updateLiveDataRegistration(1, showV2StepperLiveData);
            // read ViewDataBinding.safeUnbox(quickbasketViewModel.getShowV2StepperLiveData().getValue())
            showV2Stepper = ViewDataBinding.safeUnbox(showV2StepperLiveData != null ? showV2StepperLiveData.getValue() : showV2StepperValue);
            if ((dirtyFlags & 0x20bL) != 0) {
                if (showV2Stepper) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x203L) != 0) {
                if (showV2Stepper) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }

        int selectWeightButtonVisibility = 0;
        int selectWeightStepperVisibility = 0;
        if ((dirtyFlags & 0x20fL) != 0) {
            // Each control also needs showV2Stepper. For example, with cart weight 1.5, the model
            // flag true and showV2Stepper true, the stepper gets 0 (VISIBLE) and the button gets 8
            // (GONE).
            boolean selectWeightButtonVisible = showSelectWeightButton && showV2Stepper;
            boolean selectWeightStepperVisible = showSelectWeightStepper && showV2Stepper;
            if (selectWeightButtonVisible) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
            if (selectWeightStepperVisible) {
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
            }
            selectWeightButtonVisibility = selectWeightButtonVisible ? 0 : 8;
            selectWeightStepperVisibility = selectWeightStepperVisible ? 0 : 8;
        }

        boolean notWeightDisplayType = false;
        // 0x2000 is set only when showV2Stepper is true, so the display type is compared only in
        // that case.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (product != null) {
                productDisplayType = product.getDisplayType();
            }
            notWeightDisplayType = productDisplayType != 3;
        }
        int stepperVisibility = 0;
        if ((dirtyFlags & 0x20bL) != 0) {
            // The classic stepper appears only when showV2Stepper is true and the display type is
            // not 3. For example, a type-3 product gets 8 (GONE) here even while stepperV2 is also
            // hidden.
            if (!showV2Stepper) {
                notWeightDisplayType = false;
            }
            if (notWeightDisplayType) {
                    dirtyFlags |= 0x8000000000L;
            }
            else {
                    dirtyFlags |= 0x4000000000L;
            }
            stepperVisibility = notWeightDisplayType ? 0 : 8;
        }

        // Product-derived writes. The steppers get quantity, weight, increment and limits from the
        // product, and the selected weight comes from the cart weight read from Settings.
        if ((dirtyFlags & 0x208L) != 0) {
            ProductModelKt.setProductImageUrl(this.ivProductImage, productImageUrl, false);
            this.price.setApproxLabelText(productDisplayEstimateText);
            ProductPriceViewKt.bindOriginalPrice(this.price, productOriginalPrice);
            TextViewBindingAdapter.setText(this.productDesc, productDescription);
            // The non-empty flag, not the text, is passed to setInvisible, so empty and null
            // descriptions are handled the same way.
            CustomBindingAdaptersKt.setInvisible(this.productDesc, productDescriptionNotEmpty);
            BaseWeightStepperViewKt.setMaxWeight(this.selectWeightStepper, productMaxWeight);
            BaseWeightStepperViewKt.setWeight(this.selectWeightStepper, cartWeight);
            this.selectWeightStepper.setWeightIncrement(productIncrementWeight);
            this.selectWeightStepper.setStepperFor(productDescription);
            BaseStepperViewKt.setQuantity(this.stepper, productQty);
            BaseStepperViewKt.setStepperFor(this.stepper, productDescription);
            BaseStepperViewKt.setDisplayType(this.stepperV2, productDisplayType);
            BaseStepperViewKt.setMaxWeight(this.stepperV2, productMaxWeight);
            BaseStepperViewKt.setQuantity(this.stepperV2, productQty);
            BaseStepperViewKt.setStepperFor(this.stepperV2, productDescription);
            BaseStepperViewKt.setWeight(this.stepperV2, productSelectedWeight);
            BaseStepperViewKt.setWeightIncrement(this.stepperV2, productIncrementWeight);
            BaseStepperViewKt.setWeightType(this.stepperV2, productSelectedWeightType);
            TextViewBindingAdapter.setText(this.tvPricePerQuantity, productWeightString);
            CustomBindingAdaptersKt.setInvisible(this.tvPricePerQuantity, productWeightDescriptionNotEmpty);
            // Content descriptions are set only on platform level 4 and above. They reuse the
            // product and weight descriptions so accessibility services can read out the row and
            // the checkbox.
            if (getBuildSdkInt() >= 4) {
                this.productCheckBox.setContentDescription(productDescription);
                this.quickBasketItem.setContentDescription(productDescription);
                this.tvPricePerQuantity.setContentDescription(productWeightDescription);
            }
        }
        // Offer visibility, price visibility, the approximate-price flag, the price value and its
        // unit are written together because all of them depend on the product and the activity
        // model.
        if ((dirtyFlags & 0x20cL) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.offer, toShowOfferText);
            ProductModelKt.setViewIsVisible(this.price, toShowPriceText);
            ProductPriceViewKt.setInvisible(this.price, toShowPriceApprox);
            ProductPriceViewKt.bindPrice(this.price, pricePerUnitOrEach);
            ProductPriceViewKt.bindPriceUnit(this.price, priceUnit);
        }
        // Uses mask 0x20f because these visibilities depend on the cart weight, the activity model
        // and the LiveData together.
        if ((dirtyFlags & 0x20fL) != 0) {
            this.selectWeightButton.setVisibility(selectWeightButtonVisibility);
            this.selectWeightStepper.setVisibility(selectWeightStepperVisibility);
        }
        // The button and the select-weight stepper get their labels together, matching the single
        // adobeSelectWeightCta decision above.
        if ((dirtyFlags & 0x384L) != 0) {
            TextViewBindingAdapter.setText(this.selectWeightButton, productAddButtonLabel);
            this.selectWeightStepper.setAddButtonLabel(selectWeightStepperAddLabel);
        }
        // Only the classic stepper receives the add-to-cart fix setting.
        if ((dirtyFlags & 0x244L) != 0) {
            UMAStepperViewKt.setAddToCartFixEnabled(this.stepper, ctaFixEnabled);
        }
        if ((dirtyFlags & 0x20bL) != 0) {
            this.stepper.setVisibility(stepperVisibility);
        }
        // Only bit 0x200 triggers this, so the add label comes from resources on the first bind
        // and after invalidateAll, not on other changes.
        if ((dirtyFlags & 0x200L) != 0) {
            UMAStepperViewKt.setAddButtonLabel(this.stepper, stepper.getResources().getString(R.string.add));
        }
        // Both limits are rewritten whenever the quick-basket model, the product, fromProductList
        // or a full rebind marks them dirty.
        if ((dirtyFlags & 0x229L) != 0) {
            BaseStepperViewKt.setMaxQuantity(this.stepper, stepperMaxQuantity);
            BaseStepperViewKt.setMaxQuantity(this.stepperV2, stepperV2MaxQuantity);
        }
        // Written only when the quick-basket model or fromProductList changes, or on a full
        // rebind, because the product does not affect the module type.
        if ((dirtyFlags & 0x221L) != 0) {
            this.stepperV2.setModuleType(stepperV2ModuleType);
        }
        // stepperV2 is shown (0) exactly when showV2Stepper is false, the reverse of the classic
        // stepper's condition.
        if ((dirtyFlags & 0x203L) != 0) {
            this.stepperV2.setVisibility(stepperV2Visibility);
        }
    }
}
