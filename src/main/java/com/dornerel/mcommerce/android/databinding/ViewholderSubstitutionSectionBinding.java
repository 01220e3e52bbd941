/*
 * Binds viewholder_substitution_section, exposing its list, empty-state icon and message, a radio
 * button and two texts as final fields. It also declares five bindable variables: a
 * CartSubstitutionPreferenceUiModel, a SubstitutionV2FlowViewModel, an OnClick listener, a
 * position and a scroll-animation flag. Bindings come from the static factories, which inflate
 * this layout or wrap a view already inflated from it, using the default component unless one is
 * passed. All setters are abstract, so the concrete subclass decides how the variables drive the
 * views, and each getter returns its field as stored.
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
 * Binding for viewholder_substitution_section.
 */
public abstract class ViewholderSubstitutionSectionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView cvSubstitutionList;

  @NonNull
  public final android.widget.ImageView ivEmptyIcon;

  @NonNull
  public final android.widget.RadioButton rbDontSubstitute;

  @NonNull
  public final android.widget.TextView tvEmptyMessage;

  @NonNull
  public final android.widget.TextView tvPickYourOwn;

  @NonNull
  public final android.widget.TextView tvReplaceWith;

  @Bindable
  protected com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel mDataModel;

  @Bindable
  protected com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel mViewModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Boxed, so it stays null until set; code that unboxes it before then throws a
   * NullPointerException.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * A Boolean object with three states: null when never set, or true or false; a caller that needs
   * a plain boolean must decide what null means.
   */
  @Bindable
  protected java.lang.Boolean mShouldShowScrollAnimation;

  /**
   * Keeps the six view arguments in final fields in parameter order, so a reordering must match
   * the callers; the field count goes to the superclass as given.
   */
  protected ViewholderSubstitutionSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView cvSubstitutionList,
      android.widget.ImageView ivEmptyIcon,
      android.widget.RadioButton rbDontSubstitute,
      android.widget.TextView tvEmptyMessage,
      android.widget.TextView tvPickYourOwn,
      android.widget.TextView tvReplaceWith) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSubstitutionList = cvSubstitutionList;
    this.ivEmptyIcon = ivEmptyIcon;
    this.rbDontSubstitute = rbDontSubstitute;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvPickYourOwn = tvPickYourOwn;
    this.tvReplaceWith = tvReplaceWith;
  }

  public abstract void setDataModel(@Nullable com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel dataModel);

  @Nullable
  public com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel getDataModel() {
    return mDataModel;
  }

  public abstract void setViewModel(@Nullable com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  /**
   * Accepts null as well as a number, matching the boxed field that getPosition returns.
   */
  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  /**
   * Abstract like the rest; getShouldShowScrollAnimation returns the stored Boolean, which may be
   * null.
   */
  public abstract void setShouldShowScrollAnimation(@Nullable java.lang.Boolean shouldShowScrollAnimation);

  @Nullable
  public java.lang.Boolean getShouldShowScrollAnimation() {
    return mShouldShowScrollAnimation;
  }

  @NonNull
  public static ViewholderSubstitutionSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSubstitutionSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form below with the same layout id, so
    // the views above always come from viewholder_substitution_section.
    return ViewDataBinding.<ViewholderSubstitutionSectionBinding>inflateInternal(inflater, R.layout.viewholder_substitution_section, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderSubstitutionSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSubstitutionSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSubstitutionSectionBinding>inflateInternal(inflater, R.layout.viewholder_substitution_section, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout and casts the result to this type; the views
   * are not inflated again.
   */
  public static ViewholderSubstitutionSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSubstitutionSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderSubstitutionSectionBinding)bind(component, view, R.layout.viewholder_substitution_section);
  }
}
