/*
 * Concrete binding for layout_schedule_and_save. A static table gives twenty view ids slots 1 to
 * 20, mapBindings fills a 21-slot array, and the constructor passes those slots in order to the
 * base fields. Each of the seven setters stores its value, ORs its own bit of mDirtyFlags (0x1
 * through 0x40) under the instance lock, notifies observers of that property and requests a
 * rebind; setVariable routes ids to those setters. invalidateAll sets bit 0x80, and
 * executeBindings clears every bit without touching any view.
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
 * layout_schedule_and_save has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class LayoutScheduleAndSaveBindingImpl extends LayoutScheduleAndSaveBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots start at 1 because slot 0 is reserved for the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cb_schedule_and_subscribe, 1);
    sViewsWithIds.put(R.id.image_repeat1, 2);
    sViewsWithIds.put(R.id.manage_scheduled, 3);
    sViewsWithIds.put(R.id.out_of_stock_pds_text, 4);
    sViewsWithIds.put(R.id.pds_cb_sns, 5);
    sViewsWithIds.put(R.id.product_scheduled_view, 6);
    sViewsWithIds.put(R.id.save_and_schedule_view, 7);
    sViewsWithIds.put(R.id.sns_subscribe_new, 8);
    sViewsWithIds.put(R.id.tv_checkbox_description, 9);
    sViewsWithIds.put(R.id.tv_checkbox_description_pds, 10);
    sViewsWithIds.put(R.id.tv_checkbox_repeat_delivery, 11);
    sViewsWithIds.put(R.id.tv_checkbox_repeat_delivery_compose, 12);
    sViewsWithIds.put(R.id.tv_layout_schedule_save_info, 13);
    sViewsWithIds.put(R.id.tv_layout_schedule_save_info_compose, 14);
    sViewsWithIds.put(R.id.tv_schedule_label, 15);
    sViewsWithIds.put(R.id.tv_schedule_label_pds, 16);
    sViewsWithIds.put(R.id.tv_scheduled, 17);
    sViewsWithIds.put(R.id.tv_sns_active_subscribed, 18);
    sViewsWithIds.put(R.id.tv_sns_frequency, 19);
    // image_repeat takes the last slot, 20, which matches the last constructor parameter,
    // imageRepeat.
    sViewsWithIds.put(R.id.image_repeat, 20);
  }

  private long mDirtyFlags = -1L;

  public LayoutScheduleAndSaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 slots: the root plus twenty ids, so the size must exceed the highest index, 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private LayoutScheduleAndSaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root, is not passed to any view field. Slots 1 to 20 follow the base
    // constructor's parameter order exactly.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.compose.ui.platform.ComposeView) bindings[3]
        , (androidx.compose.ui.platform.ComposeView) bindings[4]
        , (androidx.compose.ui.platform.ComposeView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (androidx.compose.ui.platform.ComposeView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (androidx.compose.ui.platform.ComposeView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (androidx.compose.ui.platform.ComposeView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (androidx.compose.ui.platform.ComposeView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.ImageView) bindings[20]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only bit 0x80, one above the seven variable bits, and discards any variable bits
      // already set. Any non-zero value keeps hasPendingBindings true.
      mDirtyFlags = 0x80L;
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
    // Ids are compared in order and the first match wins. Each branch casts to its setter's type,
    // so a value of the wrong type throws ClassCastException.
    if (com.dornerel.mcommerce.android.BR.fragment == variableId) {
      setFragment((com.dornerel.mcommerce.android.ui.ProductDetailsFragment) variable);
    } else if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
      setViewModel((com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.mainViewModel == variableId) {
      setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.product == variableId) {
      setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.listener == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    } else if (com.dornerel.mcommerce.android.BR.position == variableId) {
      // Unboxes the value: null throws NullPointerException, and a non-Integer throws
      // ClassCastException. The boolean branch below behaves the same way.
      setPosition((int) variable);
    } else if (com.dornerel.mcommerce.android.BR.ssCartVthree == variableId) {
      setSsCartVthree((boolean) variable);
    } else {
      // An unknown id returns false and leaves every field and flag unchanged.
      return false;
    }
    return true;
  }

  @Override
  public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.ProductDetailsFragment fragment) {
    // The field is written outside the lock; only the flag update is synchronized.
    this.mFragment = fragment;
    synchronized (this) {
      // Bit 0x1 belongs to fragment. For example, setFragment followed by setPosition leaves
      // mDirtyFlags at 0x1 | 0x20 = 0x21 until executeBindings.
      mDirtyFlags |= 0x1L;
    }
    // Observers are told of the change before the rebind request; requestRebind runs after the
    // lock is released.
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 0x2 belongs to viewModel; a repeated call sets the same bit again, so nothing
      // accumulates.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel) {
    this.mMainViewModel = mainViewModel;
    synchronized (this) {
      // 0x4 is mainViewModel's bit.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.mainViewModel);
    super.requestRebind();
  }

  @Override
  public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel product) {
    this.mProduct = product;
    synchronized (this) {
      // 0x8 is product's bit.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.product);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick listener) {
    this.mListener = listener;
    synchronized (this) {
      // 0x10 is listener's bit.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.listener);
    super.requestRebind();
  }

  @Override
  public void setPosition(int position) {
    this.mPosition = position;
    synchronized (this) {
      // 0x20 is position's bit, set even when the new int equals the old one.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.position);
    super.requestRebind();
  }

  @Override
  public void setSsCartVthree(boolean ssCartVthree) {
    this.mSsCartVthree = ssCartVthree;
    synchronized (this) {
      // 0x40, the highest variable bit, belongs to ssCartVthree.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.ssCartVthree);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clears all eight bits at once; no variable is read and no view is changed.
      mDirtyFlags = 0;
    }
  }
}
