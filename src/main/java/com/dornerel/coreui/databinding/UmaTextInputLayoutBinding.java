/*
 * Wraps an inflated uma_text_input_layout view tree and holds direct references to its seven named
 * children, so callers skip repeated view lookups. Both inflate overloads funnel into bind, which
 * finds each child under the root and passes them all to the private constructor. A missing child
 * stops construction with an exception naming that ID. The root must be a ConstraintLayout, and
 * every reference is final, so a binding stays tied to the one tree it was built from.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dornerel.coreui.R;

public final class UmaTextInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView helperTextView;

  @NonNull
  public final Barrier inputLayoutBarrier;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatAutoCompleteTextView umaNewAutoCompleteTextView;

  @NonNull
  public final TextInputEditText umaNewEditText;

  @NonNull
  public final TextInputLayout umaNewTextInputLayout;

  @NonNull
  public final TextInputLayout umaNewTextInputLayoutAutoComplete;

  /**
   * Private so that instances only come from bind, which has already checked that none of these
   * views is null.
   */
  private UmaTextInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView helperTextView, @NonNull Barrier inputLayoutBarrier,
      @NonNull ProgressBar progressBar,
      @NonNull AppCompatAutoCompleteTextView umaNewAutoCompleteTextView,
      @NonNull TextInputEditText umaNewEditText, @NonNull TextInputLayout umaNewTextInputLayout,
      @NonNull TextInputLayout umaNewTextInputLayoutAutoComplete) {
    this.rootView = rootView;
    this.helperTextView = helperTextView;
    this.inputLayoutBarrier = inputLayoutBarrier;
    this.progressBar = progressBar;
    this.umaNewAutoCompleteTextView = umaNewAutoCompleteTextView;
    this.umaNewEditText = umaNewEditText;
    this.umaNewTextInputLayout = umaNewTextInputLayout;
    this.umaNewTextInputLayoutAutoComplete = umaNewTextInputLayoutAutoComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand just below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.uma_text_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so both paths check the same
    // children.
    return bind(root);
  }

  @NonNull
  public static UmaTextInputLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Any break out of this labeled block skips the return and lands on the error path, with id
    // still holding the ID that failed to resolve.
    missingId: {
      id = R.id.helperTextView;
      AppCompatTextView helperTextView = ViewBindings.findChildViewById(rootView, id);
      if (helperTextView == null) {
        break missingId;
      }

      id = R.id.inputLayoutBarrier;
      Barrier inputLayoutBarrier = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutBarrier == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.umaNewAutoCompleteTextView;
      AppCompatAutoCompleteTextView umaNewAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (umaNewAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.umaNewEditText;
      TextInputEditText umaNewEditText = ViewBindings.findChildViewById(rootView, id);
      if (umaNewEditText == null) {
        break missingId;
      }

      id = R.id.umaNewTextInputLayout;
      TextInputLayout umaNewTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (umaNewTextInputLayout == null) {
        break missingId;
      }

      id = R.id.umaNewTextInputLayoutAutoComplete;
      TextInputLayout umaNewTextInputLayoutAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (umaNewTextInputLayoutAutoComplete == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast needs the inflated root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new UmaTextInputLayoutBinding((ConstraintLayout) rootView, helperTextView,
          inputLayoutBarrier, progressBar, umaNewAutoCompleteTextView, umaNewEditText,
          umaNewTextInputLayout, umaNewTextInputLayoutAutoComplete);
    }
    // getResourceName turns the numeric ID into its readable resource name, for example one ending
    // in id/progress_bar, so the message points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
