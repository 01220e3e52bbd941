/*
 * Declares the views of the communication_pref layout and its CommunicationPrefViewModel variable,
 * and provides static inflate and bind entry points that resolve to ViewDataBinding with that
 * layout. Twelve views are fixed at construction and exposed as public final fields. The view
 * model is held in mViewModel and assigned through the abstract setViewModel that a subclass
 * implements.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.communicationpref.viewmodel.CommunicationPrefViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class CommunicationPrefBinding extends ViewDataBinding {
  @NonNull
  public final UMAProgressDialog progressBar;

  @NonNull
  public final SwitchCompat pushSwitch;

  @NonNull
  public final RecyclerView rvPreferences;

  @NonNull
  public final ScrollView scrollbarCommunicationPreferences;

  @NonNull
  public final Toolbar toolbarComPref;

  @NonNull
  public final AppCompatTextView tvComMsg;

  @NonNull
  public final AppCompatTextView tvLegalText;

  @NonNull
  public final AppCompatTextView tvPushNotification;

  @NonNull
  public final AppCompatTextView tvPushSubtext;

  @NonNull
  public final AppCompatTextView tvSmsDesc;

  @NonNull
  public final AppCompatTextView tvSmsDiscTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns null before that.
   */
  @Bindable
  protected CommunicationPrefViewModel mViewModel;

  /**
   * Each view argument is stored as is in the field of the same name, so a subclass must pass them
   * in exactly this order; _localFieldCount goes to the parent.
   */
  protected CommunicationPrefBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UMAProgressDialog progressBar, SwitchCompat pushSwitch, RecyclerView rvPreferences,
      ScrollView scrollbarCommunicationPreferences, Toolbar toolbarComPref,
      AppCompatTextView tvComMsg, AppCompatTextView tvLegalText,
      AppCompatTextView tvPushNotification, AppCompatTextView tvPushSubtext,
      AppCompatTextView tvSmsDesc, AppCompatTextView tvSmsDiscTitle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.pushSwitch = pushSwitch;
    this.rvPreferences = rvPreferences;
    this.scrollbarCommunicationPreferences = scrollbarCommunicationPreferences;
    this.toolbarComPref = toolbarComPref;
    this.tvComMsg = tvComMsg;
    this.tvLegalText = tvLegalText;
    this.tvPushNotification = tvPushNotification;
    this.tvPushSubtext = tvPushSubtext;
    this.tvSmsDesc = tvSmsDesc;
    this.tvSmsDiscTitle = tvSmsDiscTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * getViewModel reads mViewModel, so an implementation has to store its argument there for the
   * getter to return it.
   */
  public abstract void setViewModel(
      @Nullable CommunicationPrefViewModel viewModel);

  @Nullable
  public CommunicationPrefViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated tree is added to
   * root.
   */
  @NonNull
  public static CommunicationPrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object; the non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent() here.
   */
  @Deprecated
  @NonNull
  public static CommunicationPrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CommunicationPrefBinding>inflateInternal(inflater, R.layout.communication_pref, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places getRoot() itself.
   */
  @NonNull
  public static CommunicationPrefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommunicationPrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<CommunicationPrefBinding>inflateInternal(inflater, R.layout.communication_pref, null, false, bindingComponent);
  }

  /**
   * Meant for a view already inflated from communication_pref, since the overload it calls casts
   * the result to this type.
   */
  @NonNull
  public static CommunicationPrefBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommunicationPrefBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (CommunicationPrefBinding)bind(bindingComponent, view, R.layout.communication_pref);
  }
}
