/*
 * Binding for the my items screen in fragment_my_items: it exposes two floating action buttons, a
 * tab layout, a ViewPager2 and the binding of an included header as final fields. Three bindable
 * values are also held (a list view model, the main activity view model and a counter content
 * description); each has an abstract setter that the concrete subclass implements to mark its
 * dirty bit and schedule a rebind, and a getter that returns the stored value. The static inflate
 * and bind methods create or attach the binding by this layout's id.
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
 * Binding for fragment_my_items.
 */
public abstract class FragmentMyItemsBinding extends ViewDataBinding {
  /**
   * Floating action button found by id; nothing in these classes sets a listener on it.
   */
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton addItemFab;

  @NonNull
  public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fabAddAnItemAggregateTab;

  /**
   * Binding of the included uma_top_header_view rather than a plain view; the subclass makes it a
   * contained binding so it is rebound with this one.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.UmaTopHeaderViewBinding myItemsHeaderTabContainer;

  /**
   * Tab strip found by id; these classes do not connect it to viewpagerMylist.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tablayoutMylist;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewpagerMylist;

  /**
   * Kept for callers via getViewmodel; the subclass's executeBindings writes it to no view.
   */
  @Bindable
  protected com.gg.uma.feature.mylist.viewmodel.MyListViewModel mViewmodel;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainviewmodel;

  /**
   * Stored only: no view in this binding receives it, so callers read it back through
   * getCounterContentDescription.
   */
  @Bindable
  protected java.lang.String mCounterContentDescription;

  /**
   * The subclass passes zero observed slots, so none of the three variables is watched for its own
   * changes.
   */
  protected FragmentMyItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.floatingactionbutton.FloatingActionButton addItemFab,
      com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fabAddAnItemAggregateTab,
      com.dornerel.mcommerce.android.databinding.UmaTopHeaderViewBinding myItemsHeaderTabContainer,
      com.google.android.material.tabs.TabLayout tablayoutMylist,
      androidx.viewpager2.widget.ViewPager2 viewpagerMylist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addItemFab = addItemFab;
    this.fabAddAnItemAggregateTab = fabAddAnItemAggregateTab;
    this.myItemsHeaderTabContainer = myItemsHeaderTabContainer;
    this.tablayoutMylist = tablayoutMylist;
    this.viewpagerMylist = viewpagerMylist;
  }

  /**
   * Implementations store the view model and schedule a rebind; nothing is observed, so later
   * changes inside it are not picked up.
   */
  public abstract void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.mylist.viewmodel.MyListViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setMainviewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainviewmodel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainviewmodel() {
    return mMainviewmodel;
  }

  /**
   * A new description marks a pending rebind but is not applied to any view by the subclass.
   */
  public abstract void setCounterContentDescription(@Nullable java.lang.String counterContentDescription);

  @Nullable
  public java.lang.String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  @NonNull
  public static FragmentMyItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Builds the binding class the library maps to this layout id; attachToRoot decides whether
    // the tree is added to root.
    return ViewDataBinding.<FragmentMyItemsBinding>inflateInternal(inflater, R.layout.fragment_my_items, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root view is returned detached and without parent layout parameters.
    return ViewDataBinding.<FragmentMyItemsBinding>inflateInternal(inflater, R.layout.fragment_my_items, null, false, component);
  }

  public static FragmentMyItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on views inflated from fragment_my_items, as the cast assumes.
    return (FragmentMyItemsBinding)bind(component, view, R.layout.fragment_my_items);
  }
}
