/*
 * Gives typed access to the fragment_refer_and_earn layout through a binding whose single view
 * field is a ComposeView, with no bindable variables. Static inflate overloads build a new tree
 * and binding, and bind overloads wrap a view already inflated from the layout. The forms without
 * a component pass DataBindingUtil's default to the deprecated forms, which reach ViewDataBinding
 * with R.layout.fragment_refer_and_earn. Any Compose content is placed on that view by whoever
 * holds the binding.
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
 * Binding for fragment_refer_and_earn.
 */
public abstract class FragmentReferAndEarnBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView referAndEarnComposeView;

  /**
   * The subclass passes in the ComposeView it found by id. Because the field is final, it stays
   * the same view for the lifetime of the binding.
   */
  protected FragmentReferAndEarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView referAndEarnComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.referAndEarnComposeView = referAndEarnComposeView;
  }

  @NonNull
  public static FragmentReferAndEarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, and the caller attaches the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReferAndEarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReferAndEarnBinding>inflateInternal(inflater, R.layout.fragment_refer_and_earn, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReferAndEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReferAndEarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the tree is not attached and takes no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentReferAndEarnBinding>inflateInternal(inflater, R.layout.fragment_refer_and_earn, null, false, component);
  }

  public static FragmentReferAndEarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReferAndEarnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_refer_and_earn, because the base class resolves
    // the binding by that layout id.
    return (FragmentReferAndEarnBinding)bind(component, view, R.layout.fragment_refer_and_earn);
  }
}
