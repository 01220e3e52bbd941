/*
 * Implements the binding for fp_snap_benefits_landing_fragment, whose one child binding is an
 * included tool_bar layout. The constructor maps three slots (root, header layout and included
 * toolbar), registers the toolbar as a contained binding and invalidates both. Each of the three
 * setters sets its own dirty bit and requests a rebind, while executeBindings only clears the
 * flags and brings the toolbar up to date.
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
 * fp_snap_benefits_landing_fragment has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class FpSnapBenefitsLandingFragmentBindingImpl extends FpSnapBenefitsLandingFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: slot 0 is the root, which includes tool_bar at slot 2, and slot 1 is the header
    // layout found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"tool_bar"}, new int[] {2}, new int[] {R.layout.tool_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fp_snap_header_layout, 1);
  }

  private long mDirtyFlags = -1L;

  public FpSnapBenefitsLandingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FpSnapBenefitsLandingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.dornerel.mcommerce.android.databinding.ToolBarBinding) bindings[2]);
    ((View) bindings[0]).setTag(null);
    // Registers toolbar as a child of this binding, so that its rebind requests go through this
    // binding.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x8 stands for a full invalidation, while 0x1, 0x2 and 0x4 belong to viewModel,
      // listener and position. After construction plus setListener the flags read 0x8 | 0x2 = 0xA
      // until executeBindings zeroes them.
      mDirtyFlags = 0x8L;
    }
    // The child is invalidated too, because its flags are separate from this binding's.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar counts as pending here, even when this binding's own flags are
    // zero.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Routes the three known ids to their setters, and any other id returns false; a value of the
    // wrong type throws ClassCastException at the cast.
    if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
      setViewModel((com.gg.uma.feature.fp.viewmodel.FPSnapBenefitsLandingViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.listener == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    } else if (com.dornerel.mcommerce.android.BR.position == variableId) {
      setPosition((java.lang.Integer) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable com.gg.uma.feature.fp.viewmodel.FPSnapBenefitsLandingViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick listener) {
    this.mListener = listener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.listener);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable java.lang.Integer position) {
    this.mPosition = position;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.position);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Brings the toolbar's bindings up to date in the same pass, since this layout has no
    // expressions of its own to evaluate.
    executeBindingsOn(toolbar);
  }
}
