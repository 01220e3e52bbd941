/*
 * Concrete binding for the welcome offer clip coupon layout that looks up its four views and has
 * no expressions to apply. Three views are found by id through sViewsWithIds and the root from its
 * tag. They are then cast into the parent constructor's parameters in slot order. The dirty flag
 * is still tracked, so hasPendingBindings reports a pending pass until executeBindings clears it.
 */
package com.dornerel.coreui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public class CoreUiWelcomeOfferClipCouponBindingImpl extends CoreUiWelcomeOfferClipCouponBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 are filled by id; slot 0, the root ConstraintLayout, is not in this map.
    sViewsWithIds.put(R.id.clip_coupon_layout, 1);
    sViewsWithIds.put(R.id.button_text, 2);
    sViewsWithIds.put(R.id.iv_color, 3);
  }

  public CoreUiWelcomeOfferClipCouponBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CoreUiWelcomeOfferClipCouponBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Only the root was found through a binding tag, so it is the only view whose tag is cleared.
    this.welcomeOfferClipConstraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No expressions depend on the flags, so a pass only resets them to zero, which makes
    // hasPendingBindings return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
