/*
 * Binds an order-status card in a list row. Setters store an order status model and a click
 * listener, mark bits in a dirty mask and request a rebind. executeBindings later copies and
 * clears that mask under a lock. When the model bit or the initial-bind bit is set, it reads every
 * model and order-status value, turns nulls into 0 or false, and writes text, icons, separator
 * colors, visibility and focusability onto the views. Two click callbacks, one on the details text
 * and one on the view-details button, route into _internalCallbackOnClick, which reads the current
 * model and listener when the click happens, so the listener itself is never applied to a view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderOrderSummaryBindingImpl extends ViewholderOrderSummaryBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The order summary layout is found by its view id rather than by a tag, and lands in slot
        // 13 of the bindings array, which the private constructor passes on as the
        // ConstraintLayout.
        sViewsWithIds.put(R.id.cl_order_summary, 13);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback476;
    private final android.view.View.OnClickListener mCallback477;
    // dirty flag bits: 0x1 model, 0x2 itemClickListener, 0x4 initial bind
    private long mDirtyFlags = -1L;

    public ViewholderOrderSummaryBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover indices 0 through 13: index 0 is the root CardView, index 13 is the
        // id-mapped layout, and the rest are the child views cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewholderOrderSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields to watch, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Resets each bound view's tag to null once the views have been taken out of the bindings
        // array.
        this.btnViewDetails.setTag(null);
        this.ivOrderDelivery.setTag(null);
        this.ivOrderDone.setTag(null);
        this.ivOrderPlaced.setTag(null);
        this.ivOrderWarehouse.setTag(null);
        // The root CardView from slot 0 is not passed to the superclass constructor, so this class
        // keeps its own reference to it.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.separatorDelivery.setTag(null);
        this.separatorOrderPlaced.setTag(null);
        this.separatorWarehouse.setTag(null);
        this.tvOrderNumber.setTag(null);
        this.tvOrderSummaryDetails.setTag(null);
        this.tvOrderSummaryDetailsDesc.setTag(null);
        this.tvOrderSummaryHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback476 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are how _internalCallbackOnClick tells the details text click
        // (mCallback476) from the view-details button click (mCallback477); changing an id here
        // needs the matching case below changed too.
        mCallback477 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting mask with just the initial-bind bit, so the first
        // executeBindings pass both binds model values (0x4 falls inside the 0x5 mask) and
        // attaches the button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned, not ORed: earlier pending bits are dropped, which loses
                // nothing because 0x4 alone passes every test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set; executeBindings zeroes the mask, so this
            // turns false after a pass until a setter or invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by numeric id: 692 goes to setModel and 614 to setItemClickListener, and each
     * casts the object to that setter's type. Any other id changes no state and returns false, so
     * the caller can tell that this binding does not take that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (692 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.OrderStatusUiModel) variable);
        }
        else if (614 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x1, which passes the 0x5 test, so the next pass re-reads
     * every model value; a null model is accepted and binds null text, 0 icons, a hidden
     * unclickable button and a GONE secondary text.
     */
    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.OrderStatusUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(692);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which no branch of executeBindings tests, so a new listener changes no view;
     * it takes effect on the next click because both callbacks read mItemClickListener when they
     * fire.
     */
    @Override
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick itemClickListener) {
        this.mItemClickListener = itemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(614);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs as the scheduled pass after requestRebind; model and listener are read into locals
     * first, so the whole pass works from one snapshot even if a setter runs meanwhile.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter that runs later in this pass sets
        // its bit in the now-zero mask and gets its own pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals below start at null, 0 or false and keep those values when the model or its
        // order status is null, so the view updates further down still run with those defaults.
        com.gg.uma.feature.dashboard.home.uimodel.OrderStatusUiModel model = mModel;
        java.lang.String modelStatusDescription = null;
        java.lang.Integer modelOrderStatusCreatedIcon = null;
        java.lang.String stringFormatTextViewTvOrderNumberAndroidStringOrderNumberModelOrderNumber = null;
        java.lang.String modelOrderNumber = null;
        java.lang.Integer modelOrderStatusDeliveredIcon = null;
        int modelOrderStatusCreatedAfterCutoffIconSafeUnboxModelOrderStatusCreatedAfterCutoffIconI = 0;
        java.lang.String modelStatusSubDescription = null;
        int modelOrderStatusCreatedDividerIconSafeUnboxModelOrderStatusCreatedDividerIconI = 0;
        java.lang.String modelUrl = null;
        boolean modelStatusSubDescriptionIsEmpty = false;
        java.lang.String modelStatusDetailButtonDescriptionText = null;
        java.lang.Integer modelOrderStatusCreatedAfterCutoffIcon = null;
        java.lang.String modelDetailButtonText = null;
        boolean modelIsDetailButtonClickableSafeUnboxModelIsDetailButtonClickable = false;
        java.lang.String modelBanner = null;
        boolean modelStatusDescriptionIsEmpty = false;
        int modelIsVisibleViewVISIBLEViewGONE = 0;
        com.gg.uma.feature.dashboard.ordersummary.orderstatus.UMABaseOrderStatus modelOrderStatus = null;
        int modelOrderStatusCreatedIconSafeUnboxModelOrderStatusCreatedIconI = 0;
        java.lang.Integer modelOrderStatusDeliveryOnTheWayDividerIcon = null;
        boolean modelHasPaymentUrlSafeUnboxModelHasPaymentUrl = false;
        int modelIsDetailButtonClickableViewVISIBLEViewINVISIBLE = 0;
        java.lang.String modelStatusTitle = null;
        boolean modelStatusSubDescriptionIsEmptyBooleanFalseBooleanTrue = false;
        java.lang.String modelStatusDescriptionText = null;
        boolean modelIsSnap2EligibleSafeUnboxModelIsSnap2Eligible = false;
        int modelOrderStatusDeliveredIconSafeUnboxModelOrderStatusDeliveredIconI = 0;
        int modelOrderStatusDeliveryOnTheWayDividerIconSafeUnboxModelOrderStatusDeliveryOnTheWayDividerIconI = 0;
        java.lang.Integer modelOrderStatusDeliveryOnTheWayIcon = null;
        java.lang.Boolean modelIsDetailButtonClickable = null;
        boolean modelStatusDescriptionIsEmptyBooleanFalseBooleanTrue = false;
        boolean modelIsVisibleSafeUnboxModelIsVisible = false;
        java.lang.Integer modelOrderStatusCreatedDividerIcon = null;
        java.lang.Integer modelOrderStatusCreatedAfterCutoffDividerIcon = null;
        int modelOrderStatusCreatedAfterCutoffDividerIconSafeUnboxModelOrderStatusCreatedAfterCutoffDividerIconI = 0;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        java.lang.Boolean modelHasPaymentUrl = null;
        int modelOrderStatusDeliveryOnTheWayIconSafeUnboxModelOrderStatusDeliveryOnTheWayIconI = 0;
        boolean modelIsActionable = false;
        java.lang.Boolean modelIsVisible = null;
        java.lang.Boolean modelIsSnap2Eligible = null;

        // Bit 0x1 (model set) or 0x4 (initial bind) triggers the reads; for example a mask of 0x2
        // from a listener change alone gives 0x2 & 0x5 = 0 and skips all of this.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model every value stays at its default, and the null checks below
                // carry those defaults through.
                if (model != null) {
                    // read model.statusDescription
                    modelStatusDescription = model.getStatusDescription();
                    // read model.url
                    modelUrl = model.getUrl();
                    // read model.statusSubDescription
                    modelStatusSubDescription = model.getStatusSubDescription();
                    // read model.detailButtonDescriptionText
                    modelStatusDetailButtonDescriptionText = model.getDetailButtonDescriptionText();
                    // read model.detailButtonText
                    modelDetailButtonText = model.getDetailButtonText();
                    // read model.banner
                    modelBanner = model.getBanner();
                    // read model.orderNumber
                    modelOrderNumber = model.getOrderNumber();
                    // read model.statusTitle
                    modelStatusTitle = model.getStatusTitle();
                    // read model.statusDescriptionText
                    modelStatusDescriptionText = model.getStatusDescriptionText();
                    // read model.orderStatus
                    modelOrderStatus = model.getOrderStatus();
                    // read model.isSnap2Eligible
                    modelIsSnap2Eligible = model.isSnap2Eligible();
                    // read model.isDetailButtonClickable
                    modelIsDetailButtonClickable = model.isDetailButtonClickable();
                    // read model.isActionable
                    modelIsActionable = model.isActionable();
                    // read model.isVisible
                    modelIsVisible = model.isVisible();
                    // read model.hasPaymentUrl
                    modelHasPaymentUrl = model.getHasPaymentUrl();
                }


                // A null description leaves the empty flag false, so it is treated as non-empty
                // and the details text stays focusable.
                if (modelStatusDescription != null) {
                    // read model.statusDescription.isEmpty()
                    modelStatusDescriptionIsEmpty = modelStatusDescription.isEmpty();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(modelStatusDescriptionIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            // Same rule for the sub-description, which decides only whether the secondary text is
            // focusable; its visibility comes from isVisible.
            if (modelStatusSubDescription != null) {
                // read model.statusSubDescription.isEmpty()
                modelStatusSubDescriptionIsEmpty = modelStatusSubDescription.isEmpty();
            }
            // A null order status leaves all seven icon values null, and the safeUnbox calls below
            // turn each into 0 before it reaches the icon and separator adapters.
            if (modelOrderStatus != null) {
                // read model.orderStatus.createdIcon
                modelOrderStatusCreatedIcon = modelOrderStatus.getCreatedIcon();
                // read model.orderStatus.createdDividerIcon
                modelOrderStatusCreatedDividerIcon = modelOrderStatus.getCreatedDividerIcon();
                // read model.orderStatus.createdAfterCutoffIcon
                modelOrderStatusCreatedAfterCutoffIcon = modelOrderStatus.getCreatedAfterCutoffIcon();
                // read model.orderStatus.createdAfterCutoffDividerIcon
                modelOrderStatusCreatedAfterCutoffDividerIcon = modelOrderStatus.getCreatedAfterCutoffDividerIcon();
                // read model.orderStatus.deliveryOnTheWayIcon
                modelOrderStatusDeliveryOnTheWayIcon = modelOrderStatus.getDeliveryOnTheWayIcon();
                // read model.orderStatus.deliveryOnTheWayDividerIcon
                modelOrderStatusDeliveryOnTheWayDividerIcon = modelOrderStatus.getDeliveryOnTheWayDividerIcon();
                // read model.orderStatus.deliveredIcon
                modelOrderStatusDeliveredIcon = modelOrderStatus.getDeliveredIcon();
            }
            // read safeUnbox(model.orderStatus.createdAfterCutoffIcon)
            modelOrderStatusCreatedAfterCutoffIconSafeUnboxModelOrderStatusCreatedAfterCutoffIconI = androidx.databinding.ViewDataBinding.safeUnbox(modelOrderStatusCreatedAfterCutoffIcon);
            // read safeUnbox(model.orderStatus.createdAfterCutoffDividerIcon)
            modelOrderStatusCreatedAfterCutoffDividerIconSafeUnboxModelOrderStatusCreatedAfterCutoffDividerIconI = androidx.databinding.ViewDataBinding.safeUnbox(modelOrderStatusCreatedAfterCutoffDividerIcon);
            // read safeUnbox(model.orderStatus.deliveredIcon)
            modelOrderStatusDeliveredIconSafeUnboxModelOrderStatusDeliveredIconI = androidx.databinding.ViewDataBinding.safeUnbox(modelOrderStatusDeliveredIcon);
            // read safeUnbox(model.orderStatus.deliveryOnTheWayDividerIcon)
            modelOrderStatusDeliveryOnTheWayDividerIconSafeUnboxModelOrderStatusDeliveryOnTheWayDividerIconI = androidx.databinding.ViewDataBinding.safeUnbox(modelOrderStatusDeliveryOnTheWayDividerIcon);
            // read safeUnbox(model.isSnap2Eligible)
            modelIsSnap2EligibleSafeUnboxModelIsSnap2Eligible = androidx.databinding.ViewDataBinding.safeUnbox(modelIsSnap2Eligible);
            if((dirtyFlags & 0x5L) != 0) {
                if(modelStatusSubDescriptionIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read safeUnbox(model.orderStatus.createdDividerIcon)
            modelOrderStatusCreatedDividerIconSafeUnboxModelOrderStatusCreatedDividerIconI = androidx.databinding.ViewDataBinding.safeUnbox(modelOrderStatusCreatedDividerIcon);
            // read safeUnbox(model.orderStatus.deliveryOnTheWayIcon)
            modelOrderStatusDeliveryOnTheWayIconSafeUnboxModelOrderStatusDeliveryOnTheWayIconI = androidx.databinding.ViewDataBinding.safeUnbox(modelOrderStatusDeliveryOnTheWayIcon);
            // read String.format(tvOrderNumber.getResources().getString(R.string.order_number), model.orderNumber)
            stringFormatTextViewTvOrderNumberAndroidStringOrderNumberModelOrderNumber = java.lang.String.format(tvOrderNumber.getResources().getString(R.string.order_number), modelOrderNumber);
            // read safeUnbox(model.hasPaymentUrl)
            modelHasPaymentUrlSafeUnboxModelHasPaymentUrl = androidx.databinding.ViewDataBinding.safeUnbox(modelHasPaymentUrl);
            // read safeUnbox(model.orderStatus.createdIcon)
            modelOrderStatusCreatedIconSafeUnboxModelOrderStatusCreatedIconI = androidx.databinding.ViewDataBinding.safeUnbox(modelOrderStatusCreatedIcon);
            // read safeUnbox(model.isVisible)
            modelIsVisibleSafeUnboxModelIsVisible = androidx.databinding.ViewDataBinding.safeUnbox(modelIsVisible);
            // read safeUnbox(model.isDetailButtonClickable)
            modelIsDetailButtonClickableSafeUnboxModelIsDetailButtonClickable = androidx.databinding.ViewDataBinding.safeUnbox(modelIsDetailButtonClickable);
            if((dirtyFlags & 0x5L) != 0) {
                if(modelIsVisibleSafeUnboxModelIsVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelIsDetailButtonClickableSafeUnboxModelIsDetailButtonClickable) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read !model.statusDescription.isEmpty()
            modelStatusDescriptionIsEmptyBooleanFalseBooleanTrue = !modelStatusDescriptionIsEmpty;
            // read !model.statusSubDescription.isEmpty()
            modelStatusSubDescriptionIsEmptyBooleanFalseBooleanTrue = !modelStatusSubDescriptionIsEmpty;
            // read model.isVisible ? View.VISIBLE : View.GONE
            modelIsVisibleViewVISIBLEViewGONE = modelIsVisibleSafeUnboxModelIsVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            // read model.isDetailButtonClickable ? View.VISIBLE : View.INVISIBLE
            modelIsDetailButtonClickableViewVISIBLEViewINVISIBLE = modelIsDetailButtonClickableSafeUnboxModelIsDetailButtonClickable ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // Uses the same 0x5 test as the reads above, so views are written only when those values
        // were refreshed in this pass.
        if ((dirtyFlags & 0x5L) != 0) {

            // Clickability and visibility both follow isDetailButtonClickable: true gives a
            // visible, clickable button; false or null gives an INVISIBLE, unclickable one that
            // still takes up its space in the layout.
            this.btnViewDetails.setClickable(modelIsDetailButtonClickableSafeUnboxModelIsDetailButtonClickable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnViewDetails, modelDetailButtonText);
            this.btnViewDetails.setVisibility(modelIsDetailButtonClickableViewVISIBLEViewINVISIBLE);
            // Each status step image gets its value from the order status through setOrderIcon, 0
            // when the order status or that icon is null.
            com.gg.uma.databinding.DataBindingAdapter.setOrderIcon(this.ivOrderDelivery, modelOrderStatusDeliveryOnTheWayIconSafeUnboxModelOrderStatusDeliveryOnTheWayIconI);
            com.gg.uma.databinding.DataBindingAdapter.setOrderIcon(this.ivOrderDone, modelOrderStatusDeliveredIconSafeUnboxModelOrderStatusDeliveredIconI);
            com.gg.uma.databinding.DataBindingAdapter.setOrderIcon(this.ivOrderPlaced, modelOrderStatusCreatedIconSafeUnboxModelOrderStatusCreatedIconI);
            com.gg.uma.databinding.DataBindingAdapter.setOrderIcon(this.ivOrderWarehouse, modelOrderStatusCreatedAfterCutoffIconSafeUnboxModelOrderStatusCreatedAfterCutoffIconI);
            // Each separator view takes its matching divider value through setSeparatorColor,
            // again 0 when absent.
            com.gg.uma.databinding.DataBindingAdapter.setSeparatorColor(this.separatorDelivery, modelOrderStatusDeliveryOnTheWayDividerIconSafeUnboxModelOrderStatusDeliveryOnTheWayDividerIconI);
            com.gg.uma.databinding.DataBindingAdapter.setSeparatorColor(this.separatorOrderPlaced, modelOrderStatusCreatedDividerIconSafeUnboxModelOrderStatusCreatedDividerIconI);
            com.gg.uma.databinding.DataBindingAdapter.setSeparatorColor(this.separatorWarehouse, modelOrderStatusCreatedAfterCutoffDividerIconSafeUnboxModelOrderStatusCreatedAfterCutoffDividerIconI);
            // The format string comes from tvOrderNumber's resources, and the order number is
            // passed as its argument even when it is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNumber, stringFormatTextViewTvOrderNumberAndroidStringOrderNumberModelOrderNumber);
            // Focusable unless the description is exactly the empty string.
            this.tvOrderSummaryDetails.setFocusable(modelStatusDescriptionIsEmptyBooleanFalseBooleanTrue);
            // The details text is built from five values at once (description text, snap
            // eligibility, URL, payment URL flag and banner), so it refreshes only when the model
            // bit is set, not when one of those values changes inside an unchanged model.
            com.gg.uma.databinding.DataBindingAdapter.setOrderDetailsText(this.tvOrderSummaryDetails, modelStatusDescriptionText, modelIsSnap2EligibleSafeUnboxModelIsSnap2Eligible, modelUrl, modelHasPaymentUrlSafeUnboxModelHasPaymentUrl, modelBanner);
            // Attaches callback source id 1 and makes the text clickable only when isActionable is
            // true; with a null model it stays false.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvOrderSummaryDetails, mCallback476, modelIsActionable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderSummaryDetailsDesc, modelStatusSubDescription);
            // The secondary text's visibility follows isVisible, not whether the sub-description
            // is empty: false or null gives GONE, which removes its space.
            this.tvOrderSummaryDetailsDesc.setVisibility(modelIsVisibleViewVISIBLEViewGONE);
            this.tvOrderSummaryDetailsDesc.setFocusable(modelStatusSubDescriptionIsEmptyBooleanFalseBooleanTrue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderSummaryHeader, modelStatusTitle);
            // The content description is set only when getBuildSdkInt reports a level of at least
            // 4.
            if (getBuildSdkInt() >= 4) {
                this.btnViewDetails.setContentDescription(modelStatusDetailButtonDescriptionText);
            }
        }
        // Bit 0x4 is set only by invalidateAll, so the button listener is attached once per full
        // invalidation rather than on every model change; the callback object itself is final.
        if ((dirtyFlags & 0x4L) != 0) {

            // Button clicks reach callback source id 2 through setClickWithDebouncer, not through
            // a plain setOnClickListener.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.btnViewDetails, this.mCallback477);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // model
        com.gg.uma.feature.dashboard.home.uimodel.OrderStatusUiModel model = null;
        // itemClickListener
        com.gg.uma.base.listener.OnClick itemClickListener = null;

        // Both cases read mModel and mItemClickListener when the click happens, so the listener
        // gets whatever was set last even if no rebind has run since; with a null listener the
        // click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                model = mModel;
                // itemClickListener
                itemClickListener = mItemClickListener;
                // itemClickListener != null
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);




                // The model may be null and is passed as it is, with position 0 and the same
                // "CHANGE_ORDER" string the button sends.
                if (itemClickListenerJavaLangObjectNull) {
                    // listener callback
                    itemClickListener.onClick(model, 0, "CHANGE_ORDER" ,callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                model = mModel;
                // itemClickListener
                itemClickListener = mItemClickListener;
                // itemClickListener != null
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);




                // The arguments match case 1, so the listener can tell a text click from a button
                // click only by the View passed last.
                if (itemClickListenerJavaLangObjectNull) {
                    // listener callback
                    itemClickListener.onClick(model, 0, "CHANGE_ORDER" ,callbackArg_0);
                }
                break;
            }
        }

    }
}
