/*
 * Binds one quick-basket product row: it takes a product model, a quick-basket view model and a
 * main-activity view model, and pushes their values into the image, price, description,
 * accessibility text and three kinds of stepper control. Each setter records its input as a bit in
 * mDirtyFlags and requests a rebind. Observed view models and the stepper LiveData report changes
 * through onFieldChange, which sets further bits. executeBindings takes and clears those bits,
 * derives values in stages where each stage adds branch bits that later stages test, then writes
 * only the view groups whose mask matches. invalidateAll sets the one bit that every view-writing
 * mask includes, forcing a full pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel;
import com.dornerel.coreui.customviews.BaseStepperViewKt;
import com.dornerel.coreui.customviews.BaseWeightStepperViewKt;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.MiddleMultilineTextView;
import com.dornerel.coreui.customviews.SelectWeightStepperView;
import com.dornerel.coreui.customviews.StepperViewV2;
import com.dornerel.coreui.customviews.UMAStepperView;
import com.dornerel.coreui.customviews.UMAStepperViewKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.customviews.ProductPriceViewKt;
import com.dornerel.mcommerce.android.customviews.UMACouponViewNewDesign;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductModelKt;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public class ViewholderQuickBasketItemBindingImpl extends ViewholderQuickBasketItemBinding {

    /**
     * Always null, so mapBindings looks for no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps three view ids to slots 11 to 13 of the bindings array; mapBindings finds these
        // views by id and passes them to the superclass constructor, and no expression writes to
        // them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stepper_overlay, 11);
        sViewsWithIds.put(R.id.stepper_constraint_layout, 12);
        sViewsWithIds.put(R.id.divider_line, 13);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x200
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;
    public ViewholderQuickBasketItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the 14 views of the row into an array indexed by slot, which the private
        // constructor casts to each view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewholderQuickBasketItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observer slots: 0 for the quick-basket view model, 1 for its
        // stepper LiveData and 2 for the main view model, matching the localFieldId cases in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (View) bindings[13]
                , (AppCompatImageView) bindings[2]
                , (UMACouponViewNewDesign) bindings[6]
                , (ProductPriceView) bindings[3]
                , (AppCompatCheckBox) bindings[1]
                , (MiddleMultilineTextView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (AppCompatButton) bindings[10]
                , (SelectWeightStepperView) bindings[9]
                , (UMAStepperView) bindings[8]
                , (ConstraintLayout) bindings[12]
                , (View) bindings[11]
                , (StepperViewV2) bindings[7]
                , (AppCompatTextView) bindings[5]
        );
        // Clears the tags that were used to locate these views, so no binding markers stay on them
        // after mapping.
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
        // Schedules the first full pass, so every view gets a value even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x200 alone already matches every view-writing mask in
            // executeBindings.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters and executeBindings use, so a bit set on
            // another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id is compared with variableId and routed to its typed setter; the cast throws if
        // the value has the wrong type.
        if (1230 == variableId) {
            setProduct((ProductModel) variable);
        }
        else if (1300 == variableId) {
            setQuickbasketViewModel((QuickBasketViewModel) variable);
        }
        else if (241 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (1898 == variableId) {
            setViewModel((MainActivityViewModel) variable);
        }
        else {
            // An unknown id is ignored and reported by returning false, so the caller can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x8 feeds the product group (mask 0x208) and every derived mask that depends on
            // the product, such as price, select-weight and max-quantity.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1230);
        super.requestRebind();
    }
    @Override
    public void setQuickbasketViewModel(QuickBasketViewModel QuickbasketViewModel) {
        // Registers this view model in slot 0, dropping any listener on the previous one, so its
        // property changes arrive through onFieldChange with localFieldId 0.
        updateRegistration(0, QuickbasketViewModel);
        this.mQuickbasketViewModel = QuickbasketViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1300);
        super.requestRebind();
    }
    @Override
    public void setChecked(Boolean Checked) {
        // not used by any binding expression, so no rebind is requested
        this.mChecked = Checked;
    }
    @Override
    public void setViewModel(MainActivityViewModel ViewModel) {
        // Registers the main view model in slot 2; its changes arrive as onFieldChange with
        // localFieldId 2.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when a change maps to a dirty bit; the result tells the caller whether
        // a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeQuickbasketViewModel(((QuickBasketViewModel) object), fieldId);
            case 1 :
                return onChangeQuickbasketViewModelShowV2StepperLiveData(((LiveData<Boolean>) object), fieldId);
            case 2 :
                return onChangeViewModel(((MainActivityViewModel) object), fieldId);
        }
        return false;
    }
    private boolean onChangeQuickbasketViewModel(QuickBasketViewModel QuickbasketViewModel, int fieldId) {
        // Field id 0 covers a change to the whole object, so it marks the same bit as setting a
        // new view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 694) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickbasketViewModelShowV2StepperLiveData(LiveData<Boolean> QuickbasketViewModelShowV2StepperLiveData, int fieldId) {
        // Slot 1 holds the LiveData that executeBindings registers, and any emitted value marks
        // bit 0x2, which rereads the show-V2 flag and refreshes both stepper visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(MainActivityViewModel ViewModel, int fieldId) {
        // A whole-object change sets 0x4, the bit shared by the price, select-weight, label and
        // CTA-fix groups.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 338) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1231) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step, so a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductModel product = mProduct;
        QuickBasketViewModel quickbasketViewModel = mQuickbasketViewModel;
        MainActivityViewModel viewModel = mViewModel;
        int stepperVisibility = 0;
        String productWeightString;
        String productId;
        float productSelectedWeight;
        String productSelectedWeightType;
        String productWeightDescription;
        Double productOriginalPrice;
        String productDisplayEstimateText;
        String productImageUrl;
        boolean hasWeightDescription;
        boolean hasDescription;
        float productCartWeight;
        int productDisplayType;
        String productDescription;
        float productMaxWeight;
        float productIncrementWeight;
        int productQty;

        // Runs only when the product or a full invalidate is dirty. A null product leaves every
        // field at zero or null instead of throwing.
        if ((dirtyFlags & 0x20fL) != 0 && (dirtyFlags & 0x208L) != 0) {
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
            } else {
                productSelectedWeight = 0.0F;
                productMaxWeight = 0.0F;
                productIncrementWeight = 0.0F;
                productDisplayType = 0;
                productQty = 0;
                productWeightString = null;
                productId = null;
                productSelectedWeightType = null;
                productWeightDescription = null;
                productOriginalPrice = null;
                productDisplayEstimateText = null;
                productImageUrl = null;
                productDescription = null;
            }
            // The cart weight comes from Settings by product id, not from the product model, so it
            // can differ from the product's selected weight.
            productCartWeight = Settings.getCartWeightByProductId(productId);
            // TextUtils.isEmpty treats both null and empty as missing. For example, a description
            // of "" gives hasDescription false.
            hasWeightDescription = !TextUtils.isEmpty(productWeightDescription);
            hasDescription = !TextUtils.isEmpty(productDescription);
        } else {
            productSelectedWeight = 0.0F;
            productCartWeight = 0.0F;
            productMaxWeight = 0.0F;
            productIncrementWeight = 0.0F;
            productDisplayType = 0;
            productQty = 0;
            hasWeightDescription = false;
            hasDescription = false;
            productWeightString = null;
            productId = null;
            productSelectedWeightType = null;
            productWeightDescription = null;
            productOriginalPrice = null;
            productDisplayEstimateText = null;
            productImageUrl = null;
            productDescription = null;
        }
        // batch finished
        Boolean showV2StepperValue;
        boolean showV2Stepper;
        boolean fromProductList;
        int stepperV2Visibility;
        int stepperV2ModuleType;
        LiveData<Boolean> showV2StepperLiveData;
        if ((dirtyFlags & 0x22bL) != 0) {
            // Bits 0x20b are: the quick-basket view model, its LiveData, the product, or a full
            // invalidate.
            long showV2StepperDirty = dirtyFlags & 0x20bL;
            if (showV2StepperDirty != 0) {
                if (quickbasketViewModel != null) {
                    showV2StepperLiveData = quickbasketViewModel.getShowV2StepperLiveData();
                } else {
                    showV2StepperLiveData = null;
                }
                // Re-registers slot 1 on each pass, so if the view model now returns a different
                // LiveData, the old one stops notifying.
                updateLiveDataRegistration(1, showV2StepperLiveData);
                if (showV2StepperLiveData != null) {
                    showV2StepperValue = showV2StepperLiveData.getValue();
                } else {
                    showV2StepperValue = null;
                }
                // safeUnbox turns a null value, from a null LiveData or one with no value yet,
                // into false.
                showV2Stepper = ViewDataBinding.safeUnbox(showV2StepperValue);
                if (showV2StepperDirty != 0) {
                    if (showV2Stepper) {
                        // Branch bit 0x2000 records that the V2 flag is on; the display-type check
                        // further down tests it before it can show the plain stepper.
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x203L) != 0) {
                    if (showV2Stepper) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // stepperV2 is hidden when the V2 flag is on. For example, a LiveData value of
                // true gives GONE, while null or false leaves the visibility at 0, which is
                // VISIBLE.
                if ((dirtyFlags & 0x203L) != 0 && showV2Stepper) {
                    stepperV2Visibility = View.GONE;
                } else {
                    stepperV2Visibility = 0;
                }
            } else {
                stepperV2Visibility = 0;
                showV2Stepper = false;
                showV2StepperLiveData = null;
                showV2StepperValue = null;
            }
            // Mask 0x229 covers the quick-basket view model, its field-694 change, the product and
            // a full invalidate.
            long fromProductListDirty = dirtyFlags & 0x229L;
            if (fromProductListDirty != 0) {
                if (quickbasketViewModel != null) {
                    fromProductList = quickbasketViewModel.isFromProductList();
                } else {
                    fromProductList = false;
                }
                if (fromProductListDirty != 0) {
                    // The false branch adds bits 0x10000000 and 0x4000, which are the only way the
                    // max-quantity stage below reads product.getMaxQty and getMaxPurchaseQty.
                    dirtyFlags |= fromProductList ? 536903680L : 268451840L;
                }
                if ((dirtyFlags & 0x221L) != 0) {
                    dirtyFlags |= fromProductList ? 2147483648L : 1073741824L;
                }
                if ((dirtyFlags & 0x221L) != 0) {
                    // The module type is 2 when the row comes from the product list and 1
                    // otherwise; it stays 0 only when this mask is clean, and then it is not
                    // written.
                    stepperV2ModuleType = fromProductList ? 2 : 1;
                } else {
                    stepperV2ModuleType = 0;
                }
            } else {
                fromProductList = false;
                stepperV2ModuleType = 0;
            }
        } else {
            showV2Stepper = false;
            fromProductList = false;
            stepperV2Visibility = 0;
            stepperV2ModuleType = 0;
            showV2StepperLiveData = null;
            showV2StepperValue = null;
        }
        // batch finished
        boolean toShowSelectWeightView;
        boolean adobeSelectWeightCta;
        String priceUnit;
        boolean toShowPriceApprox;
        boolean toShowOfferText;
        boolean toShowPriceText;
        Double pricePerUnitOrEach;
        boolean ctaFixEnabled;
        if ((dirtyFlags & 0x3cfL) != 0) {
            long priceDirty = dirtyFlags & 0x20cL;
            // The price flags need a main view model; without one they all stay false and the
            // price per unit stays null, even when a product is set.
            if (priceDirty != 0 && viewModel != null) {
                toShowPriceApprox = viewModel.isToShowPriceApprox(product);
                toShowOfferText = viewModel.isToShowOfferText(product);
                toShowPriceText = viewModel.isToShowPriceText(product);
                pricePerUnitOrEach = viewModel.getPricePerUnitOrEach(product);
            } else {
                toShowPriceApprox = false;
                toShowOfferText = false;
                toShowPriceText = false;
                pricePerUnitOrEach = null;
            }
            if ((dirtyFlags & 0x20fL) != 0) {
                if (viewModel != null) {
                    // The product is passed even when null, so the view model's handling of a null
                    // product decides the result.
                    toShowSelectWeightView = viewModel.isToShowSelectWeightView(product);
                } else {
                    toShowSelectWeightView = false;
                }
                if (priceDirty != 0) {
                    dirtyFlags |= toShowSelectWeightView ? 2097152L : 1048576L;
                }
                if ((dirtyFlags & 0x20fL) != 0) {
                    if (toShowSelectWeightView) {
                        // Bit 0x80000000000 enables hasNoCartWeight below; 0x2000000000 is only
                        // part of the cart-weight mask.
                        dirtyFlags |= 0x82000000000L;
                    } else {
                        dirtyFlags |= 0x41000000000L;
                    }
                }
                if ((dirtyFlags & 0x20cL) != 0) {
                    if (toShowSelectWeightView) {
                        // Weight-sold items show a per-pound unit and the rest a per-each unit, so
                        // priceUnit follows the same select-weight decision as the weight stepper.
                        priceUnit = "/ lb";
                    } else {
                        priceUnit = " ea";
                    }
                } else {
                    priceUnit = null;
                }
            } else {
                toShowSelectWeightView = false;
                priceUnit = null;
            }
            // Mask 0x384 is the main view model, fields 56 and 1231, or a full invalidate.
            long adobeSelectWeightCtaDirty = dirtyFlags & 0x384L;
            if (adobeSelectWeightCtaDirty != 0) {
                if (viewModel != null) {
                    adobeSelectWeightCta = viewModel.getAdobeSelectWeightCta();
                } else {
                    adobeSelectWeightCta = false;
                }
                if (adobeSelectWeightCtaDirty != 0) {
                    if (adobeSelectWeightCta) {
                        // When true, the added bit 0x80000 lets the view model's add-button label
                        // be read below; when false, that label is replaced by a string resource
                        // anyway.
                        dirtyFlags |= 0x80800L;
                    } else {
                        dirtyFlags |= 0x40400L;
                    }
                }
            } else {
                adobeSelectWeightCta = false;
            }
            // The CTA-fix flag is read only when the main view model or its field-338 change is
            // dirty, and it defaults to false without a view model.
            if ((dirtyFlags & 0x244L) != 0 && viewModel != null) {
                ctaFixEnabled = viewModel.getCtaFixEnabled();
            } else {
                ctaFixEnabled = false;
            }
        } else {
            toShowSelectWeightView = false;
            adobeSelectWeightCta = false;
            toShowPriceApprox = false;
            toShowOfferText = false;
            toShowPriceText = false;
            ctaFixEnabled = false;
            priceUnit = null;
            pricePerUnitOrEach = null;
        }
        // batch finished
        int hasCartWeight;
        int hasNoCartWeight;
        int productMaxPurchaseQty;
        int productMaxQty;
        if ((dirtyFlags & 0x82010004000L) != 0) {
            // Cart weight is reread only when the select-weight view is shown. For example, a
            // stored weight of 1.5 gives hasCartWeight 1 and hasNoCartWeight 0, and 0 gives the
            // reverse.
            if ((dirtyFlags & 0x82000000000L) != 0) {
                productCartWeight = Settings.getCartWeightByProductId(product != null ? product.getId() : productId);
                if (productCartWeight > 0.0F) {
                    hasCartWeight = 1;
                } else {
                    hasCartWeight = 0;
                }
                if ((dirtyFlags & 0x80000000000L) != 0) {
                    hasNoCartWeight = hasCartWeight ^ 1;
                } else {
                    hasNoCartWeight = 0;
                }
            } else {
                hasCartWeight = 0;
                hasNoCartWeight = 0;
            }
            // A null max purchase quantity, or a null product, unboxes to 0.
            productMaxPurchaseQty = (dirtyFlags & 0x4000L) != 0
                    ? ViewDataBinding.safeUnbox(product != null ? product.getMaxPurchaseQty() : null) : 0;
            productMaxQty = (dirtyFlags & 0x10000000L) != 0 && product != null ? product.getMaxQty() : 0;
        } else {
            hasCartWeight = 0;
            hasNoCartWeight = 0;
            productMaxPurchaseQty = 0;
            productMaxQty = 0;
        }
        String viewModelProductAddButtonLabel;
        if ((dirtyFlags & 0x80800L) != 0 && viewModel != null) {
            viewModelProductAddButtonLabel = viewModel.getProductAddButtonLabel();
        } else {
            viewModelProductAddButtonLabel = null;
        }
        String stepperAddButtonLabel;
        if ((dirtyFlags & 0x384L) != 0) {
            // With the CTA flag on, both the weight stepper and the select-weight button use the
            // view model's label; with it off, both use the select_wt_button_label string.
            if (adobeSelectWeightCta) {
                stepperAddButtonLabel = viewModelProductAddButtonLabel;
            } else {
                stepperAddButtonLabel = selectWeightStepper.getResources().getString(R.string.select_wt_button_label);
            }
            if (!adobeSelectWeightCta) {
                viewModelProductAddButtonLabel = selectWeightButton.getResources().getString(R.string.select_wt_button_label);
            }
        } else {
            stepperAddButtonLabel = null;
            viewModelProductAddButtonLabel = null;
        }
        int stepperV2MaxQuantity;
        int stepperMaxQuantity;
        if ((dirtyFlags & 0x229L) != 0) {
            // Rows from the product list cap both steppers at 20; other rows use the product's own
            // limits, 0 when the product is null.
            stepperV2MaxQuantity = fromProductList ? 20 : productMaxPurchaseQty;
            stepperMaxQuantity = fromProductList ? 20 : productMaxQty;
        } else {
            stepperMaxQuantity = 0;
            stepperV2MaxQuantity = 0;
        }
        long selectWeightDirty = dirtyFlags & 0x20fL;
        if (selectWeightDirty != 0) {
            // Both cart-weight flags are forced to 0 when no select-weight view is shown, so
            // neither select-weight control can appear for items sold by count.
            if (!toShowSelectWeightView) {
                hasCartWeight = 0;
            }
            if (!toShowSelectWeightView) {
                hasNoCartWeight = 0;
            }
            if (selectWeightDirty != 0) {
                dirtyFlags |= hasCartWeight != 0 ? 34359738368L : 17179869184L;
            }
            if ((dirtyFlags & 0x20fL) != 0) {
                dirtyFlags |= hasNoCartWeight != 0 ? 8589934592L : 4294967296L;
            }
        } else {
            hasCartWeight = 0;
            hasNoCartWeight = 0;
        }
        boolean hideAddButtonShowSelectWeight;
        // Bits 0x800000000 and 0x200000000 mean hasCartWeight or hasNoCartWeight is set, so the
        // view model is asked only when the select-weight view is shown.
        if ((dirtyFlags & 0xa00000000L) != 0 && viewModel != null) {
            hideAddButtonShowSelectWeight = viewModel.hideAddButtonShowSelectWeight(product);
        } else {
            hideAddButtonShowSelectWeight = false;
        }
        long hideAddButtonDirty = dirtyFlags & 0x20fL;
        boolean showSelectWeightButton;
        if (hideAddButtonDirty != 0) {
            // One view-model answer drives two exclusive flags. With no cart weight it becomes
            // showSelectWeightButton, and with a cart weight above zero it stays as
            // hideAddButtonShowSelectWeight, so at most one of the two can be true.
            if (hasNoCartWeight != 0) {
                showSelectWeightButton = hideAddButtonShowSelectWeight;
            } else {
                showSelectWeightButton = false;
            }
            if (hasCartWeight == 0) {
                hideAddButtonShowSelectWeight = false;
            }
            if (hideAddButtonDirty != 0) {
                dirtyFlags |= showSelectWeightButton ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0x20fL) != 0) {
                dirtyFlags |= hideAddButtonShowSelectWeight ? 2199023255552L : 1099511627776L;
            }
        } else {
            hideAddButtonShowSelectWeight = false;
            showSelectWeightButton = false;
        }
        int stepperShown;
        // Bits 0x2000000 and 0x20000000000 mean one of the select-weight controls may show, so the
        // V2 flag is read again from the LiveData to gate them.
        if ((dirtyFlags & 0x20002000000L) != 0) {
            if (quickbasketViewModel != null) {
                showV2StepperLiveData = quickbasketViewModel.getShowV2StepperLiveData();
            }
            stepperShown = 1;
            // The fallback uses the value read earlier in this pass when the view model gives no
            // LiveData; a null value still unboxes to false.
            updateLiveDataRegistration(1, showV2StepperLiveData);
            showV2Stepper = ViewDataBinding.safeUnbox(showV2StepperLiveData != null
                    ? showV2StepperLiveData.getValue() : showV2StepperValue);
            if ((dirtyFlags & 0x20bL) != 0) {
                if (showV2Stepper) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x203L) != 0) {
                if (showV2Stepper) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            stepperShown = 1;
        }
        long selectWeightVisibilityDirty = dirtyFlags & 0x20fL;
        int selectWeightButtonVisibility;
        int selectWeightStepperVisibility;
        if (selectWeightVisibilityDirty != 0) {
            boolean selectWeightButtonVisible;
            // Each select-weight control also needs the V2 flag. For example, no cart weight, a
            // true view-model answer and V2 on give a visible button and a gone weight stepper.
            if (showSelectWeightButton) {
                selectWeightButtonVisible = showV2Stepper;
            } else {
                selectWeightButtonVisible = false;
            }
            boolean selectWeightStepperVisible;
            if (hideAddButtonShowSelectWeight) {
                selectWeightStepperVisible = showV2Stepper;
            } else {
                selectWeightStepperVisible = false;
            }
            if (selectWeightVisibilityDirty != 0) {
                dirtyFlags |= selectWeightButtonVisible ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0x20fL) != 0) {
                dirtyFlags |= selectWeightStepperVisible ? 134217728L : 67108864L;
            }
            // The visibility is VISIBLE or GONE, never INVISIBLE, so a hidden control takes no
            // space in the row.
            selectWeightButtonVisibility = selectWeightButtonVisible ? View.VISIBLE : View.GONE;
            selectWeightStepperVisibility = selectWeightStepperVisible ? View.VISIBLE : View.GONE;
        } else {
            selectWeightButtonVisibility = 0;
            selectWeightStepperVisibility = 0;
        }
        // Bit 0x2000 is set only when the V2 flag is on, so the plain stepper starts from shown
        // only in that case and is then hidden for display type 3.
        if ((dirtyFlags & 0x2000L) != 0) {
            productDisplayType = product != null ? product.getDisplayType() : productDisplayType;
            if (productDisplayType == 3) {
                stepperShown = 0;
            }
        } else {
            stepperShown = 0;
        }
        long stepperVisibilityDirty = dirtyFlags & 0x20bL;
        // The plain stepper is visible only with the V2 flag on and a display type other than 3.
        // For example, V2 on with type 3 gives GONE here while stepperV2 is also GONE, so neither
        // stepper shows.
        if (stepperVisibilityDirty != 0) {
            if (!showV2Stepper) {
                stepperShown = 0;
            }
            if (stepperVisibilityDirty != 0) {
                dirtyFlags |= stepperShown != 0 ? 549755813888L : 274877906944L;
            }
            if (stepperShown == 0) {
                stepperVisibility = View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x208L) != 0) {
            // Product-only values are written here; the weight stepper gets the cart weight from
            // Settings, while stepperV2 gets the product's selected weight.
            ProductModelKt.setProductImageUrl(this.ivProductImage, productImageUrl);
            this.price.setApproxLabelText(productDisplayEstimateText);
            ProductPriceViewKt.bindOriginalPrice(this.price, productOriginalPrice);
            TextViewBindingAdapter.setText(this.productDesc, productDescription);
            // setInvisible receives the has-description flag; it decides from that flag whether
            // the description takes space when the text is missing.
            CustomBindingAdaptersKt.setInvisible(this.productDesc, hasDescription);
            BaseWeightStepperViewKt.setMaxWeight(this.selectWeightStepper, productMaxWeight);
            BaseWeightStepperViewKt.setWeight(this.selectWeightStepper, productCartWeight);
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
            CustomBindingAdaptersKt.setInvisible(this.tvPricePerQuantity, hasWeightDescription);
            // Content descriptions exist from API 4, so this check passes on every supported
            // device; the row and checkbox are announced by the product description.
            if(getBuildSdkInt() >= 4) {
                    // api target 4
                    this.productCheckBox.setContentDescription(productDescription);
                    this.quickBasketItem.setContentDescription(productDescription);
                    this.tvPricePerQuantity.setContentDescription(productWeightDescription);
            }
        }
        // The price views are rewritten when the main view model or the product changes, because
        // every flag here comes from the view model given that product.
        if ((dirtyFlags & 0x20cL) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.offer, toShowOfferText);
            ProductModelKt.setViewIsVisible(this.price, toShowPriceText);
            ProductPriceViewKt.setInvisible(this.price, toShowPriceApprox);
            ProductPriceViewKt.bindPrice(this.price, pricePerUnitOrEach);
            ProductPriceViewKt.bindPriceUnit(this.price, priceUnit);
        }
        // Both select-weight visibilities are written together, because they are derived from the
        // same view-model answer and exclude each other.
        if ((dirtyFlags & 0x20fL) != 0) {
            this.selectWeightButton.setVisibility(selectWeightButtonVisibility);
            this.selectWeightStepper.setVisibility(selectWeightStepperVisibility);
        }
        // The label and weight-stepper button text change together, when the CTA flag or its view
        // model changes.
        if ((dirtyFlags & 0x384L) != 0) {
            TextViewBindingAdapter.setText(this.selectWeightButton, viewModelProductAddButtonLabel);
            this.selectWeightStepper.setAddButtonLabel(stepperAddButtonLabel);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            // Written only for the plain stepper; stepperV2 never receives this flag.
            UMAStepperViewKt.setAddToCartFixEnabled(this.stepper, ctaFixEnabled);
        }
        if ((dirtyFlags & 0x20bL) != 0) {
            // stepperVisibility stays 0, which is VISIBLE, unless the checks above set it to GONE.
            this.stepper.setVisibility(stepperVisibility);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The plain stepper's add label is a fixed resource string, so it is written only on a
            // full invalidate.
            UMAStepperViewKt.setAddButtonLabel(this.stepper, stepper.getResources().getString(R.string.add));
        }
        if ((dirtyFlags & 0x229L) != 0) {
            BaseStepperViewKt.setMaxQuantity(this.stepper, stepperMaxQuantity);
            // Both maximums are written together because they share the from-product-list
            // decision; a cap of 0 comes from a null product.
            BaseStepperViewKt.setMaxQuantity(this.stepperV2, stepperV2MaxQuantity);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // Refreshed when the quick-basket view model or its field-694 change marks bit 0x1 or
            // 0x20, or on a full invalidate.
            this.stepperV2.setModuleType(stepperV2ModuleType);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            // Refreshed only for the quick-basket view model, its LiveData or a full invalidate,
            // since product changes do not affect the V2 flag.
            this.stepperV2.setVisibility(stepperV2Visibility);
        }
    }


}
