/*
 * Concrete binding that turns changes to the fragment or the view model into dirty bits and
 * applies them in executeBindings. That method reads and clears the bits under the instance lock,
 * then updates only the views whose inputs changed. The view model is also registered in observed
 * slot 0, so its own notifications set the same bit as replacing it. Construction maps the views
 * by id, records the binding on the root and asks for a full first pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.addresspreference.AddressPreferenceFragment;
import com.gg.uma.feature.addresspreference.viewmodel.AddressPreferenceViewModel;
import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

/**
 * Binds fragment_my_account_address: the delivery address and the pickup store's address from the view model (read
 * again on each of its changes), and the two rows' taps to the fragment's onClick. Bit 0x1 is the view model (or a
 * change of it), 0x2 the fragment, 0x4 full invalidation.
 */
public class FragmentMyAccountAddressBindingImpl extends FragmentMyAccountAddressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its binding slot; slot 0 is the root, so the slots run 1 to 6 and
    // mapBindings is asked for 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_delivery, 1);
    sViewsWithIds.put(R.id.cl_doh, 2);
    sViewsWithIds.put(R.id.divider_line2, 3);
    sViewsWithIds.put(R.id.toolbar_address_preferences, 4);
    sViewsWithIds.put(R.id.tv_delivery_address, 5);
    sViewsWithIds.put(R.id.tv_pickup_address, 6);
  }

  /**
   * Every bit set at first; the constructor's invalidateAll narrows this to 0x4.
   */
  private long mDirtyFlags = -1L;

  public FragmentMyAccountAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentMyAccountAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // one observed field: the view model (slot 0)
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.view.View) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]);
    ((View) bindings[0]).setTag(null);
    // Records this binding on the root view so a lookup from the view returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only the full-refresh bit, which both masks in executeBindings include, so the next
      // pass writes the texts and the listeners.
      mDirtyFlags = 0x4L;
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
    // An unknown id returns false and changes nothing, which tells the caller the layout has no
    // such variable.
    if (BR.fragment == variableId) {
      setFragment((AddressPreferenceFragment) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((AddressPreferenceViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setFragment(@Nullable AddressPreferenceFragment Fragment) {
    // The field is written before the bit is set, so a pass that sees the bit also sees the new
    // fragment.
    this.mFragment = Fragment;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable AddressPreferenceViewModel ViewModel) {
    // Moves observation from the previous view model to this one; passing null only drops the old
    // registration.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the view model, so any change it reports sets bit 0x1; returning true lets the
    // base class schedule the rebind.
    if (localFieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing in one locked step means a setter running during the pass sets fresh
      // bits for the next pass, and none are lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AddressPreferenceViewModel viewModel = mViewModel;
    AddressPreferenceFragment fragment = mFragment;
    // 0x5 is the view model bit plus full refresh: after setViewModel alone the flags are 0x1, 0x1
    // & 0x5 = 0x1 and both texts are read again; after setFragment alone 0x2 & 0x5 = 0 and the
    // texts stay.
    if ((dirtyFlags & 0x5L) != 0) {
      tvDeliveryAddress.setText(viewModel == null ? null : viewModel.getDeliveryAddress());
      tvPickupAddress.setText(viewModel == null ? null : viewModel.getDugAddress());
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // One listener serves both rows, so the fragment's onClick must tell them apart by the view
      // it receives; a null fragment clears both listeners.
      View.OnClickListener click = fragment == null ? null : fragment::onClick;
      clDelivery.setOnClickListener(click);
      clDoh.setOnClickListener(click);
    }
  }
}
