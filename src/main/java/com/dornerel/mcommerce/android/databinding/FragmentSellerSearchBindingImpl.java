/*
 * Binds a seller search screen's views to a SellerSearchViewModel and a MainActivityViewModel, and
 * sends the views' clicks, keyboard actions, focus changes and typed text back to the search view
 * model. Setters and observer callbacks record what changed as bits in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears those bits, derives local values, and writes only
 * the views whose mask overlaps the bits it took. Derived choices, such as which title or hint to
 * show, add branch bits to a local copy so later steps can test them. The included result layout
 * is kept in step through invalidation, the lifecycle owner and its own executeBindings call.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gg.uma.base.BaseUiModel;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

import java.util.List;

/**
 * Implements the three listener interfaces so that each listener field below can forward its event
 * back here with a numeric source id, which the _internalCallback methods switch on.
 */
public class FragmentSellerSearchBindingImpl extends FragmentSellerSearchBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener, com.dornerel.mcommerce.android.generated.callback.OnEditorActionListener.Listener, com.dornerel.mcommerce.android.generated.callback.OnFocusChangeListener.Listener {

    /**
     * Describes the one included layout: it fills binding slot 12 and sits inside the root view at
     * slot 0.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 13 to 17 for views that have ids but take no bound
     * expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback516;
    /**
     * Each listener holds a source id: 1 is the cart count text, 2 the cart icon, 3 the carrot
     * icon, 4 the search field's editor action, 5 its focus change and 6 the close icon. The
     * callback methods branch on these ids, not on the field names.
     */
    private final TextView.OnEditorActionListener mCallback517;
    private final View.OnClickListener mCallback514;
    private final View.OnFocusChangeListener mCallback518;
    private final View.OnClickListener mCallback519;
    private final View.OnClickListener mCallback515;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchQuery
            //         is viewModel.setSearchQuery((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel viewModel = mViewModel;


            // The view model is read once into a local. With no view model set, text typed into
            // etSearch is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Runs on each text change through the watcher installed in executeBindings. It
                // pushes the field's current text into the view model, which completes the two-way
                // binding.
                viewModel.setSearchQuery(callbackArg_0);
            }
        }
    };

    static {
        // Eighteen slots match the count passed to mapBindings. The private constructor casts each
        // slot to a view type, so the indexes here and there must agree.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_seller_search_result"},
            new int[] {12},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_seller_search_result});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.cross_seller_prop_container, 13);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.header_layout, 14);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.bg_view_header, 15);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.cl_search_view_container, 16);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.iv_search, 17);
    }

    public FragmentSellerSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an 18-slot array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentSellerSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observer slots, seen as localFieldId 0 to 6 in onFieldChange.
        // Each array index cast here must hold the view type the parent binding expects.
        super(bindingComponent, root, 7
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.dornerel.mcommerce.android.databinding.LayoutSellerSearchResultBinding) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.etSearch.setTag(null);
        // Links the included binding to this one, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.idLayoutSellerSearchResult);
        this.imgBack.setTag(null);
        this.imgCarrot.setTag(null);
        this.ivCart.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mkpIvMkpLandingSellerSearch.setTag(null);
        this.mkpTxtFreeShippingSellerSearch.setTag(null);
        this.rvSearchSuggestions.setTag(null);
        this.tvCartCount.setTag(null);
        this.txtSearchTitle.setTag(null);
        this.viewFreeShipping.setTag(null);
        setRootTag(root);
        // listeners
        mCallback516 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback517 = new com.dornerel.mcommerce.android.generated.callback.OnEditorActionListener(this, 4);
        mCallback514 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback518 = new com.dornerel.mcommerce.android.generated.callback.OnFocusChangeListener(this, 5);
        mCallback519 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 6);
        mCallback515 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Runs last, after all views and listeners exist, so the first pass sets every text, hint
        // and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-refresh bit: every mask tested in executeBindings includes it,
                // so this one bit drives every step. Plain assignment is enough because any
                // earlier bits would only select a subset of that work.
                mDirtyFlags = 0x800L;
        }
        // The included layout keeps its own flags, so it has to be invalidated separately.
        idLayoutSellerSearchResult.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because executeBindings runs
        // it through executeBindingsOn.
        if (idLayoutSellerSearchResult.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each number is a binding variable id. Any other id returns false, which tells the caller
        // the variable does not belong to this layout.
        boolean variableSet = true;
        if (930 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1066 == variableId) {
            setOnClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (329 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Moves observer slot 0 from the old main view model to this one; its later changes arrive
        // through onChangeMainViewModel.
        updateRegistration(0, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // 0x1 appears only in the 0x811 mask, so only the cart count text and its 99+ handling
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(930);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick onClickListener) {
        // Only stores the listener; no dirty bit is set and no rebind is requested.
        this.mOnClickListener = onClickListener;
    }
    @Override
    public void setCounterContentDescription(@Nullable java.lang.String counterContentDescription) {
        this.mCounterContentDescription = counterContentDescription;
        synchronized(this) {
            // 0x100 is tested only in the 0x900 mask, so this change rewrites just the cart icon's
            // content description.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel ViewModel) {
        // Slot 6 observes the search view model itself, and the property changes it reports come
        // through onChangeViewModel.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 appears in most masks, so a new view model refreshes the title, hint,
            // suggestions, visibility states and the included layout.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so LiveData inside the included layout is observed with this
        // screen's lifecycle.
        idLayoutSellerSearchResult.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration.
        // Returning true reports that a rebind is needed, and any unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeIdLayoutSellerSearchResult((com.dornerel.mcommerce.android.databinding.LayoutSellerSearchResultBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSearchProductItems((androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchAutoSuggestionsList((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
            case 4 :
                return onChangeMainViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSearchSuggestionsList((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
            case 6 :
                return onChangeViewModel((com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // fieldId 0 means the whole observable reported a change rather than a single property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIdLayoutSellerSearchResult(com.dornerel.mcommerce.android.databinding.LayoutSellerSearchResultBinding IdLayoutSellerSearchResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchProductItems(androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>> ViewModelSearchProductItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchAutoSuggestionsList(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewModelSearchAutoSuggestionsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelCartCountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchSuggestionsList(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewModelSearchSuggestionsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1398) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1391) {
            // 1391 and 1401 share bits 0x8 and 0x20 with the two suggestion LiveData slots, so
            // they trigger the same suggestion list rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1401) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other property id is ignored and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock. A change that arrives during binding sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, so a single pass works on one consistent set of
        // values even if a setter runs meanwhile.
        MainActivityViewModel mainViewModel = mMainViewModel;
        String counterContentDescription = mCounterContentDescription;
        SellerSearchViewModel viewModel = mViewModel;
        String cartCountText = null;
        boolean cartCountAbove99 = false;
        boolean notActionSearch = false;
        boolean stateIsFromSellerListAndCrossSellerFlagIsEnable = false;
        boolean fromSellerList = false;
        SpannableStringBuilder viewModelCrossSellerSearchPropString = null;
        boolean hasProductItems = false;
        String viewModelSearchQuery = null;
        boolean viewModelSearchQueryLengthGreater0 = false;
        String titleText = null;
        List<BaseUiModel> searchAutoSuggestionsValue = null;
        List<BaseUiModel> searchSuggestionsValue = null;
        List<BaseUiModel> suggestions = null;
        boolean freeShippingVisible = false;
        String searchHint = null;

        // 0x811 covers a new main view model, a cart count LiveData change, or a full refresh.
        if ((dirtyFlags & 0x811L) != 0) {
            MutableLiveData<String> cartCountLiveData = null;
            if (mainViewModel != null) {
                cartCountLiveData = mainViewModel.getCartCountLiveData();
            }
            // Slot 4 now follows the current cart count LiveData. With a null main view model it
            // observes nothing and the text stays null.
            updateLiveDataRegistration(4, cartCountLiveData);
            if (cartCountLiveData != null) {
                cartCountText = cartCountLiveData.getValue();
            }
            // Cart count text that is null or does not parse as an int counts as not above 99.
            // "150" gives 150 > 99, so the 0x80000 branch flag is set; "7" sets 0x40000 instead.
            try {
                cartCountAbove99 = ViewDataBinding.safeUnbox(Integer.valueOf(cartCountText)) > 99;
            } catch (NumberFormatException e) {
                cartCountAbove99 = false;
            }
            if (cartCountAbove99) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }
        }
        // 0xe6c is the union of every view-model-derived mask below, so one test skips all of them
        // when nothing relevant changed.
        if ((dirtyFlags & 0xe6cL) != 0) {
            if ((dirtyFlags & 0xc40L) != 0) {
                boolean actionSearch = false;
                if (viewModel != null) {
                    actionSearch = viewModel.isActionSearch();
                }
                // notActionSearch sets the suggestion list's visibility: the list is hidden while
                // the view model reports action-search state, and a null view model leaves it
                // shown.
                notActionSearch = !actionSearch;
            }
            if ((dirtyFlags & 0x840L) != 0) {
                if (viewModel != null) {
                    stateIsFromSellerListAndCrossSellerFlagIsEnable = viewModel.isFromSellerListAndCrossSellerFlagIsEnable();
                    viewModelCrossSellerSearchPropString = viewModel.crossSellerSearchPropString();
                    fromSellerList = viewModel.isFromSellerList();
                }
                // Branch bits 0x10000 and 0x20000 record which hint to build later, and only one
                // of them is set per pass.
                if (stateIsFromSellerListAndCrossSellerFlagIsEnable) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
                // 0x1000 selects the seller-name title and 0x2000 the marketplace title.
                if (fromSellerList) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x844L) != 0) {
                LiveData<List<ProductModel>> viewModelSearchProductItems = null;
                if (viewModel != null) {
                    viewModelSearchProductItems = viewModel.getSearchProductItems();
                }
                updateLiveDataRegistration(2, viewModelSearchProductItems);
                List<ProductModel> searchProductItemsGetValue = null;
                if (viewModelSearchProductItems != null) {
                    searchProductItemsGetValue = viewModelSearchProductItems.getValue();
                }
                // A null list counts as having items and an empty list does not: null gives true,
                // an empty list gives false, and a one-item list gives true.
                hasProductItems = !(searchProductItemsGetValue != null ? searchProductItemsGetValue.isEmpty() : false);
                if (hasProductItems) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0xa68L) != 0) {
                if (viewModel != null) {
                    viewModelSearchQuery = viewModel.getSearchQuery();
                }
                // Null and "" both count as no query. "a" counts as a query and sets 0x8000.
                viewModelSearchQueryLengthGreater0 = viewModelSearchQuery != null && viewModelSearchQuery.length() > 0;
                if (viewModelSearchQueryLengthGreater0) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        // When items are present, the cross-seller flag is read again here. On a change to product
        // items alone (bit 0x4), the 0x840 block that normally reads the flag does not run, and
        // free shipping would otherwise use false.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (viewModel != null) {
                stateIsFromSellerListAndCrossSellerFlagIsEnable = viewModel.isFromSellerListAndCrossSellerFlagIsEnable();
            }
            // The hint branch bits are added again only when the 0x840 step, the step that writes
            // the hint, will run.
            if ((dirtyFlags & 0x840L) != 0) {
                if(stateIsFromSellerListAndCrossSellerFlagIsEnable) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // Example: a count of "150" is shown as "99+", while "42" stays "42".
        if ((dirtyFlags & 0x811L) != 0 && cartCountAbove99) {
            cartCountText = "99+";
        }
        // Runs when the view model is not from the seller list. When it is, a later step sets the
        // marketplace title instead.
        if ((dirtyFlags & 0x1000L) != 0 && viewModel != null) {
            titleText = viewModel.getSellerNameWithEllipsis();
        }
        // Only the list that matches the query state is fetched and observed. 0x8000 (typed query)
        // registers slot 3 here, and 0x4000 (empty query) registers slot 5 below.
        if ((dirtyFlags & 0x8000L) != 0) {
            LiveData<List<BaseUiModel>> viewModelSearchAutoSuggestionsList = null;
            if (viewModel != null) {
                viewModelSearchAutoSuggestionsList = viewModel.getSearchAutoSuggestionsList();
            }
            updateLiveDataRegistration(3, viewModelSearchAutoSuggestionsList);
            if (viewModelSearchAutoSuggestionsList != null) {
                searchAutoSuggestionsValue = viewModelSearchAutoSuggestionsList.getValue();
            }
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            LiveData<List<BaseUiModel>> viewModelSearchSuggestionsList = null;
            if (viewModel != null) {
                viewModelSearchSuggestionsList = viewModel.getSearchSuggestionsList();
            }
            updateLiveDataRegistration(5, viewModelSearchSuggestionsList);
            if (viewModelSearchSuggestionsList != null) {
                searchSuggestionsValue = viewModelSearchSuggestionsList.getValue();
            }
        }
        if ((dirtyFlags & 0x840L) != 0 && fromSellerList) {
            titleText = txtSearchTitle.getResources().getString(R.string.marketplace_title_text);
        }
        if ((dirtyFlags & 0xa68L) != 0) {
            // typed query shows auto suggestions, empty query shows the default suggestions
            suggestions = viewModelSearchQueryLengthGreater0 ? searchAutoSuggestionsValue : searchSuggestionsValue;
        }
        if ((dirtyFlags & 0x844L) != 0) {
            // Free shipping shows only when items are present and the cross-seller flag is on. For
            // example, items present with the flag off leaves it hidden.
            freeShippingVisible = hasProductItems ? stateIsFromSellerListAndCrossSellerFlagIsEnable : false;
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            String sellerName = null;
            if (viewModel != null) {
                sellerName = viewModel.getSellerName();
            }
            // The seller name fills the format argument of the default hint; a null view model
            // passes a null name.
            searchHint = etSearch.getResources().getString(R.string.marketplace_search_hint, sellerName);
        }
        // When the cross-seller flag is on, this hint replaces any seller-specific hint built
        // above.
        if ((dirtyFlags & 0x840L) != 0 && stateIsFromSellerListAndCrossSellerFlagIsEnable) {
            searchHint = etSearch.getResources().getString(R.string.marketplace_cross_seller_search_hint);
        }
        // Listeners and button announcements are set only on a full refresh, because the listener
        // objects never change after construction.
        if((dirtyFlags & 0x800L) != 0) {
            this.etSearch.setOnEditorActionListener(mCallback517);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.seOnFocusChange(this.etSearch, mCallback518);
            // Only the after-change inverse listener is supplied, and the other text watcher
            // phases are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , etSearchandroidTextAttrChanged);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.imgBack, true);
            this.imgCarrot.setOnClickListener(mCallback516);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.imgCarrot, true);
            this.ivCart.setOnClickListener(mCallback515);
            this.ivClose.setOnClickListener(mCallback519);
            this.tvCartCount.setOnClickListener(mCallback514);
        }
        if((dirtyFlags & 0xc40L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.rvSearchSuggestions, notActionSearch);
        }

        if((dirtyFlags & 0xa68L) != 0) {
            // The same adapter call receives whichever suggestion list was chosen above, together
            // with the view model.
            com.gg.uma.databinding.DataBindingAdapter.setMarketplaceSearchSuggestionsRecyclerViewProperties(this.rvSearchSuggestions, suggestions, viewModel);
        }
        if((dirtyFlags & 0x844L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewFreeShipping, freeShippingVisible);
        }


        // Runs on a view model change or a query property change (0x200). Writing the query back
        // keeps the field and the close icon's visibility in line with the view model.
        if((dirtyFlags & 0xa40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelSearchQuery);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.ivClose, viewModelSearchQueryLengthGreater0);
        }
        if((dirtyFlags & 0x811L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartCount, cartCountText);
        }

        // The content description call is skipped on builds below API level 4.
        if((dirtyFlags & 0x900L) != 0 && getBuildSdkInt() >= 4) {
            this.ivCart.setContentDescription(counterContentDescription);
        }
        if((dirtyFlags & 0x840L) != 0) {
            this.etSearch.setHint(searchHint);
            // The included layout receives the same view model and binds it in the
            // executeBindingsOn call at the end.
            this.idLayoutSellerSearchResult.setViewModel(viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mkpTxtFreeShippingSellerSearch, viewModelCrossSellerSearchPropString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSearchTitle, titleText);
            if (getBuildSdkInt() >= 4) {
                this.mkpIvMkpLandingSellerSearch.setContentDescription(viewModelCrossSellerSearchPropString);
            }
        }
        // Runs the included layout's pending bindings after this layout's views, within the same
        // pass.
        executeBindingsOn(idLayoutSellerSearchResult);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Ids 1, 2 and 3 all forward the clicked view to the view model's onClick, so the view
        // model tells them apart by that view, and id 6 clears the search. With no view model, a
        // click does nothing.
        switch (sourceId) {
            case 3:
            {
                // localize variables for thread safety
                SellerSearchViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0, null);
                }
                break;
            }
            case 6:
            {
                // localize variables for thread safety
                SellerSearchViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.clearSearch();
                }
                break;
            }
            case 2:
            {
                // localize variables for thread safety
                SellerSearchViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0, null);
                }
                break;
            }
            case 1:
            {
                // localize variables for thread safety
                SellerSearchViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0, null);
                }
                break;
            }
        }
    }
    @Override
    public final boolean _internalCallbackOnEditorAction(int sourceId , TextView callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2) {
        // localize variables for thread safety
        // viewModel
        SellerSearchViewModel viewModel = mViewModel;
        // viewModel.onEditActionClicked(actionId == EditorInfo.IME_ACTION_SEARCH)
        boolean viewModelOnEditActionClickedActionIdEditorInfoIME_ACTION_SEARCH = false;

        if (viewModel != null) {
            // actionId == EditorInfo.IME_ACTION_SEARCH
            boolean actionIdEditorInfoIME_ACTION_SEARCH = (callbackArg_1) == (EditorInfo.IME_ACTION_SEARCH);
            // Only the search key passes true. The view model's answer tells the field whether the
            // action was consumed, and false, the result when there is no view model, leaves
            // default handling.
            viewModelOnEditActionClickedActionIdEditorInfoIME_ACTION_SEARCH = viewModel.onEditActionClicked(actionIdEditorInfoIME_ACTION_SEARCH);
        }
        return viewModelOnEditActionClickedActionIdEditorInfoIME_ACTION_SEARCH;
    }
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Passes the new focus state along with a fixed false second argument.
            viewModel.onSearchTextFocusChange(callbackArg_1, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
