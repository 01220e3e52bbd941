/*
 * Binds one saved-product card to a MyProductListUiModel: the image, title, price, aisle, quantity
 * stepper or select-weight label, check toggle and remove action, along with their accessibility
 * descriptions. Each setter stores its variable, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes a snapshot of those bits, clears them and writes only the views that
 * the set bits call for. Four click listeners are created once and attached on the first full
 * bind. They route back through _internalCallbackOnClick, which passes the current uiModel,
 * position and an action string to the OnClick listener. Access to mDirtyFlags is guarded by
 * synchronizing on this.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.mylist.model.MyProductListUiModel;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.coreui.customviews.BaseStepperViewKt;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.SelectWeightStepperView;
import com.dornerel.coreui.customviews.StepperViewV2;
import com.dornerel.coreui.customviews.StepperViewV2Kt;
import com.dornerel.coreui.customviews.UMASlideToRevealLayout;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.customviews.ProductPriceViewKt;
import com.dornerel.mcommerce.android.customviews.UMACouponView;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderProductCardForProductListNewBindingImpl extends ViewholderProductCardForProductListNewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null here.
        sIncludes = null;
        // Views with no bound expressions are located by id into slots 10 to 17 of the bindings
        // array. mapBindings fills the lower slots from the root's views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_my_products_list_item_underlay, 10);
        sViewsWithIds.put(R.id.cv_my_products_list_item_overlay, 11);
        sViewsWithIds.put(R.id.checkBox_layout, 12);
        sViewsWithIds.put(R.id.ll_product_price_and_title, 13);
        sViewsWithIds.put(R.id.stepper_overlay, 14);
        sViewsWithIds.put(R.id.select_weight_stepper, 15);
        sViewsWithIds.put(R.id.offer, 16);
        sViewsWithIds.put(R.id.guideline, 17);
    }
    @NonNull
    private final ConstraintLayout cardLayout;
    /**
     * The four click listeners carry source ids 4, 1, 2 and 3, which _internalCallbackOnClick
     * switches on. They are created once, so later rebinds reuse the same instances.
     */
    private final View.OnClickListener imageClickCallback;
    private final View.OnClickListener removeClickCallback;
    private final View.OnClickListener checkerClickCallback;
    private final View.OnClickListener cardClickCallback;

    public ViewholderProductCardForProductListNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the length of the bindings array, one slot for each index from 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewholderProductCardForProductListNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single case 0 handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[10]
            , (FrameLayout) bindings[11]
            , (Guideline) bindings[17]
            , (AppCompatImageView) bindings[9]
            , (LinearLayout) bindings[13]
            , (UMACouponView) bindings[16]
            , (ProductPriceView) bindings[4]
            , (SelectWeightStepperView) bindings[15]
            , (UMASlideToRevealLayout) bindings[0]
            , (StepperViewV2) bindings[6]
            , (View) bindings[14]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[7]
            , (AppCompatImageView) bindings[2]
            );
        // The bound views carried tags so mapBindings could find them. These are cleared once the
        // array is built, and setRootTag then ties the root view to this binding.
        this.ivDealsImage.setTag(null);
        this.cardLayout = (ConstraintLayout) bindings[3];
        this.cardLayout.setTag(null);
        this.price.setTag(null);
        this.slideToRefreshLayoutForDeleteProduct.setTag(null);
        this.stepper.setTag(null);
        this.tvAisleInformation.setTag(null);
        this.tvMyProductsListItemTitle.setTag(null);
        this.tvRemoveProductItem.setTag(null);
        this.tvSelectWeight.setTag(null);
        this.viewItemCardChecker.setTag(null);
        setRootTag(root);
        // listeners
        imageClickCallback = new OnClickListener(this, 4);
        removeClickCallback = new OnClickListener(this, 1);
        checkerClickCallback = new OnClickListener(this, 2);
        cardClickCallback = new OnClickListener(this, 3);
        // The field initializer of mDirtyFlags has already run by this point, so invalidateAll
        // replaces its all-ones value with 0x10 before any bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 alone is enough, because the model block
                // tests 0x12 and the one-time listener block tests 0x10, so both run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true while any bit is pending, including bit 0x1, which only
            // onChangeMyListViewModel sets.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller knows the variable was not taken. The ids
        // compared here are the same values the setters pass to notifyPropertyChanged. A value of
        // the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (1835 == variableId) {
            setUiModel((MyProductListUiModel) variable);
        }
        else if (259 == variableId) {
            setClickListener((OnClick) variable);
        }
        else if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else if (1001 == variableId) {
            setMyListViewModel((MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable MyProductListUiModel UiModel) {
        // Bit 0x2 is tested together with 0x10 as 0x12, so a new model recomputes every
        // model-driven view. With a null model the defaults apply: the stepper is visible, the
        // weight label is gone, the unit is "ea" and the quantities are 0.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1835);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable OnClick ClickListener) {
        // executeBindings never tests bit 0x4. The listener is read when a click happens, so a new
        // one takes effect even before the rebind runs.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // As with the listener, executeBindings does not test bit 0x8. The position is read only
        // inside _internalCallbackOnClick.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setMyListViewModel(@Nullable MyListViewModel MyListViewModel) {
        // This only stores the reference. It sets no flag and requests no rebind, and
        // executeBindings reads no value from the view model.
        this.mMyListViewModel = MyListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field. Any other id returns false, which means no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeMyListViewModel((MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyListViewModel(MyListViewModel MyListViewModel, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true. Any other fieldId is reported as
        // unchanged.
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
        // The snapshot and the clear happen under one lock. A setter that runs during binding then
        // leaves its bit for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyProductListUiModel uiModel = mUiModel;
        OnClick clickListener = mClickListener;
        Integer position = mPosition;
        // These defaults are what the views receive when uiModel is null.
        boolean uiModelIsPriceViewVisible = false;
        Double uiModelPricePerUnitOrEach = null;
        Integer uiModelIsSelected = null;
        Double uiModelBasePrice = null;
        String uiModelAisleLocation = null;
        String uiModelProductImageUrl = null;
        String uiModelProductTitle = null;
        String uiModelSelectedWeight = null;
        boolean uiModelSelectWeightVisibility = false;
        int uiModelMyProductListCheckBoxDrawable = 0;
        int safeUnboxUiModelMaxPurchaseQty = 0;
        int safeUnboxUiModelProductQuantity = 0;
        int safeUnboxUiModelIsSelected = 0;
        boolean uiModelIsSelectedEqualsOne = false;
        boolean uiModelIsSelectedNotOne = false;
        int stepperVisibility = 0;
        int selectWeightVisibility = 0;
        String priceUnit = null;
        String imageContentDescription = null;
        String removeContentDescription = null;
        String selectWeightContentDescription = null;
        String selectWeightText = null;
        String checkItemAnnounced = null;
        String uncheckItemAnnounced = null;
        String uncheckedItemContentDescription = null;
        String checkedItemContentDescription = null;
        String checkboxAnnouncement = null;
        String viewItemCardCheckerContentDescription = null;

        // 0x10 is the initial bind, 0x2 a new uiModel
        if ((dirtyFlags & 0x12L) != 0) {

                Integer uiModelMaxPurchaseQty = null;
                // isSelected is read into two locals. One is unboxed for the comparison with 1,
                // and the other is passed as a possibly null Integer to the alpha adapters.
                Integer uiModelIsSelect = null;
                Integer uiModelProductQuantity = null;
                if (uiModel != null) {
                    uiModelProductImageUrl = uiModel.getProductImageUrl();
                    uiModelSelectWeightVisibility = uiModel.getSelectWeightVisibility();
                    uiModelProductTitle = uiModel.getProductTitle();
                    uiModelMaxPurchaseQty = uiModel.getMaxPurchaseQty();
                    uiModelPricePerUnitOrEach = uiModel.getPricePerUnitOrEach();
                    uiModelIsSelect = uiModel.isSelected();
                    uiModelAisleLocation = uiModel.getAisleLocation();
                    uiModelProductQuantity = uiModel.getProductQuantity();
                    uiModelMyProductListCheckBoxDrawable = uiModel.myProductListCheckBoxDrawable();
                    uiModelBasePrice = uiModel.getBasePrice();
                    uiModelIsSelected = uiModel.isSelected();
                    uiModelSelectedWeight = uiModel.getSelectedWeight();
                    uiModelIsPriceViewVisible = uiModel.isPriceViewVisible();
                }
            // The weight-visibility branch is recorded in high bits of this local copy only. Those
            // bits never reach mDirtyFlags.
            if((dirtyFlags & 0x12L) != 0) {
                if(uiModelSelectWeightVisibility) {
                        dirtyFlags |= 0x4500L;
                }
                else {
                        dirtyFlags |= 0x2280L;
                }
            }

                // the stepper is hidden while a weight is to be selected
                stepperVisibility = ((uiModelSelectWeightVisibility) ? (View.GONE) : (View.VISIBLE));
                selectWeightVisibility = ((uiModelSelectWeightVisibility) ? (View.VISIBLE) : (View.GONE));
                // Example: with weight visibility true, the price unit is "/ lb", the stepper is
                // GONE and the weight label is VISIBLE. With false, the unit is "ea", the stepper
                // is VISIBLE and the label is GONE.
                priceUnit = ((uiModelSelectWeightVisibility) ? ("/ lb") : ("ea"));
                // With a null model the title is null. String.format and string concatenation both
                // render it as the text "null" in these descriptions.
                imageContentDescription = String.format(ivDealsImage.getResources().getString(R.string.cd_product_image_card), uiModelProductTitle);
                removeContentDescription = tvRemoveProductItem.getResources().getString(R.string.remove) + uiModelProductTitle;
                // safeUnbox turns a null Integer into 0, so a model without a max or a quantity
                // gives the stepper 0 for both.
                safeUnboxUiModelMaxPurchaseQty = ViewDataBinding.safeUnbox(uiModelMaxPurchaseQty);
                safeUnboxUiModelIsSelected = ViewDataBinding.safeUnbox(uiModelIsSelect);
                safeUnboxUiModelProductQuantity = ViewDataBinding.safeUnbox(uiModelProductQuantity);
                selectWeightContentDescription = String.format(tvSelectWeight.getResources().getString(R.string.my_list_product_weight_selected), uiModelSelectedWeight, uiModelProductTitle);
                selectWeightText = String.format(tvSelectWeight.getResources().getString(R.string.product_weight_selected), uiModelSelectedWeight);
                // Only a selected value of exactly 1 counts as checked. A value of 0, 2 or null
                // (unboxed to 0) counts as unchecked.
                uiModelIsSelectedEqualsOne = safeUnboxUiModelIsSelected == 1;
                uiModelIsSelectedNotOne = safeUnboxUiModelIsSelected != 1;
            if((dirtyFlags & 0x12L) != 0) {
                // 0x40 or 0x20 chooses which of the two content-description strings is built
                // below.
                if(uiModelIsSelectedEqualsOne) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                // 0x1000 or 0x800 chooses which of the two announcement strings is built below.
                if(uiModelIsSelectedNotOne) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Each string is built only when its branch bit is set, so just one string of each pair is
        // computed. These bits are set only inside the 0x12 block, so a pass without 0x12 skips
        // all four.
        if ((dirtyFlags & 0x1000L) != 0) {
                checkItemAnnounced = viewItemCardChecker.getResources().getString(R.string.check_item_announced) + uiModelProductTitle;
        }
        if ((dirtyFlags & 0x800L) != 0) {
                uncheckItemAnnounced = viewItemCardChecker.getResources().getString(R.string.uncheck_item_announced) + uiModelProductTitle;
        }
        if ((dirtyFlags & 0x20L) != 0) {
                uncheckedItemContentDescription = viewItemCardChecker.getResources().getString(R.string.unchecked_item_content_description) + uiModelProductTitle;
        }
        if ((dirtyFlags & 0x40L) != 0) {
                checkedItemContentDescription = viewItemCardChecker.getResources().getString(R.string.checked_item_content_description) + uiModelProductTitle;
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // The announcement names the opposite state, while the description names the
                // current one. For example, with isSelected 0 the checker announces the check-item
                // text and describes itself as unchecked. With isSelected 1 it announces the
                // uncheck-item text and describes itself as checked.
                checkboxAnnouncement = ((uiModelIsSelectedNotOne) ? (checkItemAnnounced) : (uncheckItemAnnounced));
                viewItemCardCheckerContentDescription = ((uiModelIsSelectedEqualsOne) ? (checkedItemContentDescription) : (uncheckedItemContentDescription));
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // Every model-driven view is rewritten together whenever 0x12 is set. The alpha
                // adapters get the raw Integer, which may be null.
                DataBindingAdapter.bindImageFromUrl(this.ivDealsImage, uiModelProductImageUrl);
                DataBindingAdapter.setMyListItemAlpha(this.ivDealsImage, uiModelIsSelected);
                DataBindingAdapter.isVisible(this.price, uiModelIsPriceViewVisible);
                ProductPriceViewKt.bindOriginalPrice(this.price, uiModelBasePrice);
                ProductPriceViewKt.bindPrice(this.price, uiModelPricePerUnitOrEach);
                ProductPriceViewKt.bindPriceUnit(this.price, priceUnit);
                this.stepper.setVisibility(stepperVisibility);
                BaseStepperViewKt.setQuantity(this.stepper, safeUnboxUiModelProductQuantity);
                BaseStepperViewKt.setMaxQuantity(this.stepper, safeUnboxUiModelMaxPurchaseQty);
                BaseStepperViewKt.setStepperFor(this.stepper, uiModelProductTitle);
                TextViewBindingAdapter.setText(this.tvAisleInformation, uiModelAisleLocation);
                DataBindingAdapter.setMyListItemAlpha(this.tvMyProductsListItemTitle, uiModelIsSelected);
                // This adapter receives the whole model, which may be null, rather than a single
                // field.
                DataBindingAdapter.setTextForProductListItem(this.tvMyProductsListItemTitle, uiModel);
                DataBindingAdapter.setMyListItemAlpha(this.tvSelectWeight, uiModelIsSelected);
                TextViewBindingAdapter.setText(this.tvSelectWeight, selectWeightText);
                this.tvSelectWeight.setVisibility(selectWeightVisibility);
                DataBindingAdapter.setMyListItemAlpha(this.viewItemCardChecker, uiModelIsSelected);
                CustomBindingAdaptersKt.loadImage(this.viewItemCardChecker, uiModelMyProductListCheckBoxDrawable);
                DataBindingAdapter.addCheckboxAnnouncement(this.viewItemCardChecker, true, checkboxAnnouncement);
            // Content descriptions are applied only when the build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.ivDealsImage.setContentDescription(imageContentDescription);
                this.tvAisleInformation.setContentDescription(uiModelAisleLocation);
                this.tvMyProductsListItemTitle.setContentDescription(uiModelProductTitle);
                this.tvRemoveProductItem.setContentDescription(removeContentDescription);
                this.tvSelectWeight.setContentDescription(selectWeightContentDescription);
                this.viewItemCardChecker.setContentDescription(viewItemCardCheckerContentDescription);
            }
        }
        // This is one-time setup, run on the first pass or after invalidateAll, and not when only
        // uiModel changes. It attaches the listeners, adds button announcements, sets stepper
        // module type 2 and gives the stepper a 32dp collapsed width.
        if ((dirtyFlags & 0x10L) != 0) {
                // The image and the card attach their listeners through the debouncing click
                // adapter. The remove label and the checker go through
                // InstrumentationCallbacks.setOnClickListenerCalled instead.
                com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.ivDealsImage, this.imageClickCallback);
                CustomBindingAdaptersKt.addButtonAnnouncement(this.ivDealsImage, true);
                com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.cardLayout, this.cardClickCallback);
                DataBindingAdapter.alignOfferModuleWithProductTitle(this.cardLayout, true);
                ProductPriceViewKt.setVisibility(this.price, false);
                this.stepper.setModuleType(2);
                StepperViewV2Kt.setInitCollapsedWidth(this.stepper, this.stepper.getResources().getDimension(R.dimen.dimen_32_dp));
                InstrumentationCallbacks.setOnClickListenerCalled(this.tvRemoveProductItem, this.removeClickCallback);
                CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRemoveProductItem, true);
                CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSelectWeight, true);
                InstrumentationCallbacks.setOnClickListenerCalled(this.viewItemCardChecker, this.checkerClickCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                Integer position = mPosition;
                MyProductListUiModel uiModel = mUiModel;
                boolean clickListenerJavaLangObjectNull = false;
                OnClick clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    // position is unboxed here, so setPosition must have been given a non-null
                    // value before this card is clicked.
                    clickListener.onClick(uiModel, position.intValue(), "MY_PRODUCT_LIST_CARD_DELETE_CLICKED", callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                Integer position = mPosition;
                MyProductListUiModel uiModel = mUiModel;
                boolean clickListenerJavaLangObjectNull = false;
                OnClick clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(uiModel, position.intValue(), "MY_PRODUCT_LIST_CARD_UPDATE_CLICKED", callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                Integer position = mPosition;
                MyProductListUiModel uiModel = mUiModel;
                boolean clickListenerJavaLangObjectNull = false;
                OnClick clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(uiModel, position.intValue(), "MY_LIST_ITEM_DETAILS_CLICKED", callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                Integer position = mPosition;
                MyProductListUiModel uiModel = mUiModel;
                boolean clickListenerJavaLangObjectNull = false;
                OnClick clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(uiModel, position.intValue(), "MY_LIST_ITEM_DETAILS_CLICKED", callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
