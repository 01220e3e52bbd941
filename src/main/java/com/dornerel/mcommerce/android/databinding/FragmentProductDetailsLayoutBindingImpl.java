/*
 * Binds the product details screen's views to a ProductDetailsFragment, a MainActivityViewModel
 * and a ProductDetailsViewModel, and sends two click sources back to the fragment and the main
 * view model. Setters and observed property changes only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, reads only the values whose bits are
 * set, and writes them to the matching views. Bit 0x400000 means a full rebind and is part of
 * every mask, so invalidateAll, which the constructor calls, refreshes everything. Four included
 * layouts receive the same variables, lifecycle owner and invalidation, and are bound at the end
 * of each pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.api.util.Utils;
import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.multipleImages.ui.MultipleImageViewKt;
import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

import java.util.List;

public class FragmentProductDetailsLayoutBindingImpl extends FragmentProductDetailsLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Describes 55 binding slots in total. The view in slot 1 holds one included layout bound to
     * slot 27, slot 8 holds two (slots 28 and 29), and slot 9 holds one (slot 30). mapBindings
     * uses this to create those child bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 31 through 54 so mapBindings can place views that carry an id but no
     * binding expression. These slot numbers must match the indexes the private constructor reads
     * from the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(55);
        sIncludes.setIncludes(1, 
            new String[] {"viewholder_aem_zone_ultra_skinny_banner_google"},
            new int[] {27},
            new int[] {com.dornerel.mcommerce.android.R.layout.viewholder_aem_zone_ultra_skinny_banner_google});
        sIncludes.setIncludes(8, 
            new String[] {"product_detail_header", "product_detail_header_redesign"},
            new int[] {28, 29},
            new int[] {com.dornerel.mcommerce.android.R.layout.product_detail_header,
                com.dornerel.mcommerce.android.R.layout.product_detail_header_redesign});
        sIncludes.setIncludes(9, 
            new String[] {"layout_schedule_and_save"},
            new int[] {30},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_schedule_and_save});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.view, 31);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.rootScrollLayout, 32);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.image_constraint_layout, 33);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.guaranteed_fresh_icon, 34);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.shop_on_cs_store_btn, 35);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.add_cta_bottom_barrier, 36);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.divesture_store_content_block, 37);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.divesture_store_content_block_child, 38);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.divesture_store_content_block_icon, 39);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.divesture_store_content_block_info, 40);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.txt_return_product, 41);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.txt_return_product_link, 42);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.textNextScheduledOrderDateRelLayout, 43);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.bottom_barrier, 44);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.newOfferConstraintlayout, 45);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.offer_barrier, 46);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.seperator_offers_product_details, 47);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.horizontal_product_card_compose_view, 48);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.offerlist_bottom_barrier, 49);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.viewSeparatorCtaOffer, 50);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.bottom_add_cta_top_barrier, 51);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.stickyCTA, 52);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.bottom_shop_on_cs_store_constraint_layout, 53);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.bottom_shop_on_cs_store_btn, 54);
    }
    /**
     * Click listeners for source ids 1 and 2. Each calls back into _internalCallbackOnClick with
     * its id, and both are handed to their views only during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback160;
    @Nullable
    private final android.view.View.OnClickListener mCallback161;

    /**
     * mapBindings walks root and fills a 55-element array whose indexes follow sIncludes and
     * sViewsWithIds, then the private constructor unpacks that array into typed fields.
     */
    public FragmentProductDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private FragmentProductDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local field ids this binding tracks, matching cases 0
        // to 5 in onFieldChange. The casts must stay in the superclass parameter order; reordering
        // either side assigns a view to the wrong field or fails a cast.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.Barrier) bindings[36]
            , (androidx.constraintlayout.widget.Barrier) bindings[51]
            , (androidx.constraintlayout.widget.Barrier) bindings[44]
            , (androidx.appcompat.widget.AppCompatButton) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (com.dornerel.coreui.customviews.carousel.CarouselView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (com.dornerel.mcommerce.android.databinding.ViewholderAemZoneUltraSkinnyBannerGoogleBinding) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.dornerel.coreui.customviews.multipleImages.ui.MultipleImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.Barrier) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (androidx.compose.ui.platform.ComposeView) bindings[19]
            , (android.view.View) bindings[23]
            , (androidx.constraintlayout.widget.Barrier) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.dornerel.mcommerce.android.databinding.ProductDetailHeaderBinding) bindings[28]
            , (com.dornerel.mcommerce.android.databinding.ProductDetailHeaderRedesignBinding) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[32]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.dornerel.mcommerce.android.databinding.LayoutScheduleAndSaveBinding) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[47]
            , (androidx.appcompat.widget.AppCompatButton) bindings[35]
            , (androidx.compose.ui.platform.ComposeView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.compose.ui.platform.ComposeView) bindings[18]
            , (android.widget.RelativeLayout) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[50]
            );
        // Clears the tag on each view that carries a binding expression once mapping is done.
        // Views reached only through sViewsWithIds are not touched here.
        this.carouselView.setTag(null);
        this.clReturnProduct.setTag(null);
        // Registers the included binding as a child of this one; the other three includes are
        // registered the same way below.
        setContainedBinding(this.googleAdLayout);
        this.guaranteedFreshLayout.setTag(null);
        this.guaranteedFreshTextView.setTag(null);
        this.imageProduct.setTag(null);
        this.imageProductCopy.setTag(null);
        this.imgMkpBannerImage.setTag(null);
        this.mainLayout.setTag(null);
        this.mkpBannerLayout.setTag(null);
        this.mkpSoldAndShippedByText.setTag(null);
        this.multipleImgView.setTag(null);
        this.offerListRv.setTag(null);
        this.offerOnThisItemTv.setTag(null);
        this.offerOnThisSectionHeaderComposeView.setTag(null);
        this.offerView.setTag(null);
        this.productDetailHeaderConstraintLayout.setTag(null);
        setContainedBinding(this.productDetailHeaderLayout);
        setContainedBinding(this.productDetailHeaderRedesign);
        this.productDetailsIngredientList.setTag(null);
        this.productImageGroup.setTag(null);
        this.rootLayout.setTag(null);
        this.saveAndScheduleButton.setTag(null);
        this.scheduleAndSaveCtaConstraintLayout.setTag(null);
        setContainedBinding(this.scheduleAndSaveCtsView);
        this.seeAllTv.setTag(null);
        this.textNextScheduledOrderDate.setTag(null);
        this.textNextScheduledOrderDatePds.setTag(null);
        this.txtMkpBannerSubTitle.setTag(null);
        this.txtMkpBannerTitle.setTag(null);
        this.viewSaperatorCarousel.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Source ids 1 and 2 here must match the cases in _internalCallbackOnClick, otherwise a
        // click lands in no case and does nothing.
        mCallback160 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback161 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones start value of mDirtyFlags with the full-rebind bit and schedules
        // the first bind.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any finer bits already pending are dropped. That loses nothing,
     * because 0x400000 appears in every mask executeBindings tests. Each included binding is
     * invalidated as well, then one rebind is requested for the whole tree.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400000L;
        }
        googleAdLayout.invalidateAll();
        productDetailHeaderLayout.invalidateAll();
        productDetailHeaderRedesign.invalidateAll();
        scheduleAndSaveCtsView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding's own bits or any of the four included bindings still have
     * work. Its own flags are checked under the same lock the setters write them with.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (googleAdLayout.hasPendingBindings()) {
            return true;
        }
        if (productDetailHeaderLayout.hasPendingBindings()) {
            return true;
        }
        if (productDetailHeaderRedesign.hasPendingBindings()) {
            return true;
        }
        if (scheduleAndSaveCtsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for any other id, so a caller can
     * tell the value was ignored. A value of the wrong type fails the cast with
     * ClassCastException. Example: setVariable(1898, vm) calls setViewModel(vm) and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (686 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.ProductDetailsFragment) variable);
        }
        else if (930 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The fragment is not registered as an observable, so changes inside it never trigger a
     * rebind. Only a new setFragment call sets bit 0x40, which drives the save-and-schedule label
     * and the fragment passed to the included bindings.
     */
    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.ProductDetailsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that the fragment variable changed; the rebind request
        // that follows is what actually refreshes the views.
        notifyPropertyChanged(686);
        super.requestRebind();
    }
    /**
     * Registers the model under local field id 2 before storing it, so its change notifications
     * reach onChangeMainViewModel. Bit 0x4 then refreshes the button label, the two
     * next-scheduled-order-date visibilities and the includes' main view model.
     */
    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        updateRegistration(2, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(930);
        super.requestRebind();
    }
    /**
     * Registered under local field id 5, so its notifications reach onChangeViewModel. Setting bit
     * 0x20 reruns every view-model section, because 0x20 is in all of their masks.
     */
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel ViewModel) {
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    /**
     * Passes the same owner to all four included bindings, so they observe with the same lifecycle
     * as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        googleAdLayout.setLifecycleOwner(lifecycleOwner);
        productDetailHeaderLayout.setLifecycleOwner(lifecycleOwner);
        productDetailHeaderRedesign.setLifecycleOwner(lifecycleOwner);
        scheduleAndSaveCtsView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by the local field id the observable was registered under: 2 and 5 are the two
     * view models, and 0, 1, 3 and 4 are the included bindings. Returning true asks for a rebind;
     * an id outside 0 to 5 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductDetailHeaderRedesign((com.dornerel.mcommerce.android.databinding.ProductDetailHeaderRedesignBinding) object, fieldId);
            case 1 :
                return onChangeProductDetailHeaderLayout((com.dornerel.mcommerce.android.databinding.ProductDetailHeaderBinding) object, fieldId);
            case 2 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 3 :
                return onChangeGoogleAdLayout((com.dornerel.mcommerce.android.databinding.ViewholderAemZoneUltraSkinnyBannerGoogleBinding) object, fieldId);
            case 4 :
                return onChangeScheduleAndSaveCtsView((com.dornerel.mcommerce.android.databinding.LayoutScheduleAndSaveBinding) object, fieldId);
            case 5 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * For an included layout, only a whole-object change (BR._all) is handled. It sets bit 0x1,
     * which no mask in executeBindings tests, but it keeps hasPendingBindings true. The include
     * itself is then bound at the end of the pass.
     */
    private boolean onChangeProductDetailHeaderRedesign(com.dornerel.mcommerce.android.databinding.ProductDetailHeaderRedesignBinding ProductDetailHeaderRedesign, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductDetailHeaderLayout(com.dornerel.mcommerce.android.databinding.ProductDetailHeaderBinding ProductDetailHeaderLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change counts here. A notification for a single property of the main
     * view model returns false and does not rebind.
     */
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoogleAdLayout(com.dornerel.mcommerce.android.databinding.ViewholderAemZoneUltraSkinnyBannerGoogleBinding GoogleAdLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScheduleAndSaveCtsView(com.dornerel.mcommerce.android.databinding.LayoutScheduleAndSaveBinding ScheduleAndSaveCtsView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each property id the view model reports to its own bit, so executeBindings refreshes
     * only the views that depend on it. A whole-object change sets 0x20, which reruns every
     * view-model section; an unlisted property id returns false and causes no rebind.
     */
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 894) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1243) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1147) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 996) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1146) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 1926) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 1439) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 1333) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 971) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 1924) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 179) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 1900) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 1237) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. It first computes values for each dirty mask, then applies each value
     * under the same mask, so a local left at its default is never written to a view. Branch bits
     * above 0x400000 are added only to the local copy, to gate reads that depend on an earlier
     * result in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives during this pass sets
        // fresh bits and leads to another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once into locals, so one pass works with one consistent set of
        // variables even if a setter runs meanwhile.
        com.dornerel.mcommerce.android.ui.ProductDetailsFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel viewModel = mViewModel;
        // Reached only on a full rebind; the same flag is read again where the offer header views
        // are set below.
        if ((dirtyFlags & 0x400000L) != 0) {
            // read UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled()
            dirtyFlags |= UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled() ? 0x2000000L : 0x4000000L;
        }
        java.lang.String saveAndScheduleBtnLabel = null;
        int textNextScheduledOrderDatePdsVisibility = 0;
        int textNextScheduledOrderDateVisibility = 0;

        // Runs when the main view model (0x4), the fragment (0x40) or a full rebind is dirty. A
        // null fragment passes a null product model; a null main view model leaves the label null.
        if ((dirtyFlags & 0x400044L) != 0) {
            // read fragment.getProductModelFromObject()
            ProductModel productModelFromObjectFragment = (fragment != null) ? fragment.getProductModelFromObject() : null;
            // read mainViewModel.saveAndScheduleBtnLabel(productModelFromObjectFragment, true)
            saveAndScheduleBtnLabel = (mainViewModel != null) ? mainViewModel.saveAndScheduleBtnLabel(productModelFromObjectFragment, true) : null;

            // The visibility pair depends only on the main view model, so a fragment-only change
            // skips it; the apply step uses the same 0x400004 mask. Example:
            // isSnsPDSIntegrationEnabled() true gives the Pds date VISIBLE and the other GONE; a
            // null model counts as false and gives the reverse.
            if ((dirtyFlags & 0x400004L) != 0) {
                // read mainViewModel.isSnsPDSIntegrationEnabled()
                boolean snsPDSIntegrationEnabled = (mainViewModel != null) ? mainViewModel.isSnsPDSIntegrationEnabled() : false;
                dirtyFlags |= snsPDSIntegrationEnabled ? 0x1010000000L : 0x808000000L;
                textNextScheduledOrderDatePdsVisibility = snsPDSIntegrationEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
                textNextScheduledOrderDateVisibility = snsPDSIntegrationEnabled ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }

        java.lang.String guaranteedFreshLayoutDescription = null;
        java.lang.String contentDescriptionForReturns = null;
        java.lang.String freshnessGuaranteedLabel = null;
        boolean marketPlaceEnableAndIsFromMarketPlace = false;
        boolean productDetailsIngredientListVisibility = false;
        boolean carouselViewVisibility = false;
        java.lang.String bannerTitle = null;
        boolean pdpRedesignDotIndicatorVisibility = false;
        java.lang.String mkpPdpBannerSubTitle = null;
        boolean viewSeparateCarouselVisibility = false;
        boolean layoutVisibility = false;
        java.lang.String bannerImage = null;
        boolean pdpRedesignMultipleImagesVisibility = false;
        boolean productImageGroupVisibility = false;
        java.lang.String productImageUrl = null;
        boolean fromMarketplace = false;
        int mkpBannerLayoutVisibility = 0;
        boolean fromMarketplaceForReturn = false;
        boolean offerViewVisibility = false;
        java.lang.String soldAndShippedContentDescription = null;
        List multipleImageList = null;

        // 0x7fffa0 covers the full-rebind bit, the view model bit 0x20 and every per-property bit
        // from 0x80 to 0x200000. It leaves out the fragment, the main view model and the includes,
        // so changes to those alone skip this block.
        if ((dirtyFlags & 0x7fffa0L) != 0) {

            // The guaranteed-fresh description is formatted here even when viewModel is null; in
            // that case the label argument passed to getString is null.
            if ((dirtyFlags & 0x400020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getContentDescriptionForReturns()
                    contentDescriptionForReturns = viewModel.getContentDescriptionForReturns();
                    // read viewModel.isMarketPlaceEnableAndIsFromMarketPlace()
                    marketPlaceEnableAndIsFromMarketPlace = viewModel.isMarketPlaceEnableAndIsFromMarketPlace();
                    // read viewModel.getFreshnessGuaranteedLabel()
                    freshnessGuaranteedLabel = viewModel.getFreshnessGuaranteedLabel();
                }
                guaranteedFreshLayoutDescription = guaranteedFreshLayout.getResources().getString(R.string.guaranteed_fresh_layout_description, freshnessGuaranteedLabel);
            }
            // Each read below keeps its default (false or null) when viewModel is null, and that
            // default is what the apply phase writes.
            if ((dirtyFlags & 0x600020L) != 0 && viewModel != null) {
                // read viewModel.getProductDetailsIngredientList()
                productDetailsIngredientListVisibility = viewModel.getProductDetailsIngredientList();
            }
            if ((dirtyFlags & 0x480020L) != 0 && viewModel != null) {
                // read viewModel.getCarouselViewVisibility()
                carouselViewVisibility = viewModel.getCarouselViewVisibility();
            }
            if ((dirtyFlags & 0x410020L) != 0 && viewModel != null) {
                // read viewModel.getBannerTitle()
                bannerTitle = viewModel.getBannerTitle();
            }
            if ((dirtyFlags & 0x400820L) != 0 && viewModel != null) {
                // read viewModel.getPdpRedesignDotIndicatorVisibility()
                pdpRedesignDotIndicatorVisibility = viewModel.getPdpRedesignDotIndicatorVisibility();
            }
            if ((dirtyFlags & 0x420020L) != 0 && viewModel != null) {
                // read viewModel.getMkpPdpBannerSubTitle()
                mkpPdpBannerSubTitle = viewModel.getMkpPdpBannerSubTitle();
            }
            if ((dirtyFlags & 0x500020L) != 0 && viewModel != null) {
                // read viewModel.getViewSeparateCarouselVisibility()
                viewSeparateCarouselVisibility = viewModel.getViewSeparateCarouselVisibility();
            }
            if ((dirtyFlags & 0x4000a0L) != 0 && viewModel != null) {
                // read viewModel.getLayoutVisibility()
                layoutVisibility = viewModel.getLayoutVisibility();
            }
            if ((dirtyFlags & 0x408020L) != 0 && viewModel != null) {
                // read viewModel.getBannerImage()
                bannerImage = viewModel.getBannerImage();
            }
            // The product image group is the inverse of the multiple-images flag, so exactly one
            // of the two presentations is shown. With a null view model the flag is false and the
            // single-image group is visible.
            if ((dirtyFlags & 0x400220L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPdpRedesignMultipleImagesVisibility()
                    pdpRedesignMultipleImagesVisibility = viewModel.getPdpRedesignMultipleImagesVisibility();
                }
                // read !pdpRedesignMultipleImagesVisibility
                productImageGroupVisibility = !pdpRedesignMultipleImagesVisibility;
            }
            if ((dirtyFlags & 0x400120L) != 0 && viewModel != null) {
                // read viewModel.getProductImageUrl()
                productImageUrl = viewModel.getProductImageUrl();
            }
            // fromMarketplace decides whether the wine program is read at all: the 0x800000 bit
            // added here for a non-marketplace product gates that read further down.
            if ((dirtyFlags & 0x401020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isFromMarketplace()
                    fromMarketplace = viewModel.isFromMarketplace();
                }
                // the wine program is only read when not from marketplace
                dirtyFlags |= fromMarketplace ? 0x1000000L : 0x800000L;
                if ((dirtyFlags & 0x400020L) != 0) {
                    dirtyFlags |= fromMarketplace ? 0x10000000000L : 0x8000000000L;
                }
                // Example: on a full or view-model rebind, fromMarketplace false gives GONE for
                // the marketplace banner and true gives VISIBLE.
                mkpBannerLayoutVisibility = ((dirtyFlags & 0x400020L) != 0 && !fromMarketplace) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Reads isFromMarketplace again into a separate local because this block has its own
            // mask. The 0x400000000 bit added for a marketplace product gates the requiresReturn
            // read below.
            if ((dirtyFlags & 0x404020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isFromMarketplace()
                    fromMarketplaceForReturn = viewModel.isFromMarketplace();
                }
                // requiresReturn is only read when from marketplace
                dirtyFlags |= fromMarketplaceForReturn ? 0x400000000L : 0x200000000L;
            }
            // A null view model counts as false here, so the negation shows offerView.
            if ((dirtyFlags & 0x440020L) != 0) {
                // read !viewModel.getWellNessTagsVisibility()
                offerViewVisibility = !((viewModel != null) ? viewModel.getWellNessTagsVisibility() : false);
            }
            // sellerName may be null and is passed into the format unchanged.
            if ((dirtyFlags & 0x402020L) != 0) {
                // read viewModel.getSellerName()
                java.lang.String sellerName = (viewModel != null) ? viewModel.getSellerName() : null;
                soldAndShippedContentDescription = mkpSoldAndShippedByText.getResources().getString(R.string.marketplace_pdp_sold_and_shipped_link, sellerName);
            }
            if ((dirtyFlags & 0x400420L) != 0 && viewModel != null) {
                // read viewModel.getMultipleImageList()
                multipleImageList = viewModel.getMultipleImageList();
            }
        }

        // Read only for a marketplace product; otherwise requiresReturn stays false.
        boolean requiresReturn = false;
        if ((dirtyFlags & 0x400000000L) != 0 && viewModel != null) {
            // read viewModel.getRequiresReturn()
            requiresReturn = viewModel.getRequiresReturn();
        }
        // Read only for a non-marketplace product; for a marketplace product it stays false.
        boolean wineWalledGardenProgram = false;
        if ((dirtyFlags & 0x800000L) != 0 && viewModel != null) {
            // read viewModel.getWineWalledGardenProgram()
            wineWalledGardenProgram = viewModel.getWineWalledGardenProgram();
        }
        // Example: fromMarketplace true gives padding_24; fromMarketplace false with the wine
        // program on also gives padding_24; both false give dimen_0_dp.
        float scheduleAndSaveCtaPaddingBottom = 0;
        if ((dirtyFlags & 0x401020L) != 0) {
            boolean needsBottomPadding = fromMarketplace || wineWalledGardenProgram;
            dirtyFlags |= needsBottomPadding ? 0x4000000000L : 0x2000000000L;
            scheduleAndSaveCtaPaddingBottom = needsBottomPadding
                    ? scheduleAndSaveCtaConstraintLayout.getResources().getDimension(R.dimen.padding_24)
                    : scheduleAndSaveCtaConstraintLayout.getResources().getDimension(R.dimen.dimen_0_dp);
        }
        // The return section shows only when all of these hold: a marketplace product,
        // requiresReturn true, Utils.isHaggenBanner() false, and the shipping-return flag on. The
        // flag is not read unless the first three pass, and any false step gives GONE.
        int returnProductVisibility = 0;
        if ((dirtyFlags & 0x404020L) != 0) {
            boolean marketplaceRequiresReturn = fromMarketplaceForReturn && requiresReturn;
            dirtyFlags |= marketplaceRequiresReturn ? 0x40000000000L : 0x20000000000L;
            boolean showReturnSection = marketplaceRequiresReturn && !Utils.isHaggenBanner();
            dirtyFlags |= showReturnSection ? 0x40000000L : 0x20000000L;
            boolean mkpShippingReturnUpdateEnabled = showReturnSection ? UtilFeatureFlagRetriever.isMkpShippingReturnUpdateEnabled() : false;
            dirtyFlags |= mkpShippingReturnUpdateEnabled ? 0x100000000L : 0x80000000L;
            returnProductVisibility = mkpShippingReturnUpdateEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Apply phase: each block tests the same mask its value was computed under.
        if ((dirtyFlags & 0x480020L) != 0) {

            CustomBindingAdaptersKt.setVisibility(this.carouselView, carouselViewVisibility);
        }
        // Content descriptions are set only when getBuildSdkInt() is at least 4. The three
        // includes receive the view model here, before their own bindings run at the end of this
        // pass.
        if ((dirtyFlags & 0x400020L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.clReturnProduct.setContentDescription(contentDescriptionForReturns);
                this.guaranteedFreshLayout.setContentDescription(guaranteedFreshLayoutDescription);
            }
            TextViewBindingAdapter.setText(this.guaranteedFreshTextView, freshnessGuaranteedLabel);
            this.mkpBannerLayout.setVisibility(mkpBannerLayoutVisibility);
            CustomBindingAdaptersKt.setVisibility(this.mkpSoldAndShippedByText, marketPlaceEnableAndIsFromMarketPlace);
            this.productDetailHeaderLayout.setViewModel(viewModel);
            this.productDetailHeaderRedesign.setViewModel(viewModel);
            this.scheduleAndSaveCtsView.setViewModel(viewModel);
        }
        // Full rebind only, so the click listeners are handed over once and read their targets at
        // click time. Example: with the section-header flag on, offerListRv gets a 0 dp top
        // margin, offerOnThisItemTv is hidden and the compose header is shown; with it off, the
        // margin is 12 dp and the visibilities are reversed.
        if ((dirtyFlags & 0x400000L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.clReturnProduct, mCallback160);
            Resources offerListRvResources = this.offerListRv.getResources();
            CustomBindingAdapters.setTopMargin(this.offerListRv, offerListRvResources.getDimension(UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled() ? R.dimen.dimen_0_dp : R.dimen.dimen_12_dp));
            CustomBindingAdaptersKt.setVisibility(this.offerOnThisItemTv, !UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled());
            CustomBindingAdaptersKt.addHeaderAnnounce(this.offerOnThisItemTv, true);
            CustomBindingAdaptersKt.setVisibility(this.offerOnThisSectionHeaderComposeView, UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled());
            InstrumentationCallbacks.setOnClickListenerCalled(this.seeAllTv, mCallback161);
        }
        // Uses the same mask as the return-visibility computation, so a change to the
        // return-related properties alone updates the section.
        if ((dirtyFlags & 0x404020L) != 0) {

            this.clReturnProduct.setVisibility(returnProductVisibility);
        }
        if ((dirtyFlags & 0x400120L) != 0) {

            // Both image views get the same URL, which is null when viewModel was null during
            // computation.
            CustomBindingAdapters.setProductImageUrl(this.imageProduct, productImageUrl);
            CustomBindingAdapters.setProductImageUrl(this.imageProductCopy, productImageUrl);
        }
        if ((dirtyFlags & 0x408020L) != 0) {

            DataBindingAdapter.bindImageFromUrl(this.imgMkpBannerImage, bannerImage);
        }
        if ((dirtyFlags & 0x402020L) != 0 && getBuildSdkInt() >= 4) {

            this.mkpSoldAndShippedByText.setContentDescription(soldAndShippedContentDescription);
        }
        if ((dirtyFlags & 0x400420L) != 0) {

            MultipleImageViewKt.setMultipleImageList(this.multipleImgView, multipleImageList);
        }
        if ((dirtyFlags & 0x400820L) != 0) {

            MultipleImageViewKt.setDotIndicatorVisibility(this.multipleImgView, pdpRedesignDotIndicatorVisibility);
        }
        // multipleImgView and productImageGroup are toggled together with opposite values, so only
        // one of them is visible.
        if ((dirtyFlags & 0x400220L) != 0) {

            MultipleImageViewKt.setMultipleImageVisibility(this.multipleImgView, pdpRedesignMultipleImagesVisibility);
            CustomBindingAdaptersKt.setVisibility(this.productImageGroup, productImageGroupVisibility);
        }
        if ((dirtyFlags & 0x440020L) != 0) {

            CustomBindingAdaptersKt.setVisibility(this.offerView, offerViewVisibility);
        }
        // The includes get the main view model here, and the two date views take the opposite
        // visibilities computed in the 0x400004 block.
        if ((dirtyFlags & 0x400004L) != 0) {

            this.productDetailHeaderLayout.setMainViewModel(mainViewModel);
            this.productDetailHeaderRedesign.setMainViewModel(mainViewModel);
            this.scheduleAndSaveCtsView.setMainViewModel(mainViewModel);
            this.textNextScheduledOrderDate.setVisibility(textNextScheduledOrderDateVisibility);
            this.textNextScheduledOrderDatePds.setVisibility(textNextScheduledOrderDatePdsVisibility);
        }
        // The fragment goes to the three includes that take one; googleAdLayout receives no
        // variables from this binding.
        if ((dirtyFlags & 0x400040L) != 0) {

            this.productDetailHeaderLayout.setFragment(fragment);
            this.productDetailHeaderRedesign.setFragment(fragment);
            this.scheduleAndSaveCtsView.setFragment(fragment);
        }
        if ((dirtyFlags & 0x600020L) != 0) {

            CustomBindingAdaptersKt.setVisibility(this.productDetailsIngredientList, productDetailsIngredientListVisibility);
        }
        if ((dirtyFlags & 0x4000a0L) != 0) {

            CustomBindingAdaptersKt.setVisibility(this.rootLayout, layoutVisibility);
        }
        if ((dirtyFlags & 0x400044L) != 0) {

            TextViewBindingAdapter.setText(this.saveAndScheduleButton, saveAndScheduleBtnLabel);
        }
        if ((dirtyFlags & 0x401020L) != 0) {

            // The padding here was chosen from the marketplace and wine-program results earlier in
            // this pass.
            ViewBindingAdapter.setPaddingBottom(this.scheduleAndSaveCtaConstraintLayout, scheduleAndSaveCtaPaddingBottom);
        }
        if ((dirtyFlags & 0x420020L) != 0) {

            TextViewBindingAdapter.setText(this.txtMkpBannerSubTitle, mkpPdpBannerSubTitle);
        }
        if ((dirtyFlags & 0x410020L) != 0) {

            TextViewBindingAdapter.setText(this.txtMkpBannerTitle, bannerTitle);
        }
        if ((dirtyFlags & 0x500020L) != 0) {

            CustomBindingAdaptersKt.setVisibility(this.viewSaperatorCarousel, viewSeparateCarouselVisibility);
        }
        // The child bindings run last, so they bind with the variables pushed into them above in
        // the same pass.
        executeBindingsOn(googleAdLayout);
        executeBindingsOn(productDetailHeaderLayout);
        executeBindingsOn(productDetailHeaderRedesign);
        executeBindingsOn(scheduleAndSaveCtsView);
    }
    /**
     * Receives clicks from mCallback160 (id 1, clReturnProduct) and mCallback161 (id 2, seeAllTv).
     * Each case reads the current field at click time and does nothing when it is null; any other
     * id is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // fragment.navigateToMkpFaq()
                com.dornerel.mcommerce.android.ui.ProductDetailsFragment fragment = mFragment;
                if (fragment != null) {

                    fragment.navigateToMkpFaq();
                }
                break;
            }
            case 2: {
                // mainViewModel.openMultiOffers(mainViewModel.getSelectedProductModel())
                com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
                if (mainViewModel != null) {

                    // The selected product is read from the same model at click time, not captured
                    // when the listener was set up.
                    mainViewModel.openMultiOffers(mainViewModel.getSelectedProductModel());
                }
                break;
            }
        }
    }
    /**
     * Bit layout: 0x1, 0x2, 0x8 and 0x10 are the included bindings, 0x4 the main view model, 0x20
     * the view model, 0x40 the fragment, 0x80 to 0x200000 single view-model properties, and
     * 0x400000 a full rebind. Higher bits exist only in the local copy inside executeBindings. The
     * all-ones start value is replaced by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
