/*
 * Typed binding for fragment_main_flipp that exposes three views and three bindable variables. The
 * views are a flyer loader image, a Compose host view and a RecyclerView; the variables are two
 * view models and a click listener. The constructor stores the views a concrete subclass passes
 * in. The setters are abstract, so storing a value and scheduling a rebind belongs to that
 * subclass, while the getters here just read the protected fields. The static inflate and bind
 * overloads route to ViewDataBinding's helpers with the fragment_main_flipp layout id.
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
 * Binding for fragment_main_flipp.
 */
public abstract class FragmentMainFlippBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView flyerLoader;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView flyerSheetHeaderComposeView;

  /**
   * Annotated non-null so callers use it without checks; the constructor stores whatever view the
   * subclass supplies.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listView;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainActivityViewModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mOnClickListener;

  @Bindable
  protected com.gg.uma.feature.flipp.viewmodel.FlippViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields will be watched; the three
   * views are resolved by the caller before this runs.
   */
  protected FragmentMainFlippBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView flyerLoader,
      androidx.compose.ui.platform.ComposeView flyerSheetHeaderComposeView,
      androidx.recyclerview.widget.RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flyerLoader = flyerLoader;
    this.flyerSheetHeaderComposeView = flyerSheetHeaderComposeView;
    this.listView = listView;
  }

  /**
   * Abstract, so the concrete binding decides how storing the value marks it dirty and triggers a
   * rebind.
   */
  public abstract void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  public abstract void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick onClickListener);

  /**
   * Reads the field directly with no side effect, returning whatever a setter last stored.
   */
  @Nullable
  public com.gg.uma.base.listener.OnClick getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable com.gg.uma.feature.flipp.viewmodel.FlippViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.flipp.viewmodel.FlippViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMainFlippBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainFlippBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Supplies this layout's resource id; the component picks any binding adapters used while
    // binding.
    return ViewDataBinding.<FragmentMainFlippBinding>inflateInternal(inflater, R.layout.fragment_main_flipp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainFlippBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainFlippBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false flag leave the inflated root detached.
    return ViewDataBinding.<FragmentMainFlippBinding>inflateInternal(inflater, R.layout.fragment_main_flipp, null, false, component);
  }

  public static FragmentMainFlippBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainFlippBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was laid out from fragment_main_flipp.
    return (FragmentMainFlippBinding)bind(component, view, R.layout.fragment_main_flipp);
  }
}
