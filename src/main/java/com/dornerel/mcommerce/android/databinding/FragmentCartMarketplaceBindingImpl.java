/*
 * Binds the marketplace cart screen's views to a MarketplaceViewModel, a MainActivityViewModel and
 * a shop-now click listener. Setters and observer callbacks only record which inputs changed, as
 * bits in mDirtyFlags, and then ask for a rebind. executeBindings later takes those bits, reads
 * just the view-model values they cover, pushes them into the views, and then runs the two
 * included empty-cart bindings. Four click listeners made in the constructor report back through
 * _internalCallbackOnClick with source ids 1 to 4, which route checkout clicks to the view model.
 * The constructor must capture every view and include before invalidateAll schedules the first
 * full pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.BaseUiModel;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel;
import com.gg.uma.feature.cartv2.uimodel.CartV2UiModel;
import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel;
import com.gg.uma.feature.cartv2.viewmodel.ProgressBarData;
import com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

import java.util.List;

/**
 * All mutable binding state is the stored variables plus mDirtyFlags, and every read or write of
 * the flags happens inside synchronized(this). Observer callbacks, setters and the binding pass
 * may therefore run on different threads without losing a bit.
 */
public class FragmentCartMarketplaceBindingImpl extends FragmentCartMarketplaceBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Include table handed to mapBindings so that included layouts become their own binding
     * objects instead of plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression. They map to slots 22 to 26 so that
     * mapBindings still stores them for the swipe refresh, overlay, guideline and barrier fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 27 is the total slot count, and it must equal the 27 passed to mapBindings in the public
        // constructor. Otherwise slot indexes 20 to 26 would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The container in slot 7 (mboundView7) hosts two includes: empty_cart_layout_v2 becomes
        // slot 20 and empty_cart_layout becomes slot 21. The layout-name and resource arrays are
        // matched by position.
        sIncludes.setIncludes(7, 
             new String[] {"empty_cart_layout_v2", "empty_cart_layout"},
             new int[] {20, 21},
             new int[] {R.layout.empty_cart_layout_v2,
                R.layout.empty_cart_layout});
        // Ids not listed here and not tagged for binding are not stored in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_cart, 22);
        sViewsWithIds.put(R.id.layout_transparent, 23);
        sViewsWithIds.put(R.id.gl_for_coupon_code, 24);
        sViewsWithIds.put(R.id.barrier_button_ctas, 25);
        sViewsWithIds.put(R.id.barrier_footer_ctas, 26);
    }
    // all bits set: everything is dirty before the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    /**
     * The v2 empty-cart include. Its root visibility follows showEmptyCartV2, and it receives both
     * the view model and the shop-now listener from this binding.
     */
    @NonNull
    private final com.dornerel.mcommerce.android.databinding.EmptyCartLayoutV2Binding mboundView20;
    // listeners
    private final android.view.View.OnClickListener mCallback234;
    /**
     * Each listener carries a source id: 232→1 checkout, 233→2 review order, 234→3 place order,
     * 235→4 pay in store. _internalCallbackOnClick uses that id to tell the buttons apart.
     */
    private final android.view.View.OnClickListener mCallback235;
    private final android.view.View.OnClickListener mCallback232;
    private final android.view.View.OnClickListener mCallback233;

    /**
     * mapBindings walks the inflated view tree once and fills a 27-element array indexed by the
     * slots declared above. The private constructor then casts that array into typed fields.
     */
    public FragmentCartMarketplaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 given to super is the number of observed local slots that onFieldChange handles: 0
     * progress LiveData, 1 layoutEmptyCart, 2 mainViewModel and 3 viewModel.
     */
    private FragmentCartMarketplaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (androidx.constraintlayout.widget.Barrier) bindings[26]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.EmptyCartLayoutBinding) bindings[21]
            , (android.view.View) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[22]
            , (com.dornerel.coreui.customviews.UMANavigationToolbar) bindings[2]
            , (android.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        // Each bound view's tag is cleared once its reference has been captured from the bindings
        // array.
        this.cartPullToRefresh.setTag(null);
        this.checkoutButton.setTag(null);
        this.clCheckoutFlow.setTag(null);
        this.ctaClose.setTag(null);
        this.ctaCloseV2.setTag(null);
        this.ivSearch.setTag(null);
        this.ivSearchCartTitle.setTag(null);
        // Registering the include as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.layoutEmptyCart);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Slot 20 came from the include table, so mapBindings already produced an
        // EmptyCartLayoutV2Binding there rather than a view.
        this.mboundView20 = (com.dornerel.mcommerce.android.databinding.EmptyCartLayoutV2Binding) bindings[20];
        setContainedBinding(this.mboundView20);
        this.minimumFeeText.setTag(null);
        this.payInStore.setTag(null);
        this.placeOrderButton.setTag(null);
        this.reviewOrderButton.setTag(null);
        this.rvCartItemList.setTag(null);
        this.subtotalGroup.setTag(null);
        this.subtotalLabel.setTag(null);
        this.subtotalText.setTag(null);
        this.toolBar.setTag(null);
        this.toolbarCartMarketplace.setTag(null);
        this.tvFooterAlert.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback234 = new OnClickListener(this, 3);
        mCallback235 = new OnClickListener(this, 4);
        mCallback232 = new OnClickListener(this, 1);
        mCallback233 = new OnClickListener(this, 2);
        // This call must come last. It sets the full-invalidation bit and requests the first
        // rebind, and that pass reads every field assigned above, including the four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000000L;
        }
        // The includes track their own dirty state, so they must be invalidated separately or they
        // would keep stale content.
        mboundView20.invalidateAll();
        layoutEmptyCart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView20.hasPendingBindings()) {
            return true;
        }
        if (layoutEmptyCart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1066 == variableId) {
            setOnClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (930 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1455 == variableId) {
            setShopNowListener((android.view.View.OnClickListener) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick OnClickListener) {
        this.mOnClickListener = OnClickListener;
    }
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
    @Override
    public void setShopNowListener(@Nullable android.view.View.OnClickListener ShopNowListener) {
        this.mShopNowListener = ShopNowListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1455);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView20.setLifecycleOwner(lifecycleOwner);
        layoutEmptyCart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressBarShown((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLayoutEmptyCart((com.dornerel.mcommerce.android.databinding.EmptyCartLayoutBinding) object, fieldId);
            case 2 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is whichever LiveData executeBindings last registered. Its emission sets bit 0x1,
     * which appears only in masks 0x8000009 and 0x8001009. The result is that progress is re-read,
     * the three order buttons' clickability is reset, and the v2 empty-cart visibility is
     * recomputed.
     */
    private boolean onChangeViewModelProgressBarShown(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProgressBarShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change reported by the included binding (fieldId 0) sets bit 0x2; other field
     * ids are ignored.
     */
    private boolean onChangeLayoutEmptyCart(com.dornerel.mcommerce.android.databinding.EmptyCartLayoutBinding LayoutEmptyCart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change of the main view model sets 0x4, the same bit setMainViewModel uses,
     * so the cart list properties are reapplied.
     */
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Gives each recognised property id its own bit, from 0x40 up to 0x4000000, so that one
     * property change refreshes only the views that depend on it. fieldId 0 sets 0x8, just like
     * setViewModel. For example, fieldId 1492 sets 0x2000000, which belongs only to mask 0xa000008
     * (showAlertMessage and tvFooterAlert visibility). Ids not listed return false.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 205) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1259) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 202) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1798) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 542) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1288) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 533) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 1665) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 552) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 1503) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 197) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 1579) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 605) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 606) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 1666) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 1492) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 763) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so the whole pass works on one consistent set of
        // variables, even if a setter replaces one meanwhile.
        MainActivityViewModel mainViewModel = mMainViewModel;
        View.OnClickListener shopNowListener = mShopNowListener;
        MarketplaceViewModel viewModel = mViewModel;
        double cartEstSubTotal = 0.0;
        boolean showCtaCloseV2 = false;
        boolean inStoreSelected;
        Boolean progressBarData;
        boolean progressBarShown;
        boolean enableCloseButton;
        double cartStrikeThroughPrice;
        boolean basketListEmpty;
        Drawable navigationIcon;
        String subtotalContentDesc;
        androidx.lifecycle.LiveData<Boolean> progressBarShownLiveData;
        int feeTextColor;
        String cartTitle;
        int checkoutFlowVisibility;
        String estTotalLabel;
        CharSequence feeAlertText;
        String footerAlertText;
        boolean cartStrikeThroughPriceEnabled;
        boolean canCheckoutButtonVisible;
        Boolean emptyCartViewVisibility;
        boolean canCheckoutButtonEnable;
        boolean pulledToRefresh;
        boolean showMinimumFeeText;
        String checkoutButtonCaption;
        String titleContentDesc;
        boolean productSearchOnCartHidden;
        boolean progressBarHidden;
        boolean showAlertMessage;
        List<BaseUiModel> cartListData;
        boolean productSearchOnCartVisible;
        boolean cartNotEmpty;
        boolean checkoutButtonHidden;
        boolean showCartEstSubtotal;
        // Mask 0xfffffcd covers every observed bit except 0x2, 0x10 and 0x20. A change to only the
        // included empty-cart binding or the shop-now listener therefore skips all view-model
        // reads, and every local takes the default from the final else branch.
        if ((0xfffffcdL & dirtyFlags) != 0L) {
            showAlertMessage = (dirtyFlags & 0xa000008L) != 0L && viewModel != null ? viewModel.getShowAlertMessage() : false;
            if ((dirtyFlags & 0x8800008L) != 0L) {
                // safeUnbox turns a null Integer into 0. The colour is still only applied under
                // the same 0x8800008 mask.
                feeTextColor = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getFeeTextColor() : null);
            } else {
                feeTextColor = 0;
            }
            if ((dirtyFlags & 0x8000308L) != 0L && viewModel != null) {
                cartTitle = viewModel.getCartTitle();
                titleContentDesc = viewModel.getTitleContentDesc();
            } else {
                cartTitle = null;
                titleContentDesc = null;
            }
            // When search is visible, branch bit 0x80000000000 is recorded, and that bit later
            // allows isCheckoutMode to be read; otherwise 0x40000000000 is set.
            long searchFlags = dirtyFlags & 0x8000088L;
            if (searchFlags != 0L) {
                if (viewModel != null) {
                    productSearchOnCartVisible = viewModel.getProductSearchOnCartVisible();
                } else {
                    productSearchOnCartVisible = false;
                }
                if (searchFlags != 0L) {
                    if (productSearchOnCartVisible) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                productSearchOnCartHidden = !productSearchOnCartVisible;
            } else {
                productSearchOnCartHidden = false;
                productSearchOnCartVisible = false;
            }
            // A true inStoreSelected records 0x2000000000, which is the only way the streamline
            // in-store flag gets read further down.
            long inStoreFlags = dirtyFlags & 0xc000008L;
            if (inStoreFlags != 0L) {
                if (viewModel != null) {
                    inStoreSelected = viewModel.isInStoreSelected();
                } else {
                    inStoreSelected = false;
                }
                if (inStoreFlags != 0L) {
                    if (inStoreSelected) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
            } else {
                inStoreSelected = false;
            }
            // An expanded single basket shows clCheckoutFlow. Otherwise it becomes View.GONE, so
            // the layout collapses instead of leaving space.
            long singleBasketFlags = dirtyFlags & 0x8004008L;
            if (singleBasketFlags != 0L) {
                boolean singleBasketExpanded;
                if (viewModel != null) {
                    singleBasketExpanded = viewModel.isSingleBasketExpanded();
                } else {
                    singleBasketExpanded = false;
                }
                if (singleBasketFlags != 0L) {
                    dirtyFlags |= singleBasketExpanded ? 0x80000000L : 0x40000000L;
                }
                if (!singleBasketExpanded) {
                    checkoutFlowVisibility = View.GONE;
                } else {
                    checkoutFlowVisibility = View.VISIBLE;
                }
            } else {
                // This 0 is never applied, because clCheckoutFlow is only written under the same
                // 0x8004008 mask.
                checkoutFlowVisibility = 0;
            }
            // With a null view model, cartEmpty defaults to false, so cartNotEmpty becomes true.
            // The subtotal group is then shown and pay-in-store is enabled.
            if ((dirtyFlags & 0x8000008L) != 0L) {
                boolean cartEmpty;
                if (viewModel != null) {
                    estTotalLabel = viewModel.getESTTotalLabel();
                    checkoutButtonCaption = viewModel.getCheckoutButtonCaption();
                    cartEmpty = viewModel.isCartEmpty();
                } else {
                    cartEmpty = false;
                    estTotalLabel = null;
                    checkoutButtonCaption = null;
                }
                cartNotEmpty = !cartEmpty;
            } else {
                cartNotEmpty = false;
                estTotalLabel = null;
                checkoutButtonCaption = null;
            }
            if ((dirtyFlags & 0x8400008L) != 0L && viewModel != null) {
                feeAlertText = viewModel.getFeeAlertText();
            } else {
                feeAlertText = null;
            }
            // Footer text needs both the view model and its single-basket model. If either is
            // null, the text is set to null.
            if ((dirtyFlags & 0x9000008L) != 0L) {
                BasketUiModel singleBasketUiModel;
                if (viewModel != null) {
                    singleBasketUiModel = viewModel.getSingleBasketUiModel();
                } else {
                    singleBasketUiModel = null;
                }
                if (singleBasketUiModel != null) {
                    footerAlertText = singleBasketUiModel.getFooterAlertText();
                } else {
                    footerAlertText = null;
                }
            } else {
                footerAlertText = null;
            }
            // updateLiveDataRegistration(0, …) points slot 0 at the current LiveData, or clears it
            // when that is null, so later emissions come back as onFieldChange slot 0. A null
            // value counts as not shown. For example, null gives progressBarHidden = true, and the
            // order buttons stay clickable.
            if ((dirtyFlags & 0x8000009L) != 0L) {
                if (viewModel != null) {
                    progressBarShownLiveData = viewModel.isProgressBarShown();
                } else {
                    progressBarShownLiveData = null;
                }
                updateLiveDataRegistration(0, progressBarShownLiveData);
                if (progressBarShownLiveData != null) {
                    progressBarData = progressBarShownLiveData.getValue();
                } else {
                    progressBarData = null;
                }
                if (progressBarData != null) {
                    progressBarShown = progressBarData;
                } else {
                    progressBarShown = false;
                }
                progressBarHidden = !progressBarShown;
            } else {
                progressBarShown = false;
                progressBarHidden = false;
                progressBarShownLiveData = null;
                progressBarData = null;
            }
            // true records both 0x8000000000 and 0x200000000; false records 0x4000000000 and
            // 0x100000000. Only the first pair matches the 0x8200000000 test below.
            long closeButtonFlags = dirtyFlags & 0x8000488L;
            if (closeButtonFlags != 0L) {
                if (viewModel != null) {
                    enableCloseButton = viewModel.getEnableCloseButton();
                } else {
                    enableCloseButton = false;
                }
                if (closeButtonFlags != 0L) {
                    if (enableCloseButton) {
                        dirtyFlags |= 0x8200000000L;
                    } else {
                        dirtyFlags |= 0x4100000000L;
                    }
                }
            } else {
                enableCloseButton = false;
            }
            if ((dirtyFlags & 0x8060008L) != 0L) {
                Double cartEstSubTotalBoxed;
                Double cartStrikeThroughPriceBoxed;
                if (viewModel != null) {
                    cartEstSubTotalBoxed = viewModel.getCartEstSubTotal();
                    cartStrikeThroughPriceBoxed = viewModel.getCartStrikeThroughPrice();
                    cartStrikeThroughPriceEnabled = viewModel.isCartStrikeThroughPriceEnabled();
                } else {
                    cartStrikeThroughPriceEnabled = false;
                    cartEstSubTotalBoxed = null;
                    cartStrikeThroughPriceBoxed = null;
                }
                // A null Double unboxes to 0.0, so the subtotal adapter always receives numbers.
                cartEstSubTotal = ViewDataBinding.safeUnbox(cartEstSubTotalBoxed);
                cartStrikeThroughPrice = ViewDataBinding.safeUnbox(cartStrikeThroughPriceBoxed);
            } else {
                cartStrikeThroughPriceEnabled = false;
                cartStrikeThroughPrice = 0.0;
            }
            // checkoutButtonHidden is the inverse flag. It shows the place and review order
            // buttons exactly when the checkout button is hidden.
            if ((dirtyFlags & 0x8100008L) != 0L) {
                if (viewModel != null) {
                    canCheckoutButtonVisible = viewModel.getCanCheckoutButtonVisible();
                } else {
                    canCheckoutButtonVisible = false;
                }
                checkoutButtonHidden = !canCheckoutButtonVisible;
            } else {
                canCheckoutButtonVisible = false;
                checkoutButtonHidden = false;
            }
            // This stays a Boolean and may be null. It is passed unchanged to
            // CustomBindingAdapters.setVisibility for the classic empty-cart root.
            if ((dirtyFlags & 0x8002008L) != 0L && viewModel != null) {
                emptyCartViewVisibility = viewModel.getEmptyCartViewVisibility();
            } else {
                emptyCartViewVisibility = null;
            }
            if ((dirtyFlags & 0x8080008L) != 0L && viewModel != null) {
                canCheckoutButtonEnable = viewModel.getCanCheckoutButtonEnable();
            } else {
                canCheckoutButtonEnable = false;
            }
            // The flag picks which string resource becomes the subtotal label's content
            // description, cartv2_subtotal_content_desc or cartv2_total_label.
            long wysiwygFlags = dirtyFlags & 0x8008008L;
            if (wysiwygFlags != 0L) {
                boolean enableWYSIWYG1B;
                if (viewModel != null) {
                    enableWYSIWYG1B = viewModel.getEnableWYSIWYG1B();
                } else {
                    enableWYSIWYG1B = false;
                }
                if (wysiwygFlags != 0L) {
                    dirtyFlags |= enableWYSIWYG1B ? 0x800000000L : 0x400000000L;
                }
                subtotalContentDesc = subtotalLabel.getResources()
                        .getString(enableWYSIWYG1B ? R.string.cartv2_subtotal_content_desc : R.string.cartv2_total_label);
            } else {
                subtotalContentDesc = null;
            }
            // The mask includes 0x1, so a progress emission also re-evaluates the list. A null
            // list counts as not empty, so the v2 empty view stays hidden. An empty list records
            // branch bit 0x20000000000.
            long basketListFlags = dirtyFlags & 0x8001009L;
            if (basketListFlags != 0L) {
                List<BasketUiModel> basketUiModelList;
                if (viewModel != null) {
                    basketUiModelList = viewModel.getBasketUiModelList();
                } else {
                    basketUiModelList = null;
                }
                if (basketUiModelList != null) {
                    basketListEmpty = basketUiModelList.isEmpty();
                } else {
                    basketListEmpty = false;
                }
                if (basketListFlags != 0L) {
                    if (basketListEmpty) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
            } else {
                basketListEmpty = false;
            }
            if ((dirtyFlags & 0x8010008L) != 0L && viewModel != null) {
                showCartEstSubtotal = viewModel.getShowCartEstSubtotal();
            } else {
                showCartEstSubtotal = false;
            }
            if ((dirtyFlags & 0x8000808L) != 0L && viewModel != null) {
                pulledToRefresh = viewModel.isPulledToRefresh();
            } else {
                pulledToRefresh = false;
            }
            if ((dirtyFlags & 0x8200008L) != 0L && viewModel != null) {
                showMinimumFeeText = viewModel.getShowMinimumFeeText();
            } else {
                showMinimumFeeText = false;
            }
            // Mask 0x800004c includes 0x4, so a new main view model re-reads the cart model and
            // its list data even though the navigation icon is left alone.
            if ((dirtyFlags & 0x800004cL) != 0L) {
                CartV2UiModel cartV2UiModel;
                if (viewModel != null) {
                    cartV2UiModel = viewModel.getCartV2UiModel();
                } else {
                    cartV2UiModel = null;
                }
                // Edit-mode handling excludes 0x4, so the navigation icon changes only with
                // view-model or edit-mode bits.
                long editModeFlags = dirtyFlags & 0x8000048L;
                if (editModeFlags != 0L) {
                    boolean editMode;
                    if (cartV2UiModel != null) {
                        editMode = cartV2UiModel.isEditMode();
                    } else {
                        editMode = false;
                    }
                    if (editModeFlags != 0L) {
                        dirtyFlags |= editMode ? 0x20000000L : 0x10000000L;
                    }
                    // The toolbar shows the back icon only in edit mode. Otherwise the icon is set
                    // to null, which removes it.
                    if (editMode) {
                        navigationIcon = AppCompatResources.getDrawable(toolbarCartMarketplace.getContext(),
                                R.drawable.ic_back_black);
                    } else {
                        navigationIcon = null;
                    }
                } else {
                    navigationIcon = null;
                }
                if (cartV2UiModel != null) {
                    cartListData = cartV2UiModel.getCartListData();
                } else {
                    cartListData = null;
                }
            } else {
                cartListData = null;
                navigationIcon = null;
            }
        } else {
            // No view-model-related bit is dirty, so every local gets a neutral default. These
            // defaults are never written to views, because each write below is guarded by a mask
            // these bits would have matched.
            showAlertMessage = false;
            productSearchOnCartHidden = false;
            productSearchOnCartVisible = false;
            cartStrikeThroughPriceEnabled = false;
            inStoreSelected = false;
            progressBarShown = false;
            progressBarHidden = false;
            enableCloseButton = false;
            basketListEmpty = false;
            showCartEstSubtotal = false;
            feeTextColor = 0;
            checkoutFlowVisibility = 0;
            cartNotEmpty = false;
            canCheckoutButtonVisible = false;
            checkoutButtonHidden = false;
            canCheckoutButtonEnable = false;
            pulledToRefresh = false;
            showMinimumFeeText = false;
            cartEstSubTotal = 0.0;
            cartStrikeThroughPrice = 0.0;
            checkoutButtonCaption = null;
            cartListData = null;
            estTotalLabel = null;
            emptyCartViewVisibility = null;
            progressBarData = null;
            cartTitle = null;
            progressBarShownLiveData = null;
            titleContentDesc = null;
            feeAlertText = null;
            subtotalContentDesc = null;
            navigationIcon = null;
            footerAlertText = null;
        }
        // Entered only when the close button was found enabled. It re-reads the search flag and
        // recomputes its inverse, so both close-button variants use current values.
        if ((dirtyFlags & 0x8200000000L) != 0L) {
            if (viewModel != null) {
                productSearchOnCartVisible = viewModel.getProductSearchOnCartVisible();
            }
            if ((dirtyFlags & 0x8000088L) != 0L) {
                if (productSearchOnCartVisible) {
                    dirtyFlags |= 0x80000000000L;
                } else {
                    dirtyFlags |= 0x40000000000L;
                }
            }
            if ((dirtyFlags & 0x8000000000L) != 0L) {
                productSearchOnCartHidden = !productSearchOnCartVisible;
            }
        }
        // Runs only when the basket list was found empty. It re-reads the progress LiveData, so
        // showEmptyCartV2 uses the latest value; a null value falls back to progressBarShown.
        if ((dirtyFlags & 0x20000000000L) != 0L) {
            androidx.lifecycle.LiveData<Boolean> data = viewModel != null ? viewModel.isProgressBarShown()
                    : progressBarShownLiveData;
            updateLiveDataRegistration(0, data);
            if (data != null) {
                progressBarData = data.getValue();
            }
            progressBarHidden = !(progressBarData != null ? progressBarData : progressBarShown);
        }
        boolean streamlineInStoreDisabled;
        // The streamline flag is read only on the in-store branch. Elsewhere
        // streamlineInStoreDisabled stays false.
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            streamlineInStoreDisabled = !(viewModel != null ? viewModel.isStreamlineInStoreEnabled() : false);
        } else {
            streamlineInStoreDisabled = false;
        }
        long closeButtonFlags = dirtyFlags & 0x8000488L;
        boolean showCtaClose;
        if (closeButtonFlags != 0L) {
            // At most one close button shows. V2 shows when search is visible and the plain one
            // shows when it is hidden, and both are hidden when closing is disabled. For example,
            // enabled with search visible gives V2 = true and plain = false.
            showCtaCloseV2 = enableCloseButton ? productSearchOnCartVisible : false;
            showCtaClose = enableCloseButton ? productSearchOnCartHidden : false;
        } else {
            showCtaClose = false;
        }
        long inStoreFlags = dirtyFlags & 0xc000008L;
        boolean showPayInStore;
        if (inStoreFlags != 0L) {
            // Pay in store shows only when in-store is selected and streamline in-store is off.
            // With streamline on, the button is hidden.
            showPayInStore = !inStoreSelected ? false : streamlineInStoreDisabled;
        } else {
            showPayInStore = false;
        }
        long basketListFlags = dirtyFlags & 0x8001009L;
        boolean showEmptyCartV2;
        if (basketListFlags != 0L) {
            // The v2 empty cart appears only for an empty basket list while no progress is shown.
            // This avoids showing it under a loading spinner.
            showEmptyCartV2 = basketListEmpty ? progressBarHidden : false;
        } else {
            showEmptyCartV2 = false;
        }
        // Checkout mode is queried only when the search-visible branch bit is set. In every other
        // case notCheckoutMode is false.
        boolean notCheckoutMode = (dirtyFlags & 0x80000000000L) != 0L ? !(viewModel != null ? viewModel.isCheckoutMode() : false)
                : false;
        long searchFlags = dirtyFlags & 0x8000088L;
        boolean showSearch;
        if (searchFlags != 0L) {
            // The search icon needs both a visible search and non-checkout mode. For example,
            // visible but in checkout mode gives false.
            showSearch = productSearchOnCartVisible ? notCheckoutMode : false;
        } else {
            showSearch = false;
        }
        if ((dirtyFlags & 0x8000808L) != 0L) {
            CustomUmaProgressDialogBindingAdaptersKt.setVisibility(cartPullToRefresh, pulledToRefresh);
        }
        if ((dirtyFlags & 0x8080008L) != 0L) {
            checkoutButton.setEnabled(canCheckoutButtonEnable);
        }
        if ((dirtyFlags & 0x8000009L) != 0L) {
            // All three order buttons ignore taps while progress is shown, because clickability
            // follows progressBarHidden.
            checkoutButton.setClickable(progressBarHidden);
            placeOrderButton.setClickable(progressBarHidden);
            reviewOrderButton.setClickable(progressBarHidden);
        }
        // Both includes receive the same view model on every view-model change, before they
        // execute at the end of this pass.
        if ((dirtyFlags & 0x8000008L) != 0L) {
            TextViewBindingAdapter.setText(checkoutButton, checkoutButtonCaption);
            layoutEmptyCart.setViewModel(viewModel);
            mboundView20.setViewModel(viewModel);
            payInStore.setEnabled(cartNotEmpty);
            CustomBindingAdaptersKt.setVisibility(subtotalGroup, cartNotEmpty);
            TextViewBindingAdapter.setText(subtotalLabel, estTotalLabel);
        }
        // Runs only on full invalidation, which the constructor's invalidateAll guarantees for the
        // first pass. Checkout, place order and review order go through the debouncing click
        // setter, and pay-in-store gets its listener through
        // InstrumentationCallbacks.setOnClickListenerCalled.
        if ((0x8000000L & dirtyFlags) != 0L) {
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(checkoutButton, mCallback232);
            CustomBindingAdaptersKt.addHeaderAnnounce(ivSearchCartTitle, true);
            InstrumentationCallbacks.setOnClickListenerCalled(payInStore, mCallback235);
            CustomBindingAdaptersKt.addButtonAnnouncement(payInStore, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(placeOrderButton, mCallback234);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(reviewOrderButton, mCallback233);
        }
        // The checkout button and the place/review pair are mutually exclusive, because they use
        // the flag and its inverse.
        if ((0x8100008L & dirtyFlags) != 0L) {
            CustomBindingAdaptersKt.setVisibility(checkoutButton, canCheckoutButtonVisible);
            CustomBindingAdaptersKt.setVisibility(placeOrderButton, checkoutButtonHidden);
            CustomBindingAdaptersKt.setVisibility(reviewOrderButton, checkoutButtonHidden);
        }
        if ((dirtyFlags & 0x8004008L) != 0L) {
            clCheckoutFlow.setVisibility(checkoutFlowVisibility);
        }
        if (closeButtonFlags != 0L) {
            CustomBindingAdaptersKt.setVisibility(ctaClose, showCtaClose);
            CustomBindingAdaptersKt.setVisibility(ctaCloseV2, showCtaCloseV2);
        }
        if (searchFlags != 0L) {
            CustomBindingAdaptersKt.setVisibility(ivSearch, showSearch);
            CustomBindingAdaptersKt.setVisibility(ivSearchCartTitle, productSearchOnCartVisible);
            CustomBindingAdaptersKt.setVisibility(toolBar, productSearchOnCartHidden);
        }
        if ((0x8000108L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(ivSearchCartTitle, cartTitle);
        }
        if ((0x8002008L & dirtyFlags) != 0L) {
            // The Boolean may be null. How null is shown is decided by
            // CustomBindingAdapters.setVisibility.
            CustomBindingAdapters.setVisibility(layoutEmptyCart.getRoot(), emptyCartViewVisibility);
        }
        if (basketListFlags != 0L) {
            CustomBindingAdaptersKt.setVisibility(mboundView20.getRoot(), showEmptyCartV2);
        }
        // Only this mask carries bit 0x20, so setShopNowListener updates nothing else.
        if ((0x8000020L & dirtyFlags) != 0L) {
            mboundView20.setShopNowListener(shopNowListener);
        }
        if ((0x8200008L & dirtyFlags) != 0L) {
            CustomBindingAdaptersKt.setVisibility(minimumFeeText, showMinimumFeeText);
        }
        if ((0x8400008L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(minimumFeeText, feeAlertText);
        }
        if ((dirtyFlags & 0x8800008L) != 0L) {
            minimumFeeText.setTextColor(feeTextColor);
        }
        if (inStoreFlags != 0L) {
            CustomBindingAdaptersKt.setVisibility(payInStore, showPayInStore);
        }
        if ((0x800004cL & dirtyFlags) != 0L) {
            // The same view model fills two of the adapter's parameters, alongside the main view
            // model. The last two arguments are always null.
            DataBindingAdapter.setCartListItemRecyclerViewProperties(rvCartItemList, cartListData, viewModel,
                    viewModel, mainViewModel, null, null);
        }
        // setContentDescription exists from API 4, so this guard passes on any current device.
        if ((0x8008008L & dirtyFlags) != 0L && getBuildSdkInt() >= 4) {
            subtotalLabel.setContentDescription(subtotalContentDesc);
        }
        if ((0x8010008L & dirtyFlags) != 0L) {
            CustomBindingAdaptersKt.setVisibility(subtotalLabel, showCartEstSubtotal);
            CustomBindingAdaptersKt.setVisibility(subtotalText, showCartEstSubtotal);
        }
        if ((0x8060008L & dirtyFlags) != 0L) {
            DataBindingAdapter.setCartEstimatedSubTotal(subtotalText, cartEstSubTotal, cartStrikeThroughPrice, cartStrikeThroughPriceEnabled);
        }
        if ((dirtyFlags & 0x8000308L) != 0L) {
            DataBindingAdapter.setUMANavigationToolbarProperties(toolBar, null, null, null, null, null, null, true,
                    titleContentDesc, cartTitle);
        }
        // android.widget.Toolbar exists only from API 21, so the icon is applied only when that
        // platform class is available.
        if ((0x8000048L & dirtyFlags) != 0L && getBuildSdkInt() >= 21) {
            toolbarCartMarketplace.setNavigationIcon(navigationIcon);
        }
        if ((0x9000008L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(tvFooterAlert, footerAlertText);
        }
        if ((dirtyFlags & 0xa000008L) != 0L) {
            CustomBindingAdaptersKt.setVisibility(tvFooterAlert, showAlertMessage);
        }
        // The includes execute after this pass has pushed their variables, so they render the new
        // view model in the same frame.
        executeBindingsOn(mboundView20);
        executeBindingsOn(layoutEmptyCart);
    }

    // 1: checkout, 2: review order, 3: place order, 4: pay in store
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids 1 and 2 follow one rule. If in-store is selected and streamline in-store is
        // off, the clicked view is forwarded with onClick(view, null). Otherwise the single
        // basket's vendor id is sent with "IN_STORE_CHECKOUT" when streamline is on, or
        // "MARKETPLACE_OR_WINE_BASKET_CHECKOUT" when it is off. Ids 3 and 4 always forward the
        // view. A null view model makes every click do nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    // Pay in store, id 4, forwards the view and a null second argument.
                    if (sourceId == 4) {
                        MarketplaceViewModel viewModel = mViewModel;
                        if (viewModel != null) {
                            viewModel.onClick(callbackArg_0, null);
                        }
                    }
                } else {
                    // Place order, id 3, also forwards only the view, with no checkout type.
                    MarketplaceViewModel viewModel = mViewModel;
                    if (viewModel != null) {
                        viewModel.onClick(callbackArg_0, null);
                    }
                }
            } else {
                // Review order, id 2. The streamline flag is read once into a local, and that
                // local decides both the forward-the-view case and the checkout type.
                MarketplaceViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    if (viewModel.isInStoreSelected()) {
                        boolean streamlineInStoreEnabled = viewModel.isStreamlineInStoreEnabled();
                        if (!streamlineInStoreEnabled) {
                            viewModel.onClick(callbackArg_0, null);
                        } else {
                            int singleBasketVendorId = viewModel.getSingleBasketVendorId();
                            if (streamlineInStoreEnabled) {
                                viewModel.onClick(singleBasketVendorId, "IN_STORE_CHECKOUT");
                            } else {
                                viewModel.onClick(singleBasketVendorId, "MARKETPLACE_OR_WINE_BASKET_CHECKOUT");
                            }
                        }
                    } else {
                        // If in-store is not selected, only the streamline flag matters. For
                        // example, with streamline off and vendor id 7, the call is onClick(7,
                        // "MARKETPLACE_OR_WINE_BASKET_CHECKOUT").
                        int singleBasketVendorId = viewModel.getSingleBasketVendorId();
                        if (viewModel.isStreamlineInStoreEnabled()) {
                            viewModel.onClick(singleBasketVendorId, "IN_STORE_CHECKOUT");
                        } else {
                            viewModel.onClick(singleBasketVendorId, "MARKETPLACE_OR_WINE_BASKET_CHECKOUT");
                        }
                    }
                }
            }
        } else {
            // Checkout, id 1, applies the same rule as id 2 but queries isStreamlineInStoreEnabled
            // again at each test instead of keeping a local.
            MarketplaceViewModel viewModel = mViewModel;
            if (viewModel != null) {
                if (viewModel.isInStoreSelected()) {
                    if (!viewModel.isStreamlineInStoreEnabled()) {
                        viewModel.onClick(callbackArg_0, null);
                    } else {
                        int singleBasketVendorId = viewModel.getSingleBasketVendorId();
                        if (viewModel.isStreamlineInStoreEnabled()) {
                            viewModel.onClick(singleBasketVendorId, "IN_STORE_CHECKOUT");
                        } else {
                            viewModel.onClick(singleBasketVendorId, "MARKETPLACE_OR_WINE_BASKET_CHECKOUT");
                        }
                    }
                } else {
                    // This branch repeats the not-in-store routing of id 2, sending the vendor id
                    // with the type chosen by the streamline flag.
                    int singleBasketVendorId = viewModel.getSingleBasketVendorId();
                    if (viewModel.isStreamlineInStoreEnabled()) {
                        viewModel.onClick(singleBasketVendorId, "IN_STORE_CHECKOUT");
                    } else {
                        viewModel.onClick(singleBasketVendorId, "MARKETPLACE_OR_WINE_BASKET_CHECKOUT");
                    }
                }
            }
        }
    }
}
