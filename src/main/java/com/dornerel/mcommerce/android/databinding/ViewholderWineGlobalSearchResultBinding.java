/*
 * Binds a wine global search result block: a header, a date, a logo, an info icon, a click text
 * and a nested RecyclerView for the result items. Its two nullable variables are a
 * WineShopGlobalSearchUiModel and an OnClick listener, and their setters live in the concrete
 * subclass. The layout is inflated or bound through ViewDataBinding using
 * viewholder_wine_global_search_result.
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
 * Binding for viewholder_wine_global_search_result.
 */
public abstract class ViewholderWineGlobalSearchResultBinding extends ViewDataBinding {
  /**
   * The view fields are final and filled once by the constructor.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgInfo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivLogo;

  /**
   * A nested list; its adapter and layout manager are not set in this class, so callers must
   * attach them.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGlobalSearchResults;

  /**
   * tvClickText, tvDate and tvHeader are plain text views that callers fill in directly or through
   * layout expressions.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvClickText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvHeader;

  /**
   * The search-level model for the whole block, not for a single item.
   */
  @Bindable
  protected com.gg.uma.feature.wineshop.uimodel.WineShopGlobalSearchUiModel mDataModel;

  /**
   * The nullable OnClick variable; getListener returns the stored value.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * The views are matched by position to the fields they fill.
   */
  protected ViewholderWineGlobalSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Barrier barrier,
      androidx.appcompat.widget.AppCompatImageView imgInfo,
      androidx.appcompat.widget.AppCompatImageView ivLogo,
      androidx.recyclerview.widget.RecyclerView rvGlobalSearchResults,
      androidx.appcompat.widget.AppCompatTextView tvClickText,
      androidx.appcompat.widget.AppCompatTextView tvDate,
      androidx.appcompat.widget.AppCompatTextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.imgInfo = imgInfo;
    this.ivLogo = ivLogo;
    this.rvGlobalSearchResults = rvGlobalSearchResults;
    this.tvClickText = tvClickText;
    this.tvDate = tvDate;
    this.tvHeader = tvHeader;
  }

  /**
   * Abstract; getDataModel reads mDataModel, which is null until it is assigned.
   */
  public abstract void setDataModel(@Nullable com.gg.uma.feature.wineshop.uimodel.WineShopGlobalSearchUiModel dataModel);

  @Nullable
  public com.gg.uma.feature.wineshop.uimodel.WineShopGlobalSearchUiModel getDataModel() {
    return mDataModel;
  }

  /**
   * Accepts null, which removes the listener.
   */
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  /**
   * Forwards with the default component; a non-null root gives the layout params.
   */
  @NonNull
  public static ViewholderWineGlobalSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWineGlobalSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates viewholder_wine_global_search_result and returns the binding typed.
    return ViewDataBinding.<ViewholderWineGlobalSearchResultBinding>inflateInternal(inflater, R.layout.viewholder_wine_global_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderWineGlobalSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so no container layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWineGlobalSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is built detached from any container.
    return ViewDataBinding.<ViewholderWineGlobalSearchResultBinding>inflateInternal(inflater, R.layout.viewholder_wine_global_search_result, null, false, component);
  }

  public static ViewholderWineGlobalSearchResultBinding bind(@NonNull View view) {
    // Only for the root view of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderWineGlobalSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type.
    return (ViewholderWineGlobalSearchResultBinding)bind(component, view, R.layout.viewholder_wine_global_search_result);
  }
}
