/*
 * Concrete binding for the store-details layout. Its static table gives nine view ids the slots 1
 * to 9, and mapBindings fills a ten-slot array that also holds the root LinearLayout in slot 0.
 * The private constructor casts each slot into the matching superclass field. The layout binds no
 * variables and observes nothing, so the dirty flag only records that a first pass is pending, and
 * executeBindings just clears it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentStoreDetailsBindingImpl extends FragmentStoreDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers must match the indices read in the private constructor. For example, the appbar
    // id maps to 1 and bindings[1] is cast to AppBarLayout, so changing only one side would cast
    // the wrong view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.store_details_list_appbar_layout, 1);
    sViewsWithIds.put(R.id.store_details_list_toolbar, 2);
    sViewsWithIds.put(R.id.cl_store_address_header, 3);
    sViewsWithIds.put(R.id.tv_store_details_address_firstline, 4);
    sViewsWithIds.put(R.id.tv_store_details_address_secondline, 5);
    sViewsWithIds.put(R.id.tablayout_hours_contact, 6);
    sViewsWithIds.put(R.id.tab_hours, 7);
    sViewsWithIds.put(R.id.tab_contact, 8);
    sViewsWithIds.put(R.id.viewpager_store_details, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentStoreDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 10 covers slot 0 for the root plus the nine ids in sViewsWithIds. sIncludes is
    // null because no layout is included.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentStoreDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields are registered, which is why
    // onFieldChange returns false for every input.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (com.google.android.material.tabs.TabItem) bindings[8]
        , (com.google.android.material.tabs.TabItem) bindings[7]
        , (com.google.android.material.tabs.TabLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.viewpager2.widget.ViewPager2) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared once it has been mapped, and setRootTag then associates this
    // binding with the root view. After that, invalidateAll schedules the first pass.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag. Setting it makes hasPendingBindings report true until
        // executeBindings runs.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variableId and value are accepted and ignored, and the method reports true in every
    // case.
    boolean variableSet = true;
    
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    // Only the flag is reset, because with no variables there is nothing to write to the views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
