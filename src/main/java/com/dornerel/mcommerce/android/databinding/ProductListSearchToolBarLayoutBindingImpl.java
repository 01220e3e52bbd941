/*
 * Drives a product-list search toolbar from a SearchEntryViewModel, a logged-in flag and a
 * MyListViewModel. It shows or hides the scan icon, sets the filter icon's content description
 * from the list view model's refine-text LiveData, and sends scan-icon taps to the search view
 * model. Setters and observed changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and recomputes only the views whose
 * inputs changed, re-registering the LiveData so the description follows the current list view
 * model. Focusability, button announcement and the click listener are applied on the first pass
 * after invalidateAll.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ProductListSearchToolBarLayoutBindingImpl extends ProductListSearchToolBarLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 4 to 7 hold views found by id. Slots 0 to 3 are the root and the three icons, found by
     * tag, which gives the eight slots passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_view_container, 4);
        sViewsWithIds.put(R.id.iv_search, 5);
        sViewsWithIds.put(R.id.et_search, 6);
        sViewsWithIds.put(R.id.filter_manageList_container, 7);
    }
    /**
     * The only click listener, with source id 1, serving the scan icon alone. The filter and
     * manage-list icons get no listener here.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public ProductListSearchToolBarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProductListSearchToolBarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the search view model, 1 for the refine-text LiveData and
        // 2 for the list view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Clears the tags that were used to locate the three icons and the root, and setRootTag
        // then ties the root view to this binding.
        this.ivFilterList.setTag(null);
        this.ivManageList.setTag(null);
        this.ivScan.setTag(null);
        this.productListSearchToolBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback51 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Runs after the listener exists, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(817);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel) {
        updateRegistration(2, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1902);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchviewmodel((com.gg.uma.feature.search.SearchEntryViewModel) object, fieldId);
            case 1 :
                return onChangeViewmodelShowRefineTextLd((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole object changed. Ids 1398 and 1402 set bits 0x10 and 0x20, both
     * only in mask 0x79, so they affect the scan icon alone. Other properties return false.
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
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1402) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change of the LiveData's value sets 0x2, on which only the filter description depends.
     */
    private boolean onChangeViewmodelShowRefineTextLd(androidx.lifecycle.LiveData<java.lang.String> ViewmodelShowRefineTextLd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swapping the flags out under the lock lets changes made during this pass set fresh bits
        // for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.search.SearchEntryViewModel searchviewmodel = mSearchviewmodel;
        java.lang.String viewmodelShowRefineTextLdJavaLangObjectNull = null;
        int visibilityIsLoggedInModeSearchViewGoneModeSearchViewVISIBLEIsLoggedInIsSearchTextFocus2ViewGONE = 0;
        boolean searchviewmodelSearchQueryIsEmpty = false;
        java.lang.String searchviewmodelSearchQuery = null;
        java.lang.Boolean isLoggedIn = mIsLoggedIn;
        com.gg.uma.feature.mylist.viewmodel.MyListViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelShowRefineTextLd = null;
        java.lang.String viewmodelShowRefineTextLdJavaLangObjectNull1 = null;
        boolean isLoggedInIsSearchTextFocus = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewmodelShowRefineTextLd = null;
        boolean viewmodelShowRefineTextLdIsEmpty = false;
        boolean isSearchTextFocus = false;

        // Mask 0x79 covers the search view model, its two observed properties, the logged-in flag
        // and invalidateAll: everything the scan visibility reads.
        if ((dirtyFlags & 0x79L) != 0) {


                if (searchviewmodel != null) {
                    // read searchviewmodel.searchQuery
                    searchviewmodelSearchQuery = searchviewmodel.getSearchQuery();
                }


                // read searchviewmodel.searchQuery.isEmpty(), a missing query counts as empty
                searchviewmodelSearchQueryIsEmpty = ((searchviewmodelSearchQuery) == null) || searchviewmodelSearchQuery.isEmpty();
            // Bits from 0x80 upward mark branch choices on the local copy only and never reach
            // mDirtyFlags.
            if((dirtyFlags & 0x79L) != 0) {
                if(searchviewmodelSearchQueryIsEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Mask 0x46 covers the LiveData, the list view model and invalidateAll: everything the
        // filter description reads.
        if ((dirtyFlags & 0x46L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.showRefineTextLd
                    viewmodelShowRefineTextLd = viewmodel.getShowRefineTextLd();
                }
                // Runs even when viewmodel is null, so clearing the view model also moves slot 1
                // off the old LiveData.
                updateLiveDataRegistration(1, viewmodelShowRefineTextLd);


                if (viewmodelShowRefineTextLd != null) {
                    // read viewmodel.showRefineTextLd.getValue()
                    viewmodelShowRefineTextLdJavaLangObjectNull1 = viewmodelShowRefineTextLd.getValue();
                }


                // read viewmodel.showRefineTextLd.isEmpty()
                viewmodelShowRefineTextLdIsEmpty = android.text.TextUtils.isEmpty(viewmodelShowRefineTextLdJavaLangObjectNull1);
            if((dirtyFlags & 0x46L) != 0) {
                if(viewmodelShowRefineTextLdIsEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // Bit 0x2000 is set only for a non-empty value, so the concatenation runs only then. A
        // value of "2" gives "2" followed by the filter_applied string.
        if ((dirtyFlags & 0x2000L) != 0) {

                // read viewmodel.showRefineTextLd + ivFilterList.getResources().getString(R.string.filter_applied)
                androidxDatabindingViewDataBindingSafeUnboxViewmodelShowRefineTextLd = (viewmodelShowRefineTextLdJavaLangObjectNull1) + (ivFilterList.getResources().getString(R.string.filter_applied));
        }
        // After this block, isLoggedIn means "logged in with an empty query". Any typed query
        // forces it to false.
        if ((dirtyFlags & 0x79L) != 0) {

                // read searchviewmodel.searchQuery.isEmpty() ? isLoggedIn : false
                isLoggedIn = ((searchviewmodelSearchQueryIsEmpty) ? (isLoggedIn) : (false));
            if((dirtyFlags & 0x79L) != 0) {
                if(isLoggedIn) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Chooses the refine string for an empty value, otherwise the concatenation built above.
        if ((dirtyFlags & 0x46L) != 0) {

                // read viewmodel.showRefineTextLd.isEmpty() ? R.string.refine : (viewmodel.showRefineTextLd + R.string.filter_applied)
                viewmodelShowRefineTextLdJavaLangObjectNull = ((viewmodelShowRefineTextLdIsEmpty) ? (ivFilterList.getResources().getString(R.string.refine)) : (androidxDatabindingViewDataBindingSafeUnboxViewmodelShowRefineTextLd));
        }

        // Focus is read only when the value above was false. When it was true, the icon is VISIBLE
        // whatever the focus is.
        if ((dirtyFlags & 0x200L) != 0) {

                if (searchviewmodel != null) {
                    // read searchviewmodel.searchTextFocus
                    isSearchTextFocus = searchviewmodel.getSearchTextFocus();
                }


                // read !searchviewmodel.searchTextFocus
                isSearchTextFocus = !isSearchTextFocus;
        }

        // For example, logged out with an empty query and an unfocused field gives !false, so the
        // icon is VISIBLE. The same case with a focused field gives GONE.
        if ((dirtyFlags & 0x79L) != 0) {

                // read isLoggedIn ? true : !searchviewmodel.searchTextFocus
                isLoggedInIsSearchTextFocus = (isLoggedIn) ?(true):(isSearchTextFocus);
            if((dirtyFlags & 0x79L) != 0) {
                if(isLoggedInIsSearchTextFocus) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read (isLoggedIn ? true : !searchviewmodel.searchTextFocus) ? View.VISIBLE : View.GONE
                visibilityIsLoggedInModeSearchViewGoneModeSearchViewVISIBLEIsLoggedInIsSearchTextFocus2ViewGONE = ((isLoggedInIsSearchTextFocus) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x46L) != 0) {

            // setContentDescription exists from API level 4, so the description is applied only on
            // builds at that level or higher.
            if(getBuildSdkInt() >= 4) {

                this.ivFilterList.setContentDescription(viewmodelShowRefineTextLdJavaLangObjectNull);
            }
        }
        // Runs only on a pass after invalidateAll. It makes both list icons focusable, applies
        // addButtonAnnouncement to each, and hands ivScan and the listener to
        // InstrumentationCallbacks.
        if ((dirtyFlags & 0x40L) != 0) {

            this.ivFilterList.setFocusable(true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivFilterList, true);
            this.ivManageList.setFocusable(true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivManageList, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivScan, mCallback51);
        }
        if ((dirtyFlags & 0x79L) != 0) {

            this.ivScan.setVisibility(visibilityIsLoggedInModeSearchViewGoneModeSearchViewVISIBLEIsLoggedInIsSearchTextFocus2ViewGONE);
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
