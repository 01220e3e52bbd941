/*
 * Binds a payments-and-more card from three nullable variables: a payments model, a
 * contactless-pay model and a click listener. Each setter ORs a bit into mDirtyFlags and requests
 * a rebind, and executeBindings later consumes those bits so it updates only the views tied to
 * what changed. Row visibility follows each model's banner flag. Header style, top margins and
 * click wiring are applied only on a full refresh and depend on the section-headers feature flag
 * read at that moment. Clicks on three rows carry a source id into _internalCallbackOnClick, which
 * forwards them to whatever listener is current.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

/**
 * Implements the callback listener interface so the three click wrappers built in the constructor
 * can call back into _internalCallbackOnClick with their own source id.
 */
public class ViewholderPaymentsAndMoreBindingImpl extends ViewholderPaymentsAndMoreBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps layout ids of views that carry no binding tag to slots 8 to 15 of the bindings
        // array; slots 0 to 7 hold the tagged views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_payments, 8);
        sViewsWithIds.put(R.id.deals_count_tvs, 9);
        sViewsWithIds.put(R.id.btn_clipped_deals_see_all, 10);
        sViewsWithIds.put(R.id.tv_contactless_pay, 11);
        sViewsWithIds.put(R.id.btn_clipped_rewards_see_alls, 12);
        sViewsWithIds.put(R.id.rl_receipts, 13);
        sViewsWithIds.put(R.id.tv_receipts, 14);
        sViewsWithIds.put(R.id.btn_receipts, 15);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * Bit set of pending changes: 0x1 payments model, 0x2 listener, 0x4 contactless model, 0x8
     * full refresh. It starts as all ones, and invalidateAll in the constructor replaces that with
     * 0x8.
     */
    private long mDirtyFlags = -1L;

    public ViewholderPaymentsAndMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the length of the bindings array, covering slots 0 to 15 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewholderPaymentsAndMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tags on slots 0 to 7 that were used to find these views while mapping the
        // layout.
        this.clContactlessPay.setTag(null);
        this.clReceipts.setTag(null);
        this.clRoots.setTag(null);
        this.clSavedPaymentMethod.setTag(null);
        this.paymentsSectionHeaderComposeView.setTag(null);
        this.receiptsSectionHeaderComposeView.setTag(null);
        this.tvPaymentsAndMoreHeader.setTag(null);
        this.tvRecipts.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Schedules the first full bind, so headers, margins and click listeners are in place
        // before any variable is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 alone is enough because every mask tested in
                // executeBindings includes it, so the next pass refreshes everything.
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
        // An unknown id returns false so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type fails the cast with ClassCastException.
        if (1144 == variableId) {
            setPaymentsModel((com.gg.uma.feature.wallet.model.PaymentsModel) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.feature.wallet.viewholder.OnGotoPaymentsAndMoreClickListener) variable);
        }
        else if (311 == variableId) {
            setContactlessPayModel((com.gg.uma.feature.wallet.model.ContactlessPayModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaymentsModel(@Nullable com.gg.uma.feature.wallet.model.PaymentsModel PaymentsModel) {
        this.mPaymentsModel = PaymentsModel;
        synchronized(this) {
            // The field is written before the bit is set inside the lock, so the next
            // executeBindings both sees the new value and knows to re-read it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1144);
        super.requestRebind();
    }
    /**
     * Marks 0x2, but no mask in executeBindings tests that bit. The listener is read at click time
     * instead, so a new listener takes effect without a rebind.
     */
    public void setListener(@Nullable com.gg.uma.feature.wallet.viewholder.OnGotoPaymentsAndMoreClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    public void setContactlessPayModel(@Nullable com.gg.uma.feature.wallet.model.ContactlessPayModel ContactlessPayModel) {
        this.mContactlessPayModel = ContactlessPayModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(311);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered; the local field count given to
        // super is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass marks bits
            // for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.wallet.model.PaymentsModel paymentsModel = mPaymentsModel;
        com.gg.uma.feature.wallet.model.ContactlessPayModel contactlessPayModel = mContactlessPayModel;
        boolean paymentsModelShowPaymentBanner = false;
        boolean contactlessPayModelShowBanner = false;

        // 0x9 is 0x1 or 0x8: the payments model changed or a full refresh is due. A null model
        // leaves the banner flag false.
        if ((dirtyFlags & 0x9L) != 0) {


                if (paymentsModel != null) {
                    // read paymentsModel.showPaymentBanner
                    paymentsModelShowPaymentBanner = paymentsModel.getShowPaymentBanner();
                }
        }
        // 0xc is 0x4 or 0x8, the same rule applied to the contactless model.
        if ((dirtyFlags & 0xcL) != 0) {


                if (contactlessPayModel != null) {
                    // read contactlessPayModel.showBanner
                    contactlessPayModelShowBanner = contactlessPayModel.getShowBanner();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                if(com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled()) {
                        dirtyFlags |= 0x10L | 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L | 0x80L;
                }
        }
        // Runs only on a full refresh, so the feature flag is sampled here; a later flag change
        // shows only after the next invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            InstrumentationCallbacks.setOnClickListenerCalled(this.clContactlessPay, mCallback4);
            // Example: with the flag on, the top margin is 0dp and the compose section headers are
            // visible. With it off, the margin is 16dp and the text headers are visible instead,
            // so one header of each pair shows.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.clReceipts, com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled()
                ? this.clReceipts.getResources().getDimension(R.dimen.dimen_0_dp)
                : this.clReceipts.getResources().getDimension(R.dimen.dimen_16_dp));
            InstrumentationCallbacks.setOnClickListenerCalled(this.clReceipts, mCallback6);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.clSavedPaymentMethod, com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled()
                ? this.clSavedPaymentMethod.getResources().getDimension(R.dimen.dimen_0_dp)
                : this.clSavedPaymentMethod.getResources().getDimension(R.dimen.dimen_16_dp));
            InstrumentationCallbacks.setOnClickListenerCalled(this.clSavedPaymentMethod, mCallback5);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.paymentsSectionHeaderComposeView, com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.receiptsSectionHeaderComposeView, com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvPaymentsAndMoreHeader, !com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvRecipts, !com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());

            // The " heading" suffix tells screen readers these texts act as headers. It is skipped
            // when the build SDK value is below 4.
            if (getBuildSdkInt() >= 4) {
                // api target 4

                this.tvPaymentsAndMoreHeader.setContentDescription(this.tvPaymentsAndMoreHeader.getResources().getString(R.string.payments_and_more) + " heading");
                this.tvRecipts.setContentDescription(this.tvRecipts.getResources().getString(R.string.receipts_and_more) + " heading");
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.clContactlessPay, contactlessPayModelShowBanner);
        }
        // clRoots is slot 0, the root layout, so a null model or a false payments banner hides the
        // whole card, contactless row included.
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.clRoots, paymentsModelShowPaymentBanner);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mListener into a local once, so a concurrent setListener cannot null it
        // between the check and the call; a null listener drops the click. All three rows pass the
        // clicked view to the same onClicks, so the handler must tell rows apart by that view.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // listener
                com.gg.uma.feature.wallet.viewholder.OnGotoPaymentsAndMoreClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClicks(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listener
                com.gg.uma.feature.wallet.viewholder.OnGotoPaymentsAndMoreClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClicks(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.gg.uma.feature.wallet.viewholder.OnGotoPaymentsAndMoreClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClicks(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): paymentsModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): contactlessPayModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
