/*
 * Declares the typed binding for the viewholder_episodicgames_card layout. It exposes a
 * description text view and an image view, and holds the bound EpisodicGamesUIData. The inflate
 * and bind overloads pass R.layout.viewholder_episodicgames_card and a binding component to the
 * base class, using the DataBindingUtil default when none is given. setModel is abstract;
 * ViewholderEpisodicgamesCardBindingImpl stores the model, flags it and requests a rebind, while
 * getModel only returns the field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.episodicgames.uimodel.EpisodicGamesUIData;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderEpisodicgamesCardBinding extends ViewDataBinding {
  /**
   * Like episodicImage, this field is final and set once in the constructor; the Impl takes it
   * from bindings index 2.
   */
  @NonNull
  public final AppCompatTextView episodicDescription;

  @NonNull
  public final AppCompatImageView episodicImage;

  /**
   * Written only through setModel in the subclass; null is accepted and binds null text and a null
   * image URL.
   */
  @Bindable
  protected EpisodicGamesUIData mModel;

  /**
   * The Impl passes 0 for _localFieldCount, matching its onFieldChange, which handles no field.
   */
  protected ViewholderEpisodicgamesCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView episodicDescription,
      AppCompatImageView episodicImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodicDescription = episodicDescription;
    this.episodicImage = episodicImage;
  }

  /**
   * Setting the model through this method, rather than through the field, is what marks the
   * binding dirty and schedules executeBindings.
   */
  public abstract void setModel(@Nullable EpisodicGamesUIData model);

  @Nullable
  public EpisodicGamesUIData getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderEpisodicgamesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the DataBindingUtil default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.viewholder_episodicgames_card, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewholderEpisodicgamesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderEpisodicgamesCardBinding>inflateInternal(inflater, R.layout.viewholder_episodicgames_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderEpisodicgamesCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with a null parent and attachToRoot false, so the
    // caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.viewholder_episodicgames_card, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewholderEpisodicgamesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderEpisodicgamesCardBinding>inflateInternal(inflater, R.layout.viewholder_episodicgames_card, null, false, component);
  }

  /**
   * For a view already inflated from this layout; it uses the default component.
   */
  public static ViewholderEpisodicgamesCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewholderEpisodicgamesCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind receives this card layout's id, and the result is cast to this binding type.
    return (ViewholderEpisodicgamesCardBinding)bind(component, view, R.layout.viewholder_episodicgames_card);
  }
}
