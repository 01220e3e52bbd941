/*
 * Binds a product card layout to a ProductModel, a MainActivityViewModel and three plain values:
 * an expand-card flag, an AR-list flag and a list position. Each setter stores its value, sets one
 * bit in mDirtyFlags and asks for a rebind. The view model is also observed, so its
 * property-change notices set bits through onFieldChange. executeBindings then takes and clears
 * the pending bits under the lock, derives the display values from the product and view model, and
 * writes only the view groups whose mask overlaps those bits. Clicks on the card, the stepper and
 * the view-similar text reach _internalCallbackOnClick, which passes them to the view model with
 * the values held at click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.customviews.BaseStepperViewKt;
import com.dornerel.coreui.customviews.BaseWeightStepperViewKt;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.UMAStepperViewKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceViewKt;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductModelKt;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Implements the OnClickListener.Listener callback so that the three click listeners built in the
 * constructor, with source ids 1 to 3, all return to _internalCallbackOnClick.
 */
public class ProductItemV2BindingImpl extends ProductItemV2Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that have ids but no bound expressions to their slots in the
     * bindings array, indices 23 to 36. Slots 0 to 22 hold the bound views, which are reached
     * through the fields passed to the super constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs an R.id with the array index that the private constructor later casts,
        // for example R.id.barrier with slot 24. Changing an index here means changing the
        // matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_barrier, 23);
        sViewsWithIds.put(R.id.barrier, 24);
        sViewsWithIds.put(R.id.view, 25);
        sViewsWithIds.put(R.id.add_cta_barrier, 26);
        sViewsWithIds.put(R.id.guideline, 27);
        sViewsWithIds.put(R.id.view1, 28);
        sViewsWithIds.put(R.id.tv_sold_by_seller_txt, 29);
        sViewsWithIds.put(R.id.tv_aisle_information_linear, 30);
        sViewsWithIds.put(R.id.stepper_add_to_list, 31);
        sViewsWithIds.put(R.id.select_weight_button_atl, 32);
        sViewsWithIds.put(R.id.select_weight_stepper_atl, 33);
        sViewsWithIds.put(R.id.shop_on_cs_store, 34);
        sViewsWithIds.put(R.id.tv_mto, 35);
        sViewsWithIds.put(R.id.mto_customize_button, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback528;
    /**
     * Card click listener with source id 1; it opens product details.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback526;
    /**
     * Stepper click listener with source id 2; it triggers the add-to-cart haptic feedback.
     * mCallback528 uses source id 3 and opens similar items.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback527;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The second dirty word only uses bits 0x1 and 0x2, which record the outcome of
     * saveAndScheduleInfoVisibility during a bind. Both words start at all ones until the
     * constructor's invalidateAll call replaces them.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;

    /**
     * Public entry point: mapBindings walks the root and fills an array of 37 view slots, which
     * the private constructor then casts to typed fields.
     */
    public ProductItemV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 37 must stay one more than the highest index used in sViewsWithIds and in
        // the constructor casts, which is 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array; each cast's index must match the layout's slot order.
     */
    private ProductItemV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the number of observed local fields. Only the view model is observed,
        // registered at slot 0 by setViewModel, and onFieldChange dispatches that slot.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[26]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dornerel.mcommerce.android.customviews.UMACouponView) bindings[21]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (com.dornerel.coreui.customviews.SelectWeightStepperView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (com.dornerel.coreui.customviews.UMAStepperView) bindings[14]
            , (android.widget.ToggleButton) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView) bindings[13]
            , (com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView) bindings[20]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[28]
            
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (com.dornerel.coreui.customviews.UMAStepperView) bindings[31]
        , (androidx.appcompat.widget.AppCompatButton) bindings[32]
        , (com.dornerel.coreui.customviews.SelectWeightStepperView) bindings[33]
        , (androidx.appcompat.widget.AppCompatButton) bindings[34]
        , (android.widget.TextView) bindings[35]
        , (androidx.appcompat.widget.AppCompatButton) bindings[36]);
        // Each bound view has its lookup tag cleared once it has been stored, so the tag no longer
        // marks it as a binding slot.
        this.buyItAgain.setTag(null);
        this.dealsCardview.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.itemParentLayout.setTag(null);
        // The LinearLayout at slot 6 has no field in the base binding and is held here, because
        // executeBindings sets its focusability and bottom margin.
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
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
        this.toggleAddProductToLists.setTag(null);
        this.tooltipToggleButtonPcp.setTag(null);
        this.tvAisleInformation.setTag(null);
        this.tvAvgRating.setTag(null);
        this.tvPreparationTime.setTag(null);
        this.tvViewNoItemRedesign.setTag(null);
        this.tvViewSimilarRedesign.setTag(null);
        // Ties this binding to the root view so that it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback528 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback526 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback527 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Called last, after the views and listeners exist, because executeBindings uses all of
        // them during the first pass.
        invalidateAll();
    }

    /**
     * Resets both words to a single full-rebind bit. Every mask that executeBindings tests
     * includes 0x200, so the next pass refreshes every view group, including the one-time listener
     * and ripple setup that runs only on 0x200.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
                mDirtyFlags_1 = 0x0;
        }
        // Schedules executeBindings instead of running it inline, so several setter calls in a row
        // share one pass.
        requestRebind();
    }

    /**
     * Reports pending work whenever either dirty word is non-zero. Both reads happen under the
     * same lock that setters and executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not
     * declare. Ids 587, 463 and 872 are cast to boolean or int, which unboxes them, so callers
     * must pass non-null values for those ids.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (895 == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else if (587 == variableId) {
            setIsArProductInProductList((boolean) variable);
        }
        else if (463 == variableId) {
            setExpandCard((boolean) variable);
        }
        else if (872 == variableId) {
            setPosition((int) variable);
        }
        else if (1335 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks the product as changed. Masks 0x202, 0x203, 0x207, 0x20f and 0x3ef include it,
     * so a new product refreshes the text, images, stepper limits, card sizes and the
     * view-model-derived flags. It does not reach the image mode or the weight-button labels.
     */
    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding itself under id 895, then asks for a rebind of its
        // own views.
        notifyPropertyChanged(895);
        super.requestRebind();
    }
    /**
     * Bit 0x4 affects only the card width and minimum-height groups (masks 0x207 and 0x20f).
     */
    public void setIsArProductInProductList(boolean IsArProductInProductList) {
        this.mIsArProductInProductList = IsArProductInProductList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(587);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is covered by mask 0x20f, so expanding the card changes only the minimum height,
     * through getProductCardMinHeight.
     */
    public void setExpandCard(boolean ExpandCard) {
        this.mExpandCard = ExpandCard;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(463);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is absent from every view mask, 0x3ef included, so a new position updates no view.
     * It is read only when the card is clicked, in case 1 of _internalCallbackOnClick.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(872);
        super.requestRebind();
    }
    /**
     * Registers the new view model at observer slot 0 before storing it, so its later property
     * changes call onFieldChange. Bit 0x1 then refreshes every group that reads the view model.
     */
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1335);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered observable. Any other slot returns false, and returning false
     * leaves the dirty flags alone so that no rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a view model property change into a narrower dirty bit so that only the dependent
     * views rebind. For example, a productSelectWeightLabel change sets 0x100, which only masks
     * 0x3c1 and 0x3ef cover, so only the select-weight button text and stepper label are
     * rewritten.
     */
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        // Field id 0 marks the whole view model, the same bit that setViewModel sets.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.productAddButtonLabel) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.adobeSelectWeightCta) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.productSelectWeightLabel) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Unknown field ids return false and cause no rebind.
        return false;
    }

    /**
     * Runs one bind pass. It snapshots the dirty words into locals, computes values in stages, and
     * ORs extra branch bits into the local copy to record which side of each condition was taken.
     * Later stages test those branch bits, so values are fetched only when a consumer needs them.
     * The branch bits never reach mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Both words are read and zeroed under the lock, so a setter that runs during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Fields are copied once so that every stage of this pass sees the same product and view
        // model, even if a setter replaces them partway through.
        ProductModel product = mProduct;
        boolean isArProductInProductList = mIsArProductInProductList;
        boolean expandCard = mExpandCard;
        MainActivityViewModel viewModel = mViewModel;

        boolean forMarketPlace = false;
        String productId = null;
        int unavailabilityMessageVisibility = 0;
        String productName = null;
        String displayEstimateText = null;
        String weightString = null;
        String productAvgRating = null;
        boolean addedToProductList = false;
        int maxQty = 0;
        int qty = 0;
        String weightDescription = null;
        Double originalPrice = null;
        int textColorForInStoreCTA = 0;
        float maxWeightByProductId = 0f;
        String unavailabilityContentDescription = null;
        String preparationTimeText = null;
        String ratingContentDescription = null;
        double weightIncrementValue = 0;
        String productDescription = null;
        String imageUrl = null;
        String unavailabilityMessage = null;

        // Runs when the product changed or on a full rebind. With a null product every field keeps
        // its default above, for example qty 0 and a null imageUrl, while the ProductModelKt
        // helpers below still receive null.
        if ((dirtyFlags & 0x202L) != 0) {
            Double weightIncrement = null;
            String preparationTime = null;
            if (product != null) {
                productName = product.getName();
                displayEstimateText = product.getDisplayEstimateText();
                imageUrl = product.getImageUrl();
                productDescription = product.getDescription();
                forMarketPlace = product.isForMarketPlace();
                weightString = product.getWeightString();
                productId = product.getId();
                productAvgRating = product.getProductAvgRating();
                weightIncrement = product.getWeightIncrement();
                addedToProductList = product.isAddedToProductList();
                maxQty = product.getMaxQty();
                qty = product.getQty();
                weightDescription = product.getWeightDescription();
                originalPrice = product.getOriginalPrice();
                preparationTime = product.getPreparationTime();
            }
            // Records the marketplace outcome: 0x80000000000000 for marketplace items and
            // 0x40000000000000 otherwise.
            if((dirtyFlags & 0x202L) != 0) {
                if(forMarketPlace) {
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000000L;
                }
            }
            unavailabilityMessageVisibility = ProductModelKt.getUnavailabilityMessageVisibility(product);
            unavailabilityMessage = ProductModelKt.getUnavailabilityMessage(product);
            textColorForInStoreCTA = ProductModelKt.getTextColorForInStoreCTA(product);
            // Looks up the maximum weight by id. With a null product the id is still null at this
            // point.
            maxWeightByProductId = Settings.getMaxWeightByProductId(productId);
            // Fills the resource template with the rating string. A null rating is formatted as
            // the text "null" by String.format.
            ratingContentDescription = String.format(tvAvgRating.getResources().getString(R.string.product_rating_content_description), productAvgRating);
            // safeUnbox turns a null weight increment into 0, so the stepper gets 0.0 rather than
            // failing.
            weightIncrementValue = ViewDataBinding.safeUnbox(weightIncrement);
            preparationTimeText = String.format(tvPreparationTime.getResources().getString(R.string.preparation_time), preparationTime);
            unavailabilityContentDescription = String.format(tvViewNoItemRedesign.getResources().getString(R.string.buy_it_again_product_status_content_description), unavailabilityMessage);
        }
        // The feature flag is read again on every product change. Bit 0x2000000000000000 (flag on)
        // is one of the triggers that make the marketplace check at the notForMarketPlace stage
        // run, which the tooltip needs.
        if ((dirtyFlags & 0x202L) != 0) {
            if (UtilFeatureFlagRetriever.buildList()) {
                    dirtyFlags |= 0x2000000000000000L;
            }
            else {
                    dirtyFlags |= 0x1000000000000000L;
            }
        }

        String addButtonLabel = null;
        boolean saveAndScheduleInfoVisibility = false;
        boolean adobeSelectWeightCta = false;
        boolean textViewSimilarClickable = false;
        boolean mtoProduct = false;
        int ratingVisibility = 0;
        boolean imageVisible = false;
        int stepperVisibility = 0;
        boolean toShowAisleInformation = false;
        boolean toShowOfferText = false;
        boolean toShowProductReviewRating = false;
        boolean toShowSelectWeightView = false;
        float ratingLayoutMarginBottom = 0f;
        float preparationTimeMarginBottom = 0f;
        boolean toShowPriceApprox = false;
        boolean toShowPricePerWeight = false;
        boolean isLoggedIn = false;
        String aisleInformation = null;
        boolean inEditModeWithUnattendedDelivery = false;
        boolean toShowPriceText = false;
        boolean toShowSponsoredText = false;
        float aisleInformationMarginBottom = 0f;
        String priceUnit = null;
        Double pricePerUnitOrEach = null;
        boolean toShowBuyItAgainText = false;
        boolean toShowRestrictedItemOverlay = false;
        String saveAndScheduleBtnLabel = null;
        boolean adobeProductCardImage = false;

        // 0x3ef covers every input bit except position, so this whole stage is skipped when only
        // the position changed.
        if ((dirtyFlags & 0x3efL) != 0) {
            // Product, view model or full rebind: the view model is asked about this product. All
            // outputs keep false or null defaults while the view model is null.
            if ((dirtyFlags & 0x203L) != 0) {
                boolean toDisplayIncrementOrStepper = false;
                LoginPreferences loginPreferences = null;
                if (viewModel != null) {
                    // Passes false as the second argument here and in
                    // saveAndScheduleInfoVisibility below, so both views use the same mode.
                    saveAndScheduleBtnLabel = viewModel.saveAndScheduleBtnLabel(product, false);
                    toShowSelectWeightView = viewModel.isToShowSelectWeightView(product);
                    toShowProductReviewRating = viewModel.isToShowProductReviewRating(product);
                    toShowOfferText = viewModel.isToShowOfferText(product);
                    toShowAisleInformation = viewModel.isToShowAisleInformation(product);
                    inEditModeWithUnattendedDelivery = viewModel.isInEditModeWithUnattendedDelivery();
                    aisleInformation = viewModel.getAisleInformation(product);
                    toShowRestrictedItemOverlay = viewModel.isToShowRestrictedItemOverlay(product);
                    toShowBuyItAgainText = viewModel.isToShowBuyItAgainText(product);
                    toShowSponsoredText = viewModel.isToShowSponsoredText(product);
                    toDisplayIncrementOrStepper = viewModel.isToDisplayIncrementOrStepper(product);
                    loginPreferences = viewModel.getLoginPreferences();
                    toShowPricePerWeight = viewModel.isToShowPricePerWeight(product);
                    toShowPriceApprox = viewModel.isToShowPriceApprox(product);
                    textViewSimilarClickable = viewModel.isTextViewSimilarClickable(product);
                    toShowPriceText = viewModel.isToShowPriceText(product);
                    pricePerUnitOrEach = viewModel.getPricePerUnitOrEach(product);
                    mtoProduct = viewModel.isMtoProduct(product);
                }
                // Records toShowSelectWeightView. Bit 0x80000000 later gates noCartWeight, and bit
                // 0x20000000000000 requests the cart weight lookup.
                if((dirtyFlags & 0x203L) != 0) {
                    if(toShowSelectWeightView) {
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x2000000000L;
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x10000000000000L;
                    }
                }
                // Rating branch bits are set here, although the rating values come straight from
                // ratingVisibility below.
                if((dirtyFlags & 0x203L) != 0) {
                    if(toShowProductReviewRating) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x203L) != 0) {
                    if(toShowOfferText) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                // Bit 0x800 (unattended-delivery edit mode) is what lets the product's restricted
                // flag be read later.
                if((dirtyFlags & 0x203L) != 0) {
                    if(inEditModeWithUnattendedDelivery) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Bit 0x200000000 (buy-it-again text shown) and the offer bit 0x20000000000 both
                // ask for notForMarketPlace to be computed.
                if((dirtyFlags & 0x203L) != 0) {
                    if(toShowBuyItAgainText) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0x203L) != 0) {
                    if(toDisplayIncrementOrStepper) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                // Bit 0x80000000000 asks for the price comparison, so a price per weight is hidden
                // when it matches the unit price.
                if((dirtyFlags & 0x203L) != 0) {
                    if(toShowPricePerWeight) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                // Chooses the unit suffix: a select-weight product shows "/ lb", anything else "
                // ea".
                priceUnit = toShowSelectWeightView ? "/ lb" : " ea";
                // 0 and 8 are View.VISIBLE and View.GONE, so the rating and stepper are removed
                // from layout, not just hidden, when disabled.
                ratingVisibility = toShowProductReviewRating ? 0 : 8;
                stepperVisibility = toDisplayIncrementOrStepper ? 0 : 8;
                // With no login preferences the user counts as logged out, and the cart weight is
                // later forced to 0.
                if (loginPreferences != null) {
                    isLoggedIn = loginPreferences.getIsLoggedIn();
                }
                // Bit 0x200000000000 (logged in) is the second trigger for the cart weight lookup.
                if((dirtyFlags & 0x203L) != 0) {
                    if(isLoggedIn) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
            }
            // 0x241 covers a productAddButtonLabel change, a view model change or a full rebind.
            // When only adobeSelectWeightCta changed, this is skipped and addButtonLabel stays
            // null, which is why it is fetched again below.
            if ((dirtyFlags & 0x241L) != 0) {
                if (viewModel != null) {
                    addButtonLabel = viewModel.getProductAddButtonLabel();
                }
            }
            // Mask 0x20f also includes expandCard and isArProductInProductList, because the
            // minimum-height calculation reuses this result.
            if ((dirtyFlags & 0x20fL) != 0) {
                if (viewModel != null) {
                    saveAndScheduleInfoVisibility = viewModel.saveAndScheduleInfoVisibility(product, false);
                }
                // The outcome goes into the second word: 0x2 asks for isFromBuyItAgainCarousel,
                // and 0x1 leaves it false.
                if((dirtyFlags & 0x20fL) != 0) {
                    if(saveAndScheduleInfoVisibility) {
                            dirtyFlags_1 |= 0x2L;
                    }
                    else {
                            dirtyFlags_1 |= 0x1L;
                    }
                }
            }
            // The select-weight label depends on adobeSelectWeightCta, productAddButtonLabel and
            // productSelectWeightLabel as well as the whole view model, hence the wider mask 0x3c1.
            if ((dirtyFlags & 0x3c1L) != 0) {
                if (viewModel != null) {
                    adobeSelectWeightCta = viewModel.getAdobeSelectWeightCta();
                }
                // Bit 0x8000000000 (CTA on) refetches the add-button label for the select-weight
                // button, and bit 0x4000000000 (CTA off) fetches the select-weight label instead.
                if((dirtyFlags & 0x3c1L) != 0) {
                    if(adobeSelectWeightCta) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
            }
            // 0x221 reacts to view model field 52, a whole view model change or a full rebind, and
            // drives the image mode.
            if ((dirtyFlags & 0x221L) != 0) {
                if (viewModel != null) {
                    adobeProductCardImage = viewModel.getAdobeProductCardImage();
                }
                if((dirtyFlags & 0x221L) != 0) {
                    if(adobeProductCardImage) {
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x2000000000000L;
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x1000000000000L;
                            dirtyFlags |= 0x100000000000000L;
                    }
                }
                // Exactly one of the two image views is shown: image when the flag is off,
                // productImageNewDesign when it is on.
                imageVisible = !adobeProductCardImage;
                // All three bottom margins switch together, margin_3 in the new image mode and
                // margin_15 otherwise.
                aisleInformationMarginBottom = tvAisleInformation.getResources().getDimension(adobeProductCardImage? R.dimen.margin_3 :R.dimen.margin_15);
                ratingLayoutMarginBottom = mboundView6.getResources().getDimension(adobeProductCardImage? R.dimen.margin_3 :R.dimen.margin_15);
                preparationTimeMarginBottom = tvPreparationTime.getResources().getDimension(adobeProductCardImage? R.dimen.margin_3 :R.dimen.margin_15);
            }
        }

        boolean fromBuyItAgainCarousel = false;
        if ((dirtyFlags_1 & 0x2L) != 0) {
            if (viewModel != null) {
                fromBuyItAgainCarousel = viewModel.isFromBuyItAgainCarousel(product);
            }
        }
        // Starts from the label fetched under 0x241. When the select-weight CTA is on, it is
        // refetched so that a pass started only by bit 0x80 does not bind a null label.
        String stepperAddButtonLabel = addButtonLabel;
        if ((dirtyFlags & 0x8000000000L) != 0) {
            if (viewModel != null) {
                stepperAddButtonLabel = viewModel.getProductAddButtonLabel();
            }
        }
        boolean notForMarketPlace = false;
        // Bit 0x2000000000000000 (build-list flag on), 0x20000000000 (offer text shown) or
        // 0x200000000 (buy-it-again text shown) means a consumer needs the marketplace check. The
        // product is read again because a pass started by the view model alone skipped the product
        // block.
        if ((dirtyFlags & 0x2000020200000000L) != 0) {
            if (product != null) {
                forMarketPlace = product.isForMarketPlace();
            }
            if((dirtyFlags & 0x202L) != 0) {
                if(forMarketPlace) {
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000000L;
                }
            }
            notForMarketPlace = !forMarketPlace;
        }
        float cartWeightByProductId = 0f;
        boolean hasCartWeight = false;
        boolean noCartWeight = false;
        // Reads the cart weight only when select weight is shown (0x80000000 or 0x20000000000000)
        // or the user is logged in (0x200000000000). The product's id is preferred over the cached
        // productId, which is null unless the product block ran.
        if ((dirtyFlags & 0x20200080000000L) != 0) {
            cartWeightByProductId = Settings.getCartWeightByProductId(product != null ? product.getId() : productId);
            if ((dirtyFlags & 0x20000080000000L) != 0) {
                // A positive cart weight counts as being in the cart. For example, 1.5 makes
                // hasCartWeight true and noCartWeight false, while 0 or a negative value does the
                // opposite.
                hasCartWeight = cartWeightByProductId > 0;
                if ((dirtyFlags & 0x80000000L) != 0) {
                    noCartWeight = !hasCartWeight;
                }
            }
        }
        String selectWeightLabel = null;
        if ((dirtyFlags & 0x4000000000L) != 0) {
            if (viewModel != null) {
                selectWeightLabel = viewModel.getProductSelectWeightLabel();
            }
        }
        boolean showPricePerWeight = false;
        // The per-weight price is shown only when it differs from the per-unit price.
        if ((dirtyFlags & 0x80000000000L) != 0) {
            boolean priceSameWithPricePerUnit = false;
            if (viewModel != null) {
                priceSameWithPricePerUnit = viewModel.isProductPriceSameWithPricePerUnit(product);
            }
            showPricePerWeight = !priceSameWithPricePerUnit;
        }
        boolean restricted = false;
        // The restricted flag is read only in unattended-delivery edit mode, since any other mode
        // discards it.
        if ((dirtyFlags & 0x800L) != 0) {
            if (product != null) {
                restricted = product.getRestricted();
            }
        }
        boolean showBuyItAgain = false;
        boolean notRestricted = false;
        boolean showOffer = false;
        // Combines each condition with its gate. For example, the offer text needs toShowOfferText
        // and a non-marketplace product, and the cart weight is forced to 0 for logged-out users.
        // The resulting branch bits decide which later lookups run.
        if ((dirtyFlags & 0x203L) != 0) {
            restricted = inEditModeWithUnattendedDelivery ? restricted : false;
            noCartWeight = toShowSelectWeightView ? noCartWeight : false;
            showBuyItAgain = toShowBuyItAgainText ? notForMarketPlace : false;
            showOffer = toShowOfferText ? notForMarketPlace : false;
            showPricePerWeight = toShowPricePerWeight ? showPricePerWeight : false;
            cartWeightByProductId = isLoggedIn ? cartWeightByProductId : 0f;
            hasCartWeight = toShowSelectWeightView ? hasCartWeight : false;
            if((dirtyFlags & 0x203L) != 0) {
                if(restricted) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x203L) != 0) {
                if(noCartWeight) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }
            }
            if((dirtyFlags & 0x203L) != 0) {
                if(hasCartWeight) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            notRestricted = !restricted;
            if((dirtyFlags & 0x203L) != 0) {
                if(notRestricted) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        } else {
            cartWeightByProductId = 0f;
            showPricePerWeight = false;
            hasCartWeight = false;
            noCartWeight = false;
            restricted = false;
        }
        String selectWeightButtonLabel = null;
        // With the CTA on, the button shows the add-button label; otherwise it shows the
        // select-weight label.
        if ((dirtyFlags & 0x3c1L) != 0) {
            selectWeightButtonLabel = adobeSelectWeightCta ? stepperAddButtonLabel : selectWeightLabel;
        }
        int tooltipVisibility = 0;
        if ((dirtyFlags & 0x202L) != 0) {
            // The tooltip shows only when the build-list flag is on and the product is not a
            // marketplace item, for example a marketplace product with the flag on gets visibility
            // 8.
            boolean showTooltip = UtilFeatureFlagRetriever.buildList() ? notForMarketPlace : false;
            if((dirtyFlags & 0x202L) != 0) {
                if(showTooltip) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            tooltipVisibility = showTooltip ? 0 : 8;
        }
        float productCardMinHeight = 0f;
        if ((dirtyFlags & 0x20fL) != 0) {
            // Buy-it-again carousel sizing applies only when the save-and-schedule info is
            // visible. Otherwise the flag is false before the height is computed.
            fromBuyItAgainCarousel = saveAndScheduleInfoVisibility ? fromBuyItAgainCarousel : false;
            if((dirtyFlags & 0x207L) != 0) {
                if(fromBuyItAgainCarousel) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // The height comes from the product, the expand and AR flags and the carousel flag
            // together, so a change to any of them runs this again through mask 0x20f.
            productCardMinHeight = ProductModelKt.getProductCardMinHeight(product, expandCard, isArProductInProductList, fromBuyItAgainCarousel);
        } else {
            fromBuyItAgainCarousel = false;
        }
        float dealsCardMinWidth = 0f;
        float itemParentLayoutMinWidth = 0f;
        if ((dirtyFlags & 0x207L) != 0) {
            // The narrower buy-it-again card width needs both the carousel case and
            // isArProductInProductList. Any other case uses uma_product_card_width on both the
            // card and its parent layout.
            boolean buyItAgainCardWidth = fromBuyItAgainCarousel ? isArProductInProductList : false;
            if((dirtyFlags & 0x207L) != 0) {
                if(buyItAgainCardWidth) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            dealsCardMinWidth = dealsCardview.getResources().getDimension(buyItAgainCardWidth ? R.dimen.buy_it_again_product_card_width : R.dimen.uma_product_card_width);
            itemParentLayoutMinWidth = itemParentLayout.getResources().getDimension(buyItAgainCardWidth ? R.dimen.buy_it_again_product_card_width : R.dimen.uma_product_card_width);
        }
        String itemContentDescription = null;
        // Branch bits 0x2000 and 0x1000 record the restricted outcome, so together they mean the
        // restricted check ran and the product description is reread for the accessibility text.
        if ((dirtyFlags & 0x3000L) != 0) {
            if (product != null) {
                productDescription = product.getDescription();
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                // A restricted product's spoken description gets the attended-delivery notice
                // appended after a space, so a description "Milk" becomes "Milk" followed by that
                // string.
                itemContentDescription = productDescription + " " + itemParentLayout.getResources().getString(R.string.available_only_with_attended_delivery_desc);
            }
        }
        boolean productCardClickable = false;
        // Only for non-restricted products is the view model helper asked whether the card is
        // clickable. Restricted cards stay non-clickable.
        if ((dirtyFlags & 0x200000L) != 0) {
            productCardClickable = ProductModelKt.shouldProductCardBeClickable(product);
        }
        boolean hideAddButtonShowSelectWeight = false;
        // The view model is asked to hide the add button only when there is a cart weight
        // (0x20000000) or there is none while select weight is shown (0x8000000000000).
        if ((dirtyFlags & 0x8000020000000L) != 0) {
            if (viewModel != null) {
                hideAddButtonShowSelectWeight = viewModel.hideAddButtonShowSelectWeight(product);
            }
        }
        int viewSimilarVisibility = 0;
        if ((dirtyFlags & 0x202L) != 0) {
            // Marketplace products never show the view-similar text. Others reuse the
            // unavailability message's visibility.
            viewSimilarVisibility = forMarketPlace ? 8 : unavailabilityMessageVisibility;
        }
        int selectWeightButtonVisibility = 0;
        int selectWeightStepperVisibility = 0;
        if ((dirtyFlags & 0x203L) != 0) {
            itemContentDescription = restricted ? itemContentDescription : productDescription;
            productCardClickable = notRestricted ? productCardClickable : false;
            // The stepper and the button are alternatives. With a positive cart weight the stepper
            // may show, and with none the button may show, each only when
            // hideAddButtonShowSelectWeight is true.
            boolean showSelectWeightStepper = hasCartWeight ? hideAddButtonShowSelectWeight : false;
            boolean showSelectWeightButton = noCartWeight ? hideAddButtonShowSelectWeight : false;
            if((dirtyFlags & 0x203L) != 0) {
                if(showSelectWeightStepper) {
                        dirtyFlags |= 0x8000000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000000L;
                }
            }
            if((dirtyFlags & 0x203L) != 0) {
                if(showSelectWeightButton) {
                        dirtyFlags |= 0x800000000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000000L;
                }
            }
            selectWeightButtonVisibility = showSelectWeightButton ? 0 : 8;
            selectWeightStepperVisibility = showSelectWeightStepper ? 0 : 8;
        } else {
            itemContentDescription = null;
            productCardClickable = false;
        }

        // Applies every value that depends on the product or view model. The card click listener
        // is attached with clickability productCardClickable, so restricted cards ignore taps.
        if ((dirtyFlags & 0x203L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.buyItAgain, showBuyItAgain);
            ViewBindingAdapter.setOnClick(this.itemParentLayout, mCallback526, productCardClickable);
            this.mboundView6.setFocusable(toShowProductReviewRating);
            CustomBindingAdaptersKt.setVisibility(this.offer, showOffer);
            ProductModelKt.setViewIsVisible(this.price, toShowPriceText);
            // A visible price can still be made invisible while keeping its space, for
            // approximate-price items.
            ProductPriceViewKt.setInvisible(this.price, toShowPriceApprox);
            ProductPriceViewKt.bindPrice(this.price, pricePerUnitOrEach);
            ProductPriceViewKt.bindPriceUnit(this.price, priceUnit);
            CustomBindingAdaptersKt.setVisibility(this.pricePerWeight, showPricePerWeight);
            CustomBindingAdaptersKt.setVisibility(this.restrictedItemOverlay, toShowRestrictedItemOverlay);
            TextViewBindingAdapter.setText(this.scheduleAndSaveTextView, saveAndScheduleBtnLabel);
            this.selectWeightButton.setVisibility(selectWeightButtonVisibility);
            this.selectWeightStepper.setVisibility(selectWeightStepperVisibility);
            BaseWeightStepperViewKt.setWeight(this.selectWeightStepper, cartWeightByProductId);
            CustomBindingAdaptersKt.setVisibility(this.sponsored, toShowSponsoredText);
            this.stepperV2.setVisibility(stepperVisibility);
            TextViewBindingAdapter.setText(this.tvAisleInformation, aisleInformation);
            CustomBindingAdaptersKt.setVisibility(this.tvAisleInformation, toShowAisleInformation);
            this.tvAvgRating.setVisibility(ratingVisibility);
            CustomBindingAdaptersKt.setVisibility(this.tvPreparationTime, mtoProduct);
            ViewBindingAdapter.setOnClick(this.tvViewSimilarRedesign, mCallback528, textViewSimilarClickable);
            // Content descriptions are written only on build SDK level 4 or higher.
            if(getBuildSdkInt() >= 4) {
                this.itemParentLayout.setContentDescription(itemContentDescription);
                this.scheduleAndSaveTextView.setContentDescription(saveAndScheduleBtnLabel);
            }
        }
        // Runs only on a full rebind, such as the constructor's, because these settings are fixed.
        // They are button announcements, ripple, underline and the stepper's click listener.
        if ((dirtyFlags & 0x200L) != 0) {
            CustomBindingAdaptersKt.addButtonAnnouncement(this.buyItAgain, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.itemParentLayout, true);
            CustomBindingAdaptersKt.addRipple(this.itemParentLayout, true);
            CustomBindingAdapters.setUnderline(this.scheduleAndSaveTextView, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.scheduleAndSaveTextView, true);
            this.stepperV2.setOnClickListener(mCallback527);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.stepperV2, true);
        }
        // The card and its parent layout always get the same minimum width, computed in the 0x207
        // stage.
        if ((dirtyFlags & 0x207L) != 0) {
            DataBindingAdapter.setMinWidth(this.dealsCardview, dealsCardMinWidth);
            DataBindingAdapter.setMinWidth(this.itemParentLayout, itemParentLayoutMinWidth);
        }
        // The minimum height from getProductCardMinHeight is applied to both the card and the
        // parent layout.
        if ((dirtyFlags & 0x20fL) != 0) {
            DataBindingAdapter.setMinHeight(this.dealsCardview, productCardMinHeight);
            DataBindingAdapter.setMinHeight(this.itemParentLayout, productCardMinHeight);
        }
        // Product-only values: text, images, price details, stepper limits and list-toggle state.
        // The unavailability text is set twice, once through the adapter and once directly.
        if ((dirtyFlags & 0x202L) != 0) {
            TextViewBindingAdapter.setText(this.description, productDescription);
            ProductModelKt.setProductImageUrl(this.image, imageUrl);
            this.price.setApproxLabelText(displayEstimateText);
            ProductPriceViewKt.bindOriginalPrice(this.price, originalPrice);
            TextViewBindingAdapter.setText(this.pricePerWeight, weightString);
            ProductModelKt.setProductImageUrl(this.productImageNewDesign, imageUrl);
            // The weight stepper gets its maximum from Settings and its step from the safely
            // unboxed increment, which is 0.0 when the product has none.
            BaseWeightStepperViewKt.setMaxWeight(this.selectWeightStepper, maxWeightByProductId);
            this.selectWeightStepper.setWeightIncrement(weightIncrementValue);
            this.selectWeightStepper.setStepperFor(productDescription);
            BaseStepperViewKt.setMaxQuantity(this.stepperV2, maxQty);
            BaseStepperViewKt.setQuantity(this.stepperV2, qty);
            BaseStepperViewKt.setStepperFor(this.stepperV2, productDescription);
            CompoundButtonBindingAdapter.setChecked(this.toggleAddProductToLists, addedToProductList);
            // The tooltip visibility is computed in the 0x202 stage, so it only changes with the
            // product or the build-list flag check.
            this.tooltipToggleButtonPcp.setVisibility(tooltipVisibility);
            TextViewBindingAdapter.setText(this.tvAvgRating, productAvgRating);
            TextViewBindingAdapter.setText(this.tvPreparationTime, preparationTimeText);
            TextViewBindingAdapter.setText(this.tvViewNoItemRedesign, unavailabilityMessage);
            this.tvViewNoItemRedesign.setTextColor(textColorForInStoreCTA);
            this.tvViewNoItemRedesign.setVisibility(unavailabilityMessageVisibility);
            this.tvViewNoItemRedesign.setText(unavailabilityMessage);
            this.tvViewSimilarRedesign.setVisibility(viewSimilarVisibility);
            // On build SDK level 4 or higher, the price-per-weight, list toggle, rating and
            // unavailability views get spoken descriptions built from the product.
            if(getBuildSdkInt() >= 4) {
                this.pricePerWeight.setContentDescription(weightDescription);
                this.toggleAddProductToLists.setContentDescription(productName);
                this.tvAvgRating.setContentDescription(ratingContentDescription);
                this.tvViewNoItemRedesign.setContentDescription(unavailabilityContentDescription);
            }
        }
        // The image mode controls the description text size, which image view is visible and three
        // bottom margins, all from the 0x221 stage.
        if ((dirtyFlags & 0x221L) != 0) {
            ProductModelKt.setProductCardDescriptionTextSize(this.description, adobeProductCardImage);
            CustomBindingAdaptersKt.setVisibility(this.image, imageVisible);
            CustomBindingAdapters.setBottomMargin(this.mboundView6, ratingLayoutMarginBottom);
            CustomBindingAdaptersKt.setVisibility(this.productImageNewDesign, adobeProductCardImage);
            CustomBindingAdapters.setBottomMargin(this.tvAisleInformation, aisleInformationMarginBottom);
            CustomBindingAdapters.setBottomMargin(this.tvPreparationTime, preparationTimeMarginBottom);
        }
        // The select-weight button and the weight stepper's add label always share one text.
        if ((dirtyFlags & 0x3c1L) != 0) {
            TextViewBindingAdapter.setText(this.selectWeightButton, selectWeightButtonLabel);
            this.selectWeightStepper.setAddButtonLabel(selectWeightButtonLabel);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            UMAStepperViewKt.setAddButtonLabel(this.stepperV2, stepperAddButtonLabel);
        }
        // The CTA fix flag is read straight from the view model on each pass. A null view model
        // disables it.
        if ((dirtyFlags & 0x201L) != 0) {
            UMAStepperViewKt.setAddToCartFixEnabled(this.stepperV2, viewModel != null && viewModel.getCtaFixEnabled());
        }
    }

    /**
     * Dispatches by the source id given to each listener in the constructor. The fields are read
     * at click time, so the latest product and position are used even though position changes
     * never trigger a rebind. Every case does nothing while the view model is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                ProductModel product = mProduct;
                MainActivityViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openSimilarItems(product);
                }
                break;
            }
            case 2: {
                MainActivityViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.addToCartHapticFeedback();
                }
                break;
            }
            // Card tap: passes the product and its list position to the view model. The card
            // listener was attached only when productCardClickable was true.
            case 1: {
                ProductModel product = mProduct;
                int position = mPosition;
                MainActivityViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openProductDetails(product, position);
                }
                break;
            }
        }
    }
}
