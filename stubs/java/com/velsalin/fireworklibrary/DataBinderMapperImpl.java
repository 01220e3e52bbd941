// Stands in for the Firework SDK's generated data-binding mapper (its AAR is served by no registry): its binding layouts.
package com.velsalin.fireworklibrary;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsalin.fireworklibrary.databinding.FwFragmentFireworkPlayerBindingImpl;
import com.velsalin.fireworklibrary.databinding.FwFragmentVideoViewBinding;

import java.util.Collections;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * For these layouts a missing or mismatched view tag gives null, where generated data-binding
   * mappers throw; convertBrIdToString gives null for each id, not a variable name.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.fw_fragment_firework_player && "layout/fw_fragment_firework_player_0".equals(view.getTag())) {
      return new FwFragmentFireworkPlayerBindingImpl(component, view);
    }
    if (layoutId == R.layout.fw_fragment_video_view && "layout/fw_fragment_video_view_0".equals(view.getTag())) {
      return new FwFragmentVideoViewBinding(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/fw_fragment_firework_player_0".equals(tag) ? R.layout.fw_fragment_firework_player
        : "layout/fw_fragment_video_view_0".equals(tag) ? R.layout.fw_fragment_video_view : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
