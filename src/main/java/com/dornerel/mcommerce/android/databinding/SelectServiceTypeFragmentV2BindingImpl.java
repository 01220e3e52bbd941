/*
 * Wires the select_service_type_fragment_v2 views to a fragment and a view model. The constructor
 * casts the id-mapped views into the base class fields. It then attaches click listeners that
 * forward to whichever fragment is set at click time, and calls invalidateAll to queue the first
 * bind. setViewModel observes the model in slot 0, so the model's property changes come back
 * through onFieldChange as a dirty bit and end in executeBindings, which hands the model's store
 * list to the recycler view. The bits in mDirtyFlags are 0x1 for the fragment, 0x2 for the view
 * model and 0x4 for full invalidation.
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
 * select_service_type_fragment_v2: its views are found by id; the service type cards, the zip code's button and start
 * shopping call the fragment, and the view model's stores fill the store list.
 */
public class SelectServiceTypeFragmentV2BindingImpl extends SelectServiceTypeFragmentV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each value is an index into the array that mapBindings returns. Index 0 is the root, so
    // seven ids need eight slots, and the constructor casts indexes 1 to 7 to the matching view
    // types.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_dug_stores, 1);
    sViewsWithIds.put(R.id.scroller, 2);
    sViewsWithIds.put(R.id.start_shopping, 3);
    sViewsWithIds.put(R.id.type_delivery_card, 4);
    sViewsWithIds.put(R.id.type_instore_card, 5);
    sViewsWithIds.put(R.id.type_pickup_card, 6);
    sViewsWithIds.put(R.id.zip_code_edit_text, 7);
  }

  /**
   * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;

  public SelectServiceTypeFragmentV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SelectServiceTypeFragmentV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed slots; only the view model uses one, slot 0.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (android.widget.Button) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (com.dornerel.coreui.customviews.FormEditText) bindings[7]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // One listener serves all three cards, and passing the tapped view lets the fragment tell
    // which card it was. Every listener reads mFragment at click time, so clicks that come before
    // setFragment do nothing.
    View.OnClickListener type = v -> { if (mFragment != null) mFragment.selectServiceType(v); };
    this.typeDeliveryCard.setOnClickListener(type);
    this.typePickupCard.setOnClickListener(type);
    this.typeInstoreCard.setOnClickListener(type);
    this.zipCodeEditText.setOnBtnClickListener(v -> { if (mFragment != null) mFragment.validateZipCodeV2(); });
    this.startShopping.setOnClickListener(v -> { if (mFragment != null) mFragment.startShopping(); });
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only bit 0x4; executeBindings tests no bits, so any nonzero value gives a full
      // rebind.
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
    if (com.dornerel.mcommerce.android.BR.fragment == variableId) {
      setFragment((com.dornerel.mcommerce.android.ui.SelectServiceTypeFragmentV2) variable);
    } else if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
      setViewModel((com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.SelectServiceTypeFragmentV2 fragment) {
    this.mFragment = fragment;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2 viewModel) {
    // Registering before storing swaps what slot 0 observes, and a null model leaves nothing
    // observed.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewModel);
    super.requestRebind();
  }

  /** Any property change of the view model (slot 0) rebinds the screen. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered slot; returning true makes the base class schedule a rebind.
    if (localFieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Without a view model nothing is pushed to the recycler view, and the flags are already
    // cleared.
    if (mViewModel != null) {
      com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.rvDugStores,
          mViewModel.getDeliveryAndPickupStoreListWithUnavailableItems());
    }
  }
}
