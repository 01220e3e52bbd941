/*
 * Binds a product spotlight banner card to a ProductModel, a MainActivityViewModel, an OnClick
 * listener and a boolean that hides the cart controls. Each setter, and each watched view-model
 * property change, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes a
 * snapshot of the bits, clears them, recomputes only the values whose inputs changed and writes
 * them into the image, description, price view, add stepper, select-weight button and weight
 * stepper. Whether each of the three cart controls is visible comes from a chain of conditions
 * that is resolved with extra bits set on the local copy of the flags. Clicks return through two
 * numbered callbacks into _internalCallbackOnClick.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.customviews.BaseStepperViewKt;
import com.dornerel.coreui.customviews.BaseWeightStepperViewKt;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.MiddleMultilineTextView;
import com.dornerel.coreui.customviews.SelectWeightStepperView;
import com.dornerel.coreui.customviews.UMAStepperView;
import com.dornerel.coreui.customviews.UMAStepperViewKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.customviews.ProductPriceViewKt;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductModelKt;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Implements OnClickListener.Listener so that both click callbacks arrive in
 * _internalCallbackOnClick, each tagged with its source id.
 */
public class ProductSpotlightBannerBindingImpl extends ProductSpotlightBannerBinding implements OnClickListener.Listener {

    /**
     * Both tables are null because this layout has no included layouts and no views that are found
     * only by id; mapBindings locates all 8 views by binding index.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 view model, 0x2 displayShopOnCsStoreBtn, 0x4 product, 0x8 listener, 0x10 to 0x80
     * the four watched view-model fields, and 0x100 full rebind. The constructor replaces the
     * initial -1 with 0x100 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * mCallback1 (source id 1) goes on the banner layout and mCallback2 (source id 2) on the add
     * button. Both are built once and attached only in a full rebind.
     */
    private final View.OnClickListener mCallback1;

    public ProductSpotlightBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 8 views in binding-index order, which the private
        // constructor then casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProductSpotlightBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-object slot, the slot that setViewModel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (UMAStepperView) bindings[5]
            , (CardView) bindings[0]
            , (AppCompatImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (AppCompatButton) bindings[6]
            , (SelectWeightStepperView) bindings[7]
            , (MiddleMultilineTextView) bindings[4]
            , (ProductPriceView) bindings[3]
            );
        // Tags are cleared after mapping so the views do not keep the binding markers that
        // mapBindings used to find them.
        this.btnAddProduct.setTag(null);
        this.cvSpotlightBanner.setTag(null);
        this.imgProduct.setTag(null);
        this.lytSpotlightBanner.setTag(null);
        this.selectSpotlightWeightButton.setTag(null);
        this.selectSpotlightWeightStepper.setTag(null);
        this.tvProductDetails.setTag(null);
        this.tvProductPrice.setTag(null);
        // Attaches this binding to the root view so the root can later be bound back to it.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings writes every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every mask that executeBindings tests, so assigning it instead of
                // ORing still causes every view to be rewritten.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter or field change has recorded a bit that executeBindings has
            // not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter. It returns false for any other id so the
        // caller knows the variable is not part of this layout; the casts throw if the value has
        // the wrong type.
        boolean variableSet = true;
        if (456 == variableId) {
            setDisplayShopOnCsStoreBtn((Boolean) variable);
        }
        else if (1230 == variableId) {
            setProduct((ProductModel) variable);
        }
        else if (908 == variableId) {
            setListener((OnClick) variable);
        }
        else if (1898 == variableId) {
            setViewModel((MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The primitive parameter means a null Boolean from setVariable fails on unboxing. Bit 0x2
     * feeds every visibility decision through the 0x107 mask.
     */
    public void setDisplayShopOnCsStoreBtn(boolean DisplayShopOnCsStoreBtn) {
        this.mDisplayShopOnCsStoreBtn = DisplayShopOnCsStoreBtn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(456);
        super.requestRebind();
    }
    /**
     * Bit 0x4 reruns the product-driven view updates under 0x104 and the visibility chain under
     * 0x107.
     */
    public void setProduct(@Nullable ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1230);
        super.requestRebind();
    }
    /**
     * No block in executeBindings tests bit 0x8; the stored listener is read only when the banner
     * is clicked.
     */
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    public void setViewModel(@Nullable MainActivityViewModel ViewModel) {
        // Registers the new view model in slot 0 so its property notifications reach
        // onFieldChange. This happens before the field is stored.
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
        // Only slot 0, the view model, is observed; changes from any other slot are ignored and
        // report no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MainActivityViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole object changed and sets the same bit as setViewModel. The
        // other ids each set one bit from 0x10 to 0x80, which selects the narrow masks such as
        // 0x111 for ctaFixEnabled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 338) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1231) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1260) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock so that changes arriving during this pass
        // mark a new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once so that the whole pass works on one consistent set of
        // inputs.
        boolean displayShopOnCsStoreBtn = mDisplayShopOnCsStoreBtn;
        ProductModel product = mProduct;
        OnClick listener = mListener;
        MainActivityViewModel viewModel = mViewModel;

        boolean notDisplayShopOnCsStoreBtn = false;
        // Decides the main branch. For example, displayShopOnCsStoreBtn=false gives
        // notDisplayShopOnCsStoreBtn=true and adds 0x100010400, which enables the stepper,
        // select-weight and cart-weight lookups below. true adds only 0x80008000, so those lookups
        // are skipped.
        if ((dirtyFlags & 0x107L) != 0) {
                notDisplayShopOnCsStoreBtn = !displayShopOnCsStoreBtn;
                if (notDisplayShopOnCsStoreBtn) {
                        dirtyFlags |= 0x100010400L;
                }
                else {
                        dirtyFlags |= 0x80008000L;
                }
        }

        int productQty = 0;
        int productMaxQty = 0;
        Double productWeightIncrement = null;
        boolean productMadeToOrderProduct = false;
        String productImageUrl = null;
        String productServiceDeptNum = null;
        String productPriceUnit = null;
        String productDisplayEstimateText = null;
        Double productOriginalPrice = null;
        String productId = null;
        double productPrice = 0.0;
        boolean productShowApprox = false;
        String productDescription = null;
        Boolean canAddProductToMtoCart = null;
        float maxWeightByProductId = 0.0f;
        double productWeightIncrementJavaLangDoubleUnboxed = 0.0;
        boolean storeEligibleForMto = false;
        // Product fields are read only when the product changed or on a full rebind. A null
        // product leaves every field at its default.
        if ((dirtyFlags & 0x104L) != 0) {
                if (product != null) {
                    // read product.showApprox
                    productShowApprox = product.getShowApprox();
                    // read product.id
                    productId = product.getId();
                    // read product.price
                    productPrice = product.getPrice();
                    // read product.weightIncrement
                    productWeightIncrement = product.getWeightIncrement();
                    // read product.serviceDeptNum
                    productServiceDeptNum = product.getServiceDeptNum();
                    // read product.maxQty
                    productMaxQty = product.getMaxQty();
                    // read product.qty
                    productQty = product.getQty();
                    // read product.originalPrice
                    productOriginalPrice = product.getOriginalPrice();
                    // read product.priceUnit
                    productPriceUnit = product.getPriceUnit();
                    // read product.madeToOrderProduct
                    productMadeToOrderProduct = product.isMadeToOrderProduct();
                    // read product.displayEstimateText
                    productDisplayEstimateText = product.getDisplayEstimateText();
                    // read product.imageUrl
                    productImageUrl = product.getImageUrl();
                    // read product.description
                    productDescription = product.getDescription();
                }

                // These helpers are called even for a null product, with a null product or a null
                // id.
                canAddProductToMtoCart = ProductModelKt.canAddProductToMtoCart(product);
                maxWeightByProductId = Settings.getMaxWeightByProductId(productId);
                // A null weightIncrement falls back to safeUnbox, which yields 0.0 for the weight
                // stepper.
                if(productWeightIncrement != null) {
                    productWeightIncrementJavaLangDoubleUnboxed = productWeightIncrement.doubleValue();
                }
                else {
                    productWeightIncrementJavaLangDoubleUnboxed = ViewDataBinding.safeUnbox(productWeightIncrement);
                }
                // Made-to-order eligibility depends on both the product flag and its service
                // department number.
                storeEligibleForMto = ProductModelKt.isStoreEligibleForMto(productMadeToOrderProduct, productServiceDeptNum);
        }

        boolean viewModelIsLoggedIn = false;
        boolean viewModelAdobeSelectWeightCta = false;
        boolean viewModelCtaFixEnabled = false;
        // 0x1f5 combines every input that the view-model reads below depend on. Each inner mask
        // limits the reads to the fields that actually changed.
        if ((dirtyFlags & 0x1f5L) != 0) {
                if ((dirtyFlags & 0x105L) != 0) {
                    if(viewModel != null) {

                        // read viewModel.loginPreferences
                        LoginPreferences viewModelLoginPreferences = viewModel.getLoginPreferences();


                        if(viewModelLoginPreferences != null) {
                            // read viewModel.loginPreferences.isLoggedIn
                            viewModelIsLoggedIn = viewModelLoginPreferences.isLoggedIn();
                        }
                    }
                    // Logged in adds 0x100000, which lets the cart-weight lookup run; logged out
                    // adds 0x80000 and the selected weight stays 0.
                    if (viewModelIsLoggedIn) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x1e1L) != 0) {
                    if(viewModel != null) {

                        // read viewModel.adobeSelectWeightCta
                        viewModelAdobeSelectWeightCta = viewModel.getAdobeSelectWeightCta();
                    }
                    // Chooses which label is fetched later: 0x40000 fetches the add-button label
                    // and 0x20000 fetches the select-weight label.
                    if (viewModelAdobeSelectWeightCta) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // ctaFixEnabled is read only for changes under 0x111: view model, field bit 0x10
                // or a full rebind.
                if ((dirtyFlags & 0x111L) != 0) {
                    if(viewModel != null) {

                        // read viewModel.ctaFixEnabled
                        viewModelCtaFixEnabled = viewModel.getCtaFixEnabled();
                    }
                }
        }

        float cartWeightByProductId = 0.0f;
        // 0x100110400 already contains 0x100000, so in effect the cart weight is looked up only
        // when the user is logged in.
        if ((dirtyFlags & 0x100110400L) != 0 && (dirtyFlags & 0x100000L) != 0) {
                if (product != null) {
                    // read product.id
                    productId = product.getId();
                }
                cartWeightByProductId = Settings.getCartWeightByProductId(productId);
        }

        boolean toDisplayIncrementOrStepper = false;
        String productSelectWeightLabel = null;
        boolean toShowSelectWeightView = false;
        String productAddButtonLabel = null;
        // Each view-model query here runs only when a branch bit from above asked for it, so a
        // hidden branch never calls into the view model.
        if ((dirtyFlags & 0x100070400L) != 0) {
                if ((dirtyFlags & 0x400L) != 0 && viewModel != null) {
                    // read viewModel.isToDisplayIncrementOrStepper(product)
                    toDisplayIncrementOrStepper = viewModel.isToDisplayIncrementOrStepper(product);
                }
                if ((dirtyFlags & 0x20000L) != 0 && viewModel != null) {
                    // read viewModel.productSelectWeightLabel
                    productSelectWeightLabel = viewModel.getProductSelectWeightLabel();
                }
                // The result is recorded twice, under separate bits, because both the
                // has-cart-weight path (0x100000000) and the no-cart-weight path (0x10000) depend
                // on it.
                if ((dirtyFlags & 0x100010000L) != 0) {
                    if(viewModel != null) {

                        // read viewModel.isToShowSelectWeightView(product)
                        toShowSelectWeightView = viewModel.isToShowSelectWeightView(product);
                    }
                    if ((dirtyFlags & 0x100000000L) != 0) {
                            if(toShowSelectWeightView) {
                                    dirtyFlags |= 0x10000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000L;
                            }
                    }
                    if ((dirtyFlags & 0x10000L) != 0) {
                            if(toShowSelectWeightView) {
                                    dirtyFlags |= 0x40000000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000000L;
                            }
                    }
                }
                if ((dirtyFlags & 0x40000L) != 0 && viewModel != null) {
                    // read viewModel.productAddButtonLabel
                    productAddButtonLabel = viewModel.getProductAddButtonLabel();
                }
        }

        // When the shop-on-store button is shown, the stepper flag is forced false. The resulting
        // bit 0x1000 or 0x800 decides whether mtoCustomizeProduct is read.
        if ((dirtyFlags & 0x107L) != 0) {
                if (!notDisplayShopOnCsStoreBtn) {
                        toDisplayIncrementOrStepper = false;
                }
                if (toDisplayIncrementOrStepper) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
        }
        else {
                toDisplayIncrementOrStepper = false;
        }

        // read adobeSelectWeightCta ? productAddButtonLabel : productSelectWeightLabel
        String selectWeightButtonLabel = ((dirtyFlags & 0x1e1L) != 0) ? (viewModelAdobeSelectWeightCta ? productAddButtonLabel : productSelectWeightLabel) : null;
        // read isLoggedIn ? Settings.getCartWeightByProductId(product.id) : 0.0f
        float selectedWeight = ((dirtyFlags & 0x105L) != 0) ? (viewModelIsLoggedIn ? cartWeightByProductId : 0.0f) : 0.0f;

        boolean hasCartWeight = false;
        boolean noCartWeight = false;
        boolean productMtoCustomizeProduct = false;
        boolean notMtoCustomizeProduct = false;
        // Cart weight is read only if a select-weight path is active; 0x1000 asks for the
        // customize flag.
        if ((dirtyFlags & 0x50001000L) != 0) {
                if ((dirtyFlags & 0x50000000L) != 0) {
                        // Uses the product's current id when possible. For example, a cart weight
                        // of 1.5 gives hasCartWeight=true and 0 gives false.
                        hasCartWeight = Settings.getCartWeightByProductId(product != null ? product.getId() : productId) > 0.0f;
                        if ((dirtyFlags & 0x40000000L) != 0) {
                                noCartWeight = !hasCartWeight;
                        }
                }
                if ((dirtyFlags & 0x1000L) != 0) {
                        if (product != null) {
                            // read product.mtoCustomizeProduct
                            productMtoCustomizeProduct = product.isMtoCustomizeProduct();
                        }
                        notMtoCustomizeProduct = !productMtoCustomizeProduct;
                }
        }

        // The add stepper is visible only when the shop button is hidden, the view model allows
        // the stepper and the product is not a customizable made-to-order item.
        boolean showAddProduct = ((dirtyFlags & 0x107L) != 0) ? (toDisplayIncrementOrStepper ? notMtoCustomizeProduct : false) : false;

        // hasCartWeight is kept only when the select-weight view applies on the 0x100000000 path;
        // otherwise it is forced false before its bit is chosen.
        if ((dirtyFlags & 0x100000000L) == 0 || !toShowSelectWeightView) {
                hasCartWeight = false;
        }
        // noCartWeight survives only if the select-weight view applies. Its bit, 0x4000000, asks
        // for the hideAddButtonShowSelectWeight query.
        if ((dirtyFlags & 0x10000L) != 0) {
                if (!toShowSelectWeightView) {
                        noCartWeight = false;
                }
                if (noCartWeight) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
        }
        else {
                noCartWeight = false;
        }
        // Forces hasCartWeight false when the shop button is displayed. 0x4000 also triggers the
        // hideAddButtonShowSelectWeight query.
        if ((dirtyFlags & 0x107L) != 0) {
                if (!notDisplayShopOnCsStoreBtn) {
                        hasCartWeight = false;
                }
                if (hasCartWeight) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
        }
        else {
                hasCartWeight = false;
        }

        boolean viewModelHideAddButtonShowSelectWeightProductDisplay = false;
        // One query serves both paths; its result is split below into the stepper case and the
        // button case.
        if ((dirtyFlags & 0x4004000L) != 0 && viewModel != null) {
                // read viewModel.hideAddButtonShowSelectWeight(product)
                viewModelHideAddButtonShowSelectWeightProductDisplay = viewModel.hideAddButtonShowSelectWeight(product);
        }

        boolean stepperWithCartWeight = false;
        if ((dirtyFlags & 0x107L) != 0) {
                // The weight stepper applies only when the cart already holds weight for this
                // product and the view model chooses the select-weight display.
                stepperWithCartWeight = hasCartWeight ? viewModelHideAddButtonShowSelectWeightProductDisplay : false;
                if (stepperWithCartWeight) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
        }

        // The query result is reused for the button only on the no-cart-weight path; otherwise it
        // is cleared.
        if ((dirtyFlags & 0x10000L) == 0 || !noCartWeight) {
                viewModelHideAddButtonShowSelectWeightProductDisplay = false;
        }
        // Displaying the shop button clears the button case too. Bit 0x400000 or 0x1000000 then
        // requests a fresh mtoCustomizeProduct read.
        if ((dirtyFlags & 0x107L) != 0) {
                if (!notDisplayShopOnCsStoreBtn) {
                        viewModelHideAddButtonShowSelectWeightProductDisplay = false;
                }
                if (viewModelHideAddButtonShowSelectWeightProductDisplay) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
        }
        else {
                viewModelHideAddButtonShowSelectWeightProductDisplay = false;
        }

        // The customize flag is read again here because the 0x1000 read above covers only the
        // add-stepper path.
        if ((dirtyFlags & 0x1400000L) != 0) {
                // read !(product?.mtoCustomizeProduct ?: false)
                notMtoCustomizeProduct = !(product != null ? product.isMtoCustomizeProduct() : productMtoCustomizeProduct);
        }

        boolean showSelectWeightButton = false;
        boolean showSelectWeightStepper = false;
        if ((dirtyFlags & 0x107L) != 0) {
                // Exactly one of the two select-weight controls can be true: the button when the
                // cart weight is 0, the stepper when it is above 0. Both also require a
                // non-customizable product.
                showSelectWeightButton = viewModelHideAddButtonShowSelectWeightProductDisplay ? notMtoCustomizeProduct : false;
                showSelectWeightStepper = stepperWithCartWeight ? notMtoCustomizeProduct : false;
        }

        // Rewritten only when ctaFixEnabled, the view model or a full rebind is dirty.
        if ((dirtyFlags & 0x111L) != 0) {
            UMAStepperViewKt.setAddToCartFixEnabled(this.btnAddProduct, viewModelCtaFixEnabled);
        }
        // All product-derived content is pushed together, so a new product refreshes the image,
        // text, price, limits and weight increment in one pass.
        if ((dirtyFlags & 0x104L) != 0) {
            this.btnAddProduct.setCanAddItemToMtoCart(canAddProductToMtoCart);
            this.btnAddProduct.setMadeToOrderProduct(storeEligibleForMto);
            BaseStepperViewKt.setMaxQuantity(this.btnAddProduct, productMaxQty);
            BaseStepperViewKt.setQuantity(this.btnAddProduct, productQty);
            BaseStepperViewKt.setStepperFor(this.btnAddProduct, productDescription);
            ProductModelKt.setProductImageUrl(this.imgProduct, productImageUrl);
            BaseWeightStepperViewKt.setMaxWeight(this.selectSpotlightWeightStepper, maxWeightByProductId);
            this.selectSpotlightWeightStepper.setStepperFor(productDescription);
            this.selectSpotlightWeightStepper.setWeightIncrement(productWeightIncrementJavaLangDoubleUnboxed);
            TextViewBindingAdapter.setText(this.tvProductDetails, productDescription);
            this.tvProductPrice.setApproxLabelText(productDisplayEstimateText);
            ProductPriceViewKt.setInvisible(this.tvProductPrice, productShowApprox);
            ProductPriceViewKt.bindOriginalPrice(this.tvProductPrice, productOriginalPrice);
            ProductPriceViewKt.bindPrice(this.tvProductPrice, productPrice);
            ProductPriceViewKt.bindPriceUnit(this.tvProductPrice, productPriceUnit);
        }
        // All three visibilities are rewritten whenever the product, the view model or
        // displayShopOnCsStoreBtn changes.
        if ((dirtyFlags & 0x107L) != 0) {
            DataBindingAdapter.isVisible(this.btnAddProduct, showAddProduct);
            DataBindingAdapter.isVisible(this.selectSpotlightWeightButton, showSelectWeightButton);
            DataBindingAdapter.isVisible(this.selectSpotlightWeightStepper, showSelectWeightStepper);
        }
        // Listeners and enlarged touch areas are set only in a full rebind, because neither
        // depends on a bound variable.
        if ((dirtyFlags & 0x100L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnAddProduct, mCallback2);
            CustomBindingAdaptersKt.setExtraHitArea(this.btnAddProduct, this.btnAddProduct.getResources().getDimension(R.dimen.margin_44));
            InstrumentationCallbacks.setOnClickListenerCalled(this.lytSpotlightBanner, mCallback1);
            CustomBindingAdaptersKt.setExtraHitArea(this.selectSpotlightWeightButton, this.selectSpotlightWeightButton.getResources().getDimension(R.dimen.margin_44));
            CustomBindingAdaptersKt.setExtraHitArea(this.selectSpotlightWeightStepper, this.selectSpotlightWeightStepper.getResources().getDimension(R.dimen.margin_44));
        }
        // The label depends on adobeSelectWeightCta: when it is true the add-button label is used,
        // otherwise the select-weight label. The button and the stepper's add button both show it.
        if ((dirtyFlags & 0x1e1L) != 0) {
            TextViewBindingAdapter.setText(this.selectSpotlightWeightButton, selectWeightButtonLabel);
            this.selectSpotlightWeightStepper.setAddButtonLabel(selectWeightButtonLabel);
        }
        // The selected weight is the cart weight for this product when the user is logged in, and
        // otherwise 0.0f.
        if ((dirtyFlags & 0x105L) != 0) {
            BaseWeightStepperViewKt.setWeight(this.selectSpotlightWeightStepper, selectedWeight);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Fields are copied to locals before the null check so that a concurrent setter cannot
        // null them between the check and the call.
        switch(sourceId) {
            // Banner tap: passes the tapped view and the current product to the listener. It does
            // nothing if no listener is set.
            case 1: {
                // localize variables for thread safety
                OnClick listener = mListener;
                ProductModel product = mProduct;
                if (listener != null) {
                    listener.onClick(callbackArg_0, product);
                }
                break;
            }
            // Add-button tap: triggers the view model's add-to-cart haptic feedback if a view
            // model is bound.
            case 2: {
                // localize variables for thread safety
                MainActivityViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.addToCartHapticFeedback();
                }
                break;
            }
        }
    }
}
