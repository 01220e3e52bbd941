/*
 * Implements the product list L2 binding by recording which inputs changed in a bit mask and
 * recomputing only the affected view state on the next pass. Setters and onFieldChange callbacks
 * OR bits into mDirtyFlags under the instance lock and request a rebind; executeBindings then
 * snapshots and clears the mask, derives shimmer, empty-result, category list and cart badge state
 * from the view model, and pushes it to the views. The two view models and two LiveData objects
 * use observation slots 0 to 3, whose numbers must match the cases in onFieldChange.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gg.uma.base.RecyclerDataWrapper;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData;
import com.gg.uma.feature.productlistl2.ui.BaseProductListL2Fragment;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel;
import com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

import java.util.ArrayList;

public class FragmentProductListL2BindingImpl extends FragmentProductListL2Binding {

  /**
   * No included layouts, so null goes to mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots in the bindings array; slots 8 to 12 are filled by id lookup, the lower
   * slots from the layout's binding tags.
   */
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.inc_empty_result, 8);
    sViewsWithIds.put(R.id.tv_backNavigation, 9);
    sViewsWithIds.put(R.id.tv_app_bar_title, 10);
    sViewsWithIds.put(R.id.iv_search, 11);
    sViewsWithIds.put(R.id.nestedScrollView, 12);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;

  /**
   * Pending-change bits: 0x1 aemZone LiveData, 0x2 shimmer LiveData, 0x4 main activity view model,
   * 0x8 view model, 0x10 fragment, 0x20 content description, 0x40, 0x80 and 0x100 single view
   * model properties, 0x200 full invalidation. Bits from 0x400 up are set only on the local copy
   * inside executeBindings. Starts at -1 until the constructor's invalidateAll replaces it.
   */
  private long mDirtyFlags = -1L;

  public FragmentProductListL2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root hierarchy and fills a 13-slot array that the private constructor
    // unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentProductListL2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 reserves observation slots 0 to 3 for updateRegistration and updateLiveDataRegistration;
    // each array index must agree with the slot the layout assigns to that view.
    super(bindingComponent, root, 4
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.view.View) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.core.widget.NestedScrollView) bindings[12]
        , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // Clears the tags that mapBindings used to find these views.
    this.aemzoneRv.setTag(null);
    this.categoryRv.setTag(null);
    this.ivCart.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.shimmerView.setTag(null);
    this.toolbarConstraintLayout.setTag(null);
    this.tvCartCount.setTag(null);
    // Stores this binding on the root view so DataBindingUtil can find it from that view later.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings sets every bound view, even while all
    // variables are still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment rather than OR: 0x200 is contained in every mask tested in
      // executeBindings, so any other bits would add nothing.
      mDirtyFlags = 512L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Also true straight after construction, since invalidateAll leaves 0x200 set until
      // executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for an id this layout does not declare, so the caller can tell the variable
    // was not taken. Each id matches the one its setter passes to notifyPropertyChanged.
    boolean variableSet = true;
    if (686 == variableId) {
      setFragment((com.gg.uma.feature.productlistl2.ui.BaseProductListL2Fragment) variable);
    }
    else if (329 == variableId) {
      setCounterContentDescription((java.lang.String) variable);
    }
    else if (928 == variableId) {
      setMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
    }
    else if (1898 == variableId) {
      setViewModel((com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(@Nullable BaseProductListL2Fragment Fragment) {
    // Stored before the bit is set so a pass started by requestRebind reads the new value. The
    // fragment is not observed; it is only handed to the aemzone list adapter.
    this.mFragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(686);
    super.requestRebind();
  }
  public void setCounterContentDescription(@Nullable String counterContentDescription) {
    this.mCounterContentDescription = counterContentDescription;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(329);
    super.requestRebind();
  }
  public void setMainActivityViewModel(@Nullable MainActivityViewModel mainActivityViewModel) {
    // Moves slot 2's observation to this view model, so its change notifications reach
    // onFieldChange.
    updateRegistration(2, mainActivityViewModel);
    this.mMainActivityViewModel = mainActivityViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(928);
    super.requestRebind();
  }
  public void setViewModel(@Nullable BaseProductListViewModel viewModel) {
    // Slot 3; property-specific notifications from this view model arrive in onChangeViewModel
    // with their field id.
    updateRegistration(3, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1898);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given at registration; returning true tells the base class to
    // schedule a rebind, and an unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAemZoneLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
      case 1 :
        return onChangeViewModelShowShimmerView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
      case 3 :
        return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAemZoneLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewModelAemZoneLiveData, int fieldId) {
    // Field id 0 on a LiveData slot means its value changed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowShimmerView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowShimmerView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMainActivityViewModel(MainActivityViewModel MainActivityViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(BaseProductListViewModel ViewModel, int fieldId) {
    // Field id 0 dirties everything derived from the view model (0x8). The specific ids narrow the
    // work: 1816 sets 0x40, which among the inner masks appears only in the cart badge mask 0x248;
    // 875 sets 0x80, used by the category list masks 0x288 and 0x28a; 1246 sets 0x100, which
    // appears only in the empty-result mask 0x30a.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 1816) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 875) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 1246) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for the
    // next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseProductListL2Fragment fragment = mFragment;
    java.lang.String counterContentDescription = mCounterContentDescription;
    MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
    BaseProductListViewModel viewModel = mViewModel;
    boolean viewModelProductListEmpty = false;
    ArrayList<AisleUiData> viewModelL3CategoryList = null;
    LiveData<RecyclerDataWrapper> viewModelAemZoneLiveData = null;
    MutableLiveData<java.lang.Boolean> viewModelShowShimmerView = null;
    java.lang.Boolean viewModelShowShimmerViewGetValue = null;
    boolean showShimmer = false;
    boolean notShowShimmer = false;
    java.lang.String viewModelTotalCartCount = null;
    boolean totalCartCountGreaterThan99 = false;
    int tvCartCountVisibility = 0;

    // 0x3df covers every input except the content description (0x20), which needs no derived
    // values.
    if ((dirtyFlags & 0x3dfL) != 0) {

      // 0x30a means full invalidation, the 1246 property, the view model or the shimmer LiveData.
      // With a null view model the list counts as not empty.
      if ((dirtyFlags & 0x30aL) != 0) {
        if (viewModel != null) {
          // read viewModel.productListEmpty
          viewModelProductListEmpty = viewModel.getProductListEmpty();
        }
        // These high bits exist only on the local copy and pick which follow-up blocks below run.
        if(viewModelProductListEmpty) {
            dirtyFlags |= 0x20000L;
        }
        else {
            dirtyFlags |= 0x10000L;
        }
      }

      if ((dirtyFlags & 0x288L) != 0) {
        if (viewModel != null) {
          // read viewModel.getL3CategoryList()
          viewModelL3CategoryList = viewModel.getL3CategoryList();
        }
      }

      // The LiveData is re-read when the fragment or main view model changes too, because the
      // adapter at the end takes all of them together.
      if ((dirtyFlags & 0x21dL) != 0) {
        if (viewModel != null) {
          // read viewModel.getAemZoneLiveData()
          viewModelAemZoneLiveData = viewModel.getAemZoneLiveData();
        }
        // Moves slot 0's observation to the current LiveData, so a new value later sets 0x1
        // through onFieldChange.
        updateLiveDataRegistration(0, viewModelAemZoneLiveData);

        if ((dirtyFlags & 0x209L) != 0) {
          if (viewModelAemZoneLiveData != null) {
            // read viewModel.getAemZoneLiveData().getValue()
            viewModelAemZoneLiveData.getValue();
          }
        }
      }

      if ((dirtyFlags & 0x28aL) != 0) {
        if (viewModel != null) {
          // read viewModel.getShowShimmerView()
          viewModelShowShimmerView = viewModel.getShowShimmerView();
        }
        updateLiveDataRegistration(1, viewModelShowShimmerView);
        if (viewModelShowShimmerView != null) {
          // read viewModel.getShowShimmerView().getValue()
          viewModelShowShimmerViewGetValue = viewModelShowShimmerView.getValue();
        }
        // safeUnbox turns a null value into false, so a LiveData with no value yet leaves the
        // shimmer hidden and the content shown.
        showShimmer = ViewDataBinding.safeUnbox(viewModelShowShimmerViewGetValue);
        notShowShimmer = !showShimmer;
        if(notShowShimmer) {
            dirtyFlags |= 0x80000L;
        }
        else {
            dirtyFlags |= 0x40000L;
        }
      }

      if ((dirtyFlags & 0x248L) != 0) {
        if (viewModel != null) {
          // read viewModel.getTotalCartCount()
          viewModelTotalCartCount = viewModel.getTotalCartCount();
        }
        // A count string that does not parse as an int (such as the empty default) counts as 0.
        // For example, "150" shows "99+" with the badge visible, and "0" hides the badge.
        int viewModelTotalCartCountInt;
        // Integer.valueOf on null also throws NumberFormatException, so a null count becomes 0 and
        // hides the badge. "-3" is neither zero nor above 99 and shows as is; "007" shows "007"
        // because the original string, not the parsed number, is displayed.
        try {
            viewModelTotalCartCountInt = ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(viewModelTotalCartCount));
        } catch (java.lang.NumberFormatException e) {
            viewModelTotalCartCountInt = 0;
        }
        boolean totalCartCountIsZero = viewModelTotalCartCountInt == 0;
        totalCartCountGreaterThan99 = viewModelTotalCartCountInt > 99;
        if(totalCartCountIsZero) {
            dirtyFlags |= 0x2000L;
        }
        else {
            dirtyFlags |= 0x1000L;
        }
        if(totalCartCountGreaterThan99) {
            dirtyFlags |= 0x800L;
        }
        else {
            dirtyFlags |= 0x400L;
        }
        // hide the badge when the cart is empty
        tvCartCountVisibility = totalCartCountIsZero ? View.GONE : View.VISIBLE;
      }
    }

    // counts above 99 are shown as "99+"
    java.lang.String cartCountText = ((dirtyFlags & 0x248L) != 0) ? (totalCartCountGreaterThan99 ? "99+" : viewModelTotalCartCount) : null;

    // Set when the list is empty. The shimmer is re-read because the empty-result decision needs
    // notShowShimmer even when the shimmer block above was skipped, for example when only the 1246
    // property changed (0x100 is not in 0x28a).
    if ((dirtyFlags & 0x20000L) != 0) {
      if (viewModel != null) {
        // read viewModel.getShowShimmerView()
        viewModelShowShimmerView = viewModel.getShowShimmerView();
      }
      updateLiveDataRegistration(1, viewModelShowShimmerView);
      showShimmer = ViewDataBinding.safeUnbox(viewModelShowShimmerView != null ? viewModelShowShimmerView.getValue() : viewModelShowShimmerViewGetValue);
      notShowShimmer = !showShimmer;
      // Records the shimmer branch only when category visibility is recomputed in this pass.
      if ((dirtyFlags & 0x28aL) != 0) {
        if(notShowShimmer) {
            dirtyFlags |= 0x80000L;
        }
        else {
            dirtyFlags |= 0x40000L;
        }
      }
    }

    // Empty list with shimmer value false gives VISIBLE; a non-empty list, or an empty one while
    // the shimmer shows, gives GONE.
    int incEmptyResultVisibility = 0;
    if ((dirtyFlags & 0x30aL) != 0) {
      // empty result is shown only when the list is empty and the shimmer is gone
      boolean emptyResultVisible = viewModelProductListEmpty ? notShowShimmer : false;
      if(emptyResultVisible) {
          dirtyFlags |= 0x8000L;
      }
      else {
          dirtyFlags |= 0x4000L;
      }
      incEmptyResultVisibility = emptyResultVisible ? View.VISIBLE : View.GONE;
    }

    boolean viewModelL3CategoryListNotEmpty = false;
    // Set only when the shimmer is hidden. The category list is re-read because the earlier read
    // runs only under 0x288, which a shimmer-only change (0x2) does not hit.
    if ((dirtyFlags & 0x80000L) != 0) {
      if (viewModel != null) {
        // read viewModel.getL3CategoryList()
        viewModelL3CategoryList = viewModel.getL3CategoryList();
      }
      viewModelL3CategoryListNotEmpty = viewModelL3CategoryList != null && viewModelL3CategoryList.size() > 0;
    }
    // The category row shows only when the shimmer is hidden and the list has at least one item.
    boolean categoryRvVisible = ((dirtyFlags & 0x28aL) != 0) ? (notShowShimmer ? viewModelL3CategoryListNotEmpty : false) : false;

    if ((dirtyFlags & 0x20aL) != 0) {
      // The aemzone list and the toolbar take the opposite visibility of the shimmer.
      CustomBindingAdapters.setVisibility(aemzoneRv, notShowShimmer);
      DataBindingAdapter.isVisible(shimmerView, showShimmer);
      CustomBindingAdapters.setVisibility(toolbarConstraintLayout, notShowShimmer);
    }
    if ((dirtyFlags & 0x21dL) != 0) {
      // The fragment and main activity view model go in with the LiveData, so a change to any of
      // them rebinds this list.
      DataBindingAdapter.setRecyclerViewPropertiesForBaseProductList(aemzoneRv, viewModelAemZoneLiveData, fragment, mainActivityViewModel);
    }
    if ((dirtyFlags & 0x28aL) != 0) {
      CustomBindingAdaptersKt.setVisibility(categoryRv, categoryRvVisible);
    }
    if ((dirtyFlags & 0x288L) != 0) {
      // Reached also when the view model is null, in which case a null list is passed to the
      // adapter.
      BaseObservableViewModel.setRecyclerViewProperties(categoryRv, viewModelL3CategoryList);
    }
    if ((dirtyFlags & 0x30aL) != 0) {
      incEmptyResult.setVisibility(incEmptyResultVisibility);
    }
    // 0x220 means full invalidation or a new content description.
    if ((dirtyFlags & 0x220L) != 0) {
      // api target 4
      if (getBuildSdkInt() >= 4) {
        ivCart.setContentDescription(counterContentDescription);
      }
    }
    if ((dirtyFlags & 0x248L) != 0) {
      // Text and visibility come from the same count, so a count of "0" is set as text while the
      // badge itself is GONE.
      TextViewBindingAdapter.setText(tvCartCount, cartCountText);
      tvCartCount.setVisibility(tvCartCountVisibility);
    }
  }
}
