/*
 * Binds the payment section of an order screen. It fills the estimated-total RecyclerView from a
 * payments model plus a click listener, and marks the header text for announcement. Each setter
 * stores its value, raises one bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the object lock and pushes only the updates they cover into
 * the views. invalidateAll sets the bit that forces every update, and the constructor calls it so
 * the first bind fills everything.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutYourOrderPaymentSectionBindingImpl extends LayoutYourOrderPaymentSectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes
            = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();
    static {
        // The divider has no binding expression, so it is located by id and lands in slot 3 of the
        // array that mapBindings fills.
        sViewsWithIds.put(R.id.divider, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutYourOrderPaymentSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the header, 2 the list and 3 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutYourOrderPaymentSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tag used to find each bound view during mapping, so the views' tags are left
        // unset.
        this.estimatedTotalList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPaymentHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the pending bits rather than OR-ing into them; 0x4 lies inside the
                // 0x7 mask, so a full invalidation still rebinds the list.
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
        // Unknown ids fall through and return false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (1140 == variableId) {
            setPayments((com.gg.uma.feature.itemdetails.model.YourOrderPaymentsMethodModel) variable);
        }
        else if (908 == variableId) {
            setListener((com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter.Listener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayments(@Nullable com.gg.uma.feature.itemdetails.model.YourOrderPaymentsMethodModel Payments) {
        this.mPayments = Payments;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged uses the same id that setVariable matches for this variable.
        notifyPropertyChanged(1140);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a setter that runs during the bind leaves
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.itemdetails.model.YourOrderPaymentsMethodModel payments = mPayments;
        java.util.List PaymentsListEstimatedItems = null;
        com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter.Listener listener = mListener;

        // Any of the three bits (0x1 payments, 0x2 listener, 0x4 full) triggers this. A null
        // payments leaves the list null, and that null is still passed on together with the
        // listener.
        if ((dirtyFlags & 0x7L) != 0) {

                if (payments != null) {
                    // read Payments.listEstimatedItems
                    PaymentsListEstimatedItems = payments.getListEstimatedItems();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setItemsDetailsSummarySectionItems(this.estimatedTotalList, PaymentsListEstimatedItems, listener);
        }
        // Only a full invalidation reaches here, since no variable feeds the header.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvPaymentHeader, true);
        }
    }

    /**
     * No observable fields are watched, so field changes never schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payments
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
