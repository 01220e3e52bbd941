/*
 * Binds a past-order row to an OrderDetails object and an OrderHistoryAdapter.OnEditClickListener
 * using dirty bits: 0x1 for the click listener, 0x2 for the order and 0x4 for a full refresh.
 * executeBindings copies the order's formatted number, display date and total into text views. It
 * also fills two string-resource templates to build content descriptions for the number and the
 * total. The whole row gets one debounced click callback that passes the clicked view and the
 * current order to onPastOrderClicked. The listener is read only when a click happens, so setting
 * it schedules a pass that updates no view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.OrderHistoryAdapter;

public class OrderHistoryPastOrderBindingImpl extends OrderHistoryPastOrderBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider and guideline have ids but no bindings; they take slots 4 and 5 of the
        // 6-slot bindings array.
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.guideline, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback340;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OrderHistoryPastOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 of the mapped array is the root ConstraintLayout, handed to the superclass along
        // with the other five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrderHistoryPastOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.estimatedTotal.setTag(null);
        this.orderDate.setTag(null);
        this.orderNumber.setTag(null);
        this.pastOrderItemLayout.setTag(null);
        // After mapping, the bound views' tags are cleared and the root is tagged with this
        // binding.
        setRootTag(root);
        // listeners
        mCallback340 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so the first pass fills the texts and installs the click
        // handler on the row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because both update masks in executeBindings (0x6 and 0x4)
                // include it.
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
        // Only ids 259 and 1071 are accepted; any other id returns false and leaves state
        // untouched.
        boolean variableSet = true;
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
            // Bit 0x1 appears in no mask in executeBindings, so this rebind updates nothing; the
            // new listener takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable com.dornerel.mcommerce.android.model.order.OrderDetails Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Bits are ORed under the lock so changes from other setters survive until
            // executeBindings takes its snapshot.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1071);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen atomically; a change made during this pass sets fresh bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderHistoryAdapter.OnEditClickListener clickListener = mClickListener;
        com.dornerel.mcommerce.android.model.order.OrderDetails order = mOrder;
        java.lang.String orderDisplayDateTimePastOrder = null;
        java.lang.String orderFormattedTotal = null;
        java.lang.String orderNumberResourcesGetStringOrderHistoryOrderNumberOrderFormattedOrderNumber = null;
        java.lang.String orderFormattedOrderNumber = null;
        java.lang.String estimatedTotalResourcesGetStringOrderHistoryEstimatedTotalTextOrderFormattedTotal = null;

        // 0x6 is the order bit plus the full-refresh bit.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null order the three strings stay null, so the texts are cleared and both
                // resource templates are filled with null.
                if (order != null) {
                    // read order.displayDateTimePastOrder
                    orderDisplayDateTimePastOrder = order.getDisplayDateTimePastOrder();
                    // read order.formattedOrderNumber
                    orderFormattedOrderNumber = order.getFormattedOrderNumber();
                    // read order.formattedTotal
                    orderFormattedTotal = order.getFormattedTotal();
                }


                // @string/order_history_order_number with order.formattedOrderNumber
                orderNumberResourcesGetStringOrderHistoryOrderNumberOrderFormattedOrderNumber = orderNumber.getResources().getString(R.string.order_history_order_number, orderFormattedOrderNumber);
                // @string/order_history_estimated_total_text with order.formattedTotal
                estimatedTotalResourcesGetStringOrderHistoryEstimatedTotalTextOrderFormattedTotal = estimatedTotal.getResources().getString(R.string.order_history_estimated_total_text, orderFormattedTotal);
        }
        // The visible texts show the raw values while the content descriptions use the filled
        // templates; for example, estimatedTotal displays orderFormattedTotal but reads out
        // order_history_estimated_total_text with that value inserted.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.estimatedTotal, orderFormattedTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDate, orderDisplayDateTimePastOrder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumber, orderFormattedOrderNumber);
            // api target 4

            if (getBuildSdkInt() >= 4) {
                // Guarded by build SDK 4 or higher, the level where setContentDescription exists.
                this.estimatedTotal.setContentDescription(estimatedTotalResourcesGetStringOrderHistoryEstimatedTotalTextOrderFormattedTotal);
                this.orderNumber.setContentDescription(orderNumberResourcesGetStringOrderHistoryOrderNumberOrderFormattedOrderNumber);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The debounced click goes on the whole row layout and is installed only on a full
            // refresh, since mCallback340 never changes.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.pastOrderItemLayout, mCallback340);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        OrderHistoryAdapter.OnEditClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // order
        com.dornerel.mcommerce.android.model.order.OrderDetails order = mOrder;



        // The listener and order were copied to locals first, so the check and the call see the
        // same listener; a click with no listener does nothing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);

        if (clickListenerJavaLangObjectNull) {








            // order may be null here; callbackArg_0 is the view that was clicked.
            clickListener.onPastOrderClicked(callbackArg_0, order);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): order
        flag 2 (0x4L): null
    flag mapping end*/
}
