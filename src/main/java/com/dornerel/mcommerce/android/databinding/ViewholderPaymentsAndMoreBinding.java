/*
 * Holds typed references to the views of the viewholder_payments_and_more layout and to the three
 * values bound to it, and offers the ways to obtain such a binding. The static inflate methods
 * build the view tree from the layout resource, and bind wraps a tree that already exists. Both
 * paths end in ViewDataBinding, which returns the concrete subclass for this layout id. The
 * constructor receives every view already looked up and keeps each one in a final field, so
 * callers read views directly instead of searching the tree. The payments model, listener and
 * contactless-pay model go in through abstract setters and come back out through getters over
 * protected fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Binding for viewholder_payments_and_more.
 */
public abstract class ViewholderPaymentsAndMoreBinding extends ViewDataBinding {
  /**
   * Each view field is final, non-null and assigned exactly once in the constructor, so a subclass
   * has to supply every one of them when it calls the constructor.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnClippedDealsSeeAll;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnClippedRewardsSeeAlls;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnReceipts;

  @NonNull
  public final android.widget.RelativeLayout clContactlessPay;

  @NonNull
  public final android.widget.RelativeLayout clReceipts;

  @NonNull
  public final android.widget.LinearLayout clRoots;

  @NonNull
  public final android.widget.RelativeLayout clSavedPaymentMethod;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView dealsCountTvs;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView paymentsSectionHeaderComposeView;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView receiptsSectionHeaderComposeView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rlPayments;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rlReceipts;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvContactlessPay;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPaymentsAndMoreHeader;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvReceipts;

  /**
   * tvRecipts is a field of its own, distinct from tvReceipts above; each holds the view passed in
   * under its own parameter name.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRecipts;

  @Bindable
  protected com.gg.uma.feature.wallet.model.PaymentsModel mPaymentsModel;

  @Bindable
  protected com.gg.uma.feature.wallet.viewholder.OnGotoPaymentsAndMoreClickListener mListener;

  @Bindable
  protected com.gg.uma.feature.wallet.model.ContactlessPayModel mContactlessPayModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it as the number of observable
   * fields it tracks. The views are then stored by parameter name, so their order must match the
   * order the subclass passes them in.
   */
  protected ViewholderPaymentsAndMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnClippedDealsSeeAll,
      androidx.appcompat.widget.AppCompatButton btnClippedRewardsSeeAlls,
      androidx.appcompat.widget.AppCompatButton btnReceipts,
      android.widget.RelativeLayout clContactlessPay,
      android.widget.RelativeLayout clReceipts,
      android.widget.LinearLayout clRoots,
      android.widget.RelativeLayout clSavedPaymentMethod,
      androidx.appcompat.widget.AppCompatTextView dealsCountTvs,
      androidx.compose.ui.platform.ComposeView paymentsSectionHeaderComposeView,
      androidx.compose.ui.platform.ComposeView receiptsSectionHeaderComposeView,
      androidx.constraintlayout.widget.ConstraintLayout rlPayments,
      androidx.constraintlayout.widget.ConstraintLayout rlReceipts,
      androidx.appcompat.widget.AppCompatTextView tvContactlessPay,
      androidx.appcompat.widget.AppCompatTextView tvPaymentsAndMoreHeader,
      androidx.appcompat.widget.AppCompatTextView tvReceipts,
      androidx.appcompat.widget.AppCompatTextView tvRecipts) {
    // Java requires the super call to come first, so the root view and component are handed to
    // ViewDataBinding before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClippedDealsSeeAll = btnClippedDealsSeeAll;
    this.btnClippedRewardsSeeAlls = btnClippedRewardsSeeAlls;
    this.btnReceipts = btnReceipts;
    this.clContactlessPay = clContactlessPay;
    this.clReceipts = clReceipts;
    this.clRoots = clRoots;
    this.clSavedPaymentMethod = clSavedPaymentMethod;
    this.dealsCountTvs = dealsCountTvs;
    this.paymentsSectionHeaderComposeView = paymentsSectionHeaderComposeView;
    this.receiptsSectionHeaderComposeView = receiptsSectionHeaderComposeView;
    this.rlPayments = rlPayments;
    this.rlReceipts = rlReceipts;
    this.tvContactlessPay = tvContactlessPay;
    this.tvPaymentsAndMoreHeader = tvPaymentsAndMoreHeader;
    this.tvReceipts = tvReceipts;
    this.tvRecipts = tvRecipts;
  }

  /**
   * The setter is abstract, so the concrete binding decides how a new model reaches the views.
   * getPaymentsModel only returns mPaymentsModel, so it reflects a set value only if the subclass
   * writes that field. A null argument is allowed.
   */
  public abstract void setPaymentsModel(@Nullable com.gg.uma.feature.wallet.model.PaymentsModel paymentsModel);

  @Nullable
  public com.gg.uma.feature.wallet.model.PaymentsModel getPaymentsModel() {
    return mPaymentsModel;
  }

  /**
   * The click listener follows the same contract: a null argument is allowed, and getListener
   * returns whatever mListener holds at the time of the call.
   */
  public abstract void setListener(@Nullable com.gg.uma.feature.wallet.viewholder.OnGotoPaymentsAndMoreClickListener listener);

  @Nullable
  public com.gg.uma.feature.wallet.viewholder.OnGotoPaymentsAndMoreClickListener getListener() {
    return mListener;
  }

  /**
   * The contactless-pay model follows the same contract and is read back through
   * mContactlessPayModel.
   */
  public abstract void setContactlessPayModel(@Nullable com.gg.uma.feature.wallet.model.ContactlessPayModel contactlessPayModel);

  @Nullable
  public com.gg.uma.feature.wallet.model.ContactlessPayModel getContactlessPayModel() {
    return mContactlessPayModel;
  }

  /**
   * This overload supplies the default component from DataBindingUtil. By the usual LayoutInflater
   * rules, a non-null root supplies layout parameters, and attachToRoot decides whether the new
   * view is also added to that root.
   */
  @NonNull
  public static ViewholderPaymentsAndMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderPaymentsAndMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.viewholder_payments_and_more and returns the binding
    // registered for that id. The explicit-component overload is deprecated in favour of the one
    // above.
    return ViewDataBinding.<ViewholderPaymentsAndMoreBinding>inflateInternal(inflater, R.layout.viewholder_payments_and_more, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderPaymentsAndMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderPaymentsAndMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false gives the same result as calling the three-argument form with no
    // root.
    return ViewDataBinding.<ViewholderPaymentsAndMoreBinding>inflateInternal(inflater, R.layout.viewholder_payments_and_more, null, false, component);
  }

  public static ViewholderPaymentsAndMoreBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from viewholder_payments_and_more, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderPaymentsAndMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id: the binding that ViewDataBinding returns for
    // R.layout.viewholder_payments_and_more is of this type.
    return (ViewholderPaymentsAndMoreBinding)bind(component, view, R.layout.viewholder_payments_and_more);
  }
}
