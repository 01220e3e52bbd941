/*
 * Holds typed references to the nineteen views of fragment_set_your_frequency and seven bindable
 * variables, with inflate and bind entry points for that layout. The constructor stores each view,
 * already looked up, in a final field. Variables are written through abstract setters, which any
 * instance's subclass implements, and read back by getters that return the protected fields, null
 * until set. Four variables are Strings and one is a boxed Boolean, so callers must tell null
 * apart from false. Overloads without a component pass DataBindingUtil's default component on.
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
 * Binding for fragment_set_your_frequency.
 */
public abstract class FragmentSetYourFrequencyBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, as every view field here is, so it refers to the tree
   * this binding was built for.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView availableFrequencyComposeview;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView availableFrequencyRv;

  /**
   * A ConstraintLayout Barrier, which positions other views and draws nothing.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;

  /**
   * Typed as a plain View, so only base View methods apply without a cast.
   */
  @NonNull
  public final android.view.View bottomSheetHead;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnClose;

  @NonNull
  public final android.widget.Button btnSelectAndContinue;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout btnSelectAndContinueConstraintLayout;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView btnSelectAndContinuePds;

  /**
   * A view field named root, separate from the _root that the base class keeps; which view each
   * one is comes from what the subclass passes.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  @NonNull
  public final android.widget.TextView setYourFrequencyTextSubView;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView setYourFrequencyTextSubViewPds;

  @NonNull
  public final android.widget.RelativeLayout setYourFrequencyTextSubViewRelLayout;

  @NonNull
  public final android.widget.TextView setYourFrequencyTextView;

  @NonNull
  public final android.widget.RelativeLayout setYourFrequencyTextViewLayout;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView setYourFrequencyTextViewPds;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textFaqLink;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout textFaqTerms;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView textFaqTermsCompose;

  /**
   * Typed as the custom UMAProgressDialog view, referenced like any other view in the tree.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog;

  /**
   * Holds the last value given to setScheduleSaveInfoText; null until then.
   */
  @Bindable
  protected java.lang.String mScheduleSaveInfoText;

  /**
   * Boxed Boolean, so it has three states: null before any set, TRUE and FALSE.
   */
  @Bindable
  protected java.lang.Boolean mIsFromCart;

  /**
   * Typed as the SetYourFrequencyFragment class itself rather than an interface, so only that
   * fragment can be supplied.
   */
  @Bindable
  protected com.gg.uma.feature.saveandschedule.ui.SetYourFrequencyFragment mOnClickListener;

  @Bindable
  protected java.lang.String mProductEndDate;

  @Bindable
  protected java.lang.String mProductTitle;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainActivityViewModel;

  @Bindable
  protected java.lang.String mProductImageUrl;

  /**
   * Types repeat (five ComposeViews, three ConstraintLayouts, two TextViews, two RelativeLayouts),
   * so a swapped argument order would compile but wire fields to the wrong views.
   */
  protected FragmentSetYourFrequencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView availableFrequencyComposeview,
      androidx.recyclerview.widget.RecyclerView availableFrequencyRv,
      androidx.constraintlayout.widget.Barrier barrier,
      android.view.View bottomSheetHead,
      androidx.appcompat.widget.AppCompatImageView btnClose,
      android.widget.Button btnSelectAndContinue,
      androidx.constraintlayout.widget.ConstraintLayout btnSelectAndContinueConstraintLayout,
      androidx.compose.ui.platform.ComposeView btnSelectAndContinuePds,
      androidx.constraintlayout.widget.ConstraintLayout root,
      android.widget.TextView setYourFrequencyTextSubView,
      androidx.compose.ui.platform.ComposeView setYourFrequencyTextSubViewPds,
      android.widget.RelativeLayout setYourFrequencyTextSubViewRelLayout,
      android.widget.TextView setYourFrequencyTextView,
      android.widget.RelativeLayout setYourFrequencyTextViewLayout,
      androidx.compose.ui.platform.ComposeView setYourFrequencyTextViewPds,
      androidx.appcompat.widget.AppCompatTextView textFaqLink,
      androidx.constraintlayout.widget.ConstraintLayout textFaqTerms,
      androidx.compose.ui.platform.ComposeView textFaqTermsCompose,
      com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableFrequencyComposeview = availableFrequencyComposeview;
    this.availableFrequencyRv = availableFrequencyRv;
    this.barrier = barrier;
    this.bottomSheetHead = bottomSheetHead;
    this.btnClose = btnClose;
    this.btnSelectAndContinue = btnSelectAndContinue;
    this.btnSelectAndContinueConstraintLayout = btnSelectAndContinueConstraintLayout;
    this.btnSelectAndContinuePds = btnSelectAndContinuePds;
    this.root = root;
    this.setYourFrequencyTextSubView = setYourFrequencyTextSubView;
    this.setYourFrequencyTextSubViewPds = setYourFrequencyTextSubViewPds;
    this.setYourFrequencyTextSubViewRelLayout = setYourFrequencyTextSubViewRelLayout;
    this.setYourFrequencyTextView = setYourFrequencyTextView;
    this.setYourFrequencyTextViewLayout = setYourFrequencyTextViewLayout;
    this.setYourFrequencyTextViewPds = setYourFrequencyTextViewPds;
    this.textFaqLink = textFaqLink;
    this.textFaqTerms = textFaqTerms;
    this.textFaqTermsCompose = textFaqTermsCompose;
    this.umaProgressDialog = umaProgressDialog;
  }

  /**
   * Abstract: the implementing subclass stores the value and decides how it reaches the views.
   */
  public abstract void setScheduleSaveInfoText(@Nullable java.lang.String scheduleSaveInfoText);

  @Nullable
  public java.lang.String getScheduleSaveInfoText() {
    return mScheduleSaveInfoText;
  }

  /**
   * Takes a Boolean, not a boolean, so null is a valid argument and differs from false.
   */
  public abstract void setIsFromCart(@Nullable java.lang.Boolean isFromCart);

  @Nullable
  public java.lang.Boolean getIsFromCart() {
    return mIsFromCart;
  }

  /**
   * Takes the fragment instance as the click target for this binding's variable.
   */
  public abstract void setOnClickListener(@Nullable com.gg.uma.feature.saveandschedule.ui.SetYourFrequencyFragment onClickListener);

  @Nullable
  public com.gg.uma.feature.saveandschedule.ui.SetYourFrequencyFragment getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Four setters here take Strings, so mixing up end date, title, image URL or info text still
   * compiles.
   */
  public abstract void setProductEndDate(@Nullable java.lang.String productEndDate);

  @Nullable
  public java.lang.String getProductEndDate() {
    return mProductEndDate;
  }

  public abstract void setProductTitle(@Nullable java.lang.String productTitle);

  @Nullable
  public java.lang.String getProductTitle() {
    return mProductTitle;
  }

  public abstract void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainActivityViewModel() {
    // Returns the stored view model, null if none was set.
    return mMainActivityViewModel;
  }

  public abstract void setProductImageUrl(@Nullable java.lang.String productImageUrl);

  @Nullable
  public java.lang.String getProductImageUrl() {
    return mProductImageUrl;
  }

  @NonNull
  public static FragmentSetYourFrequencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the new view to root, false lets root
    // only lend layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetYourFrequencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the parentless overload below, both with
    // R.layout.fragment_set_your_frequency.
    return ViewDataBinding.<FragmentSetYourFrequencyBinding>inflateInternal(inflater, R.layout.fragment_set_your_frequency, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetYourFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetYourFrequencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<FragmentSetYourFrequencyBinding>inflateInternal(inflater, R.layout.fragment_set_your_frequency, null, false, component);
  }

  public static FragmentSetYourFrequencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetYourFrequencyBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast to this type, so view must be the root of a tree inflated from
    // fragment_set_your_frequency.
    return (FragmentSetYourFrequencyBinding)bind(component, view, R.layout.fragment_set_your_frequency);
  }
}
