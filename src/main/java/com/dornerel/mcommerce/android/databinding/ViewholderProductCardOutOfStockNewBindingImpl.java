/*
 * Binds one out-of-stock product card in a saved-products list, and adds a price view to the
 * fields shown. It finds the card's child views and copies MyProductListUiModel values into text,
 * image, price, visibility and accessibility labels. It sends taps on the remove and view-similar
 * controls to an OnClick listener. Setters mark bits in mDirtyFlags and request a rebind;
 * executeBindings takes and clears those bits and refreshes only what changed. On a full
 * invalidation (bit 0x10), the price view is first hidden, then the model's priceViewVisible
 * setting is applied in the same pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderProductCardOutOfStockNewBindingImpl extends ViewholderProductCardOutOfStockNewBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with an id but no bound value take slots 10 to 13, after the bound views in slots 0 to
     * 9, so mapBindings, sized to 14 slots, can place them by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_my_products_list_item_underlay, 10);
        sViewsWithIds.put(R.id.offer, 11);
        sViewsWithIds.put(R.id.tv_aisle_information_divider, 12);
        sViewsWithIds.put(R.id.barrier_qty, 13);
    }
    // variables
    private final android.view.View.OnClickListener mCallback11;
    /**
     * The constructor gives this handler source id 1 (remove) and mCallback11 source id 2 (view
     * similar). _internalCallbackOnClick uses these ids to tell the two apart.
     */
    private final android.view.View.OnClickListener mCallback10;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Walks the inflated tree once and collects its 14 views into an array indexed as described
     * above.
     */
    public ViewholderProductCardOutOfStockNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super reserves one observable slot, local field 0, whose changes reach
     * onFieldChange.
     */
    private ViewholderProductCardOutOfStockNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.dornerel.mcommerce.android.customviews.UMACouponView) bindings[11]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[5]
            , (com.dornerel.coreui.customviews.UMASlideToRevealLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the layout tags that mapBindings used to find each bound view, including the
        // price view.
        this.ctaViewSimilar.setTag(null);
        this.cvMyProductsListItemOverlay.setTag(null);
        this.ivDealsImage.setTag(null);
        this.price.setTag(null);
        this.slideToRefreshLayoutForDeleteProduct.setTag(null);
        this.tvAisleInformation.setTag(null);
        this.tvMyProductsListItemTitle.setTag(null);
        this.tvProductQuantityLink.setTag(null);
        this.tvRemoveProductItem.setTag(null);
        this.tvSelectQuantityLink.setTag(null);
        // Links this binding to its root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback11 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Forces the first full bind, after both tap handlers exist.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x10. That bit passes the 0x12 mask and the 0x10 test, so every view
     * refreshes and the fixed setup reruns.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including those for the listener, position or view model.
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
     * Routes a variable id to its setter; unknown ids return false. The ids match the other card,
     * though the bits assigned to them here differ.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1835 == variableId) {
            setUiModel((com.gg.uma.feature.mylist.model.MyProductListUiModel) variable);
        }
        else if (259 == variableId) {
            setClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1001 == variableId) {
            setMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2. In this class the model bit is 0x2, not 0x4, so the refresh mask is 0x12.
     */
    public void setUiModel(com.gg.uma.feature.mylist.model.MyProductListUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1835);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4. The listener is read only when a card is tapped.
     */
    public void setClickListener(com.gg.uma.base.listener.OnClick ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8. No view update tests this bit; the position is used only when a card is
     * tapped.
     */
    public void setPosition(java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    /**
     * Only stores the view model. There is no dirty bit, notification or rebind, so calling it
     * alone never redraws.
     */
    public void setMyListViewModel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel) {
        this.mMyListViewModel = MyListViewModel;
    }

    /**
     * Only local field 0, the list view model, is observed; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0) sets bit 0x1 and returns true.
     */
    private boolean onChangeMyListViewModel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel, int fieldId) {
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
        // Copies and clears the flags under the setters' lock, so a change made during this bind
        // is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.mylist.model.MyProductListUiModel uiModel = mUiModel;
        com.gg.uma.base.listener.OnClick clickListener = mClickListener;
        java.lang.Integer position = mPosition;
        boolean selectWeightVisibility = false;
        java.lang.String productImageUrl = null;
        java.lang.Integer productQuantity = null;
        java.lang.String productTitle = null;
        java.lang.String aisleLocation = null;
        java.lang.Double pricePerUnitOrEach = null;
        java.lang.Double basePrice = null;
        java.lang.String selectedWeight = null;
        boolean priceViewVisible = false;
        int tvSelectQuantityLinkAndroidVisibility = 0;
        int tvProductQuantityLinkAndroidVisibility = 0;
        java.lang.String tvSelectQuantityLinkStringFormatProductWeightSelectedAndroidStringProductWeightSelectedSelectedWeight = null;
        java.lang.String tvProductQuantityLinkStringFormatProductQty = null;
        java.lang.String pricePerUnitString = null;
        java.lang.String ctaViewSimilarAndroidStringCartv2ViewSimilarContentDescriptionUiModelProductTitle = null;
        java.lang.String Ctav2ProductUnavailableContentDescription = null;
        java.lang.String Ctav2RemoveProductName = null;

        // Runs when the model changed (0x2) or on a full invalidation (0x10). For example, after
        // setClickListener alone the flags are 0x4, and 0x4 & 0x12 is 0, so no view changes.
        if ((dirtyFlags & 0x12L) != 0) {



                // With a null model the prices stay null, strings stay null, and both booleans
                // stay false. The price view is then hidden, the quantity link shown and the unit
                // set to "ea".
                if (uiModel != null) {
                    // read uiModel.productImageUrl
                    productImageUrl = uiModel.getProductImageUrl();
                    // read uiModel.selectWeightVisibility
                    selectWeightVisibility = uiModel.getSelectWeightVisibility();
                    // read uiModel.productTitle
                    productTitle = uiModel.getProductTitle();
                    // read uiModel.pricePerUnitOrEach
                    pricePerUnitOrEach = uiModel.getPricePerUnitOrEach();
                    // read uiModel.aisleLocation
                    aisleLocation = uiModel.getAisleLocation();
                    // read uiModel.productQuantity
                    productQuantity = uiModel.getProductQuantity();
                    // read uiModel.basePrice
                    basePrice = uiModel.getBasePrice();
                    // read uiModel.selectedWeight
                    selectedWeight = uiModel.getSelectedWeight();
                    // read uiModel.priceViewVisible
                    priceViewVisible = uiModel.isPriceViewVisible();
                }

            // These bits mark the chosen branch in the local copy only; mDirtyFlags is unchanged.
            if((dirtyFlags & 0x12L) != 0) {
                if(selectWeightVisibility) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read uiModel.selectWeightVisibility ? View.VISIBLE : View.GONE
                tvSelectQuantityLinkAndroidVisibility = ((selectWeightVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read uiModel.selectWeightVisibility ? View.GONE : View.VISIBLE
                tvProductQuantityLinkAndroidVisibility = ((selectWeightVisibility) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read selectWeightVisibility ? "/ lb" : "ea"
                pricePerUnitString = ((selectWeightVisibility) ? ("/ lb") : ("ea"));



            // read String.format(@string/product_weight_selected, uiModel.selectedWeight)
            tvSelectQuantityLinkStringFormatProductWeightSelectedAndroidStringProductWeightSelectedSelectedWeight = java.lang.String.format(tvSelectQuantityLink.getResources().getString(R.string.product_weight_selected), selectedWeight);
            // read String.format(@string/product_qty, uiModel.productQuantity)
            tvProductQuantityLinkStringFormatProductQty = java.lang.String.format(tvProductQuantityLink.getResources().getString(R.string.product_qty), productQuantity);
            // read String.format(@string/cartv2_view_similar_content_description, uiModel.productTitle)
            ctaViewSimilarAndroidStringCartv2ViewSimilarContentDescriptionUiModelProductTitle = java.lang.String.format(ctaViewSimilar.getResources().getString(R.string.cartv2_view_similar_content_description), productTitle);
            // Both labels built from the title stay null when the title is null. Unlike the other
            // card, the remove label does not fall back to the bare remove string.
            if (productTitle != null) {
                // read uiModel.productTitle + @string/unavailable_text
                Ctav2ProductUnavailableContentDescription = productTitle.concat(cvMyProductsListItemOverlay.getResources().getString(R.string.unavailable_text));
            }
            // read @string/remove + uiModel.productTitle
            if (productTitle != null) {
                Ctav2RemoveProductName = tvRemoveProductItem.getResources().getString(R.string.remove).concat(productTitle);
            }
        }
        // Bit 0x10 is set only by invalidateAll. It attaches the tap handlers and button
        // announcement and starts the price view hidden.
        if ((dirtyFlags & 0x10L) != 0) {

            // Taps on view-similar go to mCallback11 (source id 2) and taps on remove go to
            // mCallback10 (source id 1).
            InstrumentationCallbacks.setOnClickListenerCalled(this.ctaViewSimilar, mCallback11);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.setVisibility(this.price, false);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvRemoveProductItem, mCallback10);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRemoveProductItem, true);
        }
        // Uses the 0x12 mask. On a full bind this block runs after the 0x10 block, so
        // priceViewVisible overrides the hidden start.
        if ((dirtyFlags & 0x12L) != 0) {

            // setContentDescription requires API level 4. The aisle text also serves as its own
            // spoken label.
            if(getBuildSdkInt() >= 4) {
                this.ctaViewSimilar.setContentDescription(ctaViewSimilarAndroidStringCartv2ViewSimilarContentDescriptionUiModelProductTitle);
                this.cvMyProductsListItemOverlay.setContentDescription(Ctav2ProductUnavailableContentDescription);
                this.tvAisleInformation.setContentDescription(aisleLocation);
                this.tvRemoveProductItem.setContentDescription(Ctav2RemoveProductName);
            }
            // The price view gets its visibility, base price, current price and unit one after
            // another. Weighed items show "/ lb" and others show "ea".
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivDealsImage, productImageUrl);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.price, priceViewVisible);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindOriginalPrice(this.price, basePrice);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPrice(this.price, pricePerUnitOrEach);
            com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPriceUnit(this.price, pricePerUnitString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAisleInformation, aisleLocation);
            // The title adapter receives the whole model, so it can use more than productTitle.
            com.gg.uma.databinding.DataBindingAdapter.setTextForProductListItem(this.tvMyProductsListItemTitle, uiModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductQuantityLink, tvProductQuantityLinkStringFormatProductQty);
            // Exactly one quantity link shows. If selectWeightVisibility is true, this link is
            // GONE and the weight link below is VISIBLE.
            this.tvProductQuantityLink.setVisibility(tvProductQuantityLinkAndroidVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectQuantityLink, tvSelectQuantityLinkStringFormatProductWeightSelectedAndroidStringProductWeightSelectedSelectedWeight);
            this.tvSelectQuantityLink.setVisibility(tvSelectQuantityLinkAndroidVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // uiModel
        com.gg.uma.feature.mylist.model.MyProductListUiModel uiModel = mUiModel;
        // clickListener
        com.gg.uma.base.listener.OnClick clickListener = mClickListener;
        // position
        java.lang.Integer position = mPosition;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // If no listener is set, a tap does nothing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // Source id 1 is the remove control; it reports the delete event with the model, position
        // and tapped view.
        if (sourceId == 1) {
            if (clickListenerJavaLangObjectNull) {
                // Unboxing position means it must be set whenever a listener is set; a null
                // position throws NullPointerException here.
                clickListener.onClick(uiModel, position.intValue(), "MY_PRODUCT_LIST_CARD_DELETE_CLICKED", callbackArg_0);
            }
        }
        else if (sourceId == 2) {
            if (clickListenerJavaLangObjectNull) {
                // Source id 2 is the view-similar button; it passes the same model and position
                // with the view-similar event.
                clickListener.onClick(uiModel, position.intValue(), "MY_PRODUCT_LIST_VIEW_SIMILAR_CLICKED", callbackArg_0);
            }
        }
    }
}
