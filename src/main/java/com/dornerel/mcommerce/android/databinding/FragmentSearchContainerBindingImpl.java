/*
 * Binds the search header layout to a main view model, a search view model and a logged-in flag,
 * keeping the cart, search, scan, clear, shimmer and list-add views in step with them. Setters and
 * observed-field callbacks OR bits into mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits, works out only the values whose inputs changed, and pushes them
 * into views. Listeners are attached on the full-invalidation pass and send edits, editor actions,
 * focus changes and clicks back to the search view model through numbered callback ids.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

/**
 * Implements the three callback Listener interfaces so that each wrapper built in the constructor
 * can hand events back here with its source id. The _internalCallback methods switch on that id to
 * pick the view-model action.
 */
public class FragmentSearchContainerBindingImpl extends FragmentSearchContainerBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener, com.dornerel.mcommerce.android.generated.callback.OnEditorActionListener.Listener, com.dornerel.mcommerce.android.generated.callback.OnFocusChangeListener.Listener {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have ids but no bound expressions, with the bindings-array slot each one
     * takes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Editor-action wrapper with source id 1; _internalCallbackOnEditorAction handles it.
     */
    @Nullable
    private final android.widget.TextView.OnEditorActionListener mCallback2;
    /**
     * Focus wrapper with source id 2; _internalCallbackOnFocusChange handles it.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback3;
    /**
     * Click wrapper with source id 4; it is set on ivClear, and case 4 of _internalCallbackOnClick
     * clears the search.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text edit in etSearch, through the text watcher installed in
        // executeBindings, so the view model's searchQuery follows what the user types.
        @Override
        public void onChange() {
            // Writes the edited text back to searchviewmodel.searchQuery
            String viewModelSearchQuery = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            com.gg.uma.feature.search.SearchEntryViewModel viewModel = mSearchviewmodel;
            // With no search view model bound, the edit stays only in the view and nothing is
            // written back.
            if (viewModel != null) {
                viewModel.setSearchQuery(viewModelSearchQuery);
            }
        }
    };

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x2000.
     * Each update mask tested in executeBindings includes 0x2000, so the first pass evaluates and
     * applies everything.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 14, 15 and 16 sit past the bound views 0 to 13, which is why mapBindings is asked
        // for 17 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_search_view_container, 14);
        sViewsWithIds.put(R.id.bottom_barrier, 15);
        sViewsWithIds.put(R.id.search_fragment_container, 16);
    }

    public FragmentSearchContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 17-element array indexed by slot, and the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("deprecation")
    private FragmentSearchContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots. It matches the local field ids 0 to 3 used by
        // updateRegistration, updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.Barrier) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.fragment.app.FragmentContainerView) bindings[16]
                , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // Each bound view has its tag cleared once mapBindings has found it, so later code that
        // reads view tags does not see the layout markers.
        this.clSearchContainer.setTag(null);
        this.etSearch.setTag(null);
        this.ivBackArrow.setTag(null);
        this.ivCart.setTag(null);
        this.ivClear.setTag(null);
        this.ivScan.setTag(null);
        this.ivSearch.setTag(null);
        this.listAddFFTAddTxtStaticOne.setTag(null);
        this.listAddFFTAddTxtStaticTwo.setTag(null);
        this.listAddFFTCta.setTag(null);
        this.listAddFFTEditText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shimmerView.setTag(null);
        this.tvCartCount.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnEditorActionListener(this, 1);
        mCallback3 = new com.dornerel.mcommerce.android.generated.callback.OnFocusChangeListener(this, 2);
        // Runs last, after the callbacks exist, because the first bind pass attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the full-update bit. No bit is lost,
                // because every mask in executeBindings contains 0x2000.
                mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings instead of running it at once, so several changes made
        // together are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over from a setter or field change means a pass is still due.
            // executeBindings zeroes the flags, so this reads false again after it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (916 == variableId) {
            setLoginPreferences((com.dornerel.mcommerce.android.preferences.LoginPreferences) variable);
        }
        else if (931 == variableId) {
            setMainviewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (817 == variableId) {
            setIsLoggedIn((java.lang.Boolean) variable);
        }
        else if (1404 == variableId) {
            setSearchviewmodel((com.gg.uma.feature.search.SearchEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginPreferences(@Nullable com.dornerel.mcommerce.android.preferences.LoginPreferences LoginPreferences) {
        this.mLoginPreferences = LoginPreferences;
    }
    @Override
    public void setMainviewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel Mainviewmodel) {
        // Observes the new main view model in slot 0, so its property changes reach onFieldChange
        // case 0.
        updateRegistration(0, Mainviewmodel);
        this.mMainviewmodel = Mainviewmodel;
        synchronized(this) {
            // Bit 0x1 marks every main-view-model-derived value dirty: content description, cart
            // icon, cart count and cart-count visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(931);
        super.requestRebind();
    }
    @Override
    public void setIsLoggedIn(boolean IsLoggedIn) {
        this.mIsLoggedIn = IsLoggedIn;
        synchronized(this) {
            // Bit 0x20 affects only the scan button, through the masks 0x2628 in executeBindings.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(817);
        super.requestRebind();
    }
    @Override
    public void setSearchviewmodel(@Nullable com.gg.uma.feature.search.SearchEntryViewModel Searchviewmodel) {
        // Observes the search view model in slot 3, so its property notifications reach
        // onFieldChange case 3.
        updateRegistration(3, Searchviewmodel);
        this.mSearchviewmodel = Searchviewmodel;
        synchronized(this) {
            // Bit 0x8 appears in every search-related mask, so a new search view model recomputes
            // all search-derived views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1404);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainviewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeSearchviewmodelIsEnhanceListSearchToBeShown((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMainviewmodelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSearchviewmodel((com.gg.uma.feature.search.SearchEntryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainviewmodel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel Mainviewmodel, int fieldId) {
        // BR._all means the whole object changed, so the same bit its setter uses is raised.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 184) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchviewmodelIsEnhanceListSearchToBeShown(androidx.lifecycle.LiveData<java.lang.Boolean> isEnhanceListSearchToBeShown, int fieldId) {
        // Bit 0x2 is part of masks 0x200f and 0x200a, so a new Boolean value updates cart and
        // cart-count visibility.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainviewmodelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> cartCountLiveData, int fieldId) {
        // Bit 0x4 is part of masks 0x2045, 0x2005 and 0x200f, so a new count updates both the
        // badge text and its visibility.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchviewmodel(com.gg.uma.feature.search.SearchEntryViewModel Searchviewmodel, int fieldId) {
        // Each named search field gets its own bit, so a change redraws only the views that depend
        // on it. For example, 1398 sets 0x400, which is checked by the query masks 0x2628, 0x2408
        // and 0x3408.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1631) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1394) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1402) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1398) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1400) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 1651) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and zeroes the field together under the lock. A change that lands during
        // this pass sets fresh bits and leads to another pass, and none is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bound variables are copied to locals once, so a setter running mid-pass cannot mix
        // two values into one pass.
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainviewmodel = mMainviewmodel;
        boolean isLoggedIn = mIsLoggedIn;
        com.gg.uma.feature.search.SearchEntryViewModel searchviewmodel = mSearchviewmodel;
        // Extra dirty bits set below select which of the later conditional values get evaluated.
        String cartItemContentDescription = null;
        int cartIcon = 0;
        MutableLiveData<String> mainviewmodelCartCountLiveData = null;
        String mainviewmodelBoxedCartCountRead = null;
        boolean cartCountOverMax = false;

        // Mask 0x2045 joins the main-view-model bit, the cart-icon field, the count LiveData and
        // full invalidation, so no main-view-model value is read unless one of them changed.
        if ((dirtyFlags & 0x2045L) != 0) {
            if ((dirtyFlags & 0x2001L) != 0 && mainviewmodel != null) {
                cartItemContentDescription = mainviewmodel.cartItemContentDescription();
            }
            if ((dirtyFlags & 0x2041L) != 0 && mainviewmodel != null) {
                cartIcon = mainviewmodel.getCartIcon();
            }
            if ((dirtyFlags & 0x2005L) != 0) {
                if (mainviewmodel != null) {
                    mainviewmodelCartCountLiveData = mainviewmodel.getCartCountLiveData();
                }
                // Observes the count LiveData in slot 2, so a later value change reaches
                // onChangeMainviewmodelCartCountLiveData and raises 0x4.
                updateLiveDataRegistration(2, mainviewmodelCartCountLiveData);
                if (mainviewmodelCartCountLiveData != null) {
                    mainviewmodelBoxedCartCountRead = mainviewmodelCartCountLiveData.getValue();
                }
                // A null or non-numeric count gives null from parseCartCount, which safeUnbox
                // turns into 0. For example, "150" gives true and "12" gives false.
                cartCountOverMax = ViewDataBinding.safeUnbox(parseCartCount(mainviewmodelBoxedCartCountRead)) > 99;
                // Bits above 0x2000 are never set by a setter. They record this branch's outcome
                // in the local copy, so later steps can test it. 0x40000000000 means the count is
                // at most 99, and it later allows the empty-count check.
                dirtyFlags |= cartCountOverMax ? 0x80000000000L : 0x40000000000L;
            }
        }

        boolean searchviewmodelEmptyQuery = false;
        boolean searchviewmodelHasQuery = false;
        String searchviewmodelSearchQuery = null;
        boolean showYourUsualsBuyItAgainLayout = false;
        int searchContainerVisibility = 0;
        int shimmerVisibility = 0;
        boolean enhanceListSearchShown = false;
        int cartVisibility = 0;
        boolean searchIconToBeShown = false;
        Drawable listAddCtaBackground = null;
        int staticTwoTextColor = 0;
        int staticOneTextColor = 0;
        int editTextColor = 0;

        // Mask 0x3faf holds every input bit except 0x40, so any change other than the cart-icon
        // field enters the search block.
        if ((dirtyFlags & 0x3fafL) != 0) {
            if ((dirtyFlags & 0x2628L) != 0) {
                if (searchviewmodel != null) {
                    searchviewmodelSearchQuery = searchviewmodel.getSearchQuery();
                }
                // A null query counts as length 0, so a missing view model reads as an empty
                // query.
                int searchQueryLength = searchviewmodelSearchQuery != null ? searchviewmodelSearchQuery.length() : 0;
                searchviewmodelEmptyQuery = searchQueryLength == 0;
                dirtyFlags |= searchviewmodelEmptyQuery ? 0x200000L : 0x100000L;
                // 0x2608 is 0x2628 without the logged-in bit. When only isLoggedIn changed,
                // hasQuery is not needed because clear visibility does not depend on login.
                if ((dirtyFlags & 0x2608L) != 0) {
                    searchviewmodelHasQuery = searchQueryLength > 0;
                    dirtyFlags |= searchviewmodelHasQuery ? 0x200000000L : 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x3408L) != 0) {
                if (searchviewmodel != null) {
                    showYourUsualsBuyItAgainLayout = searchviewmodel.getShowYourUsualsBuyItAgainLayout();
                }
                // 0x800000000 records a true flag and later lets the query be checked for the
                // list-add CTA.
                dirtyFlags |= showYourUsualsBuyItAgainLayout ? 0x800000000L : 0x400000000L;
            }
            if ((dirtyFlags & 0x2088L) != 0) {
                boolean showShimmerView = false;
                if (searchviewmodel != null) {
                    showShimmerView = searchviewmodel.getShowShimmerView();
                }
                // True shows the shimmer and makes the container INVISIBLE, keeping its layout
                // space. False makes the container VISIBLE and the shimmer GONE.
                dirtyFlags |= showShimmerView ? 0x80008000L : 0x40004000L;
                searchContainerVisibility = showShimmerView ? View.INVISIBLE : View.VISIBLE;
                shimmerVisibility = showShimmerView ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x200fL) != 0) {
                LiveData<Boolean> searchviewmodelIsEnhanceListSearchToBeShown = null;
                if (searchviewmodel != null) {
                    searchviewmodelIsEnhanceListSearchToBeShown = searchviewmodel.isEnhanceListSearchToBeShown();
                }
                // Observes this LiveData in slot 1, which maps to
                // onChangeSearchviewmodelIsEnhanceListSearchToBeShown.
                updateLiveDataRegistration(1, searchviewmodelIsEnhanceListSearchToBeShown);
                // A missing LiveData or a null value unboxes to false.
                enhanceListSearchShown = ViewDataBinding.safeUnbox(searchviewmodelIsEnhanceListSearchToBeShown != null
                        ? searchviewmodelIsEnhanceListSearchToBeShown.getValue() : null);
                // 0x100000000000 marks the not-shown case, and the cart-count step below tests it
                // to decide whether an empty count hides the badge.
                dirtyFlags |= enhanceListSearchShown ? 0x200000000000L : 0x100000000000L;
                if ((dirtyFlags & 0x200aL) != 0) {
                    dirtyFlags |= enhanceListSearchShown ? 0x800000000000L : 0x400000000000L;
                }
                // The cart icon is GONE only when the mask 0x200a is dirty and the flag is true.
                // In every other case it is VISIBLE.
                cartVisibility = (dirtyFlags & 0x200aL) != 0 && enhanceListSearchShown ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x2308L) != 0) {
                if (searchviewmodel != null) {
                    searchIconToBeShown = searchviewmodel.isSearchIconToBeShown();
                }
                dirtyFlags |= searchIconToBeShown ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0x2808L) != 0) {
                boolean searchResultScreen = false;
                if (searchviewmodel != null) {
                    searchResultScreen = searchviewmodel.getSearchResultScreen();
                }
                // The combined bits record the true or false outcome for each of the four colour
                // and background values set below.
                dirtyFlags |= searchResultScreen ? 0x28002080000L : 0x14001040000L;
                // The CTA background and the text colours switch together on the one flag. True
                // gives the stepper background with primary-coloured text, and false gives the
                // primary-fill selector with white text.
                listAddCtaBackground = searchResultScreen
                        ? AppCompatResources.getDrawable(listAddFFTCta.getContext(), R.drawable.core_ui_uma_stepper_new_view_bg)
                        : AppCompatResources.getDrawable(listAddFFTCta.getContext(), R.drawable.bg_button_primary_color_fill_selector);
                staticTwoTextColor = searchResultScreen
                        ? getColorFromResource(listAddFFTAddTxtStaticTwo, R.color.uma_primary_1)
                        : getColorFromResource(listAddFFTAddTxtStaticTwo, R.color.uma_white);
                staticOneTextColor = searchResultScreen
                        ? getColorFromResource(listAddFFTAddTxtStaticOne, R.color.uma_primary_1)
                        : getColorFromResource(listAddFFTAddTxtStaticOne, R.color.uma_white);
                editTextColor = searchResultScreen
                        ? getColorFromResource(listAddFFTEditText, R.color.uma_primary_1)
                        : getColorFromResource(listAddFFTEditText, R.color.uma_white);
            }
        }

        boolean cartCountEmpty = false;
        // Runs when either the enhance flag is false or the count is at most 99. This makes a
        // change to the enhance LiveData alone re-read the count, even though the 0x2005 block
        // above did not run.
        if ((dirtyFlags & 0x140000000000L) != 0) {
                if (mainviewmodel != null) {
                    // read mainviewmodel.getCartCountLiveData()
                    mainviewmodelCartCountLiveData = mainviewmodel.getCartCountLiveData();
                }
                updateLiveDataRegistration(2, mainviewmodelCartCountLiveData);


                if (mainviewmodelCartCountLiveData != null) {
                    // read mainviewmodel.getCartCountLiveData().getValue()
                    mainviewmodelBoxedCartCountRead = mainviewmodelCartCountLiveData.getValue();
                }
                // Empty means the enhance flag is false and the parsed count is below 1. For
                // example, "0" or an unparseable string counts as empty, while "3" does not.
                cartCountEmpty = (dirtyFlags & 0x100000000000L) != 0
                        && ViewDataBinding.safeUnbox(parseCartCount(mainviewmodelBoxedCartCountRead)) < 1;
        }
        boolean searchQueryNotEmpty = false;
        // The query is checked only when the your-usuals layout flag was true, since
        // listAddCtaVisible needs both to hold.
        if ((dirtyFlags & 0x800000000L) != 0) {
                if (searchviewmodel != null) {
                    // read searchviewmodel.getSearchQuery()
                    searchviewmodelSearchQuery = searchviewmodel.getSearchQuery();
                }
                searchQueryNotEmpty = searchviewmodelSearchQuery != null && searchviewmodelSearchQuery.length() > 0;
        }
        boolean shouldFocused = false;
        // Focus is read only if the query is non-empty (0x200000000) or the search icon is off
        // (0x4000000). Both later uses of focus, clear visibility and icon-or-focus, need it only
        // then.
        if ((dirtyFlags & 0x204000000L) != 0) {
                if (searchviewmodel != null) {
                    // read searchviewmodel.getSearchTextFocus()
                    shouldFocused = searchviewmodel.getSearchTextFocus();
                }
        }
        boolean scanForLoggedIn = false;
        if ((dirtyFlags & 0x2628L) != 0) {
            // True only for an empty query while logged in. A false result sets 0x1000000000,
            // which makes the focus check below run.
            scanForLoggedIn = searchviewmodelEmptyQuery ? isLoggedIn : false;
            dirtyFlags |= scanForLoggedIn ? 0x2000000000L : 0x1000000000L;
        }
        boolean searchIconOrFocus = false;
        if ((dirtyFlags & 0x2308L) != 0) {
            // A false outcome short-circuits the later isEnhanceListSearch read, because
            // 0x8000000000000 is set only when this is true.
            searchIconOrFocus = searchIconToBeShown || shouldFocused;
            dirtyFlags |= searchIconOrFocus ? 0x8000000000000L : 0x4000000000000L;
        }
        int clearVisibility = 0;
        if ((dirtyFlags & 0x2608L) != 0) {
            // The clear button shows only when there is text and the field has focus. For example,
            // "milk" without focus gives GONE.
            boolean clearShown = searchviewmodelHasQuery && shouldFocused;
            dirtyFlags |= clearShown ? 0x20000L : 0x10000L;
            clearVisibility = clearShown ? View.VISIBLE : View.GONE;
        }
        // The CTA is visible only when the your-usuals flag is true and the query is non-empty.
        // The mask guard keeps the value false on passes where these inputs are not dirty.
        boolean listAddCtaVisible = (dirtyFlags & 0x3408L) != 0 && showYourUsualsBuyItAgainLayout && searchQueryNotEmpty;
        // A count above 99 displays as "99+", and any other value, even a non-numeric one, is
        // shown as given.
        String cartCountText = (dirtyFlags & 0x2005L) != 0 ? (cartCountOverMax ? "99+" : mainviewmodelBoxedCartCountRead) : null;
        int cartCountVisibility = 0;
        if ((dirtyFlags & 0x200fL) != 0) {
            // The badge hides when the enhance flag is true or the count is empty. For example, a
            // count of "5" with the flag false stays VISIBLE.
            boolean hideCartCount = enhanceListSearchShown || cartCountEmpty;
            dirtyFlags |= hideCartCount ? 0x2000000000000L : 0x1000000000000L;
            cartCountVisibility = hideCartCount ? View.GONE : View.VISIBLE;
        }
        boolean notEnhanceListSearch = false;
        if ((dirtyFlags & 0x8000000000000L) != 0) {
            // A missing view model counts as not in enhance mode, which allows the search icon.
            notEnhanceListSearch = !(searchviewmodel != null ? searchviewmodel.isEnhanceListSearch() : false);
        }
        boolean notSearchTextFocus = false;
        if ((dirtyFlags & 0x1000000000L) != 0) {
            // Computed only when scanForLoggedIn is false, since the scan then shows only if the
            // field lacks focus.
            notSearchTextFocus = !(searchviewmodel != null ? searchviewmodel.getSearchTextFocus() : shouldFocused);
        }
        int scanVisibility = 0;
        if ((dirtyFlags & 0x2628L) != 0) {
            // For example, a logged-out user with an unfocused field still sees scan, because
            // notSearchTextFocus is true.
            boolean scanShown = scanForLoggedIn || notSearchTextFocus;
            dirtyFlags |= scanShown ? 0x20000000L : 0x10000000L;
            scanVisibility = scanShown ? View.VISIBLE : View.GONE;
        }
        int searchIconVisibility = 0;
        if ((dirtyFlags & 0x2308L) != 0) {
            // Even with the icon flag or focus true, enhance-list-search mode hides the search
            // icon.
            boolean searchIconShown = searchIconOrFocus && notEnhanceListSearch;
            dirtyFlags |= searchIconShown ? 0x800000L : 0x400000L;
            searchIconVisibility = searchIconShown ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x2088L) != 0) {
            this.clSearchContainer.setVisibility(searchContainerVisibility);
            this.shimmerView.setVisibility(shimmerVisibility);
        }
        // Both text views show the same query. etSearch also feeds edits back through the inverse
        // listener, so a model change and the user's edit stay in step.
        if ((dirtyFlags & 0x2408L) != 0) {
            TextViewBindingAdapter.setText(this.etSearch, searchviewmodelSearchQuery);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listAddFFTEditText, searchviewmodelSearchQuery);
        }
        // 0x2000 comes only from invalidateAll, so the editor, focus, text-watcher and click
        // listeners are attached on the first pass and on later full invalidations, and not on
        // every small update.
        if ((dirtyFlags & 0x2000L) != 0) {
                this.etSearch.setOnEditorActionListener(mCallback2);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.seOnFocusChange(this.etSearch, mCallback3);
            // Only the inverse-binding listener is passed; the three null callbacks leave no other
            // text hooks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchTextAttrChanged);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivBackArrow,true);
            this.ivClear.setOnClickListener(mCallback5);
            this.ivScan.setOnClickListener(mCallback4);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.listAddFFTAddTxtStaticTwo,true);
        }
        if ((dirtyFlags & 0x200aL) != 0) {
            this.ivCart.setVisibility(cartVisibility);
        }
        if ((dirtyFlags & 0x2001L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.ivCart.setContentDescription(cartItemContentDescription);
            }
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            // cartIcon stays 0 when no main view model is bound, and that value is still passed to
            // loadImage.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.ivCart, cartIcon);
        }
        if ((dirtyFlags & 0x2608L) != 0) {
            this.ivClear.setVisibility(clearVisibility);
        }
        if ((dirtyFlags & 0x2628L) != 0) {
            this.ivScan.setVisibility(scanVisibility);
        }
        if ((dirtyFlags & 0x2308L) != 0) {
            this.ivSearch.setVisibility(searchIconVisibility);
        }
        if ((dirtyFlags & 0x2808L) != 0) {
            this.listAddFFTAddTxtStaticOne.setTextColor(staticOneTextColor);
            this.listAddFFTAddTxtStaticTwo.setTextColor(staticTwoTextColor);
            ViewBindingAdapter.setBackground(this.listAddFFTCta, listAddCtaBackground);
            this.listAddFFTEditText.setTextColor(editTextColor);
        }
        // Uses the custom boolean visibility adapter, so the CTA follows listAddCtaVisible rather
        // than an int visibility.
        if ((dirtyFlags & 0x3408L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.listAddFFTCta, listAddCtaVisible);
        }
        if ((dirtyFlags & 0x200fL) != 0) {
            this.tvCartCount.setVisibility(cartCountVisibility);
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            // Runs under the same mask as the count read, so the text and the over-99 check always
            // come from the same value.
            TextViewBindingAdapter.setText(this.tvCartCount, cartCountText);
        }
    }
    /**
     * Returns null for any string Integer.valueOf rejects, including null, which throws
     * NumberFormatException. For example, "7" gives 7, and both "7+" and null give null, which
     * callers unbox to 0.
     */
    private static Integer parseCartCount(String count) {
        try {
            return Integer.valueOf(count);
        } catch (NumberFormatException e) {
            return null;
        }
    }
    // callback impls
    public final boolean _internalCallbackOnEditorAction(int sourceId , android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // searchviewmodel
                com.gg.uma.feature.search.SearchEntryViewModel searchviewmodel = mSearchviewmodel;
                // searchviewmodel != null

                boolean searchviewmodelJavaLangObjectNull = false;
                boolean androidXDatabindingExtInternalCopyvViewsearchviewmodelOnEditActionClickedActionIdEqualsEditorInfoImeActionSearch = false;



                searchviewmodelJavaLangObjectNull = (searchviewmodel) != (null);
                if (searchviewmodelJavaLangObjectNull) {
                    // read v -> searchviewmodel.onEditActionClicked(actionId == EditorInfo.IME_ACTION_SEARCH)
                    androidXDatabindingExtInternalCopyvViewsearchviewmodelOnEditActionClickedActionIdEqualsEditorInfoImeActionSearch = searchviewmodel.onEditActionClicked(((callbackArg_1) == (android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)));
                }
                return androidXDatabindingExtInternalCopyvViewsearchviewmodelOnEditActionClickedActionIdEqualsEditorInfoImeActionSearch;
            }
        }
        return false;
    }
    /**
     * callbackArg_1 is the new focus state and goes to the view model as hasFocus, with false as
     * the second argument.
     */
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // searchviewmodel
                com.gg.uma.feature.search.SearchEntryViewModel searchviewmodel = mSearchviewmodel;
                // searchviewmodel != null

                boolean searchviewmodelJavaLangObjectNull = false;



                searchviewmodelJavaLangObjectNull = (searchviewmodel) != (null);
                if (searchviewmodelJavaLangObjectNull) {
                    // read v -> searchviewmodel.onSearchTextFocusChange(hasFocus, false)
                    searchviewmodel.onSearchTextFocusChange(callbackArg_1, false);
                }
                break;
            }
        }
    }
    /**
     * Id 4 comes from ivClear and clears the search, and id 3 comes from ivScan and launches the
     * scan. Both do nothing when no search view model is bound.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // searchviewmodel
                com.gg.uma.feature.search.SearchEntryViewModel searchviewmodel = mSearchviewmodel;
                // searchviewmodel != null

                boolean searchviewmodelJavaLangObjectNull = false;



                searchviewmodelJavaLangObjectNull = (searchviewmodel) != (null);
                if (searchviewmodelJavaLangObjectNull) {


                    searchviewmodel.clearSearch();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // searchviewmodel
                com.gg.uma.feature.search.SearchEntryViewModel searchviewmodel = mSearchviewmodel;
                // searchviewmodel != null

                boolean searchviewmodelJavaLangObjectNull = false;



                searchviewmodelJavaLangObjectNull = (searchviewmodel) != (null);
                if (searchviewmodelJavaLangObjectNull) {


                    searchviewmodel.launchScanFromAnywhere();
                }
                break;
            }
        }
    }
}
