/*
 * Concrete binding for the offers section, with one behavior: on its first pass and after any
 * invalidateAll, it marks the title view for header announcement. The model and listener setters
 * only store their values. No observable slots are registered, and executeBindings reads neither
 * field, so changing them does not touch the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.member.uimodel.MemberForYouStarbucksUiModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class LayoutMemberForYouStarbucksOffersBindingImpl extends LayoutMemberForYouStarbucksOffersBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the recycler view is located by id, at slot 2. The root at slot 0 and the title at slot
    // 1 come from binding tags.
    sViewsWithIds.put(R.id.rvMemberForYouStarbucksOffers, 2);
  }

  private long mDirtyFlags = -1L;

  public LayoutMemberForYouStarbucksOffersBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutMemberForYouStarbucksOffersBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero local fields means nothing is observed, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.layoutMemberForYouStarbucks.setTag(null);
    this.tvMemberForYouStarbucksTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the only bit that executeBindings checks.
      mDirtyFlags = 0x4L;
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
    // 979 selects the model and 908 the listener; any other id returns false.
    if (979 == variableId) {
      setModel((MemberForYouStarbucksUiModel) variable);
    }
    else if (908 == variableId) {
      setListener((OnClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable MemberForYouStarbucksUiModel Model) {
    this.mModel = Model;
  }

  @Override
  public void setListener(@Nullable OnClick Listener) {
    this.mListener = Listener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Runs once per invalidation rather than per data change, since 0x4 is the only bit this
      // class ever sets.
      CustomBindingAdaptersKt.addHeaderAnnounce(this.tvMemberForYouStarbucksTitle, true);
    }
  }
}
