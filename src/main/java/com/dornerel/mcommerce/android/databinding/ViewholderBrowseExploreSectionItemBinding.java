/*
 * Binds viewholder_browse_explore_section_item to four variables: a HaloItemUiModel, the item's
 * list position, a click listener and the list size. Its image view and two text views are exposed
 * as final fields. Getters return the protected fields directly, while the abstract setters leave
 * storing and rebinding to a subclass. The inflate and bind factories supply the layout id and the
 * default component to ViewDataBinding.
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
 * Binding for viewholder_browse_explore_section_item.
 */
public abstract class ViewholderBrowseExploreSectionItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivExploreItem;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView newLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textExploreItemName;

  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel mModel;

  /**
   * ListPosition and ListSize are both boxed Integers and read as null until set. A caller that
   * unboxes them must check for null first, or it gets a NullPointerException.
   */
  @Bindable
  protected java.lang.Integer mListPosition;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected java.lang.Integer mListSize;

  protected ViewholderBrowseExploreSectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivExploreItem,
      androidx.appcompat.widget.AppCompatTextView newLabel,
      androidx.appcompat.widget.AppCompatTextView textExploreItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor only stores references. It does not look the views up itself; the caller
    // supplies them in this fixed parameter order.
    this.ivExploreItem = ivExploreItem;
    this.newLabel = newLabel;
    this.textExploreItemName = textExploreItemName;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel getModel() {
    return mModel;
  }

  public abstract void setListPosition(@Nullable java.lang.Integer listPosition);

  @Nullable
  public java.lang.Integer getListPosition() {
    return mListPosition;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setListSize(@Nullable java.lang.Integer listSize);

  @Nullable
  public java.lang.Integer getListSize() {
    return mListSize;
  }

  @NonNull
  public static ViewholderBrowseExploreSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which is null when no default
    // component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBrowseExploreSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderBrowseExploreSectionItemBinding>inflateInternal(inflater, R.layout.viewholder_browse_explore_section_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderBrowseExploreSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBrowseExploreSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The single-argument inflate ends here with no parent and no attachment, so the caller adds
    // the returned root to a container itself.
    return ViewDataBinding.<ViewholderBrowseExploreSectionItemBinding>inflateInternal(inflater, R.layout.viewholder_browse_explore_section_item, null, false, component);
  }

  public static ViewholderBrowseExploreSectionItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderBrowseExploreSectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderBrowseExploreSectionItemBinding)bind(component, view, R.layout.viewholder_browse_explore_section_item);
  }
}
