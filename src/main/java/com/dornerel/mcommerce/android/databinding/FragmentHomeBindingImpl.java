/*
 * Binds the home screen layout to its fragment, home view model, main activity view model and a
 * few plain values, and keeps the header, cart badge, shimmer, list and flash marketing popup in
 * step with them. Setters and observable changes each set a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, recomputes only the values whose bits
 * are set, and pushes them to the views and to the two included bindings. Observed sources are
 * registered under local field ids 0 to 9, and onFieldChange maps each id back to its bit. Clicks
 * on five views go through numbered callbacks into _internalCallbackOnClick, which forwards them
 * to the home fragment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.ViewGroupBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.RecyclerDataWrapper;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel;
import com.gg.uma.feature.zones.ui.AemPriorityBanner;
import com.dornerel.coreui.adapter.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Implements the layout's binding and also receives the click callbacks it creates, so every
 * clickable view routes back through _internalCallbackOnClick with its own source id.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements OnClickListener.Listener {

    /**
     * Describes the two included layouts: the popup include sits inside the root at index 0 and
     * takes binding slot 12, and the search include sits inside index 7 and takes slot 13.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to their binding slots, 14 to 17, so
     * mapBindings can still find them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The 18 here must match the slot count passed to mapBindings, because slots 0 to 17 are
        // read back in the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"layout_popup_with_close"}, new int[]{12}, new int[]{R.layout.layout_popup_with_close});
        sIncludes.setIncludes(7, new String[]{"layout_global_search"}, new int[]{13}, new int[]{R.layout.layout_global_search});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ism_entry_header_content, 14);
        sViewsWithIds.put(R.id.exit_instore_mode_txt, 15);
        sViewsWithIds.put(R.id.home_header_compose_view, 16);
        sViewsWithIds.put(R.id.header_compose_tooltip_focus, 17);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback613;
    @Nullable
    private final android.view.View.OnClickListener mCallback614;
    @Nullable
    private final android.view.View.OnClickListener mCallback611;
    @Nullable
    private final android.view.View.OnClickListener mCallback612;
    @Nullable
    private final android.view.View.OnClickListener mCallback610;

    /**
     * Holds one bit per source of change, plus higher bits that executeBindings sets on its local
     * copy to record which side of a condition was taken. Starting at -1 leaves every bit set
     * until the constructor's invalidateAll replaces it with the full refresh bit.
     */
    private long mDirtyFlags = -1L;

    /**
     * Resolves all 18 views and the included bindings from the inflated root, then hands the array
     * to the private constructor, which casts each slot to its view type.
     */
    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable local fields and matches cases 0 to 9 in
        // onFieldChange; the remaining arguments fill the parent's view fields from the slot
        // array.
        super(bindingComponent, root, 10
                , (AemPriorityBanner) bindings[4]
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[15]
                , (android.view.View) bindings[17]
                , (androidx.compose.ui.platform.ComposeView) bindings[16]
                , (androidx.compose.ui.platform.ComposeView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (com.dornerel.mcommerce.android.databinding.LayoutPopupWithCloseBinding) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[11]
                , (com.dornerel.mcommerce.android.databinding.LayoutGlobalSearchBinding) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
        // Clearing the tags removes the layout markers used to find bound views, so these views no
        // longer look like unbound layout tags.
        this.aemPriorityBanner.setTag(null);
        this.appbar.setTag(null);
        this.clHomeHeader.setTag(null);
        this.exitInstoreModeBtn.setTag(null);
        this.exitInstoreModeIc.setTag(null);
        this.ivCart.setTag(null);
        this.ivUserAvatar.setTag(null);
        // Registers the included binding as a child so its changes reach onFieldChange as local
        // field 0; the search include is registered the same way as field 8.
        setContainedBinding(this.layoutFlashMarketing);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rvHome.setTag(null);
        this.shimmerView.setTag(null);
        setContainedBinding(this.svGlobalInclude);
        this.tvCartCount.setTag(null);
        // Stores this binding on the root view so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // listeners
        mCallback613 = new OnClickListener(this, 4);
        // Each callback carries the source id that _internalCallbackOnClick switches on: 1 exit
        // store mode button, 2 exit store mode icon, 3 hamburger avatar, 4 cart icon, 5 cart count
        // badge, as wired at the end of executeBindings.
        mCallback614 = new OnClickListener(this, 5);
        mCallback611 = new OnClickListener(this, 2);
        mCallback612 = new OnClickListener(this, 3);
        mCallback610 = new OnClickListener(this, 1);
        // Runs last so the first binding pass sees every view and callback already assigned.
        invalidateAll();
    }

    /**
     * Sets only the full refresh bit, 0x100000. Every mask tested in executeBindings includes that
     * bit, so the next pass recomputes and pushes every value and wires the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100000L;
        }
        // The included bindings keep their own dirty state, so they must be invalidated separately
        // or their views would keep stale values.
        layoutFlashMarketing.invalidateAll();
        svGlobalInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either included binding still has dirty bits;
     * checking only its own flags would miss changes made inside the includes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutFlashMarketing.hasPendingBindings()) {
            return true;
        }
        if (svGlobalInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable by its binding id to the matching setter. It returns false for any id
     * this layout does not declare, so callers can tell the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        } else if (751 == variableId) {
            setHomeFragment((com.gg.uma.feature.dashboard.home.ui.HomeFragment) variable);
        } else if (233 == variableId) {
            setChangeStoreViewModel((com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel) variable);
        } else if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel) variable);
        } else if (576 == variableId) {
            setEvent((com.gg.uma.feature.dashboard.home.uimodel.SpecialEventsUiData) variable);
        } else if (930 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        } else if (827 == variableId) {
            setIsProfileApiLoading((java.lang.Boolean) variable);
        } else if (1610 == variableId) {
            setShowReEntryAnimation((java.lang.Boolean) variable);
        } else if (329 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Like the other tracked setters, this stores the value, sets its dirty bit under the lock,
     * notifies observers of the property and schedules a rebind. Bit 0x400 makes the next pass
     * hand the listener to both included layouts.
     */
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    /**
     * Bit 0x800 is part of the mask that rebinds the home list, because the list setup receives
     * the fragment.
     */
    @Override
    public void setHomeFragment(@Nullable com.gg.uma.feature.dashboard.home.ui.HomeFragment HomeFragment) {
        this.mHomeFragment = HomeFragment;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(751);
        super.requestRebind();
    }

    /**
     * Only stores the value; no dirty bit is set and no rebind is requested, and executeBindings
     * never reads this field.
     */
    @Override
    public void setChangeStoreViewModel(@Nullable com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel ChangeStoreViewModel) {
        this.mChangeStoreViewModel = ChangeStoreViewModel;
    }

    /**
     * Registers the view model as observable field 4 before storing it, so its property changes
     * arrive in onViewmodel's handler. Bit 0x10 appears in most masks in executeBindings, so a new
     * view model refreshes nearly all derived values.
     */
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel Viewmodel) {
        // Calling updateRegistration first also removes the listener from any previously set view
        // model, so its later changes stop triggering rebinds.
        updateRegistration(4, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1902);
        super.requestRebind();
    }

    /**
     * Only stores the value; no dirty bit is set and executeBindings never reads this field.
     */
    @Override
    public void setEvent(@Nullable com.gg.uma.feature.dashboard.home.uimodel.SpecialEventsUiData Event) {
        this.mEvent = Event;
    }

    /**
     * Registers the main view model as observable field 7. Bit 0x80 drives the cart count, the
     * list setup and the view model given to the search include.
     */
    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        updateRegistration(7, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(930);
        super.requestRebind();
    }

    /**
     * Bit 0x2000 is in the 0x102030 mask, so a loading change recomputes both list and shimmer
     * visibility.
     */
    @Override
    public void setIsProfileApiLoading(@Nullable java.lang.Boolean IsProfileApiLoading) {
        this.mIsProfileApiLoading = IsProfileApiLoading;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(827);
        super.requestRebind();
    }

    /**
     * Bit 0x4000 controls only whether the header container animates its layout changes.
     */
    @Override
    public void setShowReEntryAnimation(@Nullable java.lang.Boolean ShowReEntryAnimation) {
        this.mShowReEntryAnimation = ShowReEntryAnimation;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(1610);
        super.requestRebind();
    }

    /**
     * Bit 0x8000 updates the cart icon's content description and passes the same text to the
     * search include.
     */
    @Override
    public void setCounterContentDescription(@Nullable java.lang.String CounterContentDescription) {
        this.mCounterContentDescription = CounterContentDescription;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }


    /**
     * Passes the owner on to both included bindings so their observers follow the same lifecycle
     * as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutFlashMarketing.setLifecycleOwner(lifecycleOwner);
        this.svGlobalInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes. The local field id selects the handler, and
     * each handler marks its dirty bit and returns true only for the field ids it tracks, which
     * tells the caller a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 9 match the numbers used with updateRegistration, updateLiveDataRegistration
        // and the included bindings; an id outside that range returns false and changes nothing.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutFlashMarketing((com.dornerel.mcommerce.android.databinding.LayoutPopupWithCloseBinding) object, fieldId);
            case 1:
                return onChangeChangeStoreViewModel((com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel) object, fieldId);
            case 2:
                return onChangeMainViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewmodelIsInISM((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewmodel((com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel) object, fieldId);
            case 5:
                return onChangeViewmodelShowShimmerView((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6:
                return onChangeViewmodelFlashMarketingPopupVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7:
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 8:
                return onChangeSvGlobalInclude((com.dornerel.mcommerce.android.databinding.LayoutGlobalSearchBinding) object, fieldId);
            case 9:
                return onChangeViewmodelHomeLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
        }
        return false;
    }

    /**
     * A field id of 0 means the whole observed object changed. Every single-bit handler below
     * follows this same pattern, each with its own bit.
     */
    private boolean onChangeLayoutFlashMarketing(com.dornerel.mcommerce.android.databinding.LayoutPopupWithCloseBinding LayoutFlashMarketing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChangeStoreViewModel(com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel ChangeStoreViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMainViewModelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelCartCountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelIsInISM(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsInISM, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Besides the whole-object change, four property ids get their own bits so that only the
     * matching header value is reread. Field 723 sets 0x10000 for padding start, 722 sets 0x20000
     * for padding end, 724 sets 0x40000 for vertical padding, and 451 sets 0x80000 for the
     * hamburger menu visibility.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 723) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 722) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == 724) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 451) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelShowShimmerView(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowShimmerView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelFlashMarketingPopupVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelFlashMarketingPopupVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSvGlobalInclude(com.dornerel.mcommerce.android.databinding.LayoutGlobalSearchBinding SvGlobalInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelHomeLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewmodelHomeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes every derived value from the current variables and observed data, then pushes the
     * values to the views. Each value is guarded by a mask of the bits that can change it, so an
     * unrelated change does no work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives while this
        // pass runs sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at neutral defaults: 0, false or null. A block skipped because its bits are
        // clear leaves its value at the default, and the matching view update is skipped by the
        // same mask.
        int viewmodelDisplayHamburgerMenu = 0;
        int viewmodelHamburgerMenuPaddingEnd = 0;
        int viewmodelHamburgerMenuPaddingStart = 0;
        int viewmodelHamburgerMenuPaddingVertical = 0;
        int tvCartCountBackgroundTint = 0;
        int tvCartCountTextColor = 0;
        int appbarBackgroundColor = 0;
        int aemPriorityBannerVisibility = 0;
        float ivUserAvatarMarginStart = 0.0F;
        Drawable ivCartDrawable = null;
        Drawable ivUserAvatarDrawable = null;
        boolean showShimmerViewValue = false;
        boolean notShowShimmerView = false;
        LiveData<RecyclerDataWrapper> viewmodelHomeLiveData = null;
        String cartCountValue = null;
        boolean cartCountAboveNinetyNine = false;
        int tvCartCountVisibility = 0;
        boolean showReEntryAnimationValue = false;
        boolean flashMarketingPopupVisible = false;
        String cartCountText = null;
        boolean ismHomeVisible = false;
        boolean notIsmHomeVisible = false;
        boolean shimmerOrIsmHomeVisible = false;
        boolean noShimmerAndNoIsmHome = false;
        boolean isProfileApiLoadingValue = false;
        boolean notProfileApiLoading = false;
        boolean showHomeContent = false;
        boolean showShimmer = false;
        // Variables are read once into locals so the whole pass works on one consistent set of
        // values.
        OnClick listener = mListener;
        HomeFragment homeFragment = mHomeFragment;
        HomeViewModel viewmodel = mViewmodel;
        MainActivityViewModel mainViewModel = mMainViewModel;
        Boolean isProfileApiLoading = mIsProfileApiLoading;
        Boolean showReEntryAnimation = mShowReEntryAnimation;
        String counterContentDescription = mCounterContentDescription;

        // This outer mask is the union of every view model dependent mask below, so none of the
        // inner blocks can run unless one of these bits is set.
        if ((dirtyFlags & 0x1f2af8L) != 0) {

            // A null view model leaves each of the header values at 0, so the avatar gets zero
            // padding and a visibility of 0.
            if ((dirtyFlags & 0x180010L) != 0) {
                if (viewmodel != null) {
                    viewmodelDisplayHamburgerMenu = viewmodel.getDisplayHamburgerMenu();
                }
            }
            if ((dirtyFlags & 0x120010L) != 0) {
                if (viewmodel != null) {
                    viewmodelHamburgerMenuPaddingEnd = viewmodel.getHamburgerMenuPaddingEnd();
                }
            }
            // Reruns when the view model or its store mode LiveData changes, and re-registers that
            // LiveData as field 8's neighbour, field 3, so the next value change comes back
            // through onFieldChange.
            if ((dirtyFlags & 0x100018L) != 0) {
                LiveData<Boolean> viewmodelIsInISM = null;
                if (viewmodel != null) {
                    viewmodelIsInISM = viewmodel.isInISM();
                }
                // Registration has to be redone each pass because a new view model can return a
                // different LiveData instance.
                updateLiveDataRegistration(3, viewmodelIsInISM);
                // A missing LiveData or a null value unboxes to false, which selects the default
                // colours and icons.
                boolean isInISMValue = ViewDataBinding.safeUnbox(viewmodelIsInISM != null ? viewmodelIsInISM.getValue() : null);
                // These bits only record which branch was taken; they are set on the local copy
                // and are not read again in this pass.
                if ((dirtyFlags & 0x100018L) != 0) {
                    if (isInISMValue) {
                        dirtyFlags |= 0x4000000000000L;
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                // In store mode the badge is inverted: white background with primary text, a white
                // framed cart icon and a white hamburger icon. Outside store mode it has a primary
                // background, white text and the regular icons.
                tvCartCountBackgroundTint = isInISMValue ? getColorFromResource(tvCartCount, R.color.uma_white) : getColorFromResource(tvCartCount, R.color.uma_primary_1);
                // the primary app bar colour is only used in store mode without the enhanced landing page
                boolean usePrimaryAppbar = isInISMValue && !UtilFeatureFlagRetriever.isOmniEnhancedLandingPage();
                tvCartCountTextColor = isInISMValue ? getColorFromResource(tvCartCount, R.color.uma_primary_1) : getColorFromResource(tvCartCount, R.color.uma_white);
                ivCartDrawable = isInISMValue ? AppCompatResources.getDrawable(ivCart.getContext(), R.drawable.ic_cart_frame_white) : AppCompatResources.getDrawable(ivCart.getContext(), R.drawable.ic_cart);
                ivUserAvatarDrawable = isInISMValue ? AppCompatResources.getDrawable(ivUserAvatar.getContext(), R.drawable.ic_hamburger_menu_white) : AppCompatResources.getDrawable(ivUserAvatar.getContext(), R.drawable.ic_hamburger_menu);
                if ((dirtyFlags & 0x100018L) != 0) {
                    if (usePrimaryAppbar) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                appbarBackgroundColor = usePrimaryAppbar ? getColorFromResource(appbar, R.color.uma_primary_500) : getColorFromResource(appbar, R.color.uma_white);
            }
            if ((dirtyFlags & 0x140010L) != 0) {
                if (viewmodel != null) {
                    viewmodelHamburgerMenuPaddingVertical = viewmodel.getHamburgerMenuPaddingVertical();
                }
            }
            // Banner visibility and the avatar's start margin both come from the view model. With
            // no view model, the banner is GONE and the user is treated as logged out.
            if ((dirtyFlags & 0x100010L) != 0) {
                boolean priorityBannerVisibility = false;
                LoginPreferences viewmodelLoginPreferences = null;
                if (viewmodel != null) {
                    priorityBannerVisibility = viewmodel.getPriorityBannerVisibility();
                    viewmodelLoginPreferences = viewmodel.getLoginPreferences();
                }
                if ((dirtyFlags & 0x100010L) != 0) {
                    if (priorityBannerVisibility) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                aemPriorityBannerVisibility = priorityBannerVisibility ? View.VISIBLE : View.GONE;
                // A null LoginPreferences counts as logged out. Example: logged out gives
                // margin_0, logged in gives margin_16.
                boolean notLoggedIn = !(viewmodelLoginPreferences != null ? viewmodelLoginPreferences.isLoggedIn() : false);
                if ((dirtyFlags & 0x100010L) != 0) {
                    if (notLoggedIn) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                // getDimension returns pixels, and that float is passed to the margin adapter as
                // it is.
                ivUserAvatarMarginStart = ivUserAvatar.getResources().getDimension(notLoggedIn ? R.dimen.margin_0 : R.dimen.margin_16);
            }
            if ((dirtyFlags & 0x110010L) != 0) {
                if (viewmodel != null) {
                    viewmodelHamburgerMenuPaddingStart = viewmodel.getHamburgerMenuPaddingStart();
                }
            }
            // Reruns on changes to the view model, the shimmer LiveData (0x20), the popup LiveData
            // (0x40) or the profile loading flag (0x2000), so all visibility decisions below see a
            // current shimmer value.
            if ((dirtyFlags & 0x102070L) != 0) {
                LiveData<Boolean> viewmodelShowShimmerView = null;
                if (viewmodel != null) {
                    viewmodelShowShimmerView = viewmodel.getShowShimmerView();
                }
                updateLiveDataRegistration(5, viewmodelShowShimmerView);
                showShimmerViewValue = ViewDataBinding.safeUnbox(viewmodelShowShimmerView != null ? viewmodelShowShimmerView.getValue() : null);
                // Bit 0x2000000 marks that the shimmer is off, which later lets ismHomeVisible be
                // read; bit 0x10000000 marks the same case for notIsmHomeVisible.
                if ((dirtyFlags & 0x102030L) != 0) {
                    if (showShimmerViewValue) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                notShowShimmerView = !showShimmerViewValue;
                if ((dirtyFlags & 0x102030L) != 0) {
                    if (notShowShimmerView) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // Bit 0x4000000000 is set only when the shimmer is off. It gates reading the popup
                // LiveData below, so that LiveData is reread only when the popup could be shown.
                if ((dirtyFlags & 0x100070L) != 0) {
                    if (notShowShimmerView) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
            }
            // The home list rebinds when the view model, its LiveData, the main view model or the
            // fragment changes, because the list setup takes all of them.
            if ((dirtyFlags & 0x100a90L) != 0) {
                if (viewmodel != null) {
                    viewmodelHomeLiveData = viewmodel.getHomeLiveData();
                }
                updateLiveDataRegistration(9, viewmodelHomeLiveData);
                // The value read here is not kept; the LiveData object itself is what is passed to
                // the list setup further down.
                if ((dirtyFlags & 0x100210L) != 0) {
                    if (viewmodelHomeLiveData != null) {
                        viewmodelHomeLiveData.getValue();
                    }
                }
            }
        }
        // The cart count depends on the main view model and its count LiveData, registered as
        // field 2.
        if ((dirtyFlags & 0x100a94L) != 0) {
            if ((dirtyFlags & 0x100084L) != 0) {
                MutableLiveData<String> mainViewModelCartCountLiveData = null;
                if (mainViewModel != null) {
                    mainViewModelCartCountLiveData = mainViewModel.getCartCountLiveData();
                }
                updateLiveDataRegistration(2, mainViewModelCartCountLiveData);
                if (mainViewModelCartCountLiveData != null) {
                    cartCountValue = mainViewModelCartCountLiveData.getValue();
                }
                // The text is parsed only to decide whether the badge is shown and whether it is
                // capped. Example: "150" parses to 150, so the badge is shown and will read 99+.
                // "5" shows 5, and null or "3x" parses to 0, which hides the badge.
                int cartCount = parseCartCount(cartCountValue);
                boolean cartEmpty = cartCount == 0;
                cartCountAboveNinetyNine = cartCount > 99;
                if ((dirtyFlags & 0x100084L) != 0) {
                    if (cartEmpty) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                if ((dirtyFlags & 0x100084L) != 0) {
                    if (cartCountAboveNinetyNine) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                // An empty cart hides the badge entirely rather than showing a zero.
                tvCartCountVisibility = cartEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // A null Boolean unboxes to false, so layout change animation is off unless the value is
        // explicitly true.
        if ((dirtyFlags & 0x104000L) != 0) {
            showReEntryAnimationValue = ViewDataBinding.safeUnbox(showReEntryAnimation);
        }
        // Runs only when the shimmer is off. It re-registers the popup LiveData as field 6 and
        // reads its value, with null counting as hidden.
        if ((dirtyFlags & 0x4000000000L) != 0) {
            LiveData<Boolean> viewmodelFlashMarketingPopupVisibility = null;
            if (viewmodel != null) {
                viewmodelFlashMarketingPopupVisibility = viewmodel.getFlashMarketingPopupVisibility();
            }
            updateLiveDataRegistration(6, viewmodelFlashMarketingPopupVisibility);
            flashMarketingPopupVisible = ViewDataBinding.safeUnbox(viewmodelFlashMarketingPopupVisibility != null ? viewmodelFlashMarketingPopupVisibility.getValue() : null);
        }
        if ((dirtyFlags & 0x100084L) != 0) {
            // Counts above 99 show the fixed text 99+; any other value shows the raw text from the
            // LiveData, even if it failed to parse.
            cartCountText = cartCountAboveNinetyNine ? "99+" : cartCountValue;
        }
        // The store mode home flag is read only when the shimmer is off, because when the shimmer
        // is on both combined values below are already decided without it.
        if ((dirtyFlags & 0x12000000L) != 0) {
            if (viewmodel != null) {
                ismHomeVisible = viewmodel.isIsmHomeVisible();
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                notIsmHomeVisible = !ismHomeVisible;
            }
        }
        // Example: shimmer off and store mode home hidden gives shimmerOrIsmHomeVisible false and
        // noShimmerAndNoIsmHome true. The branch bits set here decide whether the profile loading
        // flag must be read next.
        if ((dirtyFlags & 0x102030L) != 0) {
            shimmerOrIsmHomeVisible = showShimmerViewValue ? true : ismHomeVisible;
            noShimmerAndNoIsmHome = notShowShimmerView ? notIsmHomeVisible : false;
            if ((dirtyFlags & 0x102030L) != 0) {
                if (shimmerOrIsmHomeVisible) {
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
            if ((dirtyFlags & 0x102030L) != 0) {
                if (noShimmerAndNoIsmHome) {
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                }
            }
        }
        // the flash marketing popup is hidden while the shimmer is shown
        if ((dirtyFlags & 0x100070L) == 0 || !notShowShimmerView) {
            flashMarketingPopupVisible = false;
        }
        // The loading flag is unboxed only when its value can matter: when neither shimmer nor
        // store mode home already forces the shimmer, or when home content could still be shown.
        if ((dirtyFlags & 0x1008000000000L) != 0) {
            isProfileApiLoadingValue = ViewDataBinding.safeUnbox(isProfileApiLoading);
            if ((dirtyFlags & 0x1000000000000L) != 0) {
                notProfileApiLoading = !isProfileApiLoadingValue;
            }
        }
        // Home content needs the shimmer off, store mode home hidden and no profile load in
        // progress; otherwise the shimmer is shown. Example: shimmer off, store mode home hidden,
        // loading true gives the list and app bar hidden and the shimmer shown.
        if ((dirtyFlags & 0x102030L) != 0) {
            showHomeContent = noShimmerAndNoIsmHome ? notProfileApiLoading : false;
            showShimmer = shimmerOrIsmHomeVisible ? true : isProfileApiLoadingValue;
        }

        // The popup include receives the view model only when the view model itself changes or on
        // a full refresh.
        if ((dirtyFlags & 0x100010L) != 0) {
            this.aemPriorityBanner.setVisibility(aemPriorityBannerVisibility);
            CustomBindingAdapters.setMarginStart(this.ivUserAvatar, ivUserAvatarMarginStart);
            this.layoutFlashMarketing.setViewModel(viewmodel);
        }
        // Colours and icons are applied together on store mode changes so the badge, cart, avatar
        // and app bar always switch as one.
        if ((dirtyFlags & 0x100018L) != 0) {
            ViewBindingAdapter.setBackground(this.appbar, Converters.convertColorToDrawable(appbarBackgroundColor));
            ImageViewBindingAdapter.setImageDrawable(this.ivCart, ivCartDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivUserAvatar, ivUserAvatarDrawable);
            this.tvCartCount.setTextColor(tvCartCountTextColor);
            // Background tint lists need API 21, so on older builds the badge keeps its layout
            // background tint.
            if (getBuildSdkInt() >= 21) {
                this.tvCartCount.setBackgroundTintList(Converters.convertColorToColorStateList(tvCartCountBackgroundTint));
            }
        }
        // The app bar and the home list share one visibility value, so they always appear or
        // disappear together and the shimmer takes their place.
        if ((dirtyFlags & 0x102030L) != 0) {
            DataBindingAdapter.isVisible(this.appbar, showHomeContent);
            DataBindingAdapter.isVisible(this.rvHome, showHomeContent);
            DataBindingAdapter.isVisible(this.shimmerView, showShimmer);
        }
        // Only a full refresh reaches this block, so listeners are set once per invalidation and
        // the exit store mode button starts hidden.
        if ((dirtyFlags & 0x100000L) != 0) {
            DataBindingAdapter.isVisible(this.exitInstoreModeBtn, false);
            // Exit button and exit icon both send EXIT_ISM to the fragment, and the avatar sends
            // MORE_INFO; these three go through the instrumentation helper.
            InstrumentationCallbacks.setOnClickListenerCalled(this.exitInstoreModeBtn, mCallback610);
            InstrumentationCallbacks.setOnClickListenerCalled(this.exitInstoreModeIc, mCallback611);
            // The cart icon and badge use the debouncing adapter, so rapid repeated taps do not
            // all reach the fragment.
            CustomBindingAdaptersKt.setClickWithDebouncer(this.ivCart, mCallback613);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivUserAvatar, mCallback612);
            CustomBindingAdaptersKt.setClickWithDebouncer(this.tvCartCount, mCallback614);
        }
        // The same description text goes to the cart icon and to the search include, keeping both
        // in sync.
        if ((dirtyFlags & 0x108000L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.ivCart.setContentDescription(counterContentDescription);
            }
            this.svGlobalInclude.setCounterContentDescription(counterContentDescription);
        }
        if ((dirtyFlags & 0x110010L) != 0) {
            ViewBindingAdapter.setPaddingStart(this.ivUserAvatar, viewmodelHamburgerMenuPaddingStart);
        }
        if ((dirtyFlags & 0x120010L) != 0) {
            ViewBindingAdapter.setPaddingEnd(this.ivUserAvatar, viewmodelHamburgerMenuPaddingEnd);
        }
        // The single vertical padding value is converted to float and used for both top and
        // bottom.
        if ((dirtyFlags & 0x140010L) != 0) {
            float paddingVertical = viewmodelHamburgerMenuPaddingVertical;
            ViewBindingAdapter.setPaddingTop(this.ivUserAvatar, paddingVertical);
            ViewBindingAdapter.setPaddingBottom(this.ivUserAvatar, paddingVertical);
        }
        // The int from the view model is passed straight to setVisibility, so it must be one of
        // the View visibility constants.
        if ((dirtyFlags & 0x180010L) != 0) {
            this.ivUserAvatar.setVisibility(viewmodelDisplayHamburgerMenu);
        }
        // The popup is shown only when the shimmer is off and its LiveData holds true; in every
        // other case it is forced hidden earlier in this pass.
        if ((dirtyFlags & 0x100070L) != 0) {
            DataBindingAdapter.isVisible(this.layoutFlashMarketing.getRoot(), flashMarketingPopupVisible);
        }
        // One listener object serves both included layouts, as the popup's click listener and as
        // the search item click listener.
        if ((dirtyFlags & 0x100400L) != 0) {
            this.layoutFlashMarketing.setClickListener(listener);
            this.svGlobalInclude.setItemClickListener(listener);
        }
        // Turns layout change animation on or off for the header container held in slot 3.
        if ((dirtyFlags & 0x104000L) != 0) {
            ViewGroupBindingAdapter.setAnimateLayoutChanges(this.mboundView3, showReEntryAnimationValue);
        }
        // The section header feature flag is read again on each pass that reaches this block, so a
        // changed flag applies on the next list rebind.
        if ((dirtyFlags & 0x100a90L) != 0) {
            DataBindingAdapter.setRecyclerViewPropertiesForHomeScreen(this.rvHome, viewmodelHomeLiveData, homeFragment, mainViewModel, UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled());
        }
        // The search include gets the main view model and then observes its own data from it.
        if ((dirtyFlags & 0x100080L) != 0) {
            this.svGlobalInclude.setViewmodel(mainViewModel);
        }
        // Text and visibility are set together so a hidden badge never shows an outdated count
        // when it reappears.
        if ((dirtyFlags & 0x100084L) != 0) {
            TextViewBindingAdapter.setText(this.tvCartCount, cartCountText);
            this.tvCartCount.setVisibility(tvCartCountVisibility);
        }
        // The included bindings run after this binding has given them their variables, so they
        // bind with the values set in this pass.
        executeBindingsOn(layoutFlashMarketing);
        executeBindingsOn(svGlobalInclude);
    }

    /**
     * Turns the cart count text into a number, returning 0 for null or for any text
     * Integer.parseInt rejects, so an unreadable value hides the badge instead of throwing.
     */
    private static int parseCartCount(@Nullable String value) {
        if (value == null) {
            return 0;
        }
        try {
            // Example: "42" returns 42, "99+" throws NumberFormatException and returns 0.
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Receives clicks from the five callbacks by source id. The fragment is read once into a
        // local so the null check and the call use the same reference, and a click with no
        // fragment set is ignored.
        switch (sourceId) {

            // The exit store mode button and icon, ids 1 and 2, send the same EXIT_ISM action with
            // an empty string and 0 as the other arguments.
            case 1: {
                // localize variables for thread safety
                com.gg.uma.feature.dashboard.home.ui.HomeFragment homeFragmentForOnClk = mHomeFragment;
                boolean homeFragmentJavaLangObjectNullHomeFragment = (homeFragmentForOnClk) != (null);
                if (homeFragmentJavaLangObjectNullHomeFragment) {
                    homeFragmentForOnClk.onClick("", 0, "EXIT_ISM", callbackArg_0);
                }
                break;
            }

            case 2: {
                // localize variables for thread safety
                com.gg.uma.feature.dashboard.home.ui.HomeFragment homeFragmentForOnClk = mHomeFragment;
                boolean homeFragmentJavaLangObjectNullHomeFragment = (homeFragmentForOnClk) != (null);
                if (homeFragmentJavaLangObjectNullHomeFragment) {
                    homeFragmentForOnClk.onClick("", 0, "EXIT_ISM", callbackArg_0);
                }
                break;
            }

            // The avatar sends MORE_INFO through the same fragment entry point as the exit
            // actions.
            case 3: {
                // localize variables for thread safety
                com.gg.uma.feature.dashboard.home.ui.HomeFragment homeFragmentForOnClk = mHomeFragment;
                boolean homeFragmentJavaLangObjectNullHomeFragment = (homeFragmentForOnClk) != (null);
                if (homeFragmentJavaLangObjectNullHomeFragment) {
                    homeFragmentForOnClk.onClick("", 0, "MORE_INFO", callbackArg_0);
                }
                break;
            }

            // The cart icon and the cart badge, ids 4 and 5, use the fragment's two-argument
            // onClick with the clicked view and null.
            case 4: {
                // localize variables for thread safety
                com.gg.uma.feature.dashboard.home.ui.HomeFragment homeFragment1 = mHomeFragment;
                boolean homeFragmentJavaLangObjectNullHomeFragment1 = (homeFragment1) != (null);
                if (homeFragmentJavaLangObjectNullHomeFragment1) {
                    homeFragment1.onClick(callbackArg_0, null);
                }
                break;
            }

            case 5: {
                // localize variables for thread safety
                com.gg.uma.feature.dashboard.home.ui.HomeFragment homeFragment2 = mHomeFragment;
                boolean homeFragmentJavaLangObjectNullHomeFragment2 = (homeFragment2) != (null);
                if (homeFragmentJavaLangObjectNullHomeFragment2) {
                    homeFragment2.onClick(callbackArg_0, null);
                }
                break;
            }
        }
    }
}
