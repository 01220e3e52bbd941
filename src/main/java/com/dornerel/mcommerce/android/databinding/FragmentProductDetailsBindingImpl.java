/*
 * Binds the product-details screen layout to two view models and two listeners, filling a toolbar
 * title and subtitle, a cart badge, a product list, a sticky add-to-cart bar and an included
 * banner layout. Setters and observer callbacks only record what changed as bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits under the object's lock,
 * reads just the affected values and applies them to the views. Bits 0x1 to 0x40 stand for the
 * banner, the two LiveData objects, the two view models and the two listeners; bits 0x80 to
 * 0x400000 stand for single properties of the product view model; 0x800000 means refresh
 * everything. The local ids 0 to 4 given at registration decide which onChange method receives a
 * change.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gg.uma.base.RecyclerDataWrapper;
import com.gg.uma.feature.productdetail.adapter.ProductDetailsAdapter;
import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2;
import com.dornerel.coreui.customviews.MTOAddToCartListener;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public class FragmentProductDetailsBindingImpl extends FragmentProductDetailsBinding  {

    /**
     * Tells mapBindings that the root layout, in slot 0, includes the banner layout and that its
     * binding goes into slot 7 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 8 to 10 for views that are found by id but have no bound expressions,
     * so the constructor can hand them to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 is the total slot count: 0 is the root, 1 to 6 are bound views, 7 is the included
        // banner and 8 to 10 are id-only views; it must match the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"mto_dismissible_banner_layout"},
            new int[] {7},
            new int[] { com.dornerel.mcommerce.android.R.layout.mto_dismissible_banner_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tb_pdp_details, 8);
        sViewsWithIds.put(R.id.iv_search, 9);
        sViewsWithIds.put(R.id.uma_progress_dialog, 10);
    }
    /**
     * Root of the layout (slot 0), kept here because the superclass receives no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    /**
     * Entry point after inflation: mapBindings walks the root's view tree and fills an 11-slot
     * array using sIncludes and sViewsWithIds, which the private constructor then unpacks.
     */
    public FragmentProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observer ids (0 to 4) that onFieldChange handles; each cast
        // below must match the view type found at that slot in the layout.
        super(bindingComponent, root, 5
            , (com.dornerel.coreui.customviews.MTOStickyAddCtaView) bindings[6]
            , (com.dornerel.mcommerce.android.databinding.MtoDismissibleBannerLayoutBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[10]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to locate it.
        this.addCtaCardView.setTag(null);
        // Links the included banner binding to this one so it takes part in this binding's
        // lifecycle and rebinds.
        setContainedBinding(this.dismisableBanner);
        this.ivCart.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.productDetailsRecyclerView.setTag(null);
        this.tvCartCount.setTag(null);
        this.tvPdpSubTitle.setTag(null);
        this.tvPdpTitle.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything stale so the first pass of executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Marks this binding and the included banner as fully stale and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x800000 bit is set: every read and apply mask in executeBindings
                // includes it, so this one bit refreshes everything, and the header announcement,
                // which tests only this bit, runs just after a full invalidation.
                mDirtyFlags = 0x800000L;
        }
        dismisableBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dismisableBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (987 == variableId) {
            setMtoAddToCartListener((com.dornerel.coreui.customviews.MTOAddToCartListener) variable);
        }
        else if (830 == variableId) {
            setIsRequiredOptionSelectedListener((com.gg.uma.feature.productdetail.adapter.ProductDetailsAdapter.RequiredOptionSelectedListener) variable);
        }
        else if (928 == variableId) {
            setMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Listeners are plain fields and are not observed: bit 0x20 only refreshes the listener on the
     * sticky bar, and notifyPropertyChanged informs anyone observing this binding.
     */
    public void setMtoAddToCartListener(@Nullable com.dornerel.coreui.customviews.MTOAddToCartListener MtoAddToCartListener) {
        this.mMtoAddToCartListener = MtoAddToCartListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(987);
        super.requestRebind();
    }
    /**
     * Bit 0x40 reaches only the product list binding, through mask 0x80005a, because the listener
     * is passed into the list setup.
     */
    public void setIsRequiredOptionSelectedListener(@Nullable com.gg.uma.feature.productdetail.adapter.ProductDetailsAdapter.RequiredOptionSelectedListener IsRequiredOptionSelectedListener) {
        this.mIsRequiredOptionSelectedListener = IsRequiredOptionSelectedListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(830);
        super.requestRebind();
    }
    public void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel) {
        // Registering under local id 3 makes later changes reported by this view model arrive at
        // onFieldChange case 3.
        updateRegistration(3, MainActivityViewModel);
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(928);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2 Viewmodel) {
        // Observes the product view model under local id 4; bit 0x10 is in every mask that reads
        // from it, so setting a new view model re-reads all of its properties.
        updateRegistration(4, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1902);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included banner can observe too; LiveData-backed values in
        // data binding are only observed while a lifecycle owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        dismisableBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDismisableBanner((com.dornerel.mcommerce.android.databinding.MtoDismissibleBannerLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelPdpLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 2 :
                return onChangeMainActivityViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 4 :
                return onChangeViewmodel((com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDismisableBanner(com.dornerel.mcommerce.android.databinding.MtoDismissibleBannerLayoutBinding object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A LiveData change arrives as field id 0 and sets 0x2, so the product list is rebound with
     * the current LiveData.
     */
    private boolean onChangeViewmodelPdpLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 reaches the cart count read and the badge text through mask 0x80000c.
     */
    private boolean onChangeMainActivityViewModelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) is handled; it sets the same 0x8 bit as
     * setMainActivityViewModel, so the cart description, base price and list are redone.
     */
    private boolean onChangeMainActivityViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 0 means the whole view model changed and sets 0x10, refreshing all its values;
     * every other listed id maps one property to one bit so only views depending on it are
     * re-read. For example id 1149 sets 0x80, which falls only in mask 0x800090 and rewrites the
     * toolbar title alone. Ids not listed return false.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2 object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 1149: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // 0x100 refreshes the aisle-location subtitle: its text, visibility, focus and
            // description.
            case 64: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // 0x200 reaches only the sticky bar visibility, through mask 0x800210.
            case 1709: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // 0x400 reaches the default stepper quantity.
            case 1296: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            // 0x800 reaches the updated stepper quantity, which is fed from getWeight.
            case 1919: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 995: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 692: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            // 0x4000 re-reads the product model, which feeds both the made-to-order flags and the
            // base price.
            case 1247: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 33: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            case 955: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
            case 31: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            }
            case 538: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            }
            case 1013: {
                synchronized(this) {
                        mDirtyFlags |= 0x80000L;
                }
                return true;
            }
            case 240: {
                synchronized(this) {
                        mDirtyFlags |= 0x100000L;
                }
                return true;
            }
            case 239: {
                synchronized(this) {
                        mDirtyFlags |= 0x200000L;
                }
                return true;
            }
            case 1148: {
                synchronized(this) {
                        mDirtyFlags |= 0x400000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the dirty bits and clears them under the lock, so a change that arrives while
        // the views are being set marks fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals once so the whole pass works on one set of objects even
        // if a setter runs meanwhile.
        MTOAddToCartListener mtoAddToCartListener = mMtoAddToCartListener;
        ProductDetailsAdapter.RequiredOptionSelectedListener isRequiredOptionSelectedListener = mIsRequiredOptionSelectedListener;
        MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        ProductDetailsViewModelV2 viewmodel = mViewmodel;
        // A default below stays when its read block is skipped; that is harmless because the
        // matching apply block tests the same mask and is skipped too, so a new property needs the
        // same bits in both places.
        boolean cartCountAboveLimit = false;
        String cartCountValue = null;
        String cartItemContentDescription = null;
        int viewmodelQuantity = 0;
        float viewmodelMaxWeight = 0f;
        float viewmodelIncrementWeight = 0f;
        float viewmodelMinWeight = 0f;
        boolean viewmodelCanAddItemToMtoCart = false;
        boolean viewmodelMtoCartCountExceedsLimit = false;
        String viewmodelUnavailabilityMessage = null;
        float viewmodelAddCtaCardViewAndroidDimenHeight = 0f;
        double viewmodelAdditionalCharges = 0.0;
        ProductModel viewmodelProductModel = null;
        boolean viewmodelMadeToOrderProduct = false;
        boolean viewmodelMtoCustomizeProduct = false;
        Double mainActivityViewModelGetPricePerUnitOrEachViewmodelProductModel = null;
        double viewmodelNetPromotionAmount = 0.0;
        int viewmodelMaxQuantity = 0;
        boolean viewmodelMtoWeightEnable = false;
        String viewmodelPdpTitle = null;
        boolean viewmodelCheckQtyOrOptionsChanged = false;
        boolean viewmodelCheckPreferenceChanged = false;
        LiveData<RecyclerDataWrapper> viewmodelPdpLiveData = null;
        RecyclerDataWrapper viewmodelPdpLiveDataGetValue = null;
        float viewmodelWeight = 0f;
        String viewmodelAisleLocation = null;
        boolean textUtilsIsEmptyViewmodelAisleLocation = false;
        int textUtilsIsEmptyViewmodelAisleLocationViewGONEViewVISIBLE = 0;
        String viewmodelAddUpdateBtnLabel = null;
        boolean viewmodelFromCartPage = false;
        boolean viewmodelPdpStepperUpdate = false;
        boolean viewmodelStickyCtaVisibility = false;
        boolean viewmodelEnableAddUpdateCTA = false;
        String cartCountText = null;

        // Main-view-model section: its inner tests pass for the cart count LiveData, the main view
        // model itself or a full rebind.
        if ((dirtyFlags & 0x80405eL) != 0) {
            if ((dirtyFlags & 0x80000cL) != 0) {
                MutableLiveData<String> mainActivityViewModelCartCountLiveData = null;
                if (mainActivityViewModel != null) {
                    mainActivityViewModelCartCountLiveData = mainActivityViewModel.getCartCountLiveData();
                }
                // Points observer id 2 at the LiveData of the current main view model, so a
                // replaced view model stops driving the badge; with no view model nothing is
                // observed and the count stays null.
                updateLiveDataRegistration(2, mainActivityViewModelCartCountLiveData);
                if (mainActivityViewModelCartCountLiveData != null) {
                    cartCountValue = mainActivityViewModelCartCountLiveData.getValue();
                }
                // Integer.valueOf throws NumberFormatException for null or non-numeric text; it is
                // caught, so "120" gives true while "7", "abc" or null give false.
                try {
                    cartCountAboveLimit = ViewDataBinding.safeUnbox(Integer.valueOf(cartCountValue)) > 99;
                } catch (NumberFormatException e) {
                    cartCountAboveLimit = false;
                }
                dirtyFlags |= cartCountAboveLimit ? 0x8000000L : 0x4000000L;
            }
            // The content description depends only on the main view model, so it is redone only
            // for bit 0x8 or a full rebind.
            if ((dirtyFlags & 0x800008L) != 0 && mainActivityViewModel != null) {
                cartItemContentDescription = mainActivityViewModel.cartItemContentDescription();
            }
        }

        // Product-view-model section; each inner read tests 0x10 plus its own property bit, and a
        // null view model leaves each value at its default.
        if ((dirtyFlags & 0xffffdaL) != 0) {
            if ((dirtyFlags & 0x800410L) != 0 && viewmodel != null) {
                viewmodelQuantity = viewmodel.getQuantity();
            }
            // These six values have no property bit of their own; they change only when the whole
            // view model is set or reports field id 0, or on a full rebind.
            if ((dirtyFlags & 0x800010L) != 0) {
                if (viewmodel != null) {
                    viewmodelMaxWeight = viewmodel.getMaxWeight();
                    viewmodelIncrementWeight = viewmodel.getIncrementWeight();
                    viewmodelMinWeight = viewmodel.getMinWeight();
                    viewmodelCanAddItemToMtoCart = viewmodel.getCanAddItemToMtoCart();
                    viewmodelMtoCartCountExceedsLimit = viewmodel.getMtoCartCountExceedsLimit();
                    viewmodelUnavailabilityMessage = viewmodel.getUnavailabilityMessage();
                }
                // A null message counts as no match, so the bar gets the height_105 dimension.
                boolean unavailabilityMessageIsAddToCart = false;
                if (viewmodelUnavailabilityMessage != null) {
                    // Compares with the add-to-cart label loaded from the bar's own resources, so
                    // the test follows the current locale.
                    unavailabilityMessageIsAddToCart = viewmodelUnavailabilityMessage.equals(addCtaCardView.getResources().getString(R.string.uma_coreui_add_to_cart));
                }
                dirtyFlags |= unavailabilityMessageIsAddToCart ? 0x20000000L : 0x10000000L;
                // taller sticky CTA when the message equals the add-to-cart label
                Resources viewmodelAddCtaCardViewAndroidResources = addCtaCardView.getResources();
                viewmodelAddCtaCardViewAndroidDimenHeight = viewmodelAddCtaCardViewAndroidResources.getDimension(
                        unavailabilityMessageIsAddToCart ? R.dimen.height_145 : R.dimen.height_105);
            }
            if ((dirtyFlags & 0x808010L) != 0 && viewmodel != null) {
                viewmodelAdditionalCharges = viewmodel.getAdditionalCharges();
            }
            // Mask 0x804018 reruns the base price when the product model (0x4000), the main view
            // model (0x8) or the product view model (0x10) changes; without a main view model the
            // price stays null.
            if ((dirtyFlags & 0x804018L) != 0) {
                if (viewmodel != null) {
                    viewmodelProductModel = viewmodel.getProductModel();
                }
                // The made-to-order flags depend only on the product model, so bit 0x8 alone does
                // not re-read them.
                if ((dirtyFlags & 0x804010L) != 0 && viewmodelProductModel != null) {
                    viewmodelMadeToOrderProduct = viewmodelProductModel.isMadeToOrderProduct();
                    viewmodelMtoCustomizeProduct = viewmodelProductModel.isMtoCustomizeProduct();
                }
                if (mainActivityViewModel != null) {
                    mainActivityViewModelGetPricePerUnitOrEachViewmodelProductModel = mainActivityViewModel.getPricePerUnitOrEach(viewmodelProductModel);
                }
            }
            if ((dirtyFlags & 0x880010L) != 0 && viewmodel != null) {
                viewmodelNetPromotionAmount = viewmodel.getNetPromotionAmount();
            }
            if ((dirtyFlags & 0x810010L) != 0 && viewmodel != null) {
                viewmodelMaxQuantity = viewmodel.getMaxQuantity();
            }
            if ((dirtyFlags & 0x801010L) != 0 && viewmodel != null) {
                viewmodelMtoWeightEnable = viewmodel.getMtoWeightEnable();
            }
            if ((dirtyFlags & 0x800090L) != 0 && viewmodel != null) {
                viewmodelPdpTitle = viewmodel.getPdpTitle();
            }
            if ((dirtyFlags & 0x900010L) != 0 && viewmodel != null) {
                viewmodelCheckQtyOrOptionsChanged = viewmodel.getCheckQtyOrOptionsChanged();
            }
            if ((dirtyFlags & 0xa00010L) != 0 && viewmodel != null) {
                viewmodelCheckPreferenceChanged = viewmodel.getCheckPreferenceChanged();
            }
            // The list LiveData is fetched when its value (0x2), either view model or the
            // required-option listener changes, since all of them are arguments of the list
            // binding below.
            if ((dirtyFlags & 0x80005aL) != 0) {
                if (viewmodel != null) {
                    viewmodelPdpLiveData = viewmodel.getPdpLiveData();
                }
                // Observer id 1 follows the LiveData of the current product view model, so a new
                // value posted there sets 0x2 and rebinds the list.
                updateLiveDataRegistration(1, viewmodelPdpLiveData);
                if ((dirtyFlags & 0x800012L) != 0 && viewmodelPdpLiveData != null) {
                    viewmodelPdpLiveDataGetValue = viewmodelPdpLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x800810L) != 0 && viewmodel != null) {
                viewmodelWeight = viewmodel.getWeight();
            }
            // TextUtils.isEmpty treats null and "" alike; any non-empty location gives visibility
            // 0 (VISIBLE), while null or "" gives 8 (GONE).
            if ((dirtyFlags & 0x800110L) != 0) {
                if (viewmodel != null) {
                    viewmodelAisleLocation = viewmodel.getAisleLocation();
                }
                textUtilsIsEmptyViewmodelAisleLocation = TextUtils.isEmpty(viewmodelAisleLocation);
                dirtyFlags |= textUtilsIsEmptyViewmodelAisleLocation ? 0x2000000L : 0x1000000L;
                // read TextUtils.isEmpty(viewmodel.getAisleLocation()) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyViewmodelAisleLocationViewGONEViewVISIBLE = (textUtilsIsEmptyViewmodelAisleLocation) ? (8) : (0);
            }
            if ((dirtyFlags & 0x820010L) != 0 && viewmodel != null) {
                viewmodelAddUpdateBtnLabel = viewmodel.getAddUpdateBtnLabel();
            }
            if ((dirtyFlags & 0x802010L) != 0 && viewmodel != null) {
                viewmodelFromCartPage = viewmodel.isFromCartPage();
            }
            if ((dirtyFlags & 0xc00010L) != 0 && viewmodel != null) {
                viewmodelPdpStepperUpdate = viewmodel.getPdpStepperUpdate();
            }
            if ((dirtyFlags & 0x800210L) != 0 && viewmodel != null) {
                viewmodelStickyCtaVisibility = viewmodel.getStickyCtaVisibility();
            }
            if ((dirtyFlags & 0x840010L) != 0 && viewmodel != null) {
                viewmodelEnableAddUpdateCTA = viewmodel.getEnableAddUpdateCTA();
            }
        }
        // A non-numeric count such as "abc" is shown unchanged, and a null count leaves the badge
        // with no text.
        if ((dirtyFlags & 0x80000cL) != 0) {
            // counts above 99 are shown as "99+"
            cartCountText = cartCountAboveLimit ? "99+" : cartCountValue;
        }
        // Apply phase: each block tests the same mask as the read that produced its value, so a
        // view is only touched when something it depends on changed.
        if ((dirtyFlags & 0x800210L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.addCtaCardView, viewmodelStickyCtaVisibility);
        }
        // The bar's height, weight limits and availability inputs are applied together because
        // they are read together under 0x10.
        if ((dirtyFlags & 0x800010L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.setLayoutHeight(this.addCtaCardView, viewmodelAddCtaCardViewAndroidDimenHeight);
            this.addCtaCardView.setIncrementWeight(viewmodelIncrementWeight);
            this.addCtaCardView.setMaxWeight(viewmodelMaxWeight);
            this.addCtaCardView.setMinWeight(viewmodelMinWeight);
            this.addCtaCardView.setMtoCartCountExceedsLimit(viewmodelMtoCartCountExceedsLimit);
            this.addCtaCardView.setUnavailabilityMessage(viewmodelUnavailabilityMessage);
            this.addCtaCardView.setAddItemToMtoCart(viewmodelCanAddItemToMtoCart);
        }
        if ((dirtyFlags & 0x800410L) != 0) {
            this.addCtaCardView.setDefaultStepperQuantity(viewmodelQuantity);
        }
        if ((dirtyFlags & 0x800810L) != 0) {
            this.addCtaCardView.setUpdatedStepperQuantity(viewmodelWeight);
        }
        if ((dirtyFlags & 0x801010L) != 0) {
            this.addCtaCardView.setMtoWeightEnable(viewmodelMtoWeightEnable);
        }
        if ((dirtyFlags & 0x802010L) != 0) {
            this.addCtaCardView.setNavigatedFrmCartPage(viewmodelFromCartPage);
        }
        // The base price may be null here when either view model is missing.
        if ((dirtyFlags & 0x804018L) != 0) {
            this.addCtaCardView.setBasePrice(mainActivityViewModelGetPricePerUnitOrEachViewmodelProductModel);
        }
        if ((dirtyFlags & 0x808010L) != 0) {
            this.addCtaCardView.setAdditionalCharges(viewmodelAdditionalCharges);
        }
        if ((dirtyFlags & 0x800020L) != 0) {
            this.addCtaCardView.setMtoAddToCartListener(mtoAddToCartListener);
        }
        if ((dirtyFlags & 0x810010L) != 0) {
            this.addCtaCardView.setMaxQuantity(viewmodelMaxQuantity);
        }
        if ((dirtyFlags & 0x820010L) != 0) {
            this.addCtaCardView.setAddUpdateBtnLabel(viewmodelAddUpdateBtnLabel);
        }
        if ((dirtyFlags & 0x840010L) != 0) {
            this.addCtaCardView.setEnableAddUpdateCTA(viewmodelEnableAddUpdateCTA);
        }
        if ((dirtyFlags & 0x880010L) != 0) {
            this.addCtaCardView.setNetPromotionAmount(viewmodelNetPromotionAmount);
        }
        if ((dirtyFlags & 0x900010L) != 0) {
            this.addCtaCardView.setCheckQtyOrOptionsChanged(viewmodelCheckQtyOrOptionsChanged);
        }
        if ((dirtyFlags & 0xa00010L) != 0) {
            this.addCtaCardView.setCheckPreferenceChanged(viewmodelCheckPreferenceChanged);
        }
        if ((dirtyFlags & 0x804010L) != 0) {
            this.addCtaCardView.setMadeToOrderProduct(viewmodelMadeToOrderProduct);
            this.addCtaCardView.setCustomizedMadeToOrderProduct(viewmodelMtoCustomizeProduct);
        }
        if ((dirtyFlags & 0xc00010L) != 0) {
            this.addCtaCardView.setPdpStepperUpdate(viewmodelPdpStepperUpdate);
        }
        if ((dirtyFlags & 0x800008L) != 0) {
                if (getBuildSdkInt() >= 4) {
                    this.ivCart.setContentDescription(cartItemContentDescription);
                }
        }
        // The list binding receives the LiveData itself rather than its current value, together
        // with both view models and the required-option listener.
        if ((dirtyFlags & 0x80005aL) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.setProductDetailsRecyclerView(this.productDetailsRecyclerView, viewmodelPdpLiveData, mainActivityViewModel, viewmodel, isRequiredOptionSelectedListener);
        }
        if ((dirtyFlags & 0x80000cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartCount, cartCountText);
        }
        // The subtitle's text, description and visibility all follow the same aisle-location
        // value, so it is hidden exactly when that value is null or empty.
        if ((dirtyFlags & 0x800110L) != 0) {
                if (getBuildSdkInt() >= 4) {
                    this.tvPdpSubTitle.setContentDescription(viewmodelAisleLocation);
                }
                this.tvPdpSubTitle.setFocusable(textUtilsIsEmptyViewmodelAisleLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPdpSubTitle, viewmodelAisleLocation);
            this.tvPdpSubTitle.setVisibility(textUtilsIsEmptyViewmodelAisleLocationViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x800090L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPdpTitle, viewmodelPdpTitle);
        }
        // Only invalidateAll, including the call in the constructor, sets 0x800000, so the title
        // announcement is set once per full refresh and not on each title change.
        if ((dirtyFlags & 0x800000L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvPdpTitle, true);
        }
        // Asks the included banner binding to apply its own pending changes at the end of every
        // pass, whatever bits were set here.
        executeBindingsOn(dismisableBanner);
    }
    /**
     * The -1 start value, with all bits set, is replaced by invalidateAll at the end of the
     * constructor, so the first pass sees 0x800000; bits above 0x800000 live only in the local
     * copy inside executeBindings.
     */
    private  long mDirtyFlags = -1L;
}
