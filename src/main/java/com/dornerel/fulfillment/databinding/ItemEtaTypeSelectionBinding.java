/*
 * Declares the binding for the item_eta_type_selection layout, which holds one text view, tvHour,
 * and no bindable variables. Instances come from the inflate overloads, with the default or a
 * given binding component, or from bind on a view already inflated from that layout.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;

public abstract class ItemEtaTypeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvHour;

  /**
   * _localFieldCount is the number of observed slots in the subclass; tvHour is the view taken
   * from the mapped hierarchy.
   */
  protected ItemEtaTypeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvHour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHour = tvHour;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated row.
   */
  @NonNull
  public static ItemEtaTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEtaTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEtaTypeSelectionBinding>inflateInternal(inflater, R.layout.item_eta_type_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEtaTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEtaTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEtaTypeSelectionBinding>inflateInternal(inflater, R.layout.item_eta_type_selection, null, false, component);
  }

  /**
   * The view must come from item_eta_type_selection, because the result is cast to this type.
   */
  public static ItemEtaTypeSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEtaTypeSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEtaTypeSelectionBinding)bind(component, view, R.layout.item_eta_type_selection);
  }
}
