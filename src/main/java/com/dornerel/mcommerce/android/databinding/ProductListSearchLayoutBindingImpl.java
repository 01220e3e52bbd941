/*
 * Keeps the scan icon of a product-list search bar in step with a SearchEntryViewModel and a
 * logged-in flag, and sends taps on that icon to the view model. Setters and observed field
 * changes only record bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock, derives the icon's visibility and writes it to ivScan. The
 * click listener is attached once, on the first pass after invalidateAll. It reads the current
 * view model at tap time, so swapping the view model needs no new listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ProductListSearchLayoutBindingImpl extends ProductListSearchLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the views that carry no binding expressions to their slots in the bindings array. Slot
     * 0 (the root) and slot 1 (the scan icon) are found by tag instead, so the five slots run from
     * 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_list_search_view, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.et_search, 4);
    }
    /**
     * The only click listener, with source id 1. It forwards every tap to
     * _internalCallbackOnClick, which is why that method can ignore sourceId.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback727;

    /**
     * Finds all five views in root in a single walk and hands them to the private constructor. The
     * count passed to mapBindings must be the highest slot plus one.
     */
    public ProductListSearchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductListSearchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for the search view model and slot 1 for
        // the list view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Clears the tags that were used to locate these views, and setRootTag then ties the root
        // view to this binding.
        this.ivScan.setTag(null);
        this.productListSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback727 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Runs last, so the listener already exists when the first pass, flagged 0x20, attaches
        // it.
        invalidateAll();
    }

    /**
     * Sets only bit 0x20 rather than all bits. That bit is inside mask 0x3d, so the visibility is
     * recomputed, and it is the only bit that attaches the click listener.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1404 == variableId) {
            setSearchviewmodel((com.gg.uma.feature.search.SearchEntryViewModel) variable);
        }
        else if (817 == variableId) {
            setIsLoggedIn((java.lang.Boolean) variable);
        }
        else if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchviewmodel(@Nullable com.gg.uma.feature.search.SearchEntryViewModel Searchviewmodel) {
        updateRegistration(0, Searchviewmodel);
        this.mSearchviewmodel = Searchviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1404);
        super.requestRebind();
    }
    @Override
    public void setIsLoggedIn(boolean IsLoggedIn) {
        this.mIsLoggedIn = IsLoggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(817);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchviewmodel((com.gg.uma.feature.search.SearchEntryViewModel) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole object changed. Ids 1398 and 1402 each set their own bit, both
     * inside mask 0x3d. Any other property returns false and causes no rebind.
     */
    private boolean onChangeSearchviewmodel(com.gg.uma.feature.search.SearchEntryViewModel Searchviewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1398) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1402) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swapping the flags out under the lock means a change that arrives while this pass runs
        // sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.search.SearchEntryViewModel searchviewmodel = mSearchviewmodel;
        int visibilityIsLoggedInViewGoneViewVISIBLEIsLoggedInIsSearchTextFocus2ViewGONE = 0;
        boolean searchviewmodelSearchQueryIsEmpty = false;
        java.lang.String searchviewmodelSearchQuery = null;
        java.lang.Boolean isLoggedIn = mIsLoggedIn;
        boolean isLoggedInIsSearchTextFocus = false;
        boolean isSearchTextFocus = false;

        // Mask 0x3d covers the search view model, its two observed properties, the logged-in flag
        // and invalidateAll, since each of them can change the icon's visibility.
        if ((dirtyFlags & 0x3dL) != 0) {


                if (searchviewmodel != null) {
                    // read searchviewmodel.searchQuery
                    searchviewmodelSearchQuery = searchviewmodel.getSearchQuery();
                }


                // read searchviewmodel.searchQuery.isEmpty(), a missing query counts as empty
                searchviewmodelSearchQueryIsEmpty = ((searchviewmodelSearchQuery) == null) || searchviewmodelSearchQuery.isEmpty();
            // Bits from 0x40 upward are set only on the local copy to record which branch was
            // taken. They never reach mDirtyFlags.
            if((dirtyFlags & 0x3dL) != 0) {
                if(searchviewmodelSearchQueryIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // After this block, isLoggedIn means "logged in with an empty query": typing any query
        // forces it to false.
        if ((dirtyFlags & 0x3dL) != 0) {

                // read searchviewmodel.searchQuery.isEmpty() ? isLoggedIn : false
                isLoggedIn = ((searchviewmodelSearchQueryIsEmpty) ? (isLoggedIn) : (false));
            if((dirtyFlags & 0x3dL) != 0) {
                if(isLoggedIn) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // Bit 0x100 is set only when the value above is false, so focus is read only then. For
        // example, an empty query while logged in gives VISIBLE without touching focus. A query of
        // "abc" gives false, so focus is read: a focused field yields GONE and an unfocused one
        // yields VISIBLE.
        if ((dirtyFlags & 0x100L) != 0) {

                if (searchviewmodel != null) {
                    // read searchviewmodel.searchTextFocus
                    isSearchTextFocus = searchviewmodel.getSearchTextFocus();
                }


                // read !searchviewmodel.searchTextFocus
                isSearchTextFocus = !isSearchTextFocus;
        }

        // When focus was not read, isSearchTextFocus keeps its default false, but isLoggedIn is
        // then true, so that default never decides the result.
        if ((dirtyFlags & 0x3dL) != 0) {

                // read isLoggedIn ? true : !searchviewmodel.searchTextFocus
                isLoggedInIsSearchTextFocus = (isLoggedIn) ?(true):(isSearchTextFocus);
            if((dirtyFlags & 0x3dL) != 0) {
                if(isLoggedInIsSearchTextFocus) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read (isLoggedIn ? true : !searchviewmodel.searchTextFocus) ? View.VISIBLE : View.GONE
                visibilityIsLoggedInViewGoneViewVISIBLEIsLoggedInIsSearchTextFocus2ViewGONE = ((isLoggedInIsSearchTextFocus) ? (View.VISIBLE) : (View.GONE));
        }
        // Only the first pass after invalidateAll carries 0x20, so ivScan and the listener are
        // handed to InstrumentationCallbacks once per invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.ivScan, mCallback727);
        }
        if ((dirtyFlags & 0x3dL) != 0) {

            this.ivScan.setVisibility(visibilityIsLoggedInViewGoneViewVISIBLEIsLoggedInIsSearchTextFocus2ViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // searchviewmodel
        com.gg.uma.feature.search.SearchEntryViewModel searchviewmodel = mSearchviewmodel;
        // searchviewmodel != null
        boolean searchviewmodelJavaLangObjectNull = false;



        searchviewmodelJavaLangObjectNull = (searchviewmodel) != (null);
        if (searchviewmodelJavaLangObjectNull) {


            searchviewmodel.launchScanFromAnywhere();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
