/*
 * Declares the binding for the browse-by-section row layout. It holds the four views found in that
 * layout and the bindable model and click listener fields. Static factories either inflate the
 * layout or attach to a view that already holds it. The setters are abstract, so a subclass
 * decides how a new model or listener reaches the views, and the getters read back the protected
 * fields those setters fill.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;

abstract public class ViewholderBrowseShopBySectionBinding extends ViewDataBinding {

  public final RecyclerView rvRecipes;

  public final ComposeView sectionHeaderComposeView;

  public final AppCompatTextView tvSalutationHeader;

  public final AppCompatTextView tvSeeAll;

/**
 * Stores view references that the caller has already resolved from the inflated layout, and passes
 * the component, root and field count on to ViewDataBinding unchanged.
 */
protected ViewholderBrowseShopBySectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvRecipes, ComposeView sectionHeaderComposeView,
      AppCompatTextView tvSalutationHeader, AppCompatTextView tvSeeAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecipes = rvRecipes;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
    this.tvSalutationHeader = tvSalutationHeader;
    this.tvSeeAll = tvSeeAll;
  }

  public abstract void setModel(@Nullable AEMZoneUiModel model);

  @Nullable
  public AEMZoneUiModel getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderBrowseShopBySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so any binding adapters registered there take part in
    // this binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBrowseShopBySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates viewholder_browse_shop_by_section and returns its binding. When attachToRoot is
    // false, root only supplies layout params and the caller adds the view itself.
    return ViewDataBinding.<ViewholderBrowseShopBySectionBinding>inflateInternal(inflater, R.layout.viewholder_browse_shop_by_section, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderBrowseShopBySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBrowseShopBySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view has no layout
    // params from a container.
    return ViewDataBinding.<ViewholderBrowseShopBySectionBinding>inflateInternal(inflater, R.layout.viewholder_browse_shop_by_section, null, false, component);
  }

  public static ViewholderBrowseShopBySectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderBrowseShopBySectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from viewholder_browse_shop_by_section.
    return (ViewholderBrowseShopBySectionBinding)bind(component, view, R.layout.viewholder_browse_shop_by_section);
  }

  @Bindable
  protected AEMZoneUiModel mModel;

  @Bindable
  protected OnClick mListener;
}
