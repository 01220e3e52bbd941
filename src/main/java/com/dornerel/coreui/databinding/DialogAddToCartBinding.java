/*
 * Gives typed access to the seven views of the dialog_add_to_cart layout and carries one bindable
 * variable, a WalledGardenAddToCartBottomSheetModel. The concrete subclass fills in texts, colours
 * and visibility from that model. Callers inflate the layout or bind an existing view, then pass a
 * model to setDataModel; getDataModel returns whatever was last stored. The views are fixed at
 * construction, while the model can be replaced at any time.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAddToCartBottomSheetModel;

public abstract class DialogAddToCartBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatTextView btnNextScreen;

  @NonNull
  public final ShapeableImageView headerView;

  @NonNull
  public final ShapeableImageView imgLogo;

  @NonNull
  public final AppCompatTextView txtHeaderTitle;

  @NonNull
  public final AppCompatTextView txtSubHeadingFirst;

  @NonNull
  public final AppCompatTextView txtSubHeadingSecond;

  /**
   * Written by the subclass's setDataModel and read during binding. It is null until a model is
   * set.
   */
  @Bindable
  protected WalledGardenAddToCartBottomSheetModel mDataModel;

  protected DialogAddToCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnContinue, AppCompatTextView btnNextScreen, ShapeableImageView headerView,
      ShapeableImageView imgLogo, AppCompatTextView txtHeaderTitle,
      AppCompatTextView txtSubHeadingFirst, AppCompatTextView txtSubHeadingSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnNextScreen = btnNextScreen;
    this.headerView = headerView;
    this.imgLogo = imgLogo;
    this.txtHeaderTitle = txtHeaderTitle;
    this.txtSubHeadingFirst = txtSubHeadingFirst;
    this.txtSubHeadingSecond = txtSubHeadingSecond;
  }

  /**
   * Implemented by the concrete subclass, which stores the model, marks it dirty and requests a
   * rebind. A null model is accepted.
   */
  public abstract void setDataModel(@Nullable WalledGardenAddToCartBottomSheetModel dataModel);

  @Nullable
  public WalledGardenAddToCartBottomSheetModel getDataModel() {
    // Returns the stored reference as it is. It is null before setDataModel is first called or
    // after null was passed to it.
    return mDataModel;
  }

  @NonNull
  public static DialogAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed; attachToRoot decides whether the dialog's tree is added to root.
    return ViewDataBinding.<DialogAddToCartBinding>inflateInternal(inflater, R.layout.dialog_add_to_cart, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddToCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the dialog's root gets layout parameters only when it is added
    // to a container.
    return ViewDataBinding.<DialogAddToCartBinding>inflateInternal(inflater, R.layout.dialog_add_to_cart, null, false, component);
  }

  @NonNull
  public static DialogAddToCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddToCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_add_to_cart layout for the cast to hold.
    return (DialogAddToCartBinding)bind(component, view, R.layout.dialog_add_to_cart);
  }
}
