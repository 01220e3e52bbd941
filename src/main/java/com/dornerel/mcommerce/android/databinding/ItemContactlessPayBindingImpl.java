/*
 * Shows or hides a ConstraintLayout container for a contactless-pay banner, based on a
 * ContactlessPayModel and a PaymentsModel. The container is visible only when uiModel.showBanner
 * is true and paymentsModel.showPaymentBanner is false; a null model counts as false for its flag.
 * setPaymentsModel sets bit 0x1, setUiModel sets 0x2 and invalidateAll sets 0x4. Each one requests
 * a rebind, and executeBindings clears the bits under the lock and evaluates the condition. The
 * background image view is mapped only by id and receives no bound values.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dornerel.mcommerce.android.R;

public class ItemContactlessPayBindingImpl extends ItemContactlessPayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Registering contactless_pay_bg puts that view at index 1 of the mapped array even though
        // no expression binds to it.
        sViewsWithIds.put(R.id.contactless_pay_bg, 1);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemContactlessPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemContactlessPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image view (index 1) and the root container (index 0) go to the superclass, which
        // holds them as fields such as contactlessPayContainer.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.contactlessPayContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the 0x7 mask, so a full invalidation re-reads both models
                // and re-applies visibility.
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
        // Each id is routed to its own setter. An unknown id stores nothing and returns false.
        if (1144 == variableId) {
            setPaymentsModel((com.gg.uma.feature.wallet.model.PaymentsModel) variable);
        }
        else if (1835 == variableId) {
            setUiModel((com.gg.uma.feature.wallet.model.ContactlessPayModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentsModel(@Nullable com.gg.uma.feature.wallet.model.PaymentsModel PaymentsModel) {
        this.mPaymentsModel = PaymentsModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to this setter.
        notifyPropertyChanged(1144);
        super.requestRebind();
    }
    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.wallet.model.ContactlessPayModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1835);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.wallet.model.PaymentsModel paymentsModel = mPaymentsModel;
        boolean paymentsModelIsShowPaymentBanner = false;
        boolean uiModelShowBanner = false;
        com.gg.uma.feature.wallet.model.ContactlessPayModel uiModel = mUiModel;

        // Any of the three bits triggers a fresh read of showBanner. The visibility depends on
        // both models, so a change to either one re-evaluates it.
        if ((dirtyFlags & 0x7L) != 0) {



                if (uiModel != null) {
                    // read uiModel.showBanner
                    uiModelShowBanner = uiModel.getShowBanner();
                }
            // 0x10 marks that showBanner is true, so the payments flag must be read; 0x8 marks the
            // false branch, where it is not needed.
            if((dirtyFlags & 0x7L) != 0) {
                if(uiModelShowBanner) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
                // Reached only under 0x10. A null paymentsModel leaves the flag false, which is
                // then negated to true, so the banner can still show.
                if (paymentsModel != null) {
                    // read paymentsModel.showPaymentBanner
                    paymentsModelIsShowPaymentBanner = paymentsModel.getShowPaymentBanner();
                }

                // read !paymentsModel.showPaymentBanner
                paymentsModelIsShowPaymentBanner = !paymentsModelIsShowPaymentBanner;
        }
        // api target 1

        if ((dirtyFlags & 0x7L) != 0) {
            // Worked cases: showBanner true with showPaymentBanner false makes the container
            // visible. showBanner true with showPaymentBanner true hides it. showBanner false
            // hides it without reading the payments model.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.contactlessPayContainer, ((uiModelShowBanner) ? (paymentsModelIsShowPaymentBanner) : (false)));
        }
    }
}
