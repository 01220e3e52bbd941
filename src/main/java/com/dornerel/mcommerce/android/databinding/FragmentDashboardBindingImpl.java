/*
 * Is the concrete binding for fragment_dashboard, which has an included sticky banner binding.
 * Static tables tell mapBindings which slot each view fills. The constructor links the included
 * binding as a child, and every dirty-flag operation is passed on to it. invalidateAll invalidates
 * both this binding and the child. hasPendingBindings checks both. executeBindings clears its own
 * flag and then runs the child's bindings. No variables are accepted.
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
 * fragment_dashboard has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots in total: 0 is the root, 1 and 2 are the id-tagged views, and 3 is the included
    // banner. setIncludes with index 0 places that include inside the root and sends it to slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"uma_core_ui_small_sticky_banner"}, new int[] {3}, new int[] {R.layout.uma_core_ui_small_sticky_banner});
    // Maps each view id to its slot. bottom_navigation_view goes to slot 1 and
    // fragment_navigation_container to slot 2, which are the indices the constructor casts from.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_navigation_view, 1);
    sViewsWithIds.put(R.id.fragment_navigation_container, 2);
  }

  /**
   * All bits are set at first. The constructor's invalidateAll leaves 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 4 must match the slot layout above. Otherwise the bindings array would be too
    // short for index 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  /**
   * Slots 1 to 3 are cast to the superclass's view and binding types in the order its constructor
   * expects. A change to the slot tables must be mirrored here.
   */
  private FragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
        , (androidx.fragment.app.FragmentContainerView) bindings[2]
        , (com.dornerel.coreui.databinding.UmaCoreUiSmallStickyBannerBinding) bindings[3]);
    ((View) bindings[0]).setTag(null);
    // Registering the banner binding as contained links it to this binding. This must happen
    // before invalidateAll, which calls into the child.
    setContainedBinding(this.smallStickyBannerContainer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // The child is invalidated too, so a full invalidation refreshes the banner as well as this
    // binding.
    smallStickyBannerContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This binding's own flag may already be 0 while the banner still has work. In that case the
    // result is true.
    if (smallStickyBannerContainer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs the banner's pending bindings after this binding's flag has been cleared. The child
    // therefore updates on the same pass.
    executeBindingsOn(smallStickyBannerContainer);
  }
}
