/*
 * Holds the views of the store hours detail layout: two lists and a header text, with no data
 * written by the binding itself. mapBindings collects the root and the three id-mapped views into
 * a four-slot array. The private constructor hands slots 1 to 3 to the base class in that order.
 * Then the root is tied to the binding and flagged for a rebind that only clears the dirty mark.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/** The layout has no variables: the views are looked up by id and the fragment fills them. */
public class FragmentStoreHoursDetailBindingImpl extends FragmentStoreHoursDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_services_amneties_list, 1);
    sViewsWithIds.put(R.id.rv_store_details_list, 2);
    // These indices must match the casts below: 1 and 2 are RecyclerViews and 3 is an
    // AppCompatTextView. A view of another type at an index fails with ClassCastException during
    // construction.
    sViewsWithIds.put(R.id.tv_services_header, 3);
  }

  public FragmentStoreHoursDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is one slot for the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentStoreHoursDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object caller, int fieldId) {
    // With a local field count of 0, no observable fields are tracked, so a change never asks for
    // a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
