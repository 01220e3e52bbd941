/*
 * Holds typed references to the views of the OTP edit text layout. inflate creates the layout and
 * hands it to bind, which finds each required child by id and builds the holder, or throws an
 * exception naming the first id it cannot find.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornerel.coreui.R;

public final class PharmacyCoreUiOtpEdittextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ConstraintLayout editTextLayout;

  @NonNull
  public final ConstraintLayout layout_3;

  @NonNull
  public final TextView textView;

  private PharmacyCoreUiOtpEdittextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnNext, @NonNull ConstraintLayout editTextLayout,
      @NonNull ConstraintLayout layout_3, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editTextLayout = editTextLayout;
    this.layout_3 = layout_3;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyCoreUiOtpEdittextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyCoreUiOtpEdittextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, so bind
    // receives the right view. The parent still supplies layout parameters, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.pharmacy_core_ui_otp_edittext_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyCoreUiOtpEdittextViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of the labeled block leaves it holding the
    // missing view's id for the error below.
    missingId: {
      id = R.id.btn_next;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_text_layout;
      ConstraintLayout editTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      // layout_3 is the root itself rather than a child lookup, so rootView must be a
      // ConstraintLayout or the cast throws ClassCastException.
      ConstraintLayout layout3 = (ConstraintLayout) rootView;

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new PharmacyCoreUiOtpEdittextViewBinding((ConstraintLayout) rootView, btnNext,
          editTextLayout, layout3, textView);
    }
    // The resource name of the missing id is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
