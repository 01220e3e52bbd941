/*
 * Builds the binding for layout_order_details_new_ui from six mapped slots and ties the two
 * included-layout bindings to its own. invalidateAll, hasPendingBindings and executeBindings each
 * act on this binding's single dirty bit and then on both children, so rebinding the parent also
 * flushes the included layouts. With no variables, the flag holds only 0x1 or 0 once the
 * constructor has run.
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
 * layout_order_details_new_ui has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class LayoutOrderDetailsNewUiBindingImpl extends LayoutOrderDetailsNewUiBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: 0 is the root; 1, 2 and 5 are views found by id; 3 and 4 are the included
    // layouts.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Both includes sit directly under slot 0. Their names, slot indices and layout ids are
    // matched by position, so layout_order_status_map_section fills slot 3 and
    // layout_order_details_cart_preview fills slot 4.
    sIncludes.setIncludes(0, new String[] {"layout_order_status_map_section", "layout_order_details_cart_preview"}, new int[] {3, 4}, new int[] {R.layout.layout_order_status_map_section, R.layout.layout_order_details_cart_preview});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_byob_tile, 1);
    sViewsWithIds.put(R.id.layout_bag_preference, 2);
    sViewsWithIds.put(R.id.pod_image, 5);
  }

  private long mDirtyFlags = -1L;

  public LayoutOrderDetailsNewUiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutOrderDetailsNewUiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.compose.ui.platform.ComposeView) bindings[1]
        , (androidx.compose.ui.platform.ComposeView) bindings[2]
        , (com.dornerel.mcommerce.android.databinding.LayoutOrderStatusMapSectionBinding) bindings[3]
        , (com.dornerel.mcommerce.android.databinding.LayoutOrderDetailsCartPreviewBinding) bindings[4]
        , (android.widget.ImageView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    // Registers each child as contained, so it shares this binding's lifecycle owner and rebinds
    // through its parent.
    setContainedBinding(this.layoutMapStatus);
    setContainedBinding(this.layoutOrderDetailsCartItems);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    layoutMapStatus.invalidateAll();
    layoutOrderDetailsCartItems.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A clean parent still reports pending work while either included layout has unbound changes.
    if (layoutMapStatus.hasPendingBindings()) {
      return true;
    }
    if (layoutOrderDetailsCartItems.hasPendingBindings()) {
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
    // Runs each child's bindings within the parent's pass, with the map section first.
    executeBindingsOn(layoutMapStatus);
    executeBindingsOn(layoutOrderDetailsCartItems);
  }
}
