/*
 * Declares the binding for a headline section header: it holds the root container, three text
 * views and the bindable zone model, and offers static factories that inflate or bind the header
 * layout. Each overload without a component forwards to the deprecated one with the default
 * component, and that one calls the base-class helper with this layout's id. Storing a new model
 * is left to subclasses through setModel.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemZoneHeadlineSectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView tvEyebrow;

  @NonNull
  public final AppCompatTextView tvHeadlineSubtitle;

  @NonNull
  public final AppCompatTextView tvHeadlineTitle;

  @Bindable
  protected AEMZoneUiModel mModel;

  /**
   * The views arrive already resolved, so each field is final and set once here; the local field
   * count is passed on to the base class.
   */
  protected ViewholderAemZoneHeadlineSectionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, AppCompatTextView tvEyebrow,
      AppCompatTextView tvHeadlineSubtitle, AppCompatTextView tvHeadlineTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvEyebrow = tvEyebrow;
    this.tvHeadlineSubtitle = tvHeadlineSubtitle;
    this.tvHeadlineTitle = tvHeadlineTitle;
  }

  @NonNull
  public static ViewholderAemZoneHeadlineSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneHeadlineSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneHeadlineSectionHeaderBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_headline_section_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneHeadlineSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneHeadlineSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated header is not attached to any view and gets
    // no layout params from a parent.
    return ViewDataBinding.<ViewholderAemZoneHeadlineSectionHeaderBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_headline_section_header, null, false, component);
  }

  @NonNull
  public static ViewholderAemZoneHeadlineSectionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneHeadlineSectionHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this header layout; the layout id lets
    // the base class pick the matching binding.
    return (ViewholderAemZoneHeadlineSectionHeaderBinding)bind(component, view, R.layout.viewholder_aem_zone_headline_section_header);
  }

  @Nullable
  public AEMZoneUiModel getModel() {
    // May return null, since setModel accepts a null model.
    return mModel;
  }

  public abstract void setModel(@Nullable AEMZoneUiModel model);
}
