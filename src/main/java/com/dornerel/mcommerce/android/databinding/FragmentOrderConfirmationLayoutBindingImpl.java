/*
 * Binds the order-confirmation screen's views and eight included sub-layouts to an
 * OrderConfirmationViewModel, a MainActivityViewModel and a RecommendedProductListener through the
 * androidx data binding runtime. Setters and change callbacks never touch views; they only OR bits
 * into mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under
 * the object lock and calls only the view-model getters whose bits are set. It derives
 * visibilities, margins, texts and drawables, writes them to the views and finally flushes each
 * included binding. A tap on the instructions label is routed back to the view model through
 * _internalCallbackOnClick.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.checkout.NewOrderConfirmationFragment;
import com.gg.uma.feature.checkout.adapter.RecommendedProductListener;
import com.gg.uma.feature.checkout.model.DugInstruction;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem;
import com.dornerel.mcommerce.android.model.order.PharmacyLayoutInfo;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.analytics.RoktHelper;
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;
import com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel;

import java.util.List;

/**
 * Implements OnClickListener.Listener so that the single click callback built in the constructor
 * can call back into _internalCallbackOnClick on this instance, passing its callback id and the
 * tapped view.
 */
public class FragmentOrderConfirmationLayoutBindingImpl extends FragmentOrderConfirmationLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Describes which sub-layouts are inflated inside which parent slot. The 64 passed here and to
     * mapBindings is the total number of binding slots, indices 0 to 63, covering bound views,
     * included layouts and id-only views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(64);
        // Slot 3, kept below as mboundView3, hosts six includes at slots 37 and 40 to 44. The
        // pharmacy layout is listed twice (slots 43 and 44), so it is inflated twice and yields
        // two independent binding objects whose visibilities are set separately.
        sIncludes.setIncludes(3, 
            new String[] {"layout_low_inventory_popup", "layout_order_confirmation_order_summary", "layout_manage_sns_v2", "layout_door_dash_banner", "layout_order_confirmation_pharmacy", "layout_order_confirmation_pharmacy"},
            new int[] {37, 40, 41, 42, 43, 44},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_low_inventory_popup, com.dornerel.mcommerce.android.R.layout.layout_order_confirmation_order_summary, com.dornerel.mcommerce.android.R.layout.layout_manage_sns_v2, com.dornerel.mcommerce.android.R.layout.layout_door_dash_banner, com.dornerel.mcommerce.android.R.layout.layout_order_confirmation_pharmacy, com.dornerel.mcommerce.android.R.layout.layout_order_confirmation_pharmacy});
        // Slot 10 hosts two more includes, the logo image view at slot 38 and the cart preview at
        // slot 39, so these two sub-layouts live inside that container rather than at the top
        // level.
        sIncludes.setIncludes(10, 
            new String[] {"logo_image_view", "order_confirmation_cart_preview_layout"},
            new int[] {38, 39},
            new int[] {com.dornerel.mcommerce.android.R.layout.logo_image_view, com.dornerel.mcommerce.android.R.layout.order_confirmation_cart_preview_layout});
        // Views that have an id but no binding expression are listed so mapBindings can still
        // place them in the slot array; they take slots 45 to 63, after every bound and included
        // view, which is why the array has 64 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tb_checkout, 45);
        sViewsWithIds.put(R.id.v_divider, 46);
        sViewsWithIds.put(R.id.confirmScrollView, 47);
        sViewsWithIds.put(R.id.barrier_bag, 48);
        sViewsWithIds.put(R.id.start_glyph, 49);
        sViewsWithIds.put(R.id.end_glyph, 50);
        sViewsWithIds.put(R.id.barrierBottom, 51);
        sViewsWithIds.put(R.id.barrierBottom_non_mp_layout, 52);
        sViewsWithIds.put(R.id.barrierBottomOrder, 53);
        sViewsWithIds.put(R.id.emptyViewOrder, 54);
        sViewsWithIds.put(R.id.view_separator_marketplace, 55);
        sViewsWithIds.put(R.id.barrierOrderDetails, 56);
        sViewsWithIds.put(R.id.dividerEbtTransaction, 57);
        sViewsWithIds.put(R.id.barrierTest, 58);
        sViewsWithIds.put(R.id.cl_RoktWidget, 59);
        sViewsWithIds.put(R.id.subtitle, 60);
        sViewsWithIds.put(R.id.barrier12, 61);
        sViewsWithIds.put(R.id.cl_continue_shopping, 62);
        sViewsWithIds.put(R.id.progressDialog, 63);
    }
    /**
     * Host view of the slot-3 includes; the constructor only clears its tag and no expression in
     * executeBindings writes to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    /**
     * Constraint Group whose visibility follows showHighlightSavings; ConstraintLayout applies a
     * Group's visibility to every view it references, so the highlight-savings views appear or
     * hide together.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView7;
    /**
     * Pending-change bits. Bits 0x1 to 0x800 match observed local fields 0 to 11 in onFieldChange,
     * 0x1000 is the listener, 0x4000 to 0x1000000000 are single view-model properties, and
     * 0x2000000000 requests a full refresh. Higher bits appear only in the local copy inside
     * executeBindings, where they record which branch of a condition was taken.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second word that extends the bit space; executeBindings uses its local copy for branch bits
     * that no longer fit in the first long, and hasPendingBindings treats any nonzero value as
     * pending work.
     */
    private long mDirtyFlags_1 = -1L;
    /**
     * Click listener for tvMarketplaceInstructionsLabel. executeBindings attaches it together with
     * a clickable flag, so the label only responds to taps while collapsed pickup instructions are
     * shown.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback615;

    /**
     * mapBindings walks the inflated tree once and returns the 64-slot array, using sIncludes for
     * included layouts and sViewsWithIds for id-only views; the private constructor then casts
     * each slot to its field.
     */
    public FragmentOrderConfirmationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    /**
     * The 12 passed to the superclass is the number of observable local fields, matching ids 0 to
     * 11 handled in onFieldChange; each following argument is one slot of the mapped array, cast
     * to the field's view or binding type.
     */
    private FragmentOrderConfirmationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (com.dornerel.mcommerce.android.databinding.OrderConfirmationCartPreviewLayoutBinding) bindings[39]
            , (androidx.constraintlayout.widget.Barrier) bindings[61]
            , (androidx.constraintlayout.widget.Barrier) bindings[48]
            , (androidx.constraintlayout.widget.Barrier) bindings[51]
            , (androidx.constraintlayout.widget.Barrier) bindings[52]
            , (androidx.constraintlayout.widget.Barrier) bindings[53]
            , (androidx.constraintlayout.widget.Barrier) bindings[56]
            , (androidx.constraintlayout.widget.Barrier) bindings[58]
            , (android.widget.TextView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (android.widget.ScrollView) bindings[47]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[54]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[50]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (androidx.compose.ui.platform.ComposeView) bindings[27]
            , (com.dornerel.mcommerce.android.databinding.LayoutDoorDashBannerBinding) bindings[42]
            , (com.dornerel.mcommerce.android.databinding.LayoutManageSnsV2Binding) bindings[41]
            , (com.dornerel.mcommerce.android.databinding.LayoutOrderConfirmationOrderSummaryBinding) bindings[40]
            , (com.dornerel.mcommerce.android.databinding.LayoutLowInventoryPopupBinding) bindings[37]
            , (android.widget.TextView) bindings[14]
            , (com.dornerel.mcommerce.android.databinding.LogoImageViewBinding) bindings[38]
            , (com.dornerel.mcommerce.android.databinding.LayoutOrderConfirmationPharmacyBinding) bindings[43]
            , (com.dornerel.mcommerce.android.databinding.LayoutOrderConfirmationPharmacyBinding) bindings[44]
            , (android.widget.LinearLayout) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (com.raltetia.roktsdk.Widget) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (com.dornerel.coreui.customviews.carousel.CarouselView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (android.widget.Toolbar) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (android.widget.TextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[55]
            );
        // Registers an included binding as contained in this one. The same is done for each of the
        // eight includes so that their lifecycle owner and invalidation follow this binding.
        setContainedBinding(this.CartItemsDeliveryAndMarketPlace);
        // Clears the tags that mapBindings relied on to locate each bound view, so the views keep
        // no leftover binding markers once their slots are resolved.
        this.btnContinueShopping.setTag(null);
        this.clEbtTransactionDetails.setTag(null);
        this.clMarketplaceOrderDetails.setTag(null);
        this.clMarketplaceOrderOperation.setTag(null);
        this.dividerWarningsDetails.setTag(null);
        this.emptyView.setTag(null);
        this.flashIconText.setTag(null);
        this.fragmentContainer.setTag(null);
        this.highlightSavingsThankYouTxt.setTag(null);
        this.ivCloseButton.setTag(null);
        this.ivOrderConfirmationAnimationV2.setTag(null);
        this.ivRestrictedItem.setTag(null);
        this.layoutByobBanner.setTag(null);
        setContainedBinding(this.layoutDoorDashBanner);
        setContainedBinding(this.layoutManageSnsV2);
        setContainedBinding(this.layoutOrderSummaryNew);
        setContainedBinding(this.lowInventory);
        this.marketplaceSellerNameLogo.setTag(null);
        // mboundView3 and mboundView7 have no public field in the superclass, so they are taken
        // straight from slots 3 and 7 of the mapped array.
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.Group) bindings[7];
        this.mboundView7.setTag(null);
        setContainedBinding(this.mpStoreLogo);
        setContainedBinding(this.pharmacyLayoutInHours);
        setContainedBinding(this.pharmacyLayoutOutHours);
        this.recommendedLayout.setTag(null);
        this.recyclerviewRecommendedProductsV2.setTag(null);
        this.roktWidget.setTag(null);
        this.rvEbtTransactionDetailsList.setTag(null);
        this.rvMarketplaceInstructions.setTag(null);
        this.rvRecipes.setTag(null);
        this.title.setTag(null);
        this.tvEbtTransactionTitle.setTag(null);
        this.tvHsOrderUpdate.setTag(null);
        this.tvMarketplaceInstructionsLabel.setTag(null);
        this.tvMarketplaceOrderOperation.setTag(null);
        this.tvMarketplaceOrderSummaryDetails.setTag(null);
        this.tvRestrictedItem.setTag(null);
        this.tvSavingsText.setTag(null);
        this.tvSubCopyPhrase.setTag(null);
        this.txtDeliveryInstructions.setTag(null);
        this.txtMarketplaceDeliveryPickupAddress.setTag(null);
        this.txtMarketplaceOrderNumber.setTag(null);
        this.txtMarketplaceServiceTypeLabel.setTag(null);
        this.txtMarketplaceSlotDataTime.setTag(null);
        this.txtMarketplaceTotalItems.setTag(null);
        // Stores this binding on the root view, which lets the data binding library find the
        // binding again from that view.
        setRootTag(root);
        // listeners
        mCallback615 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback615 is created: the first pass is a full refresh, and the
        // instruction-label block it runs hands mCallback615 to setOnClick.
        invalidateAll();
    }

    /**
     * Replaces the flags with the full-refresh bit alone instead of OR-ing. Every mask in
     * executeBindings that tests stored change bits contains 0x2000000000, so this one bit makes
     * the next pass recompute and rewrite every view. It also runs the one-time padding and
     * accessibility setup that only this bit triggers. Each included binding is invalidated too,
     * then requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000000000L;
                mDirtyFlags_1 = 0x0L;
        }
        lowInventory.invalidateAll();
        mpStoreLogo.invalidateAll();
        CartItemsDeliveryAndMarketPlace.invalidateAll();
        layoutOrderSummaryNew.invalidateAll();
        layoutManageSnsV2.invalidateAll();
        layoutDoorDashBanner.invalidateAll();
        pharmacyLayoutInHours.invalidateAll();
        pharmacyLayoutOutHours.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work when any own change bit is set or any included binding still has pending
     * changes. Only the own flags are read under the lock; each included binding guards its own
     * state when asked.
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
        if (lowInventory.hasPendingBindings()) {
            return true;
        }
        if (mpStoreLogo.hasPendingBindings()) {
            return true;
        }
        if (CartItemsDeliveryAndMarketPlace.hasPendingBindings()) {
            return true;
        }
        if (layoutOrderSummaryNew.hasPendingBindings()) {
            return true;
        }
        if (layoutManageSnsV2.hasPendingBindings()) {
            return true;
        }
        if (layoutDoorDashBanner.hasPendingBindings()) {
            return true;
        }
        if (pharmacyLayoutInHours.hasPendingBindings()) {
            return true;
        }
        if (pharmacyLayoutOutHours.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches the layout's numeric variable ids to the four typed setters and returns false for
     * any other id, so a caller can tell that the variable does not belong to this layout. A value
     * of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (908 == variableId) {
            setListener((RecommendedProductListener) variable);
        }
        else if (686 == variableId) {
            setFragment((NewOrderConfirmationFragment) variable);
        }
        else if (930 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1000, which only the recommendation-list mask 0x20000018a0 contains, so a new
     * listener rebinds recyclerviewRecommendedProductsV2 and nothing else. notifyPropertyChanged
     * reports the variable change to anyone observing this binding.
     */
    public void setListener(@Nullable RecommendedProductListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    /**
     * Only stores the fragment: no dirty bit is set and no rebind is requested, and
     * executeBindings never reads mFragment, so calling this refreshes no view.
     */
    public void setFragment(@Nullable NewOrderConfirmationFragment fragment) {
        this.mFragment = fragment;
    }
    /**
     * updateRegistration(7, ...) stops observing the previous MainActivityViewModel and observes
     * the new one as local field 7, so its later notifications reach onChangeMainViewModel. Bit
     * 0x80 feeds only the recommendation list, which takes the main view model as an argument.
     */
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        updateRegistration(7, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(930);
        super.requestRebind();
    }
    /**
     * Registers the new view model as observed field 11, replacing any earlier one. Bit 0x800 is
     * in every value and write mask except the setup block tested by 0x2000000000 alone, so a new
     * view model rewrites nearly every view and pushes itself into seven included bindings.
     */
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel ViewModel) {
        updateRegistration(11, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    /**
     * LiveData read in executeBindings (the pharmacy layout info and the add-to-order products) is
     * observed only once a lifecycle owner is set. Passing the same owner to each included binding
     * lets their own LiveData expressions be observed too.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lowInventory.setLifecycleOwner(lifecycleOwner);
        mpStoreLogo.setLifecycleOwner(lifecycleOwner);
        CartItemsDeliveryAndMarketPlace.setLifecycleOwner(lifecycleOwner);
        layoutOrderSummaryNew.setLifecycleOwner(lifecycleOwner);
        layoutManageSnsV2.setLifecycleOwner(lifecycleOwner);
        layoutDoorDashBanner.setLifecycleOwner(lifecycleOwner);
        pharmacyLayoutInHours.setLifecycleOwner(lifecycleOwner);
        pharmacyLayoutOutHours.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change notification from the object registered under localFieldId to the handler
     * that marks its bit; returning true tells the runtime to schedule a rebind. Ids outside 0 to
     * 11 return false, and so does any property id a handler does not map.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPharmacyLayoutInfo((androidx.lifecycle.MutableLiveData<com.dornerel.mcommerce.android.model.order.PharmacyLayoutInfo>) object, fieldId);
            case 1 :
                return onChangeLowInventory((com.dornerel.mcommerce.android.databinding.LayoutLowInventoryPopupBinding) object, fieldId);
            case 2 :
                return onChangeLayoutDoorDashBanner((com.dornerel.mcommerce.android.databinding.LayoutDoorDashBannerBinding) object, fieldId);
            case 3 :
                return onChangePharmacyLayoutOutHours((com.dornerel.mcommerce.android.databinding.LayoutOrderConfirmationPharmacyBinding) object, fieldId);
            case 4 :
                return onChangeMpStoreLogo((com.dornerel.mcommerce.android.databinding.LogoImageViewBinding) object, fieldId);
            case 5 :
                return onChangeViewModelAddToOrderProductItems((androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>>) object, fieldId);
            case 6 :
                return onChangeLayoutOrderSummaryNew((com.dornerel.mcommerce.android.databinding.LayoutOrderConfirmationOrderSummaryBinding) object, fieldId);
            case 7 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 8 :
                return onChangePharmacyLayoutInHours((com.dornerel.mcommerce.android.databinding.LayoutOrderConfirmationPharmacyBinding) object, fieldId);
            case 9 :
                return onChangeCartItemsDeliveryAndMarketPlace((com.dornerel.mcommerce.android.databinding.OrderConfirmationCartPreviewLayoutBinding) object, fieldId);
            case 10 :
                return onChangeLayoutManageSnsV2((com.dornerel.mcommerce.android.databinding.LayoutManageSnsV2Binding) object, fieldId);
            case 11 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the library's "all properties changed" id, which a LiveData value change
     * reports. It marks bit 0x1, which enters only the pharmacy mask 0x2000000801 and so re-reads
     * the in-hours and out-of-hours flags.
     */
    private boolean onChangeViewModelPharmacyLayoutInfo(androidx.lifecycle.MutableLiveData<com.dornerel.mcommerce.android.model.order.PharmacyLayoutInfo> ViewModelPharmacyLayoutInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * For an included binding only a whole-object change marks a bit. Bit 0x2 is outside the main
     * mask 0x3fffffd8a1, so it recomputes nothing here; it just makes a pass run, whose closing
     * executeBindingsOn calls flush the included binding.
     */
    private boolean onChangeLowInventory(com.dornerel.mcommerce.android.databinding.LayoutLowInventoryPopupBinding LowInventory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onChangeLowInventory: bit 0x4 only schedules a pass, and that pass ends by
     * flushing the included DoorDash banner binding.
     */
    private boolean onChangeLayoutDoorDashBanner(com.dornerel.mcommerce.android.databinding.LayoutDoorDashBannerBinding LayoutDoorDashBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 only schedules a pass for one of the two pharmacy includes. The view-model-driven
     * visibility of both pharmacy layouts is governed by bit 0x1 instead.
     */
    private boolean onChangePharmacyLayoutOutHours(com.dornerel.mcommerce.android.databinding.LayoutOrderConfirmationPharmacyBinding PharmacyLayoutOutHours, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 only schedules a pass; the logo binding's basket flags, logo and paddings are
     * pushed from here only under the view-model and full-refresh bits.
     */
    private boolean onChangeMpStoreLogo(com.dornerel.mcommerce.android.databinding.LogoImageViewBinding MpStoreLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is shared with view-model property id 30, so either the list's value changing or
     * the view model announcing that property rebinds the recommendation RecyclerView. Only the
     * latter case can swap in a different LiveData, which the pass then re-registers as field 5.
     */
    private boolean onChangeViewModelAddToOrderProductItems(androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>> ViewModelAddToOrderProductItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 only schedules a pass. The order summary's top margin set from here depends on
     * showHSOrderUpdate, not on this bit.
     */
    private boolean onChangeLayoutOrderSummaryNew(com.dornerel.mcommerce.android.databinding.LayoutOrderConfirmationOrderSummaryBinding LayoutOrderSummaryNew, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the same bit 0x80 as setMainViewModel, so a property change on the main view model and
     * replacing it both rebind only the recommendation list.
     */
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is the counterpart of 0x8 for the other pharmacy include; it only schedules a pass
     * that ends by flushing that binding.
     */
    private boolean onChangePharmacyLayoutInHours(com.dornerel.mcommerce.android.databinding.LayoutOrderConfirmationPharmacyBinding PharmacyLayoutInHours, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 only schedules a pass; the cart preview binding gets the view model from here
     * under the view-model and full-refresh bits, then is flushed.
     */
    private boolean onChangeCartItemsDeliveryAndMarketPlace(com.dornerel.mcommerce.android.databinding.OrderConfirmationCartPreviewLayoutBinding CartItemsDeliveryAndMarketPlace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 only schedules a pass; the subscribe-and-save include's root visibility is driven
     * by the view-model bits 0x200000000 and 0x800 instead.
     */
    private boolean onChangeLayoutManageSnsV2(com.dornerel.mcommerce.android.databinding.LayoutManageSnsV2Binding LayoutManageSnsV2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each view-model property id to its own bit so that executeBindings re-reads only that
     * getter. For example, fieldId 1087 sets 0x100000; mask 0x2000100800 then matches, so only
     * getOrderNumber is called and only txtMarketplaceOrderNumber is rewritten. Field id 0,
     * meaning all properties, sets 0x800, the same bit as installing a new view model.
     */
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 1016) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 1075) {
            // Bit 0x8000 feeds only the confirmation GIF mask 0x2000008800, so this change replays
            // the one-shot animation with the current GIF resource.
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 1565) {
            // Bit 0x10000 covers both showHighlightSavings and showHSOrderUpdate, and through them
            // the top margins of the order details, the empty view and the order summary.
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 1852) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 919) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 730) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 1087) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 1818) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 1442) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 1555) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 1015) {
            // Bit 0x1000000 feeds only the address mask 0x2001000800, so only
            // txtMarketplaceDeliveryPickupAddress is refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 399) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 1514) {
            // Bit 0x4000000 is in both the collapsed-instructions mask 0x2004000800 and the
            // instruction mask 0x200c000800, so it refreshes the label's text, color and click
            // state as well as the list visibility and caret.
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 1178) {
            // Bit 0x8000000 is only in the instruction mask 0x200c000800, so the expanded state,
            // list visibility and caret are re-evaluated while the label's text and color stay as
            // they were.
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 488) {
            // Bit 0x10000000 refreshes dugVisibility and with it the instructions label's
            // visibility; when dugVisibility comes back false, isMTOOrder is read again because
            // the instruction block did not run in the same pass.
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 487) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 494) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 493) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 492) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 1620) {
            // Bit 0x200000000 is in both the subscribe-and-save mask 0x2200000800 and the
            // recommended-margin mask 0x2600000800, because that margin depends on whether the SNS
            // layout is shown.
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 1314) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 1316) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 30) {
            // Property id 30 reuses bit 0x20 from local field 5, so the pass re-fetches
            // getAddToOrderProductItems and moves the LiveData observer onto whatever instance it
            // now returns.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1535) {
            // Bit 0x1000000000 is combined with 0x2000000800 into mask 0x3000000800, which reads
            // and applies only the DoorDash banner visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three stages: snapshot the flags, derive every value whose bits are set, then write
     * only the views whose masks match. Stage order matters because derivations set branch bits in
     * the local copies that later derivations read. A value is read under the same mask that later
     * guards its write, so a default left by a skipped getter is never written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Copying and zeroing under the lock means a change arriving during this pass sets a fresh
        // bit and schedules another pass rather than being lost or half-applied.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Each variable is read once into a local so the whole pass works with one consistent set,
        // even if a setter replaces a field meanwhile.
        RecommendedProductListener listener = mListener;
        MainActivityViewModel mainViewModel = mMainViewModel;
        OrderConfirmationViewModel viewModel = mViewModel;
        // Stays null for the whole pass; it is the end drawable given to the instructions label
        // when it is not collapsible, which clears any caret left from before.
        Drawable drawable = null;
        boolean hasRestrictedItems;
        boolean pickupInstructionExpanded;
        boolean mtoOrder;
        boolean dugVisibility;
        boolean recipeCarouselVisible;
        int orderConfirmationGif;
        boolean outHoursLayoutEnabled;
        Drawable showFlashLightningDrawable;
        boolean inHoursLayoutEnabled;
        String flashIconContentDescription;
        boolean shouldShowBYOBBanner;
        String orderSlotDateTimeTextDescription;
        String deliveryInstructions;
        String editOrderButtonText;
        boolean customerDeliveryPreference;
        List<DugInstruction> dugPickupInstructionList;
        boolean showHSOrderUpdate;
        boolean hsOrderUpdateHidden;
        String orderNumber;
        String recommendedItemsCarouseHeader;
        String newOrderAddress;
        List<EstimatedItem> ebtTransactionDetailsList;
        String newOrderConfirmationMessage;
        String ebtTransactionTitle;
        String totalItemCount;
        boolean flashRedesignHidden;
        String orderSlotDateTimeText;
        String highlightSavingsSubCopy;
        Spannable highLightSavingsCopy;
        boolean marketplaceSellerOrder;
        List<ProductModel> addToOrderProductItemsValue;
        String serviceInfo;
        float orderOperationEndMargin;
        float slotDateTimeMarginStart;
        boolean flashRedesignVisibility;
        boolean wineOrder;
        boolean showHighlightSavings;
        boolean notMtoOrder;
        boolean ebtTransactionVisible;
        float orderSummaryTopMargin;
        boolean lowInventoryVisibility;
        int bannerLogo;
        boolean showDoorDashMarketingBanner;
        String sellerLogoUrl;
        String orderTypeText;
        boolean showSNSItemsLayoutV2;
        String orderConfirmationCutOffStringDes;
        SpannableString updateYourOrderString;
        boolean showCollapsedDUGInstructions;
        // Mask 0x3fffffd8a1 is every bit that feeds a computed value: 0x1, 0x20, 0x80, 0x800,
        // 0x1000, the property bits 0x4000 to 0x1000000000 and the full-refresh bit. If only
        // included-binding bits such as 0x2 or 0x400 are set, everything falls through to
        // defaults, and since every write mask is a subset of this one, no guarded write runs.
        if ((dirtyFlags & 0x3fffffd8a1L) != 0) {
            // These values have no property bit of their own, so they are refreshed only when a
            // new view model arrives, when it reports all properties changed, or on a full
            // refresh.
            long viewModelDirty = dirtyFlags & 0x2000000800L;
            if (viewModelDirty != 0) {
                boolean flashOrderOldDesign;
                boolean mtoOrderForMargin;
                // With no view model every value falls back to null, false or 0, so the views are
                // cleared or hidden rather than the pass failing on a null receiver.
                if (viewModel != null) {
                    orderConfirmationCutOffStringDes = viewModel.getOrderConfirmationCutOffStringDes();
                    orderTypeText = viewModel.getOrderTypeText();
                    orderSlotDateTimeText = viewModel.getOrderSlotDateTimeText();
                    highlightSavingsSubCopy = viewModel.getHighlightSavingsSubCopy();
                    sellerLogoUrl = viewModel.getSellerLogoUrl();
                    highLightSavingsCopy = viewModel.getHighLightSavingsCopy();
                    bannerLogo = viewModel.getBannerLogo();
                    flashRedesignVisibility = viewModel.flashRedesignVisibility();
                    flashIconContentDescription = viewModel.flashIconContentDescription();
                    shouldShowBYOBBanner = viewModel.shouldShowBYOBBanner();
                    orderSlotDateTimeTextDescription = viewModel.getOrderSlotDateTimeTextDescription();
                    flashOrderOldDesign = viewModel.isFlashOrderOldDesign();
                    mtoOrderForMargin = viewModel.isMTOOrder();
                    wineOrder = viewModel.isWineOrder();
                    editOrderButtonText = viewModel.getEditOrderButtonText();
                    customerDeliveryPreference = viewModel.isCustomerDeliveryPreference();
                    marketplaceSellerOrder = viewModel.isMarketplaceSellerOrder();
                }
                else {
                    orderConfirmationCutOffStringDes = null;
                    orderTypeText = null;
                    orderSlotDateTimeText = null;
                    highlightSavingsSubCopy = null;
                    sellerLogoUrl = null;
                    highLightSavingsCopy = null;
                    flashIconContentDescription = null;
                    orderSlotDateTimeTextDescription = null;
                    editOrderButtonText = null;
                    bannerLogo = 0;
                    flashRedesignVisibility = false;
                    shouldShowBYOBBanner = false;
                    flashOrderOldDesign = false;
                    mtoOrderForMargin = false;
                    wineOrder = false;
                    customerDeliveryPreference = false;
                    marketplaceSellerOrder = false;
                }
                if (viewModelDirty != 0) {
                    dirtyFlags |= flashOrderOldDesign ? 0x200000000000000L : 0x100000000000000L;
                }
                long viewModelDirtyAfter = dirtyFlags & 0x2000000800L;
                if (viewModelDirtyAfter != 0) {
                    // dirtyFlags_1 records which side each test took. Bit 0x1, meaning not a
                    // marketplace seller order, is read later as one of the two conditions under
                    // which isWineOrder is fetched for the restriction logic.
                    dirtyFlags_1 |= mtoOrderForMargin ? 0x200L : 0x100L;
                }
                if (viewModelDirtyAfter != 0) {
                    if (marketplaceSellerOrder) {
                            dirtyFlags_1 |= 0x2L;
                    }
                    else {
                            dirtyFlags_1 |= 0x1L;
                    }
                }
                // The service-type label is the inverse of the flash icon, so exactly one of
                // txtMarketplaceServiceTypeLabel and flashIconText is visible after a view-model
                // refresh.
                flashRedesignHidden = !flashRedesignVisibility;
                Resources resources = txtMarketplaceSlotDataTime.getResources();
                // The slot date-time text gets a margin_6 start margin in the old flash design and
                // margin_0 otherwise; the operation row gets margin_12 at its end for MTO orders
                // and margin_0 otherwise.
                slotDateTimeMarginStart = flashOrderOldDesign ? resources.getDimension(R.dimen.margin_6)
                        : resources.getDimension(R.dimen.margin_0);
                orderOperationEndMargin = mtoOrderForMargin ? clMarketplaceOrderOperation.getResources().getDimension(R.dimen.margin_12)
                        : clMarketplaceOrderOperation.getResources().getDimension(R.dimen.margin_0);
            }
            else {
                orderConfirmationCutOffStringDes = null;
                orderTypeText = null;
                orderSlotDateTimeText = null;
                highlightSavingsSubCopy = null;
                sellerLogoUrl = null;
                highLightSavingsCopy = null;
                flashIconContentDescription = null;
                orderSlotDateTimeTextDescription = null;
                editOrderButtonText = null;
                flashRedesignHidden = false;
                orderOperationEndMargin = 0.0F;
                slotDateTimeMarginStart = 0.0F;
                bannerLogo = 0;
                flashRedesignVisibility = false;
                shouldShowBYOBBanner = false;
                wineOrder = false;
                customerDeliveryPreference = false;
                marketplaceSellerOrder = false;
            }
            // Each remaining getter follows one pattern: it is called only if its own property
            // bit, the view-model bit or the full-refresh bit is set and a view model exists;
            // otherwise its local gets a default that is never written.
            if ((dirtyFlags & 0x2000800800L) != 0 && viewModel != null) {
                showFlashLightningDrawable = viewModel.getShowFlashLightningDrawable();
            }
            else {
                showFlashLightningDrawable = null;
            }
            // Mask 0x2000000801 adds bit 0x1 so a new LiveData value also lands here.
            // updateLiveDataRegistration moves the observer for field 0 to the current LiveData,
            // or drops it when null. A missing LiveData or value hides both pharmacy layouts.
            if ((dirtyFlags & 0x2000000801L) != 0) {
                MutableLiveData<PharmacyLayoutInfo> pharmacyLayoutInfo;
                if (viewModel != null) {
                    pharmacyLayoutInfo = viewModel.getPharmacyLayoutInfo();
                }
                else {
                    pharmacyLayoutInfo = null;
                }
                updateLiveDataRegistration(0, pharmacyLayoutInfo);
                PharmacyLayoutInfo pharmacyLayoutInfoValue;
                if (pharmacyLayoutInfo != null) {
                    pharmacyLayoutInfoValue = pharmacyLayoutInfo.getValue();
                }
                else {
                    pharmacyLayoutInfoValue = null;
                }
                if (pharmacyLayoutInfoValue != null) {
                    outHoursLayoutEnabled = pharmacyLayoutInfoValue.isOutHoursLayoutEnabled();
                    inHoursLayoutEnabled = pharmacyLayoutInfoValue.isInHoursLayoutEnabled();
                }
                else {
                    outHoursLayoutEnabled = false;
                    inHoursLayoutEnabled = false;
                }
            }
            else {
                outHoursLayoutEnabled = false;
                inHoursLayoutEnabled = false;
            }
            if ((dirtyFlags & 0x2002000800L) != 0 && viewModel != null) {
                deliveryInstructions = viewModel.getDeliveryInstructions();
            }
            else {
                deliveryInstructions = null;
            }
            if ((dirtyFlags & 0x2020000800L) != 0 && viewModel != null) {
                dugPickupInstructionList = viewModel.getDugPickupInstructionList();
            }
            else {
                dugPickupInstructionList = null;
            }
            // showHighlightSavings and showHSOrderUpdate share bit 0x10000 and are always read
            // together, because the margins derived below depend on both.
            if ((dirtyFlags & 0x2000010800L) != 0) {
                if (viewModel != null) {
                    showHighlightSavings = viewModel.getShowHighlightSavings();
                    showHSOrderUpdate = viewModel.getShowHSOrderUpdate();
                }
                else {
                    showHighlightSavings = false;
                    showHSOrderUpdate = false;
                }
                if ((dirtyFlags_1 & 0x10L) != 0) {
                    dirtyFlags |= showHighlightSavings ? 0x2000000000000L : 0x1000000000000L;
                }
                if ((dirtyFlags_1 & 0x400L) != 0) {
                    dirtyFlags_1 |= showHighlightSavings ? 0x8L : 0x4L;
                }
                if ((dirtyFlags & 0x2000000800L) != 0) {
                    dirtyFlags |= showHSOrderUpdate ? 0x800000000000000L : 0x400000000000000L;
                }
                // When the HS order update is hidden, dirtyFlags_1 gets 0x410; its 0x10 and 0x400
                // bits later pick margin_20 or margin_36 for the empty view and the order details.
                // When it is shown, 0x820 is set instead and those margins become margin_0.
                if ((dirtyFlags & 0x2000010800L) != 0) {
                    dirtyFlags_1 |= showHSOrderUpdate ? 0x820L : 0x410L;
                }
                if ((dirtyFlags & 0x2000010800L) != 0) {
                    hsOrderUpdateHidden = !showHSOrderUpdate;
                    Resources resources;
                    int dimenId;
                    // The order summary's top margin is margin_0 when the HS order update is shown
                    // and margin_8 otherwise, applied to the included summary's root view.
                    if (showHSOrderUpdate) {
                        resources = getRoot().getResources();
                        dimenId = R.dimen.margin_0;
                    }
                    else {
                        resources = getRoot().getResources();
                        dimenId = R.dimen.margin_8;
                    }
                    orderSummaryTopMargin = resources.getDimension(dimenId);
                }
                else {
                    orderSummaryTopMargin = 0.0F;
                    hsOrderUpdateHidden = false;
                }
            }
            else {
                orderSummaryTopMargin = 0.0F;
                showHighlightSavings = false;
                showHSOrderUpdate = false;
                hsOrderUpdateHidden = false;
            }
            // A true hasRestrictedItems sets bit 0x2000000000000000, one of the two conditions
            // that let isWineOrder be fetched afterwards for the restricted-item warning.
            long restrictedItemsDirty = dirtyFlags & 0x2000080800L;
            if (restrictedItemsDirty != 0) {
                if (viewModel != null) {
                    hasRestrictedItems = viewModel.getHasRestrictedItems();
                }
                else {
                    hasRestrictedItems = false;
                }
                if (restrictedItemsDirty != 0) {
                    if (hasRestrictedItems) {
                            dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                }
            }
            else {
                hasRestrictedItems = false;
            }
            if ((dirtyFlags & 0x2004000800L) != 0 && viewModel != null) {
                showCollapsedDUGInstructions = viewModel.getShowCollapsedDUGInstructions();
            }
            else {
                showCollapsedDUGInstructions = false;
            }
            if ((dirtyFlags & 0x2000100800L) != 0 && viewModel != null) {
                orderNumber = viewModel.getOrderNumber();
            }
            else {
                orderNumber = null;
            }
            showDoorDashMarketingBanner = (dirtyFlags & 0x3000000800L) != 0 && viewModel != null ? viewModel.getShowDoorDashMarketingBanner()
                    : false;
            if ((dirtyFlags & 0x2800000800L) != 0 && viewModel != null) {
                recommendedItemsCarouseHeader = viewModel.getRecommendedItemsCarouseHeader();
            }
            else {
                recommendedItemsCarouseHeader = null;
            }
            if ((dirtyFlags & 0x2001000800L) != 0 && viewModel != null) {
                newOrderAddress = viewModel.getNewOrderAddress();
            }
            else {
                newOrderAddress = null;
            }
            // The pickup values are read together because the instruction list and caret depend on
            // both. A false expanded state sets 0x40000000000000 and a non-MTO order sets
            // 0x800000000000; either bit later makes the pass re-read
            // showCollapsedDUGInstructions.
            long pickupDirty = dirtyFlags & 0x200c000800L;
            if (pickupDirty != 0) {
                if (viewModel != null) {
                    pickupInstructionExpanded = viewModel.getPickupInstructionExpanded();
                    mtoOrder = viewModel.isMTOOrder();
                }
                else {
                    pickupInstructionExpanded = false;
                    mtoOrder = false;
                }
                if (pickupDirty != 0) {
                    dirtyFlags |= pickupInstructionExpanded ? 0x80000000000000L : 0x40000000000000L;
                }
                if ((dirtyFlags & 0x20000000000L) != 0) {
                    dirtyFlags |= pickupInstructionExpanded ? 0x8000000000000000L : 0x4000000000000000L;
                }
                notMtoOrder = !mtoOrder;
                if ((dirtyFlags & 0x200c000800L) != 0) {
                    dirtyFlags |= notMtoOrder ? 0x800000000000L : 0x400000000000L;
                }
            }
            else {
                notMtoOrder = false;
                pickupInstructionExpanded = false;
                mtoOrder = false;
            }
            ebtTransactionVisible = (dirtyFlags & 0x2040000800L) != 0 && viewModel != null ? viewModel.isEbtTransactionVisible()
                    : false;
            if ((dirtyFlags & 0x2000020800L) != 0 && viewModel != null) {
                updateYourOrderString = viewModel.getUpdateYourOrderString();
            }
            else {
                updateYourOrderString = null;
            }
            // The list mask includes the listener and main-view-model bits because the
            // RecyclerView setup takes both as arguments. The LiveData is re-registered as field 5
            // on each such pass so its observer follows the instance the view model currently
            // returns; a null LiveData or value yields a null list.
            if ((dirtyFlags & 0x20000018a0L) != 0) {
                LiveData<List<ProductModel>> addToOrderProductItems;
                if (viewModel != null) {
                    addToOrderProductItems = viewModel.getAddToOrderProductItems();
                }
                else {
                    addToOrderProductItems = null;
                }
                updateLiveDataRegistration(5, addToOrderProductItems);
                if (addToOrderProductItems != null) {
                    addToOrderProductItemsValue = addToOrderProductItems.getValue();
                }
                else {
                    addToOrderProductItemsValue = null;
                }
            }
            else {
                addToOrderProductItemsValue = null;
            }
            serviceInfo = (dirtyFlags & 0x2000400800L) != 0 && viewModel != null ? viewModel.getServiceInfo() : null;
            // A false showSNSItemsLayoutV2 sets dirtyFlags_1 0x1000, which later makes the pass
            // read isRecipeCarouselVisible directly for the recommended layout's margin.
            long snsDirty = dirtyFlags & 0x2600000800L;
            if (snsDirty != 0) {
                if (viewModel != null) {
                    showSNSItemsLayoutV2 = viewModel.getShowSNSItemsLayoutV2();
                }
                else {
                    showSNSItemsLayoutV2 = false;
                }
                if (snsDirty != 0) {
                    dirtyFlags_1 |= showSNSItemsLayoutV2 ? 0x2000L : 0x1000L;
                }
            }
            else {
                showSNSItemsLayoutV2 = false;
            }
            if ((dirtyFlags & 0x2100000800L) != 0 && viewModel != null) {
                ebtTransactionDetailsList = viewModel.getEbtTransactionDetailsList();
            }
            else {
                ebtTransactionDetailsList = null;
            }
            if ((dirtyFlags & 0x2000004800L) != 0 && viewModel != null) {
                newOrderConfirmationMessage = viewModel.getNewOrderConfirmationMessage();
            }
            else {
                newOrderConfirmationMessage = null;
            }
            // A false dugVisibility sets 0x40000000000, which later makes the pass re-read
            // isMTOOrder, because the label visibility falls back to the MTO state when DUG
            // instructions are off.
            long dugDirty = dirtyFlags & 0x2010000800L;
            if (dugDirty != 0) {
                if (viewModel != null) {
                    dugVisibility = viewModel.getDugVisibility();
                }
                else {
                    dugVisibility = false;
                }
                if (dugDirty != 0) {
                    dirtyFlags |= dugVisibility ? 0x80000000000L : 0x40000000000L;
                }
            }
            else {
                dugVisibility = false;
            }
            lowInventoryVisibility = (dirtyFlags & 0x2000040800L) != 0 && viewModel != null ? viewModel.getLowInventoryVisibility()
                    : false;
            if ((dirtyFlags & 0x2080000800L) != 0 && viewModel != null) {
                ebtTransactionTitle = viewModel.getEbtTransactionTitle();
            }
            else {
                ebtTransactionTitle = null;
            }
            recipeCarouselVisible = (dirtyFlags & 0x2400000800L) != 0 && viewModel != null ? viewModel.isRecipeCarouselVisible() : false;
            orderConfirmationGif = (dirtyFlags & 0x2000008800L) != 0 && viewModel != null ? viewModel.getOrderConfirmationGif() : 0;
            if ((dirtyFlags & 0x2000200800L) != 0 && viewModel != null) {
                totalItemCount = viewModel.getTotalItemCount();
            }
            else {
                totalItemCount = null;
            }
        }
        else {
            orderTypeText = null;
            sellerLogoUrl = null;
            serviceInfo = null;
            addToOrderProductItemsValue = null;
            orderConfirmationCutOffStringDes = null;
            orderSlotDateTimeText = null;
            highlightSavingsSubCopy = null;
            highLightSavingsCopy = null;
            showFlashLightningDrawable = null;
            flashIconContentDescription = null;
            orderSlotDateTimeTextDescription = null;
            deliveryInstructions = null;
            editOrderButtonText = null;
            dugPickupInstructionList = null;
            orderNumber = null;
            recommendedItemsCarouseHeader = null;
            newOrderAddress = null;
            updateYourOrderString = null;
            ebtTransactionDetailsList = null;
            newOrderConfirmationMessage = null;
            ebtTransactionTitle = null;
            totalItemCount = null;
            showSNSItemsLayoutV2 = false;
            orderSummaryTopMargin = 0.0F;
            flashRedesignVisibility = false;
            orderOperationEndMargin = 0.0F;
            showHighlightSavings = false;
            notMtoOrder = false;
            showHSOrderUpdate = false;
            shouldShowBYOBBanner = false;
            lowInventoryVisibility = false;
            slotDateTimeMarginStart = 0.0F;
            showDoorDashMarketingBanner = false;
            ebtTransactionVisible = false;
            flashRedesignHidden = false;
            bannerLogo = 0;
            hsOrderUpdateHidden = false;
            wineOrder = false;
            marketplaceSellerOrder = false;
            hasRestrictedItems = false;
            pickupInstructionExpanded = false;
            mtoOrder = false;
            showCollapsedDUGInstructions = false;
            dugVisibility = false;
            recipeCarouselVisible = false;
            orderConfirmationGif = 0;
            inHoursLayoutEnabled = false;
            outHoursLayoutEnabled = false;
            customerDeliveryPreference = false;
        }
        boolean wineOrderForRestrictions;
        // isWineOrder is fetched only when restricted items were found or the order is not a
        // seller order. In the other case neither consumer needs it: the warning requires
        // restricted items, and the Rokt argument is already true for seller orders.
        if ((dirtyFlags & 0x2000000000000000L) == 0 && (dirtyFlags_1 & 0x1L) == 0 || viewModel == null) {
            wineOrderForRestrictions = false;
        }
        else {
            wineOrderForRestrictions = viewModel.isWineOrder();
        }
        float emptyViewTopMargin;
        // Provisional empty-view margin, set only when the HS order update is hidden: margin_20
        // with highlight savings, margin_36 without. It is overwritten with margin_0 further down
        // when the HS update is shown.
        if ((dirtyFlags_1 & 0x10L) != 0) {
            if (showHighlightSavings) {
                emptyViewTopMargin = emptyView.getResources().getDimension(R.dimen.margin_20);
            }
            else {
                emptyViewTopMargin = emptyView.getResources().getDimension(R.dimen.margin_36);
            }
        }
        else {
            emptyViewTopMargin = 0.0F;
        }
        boolean instructionsExpandedOrNotCollapsible;
        // showCollapsedDUGInstructions is re-read because its own mask 0x2004000800 lacks the
        // pickup-expanded bit 0x8000000; if only that bit changed, the earlier value is a default
        // false. When not expanded, the result here is the inverse of the collapsed flag.
        if ((dirtyFlags & 0x40800000000000L) != 0) {
            if (viewModel != null) {
                showCollapsedDUGInstructions = viewModel.getShowCollapsedDUGInstructions();
            }
            if ((dirtyFlags & 0x40000000000000L) != 0) {
                instructionsExpandedOrNotCollapsible = !showCollapsedDUGInstructions;
            }
            else {
                instructionsExpandedOrNotCollapsible = false;
            }
        }
        else {
            instructionsExpandedOrNotCollapsible = false;
        }
        float orderDetailsHighlightMargin;
        // Same margin_20 or margin_36 choice as for the empty view, for the marketplace order
        // details container, gated by the 0x400 branch bit set when the HS update is hidden.
        if ((dirtyFlags_1 & 0x400L) != 0) {
            if (showHighlightSavings) {
                orderDetailsHighlightMargin = clMarketplaceOrderDetails.getResources().getDimension(R.dimen.margin_20);
            }
            else {
                orderDetailsHighlightMargin = clMarketplaceOrderDetails.getResources().getDimension(R.dimen.margin_36);
            }
        }
        else {
            orderDetailsHighlightMargin = 0.0F;
        }
        // If only the DUG bit 0x10000000 changed, the pickup block did not run and mtoOrder is a
        // default false, so it is re-read before choosing the label's visibility.
        if ((dirtyFlags & 0x40000000000L) != 0 && viewModel != null) {
            mtoOrder = viewModel.isMTOOrder();
        }
        // The same gap exists for recipes: if only the SNS bit 0x200000000 changed,
        // recipeCarouselVisible holds a default false, so it is fetched again whenever the SNS
        // layout is hidden.
        boolean recipesVisible = (dirtyFlags_1 & 0x1000L) != 0 && viewModel != null ? viewModel.isRecipeCarouselVisible() : recipeCarouselVisible;
        boolean instructionsLabelVisible;
        // The instructions label shows for DUG orders, and otherwise only for MTO orders.
        if ((dirtyFlags & 0x2010000800L) != 0) {
            if (dugVisibility) {
                instructionsLabelVisible = true;
            }
            else {
                instructionsLabelVisible = mtoOrder;
            }
        }
        else {
            instructionsLabelVisible = false;
        }
        long instructionsDirty = dirtyFlags & 0x200c000800L;
        boolean collapsibleInstructions;
        int instructionsLabelColor;
        String instructionsLabelText;
        // Instructions are collapsible only for non-MTO orders whose view model asks for collapsed
        // instructions, and an expanded state forces the expanded-or-not-collapsible flag true.
        // Example: non-MTO, collapsed true, not expanded gives collapsible true and that flag
        // false, so the list is hidden and an expand caret is shown.
        if (instructionsDirty != 0) {
            if (notMtoOrder) {
                collapsibleInstructions = showCollapsedDUGInstructions;
            }
            else {
                collapsibleInstructions = false;
            }
            if (pickupInstructionExpanded) {
                instructionsExpandedOrNotCollapsible = true;
            }
            if (instructionsDirty != 0) {
                // A collapsible label sets 0x20000000000, which is the condition for loading the
                // caret drawable below.
                if (collapsibleInstructions) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0x2004000800L) != 0) {
                dirtyFlags |= collapsibleInstructions ? 0x20200000000000L : 0x10100000000000L;
            }
            if ((dirtyFlags & 0x200c000800L) != 0) {
                dirtyFlags |= instructionsExpandedOrNotCollapsible ? 0x8000000000000L : 0x4000000000000L;
            }
            // A collapsible label uses txt_instructions_collapsible in colorPrimary; otherwise it
            // uses txt_instructions in order_confirmation_message_color.
            if ((dirtyFlags & 0x2004000800L) != 0) {
                if (collapsibleInstructions) {
                    instructionsLabelText = tvMarketplaceInstructionsLabel.getResources()
                            .getString(R.string.txt_instructions_collapsible);
                }
                else {
                    instructionsLabelText = tvMarketplaceInstructionsLabel.getResources().getString(R.string.txt_instructions);
                }
                instructionsLabelColor = getColorFromResource(tvMarketplaceInstructionsLabel,
                        collapsibleInstructions ? R.color.colorPrimary : R.color.order_confirmation_message_color);
            }
            else {
                instructionsLabelText = null;
                instructionsLabelColor = 0;
            }
        }
        else {
            instructionsLabelText = null;
            instructionsLabelColor = 0;
            instructionsExpandedOrNotCollapsible = false;
            collapsibleInstructions = false;
        }
        float storeLogoTopMargin;
        boolean restrictedWarningVisible;
        // The restricted-item warning, its divider and icon appear only for restricted wine
        // orders. The store logo's top margin grows to margin_10 while the warning is shown and is
        // margin_0 otherwise.
        if ((dirtyFlags & 0x2000080800L) != 0) {
            if (hasRestrictedItems) {
                restrictedWarningVisible = wineOrderForRestrictions;
            }
            else {
                restrictedWarningVisible = false;
            }
            if (restrictedWarningVisible) {
                storeLogoTopMargin = getRoot().getResources().getDimension(R.dimen.margin_10);
            }
            else {
                storeLogoTopMargin = getRoot().getResources().getDimension(R.dimen.margin_0);
            }
        }
        else {
            storeLogoTopMargin = 0.0F;
            restrictedWarningVisible = false;
        }
        boolean shouldShowRoktAds;
        // The flag passed to shouldShowRoktAds is true for a marketplace seller order and
        // otherwise equals the restricted-wine value read above; it is evaluated only on
        // view-model and full refreshes.
        if ((dirtyFlags & 0x2000000800L) != 0) {
            shouldShowRoktAds = RoktHelper.shouldShowRoktAds(marketplaceSellerOrder ? true : wineOrderForRestrictions);
        }
        else {
            shouldShowRoktAds = false;
        }
        float orderDetailsTopMargin;
        // Final margins: with the HS update shown, both the empty view and the order details get
        // margin_0. With it hidden and highlight savings shown, both get margin_20; with neither
        // shown, both get margin_36.
        if ((dirtyFlags & 0x2000010800L) != 0) {
            if (showHSOrderUpdate) {
                emptyViewTopMargin = emptyView.getResources().getDimension(R.dimen.margin_0);
            }
            orderDetailsTopMargin = showHSOrderUpdate ? clMarketplaceOrderDetails.getResources().getDimension(R.dimen.margin_0)
                    : orderDetailsHighlightMargin;
        }
        else {
            orderDetailsTopMargin = 0.0F;
            emptyViewTopMargin = 0.0F;
        }
        // The recommended layout gets a margin_24 top margin when the SNS layout or the recipe
        // carousel is shown, and margin_0 otherwise.
        long recommendedMarginDirty = dirtyFlags & 0x2600000800L;
        float recommendedLayoutTopMargin;
        if (recommendedMarginDirty != 0) {
            boolean contentAboveRecommended;
            if (showSNSItemsLayoutV2) {
                contentAboveRecommended = true;
            }
            else {
                contentAboveRecommended = recipesVisible;
            }
            if (recommendedMarginDirty != 0) {
                dirtyFlags |= contentAboveRecommended ? 0x8000000000L : 0x4000000000L;
            }
            if (contentAboveRecommended) {
                recommendedLayoutTopMargin = recommendedLayout.getResources().getDimension(R.dimen.margin_24);
            }
            else {
                recommendedLayoutTopMargin = recommendedLayout.getResources().getDimension(R.dimen.margin_0);
            }
        }
        else {
            recommendedLayoutTopMargin = 0.0F;
        }
        long instructionsDirtyAfter = dirtyFlags & 0x200c000800L;
        // The instruction list is visible when it is expanded, when it is not collapsible, or for
        // an MTO order; outside an instruction refresh the value is unused.
        boolean instructionsListVisible = instructionsDirtyAfter != 0 ? instructionsExpandedOrNotCollapsible ? true : mtoOrder : false;
        Drawable caretDrawable;
        // The caret is loaded only for a collapsible label: ic_caret_collapse while expanded,
        // ic_caret_expand while collapsed.
        if ((dirtyFlags & 0x20000000000L) != 0) {
            Context context;
            int drawableId;
            if (pickupInstructionExpanded) {
                context = tvMarketplaceInstructionsLabel.getContext();
                drawableId = R.drawable.ic_caret_collapse;
            }
            else {
                context = tvMarketplaceInstructionsLabel.getContext();
                drawableId = R.drawable.ic_caret_expand;
            }
            caretDrawable = AppCompatResources.getDrawable(context, drawableId);
        }
        else {
            caretDrawable = null;
        }
        // A non-collapsible label gets the null drawable, which removes any caret set by an
        // earlier pass.
        Drawable instructionsLabelDrawableEnd = instructionsDirtyAfter != 0 && collapsibleInstructions ? caretDrawable : drawable;
        // Writes the values that depend only on the view-model and full-refresh bits. It also
        // hands the view model to seven included bindings and gives the logo binding its basket
        // flags, logo resource and URL.
        if ((dirtyFlags & 0x2000000800L) != 0) {
            CartItemsDeliveryAndMarketPlace.setViewModel(viewModel);
            DataBindingAdapter.setEndMargin(clMarketplaceOrderOperation, orderOperationEndMargin);
            CustomBindingAdaptersKt.setVisibility(flashIconText, flashRedesignVisibility);
            CustomBindingAdaptersKt.setVisibility(layoutByobBanner, shouldShowBYOBBanner);
            layoutDoorDashBanner.setViewModel(viewModel);
            layoutManageSnsV2.setViewModel(viewModel);
            layoutOrderSummaryNew.setViewModel(viewModel);
            lowInventory.setViewModel(viewModel);
            TextViewBindingAdapter.setText(marketplaceSellerNameLogo, orderTypeText);
            mpStoreLogo.setIsMPBasket(marketplaceSellerOrder);
            mpStoreLogo.setIsWineOrder(wineOrder);
            mpStoreLogo.setBasketLogo(bannerLogo);
            mpStoreLogo.setBasketLogoUrl(sellerLogoUrl);
            pharmacyLayoutInHours.setViewModel(viewModel);
            pharmacyLayoutOutHours.setViewModel(viewModel);
            CustomBindingAdaptersKt.setVisibility(roktWidget, shouldShowRoktAds);
            CustomBindingAdaptersKt.setVisibility(tvMarketplaceOrderOperation, notMtoOrder);
            TextViewBindingAdapter.setText(tvMarketplaceOrderOperation, editOrderButtonText);
            TextViewBindingAdapter.setText(tvSavingsText, highLightSavingsCopy);
            TextViewBindingAdapter.setText(tvSubCopyPhrase, highlightSavingsSubCopy);
            CustomBindingAdaptersKt.setVisibility(txtDeliveryInstructions, customerDeliveryPreference);
            CustomBindingAdaptersKt.setVisibility(txtMarketplaceServiceTypeLabel, flashRedesignHidden);
            CustomBindingAdapters.setMarginStart(txtMarketplaceSlotDataTime, slotDateTimeMarginStart);
            TextViewBindingAdapter.setText(txtMarketplaceSlotDataTime, orderSlotDateTimeText);
            if (getBuildSdkInt() >= 4) {
                flashIconText.setContentDescription(flashIconContentDescription);
                tvHsOrderUpdate.setContentDescription(orderConfirmationCutOffStringDes);
                tvMarketplaceOrderSummaryDetails.setContentDescription(orderConfirmationCutOffStringDes);
                txtMarketplaceSlotDataTime.setContentDescription(orderSlotDateTimeTextDescription);
            }
        }
        // Runs only on a full refresh: fixed paddings and margins, accessibility button and header
        // announcements, and hiding recommendedLayout. A new view model alone does not redo these.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            CustomBindingAdaptersKt.addButtonAnnouncement(btnContinueShopping, true);
            ViewBindingAdapter.setPaddingStart(clEbtTransactionDetails,
                    clEbtTransactionDetails.getResources().getDimension(R.dimen.padding_16));
            ViewBindingAdapter.setPaddingEnd(clEbtTransactionDetails,
                    clEbtTransactionDetails.getResources().getDimension(R.dimen.padding_16));
            ViewBindingAdapter.setPaddingStart(clMarketplaceOrderDetails,
                    clMarketplaceOrderDetails.getResources().getDimension(R.dimen.margin_16));
            ViewBindingAdapter.setPaddingEnd(clMarketplaceOrderDetails,
                    clMarketplaceOrderDetails.getResources().getDimension(R.dimen.margin_16));
            ViewBindingAdapter.setPaddingBottom(clMarketplaceOrderDetails,
                    clMarketplaceOrderDetails.getResources().getDimension(R.dimen.margin_0));
            CustomBindingAdaptersKt.addHeaderAnnounce(highlightSavingsThankYouTxt, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(ivCloseButton, true);
            mpStoreLogo.setMpPadding(getRoot().getResources().getDimension(R.dimen.padding_4));
            mpStoreLogo.setBannerPadding(getRoot().getResources().getDimension(R.dimen.padding_8));
            CustomBindingAdapters.setMarginStart(recommendedLayout,
                    recommendedLayout.getResources().getDimension(R.dimen.margin_16));
            DataBindingAdapter.setEndMargin(recommendedLayout,
                    recommendedLayout.getResources().getDimension(R.dimen.margin_16));
            CustomBindingAdaptersKt.setVisibility(recommendedLayout, false);
            CustomBindingAdapters.setTopMargin(tvEbtTransactionTitle,
                    tvEbtTransactionTitle.getResources().getDimension(R.dimen.margin_16));
            CustomBindingAdaptersKt.addHeaderAnnounce(tvEbtTransactionTitle, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(tvMarketplaceOrderOperation, true);
            CustomBindingAdaptersKt.addHeaderAnnounce(tvSavingsText, true);
        }
        if ((dirtyFlags & 0x2040000800L) != 0) {
            CustomBindingAdaptersKt.setVisibility(clEbtTransactionDetails, ebtTransactionVisible);
        }
        // Applies the margins and visibilities derived from showHSOrderUpdate and
        // showHighlightSavings. tvHsOrderUpdate and tvMarketplaceOrderSummaryDetails get opposite
        // visibilities, so only one of the two copies of the update text is shown.
        if ((dirtyFlags & 0x2000010800L) != 0) {
            CustomBindingAdapters.setTopMargin(clMarketplaceOrderDetails, orderDetailsTopMargin);
            CustomBindingAdapters.setTopMargin(emptyView, emptyViewTopMargin);
            CustomBindingAdaptersKt.setVisibility(mboundView7, showHighlightSavings);
            CustomBindingAdapters.setTopMargin(layoutOrderSummaryNew.getRoot(), orderSummaryTopMargin);
            CustomBindingAdaptersKt.setVisibility(tvHsOrderUpdate, showHSOrderUpdate);
            CustomBindingAdaptersKt.setVisibility(tvMarketplaceOrderSummaryDetails, hsOrderUpdateHidden);
        }
        if ((dirtyFlags & 0x2000080800L) != 0) {
            CustomBindingAdaptersKt.setVisibility(dividerWarningsDetails, restrictedWarningVisible);
            CustomBindingAdaptersKt.setVisibility(ivRestrictedItem, restrictedWarningVisible);
            CustomBindingAdapters.setTopMargin(mpStoreLogo.getRoot(), storeLogoTopMargin);
            CustomBindingAdaptersKt.setVisibility(tvRestrictedItem, restrictedWarningVisible);
        }
        if ((dirtyFlags & 0x2000004800L) != 0) {
            TextViewBindingAdapter.setText(highlightSavingsThankYouTxt, newOrderConfirmationMessage);
        }
        if ((dirtyFlags & 0x2000008800L) != 0) {
            DataBindingAdapter.bindGifImageFromResourceAnimateOnce(ivOrderConfirmationAnimationV2, orderConfirmationGif, true);
        }
        if ((dirtyFlags & 0x3000000800L) != 0) {
            CustomBindingAdaptersKt.setVisibility(layoutDoorDashBanner.getRoot(), showDoorDashMarketingBanner);
        }
        if ((dirtyFlags & 0x2200000800L) != 0) {
            CustomBindingAdaptersKt.setVisibility(layoutManageSnsV2.getRoot(), showSNSItemsLayoutV2);
        }
        if ((dirtyFlags & 0x2000040800L) != 0) {
            CustomBindingAdaptersKt.setVisibility(lowInventory.getRoot(), lowInventoryVisibility);
        }
        // The two pharmacy layouts follow separate flags from the same PharmacyLayoutInfo value,
        // so both, either or neither may be visible.
        if ((dirtyFlags & 0x2000000801L) != 0) {
            CustomBindingAdaptersKt.setVisibility(pharmacyLayoutInHours.getRoot(), inHoursLayoutEnabled);
            CustomBindingAdaptersKt.setVisibility(pharmacyLayoutOutHours.getRoot(), outHoursLayoutEnabled);
        }
        if ((dirtyFlags & 0x2600000800L) != 0) {
            CustomBindingAdapters.setTopMargin(recommendedLayout, recommendedLayoutTopMargin);
        }
        if ((dirtyFlags & 0x20000018a0L) != 0) {
            DataBindingAdapter.setRecommendationProductListRecyclerViewProperties(recyclerviewRecommendedProductsV2,
                    addToOrderProductItemsValue, mainViewModel, listener);
        }
        if ((dirtyFlags & 0x2100000800L) != 0) {
            BaseObservableViewModel.setRecyclerViewProperties(rvEbtTransactionDetailsList, ebtTransactionDetailsList);
        }
        if ((dirtyFlags & 0x2020000800L) != 0) {
            BaseObservableViewModel.setRecyclerViewProperties(rvMarketplaceInstructions, dugPickupInstructionList);
        }
        if (instructionsDirtyAfter != 0) {
            CustomBindingAdaptersKt.setVisibility(rvMarketplaceInstructions, instructionsListVisible);
            TextViewBindingAdapter.setDrawableEnd(tvMarketplaceInstructionsLabel, instructionsLabelDrawableEnd);
        }
        if ((dirtyFlags & 0x2400000800L) != 0) {
            CustomBindingAdaptersKt.setVisibility(rvRecipes, recipesVisible);
        }
        if ((dirtyFlags & 0x2800000800L) != 0) {
            TextViewBindingAdapter.setText(title, recommendedItemsCarouseHeader);
        }
        if ((dirtyFlags & 0x2080000800L) != 0) {
            TextViewBindingAdapter.setText(tvEbtTransactionTitle, ebtTransactionTitle);
        }
        if ((dirtyFlags & 0x2000020800L) != 0) {
            TextViewBindingAdapter.setText(tvHsOrderUpdate, updateYourOrderString);
            TextViewBindingAdapter.setText(tvMarketplaceOrderSummaryDetails, updateYourOrderString);
        }
        // The label's click listener and clickable state, and its focusability, follow
        // showCollapsedDUGInstructions directly, while its text and color follow
        // collapsibleInstructions.
        if ((dirtyFlags & 0x2004000800L) != 0) {
            TextViewBindingAdapter.setText(tvMarketplaceInstructionsLabel, instructionsLabelText);
            tvMarketplaceInstructionsLabel.setTextColor(instructionsLabelColor);
            tvMarketplaceInstructionsLabel.setFocusable(showCollapsedDUGInstructions);
            ViewBindingAdapter.setOnClick(tvMarketplaceInstructionsLabel, mCallback615, showCollapsedDUGInstructions);
        }
        if ((dirtyFlags & 0x2010000800L) != 0) {
            CustomBindingAdaptersKt.setVisibility(tvMarketplaceInstructionsLabel, instructionsLabelVisible);
        }
        if ((dirtyFlags & 0x2002000800L) != 0) {
            TextViewBindingAdapter.setText(txtDeliveryInstructions, deliveryInstructions);
        }
        if ((dirtyFlags & 0x2001000800L) != 0) {
            TextViewBindingAdapter.setText(txtMarketplaceDeliveryPickupAddress, newOrderAddress);
        }
        if ((dirtyFlags & 0x2000100800L) != 0) {
            TextViewBindingAdapter.setText(txtMarketplaceOrderNumber, orderNumber);
        }
        if ((dirtyFlags & 0x2000400800L) != 0) {
            TextViewBindingAdapter.setText(txtMarketplaceServiceTypeLabel, serviceInfo);
        }
        if ((dirtyFlags & 0x2000800800L) != 0) {
            TextViewBindingAdapter.setDrawableStart(txtMarketplaceSlotDataTime, showFlashLightningDrawable);
        }
        if ((dirtyFlags & 0x2000200800L) != 0) {
            TextViewBindingAdapter.setText(txtMarketplaceTotalItems, totalItemCount);
        }
        // Included bindings are flushed last so they run with the view model, flags and margins
        // just pushed into them; this also applies their own pending changes, which is why their
        // bits only schedule a pass.
        executeBindingsOn(lowInventory);
        executeBindingsOn(mpStoreLogo);
        executeBindingsOn(CartItemsDeliveryAndMarketPlace);
        executeBindingsOn(layoutOrderSummaryNew);
        executeBindingsOn(layoutManageSnsV2);
        executeBindingsOn(layoutDoorDashBanner);
        executeBindingsOn(pharmacyLayoutInHours);
        executeBindingsOn(pharmacyLayoutOutHours);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int __internalId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel viewModel = mViewModel;
        // With no view model the tap does nothing. Otherwise it is forwarded to
        // togglePickupInstruction; this method writes no view, so any visible change must come
        // back through onChangeViewModel.
        if (viewModel != null) {
            viewModel.togglePickupInstruction();
        }
    }
}
