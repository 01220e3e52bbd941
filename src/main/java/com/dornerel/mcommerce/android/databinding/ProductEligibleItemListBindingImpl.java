/*
 * Binds one product card in a list. A product, its aisle info, two layout flags, a list position
 * and a shared view model become text, prices, steppers, visibility settings and spoken
 * descriptions on the card's views. Each setter stores its value, sets a bit in a shared dirty
 * mask and asks for a rebind. executeBindings later snapshots and clears that mask, and it
 * recomputes only the groups of values whose input bits are set. Change notices from the view
 * model enter the same mask through onFieldChange, and three click listeners call back into the
 * view model with the product and position that are current at tap time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.customviews.BaseStepperViewKt;
import com.dornerel.coreui.customviews.BaseWeightStepperViewKt;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.UMAStepperViewKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceViewKt;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductModelKt;
import com.dornerel.mcommerce.android.model.catalog.AisleInfo;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Acts as the target of its own click listeners. Each OnClickListener below carries a source id of
 * 1, 2 or 3, and _internalCallbackOnClick switches on that id.
 */
public class ProductEligibleItemListBindingImpl extends ProductEligibleItemListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that take part in layout only (three barriers, a guideline, a
     * constraint layout and a plain View) to slots 19 to 24 of the bindings array. The views that
     * receive values fill the lower slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_barrier, 19);
        sViewsWithIds.put(R.id.clPricePerWtAndSponsored, 20);
        sViewsWithIds.put(R.id.barrier, 21);
        sViewsWithIds.put(R.id.add_cta_barrier, 22);
        sViewsWithIds.put(R.id.guideline, 23);
        sViewsWithIds.put(R.id.view1, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    /**
     * Bit mask of the inputs that changed since the last executeBindings: 0x1 view model, 0x2
     * product, 0x4 aisle info, 0x8 isArProductInProductList, 0x10 expandCard, 0x20 position, 0x40
     * and 0x80 two view model properties, 0x100 full invalidation. It starts as all ones until
     * invalidateAll in the constructor replaces it with 0x100. Every access happens under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ProductEligibleItemListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 25-slot array, using sViewsWithIds for the
        // id-only views. sIncludes is null because no other bindings are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ProductEligibleItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields this binding tracks, matching the single
        // registration slot 0 that setViewModel uses. Each cast must match the slot its view was
        // mapped to. Slot 7 is the only slot not passed to the superclass, and it is kept here as
        // mboundView7.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dornerel.mcommerce.android.customviews.UMACouponView) bindings[18]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (com.dornerel.coreui.customviews.SelectWeightStepperView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.dornerel.coreui.customviews.UMAStepperView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[24]
            );
        // Resets the tag of every view that receives a bound value. The id-only views in slots 19
        // to 24 are left untouched.
        this.dealsCardview.setTag(null);
        this.description.setTag(null);
        this.itemParentLayout.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.offer.setTag(null);
        this.price.setTag(null);
        this.pricePerWeight.setTag(null);
        this.productImageNewDesign.setTag(null);
        this.restrictedItemOverlay.setTag(null);
        this.scheduleAndSaveTextView.setTag(null);
        this.selectWeightButton.setTag(null);
        this.selectWeightStepper.setTag(null);
        this.sponsored.setTag(null);
        this.stepperV2.setTag(null);
        this.tvAisleInformation.setTag(null);
        this.tvAisleInformationLinear.setTag(null);
        this.tvAvgRating.setTag(null);
        this.tvPreparationTime.setTag(null);
        this.tvWayFinderMapLink.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback108 = new OnClickListener(this, 2);
        // Id 2 goes to the map-link line handler and id 3 to the stepper handler. The listeners
        // must exist before invalidateAll, because the full bind that follows is what attaches
        // them.
        mCallback109 = new OnClickListener(this, 3);
        mCallback107 = new OnClickListener(this, 1);
        // Schedules the first full bind. That pass is also the one that attaches listeners,
        // ripple, underline and stepper limits, which run under the 0x100 test in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x100 appears in every input mask executeBindings
                // tests, so this one bit forces every group to recompute and any pending bits add
                // nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own mask counts, since there are no included child bindings to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a variable to its typed setter by numeric id. The boolean and int cases
        // unbox, so passing null for them throws NullPointerException, and a wrong object type
        // throws ClassCastException.
        boolean variableSet = true;
        if (1230 == variableId) {
            setProduct((ProductModel) variable);
        }
        else if (63 == variableId) {
            setAisleInfo((AisleInfo) variable);
        }
        else if (776 == variableId) {
            setIsArProductInProductList((boolean) variable);
        }
        else if (578 == variableId) {
            setExpandCard((boolean) variable);
        }
        else if (1201 == variableId) {
            setPosition((int) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            // An unknown id changes no state and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        // Every setter follows the same order: store the field, set its dirty bit under the lock,
        // announce the change by id, then request a rebind. requestRebind schedules a pass instead
        // of running one, so several setters in a row end in a single executeBindings.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The id announced here is the same id setVariable accepts for this variable.
        notifyPropertyChanged(1230);
        super.requestRebind();
    }
    @Override
    public void setAisleInfo(@Nullable com.dornerel.mcommerce.android.model.catalog.AisleInfo aisleInformation) {
        this.mAisleInfo = aisleInformation;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setIsArProductInProductList(boolean isArProductInProductList) {
        this.mIsArProductInProductList = isArProductInProductList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(776);
        super.requestRebind();
    }
    @Override
    public void setExpandCard(boolean expandCard) {
        this.mExpandCard = expandCard;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(578);
        super.requestRebind();
    }
    @Override
    public void setPosition(int position) {
        // Position feeds no view. Bit 0x20 is in none of the masks executeBindings tests, and the
        // value is read only by the card tap handler, which passes it to openProductDetails.
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel) {
        // Moves the observer in slot 0 to this view model, so its change notices reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        // Turns a view model notice into a dirty bit. Id 0 sets 0x1, the same bit setViewModel
        // sets, and that reruns every group that depends on the view model. Ids 338 and 1260 set
        // the narrower bits 0x40 and 0x80. Returning true asks for a rebind; any other id returns
        // false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 338) {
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
        // Snapshots and clears the mask in one locked step. A setter that runs during the rest of
        // this method sets a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one set of values.
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        com.dornerel.mcommerce.android.model.catalog.AisleInfo aisleInfo = mAisleInfo;
        boolean isArProductInProductList = mIsArProductInProductList;
        boolean expandCard = mExpandCard;
        int position = mPosition;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;

        double weightIncrement = 0.0;
        Boolean canAddToMtoCart;
        String displayEstimateText;
        String imageUrl;
        String weightString;
        String productAvgRating;
        float maxWeightForProductList;
        float myListProductDisplayWeight;
        String weightDescription;
        Double originalPrice;
        int productDisplayQuantity;
        String avgRatingContentDescription;
        String preparationTimeText;
        boolean storeEligibleForMto;
        String description;
        // The first test is implied by the second, because the bits of 0x102 all lie inside 0x11b.
        // Product fields are therefore read only when the product changed or on a full bind.
        if ((dirtyFlags & 0x11bL) != 0 && (dirtyFlags & 0x102L) != 0) {
            canAddToMtoCart = ProductModelKt.canAddProductToMtoCart(product);
            boolean madeToOrderProduct;
            String preparationTime;
            String serviceDeptNum;
            if (product != null) {
                serviceDeptNum = product.getServiceDeptNum();
                weightIncrement = product.getWeightIncrementForProductList();
                displayEstimateText = product.getDisplayEstimateText();
                imageUrl = product.getImageUrl();
                description = product.getDescription();
                weightString = product.getWeightString();
                productAvgRating = product.getProductAvgRating();
                maxWeightForProductList = product.getMaxWeightForProductList();
                myListProductDisplayWeight = product.myListProductDisplayWeight();
                weightDescription = product.getWeightDescription();
                originalPrice = product.getOriginalPrice();
                madeToOrderProduct = product.isMadeToOrderProduct();
                productDisplayQuantity = product.productDisplayQuantity();
                preparationTime = product.getPreparationTime();
            } else {
                serviceDeptNum = null;
                displayEstimateText = null;
                imageUrl = null;
                description = null;
                weightString = null;
                productAvgRating = null;
                weightDescription = null;
                originalPrice = null;
                preparationTime = null;
                maxWeightForProductList = 0.0F;
                myListProductDisplayWeight = 0.0F;
                madeToOrderProduct = false;
                productDisplayQuantity = 0;
            }
            // The pattern comes from the rating view's resources, and the result becomes that
            // view's content description further down.
            avgRatingContentDescription = String.format(tvAvgRating.getResources().getString(R.string.product_rating_content_description),
                    productAvgRating);
            // MTO eligibility combines the product's made-to-order flag with its service
            // department number. The result goes to stepperV2.setMadeToOrderProduct.
            storeEligibleForMto = ProductModelKt.isStoreEligibleForMto(madeToOrderProduct, serviceDeptNum);
            preparationTimeText = String.format(tvPreparationTime.getResources().getString(R.string.preparation_time), preparationTime);
        } else {
            avgRatingContentDescription = null;
            canAddToMtoCart = null;
            preparationTimeText = null;
            displayEstimateText = null;
            imageUrl = null;
            description = null;
            weightString = null;
            productAvgRating = null;
            weightDescription = null;
            originalPrice = null;
            weightIncrement = 0.0;
            storeEligibleForMto = false;
            maxWeightForProductList = 0.0F;
            myListProductDisplayWeight = 0.0F;
            productDisplayQuantity = 0;
        }

        boolean toShowOfferText;
        boolean toDisplayIncrementOrStepperForList;
        String priceUnit;
        float aisleInfoPaddingStart;
        int avgRatingVisibility;
        boolean toShowProductReviewRating;
        String productContentDescription;
        boolean toShowRestrictedItemOverlay;
        int sponsoredVisibility;
        boolean toShowPriceApprox;
        boolean toShowPriceText;
        Double pricePerUnitOrEach;
        boolean mtoProduct;
        boolean ctaFixEnabled;
        String mapLinkActionDescription;
        boolean validForShowMapLink;
        String productSelectWeightLabel;
        int wayFinderMapLinkVisibility;
        boolean saveAndScheduleInfoVisible;
        boolean toShowSelectWeightViewForList;
        String aisleInformation;
        String saveAndScheduleBtnLabel;
        boolean toShowAisleInformation;
        // 0x1df covers every input except position (0x20), so this block runs on any change that
        // can affect a view.
        if ((dirtyFlags & 0x1dfL) != 0) {
            // These values depend on both product and view model, so they are recomputed when
            // either one changes or on a full bind.
            long productViewModelFlags = dirtyFlags & 0x103L;
            if (productViewModelFlags != 0) {
                boolean toShowSelectWeightView;
                boolean toShowSponsoredText;
                boolean inEditModeWithUnattendedDelivery;
                // With no view model, every flag is false and every label is null. That hides the
                // rating, sponsored label, offer and stepper, and it clears the view-model texts.
                if (viewModel != null) {
                    saveAndScheduleBtnLabel = viewModel.saveAndScheduleBtnLabel(product, false);
                    toShowSelectWeightView = viewModel.isToShowSelectWeightView(product);
                    toShowProductReviewRating = viewModel.isToShowProductReviewRating(product);
                    toShowOfferText = viewModel.isToShowOfferText(product);
                    toShowAisleInformation = viewModel.isToShowAisleInformation(product);
                    inEditModeWithUnattendedDelivery = viewModel.isInEditModeWithUnattendedDelivery();
                    aisleInformation = viewModel.getAisleInformation(product);
                    toShowRestrictedItemOverlay = viewModel.isToShowRestrictedItemOverlay(product);
                    toShowSponsoredText = viewModel.isToShowSponsoredText(product);
                    toDisplayIncrementOrStepperForList = viewModel.isToDisplayIncrementOrStepperForList(product);
                    toShowPriceApprox = viewModel.isToShowPriceApprox(product);
                    toShowPriceText = viewModel.isToShowPriceText(product);
                    toShowSelectWeightViewForList = viewModel.isToShowSelectWeightViewForList(product);
                    pricePerUnitOrEach = viewModel.getPricePerUnitOrEach(product);
                    mtoProduct = viewModel.isMtoProduct(product);
                } else {
                    saveAndScheduleBtnLabel = null;
                    aisleInformation = null;
                    pricePerUnitOrEach = null;
                    toShowSelectWeightView = false;
                    inEditModeWithUnattendedDelivery = false;
                    toShowProductReviewRating = false;
                    toShowOfferText = false;
                    toShowAisleInformation = false;
                    toShowRestrictedItemOverlay = false;
                    toShowSponsoredText = false;
                    toDisplayIncrementOrStepperForList = false;
                    toShowPriceApprox = false;
                    toShowPriceText = false;
                    toShowSelectWeightViewForList = false;
                    mtoProduct = false;
                }
                if (productViewModelFlags != 0) {
                    // From here on, high bits record which branch each condition took, and later
                    // blocks test them to decide whether a dependent value is needed. For example,
                    // 0x40000000 (stepper allowed) gates the isMtoCustomizeProduct check, and
                    // 0x4000400 (select-weight view shown) gates the selected-weight test.
                    dirtyFlags |= toShowSelectWeightView ? 4294967296L : 2147483648L;
                }
                if ((dirtyFlags & 0x103L) != 0) {
                    dirtyFlags |= toShowProductReviewRating ? 81920L : 40960L;
                }
                if ((dirtyFlags & 0x103L) != 0) {
                    if (toShowOfferText) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                if ((dirtyFlags & 0x103L) != 0) {
                    dirtyFlags |= toShowSponsoredText ? 1048576L : 524288L;
                }
                if ((dirtyFlags & 0x103L) != 0) {
                    if (toDisplayIncrementOrStepperForList) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x103L) != 0) {
                    if (toShowSelectWeightViewForList) {
                        dirtyFlags |= 0x4000400L;
                    } else {
                        dirtyFlags |= 0x2000200L;
                    }
                }
                // The unit follows isToShowSelectWeightView, not the ForList variant. True gives
                // "/ lb" and false gives " ea", so no view model also gives " ea".
                priceUnit = toShowSelectWeightView ? "/ lb" : " ea";
                // Visibility values are the Android View constants: 0 shows the view and 8 removes
                // it from layout.
                if (toShowProductReviewRating) {
                    avgRatingVisibility = 0;
                } else {
                    avgRatingVisibility = 8;
                }
                // The card's spoken description depends on the product and on whether the view
                // model is in edit mode with unattended delivery.
                productContentDescription = ProductModelKt.productContentDesc(product, inEditModeWithUnattendedDelivery);
                if (toShowSponsoredText) {
                    sponsoredVisibility = 0;
                } else {
                    sponsoredVisibility = 8;
                }
            } else {
                priceUnit = null;
                saveAndScheduleBtnLabel = null;
                productContentDescription = null;
                aisleInformation = null;
                pricePerUnitOrEach = null;
                toShowSelectWeightViewForList = false;
                avgRatingVisibility = 0;
                toShowProductReviewRating = false;
                toShowOfferText = false;
                toShowAisleInformation = false;
                toShowRestrictedItemOverlay = false;
                sponsoredVisibility = 0;
                toDisplayIncrementOrStepperForList = false;
                toShowPriceApprox = false;
                toShowPriceText = false;
                mtoProduct = false;
            }
            // Read when the view model changes, on property 338, or on a full bind. It falls back
            // to false when there is no view model.
            if ((dirtyFlags & 0x141L) != 0 && viewModel != null) {
                ctaFixEnabled = viewModel.getCtaFixEnabled();
            } else {
                ctaFixEnabled = false;
            }
            // saveAndScheduleInfoVisible feeds the card height through fromBuyItAgainCarousel,
            // which getProductCardMinHeight takes. For that reason it uses the height mask 0x11b
            // rather than the product and view model mask.
            long cardHeightFlags = dirtyFlags & 0x11bL;
            saveAndScheduleInfoVisible = false;
            if (cardHeightFlags != 0) {
                if (viewModel != null) {
                    saveAndScheduleInfoVisible = viewModel.saveAndScheduleInfoVisibility(product, false);
                }
                if (cardHeightFlags != 0) {
                    // Bit 0x4000000000000 marks the visible case, and only that bit lets
                    // isFromBuyItAgainCarousel be called in the next block.
                    if (saveAndScheduleInfoVisible) {
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }
            }
            // The map link also depends on aisle info, so it reruns for bit 0x4 as well.
            // isValidForShowMapLink receives the aisle info, not the product.
            long mapLinkFlags = dirtyFlags & 0x107L;
            if (mapLinkFlags != 0) {
                if (viewModel != null) {
                    validForShowMapLink = viewModel.isValidForShowMapLink(aisleInfo);
                } else {
                    validForShowMapLink = false;
                }
                if (mapLinkFlags != 0) {
                    if (validForShowMapLink) {
                        // Exactly one of 0x1000000 (valid) or 0x800000 (not valid) is set here.
                        // Either one makes the next block refetch the aisle text, and only
                        // 0x1000000 builds the map-link description.
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // Padding, action label and way-finder visibility depend only on aisle info and
                // view model (0x105), not on the product.
                if ((dirtyFlags & 0x105L) != 0) {
                    dirtyFlags |= validForShowMapLink ? 18691966107648L : 9345983053824L;
                }
                if ((dirtyFlags & 0x105L) != 0) {
                    // With a valid map link, the line gets a spoken action label and a start
                    // padding of padding_7, and the way-finder link shows. Otherwise there is no
                    // action label, the padding is padding_10 and the link is gone.
                    mapLinkActionDescription = validForShowMapLink
                            ? tvAisleInformationLinear.getResources().getString(R.string.map_link_action_cd) : null;
                    if (validForShowMapLink) {
                        wayFinderMapLinkVisibility = 0;
                    } else {
                        wayFinderMapLinkVisibility = 8;
                    }
                    Resources resources;
                    int paddingDimenId;
                    if (validForShowMapLink) {
                        resources = tvAisleInformationLinear.getResources();
                        paddingDimenId = R.dimen.padding_7;
                    } else {
                        resources = tvAisleInformationLinear.getResources();
                        paddingDimenId = R.dimen.padding_10;
                    }
                    aisleInfoPaddingStart = resources.getDimension(paddingDimenId);
                } else {
                    // Reached only on a change that touches the product but not the view model or
                    // aisle info, where padding and action label are not reapplied.
                    mapLinkActionDescription = null;
                    wayFinderMapLinkVisibility = 0;
                    aisleInfoPaddingStart = 0.0F;
                }
            } else {
                mapLinkActionDescription = null;
                aisleInfoPaddingStart = 0.0F;
                validForShowMapLink = false;
                wayFinderMapLinkVisibility = 0;
            }
            // Read when the view model changes, on property 1260, or on a full bind.
            if ((dirtyFlags & 0x181L) != 0 && viewModel != null) {
                productSelectWeightLabel = viewModel.getProductSelectWeightLabel();
            } else {
                productSelectWeightLabel = null;
            }
        } else {
            aisleInformation = null;
            priceUnit = null;
            saveAndScheduleBtnLabel = null;
            productContentDescription = null;
            pricePerUnitOrEach = null;
            mapLinkActionDescription = null;
            productSelectWeightLabel = null;
            toShowSelectWeightViewForList = false;
            saveAndScheduleInfoVisible = false;
            validForShowMapLink = false;
            toShowOfferText = false;
            toDisplayIncrementOrStepperForList = false;
            mtoProduct = false;
            avgRatingVisibility = 0;
            toShowProductReviewRating = false;
            sponsoredVisibility = 0;
            toShowAisleInformation = false;
            ctaFixEnabled = false;
            toShowRestrictedItemOverlay = false;
            toShowPriceApprox = false;
            wayFinderMapLinkVisibility = 0;
            toShowPriceText = false;
            aisleInfoPaddingStart = 0.0F;
        }

        boolean showStepper;
        String mapLinkContentDescription;
        int hasSelectedWeight;
        int hasNoSelectedWeight;
        boolean showOffer;
        boolean fromBuyItAgainCarousel;
        // Runs only when a branch bit set above calls for a product-level check. Those checks are
        // buy-it-again status, the customize flag for the stepper, the aisle text for the map
        // link, the marketplace flag for the offer, and the selected weight.
        if ((dirtyFlags & 0x4040045800400L) != 0) {
            // Asked only when the save-and-schedule info is visible and a view model exists.
            // Together with that flag, this makes fromBuyItAgainCarousel equal to visible &&
            // isFromBuyItAgainCarousel(product).
            fromBuyItAgainCarousel = (dirtyFlags & 0x4000000000000L) != 0 && viewModel != null
                    ? viewModel.isFromBuyItAgainCarousel(product) : false;
            // The stepper is a candidate only when the list allows one and the product is not an
            // MTO customize product. A null product counts as not customizable.
            if ((dirtyFlags & 0x40000000L) != 0) {
                showStepper = !(product != null ? product.isMtoCustomizeProduct() : false);
            } else {
                showStepper = false;
            }
            if ((dirtyFlags & 0x1800000L) != 0) {
                if (viewModel != null) {
                    // Refetches the aisle text because the product and view model block may have
                    // been skipped, for example when only aisle info changed. With no view model,
                    // the earlier value stays, which is null or the text from that block.
                    aisleInformation = viewModel.getAisleInformation(product);
                }
                if ((dirtyFlags & 0x1000000L) != 0) {
                    // Formats map_link_cd with the aisle text just fetched. It is built only when
                    // the map link is valid.
                    mapLinkContentDescription = tvAisleInformationLinear.getResources().getString(R.string.map_link_cd, aisleInformation);
                } else {
                    mapLinkContentDescription = null;
                }
            } else {
                mapLinkContentDescription = null;
            }
            // The offer is a candidate only when offer text is enabled and the product is not a
            // marketplace item. A null product counts as not marketplace.
            showOffer = (dirtyFlags & 0x40000000000L) != 0 ? !(product != null ? product.isForMarketPlace() : false)
                    : false;
            // hasSelectedWeight is 1 when the product's selected list weight is above zero: 1.5
            // gives 1 and 0 gives 0, and a null product reads as 0.0. hasNoSelectedWeight is its
            // complement through XOR with 1, so exactly one of the two is 1 while the
            // select-weight view is shown.
            if ((dirtyFlags & 0x4000400L) != 0) {
                if ((product != null ? product.getSelectedWeightInProductList() : 0.0F) > 0.0F) {
                    hasSelectedWeight = 1;
                } else {
                    hasSelectedWeight = 0;
                }
                if ((dirtyFlags & 0x400L) != 0) {
                    hasNoSelectedWeight = hasSelectedWeight ^ 1;
                } else {
                    hasNoSelectedWeight = 0;
                }
            } else {
                hasSelectedWeight = 0;
                hasNoSelectedWeight = 0;
            }
        } else {
            mapLinkContentDescription = null;
            showOffer = false;
            hasSelectedWeight = 0;
            fromBuyItAgainCarousel = false;
            hasNoSelectedWeight = 0;
            showStepper = false;
        }

        // Completes each pair as a logical AND. A product-level result counts only when its view
        // model flag allows it. For example, toShowOfferText false forces showOffer false whatever
        // the marketplace flag says.
        long visibilityFlags = dirtyFlags & 0x103L;
        int stepperVisibility;
        if (visibilityFlags != 0) {
            if (!toShowSelectWeightViewForList) {
                hasNoSelectedWeight = 0;
            }
            if (!toShowSelectWeightViewForList) {
                hasSelectedWeight = 0;
            }
            if (!toDisplayIncrementOrStepperForList) {
                showStepper = false;
            }
            if (!toShowOfferText) {
                showOffer = false;
            }
            if (visibilityFlags != 0) {
                // Bits 0x400000000000 (no weight yet) and 0x1000000000000 (weight chosen) decide
                // further down whether hideAddButtonShowSelectWeight is asked at all. The
                // 0x1400000000000 test checks for either one.
                dirtyFlags |= hasNoSelectedWeight != 0 ? 70368744177664L : 35184372088832L;
            }
            if ((dirtyFlags & 0x103L) != 0) {
                dirtyFlags |= hasSelectedWeight != 0 ? 281474976710656L : 140737488355328L;
            }
            if ((dirtyFlags & 0x103L) != 0) {
                dirtyFlags |= showStepper ? 274877906944L : 137438953472L;
            }
            stepperVisibility = showStepper ? 0 : 8;
        } else {
            hasNoSelectedWeight = 0;
            showOffer = false;
            hasSelectedWeight = 0;
            stepperVisibility = 0;
        }

        // the map link description replaces the plain aisle text when the way finder map is available
        String aisleContentDescription = (dirtyFlags & 0x107L) != 0
                ? (validForShowMapLink ? mapLinkContentDescription : aisleInformation) : null;

        float cardMinHeight;
        if ((dirtyFlags & 0x11bL) != 0) {
            // Completes the AND with saveAndScheduleInfoVisible: a buy-it-again product counts
            // only while that info is visible.
            if (!saveAndScheduleInfoVisible) {
                fromBuyItAgainCarousel = false;
            }
            dirtyFlags = (dirtyFlags & 0x10bL) != 0 ? dirtyFlags | (fromBuyItAgainCarousel ? 4096L : 2048L) : dirtyFlags;
            // The height uses isArProductInProductList exactly as the caller set it. The width
            // block below narrows that flag, so it must run after this line. safeUnbox turns a
            // null height into 0.
            cardMinHeight = ViewDataBinding.safeUnbox(ProductModelKt.getProductCardMinHeight(product, expandCard,
                    isArProductInProductList, fromBuyItAgainCarousel, false));
        } else {
            fromBuyItAgainCarousel = false;
            cardMinHeight = 0.0F;
        }

        long cardWidthFlags = dirtyFlags & 0x10bL;
        float cardviewMinWidth;
        float parentLayoutMinWidth;
        if (cardWidthFlags != 0) {
            // Narrows the flag to isAr && fromBuyItAgainCarousel, and only then do the card and
            // parent layout get buy_it_again_product_card_width. For example, isAr true without
            // the carousel gives uma_product_card_width. fromBuyItAgainCarousel is always fresh
            // here, because the bits of 0x10b lie inside 0x11b.
            if (!fromBuyItAgainCarousel) {
                isArProductInProductList = false;
            }
            if (cardWidthFlags != 0) {
                dirtyFlags |= isArProductInProductList ? 4456448L : 2228224L;
            }
            Resources resources = dealsCardview.getResources();
            cardviewMinWidth = isArProductInProductList ? resources.getDimension(R.dimen.buy_it_again_product_card_width)
                    : resources.getDimension(R.dimen.uma_product_card_width);
            parentLayoutMinWidth = isArProductInProductList
                    ? itemParentLayout.getResources().getDimension(R.dimen.buy_it_again_product_card_width)
                    : itemParentLayout.getResources().getDimension(R.dimen.uma_product_card_width);
        } else {
            cardviewMinWidth = 0.0F;
            parentLayoutMinWidth = 0.0F;
        }

        boolean hideAddButtonShowSelectWeight;
        // Asked only while the select-weight view is shown, whether or not a weight is chosen, and
        // only when a view model exists.
        if ((dirtyFlags & 0x1400000000000L) != 0 && viewModel != null) {
            hideAddButtonShowSelectWeight = viewModel.hideAddButtonShowSelectWeight(product);
        } else {
            hideAddButtonShowSelectWeight = false;
        }

        long selectWeightFlags = dirtyFlags & 0x103L;
        int selectWeightButtonVisibility;
        int selectWeightStepperVisibility;
        // Splits one view model answer between two views by the selected-weight state. With hide
        // true and weight 0, the button is 0 (visible) and the stepper 8 (gone). With hide true
        // and weight 2.0, the button is 8 and the stepper 0. With hide false, both are gone.
        if (selectWeightFlags != 0) {
            boolean showSelectWeightButton;
            if (hasNoSelectedWeight != 0) {
                showSelectWeightButton = hideAddButtonShowSelectWeight;
            } else {
                showSelectWeightButton = false;
            }
            if (hasSelectedWeight == 0) {
                hideAddButtonShowSelectWeight = false;
            }
            if (selectWeightFlags != 0) {
                dirtyFlags |= showSelectWeightButton ? 17179869184L : 8589934592L;
            }
            if ((dirtyFlags & 0x103L) != 0) {
                dirtyFlags |= hideAddButtonShowSelectWeight ? 68719476736L : 34359738368L;
            }
            selectWeightButtonVisibility = showSelectWeightButton ? 0 : 8;
            selectWeightStepperVisibility = hideAddButtonShowSelectWeight ? 0 : 8;
        } else {
            selectWeightStepperVisibility = 0;
            selectWeightButtonVisibility = 0;
        }

        // Writes computed values to views, each group only when its input bits are dirty.
        if ((dirtyFlags & 0x11bL) != 0) {
            DataBindingAdapter.setMinHeight(this.dealsCardview, cardMinHeight);
        }
        if ((dirtyFlags & 0x10bL) != 0) {
            DataBindingAdapter.setMinWidth(this.dealsCardview, cardviewMinWidth);
            DataBindingAdapter.setMinWidth(this.itemParentLayout, parentLayoutMinWidth);
        }
        // Product-only values: texts, price parts, image, both steppers' data, and the rating and
        // preparation-time texts. A null product writes the empty defaults.
        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(this.description, description);
            this.price.setApproxLabelText(displayEstimateText);
            ProductPriceViewKt.bindOriginalPrice(this.price, originalPrice);
            TextViewBindingAdapter.setText(this.pricePerWeight, weightString);
            ProductModelKt.setProductImageUrl(this.productImageNewDesign, imageUrl);
            this.selectWeightStepper.setStepperFor(description);
            BaseWeightStepperViewKt.setMaxWeight(this.selectWeightStepper, maxWeightForProductList);
            BaseWeightStepperViewKt.setWeight(this.selectWeightStepper, myListProductDisplayWeight);
            this.selectWeightStepper.setWeightIncrement(weightIncrement);
            this.stepperV2.setCanAddItemToMtoCart(canAddToMtoCart);
            BaseStepperViewKt.setQuantity(this.stepperV2, productDisplayQuantity);
            BaseStepperViewKt.setStepperFor(this.stepperV2, description);
            this.stepperV2.setMadeToOrderProduct(storeEligibleForMto);
            TextViewBindingAdapter.setText(this.tvAvgRating, productAvgRating);
            TextViewBindingAdapter.setText(this.tvPreparationTime, preparationTimeText);
            // api target 4
            if (getBuildSdkInt() >= 4) {
                // Uses the same SDK guard as the other content descriptions below.
                this.pricePerWeight.setContentDescription(weightDescription);
                this.tvAvgRating.setContentDescription(avgRatingContentDescription);
            }
        }
        // View-model-driven state: visibility of offer, price, overlay, select-weight views,
        // sponsored label, stepper, aisle text, rating and preparation time, plus the card's
        // spoken description.
        if ((dirtyFlags & 0x103L) != 0) {
            // api target 4
            if (getBuildSdkInt() >= 4) {
                this.itemParentLayout.setContentDescription(productContentDescription);
                this.scheduleAndSaveTextView.setContentDescription(saveAndScheduleBtnLabel);
            }
            // The rating row can take focus only while the rating is shown.
            this.mboundView7.setFocusable(toShowProductReviewRating);
            CustomBindingAdaptersKt.setVisibility(this.offer, showOffer);
            ProductModelKt.setViewIsVisible(this.price, toShowPriceText);
            // The price view takes two separate switches: toShowPriceText goes to setViewIsVisible
            // and toShowPriceApprox goes to setInvisible.
            ProductPriceViewKt.setInvisible(this.price, toShowPriceApprox);
            ProductPriceViewKt.bindPrice(this.price, pricePerUnitOrEach);
            ProductPriceViewKt.bindPriceUnit(this.price, priceUnit);
            CustomBindingAdaptersKt.setVisibility(this.restrictedItemOverlay, toShowRestrictedItemOverlay);
            TextViewBindingAdapter.setText(this.scheduleAndSaveTextView, saveAndScheduleBtnLabel);
            this.selectWeightButton.setVisibility(selectWeightButtonVisibility);
            this.selectWeightStepper.setVisibility(selectWeightStepperVisibility);
            this.sponsored.setVisibility(sponsoredVisibility);
            this.stepperV2.setVisibility(stepperVisibility);
            TextViewBindingAdapter.setText(this.tvAisleInformation, aisleInformation);
            CustomBindingAdaptersKt.setVisibility(this.tvAisleInformation, toShowAisleInformation);
            CustomBindingAdaptersKt.setVisibility(this.tvAisleInformationLinear, toShowAisleInformation);
            this.tvAvgRating.setVisibility(avgRatingVisibility);
            // The preparation-time text follows the view model's isMtoProduct.
            CustomBindingAdaptersKt.setVisibility(this.tvPreparationTime, mtoProduct);
        }
        // Applied only under the full-invalidation bit. This covers the card and stepper
        // listeners, ripple, the button announcement and underline on the schedule-and-save text,
        // module type 2, and a maximum quantity of 20. Product or view model changes alone do not
        // reach this block.
        if ((dirtyFlags & 0x100L) != 0) {
            // mCallback107 carries source id 1, so card taps that reach it open product details.
            InstrumentationCallbacks.setOnClickListenerCalled(this.itemParentLayout, mCallback107);
            CustomBindingAdaptersKt.addRipple(this.itemParentLayout, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.scheduleAndSaveTextView, true);
            CustomBindingAdapters.setUnderline(this.scheduleAndSaveTextView, true);
            // mCallback109 carries source id 3, which routes stepper taps to haptic feedback.
            InstrumentationCallbacks.setOnClickListenerCalled(this.stepperV2, mCallback109);
            this.stepperV2.setModuleType(2);
            BaseStepperViewKt.setMaxQuantity(this.stepperV2, 20);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.selectWeightButton, productSelectWeightLabel);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            UMAStepperViewKt.setAddToCartFixEnabled(this.stepperV2, ctaFixEnabled);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            ViewBindingAdapter.setPaddingStart(this.tvAisleInformationLinear, aisleInfoPaddingStart);
            DataBindingAdapter.setDynamicAction(this.tvAisleInformationLinear, mapLinkActionDescription);
            // The map-link line uses mCallback108 (id 2) and is clickable only while the map link
            // is valid.
            ViewBindingAdapter.setOnClick(this.tvAisleInformationLinear, mCallback108, validForShowMapLink);
            this.tvWayFinderMapLink.setVisibility(wayFinderMapLinkVisibility);
        }
        // Reruns whenever the map-link state or the aisle text could change, because the
        // description chooses between them.
        if ((dirtyFlags & 0x107L) != 0 && getBuildSdkInt() >= 4) {
            this.tvAisleInformationLinear.setContentDescription(aisleContentDescription);
        }
    }

    // Listener Stub Implementations
    // callback impl #1
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at tap time, so the handler sees the current product and position even
        // if they changed after the last bind. Without a view model, the tap does nothing.
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        int position = mPosition;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.openProductDetails(product, position);
        }
    }
    // callback impl #2
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // The way finder opens for the current product, although the aisle info decided whether
        // the line is clickable.
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.openWayFinder(product);
        }
    }
    // callback impl #3
    private void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // No product is passed; the view model only gives add-to-cart haptic feedback.
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.addToCartHapticFeedback();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes by the id each OnClickListener was created with: 1 for the card, 2 for the
        // map-link line, 3 for the stepper. Any other id is ignored.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            }
            case 3: {
                _internalCallbackOnClick3(sourceId, callbackArg_0);
                break;
            }
        }
    }
}
