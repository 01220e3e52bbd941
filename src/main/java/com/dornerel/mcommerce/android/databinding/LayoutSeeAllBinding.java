/*
 * Ties the layout_see_all view tree to eight bindable values and one text view. An instance comes
 * from an inflate overload, which builds new views, or from bind, which wraps views that already
 * exist; both go through ViewDataBinding with this layout's id. Values go in through the abstract
 * setters, which a concrete subclass must implement, and the getters return the m-prefixed fields
 * unchanged. Before anything has been stored in a field, its getter returns null.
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
 * Binding for layout_see_all.
 */
public abstract class LayoutSeeAllBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSeeAll;

  @Bindable
  protected com.gg.uma.base.BaseUiModel mModel;

  /**
   * A boxed Boolean has three states: null, when nothing was set, is separate from false.
   */
  @Bindable
  protected java.lang.Boolean mUnderline;

  @Bindable
  protected java.lang.Boolean mIsFromGames;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected java.lang.Integer mTextColor;

  @Bindable
  protected java.lang.String mTitle;

  @Bindable
  protected java.lang.String mCtaText;

  @Bindable
  protected java.lang.Boolean mIsFromMto;

  /**
   * Passes the component, root and observable-field count up to ViewDataBinding first, then keeps
   * the text view so callers need no findViewById.
   */
  protected LayoutSeeAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView tvSeeAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSeeAll = tvSeeAll;
  }

  /**
   * The concrete subclass must store the value and schedule a rebind; null is an accepted value.
   */
  public abstract void setModel(@Nullable com.gg.uma.base.BaseUiModel model);

  /**
   * Returns the stored field as it is, with no copy and no default.
   */
  @Nullable
  public com.gg.uma.base.BaseUiModel getModel() {
    return mModel;
  }

  public abstract void setUnderline(@Nullable java.lang.Boolean underline);

  @Nullable
  public java.lang.Boolean getUnderline() {
    return mUnderline;
  }

  public abstract void setIsFromGames(@Nullable java.lang.Boolean isFromGames);

  @Nullable
  public java.lang.Boolean getIsFromGames() {
    return mIsFromGames;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setTextColor(@Nullable java.lang.Integer textColor);

  @Nullable
  public java.lang.Integer getTextColor() {
    return mTextColor;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  public abstract void setCtaText(@Nullable java.lang.String ctaText);

  @Nullable
  public java.lang.String getCtaText() {
    return mCtaText;
  }

  public abstract void setIsFromMto(@Nullable java.lang.Boolean isFromMto);

  @Nullable
  public java.lang.Boolean getIsFromMto() {
    return mIsFromMto;
  }

  /**
   * Fills in DataBindingUtil's default component; with attachToRoot false the parent only supplies
   * layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static LayoutSeeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the actual inflation of R.layout.layout_see_all, and the other inflate overloads end up
   * here.
   */
  @NonNull
  @Deprecated
  public static LayoutSeeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSeeAllBinding>inflateInternal(inflater, R.layout.layout_see_all, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static LayoutSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSeeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutSeeAllBinding>inflateInternal(inflater, R.layout.layout_see_all, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of creating views; the cast assumes that
   * tree came from layout_see_all.
   */
  public static LayoutSeeAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSeeAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSeeAllBinding)bind(component, view, R.layout.layout_see_all);
  }
}
