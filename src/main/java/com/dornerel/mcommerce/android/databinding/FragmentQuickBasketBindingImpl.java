package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * fragment_quick_basket has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class FragmentQuickBasketBindingImpl extends FragmentQuickBasketBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] {"qcs_sticky_cta"}, new int[] {5}, new int[] {R.layout.qcs_sticky_cta});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.qcs_back, 1);
    sViewsWithIds.put(R.id.qcs_cart, 2);
    sViewsWithIds.put(R.id.qcs_cart_count, 3);
    sViewsWithIds.put(R.id.qcs_list, 4);
    sViewsWithIds.put(R.id.suggestion_close, 6);
    sViewsWithIds.put(R.id.tv_qsc_option, 7);
  }

  private long mDirtyFlags = -1L;

  public FragmentQuickBasketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentQuickBasketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.dornerel.mcommerce.android.databinding.QcsStickyCtaBinding) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]);
    ((View) bindings[0]).setTag(null);
    setContainedBinding(this.qcsStickyCta);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    qcsStickyCta.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (qcsStickyCta.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (com.dornerel.mcommerce.android.BR.counterContentDescription == variableId) {
      setCounterContentDescription((java.lang.String) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setCounterContentDescription(@Nullable java.lang.String counterContentDescription) {
    this.mCounterContentDescription = counterContentDescription;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.counterContentDescription);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(qcsStickyCta);
  }
}
