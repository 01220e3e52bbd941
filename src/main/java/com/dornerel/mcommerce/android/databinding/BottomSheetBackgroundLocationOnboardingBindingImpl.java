/*
 * Wraps the inflated bottom sheet so that callers can reach its eight id-bearing views as fields,
 * and runs an empty binding pass. The public constructor lets mapBindings fill a nine-slot array.
 * It hands slots 1 to 8 to the superclass in the order sViewsWithIds assigns them, then marks the
 * binding dirty. executeBindings only clears that flag.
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
 * bottom_sheet_background_location_onboarding has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class BottomSheetBackgroundLocationOnboardingBindingImpl extends BottomSheetBackgroundLocationOnboardingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to its slot in the bindings array. The casts in the private constructor depend
    // on this numbering, so a new id needs a new slot and a larger count.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_background_location_onboarding_logo, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(R.id.no_thanks_btn, 3);
    sViewsWithIds.put(R.id.primaryButton, 4);
    sViewsWithIds.put(R.id.tv_background_loc_header_onboard, 5);
    sViewsWithIds.put(R.id.tv_background_loc_onboard_app_settings_desc, 6);
    sViewsWithIds.put(R.id.tv_background_loc_onboard_desc, 7);
    sViewsWithIds.put(R.id.tv_background_loc_onboarding_learn_more, 8);
  }

  /**
   * -1L sets every bit, so hasPendingBindings reports true before the constructor's invalidateAll
   * narrows the value to 0x1.
   */
  private long mDirtyFlags = -1L;

  public BottomSheetBackgroundLocationOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private BottomSheetBackgroundLocationOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    // No variable id is accepted, so callers always get false.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole pass. hasPendingBindings then returns false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
