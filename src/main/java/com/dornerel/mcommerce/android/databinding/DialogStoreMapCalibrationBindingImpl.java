/*
 * Concrete binding for dialog_store_map_calibration. The constructor collects the root and four
 * views by id into a five-slot array and passes slots 1 to 4 to the parent. calibrationData
 * arrives through setCalibrationData or through setVariable with BR.calibrationData; the setter
 * stores it, notifies property listeners and requests a rebind. executeBindings reads nothing from
 * the stored value and only clears the dirty flag.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;
import com.gg.uma.feature.wayfinder.model.StoreMapCalibrationData;

/**
 * dialog_store_map_calibration has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class DialogStoreMapCalibrationBindingImpl extends DialogStoreMapCalibrationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 follow the order of these puts, which must match the casts in the private
    // constructor.
    sViewsWithIds.put(R.id.button_got_it, 1);
    sViewsWithIds.put(R.id.cv_calibration, 2);
    sViewsWithIds.put(R.id.cv_outside_the_store, 3);
    sViewsWithIds.put(R.id.txt_cancel, 4);
  }

  private long mDirtyFlags = -1L;

  public DialogStoreMapCalibrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: index 0 for the root, then one for each id above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogStoreMapCalibrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (com.google.android.material.card.MaterialCardView) bindings[2]
        , (com.google.android.material.card.MaterialCardView) bindings[3]
        , (android.widget.TextView) bindings[4]);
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
    // Only BR.calibrationData is accepted. A call with that id stores the value and returns true,
    // while any other id returns false with nothing stored. A non-null value of another type
    // throws ClassCastException at the cast.
    if (BR.calibrationData == variableId) {
      setCalibrationData((StoreMapCalibrationData) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setCalibrationData(@Nullable StoreMapCalibrationData calibrationData) {
    this.mCalibrationData = calibrationData;
    // ViewDataBinding is a BaseObservable, so this informs property-change listeners on the
    // binding before the rebind is scheduled.
    notifyPropertyChanged(BR.calibrationData);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flag reset is the whole pass; no view is updated from mCalibrationData here.
      mDirtyFlags = 0;
    }
  }
}
