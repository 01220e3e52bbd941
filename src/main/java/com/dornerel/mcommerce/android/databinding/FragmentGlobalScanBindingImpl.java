/*
 * Wires fragment_global_scan's views into FragmentGlobalScanBinding and tracks dirty state in
 * three bits: 0x1 for viewmodel, 0x2 for activityViewModel and 0x4 for a full invalidation. Both
 * included bindings are registered as contained, so their pending work counts toward
 * hasPendingBindings and runs from executeBindings. Each setter stores its variable, marks its
 * bit, notifies property listeners and requests a rebind.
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
 * fragment_global_scan has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class FragmentGlobalScanBindingImpl extends FragmentGlobalScanBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized 4 to match the four entries mapBindings fills: root at 0, includes at 1 and 2, overlay
    // view at 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The includes found under the root, slot 0, are the camera-settings dialog and bottom sheet
    // layouts, stored at slots 1 and 2 with their R.layout ids.
    sIncludes.setIncludes(0, new String[] {"dialog_global_scan_camera_settings", "layout_scan_bottomsheet"}, new int[] {1, 2}, new int[] {R.layout.dialog_global_scan_camera_settings, R.layout.layout_scan_bottomsheet});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scan_root_overlay_temp, 3);
  }

  private long mDirtyFlags = -1L;

  public FragmentGlobalScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentGlobalScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dornerel.mcommerce.android.databinding.DialogGlobalScanCameraSettingsBinding) bindings[1]
        , (com.dornerel.mcommerce.android.databinding.LayoutScanBottomsheetBinding) bindings[2]
        , (android.view.View) bindings[3]);
    ((View) bindings[0]).setTag(null);
    // Marks the include as contained by this binding, so its rebind requests go through this
    // parent.
    setContainedBinding(this.cameraDeniedDialg);
    setContainedBinding(this.scanBottomSheet);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 sits above both variable bits, so a full invalidation never looks like a single
      // variable change.
      mDirtyFlags = 0x4L;
    }
    // Invalidates the includes too, so a full rebind refreshes them along with this layout.
    cameraDeniedDialg.invalidateAll();
    scanBottomSheet.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (cameraDeniedDialg.hasPendingBindings()) {
      return true;
    }
    if (scanBottomSheet.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for either known id and false otherwise; an object of the wrong type fails the
    // cast with ClassCastException.
    if (com.dornerel.mcommerce.android.BR.viewmodel == variableId) {
      setViewmodel((com.gg.uma.feature.scan.viewmodel.GlobalScanViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.activityViewModel == variableId) {
      setActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewmodel(@Nullable com.gg.uma.feature.scan.viewmodel.GlobalScanViewModel viewmodel) {
    this.mViewmodel = viewmodel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners added through addOnPropertyChangedCallback that the viewmodel property
    // changed.
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewmodel);
    super.requestRebind();
  }

  @Override
  public void setActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel activityViewModel) {
    this.mActivityViewModel = activityViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.activityViewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs the includes' pending bindings in order, camera dialog first and then the bottom sheet,
    // after this binding's own flags are cleared.
    executeBindingsOn(cameraDeniedDialg);
    executeBindingsOn(scanBottomSheet);
  }
}
