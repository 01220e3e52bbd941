/*
 * Binds the viewholder_feedback_wrong_aisle layout, a separator and a plain TextView, to a single
 * bindable variable holding an aisle feedback model. Instances come only from the static inflate
 * or bind helpers, and every one of them passes the same layout id to ViewDataBinding. Apart from
 * the one model field, the class holds no per-row state such as a position or a listener.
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
 * Binding for viewholder_feedback_wrong_aisle.
 */
public abstract class ViewholderFeedbackWrongAisleBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View separator;

  @NonNull
  public final android.widget.TextView tvWrongAisleText;

  /**
   * Returned as is by getItem; it is null, the Java default, until the setter implementation
   * assigns it.
   */
  @Bindable
  protected com.gg.uma.feature.mylist.model.AisleFeedbackUiModel mItem;

  /**
   * Takes the views already found in the inflated tree; _localFieldCount sizes ViewDataBinding's
   * tracking of observed local fields.
   */
  protected ViewholderFeedbackWrongAisleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View separator,
      android.widget.TextView tvWrongAisleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.tvWrongAisleText = tvWrongAisleText;
  }

  public abstract void setItem(@Nullable com.gg.uma.feature.mylist.model.AisleFeedbackUiModel item);

  @Nullable
  public com.gg.uma.feature.mylist.model.AisleFeedbackUiModel getItem() {
    return mItem;
  }

  /**
   * attachToRoot decides whether the tree joins root or only takes its layout parameters. The
   * default component is used.
   */
  @NonNull
  public static ViewholderFeedbackWrongAisleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFeedbackWrongAisleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderFeedbackWrongAisleBinding>inflateInternal(inflater, R.layout.viewholder_feedback_wrong_aisle, root, attachToRoot, component);
  }

  /**
   * Inflates detached with a null root, so the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static ViewholderFeedbackWrongAisleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFeedbackWrongAisleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderFeedbackWrongAisleBinding>inflateInternal(inflater, R.layout.viewholder_feedback_wrong_aisle, null, false, component);
  }

  /**
   * Attaches to an existing view of this layout with the default component.
   */
  public static ViewholderFeedbackWrongAisleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderFeedbackWrongAisleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from viewholder_feedback_wrong_aisle.
    return (ViewholderFeedbackWrongAisleBinding)bind(component, view, R.layout.viewholder_feedback_wrong_aisle);
  }
}
