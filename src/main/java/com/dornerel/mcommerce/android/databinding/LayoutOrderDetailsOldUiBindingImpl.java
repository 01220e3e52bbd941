/*
 * Binds an order-details screen to an OrderDetailsViewModel. It fills text views, shows or hides
 * groups, buttons and a map area, sets a bottom margin and a recycler list, and drives an included
 * order-status layout. Change notices reach onFieldChange, which records each changed property as
 * one bit in mDirtyFlags. executeBindings later takes and clears those bits, reads only the
 * getters whose masks match, and writes only the matching views. Four click callbacks built in the
 * constructor route back through _internalCallbackOnClick to view-model methods, and the
 * constructor must end with invalidateAll so the first pass writes every view and attaches the
 * listeners.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Implementing the click Listener interface lets one method, _internalCallbackOnClick, serve all
 * four callbacks, told apart by the source id each callback was built with.
 */
public class LayoutOrderDetailsOldUiBindingImpl extends LayoutOrderDetailsOldUiBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: slot 1, the ConstraintLayout kept in mboundView1, holds
     * layout_order_status_details, whose binding lands at index 23 of the bindings array and
     * becomes layoutProgress.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array indexes 24 to 33, covering views passed to the superclass
     * that no block in executeBindings writes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 34 is the size of the bindings array; it must equal the count passed to mapBindings in
        // the public constructor and exceed the highest index used, 33.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(1, 
            new String[] {"layout_order_status_details"},
            new int[] {23},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_order_status_details});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.driverNameHeaderTextView, 24);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.vehicleNameHeaderTextView, 25);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.dividerLine1, 26);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tv_odh, 27);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tv_o_hashh, 28);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tv_oth, 29);
        sViewsWithIds.put(com.dornerel.client.android.safeway.R.id.dividerLine2, 30);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tv_fmh, 31);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tv_noteh, 32);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.iv_item_details, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Each callback is created once in the constructor and reused; it reads mViewModel only when
     * clicked, so it keeps working after setViewModel swaps the view model.
     */
    private final android.view.View.OnClickListener mCallbackDriverCall;
    private final android.view.View.OnClickListener mCallbackCartPreview;
    private final android.view.View.OnClickListener mCallbackProgress;
    private final android.view.View.OnClickListener mCallbackEditOrder;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and collects the views into a 34-element array, which
     * the private constructor then casts slot by slot into typed fields.
     */
    public LayoutOrderDetailsOldUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private LayoutOrderDetailsOldUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields this binding tracks, matching cases 0 to
        // 3 in onFieldChange. The casts that follow must keep the superclass parameter order, so
        // changing a slot index here attaches the wrong view to a field.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (android.view.View) bindings[2]
            , (com.dornerel.mcommerce.android.databinding.LayoutOrderStatusDetailsBinding) bindings[23]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Once mapBindings has located these views, their tags are reset to null.
        this.btnEditOrder.setTag(null);
        this.cvCartPreview.setTag(null);
        this.driverCallTextView.setTag(null);
        this.driverNameValueTextView.setTag(null);
        this.layoutBgForOrderProgressMap.setTag(null);
        // Marks layoutProgress as contained in this binding; change reports whose object is this
        // included binding are handled by onFieldChange case 1.
        setContainedBinding(this.layoutProgress);
        this.mapLayout.setTag(null);
        // The ConstraintLayout at slot 1 has no field in the superclass, so it is kept here;
        // executeBindings shows or hides it from viewModel.showUI.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvCartPreviewIcons.setTag(null);
        this.scroller.setTag(null);
        this.tvCancelOrder.setTag(null);
        this.tvCartPreviewHeader.setTag(null);
        this.tvDa.setTag(null);
        this.tvDah.setTag(null);
        this.tvDifference.setTag(null);
        this.tvDw.setTag(null);
        this.tvDwh.setTag(null);
        this.tvFm.setTag(null);
        this.tvNote.setTag(null);
        this.tvOHash.setTag(null);
        this.tvOd.setTag(null);
        this.tvOt.setTag(null);
        this.vehicleGroup.setTag(null);
        this.vehicleValueTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackDriverCall = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // The second argument of each callback is the sourceId that _internalCallbackOnClick
        // switches on. Id 1 opens the tracking URL, 2 calls onEditButtonClicked, 3 calls
        // navigateToCallDialer, and 4 calls navigateToItemDetails.
        mCallbackCartPreview = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallbackProgress = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallbackEditOrder = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // This must come after the callbacks exist, because the full pass it schedules hands them
        // to the views. It also replaces the all-ones starting value of mDirtyFlags with the
        // single full-refresh bit.
        invalidateAll();
    }

    /**
     * Sets exactly 0x2000000 rather than OR-ing it in. Every mask tested in executeBindings
     * includes that bit, so the next pass re-reads every getter and rewrites every view, including
     * the click listeners that are set only on this bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000000L;
        }
        // The included binding is invalidated as well, so its own views refresh in the same pass,
        // which ends with executeBindingsOn(layoutProgress).
        layoutProgress.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any dirty bit is set here or when the included binding still has
     * bindings of its own to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 1335 is accepted, the same id that setViewModel announces through
     * notifyPropertyChanged. Any other id leaves the binding unchanged and returns false, telling
     * the caller the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (1335 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed with this
            // id.
            setViewModel((com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new view model as local field 3, so its property notices reach
     * onChangeViewModel, and sets bit 0x8, which is part of every read mask. A null view model
     * leaves every local at null or false, so btnEditOrder, mapLayout and tvCancelOrder become
     * GONE and the text views get null.
     */
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Announces the new view model to observers of this binding, then requestRebind schedules
        // the pass that reads it.
        notifyPropertyChanged(1335);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding so both bindings run under the same lifecycle
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutProgress.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration or setContainedBinding: 0 is showUI, 1
     * the included layout, 2 progressModelData and 3 the view model. Each handler returns true
     * only when it set a dirty bit, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowUI((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLayoutProgress((com.dornerel.mcommerce.android.databinding.LayoutOrderStatusDetailsBinding) object, fieldId);
            case 2 :
                return onChangeViewModelProgressModelData((androidx.databinding.ObservableField<com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * For the ObservableBoolean only fieldId 0 counts, setting bit 0x1. Together with 0x8 and
     * 0x2000000 this forms mask 0x2000009, the only block that rereads showUI and toggles
     * mboundView1.
     */
    private boolean onChangeViewModelShowUI(androidx.databinding.ObservableBoolean ViewModelShowUI, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is outside the 0x3fffffd read mask and every write mask. A change in the included
     * binding alone therefore makes hasPendingBindings true and leads to a pass whose only work is
     * executeBindingsOn(layoutProgress).
     */
    private boolean onChangeLayoutProgress(com.dornerel.mcommerce.android.databinding.LayoutOrderStatusDetailsBinding LayoutProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 joins 0x8 and 0x2000000 in mask 0x200000c. A new value inside progressModelData then
     * re-reads get() and passes it to layoutProgress.setModel without touching the other views.
     */
    private boolean onChangeViewModelProgressModelData(androidx.databinding.ObservableField<com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel> ViewModelProgressModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each listed view-model property id to its own bit, from 0x10 up to 0x1000000, one per
     * getter read in executeBindings. fieldId 0 sets 0x8 instead, the same bit as replacing the
     * view model, so a whole-object notice refreshes everything derived from it. Any id not listed
     * returns false and causes no work.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // buttonVisibility
        else if (fieldId == com.dornerel.mcommerce.android.BR.buttonVisibility) {
            // For example, a buttonVisibility notice sets 0x10, which matches mask 0x2000018. That
            // recomputes both the edit button visibility and the progress-map bottom margin, but
            // none of the text fields.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // showLayoutProgress
        else if (fieldId == com.dornerel.mcommerce.android.BR.showLayoutProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // toShowMap
        else if (fieldId == com.dornerel.mcommerce.android.BR.toShowMap) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // editOrderButtonText
        else if (fieldId == com.dornerel.mcommerce.android.BR.editOrderButtonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // driverName
        else if (fieldId == com.dornerel.mcommerce.android.BR.driverName) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // driverPhoneNumberVisibility
        else if (fieldId == com.dornerel.mcommerce.android.BR.driverPhoneNumberVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // vehicleInformation
        else if (fieldId == com.dornerel.mcommerce.android.BR.vehicleInformation) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // showDriverInfo
        else if (fieldId == com.dornerel.mcommerce.android.BR.showDriverInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // orderDate
        else if (fieldId == com.dornerel.mcommerce.android.BR.orderDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // orderNumber
        else if (fieldId == com.dornerel.mcommerce.android.BR.orderNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // orderTotal
        else if (fieldId == com.dornerel.mcommerce.android.BR.orderTotal) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // fullFillMethod
        else if (fieldId == com.dornerel.mcommerce.android.BR.fullFillMethod) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // deliveryWindowType
        else if (fieldId == com.dornerel.mcommerce.android.BR.deliveryWindowType) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // deliveryWindow
        else if (fieldId == com.dornerel.mcommerce.android.BR.deliveryWindow) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // addressType
        else if (fieldId == com.dornerel.mcommerce.android.BR.addressType) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        // address
        else if (fieldId == com.dornerel.mcommerce.android.BR.address) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        // notes
        else if (fieldId == com.dornerel.mcommerce.android.BR.notes) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        // itemsCount
        else if (fieldId == com.dornerel.mcommerce.android.BR.itemsCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        // cartItemsImageList
        else if (fieldId == com.dornerel.mcommerce.android.BR.cartItemsImageList) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        // differenceText
        else if (fieldId == com.dornerel.mcommerce.android.BR.differenceText) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        // cancelOrderButtonVisibility
        else if (fieldId == com.dornerel.mcommerce.android.BR.cancelOrderButtonVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: it copies and clears the dirty bits, reads into locals the view-model
     * values those bits call for, then writes the views whose masks match. Locals start at null,
     * false or 0 and keep those values when viewModel is null, so the views receive the defaults
     * in that case.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and reset happen under the same lock every onChange handler uses. A bit set
        // while views are being written therefore stays in mDirtyFlags for the next pass instead
        // of being erased by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEditOrderButtonText = null;
        java.util.List viewModelCartItemsImageList = null;
        java.lang.Boolean viewModelButtonVisibility = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelButtonVisibility = false;
        java.lang.String viewModelVehicleInformation = null;
        boolean viewModelDriverPhoneNumberVisibility = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelButtonVisibilityViewVISIBLEViewGONE = 0;
        // mViewModel is read once into a local, so every getter in this pass uses the same object
        // even if setViewModel runs meanwhile.
        com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelFullFillMethod = null;
        java.lang.String viewModelItemsCount = null;
        androidx.databinding.ObservableField<com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel> viewModelProgressModelData = null;
        boolean viewModelShowLayoutProgress = false;
        java.lang.String viewModelNotes = null;
        androidx.databinding.ObservableBoolean viewModelShowUI = null;
        boolean viewModelShowUIGet = false;
        java.lang.String viewModelOrderTotal = null;
        java.lang.String viewModelAddress = null;
        java.lang.String viewModelCartPreviewDescription = null;
        boolean viewModelToShowMap = false;
        int viewModelToShowMapViewVISIBLEViewGONE = 0;
        java.lang.String viewModelAddressType = null;
        boolean viewModelShowDriverInfo = false;
        com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel viewModelProgressModelDataGet = null;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelButtonVisibilityLayoutBgForOrderProgressMapAndroidDimenMargin16LayoutBgForOrderProgressMapAndroidDimenZeroWidth = 0;
        java.lang.String viewModelOrderDate = null;
        java.lang.String viewModelOrderNumber = null;
        java.lang.String viewModelDifferenceText = null;
        boolean viewModelCancelOrderButtonVisibility = false;
        int viewModelCancelOrderButtonVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDeliveryWindowType = null;
        java.lang.String viewModelDriverName = null;
        java.lang.String viewModelDeliveryWindow = null;

        // 0x3fffffd covers bits 0x1 through 0x2000000 except 0x2, so the reads are skipped only
        // when the included binding alone changed.
        if ((dirtyFlags & 0x3fffffdL) != 0) {


            // Mask 0x2000018 joins full refresh, view-model replacement and buttonVisibility.
            // safeUnbox turns a null Boolean into false, so a missing value gives View.GONE for
            // the edit button and the zero_width dimension for the map background's bottom margin;
            // true gives VISIBLE and margin_16.
            if ((dirtyFlags & 0x2000018L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.buttonVisibility
                        viewModelButtonVisibility = viewModel.getButtonVisibility();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.buttonVisibility)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelButtonVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonVisibility);
                    if((dirtyFlags & 0x2000018L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelButtonVisibility) {
                                dirtyFlags |= 0x80000000L;
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                                dirtyFlags |= 0x100000000L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.buttonVisibility) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelButtonVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelButtonVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read layoutBgForOrderProgressMap.getResources().getDimension(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.buttonVisibility) ? R.dimen.margin_16 : R.dimen.zero_width)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelButtonVisibilityLayoutBgForOrderProgressMapAndroidDimenMargin16LayoutBgForOrderProgressMapAndroidDimenZeroWidth = layoutBgForOrderProgressMap.getResources().getDimension(androidxDatabindingViewDataBindingSafeUnboxViewModelButtonVisibility ? R.dimen.margin_16 : R.dimen.zero_width);
            }
            // Each read block from here on uses the same pattern: its mask is 0x2000000, plus 0x8,
            // plus the property's own bit. cartItemsImageList's bit 0x400000, for instance, gives
            // 0x2400008.
            if ((dirtyFlags & 0x2400008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cartItemsImageList
                        viewModelCartItemsImageList = viewModel.getCartItemsImageList();
                    }
            }
            if ((dirtyFlags & 0x2000408L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.vehicleInformation
                        viewModelVehicleInformation = viewModel.getVehicleInformation();
                    }
            }
            if ((dirtyFlags & 0x2000808L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showDriverInfo
                        viewModelShowDriverInfo = viewModel.getShowDriverInfo();
                    }
            }
            if ((dirtyFlags & 0x2040008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.addressType
                        viewModelAddressType = viewModel.getAddressType();
                    }
            }
            if ((dirtyFlags & 0x2001008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.orderDate
                        viewModelOrderDate = viewModel.getOrderDate();
                    }
            }
            if ((dirtyFlags & 0x2004008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.orderTotal
                        viewModelOrderTotal = viewModel.getOrderTotal();
                    }
            }
            if ((dirtyFlags & 0x2000088L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.editOrderButtonText
                        viewModelEditOrderButtonText = viewModel.getEditOrderButtonText();
                    }
            }
            // Here the property bit 0x1000000 plus 0x2000000 makes 0x3000000, so the mask is
            // 0x3000008. The boolean then becomes VISIBLE or GONE for tvCancelOrder.
            if ((dirtyFlags & 0x3000008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cancelOrderButtonVisibility
                        viewModelCancelOrderButtonVisibility = viewModel.getCancelOrderButtonVisibility();
                    }
                if((dirtyFlags & 0x3000008L) != 0) {
                    if (viewModelCancelOrderButtonVisibility) {
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                    }
                }


                    // read viewModel.cancelOrderButtonVisibility ? View.VISIBLE : View.GONE
                    viewModelCancelOrderButtonVisibilityViewVISIBLEViewGONE = ((viewModelCancelOrderButtonVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2080008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.getAddress();
                    }
            }
            if ((dirtyFlags & 0x2000208L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.driverPhoneNumberVisibility
                        viewModelDriverPhoneNumberVisibility = viewModel.getDriverPhoneNumberVisibility();
                    }
            }
            // showUI is an ObservableBoolean held by the view model, so besides the view model's
            // own notices the binding must also watch this object.
            if ((dirtyFlags & 0x2000009L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showUI
                        viewModelShowUI = viewModel.getShowUI();
                    }
                    // Registering again on each matching pass moves local field 0 to whichever
                    // ObservableBoolean the current view model returns, so later changes to it
                    // arrive as bit 0x1. The call runs even when viewModelShowUI is null.
                    updateRegistration(0, viewModelShowUI);


                    // A null observable leaves viewModelShowUIGet false, so mboundView1 receives
                    // false.
                    if (viewModelShowUI != null) {
                        // read viewModel.showUI.get()
                        viewModelShowUIGet = viewModelShowUI.get();
                    }
            }
            if ((dirtyFlags & 0x2000048L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.toShowMap
                        viewModelToShowMap = viewModel.getToShowMap();
                    }
                if((dirtyFlags & 0x2000048L) != 0) {
                    if(viewModelToShowMap) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read viewModel.toShowMap ? View.VISIBLE : View.GONE
                    viewModelToShowMapViewVISIBLEViewGONE = ((viewModelToShowMap) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2100008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.notes
                        viewModelNotes = viewModel.getNotes();
                    }
            }
            // Uses the same watch-the-field pattern as showUI, here on local field 2 with bit 0x4.
            // A null field, or a null value inside it, passes null to layoutProgress.setModel.
            if ((dirtyFlags & 0x200000cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progressModelData
                        viewModelProgressModelData = viewModel.getProgressModelData();
                    }
                    // Without this registration a set on progressModelData would not reach
                    // onChangeViewModelProgressModelData, and the included layout would keep
                    // showing the old model.
                    updateRegistration(2, viewModelProgressModelData);


                    if (viewModelProgressModelData != null) {
                        // read viewModel.progressModelData.get()
                        viewModelProgressModelDataGet = viewModelProgressModelData.get();
                    }
            }
            if ((dirtyFlags & 0x2010008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.deliveryWindowType
                        viewModelDeliveryWindowType = viewModel.getDeliveryWindowType();
                    }
            }
            if ((dirtyFlags & 0x2800008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.differenceText
                        viewModelDifferenceText = viewModel.getDifferenceText();
                    }
            }
            if ((dirtyFlags & 0x2000108L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.driverName
                        viewModelDriverName = viewModel.getDriverName();
                    }
            }
            if ((dirtyFlags & 0x2020008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.deliveryWindow
                        viewModelDeliveryWindow = viewModel.getDeliveryWindow();
                    }
            }
            // The content description is formatted from description_cart_list with itemsCount as
            // its argument. The call sits outside the null check, so it still runs, with a null
            // argument, when viewModel is null.
            if ((dirtyFlags & 0x2200008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemsCount
                        viewModelItemsCount = viewModel.getItemsCount();
                    }


                    // read @string/description_cart_list with viewModel.itemsCount
                    viewModelCartPreviewDescription = cvCartPreview.getResources().getString(R.string.description_cart_list, viewModelItemsCount);
            }
            if ((dirtyFlags & 0x2002008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.orderNumber
                        viewModelOrderNumber = viewModel.getOrderNumber();
                    }
            }
            if ((dirtyFlags & 0x2000028L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showLayoutProgress
                        viewModelShowLayoutProgress = viewModel.getShowLayoutProgress();
                    }
            }
            if ((dirtyFlags & 0x2008008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.fullFillMethod
                        viewModelFullFillMethod = viewModel.getFullFillMethod();
                    }
            }
        }
        // The click listeners and the addButtonAnnouncement call on tvCancelOrder are set only on
        // a full refresh, which the constructor triggers. setViewModel sets only 0x8 and so does
        // not reattach them, which is fine because the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x2000000L) != 0) {

            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.btnEditOrder, this.mCallbackEditOrder);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.cvCartPreview, this.mCallbackCartPreview);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.driverCallTextView, this.mCallbackDriverCall);
            this.layoutProgress.setOnClick(this.mCallbackProgress);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvCancelOrder, true);
        }
        // Each write block repeats the mask of its read block, so a view is written only in a pass
        // where its local was freshly computed.
        if ((dirtyFlags & 0x2000088L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnEditOrder, viewModelEditOrderButtonText);
        }
        if ((dirtyFlags & 0x2000018L) != 0) {

            this.btnEditOrder.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelButtonVisibilityViewVISIBLEViewGONE);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setBottomMargin(this.layoutBgForOrderProgressMap, androidxDatabindingViewDataBindingSafeUnboxViewModelButtonVisibilityLayoutBgForOrderProgressMapAndroidDimenMargin16LayoutBgForOrderProgressMapAndroidDimenZeroWidth);
        }
        if ((dirtyFlags & 0x2200008L) != 0) {

            // setContentDescription is called only on API level 4 or higher; below that, only the
            // header text is set.
            if(getBuildSdkInt() >= 4) {
                this.cvCartPreview.setContentDescription(viewModelCartPreviewDescription);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartPreviewHeader, viewModelItemsCount);
        }
        if ((dirtyFlags & 0x2000208L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.driverCallTextView, viewModelDriverPhoneNumberVisibility);
        }
        if ((dirtyFlags & 0x2000108L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverNameValueTextView, viewModelDriverName);
        }
        if ((dirtyFlags & 0x2000028L) != 0) {

            // The visibility goes to the included binding's root view, because the binding object
            // is not itself a View.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutProgress.getRoot(), viewModelShowLayoutProgress);
        }
        // The model is set on the included binding before executeBindingsOn runs at the end, so
        // its views show the new model within this same pass.
        if ((dirtyFlags & 0x200000cL) != 0) {

            this.layoutProgress.setModel(viewModelProgressModelDataGet);
        }
        if ((dirtyFlags & 0x2000048L) != 0) {

            this.mapLayout.setVisibility(viewModelToShowMapViewVISIBLEViewGONE);
        }
        // mboundView1 holds the included progress layout, so a false showUI passes false for the
        // whole section including layoutProgress.
        if ((dirtyFlags & 0x2000009L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView1, viewModelShowUIGet);
        }
        if ((dirtyFlags & 0x2400008L) != 0) {

            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.rvCartPreviewIcons, viewModelCartItemsImageList);
        }
        if ((dirtyFlags & 0x3000008L) != 0) {

            this.tvCancelOrder.setVisibility(viewModelCancelOrderButtonVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2080008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDa, viewModelAddress);
        }
        if ((dirtyFlags & 0x2040008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDah, viewModelAddressType);
        }
        if ((dirtyFlags & 0x2800008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDifference, viewModelDifferenceText);
        }
        if ((dirtyFlags & 0x2020008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDw, viewModelDeliveryWindow);
        }
        if ((dirtyFlags & 0x2010008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDwh, viewModelDeliveryWindowType);
        }
        if ((dirtyFlags & 0x2008008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFm, viewModelFullFillMethod);
        }
        if ((dirtyFlags & 0x2100008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNote, viewModelNotes);
        }
        if ((dirtyFlags & 0x2002008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOHash, viewModelOrderNumber);
        }
        if ((dirtyFlags & 0x2001008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOd, viewModelOrderDate);
        }
        if ((dirtyFlags & 0x2004008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOt, viewModelOrderTotal);
        }
        if ((dirtyFlags & 0x2000808L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.vehicleGroup, viewModelShowDriverInfo);
        }
        if ((dirtyFlags & 0x2000408L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleValueTextView, viewModelVehicleInformation);
        }
        // Runs on every pass whatever bits were set, flushing pending changes inside the included
        // layout after its model and visibility were updated above.
        executeBindingsOn(layoutProgress);
    }

    /**
     * Each of the four callbacks calls this with the sourceId fixed in the constructor. Every case
     * copies mViewModel into a local and does nothing when it is null, so a click that arrives
     * before setViewModel, or after a null view model was set, is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel.progressModelData.get()
                com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel viewModelProgressModelDataGet = null;
                // viewModel
                com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel = mViewModel;
                // viewModel.progressModelData.get() != null
                boolean viewModelProgressModelDataGetJavaLangObjectNull = false;
                // viewModel.progressModelData != null
                boolean viewModelProgressModelDataJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.progressModelData
                androidx.databinding.ObservableField<com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel> viewModelProgressModelData = null;

                // Case 1, the progress click, passes three null checks: the view model, its
                // progressModelData field, and that field's current value. Only when all three
                // exist does it call getWebViewScreenNavigation with the model's
                // getTrackOrderUrl() and an empty second argument.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelProgressModelData = viewModel.getProgressModelData();

                    viewModelProgressModelDataJavaLangObjectNull = (viewModelProgressModelData) != (null);
                    if (viewModelProgressModelDataJavaLangObjectNull) {


                        viewModelProgressModelDataGet = viewModelProgressModelData.get();

                        viewModelProgressModelDataGetJavaLangObjectNull = (viewModelProgressModelDataGet) != (null);
                        if (viewModelProgressModelDataGetJavaLangObjectNull) {


                            // viewModel.getWebViewScreenNavigation(viewModel.progressModelData.get().getTrackOrderUrl(),"")
                            viewModel.getWebViewScreenNavigation(viewModelProgressModelDataGet.getTrackOrderUrl(), "");
                        }
                    }
                }
                break;
            }
            // Case 2 comes from btnEditOrder, the button whose text and visibility come from
            // editOrderButtonText and buttonVisibility.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onEditButtonClicked();
                }
                break;
            }
            // Case 3 comes from driverCallTextView, whose visibility follows
            // driverPhoneNumberVisibility.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.navigateToCallDialer();
                }
                break;
            }
            // Case 4 comes from cvCartPreview, the card whose header shows itemsCount and whose
            // recycler lists cartItemsImageList.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.navigateToItemDetails();
                }
                break;
            }
        }
    }
}
