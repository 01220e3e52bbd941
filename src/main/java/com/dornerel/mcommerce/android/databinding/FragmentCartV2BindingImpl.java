/*
 * Binds the cart screen's layout to a CartViewModelV2, a MainActivityViewModel and a shop-now
 * listener, using the androidx data binding library. Most setters and the change callbacks
 * (onFieldChange and its helpers) record which inputs changed as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, reads only the values the bits say
 * may have changed, and pushes the results into the views. State shared between these paths is
 * mDirtyFlags, guarded by synchronizing on this, plus the stored variables. An included empty-cart
 * layout binding is kept in step, and four click callbacks route through _internalCallbackOnClick
 * to the view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class FragmentCartV2BindingImpl extends FragmentCartV2Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // Tells mapBindings that the ConstraintLayout in slot 4 includes empty_cart_layout_v2,
        // whose binding goes into slot 15 of the 21-slot bindings array.
        sIncludes.setIncludes(4, 
            new String[] {"empty_cart_layout_v2"},
            new int[] {15},
            new int[] {R.layout.empty_cart_layout_v2});
        // Views that carry an id but no binding expression are found by id and placed in slots 16
        // to 20, after the tagged views in slots 0 to 14 and the include in slot 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewDivider, 16);
        sViewsWithIds.put(R.id.swipe_refresh_cart, 17);
        sViewsWithIds.put(R.id.clCheckoutFlow, 18);
        sViewsWithIds.put(R.id.gl_for_coupon_code, 19);
        sViewsWithIds.put(R.id.barrier_footer_ctas, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * Binding for the included empty-cart layout; executeBindings sets its root visibility,
     * listener and view model, and runs its own bindings at the end of each pass.
     */
    @NonNull
    private final com.dornerel.mcommerce.android.databinding.EmptyCartLayoutV2Binding mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback297;
    @Nullable
    private final android.view.View.OnClickListener mCallback298;
    @Nullable
    private final android.view.View.OnClickListener mCallback295;
    @Nullable
    private final android.view.View.OnClickListener mCallback296;

    /**
     * mapBindings walks the root view and fills a 21-element array, which the private constructor
     * then casts slot by slot into the typed view fields.
     */
    public FragmentCartV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentCartV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of locally observed fields, matching the local ids 0 to 2 handled in
        // onFieldChange; the order of the casts must match the superclass constructor's
        // parameters.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[17]
            , (com.dornerel.coreui.customviews.UMANavigationToolbar) bindings[2]
            , (android.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[16]
            );
        // Clears the tag each bound view carried so mapBindings could place it in the array.
        this.cartPullToRefresh.setTag(null);
        this.checkoutButton.setTag(null);
        this.ctaClose.setTag(null);
        this.deliveryOrPickup.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.contentLayout.setTag(null);
        // Registers the include's binding as contained by this one.
        this.mboundView4 = (com.dornerel.mcommerce.android.databinding.EmptyCartLayoutV2Binding) bindings[15];
        setContainedBinding(this.mboundView4);
        this.minimumFeeText.setTag(null);
        this.payInStore.setTag(null);
        this.rvCartItemList.setTag(null);
        this.subtotalGroup.setTag(null);
        this.subtotalLabel.setTag(null);
        this.subtotalText.setTag(null);
        this.toolBar.setTag(null);
        this.toolbarCartV2.setTag(null);
        this.tvCtaSnapV2CheckoutEbt.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback297 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback298 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback295 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback296 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Listeners are created before invalidateAll so they exist when the first binding pass
        // attaches them under bit 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: earlier pending bits are dropped because 0x200 lies
                // inside every mask that executeBindings tests for an input, so the next pass sets
                // every view.
                mDirtyFlags = 0x200L;
        }
        // The included binding is invalidated as well, so a full rebind refreshes it too.
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or the include still has work; the lock
            // matches the writers of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a variable id to its typed setter; the cast throws ClassCastException for an object
        // of the wrong type, while null passes. Unknown ids return false so the caller can tell
        // the variable does not belong to this layout.
        boolean variableSet = true;
        if (668 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1039 == variableId) {
            setShopNowListener((android.view.View.OnClickListener) variable);
        }
        else if (753 == variableId) {
            setOnClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1335 == variableId) {
            setViewModel((com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Moves observation to the new object under local id 0, so its property changes arrive in
        // onFieldChange case 0; then marks bit 0x1 and schedules a rebind.
        updateRegistration(0, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(668);
        super.requestRebind();
    }
    @Override
    public void setShopNowListener(@Nullable android.view.View.OnClickListener ShopNowListener) {
        // Not observed: only replacing the listener marks bit 0x8, which executeBindings uses
        // solely to pass the listener to the include.
        this.mShopNowListener = ShopNowListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1039);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick OnClickListener) {
        // Stores the value without marking a dirty bit or requesting a rebind, so setting it alone
        // schedules no binding pass.
        this.mOnClickListener = OnClickListener;
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2 ViewModel) {
        // Registered under local id 2, so property-change notifications from the view model reach
        // onChangeViewModel. Bit 0x4 belongs to every mask in executeBindings that reads the view
        // model, so a new instance refreshes every view it drives.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1335);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData observation set up by updateLiveDataRegistration needs a lifecycle owner; the
        // include gets the same owner so its LiveData bindings update too.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id given to updateRegistration or updateLiveDataRegistration;
        // returning true tells the library the change matters and a rebind should follow. Unknown
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelProgressBarShown((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // Field id 0 is the whole-object change and is the only one that marks bit 0x1; every
        // other property change on the main view model returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressBarShown(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProgressBarShown, int fieldId) {
        // For LiveData each value change arrives with field id 0, which marks bit 0x2 so the
        // progress-dependent views rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2 ViewModel, int fieldId) {
        // Each observed property of the view model has its own bit, so a change to one property
        // rebinds only the views whose masks include that bit; id 0 marks the whole object.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.cartV2UiModel) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.pulledToRefresh) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.inStoreSelected) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1135) {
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
        // Takes and clears the bits under the lock; a change that arrives while views are being
        // updated sets new bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once so the whole pass works from one snapshot of the inputs.
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        android.view.View.OnClickListener shopNowListener = mShopNowListener;
        com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2 viewModel = mViewModel;
        double cartEstSubTotalValue = 0.0d;
        boolean viewModelShowSnapV2Checkout;
        boolean progressBarNotShown;
        double cartStrikeThroughPriceValue;
        boolean minimumTextViewVisible;
        boolean cartListEmpty;
        boolean cartCountIsZero;
        java.lang.String titleContentDesc;
        java.lang.String title;
        boolean hasCartItems;
        int snapCheckoutTextColor;
        boolean pulledToRefresh;
        java.lang.Boolean progressBarShownValue;
        android.text.Spanned minimumText;
        boolean notEditMode;
        android.graphics.drawable.Drawable navigationIcon;
        java.lang.String subtotalLabelContentDesc;
        java.util.List<com.gg.uma.base.BaseUiModel> cartListData;
        boolean cartListNotEmpty;
        boolean cartStrikeThroughPriceEnabled;
        boolean checkoutClickable;
        boolean checkoutEnabled;
        boolean enableSnapCheckout;
        com.gg.uma.feature.cartv2.uimodel.CartV2UiModel cartV2UiModel;
        java.lang.String subtotalLabelText;
        android.graphics.drawable.Drawable snapCheckoutDrawableEnd;
        androidx.lifecycle.LiveData<java.lang.Boolean> progressBarShown;
        boolean inStoreSelected;

        // 0x3e7 is every input bit except 0x8; when only the shop-now listener changed, nothing is
        // computed and the else branch zeros all values.
        if ((dirtyFlags & 0x3e7L) != 0) {

            // Each read is gated by the mask of bits that can change it; with a null view model
            // the value falls back to false.
            if ((dirtyFlags & 0x284L) != 0 && viewModel != null) {
                // read viewModel.isInStoreSelected()
                inStoreSelected = viewModel.isInStoreSelected();
            }
            else {
                inStoreSelected = false;
            }
            if ((dirtyFlags & 0x244L) != 0 && viewModel != null) {
                // read viewModel.isPulledToRefresh()
                pulledToRefresh = viewModel.isPulledToRefresh();
            }
            else {
                pulledToRefresh = false;
            }
            // read viewModel.getShowSnapV2Checkout()
            viewModelShowSnapV2Checkout = (dirtyFlags & 0x304L) != 0 && viewModel != null ? viewModel.getShowSnapV2Checkout() : false;

            // Re-registers the LiveData under local id 1 whenever the view model or its value
            // changes, so swapping view models moves observation to the new LiveData; passing null
            // stops observing.
            if ((dirtyFlags & 0x206L) != 0) {

                // read viewModel.isProgressBarShown()
                if (viewModel != null) {
                    progressBarShown = viewModel.isProgressBarShown();
                }
                else {
                    progressBarShown = null;
                }
                updateLiveDataRegistration(1, progressBarShown);
                // read viewModel.isProgressBarShown().getValue()
                if (progressBarShown != null) {
                    progressBarShownValue = progressBarShown.getValue();
                }
                else {
                    progressBarShownValue = null;
                }
                // safeUnbox turns a null value into false, so a LiveData with no value yet counts
                // as not shown and leaves checkout clickable.
                progressBarNotShown = !androidx.databinding.ViewDataBinding.safeUnbox(progressBarShownValue);
                checkoutClickable = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(progressBarNotShown));
            }
            else {
                progressBarNotShown = false;
                checkoutClickable = false;
                progressBarShown = null;
                progressBarShownValue = null;
            }

            // 0x2a7 also covers bits 0x1 and 0x2 because the recycler binding (mask 0x225) also
            // takes the main view model and the empty-cart check (mask 0x226) also depends on the
            // progress state.
            if ((dirtyFlags & 0x2a7L) != 0) {

                // read viewModel.getCartV2UiModel()
                if (viewModel != null) {
                    cartV2UiModel = viewModel.getCartV2UiModel();
                }
                else {
                    cartV2UiModel = null;
                }

                // Mask 0x224 covers everything read from the UI model that changes only with the
                // view model or its cartV2UiModel property.
                if ((dirtyFlags & 0x224L) != 0) {
                    java.lang.Double cartStrikeThroughPrice;
                    java.lang.Double cartEstSubTotal;
                    boolean enableWYSIWYG1B;
                    // A null UI model gives false flags and null texts, so the checkout and snap
                    // views end up disabled and their texts cleared.
                    if (cartV2UiModel != null) {
                        cartStrikeThroughPrice = cartV2UiModel.getCartStrikeThroughPrice();
                        cartEstSubTotal = cartV2UiModel.getCartEstSubTotal();
                        minimumText = cartV2UiModel.minimumText();
                        titleContentDesc = cartV2UiModel.getTitleContentDesc(getRoot().getContext());
                        cartStrikeThroughPriceEnabled = cartV2UiModel.isCartStrikeThroughPriceEnabled();
                        checkoutEnabled = cartV2UiModel.isCheckoutEnabled();
                        title = cartV2UiModel.getTitle(getRoot().getContext());
                        enableSnapCheckout = cartV2UiModel.enableSnapCheckout();
                        enableWYSIWYG1B = cartV2UiModel.getEnableWYSIWYG1B();
                    }
                    else {
                        enableSnapCheckout = false;
                        cartStrikeThroughPriceEnabled = false;
                        checkoutEnabled = false;
                        enableWYSIWYG1B = false;
                        titleContentDesc = null;
                        title = null;
                        cartStrikeThroughPrice = null;
                        cartEstSubTotal = null;
                        minimumText = null;
                    }
                    // Besides choosing values, each two-way choice sets one of a pair of bits
                    // recording which side was taken; later steps test some of these bits to
                    // decide whether to evaluate a value only that side needs.
                    if (enableSnapCheckout) {
                            dirtyFlags |= 0x2000L | 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L | 0x400000L;
                    }
                    if ((dirtyFlags & 0x224L) != 0) {
                        if (enableWYSIWYG1B) {
                                dirtyFlags |= 0x800L | 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x400L | 0x4000L;
                        }
                    }

                    // Missing prices unbox to 0.0, so a model without a strike-through price
                    // passes 0.0 along with whatever enabled flag it reports.
                    cartStrikeThroughPriceValue = androidx.databinding.ViewDataBinding.safeUnbox(cartStrikeThroughPrice);
                    cartEstSubTotalValue = androidx.databinding.ViewDataBinding.safeUnbox(cartEstSubTotal);
                    // read enableSnapCheckout() ? @color/colorPrimary : @color/uma_secondary_3
                    snapCheckoutTextColor = enableSnapCheckout ? getColorFromResource(tvCtaSnapV2CheckoutEbt, R.color.colorPrimary)
                            : getColorFromResource(tvCtaSnapV2CheckoutEbt, R.color.uma_secondary_3);
                    // The end arrow follows the same flag as the text colour, so an enabled snap
                    // checkout gets both the primary colour and the primary arrow.
                    snapCheckoutDrawableEnd = enableSnapCheckout
                            ? AppCompatResources.getDrawable(tvCtaSnapV2CheckoutEbt.getContext(), R.drawable.ic_uma_right_arrow_primary_2)
                            : AppCompatResources.getDrawable(tvCtaSnapV2CheckoutEbt.getContext(), R.drawable.ic_uma_right_arrow_neutral);
                    // The enableWYSIWYG1B flag picks both the label text and its spoken
                    // description; with the flag off the description reuses the total label
                    // string.
                    subtotalLabelText = enableWYSIWYG1B ? subtotalLabel.getResources().getString(R.string.cartv2_subtotal_label)
                            : subtotalLabel.getResources().getString(R.string.cartv2_total_label);
                    if (enableWYSIWYG1B) {
                        subtotalLabelContentDesc = subtotalLabel.getResources().getString(R.string.cartv2_subtotal_content_desc);
                    }
                    else {
                        subtotalLabelContentDesc = subtotalLabel.getResources().getString(R.string.cartv2_total_label);
                    }
                }
                else {
                    cartStrikeThroughPriceValue = 0.0d;
                    snapCheckoutTextColor = 0;
                    enableSnapCheckout = false;
                    cartStrikeThroughPriceEnabled = false;
                    checkoutEnabled = false;
                    subtotalLabelContentDesc = null;
                    snapCheckoutDrawableEnd = null;
                    subtotalLabelText = null;
                    titleContentDesc = null;
                    title = null;
                    minimumText = null;
                }

                // Mask 0x2a4 adds bit 0x80 because checkout-button and minimum-fee visibility
                // combine these values with the in-store choice.
                if ((dirtyFlags & 0x2a4L) != 0) {
                    boolean editMode;
                    if (cartV2UiModel != null) {
                        editMode = cartV2UiModel.isEditMode();
                        minimumTextViewVisible = cartV2UiModel.isMinimumTextViewVisible();
                    }
                    else {
                        editMode = false;
                        minimumTextViewVisible = false;
                    }
                    if ((dirtyFlags & 0x224L) != 0) {
                            dirtyFlags |= editMode ? 0x20000L : 0x10000L;
                    }
                    if ((dirtyFlags & 0x2a4L) != 0) {
                            // Bits 0x200000 (minimum text visible) and 0x2000000 (not editing) are
                            // the ones tested with 0x2200000 below; together they decide whether
                            // the in-store flag is needed.
                            dirtyFlags |= minimumTextViewVisible ? 0x200000L : 0x100000L;
                    }
                    // the back arrow is only shown while editing
                    if ((dirtyFlags & 0x224L) != 0 && editMode) {
                        navigationIcon = AppCompatResources.getDrawable(toolbarCartV2.getContext(), R.drawable.ic_back_black);
                    }
                    else {
                        navigationIcon = null;
                    }
                    notEditMode = !editMode;
                    if ((dirtyFlags & 0x2a4L) != 0) {
                            dirtyFlags |= notEditMode ? 0x2000000L : 0x1000000L;
                    }
                }
                else {
                    notEditMode = false;
                    minimumTextViewVisible = false;
                    navigationIcon = null;
                }

                // Mask 0x225 adds bit 0x1 because the list is handed to the recycler binding
                // together with the main view model.
                if ((dirtyFlags & 0x225L) != 0) {
                    // read cartV2UiModel.getCartListData()
                    if (cartV2UiModel != null) {
                        cartListData = cartV2UiModel.getCartListData();
                    }
                    else {
                        cartListData = null;
                    }
                    if ((dirtyFlags & 0x224L) != 0) {
                        int cartListSize;
                        // A null list counts as not empty with size 0: cartListNotEmpty is then
                        // true while hasCartItems is false, so payInStore is enabled and the
                        // subtotal group hidden.
                        if (cartListData != null) {
                            cartListEmpty = cartListData.isEmpty();
                            cartListSize = cartListData.size();
                        }
                        else {
                            cartListEmpty = false;
                            cartListSize = 0;
                        }
                        cartListNotEmpty = !cartListEmpty;
                        hasCartItems = cartListSize > 0;
                    }
                    else {
                        cartListEmpty = false;
                        hasCartItems = false;
                        cartListNotEmpty = false;
                    }
                }
                else {
                    cartListEmpty = false;
                    hasCartItems = false;
                    cartListNotEmpty = false;
                    cartListData = null;
                }

                // Mask 0x226 adds bit 0x2 because the empty-cart decision that uses this count
                // also depends on the progress state; a null UI model counts as a zero count.
                if ((dirtyFlags & 0x226L) != 0) {
                    // read cartV2UiModel.getCartCount() == 0
                    cartCountIsZero = (cartV2UiModel != null ? cartV2UiModel.getCartCount() : 0) == 0;
                    // Bit 0x8000000 marks a zero count; only then is the list's emptiness read
                    // again below.
                    if (cartCountIsZero) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                else {
                    cartCountIsZero = false;
                }
            }
            else {
                // Only bits 0x40 or 0x100 can be set here, and no mask that uses UI-model values
                // includes them, so these defaults never reach a view.
                cartStrikeThroughPriceValue = 0.0d;
                cartEstSubTotalValue = 0.0d;
                notEditMode = false;
                cartListNotEmpty = false;
                snapCheckoutTextColor = 0;
                hasCartItems = false;
                minimumTextViewVisible = false;
                cartListEmpty = false;
                cartStrikeThroughPriceEnabled = false;
                cartCountIsZero = false;
                subtotalLabelContentDesc = null;
                snapCheckoutDrawableEnd = null;
                subtotalLabelText = null;
                cartListData = null;
                navigationIcon = null;
                titleContentDesc = null;
                title = null;
                enableSnapCheckout = false;
                checkoutEnabled = false;
                cartV2UiModel = null;
                minimumText = null;
            }
        }
        else {
            // Only bit 0x8 can be set here, so the include's listener is the only thing updated.
            cartStrikeThroughPriceValue = 0.0d;
            cartEstSubTotalValue = 0.0d;
            notEditMode = false;
            cartListNotEmpty = false;
            enableSnapCheckout = false;
            pulledToRefresh = false;
            checkoutEnabled = false;
            snapCheckoutTextColor = 0;
            hasCartItems = false;
            inStoreSelected = false;
            viewModelShowSnapV2Checkout = false;
            progressBarNotShown = false;
            checkoutClickable = false;
            minimumTextViewVisible = false;
            cartListEmpty = false;
            cartStrikeThroughPriceEnabled = false;
            cartCountIsZero = false;
            subtotalLabelContentDesc = null;
            snapCheckoutDrawableEnd = null;
            subtotalLabelText = null;
            cartV2UiModel = null;
            minimumText = null;
            cartListData = null;
            progressBarShown = null;
            progressBarShownValue = null;
            navigationIcon = null;
            titleContentDesc = null;
            title = null;
        }

        boolean notInStoreSelected;
        // The in-store flag is read only when the minimum text may show or checkout is not in edit
        // mode; with the text hidden and edit mode on, both visibilities below come out false
        // without consulting the view model.
        if ((dirtyFlags & 0x2200000L) != 0) {
            // read !viewModel.isInStoreSelected()
            if (viewModel != null) {
                inStoreSelected = viewModel.isInStoreSelected();
            }
            notInStoreSelected = !inStoreSelected;
        }
        else {
            notInStoreSelected = false;
        }
        // With a zero count the list emptiness is taken again from the UI model; with a null list
        // the value computed earlier stays.
        if ((dirtyFlags & 0x8000000L) != 0) {
            if (cartV2UiModel != null) {
                cartListData = cartV2UiModel.getCartListData();
            }
            if (cartListData != null) {
                cartListEmpty = cartListData.isEmpty();
            }
        }

        boolean minimumFeeTextVisible;
        boolean checkoutButtonVisible;
        if ((dirtyFlags & 0x2a4L) != 0) {
            // Worked case: not editing, minimum text visible and in-store not selected give
            // checkoutButtonVisible true and minimumFeeTextVisible true; selecting in-store hides
            // both.
            minimumFeeTextVisible = minimumTextViewVisible ? notInStoreSelected : false;
            checkoutButtonVisible = !notEditMode ? false : notInStoreSelected;
        }
        else {
            checkoutButtonVisible = false;
            minimumFeeTextVisible = false;
        }

        // After this step cartListEmpty means a zero count and an empty list together; bit 0x80000
        // records that case, and only it triggers the progress read below.
        if ((dirtyFlags & 0x226L) != 0) {
            // the empty cart layout needs a zero cart count and an empty list
            if (!cartCountIsZero) {
                cartListEmpty = false;
            }
            if (cartListEmpty) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }
        else {
            cartListEmpty = false;
        }
        // Progress is re-read and re-registered only when the empty layout could show; with a null
        // view model the value captured earlier in this pass is used.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (viewModel != null) {
                progressBarShown = viewModel.isProgressBarShown();
            }
            updateLiveDataRegistration(1, progressBarShown);
            progressBarNotShown = !androidx.databinding.ViewDataBinding.safeUnbox(progressBarShown != null ? progressBarShown.getValue() : progressBarShownValue);
        }
        long emptyCartDirtyFlags = dirtyFlags & 0x226L;
        // Example: count 0, an empty list and progress value false give true; the same cart while
        // the progress value is true, or a count of 2, gives false.
        boolean emptyCartVisible = emptyCartDirtyFlags != 0 && cartListEmpty ? progressBarNotShown : false;
        // batch finished
        if ((dirtyFlags & 0x244L) != 0) {
            // Each view is touched only when a bit in its mask is set, so views whose inputs did
            // not change keep their state between passes.
            CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.cartPullToRefresh, pulledToRefresh);
        }
        if ((dirtyFlags & 0x224L) != 0) {
            // Mask 0x224 groups the views fed only by the UI-model values computed above.
            this.checkoutButton.setEnabled(checkoutEnabled);
            CustomBindingAdaptersKt.setVisibility(this.ctaClose, notEditMode);
            TextViewBindingAdapter.setText(this.minimumFeeText, minimumText);
            this.payInStore.setEnabled(cartListNotEmpty);
            CustomBindingAdaptersKt.setVisibility(this.subtotalGroup, hasCartItems);
            TextViewBindingAdapter.setText(this.subtotalLabel, subtotalLabelText);
            DataBindingAdapter.setCartEstimatedSubTotal(this.subtotalText, cartEstSubTotalValue, cartStrikeThroughPriceValue, cartStrikeThroughPriceEnabled);
            // Only the title and its content description vary here; the other arguments are fixed.
            DataBindingAdapter.setUMANavigationToolbarProperties(this.toolBar, (java.lang.Integer) null, (java.lang.Boolean) null,
                    (java.lang.String) null, (java.lang.String) null, (java.lang.String) null, (java.lang.String) null, true,
                    titleContentDesc, title);
            this.tvCtaSnapV2CheckoutEbt.setEnabled(enableSnapCheckout);
            this.tvCtaSnapV2CheckoutEbt.setTextColor(snapCheckoutTextColor);
            TextViewBindingAdapter.setDrawableEnd(this.tvCtaSnapV2CheckoutEbt, snapCheckoutDrawableEnd);
            // Calls guarded by getBuildSdkInt run only on devices at or above the given API level;
            // on older devices these properties are left unchanged.
            if (getBuildSdkInt() >= 4) {
                    // api target 4

                    this.subtotalLabel.setContentDescription(subtotalLabelContentDesc);
            }
            if (getBuildSdkInt() >= 21) {
                    // api target 21

                    this.toolbarCartV2.setNavigationIcon(navigationIcon);
            }
        }
        if ((dirtyFlags & 0x2a4L) != 0) {
            // Mask 0x2a4 also covers an in-store change (0x80), since both visibilities use
            // notInStoreSelected.
            CustomBindingAdaptersKt.setVisibility(this.checkoutButton, checkoutButtonVisible);
            CustomBindingAdaptersKt.setVisibility(this.minimumFeeText, minimumFeeTextVisible);
        }
        if ((dirtyFlags & 0x206L) != 0) {
            // setOnClick also sets clickability, so the checkout button ignores taps while the
            // progress value is true; mask 0x206 follows both the LiveData and view model swaps.
            ViewBindingAdapter.setOnClick(this.checkoutButton, mCallback297, checkoutClickable);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            // Delivery-or-pickup and pay-in-store are both visible only while in-store is
            // selected.
            CustomBindingAdaptersKt.setVisibility(this.deliveryOrPickup, inStoreSelected);
            CustomBindingAdaptersKt.setVisibility(this.payInStore, inStoreSelected);
        }
        // Listeners are attached only on a full rebind; they look up mViewModel at click time, so
        // a later view model swap needs no reattachment.
        if ((dirtyFlags & 0x200L) != 0) {
            this.deliveryOrPickup.setOnClickListener(mCallback295);
            this.payInStore.setOnClickListener(mCallback296);
            this.tvCtaSnapV2CheckoutEbt.setOnClickListener(mCallback298);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvCtaSnapV2CheckoutEbt, true);
        }
        // emptyCartDirtyFlags is the 0x226 mask, so the include's visibility changes only when the
        // count, the UI model or the progress may have changed.
        if (emptyCartDirtyFlags != 0) {
            CustomBindingAdaptersKt.setVisibility(this.mboundView4.getRoot(), emptyCartVisible);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.mboundView4.setShopNowListener(shopNowListener);
        }
        // Hands the same view model object to the include's own setter.
        if ((dirtyFlags & 0x204L) != 0) {
            this.mboundView4.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x225L) != 0) {
            DataBindingAdapter.setCartListItemRecyclerViewProperties(this.rvCartItemList, cartListData, viewModel,
                    viewModel, mainViewModel, false);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.tvCtaSnapV2CheckoutEbt, viewModelShowSnapV2Checkout);
        }
        // Runs the include's pending bindings after its visibility, listener and view model were
        // set in this pass, so it binds with the current values.
        executeBindingsOn(mboundView4);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor: 1 deliveryOrPickup, 2 payInStore, 3
        // checkoutButton, 4 tvCtaSnapV2CheckoutEbt. A null view model makes a click do nothing.
        switch(sourceId) {
            case 1: {
                com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2 viewModel = this.mViewModel;
                if (viewModel != null) {
                    // The clicked view is passed along, which is the only difference between cases
                    // 1, 2 and 4.
                    viewModel.onClick(callbackArg_0, null);
                }
                break;
            }
            case 2: {
                com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2 viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0, null);
                }
                break;
            }
            case 3: {
                com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2 viewModel = this.mViewModel;
                if (viewModel != null) {
                    // Checkout is the one click that calls launchCheckout instead of onClick; its
                    // clickability is tied to the progress value in executeBindings.
                    viewModel.launchCheckout();
                }
                break;
            }
            case 4: {
                com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2 viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0, null);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel
        flag 1 (0x2L): viewModel.progressBarShown
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): shopNowListener
        flag 5 (0x20L): viewModel.cartV2UiModel
        flag 6 (0x40L): viewModel.pulledToRefresh
        flag 7 (0x80L): viewModel.inStoreSelected
        flag 8 (0x100L): viewModel.showSnapV2Checkout
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
