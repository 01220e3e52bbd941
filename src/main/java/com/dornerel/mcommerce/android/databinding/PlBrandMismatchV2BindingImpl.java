/*
 * Binds four string variables of pl_brand_mismatch_v2 to its views through a bit-per-variable
 * dirty flag. Each setter stores its field, ORs its bit, notifies listeners and requests a rebind.
 * setVariable routes BR ids to those setters, and invalidateAll sets a separate bit. The views
 * change only in executeBindings, which clears the flag and then pushes all four fields into the
 * toolbar, title, body text and button.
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
 * pl_brand_mismatch_v2: its views are found by id (the included layouts by their tags); executeBindings shows the
 * variables in the views.
 */
public class PlBrandMismatchV2BindingImpl extends PlBrandMismatchV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots 1 to 4 in declaration order, with slot 0 for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bodytext, 1);
    sViewsWithIds.put(R.id.button_shop, 2);
    sViewsWithIds.put(R.id.tb_brand_mismatch, 3);
    sViewsWithIds.put(R.id.title, 4);
  }

  private long mDirtyFlags = -1L;

  public PlBrandMismatchV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PlBrandMismatchV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.Button) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (android.widget.TextView) bindings[4]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is the bit above the four variable bits 0x1 to 0x8, so invalidateAll marks the
      // binding pending without naming any one variable.
      mDirtyFlags = 0x10L;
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
    // A matching BR id casts the value to String, so a non-String value throws ClassCastException;
    // an unknown id returns false and stores nothing.
    if (com.dornerel.mcommerce.android.BR.toolBarTitle == variableId) {
      setToolBarTitle((java.lang.String) variable);
    } else if (com.dornerel.mcommerce.android.BR.header == variableId) {
      setHeader((java.lang.String) variable);
    } else if (com.dornerel.mcommerce.android.BR.subHeader == variableId) {
      setSubHeader((java.lang.String) variable);
    } else if (com.dornerel.mcommerce.android.BR.buttonTitle == variableId) {
      setButtonTitle((java.lang.String) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setToolBarTitle(@Nullable java.lang.String toolBarTitle) {
    this.mToolBarTitle = toolBarTitle;
    synchronized (this) {
      // Each setter ORs its own bit: toolBarTitle 0x1, header 0x2, subHeader 0x4, buttonTitle 0x8.
      // For example, setHeader followed by setButtonTitle leaves 0x2 | 0x8 = 0xA until
      // executeBindings runs.
      mDirtyFlags |= 0x1L;
    }
    // The field is written before the notification, so a listener reading getToolBarTitle sees the
    // new value; requestRebind schedules executeBindings instead of updating the toolbar at once.
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.toolBarTitle);
    super.requestRebind();
  }

  @Override
  public void setHeader(@Nullable java.lang.String header) {
    this.mHeader = header;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.header);
    super.requestRebind();
  }

  @Override
  public void setSubHeader(@Nullable java.lang.String subHeader) {
    this.mSubHeader = subHeader;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.subHeader);
    super.requestRebind();
  }

  @Override
  public void setButtonTitle(@Nullable java.lang.String buttonTitle) {
    this.mButtonTitle = buttonTitle;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.buttonTitle);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flag is cleared before the fields are read, so a setter running after this point sets
      // its bit again and brings another pass.
      mDirtyFlags = 0;
    }
    // Each field is read once into a local; the dirty bits are not checked, so every pass sets all
    // four views even when only one variable changed.
    java.lang.String toolBarTitle = mToolBarTitle;
    java.lang.String header = mHeader;
    java.lang.String subHeader = mSubHeader;
    java.lang.String buttonTitle = mButtonTitle;
    this.tbBrandMismatch.setTitle(toolBarTitle);
    this.title.setText(header);
    this.bodytext.setText(subHeader);
    this.buttonShop.setText(buttonTitle);
  }
}
