/*
 * Binds the substitution section row. The public constructor maps the inflated tree into a
 * seven-slot array through the id table and passes the six id-bound views up to the parent. It
 * then tags the root and marks the whole binding dirty. Each of the five setters stores its
 * variable, sets its own bit in mDirtyFlags, reports the change and requests a rebind, and
 * setVariable routes a BR id to the matching setter. executeBindings only clears the flags,
 * because no view reads a variable, and every read or write of the flags happens under the
 * object's monitor.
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
 * viewholder_substitution_section has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class ViewholderSubstitutionSectionBindingImpl extends ViewholderSubstitutionSectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the bindings array, which the private constructor casts by
    // position. For example, cv_substitution_list lands in slot 1 as a RecyclerView and
    // tv_replace_with in slot 6 as a TextView, while slot 0 stays the root.
    sViewsWithIds.put(R.id.cv_substitution_list, 1);
    sViewsWithIds.put(R.id.iv_empty_icon, 2);
    sViewsWithIds.put(R.id.rb_dont_substitute, 3);
    sViewsWithIds.put(R.id.tv_empty_message, 4);
    sViewsWithIds.put(R.id.tv_pick_your_own, 5);
    sViewsWithIds.put(R.id.tv_replace_with, 6);
  }

  /**
   * Starts with every bit set, so the binding reads as pending even before the constructor's
   * invalidateAll narrows it to 0x20.
   */
  private long mDirtyFlags = -1L;

  public ViewholderSubstitutionSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array length: slot 0 for the root plus the six ids in the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ViewholderSubstitutionSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are watched, so no change listeners are registered for any
    // variable.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the full dirty bit and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x20 sits just above the five setter bits (0x1 to 0x10), so it stands for all of them at
      // once and keeps hasPendingBindings true until executeBindings clears it.
      mDirtyFlags = 0x20L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Each branch casts without a check, so a value of the wrong type for its BR id throws
    // ClassCastException. An unknown id returns false and stores nothing.
    if (com.dornerel.mcommerce.android.BR.dataModel == variableId) {
      setDataModel((com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
      setViewModel((com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.listener == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    } else if (com.dornerel.mcommerce.android.BR.position == variableId) {
      setPosition((java.lang.Integer) variable);
    } else if (com.dornerel.mcommerce.android.BR.shouldShowScrollAnimation == variableId) {
      setShouldShowScrollAnimation((java.lang.Boolean) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setDataModel(@Nullable com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel dataModel) {
    // Bits per variable are dataModel 0x1, viewModel 0x2, listener 0x4, position 0x8 and
    // shouldShowScrollAnimation 0x10. The field is written before its bit is set, so a pass that
    // sees the bit also finds the new value.
    this.mDataModel = dataModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding's dataModel property, by BR id, that it changed.
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.dataModel);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick listener) {
    this.mListener = listener;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.listener);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable java.lang.Integer position) {
    this.mPosition = position;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.position);
    super.requestRebind();
  }

  @Override
  public void setShouldShowScrollAnimation(@Nullable java.lang.Boolean shouldShowScrollAnimation) {
    this.mShouldShowScrollAnimation = shouldShowScrollAnimation;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.shouldShowScrollAnimation);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clears every bit, including 0x20, without touching a view. After this, hasPendingBindings
      // returns false until the next setter or invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
