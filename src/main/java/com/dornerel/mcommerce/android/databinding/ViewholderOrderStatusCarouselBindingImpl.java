/*
 * Shows or hides the order-status indicator and pager according to an OrderStatusCarouselUiModel.
 * setModel records bit 0x1 and invalidateAll bit 0x2 in mDirtyFlags, and each is followed by a
 * rebind request. executeBindings swaps the bits out under the lock. For either bit it reads
 * showIndicator and showCarousel and hands each value, with its view, to
 * DataBindingAdapter.isVisible.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewholderOrderStatusCarouselBindingImpl extends ViewholderOrderStatusCarouselBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Nothing is included and nothing is looked up by id, so the bindings array holds only tagged
    // views.
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewholderOrderStatusCarouselBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots come back: 0 the root ConstraintLayout, 1 the pager and 2 the indicator, in the
    // order the casts below use.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewholderOrderStatusCarouselBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // These views are now held in fields, so the tags mapBindings used to find them are cleared.
    this.mboundView0.setTag(null);
    this.orderStatusCarouselIndicator.setTag(null);
    this.orderStatusCarouselViewPager.setTag(null);
    // Lets bind(view) on the root return this same binding later.
    setRootTag(root);
    // Guarantees an initial pass, so both views get a visibility even before any model arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is assigned outright; any pending 0x1 is redundant because the refresh rereads
        // the model anyway.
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
    // Only id 979 maps to a variable here; other ids return false.
    if (979 == variableId) {
      setModel((com.gg.uma.feature.newmember.model.OrderStatusCarouselUiModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.gg.uma.feature.newmember.model.OrderStatusCarouselUiModel Model) {
    this.mModel = Model;
    synchronized(this) {
        // Set under the lock so it cannot interleave with executeBindings reading and clearing the
        // flags.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(979);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding registers no observable fields, so this never reports a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking a snapshot then clearing means a setModel during this pass sets a fresh bit and
      // triggers another pass.
      mDirtyFlags = 0;
    }
    boolean showIndicatorModelValue = false;
    boolean showCarouselModelValue = false;
    com.gg.uma.feature.newmember.model.OrderStatusCarouselUiModel model = mModel;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both values false, so both views are passed false.
                if (model != null) {
                    // read model.showCarousel
                    showCarouselModelValue = model.showCarousel();
                    // read model.showIndicator
                    showIndicatorModelValue = model.showIndicator();
                }
    }
    // Example: after invalidateAll dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so both views are
    // updated; the same holds for 0x1 after setModel.
    if ((dirtyFlags & 0x3L) != 0) {

        com.gg.uma.databinding.DataBindingAdapter.isVisible(this.orderStatusCarouselIndicator, showIndicatorModelValue);
        com.gg.uma.databinding.DataBindingAdapter.isVisible(this.orderStatusCarouselViewPager, showCarouselModelValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
