/*
 * Copies an OrderHistoryCarouselUiModel's two visibility flags onto the indicator and the pager.
 * setModel sets bit 0x1 and invalidateAll sets bit 0x2 in mDirtyFlags, and each then asks for a
 * rebind. executeBindings later takes and clears those bits under the lock. If either bit is set,
 * it reads showCarousel and showIndicator and passes each to DataBindingAdapter.isVisible with its
 * view. Setting a model only stores it; the views change in executeBindings.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewholderOrderHistoryCarouselBindingImpl extends ViewholderOrderHistoryCarouselBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no included layouts and no views found by id alone, mapBindings sees only the three
    // tagged views.
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewholderOrderHistoryCarouselBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills 3 slots: 0 is the root ConstraintLayout, 1 the pager and 2 the indicator,
    // matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewholderOrderHistoryCarouselBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // mapBindings has already located these views, so the tags it used are cleared.
    this.mboundView0.setTag(null);
    this.orderHistoryCarouselIndicator.setTag(null);
    this.orderHistoryCarouselViewPager.setTag(null);
    // Stores this binding on the root view so bind(view) can return it later.
    setRootTag(root);
    // Makes the first executeBindings push values even if no model is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because a full refresh already covers whatever bit 0x1 would
        // trigger.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 979 is handled; any other id returns false, so the caller knows this layout has no
    // such variable.
    if (979 == variableId) {
      setModel((com.gg.uma.feature.dashboard.home.uimodel.OrderHistoryCarouselUiModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.OrderHistoryCarouselUiModel Model) {
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(979);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a setModel that arrives mid-bind sets its bit again and
      // causes another pass, so the change is not lost.
      mDirtyFlags = 0;
    }
    boolean showIndicatorModelValue = false;
    boolean showCarouselModelValue = false;
    com.gg.uma.feature.dashboard.home.uimodel.OrderHistoryCarouselUiModel model = mModel;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both flags stay false, and both views are passed false.
                if (model != null) {
                    // read model.showCarousel
                    showCarouselModelValue = model.showCarousel();
                    // read model.showIndicator
                    showIndicatorModelValue = model.showIndicator();
                }
    }
    // Example: after setModel alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so both views
    // update; after invalidateAll it is 0x2 and the same path runs.
    if ((dirtyFlags & 0x3L) != 0) {

        com.gg.uma.databinding.DataBindingAdapter.isVisible(this.orderHistoryCarouselIndicator, showIndicatorModelValue);
        com.gg.uma.databinding.DataBindingAdapter.isVisible(this.orderHistoryCarouselViewPager, showCarouselModelValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
