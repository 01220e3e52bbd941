/*
 * Binds the wine shop search screen's views to a WineShopSearchViewModel, a MainActivityViewModel,
 * a fragment, a product listener and a cart-count content description, and forwards several of
 * these to an included search-result layout. Each setter or observed change ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose masks overlap them. Clicks, focus changes, editor actions and edited text
 * flow back through numbered callbacks and an inverse text listener to the fragment or view model,
 * and each is skipped when its target is null. invalidateAll sets a full-pass bit, so the first
 * pass also attaches the listeners.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gg.uma.base.BaseUiModel;
import com.dornerel.mcommerce.android.R;

import java.util.List;

public class FragmentWineShopSearchBindingImpl extends FragmentWineShopSearchBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener, com.dornerel.mcommerce.android.generated.callback.OnFocusChangeListener.Listener, com.dornerel.mcommerce.android.generated.callback.OnEditorActionListener.Listener {

    /**
     * Declares one included layout in the root slot (index 0), whose binding lands at bindings
     * index 7; mapBindings uses it together with the total slot count of 12.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps views that have an id but no binding expression to their bindings index; indexes 8 to
     * 11 fill the slots not taken by the root, the include and the bound views at 0 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"layout_wine_search_result"}, new int[]{7}, new int[]{R.layout.layout_wine_search_result});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_view_header, 8);
        sViewsWithIds.put(R.id.wine_heading, 9);
        sViewsWithIds.put(R.id.cl_search_view_container, 10);
        sViewsWithIds.put(R.id.iv_search, 11);
    }

    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback388;
    /**
     * Each listener field wraps this binding with a source id (388→2, 390→4, 387→1, 389→3, 391→5),
     * so every event arrives at the _internalCallback methods, which switch on that id.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback390;
    @Nullable
    private final android.view.View.OnClickListener mCallback387;
    @Nullable
    private final android.widget.TextView.OnEditorActionListener mCallback389;
    @Nullable
    private final android.view.View.OnClickListener mCallback391;
    // Inverse Binding Event Handlers

    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of etSearch once the text watcher is attached in the first full
        // pass. It reads the current text and writes it into the view model's search query, and
        // does nothing while no view model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchQuery
            //         is viewModel.setSearchQuery((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSearchQuery(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Starting at -1 marks every bit dirty. Bits 0x1 to 0x200 track individual inputs, and 0x400
     * marks a full rebind requested by invalidateAll; every write happens under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the root view and fills a 12-slot array using
     * sIncludes and sViewsWithIds, and the private constructor then unpacks that array.
     */
    public FragmentWineShopSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentWineShopSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed to the superclass is the number of observed slots (0 to 4) that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.dornerel.mcommerce.android.databinding.LayoutWineSearchResultBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.etSearch.setTag(null);
        // Marks the included result binding as owned by this one; it is then also driven by
        // invalidateAll, setLifecycleOwner and executeBindingsOn below.
        setContainedBinding(this.idLayoutWineSearchResult);
        this.ivCart.setTag(null);
        this.ivClose.setTag(null);
        this.rootLayout.setTag(null);
        this.rvSearchSuggestions.setTag(null);
        this.tvCartCount.setTag(null);
        this.tvSearchCancel.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback388 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback390 = new com.dornerel.mcommerce.android.generated.callback.OnFocusChangeListener(this, 4);
        mCallback387 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback389 = new com.dornerel.mcommerce.android.generated.callback.OnEditorActionListener(this, 3);
        mCallback391 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        // Queues the first full pass, which attaches the listeners and pushes every value.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x400 instead of OR-ing it in, because 0x400 is part of every mask
     * tested in executeBindings and so already forces every branch. The included layout is
     * invalidated too, so both rebind together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        idLayoutWineSearchResult.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if the included layout still has
     * pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idLayoutWineSearchResult.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for any id this layout does not
     * declare. A value of the wrong type for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (686 == variableId) {
            setFragment((com.gg.uma.feature.wineshop.ui.WineShopSearchFragment) variable);
        }
        else if (908 == variableId) {
            setListener((com.dornerel.mcommerce.android.adapters.ProductListener) variable);
        }
        else if (329 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else if (930 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The fragment feeds no view expression; it is read only when a cart view is clicked.
     */
    @Override
    public void setFragment(@Nullable com.gg.uma.feature.wineshop.ui.WineShopSearchFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(686);
        super.requestRebind();
    }
    /**
     * Bit 0x40 forwards the listener to the included result layout on the next pass.
     */
    @Override
    public void setListener(@Nullable com.dornerel.mcommerce.android.adapters.ProductListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    /**
     * Bit 0x80 applies this text as the cart icon's content description on the next pass.
     */
    @Override
    public void setCounterContentDescription(@Nullable java.lang.String CounterContentDescription) {
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }
    /**
     * updateRegistration on slot 2 moves the observer from any previous main view model to this
     * one, so its changes arrive as onFieldChange slot 2. Bit 0x4 then refreshes the cart count
     * and the included layout's main view model.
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
     * updateRegistration on slot 4 observes the new view model. Bit 0x10 falls inside masks 0x610,
     * 0x418, 0x510 and 0x410, so suggestions visibility, the suggestions list, the query text and
     * the included layout are all refreshed.
     */
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel ViewModel) {
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    /**
     * Passes the owner down so the included layout's LiveData observers follow the same lifecycle
     * as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        idLayoutWineSearchResult.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change by the slot it was registered under: 0 the included layout, 1 the
     * cart-count LiveData, 2 the main view model, 3 the suggestions LiveData, 4 the search view
     * model. Returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdLayoutWineSearchResult((com.dornerel.mcommerce.android.databinding.LayoutWineSearchResultBinding) object, fieldId);
            case 1 :
                return onChangeMainViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelSearchSuggestionsList((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdLayoutWineSearchResult(com.dornerel.mcommerce.android.databinding.LayoutWineSearchResultBinding IdLayoutWineSearchResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 is the whole-object change notification; any other id is ignored and returns
     * false.
     */
    private boolean onChangeMainViewModelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelCartCountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
    private boolean onChangeViewModelSearchSuggestionsList(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewModelSearchSuggestionsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Besides a whole-object change, three property ids are tracked. 1398 sets 0x100, which
     * refreshes the search text and close icon. 19 sets 0x200, which refreshes suggestions
     * visibility. 1401 sets 0x8, the same bit as the suggestions LiveData, so the list is re-read.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1398) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1401) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals once, so a single pass works from one consistent set of
        // values.
        com.dornerel.mcommerce.android.adapters.ProductListener mListener = this.mListener;
        java.lang.String mCounterContentDescription = this.mCounterContentDescription;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainViewModel = this.mMainViewModel;
        com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel mViewModel = this.mViewModel;
        java.lang.String mMainViewModelCartCount = null;
        boolean mainViewModelCartCountOver99 = false;
        boolean searchSuggestionsVisible = false;
        List<BaseUiModel> mViewModelSearchSuggestionsList = null;
        java.lang.String mViewModelSearchQuery = null;
        boolean viewModelSearchQueryNotEmpty = false;

        // 0x406 covers a full pass, a new main view model (0x4) and a new cart-count value (0x2).
        if ((dirtyFlags & 0x406L) != 0) {
            MutableLiveData<String> mMainViewModelCartCount1 = null;
            if (mMainViewModel != null) {
                mMainViewModelCartCount1 = mMainViewModel.getCartCountLiveData();
            }
            // Moves the slot-1 observer onto the current LiveData, or drops it when the main view
            // model is null, so later count updates set bit 0x2.
            updateLiveDataRegistration(1, mMainViewModelCartCount1);
            if (mMainViewModelCartCount1 != null) {
                mMainViewModelCartCount = mMainViewModelCartCount1.getValue();
            }
            // Example: "150" parses to 150 and gives true, while "7" gives false. A null or
            // non-numeric count makes Integer.valueOf throw NumberFormatException, which is caught
            // and treated as not over 99.
            try {
                mainViewModelCartCountOver99 = ViewDataBinding.safeUnbox(Integer.valueOf(mMainViewModelCartCount)) > 99;
            } catch (NumberFormatException e) {
                mainViewModelCartCountOver99 = false;
            }
            if (mainViewModelCartCountOver99) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if ((dirtyFlags & 0x718L) != 0) {
            // 0x610 covers a full pass, a new view model (0x10) or property 19 changing (0x200).
            if ((dirtyFlags & 0x610L) != 0) {
                // suggestions are shown while no search action is running
                searchSuggestionsVisible = !(mViewModel != null ? mViewModel.isActionSearch() : false);
            }
            if ((dirtyFlags & 0x418L) != 0) {
                LiveData<List<BaseUiModel>> mViewModelSearchSuggestionsList1 = null;
                if (mViewModel != null) {
                    mViewModelSearchSuggestionsList1 = mViewModel.getSearchSuggestionsList();
                }
                // Re-points slot 3 at the current suggestions LiveData so that list emissions set
                // bit 0x8; with no view model the observer is dropped and the list stays null.
                updateLiveDataRegistration(3, mViewModelSearchSuggestionsList1);
                if (mViewModelSearchSuggestionsList1 != null) {
                    mViewModelSearchSuggestionsList = mViewModelSearchSuggestionsList1.getValue();
                }
            }
            if ((dirtyFlags & 0x510L) != 0) {
                if (mViewModel != null) {
                    mViewModelSearchQuery = mViewModel.getSearchQuery();
                }
                // A null query and an empty query both count as empty, which hides the close icon.
                viewModelSearchQueryNotEmpty = mViewModelSearchQuery != null && mViewModelSearchQuery.length() > 0;
            }
        }

        java.lang.String cartCountText = null;
        // Example: a count of "150" shows "99+", a count of "12" shows "12", and a null count
        // leaves the text null.
        if ((dirtyFlags & 0x406L) != 0) {
            // counts above 99 are shown capped
            cartCountText = mainViewModelCartCountOver99 ? "99+" : mMainViewModelCartCount;
        }
        // batch finished
        if ((dirtyFlags & 0x400) != 0) {
            // Listeners are attached only on a full pass, because the callback objects are final
            // and never change. The text watcher feeds etSearchandroidTextAttrChanged, which
            // completes the two-way binding of the query.
            this.etSearch.setOnEditorActionListener(mCallback389);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.seOnFocusChange(this.etSearch, mCallback390);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            this.ivCart.setOnClickListener(mCallback388);
            this.ivClose.setOnClickListener(mCallback391);
            this.tvCartCount.setOnClickListener(mCallback387);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSearchCancel, true);
        }
        if ((dirtyFlags & 0x510) != 0) {
            // TextViewBindingAdapter.setText skips unchanged text, so echoing back the value that
            // the inverse listener just pushed does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, mViewModelSearchQuery);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.ivClose, viewModelSearchQueryNotEmpty);
        }
        if ((dirtyFlags & 0x410) != 0) {
            this.idLayoutWineSearchResult.setViewModel(mViewModel);
        }
        if ((dirtyFlags & 0x404) != 0) {
            this.idLayoutWineSearchResult.setMainViewModel(mMainViewModel);
        }
        if ((dirtyFlags & 0x440) != 0) {
            this.idLayoutWineSearchResult.setListener(mListener);
        }
        if ((dirtyFlags & 0x480) != 0) {
            // The content description is applied only when getBuildSdkInt() reports 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.ivCart.setContentDescription(mCounterContentDescription);
            }
        }
        if ((dirtyFlags & 0x610) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.rvSearchSuggestions, searchSuggestionsVisible);
        }
        if ((dirtyFlags & 0x418) != 0) {
            // Rebinds the suggestion list together with the view model whenever either of them
            // changes.
            com.gg.uma.databinding.DataBindingAdapter.setWineSearchSuggestionsRecyclerViewProperties(this.rvSearchSuggestions, mViewModelSearchSuggestionsList, mViewModel);
        }
        if ((dirtyFlags & 0x406) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartCount, cartCountText);
        }
        // Runs the included layout's pending bindings after this binding's own updates, including
        // the view models and listener just pushed to it.
        executeBindingsOn(idLayoutWineSearchResult);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 (cart count text) and 2 (cart icon) both open the cart through the
        // fragment; id 5 (close icon) clears the search. Each case reads its field once and does
        // nothing when that field is null.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.gg.uma.feature.wineshop.ui.WineShopSearchFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.navigateToCart();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.gg.uma.feature.wineshop.ui.WineShopSearchFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.navigateToCart();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clearSearch();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // Only one focus source exists (id 4, on etSearch), so sourceId is not checked. The new
        // focus state is forwarded along with a fixed false second argument.
        com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onSearchTextFocusChange(callbackArg_1, false);
        }
    }
    @Override
    public final boolean _internalCallbackOnEditorAction(int sourceId , android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        boolean result = false;
        // localize variables for thread safety
        com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // actionId == EditorInfo.IME_ACTION_SEARCH
        boolean actionIdEditorInfoIMEACTIONSEARCH = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The flag is true only for the IME search action. The view model's boolean result
            // becomes the listener's return value; with no view model the event is reported as not
            // handled (false).
            actionIdEditorInfoIMEACTIONSEARCH = (callbackArg_1) == (android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);

            result = viewModel.onEditActionClicked(actionIdEditorInfoIMEACTIONSEARCH, true);
        }
        return result;
    }
}
