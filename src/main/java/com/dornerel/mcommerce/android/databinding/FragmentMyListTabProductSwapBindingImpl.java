/*
 * Fills the product-swap layout's fields from one tree walk and keeps a dirty mask:
 * setProductTitle sets 0x1 and invalidateAll 0x2. Each pass copies the title into tvBackNavigation
 * and then runs the included search bar's pending bindings; invalidateAll, hasPendingBindings and
 * setLifecycleOwner are also passed on to that nested binding.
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
 * fragment_my_list_tab_product_swap: its views are found by id (the included layouts by their tags); executeBindings shows the
 * variables in the views.
 */
public class FragmentMyListTabProductSwapBindingImpl extends FragmentMyListTabProductSwapBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sizes the include table for the five slots that mapBindings fills.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The include sits under slot 0, the root, and its binding fills slot 2 from layout
    // product_list_search_layout.
    sIncludes.setIncludes(0, new String[] {"product_list_search_layout"}, new int[] {2}, new int[] {R.layout.product_list_search_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 1);
    sViewsWithIds.put(R.id.tv_back_navigation, 3);
    sViewsWithIds.put(R.id.uma_progress_dialog, 4);
  }

  private long mDirtyFlags = -1L;

  public FragmentMyListTabProductSwapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentMyListTabProductSwapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order fixes the casts: 1 app bar, 2 search bar binding, 3 back-navigation text, 4
    // progress dialog.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.dornerel.mcommerce.android.databinding.ProductListSearchLayoutBinding) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[4]);
    ((View) bindings[0]).setTag(null);
    // Registers the search bar as a child binding, so a rebind it requests is routed through this
    // binding.
    setContainedBinding(this.productSearchBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the full-pass bit; a later setProductTitle ORs in 0x1, giving 0x3.
      mDirtyFlags = 0x2L;
    }
    productSearchBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pass is still owed if the nested search bar has one, even when this mask is 0.
    if (productSearchBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (com.dornerel.mcommerce.android.BR.productTitle == variableId) {
      setProductTitle((java.lang.String) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setProductTitle(@Nullable java.lang.String productTitle) {
    this.mProductTitle = productTitle;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.productTitle);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding keeps the included layout's observers on the same lifecycle owner.
    productSearchBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    java.lang.String productTitle = mProductTitle;
    // Runs on every pass, whatever the mask held; a null title leaves the text view empty.
    this.tvBackNavigation.setText(productTitle);
    // The nested pass runs after this binding's own, on the same thread.
    executeBindingsOn(productSearchBar);
  }
}
