/*
 * Declares the pl_new_to_safeway binding: five views found in the layout, three bindable variables
 * (fragment, view model and feature-flag retriever), and factories. The variables have getters
 * here, while their setters are left to the subclass. The factories either inflate the layout or
 * bind to a view already inflated from it. The subclass decides which views the variables drive;
 * this class only holds the references. Inflate and bind calls without a component pass
 * DataBindingUtil's default component to the deprecated overloads that carry the layout id.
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
 * Binding for pl_new_to_safeway.
 */
public abstract class PlNewToSafewayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnUseLoc;

  /**
   * The subclass binds the zip value, error text, error flag and a click handler onto this field
   * through the coreui adapter functions.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.FormEditText etZipCode;

  @NonNull
  public final android.widget.ImageView imageViewBanner;

  @NonNull
  public final com.dornerel.coreui.customviews.MessageExperience messageExperience;

  @NonNull
  public final android.widget.LinearLayout wrapperSigninlink;

  @Bindable
  protected com.dornerel.mcommerce.android.ui.NewToSafeway mFragment;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.NewToSafewayViewModel mViewModel;

  /**
   * Set through setFeatureFlag or through setVariable with BR.FeatureFlag; null until one of these
   * runs.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever mFeatureFlag;

  /**
   * Each view argument is stored as-is into its final field; the subclass passes them in the slot
   * order produced by mapBindings.
   */
  protected PlNewToSafewayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnUseLoc,
      com.dornerel.coreui.customviews.FormEditText etZipCode,
      android.widget.ImageView imageViewBanner,
      com.dornerel.coreui.customviews.MessageExperience messageExperience,
      android.widget.LinearLayout wrapperSigninlink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUseLoc = btnUseLoc;
    this.etZipCode = etZipCode;
    this.imageViewBanner = imageViewBanner;
    this.messageExperience = messageExperience;
    this.wrapperSigninlink = wrapperSigninlink;
  }

  public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.NewToSafeway fragment);

  @Nullable
  public com.dornerel.mcommerce.android.ui.NewToSafeway getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.NewToSafewayViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.NewToSafewayViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The parameter keeps the capitalised name FeatureFlag, matching the BR id that the subclass
   * checks.
   */
  public abstract void setFeatureFlag(@Nullable com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever FeatureFlag);

  @Nullable
  public com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever getFeatureFlag() {
    return mFeatureFlag;
  }

  @NonNull
  public static PlNewToSafewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlNewToSafewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlNewToSafewayBinding>inflateInternal(inflater, R.layout.pl_new_to_safeway, root, attachToRoot, component);
  }

  @NonNull
  public static PlNewToSafewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlNewToSafewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false mean the root view is returned unattached.
    return ViewDataBinding.<PlNewToSafewayBinding>inflateInternal(inflater, R.layout.pl_new_to_safeway, null, false, component);
  }

  public static PlNewToSafewayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlNewToSafewayBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the lookup yields for this layout id to this type.
    return (PlNewToSafewayBinding)bind(component, view, R.layout.pl_new_to_safeway);
  }
}
