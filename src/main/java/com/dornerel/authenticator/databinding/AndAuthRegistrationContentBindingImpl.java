/*
 * Keeps the registration form in step with its view model through dirty bits. Setters and
 * view-model notifications set bits under the instance lock and request a rebind. executeBindings
 * then takes and clears the bits and pushes only the affected groups to the views. Edits flow back
 * through five inverse listeners that write each field's text into the view model, and clicks
 * arrive at _internalCallbackOnClick with id 1, 2 or 3. Listener wiring runs on a full rebind,
 * fragment handlers are rewired when the fragment changes, and every view-model value is reread on
 * any view-model change.
 */
package com.dornerel.authenticator.databinding;

import static com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue;
import static com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage;
import static com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setLabelName;
import static com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setLoading;
import static com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnEditorAction;
import static com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange;
import static com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError;
import static com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus;
import static com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue;
import static com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.registration.ui.RegistrationFragment;
import com.dornerel.authenticator.registration.ui.RegistrationViewModel;

/**
 * Binds the registration form to a RegistrationViewModel: each field's text both ways, with its
 * error text, error, status and progress flags; the fields' focus and editor actions, the terms
 * and privacy links and the sign-up button go to the fragment, and the button is enabled once
 * every field is validated. 0x1 marks the fragment, 0x2 the view model or a property it
 * notifies, 0x4 a full rebind.
 */
public class AndAuthRegistrationContentBindingImpl extends AndAuthRegistrationContentBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

  /**
   * The sign-up button, at tag 8. The base class exposes no field for it.
   */
  @NonNull
  private final android.widget.Button mboundView8;
  /**
   * Click ids 1, 2 and 3 map to terms, privacy and sign-up. The fragment is read at click time, so
   * these listeners never need rewiring when it changes.
   */
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback3;
  /**
   * Each inverse listener reads the field's current text and passes it to the matching view model
   * setter. For example, an edit in the first name field calls setFirstName with that text. With
   * no view model bound, the edit is dropped.
   */
  private final InverseBindingListener tvFirstNamevalueAttrChanged = () -> { if (mViewmodel != null) mViewmodel.setFirstName(getValue(tvFirstName)); };
  private final InverseBindingListener tvLastNamevalueAttrChanged = () -> { if (mViewmodel != null) mViewmodel.setLastName(getValue(tvLastName)); };
  private final InverseBindingListener tvEmailAddressvalueAttrChanged = () -> { if (mViewmodel != null) mViewmodel.setEmail(getValue(tvEmailAddress)); };
  private final InverseBindingListener tvPasswordvalueAttrChanged = () -> { if (mViewmodel != null) mViewmodel.setPassword(getValue(tvPassword)); };
  private final InverseBindingListener tvPhoneNumOrCCvalueAttrChanged = () -> { if (mViewmodel != null) mViewmodel.setPhone(getValue(tvPhoneNumOrCC)); };

  /**
   * All bits set at first. The constructor's invalidateAll narrows this to 0x7.
   */
  private long mDirtyFlags = -1L;

  public AndAuthRegistrationContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root and eight tagged views, indexed by their layout tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
  }

  private AndAuthRegistrationContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1, for the view model, which setViewmodel registers as id 0. Views follow
    // the base constructor's order, so the tag indices run 7, 6, 0, 3, 1, 2, 4, 5.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ScrollView) bindings[0]
        , (com.dornerel.coreui.customviews.FormEditText) bindings[3]
        , (com.dornerel.coreui.customviews.FormEditText) bindings[1]
        , (com.dornerel.coreui.customviews.FormEditText) bindings[2]
        , (com.dornerel.coreui.customviews.FormEditText) bindings[4]
        , (com.dornerel.coreui.customviews.FormEditText) bindings[5]);
    // The button has no id-based field in the base class, so it is kept here from slot 8.
    mboundView8 = (android.widget.Button) bindings[8];
    // Clears every marker tag mapBindings used. setRootTag then stores this binding on the root
    // under its own key.
    for (Object v : bindings) {
      ((View) v).setTag(null);
    }
    setRootTag(root);
    // The callbacks must exist before invalidateAll, because the first pass hands them to the
    // views.
    mCallback1 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 2);
    mCallback3 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 3);
    // Called last, so the first pass sees every view and callback.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x7 sets the fragment, view model and full-rebind bits, so the next pass runs all three
      // groups.
      mDirtyFlags = 0x7L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true only for the two known ids. Any other id is refused with no side effect, and a
    // value of the wrong type fails the cast.
    if (BR.fragment == variableId) {
      setFragment((RegistrationFragment) variable);
    } else if (BR.viewmodel == variableId) {
      setViewmodel((RegistrationViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setFragment(@Nullable RegistrationFragment fragment) {
    // The fragment is not observed, so only this setter marks it dirty.
    this.mFragment = fragment;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setViewmodel(@Nullable RegistrationViewModel viewmodel) {
    // Registers the new view model as observed field 0 and drops any earlier one, so its
    // notifications reach onFieldChange.
    updateRegistration(0, viewmodel);
    this.mViewmodel = viewmodel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewmodel);
    super.requestRebind();
  }

  /** Every property the view model notifies is read again on the next pass. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      // fieldId is ignored, so a notification for any property marks the whole view-model group
      // dirty.
      mDirtyFlags |= 0x2L;
    }
    // Returning true tells the base class to schedule a rebind.
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Takes and clears the bits under the lock. A change arriving mid-pass sets new bits and
      // gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads both fields once, so the whole pass uses one fragment and one view model even if a
    // setter runs meanwhile.
    RegistrationFragment fragment = mFragment;
    RegistrationViewModel viewmodel = mViewmodel;
    // 0x5 means the fragment changed or a full rebind. For example, setFragment alone gives 0x1,
    // and 0x1 & 0x5 is nonzero, so the handlers are rewired. A view-model change alone gives 0x2,
    // and 0x2 & 0x5 is 0, so they are not.
    if ((dirtyFlags & 0x5L) != 0 && fragment != null) {
      setOnFocusChange(tvFirstName, fragment::onFirstNameFocusChange);
      setOnEditorAction(tvFirstName, fragment::onFirstNameEditorAction);
      setOnFocusChange(tvLastName, fragment::onLastNameFocusChange);
      setOnEditorAction(tvLastName, fragment::onLastNameEditorAction);
      // Email and phone get a focus handler only, with no editor action.
      setOnFocusChange(tvEmailAddress, fragment::onEmailFocusChange);
      setOnFocusChange(tvPassword, fragment::onPasswordFocusChange);
      setOnEditorAction(tvPassword, fragment::onPasswordEditorAction);
      setOnFocusChange(tvPhoneNumOrCC, fragment::onPhoneFocusChange);
    }
    // 0x4 is set only by invalidateAll. The inverse listeners and click callbacks are fixed
    // objects, so wiring them once per full rebind is enough.
    if ((dirtyFlags & 0x4L) != 0) {
      setValueChanged(tvFirstName, tvFirstNamevalueAttrChanged);
      setValueChanged(tvLastName, tvLastNamevalueAttrChanged);
      setValueChanged(tvEmailAddress, tvEmailAddressvalueAttrChanged);
      setValueChanged(tvPassword, tvPasswordvalueAttrChanged);
      setValueChanged(tvPhoneNumOrCC, tvPhoneNumOrCCvalueAttrChanged);
      buttonTerms.setOnClickListener(mCallback1);
      buttonPrivacy.setOnClickListener(mCallback2);
      mboundView8.setOnClickListener(mCallback3);
    }
    // 0x6 means the view model changed or a full rebind. Every property is reread even if only one
    // changed: a notification for email status sets 0x2, and every view update below runs. With a
    // null view model, the views keep their last values.
    if ((dirtyFlags & 0x6L) != 0 && viewmodel != null) {
      setValue(tvFirstName, viewmodel.getFirstName());
      setErrorMessage(tvFirstName, viewmodel.getFirstNameError());
      setShowError(tvFirstName, viewmodel.isFirstNameErrorShown());
      setShowStatus(tvFirstName, viewmodel.getFirstNameStatus());
      setValue(tvLastName, viewmodel.getLastName());
      setErrorMessage(tvLastName, viewmodel.getLastNameError());
      setShowError(tvLastName, viewmodel.isLastNameErrorShown());
      setShowStatus(tvLastName, viewmodel.getLastNameStatus());
      setValue(tvEmailAddress, viewmodel.getEmail());
      setErrorMessage(tvEmailAddress, viewmodel.getEmailError());
      setShowError(tvEmailAddress, viewmodel.isEmailErrorShown());
      setShowStatus(tvEmailAddress, viewmodel.getEmailStatus());
      setLoading(tvEmailAddress, viewmodel.getValidatingEmailProgress());
      setValue(tvPassword, viewmodel.getPassword());
      setErrorMessage(tvPassword, viewmodel.getPasswordError());
      setShowError(tvPassword, viewmodel.isPasswordErrorShown());
      setLabelName(tvPhoneNumOrCC, viewmodel.getPhoneLabel());
      setValue(tvPhoneNumOrCC, viewmodel.getPhone());
      setErrorMessage(tvPhoneNumOrCC, viewmodel.getPhoneError());
      setShowError(tvPhoneNumOrCC, viewmodel.isPhoneErrorShown());
      setShowStatus(tvPhoneNumOrCC, viewmodel.getPhoneStatus());
      setLoading(tvPhoneNumOrCC, viewmodel.isPhoneValidationProgressShown());
      // The sign-up button follows the view model's combined validation result, rechecked on each
      // view-model change.
      mboundView8.setEnabled(viewmodel.isAllFieldsValidated());
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Read at click time, so a click before setFragment, or after it is cleared, does nothing.
    RegistrationFragment fragment = mFragment;
    if (fragment == null) {
      return;
    }
    if (sourceId == 1) {
      fragment.onTermsClicked();
    } else if (sourceId == 2) {
      fragment.onPrivacyClicked();
    } else {
      // Any id other than 1 or 2 lands here, and only mCallback3 uses id 3.
      fragment.onRegistrationClicked();
    }
  }
}
