// Stands in for the Firework SDK's generated data binding of fw_fragment_firework_player (its AAR is served by no registry).
package com.velsalin.fireworklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsalin.fireworklibrary.PlaybackViewModel;
import com.velsalin.fireworklibrary.R;

/**
 * fw_fragment_firework_player: the swipe tooltip shows while playbackViewModel.displayToolTip is true.
 */
public class FwFragmentFireworkPlayerBindingImpl extends FwFragmentFireworkPlayerBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.error_view, 1);
    sViewsWithIds.put(R.id.tooltipLayout, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
  }

  private long mDirtyFlags = -1L;

  public FwFragmentFireworkPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FwFragmentFireworkPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.velsalin.fireworklibrary.views.FireworkViewPagerContainer) bindings[3]);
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
      return mDirtyFlags != 0;
    }
  }

  /**
   * Every id gives false here and sets nothing, unlike a generated binding, which passes its
   * layout variable's id to the setter and returns true.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /**
   * Sets no dirty flag and notifies no property change, which a generated setter does before
   * rebinding.
   */
  @Override
  public void setPlaybackViewModel(@Nullable PlaybackViewModel playbackViewModel) {
    this.mPlaybackViewModel = playbackViewModel;
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0: playbackViewModel.displayToolTip.
    return localFieldId == 0;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<Boolean> display = mPlaybackViewModel != null ? mPlaybackViewModel.getDisplayToolTip() : null;
    updateLiveDataRegistration(0, display);
    tooltipLayout.setVisibility(display != null && safeUnbox(display.getValue()) ? View.VISIBLE : View.GONE);
  }
}
