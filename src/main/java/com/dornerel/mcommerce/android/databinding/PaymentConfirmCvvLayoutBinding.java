/*
 * Declares the typed holder for the CVV confirmation layout: eight view references, a fragment
 * variable and a view-model variable, and static ways to get an instance. inflate builds a new
 * view tree from R.layout.payment_confirm_cvv_layout, while bind wraps a tree that is already
 * inflated. The non-deprecated overloads pass DataBindingUtil's default component to the
 * deprecated ones. The setters for both variables are abstract, so a subclass decides how a change
 * is recorded and redrawn, and the getters return whatever that subclass stored in the protected
 * fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.PaymentConfirmCVVFragment;
import com.dornerel.mcommerce.android.viewmodel.PaymentConfirmCVVViewModel;
import com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView;

public abstract class PaymentConfirmCvvLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FormEditText confirmCvvEt;

  @NonNull
  public final ImageView imgInfoIcon;

  @NonNull
  public final TextView tvConfirmCvvLabel;

  @NonNull
  public final ConstraintLayout tvConfirmCvvLabelGroup;

  @NonNull
  public final TextView tvCurrentCard;

  @NonNull
  public final ButtonAnnouncingTextView tvCurrentChange;

  @NonNull
  public final TextView tvCurrentEnding;

  @NonNull
  public final TextView tvCurrentPayment;

  /**
   * Written only by the subclass setter and read back through getFragment; it stays null until a
   * fragment is set.
   */
  @Bindable
  protected PaymentConfirmCVVFragment mFragment;

  @Bindable
  protected PaymentConfirmCVVViewModel mViewModel;

  /**
   * The subclass finds the views and passes them in this fixed order, and each is kept in a final
   * field. _localFieldCount tells the base class how many observable variables it will track.
   */
  protected PaymentConfirmCvvLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FormEditText confirmCvvEt, ImageView imgInfoIcon,
      TextView tvConfirmCvvLabel, ConstraintLayout tvConfirmCvvLabelGroup, TextView tvCurrentCard,
      ButtonAnnouncingTextView tvCurrentChange, TextView tvCurrentEnding,
      TextView tvCurrentPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmCvvEt = confirmCvvEt;
    this.imgInfoIcon = imgInfoIcon;
    this.tvConfirmCvvLabel = tvConfirmCvvLabel;
    this.tvConfirmCvvLabelGroup = tvConfirmCvvLabelGroup;
    this.tvCurrentCard = tvCurrentCard;
    this.tvCurrentChange = tvCurrentChange;
    this.tvCurrentEnding = tvCurrentEnding;
    this.tvCurrentPayment = tvCurrentPayment;
  }

  /**
   * The subclass implementation also marks the fragment as dirty and schedules a rebind, so
   * callers should not assign mFragment directly.
   */
  public abstract void setFragment(@Nullable PaymentConfirmCVVFragment Fragment);

  @Nullable
  public PaymentConfirmCVVFragment getFragment() {
    return mFragment;
  }

  /**
   * As with setFragment, the subclass both stores the value and schedules a rebind, and it also
   * registers the view model for change notices.
   */
  public abstract void setViewModel(@Nullable PaymentConfirmCVVViewModel ViewModel);

  @Nullable
  public PaymentConfirmCVVViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PaymentConfirmCvvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentConfirmCvvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentConfirmCvvLayoutBinding>inflateInternal(inflater, R.layout.payment_confirm_cvv_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentConfirmCvvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentConfirmCvvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated tree stays detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<PaymentConfirmCvvLayoutBinding>inflateInternal(inflater, R.layout.payment_confirm_cvv_layout, null, false, component);
  }

  public static PaymentConfirmCvvLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view tree of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentConfirmCvvLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding being looked up for payment_confirm_cvv_layout, whose binding
    // is this type or a subclass of it.
    return (PaymentConfirmCvvLayoutBinding)bind(component, view, R.layout.payment_confirm_cvv_layout);
  }
}
