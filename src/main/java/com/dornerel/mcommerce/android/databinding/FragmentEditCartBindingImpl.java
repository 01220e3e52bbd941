/*
 * Binds the edit-cart screen's views to an EditCartViewModel, a MainActivityViewModel and several
 * listeners, and keeps those views in step as the bound objects change. Setters and change
 * callbacks set bits in one shared dirty-flag word while holding the instance lock, then request a
 * rebind. executeBindings later takes and clears those bits, reads only the view-model values
 * whose bits are set, and derives visibility, text, icons and list data from them. It then pushes
 * the results to the views and to the included empty-cart binding. The view model and two of its
 * LiveData values are observed through numbered slots that lead back to the same bits via
 * onFieldChange, and the checkout button's click reaches the view model's launchCheckout through a
 * numbered callback.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gg.uma.base.BaseUiModel;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.cartv2.adapter.PersonalizedRecommendationListener;
import com.gg.uma.feature.cartv2.uimodel.CartV2UiModel;
import com.gg.uma.feature.cartv2.viewmodel.EditCartViewModel;
import com.gg.uma.feature.cartv2.viewmodel.ProgressBarData;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem;
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

import java.util.List;

/**
 * Implements the callback Listener so that mCallback1, created with id 1, forwards checkout-button
 * clicks to _internalCallbackOnClick on this object.
 */
public class FragmentEditCartBindingImpl extends FragmentEditCartBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 22 slots match the view count passed to mapBindings. The view at index 5 hosts the
        // included empty-cart layout, and that layout's binding is placed at index 15 of the
        // bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(5, 
            new String[] {"empty_cart_layout_v2"},
            new int[] {15},
            new int[] {R.layout.empty_cart_layout_v2});
        // These views have ids but no binding expressions. Mapping them to indices 16 to 21 lets
        // mapBindings still find them for the superclass fields, such as the swipe-refresh layout
        // and the guideline.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_sub_title, 16);
        sViewsWithIds.put(R.id.viewDivider, 17);
        sViewsWithIds.put(R.id.swipe_refresh_cart, 18);
        sViewsWithIds.put(R.id.cl_order_summary_container, 19);
        sViewsWithIds.put(R.id.clCheckoutFlow, 20);
        sViewsWithIds.put(R.id.gl_for_coupon_code, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container whose visibility follows the cart model's orderAmendsEnabled flag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    /**
     * Binding of the included empty-cart layout. It receives the view model and the shop-now
     * listener, and its root's visibility is set here. Its own bindings run at the end of every
     * pass through executeBindingsOn.
     */
    @NonNull
    private final com.dornerel.mcommerce.android.databinding.EmptyCartLayoutV2Binding mboundView51;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Walks the root once to collect all 22 views into an array, then hands that array to the
     * private constructor, which casts each entry by index.
     */
    public FragmentEditCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentEditCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observation slots: 0 for the main view model, 1 for the progress
        // LiveData, 2 for the carousel LiveData and 3 for the edit-cart view model. These match
        // the cases in onFieldChange. The index of each cast must match the slot that sIncludes
        // and sViewsWithIds assigned.
        super(bindingComponent, root, 4
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[18]
            , (com.dornerel.coreui.customviews.UMANavigationToolbar) bindings[2]
            , (android.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.view.View) bindings[17]
            );
        // Clears the marker tags that the layout left on the bound views, so that each view's tag
        // is free once binding owns the view.
        this.cartPullToRefresh.setTag(null);
        this.checkoutButton.setTag(null);
        this.estimatedTotalList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (com.dornerel.mcommerce.android.databinding.EmptyCartLayoutV2Binding) bindings[15];
        // Registers the included binding as a child of this one, so that it is handled together
        // with this binding.
        setContainedBinding(this.mboundView51);
        this.minimumFeeText.setTag(null);
        this.rvCartItemList.setTag(null);
        this.subtotalGroup.setTag(null);
        this.subtotalLabel.setTag(null);
        this.subtotalText.setTag(null);
        this.toolBar.setTag(null);
        this.toolbarCartV2.setTag(null);
        this.tvEditCartTitle.setTag(null);
        this.tvOrderSummaryHeader.setTag(null);
        // Ties this binding object to the root view so that it can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets the 0x800 bit, which every mask in executeBindings contains, so the first pass
        // reads and applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the value instead of OR-ing it replaces the all-ones starting value
                // with the single "everything" bit. Bits from 0x1000 up are set only on the local
                // copy during a pass.
                mDirtyFlags = 0x800L;
        }
        // The included binding is invalidated as well, so that its views are refreshed in the same
        // pass.
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is still set here, or while the included binding has
        // its own pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each recognised variable id is routed to its typed setter. Any other id returns false
        // and leaves the binding untouched.
        boolean variableSet = true;
        if (930 == variableId) {
            setMainViewModel((MainActivityViewModel) variable);
        }
        else if (1455 == variableId) {
            setShopNowListener((android.view.View.OnClickListener) variable);
        }
        else if (1066 == variableId) {
            setOnClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1898 == variableId) {
            setViewModel((EditCartViewModel) variable);
        }
        else if (28 == variableId) {
            setAddRecommendationListener((PersonalizedRecommendationListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable MainActivityViewModel MainViewModel) {
        // Observes the main view model in slot 0, so that its whole-object changes set bit 0x1
        // through onChangeMainViewModel.
        updateRegistration(0, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x1 appears only in masks 0x8cd and 0xfcf, so a new main view model rebinds only
            // the cart item list.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(930);
        super.requestRebind();
    }
    @Override
    public void setShopNowListener(@Nullable android.view.View.OnClickListener ShopNowListener) {
        // The shop-now listener is not observed. Its bit 0x10 feeds only mask 0x810, which passes
        // the listener on to the included layout.
        this.mShopNowListener = ShopNowListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1455);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick OnClickListener) {
        this.mOnClickListener = OnClickListener;
    }
    @Override
    public void setViewModel(@Nullable EditCartViewModel ViewModel) {
        // Observes the view model in slot 3. Bit 0x8 is part of every mask that reads a view-model
        // value, so a new view model refreshes all of them.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }
    @Override
    public void setAddRecommendationListener(@Nullable PersonalizedRecommendationListener AddRecommendationListener) {
        // Bit 0x40 feeds only mask 0x8cd, the cart item list, which is the only place the
        // recommendation listener is used.
        this.mAddRecommendationListener = AddRecommendationListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included layout gets the same lifecycle owner, so that LiveData observed there
        // follows the same lifecycle as here.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps an observation slot to its handler. A true result means a bit was set and a rebind
        // is needed, while an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelProgressBarShown((MutableLiveData<ProgressBarData>) object, fieldId);
            case 2 :
                return onChangeViewModelPersonalizedCarouselProducts((LiveData<List<ProductModel>>) object, fieldId);
            case 3 :
                return onChangeViewModel((EditCartViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(MainActivityViewModel MainViewModel, int fieldId) {
        // Field id 0 is the data-binding id for a change of the whole object.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds masks 0x80a and 0x88a, which control whether the checkout button is clickable
     * and whether the empty-cart layout shows.
     */
    private boolean onChangeViewModelProgressBarShown(MutableLiveData<ProgressBarData> ViewModelProgressBarShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds mask 0x8cd, so a new carousel product list rebinds the cart item list.
     */
    private boolean onChangeViewModelPersonalizedCarouselProducts(LiveData<List<ProductModel>> ViewModelPersonalizedCarouselProducts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Translates property ids of the view model into dirty bits. Each bit decides which group of
     * reads in executeBindings runs again, and an unlisted id returns false, so no rebind happens.
     */
    private boolean onChangeViewModel(EditCartViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 205) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1288) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1151) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 571) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 243) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the flags and clearing them under the lock means a change that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields to locals keeps the values stable for the whole pass, even if a
        // setter runs at the same time.
        MainActivityViewModel mainViewModel = mMainViewModel;
        android.view.View.OnClickListener shopNowListener = mShopNowListener;
        EditCartViewModel viewModel = mViewModel;
        PersonalizedRecommendationListener addRecommendationListener = mAddRecommendationListener;
        // These defaults are the values used whenever a block below is skipped or a read finds
        // null. For example, a null view model leaves every boolean false.
        MutableLiveData<ProgressBarData> viewModelProgressBarShown = null;
        ProgressBarData viewModelProgressBarShownGetValue = null;
        boolean viewModelProgressBarShownGetValueIsProgressBarShown = false;
        boolean progressBarNotShown = false;
        LiveData<List<ProductModel>> viewModelPersonalizedCarouselProducts = null;
        List<ProductModel> viewModelPersonalizedCarouselProductsGetValue = null;
        boolean viewModelIsCheckoutButtonEnabled = false;
        boolean viewModelPullToRefresh = false;
        Spanned viewModelMinimumText = null;
        String viewModelTitleContentDesc = null;
        Double viewModelCartStrikeThroughPrice = null;
        Double viewModelCartEstSubTotal = null;
        double cartStrikeThroughPriceSafeUnbox = 0;
        double cartEstSubTotalSafeUnbox = 0;
        CartV2UiModel viewModelCartV2UiModel = null;
        int viewModelFeeTextColor = 0;
        boolean viewModelEditMode = false;
        boolean viewModelEnableWYSIWYG1B = false;
        boolean cartCountZero = false;
        String checkoutButtonCaption = null;
        List<EstimatedItem> estimatedTotalList = null;
        boolean showSubTotal = false;
        boolean showOrderAmends = false;
        boolean showToolBar = false;
        boolean cartEmpty = false;
        boolean emptyCartVisible = false;
        boolean viewModelCartStrikeThroughPriceEnabled = false;
        Drawable navigationIcon = null;
        String viewModelGetTitleGetContext = null;
        boolean showMinFeeText = false;
        String subtotalLabelText = null;
        String subtotalLabelContentDesc = null;
        List<BaseUiModel> cartV2UiModelCartListData = null;

        // Mask 0xfcf combines every bit that leads to a view-model read. Only 0x10 and 0x20 are
        // left out, so a change to the shop-now listener alone skips all of these reads.
        if ((dirtyFlags & 0xfcfL) != 0) {

                if ((dirtyFlags & 0x908L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isPulledToRefresh()
                            viewModelPullToRefresh = viewModel.isPulledToRefresh();
                    }
                }
                if ((dirtyFlags & 0xa08L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getEstimatedTotalList()
                            estimatedTotalList = viewModel.getEstimatedTotalList();
                    }
                }
                if ((dirtyFlags & 0x80aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isProgressBarShown()
                            viewModelProgressBarShown = viewModel.isProgressBarShown();
                        }
                        // Re-registers slot 1 with the current LiveData, even when it is null, so
                        // that an earlier LiveData instance stops triggering rebinds.
                        updateLiveDataRegistration(1, viewModelProgressBarShown);

                        if (viewModelProgressBarShown != null) {
                            // read viewModel.isProgressBarShown().getValue()
                            viewModelProgressBarShownGetValue = viewModelProgressBarShown.getValue();
                        }
                        // If either the LiveData or its value is null, the shown flag stays false,
                        // so progressBarNotShown is true and the checkout button stays clickable.
                        if (viewModelProgressBarShownGetValue != null) {
                            // read viewModel.isProgressBarShown().getValue().isProgressBarShown()
                            viewModelProgressBarShownGetValueIsProgressBarShown = viewModelProgressBarShownGetValue.isProgressBarShown();
                        }
                        // read !(viewModel.isProgressBarShown().getValue().isProgressBarShown())
                        progressBarNotShown = !(viewModelProgressBarShownGetValueIsProgressBarShown);
                }
                if ((dirtyFlags & 0x8cdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getPersonalizedCarouselProducts()
                            viewModelPersonalizedCarouselProducts = viewModel.getPersonalizedCarouselProducts();
                        }
                        // Slot 2 is updated in the same way, so that only the LiveData the view
                        // model returns right now is observed.
                        updateLiveDataRegistration(2, viewModelPersonalizedCarouselProducts);

                        if (viewModelPersonalizedCarouselProducts != null) {
                            // read viewModel.getPersonalizedCarouselProducts().getValue()
                            viewModelPersonalizedCarouselProductsGetValue = viewModelPersonalizedCarouselProducts.getValue();
                        }
                }
                if ((dirtyFlags & 0xc08L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isCheckoutButtonEnabled()
                            viewModelIsCheckoutButtonEnabled = viewModel.isCheckoutButtonEnabled();
                    }
                }
                // Mask 0x8cf adds bit 0x2 to 0x8cd. This makes the cart model available when only
                // the progress bar changed, because empty-cart visibility then needs the cart
                // count.
                if ((dirtyFlags & 0x8cfL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getCartV2UiModel()
                            viewModelCartV2UiModel = viewModel.getCartV2UiModel();
                        }

                        if ((dirtyFlags & 0x888L) != 0) {

                                if (viewModelCartV2UiModel != null) {
                                    // read viewModel.cartV2UiModel.cartStrikeThroughPrice
                                    viewModelCartStrikeThroughPrice = viewModelCartV2UiModel.getCartStrikeThroughPrice();
                                    // read viewModel.cartV2UiModel.feeTextColor
                                    viewModelFeeTextColor = viewModelCartV2UiModel.getFeeTextColor();
                                    // read viewModel.cartV2UiModel.editMode
                                    viewModelEditMode = viewModelCartV2UiModel.isEditMode();
                                    // read viewModel.cartV2UiModel.cartEstSubTotal
                                    viewModelCartEstSubTotal = viewModelCartV2UiModel.getCartEstSubTotal();
                                    // read viewModel.cartV2UiModel.minimumText()
                                    viewModelMinimumText = viewModelCartV2UiModel.minimumText();
                                    // read viewModel.cartV2UiModel.titleContentDesc
                                    viewModelTitleContentDesc = viewModelCartV2UiModel.getTitleContentDesc(getRoot().getContext());
                                    // read viewModel.cartV2UiModel.cartStrikeThroughPriceEnabled
                                    viewModelCartStrikeThroughPriceEnabled = viewModelCartV2UiModel.isCartStrikeThroughPriceEnabled();
                                    // read viewModel.cartV2UiModel.getTitle(getRoot().getContext())
                                    viewModelGetTitleGetContext = viewModelCartV2UiModel.getTitle(getRoot().getContext());
                                    // read viewModel.cartV2UiModel.minimumTextViewVisible
                                    showMinFeeText = viewModelCartV2UiModel.isMinimumTextViewVisible();
                                    // read viewModel.cartV2UiModel.enableWYSIWYG1B
                                    viewModelEnableWYSIWYG1B = viewModelCartV2UiModel.getEnableWYSIWYG1B();
                                    // read viewModel.cartV2UiModel.orderAmendsEnabled
                                    showOrderAmends = viewModelCartV2UiModel.isOrderAmendsEnabled();
                            }
                            // Bits 0x10000 and 0x20000 record which editMode branch this pass
                            // took, and bits 0x1000 to 0x8000 record the WYSIWYG branch.
                            if ((dirtyFlags & 0x888L) != 0) {
                                if (viewModelEditMode) {
                                        dirtyFlags |= 0x20000L;
                                }
                                else {
                                        dirtyFlags |= 0x10000L;
                                }
                            }
                            if ((dirtyFlags & 0x888L) != 0) {
                                if (viewModelEnableWYSIWYG1B) {
                                        dirtyFlags |= 0xa000L;
                                }
                                else {
                                        dirtyFlags |= 0x5000L;
                                }
                            }

                            // read viewModel.cartV2UiModel.cartStrikeThroughPrice.safeUnbox
                            cartStrikeThroughPriceSafeUnbox = ViewDataBinding.safeUnbox(viewModelCartStrikeThroughPrice);
                            // In edit mode the toolbar gets the back-arrow drawable. Otherwise
                            // null is passed later, which removes the navigation icon.
                            if (viewModelEditMode) {
                                navigationIcon = AppCompatResources.getDrawable(toolbarCartV2.getContext(), R.drawable.ic_back_black);
                            }
                            else {
                                navigationIcon = null;
                            }
                            // read viewModel.cartV2UiModel.cartEstSubTotal.safeUnbox
                            cartEstSubTotalSafeUnbox = ViewDataBinding.safeUnbox(viewModelCartEstSubTotal);
                            // With enableWYSIWYG1B true, the label uses the subtotal string and
                            // the subtotal description. With it false, the total string serves as
                            // both the label and the description.
                            if (viewModelEnableWYSIWYG1B) {
                                // read resources.getString(R.string.cartv2_subtotal_label)
                                subtotalLabelText = subtotalLabel.getResources().getString(R.string.cartv2_subtotal_label);
                            }
                            else {
                                // read resources.getString(R.string.cartv2_total_label)
                                subtotalLabelText = subtotalLabel.getResources().getString(R.string.cartv2_total_label);
                            }
                            if (viewModelEnableWYSIWYG1B) {
                                // read resources.getString(R.string.cartv2_subtotal_content_desc)
                                subtotalLabelContentDesc = subtotalLabel.getResources().getString(R.string.cartv2_subtotal_content_desc);
                            }
                            else {
                                // read resources.getString(R.string.cartv2_total_label)
                                subtotalLabelContentDesc = subtotalLabel.getResources().getString(R.string.cartv2_total_label);
                            }
                            // read !(viewModel.cartV2UiModel.orderAmendsEnabled)
                            showToolBar = !(showOrderAmends);
                    }
                    if ((dirtyFlags & 0x8cdL) != 0) {

                            if (viewModelCartV2UiModel != null) {
                                // read viewModel.cartV2UiModel.cartListData
                                cartV2UiModelCartListData = viewModelCartV2UiModel.getCartListData();
                        }
                        // read (viewModel.cartV2UiModel.cartListData.size()) > (0)
                        showSubTotal = (dirtyFlags & 0x888L) != 0 && cartV2UiModelCartListData != null && cartV2UiModelCartListData.size() > 0;
                    }
                    if ((dirtyFlags & 0x88aL) != 0) {

                            // read viewModel.cartV2UiModel.cartCount == 0
                            cartCountZero = viewModelCartV2UiModel == null || viewModelCartV2UiModel.getCartCount() == 0;
                            if (cartCountZero) {
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                            }
                    }
                }
                if ((dirtyFlags & 0x808L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.checkoutButtonCaption()
                            checkoutButtonCaption = viewModel.checkoutButtonCaption();
                    }
                }
        }

        // This block reads the list again because the 0x8cd block may have been skipped. For
        // example, when only bit 0x2 is dirty, 0x8cf runs but 0x8cd does not, so cartListData is
        // still null at this point.
        if ((dirtyFlags & 0x200000L) != 0) {

                if (viewModelCartV2UiModel != null) {
                    // read viewModel.cartV2UiModel.cartListData
                    cartV2UiModelCartListData = viewModelCartV2UiModel.getCartListData();
                }
                if (cartV2UiModelCartListData != null) {
                    // read viewModel.cartV2UiModel.cartListData.isEmpty()
                    cartEmpty = cartV2UiModelCartListData.isEmpty();
                }
        }
        if ((dirtyFlags & 0x88aL) != 0) {
            // the cart only counts as empty when its item count is zero
            if (!cartCountZero) {
                    cartEmpty = false;
            }
            // Bits 0x80000 and 0x40000 record the result. The 0x80000 bit forces the progress
            // state to be read below even when the 0x80a block did not run.
            if ((dirtyFlags & 0x88aL) != 0) {
                if (cartEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        else {
            // When no 0x88a bit is set, the empty-cart visibility is not applied in this pass, so
            // this value is not used.
            cartEmpty = false;
        }
        // This reads the progress LiveData again for the empty-cart case, for example when only
        // bit 0x80 changed, because the 0x80a block would otherwise leave progressBarNotShown at
        // its false default.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isProgressBarShown()
                    viewModelProgressBarShown = viewModel.isProgressBarShown();
                }
                updateLiveDataRegistration(1, viewModelProgressBarShown);

                if (viewModelProgressBarShown != null) {
                    // read viewModel.isProgressBarShown().getValue()
                    viewModelProgressBarShownGetValue = viewModelProgressBarShown.getValue();
                }
                if (viewModelProgressBarShownGetValue != null) {
                    // read viewModel.isProgressBarShown().getValue().isProgressBarShown()
                    viewModelProgressBarShownGetValueIsProgressBarShown = viewModelProgressBarShownGetValue.isProgressBarShown();
                }
                // read !(viewModel.isProgressBarShown().getValue().isProgressBarShown())
                progressBarNotShown = !(viewModelProgressBarShownGetValueIsProgressBarShown);
        }
        // For example, a count of 0, an empty list and a progress value that is not shown make the
        // layout visible. The same cart while progress is shown, or any cart with a count of 3,
        // keeps it hidden.
        if ((dirtyFlags & 0x88aL) != 0) {

                // the empty cart layout shows only for an empty cart while no progress bar is shown
                emptyCartVisible = cartEmpty ? progressBarNotShown : false;
        }
        // batch finished
        if ((dirtyFlags & 0xc08L) != 0) {

            // The enabled state comes only from isCheckoutButtonEnabled. Clickability is set
            // separately below from the progress state.
            this.checkoutButton.setEnabled(viewModelIsCheckoutButtonEnabled);
        }
        if ((dirtyFlags & 0x908L) != 0) {

            // A custom adapter shows the progress dialog view from the pull-to-refresh flag.
            com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.cartPullToRefresh, viewModelPullToRefresh);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            // The included empty-cart layout gets the same view model whenever bit 0x8 or a full
            // invalidation is dirty.
            TextViewBindingAdapter.setText(this.checkoutButton, checkoutButtonCaption);
            this.mboundView51.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x80aL) != 0) {

            // Installs mCallback1 and makes the button clickable only while no progress bar is
            // shown, so checkout cannot start during a load.
            ViewBindingAdapter.setOnClick(this.checkoutButton, mCallback1, progressBarNotShown);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            // Hands the estimated line items to a shared adapter that configures the list.
            BaseObservableViewModel.setRecyclerViewProperties(this.estimatedTotalList, estimatedTotalList);
        }
        if ((dirtyFlags & 0x888L) != 0) {

            // This block applies every value read from the cart UI model in one place, so that
            // they all come from the same model snapshot.
            CustomBindingAdaptersKt.setVisibility(this.mboundView3, showOrderAmends);
            TextViewBindingAdapter.setText(this.minimumFeeText, viewModelMinimumText);
            this.minimumFeeText.setTextColor(viewModelFeeTextColor);
            CustomBindingAdaptersKt.setVisibility(this.minimumFeeText, showMinFeeText);
            CustomBindingAdaptersKt.setVisibility(this.subtotalGroup, showSubTotal);
            TextViewBindingAdapter.setText(this.subtotalLabel, subtotalLabelText);
            // safeUnbox turned null prices into 0.0, so a missing subtotal is passed to the
            // adapter as 0.0, together with the strike-through price and its enabled flag.
            DataBindingAdapter.setCartEstimatedSubTotal(subtotalText, cartEstSubTotalSafeUnbox, cartStrikeThroughPriceSafeUnbox, viewModelCartStrikeThroughPriceEnabled);
            CustomBindingAdaptersKt.setVisibility(this.toolBar, showToolBar);
            // The toolbar gets its title and content description from the cart model, and the
            // remaining properties are left null.
            DataBindingAdapter.setUMANavigationToolbarProperties(toolBar, null, null, null, null, null, null, true, viewModelTitleContentDesc, viewModelGetTitleGetContext);
            TextViewBindingAdapter.setText(this.tvEditCartTitle, viewModelGetTitleGetContext);
            // Setting a content description needs API level 4, so the call is guarded by the build
            // SDK check.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {

                this.subtotalLabel.setContentDescription(subtotalLabelContentDesc);
                this.tvEditCartTitle.setContentDescription(viewModelTitleContentDesc);
            }
            // The navigation icon is set on the platform Toolbar, which needs API level 21.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {

                this.toolbarCartV2.setNavigationIcon(navigationIcon);
            }
        }
        if ((dirtyFlags & 0x88aL) != 0) {

            // Controls the whole included layout through its root view, using the visibility
            // computed above.
            CustomBindingAdaptersKt.setVisibility(this.mboundView51.getRoot(), emptyCartVisible);
        }
        if ((dirtyFlags & 0x810L) != 0) {

            // Mask 0x810 means the listener is passed on only when it changes or on a full
            // invalidation.
            this.mboundView51.setShopNowListener(shopNowListener);
        }
        if ((dirtyFlags & 0x8cdL) != 0) {

            // The cart list adapter receives the items, the view model twice, the main view model,
            // the carousel products and the recommendation listener, so any of bits 0x1, 0x4, 0x8,
            // 0x40 or 0x80 rebinds it.
            DataBindingAdapter.setCartListItemRecyclerViewProperties(rvCartItemList, cartV2UiModelCartListData, viewModel, viewModel, mainViewModel, viewModelPersonalizedCarouselProductsGetValue, addRecommendationListener);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // Header announcements are set only on a full invalidation, because the values passed
            // are constant.
            CustomBindingAdaptersKt.addHeaderAnnounce(this.tvEditCartTitle, true);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.tvOrderSummaryHeader, true);
        }
        // Runs the included layout's pending bindings after it has received this pass's view
        // model, listener and visibility.
        executeBindingsOn(mboundView51);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        EditCartViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read when the click happens rather than when binding ran, so a view
        // model set after the last pass is still used. A null view model makes the click do
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.launchCheckout();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
