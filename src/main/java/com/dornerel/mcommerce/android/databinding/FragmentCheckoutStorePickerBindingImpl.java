/*
 * Binds a checkout store-picker layout to a CheckoutStorePickerViewModel, so that its store list
 * fills two recycler views and its isFromIsmHome flag sets a save button's visibility, a location
 * link's visibility and a zip-error message. The constructor maps the inflated view tree into
 * fields, creates the location click callback and marks everything dirty. Setters and change
 * callbacks OR bits into mDirtyFlags under the object lock. executeBindings takes a snapshot of
 * those bits, clears them, and reruns only the view updates whose bits are set. Clicks on the
 * location view come back through _internalCallbackOnClick and go to the view model's onClick.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentCheckoutStorePickerBindingImpl extends FragmentCheckoutStorePickerBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions, with their slots in the bindings array;
        // each slot (7 to 14) must match the index cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_map, 7);
        sViewsWithIds.put(R.id.iv_store_picker_back, 8);
        sViewsWithIds.put(R.id.checkout_root_bottom_sheet, 9);
        sViewsWithIds.put(R.id.bottom_sheet_head, 10);
        sViewsWithIds.put(R.id.checkout_search_store_view, 11);
        sViewsWithIds.put(R.id.img_clouds, 12);
        sViewsWithIds.put(R.id.uma_progress_dialog_bottom_sheet, 13);
        sViewsWithIds.put(R.id.uma_progress_dialog, 14);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback259;
    /**
     * Bits: 0x1 view model replaced or fully notified, 0x2 isFromIsmHome value changed, 0x4 view
     * model property 1726 changed, 0x8 full invalidate; starting at -1L makes hasPendingBindings
     * true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentCheckoutStorePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 array slots cover indices 0 to 14, the highest of which is the id mapped for
        // uma_progress_dialog.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCheckoutStorePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching registration slots 0 and 1 used
        // by updateRegistration.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[10]
            , (android.widget.Button) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.appcompat.widget.SearchView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[14]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[13]
            );
        this.btnSaveDugAddressIsm.setTag(null);
        this.checkoutStoreListBottomSheet.setTag(null);
        this.checkoutStoreListTitle.setTag(null);
        this.clickforlocation.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvStorePicker.setTag(null);
        this.txtZipError.setTag(null);
        setRootTag(root);
        // listeners
        mCallback259 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x8 so the first executeBindings pass runs every block, including the one-time
        // listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any earlier bits, which loses nothing because 0x8 is
                // inside every mask (0xb, 0xd, 0xf).
                mDirtyFlags = 0x8L;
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
        // Only variable id 108 is accepted; any other id returns false and leaves state untouched.
        if (108 == variableId) {
            setBaseViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutStorePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseViewModel(@Nullable com.gg.uma.feature.checkout.viewmodel.CheckoutStorePickerViewModel BaseViewModel) {
        // Slot 0 subscribes to the new view model's property changes, so onFieldChange later
        // receives localFieldId 0; the previous model's registration is replaced.
        updateRegistration(0, BaseViewModel);
        this.mBaseViewModel = BaseViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 for the view model, 1 for the isFromIsmHome
        // observable; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutStorePickerViewModel) object, fieldId);
            case 1 :
                return onChangeBaseViewModelIsFromIsmHome((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseViewModel(com.gg.uma.feature.checkout.viewmodel.CheckoutStorePickerViewModel BaseViewModel, int fieldId) {
        // fieldId 0 (all properties) sets 0x1, which reruns both the list and flag blocks; 1726
        // sets only 0x4, which lies only in the list mask 0xd; any other property returns false
        // and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1726) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseViewModelIsFromIsmHome(androidx.databinding.ObservableBoolean BaseViewModelIsFromIsmHome, int fieldId) {
        // A change to the ObservableBoolean sets only 0x2, which lies in mask 0xb, so only the
        // flag-driven views refresh.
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive during this pass set fresh
        // bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String baseViewModelIsFromIsmHomeEmptyTxtZipErrorStringTxtZipErrorResourcesGetStringRIdCheckOutStorePickerPickupUnavailableTxtZipErrorResourcesGetStringRIdCheckoutStorePickerPickupUnavailable = null;
        androidx.databinding.ObservableBoolean baseViewModelIsFromIsmHome = null;
        com.gg.uma.feature.checkout.viewmodel.CheckoutStorePickerViewModel baseViewModel = mBaseViewModel;
        java.util.List baseViewModelStoresList = null;
        boolean baseViewModelIsFromIsmHome_1 = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8, so the list is re-read on replacement, list notification or
            // invalidate, but not on a flag toggle; a null view model leaves the list null.
            if (((dirtyFlags & 0xdL) != 0)) {
                    if (baseViewModel != null) {
                        // read baseViewModel.storesList
                        baseViewModelStoresList = baseViewModel.getStoresList();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (baseViewModel != null) {
                        // read baseViewModel.isFromIsmHome
                        baseViewModelIsFromIsmHome = baseViewModel.isFromIsmHome();
                    }
                    // Registers even a null observable, which detaches the listener from the
                    // previous model's observable.
                    updateRegistration(1, baseViewModelIsFromIsmHome);


                    // A null view model or observable leaves the flag false: the button and
                    // location link are hidden and the text uses
                    // checkout_store_picker_pickup_unavailable.
                    if (baseViewModelIsFromIsmHome != null) {
                        // read baseViewModel.isFromIsmHome.get()
                        baseViewModelIsFromIsmHome_1 = baseViewModelIsFromIsmHome.get();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(baseViewModelIsFromIsmHome_1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // A true flag selects check_out_store_picker_pickup_unavailable and a false
                    // flag selects checkout_store_picker_pickup_unavailable, both read through
                    // txtZipError's resources.
                    baseViewModelIsFromIsmHomeEmptyTxtZipErrorStringTxtZipErrorResourcesGetStringRIdCheckOutStorePickerPickupUnavailableTxtZipErrorResourcesGetStringRIdCheckoutStorePickerPickupUnavailable = ((baseViewModelIsFromIsmHome_1) ? (txtZipError.getResources().getString(R.string.check_out_store_picker_pickup_unavailable)) : (txtZipError.getResources().getString(R.string.checkout_store_picker_pickup_unavailable)));
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

                if((dirtyFlags & 0xbL) != 0) {
                    if(com.dornerel.mcommerce.android.util.Utils.ismEnhancement()) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(com.dornerel.mcommerce.android.util.Utils.ismEnhancement() || com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isOmniEnhancedLandingPage()) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.btnSaveDugAddressIsm, baseViewModelIsFromIsmHome_1);
            // The link shows only when the flag is true and one of the two feature checks passes;
            // for example, a true flag with both checks false shows the button but hides the link.
            // The checks are evaluated again on each pass.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.clickforlocation, (((com.dornerel.mcommerce.android.util.Utils.ismEnhancement()) || (com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isOmniEnhancedLandingPage()))) ? baseViewModelIsFromIsmHome_1 : false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtZipError, baseViewModelIsFromIsmHomeEmptyTxtZipErrorStringTxtZipErrorResourcesGetStringRIdCheckOutStorePickerPickupUnavailableTxtZipErrorResourcesGetStringRIdCheckoutStorePickerPickupUnavailable);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The same list instance goes to both recycler views.
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.checkoutStoreListBottomSheet, baseViewModelStoresList);
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.rvStorePicker, baseViewModelStoresList);
        }
        // Only invalidateAll sets 0x8, so the header setting and the click listener are applied on
        // the first pass and after full invalidation, not on data changes.
        if ((dirtyFlags & 0x8L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.checkoutStoreListTitle, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.clickforlocation, mCallback259);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.checkout.viewmodel.CheckoutStorePickerViewModel baseViewModel = mBaseViewModel;
        // baseViewModel != null
        boolean baseViewModelJavaLangObjectNull = false;



        baseViewModelJavaLangObjectNull = (baseViewModel) != (null);
        if (baseViewModelJavaLangObjectNull) {


            // A null view model drops the click; otherwise onClick always receives 0 and
            // "CLICK_FOR_LOCATION", whichever source id arrived.
            baseViewModel.onClick(0, "CLICK_FOR_LOCATION");
        }
    }
}
