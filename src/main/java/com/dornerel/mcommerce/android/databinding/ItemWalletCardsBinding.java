/*
 * Abstract binding for item_wallet_cards that carries no view fields or variables, only factory
 * methods. Calls without a component gain DataBindingUtil's default one and go on to the
 * deprecated overloads. Those inflate or bind against this layout id, and that id decides the type
 * of the returned binding.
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
 * Binding for item_wallet_cards.
 */
public abstract class ItemWalletCardsBinding extends ViewDataBinding {
  protected ItemWalletCardsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemWalletCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and forwards the parent and attach flag unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWalletCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no parent to attach to and the view comes back on its
    // own.
    return ViewDataBinding.<ItemWalletCardsBinding>inflateInternal(inflater, R.layout.item_wallet_cards, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWalletCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWalletCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so nothing is attached.
    return ViewDataBinding.<ItemWalletCardsBinding>inflateInternal(inflater, R.layout.item_wallet_cards, null, false, component);
  }

  public static ItemWalletCardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWalletCardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from item_wallet_cards.
    return (ItemWalletCardsBinding)bind(component, view, R.layout.item_wallet_cards);
  }
}
