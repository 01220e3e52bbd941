/*
 * Holds typed references to the views of the item_my_account_legal_help layout, plus its two
 * bindable values, a LegalHelpMyAccountUiModel and an OnClick listener. The static factories
 * inflate that layout, or wrap an existing view, through ViewDataBinding. The subclass passes the
 * icon and both text views to the constructor and implements the two setters. The getters here
 * only return the stored fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.myaccount.model.LegalHelpMyAccountUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ItemMyAccountLegalHelpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNavigationIcon;

  @NonNull
  public final TextView tvLegalHelpAboutMessage;

  @NonNull
  public final TextView tvLegalHelpAboutSubtitle;

  /**
   * The subclass reads this during executeBindings and again at click time; null is allowed.
   */
  @Bindable
  protected LegalHelpMyAccountUiModel mUiModel;

  /**
   * The subclass reads this only when a click happens, so changing it takes effect without a view
   * update.
   */
  @Bindable
  protected OnClick mListener;

  protected ItemMyAccountLegalHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNavigationIcon, TextView tvLegalHelpAboutMessage,
      TextView tvLegalHelpAboutSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNavigationIcon = ivNavigationIcon;
    this.tvLegalHelpAboutMessage = tvLegalHelpAboutMessage;
    this.tvLegalHelpAboutSubtitle = tvLegalHelpAboutSubtitle;
  }

  /**
   * Implementations store the model and request a rebind instead of updating views at once.
   */
  public abstract void setUiModel(@Nullable LegalHelpMyAccountUiModel uiModel);

  @Nullable
  public LegalHelpMyAccountUiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ItemMyAccountLegalHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyAccountLegalHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this binding type to item_my_account_legal_help, and inflateInternal
    // returns the concrete binding for it.
    return ViewDataBinding.<ItemMyAccountLegalHelpBinding>inflateInternal(inflater, R.layout.item_my_account_legal_help, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyAccountLegalHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyAccountLegalHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is not attached to any ViewGroup.
    return ViewDataBinding.<ItemMyAccountLegalHelpBinding>inflateInternal(inflater, R.layout.item_my_account_legal_help, null, false, component);
  }

  public static ItemMyAccountLegalHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyAccountLegalHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast assumes the layout id yields this
    // binding type.
    return (ItemMyAccountLegalHelpBinding)bind(component, view, R.layout.item_my_account_legal_help);
  }
}
