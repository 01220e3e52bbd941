/*
 * Declares the binding type for layout_fp_card_info_item: four view handles, a container, title
 * and subtitle text views and a top line view, plus two nullable @Bindable values, an
 * FPCardItemModel and an Integer position. The protected constructor fixes the view handles once.
 * Each value sits in a protected field that its getter returns unchanged, and its abstract setter
 * leaves storing and reacting to the subclass. The inflate and bind overloads that lack a
 * component use DataBindingUtil's default component and forward to the ones that name this
 * layout's resource id.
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
 * Binding for layout_fp_card_info_item.
 */
public abstract class LayoutFpCardInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutFPCardItem;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewFPCardItemSubTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewFPCardItemTitle;

  /**
   * viewLineTop is typed as a plain View, so only View methods apply to it.
   */
  @NonNull
  public final android.view.View viewLineTop;

  /**
   * Null until setModel has stored a model, and getModel returns it unchanged.
   */
  @Bindable
  protected com.gg.uma.feature.member.uimodel.FPCardItemModel mModel;

  /**
   * Boxed Integer, so the position can be null, which is its value before any setPosition call;
   * unboxing that null into an int throws NullPointerException.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * Views arrive in alphabetical order of field name; a subclass must pass each in the slot
   * matching its role.
   */
  protected LayoutFpCardInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout layoutFPCardItem,
      androidx.appcompat.widget.AppCompatTextView textViewFPCardItemSubTitle,
      androidx.appcompat.widget.AppCompatTextView textViewFPCardItemTitle,
      android.view.View viewLineTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFPCardItem = layoutFPCardItem;
    this.textViewFPCardItemSubTitle = textViewFPCardItemSubTitle;
    this.textViewFPCardItemTitle = textViewFPCardItemTitle;
    this.viewLineTop = viewLineTop;
  }

  /**
   * Abstract: this class never writes mModel, so any reaction to a new model lives in the
   * subclass.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.member.uimodel.FPCardItemModel model);

  @Nullable
  public com.gg.uma.feature.member.uimodel.FPCardItemModel getModel() {
    return mModel;
  }

  /**
   * Abstract too; getPosition returns only what the subclass last stored.
   */
  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static LayoutFpCardInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpCardInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the item tree is added to root; a null root leaves it
    // parentless.
    return ViewDataBinding.<LayoutFpCardInfoItemBinding>inflateInternal(inflater, R.layout.layout_fp_card_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFpCardInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpCardInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the item views come back detached.
    return ViewDataBinding.<LayoutFpCardInfoItemBinding>inflateInternal(inflater, R.layout.layout_fp_card_info_item, null, false, component);
  }

  public static LayoutFpCardInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFpCardInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a tree inflated from layout_fp_card_info_item.
    return (LayoutFpCardInfoItemBinding)bind(component, view, R.layout.layout_fp_card_info_item);
  }
}
