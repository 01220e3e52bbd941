/*
 * Declares the views of the arrived_fragment layout and its fragment variable, and offers static
 * inflate and bind entry points that all go through ViewDataBinding with that layout. The view
 * fields are fixed at construction, while the fragment is stored by the subclass's setFragment and
 * read back through getFragment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.ArrivedDugFragment;

public abstract class ArrivedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button arrivedButton;

  @NonNull
  public final TextView arrivedHeaderTextView;

  @NonNull
  public final TextView arrivedMessageTextView;

  @NonNull
  public final ImageView locationImageView;

  /**
   * Null until setFragment is called; getFragment returns it as is.
   */
  @Bindable
  protected ArrivedDugFragment mFragment;

  /**
   * The views arrive already located, in this fixed order; _localFieldCount is the number of
   * observed fields the subclass uses.
   */
  protected ArrivedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button arrivedButton, TextView arrivedHeaderTextView, TextView arrivedMessageTextView,
      ImageView locationImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrivedButton = arrivedButton;
    this.arrivedHeaderTextView = arrivedHeaderTextView;
    this.arrivedMessageTextView = arrivedMessageTextView;
    this.locationImageView = locationImageView;
  }

  public abstract void setFragment(@Nullable ArrivedDugFragment fragment);

  @Nullable
  public ArrivedDugFragment getFragment() {
    return mFragment;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated tree is added to
   * root.
   */
  @NonNull
  public static ArrivedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArrivedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ArrivedFragmentBinding>inflateInternal(inflater, R.layout.arrived_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the caller has to place getRoot() in a
   * container.
   */
  @NonNull
  public static ArrivedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArrivedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ArrivedFragmentBinding>inflateInternal(inflater, R.layout.arrived_fragment, null, false, bindingComponent);
  }

  /**
   * Meant for a view already inflated from arrived_fragment, since the result is cast to this
   * type.
   */
  @NonNull
  public static ArrivedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArrivedFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ArrivedFragmentBinding)bind(bindingComponent, view, R.layout.arrived_fragment);
  }
}
