/*
 * Abstract binding for the eta_minute_item layout, holding its three views and one bindable
 * ETADataObject item. Callers create it through the inflate or bind factories and then pass the
 * item to setItem. EtaMinuteItemBindingImpl implements setItem and, when bindings run, checks the
 * radio button from item.isSelected() and labels it with getSelectedEtaText(). All factories
 * resolve to the same layout id through ViewDataBinding.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.model.ETADataObject;

public abstract class EtaMinuteItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton btnMinSelect;

  @NonNull
  public final ConstraintLayout minItemContainer;

  /**
   * Only a reference to this view is kept: EtaMinuteItemBindingImpl maps it by id at index 2 and
   * binds no value to it.
   */
  @NonNull
  public final View stroeItemDivider;

  /**
   * Written only by the subclass setter; getItem reads it directly, so it can hold a new item
   * before executeBindings has pushed that item to the views.
   */
  @Bindable
  protected ETADataObject mItem;

  /**
   * The view arguments come from the subclass's mapped bindings array: index 1 for the button, 0
   * for the container and 2 for the divider.
   */
  protected EtaMinuteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton btnMinSelect, ConstraintLayout minItemContainer, View stroeItemDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMinSelect = btnMinSelect;
    this.minItemContainer = minItemContainer;
    this.stroeItemDivider = stroeItemDivider;
  }

  public abstract void setItem(@Nullable ETADataObject item);

  @Nullable
  public ETADataObject getItem() {
    return mItem;
  }

  @NonNull
  public static EtaMinuteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, so any adapters it supplies apply here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.eta_minute_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static EtaMinuteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.eta_minute_item and returns the binding created for it,
    // attaching to root only when attachToRoot is true.
    return ViewDataBinding.<EtaMinuteItemBinding>inflateInternal(inflater, R.layout.eta_minute_item, root, attachToRoot, component);
  }

  @NonNull
  public static EtaMinuteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.eta_minute_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static EtaMinuteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no parent layout params, and the caller must add
    // it to a hierarchy itself.
    return ViewDataBinding.<EtaMinuteItemBinding>inflateInternal(inflater, R.layout.eta_minute_item, null, false, component);
  }

  public static EtaMinuteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static EtaMinuteItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root was inflated from eta_minute_item; a view from another
    // layout yields a different binding type.
    return (EtaMinuteItemBinding)bind(component, view, R.layout.eta_minute_item);
  }
}
