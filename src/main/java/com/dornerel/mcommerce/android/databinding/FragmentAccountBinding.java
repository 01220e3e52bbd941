/*
 * Holds typed references to the fragment_account views: one final field per view with an id, plus
 * two bindable variables, an AccountFragment and an AccountViewModel. A concrete subclass finds
 * the views and passes them to the protected constructor in its fixed parameter order. It also
 * implements the two abstract setters, and the getters read back the protected fields those
 * setters fill. Callers get an instance through the static inflate and bind methods, either from a
 * LayoutInflater or from a view already inflated from fragment_account.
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
 * Binding for fragment_account.
 */
public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView accountFirstname;

  @NonNull
  public final android.widget.RelativeLayout birthdayText;

  /**
   * This field is typed as plain View, like the Error fields and the dividers, so callers get only
   * View methods unless they cast it.
   */
  @NonNull
  public final android.view.View chatBotBtn;

  @NonNull
  public final android.widget.TextView currentYear;

  @NonNull
  public final android.widget.TextView currentYearAmt;

  /**
   * The delSubs fields follow the content, Error, Head and Rl pattern of the sections below. They
   * differ in two ways: the error text field is named delSubsContentErr, and there is no Tv field.
   */
  @NonNull
  public final android.widget.TextView delSubsContent;

  @NonNull
  public final android.widget.TextView delSubsContentErr;

  @NonNull
  public final android.view.View delSubsError;

  @NonNull
  public final android.widget.LinearLayout delSubsHead;

  @NonNull
  public final android.widget.RelativeLayout delSubsRl;

  /**
   * The deliveryAddress set has six fields: a TextView Content, a plain View Error, a TextView
   * ErrorMsg, a LinearLayout Head, a RelativeLayout Rl and a TextView Tv. deliveryContact, dob,
   * dugAddress, email and storePhone each repeat this six-field set with the same types.
   */
  @NonNull
  public final android.widget.TextView deliveryAddressContent;

  @NonNull
  public final android.view.View deliveryAddressError;

  @NonNull
  public final android.widget.TextView deliveryAddressErrorMsg;

  @NonNull
  public final android.widget.LinearLayout deliveryAddressHead;

  @NonNull
  public final android.widget.RelativeLayout deliveryAddressRl;

  @NonNull
  public final android.widget.TextView deliveryAddressTv;

  /**
   * deliveryAddressType is an extra TextView that sits outside the six-field set the other
   * sections share.
   */
  @NonNull
  public final android.widget.TextView deliveryAddressType;

  @NonNull
  public final android.widget.TextView deliveryContactContent;

  @NonNull
  public final android.view.View deliveryContactError;

  @NonNull
  public final android.widget.TextView deliveryContactErrorMsg;

  @NonNull
  public final android.widget.LinearLayout deliveryContactHead;

  @NonNull
  public final android.widget.RelativeLayout deliveryContactRl;

  @NonNull
  public final android.widget.TextView deliveryContactTv;

  /**
   * deliveryZipCodeTextView is a lone TextView and has no Error or ErrorMsg field paired with it
   * in this class.
   */
  @NonNull
  public final android.widget.TextView deliveryZipCodeTextView;

  /**
   * The dividers are separate plain View fields rather than an array, so code reaches each one by
   * its own name.
   */
  @NonNull
  public final android.view.View dividerLine1;

  @NonNull
  public final android.view.View dividerLine2;

  @NonNull
  public final android.view.View dividerLine3;

  @NonNull
  public final android.view.View dividerLine4;

  @NonNull
  public final android.view.View dividerLine5;

  @NonNull
  public final android.view.View dividerLine6;

  @NonNull
  public final android.view.View dividerLine7;

  @NonNull
  public final android.view.View dividerLine9;

  @NonNull
  public final android.view.View dividerLinedob;

  /**
   * The dob fields form the standard six-field set. ibInfoBirthday, birthdayText and txtBirthday
   * are separate fields, each with its own type.
   */
  @NonNull
  public final android.widget.TextView dobContent;

  @NonNull
  public final android.view.View dobError;

  @NonNull
  public final android.widget.TextView dobErrorMsg;

  @NonNull
  public final android.widget.LinearLayout dobHead;

  @NonNull
  public final android.widget.RelativeLayout dobRl;

  @NonNull
  public final android.widget.TextView dobTv;

  @NonNull
  public final android.widget.TextView dugAddressContent;

  @NonNull
  public final android.view.View dugAddressError;

  @NonNull
  public final android.widget.TextView dugAddressErrorMsg;

  @NonNull
  public final android.widget.LinearLayout dugAddressHead;

  @NonNull
  public final android.widget.RelativeLayout dugAddressRl;

  @NonNull
  public final android.widget.TextView dugAddressTv;

  @NonNull
  public final android.widget.TextView emailContent;

  @NonNull
  public final android.view.View emailError;

  @NonNull
  public final android.widget.TextView emailErrorMsg;

  @NonNull
  public final android.widget.LinearLayout emailHead;

  @NonNull
  public final android.widget.RelativeLayout emailRl;

  @NonNull
  public final android.widget.TextView emailTv;

  /**
   * emailVerifiedIcon and phoneVerifiedIcon are typed as the AppCompat TextView subclass, so its
   * extra methods can be called on them without a cast.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView emailVerifiedIcon;

  /**
   * ibInfoBirthday and phoneNumberInfo are typed as ImageButton, so ImageButton and ImageView
   * methods apply to them without a cast.
   */
  @NonNull
  public final android.widget.ImageButton ibInfoBirthday;

  @NonNull
  public final android.widget.ImageView icJ4u;

  @NonNull
  public final android.widget.TextView lifetime;

  @NonNull
  public final android.widget.TextView lifetimeAmt;

  /**
   * panel1 is a CardView, while panel2 to panel5 are LinearLayouts, so CardView-specific calls
   * work only on panel1.
   */
  @NonNull
  public final androidx.cardview.widget.CardView panel1;

  @NonNull
  public final android.widget.LinearLayout panel2;

  @NonNull
  public final android.widget.LinearLayout panel3;

  @NonNull
  public final android.widget.LinearLayout panel4;

  @NonNull
  public final android.widget.LinearLayout panel5;

  @NonNull
  public final android.widget.ImageButton phoneNumberInfo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView phoneVerifiedIcon;

  @NonNull
  public final android.widget.TextView savingsSummary;

  @NonNull
  public final android.widget.TextView storePhoneContent;

  @NonNull
  public final android.view.View storePhoneError;

  @NonNull
  public final android.widget.TextView storePhoneErrorMsg;

  @NonNull
  public final android.widget.LinearLayout storePhoneHead;

  @NonNull
  public final android.widget.RelativeLayout storePhoneRl;

  @NonNull
  public final android.widget.TextView storePhoneTv;

  @NonNull
  public final android.widget.TextView txtBirthday;

  /**
   * The update password section has only Error, Head and Rl fields, with no Content, ErrorMsg or
   * Tv field.
   */
  @NonNull
  public final android.view.View updatePasswordError;

  @NonNull
  public final android.widget.LinearLayout updatePasswordHead;

  @NonNull
  public final android.widget.RelativeLayout updatePasswordRl;

  @Bindable
  protected com.dornerel.mcommerce.android.ui.AccountFragment mFragment;

  /**
   * This field follows the same pattern for the view model: it is null until setViewModel runs,
   * and getViewModel returns it as is.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.AccountViewModel mViewModel;

  /**
   * The parameters come in the same order as the field declarations. A subclass that swapped two
   * parameters of the same type, such as two TextViews, would still compile but would wire the
   * wrong views.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView accountFirstname,
      android.widget.RelativeLayout birthdayText,
      android.view.View chatBotBtn,
      android.widget.TextView currentYear,
      android.widget.TextView currentYearAmt,
      android.widget.TextView delSubsContent,
      android.widget.TextView delSubsContentErr,
      android.view.View delSubsError,
      android.widget.LinearLayout delSubsHead,
      android.widget.RelativeLayout delSubsRl,
      android.widget.TextView deliveryAddressContent,
      android.view.View deliveryAddressError,
      android.widget.TextView deliveryAddressErrorMsg,
      android.widget.LinearLayout deliveryAddressHead,
      android.widget.RelativeLayout deliveryAddressRl,
      android.widget.TextView deliveryAddressTv,
      android.widget.TextView deliveryAddressType,
      android.widget.TextView deliveryContactContent,
      android.view.View deliveryContactError,
      android.widget.TextView deliveryContactErrorMsg,
      android.widget.LinearLayout deliveryContactHead,
      android.widget.RelativeLayout deliveryContactRl,
      android.widget.TextView deliveryContactTv,
      android.widget.TextView deliveryZipCodeTextView,
      android.view.View dividerLine1,
      android.view.View dividerLine2,
      android.view.View dividerLine3,
      android.view.View dividerLine4,
      android.view.View dividerLine5,
      android.view.View dividerLine6,
      android.view.View dividerLine7,
      android.view.View dividerLine9,
      android.view.View dividerLinedob,
      android.widget.TextView dobContent,
      android.view.View dobError,
      android.widget.TextView dobErrorMsg,
      android.widget.LinearLayout dobHead,
      android.widget.RelativeLayout dobRl,
      android.widget.TextView dobTv,
      android.widget.TextView dugAddressContent,
      android.view.View dugAddressError,
      android.widget.TextView dugAddressErrorMsg,
      android.widget.LinearLayout dugAddressHead,
      android.widget.RelativeLayout dugAddressRl,
      android.widget.TextView dugAddressTv,
      android.widget.TextView emailContent,
      android.view.View emailError,
      android.widget.TextView emailErrorMsg,
      android.widget.LinearLayout emailHead,
      android.widget.RelativeLayout emailRl,
      android.widget.TextView emailTv,
      androidx.appcompat.widget.AppCompatTextView emailVerifiedIcon,
      android.widget.ImageButton ibInfoBirthday,
      android.widget.ImageView icJ4u,
      android.widget.TextView lifetime,
      android.widget.TextView lifetimeAmt,
      androidx.cardview.widget.CardView panel1,
      android.widget.LinearLayout panel2,
      android.widget.LinearLayout panel3,
      android.widget.LinearLayout panel4,
      android.widget.LinearLayout panel5,
      android.widget.ImageButton phoneNumberInfo,
      androidx.appcompat.widget.AppCompatTextView phoneVerifiedIcon,
      android.widget.TextView savingsSummary,
      android.widget.TextView storePhoneContent,
      android.view.View storePhoneError,
      android.widget.TextView storePhoneErrorMsg,
      android.widget.LinearLayout storePhoneHead,
      android.widget.RelativeLayout storePhoneRl,
      android.widget.TextView storePhoneTv,
      android.widget.TextView txtBirthday,
      android.view.View updatePasswordError,
      android.widget.LinearLayout updatePasswordHead,
      android.widget.RelativeLayout updatePasswordRl) {
    // _localFieldCount is passed on unchanged, and ViewDataBinding uses it to size its tracking of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountFirstname = accountFirstname;
    this.birthdayText = birthdayText;
    this.chatBotBtn = chatBotBtn;
    this.currentYear = currentYear;
    this.currentYearAmt = currentYearAmt;
    this.delSubsContent = delSubsContent;
    this.delSubsContentErr = delSubsContentErr;
    this.delSubsError = delSubsError;
    this.delSubsHead = delSubsHead;
    this.delSubsRl = delSubsRl;
    this.deliveryAddressContent = deliveryAddressContent;
    this.deliveryAddressError = deliveryAddressError;
    this.deliveryAddressErrorMsg = deliveryAddressErrorMsg;
    this.deliveryAddressHead = deliveryAddressHead;
    this.deliveryAddressRl = deliveryAddressRl;
    this.deliveryAddressTv = deliveryAddressTv;
    this.deliveryAddressType = deliveryAddressType;
    this.deliveryContactContent = deliveryContactContent;
    this.deliveryContactError = deliveryContactError;
    this.deliveryContactErrorMsg = deliveryContactErrorMsg;
    this.deliveryContactHead = deliveryContactHead;
    this.deliveryContactRl = deliveryContactRl;
    this.deliveryContactTv = deliveryContactTv;
    this.deliveryZipCodeTextView = deliveryZipCodeTextView;
    this.dividerLine1 = dividerLine1;
    this.dividerLine2 = dividerLine2;
    this.dividerLine3 = dividerLine3;
    this.dividerLine4 = dividerLine4;
    this.dividerLine5 = dividerLine5;
    this.dividerLine6 = dividerLine6;
    this.dividerLine7 = dividerLine7;
    this.dividerLine9 = dividerLine9;
    this.dividerLinedob = dividerLinedob;
    this.dobContent = dobContent;
    this.dobError = dobError;
    this.dobErrorMsg = dobErrorMsg;
    this.dobHead = dobHead;
    this.dobRl = dobRl;
    this.dobTv = dobTv;
    this.dugAddressContent = dugAddressContent;
    this.dugAddressError = dugAddressError;
    this.dugAddressErrorMsg = dugAddressErrorMsg;
    this.dugAddressHead = dugAddressHead;
    this.dugAddressRl = dugAddressRl;
    this.dugAddressTv = dugAddressTv;
    this.emailContent = emailContent;
    this.emailError = emailError;
    this.emailErrorMsg = emailErrorMsg;
    this.emailHead = emailHead;
    this.emailRl = emailRl;
    this.emailTv = emailTv;
    this.emailVerifiedIcon = emailVerifiedIcon;
    this.ibInfoBirthday = ibInfoBirthday;
    this.icJ4u = icJ4u;
    this.lifetime = lifetime;
    this.lifetimeAmt = lifetimeAmt;
    this.panel1 = panel1;
    this.panel2 = panel2;
    this.panel3 = panel3;
    this.panel4 = panel4;
    this.panel5 = panel5;
    this.phoneNumberInfo = phoneNumberInfo;
    this.phoneVerifiedIcon = phoneVerifiedIcon;
    this.savingsSummary = savingsSummary;
    this.storePhoneContent = storePhoneContent;
    this.storePhoneError = storePhoneError;
    this.storePhoneErrorMsg = storePhoneErrorMsg;
    this.storePhoneHead = storePhoneHead;
    this.storePhoneRl = storePhoneRl;
    this.storePhoneTv = storePhoneTv;
    this.txtBirthday = txtBirthday;
    this.updatePasswordError = updatePasswordError;
    this.updatePasswordHead = updatePasswordHead;
    // After this last assignment every view field is set, so the object is fully built before any
    // setter can run on it.
    this.updatePasswordRl = updatePasswordRl;
  }

  /**
   * The concrete binding implements this to store the fragment and to do whatever else its layout
   * needs. Callers should set the variable through this method rather than through the field.
   */
  public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.AccountFragment fragment);

  /**
   * Returns whatever the last setFragment call stored, or null if it has never been called.
   */
  @Nullable
  public com.dornerel.mcommerce.android.ui.AccountFragment getFragment() {
    return mFragment;
  }

  /**
   * Works the same way as setFragment, for the AccountViewModel variable.
   */
  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.AccountViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.AccountViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in DataBindingUtil's default component and hands off to the deprecated four-argument
   * form.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates R.layout.fragment_account and returns its binding. root supplies
    // layout params and receives the view only when attachToRoot is true.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the inflated view comes back detached and the
    // caller must add it to a parent.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_account, using the default component.
   */
  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_account, because ViewDataBinding.bind resolves
    // the binding by that layout id.
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
