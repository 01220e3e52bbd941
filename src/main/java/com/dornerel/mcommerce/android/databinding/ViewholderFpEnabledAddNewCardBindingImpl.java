/*
 * Binds the add-new-card row and turns a tap on the payment layout into a call on the OnClick
 * listener. The model, position and listener setters each set a dirty bit and request a rebind.
 * executeBindings acts only on the full-invalidation bit 0x8, where it wires the click callback,
 * sets the accepted-cards message visibility from a feature flag, and applies the header
 * announcement. The click path reads the model, position and listener at tap time, so later setter
 * calls take effect without a rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

public class ViewholderFpEnabledAddNewCardBindingImpl extends ViewholderFpEnabledAddNewCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have ids but no binding expression take slots 4 and 5 of the six-slot array. This
    // layout has no includes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_add_payment_method_tv, 4);
    sViewsWithIds.put(R.id.ic_arrow, 5);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public ViewholderFpEnabledAddNewCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ViewholderFpEnabledAddNewCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable variable is tracked, which is why onFieldChange
    // returns false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.paymentLayout.setTag(null);
    this.tvFpAcceptedCardsMsg.setTag(null);
    this.tvPaymentMethodNew.setTag(null);
    setRootTag(root);
    // Source id 1 is the value the callback passes back to _internalCallbackOnClick. The callback
    // is created before invalidateAll so that the first binding pass can attach it.
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x8, the one bit that executeBindings tests.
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
    // Unknown ids return false. 1836 and 1902, which the rewards row accepts, are not recognized
    // here.
    if (979 == variableId) {
      setModel((com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel) variable);
    }
    else if (1201 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else if (908 == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel Model) {
    // Bit 0x1 schedules a rebind, but executeBindings has no block for it. A new model still
    // reaches the click path, because that path reads mModel directly.
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(979);
    super.requestRebind();
  }
  public void setPosition(@Nullable java.lang.Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1201);
    super.requestRebind();
  }
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
    this.mListener = Listener;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(908);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel model = mModel;
    java.lang.Integer position = mPosition;
    com.gg.uma.base.listener.OnClick listener = mListener;

    // Example: the first pass sees 0x8 and applies everything. A later setPosition gives 0x2, and
    // since 0x2 & 0x8 is 0, no view is updated.
    if ((dirtyFlags & 0x8L) != 0) {
        // Attaches mCallback1 to paymentLayout through the instrumentation helper instead of
        // calling setOnClickListener directly.
        InstrumentationCallbacks.setOnClickListenerCalled(this.paymentLayout, mCallback1);
        // The flag is read only on a full invalidation, so a flag change shows only after the next
        // invalidateAll.
        DataBindingAdapter.isVisible(this.tvFpAcceptedCardsMsg, UtilFeatureFlagRetriever.isFpInvoluntaryChurnV2Enabled());
        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvPaymentMethodNew, true);
    }
  }

  /**
   * sourceId is not checked because this binding creates only one callback, with id 1.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel model = mModel;
    java.lang.Integer position = mPosition;
    com.gg.uma.base.listener.OnClick listener = mListener;

    // With a null listener the tap does nothing. With a listener set, a null position throws
    // NullPointerException from intValue().
    if (listener != null) {
        listener.onClick(model, position.intValue(), "add_payment_method", callbackArg_0);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
