/*
 * Binds a collapsing-toolbar landing page layout to its fragment, activity, two view models, a
 * zone model and a cart-count description. Setters and observed LiveData changes OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits, recomputes
 * only the values whose inputs changed, and pushes them into the views. Click listeners created in
 * the constructor carry source ids 1 to 4 and return through _internalCallbackOnClick. That method
 * sends back taps to the fragment's activity and search or cart taps to the landing page view
 * model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gg.uma.base.RecyclerDataWrapper;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment;
import com.gg.uma.feature.aemlandingpage.viewmodel.AemLandingPageViewModel;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Implements the generated listener interface, so each OnClickListener built with this binding and
 * a source id calls back into _internalCallbackOnClick with that id.
 */
public class FragmentAemLandingPageBindingImpl extends FragmentAemLandingPageBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the app bar is found by resource id; it is stored at slot 14 of the 15-slot
        // bindings array that mapBindings fills, and the constructor reads it from there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    /**
     * Views with no field in the base class are kept here: mboundView4 is the subtitle text, and
     * the two constraint layouts are shown or hidden by hero state.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback374;
    /**
     * Each listener is built with a fixed source id (371→1, 372→2, 373→3, 374→4), which is how
     * _internalCallbackOnClick tells the back views apart from search and cart.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback371;
    @Nullable
    private final android.view.View.OnClickListener mCallback372;
    @Nullable
    private final android.view.View.OnClickListener mCallback373;

    public FragmentAemLandingPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views indexed by their binding
        // slot, which the private constructor then casts into place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAemLandingPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up is the number of observable slots (local field ids 0 to 4) that
        // updateRegistration and updateLiveDataRegistration use below.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Clearing each view's tag removes the marker mapBindings used to find it, so the view's
        // tag is free again once binding is set up.
        this.back.setTag(null);
        this.imgBack.setTag(null);
        this.imgBanner.setTag(null);
        this.imgCart.setTag(null);
        this.imgSearch.setTag(null);
        this.mainParentLayout.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.rvAemLanding.setTag(null);
        this.toolbar.setTag(null);
        this.toolbarLayout.setTag(null);
        this.tvCartCount.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback374 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback371 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback372 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback373 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Forces the first executeBindings pass to run every branch, including attaching the click
        // listeners that only the full-rebind bit triggers.
        invalidateAll();
    }

    /**
     * Sets only bit 0x200, the full-rebind bit, which every mask tested in executeBindings
     * includes, so one pass refreshes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, an observed change or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each numeric id selects one typed setter; the cast throws if the value has the wrong
        // type. An unmatched id leaves the binding unchanged and returns false, so the caller
        // knows the variable was not taken.
        if (529 == variableId) {
            setFragment((com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment) variable);
        }
        else if (668 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (57 == variableId) {
            setAemZoneUiModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else if (17 == variableId) {
            setActivity((com.dornerel.mcommerce.android.ui.MainActivity) variable);
        }
        else if (56 == variableId) {
            setAemLandingPageViewModel((com.gg.uma.feature.aemlandingpage.viewmodel.AemLandingPageViewModel) variable);
        }
        else if (269 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            // Returns true only when one of the six known ids matched.
            return variableSet;
    }

    public void setFragment(@Nullable com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Slot 0 watches the main view model itself, so a whole-object change reaches
        // onChangeMainViewModel and marks bit 0x1 again.
        updateRegistration(0, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(668);
        super.requestRebind();
    }
    public void setAemZoneUiModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel AemZoneUiModel) {
        this.mAemZoneUiModel = AemZoneUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.dornerel.mcommerce.android.ui.MainActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setAemLandingPageViewModel(@Nullable com.gg.uma.feature.aemlandingpage.viewmodel.AemLandingPageViewModel AemLandingPageViewModel) {
        // Slot 1 watches the landing page view model object; its cart, hero banner and list
        // LiveData get their own slots 2 to 4 inside executeBindings.
        updateRegistration(1, AemLandingPageViewModel);
        this.mAemLandingPageViewModel = AemLandingPageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setCounterContentDescription(@Nullable java.lang.String CounterContentDescription) {
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observed slot N to the handler for that slot; an unknown slot
        // returns false and no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeAemLandingPageViewModel((com.gg.uma.feature.aemlandingpage.viewmodel.AemLandingPageViewModel) object, fieldId);
            case 2 :
                return onChangeMainViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAemLandingPageViewModelLandingHeroBanner((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel>) object, fieldId);
            case 4 :
                return onChangeAemLandingPageViewModelLandingLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // Only field id 0 counts as a change here. Any other id returns false, so the framework
        // skips the rebind for it.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeAemLandingPageViewModel(com.gg.uma.feature.aemlandingpage.viewmodel.AemLandingPageViewModel AemLandingPageViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeMainViewModelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelCartCountLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeAemLandingPageViewModelLandingHeroBanner(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel> AemLandingPageViewModelLandingHeroBanner, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeAemLandingPageViewModelLandingLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> AemLandingPageViewModelLandingLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainActivityViewModel mainViewModel = mMainViewModel;
        AEMZoneUiModel aemZoneUiModel = mAemZoneUiModel;
        MainActivity activity = mActivity;
        AemLandingPageViewModel aemLandingPageViewModel = mAemLandingPageViewModel;
        String counterContentDescription = mCounterContentDescription;

        boolean cartCountOver99 = false;
        String cartCount = null;
        // Runs when the main view model, its cart LiveData or a full rebind is dirty (0x205); each
        // pass re-registers slot 2 on whatever LiveData the current view model returns.
        if ((dirtyFlags & 0x297L) != 0 && (dirtyFlags & 0x205L) != 0) {
            MutableLiveData<String> cartCountLiveData = null;
            if (mainViewModel != null) {
                cartCountLiveData = mainViewModel.getCartCountLiveData();
            }
            updateLiveDataRegistration(2, cartCountLiveData);
            if (cartCountLiveData != null) {
                cartCount = cartCountLiveData.getValue();
            }
            try {
                // Integer.parseInt throws NumberFormatException for null or non-numeric text, so a
                // missing count counts as not over 99. For "150", 150 > 99 sets the flag and
                // tvCartCount later shows "99+"; "42" is shown as is.
                cartCountOver99 = Integer.parseInt(cartCount) > 99;
            } catch (NumberFormatException e) {
                cartCountOver99 = false;
            }
            if ((dirtyFlags & 0x205L) != 0) {
                // The branch choice is recorded as a high flag bit so later steps can tell which
                // cart-count value they depend on.
                dirtyFlags |= cartCountOver99 ? 0x2000000L : 0x1000000L;
            }
        }

        CharSequence aemZoneUiModelTitleText = null;
        // tvTitle depends only on the zone model or a full rebind (0x240), so the zone model is
        // read only then.
        if ((dirtyFlags & 0x240L) != 0 && aemZoneUiModel != null) {
            aemZoneUiModelTitleText = aemZoneUiModel.getTitleText();
        }

        MutableLiveData<AEMZoneUiModel> landingHeroBanner = null;
        AEMZoneUiModel heroBanner = null;
        Integer fontColor = null;
        boolean isLandingHeroBanner = false;
        boolean hasFontColor = false;
        LiveData<RecyclerDataWrapper> landingLiveData = null;
        String bannerImage = null;
        String subTitle = null;
        int subTitleVisibility = 0;
        int nonHeroVisibility = 0;
        int heroVisibility = 0;
        boolean showTitle = false;
        // 0x29b covers the page view model, hero banner LiveData, list LiveData, main view model,
        // activity and full rebind, the inputs of the hero and list sections below.
        if ((dirtyFlags & 0x29bL) != 0) {
            if ((dirtyFlags & 0x20aL) != 0) {
                if (aemLandingPageViewModel != null) {
                    landingHeroBanner = aemLandingPageViewModel.getLandingHeroBanner();
                }
                updateLiveDataRegistration(3, landingHeroBanner);
                if (landingHeroBanner != null) {
                    heroBanner = landingHeroBanner.getValue();
                }
                if (heroBanner != null) {
                    bannerImage = heroBanner.getBannerImage();
                    subTitle = heroBanner.getSubTitle();
                    fontColor = heroBanner.getFontColor();
                    isLandingHeroBanner = heroBanner.isLandingHeroBanner();
                    showTitle = heroBanner.landingHeroBannerShowTitle();
                }
                // These high bits record the hero and showTitle outcomes; the block at 0x88a8000
                // further down checks them to decide whether the banner's titles and background
                // must be read.
                if (isLandingHeroBanner) {
                    dirtyFlags |= 0x800L | 0x20000L | 0x200000L;
                } else {
                    dirtyFlags |= 0x400L | 0x10000L | 0x100000L;
                }
                if (showTitle) {
                    dirtyFlags |= 0x8000L | 0x80000L | 0x800000L | 0x8000000L | 0x200000000L;
                } else {
                    dirtyFlags |= 0x4000L | 0x40000L | 0x400000L | 0x4000000L | 0x100000000L;
                }
                hasFontColor = fontColor != null;
                // The hero and plain layouts are mutually exclusive. With a hero banner, the back
                // icon, banner, toolbar and mboundView6 become visible and mboundView10 is hidden;
                // without one it is the reverse.
                nonHeroVisibility = isLandingHeroBanner ? View.GONE : View.VISIBLE;
                heroVisibility = isLandingHeroBanner ? View.VISIBLE : View.GONE;
                subTitleVisibility = showTitle ? View.VISIBLE : View.GONE;
                if (hasFontColor) {
                    dirtyFlags |= 0x2000L | 0x20000000L;
                } else {
                    dirtyFlags |= 0x1000L | 0x10000000L;
                }
            }
            // Runs for the list LiveData and for anything the recycler view setup needs: both view
            // models, the activity and a full rebind.
            if ((dirtyFlags & 0x293L) != 0) {
                if (aemLandingPageViewModel != null) {
                    landingLiveData = aemLandingPageViewModel.getLandingLiveData();
                }
                updateLiveDataRegistration(4, landingLiveData);
                if ((dirtyFlags & 0x212L) != 0 && landingLiveData != null) {
                    landingLiveData.getValue();
                }
            }
        }

        // title colors fall back to uma_primary_2 when the banner has no font color
        Integer expandedTitleColor = null;
        int subTitleColor = 0;
        if ((dirtyFlags & 0x20aL) != 0) {
            // Without a banner font color, both the expanded title and the subtitle use
            // uma_primary_2; with one, both use the banner color.
            expandedTitleColor = hasFontColor ? fontColor.intValue() : getColorFromResource(toolbarLayout, R.color.uma_primary_2);
            subTitleColor = ViewDataBinding.safeUnbox(Integer.valueOf(hasFontColor ? fontColor.intValue()
                    : getColorFromResource(mboundView4, R.color.uma_primary_2)));
        }

        // cart counts above 99 are shown as "99+"
        String cartCountText = null;
        if ((dirtyFlags & 0x205L) != 0) {
            cartCountText = cartCountOver99 ? "99+" : cartCount;
        }

        CharSequence heroSubTitle = null;
        CharSequence heroTitle = null;
        Integer backgroundColor = null;
        boolean hasBackgroundColor = false;
        CharSequence heroTitleText = null;
        String heroHeading = null;
        // Only runs when the hero or showTitle branch was taken above, so the banner is fetched
        // again and its titles and background are read only when they will be shown.
        if ((dirtyFlags & 0x88a8000L) != 0) {
            if (aemLandingPageViewModel != null) {
                landingHeroBanner = aemLandingPageViewModel.getLandingHeroBanner();
            }
            updateLiveDataRegistration(3, landingHeroBanner);
            if (landingHeroBanner != null) {
                heroBanner = landingHeroBanner.getValue();
            }
            if ((dirtyFlags & 0x80000L) != 0 && heroBanner != null) {
                heroSubTitle = heroBanner.landingHeroBannerSubTitle();
            }
            if ((dirtyFlags & 0x800000L) != 0 && heroBanner != null) {
                heroTitle = heroBanner.landingHeroBannerTitle();
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                if (heroBanner != null) {
                    backgroundColor = heroBanner.getBackgroundColor();
                }
                hasBackgroundColor = backgroundColor != null;
                // Which background source was used is recorded as a bit, as with the font color.
                dirtyFlags |= hasBackgroundColor ? 0x80000000L : 0x40000000L;
            }
            if ((dirtyFlags & 0x8008000L) != 0) {
                if (heroBanner != null) {
                    heroTitleText = heroBanner.getTitleText();
                }
                if ((dirtyFlags & 0x8000000L) != 0) {
                    // String concatenation turns the title into the toolbar's content description,
                    // for example "Deals" gives "Deals heading".
                    heroHeading = heroTitleText + " heading";
                }
            }
        }

        String toolbarContentDescription = null;
        if ((dirtyFlags & 0x20aL) != 0) {
            // When showTitle is false every title becomes "", so the toolbar and collapsing layout
            // display no title even if the banner has one.
            heroTitleText = showTitle ? heroTitleText : "";
            heroSubTitle = showTitle ? heroSubTitle : "";
            heroTitle = showTitle ? heroTitle : "";
            toolbarContentDescription = showTitle ? heroHeading : "";
        } else {
            heroSubTitle = null;
            heroTitleText = null;
            heroTitle = null;
        }

        Integer heroBackgroundColor = null;
        if ((dirtyFlags & 0x20000L) != 0) {
            // Computed only on the hero branch (bit 0x20000): the banner's background color if
            // present, otherwise white.
            heroBackgroundColor = hasBackgroundColor ? backgroundColor : getColorFromResource(toolbarLayout, R.color.white);
        }
        // A plain page always gets a white toolbar background. A hero page uses
        // heroBackgroundColor, which is non-null there because the same pass set bit 0x20000.
        Integer toolbarBackgroundColor = (dirtyFlags & 0x20aL) != 0
                ? Integer.valueOf(isLandingHeroBanner ? heroBackgroundColor.intValue()
                : getColorFromResource(toolbarLayout, R.color.white)) : null;

        // Only invalidateAll sets 0x200, so the four click listeners are attached once per full
        // rebind and not on every data change.
        if ((dirtyFlags & 0x200L) != 0) {
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setOnClick(this.back, mCallback374);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setOnClick(this.imgBack, mCallback371);
            this.imgCart.setOnClickListener(mCallback373);
            this.imgSearch.setOnClickListener(mCallback372);
        }
        if ((dirtyFlags & 0x20aL) != 0) {
            // All hero-dependent view state is applied together, using the values computed from
            // the same banner snapshot.
            this.imgBack.setVisibility(heroVisibility);
            this.imgBanner.setVisibility(heroVisibility);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.imgBanner, bannerImage);
            com.gg.uma.databinding.DataBindingAdapter.setLayoutMargin(this.imgBanner, showTitle);
            this.mboundView10.setVisibility(nonHeroVisibility);
            this.mboundView4.setTextColor(subTitleColor);
            TextViewBindingAdapter.setText(this.mboundView4, heroSubTitle);
            this.mboundView4.setVisibility(subTitleVisibility);
            this.mboundView6.setVisibility(heroVisibility);
            this.toolbar.setVisibility(heroVisibility);
            this.toolbar.setTitle(heroTitle);
            ViewBindingAdapter.setBackground(this.toolbarLayout, Converters.convertColorToDrawable(toolbarBackgroundColor));
            this.toolbarLayout.setExpandedTitleTextColor(Converters.convertColorToColorStateList(expandedTitleColor));
            this.toolbarLayout.setTitle(heroTitleText);
            // setContentDescription is available from API level 4, so the call is guarded by the
            // build SDK check.
            if (getBuildSdkInt() >= 4) {
                this.mboundView4.setContentDescription(subTitle);
                this.toolbar.setContentDescription(toolbarContentDescription);
            }
        }
        // The cart icon's description changes only with its own variable (0x100) or a full rebind.
        if ((dirtyFlags & 0x300L) != 0 && getBuildSdkInt() >= 4) {
            this.imgCart.setContentDescription(counterContentDescription);
        }
        // The recycler view is configured with the list LiveData, both view models and the
        // activity, so a change to any of them hands it all five again.
        if ((dirtyFlags & 0x293L) != 0) {
            DataBindingAdapter.setRecyclerViewPropertiesForHomeScreen(this.rvAemLanding, landingLiveData,
                    aemLandingPageViewModel, mainViewModel, activity);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            // Shows either the raw count or "99+", as chosen above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartCount, cartCountText);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, aemZoneUiModelTitleText);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 4 are the two back views, and 2 and 3 are search and cart; a null fragment,
        // activity or view model makes the click do nothing.
        switch(sourceId) {
            case 1:
            case 4: {
                AemLandingPageFragment fragment = mFragment;
                if (fragment != null) {
                    // Back navigation goes through the activity returned by the fragment's
                    // getActivity_2 rather than through this binding's activity variable.
                    MainActivity activity = fragment.getActivity_2();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                break;
            }
            case 2:
            case 3: {
                AemLandingPageViewModel aemLandingPageViewModel = mAemLandingPageViewModel;
                if (aemLandingPageViewModel != null) {
                    // Search and cart share one view model handler, which tells them apart by the
                    // clicked view; the second argument is always null here.
                    aemLandingPageViewModel.onClick(callbackArg_0, null);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
