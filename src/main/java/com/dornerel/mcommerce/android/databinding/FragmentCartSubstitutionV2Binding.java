/*
 * Holds the id'd views of fragment_cart_substitution_v2 and its ProductModel variable, and offers
 * the inflate and bind entry points. Nine view references are fixed in the constructor. The
 * product is stored by a subclass's setProduct and read back through getProduct. Overloads without
 * a component pass DataBindingUtil's default component to the deprecated overloads that take one.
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
 * Binding for fragment_cart_substitution_v2.
 */
public abstract class FragmentCartSubstitutionV2Binding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, assigned once from the views the subclass maps.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton ctaClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton ctaSaveSubstitutions;

  /**
   * One of three MaterialRadioButton fields that share a type, so they are told apart only by
   * name.
   */
  @NonNull
  public final com.google.android.material.radiobutton.MaterialRadioButton rbNoSub;

  @NonNull
  public final com.google.android.material.radiobutton.MaterialRadioButton rbSameBrand;

  @NonNull
  public final com.google.android.material.radiobutton.MaterialRadioButton rbSameSize;

  /**
   * Typed as a plain RadioGroup, so only RadioGroup methods apply without a cast.
   */
  @NonNull
  public final android.widget.RadioGroup rgSubstitutionOptions;

  /**
   * One of two AppCompatTextView fields; this one and tvSubstitutionsTitle differ only by name.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubstitutionQuestion;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubstitutionsTitle;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View viewBsHandle;

  /**
   * Set by the subclass's setProduct; null until a product is given.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.model.ProductModel mProduct;

  /**
   * The arguments go in alphabetical order by field name. The three radio buttons share a type, as
   * do the two text views, so a swapped argument still compiles but wires the wrong view.
   */
  protected FragmentCartSubstitutionV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageButton ctaClose,
      androidx.appcompat.widget.AppCompatButton ctaSaveSubstitutions,
      com.google.android.material.radiobutton.MaterialRadioButton rbNoSub,
      com.google.android.material.radiobutton.MaterialRadioButton rbSameBrand,
      com.google.android.material.radiobutton.MaterialRadioButton rbSameSize,
      android.widget.RadioGroup rgSubstitutionOptions,
      androidx.appcompat.widget.AppCompatTextView tvSubstitutionQuestion,
      androidx.appcompat.widget.AppCompatTextView tvSubstitutionsTitle,
      android.view.View viewBsHandle) {
    // _localFieldCount is passed straight to ViewDataBinding as the number of observed slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaClose = ctaClose;
    this.ctaSaveSubstitutions = ctaSaveSubstitutions;
    this.rbNoSub = rbNoSub;
    this.rbSameBrand = rbSameBrand;
    this.rbSameSize = rbSameSize;
    this.rgSubstitutionOptions = rgSubstitutionOptions;
    this.tvSubstitutionQuestion = tvSubstitutionQuestion;
    this.tvSubstitutionsTitle = tvSubstitutionsTitle;
    this.viewBsHandle = viewBsHandle;
  }

  /**
   * The subclass decides how a new product reaches the views and when a rebind is scheduled.
   */
  public abstract void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel product);

  @Nullable
  public com.dornerel.mcommerce.android.model.ProductModel getProduct() {
    // Returns the last product stored, possibly null.
    return mProduct;
  }

  @NonNull
  public static FragmentCartSubstitutionV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartSubstitutionV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated views to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<FragmentCartSubstitutionV2Binding>inflateInternal(inflater, R.layout.fragment_cart_substitution_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCartSubstitutionV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartSubstitutionV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller must add the root view.
    return ViewDataBinding.<FragmentCartSubstitutionV2Binding>inflateInternal(inflater, R.layout.fragment_cart_substitution_v2, null, false, component);
  }

  public static FragmentCartSubstitutionV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCartSubstitutionV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the binding found for it is cast to this type.
    return (FragmentCartSubstitutionV2Binding)bind(component, view, R.layout.fragment_cart_substitution_v2);
  }
}
