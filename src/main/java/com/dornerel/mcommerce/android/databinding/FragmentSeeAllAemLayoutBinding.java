/*
 * Binds a layout holding a RecyclerView, a close image, title and subtitle text views, a
 * ComposeView, a progress view, a ConstraintLayout and a top View, plus four bindable variables: a
 * bottom sheet UI model, the activity view model, a see-all view model and a product listener.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_see_all_aem_layout, and bind casts ViewDataBinding's result. The setters are
 * abstract for a concrete subclass; the getters only read the protected fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Binding for fragment_see_all_aem_layout.
 */
public abstract class FragmentSeeAllAemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView aemList;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView bottomSheetClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bottomSheetSubTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bottomSheetTitle;

  /**
   * A ComposeView shows nothing until Compose content is given to it through setContent.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView horizontalProductCardComposeView;

  /**
   * Held as a plain View, so anything more specific, such as a progress bar API, needs a cast by
   * the caller.
   */
  @NonNull
  public final android.view.View incProgressBar;

  /**
   * This field is a ConstraintLayout inside the layout and is separate from getRoot(), which
   * returns the binding's outermost view; in the static inflate methods below, the name root means
   * the parent ViewGroup instead, since static methods cannot see this instance field.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  @NonNull
  public final android.view.View topView;

  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel mModel;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainViewModel;

  @Bindable
  protected com.gg.uma.feature.dashboard.aembottomsheet.viewmodel.SeeAllAemViewModel mSeeAllViewModel;

  /**
   * The four bindable fields are protected and start as null, so any getter called before an
   * assignment returns null.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.adapters.ProductListener mListener;

  /**
   * Stores the eight views in declaration order after ViewDataBinding takes the component, root
   * and local field count; bottomSheetSubTitle and bottomSheetTitle share a type, so their order
   * matters.
   */
  protected FragmentSeeAllAemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView aemList,
      androidx.appcompat.widget.AppCompatImageView bottomSheetClose,
      androidx.appcompat.widget.AppCompatTextView bottomSheetSubTitle,
      androidx.appcompat.widget.AppCompatTextView bottomSheetTitle,
      androidx.compose.ui.platform.ComposeView horizontalProductCardComposeView,
      android.view.View incProgressBar,
      androidx.constraintlayout.widget.ConstraintLayout root,
      android.view.View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aemList = aemList;
    this.bottomSheetClose = bottomSheetClose;
    this.bottomSheetSubTitle = bottomSheetSubTitle;
    this.bottomSheetTitle = bottomSheetTitle;
    this.horizontalProductCardComposeView = horizontalProductCardComposeView;
    this.incProgressBar = incProgressBar;
    this.root = root;
    this.topView = topView;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel getModel() {
    return mModel;
  }

  public abstract void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setSeeAllViewModel(@Nullable com.gg.uma.feature.dashboard.aembottomsheet.viewmodel.SeeAllAemViewModel seeAllViewModel);

  @Nullable
  public com.gg.uma.feature.dashboard.aembottomsheet.viewmodel.SeeAllAemViewModel getSeeAllViewModel() {
    return mSeeAllViewModel;
  }

  public abstract void setListener(@Nullable com.dornerel.mcommerce.android.adapters.ProductListener listener);

  @Nullable
  public com.dornerel.mcommerce.android.adapters.ProductListener getListener() {
    return mListener;
  }

  /**
   * Forwards the default component to the four-argument overload; attachToRoot decides whether the
   * inflated view is added to the parent root.
   */
  @NonNull
  public static FragmentSeeAllAemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeeAllAemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSeeAllAemLayoutBinding>inflateInternal(inflater, R.layout.fragment_see_all_aem_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, through the overload that passes a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentSeeAllAemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeeAllAemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSeeAllAemLayoutBinding>inflateInternal(inflater, R.layout.fragment_see_all_aem_layout, null, false, component);
  }

  public static FragmentSeeAllAemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding ViewDataBinding returns for this layout id, so the view has to be the root
   * of a fragment_see_all_aem_layout inflation.
   */
  @Deprecated
  public static FragmentSeeAllAemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSeeAllAemLayoutBinding)bind(component, view, R.layout.fragment_see_all_aem_layout);
  }
}
