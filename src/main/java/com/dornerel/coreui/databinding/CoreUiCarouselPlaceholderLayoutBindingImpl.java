/*
 * Locates the placeholder layout's views and runs no binding expressions: executeBindings only
 * clears the dirty flag. The constructor still calls invalidateAll, so hasPendingBindings reports
 * true until the first pass runs. After that it reports false until invalidateAll is called again.
 */
package com.dornerel.coreui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public class CoreUiCarouselPlaceholderLayoutBindingImpl extends CoreUiCarouselPlaceholderLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The title, view-more and list views are found by id into slots 1 to 3; slot 0 is the root
    // ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.carousel_title, 1);
    sViewsWithIds.put(R.id.view_more, 2);
    sViewsWithIds.put(R.id.carousel_list, 3);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public CoreUiCarouselPlaceholderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root and the three exposed views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CoreUiCarouselPlaceholderLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
          , (androidx.recyclerview.widget.RecyclerView) bindings[3]
          , (android.widget.TextView) bindings[1]
          , (android.widget.TextView) bindings[2]
          );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Only the root was located by tag, so only its tag is cleared.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit this layout uses; any nonzero value makes hasPendingBindings return
      // true.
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
    // With nothing to bind, clearing the flag under the lock is the whole pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
