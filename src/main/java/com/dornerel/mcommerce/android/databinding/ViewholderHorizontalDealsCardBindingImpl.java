/*
 * Implements the My List deal card. mapBindings fills six slots: root, underlay, overlay and three
 * text views. Each setter stores its value, sets a dirty bit and schedules a rebind, and
 * executeBindings copies uiModel's price, title and details into the text views. The bits are 0x1
 * uiModel, 0x2 clickListener, 0x4 position and 0x8 full refresh. Price and details are hidden when
 * empty, while the title is always shown.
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
 * viewholder_horizontal_deals_card: a deal row of My List: the card (in front of the slide-open actions) shows
 * uiModel's dealPrice, dealTitle and dealDetails.
 */
public class ViewholderHorizontalDealsCardBindingImpl extends ViewholderHorizontalDealsCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views without binding expressions are looked up by id and placed in the slots given here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_my_list_deals_item_underlay, 1);
    sViewsWithIds.put(R.id.cv_my_list_deals_item_overlay, 2);
  }

  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;

  private long mDirtyFlags = -1L;

  public ViewholderHorizontalDealsCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 is the root, 1 the underlay, 2 the overlay, and 3 to 5 the price, title and
    // details text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewholderHorizontalDealsCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (com.dornerel.coreui.customviews.UMASlideToRevealLayout) bindings[0]);
    ((View) bindings[0]).setTag(null);
    // Slots 3 to 5 come from tagged views, and each tag is cleared right after the view is stored.
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the first executeBindings pass fills every text view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only 0x8, the full-refresh bit, which executeBindings treats like a uiModel change.
      mDirtyFlags = 0x8L;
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
    // Returns true for uiModel, clickListener and position, and false for any other id. A value of
    // the wrong type fails the cast.
    if (com.dornerel.mcommerce.android.BR.uiModel == variableId) {
      setUiModel((com.gg.uma.feature.mylist.MyListDealsUiModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.clickListener == variableId) {
      setClickListener((com.gg.uma.base.listener.OnClick) variable);
    } else if (com.dornerel.mcommerce.android.BR.position == variableId) {
      setPosition((java.lang.Integer) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setUiModel(@Nullable com.gg.uma.feature.mylist.MyListDealsUiModel uiModel) {
    this.mUiModel = uiModel;
    // Locked because executeBindings reads and clears the same mask.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.uiModel);
    super.requestRebind();
  }

  @Override
  public void setClickListener(@Nullable com.gg.uma.base.listener.OnClick clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable java.lang.Integer position) {
    this.mPosition = position;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.position);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Takes a snapshot and resets the mask under the lock, so a setter that runs during this
      // pass dirties the next pass.
      mDirtyFlags = 0;
    }
    com.gg.uma.feature.mylist.MyListDealsUiModel uiModel = mUiModel;
    // 0x9 is the uiModel bit 0x1 plus the full-refresh bit 0x8. A change to clickListener or
    // position alone (0x2 or 0x4) does not enter this block.
    if ((dirtyFlags & 0x9L) != 0) {
      // A null uiModel makes all three strings null, which also hides price and details.
      java.lang.String title = uiModel != null ? uiModel.getDealTitle() : null;
      java.lang.String details = uiModel != null ? uiModel.getDealDetails() : null;
      java.lang.String price = uiModel != null ? uiModel.getDealPrice() : null;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, price);
      // Set to GONE on null or empty text, so an empty price frees its space. For example, price
      // "" gives GONE and price "1.99" gives VISIBLE.
      this.mboundView3.setVisibility(price == null || price.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, title);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, details);
      this.mboundView5.setVisibility(details == null || details.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
    }
  }
}
