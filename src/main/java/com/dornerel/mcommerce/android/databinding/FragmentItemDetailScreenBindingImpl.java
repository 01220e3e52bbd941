/*
 * Binds the edit-item-details screen's views to an EditItemDetailsViewModel and a
 * MyListItemUiModel, and sends its four click targets back to the view model. Setters and observed
 * changes set bits in mDirtyFlags and ask for a rebind. executeBindings later takes those bits
 * under a lock and refreshes only the views whose inputs changed. Clicks arrive through
 * _internalCallbackOnClick with a source id from 1 to 4, and each one reads the current view model
 * when it fires.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class FragmentItemDetailScreenBindingImpl extends FragmentItemDetailScreenBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout binds no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no binding expression to their slots 10 to 15 in the
        // bindings array, so mapBindings can find them by id. Tagged views fill slots 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_item_detail_inner, 10);
        sViewsWithIds.put(R.id.toolbar_item_detail, 11);
        sViewsWithIds.put(R.id.ic_forward, 12);
        sViewsWithIds.put(R.id.gl_for_coupon_code, 13);
        sViewsWithIds.put(R.id.uma_progress_dialog, 14);
        sViewsWithIds.put(R.id.flSnackbarCoordinator, 15);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback310;
    @Nullable
    private final android.view.View.OnClickListener mCallback308;
    @Nullable
    private final android.view.View.OnClickListener mCallback311;
    @Nullable
    private final android.view.View.OnClickListener mCallback309;

    public FragmentItemDetailScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 16 must cover the highest slot, which is 15, used by the snackbar
        // frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentItemDetailScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, and only the view model is registered,
        // at local id 0. The casts must match the slots that mapBindings filled.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.dornerel.coreui.customviews.UMANavigationToolbar) bindings[1]
            , (android.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[14]
            );
        // Clears the tags that mapBindings used to collect views, now that the views are held in
        // fields.
        this.btRelatedOffers.setTag(null);
        this.btnRemoveFromList.setTag(null);
        this.clCategorySelector.setTag(null);
        this.clItemDetailScreen.setTag(null);
        this.etItemName.setTag(null);
        this.etItemQuantity.setTag(null);
        this.toolBar.setTag(null);
        this.tvAisleFeedback.setTag(null);
        this.tvAisleName.setTag(null);
        this.tvCatgoryName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback310 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback308 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback311 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback309 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces it with
        // 0x4, so the first pass attaches the listeners and fills in the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 on its own is enough. Both blocks in executeBindings test bit 0x4,
                // because 0x6 includes it.
                mDirtyFlags = 0x4L;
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
        // 1898 is the same id that setViewModel passes to notifyPropertyChanged, and 865 is the
        // one setItemUiModel passes.
        if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.mylist.viewmodel.EditItemDetailsViewModel) variable);
        }
        else if (865 == variableId) {
            setItemUiModel((com.gg.uma.feature.mylist.MyListItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.EditItemDetailsViewModel ViewModel) {
        // Registers the view model at local field id 0 and drops any earlier registration, so its
        // changes arrive through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 by itself changes no view in executeBindings. The click handlers read
            // mViewModel only when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }
    @Override
    public void setItemUiModel(@Nullable com.gg.uma.feature.mylist.MyListItemUiModel ItemUiModel) {
        // Unlike the view model, this model isn't registered for observation. Changes inside it
        // show up only after this setter is called again.
        this.mItemUiModel = ItemUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(865);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the view model, is observed, so every other id returns false and no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.mylist.viewmodel.EditItemDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.mylist.viewmodel.EditItemDetailsViewModel ViewModel, int fieldId) {
        // Reacts only to field id 0. Changes to any other single property are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them inside one lock, so a setter that runs during this pass
        // marks its bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.mylist.viewmodel.EditItemDetailsViewModel viewModel = mViewModel;
        com.gg.uma.feature.mylist.MyListItemUiModel itemUiModel = mItemUiModel;
        java.lang.String stringFormatTvCatgoryNameAndroidStringCategoryNameListingStringContentDescItemUiModel_getSectionTitle = null;
        java.lang.String stringFormatTvCatgoryNameAndroidStringCategoryNameListingStringItemUiModel_getSectionTitle = null;
        java.lang.String itemUiModelQuantity = null;
        java.lang.String stringFormatTvAisleNameAndroidStringAisleItemUiModel_getAisleLocationToString = null;
        java.lang.String itemUiModelItemName = null;
        java.lang.String itemUiModelSectionTitle = null;
        java.lang.String itemUiModelAisleLocation = null;
        java.lang.String tvAisleNameResourcesGetStringR2StringAisleItemUiModelAisleLocation = null;

        // Runs when bit 0x2 (item model) or 0x4 (full rebind) is set. For example, setItemUiModel
        // leaves the flags at 0x2, and 0x2 & 0x6 is 0x2, so the texts are recomputed.
        if ((dirtyFlags & 0x6L) != 0) {
                // When the item model is null, all four fields stay null and still go into the
                // format calls below.
                if (itemUiModel != null) {
                    // read itemUiModel.sectionTitle
                    itemUiModelSectionTitle = itemUiModel.getSectionTitle();
                    // read itemUiModel.quantity
                    itemUiModelQuantity = itemUiModel.getQuantity();
                    // read itemUiModel.itemName
                    itemUiModelItemName = itemUiModel.getItemName();
                    // read itemUiModel.aisleLocation
                    itemUiModelAisleLocation = itemUiModel.getAisleLocation();
                }


                // read String.format(tvCatgoryName.getResources().getString(R.string.category_name_listing_string_content_desc), itemUiModel.sectionTitle)
                stringFormatTvCatgoryNameAndroidStringCategoryNameListingStringContentDescItemUiModel_getSectionTitle = java.lang.String.format(tvCatgoryName.getResources().getString(R.string.category_name_listing_string_content_desc), itemUiModelSectionTitle);
                // read String.format(tvCatgoryName.getResources().getString(R.string.category_name_listing_string), itemUiModel.sectionTitle)
                stringFormatTvCatgoryNameAndroidStringCategoryNameListingStringItemUiModel_getSectionTitle = java.lang.String.format(tvCatgoryName.getResources().getString(R.string.category_name_listing_string), itemUiModelSectionTitle);
                // read (itemUiModel.aisleLocation != null) ? itemUiModel.aisleLocation.toString() : null
                stringFormatTvAisleNameAndroidStringAisleItemUiModel_getAisleLocationToString = (itemUiModelAisleLocation != null) ? itemUiModelAisleLocation.toString() : null;


                // read tvAisleName.getResources().getString(R.string.aisle, (itemUiModel.aisleLocation != null) ? itemUiModel.aisleLocation.toString() : null)
                tvAisleNameResourcesGetStringR2StringAisleItemUiModelAisleLocation = tvAisleName.getResources().getString(R.string.aisle, stringFormatTvAisleNameAndroidStringAisleItemUiModel_getAisleLocationToString);
        }

        // Runs only when 0x4 is set, so the listeners are attached once per full invalidation. An
        // item change alone (0x2 & 0x4 = 0) leaves them in place.
        if ((dirtyFlags & 0x4L) != 0) {

                // The two buttons get their listeners through the instrumentation callback helper
                // instead of a plain setOnClickListener.
                InstrumentationCallbacks.setOnClickListenerCalled(this.btRelatedOffers, mCallback310);
                InstrumentationCallbacks.setOnClickListenerCalled(this.btnRemoveFromList, mCallback311);
                // The category row and the aisle feedback text get their click listeners through
                // the shared custom click adapter.
                com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.clCategorySelector, mCallback309);
                com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvAisleFeedback, mCallback308);
                // Both texts are marked for button-style accessibility announcements.
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvAisleFeedback, true);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvCatgoryName, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etItemName, itemUiModelItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etItemQuantity, itemUiModelQuantity);
            // Passes the item name and true, with every other toolbar setting as null.
            com.gg.uma.databinding.DataBindingAdapter.setUMANavigationToolbarProperties(this.toolBar, null, null, null, null, itemUiModelItemName, null, true, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAisleName, tvAisleNameResourcesGetStringR2StringAisleItemUiModelAisleLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCatgoryName, stringFormatTvCatgoryNameAndroidStringCategoryNameListingStringItemUiModel_getSectionTitle);
            // Guards setContentDescription by build SDK level, and sets the category text's
            // description from its own content-description format string.
            if(getBuildSdkInt() >= 4) {
                this.tvCatgoryName.setContentDescription(stringFormatTvCatgoryNameAndroidStringCategoryNameListingStringContentDescItemUiModel_getSectionTitle);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 2 forward the item model with 0, an event name and the clicked view. Ids 3 and
        // 4 call view model actions that take no arguments.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gg.uma.feature.mylist.viewmodel.EditItemDetailsViewModel viewModel = mViewModel;
                // itemUiModel
                com.gg.uma.feature.mylist.MyListItemUiModel itemUiModel = mItemUiModel;



                // With no view model set, the click is dropped quietly.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // itemUiModel can still be null here, because only the view model is checked.
                    viewModel.onClick(itemUiModel, 0, "MYLIST_AISLE_FEEDBACK_ITEM_CLICKED", callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gg.uma.feature.mylist.viewmodel.EditItemDetailsViewModel viewModel = mViewModel;
                // itemUiModel
                com.gg.uma.feature.mylist.MyListItemUiModel itemUiModel = mItemUiModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(itemUiModel, 0, "MYLIST_CATEGORY_LIST_OPTION_CLICKED", callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gg.uma.feature.mylist.viewmodel.EditItemDetailsViewModel viewModel = mViewModel;



                // Uses only the view model, not the item model.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.navigateToRelatedOffers();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gg.uma.feature.mylist.viewmodel.EditItemDetailsViewModel viewModel = mViewModel;



                // A null view model means nothing is removed.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.deleteItem();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): itemUiModel
        flag 2 (0x4L): null
    flag mapping end*/
}
