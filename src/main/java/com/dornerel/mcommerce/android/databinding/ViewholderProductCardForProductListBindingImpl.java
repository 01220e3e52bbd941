/*
 * Binds one product row in a product list. A MyProductListUiModel supplies the image, title,
 * aisle, quantity or weight text and checkbox drawable, plus the accessibility strings built from
 * the title and the selection state. Setters store values, set bits in mDirtyFlags and request a
 * rebind; executeBindings copies and clears the bits under the lock and recomputes every
 * model-driven view when bit 0x2 (model) or 0x10 (full refresh) is set. Four OnClickListener
 * objects with source ids 1 to 4 feed _internalCallbackOnClick, which forwards the current model,
 * position and an action tag for each view to the click listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import com.dornerel.mcommerce.android.R;

public class ViewholderProductCardForProductListBindingImpl extends ViewholderProductCardForProductListBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes stays null. sViewsWithIds maps five layout ids to indices 8 to 12, so mapBindings
     * can also place views that have no bindings of their own, after the bound views at 0 to 7.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_my_products_list_item_underlay, 8);
        sViewsWithIds.put(R.id.cv_my_products_list_item_overlay, 9);
        sViewsWithIds.put(R.id.select_weight_stepper, 10);
        sViewsWithIds.put(R.id.tv_aisle_information_divider, 11);
        sViewsWithIds.put(R.id.view_divider, 12);
    }
    /**
     * Click callbacks and their source ids: mCallback137 carries 1 (tvRemoveProductItem),
     * mCallback138 carries 2 (viewItemCardChecker), mCallback139 carries 3 (tvProductQuantityLink)
     * and mCallback140 carries 4 (ivDealsImage).
     */
    private final android.view.View.OnClickListener mCallback140;
    private final android.view.View.OnClickListener mCallback137;
    private final android.view.View.OnClickListener mCallback138;
    private final android.view.View.OnClickListener mCallback139;

    public ViewholderProductCardForProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots: indices 0 to 7 for bound views and 8 to 12 for the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewholderProductCardForProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, which onFieldChange handles as field 0.
        // bindings[0], the root, becomes slideToRefreshLayoutForDeleteProduct, and each cast must
        // match the layout's view type or it throws ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.dornerel.coreui.customviews.SelectWeightStepperView) bindings[10]
            , (com.dornerel.coreui.customviews.UMASlideToRevealLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.ivDealsImage.setTag(null);
        this.slideToRefreshLayoutForDeleteProduct.setTag(null);
        this.tvAisleInformation.setTag(null);
        this.tvMyProductsListItemTitle.setTag(null);
        this.tvProductQuantityLink.setTag(null);
        this.tvRemoveProductItem.setTag(null);
        this.tvSelectQuantityLink.setTag(null);
        this.viewItemCardChecker.setTag(null);
        setRootTag(root);
        // listeners
        mCallback140 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback137 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback138 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback139 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Comes last, so the callbacks that the 0x10 pass attaches already exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public void setUiModel(com.gg.uma.feature.mylist.model.MyProductListUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1835);
        super.requestRebind();
    }
    @Override
    public void setClickListener(com.gg.uma.base.listener.OnClick ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }
    @Override
    public void setPosition(java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setMyListViewModel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel) {
        this.mMyListViewModel = MyListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 under the lock and returns true, which makes ViewDataBinding request
     * a rebind; other field ids return false.
     */
    private boolean onChangeMyListViewModel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        com.gg.uma.feature.mylist.model.MyProductListUiModel uiModel = mUiModel;
        java.lang.String quantityText = null;
        java.lang.String selectedWeightText = null;
        boolean isNotSelected = false;
        int selectQuantityLinkVisibility = 0;
        java.lang.String productTitle = null;
        java.lang.String ivDealsImageContentDescription = null;
        boolean isSelected = false;
        java.lang.String productImageUrl = null;
        java.lang.String aisleLocation = null;
        int myListCheckBoxDrawable = 0;
        int quantityLinkVisibility = 0;
        java.lang.String selectQuantityLinkContentDescription = null;
        java.lang.Integer selectedStatus = null;
        java.lang.String removeContentDescription = null;
        java.lang.String quantityLinkContentDescription = null;

        if ((dirtyFlags & 0x12L) != 0) {
                boolean selectWeightVisibility = false;
                java.lang.Integer uiModelIsSelected = null;
                java.lang.Integer productQuantity = null;
                java.lang.String selectedWeight = null;



                // With a null model every value stays null, false or 0: the quantity link shows,
                // the weight link hides, and isSelected unboxes to 0, so the row counts as
                // unselected.
                if (uiModel != null) {
                    // read uiModel.productImageUrl
                    productImageUrl = uiModel.getProductImageUrl();
                    // read uiModel.selectWeightVisibility
                    selectWeightVisibility = uiModel.getSelectWeightVisibility();
                    // read uiModel.productTitle
                    productTitle = uiModel.getProductTitle();
                    // read uiModel.isSelected
                    uiModelIsSelected = uiModel.isSelected();
                    // read uiModel.aisleLocation
                    aisleLocation = uiModel.getAisleLocation();
                    // read uiModel.productQuantity
                    productQuantity = uiModel.getProductQuantity();
                    // read uiModel.myProductListCheckBoxDrawable()
                    myListCheckBoxDrawable = uiModel.myProductListCheckBoxDrawable();
                    // read uiModel.isSelected
                    selectedStatus = uiModel.isSelected();
                    // read uiModel.selectedWeight
                    selectedWeight = uiModel.getSelectedWeight();
                }
            // 0x500 records selectWeightVisibility true and 0x280 records it false.
            if((dirtyFlags & 0x12L) != 0) {
                if(selectWeightVisibility) {
                        dirtyFlags |= 0x500L;
                }
                else {
                        dirtyFlags |= 0x280L;
                }
            }

                // When selectWeightVisibility is true, the select-quantity link shows and the
                // quantity link hides; otherwise the reverse, so exactly one of the two is
                // visible.
                if (selectWeightVisibility) {
                    // read View.GONE
                    quantityLinkVisibility = android.view.View.GONE;
                    // read View.VISIBLE
                    selectQuantityLinkVisibility = android.view.View.VISIBLE;
                }
                else {
                    // read View.VISIBLE
                    quantityLinkVisibility = android.view.View.VISIBLE;
                    // read View.GONE
                    selectQuantityLinkVisibility = android.view.View.GONE;
                }


                // read String.format(ivDealsImage.getResources().getString(R.string.cd_product_image_card),uiModel.productTitle)
                ivDealsImageContentDescription = String.format(ivDealsImage.getResources().getString(R.string.cd_product_image_card), productTitle);
                // read (tvRemoveProductItem.getResources().getString(R.string.remove)) + (uiModel.productTitle)
                removeContentDescription = tvRemoveProductItem.getResources().getString(R.string.remove).concat(productTitle != null ? productTitle : "");
                // read String.format(tvSelectQuantityLink.getResources().getString(R.string.select_weight_button),uiModel.productTitle)
                selectQuantityLinkContentDescription = String.format(tvSelectQuantityLink.getResources().getString(R.string.select_weight_button), productTitle);
                // safeUnbox turns a null Integer into 0, so isSelected is true only for exactly 1;
                // for example, null and 2 both count as unselected.
                int uiModelIsSelectedInt = androidx.databinding.ViewDataBinding.safeUnbox(uiModelIsSelected);


                // read String.format(tvProductQuantityLink.getResources().getString(R.string.product_qty),uiModel.productQuantity)
                quantityText = String.format(tvProductQuantityLink.getResources().getString(R.string.product_qty), productQuantity);
                // read String.format(tvSelectQuantityLink.getResources().getString(R.string.product_weight_selected),uiModel.selectedWeight)
                selectedWeightText = String.format(tvSelectQuantityLink.getResources().getString(R.string.product_weight_selected), selectedWeight);


                // read uiModel.productQuantity.toString()
                java.lang.String productQuantityString = (productQuantity) != (null) ? (productQuantity.toString()) : "";


                // read uiModel.isSelected == 1
                isSelected = uiModelIsSelectedInt == 1;
                // read uiModel.isSelected != 1
                isNotSelected = uiModelIsSelectedInt != 1;


                // read (tvProductQuantityLink.getResources().getString(R.string.quantity_header_txt)) + (uiModel.productQuantity.toString())
                java.lang.String quantityHeaderText = tvProductQuantityLink.getResources().getString(R.string.quantity_header_txt).concat(productQuantityString);
            // 0x40 for a selected row and 0x20 for an unselected one; these choose between
            // checkedDescription and uncheckedDescription below.
            if((dirtyFlags & 0x12L) != 0) {
                if(isSelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // 0x1000 for an unselected row and 0x800 for a selected one; these choose between
            // checkAnnouncement and uncheckAnnouncement below.
            if((dirtyFlags & 0x12L) != 0) {
                if(isNotSelected) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // Joins the quantity header, the quantity number (empty when productQuantity is
                // null) and the button-description string, in that order.
                if (quantityHeaderText != null) {
                    // read (quantity header) + (tvProductQuantityLink.getResources().getString(R.string.button_description))
                    quantityLinkContentDescription = quantityHeaderText.concat(tvProductQuantityLink.getResources().getString(R.string.button_description));
                }
        }
        // batch finished
        java.lang.String checkAnnouncement = null;
        // Built only for an unselected row; a null title appends nothing to the resource string.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read (viewItemCardChecker.getResources().getString(R.string.check_item_announced)) + (uiModel.productTitle)
                checkAnnouncement = viewItemCardChecker.getResources().getString(R.string.check_item_announced).concat(productTitle != null ? productTitle : "");
        }
        java.lang.String uncheckAnnouncement = null;
        // Built only for a selected row, with the same null-title handling.
        if ((dirtyFlags & 0x800L) != 0) {

                // read (viewItemCardChecker.getResources().getString(R.string.uncheck_item_announced)) + (uiModel.productTitle)
                uncheckAnnouncement = viewItemCardChecker.getResources().getString(R.string.uncheck_item_announced).concat(productTitle != null ? productTitle : "");
        }
        java.lang.String uncheckedDescription = null;
        // Built only when 0x20 was set, that is, for an unselected row.
        if ((dirtyFlags & 0x20L) != 0) {

                // read (viewItemCardChecker.getResources().getString(R.string.unchecked_item_content_description)) + (uiModel.productTitle)
                uncheckedDescription = viewItemCardChecker.getResources().getString(R.string.unchecked_item_content_description).concat(productTitle != null ? productTitle : "");
        }
        java.lang.String checkedDescription = null;
        // Built only when 0x40 was set, that is, for a selected row.
        if ((dirtyFlags & 0x40L) != 0) {

                // read (viewItemCardChecker.getResources().getString(R.string.checked_item_content_description)) + (uiModel.productTitle)
                checkedDescription = viewItemCardChecker.getResources().getString(R.string.checked_item_content_description).concat(productTitle != null ? productTitle : "");
        }
        java.lang.String checkboxAnnouncement = null;
        java.lang.String checkboxDescription = null;
        // Example: isSelected 1 sets 0x40 and 0x800, so the checker gets checkedDescription and
        // uncheckAnnouncement; isSelected null sets 0x20 and 0x1000 and gets uncheckedDescription
        // and checkAnnouncement.
        if ((dirtyFlags & 0x12L) != 0) {

                // an unchecked item announces the check action, a checked item the uncheck action
                checkboxAnnouncement = isNotSelected ? checkAnnouncement : uncheckAnnouncement;
                checkboxDescription = isSelected ? checkedDescription : uncheckedDescription;
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {

                // read bindImageFromUrl(ivDealsImage,productImageUrl)
                com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivDealsImage, productImageUrl);


                // read setText(tvAisleInformation,aisleLocation)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAisleInformation, aisleLocation);
                // read setMyListItemAlpha(tvMyProductsListItemTitle,selectedStatus)
                com.gg.uma.databinding.DataBindingAdapter.setMyListItemAlpha(this.tvMyProductsListItemTitle, selectedStatus);
                // read setTextForProductListItem(tvMyProductsListItemTitle,uiModel)
                com.gg.uma.databinding.DataBindingAdapter.setTextForProductListItem(this.tvMyProductsListItemTitle, uiModel);
                // read setMyListItemAlpha(tvProductQuantityLink,selectedStatus)
                com.gg.uma.databinding.DataBindingAdapter.setMyListItemAlpha(this.tvProductQuantityLink, selectedStatus);
                // read setText(tvProductQuantityLink,quantityText)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductQuantityLink, quantityText);
                // Visibility is applied after the text, so the hidden link still holds current
                // text.
                this.tvProductQuantityLink.setVisibility(quantityLinkVisibility);
                // read setMyListItemAlpha(tvSelectQuantityLink,selectedStatus)
                com.gg.uma.databinding.DataBindingAdapter.setMyListItemAlpha(this.tvSelectQuantityLink, selectedStatus);
                // read setText(tvSelectQuantityLink,selectedWeightText)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectQuantityLink, selectedWeightText);
                this.tvSelectQuantityLink.setVisibility(selectQuantityLinkVisibility);
                // read loadImage(viewItemCardChecker,myListCheckBoxDrawable)
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.viewItemCardChecker, myListCheckBoxDrawable);
                // The checker view receives the action-based announcement here, while the
                // state-based description is set further down; both follow from the same
                // isSelected value.
                com.gg.uma.databinding.DataBindingAdapter.addCheckboxAnnouncement(this.viewItemCardChecker, true, checkboxAnnouncement);



            // All six content descriptions are set only when getBuildSdkInt() reports at least 4;
            // the title view takes the raw productTitle.
            if (getBuildSdkInt() >= 4) {

                    this.ivDealsImage.setContentDescription(ivDealsImageContentDescription);
                    this.tvMyProductsListItemTitle.setContentDescription(productTitle);
                    this.tvProductQuantityLink.setContentDescription(quantityLinkContentDescription);
                    this.tvRemoveProductItem.setContentDescription(removeContentDescription);
                    this.tvSelectQuantityLink.setContentDescription(selectQuantityLinkContentDescription);
                    this.viewItemCardChecker.setContentDescription(checkboxDescription);
            }
        }
        // Runs only on a full refresh (0x10). It attaches the four click callbacks, adds button
        // announcements to the image, remove and select-quantity views, and underlines both
        // quantity links.
        if ((dirtyFlags & 0x10L) != 0) {


            // Only the image click goes through setClickWithDebouncer; the other three callbacks
            // are passed to InstrumentationCallbacks.setOnClickListenerCalled.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.ivDealsImage, mCallback140);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivDealsImage, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.tvProductQuantityLink, mCallback139);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvProductQuantityLink, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.tvRemoveProductItem, mCallback137);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRemoveProductItem, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSelectQuantityLink, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvSelectQuantityLink, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.viewItemCardChecker, mCallback138);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mClickListener, mPosition and mUiModel into locals once, so one click
        // uses one consistent set of values, and the click is dropped when no listener is set. The
        // cases differ only in the action string: 1 is the remove text, 2 the checkbox, 3 the
        // quantity link, 4 the image.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.gg.uma.base.listener.OnClick clickListener = mClickListener;
                java.lang.Integer position = mPosition;
                com.gg.uma.feature.mylist.model.MyProductListUiModel uiModel = mUiModel;



                if (clickListener != null) {
                    clickListener.onClick(uiModel, position, "MY_PRODUCT_LIST_CARD_DELETE_CLICKED", callbackArg_0);
                }
                break;
            }
            // Source id 2 comes from viewItemCardChecker.
            case 2: {
                // localize variables for thread safety
                com.gg.uma.base.listener.OnClick clickListener = mClickListener;
                java.lang.Integer position = mPosition;
                com.gg.uma.feature.mylist.model.MyProductListUiModel uiModel = mUiModel;



                if (clickListener != null) {
                    clickListener.onClick(uiModel, position, "MY_PRODUCT_LIST_CARD_UPDATE_CLICKED", callbackArg_0);
                }
                break;
            }
            // Source id 3 comes from tvProductQuantityLink.
            case 3: {
                // localize variables for thread safety
                com.gg.uma.base.listener.OnClick clickListener = mClickListener;
                java.lang.Integer position = mPosition;
                com.gg.uma.feature.mylist.model.MyProductListUiModel uiModel = mUiModel;



                if (clickListener != null) {
                    clickListener.onClick(uiModel, position, "MY_LIST_ITEM_QUANTITY_CLICKED", callbackArg_0);
                }
                break;
            }
            // Source id 4 comes from ivDealsImage, whose callback was attached through
            // setClickWithDebouncer.
            case 4: {
                // localize variables for thread safety
                com.gg.uma.base.listener.OnClick clickListener = mClickListener;
                java.lang.Integer position = mPosition;
                com.gg.uma.feature.mylist.model.MyProductListUiModel uiModel = mUiModel;



                if (clickListener != null) {
                    clickListener.onClick(uiModel, position, "MY_LIST_ITEM_DETAILS_CLICKED", callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
