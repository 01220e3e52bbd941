/*
 * Binds a pending-order card to an OrderDetails object and an
 * OrderHistoryAdapter.OnEditClickListener. executeBindings reads the order's dates, address,
 * total, id, delivery type and display switches. It formats the order number and a web-link text
 * from string resources, and shows or hides the edit controls, the delivery attendance text and
 * the web-link group. Three click callbacks with source ids 1, 2 and 3 sit on the cancel,
 * view-details and edit controls, and each forwards the clicked view and the current order to a
 * different listener method. Bits 0x1, 0x2 and 0x4 mark the listener, the order and a full
 * refresh. The web-link adapter is the only view update that also runs when only the listener
 * changes.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.OrderHistoryAdapter;

public class OrderHistoryPendingOrderBindingImpl extends OrderHistoryPendingOrderBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ten views with ids but no binding expressions fill slots 14 to 23 of the 24-slot
        // bindings array.
        sViewsWithIds.put(R.id.order_status_container, 14);
        sViewsWithIds.put(R.id.guideline, 15);
        sViewsWithIds.put(R.id.order_status_card, 16);
        sViewsWithIds.put(R.id.edit_pencil_image_view, 17);
        sViewsWithIds.put(R.id.order_status, 18);
        sViewsWithIds.put(R.id.divider_line, 19);
        sViewsWithIds.put(R.id.orderInfo_txt, 20);
        sViewsWithIds.put(R.id.divider_line_two, 21);
        sViewsWithIds.put(R.id.estimatedTotalLabel, 22);
        sViewsWithIds.put(R.id.viewSnapGotoWebBg, 23);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * mCallback580 has source id 1 (cancel), mCallback581 id 2 (view details) and mCallback582 id
     * 3 (edit), as created in the constructor and matched in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback580;
    @Nullable
    private final android.view.View.OnClickListener mCallback582;
    @Nullable
    private final android.view.View.OnClickListener mCallback581;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OrderHistoryPendingOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 24 slots; the superclass takes 23 views, and slot 0, the root
        // CardView, is kept here as mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private OrderHistoryPendingOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[23]
            );
        this.bone.setTag(null);
        this.cancelOrder.setTag(null);
        this.deliveryAddress.setTag(null);
        this.deliveryAttendance.setTag(null);
        this.editButton.setTag(null);
        this.estimatedTotalValue.setTag(null);
        this.groupSnapEbt2OpenWebpage.setTag(null);
        this.layoutEditOrder.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.orderInfoDate.setTag(null);
        this.orderNumber.setTag(null);
        this.orderPlacedDate.setTag(null);
        this.textViewSnapEbtGotoWeb.setTag(null);
        this.viewOrderDetails.setTag(null);
        // After mapping, every bound view's tag is cleared and the root is tagged with this
        // binding.
        setRootTag(root);
        // listeners
        mCallback580 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback581 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback582 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // The full-refresh bit 0x4 is contained in every mask checked in executeBindings (0x7, 0x6
        // and 0x4), so the first pass runs all updates and installs the three click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // requestRebind only schedules a pass, so this and any setter calls made before it are
        // bound together.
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
        // 259 routes to the listener and 1071 to the order; any other id returns false.
        if (259 == variableId) {
            setClickListener((OrderHistoryAdapter.OnEditClickListener) variable);
        }
        else if (1071 == variableId) {
            setOrder((com.dornerel.mcommerce.android.model.order.OrderDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable OrderHistoryAdapter.OnEditClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Unlike the other two layouts, this bit does cause a view update: the 0x7 mask
            // re-runs the web-link adapter, which receives the listener directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable com.dornerel.mcommerce.android.model.order.OrderDetails Order) {
        this.mOrder = Order;
        synchronized(this) {
            // The order bit 0x2 drives every text and visibility update, and through the 0x7 mask
            // it also reaches the web-link adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1071);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock; changes made while this pass runs set
            // fresh bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Holds View.VISIBLE or View.GONE; it is always recomputed inside the 0x6 block before it
        // is applied.
        int orderShowEditOrderButtonViewVISIBLEViewGONE = 0;
        java.lang.String orderDeliveryType = null;
        OrderHistoryAdapter.OnEditClickListener clickListener = mClickListener;
        com.dornerel.mcommerce.android.model.order.OrderDetails order = mOrder;
        java.lang.String orderOrderDateTime = null;
        boolean orderShowEditOrderButton = false;
        boolean orderShowSnapEbt2EditOrderViaWebsite = false;
        boolean orderDeliveryServiceType = false;
        boolean orderDeliveryTypeEqualsIgnoreCaseAttended = false;
        java.lang.String orderFormattedTotal = null;
        java.lang.String orderOrderId = null;
        boolean orderOrderIdEmpty = false;
        java.lang.String stringValueOfOrderOrderId = null;
        java.lang.String orderDisplayDateTimeErum = null;
        java.lang.String orderOrderAddress = null;
        java.lang.String orderDeliveryAttendance = null;
        java.lang.String textViewSnapEbtGotoWebResourcesGetStringSnapEbt2GotoWebsiteOrderGetFormattedSnap2WebUrl = null;
        java.lang.String orderGetFormattedSnap2WebUrl = null;
        java.lang.String orderNumberResourcesGetStringOrderHistoryOrderNumberStringValueOfOrderOrderId = null;

        // 0x7 also admits a listener-only change; then the 0x6 block is skipped, the order fields
        // keep their defaults, and only the web URL and its text are rebuilt for the adapter at
        // the end.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null order every read is skipped, so all switches stay false, the
                    // strings stay null and the edit icon below resolves to GONE.
                    if (order != null) {
                        // read order.orderDateTime
                        orderOrderDateTime = order.getOrderDateTime();
                        // read order.orderId
                        orderOrderId = order.getOrderId();
                        // read order.deliveryServiceType
                        orderDeliveryServiceType = order.getDeliveryServiceType();
                        // read order.displayDateTimeErum
                        orderDisplayDateTimeErum = order.getDisplayDateTimeErum();
                        // read order.orderAddress
                        orderOrderAddress = order.getOrderAddress();
                        // read order.showEditOrderButton
                        orderShowEditOrderButton = order.getShowEditOrderButton();
                        // read order.deliveryType
                        orderDeliveryType = order.getDeliveryType();
                        // read order.showSnapEbt2EditOrderViaWebsite
                        orderShowSnapEbt2EditOrderViaWebsite = order.getShowSnapEbt2EditOrderViaWebsite();
                        // read order.formattedTotal
                        orderFormattedTotal = order.getFormattedTotal();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(orderShowEditOrderButton) {
                            // This bit and the paired bits set below (0x8/0x10 and 0x20/0x40) are
                            // ORed into the local copy only; they record which side of each choice
                            // was taken and never reach mDirtyFlags.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read order.orderId == null
                    orderOrderIdEmpty = (orderOrderId) == (null);
                    // read order.showEditOrderButton ? View.VISIBLE : View.GONE
                    orderShowEditOrderButtonViewVISIBLEViewGONE = ((orderShowEditOrderButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x6L) != 0) {
                    if(orderOrderIdEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read order.deliveryType.equalsIgnoreCase("Attended")
                    orderDeliveryTypeEqualsIgnoreCaseAttended = (orderDeliveryType != null) && (orderDeliveryType).equalsIgnoreCase("Attended");
                // deliveryType "ATTENDED" or "attended" matches regardless of case and selects
                // unattended2; any other value, or null, selects unattended3, with null caught
                // before equalsIgnoreCase is called.
                if((dirtyFlags & 0x6L) != 0) {
                    if(orderDeliveryTypeEqualsIgnoreCaseAttended) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read order.deliveryType.equalsIgnoreCase("Attended") ? @string/unattended2 : @string/unattended3
                orderDeliveryAttendance = ((orderDeliveryTypeEqualsIgnoreCaseAttended) ? (deliveryAttendance.getResources().getString(R.string.unattended2)) : (deliveryAttendance.getResources().getString(R.string.unattended3)));
            }


                // read order.getFormattedSnap2WebUrl()
                orderGetFormattedSnap2WebUrl = ((order != null) ? (order.getGetFormattedSnap2WebUrl()) : null);


                // read order.getFormattedSnap2WebUrl()
                textViewSnapEbtGotoWebResourcesGetStringSnapEbt2GotoWebsiteOrderGetFormattedSnap2WebUrl = textViewSnapEbtGotoWeb.getResources().getString(R.string.snap_ebt_2_goto_website, orderGetFormattedSnap2WebUrl);
        }
        // A null orderId is replaced by an empty string before formatting; a non-null id such as
        // "12345" passes unchanged into order_history_order_number.
        if ((dirtyFlags & 0x6L) != 0) {


                // read order.orderId == null ? "" : order.orderId
                stringValueOfOrderOrderId = ((orderOrderIdEmpty) ? ("") : (orderOrderId));


                // read order.orderId == null ? "" : order.orderId
                orderNumberResourcesGetStringOrderHistoryOrderNumberStringValueOfOrderOrderId = orderNumber.getResources().getString(R.string.order_history_order_number, stringValueOfOrderOrderId);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // bone is VISIBLE only when showEditOrderButton is true, otherwise GONE;
            // layoutEditOrder, deliveryAttendance and the web-link group get boolean switches
            // through the custom setVisibility adapter.
            this.bone.setVisibility(orderShowEditOrderButtonViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryAddress, orderOrderAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryAttendance, orderDeliveryAttendance);
            // deliveryAttendance takes its text from the attendance choice above and its
            // visibility from deliveryServiceType.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.deliveryAttendance, orderDeliveryServiceType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.estimatedTotalValue, orderFormattedTotal);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.groupSnapEbt2OpenWebpage, orderShowSnapEbt2EditOrderViaWebsite);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutEditOrder, orderShowEditOrderButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderInfoDate, orderDisplayDateTimeErum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumber, orderNumberResourcesGetStringOrderHistoryOrderNumberStringValueOfOrderOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderPlacedDate, orderOrderDateTime);
            // api target 4

            if (getBuildSdkInt() >= 4) {
                // The SDK check guards setContentDescription, which exists from level 4.
                this.textViewSnapEbtGotoWeb.setContentDescription(textViewSnapEbtGotoWebResourcesGetStringSnapEbt2GotoWebsiteOrderGetFormattedSnap2WebUrl);
            }
        }
        // Button announcements and the three debounced handlers are set up only on a full refresh;
        // the callbacks are final and read the listener and order at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.cancelOrder, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.cancelOrder, mCallback580);
            // editButton gets source id 3 and viewOrderDetails gets id 2, so the ids do not follow
            // the order in which views are wired here.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.editButton, mCallback582);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.viewOrderDetails, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.viewOrderDetails, mCallback581);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any of the three bits because it takes the formatted text, the listener and
            // the order together; on a listener-only change the text is rebuilt from the current
            // order's URL.
            com.gg.uma.databinding.DataBindingAdapter.setSnapEbt2ClickToGotoWebPage(this.textViewSnapEbtGotoWeb, textViewSnapEbtGotoWebResourcesGetStringSnapEbt2GotoWebsiteOrderGetFormattedSnap2WebUrl, clickListener, order);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the constructor: 1 for cancel, 2 for view details and 3 for edit; any
        // other id matches no case and does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // clickListener
                OrderHistoryAdapter.OnEditClickListener clickListener = mClickListener;
                // order
                com.dornerel.mcommerce.android.model.order.OrderDetails order = mOrder;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;


                // Each case copies the fields to locals before the null check so both steps see
                // the same listener; with no listener the click is ignored, and order may be null.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onEditClicked(callbackArg_0, order);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickListener
                OrderHistoryAdapter.OnEditClickListener clickListener = mClickListener;
                // order
                com.dornerel.mcommerce.android.model.order.OrderDetails order = mOrder;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    // Reached from the cancel control, whose callback has source id 1.
                    clickListener.onCancelClicked(callbackArg_0, order);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // order
                com.dornerel.mcommerce.android.model.order.OrderDetails order = mOrder;
                // clickListener
                OrderHistoryAdapter.OnEditClickListener clickListener = mClickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    // Reached from the view-details control, whose callback has source id 2.
                    clickListener.onViewDetailsClicked(callbackArg_0, order);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): order
        flag 2 (0x4L): null
        flag 3 (0x8L): order.orderId == null ? "" : order.orderId (false)
        flag 4 (0x10L): order.orderId == null ? "" : order.orderId (true)
        flag 5 (0x20L): order.deliveryType.equalsIgnoreCase("Attended") ? @string/unattended2 : @string/unattended3 (false)
        flag 6 (0x40L): order.deliveryType.equalsIgnoreCase("Attended") ? @string/unattended2 : @string/unattended3 (true)
        flag 7 (0x80L): order.showEditOrderButton ? View.VISIBLE : View.GONE (false)
        flag 8 (0x100L): order.showEditOrderButton ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
