/*
 * Concrete list-header binding that has no variables of its own and mainly keeps the included
 * search-bar binding in step with itself. The static tables place the RelativeLayout root in slot
 * 0 and the LinearLayout hosting the include in slot 1. The search bar goes in slot 2 and the
 * other three views in slots 3 to 5. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings are each passed on to includedSearch. A change reported by that binding as local
 * field 0 sets dirty bit 0x1.
 */
package com.dornerel.client.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dornerel.client.android.R;
import com.dornerel.client.android.map.MapContainer;

public class LocatorliteListHeaderBindingImpl extends LocatorliteListHeaderBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Declares one include inside the view at slot 1: the layout store_locator_search_bar becomes
    // a binding stored in slot 2, which the constructor casts to StoreLocatorSearchBarBinding.
    sIncludes.setIncludes(1, 
            new String[] {"store_locator_search_bar"},
            new int[] {2},
            new int[] {com.dornerel.client.android.R.layout.store_locator_search_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty_list, 3);
    sViewsWithIds.put(R.id.map_container, 4);
    sViewsWithIds.put(R.id.refresh_map_button, 5);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  /**
   * Starts as all ones. The constructor's invalidateAll then replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public LocatorliteListHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LocatorliteListHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[3]
        , (StoreLocatorSearchBarBinding) bindings[2]
        , (MapContainer) bindings[4]
        , (ImageButton) bindings[5]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full invalidation, kept apart from bit 0x1, which a search-bar change
        // sets.
        mDirtyFlags = 0x2L;
    }
    includedSearch.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the nested binding also counts. For example, with mDirtyFlags at 0 but the
    // search bar still dirty, this method returns true.
    if (includedSearch.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the search bar, so any lifecycle-aware data the search bar observes
    // follows the header's owner.
    includedSearch.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedSearch((StoreLocatorSearchBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedSearch(StoreLocatorSearchBarBinding IncludedSearch, int fieldId) {
    // Field id 0 is the catch-all id for the whole observed object. Any other field id is ignored
    // and reported as unhandled.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The header has nothing of its own to write to its views. Its pass consists of clearing its
    // flags and running the nested binding's pending work.
    executeBindingsOn(includedSearch);
  }
}
