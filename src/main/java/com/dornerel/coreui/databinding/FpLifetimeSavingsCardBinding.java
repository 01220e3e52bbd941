/*
 * Holds typed references to the nine views of the fp_lifetime_savings_card layout. These are a
 * title, two LinearLayouts, a separator View, a ConstraintLayout Group named timeSavingsGroup, and
 * four text views for lifetime and time savings descriptions and values. The binding has no
 * bindable variables, so callers fill the views themselves after getting an instance from an
 * inflate overload or from bind on an existing view. Each path goes through the data binding
 * library with the fixed layout id, and the library passes the views to the protected constructor.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public abstract class FpLifetimeSavingsCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final View separator;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references at once, so changing
   * it affects those views together.
   */
  @NonNull
  public final Group timeSavingsGroup;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvLifeSavingsDesc;

  @NonNull
  public final AppCompatTextView tvLifeSavingsValue;

  @NonNull
  public final AppCompatTextView tvTimeSavingsDesc;

  @NonNull
  public final AppCompatTextView tvTimeSavingsValue;

  /**
   * The subclass passes the views in parameter order, and each field is assigned once.
   */
  protected FpLifetimeSavingsCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layout1, LinearLayout layout2, View separator,
      Group timeSavingsGroup, AppCompatTextView title, AppCompatTextView tvLifeSavingsDesc,
      AppCompatTextView tvLifeSavingsValue, AppCompatTextView tvTimeSavingsDesc,
      AppCompatTextView tvTimeSavingsValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.separator = separator;
    this.timeSavingsGroup = timeSavingsGroup;
    this.title = title;
    this.tvLifeSavingsDesc = tvLifeSavingsDesc;
    this.tvLifeSavingsValue = tvLifeSavingsValue;
    this.tvTimeSavingsDesc = tvTimeSavingsDesc;
    this.tvTimeSavingsValue = tvTimeSavingsValue;
  }

  @NonNull
  public static FpLifetimeSavingsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FpLifetimeSavingsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed card layout; attachToRoot decides whether the card is added to root.
    // Either way, the returned binding refers to the card's own views.
    return ViewDataBinding.<FpLifetimeSavingsCardBinding>inflateInternal(inflater, R.layout.fp_lifetime_savings_card, root, attachToRoot, component);
  }

  @NonNull
  public static FpLifetimeSavingsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FpLifetimeSavingsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the card gets layout parameters only when it is added to a container.
    return ViewDataBinding.<FpLifetimeSavingsCardBinding>inflateInternal(inflater, R.layout.fp_lifetime_savings_card, null, false, component);
  }

  @NonNull
  public static FpLifetimeSavingsCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FpLifetimeSavingsCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a card inflated from this layout for the cast to succeed.
    return (FpLifetimeSavingsCardBinding)bind(component, view, R.layout.fp_lifetime_savings_card);
  }
}
