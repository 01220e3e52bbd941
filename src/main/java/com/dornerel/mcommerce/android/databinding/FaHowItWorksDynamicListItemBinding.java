/*
 * Declares the typed binding for fa_how_it_works_dynamic_list_item: three views stored once by the
 * constructor, and four @Bindable variables (gamemodel, position, listener, viewmodel) whose
 * setters a subclass supplies while the getters here return the stored fields. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and bind wraps a view
 * already inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for fa_how_it_works_dynamic_list_item.
 */
public abstract class FaHowItWorksDynamicListItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView faForuLogo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView faHowItWorksString1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView faHowItWorksSubtitle1;

  /**
   * Protected so the subclass's setters can write them; the getters below return them without
   * scheduling a rebind, and return null until a setter has run.
   */
  @Bindable
  protected com.gg.uma.feature.episodicgames.model.HowItWorksDetail mGamemodel;

  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel mViewmodel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * tracks; the three views are stored as passed and, being final, cannot change afterward.
   */
  protected FaHowItWorksDynamicListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView faForuLogo,
      androidx.appcompat.widget.AppCompatTextView faHowItWorksString1,
      androidx.appcompat.widget.AppCompatTextView faHowItWorksSubtitle1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faForuLogo = faForuLogo;
    this.faHowItWorksString1 = faHowItWorksString1;
    this.faHowItWorksSubtitle1 = faHowItWorksSubtitle1;
  }

  /**
   * Abstract: whether setting gamemodel marks anything dirty or requests a rebind is up to the
   * subclass.
   */
  public abstract void setGamemodel(@Nullable com.gg.uma.feature.episodicgames.model.HowItWorksDetail gamemodel);

  @Nullable
  public com.gg.uma.feature.episodicgames.model.HowItWorksDetail getGamemodel() {
    return mGamemodel;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setViewmodel(@Nullable com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FaHowItWorksDynamicListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so that the four-argument overload does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaHowItWorksDynamicListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<FaHowItWorksDynamicListItemBinding>inflateInternal(inflater, R.layout.fa_how_it_works_dynamic_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static FaHowItWorksDynamicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaHowItWorksDynamicListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<FaHowItWorksDynamicListItemBinding>inflateInternal(inflater, R.layout.fa_how_it_works_dynamic_list_item, null, false, component);
  }

  public static FaHowItWorksDynamicListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FaHowItWorksDynamicListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that bind returns for this view and layout id to this type.
    return (FaHowItWorksDynamicListItemBinding)bind(component, view, R.layout.fa_how_it_works_dynamic_list_item);
  }
}
