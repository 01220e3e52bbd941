/*
 * Binds a card-style local deals search bar to three variables: a click listener, a
 * LocalDealsSearchUiModel and a DealsAllViewModel. Setters and observed-field changes OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, computes
 * only the values whose inputs changed, and pushes them into the views. The edit text's content
 * flows both ways: the view model's query is written into it, and each edit is written back
 * through an inverse listener. View events come back through small numeric source ids and are
 * routed either to the listener, with the current data, or to the view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutLocalDealsSearchBindingImpl extends LayoutLocalDealsSearchBinding implements com.dornerel.mcommerce.android.generated.callback.OnFocusChangeListener.Listener, com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener, com.dornerel.mcommerce.android.generated.callback.OnEditorActionListener.Listener {

    /**
     * No included layouts, so mapBindings gets null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the iv_search view at index 6 of the bindings array that mapBindings fills, so the
        // constructor can cast it like the other views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_search, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback720;
    @Nullable
    private final android.view.View.OnClickListener mCallback722;
    @Nullable
    private final android.widget.TextView.OnEditorActionListener mCallback721;
    @Nullable
    private final android.view.View.OnClickListener mCallback723;
    @Nullable
    private final android.view.View.OnClickListener mCallback719;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etLocalSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher installed in executeBindings on each text change. When no
        // view model is bound yet, the edit is dropped rather than stored anywhere.
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.searchQuery
            java.lang.String searchText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLocalSearch);
            // Copies mViewModel to a local so the null check and the call use the same reference
            // even if setViewModel runs in between.
            com.gg.uma.feature.deals.viewmodel.DealsAllViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setSearchQuery(searchText);
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 7-slot array (indices 0 to 6), which the private
     * constructor then casts into the typed view fields.
     */
    public LayoutLocalDealsSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutLocalDealsSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for the search focus LiveData and slot 1
        // for the view model, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views, leaving each view's tag slot
        // free.
        this.etLocalSearch.setTag(null);
        this.ivCancel.setTag(null);
        this.localSearchViewContainer.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLocal.setTag(null);
        this.tvLocalSearchCancel.setTag(null);
        // Links the root view to this binding object so it can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback720 = new com.dornerel.mcommerce.android.generated.callback.OnFocusChangeListener(this, 2);
        mCallback722 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback721 = new com.dornerel.mcommerce.android.generated.callback.OnEditorActionListener(this, 3);
        mCallback723 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        mCallback719 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Must come after the callback fields are assigned, because the first executeBindings pass
        // attaches them to the views.
        invalidateAll();
    }

    /**
     * Replaces the flags, rather than ORing into them, with 0x20, the full-refresh bit. That bit
     * lies in every mask (0x3b, 0x32, 0x28) and alone triggers the listener wiring. The
     * constructor's call overwrites the all-ones starting value this way.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means executeBindings still has work, including the 0x20 left by the
        // constructor.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the numeric variable id: 908 goes to the listener, 366 to the data and
        // 1898 to the view model. Any other id returns false. An object of the wrong type for a
        // known id fails with a ClassCastException.
        boolean variableSet = true;
        if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (366 == variableId) {
            setData((com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.deals.viewmodel.DealsAllViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Bit 0x4 is in none of executeBindings' masks, because the click callbacks read mListener
        // at click time; setting it only schedules a rebind pass.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel Data) {
        // Bit 0x8 feeds masks 0x28 and 0x3b, so enableSearch recomputes both the edit text and
        // label visibility and the cancel text's visibility.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(366);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.deals.viewmodel.DealsAllViewModel ViewModel) {
        // Points observable slot 1 at the new view model so its change notifications arrive
        // through onFieldChange as localFieldId 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration (0) or
        // updateRegistration (1). Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchFocusLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gg.uma.feature.deals.viewmodel.DealsAllViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchFocusLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSearchFocusLiveData, int fieldId) {
        // Only fieldId 0 is handled. It sets 0x1, which is part of mask 0x3b, so the cancel text's
        // visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.deals.viewmodel.DealsAllViewModel ViewModel, int fieldId) {
        // fieldId 0 marks the whole view model as changed (0x2, the same bit setViewModel sets).
        // Field 1398 sets 0x10, which is in masks 0x32 and 0x3b, so it refreshes the query text,
        // the cancel icon and the cancel text's visibility. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1398) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the pending bits under the lock, so a change arriving during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick Listener = mListener;
        com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel Data = mData;
        java.lang.String viewModelSearchQuery = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSearchFocusLiveData = null;
        com.gg.uma.feature.deals.viewmodel.DealsAllViewModel ViewModel = mViewModel;
        boolean dataEnableSearch = false;
        int dataEtLocalSearchVisibility = 0;
        int dataTvLocalVisibility = 0;
        int viewModelSearchQueryLength = 0;
        boolean viewModelSearchQueryLengthGT02 = false;
        java.lang.Boolean viewModelSearchFocusLiveDataGetValue = null;
        boolean viewModelSearchFocusLiveDataGetValueUnboxed = false;
        boolean searchFocusedOrQueryNotEmpty = true;
        boolean dataEnableSearchAndSearchFocusedOrQueryNotEmpty = false;
        java.lang.String viewModelSearchQueryLengthGT0ContentDescription = null;
        android.graphics.drawable.Drawable viewModelSearchQueryLengthGT0Iv = null;

        // Mask 0x3b is 0x1|0x2|0x8|0x10|0x20, every input that can affect the visibilities
        // computed below. Null data leaves enableSearch false.
        if ((dirtyFlags & 0x3bL) != 0) {



                if (Data != null) {
                    // read data.enableSearch
                    dataEnableSearch = Data.getEnableSearch();
                }
            // Bits from 0x40 upward are set only within this pass to record which branch a
            // condition took. Of these, only 0x20000 (enableSearch true) and later 0x400 are
            // tested again.
            if((dirtyFlags & 0x28L) != 0) {
                if(dataEnableSearch) {
                        dirtyFlags |= 0x2080L;
                }
                else {
                        dirtyFlags |= 0x1040L;
                }
            }
            if((dirtyFlags & 0x3bL) != 0) {
                if(dataEnableSearch) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read data.enableSearch ? View.VISIBLE : View.GONE
                dataEtLocalSearchVisibility = ((dataEnableSearch) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.enableSearch ? View.GONE : View.VISIBLE
                dataTvLocalVisibility = ((dataEnableSearch) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x32 covers the view model, field 1398 and full refresh. A null view model or a
        // null query counts as length 0.
        if ((dirtyFlags & 0x32L) != 0) {


                if (ViewModel != null) {
                    // read viewModel.searchQuery
                    viewModelSearchQuery = ViewModel.getSearchQuery();
                }


                if (viewModelSearchQuery != null) {
                    // read viewModel.searchQuery.length()
                    viewModelSearchQueryLength = viewModelSearchQuery.length();
                }

                // read viewModel.searchQuery.length() > 0
                viewModelSearchQueryLengthGT02 = viewModelSearchQueryLength > 0;
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelSearchQueryLengthGT02) {
                        dirtyFlags |= 0x8200L;
                }
                else {
                        dirtyFlags |= 0x4100L;
                }
            }


                // read viewModel.searchQuery.length() > 0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(view.ivCancel.getContext(), R.drawable.ic_close_dark) : androidx.appcompat.content.res.AppCompatResources.getDrawable(view.ivCancel.getContext(), R.drawable.ic_scan)
                viewModelSearchQueryLengthGT0Iv = ((viewModelSearchQueryLengthGT02) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCancel.getContext(), R.drawable.ic_close_dark)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCancel.getContext(), R.drawable.ic_scan)));
                // read viewModel.searchQuery.length() > 0 ? view.ivCancel.getResources().getString(R.string.X) : view.ivCancel.getResources().getString(R.string.uma_scan_text)
                viewModelSearchQueryLengthGT0ContentDescription = ((viewModelSearchQueryLengthGT02) ? (ivCancel.getResources().getString(R.string.X)) : (ivCancel.getResources().getString(R.string.uma_scan_text)));
        }
        // The focus LiveData is read, and its slot updated, only when enableSearch is true. With
        // enableSearch false, focus cannot change the output.
        if ((dirtyFlags & 0x20000L) != 0) {



                if (ViewModel != null) {
                    // read viewModel.getSearchFocusLiveData()
                    viewModelSearchFocusLiveData = ViewModel.getSearchFocusLiveData();
                }
                // Points slot 0 at the current LiveData, or at null when there is no view model.
                // Changes to the LiveData come back through onChangeViewModelSearchFocusLiveData.
                updateLiveDataRegistration(0, viewModelSearchFocusLiveData);


                if (viewModelSearchFocusLiveData != null) {
                    // read viewModel.getSearchFocusLiveData().getValue()
                    viewModelSearchFocusLiveDataGetValue = viewModelSearchFocusLiveData.getValue();
                }

                // read safeUnbox(viewModel.getSearchFocusLiveData().getValue())
                viewModelSearchFocusLiveDataGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSearchFocusLiveDataGetValue);
            // A null LiveData value unboxes to false, so a missing value is treated as not
            // focused.
            if((dirtyFlags & 0x20000L) != 0) {
                if(viewModelSearchFocusLiveDataGetValueUnboxed) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // 0x400 means not focused. The query is read again here because, when only the focus bit
        // 0x1 is dirty, the 0x32 block did not run and the length would still be 0.
        if ((dirtyFlags & 0x400L) != 0) {




                if (ViewModel != null) {
                    // read viewModel.searchQuery
                    viewModelSearchQuery = ViewModel.getSearchQuery();
                }


                if (viewModelSearchQuery != null) {
                    // read viewModel.searchQuery.length()
                    viewModelSearchQueryLength = viewModelSearchQuery.length();
                }

                // read viewModel.searchQuery.length() > 0
                viewModelSearchQueryLengthGT02 = viewModelSearchQueryLength > 0;
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelSearchQueryLengthGT02) {
                        dirtyFlags |= 0x8200L;
                }
                else {
                        dirtyFlags |= 0x4100L;
                }
            }
        }
        // Example: enableSearch true, not focused, query "ab": 0x20000 and 0x400 are set, the
        // length is 2, and the result is true. Focused with an empty query also gives true.
        if ((dirtyFlags & 0x20000L) != 0) {




                // read search focused ? true : viewModel.searchQuery.length() > 0
                searchFocusedOrQueryNotEmpty = ((viewModelSearchFocusLiveDataGetValueUnboxed) ? (true) : (viewModelSearchQueryLengthGT02));
        }
        else {
                // Reached when enableSearch is false, so the cancel text's flag is false whatever
                // the focus or query.
                searchFocusedOrQueryNotEmpty = false;
        }

        if ((dirtyFlags & 0x3bL) != 0) {

                // read data.enableSearch ? (search focused ? true : viewModel.searchQuery.length() > 0) : false
                dataEnableSearchAndSearchFocusedOrQueryNotEmpty = ((dataEnableSearch) ? (searchFocusedOrQueryNotEmpty) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // Writes the query into the edit text; edits travel back through
            // etLocalSearchandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLocalSearch, viewModelSearchQuery);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCancel, viewModelSearchQueryLengthGT0Iv);
            // Sets the content description only when getBuildSdkInt() reports API level 4 or
            // higher.
            if(getBuildSdkInt() >= 4) {
                this.ivCancel.setContentDescription(viewModelSearchQueryLengthGT0ContentDescription);
            }
        }
        // 0x20 is set only by invalidateAll, so the listeners and the text watcher are attached
        // once per full refresh rather than on every change.
        if ((dirtyFlags & 0x20L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.seOnFocusChange(this.etLocalSearch, mCallback720);
            this.etLocalSearch.setOnEditorActionListener(mCallback721);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLocalSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLocalSearchandroidTextAttrChanged);
            this.ivCancel.setOnClickListener(mCallback722);
            this.localSearchViewContainer.setOnClickListener(mCallback719);
            this.tvLocalSearchCancel.setOnClickListener(mCallback723);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.etLocalSearch.setVisibility(dataEtLocalSearchVisibility);
            this.tvLocal.setVisibility(dataTvLocalVisibility);
        }
        if ((dirtyFlags & 0x3bL) != 0) {

            // True only when enableSearch is true and the field is focused or holds text.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvLocalSearchCancel, dataEnableSearchAndSearchFocusedOrQueryNotEmpty);
        }
    }

    // callbacks
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
                // viewModel
        com.gg.uma.feature.deals.viewmodel.DealsAllViewModel ViewModel = mViewModel;



            // Only one focus source exists (id 2), so sourceId is not checked. Only the new focus
            // state reaches the view model, and nothing happens without one.
            if(ViewModel != null) {


                ViewModel.onFocusChange(callbackArg_1);
            }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 4 is ivCancel, 1 is the search container and 5 is tvLocalSearchCancel. Any other id
        // does nothing.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // listener
                com.gg.uma.base.listener.OnClick Listener = mListener;
                // data
                com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel Data = mData;


                // Hands the clicked view and the current data to the listener; with no listener
                // set, the click is dropped.
                if (Listener != null) {
                    // listener.onClick(view, data)
                    Listener.onClick(callbackArg_0, Data);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listener
                com.gg.uma.base.listener.OnClick Listener = mListener;
                // data
                com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel Data = mData;


                if (Listener != null) {
                    // listener.onClick(view, data)
                    Listener.onClick(callbackArg_0, Data);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.gg.uma.feature.deals.viewmodel.DealsAllViewModel ViewModel = mViewModel;


                // The cancel text clears the query through the view model rather than the
                // listener.
                if (ViewModel != null) {
                    // viewModel.clearSearchQuery(true)
                    ViewModel.clearSearchQuery(true);
                }
                break;
            }
        }
    }
    @Override
    public final boolean _internalCallbackOnEditorAction(int sourceId , android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // localize variables for thread safety
                // actionId == IME_ACTION_DONE
                boolean isEnterKey = false;
                // viewModel.onEditActionClicked(isEnterKey)
                boolean viewModelOnEditActionClicked = false;
                // viewModel
                com.gg.uma.feature.deals.viewmodel.DealsAllViewModel ViewModel = mViewModel;



            // read actionId == IME_ACTION_DONE
            isEnterKey = callbackArg_1 == android.view.inputmethod.EditorInfo.IME_ACTION_DONE;
            // Only IME_ACTION_DONE counts as enter. The view model's answer becomes the
            // editor-action result, so true consumes the action, and false (including when there
            // is no view model) leaves it to default handling.
            if(ViewModel != null) {


                viewModelOnEditActionClicked = ViewModel.onEditActionClicked(isEnterKey);
            }
            return viewModelOnEditActionClicked;
    }
}
