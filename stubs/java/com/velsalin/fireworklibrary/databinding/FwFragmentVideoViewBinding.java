// Stands in for the Firework SDK's generated binding of its video page layout (fw_fragment_video_view): the page
// binds no variables (VideoViewFragment wires its views), so there is nothing to execute.
package com.velsalin.fireworklibrary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FwFragmentVideoViewBinding extends ViewDataBinding {
  public FwFragmentVideoViewBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
