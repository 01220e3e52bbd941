/*
 * Shows the dialogue model's text in a text view and makes the root view forward taps to the
 * onClick variable along with the model. Each setter stores its variable, sets its own flag bit
 * (0x1 for the model, 0x2 for onClick) and requests a rebind. executeBindings clears every bit and
 * then reapplies both the text and the listener, whichever bit was set.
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
 * layout_fp_dialogue: the dialogue card shows its model's text (in the bound text view, binding_1); a tap on
 * the card goes to onClick with the model.
 */
public class LayoutFpDialogueBindingImpl extends LayoutFpDialogueBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Comes from slot 1 and is kept private, since the base type declares no field for it.
   */
  @NonNull
  private final android.widget.TextView mboundView1;

  private long mDirtyFlags = -1L;

  public LayoutFpDialogueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root and the bound text view, found by its binding tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutFpDialogueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    // Clears the tag used to locate this view.
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the rebind-all bit, separate from the two variable bits.
      mDirtyFlags = 0x4L;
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
    // Returns true for model or onClick and false for any other id, so the caller can tell that
    // the variable is not part of this layout.
    if (com.dornerel.mcommerce.android.BR.model == variableId) {
      setModel((com.gg.uma.feature.fp.uimodel.FPDialogueUIModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.onClick == variableId) {
      setOnClick((com.gg.uma.base.listener.OnClick) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPDialogueUIModel model) {
    this.mModel = model;
    synchronized (this) {
      // OR keeps the other pending bits.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.model);
    super.requestRebind();
  }

  @Override
  public void setOnClick(@Nullable com.gg.uma.base.listener.OnClick onClick) {
    this.mOnClick = onClick;
    synchronized (this) {
      // OR keeps the other pending bits.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.onClick);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are cleared without being checked, so any pending bit leads to the same full pass.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // The locals hold this pass's values, so the listener below passes the model bound now; a
    // later setModel replaces the listener on its own rebind.
    final com.gg.uma.feature.fp.uimodel.FPDialogueUIModel model = mModel;
    final com.gg.uma.base.listener.OnClick onClick = mOnClick;
    // A null model gives null text, which empties the view.
    this.mboundView1.setText(model != null ? model.getText() : null);
    // With no onClick, the root's click listener is removed rather than calling into null.
    getRoot().setOnClickListener(onClick == null ? null : view -> onClick.onClick(model));
  }
}
