/*
 * Implements the search suggestion row binding: setViewmodel and setData store their value, set a
 * dirty bit and request a rebind, and executeBindings later writes the suggestion text into
 * tvSuggestion. The dirty bits are 0x1 for the view model, 0x2 for the data and 0x4 for a full
 * invalidation, and every read or write of them is synchronized on the binding. setVariable routes
 * generic variable ids to the two typed setters.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * viewholder_search_suggestion_item: one search suggestion row; tvSuggestion shows the suggestion (data).
 */
public class ViewholderSearchSuggestionItemBindingImpl extends ViewholderSearchSuggestionItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Places the tv_suggestion view in slot 1 of the bindings array, where the constructor reads
    // the TextView from.
    sViewsWithIds.put(R.id.tv_suggestion, 1);
  }

  private long mDirtyFlags = -1L;

  public ViewholderSearchSuggestionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at index 0 and tvSuggestion at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ViewholderSearchSuggestionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 sits above the two variable bits, so a full invalidation is kept apart from a single
      // variable change, though executeBindings does not test which bit is set.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // A matched id with a value of the wrong type fails the cast with ClassCastException; an
    // unknown id returns false and stores nothing.
    if (com.dornerel.mcommerce.android.BR.viewmodel == variableId) {
      setViewmodel((com.gg.uma.feature.search.SearchEntryViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.data == variableId) {
      setData((com.gg.uma.feature.search.uimodel.SearchSuggestionUiModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewmodel(@Nullable com.gg.uma.feature.search.SearchEntryViewModel viewmodel) {
    this.mViewmodel = viewmodel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Property callbacks registered on this binding hear of the change before the rebind is
    // scheduled.
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewmodel);
    super.requestRebind();
  }

  @Override
  public void setData(@Nullable com.gg.uma.feature.search.uimodel.SearchSuggestionUiModel data) {
    this.mData = data;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.data);
    super.requestRebind();
  }

  /** Shows the suggestion's text: its name, else the word searched for. */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Flags are cleared before mData is read, so a setData arriving after this point sets its
      // bit again and causes another pass.
      mDirtyFlags = 0;
    }
    // Copied to a local so the null check and the name and word reads all use one object. For
    // example, name "Milk" shows "Milk"; a null name with word "mil" shows "mil"; null data passes
    // null to setText.
    com.gg.uma.feature.search.uimodel.SearchSuggestionUiModel data = mData;
    String text = null;
    if (data != null) {
      text = data.getName() != null ? data.getName() : data.getWord();
    }
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSuggestion, text);
  }
}
