/*
 * Abstract binding type for item_menu_legal_and_about that exposes the root LinearLayout and one
 * TextView as public final fields, fixed at construction. The static inflate and bind helpers all
 * resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_menu_legal_and_about. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent to the component-taking forms. The concrete subclass fills
 * both fields from the array that mapBindings returns.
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
 * Binding for item_menu_legal_and_about.
 */
public abstract class ItemMenuLegalAndAboutBinding extends ViewDataBinding {
  /**
   * The layout's root view; ItemMenuLegalAndAboutBindingImpl fills it from bindings[0].
   */
  @NonNull
  public final android.widget.LinearLayout itemOption;

  /**
   * Filled from bindings[1], the slot that sViewsWithIds assigns to
   * R.id.tv_item_menu_option_legal_and_about.
   */
  @NonNull
  public final android.widget.TextView tvItemMenuOptionLegalAndAbout;

  /**
   * Both view fields are final, so they are set once here and keep pointing at the same views for
   * the life of the binding.
   */
  protected ItemMenuLegalAndAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout itemOption,
      android.widget.TextView tvItemMenuOptionLegalAndAbout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOption = itemOption;
    this.tvItemMenuOptionLegalAndAbout = tvItemMenuOptionLegalAndAbout;
  }

  @NonNull
  public static ItemMenuLegalAndAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuLegalAndAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuLegalAndAboutBinding>inflateInternal(inflater, R.layout.item_menu_legal_and_about, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuLegalAndAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuLegalAndAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the views are created detached.
    return ViewDataBinding.<ItemMenuLegalAndAboutBinding>inflateInternal(inflater, R.layout.item_menu_legal_and_about, null, false, component);
  }

  public static ItemMenuLegalAndAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuLegalAndAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_menu_legal_and_about.
    return (ItemMenuLegalAndAboutBinding)bind(component, view, R.layout.item_menu_legal_and_about);
  }
}
