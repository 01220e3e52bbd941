/*
 * Binds the product list screen's views to its view model. The constructor maps the inflated tree
 * into view fields and into two child bindings for the included filter and sort layouts, then
 * marks everything dirty. Each setter stores its variable, sets a dirty bit and asks for a rebind.
 * The view model is also registered in observer slot 0, so its property notifications set the same
 * bit through onFieldChange. executeBindings takes and clears the bits under the lock, pushes the
 * product list into the recycler view when the view model bit or the full-refresh bit is set, and
 * then runs the child bindings.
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
 * fragment_product_list: its views are found by id (the included layouts by their tags); the list shows the view
 * model's products (data="@{viewModel.productList}", followed as the view model notifies); the other variables are
 * kept for the code that reads them back.
 */
public class FragmentProductListBindingImpl extends FragmentProductListBinding {

  /**
   * Tags, target slots and layouts of the two included layouts, keyed by the slot of the view that
   * contains them, here slot 0, the root.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to its slot in the array that mapBindings fills; the constructor casts those
   * slots into the view fields.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 15 matches the slot count given to mapBindings: slot 0 is the root, 2 and 3 the included
    // bindings, 1 and 4 to 14 the views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0, new String[] {"pl_filter_layout_mvvm", "pl_filter_layout_mvvm_v2"}, new int[] {2, 3}, new int[] {R.layout.pl_filter_layout_mvvm, R.layout.pl_filter_layout_mvvm_v2});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.grid_product_card_compose_view, 4);
    sViewsWithIds.put(R.id.horizontal_product_card_compose_view, 5);
    sViewsWithIds.put(R.id.iv_cart, 6);
    sViewsWithIds.put(R.id.iv_search, 7);
    sViewsWithIds.put(R.id.l3_category_recycler_view, 8);
    sViewsWithIds.put(R.id.nested_scroll_view, 9);
    sViewsWithIds.put(R.id.progress_bar_loading, 10);
    sViewsWithIds.put(R.id.recycler_view, 11);
    sViewsWithIds.put(R.id.tv_app_bar_title, 12);
    sViewsWithIds.put(R.id.tv_back_navigation, 13);
    sViewsWithIds.put(R.id.tvCartCount, 14);
  }

  /**
   * Dirty bits: 0x1 view model set or notified, 0x2 fragment, 0x4 counter content description, 0x8
   * full refresh; all bits start set until invalidateAll replaces them with 0x8.
   */
  private long mDirtyFlags = -1L;

  public FragmentProductListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentProductListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observer slots, used by the view model registration in setViewModel.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmBinding) bindings[2]
        , (com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmV2Binding) bindings[3]
        , (androidx.compose.ui.platform.ComposeView) bindings[4]
        , (androidx.compose.ui.platform.ComposeView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.core.widget.NestedScrollView) bindings[9]
        , (android.widget.ProgressBar) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (android.widget.TextView) bindings[14]);
    ((View) bindings[0]).setTag(null);
    // Registering the included bindings as children ties their rebind requests to this binding;
    // executeBindings runs them after its own work.
    setContainedBinding(this.filterSortLayout);
    setContainedBinding(this.filterSortLayoutV2);
    setRootTag(root);
    // The first pass sees 0x8, which meets the 0x9 mask, so the list is bound on that pass if a
    // view model is already set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning rather than OR-ing loses nothing, because 0x8 alone makes executeBindings rebind
      // the only expression.
      mDirtyFlags = 0x8L;
    }
    // Children are invalidated too, so a full refresh reaches the included layouts.
    filterSortLayout.invalidateAll();
    filterSortLayoutV2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // This binding's own bits are checked under the lock first; the children are asked only when
      // none are set.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (filterSortLayout.hasPendingBindings()) {
      return true;
    }
    if (filterSortLayoutV2.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Dispatches by variable id; an id this layout does not declare returns false and changes
    // nothing.
    if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
      setViewModel((com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.fragment == variableId) {
      setFragment((com.dornerel.mcommerce.android.ui.BaseProductListFragment) variable);
    } else if (com.dornerel.mcommerce.android.BR.counterContentDescription == variableId) {
      setCounterContentDescription((java.lang.String) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel viewModel) {
    // Points slot 0 at the new view model, replacing whatever it observed before, so that view
    // model's later property changes reach onFieldChange.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.BaseProductListFragment fragment) {
    // Only stored: bit 0x2 lies outside the 0x9 mask, so the rebind this setter requests leaves
    // the list untouched.
    this.mFragment = fragment;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setCounterContentDescription(@Nullable java.lang.String counterContentDescription) {
    // Only stored, like the fragment: bit 0x4 is not tested by executeBindings.
    this.mCounterContentDescription = counterContentDescription;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.counterContentDescription);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any property change from the view model, whatever its fieldId, marks bit 0x1; returning true
    // lets the base class schedule a rebind, and other slots return false.
    if (localFieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Reading and clearing in one locked step means a setter running during the pass sets fresh
      // bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel viewModel = mViewModel;
    // 0x9 is the view model bit (0x1) plus full refresh (0x8). After setFragment alone the bits
    // are 0x2, 0x2 & 0x9 = 0, and the list is skipped; after a view model notification they are
    // 0x1 and the list is pushed again. A null view model leaves the list as it was.
    if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
      com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.recyclerView, viewModel.getProductList());
    }
    // Children run after this layout's own expression, each doing only its pending work.
    executeBindingsOn(filterSortLayout);
    executeBindingsOn(filterSortLayoutV2);
  }
}
