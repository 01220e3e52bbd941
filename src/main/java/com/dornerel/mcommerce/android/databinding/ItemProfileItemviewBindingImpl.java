/*
 * Binds one profile row. Each of the four setters stores its value, sets its own bit in a shared
 * dirty mask and asks the base class for a rebind. executeBindings later clears the mask and
 * writes the title, subtitle and click handler in one pass. The mask starts with every bit set, so
 * hasPendingBindings reports work from construction until that first pass runs. Each pass reads
 * only the ui model and the listener, whatever bits are set.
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
 * item_profile_itemview: the row's title and subtitle come from the ui model, and a tap on the row goes to the
 * listener with the model; the birthday flags are kept for the code that reads them back.
 */
public class ItemProfileItemviewBindingImpl extends ItemProfileItemviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts as -1L, with all bits set. Setters add 0x1 for the listener, 0x2 for the nav button,
   * 0x4 for the info icon and 0x10 for the ui model.
   */
  private long mDirtyFlags = -1L;

  public ItemProfileItemviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot is mapped because the root is the only bound view, and it lands at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemProfileItemviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means this binding registers no observers on its values, so only the
    // setters or invalidateAll lead to a rebind.
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    // The root's tag is cleared first and then holds this binding, so a later bind on the same
    // root can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assignment replaces the mask rather than OR-ing into it, which drops earlier bits.
      // That loses nothing, because executeBindings ignores which bits are set.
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
    // Returns true only for the four ids listed here, and a value of the wrong type throws
    // ClassCastException at the cast. An unknown id returns false and stores nothing.
    if (com.dornerel.mcommerce.android.BR.uiModel == variableId) {
      setUiModel((com.gg.uma.feature.newmember.model.ProfileItemUiModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.listener == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    } else if (com.dornerel.mcommerce.android.BR.birthdayNavButton == variableId) {
      setBirthdayNavButton((java.lang.Boolean) variable);
    } else if (com.dornerel.mcommerce.android.BR.birthdayInfoIcon == variableId) {
      setBirthdayInfoIcon((java.lang.Boolean) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setUiModel(@Nullable com.gg.uma.feature.newmember.model.ProfileItemUiModel uiModel) {
    // The field is written before the lock. The flag and notification follow, and the views change
    // only when the scheduled rebind runs.
    this.mUiModel = uiModel;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.uiModel);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick listener) {
    this.mListener = listener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.listener);
    super.requestRebind();
  }

  @Override
  public void setBirthdayNavButton(@Nullable java.lang.Boolean birthdayNavButton) {
    this.mBirthdayNavButton = birthdayNavButton;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.birthdayNavButton);
    super.requestRebind();
  }

  @Override
  public void setBirthdayInfoIcon(@Nullable java.lang.Boolean birthdayInfoIcon) {
    this.mBirthdayInfoIcon = birthdayInfoIcon;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.birthdayInfoIcon);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Flags are cleared before the fields are read, so a setter that runs after this point marks
      // the binding dirty again and its value is not dropped.
      mDirtyFlags = 0;
    }
    // The fields are copied to locals so the whole pass, including the click lambda, uses one
    // consistent model and listener.
    final com.gg.uma.feature.newmember.model.ProfileItemUiModel uiModel = mUiModel;
    final com.gg.uma.base.listener.OnClick listener = mListener;
    View root = getRoot();
    ((android.widget.TextView) root.findViewById(R.id.profile_item_title)).setText(uiModel == null ? null : uiModel.getTitle());
    ((android.widget.TextView) root.findViewById(R.id.profile_item_subtitle)).setText(uiModel == null ? null : uiModel.getSubtitle());
    // The lambda captures the model read in this pass, so after setUiModel, clicks still pass the
    // old model until the rebind runs. A null listener removes the handler.
    root.setOnClickListener(listener == null ? null : v -> listener.onClick(v, uiModel));
  }
}
