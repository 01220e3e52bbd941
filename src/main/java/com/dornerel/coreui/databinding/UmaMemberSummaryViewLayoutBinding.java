/*
 * Declares the data-binding type for the uma_member_summary_view_layout layout, exposing its logo
 * image, root ConstraintLayout and four text views as final fields. Each overload without a
 * component argument passes DataBindingUtil's default component to its deprecated twin. The twins
 * call ViewDataBinding.inflateInternal or bind with this layout id. The concrete
 * UmaMemberSummaryViewLayoutBindingImpl fills the fields through the protected constructor.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public abstract class UmaMemberSummaryViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView txtLearnMore;

  @NonNull
  public final AppCompatTextView txtSavedIn;

  @NonNull
  public final AppCompatTextView txtSavedSince;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * _localFieldCount is forwarded to ViewDataBinding unchanged, and the views are stored as given.
   * A subclass must pass them in parameter order, since four share the AppCompatTextView type and
   * a swap would still compile.
   */
  protected UmaMemberSummaryViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgLogo, ConstraintLayout rootLayout,
      AppCompatTextView txtLearnMore, AppCompatTextView txtSavedIn, AppCompatTextView txtSavedSince,
      AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.rootLayout = rootLayout;
    this.txtLearnMore = txtLearnMore;
    this.txtSavedIn = txtSavedIn;
    this.txtSavedSince = txtSavedSince;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static UmaMemberSummaryViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, root must be non-null so the layout can be added to it; with false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaMemberSummaryViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UmaMemberSummaryViewLayoutBinding>inflateInternal(inflater, R.layout.uma_member_summary_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UmaMemberSummaryViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaMemberSummaryViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a
    // container.
    return ViewDataBinding.<UmaMemberSummaryViewLayoutBinding>inflateInternal(inflater, R.layout.uma_member_summary_view_layout, null, false, component);
  }

  @NonNull
  public static UmaMemberSummaryViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UmaMemberSummaryViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id; the cast relies on the binding found
    // for that id being of this type.
    return (UmaMemberSummaryViewLayoutBinding)bind(component, view, R.layout.uma_member_summary_view_layout);
  }
}
