/*
 * Holds direct references to the seven views of the core_ui_walled_garden_onboarding_layout
 * layout: a button, a back image, a root ConstraintLayout, two text views, a TabLayout and a
 * ViewPager2. Callers reach these views through the binding instead of looking them up. An
 * instance comes either from inflating the layout through one of the inflate overloads or from
 * wrapping an already inflated view through bind. Every path ends in the data binding library,
 * which builds the concrete subclass and passes the views to the protected constructor. The
 * overloads without a component argument fill it in with DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dornerel.coreui.R;

public abstract class CoreUiWalledGardenOnboardingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonShopWalledGarden;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only the concrete subclass calls this, with views it has already located. Each final field is
   * assigned once here and keeps pointing at the same view for the life of the binding.
   */
  protected CoreUiWalledGardenOnboardingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonShopWalledGarden, AppCompatImageView imgBack,
      ConstraintLayout rootLayout, AppCompatTextView subTitle, TabLayout tabLayout,
      AppCompatTextView title, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonShopWalledGarden = buttonShopWalledGarden;
    this.imgBack = imgBack;
    this.rootLayout = rootLayout;
    this.subTitle = subTitle;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @NonNull
  public static CoreUiWalledGardenOnboardingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiWalledGardenOnboardingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this always inflates the same layout. With attachToRoot true the
    // inflated tree is added to root, while a non-null root with false still supplies layout
    // parameters.
    return ViewDataBinding.<CoreUiWalledGardenOnboardingLayoutBinding>inflateInternal(inflater, R.layout.core_ui_walled_garden_onboarding_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiWalledGardenOnboardingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiWalledGardenOnboardingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters until the caller adds it to a container.
    return ViewDataBinding.<CoreUiWalledGardenOnboardingLayoutBinding>inflateInternal(inflater, R.layout.core_ui_walled_garden_onboarding_layout, null, false, component);
  }

  @NonNull
  public static CoreUiWalledGardenOnboardingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiWalledGardenOnboardingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the library uses the layout id to choose
    // which binding class to build before the cast.
    return (CoreUiWalledGardenOnboardingLayoutBinding)bind(component, view, R.layout.core_ui_walled_garden_onboarding_layout);
  }
}
