/*
 * Binds a HeroCarouselUiModel, a click listener and two boolean flags to a hero carousel layout
 * with two ViewPager2 pagers, two TabLayouts and several control views. Each setter stores its
 * value, sets its own dirty bit (model 0x1, listener 0x2, isHeroUnitUpdateEnabled 0x4, isFromIsm
 * 0x8) and requests a rebind, while invalidateAll sets 0x10. executeBindings takes and clears
 * those bits and refreshes only the views whose inputs changed, grouped by the masks 0x11, 0x12,
 * 0x15 and 0x18. isFromIsm alone picks the background colors, and the carousel indicator needs
 * both the model and isHeroUnitUpdateEnabled.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderAemZoneHeroCarouselBindingImpl extends ViewholderAemZoneHeroCarouselBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are mapped by id to array slots 5 to 10,
        // after the tagged views at 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playerControlUnit, 5);
        sViewsWithIds.put(R.id.ic_play_pause_control, 6);
        sViewsWithIds.put(R.id.slide_indicator, 7);
        sViewsWithIds.put(R.id.ic_next_control, 8);
        sViewsWithIds.put(R.id.heroCollectionIndicator, 9);
        sViewsWithIds.put(R.id.pauseButton, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderAemZoneHeroCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover the five tagged views (0 to 4) plus the six id-mapped views (5 to 10).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneHeroCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.heroCarouselIndicator.setTag(null);
        this.heroCarouselViewPager.setTag(null);
        this.heroCollectionProgressBar.setTag(null);
        this.indicatorViewPager.setTag(null);
        // The root ConstraintLayout is kept here because executeBindings sets its background.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit and falls inside every mask that executeBindings
                // tests, so all views are refreshed.
                mDirtyFlags = 0x10L;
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
        // The four ids match those passed to notifyPropertyChanged by the matching setters;
        // unknown ids return false.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (811 == variableId) {
            // Casting Object to boolean unboxes it, so a null or non-Boolean value throws here.
            setIsHeroUnitUpdateEnabled((boolean) variable);
        }
        else if (808 == variableId) {
            setIsFromIsm((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setIsHeroUnitUpdateEnabled(boolean IsHeroUnitUpdateEnabled) {
        this.mIsHeroUnitUpdateEnabled = IsHeroUnitUpdateEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(811);
        super.requestRebind();
    }
    @Override
    public void setIsFromIsm(boolean IsFromIsm) {
        this.mIsFromIsm = IsFromIsm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(808);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Bits are cleared under the lock before the fields are read, so a setter that runs during
        // binding schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        boolean isHeroUnitUpdateEnabled = mIsHeroUnitUpdateEnabled;
        boolean isFromIsm = mIsFromIsm;
        boolean modelShowCollectionIndicator = false;
        boolean booleanModelShowIndicatorIsHeroUnitUpdateEnabled = false;
        boolean modelShowCarousel = false;
        boolean modelShowIndicator = false;
        boolean modelCanAutoScroll = false;
        int isFromIsmAndroidColorTransparentAndroidColorWhite = 0;
        int isFromIsmAndroidColorBrowserExploreItemSolidAndroidColorTransparent = 0;

        // 0x15 covers model, isHeroUnitUpdateEnabled and full invalidation, which are the inputs
        // of the indicator visibility.
        if ((dirtyFlags & 0x15L) != 0) {
            // The other model flags are read only when the model itself changed or everything was
            // invalidated.
            if ((dirtyFlags & 0x11L) != 0) {
                if (model != null) {
                    // read model.showCollectionIndicator
                    modelShowCollectionIndicator = model.showCollectionIndicator();
                    // read model.showCarousel
                    modelShowCarousel = model.showCarousel();
                    // read model.canAutoScroll
                    modelCanAutoScroll = model.canAutoScroll();
                }
            }

            // showIndicator is reread whenever the hero flag changes, because it is combined with
            // that flag below.
            if(model != null) {
                // read model.showIndicator
                modelShowIndicator = model.showIndicator();
            }
        // Sets a bit on the local copy only, recording which branch showIndicator took.
        if((dirtyFlags & 0x15L) != 0) {
            if(modelShowIndicator) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
                    // read model.showIndicator && !isHeroUnitUpdateEnabled
                    booleanModelShowIndicatorIsHeroUnitUpdateEnabled = ((modelShowIndicator) && (!isHeroUnitUpdateEnabled));
        }
        // Runs when isFromIsm changed (0x8) or on full invalidation (0x10).
        if ((dirtyFlags & 0x18L) != 0) {
            if((dirtyFlags & 0x18L) != 0) {
                if(isFromIsm) {
                        dirtyFlags |= 0x440L;
                }
                else {
                        dirtyFlags |= 0x220L;
                }
            }

                // read isFromIsm ? @color/transparent_white : @color/white
                isFromIsmAndroidColorTransparentAndroidColorWhite = ((isFromIsm) ? (getColorFromResource(heroCarouselIndicator, R.color.transparent_white)) : (getColorFromResource(heroCarouselIndicator, R.color.white)));
                // read isFromIsm ? @color/browse_explore_item_solid_color : @color/transparent_white
                isFromIsmAndroidColorBrowserExploreItemSolidAndroidColorTransparent = ((isFromIsm) ? (getColorFromResource(mboundView0, R.color.browse_explore_item_solid_color)) : (getColorFromResource(mboundView0, R.color.transparent_white)));
        }

        // Each color int is wrapped as a ColorDrawable; isFromIsm true gives transparent_white
        // behind the indicator and browse_explore_item_solid_color behind the root.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.heroCarouselIndicator, androidx.databinding.adapters.Converters.convertColorToDrawable(isFromIsmAndroidColorTransparentAndroidColorWhite));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(isFromIsmAndroidColorBrowserExploreItemSolidAndroidColorTransparent));
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The indicator is shown only when showIndicator is true and hero-unit updates are
            // off; for example, true and false gives visible, while true and true gives hidden.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.heroCarouselIndicator, booleanModelShowIndicatorIsHeroUnitUpdateEnabled);
        }
        // These three views depend on the model alone, so a flag or listener change skips them.
        if ((dirtyFlags & 0x11L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.heroCarouselViewPager, modelShowCarousel);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.heroCollectionProgressBar, modelShowCollectionIndicator);
            // canAutoScroll sets the enabled state of indicatorViewPager; it does not change its
            // visibility.
            this.indicatorViewPager.setEnabled(modelCanAutoScroll);
        }
        // 0x12 is the listener bit plus full invalidation; the listener is passed, possibly null,
        // to the project's setHeight and setMarginVertical adapters.
        if ((dirtyFlags & 0x12L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setHeight(this.heroCarouselViewPager, listener);
            com.gg.uma.databinding.DataBindingAdapter.setMarginVertical(this.heroCollectionProgressBar, listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
