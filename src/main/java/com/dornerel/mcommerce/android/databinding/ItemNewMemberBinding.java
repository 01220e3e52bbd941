/*
 * Binds the item_new_member row. The row exposes five views: a label view, two images and a title
 * and subtitle text pair. It also holds two bindable inputs, a UI model and a click listener, both
 * passed in through setters whose bodies the concrete subclass supplies. Instances come from
 * inflate, which builds the tree from R.layout.item_new_member, or from bind, which wraps a tree
 * that already exists. The constructor stores every view in a final field, so an instance refers
 * to one tree for its whole life.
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
 * Binding for item_new_member.
 */
public abstract class ItemNewMemberBinding extends ViewDataBinding {
  /**
   * Typed as a plain View rather than a TextView, so callers get no text API from this field.
   */
  @NonNull
  public final android.view.View itemNewLabel;

  /**
   * The two image views and the two text views below are handed in, already located, by the
   * subclass constructor.
   */
  @NonNull
  public final android.widget.ImageView ivArrow;

  @NonNull
  public final android.widget.ImageView ivItem;

  @NonNull
  public final android.widget.TextView tvItemSubtitle;

  @NonNull
  public final android.widget.TextView tvItemTitle;

  /**
   * The row's data, written only by the subclass's setUiModel; getUiModel returns it unchanged,
   * possibly null.
   */
  @Bindable
  protected com.gg.uma.feature.newmember.model.NewMemberUiModel mUiModel;

  /**
   * Click handler for the row, kept beside the UI model; it too is written only through the
   * subclass's setter.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Passes the first three arguments to ViewDataBinding and keeps the five views in the same order
   * the parameters list them.
   */
  protected ItemNewMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View itemNewLabel,
      android.widget.ImageView ivArrow,
      android.widget.ImageView ivItem,
      android.widget.TextView tvItemSubtitle,
      android.widget.TextView tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemNewLabel = itemNewLabel;
    this.ivArrow = ivArrow;
    this.ivItem = ivItem;
    this.tvItemSubtitle = tvItemSubtitle;
    this.tvItemTitle = tvItemTitle;
  }

  /**
   * Abstract, so the subclass controls both storing mUiModel and any rebind that follows.
   */
  public abstract void setUiModel(@Nullable com.gg.uma.feature.newmember.model.NewMemberUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.newmember.model.NewMemberUiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  /**
   * Picks DataBindingUtil's default component and defers to the four-argument overload.
   */
  @NonNull
  public static ItemNewMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.item_new_member; attachToRoot decides whether the tree is added to root or
   * root only lends layout parameters.
   */
  @NonNull
  @Deprecated
  public static ItemNewMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewMemberBinding>inflateInternal(inflater, R.layout.item_new_member, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the resulting root view.
   */
  @NonNull
  public static ItemNewMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNewMemberBinding>inflateInternal(inflater, R.layout.item_new_member, null, false, component);
  }

  /**
   * Wraps an existing item_new_member tree using the default component.
   */
  public static ItemNewMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewMemberBinding)bind(component, view, R.layout.item_new_member);
  }
}
