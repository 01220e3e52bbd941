/*
 * Feeds a SellersListViewModel and a MainActivityViewModel into the toolbar, the cart badge and
 * the seller RecyclerView of the sellers list layout. Five observed slots cover the two view
 * models, the header title, the seller list and the cart count LiveData. Those slots and most
 * setters only set bits in mDirtyFlags under synchronized(this) and request a rebind.
 * executeBindings takes and clears the bits and updates just the views whose masks match. Taps on
 * the cart icon return through _internalCallbackOnClick to the view model's onClick.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentSellersListBindingImpl extends FragmentSellersListBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Places views found by id into slots 6 to 9 of the bindings array. Slots 0 to 5 hold the root
   * and the views whose tags the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 6);
    sViewsWithIds.put(R.id.toolbar_layout, 7);
    sViewsWithIds.put(R.id.img_header_bottom_image, 8);
    sViewsWithIds.put(R.id.img_back, 9);
  }
  // views
  @NonNull
  private final View mboundView1;
  /**
   * The single callback, number 1, is attached to imgCart in executeBindings.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentSellersListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects 10 views, which the private constructor casts into the typed fields by
    // index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentSellersListBindingImpl(DataBindingComponent bindingComponent, View root,
    Object[] bindings) {
    // The 5 local fields match slot ids 0 to 4 handled in onFieldChange.
    super(bindingComponent, root, 5
        , (com.google.android.material.appbar.AppBarLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.imgCart.setTag(null);
    this.mainParentLayout.setTag(null);
    // Slot 1 has no public field in the base class, so it is kept here to receive the header title
    // as its content description.
    this.mboundView1 = (View) bindings[1];
    this.mboundView1.setTag(null);
    this.rvSellerList.setTag(null);
    this.toolbar.setTag(null);
    this.tvCartCount.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
    // Starts with only bit 0x80, which is part of every mask in executeBindings, so the first pass
    // binds all views and attaches the cart click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x80L;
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
    // Dispatches each known variable id to its setter. Unknown ids return false, so the caller can
    // tell the variable is not in this layout.
    if (753 == variableId) {
      setOnClickListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else if (269 == variableId) {
      setCounterContentDescription((java.lang.String) variable);
    }
    else if (668 == variableId) {
      setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
    }
    else if (1335 == variableId) {
      setViewModel((com.gg.uma.feature.marketplace.viewmodel.SellersListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick OnClickListener) {
    // Only stores the listener: it sets no dirty bit and requests no rebind, and executeBindings
    // does not read this field.
    this.mOnClickListener = OnClickListener;
  }

  @Override
  public void setCounterContentDescription(@Nullable String CounterContentDescription) {
    this.mCounterContentDescription = CounterContentDescription;
    synchronized(this) {
      // Bit 0x40 together with 0x80 forms mask 0xc0, so a new description updates only imgCart's
      // content description.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(269);
    super.requestRebind();
  }

  @Override
  public void setMainViewModel(
      @Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
    // Registers the MainActivityViewModel itself in slot 1. A fieldId 0 change notification from
    // it then sets 0x2 through onChangeMainViewModel, the same bit this setter sets.
    updateRegistration(1, MainViewModel);
    this.mMainViewModel = MainViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(668);
    super.requestRebind();
  }

  @Override
  public void setViewModel(
      @Nullable com.gg.uma.feature.marketplace.viewmodel.SellersListViewModel ViewModel) {
    // Slot 4 observes the SellersListViewModel. Bit 0x10 is in masks 0x94 and 0x9a, so a new model
    // rereads the header title and the seller list and re-registers their LiveData.
    updateRegistration(4, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1335);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot ids follow the registrations: 0 cart count, 1 main view model, 2 header title, 3 seller
    // list, 4 view model. Each handler sets its bit only when fieldId is 0.
    switch (localFieldId) {
      case 0 :
        return onChangeMainViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
      case 2 :
        return onChangeViewModelHeaderTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelSellerListLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
      case 4 :
        return onChangeViewModel((com.gg.uma.feature.marketplace.viewmodel.SellersListViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMainViewModelCartCountLiveData(
      androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelCartCountLiveData,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMainViewModel(
      com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHeaderTitle(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeaderTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSellerListLiveData(
      androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewModelSellerListLiveData,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(
      com.gg.uma.feature.marketplace.viewmodel.SellersListViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Zeroing the flags under the lock lets changes that arrive mid-pass set bits for the next
    // pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mainViewModelCartCountLiveDataValue = null;
    java.lang.String counterContentDescription = mCounterContentDescription;
    com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> mainViewModelCartCountLiveData = null;
    androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewModelSellerListLiveData = null;
    com.gg.uma.feature.marketplace.viewmodel.SellersListViewModel viewModel = mViewModel;
    int mainViewModelCartCountInt99ViewmodelMainViewModelCartCountLiveDataValueInt0 = 0;
    com.gg.uma.base.RecyclerDataWrapper viewModelSellerListLiveDataGetValue = null;
    java.lang.String viewModelHeaderTitleGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeaderTitle = null;

    if ((dirtyFlags & 0x9bL) != 0) {



      // Mask 0x83 combines 0x80, 0x2 and 0x1. A new cart count or main view model rebuilds the
      // badge text; a header title change (0x4) leaves it alone.
      if ((dirtyFlags & 0x83L) != 0) {
          if (mainViewModel != null) {
            // read mainViewModel.CartCountLiveData
            mainViewModelCartCountLiveData = mainViewModel.getCartCountLiveData();
          }
          updateLiveDataRegistration(0, mainViewModelCartCountLiveData);


          if (mainViewModelCartCountLiveData != null) {
            // read mainViewModel.CartCountLiveData.getValue()
            mainViewModelCartCountLiveDataValue = mainViewModelCartCountLiveData.getValue();
          }


          // read Integer.valueOf(mainViewModel.CartCountLiveData.getValue()) > 99
          boolean mainViewModelCartCountInt99 = false;
          try {
            // "120" parses to 120, which is over 99, so the badge later reads "99+". "7" gives
            // false and the badge shows "7". Integer.valueOf of null throws NumberFormatException,
            // so a missing count also gives false.
            mainViewModelCartCountInt99 = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(mainViewModelCartCountLiveDataValue)) > 99;
          } catch (java.lang.NumberFormatException e) {
            // A missing or non-numeric count is shown as is.
          }

          if((dirtyFlags & 0x83L) != 0) {

                if(mainViewModelCartCountInt99) {
                  // 0x100 and 0x200 only mark the chosen branch in the local copy and are not
                  // stored back.
                  dirtyFlags |= 0x200L;
                }
                else {
                  dirtyFlags |= 0x100L;
                }
          }
        if(mainViewModelCartCountInt99) {
          mainViewModelCartCountInt99ViewmodelMainViewModelCartCountLiveDataValueInt0 = 1;
        }
      }
    }
    java.lang.String viewModelHeaderTitleGetValue1 = null;
    if ((dirtyFlags & 0x9eL) != 0) {



      // Mask 0x94 combines 0x80, 0x10 and 0x4, so the title is reread when the title LiveData
      // emits or the view model changes.
      if ((dirtyFlags & 0x94L) != 0) {
          if (viewModel != null) {
            // read viewModel.headerTitle
            viewModelHeaderTitle = viewModel.getHeaderTitle();
          }
          updateLiveDataRegistration(2, viewModelHeaderTitle);


          if (viewModelHeaderTitle != null) {
            // read viewModel.headerTitle.getValue()
            viewModelHeaderTitleGetValue1 = viewModelHeaderTitle.getValue();
          }
        viewModelHeaderTitleGetValue = viewModelHeaderTitleGetValue1;
      }
      // Mask 0x9a also includes bit 0x2, so replacing the MainActivityViewModel also rebinds the
      // seller list, since the adapter call below takes both view models.
      if ((dirtyFlags & 0x9aL) != 0) {



          if (viewModel != null) {
            // read viewModel.sellerListLiveData
            viewModelSellerListLiveData = viewModel.getSellerListLiveData();
          }
          updateLiveDataRegistration(3, viewModelSellerListLiveData);


          if ((dirtyFlags & 0x98L) != 0) {

                if (viewModelSellerListLiveData != null) {
                  // read viewModel.sellerListLiveData.getValue()
                  viewModelSellerListLiveDataGetValue = viewModelSellerListLiveData.getValue();
                }
          }
      }
    }
    java.lang.String mainViewModelCartCount99ViewmodelMainViewModelCartCountLiveDataValue = null;
    // Builds the badge text from the branch chosen earlier: "99+" when the count exceeded 99,
    // otherwise the raw string, which may be null.
    if ((dirtyFlags & 0x83L) != 0) {
      // read Integer.valueOf(mainViewModel.CartCountLiveData.getValue()) > 99 ? "99+" : mainViewModel.CartCountLiveData.getValue()
      mainViewModelCartCount99ViewmodelMainViewModelCartCountLiveDataValue = (mainViewModelCartCountInt99ViewmodelMainViewModelCartCountLiveDataValueInt0 != 0) ? "99+" :
      mainViewModelCartCountLiveDataValue;
    }
    if ((dirtyFlags & 0x80L) != 0) {

      this.imgCart.setOnClickListener(mCallback1);
    }
    // The description is applied only when the SDK is at least 4; below that the call is skipped.
    if ((dirtyFlags & 0xc0L) != 0) {
      // api target 4

      if (getBuildSdkInt() >= 4) {
        this.imgCart.setContentDescription(counterContentDescription);
      }
    }
    if ((dirtyFlags & 0x94L) != 0) {
      // api target 4

      if (getBuildSdkInt() >= 4) {
        this.mboundView1.setContentDescription(viewModelHeaderTitleGetValue);
      }
      // The same title string becomes the toolbar title and mboundView1's content description. It
      // is null if the view model or its title is null.
      this.toolbar.setTitle(viewModelHeaderTitleGetValue);
    }
    if ((dirtyFlags & 0x9aL) != 0) {

      // The adapter gets the LiveData rather than its value, so it reads the list itself. It also
      // receives both view models.
      com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForSellerListScreen(this.rvSellerList, viewModelSellerListLiveData, viewModel, mainViewModel);
    }
    if ((dirtyFlags & 0x83L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartCount, mainViewModelCartCount99ViewmodelMainViewModelCartCountLiveDataValue);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    com.gg.uma.feature.marketplace.viewmodel.SellersListViewModel viewModel = mViewModel;



    // Only one callback exists, so sourceId is not checked. The view model is read once into a
    // local and a null model makes the tap a no-op; otherwise the tapped view goes to onClick with
    // null as the second argument.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.onClick(callbackArg_0, null);
    }
  }
}
