package com.dornerel.authenticator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;

/**
 * and_auth_registration_content has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class AndAuthRegistrationContentBindingImpl extends AndAuthRegistrationContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_privacy, 1);
    sViewsWithIds.put(R.id.button_terms, 2);
    sViewsWithIds.put(R.id.tv_email_address, 3);
    sViewsWithIds.put(R.id.tv_first_name, 4);
    sViewsWithIds.put(R.id.tv_last_name, 5);
    sViewsWithIds.put(R.id.tv_password, 6);
    sViewsWithIds.put(R.id.tv_phone_num_or_cc, 7);
  }

  private long mDirtyFlags = -1L;

  public AndAuthRegistrationContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private AndAuthRegistrationContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ScrollView) bindings[0]
        , (com.dornerel.coreui.customviews.FormEditText) bindings[3]
        , (com.dornerel.coreui.customviews.FormEditText) bindings[4]
        , (com.dornerel.coreui.customviews.FormEditText) bindings[5]
        , (com.dornerel.coreui.customviews.FormEditText) bindings[6]
        , (com.dornerel.coreui.customviews.FormEditText) bindings[7]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
