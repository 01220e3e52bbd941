/*
 * Writes the progressValues text as "have / need" from the have and need variables, and stores the
 * other two variables without touching any view. setHave and setNeed set dirty bits 0x2 and 0x8
 * under the object lock and request a rebind, while invalidateAll sets 0x10. executeBindings takes
 * and clears the bits, and it reformats the text when any of those three bits is set.
 */
package com.dornerel.coreui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.BR;
import com.dornerel.coreui.R;

public class CoreUiClipCouponBindingImpl extends CoreUiClipCouponBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight views are found by id into slots 2 to 9; slot 0 (the root, clipV3ConstraintLayout) and
    // slot 1 (progressValues) are located by tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clip_coupon_layout, 2);
    sViewsWithIds.put(R.id.sign_up, 3);
    sViewsWithIds.put(R.id.tv_clipped_added, 4);
    sViewsWithIds.put(R.id.tv_eligible_products, 5);
    sViewsWithIds.put(R.id.challenge_layout, 6);
    sViewsWithIds.put(R.id.progress_string, 7);
    sViewsWithIds.put(R.id.umaProgressBarHolder, 8);
    sViewsWithIds.put(R.id.umaProgressBar, 9);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10.
   */
  private long mDirtyFlags = -1L;

  public CoreUiClipCouponBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private CoreUiClipCouponBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order follows the parent's fields, not slot order; for example, challengeLayout
    // comes from slot 6 and clipCouponLayout from slot 2.
    super(bindingComponent, root, 0
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
          , (android.widget.LinearLayout) bindings[2]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
          , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
          , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
          , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
          , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
          , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
          , (com.dornerel.coreui.customviews.horizontalProgressBarGraph.UmaHorizontalProgressBar) bindings[9]
          , (androidx.cardview.widget.CardView) bindings[8]
          );
    // Clears the tags on the two views that were located by tag.
    this.clipV3ConstraintLayout.setTag(null);
    this.progressValues.setTag(null);
    setRootTag(root);
    // Guarantees one pass that writes progressValues, so it reads "null / null" if neither have
    // nor need was set first.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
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
    // Any id not listed here returns false, and a value of the wrong type makes its cast throw
    // ClassCastException.
    if (BR.isFreshPassBonus == variableId) {
      setIsFreshPassBonus((Boolean) variable);
    }
    else if (BR.have == variableId) {
      setHave((String) variable);
    }
    else if (BR.progress == variableId) {
      setProgress((Integer) variable);
    }
    else if (BR.need == variableId) {
      setNeed((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsFreshPassBonus(@Nullable Boolean IsFreshPassBonus) {
    // Only stores the value: it sets no dirty bit, requests no rebind, and executeBindings never
    // reads it.
    this.mIsFreshPassBonus = IsFreshPassBonus;
  }

  @Override
  public void setHave(@Nullable String Have) {
    this.mHave = Have;
    synchronized(this) {
      // 0x2 marks that have changed; the OR keeps any other pending bits.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.have);
    super.requestRebind();
  }

  @Override
  public void setProgress(@Nullable Integer Progress) {
    // Only stores the value, like setIsFreshPassBonus; no view reads it.
    this.mProgress = Progress;
  }

  @Override
  public void setNeed(@Nullable String Need) {
    this.mNeed = Need;
    synchronized(this) {
      // 0x8 marks that need changed.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.need);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits together, so a setter that runs during this pass is kept for the
    // next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String have = mHave;
    java.lang.String need = mNeed;
    java.lang.String progressText = null;

    // The mask 0x1a covers have (0x2), need (0x8) and full refresh (0x10). For example, have "3"
    // and need "5" give "3 / 5", and a null have with need "5" gives "null / 5".
    if ((dirtyFlags & 0x1aL) != 0) {
      // read String.format("%s / %s", have, need)
      progressText = java.lang.String.format("%s / %s", have, need);
    }
    // Skipped when no bit in the mask is set, leaving the view's current text unchanged.
    if ((dirtyFlags & 0x1aL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressValues, progressText);
    }
  }
}
