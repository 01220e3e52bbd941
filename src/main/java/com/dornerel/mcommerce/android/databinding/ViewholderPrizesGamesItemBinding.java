/*
 * Typed handle on the viewholder_prizes_games_item layout. Six views found by id sit in final
 * fields, and three bindable variables (a PrizesUiModel, a boxed position and an OnClick listener)
 * sit in protected fields. The setters are abstract, so a concrete subclass decides how each value
 * is stored and pushed to the views, while each getter just returns its field. Instances come from
 * the inflate overloads, which inflate the layout through ViewDataBinding.inflateInternal, or from
 * bind on a view already inflated from it.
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
 * Binding for viewholder_prizes_games_item.
 */
public abstract class ViewholderPrizesGamesItemBinding extends ViewDataBinding {
  /**
   * Each view field is set once by the constructor and never reassigned, so the reference stays
   * valid for the life of this binding.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnPrizeCatalog;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPrizeCatalogImage;

  @NonNull
  public final androidx.cardview.widget.CardView prizesCatalogCardview;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPrizeCatalogDesc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPrizeCatalogExpiry;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPrizeCatalogName;

  /**
   * Starts null, so getModel() returns null until a setter stores a value.
   */
  @Bindable
  protected com.gg.uma.feature.episodicgames.model.PrizesUiModel mModel;

  /**
   * Boxed Integer, so an unset position reads as null rather than 0; callers that unbox it must
   * check first.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * Held as the OnClick interface type; getListener() hands back the same reference that was
   * stored.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  protected ViewholderPrizesGamesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnPrizeCatalog,
      androidx.appcompat.widget.AppCompatImageView ivPrizeCatalogImage,
      androidx.cardview.widget.CardView prizesCatalogCardview,
      androidx.appcompat.widget.AppCompatTextView tvPrizeCatalogDesc,
      androidx.appcompat.widget.AppCompatTextView tvPrizeCatalogExpiry,
      androidx.appcompat.widget.AppCompatTextView tvPrizeCatalogName) {
    // The parameters are assigned in the same order as the fields are declared, and three of them
    // share the AppCompatTextView type, so swapped arguments still compile but land in the wrong
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrizeCatalog = btnPrizeCatalog;
    this.ivPrizeCatalogImage = ivPrizeCatalogImage;
    this.prizesCatalogCardview = prizesCatalogCardview;
    this.tvPrizeCatalogDesc = tvPrizeCatalogDesc;
    this.tvPrizeCatalogExpiry = tvPrizeCatalogExpiry;
    this.tvPrizeCatalogName = tvPrizeCatalogName;
  }

  /**
   * How the model reaches the views is left to the concrete subclass; getModel() only reads
   * mModel.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.episodicgames.model.PrizesUiModel model);

  @Nullable
  public com.gg.uma.feature.episodicgames.model.PrizesUiModel getModel() {
    return mModel;
  }

  /**
   * Takes null as well as a number, matching the boxed field.
   */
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

  @NonNull
  public static ViewholderPrizesGamesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated root is
    // added to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderPrizesGamesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderPrizesGamesItemBinding>inflateInternal(inflater, R.layout.viewholder_prizes_games_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderPrizesGamesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderPrizesGamesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and must be added by the caller,
    // as a list adapter does.
    return ViewDataBinding.<ViewholderPrizesGamesItemBinding>inflateInternal(inflater, R.layout.viewholder_prizes_games_item, null, false, component);
  }

  public static ViewholderPrizesGamesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderPrizesGamesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated viewholder_prizes_games_item, otherwise no binding
    // of this type can be built for it.
    return (ViewholderPrizesGamesItemBinding)bind(component, view, R.layout.viewholder_prizes_games_item);
  }
}
