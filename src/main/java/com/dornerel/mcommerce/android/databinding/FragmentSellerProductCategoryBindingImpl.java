/*
 * Binds a seller product category screen layout to two view models and a content description
 * string. Setters and change callbacks set bits in a dirty-flag word, and executeBindings later
 * reads that word to decide which views to refresh. Bit 0x200 stands for a full rebind, 0x4 and
 * 0x2 for the main view model and its cart-count LiveData, 0x8 and 0x20 to 0x100 for the category
 * view model and its properties, and 0x10 for the content description. Three click listeners, on
 * the search, cart and filter icons, all route into the category view model's onClick. The
 * included carousel binding is kept in step for invalidation, pending checks, lifecycle owner and
 * execution.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

/**
 * Implements the listener interface so each click listener built with a numeric id calls back into
 * _internalCallbackOnClick with that id.
 */
public class FragmentSellerProductCategoryBindingImpl extends FragmentSellerProductCategoryBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots cover views 0 to 15; the carousel layout is included inside the view at
        // slot 1, and its binding lands in slot 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"marketplace_l2_carousel_layout"},
            new int[] {10},
            new int[] {R.layout.marketplace_l2_carousel_layout});
        // Views found by id rather than by tag, each mapped to the slot the constructor casts
        // from; for example, R.id.rv_seller_product goes to slot 15, the RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 11);
        sViewsWithIds.put(R.id.cl_toolbar, 12);
        sViewsWithIds.put(R.id.sellerProductToolBar, 13);
        sViewsWithIds.put(R.id.seller_horizontal_product_compose_view, 14);
        sViewsWithIds.put(R.id.rv_seller_product, 15);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView1;
    /**
     * Listener ids differ from the field suffixes: mCallback125 carries id 1 (search icon),
     * mCallback126 id 2 (cart icon) and mCallback127 id 3 (filter icon).
     */
    private final android.view.View.OnClickListener mCallback126;
    private final android.view.View.OnClickListener mCallback127;
    private final android.view.View.OnClickListener mCallback125;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSellerProductCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root hierarchy into the 16-slot array using the include and id tables above,
        // then hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSellerProductCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable registrations, matching local field ids 0 to 3 in
        // onFieldChange; the slot casts must agree with the tables above or a ClassCastException
        // follows.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.MarketplaceL2CarouselLayoutBinding) bindings[10]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.compose.ui.platform.ComposeView) bindings[14]
            , (android.widget.Toolbar) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags used while mapping, so the bound views keep no mapping data.
        this.imgCart.setTag(null);
        this.imgFilterSort.setTag(null);
        this.imgSearch.setTag(null);
        this.imgSellerLogo.setTag(null);
        // Registers the included carousel binding as a child of this one.
        setContainedBinding(this.l2Carousel);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBarLoading.setTag(null);
        this.tvCartCount.setTag(null);
        this.tvL3Heading.setTag(null);
        this.tvResults.setTag(null);
        setRootTag(root);
        // listeners
        mCallback126 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback127 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback125 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first bind, so listeners and initial values get
        // applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 alone triggers every view update in executeBindings, because every mask
                // tested there includes that bit.
                mDirtyFlags = 0x200L;
        }
        // The carousel is invalidated too, since executeBindings also runs its bindings.
        l2Carousel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed; otherwise the answer depends on the
            // carousel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (l2Carousel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each variable id is matched to its setter; an unmatched id changes nothing and returns
        // false. A value of the wrong type fails with a ClassCastException at the cast.
        if (329 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else if (930 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCounterContentDescription(@Nullable String CounterContentDescription) {
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            // Bit 0x10 feeds only mask 0x210, the cart icon's content description.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Moves observation to this main view model under local id 2, so its change callbacks
        // reach onChangeMainViewModel.
        updateRegistration(2, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x4 is in mask 0x206, so the cart count LiveData is re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(930);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel ViewModel) {
        // Observes the new category view model under local id 3, so its property changes arrive in
        // onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every view model mask, so the logo, heading, item count and progress
            // bar are all refreshed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the carousel's LiveData observers follow the same lifecycle.
        l2Carousel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registrations: 0 carousel, 1 cart count LiveData, 2 main view model,
        // 3 category view model; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeL2Carousel((com.dornerel.mcommerce.android.databinding.MarketplaceL2CarouselLayoutBinding) object, fieldId);
            case 1 :
                return onChangeMainViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeL2Carousel(com.dornerel.mcommerce.android.databinding.MarketplaceL2CarouselLayoutBinding L2Carousel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelCartCountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in mask 0x206, so a new cart count value is re-read and the badge
                    // text recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel ViewModel, int fieldId) {
        // Field id 0 means every property changed. The masks in executeBindings show which
        // property each other id flags: 1438 the seller logo (0x20), 210 the category name (0x40),
        // 857 the item count text (0x80) and 1268 the progress bar (0x100).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1438) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 210) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 857) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1268) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Any other property id returns false and sets no bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes arriving during this pass set
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables into locals once, so every view in this pass sees the same values.
        java.lang.String counterContentDescription = mCounterContentDescription;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel viewModel = mViewModel;
        java.lang.String cartCountText = null;
        java.lang.String sellerLogo = null;
        java.lang.String categoryName = null;
        int progressBarShownViewVisible = 0;
        java.lang.String itemCountText = null;

        androidx.lifecycle.MutableLiveData<java.lang.String> mainViewModelCartCountLiveData = null;
        java.lang.String mainViewModelCartCountLiveDataValueString = null;
        boolean mainViewModelCartCountLiveDataValueIntGreaterThan99 = false;
        boolean progressBarShown = false;

        // Runs on a full rebind (0x200), a main view model change (0x4) or a cart count change
        // (0x2).
        if ((dirtyFlags & 0x206L) != 0) {


                if (mainViewModel != null) {
                    // read mainViewModel.cartCountLiveData
                    mainViewModelCartCountLiveData = mainViewModel.getCartCountLiveData();
                }
                // Re-registering on each pass keeps the observer on whichever LiveData the current
                // main view model returns.
                updateLiveDataRegistration(1, mainViewModelCartCountLiveData);


                if (mainViewModelCartCountLiveData != null) {
                    // read mainViewModel.cartCountLiveData.getValue()
                    mainViewModelCartCountLiveDataValueString = mainViewModelCartCountLiveData.getValue();
                }


                // read Integer.valueOf(mainViewModel.cartCountLiveData.getValue()) > 99
                try {
                    // A null or non-numeric value makes Integer.valueOf throw
                    // NumberFormatException, which counts as not above 99; for example, "150"
                    // gives true and "42" gives false.
                    mainViewModelCartCountLiveDataValueIntGreaterThan99 = (androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(mainViewModelCartCountLiveDataValueString))) > (99);
                } catch (java.lang.NumberFormatException e) {
                    mainViewModelCartCountLiveDataValueIntGreaterThan99 = false;
                }
            // Records the comparison result in the local flags: 0x2000 when above 99, 0x1000
            // otherwise.
            if((dirtyFlags & 0x206L) != 0) {
                if(mainViewModelCartCountLiveDataValueIntGreaterThan99) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // 0x3e8 combines the full rebind bit with the category view model bit and its four
        // property bits; each inner block narrows the test to one property.
        if ((dirtyFlags & 0x3e8L) != 0) {


            if ((dirtyFlags & 0x228L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sellerLogo
                    sellerLogo = viewModel.getSellerLogo();
                }
            }
            // Progress visibility is refreshed on a full rebind, a view model change or a progress
            // property change (0x100).
            if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressBarShown
                    progressBarShown = viewModel.getProgressBarShown();
                }
                if((dirtyFlags & 0x308L) != 0) {
                    if(progressBarShown) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read viewModel.progressBarShown ? View.VISIBLE : View.GONE
                progressBarShownViewVisible = ((progressBarShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x248L) != 0) {

                if (viewModel != null) {
                    // read viewModel.categoryName
                    categoryName = viewModel.getCategoryName();
                }
            }
            if ((dirtyFlags & 0x288L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemCountText
                    itemCountText = viewModel.getItemCountText();
                }
            }
        }

        // For example, "150" becomes "99+", "7" stays "7", and a non-numeric string is shown as it
        // is.
        if ((dirtyFlags & 0x206L) != 0) {

                // counts above 99 are shown as "99+"
                cartCountText = ((mainViewModelCartCountLiveDataValueIntGreaterThan99) ? ("99+") : (mainViewModelCartCountLiveDataValueString));
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            // Click listeners and the two accessibility adapters depend on no variable, so they
            // are installed only on a full rebind; listeners go through InstrumentationCallbacks.
            InstrumentationCallbacks.setOnClickListenerCalled(this.imgCart, mCallback126);
            InstrumentationCallbacks.setOnClickListenerCalled(this.imgFilterSort, mCallback127);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.imgFilterSort, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.imgSearch, mCallback125);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvL3Heading, true);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            // The SDK check guards a call that is available from API level 4.
            if(getBuildSdkInt() >= 4) {
                this.imgCart.setContentDescription(counterContentDescription);
            }
        }
        if ((dirtyFlags & 0x228L) != 0) {

            // The logo string is passed as read, and it is null when the view model is null.
            com.gg.uma.databinding.DataBindingAdapter.bindSellerLogo(this.imgSellerLogo, sellerLogo);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.progressBarLoading.setVisibility(progressBarShownViewVisible);
        }
        if ((dirtyFlags & 0x206L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartCount, cartCountText);
        }
        if ((dirtyFlags & 0x248L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvL3Heading, categoryName);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResults, itemCountText);
        }
        // Runs the carousel's pending bindings after this layout's own, in the same pass.
        executeBindingsOn(l2Carousel);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each source id matches a listener made in the constructor: 1 search, 2 cart, 3 filter.
        // All three call viewModel.onClick with a null second argument, so only the clicked view
        // tells them apart.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel viewModel = mViewModel;



                // Reads mViewModel once into a local; a click with no view model set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0, null);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0, null);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0, null);
                }
                break;
            }
        }
    }
}
