/*
 * Keeps the item-count views in step with a ShoppingListHeaderUiModel. setUiModel stores the
 * model, sets bit 0x1 in mDirtyFlags and asks for a rebind, and invalidateAll sets bit 0x2.
 * executeBindings then clears the flags and pushes the model's text, enabled state and
 * visibilities into the three views. The constructor ends with invalidateAll, so a first pass is
 * pending even if no model is ever set.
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
 * layout_shopping_list_item_count: the count text and the two buttons follow uiModel (see executeBindings).
 */
public class LayoutShoppingListItemCountBindingImpl extends LayoutShoppingListItemCountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so the three views
    // take slots 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.list_to_cart_button, 1);
    sViewsWithIds.put(R.id.tv_item_count, 2);
    sViewsWithIds.put(R.id.view_map_button, 3);
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2; any nonzero
   * value means a pass is pending.
   */
  private long mDirtyFlags = -1L;

  public LayoutShoppingListItemCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root plus the three views listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutShoppingListItemCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Makes sure the first pass shows the null-model state, with empty text and both buttons gone,
    // before any setUiModel.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings writes every view
      // either way, so nothing is lost.
      mDirtyFlags = 0x2L;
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

  /**
   * Returns true only for the uiModel id. A value of another type throws ClassCastException at the
   * cast, while null passes and clears the model.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (com.dornerel.mcommerce.android.BR.uiModel == variableId) {
      setUiModel((com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setUiModel(@Nullable com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel uiModel) {
    this.mUiModel = uiModel;
    synchronized (this) {
      // OR keeps a pending 0x2 from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear that uiModel changed before the rebind is queued.
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.uiModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared under the lock before the views are read, so a setter that runs during this pass
      // sets a fresh bit and schedules another pass.
      mDirtyFlags = 0;
    }
    // Read once into a local, so all four values come from the same model even if the field is
    // replaced during the pass.
    com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel uiModel = mUiModel;
    java.lang.String countText = null;
    boolean listToCartEnabled = false;
    boolean listToCartVisible = false;
    boolean viewMapVisible = false;
    // With no model the defaults stand: null text, list-to-cart disabled and gone, view-map gone.
    if (uiModel != null) {
      countText = uiModel.getShoppingListItemCountText();
      listToCartEnabled = uiModel.getListToCartButtonState();
      listToCartVisible = uiModel.getListToCartButtonVisibility();
      // A null map state (not known yet) hides the button like false.
      viewMapVisible = java.lang.Boolean.TRUE.equals(uiModel.getViewMapButtonState());
    }
    // Every view is written on each pass, whichever bit was set. For example, a model with
    // visibility true and state false leaves list-to-cart shown but not clickable.
    tvItemCount.setText(countText);
    listToCartButton.setEnabled(listToCartEnabled);
    // GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
    listToCartButton.setVisibility(listToCartVisible ? View.VISIBLE : View.GONE);
    viewMapButton.setVisibility(viewMapVisible ? View.VISIBLE : View.GONE);
  }
}
