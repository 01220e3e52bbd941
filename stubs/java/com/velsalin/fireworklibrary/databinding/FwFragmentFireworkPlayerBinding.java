// Stands in for the Firework SDK's generated data binding of fw_fragment_firework_player (its AAR is served by no registry).
package com.velsalin.fireworklibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsalin.fireworklibrary.PlaybackViewModel;

/**
 * Binding for fw_fragment_firework_player.
 */
public abstract class FwFragmentFireworkPlayerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView errorView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout tooltipLayout;

  @NonNull
  public final com.velsalin.fireworklibrary.views.FireworkViewPagerContainer viewPager;

  @Bindable
  protected PlaybackViewModel mPlaybackViewModel;

  protected FwFragmentFireworkPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView errorView, androidx.constraintlayout.widget.ConstraintLayout tooltipLayout,
      com.velsalin.fireworklibrary.views.FireworkViewPagerContainer viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.tooltipLayout = tooltipLayout;
    this.viewPager = viewPager;
  }

  public abstract void setPlaybackViewModel(@Nullable PlaybackViewModel playbackViewModel);

  @Nullable
  public PlaybackViewModel getPlaybackViewModel() {
    return mPlaybackViewModel;
  }
}
