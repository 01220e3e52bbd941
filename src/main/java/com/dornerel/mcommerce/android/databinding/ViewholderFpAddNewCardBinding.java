/*
 * Declares the typed binding for the viewholder_fp_add_new_card layout, exposing four text views
 * and three bindable values: the card model, a click listener and an item position. Each value has
 * an abstract setter and a plain getter that returns the stored field. The static inflate and bind
 * overloads pass R.layout.viewholder_fp_add_new_card and a binding component to the base class,
 * using the DataBindingUtil default when none is supplied. Callers must set all three values
 * through the setters so that a subclass can flag and rebind them.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel;
import com.dornerel.mcommerce.android.R;

/**
 * The superclass supplies the dirty tracking and rebinding; here only the view references and
 * bound values are held.
 */
public abstract class ViewholderFpAddNewCardBinding extends ViewDataBinding {
  /**
   * The four text views are final and set once by the constructor in parameter order, so a
   * subclass must pass them in exactly that order.
   */
  @NonNull
  public final TextView tvAddNewCard;

  @NonNull
  public final TextView tvAddNewCardRebranding;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPaymentMethodNew;

  @Bindable
  protected FPAddNewCardDataUiModel mModel;

  @Bindable
  protected OnClick mListener;

  /**
   * Integer rather than int, so a position can be unset (null) and callers must handle null before
   * unboxing.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * _localFieldCount goes straight to the superclass; the four views follow in the same order as
   * the fields they fill.
   */
  protected ViewholderFpAddNewCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAddNewCard, TextView tvAddNewCardRebranding,
      TextView tvPaymentMethod, TextView tvPaymentMethodNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddNewCard = tvAddNewCard;
    this.tvAddNewCardRebranding = tvAddNewCardRebranding;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentMethodNew = tvPaymentMethodNew;
  }

  /**
   * Abstract, so storing the model and requesting a rebind are left to the concrete subclass, as
   * in the other bindings here.
   */
  public abstract void setModel(@Nullable FPAddNewCardDataUiModel model);

  @Nullable
  public FPAddNewCardDataUiModel getModel() {
    return mModel;
  }

  /**
   * The listener is held like the model, as a bound value set through its own setter rather than
   * as a view field.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Accepts null, matching the nullable Integer field and getter.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ViewholderFpAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.viewholder_fp_add_new_card, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewholderFpAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderFpAddNewCardBinding>inflateInternal(inflater, R.layout.viewholder_fp_add_new_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderFpAddNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent and attachToRoot false, so the caller
    // adds getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.viewholder_fp_add_new_card, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewholderFpAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent, so root layout parameters come only from whatever
    // container it is later added to.
    return ViewDataBinding.<ViewholderFpAddNewCardBinding>inflateInternal(inflater, R.layout.viewholder_fp_add_new_card, null, false, component);
  }

  public static ViewholderFpAddNewCardBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewholderFpAddNewCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind gets this layout's id, and the result is cast to this binding type.
    return (ViewholderFpAddNewCardBinding)bind(component, view, R.layout.viewholder_fp_add_new_card);
  }
}
