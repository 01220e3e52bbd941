/*
 * Holds typed references to the fragment_account_deletion views: a final toolbar, a final WebView
 * and one bindable AccountDeletionViewModel. The concrete subclass passes the two views to the
 * protected constructor and implements setViewModel, which fills the field that getViewModel
 * reads. The static inflate and bind methods build an instance from a LayoutInflater or attach one
 * to a view already inflated from this layout.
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
 * Binding for fragment_account_deletion.
 */
public abstract class FragmentAccountDeletionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbarDeleteAccount;

  @NonNull
  public final android.webkit.WebView umaWebview;

  @Bindable
  protected com.gg.uma.feature.accountdeletion.viewmodel.AccountDeletionViewModel mViewModel;

  /**
   * The toolbar parameter comes before the WebView, and the subclass must pass the views in that
   * order.
   */
  protected FragmentAccountDeletionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.Toolbar toolbarDeleteAccount,
      android.webkit.WebView umaWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarDeleteAccount = toolbarDeleteAccount;
    this.umaWebview = umaWebview;
  }

  /**
   * Abstract, so the concrete binding decides what setting the model does besides storing it.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.accountdeletion.viewmodel.AccountDeletionViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.accountdeletion.viewmodel.AccountDeletionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountDeletionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountDeletionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_account_deletion through ViewDataBinding. root supplies layout
    // params, and the view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentAccountDeletionBinding>inflateInternal(inflater, R.layout.fragment_account_deletion, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountDeletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountDeletionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the view comes back detached from any parent.
    return ViewDataBinding.<FragmentAccountDeletionBinding>inflateInternal(inflater, R.layout.fragment_account_deletion, null, false, component);
  }

  public static FragmentAccountDeletionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountDeletionBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from fragment_account_deletion, because the binding is looked
    // up by that layout id.
    return (FragmentAccountDeletionBinding)bind(component, view, R.layout.fragment_account_deletion);
  }
}
