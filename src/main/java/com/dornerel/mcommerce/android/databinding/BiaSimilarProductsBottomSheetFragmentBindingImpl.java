/*
 * Keeps the similar-products bottom sheet in step with its view model. It observes the product
 * list and loading LiveData, then shows the list, a no-result view or a progress indicator, along
 * with a formatted item count. Setters and observer callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, works out
 * which values depend on them, and touches only the views affected. Extra bits above the input
 * bits record which side of the empty test was taken, so the loading state is also read whenever
 * that side needs it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

public class BiaSimilarProductsBottomSheetFragmentBindingImpl extends BiaSimilarProductsBottomSheetFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bia_oos_no_result, 5);
        sViewsWithIds.put(R.id.top_line, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
        sViewsWithIds.put(R.id.oss_title, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;

    public BiaSimilarProductsBottomSheetFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one slot per view this class keeps, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BiaSimilarProductsBottomSheetFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 observable slots, matching the cases in onFieldChange: 0 is the product list
        // LiveData, 1 the main view model, 2 the loading LiveData and 3 the view model.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find the bound views; the root instead gets the
        // binding's own tag through setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.oosList.setTag(null);
        this.totalItemsCount.setTag(null);
        this.umaProgressDialog.setTag(null);
        setRootTag(root);
        // Starts with every binding pending, so the first executeBindings fills all the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags instead of ORing them. 0x20 alone matches every mask
                // tested in executeBindings except 0x880, and 0x880 gets set from the 0x2d block,
                // so every view is refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use, so a bit set from another
            // thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so the caller can tell the variable does not belong to
        // this layout; a known id with a value of the wrong type fails on the cast.
        boolean variableSet = true;
        if (908 == variableId) {
            setListener((com.dornerel.mcommerce.android.adapters.ProductListener) variable);
        }
        else if (930 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.personalization.buyitagain.viewmodel.BiaSimilarProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.dornerel.mcommerce.android.adapters.ProductListener Listener) {
        // The listener is not observed, so it is only stored. Bit 0x10 then makes executeBindings
        // pass it again to the recycler view properties.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Moves observation in slot 1 from any previous main view model to this one, so changes on
        // the old object stop marking this binding dirty.
        updateRegistration(1, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(930);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.personalization.buyitagain.viewmodel.BiaSimilarProductsViewModel ViewModel) {
        // A new view model is observed in slot 3. Its bit also matches the 0x3f and 0x2c masks, so
        // executeBindings looks up its list and loading LiveData again and re-registers slots 0
        // and 2.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a registration was made in. Any other slot returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProductListLiveData((androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>>) object, fieldId);
            case 1 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelIsApiLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gg.uma.feature.personalization.buyitagain.viewmodel.BiaSimilarProductsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProductListLiveData(androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>> ViewModelProductListLiveData, int fieldId) {
        // Only fieldId 0 sets the bit; a change reported with any other field id is ignored and
        // returns false. The three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // For the main view model this bit is also in 0x3b, so such a change reapplies the
        // recycler view properties, and the item count and visibility stay as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsApiLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsApiLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.personalization.buyitagain.viewmodel.BiaSimilarProductsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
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
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // views are updating sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.adapters.ProductListener listener = mListener;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        java.util.List<com.dornerel.mcommerce.android.model.ProductModel> viewModelProductListLiveDataGetValue = null;
        int viewModelProductListLiveDataGetValueSize = 0;
        com.gg.uma.feature.personalization.buyitagain.viewmodel.BiaSimilarProductsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsApiLoading = null;
        java.lang.Boolean viewModelIsApiLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>> viewModelProductListLiveData = null;
        boolean viewModelProductListLiveDataGetValueIsEmpty = false;
        boolean notViewModelProductListLiveDataGetValueIsEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsApiLoadingGetValue = false;
        boolean notAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsApiLoadingGetValue = false;
        boolean similarProductsGroupVisible = false;
        boolean biaOosNoResultVisible = false;
        boolean oosListVisible = false;
        java.lang.String stringValueOfViewModelProductListLiveDataGetValueSize = null;

        // 0x3f covers all six input bits, so any change reads the current list, which the later
        // masks may each need.
        if ((dirtyFlags & 0x3fL) != 0) {



                if (viewModel != null) {
                    // read viewModel.productListLiveData
                    viewModelProductListLiveData = viewModel.getProductListLiveData();
                }
                // Registering even a null LiveData drops observation of the previous list
                // LiveData. LiveData updates only arrive once a lifecycle owner is set on the
                // binding.
                updateLiveDataRegistration(0, viewModelProductListLiveData);


                if (viewModelProductListLiveData != null) {
                    // read viewModel.productListLiveData.getValue()
                    viewModelProductListLiveDataGetValue = viewModelProductListLiveData.getValue();
                }


                // 0x2d means the list, loading state, view model or everything changed; these are
                // the inputs of the two visibility choices near the end.
                if ((dirtyFlags & 0x2dL) != 0) {
                    // A null list leaves isEmpty false, so the visibility choices below treat it
                    // as a non-empty list.
                    if (viewModelProductListLiveDataGetValue != null) {
                        // read viewModel.productListLiveData.getValue().isEmpty()
                        viewModelProductListLiveDataGetValueIsEmpty = viewModelProductListLiveDataGetValue.isEmpty();
                    }
                    if((dirtyFlags & 0x2dL) != 0) {
                        if(viewModelProductListLiveDataGetValueIsEmpty) {
                                // Records which side of the empty test was taken, 0x80 for empty
                                // and 0x800 for non-empty; the 0x880 check later uses these bits
                                // to decide whether the loading state has to be read.
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // read !viewModel.productListLiveData.getValue().isEmpty()
                    notViewModelProductListLiveDataGetValueIsEmpty = !viewModelProductListLiveDataGetValueIsEmpty;
                    if((dirtyFlags & 0x2dL) != 0) {
                        if(notViewModelProductListLiveDataGetValueIsEmpty) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                }
            // 0x29 means the list, view model or everything changed. A null list counts as 0
            // items. Example: a list of 3 products formats oos_total_similar_items with 3.
            if ((dirtyFlags & 0x29L) != 0) {


                if (viewModelProductListLiveDataGetValue == null) {
                    // read viewModel.productListLiveData.getValue().size()
                    viewModelProductListLiveDataGetValueSize = 0;
                }
                else {
                    // read viewModel.productListLiveData.getValue().size()
                    viewModelProductListLiveDataGetValueSize = viewModelProductListLiveDataGetValue.size();
                }


                // read String.format(totalItemsCountResources.getString(R.string.oos_total_similar_items), viewModel.productListLiveData.getValue().size())
                stringValueOfViewModelProductListLiveDataGetValueSize = java.lang.String.format(((totalItemsCount.getResources().getString(R.string.oos_total_similar_items))), (viewModelProductListLiveDataGetValueSize));
            }
            // 0x2c means the loading state, view model or everything changed; a change to the list
            // alone skips this block.
            if ((dirtyFlags & 0x2cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isApiLoading
                    viewModelIsApiLoading = viewModel.isApiLoading();
                }
                // Slot 2 follows whichever isApiLoading LiveData the current view model returns,
                // and a null view model clears it.
                updateLiveDataRegistration(2, viewModelIsApiLoading);


                if (viewModelIsApiLoading != null) {
                    // read viewModel.isApiLoading.getValue()
                    viewModelIsApiLoadingGetValue = viewModelIsApiLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isApiLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsApiLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsApiLoadingGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isApiLoading.getValue())
                    notAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsApiLoadingGetValue = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsApiLoadingGetValue;
                if((dirtyFlags & 0x2cL) != 0) {
                    if(notAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsApiLoadingGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // the group is shown only when loading is done and the GRS migration is off
                similarProductsGroupVisible = notAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsApiLoadingGetValue && !UtilFeatureFlagRetriever.isMigrateSimilarProductsToGRSEnabled();
            }
        }
        // the loading state is also needed when the empty/non-empty branches are evaluated
        if ((dirtyFlags & 0x880L) != 0) {


                // Repeats the loading lookup so the value is filled in when only the list changed.
                // Example: the list goes from 3 items to 0 while loading stays false. 0x2c does
                // not match, but 0x80 was set, so loading is read as false and the no-result view
                // appears.
                if (viewModel != null) {
                    // read viewModel.isApiLoading
                    viewModelIsApiLoading = viewModel.isApiLoading();
                }
                updateLiveDataRegistration(2, viewModelIsApiLoading);


                if (viewModelIsApiLoading != null) {
                    // read viewModel.isApiLoading.getValue()
                    viewModelIsApiLoadingGetValue = viewModelIsApiLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isApiLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsApiLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsApiLoadingGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isApiLoading.getValue())
                    notAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsApiLoadingGetValue = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsApiLoadingGetValue;
                if((dirtyFlags & 0x2cL) != 0) {
                    if(notAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsApiLoadingGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        if ((dirtyFlags & 0x2dL) != 0) {
                // A view shows only when its side of the empty test holds and loading is over. An
                // empty list with loading false shows the no-result view and hides the list. A
                // list of 2 with loading true hides both, which leaves only the progress view.
                biaOosNoResultVisible = viewModelProductListLiveDataGetValueIsEmpty ? notAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsApiLoadingGetValue : false;
                oosListVisible = notViewModelProductListLiveDataGetValueIsEmpty ? notAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsApiLoadingGetValue : false;

                DataBindingAdapter.isVisible(this.biaOosNoResult, biaOosNoResultVisible);
                DataBindingAdapter.isVisible(this.oosList, oosListVisible);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The progress view follows the unboxed loading value directly, and a null value
            // counts as false. The group is hidden whenever loading is true.
            DataBindingAdapter.isVisible(this.mboundView2, similarProductsGroupVisible);
            DataBindingAdapter.isVisible(this.umaProgressDialog, androidxDatabindingViewDataBindingSafeUnboxViewModelIsApiLoadingGetValue);
        }
        if ((dirtyFlags & 0x3bL) != 0) {

                // List, main view model and listener go together in one call. A change to any of
                // them (bits 0x1, 0x2, 0x10), a new view model or a full rebind reapplies all of
                // them, and a null list is passed on as null.
                DataBindingAdapter.setAemBottomSheetRecyclerViewProperties(this.oosList, viewModelProductListLiveDataGetValue, mainViewModel, listener, null);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The count text changes only for list, view model or full rebinds, so a new listener
            // or main view model leaves it as set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalItemsCount, stringValueOfViewModelProductListLiveDataGetValueSize);
        }
    }
    // dirty flag: bits 0-3 observed fields, bit 4 listener, bit 5 rebind all, higher bits evaluated branches
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
