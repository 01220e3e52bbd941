/*
 * Holds typed references to the views of fragment_email_details, plus two bindable variables: a
 * fragment and a view model. The views include a head strip, close and back icons, a continue
 * button, several text views, and two LinearLayout containers, linkedEmailContainer and
 * linkedMobileContainer. The inflate and bind factories return a concrete subclass that implements
 * both setters, and the getters return the protected fields it fills. Each view is fixed in the
 * constructor and does not change afterwards.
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
 * Binding for fragment_email_details.
 */
public abstract class FragmentEmailDetailsBinding extends ViewDataBinding {
  /**
   * Typed only as View, so code can change its visibility or size but has no widget-specific
   * methods on it.
   */
  @NonNull
  public final android.view.View bottomSheetHead;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView close;

  @NonNull
  public final android.widget.Button continueBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView emailBack;

  @NonNull
  public final android.widget.TextView linkDescription;

  @NonNull
  public final android.widget.TextView linkHeading;

  /**
   * Both linked containers are LinearLayouts, so any children added at run time stack in that
   * layout's orientation.
   */
  @NonNull
  public final android.widget.LinearLayout linkedEmailContainer;

  @NonNull
  public final android.widget.LinearLayout linkedMobileContainer;

  @NonNull
  public final android.widget.TextView tvAccountContactDescription;

  @NonNull
  public final android.widget.TextView tvAccountPhoneNumber;

  @NonNull
  public final android.widget.TextView tvContinueUsing;

  @NonNull
  public final android.widget.TextView tvSignInTo;

  /**
   * Stays null until setFragment stores a value through the concrete subclass.
   */
  @Bindable
  protected com.gg.uma.feature.progressiveprofiling.ui.PPEmailDetailsFragment mFragment;

  @Bindable
  protected com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailDetailsViewModel mPpEmailDetailsViewmodel;

  /**
   * Receives twelve views in the same order as the fields. Several share the TextView type, so a
   * swapped argument would still compile and silently bind the wrong view.
   */
  protected FragmentEmailDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bottomSheetHead,
      androidx.appcompat.widget.AppCompatImageView close,
      android.widget.Button continueBtn,
      androidx.appcompat.widget.AppCompatImageView emailBack,
      android.widget.TextView linkDescription,
      android.widget.TextView linkHeading,
      android.widget.LinearLayout linkedEmailContainer,
      android.widget.LinearLayout linkedMobileContainer,
      android.widget.TextView tvAccountContactDescription,
      android.widget.TextView tvAccountPhoneNumber,
      android.widget.TextView tvContinueUsing,
      android.widget.TextView tvSignInTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.close = close;
    this.continueBtn = continueBtn;
    this.emailBack = emailBack;
    this.linkDescription = linkDescription;
    this.linkHeading = linkHeading;
    this.linkedEmailContainer = linkedEmailContainer;
    this.linkedMobileContainer = linkedMobileContainer;
    this.tvAccountContactDescription = tvAccountContactDescription;
    this.tvAccountPhoneNumber = tvAccountPhoneNumber;
    this.tvContinueUsing = tvContinueUsing;
    this.tvSignInTo = tvSignInTo;
  }

  /**
   * The subclass implements this; getFragment returns what it stored.
   */
  public abstract void setFragment(@Nullable com.gg.uma.feature.progressiveprofiling.ui.PPEmailDetailsFragment fragment);

  @Nullable
  public com.gg.uma.feature.progressiveprofiling.ui.PPEmailDetailsFragment getFragment() {
    return mFragment;
  }

  /**
   * The name is spelled with a lower-case "model", matching the field, and callers must use it
   * exactly.
   */
  public abstract void setPpEmailDetailsViewmodel(@Nullable com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailDetailsViewModel ppEmailDetailsViewmodel);

  @Nullable
  public com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailDetailsViewModel getPpEmailDetailsViewmodel() {
    return mPpEmailDetailsViewmodel;
  }

  @NonNull
  public static FragmentEmailDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id and returns its binding, attaching to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentEmailDetailsBinding>inflateInternal(inflater, R.layout.fragment_email_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmailDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and no attach, so the returned root must be added by the caller.
    return ViewDataBinding.<FragmentEmailDetailsBinding>inflateInternal(inflater, R.layout.fragment_email_details, null, false, component);
  }

  public static FragmentEmailDetailsBinding bind(@NonNull View view) {
    // Binds a view that already holds this layout's tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEmailDetailsBinding)bind(component, view, R.layout.fragment_email_details);
  }
}
