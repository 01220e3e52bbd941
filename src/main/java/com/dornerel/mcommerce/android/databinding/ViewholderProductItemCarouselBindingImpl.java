/*
 * Binds a listener, a display flag and a carousel UI model to a layout with a FrameLayout root, a
 * RecyclerView, two ComposeViews, a salutation header and an included see-all layout. The display
 * flag picks between the RecyclerView and the horizontal product ComposeView. Together with the
 * section-headers feature flag, it also picks between the salutation header and the section header
 * ComposeView. The listener and model go only to the included LayoutSeeAllBinding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach that child binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.buyagain.uimodel.ProductItemCarouselUiModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

public class ViewholderProductItemCarouselBindingImpl extends ViewholderProductItemCarouselBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Eight slots in all. The include layout_see_all sits inside view 1 (the salutation header
    // RelativeLayout) and its binding fills slot 5.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1
        , new String[] {"layout_see_all"}
        , new int[] {5}
        , new int[] {com.dornerel.mcommerce.android.R.layout.layout_see_all});
    // The two text views have no binding expressions, so they are found by id alone and placed in
    // slots 6 and 7.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tv_salutation_header, 6);
    sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tv_salutation_wish, 7);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding mboundView1;

  public ViewholderProductItemCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ViewholderProductItemCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot order: 3 RecyclerView, 4 horizontal compose view, 1 salutation header, 2 section header
    // compose view, 6 and 7 the text views.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.compose.ui.platform.ComposeView) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.compose.ui.platform.ComposeView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
    this.cvDashboardDeals.setTag(null);
    this.horizontalProductCardComposeView.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding) bindings[5];
    // Registers the child binding with this one as a contained binding of this layout.
    setContainedBinding(this.mboundView1);
    this.salutationHeader.setTag(null);
    this.sectionHeaderComposeView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // The child is invalidated too, so a full rebind here also rebinds the see-all layout.
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending here, even when this binding's own flags are
    // zero.
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (908 == variableId) {
      setListener((OnClick) variable);
    }
    else if (843 == variableId) {
      setIsToDisplayCarouselProduct((Boolean) variable);
    }
    else if (1836 == variableId) {
      setUicarouselmodel((ProductItemCarouselUiModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable OnClick Listener) {
    this.mListener = Listener;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(908);
    super.requestRebind();
  }

  @Override
  public void setIsToDisplayCarouselProduct(@Nullable Boolean IsToDisplayCarouselProduct) {
    this.mIsToDisplayCarouselProduct = IsToDisplayCarouselProduct;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(843);
    super.requestRebind();
  }

  @Override
  public void setUicarouselmodel(@Nullable ProductItemCarouselUiModel Uicarouselmodel) {
    this.mUicarouselmodel = Uicarouselmodel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1836);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on to the child as well, so both bindings get the same lifecycle owner.
    mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock, so a setter called while this pass runs marks a fresh
      // bit for the next pass.
      mDirtyFlags = 0;
    }
    OnClick listener = mListener;
    Boolean isToDisplayCarouselProduct = mIsToDisplayCarouselProduct;
    ProductItemCarouselUiModel uicarouselmodel = mUicarouselmodel;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsToDisplayCarouselProduct = false;
    int isToDisplayCarouselProductViewVISIBLEViewGONE = 0;
    boolean isDsSectionHeadersPart1EnabledNotIsToDisplayCarouselProduct = false;
    boolean notIsDsSectionHeadersPart1EnabledNotIsToDisplayCarouselProduct = false;
    boolean isToDisplayCarouselProductViewGONEViewVISIBLE = false;

    // 0xa is isToDisplayCarouselProduct (0x2) or invalidate all (0x8).
    if ((dirtyFlags & 0xaL) != 0) {
      if ((dirtyFlags & 0xaL) != 0) {
        if(UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled()) {
                    dirtyFlags |= 0x40L;
        }
        else {
                    dirtyFlags |= 0x80L;
        }
      }
      if ((dirtyFlags & 0xaL) != 0) {
        if(UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled()) {
                    dirtyFlags |= 0x20L;
        }
        else {
                    dirtyFlags |= 0x10L;
        }
      }


      // A null flag unboxes to false and is handled the same as an explicit false.
      androidxDatabindingViewDataBindingSafeUnboxIsToDisplayCarouselProduct = ViewDataBinding.safeUnbox(isToDisplayCarouselProduct);
      if ((dirtyFlags & 0xaL) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxIsToDisplayCarouselProduct) {
                    dirtyFlags |= 0x200L;
        }
        else {
                    dirtyFlags |= 0x100L;
        }
      }


      // Despite its name this is a boolean, the negation of the display flag. For flag false it is
      // true, the horizontal compose view below gets View.GONE, and true goes to the RecyclerView
      // visibility adapter.
      isToDisplayCarouselProductViewGONEViewVISIBLE = !androidxDatabindingViewDataBindingSafeUnboxIsToDisplayCarouselProduct;
      isToDisplayCarouselProductViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxIsToDisplayCarouselProduct ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // The feature flag is read again here and not cached. Example: flag on and display false
      // gives true for the section header compose view and false for the salutation header.
      // Display true gives false to both.
      isDsSectionHeadersPart1EnabledNotIsToDisplayCarouselProduct = UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled() ? isToDisplayCarouselProductViewGONEViewVISIBLE : false;
      notIsDsSectionHeadersPart1EnabledNotIsToDisplayCarouselProduct = !UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled() ? isToDisplayCarouselProductViewGONEViewVISIBLE : false;
    }
    if ((dirtyFlags & 0xaL) != 0) {

      CustomBindingAdapters.setVisibility(this.cvDashboardDeals, isToDisplayCarouselProductViewGONEViewVISIBLE);
      this.horizontalProductCardComposeView.setVisibility(isToDisplayCarouselProductViewVISIBLEViewGONE);
      // The horizontal compose view's constraint follows the unboxed display flag, with both
      // trailing arguments false.
      DataBindingAdapter.setConditionalConstraintOnSectionHeaderlayout(this.horizontalProductCardComposeView, androidxDatabindingViewDataBindingSafeUnboxIsToDisplayCarouselProduct, false, false);
              CustomBindingAdaptersKt.setVisibility(this.salutationHeader, notIsDsSectionHeadersPart1EnabledNotIsToDisplayCarouselProduct);
              CustomBindingAdaptersKt.setVisibility(this.sectionHeaderComposeView, isDsSectionHeadersPart1EnabledNotIsToDisplayCarouselProduct);
    }
    // Only a full invalidation applies the RecyclerView constraint and the see-all title. A
    // feature flag change after that is not reapplied until invalidateAll runs again.
    if ((dirtyFlags & 0x8L) != 0) {

      DataBindingAdapter.setConditionalConstraintOnSectionHeaderlayout(this.cvDashboardDeals, UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled(), true, false);
            this.mboundView1.setTitle(getRoot().getResources().getString(R.string.buy_it_again));
    }
    // 0x9 is listener or invalidate all, and 0xc is model or invalidate all; neither value is used
    // by this layout's own views.
    if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.setListener(listener);
    }
    if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setModel(uicarouselmodel);
    }
    // Runs on every pass, even when no local bit was set, so the child's own pending changes are
    // applied in the same pass.
    executeBindingsOn(mboundView1);
  }
  /**
   * Starts with every bit set, but invalidateAll in the constructor overwrites it with 0x8.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): isToDisplayCarouselProduct
      flag 2 (0x4L): uicarouselmodel
      flag 3 (0x8L): invalidate all
  flag mapping end*/
}
