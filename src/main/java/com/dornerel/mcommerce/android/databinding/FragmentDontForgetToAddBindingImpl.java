/*
 * Keeps a layout's cart totals, labels, checkout buttons and product list in step with three
 * models. The cart figures and buttons come from CartViewModelV2, the list and its spinner from
 * DftaViewModel, and the list call also takes MainActivityViewModel. Setters and onFieldChange
 * only set dirty bits and ask for a rebind. executeBindings later takes and clears those bits
 * under the object's lock, reads each needed model value once, and writes only the views whose
 * masks match. The checkout click reads the cart model at tap time, so it follows whichever cart
 * model was set last.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gg.uma.base.RecyclerDataWrapper;
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2;
import com.gg.uma.feature.dfta.viewmodel.DftaViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Binds the layout's views to a MainActivityViewModel, a CartViewModelV2 and a DftaViewModel.
 * Each change sets a dirty bit, and executeBindings refreshes only the views whose inputs are
 * marked. Bits: 0x1 main model, 0x2 cart model, 0x4 cart progress LiveData, 0x8 landing LiveData,
 * 0x10 DFTA model, 0x20/0x40 cart properties 94/763, 0x80 DFTA property 1597, 0x100 full refresh.
 */
public class FragmentDontForgetToAddBindingImpl extends FragmentDontForgetToAddBinding implements OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go into slots 10 to 14 of the binding
        // array, so they can still be handed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_head, 10);
        sViewsWithIds.put(R.id.btnToolbarClose, 11);
        sViewsWithIds.put(R.id.clCheckoutFlow, 12);
        sViewsWithIds.put(R.id.gl_for_coupon_code, 13);
        sViewsWithIds.put(R.id.button_layout_barrier, 14);
    }

    /**
     * mapBindings walks the root's view tree into a 15-slot array, indexes 0 to 14, matching the
     * highest slot used in sViewsWithIds and in the casts below.
     */
    public FragmentDontForgetToAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentDontForgetToAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching cases 0 to 4 in onFieldChange. Each
        // array index is cast to the view type the superclass field expects, so a layout edit that
        // moves a view must keep these indexes in line.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The tags of bound views are cleared once mapping has used them, so the views carry no
        // leftover binding markers.
        this.checkoutButton.setTag(null);
        this.coordDftaLayout.setTag(null);
        this.placeOrderButton.setTag(null);
        this.progressBar.setTag(null);
        this.rvDfta.setTag(null);
        this.serviceFeeLabel.setTag(null);
        this.subtotalGroup.setTag(null);
        this.subtotalLabel.setTag(null);
        this.subtotalText.setTag(null);
        this.tvDftaTitle.setTag(null);
        // Ties the root view to this binding so it can be looked up from the root later.
        setRootTag(root);
        mCallback23 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (930 == variableId) {
            setMainViewModel((MainActivityViewModel) variable);
        }
        else if (206 == variableId) {
            setCartViewModel((CartViewModelV2) variable);
        }
        else if (1898 == variableId) {
            setViewModel((DftaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable MainActivityViewModel MainViewModel) {
        // Moves registration slot 0 to the new model, so its later change events arrive in
        // onFieldChange as localFieldId 0.
        updateRegistration(0, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the new variable, and requestRebind only schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(930);
        super.requestRebind();
    }
    @Override
    public void setCartViewModel(@Nullable CartViewModelV2 CartViewModel) {
        // The cart model uses slot 1; slot 2 is its progress LiveData, which is registered inside
        // executeBindings.
        updateRegistration(1, CartViewModel);
        this.mCartViewModel = CartViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }
    /** The host screen's activity; no expression of this layout reads it, so nothing rebinds. */
    @Override
    public void setMainActivity(@Nullable com.dornerel.mcommerce.android.ui.MainActivity MainActivity) {
        this.mMainActivity = MainActivity;
    }
    @Override
    public void setViewModel(@Nullable DftaViewModel ViewModel) {
        // The DFTA model uses slot 4; slot 3 is its landing LiveData, registered inside
        // executeBindings.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeCartViewModel((com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2) object, fieldId);
            case 2 :
                return onChangeCartViewModelProgressBarShown((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLandingLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.gg.uma.feature.dfta.viewmodel.DftaViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(MainActivityViewModel MainViewModel, int fieldId) {
        // fieldId 0 is the whole-object notification, which marks every read of this model dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-object changes and property ids 94 and 763 matter here. Any other property change
     * returns false and causes no rebind.
     */
    private boolean onChangeCartViewModel(CartViewModelV2 CartViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 763) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartViewModelProgressBarShown(LiveData<java.lang.Boolean> CartViewModelProgressBarShown, int fieldId) {
        // A LiveData source reports each new value as fieldId 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLandingLiveData(LiveData<RecyclerDataWrapper> ViewModelLandingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(DftaViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1597) {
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
        // Takes a snapshot of the bits and clears them under the lock. A change that arrives while
        // views are being written then sets a fresh bit and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so a setter called from another thread mid-pass
        // cannot mix two models in one pass.
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        CartViewModelV2 cartViewModel = mCartViewModel;
        // Every local starts at false, 0 or null. With a null cart model, both buttons are
        // disabled, the subtotal group gets false and the subtotal adapter gets 0.0 values.
        boolean cartViewModelIsInStoreSelected = false;
        com.gg.uma.feature.cartv2.uimodel.BasketUiModel cartViewModelBannerCartCheckout = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> cartViewModelProgressBarShown = null;
        java.lang.Double cartViewModelCartStrikeThroughPrice = null;
        com.gg.uma.feature.dfta.viewmodel.DftaViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewModelLandingLiveData = null;
        java.lang.Boolean cartViewModelProgressBarShownGetValue = null;
        java.lang.String subtotalLabelAndroidStringSubtotalLabelCartv2Subtotal = null;
        boolean cartViewModelBannerCartCheckoutEnableWYSIWYG1B = false;
        boolean cartViewModelProgressBarShownGetValueIsProgressBarShown = false;
        boolean cartViewModelProgressBarShownGetValueIsProgressBarShownNot = false;
        double cartViewModelCartStrikeThroughPriceSafeUnbox = 0.0;
        java.lang.String cartViewModelBannerCartCheckoutGetDFTAMinServiceFees = null;
        boolean cartViewModelBannerCartCheckoutCheckoutEnabled = false;
        boolean viewModelShowProgressBar = false;
        com.gg.uma.base.RecyclerDataWrapper viewModelLandingLiveDataGetValue = null;
        boolean cartViewModelBannerCartCheckoutMinimumTextViewVisible = false;
        int cartViewModelBannerCartCheckoutItemCount = 0;
        boolean cartViewModelBannerCartCheckoutItemCountInt0 = false;
        double cartEstSubTotalSafeUnbox = 0.0;
        java.lang.Double cartEstSubTotal = null;
        boolean cartViewModelIsCartStrikeThroughPriceEnabled = false;
        java.lang.String subtotalLabelAndroidStringSubtotalLabelCartv2SubtotalLabel = null;
        boolean serviceFeeLabelVisible = false;

        // 0x166 is cart model, progress LiveData, cart properties 94 and 763, and full refresh. If
        // only DFTA or main-model bits are set, this whole block is skipped.
        if ((dirtyFlags & 0x166L) != 0) {


            // 0x162 leaves out the progress LiveData bit, so a new progress value does not re-read
            // the banner.
            if ((dirtyFlags & 0x162L) != 0) {

                    if (cartViewModel != null) {
                        // read cartViewModel.bannerCartCheckout
                        cartViewModelBannerCartCheckout = cartViewModel.getBannerCartCheckout();
                    }

                // 0x122 means property 94, not 763, refreshes the banner totals, button state and
                // labels.
                if ((dirtyFlags & 0x122L) != 0) {

                    if (cartViewModelBannerCartCheckout != null) {
                        // read cartViewModel.bannerCartCheckout.DFTAMinServiceFees
                        cartViewModelBannerCartCheckoutGetDFTAMinServiceFees = cartViewModelBannerCartCheckout.getDFTAMinServiceFees();
                        // read cartViewModel.bannerCartCheckout.checkoutEnabled
                        cartViewModelBannerCartCheckoutCheckoutEnabled = cartViewModelBannerCartCheckout.isCheckoutEnabled();
                        // read cartViewModel.bannerCartCheckout.itemCount
                        cartViewModelBannerCartCheckoutItemCount = cartViewModelBannerCartCheckout.getItemCount();
                        // read cartViewModel.bannerCartCheckout.CartEstSubTotal
                        cartEstSubTotal = cartViewModelBannerCartCheckout.getCartEstSubTotal();
                        // read cartViewModel.bannerCartCheckout.CartStrikeThroughPrice
                        cartViewModelCartStrikeThroughPrice = cartViewModelBannerCartCheckout.getCartStrikeThroughPrice();
                        // read cartViewModel.bannerCartCheckout.enableWYSIWYG1B
                        cartViewModelBannerCartCheckoutEnableWYSIWYG1B = cartViewModelBannerCartCheckout.getEnableWYSIWYG1B();
                    }
                // These extra bits go only into the local copy and never reach mDirtyFlags.
                if((dirtyFlags & 0x122L) != 0) {
                    if(cartViewModelBannerCartCheckoutEnableWYSIWYG1B) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read cartViewModel.bannerCartCheckout.itemCount > 0
                    cartViewModelBannerCartCheckoutItemCountInt0 = (cartViewModelBannerCartCheckoutItemCount > 0);
                    // read safeUnbox(cartViewModel.bannerCartCheckout.CartEstSubTotal)
                    cartEstSubTotalSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(cartEstSubTotal);
                    // read safeUnbox(cartViewModel.bannerCartCheckout.CartStrikeThroughPrice)
                    cartViewModelCartStrikeThroughPriceSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(cartViewModelCartStrikeThroughPrice);
                // The 0x122 mask keeps these choices tied to the same reads as the banner fields
                // above.
                if((dirtyFlags & 0x122L) != 0) {
                    if(cartViewModelBannerCartCheckoutEnableWYSIWYG1B) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // For example, with enableWYSIWYG1B true the label shows cartv2_subtotal_label and
                // the content description is cartv2_subtotal_content_desc. With false, both use
                // cartv2_total_label.
                if((dirtyFlags & 0x122L) != 0) {
                    // read cartViewModel.bannerCartCheckout.enableWYSIWYG1B ? @string/cartv2_subtotal_content_desc : @string/cartv2_total_label
                    subtotalLabelAndroidStringSubtotalLabelCartv2Subtotal = cartViewModelBannerCartCheckoutEnableWYSIWYG1B ? subtotalLabel.getResources().getString(R.string.cartv2_subtotal_content_desc) : subtotalLabel.getResources().getString(R.string.cartv2_total_label);
                    // read cartViewModel.bannerCartCheckout.enableWYSIWYG1B ? @string/cartv2_subtotal_label : @string/cartv2_total_label
                    subtotalLabelAndroidStringSubtotalLabelCartv2SubtotalLabel = cartViewModelBannerCartCheckoutEnableWYSIWYG1B ? subtotalLabel.getResources().getString(R.string.cartv2_subtotal_label) : subtotalLabel.getResources().getString(R.string.cartv2_total_label);
                }
                }
                // Read under 0x162, so a property 763 change alone still refreshes this flag and
                // the service fee visibility.
                if (cartViewModelBannerCartCheckout != null) {
                    // read cartViewModel.bannerCartCheckout.isMinimumTextViewVisible()
                    cartViewModelBannerCartCheckoutMinimumTextViewVisible = cartViewModelBannerCartCheckout.isMinimumTextViewVisible();
                }
                if((dirtyFlags & 0x162L) != 0) {
                    if(cartViewModelBannerCartCheckoutMinimumTextViewVisible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }

            if ((dirtyFlags & 0x122L) != 0) {

                    if (cartViewModel != null) {
                        // read cartViewModel.isCartStrikeThroughPriceEnabled()
                        cartViewModelIsCartStrikeThroughPriceEnabled = cartViewModel.isCartStrikeThroughPriceEnabled();
                    }
            }
            if ((dirtyFlags & 0x106L) != 0) {

                    if (cartViewModel != null) {
                        // read cartViewModel.progressBarShown
                        cartViewModelProgressBarShown = cartViewModel.isProgressBarShown();
                    }
                    // Re-points slot 2 to whatever LiveData the current cart model returns, before
                    // reading its value, so later emissions from that instance trigger a rebind.
                    updateLiveDataRegistration(2, cartViewModelProgressBarShown);


                    if (cartViewModelProgressBarShown != null) {
                        // read cartViewModel.progressBarShown.getValue()
                        cartViewModelProgressBarShownGetValue = cartViewModelProgressBarShown.getValue();
                    }


                    // A null LiveData or a null value leaves the flag false, so the negation is
                    // true and checkout stays clickable. A value of true gives false and blocks
                    // the taps.
                    if (cartViewModelProgressBarShownGetValue != null) {
                        // read cartViewModel.progressBarShown.getValue().isProgressBarShown()
                        cartViewModelProgressBarShownGetValueIsProgressBarShown = cartViewModelProgressBarShownGetValue;
                    }

                    // read !cartViewModel.progressBarShown.getValue().isProgressBarShown()
                    cartViewModelProgressBarShownGetValueIsProgressBarShownNot = !cartViewModelProgressBarShownGetValueIsProgressBarShown;
            }
        }
        if ((dirtyFlags & 0x199L) != 0) {


            // 0x190 is DFTA model, property 1597 or full refresh.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProgressBar
                        viewModelShowProgressBar = viewModel.getShowProgressBar();
                    }
            }
            if ((dirtyFlags & 0x119L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.landingLiveData
                        viewModelLandingLiveData = viewModel.getLandingLiveData();
                    }
                    // Slot 3 now follows the current landing LiveData, so a new value sets 0x8 and
                    // reruns the list binding.
                    updateLiveDataRegistration(3, viewModelLandingLiveData);
                if ((dirtyFlags & 0x118L) != 0) {


                    if (viewModelLandingLiveData != null) {
                        // read viewModel.landingLiveData.getValue()
                        viewModelLandingLiveDataGetValue = viewModelLandingLiveData.getValue();
                    }
                }
            }
        }

        // isInStoreSelected is read only when the minimum text is visible, since the ternary below
        // ignores it otherwise.
        if((dirtyFlags & 0x1000L) != 0) {
            if(cartViewModel != null) {
                // read cartViewModel.isInStoreSelected()
                cartViewModelIsInStoreSelected = cartViewModel.isInStoreSelected();
            }
        }

        // For example, minimum text visible and in-store not selected gives true. In-store
        // selected gives false, and minimum text hidden gives false.
        if ((dirtyFlags & 0x162L) != 0) {
            // read cartViewModel.bannerCartCheckout.isMinimumTextViewVisible() ? !cartViewModel.isInStoreSelected() : false
            serviceFeeLabelVisible = cartViewModelBannerCartCheckoutMinimumTextViewVisible ? !cartViewModelIsInStoreSelected : false;
        }
        if ((dirtyFlags & 0x122L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceFeeLabel, cartViewModelBannerCartCheckoutGetDFTAMinServiceFees);
            // Both buttons share the banner's checkoutEnabled value.
            this.checkoutButton.setEnabled(cartViewModelBannerCartCheckoutCheckoutEnabled);
            this.placeOrderButton.setEnabled(cartViewModelBannerCartCheckoutCheckoutEnabled);
            // The group gets true only for a positive item count; for example, 0 items gives false
            // and 3 gives true.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.subtotalGroup, cartViewModelBannerCartCheckoutItemCountInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalLabel, subtotalLabelAndroidStringSubtotalLabelCartv2SubtotalLabel);
            // Null banner prices arrive here as 0.0 because of safeUnbox.
            com.gg.uma.databinding.DataBindingAdapter.setCartEstimatedSubTotal(this.subtotalText, cartEstSubTotalSafeUnbox, cartViewModelCartStrikeThroughPriceSafeUnbox, cartViewModelIsCartStrikeThroughPriceEnabled);
            // View.setContentDescription exists from API 4, so the description is set only on
            // builds at that level or above.
            if(getBuildSdkInt() >= 4) {
                this.subtotalLabel.setContentDescription(subtotalLabelAndroidStringSubtotalLabelCartv2Subtotal);
            }
        }
        if ((dirtyFlags & 0x106L) != 0) {

                // When progress is shown, the checkout button gets false for clickability along
                // with the callback. The place-order button only has its clickability changed
                // here.
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.checkoutButton, mCallback23, cartViewModelProgressBarShownGetValueIsProgressBarShownNot);
                this.placeOrderButton.setClickable(cartViewModelProgressBarShownGetValueIsProgressBarShownNot);
        }
        if ((dirtyFlags & 0x190L) != 0) {

                // The spinner follows the DFTA model's showProgressBar.
                com.gg.uma.databinding.DataBindingAdapter.isVisible(this.progressBar, viewModelShowProgressBar);
        }
        if ((dirtyFlags & 0x119L) != 0) {

                // The adapter gets the LiveData itself and both models, with the last argument
                // fixed at false.
                com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForHomeScreen(this.rvDfta, viewModelLandingLiveData, viewModel, mainViewModel, false);
        }
        if ((dirtyFlags & 0x162L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.serviceFeeLabel, serviceFeeLabelVisible);
        }
        // Runs only on a full refresh, because the input is the constant true.
        if ((dirtyFlags & 0x100L) != 0) {

                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvDftaTitle, true);
        }
    }
    /**
     * Shared by the checkout button; it routes taps to _internalCallbackOnClick with source id 1.
     */
    private final View.OnClickListener mCallback23;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // cartViewModel != null
        boolean cartViewModelJavaLangObjectNull = false;
        // cartViewModel
        CartViewModelV2 cartViewModel = mCartViewModel;



        cartViewModelJavaLangObjectNull = (cartViewModel) != (null);
        if (cartViewModelJavaLangObjectNull) {


            cartViewModel.launchCheckout(false);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
