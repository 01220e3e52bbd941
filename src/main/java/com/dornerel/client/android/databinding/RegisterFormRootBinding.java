/*
 * Gives typed access to the register_form_root layout: one final field per view and a bindable
 * RegistrationViewMdel reference. The static inflate and bind methods pass the layout id to
 * ViewDataBinding to obtain an instance. The concrete subclass in this package fills the view
 * fields through the protected constructor and implements the view model setter. Callers inflate
 * or bind first and then set the view model; the getter only returns what that setter stored.
 */
package com.dornerel.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.client.android.R;
import com.dornerel.client.android.customviews.CustomSubmitButton;
import com.dornerel.client.android.customviews.EditTextWithLabel;
import com.dornerel.client.android.viewmodel.RegistrationViewMdel;

@SuppressWarnings("unchecked")
public abstract class RegisterFormRootBinding extends ViewDataBinding {
  /**
   * Each view field below is final and is assigned once in the constructor from the object the
   * subclass passes in, so a reference taken from the binding stays valid for the binding's
   * lifetime.
   */
  @NonNull
  public final TextView TermsofUse;

  @NonNull
  public final CustomSubmitButton buttonSubmit;

  @NonNull
  public final CheckBox checkboxEmail;

  /**
   * In RegisterFormRootBindingImpl this field receives slot 18, mapped from R.id.checkboxEmail.
   * The checkboxEmail field above receives slot 13, mapped from R.id.checkbox_email, so the two
   * names point at different views.
   */
  @NonNull
  public final CheckBox checkboxEmail1;

  @NonNull
  public final CheckBox checkboxTerms;

  @NonNull
  public final LinearLayout checkboxTermsLayout;

  @NonNull
  public final TextView checkboxTermsLink;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final View dividerLine1;

  @NonNull
  public final View dividerLine2;

  @NonNull
  public final EditTextWithLabel editTextEmail;

  @NonNull
  public final EditTextWithLabel editTextFirstName;

  @NonNull
  public final EditTextWithLabel editTextLastName;

  @NonNull
  public final EditTextWithLabel editTextLoyalty;

  @NonNull
  public final EditTextWithLabel editTextPassword;

  @NonNull
  public final RelativeLayout focusLayout;

  @NonNull
  public final RelativeLayout layoutMymixx;

  @NonNull
  public final RelativeLayout lytCheckboxEmail;

  @NonNull
  public final RelativeLayout lytCheckboxReceipts;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textViewMyMixxDesc;

  @NonNull
  public final TextView textViewMyMixxProgram;

  @NonNull
  public final TextView textViewRegisterError;

  @NonNull
  public final TextView textViewRegisterPhone;

  @NonNull
  public final TextView txtPart1;

  @NonNull
  public final TextView txtPrivacyPolicy;

  /**
   * Written only by the subclass setter and read by executeBindings there; it stays null until a
   * view model is set.
   */
  @Bindable
  protected RegistrationViewMdel mRegistrationViewMdel;

  /**
   * Arguments are assigned to fields strictly by position, and many of them share a type such as
   * TextView, so swapping two in a caller still compiles but points fields at the wrong views.
   * _localFieldCount is the number of observable slots the subclass watches;
   * RegisterFormRootBindingImpl passes 3.
   */
  protected RegisterFormRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView TermsofUse, CustomSubmitButton buttonSubmit, CheckBox checkboxEmail,
      CheckBox checkboxEmail1, CheckBox checkboxTerms, LinearLayout checkboxTermsLayout,
      TextView checkboxTermsLink, TextView disclaimerText, View dividerLine1, View dividerLine2,
      EditTextWithLabel editTextEmail, EditTextWithLabel editTextFirstName,
      EditTextWithLabel editTextLastName, EditTextWithLabel editTextLoyalty,
      EditTextWithLabel editTextPassword, RelativeLayout focusLayout, RelativeLayout layoutMymixx,
      RelativeLayout lytCheckboxEmail, RelativeLayout lytCheckboxReceipts,
      LinearLayout privacyPolicy, ScrollView scrollView1, TextView textViewMyMixxDesc,
      TextView textViewMyMixxProgram, TextView textViewRegisterError,
      TextView textViewRegisterPhone, TextView txtPart1, TextView txtPrivacyPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TermsofUse = TermsofUse;
    this.buttonSubmit = buttonSubmit;
    this.checkboxEmail = checkboxEmail;
    this.checkboxEmail1 = checkboxEmail1;
    this.checkboxTerms = checkboxTerms;
    this.checkboxTermsLayout = checkboxTermsLayout;
    this.checkboxTermsLink = checkboxTermsLink;
    this.disclaimerText = disclaimerText;
    this.dividerLine1 = dividerLine1;
    this.dividerLine2 = dividerLine2;
    this.editTextEmail = editTextEmail;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.editTextLoyalty = editTextLoyalty;
    this.editTextPassword = editTextPassword;
    this.focusLayout = focusLayout;
    this.layoutMymixx = layoutMymixx;
    this.lytCheckboxEmail = lytCheckboxEmail;
    this.lytCheckboxReceipts = lytCheckboxReceipts;
    this.privacyPolicy = privacyPolicy;
    this.scrollView1 = scrollView1;
    this.textViewMyMixxDesc = textViewMyMixxDesc;
    this.textViewMyMixxProgram = textViewMyMixxProgram;
    this.textViewRegisterError = textViewRegisterError;
    this.textViewRegisterPhone = textViewRegisterPhone;
    this.txtPart1 = txtPart1;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
  }

  /**
   * The implementation moves the change listener to the new object, marks the view model dirty and
   * schedules a rebind rather than updating views immediately.
   */
  public abstract void setRegistrationViewMdel(@Nullable RegistrationViewMdel registrationViewMdel);

  @Nullable
  public RegistrationViewMdel getRegistrationViewMdel() {
    return mRegistrationViewMdel;
  }

  /**
   * Same as the four-argument overload using the process-wide default binding component.
   */
  @NonNull
  public static RegisterFormRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterFormRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only uses it for layout
    // parameters; in both cases the returned binding wraps the layout's own root view.
    return ViewDataBinding.<RegisterFormRootBinding>inflateInternal(inflater, R.layout.register_form_root, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterFormRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is never attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterFormRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RegisterFormRootBinding>inflateInternal(inflater, R.layout.register_form_root, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static RegisterFormRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterFormRootBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding class to build for the given view; the
    // result is cast to this type.
    return (RegisterFormRootBinding)bind(component, view, R.layout.register_form_root);
  }
}
