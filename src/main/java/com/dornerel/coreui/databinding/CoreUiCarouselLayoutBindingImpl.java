/*
 * Fills the carousel layout from a Carousel: the title text, the visibility of the two view-more
 * links and of the two section header variants, and content descriptions built from the title.
 * Setters and invalidateAll record dirty bits in mDirtyFlags under the object lock and then
 * request a rebind. executeBindings later takes and clears those bits and uses them to choose
 * which views to update. Bit 0x1 means the carousel changed, and bit 0x2 means a full refresh,
 * which also applies the accessibility adapters.
 */
package com.dornerel.coreui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.BR;
import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.carousel.model.Carousel;

public class CoreUiCarouselLayoutBindingImpl extends CoreUiCarouselLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Only carousel_list is found by id, into slot 6; slots 0 to 5 hold the root and the five
    // views located by tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.carousel_list, 6);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public CoreUiCarouselLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root ConstraintLayout plus the six views the parent class exposes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private CoreUiCarouselLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
          , (androidx.recyclerview.widget.RecyclerView) bindings[6]
          , (android.widget.TextView) bindings[2]
          , (androidx.compose.ui.platform.ComposeView) bindings[5]
          , (android.widget.TextView) bindings[4]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
          , (android.widget.TextView) bindings[3]
          );
    // Clears the tags on the views that were located by tag; carouselList was found by id and is
    // left alone.
    this.carouselTitle.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.pdpSectionHeaderComposeView.setTag(null);
    this.pdpViewMore.setTag(null);
    this.sectionHeaderPart.setTag(null);
    this.viewMore.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so the views are filled and announced even if setCarousel is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs; a pending 0x1 is not lost, because every block that acts on 0x1
      // tests the 0x3 mask, which 0x2 also satisfies.
      mDirtyFlags = 0x2L;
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

  /**
   * Returns false for any id other than BR.carousel and changes nothing in that case.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.carousel == variableId) {
      // The cast throws ClassCastException if variable is not a Carousel; a null value passes
      // through and is stored.
      setCarousel((Carousel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCarousel(@Nullable Carousel Carousel) {
    this.mCarousel = Carousel;
    synchronized(this) {
      // The OR keeps a pending full-refresh bit alongside the carousel-changed bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.carousel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits in one locked step, so a setter that runs during this pass sets a
    // new bit and requests another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean carouselViewPDPAllVisible = false;
    java.lang.String carouselTitle = null;
    java.lang.String carouselAccViewAll = null;
    boolean carouselViewAllVisible = false;
    java.lang.String carouselAccSeeAll = null;
    boolean carouselIsDsSectionHeadersPart1Enabled = false;
    boolean sectionHeaderPartVisible = false;
    boolean sectionHeaderComposeViewVisible = false;
    com.dornerel.coreui.customviews.carousel.model.Carousel carousel = mCarousel;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null carousel the title stays null and all flags stay false. The descriptions
        // then read "View All null" and "See All null", sectionHeaderPartVisible is true and
        // sectionHeaderComposeViewVisible is false. In every case exactly one of those two header
        // flags is true.
        if (carousel != null) {
          // read carousel.viewPDPAllVisible
          carouselViewPDPAllVisible = carousel.getViewPDPAllVisible();
          // read carousel.title
          carouselTitle = carousel.getTitle();
          // read carousel.viewAllVisible
          carouselViewAllVisible = carousel.getViewAllVisible();
          // read carousel.isDsSectionHeadersPart1Enabled
          carouselIsDsSectionHeadersPart1Enabled = carousel.isDsSectionHeadersPart1Enabled();
        }
        // read ("View All ") + (carousel.title)
        carouselAccViewAll = ("View All ") + (carouselTitle);
        // read ("See All ") + (carousel.title)
        carouselAccSeeAll = ("See All ") + (carouselTitle);

        // read !carousel.isDsSectionHeadersPart1Enabled()
        sectionHeaderPartVisible = (carouselIsDsSectionHeadersPart1Enabled) ? false : true;
        // read carousel.isDsSectionHeadersPart1Enabled()
        sectionHeaderComposeViewVisible = (carouselIsDsSectionHeadersPart1Enabled) ? true : false;
    }

    // Runs only on a full refresh (bit 0x2), so the header and button announcements are applied on
    // the first bind and after invalidateAll, but not on each setCarousel.
    if ((dirtyFlags & 0x2L) != 0) {

        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.carouselTitle, true);
        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.pdpViewMore, true);
        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.viewMore, true);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The second argument is the local title string; this.carouselTitle is the TextView field
        // with the same name.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carouselTitle, carouselTitle);
        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.pdpSectionHeaderComposeView, sectionHeaderComposeViewVisible);
        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.pdpViewMore, carouselViewPDPAllVisible);
        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.sectionHeaderPart, sectionHeaderPartVisible);
        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewMore, carouselViewAllVisible);

        // Content descriptions are set only when getBuildSdkInt() is at least 4; pdpViewMore gets
        // the "See All" text and viewMore gets the "View All" text.
        if (getBuildSdkInt() >= 4) {
            this.pdpViewMore.setContentDescription(carouselAccSeeAll);
            this.viewMore.setContentDescription(carouselAccViewAll);
        }
    }
  }
}
