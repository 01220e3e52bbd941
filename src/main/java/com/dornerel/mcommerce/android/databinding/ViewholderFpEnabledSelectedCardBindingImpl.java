/*
 * Binds a selected-card row to an FPSelectedCardUiModel, a position and an OnClick listener. The
 * constructor maps the inflated views into an eight-slot array and passes them to the superclass.
 * It then wires one click callback and calls invalidateAll, so the first executeBindings pass runs
 * every block. Each setter stores its value, sets a dirty bit and requests a rebind;
 * executeBindings takes and clears those bits under the lock and writes only the views the bits
 * cover. Clicks on clLayoutNew reach _internalCallbackOnClick, which forwards the current model,
 * position and a fixed tag to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

public class ViewholderFpEnabledSelectedCardBindingImpl extends ViewholderFpEnabledSelectedCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ic_arrow is located by id, at slot 7 of the bindings array; the other slots are
        // filled from the layout's binding tags.
        sViewsWithIds.put(R.id.ic_arrow, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clLayoutCallback;

    /**
     * Bit field of pending changes: 0x1 model, 0x2 position, 0x4 listener, 0x8 full rebind. It
     * starts as -1L, all bits set, until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ViewholderFpEnabledSelectedCardBindingImpl(
            @Nullable final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // The size 8 covers slots 0 to 7, with slot 0 the root ConstraintLayout and slot 7 the
        // arrow.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        8,
                        sIncludes,
                        sViewsWithIds));
    }

    private ViewholderFpEnabledSelectedCardBindingImpl(
            @Nullable final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull final View root,
            @NonNull final Object[] bindings) {
        // Passes 0 as the count of observed fields, which matches onFieldChange never reporting a
        // change.
        super(
                bindingComponent,
                root,
                0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
                (androidx.appcompat.widget.AppCompatImageView) bindings[7],
                (com.dornerel.coreui.customviews.UmaCardTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );

        // Clears each bound view's tag once mapBindings has located it.
        this.clLayoutNew.setTag(null);
        this.ivCardDigits.setTag(null);
        this.ivCardErrorStatus.setTag(null);
        this.ivCardImageNew.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvFpAcceptedCardsMsg.setTag(null);
        this.tvPaymentMethodNew.setTag(null);
        setRootTag(root);
        // listeners
        this.clLayoutCallback = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only 0x8 set. Because 0x9 includes 0x8,
            // executeBindings then re-runs both the one-time wiring block and the model block.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Routes a value to the typed setter by its variable id and returns false for any other
        // id, so the caller knows this layout has no such variable. A value of the wrong type for
        // a known id fails at the cast.
        if (979 == variableId) {
            setModel((FPSelectedCardUiModel) variable);
        } else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (908 == variableId) {
            setListener((OnClick) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setModel(@Nullable final FPSelectedCardUiModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable final java.lang.Integer Position) {
        // Position and listener only set their own bits (0x2, 0x4) and executeBindings writes no
        // view for them, because the click handler reads these fields when the click happens.
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable final OnClick Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and resetting in one locked step means a setter that runs during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FPSelectedCardUiModel model = mModel;
        int cardImageResId = 0;
        String cardType = null;
        int intPaymentMethodVis = 0;
        Integer position = mPosition;
        boolean paymentTypeVis = false;
        OnClick listener = mListener;
        int intFPCardErrorStatus = 0;
        java.lang.Boolean paymentMethodTxtVisibility = null;
        java.lang.String cardDigits = null;
        java.lang.String cardErrorStatus = null;
        // model values are read on a model change or a full invalidate
        boolean dirtyFlags0x9L = (dirtyFlags & 0x9L) != 0;

        if (dirtyFlags0x9L) {
            // With a null model the locals keep their defaults: no text, image id 0, error hidden,
            // payment label gone.
            if(model != null) {
                // read model.paymentMethodTxtVisibility
                paymentMethodTxtVisibility = model.getPaymentMethodTxtVisibility();
                cardImageResId = model.getImageResId();
                cardErrorStatus = model.getCardErrorStatus();
                cardDigits = model.getCardNumber();
                cardType = model.getCardType();
            }


            // safeUnbox turns a null Boolean into false, so a missing value hides the payment
            // method label.
            paymentTypeVis = androidx.databinding.ViewDataBinding.safeUnbox(paymentMethodTxtVisibility);

            // 1 when there is an error status to show
            intFPCardErrorStatus = TextUtils.isEmpty(cardErrorStatus) ?  0:1;
            if((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= paymentTypeVis ? 0x20L : 0x10L;
            }

            // 0 and 8 are View.VISIBLE and View.GONE, so paymentTypeVis true shows
            // tvPaymentMethodNew and false removes it from layout.
            intPaymentMethodVis = paymentTypeVis ? 0 :  8 ;
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full invalidate, so the feature flag is read here once and is not
            // read again until invalidateAll is called.
            InstrumentationCallbacks.setOnClickListenerCalled(this.clLayoutNew, clLayoutCallback);
            
            boolean fpInvoluntaryChurnEnabled = UtilFeatureFlagRetriever.isFpInvoluntaryChurnV2Enabled();
            
            DataBindingAdapter
                    .isVisible(this.tvFpAcceptedCardsMsg, fpInvoluntaryChurnEnabled);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvPaymentMethodNew, true);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivCardDigits, cardDigits);
            // The text is set first, so formatUmaCardText works on the new card number together
            // with the card type.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.formatUmaCardText(this.ivCardDigits, cardType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivCardErrorStatus, cardErrorStatus);
            DataBindingAdapter.isVisible(this.ivCardErrorStatus,intFPCardErrorStatus != 0);
            CustomBindingAdapters.setImageViewResource(this.ivCardImageNew, cardImageResId);
            this.tvPaymentMethodNew.setVisibility(intPaymentMethodVis);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        FPSelectedCardUiModel model = mModel;
        // position
        Integer position = mPosition;
        // listener
        OnClick listener = mListener;

        if (listener != null) {
            // Fields are read at click time; with no listener set, the click does nothing.
            listener.onClick(model, position, "WALLET_SELECTED_CARD", callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
