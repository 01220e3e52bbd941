package com.dornerel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.chat.R;
import com.dornerel.chat.ui.NativeChatFragment;
import com.dornerel.chat.viewmodel.NativeChatViewModel;
import com.dornerel.coreui.customviews.FormEditText;

/**
 * Base binding for R.layout.fragment_nativechat2: the chat toolbar, the message list and the query
 * field with its next button. Its variables are the NativeChatFragment, which receives submit and
 * editor actions, and the NativeChatViewModel that the subclass observes.
 */
public abstract class FragmentNativechat2Binding extends ViewDataBinding {
  @NonNull
  public final Toolbar actionBar;

  @NonNull
  public final FormEditText editQuery;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected NativeChatFragment mFragment;

  @Bindable
  protected NativeChatViewModel mVm;

  /**
   * The subclass passes the views in this parameter order, the order of the fields above.
   */
  protected FragmentNativechat2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar actionBar, FormEditText editQuery, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.editQuery = editQuery;
    this.recyclerView = recyclerView;
  }

  public abstract void setFragment(@Nullable NativeChatFragment fragment);

  @Nullable
  public NativeChatFragment getFragment() {
    return mFragment;
  }

  public abstract void setVm(@Nullable NativeChatViewModel vm);

  @Nullable
  public NativeChatViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static FragmentNativechat2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNativechat2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNativechat2Binding>inflateInternal(inflater, R.layout.fragment_nativechat2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNativechat2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNativechat2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNativechat2Binding>inflateInternal(inflater, R.layout.fragment_nativechat2, null, false, component);
  }

  /**
   * The view must be the root of a fragment_nativechat2 layout, because the result is cast to
   * this type.
   */
  public static FragmentNativechat2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentNativechat2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNativechat2Binding)bind(component, view, R.layout.fragment_nativechat2);
  }
}
