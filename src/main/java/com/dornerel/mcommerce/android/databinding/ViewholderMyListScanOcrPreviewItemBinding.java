/*
 * Gives a preview row three views, a ConstraintLayout container, a delete icon and an editable
 * name field, plus two variables: a MyListScanOcrUiModel item and an Integer position. A caller
 * gets an instance from inflate or bind, then passes values through setItem and setPosition. Those
 * setters are abstract and implemented by a subclass. getItem and getPosition return the protected
 * fields as they stand, null until set.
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
 * Binding for viewholder_my_list_scan_ocr_preview_item.
 */
public abstract class ViewholderMyListScanOcrPreviewItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clItem;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivDelete;

  /**
   * An AppCompatEditText in spite of its tv prefix, so it holds editable text rather than a plain
   * label.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText tvItemName;

  @Bindable
  protected com.gg.uma.feature.mylist.MyListScanOcrUiModel mItem;

  /**
   * Boxed, so a null position is possible and readers must check it before unboxing to int.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  protected ViewholderMyListScanOcrPreviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clItem,
      androidx.appcompat.widget.AppCompatImageView ivDelete,
      androidx.appcompat.widget.AppCompatEditText tvItemName) {
    // Each view goes once into a final field, so these references stay tied to this inflated
    // hierarchy for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.ivDelete = ivDelete;
    this.tvItemName = tvItemName;
  }

  /**
   * getItem reads mItem directly, so it sees only what the subclass setter stored there.
   */
  public abstract void setItem(@Nullable com.gg.uma.feature.mylist.MyListScanOcrUiModel item);

  @Nullable
  public com.gg.uma.feature.mylist.MyListScanOcrUiModel getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ViewholderMyListScanOcrPreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMyListScanOcrPreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderMyListScanOcrPreviewItemBinding>inflateInternal(inflater, R.layout.viewholder_my_list_scan_ocr_preview_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMyListScanOcrPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMyListScanOcrPreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not yet in any view
    // group.
    return ViewDataBinding.<ViewholderMyListScanOcrPreviewItemBinding>inflateInternal(inflater, R.layout.viewholder_my_list_scan_ocr_preview_item, null, false, component);
  }

  public static ViewholderMyListScanOcrPreviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMyListScanOcrPreviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must match the view's layout, or the cast has nothing valid to
    // hold.
    return (ViewholderMyListScanOcrPreviewItemBinding)bind(component, view, R.layout.viewholder_my_list_scan_ocr_preview_item);
  }
}
