/*
 * Binds buy_it_again_layout, a banner with a constraint container, an image and title and
 * description text views. Each view is a final field set once by the subclass constructor. Four
 * bindable variables travel with it: a click listener, a product-banner UI model, the my-list view
 * model and a Context. Each has an abstract setter that the subclass implements and a getter that
 * returns the stored field, which is null until set. The static factory methods inflate the layout
 * or wrap an existing view and return this typed binding.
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
 * Binding for buy_it_again_layout.
 */
public abstract class BuyItAgainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBuyItAgainBanner;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBuyItAgain;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvBuyItAgainCtaDesc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvBuyItAgainCtaTitle;

  /**
   * Stored here only by the subclass setter; nothing in this class attaches the listener to a
   * view.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected com.gg.uma.feature.mylist.model.ProductBannerListUiModel mUiModel;

  @Bindable
  protected com.gg.uma.feature.mylist.viewmodel.MyListViewModel mViewmodel;

  @Bindable
  protected android.content.Context mContext;

  /**
   * The base constructor runs first with the component, root and local field count, and only then
   * are the four views stored.
   */
  protected BuyItAgainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clBuyItAgainBanner,
      androidx.appcompat.widget.AppCompatImageView ivBuyItAgain,
      androidx.appcompat.widget.AppCompatTextView tvBuyItAgainCtaDesc,
      androidx.appcompat.widget.AppCompatTextView tvBuyItAgainCtaTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBuyItAgainBanner = clBuyItAgainBanner;
    this.ivBuyItAgain = ivBuyItAgain;
    this.tvBuyItAgainCtaDesc = tvBuyItAgainCtaDesc;
    this.tvBuyItAgainCtaTitle = tvBuyItAgainCtaTitle;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setUiModel(@Nullable com.gg.uma.feature.mylist.model.ProductBannerListUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.mylist.model.ProductBannerListUiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.mylist.viewmodel.MyListViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setContext(@Nullable android.content.Context context);

  @Nullable
  public android.content.Context getContext() {
    return mContext;
  }

  @NonNull
  public static BuyItAgainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The three-argument form passes DataBindingUtil's default component to the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyItAgainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<BuyItAgainLayoutBinding>inflateInternal(inflater, R.layout.buy_it_again_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BuyItAgainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyItAgainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving the root detached for the caller to place.
    return ViewDataBinding.<BuyItAgainLayoutBinding>inflateInternal(inflater, R.layout.buy_it_again_layout, null, false, component);
  }

  public static BuyItAgainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuyItAgainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from buy_it_again_layout, and the returned binding is cast to this type.
    return (BuyItAgainLayoutBinding)bind(component, view, R.layout.buy_it_again_layout);
  }
}
