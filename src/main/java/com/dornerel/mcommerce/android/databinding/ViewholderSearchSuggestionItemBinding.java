/*
 * Declares the typed binding for viewholder_search_suggestion_item: it holds the tvSuggestion view
 * and two bindable variables, a SearchEntryViewModel and a SearchSuggestionUiModel. Subclasses
 * supply the setters; the getters here only return what those setters last stored, or null before
 * any set. Inflate and bind overloads all reach ViewDataBinding with this layout, using
 * DataBindingUtil's default component when none is given.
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
 * Binding for viewholder_search_suggestion_item.
 */
public abstract class ViewholderSearchSuggestionItemBinding extends ViewDataBinding {
  /**
   * Handed in by the constructor from the mapped views; final, so it stays the same view for the
   * binding's whole life.
   */
  @NonNull
  public final android.widget.TextView tvSuggestion;

  /**
   * Written only by the subclass setter and read back through getViewmodel.
   */
  @Bindable
  protected com.gg.uma.feature.search.SearchEntryViewModel mViewmodel;

  @Bindable
  protected com.gg.uma.feature.search.uimodel.SearchSuggestionUiModel mData;

  protected ViewholderSearchSuggestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvSuggestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSuggestion = tvSuggestion;
  }

  /**
   * ViewholderSearchSuggestionItemBindingImpl stores the value, sets dirty bit 0x1 and requests a
   * rebind.
   */
  public abstract void setViewmodel(@Nullable com.gg.uma.feature.search.SearchEntryViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.search.SearchEntryViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * ViewholderSearchSuggestionItemBindingImpl stores the value, sets dirty bit 0x2 and requests a
   * rebind, which later rewrites the text of tvSuggestion.
   */
  public abstract void setData(@Nullable com.gg.uma.feature.search.uimodel.SearchSuggestionUiModel data);

  @Nullable
  public com.gg.uma.feature.search.uimodel.SearchSuggestionUiModel getData() {
    return mData;
  }

  @NonNull
  public static ViewholderSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSearchSuggestionItemBinding>inflateInternal(inflater, R.layout.viewholder_search_suggestion_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the row is returned unattached, and its layout_ attributes are not applied
    // until a parent adds it.
    return ViewDataBinding.<ViewholderSearchSuggestionItemBinding>inflateInternal(inflater, R.layout.viewholder_search_suggestion_item, null, false, component);
  }

  public static ViewholderSearchSuggestionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSearchSuggestionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view was inflated from this layout.
    return (ViewholderSearchSuggestionItemBinding)bind(component, view, R.layout.viewholder_search_suggestion_item);
  }
}
