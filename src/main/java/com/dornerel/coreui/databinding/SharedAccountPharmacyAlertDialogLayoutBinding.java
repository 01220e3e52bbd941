/*
 * Holds typed references to the shared account alert dialog: a login button, a close image, a
 * use-new-number-or-email text, a title and five description or help text views. inflate creates
 * the layout without attaching it and passes it to bind. bind finds each of the nine children by
 * id in declaration order. All of them are required, and the first one not found ends binding with
 * an exception naming it.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.ButtonAnnouncingTextView;

public final class SharedAccountPharmacyAlertDialogLayoutBinding implements ViewBinding {
  /**
   * The root is held privately and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final TextView dialogCustomerCareNo;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final TextView dialogDescriptionSignedOut;

  @NonNull
  public final TextView dialogNeedHelp;

  @NonNull
  public final TextView dialogPleaseContactUsAssistance;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView imgCrossBtn;

  @NonNull
  public final ButtonAnnouncingTextView txtUseNewNumberOrEmail;

  private SharedAccountPharmacyAlertDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull TextView dialogCustomerCareNo,
      @NonNull TextView dialogDescription, @NonNull TextView dialogDescriptionSignedOut,
      @NonNull TextView dialogNeedHelp, @NonNull TextView dialogPleaseContactUsAssistance,
      @NonNull TextView dialogTitle, @NonNull ImageView imgCrossBtn,
      @NonNull ButtonAnnouncingTextView txtUseNewNumberOrEmail) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.dialogCustomerCareNo = dialogCustomerCareNo;
    this.dialogDescription = dialogDescription;
    this.dialogDescriptionSignedOut = dialogDescriptionSignedOut;
    this.dialogNeedHelp = dialogNeedHelp;
    this.dialogPleaseContactUsAssistance = dialogPleaseContactUsAssistance;
    this.dialogTitle = dialogTitle;
    this.imgCrossBtn = imgCrossBtn;
    this.txtUseNewNumberOrEmail = txtUseNewNumberOrEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedAccountPharmacyAlertDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, attach is always false, so nothing is added to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedAccountPharmacyAlertDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the dialog's own root, which bind needs; attaching is done
    // below only on request.
    View root = inflater.inflate(R.layout.shared_account_pharmacy_alert_dialog_layout, parent,
        false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedAccountPharmacyAlertDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so leaving the labeled block early leaves it holding the
    // id of the missing view.
    missingId: {
      id = R.id.btn_login;
      // The lookup searches the root's children by id and returns null when no match is found,
      // which is what triggers the break.
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.dialog_customer_care_no;
      TextView dialogCustomerCareNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomerCareNo == null) {
        break missingId;
      }

      id = R.id.dialog_description;
      TextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.dialog_description_signed_out;
      TextView dialogDescriptionSignedOut = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescriptionSignedOut == null) {
        break missingId;
      }

      id = R.id.dialog_need_help;
      TextView dialogNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (dialogNeedHelp == null) {
        break missingId;
      }

      id = R.id.dialog_please_contact_us_assistance;
      TextView dialogPleaseContactUsAssistance = ViewBindings.findChildViewById(rootView, id);
      if (dialogPleaseContactUsAssistance == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.img_cross_btn;
      ImageView imgCrossBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgCrossBtn == null) {
        break missingId;
      }

      id = R.id.txt_use_new_number_or_email;
      // The lookup's generic return type lets this assignment compile without a visible cast. A
      // view of another type carrying this id fails with ClassCastException here rather than
      // reaching the null check.
      ButtonAnnouncingTextView txtUseNewNumberOrEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtUseNewNumberOrEmail == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a layout with another root type fails
      // after all nine lookups succeed.
      return new SharedAccountPharmacyAlertDialogLayoutBinding((ConstraintLayout) rootView, btnLogin,
          dialogCustomerCareNo, dialogDescription, dialogDescriptionSignedOut, dialogNeedHelp,
          dialogPleaseContactUsAssistance, dialogTitle, imgCrossBtn, txtUseNewNumberOrEmail);
    }
    // The message names the resource of the first missing id, for example the close image if only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
