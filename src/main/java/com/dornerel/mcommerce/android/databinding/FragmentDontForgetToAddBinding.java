/*
 * Declares the handles and variables of the don't-forget-to-add layout: a title and close button,
 * a list, a progress bar, subtotal and service-fee texts, checkout and place-order buttons, and
 * the ConstraintLayout helpers that arrange them. It holds four variables: the main activity, its
 * view model, a cart view model and this screen's own view model. Each has a getter that returns
 * the stored value and an abstract setter. Instances come from the inflate and bind factories for
 * R.layout.fragment_dont_forget_to_add.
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
 * Binding for fragment_dont_forget_to_add.
 */
public abstract class FragmentDontForgetToAddBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomSheetHead;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnToolbarClose;

  /**
   * A Barrier is not drawn; it takes the position of the furthest edge among the views it
   * references, so views constrained to it move with that edge.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier buttonLayoutBarrier;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton checkoutButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCheckoutFlow;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordDftaLayout;

  /**
   * A Guideline is an invisible anchor line for constraints and holds no content.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline glForCouponCode;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton placeOrderButton;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDfta;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView serviceFeeLabel;

  /**
   * A Group sets the visibility of all the views it references at once, so one call on it hides or
   * shows every member.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group subtotalGroup;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtotalLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtotalText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDftaTitle;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainViewModel;

  @Bindable
  protected com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2 mCartViewModel;

  @Bindable
  protected com.gg.uma.feature.dfta.viewmodel.DftaViewModel mViewModel;

  /**
   * Holds the activity itself; the reference stays in the binding until setMainActivity replaces
   * it, including with null.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.ui.MainActivity mMainActivity;

  /**
   * Fifteen view parameters arrive in alphabetical order of their field names, and each is stored
   * once in the matching final field. Swapping two of the same type, such as the two
   * AppCompatButtons or any of the text views, would still compile but point the handles at the
   * wrong views.
   */
  protected FragmentDontForgetToAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bottomSheetHead,
      androidx.appcompat.widget.AppCompatImageView btnToolbarClose,
      androidx.constraintlayout.widget.Barrier buttonLayoutBarrier,
      androidx.appcompat.widget.AppCompatButton checkoutButton,
      androidx.constraintlayout.widget.ConstraintLayout clCheckoutFlow,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordDftaLayout,
      androidx.constraintlayout.widget.Guideline glForCouponCode,
      androidx.appcompat.widget.AppCompatButton placeOrderButton,
      android.widget.ProgressBar progressBar,
      androidx.recyclerview.widget.RecyclerView rvDfta,
      androidx.appcompat.widget.AppCompatTextView serviceFeeLabel,
      androidx.constraintlayout.widget.Group subtotalGroup,
      androidx.appcompat.widget.AppCompatTextView subtotalLabel,
      androidx.appcompat.widget.AppCompatTextView subtotalText,
      androidx.appcompat.widget.AppCompatTextView tvDftaTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.btnToolbarClose = btnToolbarClose;
    this.buttonLayoutBarrier = buttonLayoutBarrier;
    this.checkoutButton = checkoutButton;
    this.clCheckoutFlow = clCheckoutFlow;
    this.coordDftaLayout = coordDftaLayout;
    this.glForCouponCode = glForCouponCode;
    this.placeOrderButton = placeOrderButton;
    this.progressBar = progressBar;
    this.rvDfta = rvDfta;
    this.serviceFeeLabel = serviceFeeLabel;
    this.subtotalGroup = subtotalGroup;
    this.subtotalLabel = subtotalLabel;
    this.subtotalText = subtotalText;
    this.tvDftaTitle = tvDftaTitle;
  }

  /**
   * Each abstract setter is paired with a getter below; only the subclass decides what a set value
   * triggers, such as a rebind.
   */
  public abstract void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setCartViewModel(@Nullable com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2 cartViewModel);

  @Nullable
  public com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2 getCartViewModel() {
    return mCartViewModel;
  }

  public abstract void setViewModel(@Nullable com.gg.uma.feature.dfta.viewmodel.DftaViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.dfta.viewmodel.DftaViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMainActivity(@Nullable com.dornerel.mcommerce.android.ui.MainActivity mainActivity);

  @Nullable
  public com.dornerel.mcommerce.android.ui.MainActivity getMainActivity() {
    return mMainActivity;
  }

  @NonNull
  public static FragmentDontForgetToAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDontForgetToAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to the given parent; with false, the
    // parent only supplies layout parameters.
    return ViewDataBinding.<FragmentDontForgetToAddBinding>inflateInternal(inflater, R.layout.fragment_dont_forget_to_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDontForgetToAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDontForgetToAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attaching, so the caller must place the root.
    return ViewDataBinding.<FragmentDontForgetToAddBinding>inflateInternal(inflater, R.layout.fragment_dont_forget_to_add, null, false, component);
  }

  /**
   * Meant for a view already inflated from this layout; the result is cast to this type.
   */
  public static FragmentDontForgetToAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDontForgetToAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDontForgetToAddBinding)bind(component, view, R.layout.fragment_dont_forget_to_add);
  }
}
