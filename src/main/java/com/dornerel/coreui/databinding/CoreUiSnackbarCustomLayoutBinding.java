/*
 * Holds direct references to the eleven views of the snackbar custom layout so callers do not have
 * to look them up again. `inflate` places the layout's views straight into a caller-supplied
 * parent, and `bind` then looks up every required child of that parent by id. The parent itself
 * becomes the binding's root. Lookups run in a fixed order, and the first one that fails aborts
 * with a `NullPointerException` naming that id, so a binding exists only when every view was
 * found.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornerel.coreui.R;

public final class CoreUiSnackbarCustomLayoutBinding implements ViewBinding {
  /**
   * The view given to `bind`; when created through `inflate` this is the caller's parent, not a
   * view from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton button1;

  @NonNull
  public final AppCompatButton button2;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView secondMessageView;

  @NonNull
  public final ConstraintLayout snackbarLayout;

  /**
   * Private so that instances come only from `bind`, which passes a non-null reference for every
   * view.
   */
  private CoreUiSnackbarCustomLayoutBinding(@NonNull View rootView, @NonNull AppCompatButton button1,
      @NonNull AppCompatButton button2, @NonNull ConstraintLayout buttonsLayout,
      @NonNull LinearLayoutCompat contentLayout, @NonNull ImageView iconView,
      @NonNull ImageView leftIcon, @NonNull ConstraintLayout messageLayout,
      @NonNull TextView messageTitle, @NonNull TextView messageView,
      @NonNull TextView secondMessageView, @NonNull ConstraintLayout snackbarLayout) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.buttonsLayout = buttonsLayout;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.leftIcon = leftIcon;
    this.messageLayout = messageLayout;
    this.messageTitle = messageTitle;
    this.messageView = messageView;
    this.secondMessageView = secondMessageView;
    this.snackbarLayout = snackbarLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreUiSnackbarCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout's views are inflated directly into it and it then
    // serves as the root searched by `bind`.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument `inflate` attaches the inflated views to the non-null parent; its return
    // value is ignored because `bind` searches the parent instead.
    inflater.inflate(R.layout.core_ui_snackbar_custom_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CoreUiSnackbarCustomLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a `break` the error message can name the
    // view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the `return` and falling
    // through to the exception below.
    missingId: {
      id = R.id.button1;
      // `findChildViewById` searches the children of `rootView`, not `rootView` itself, so the
      // root can never satisfy one of these ids.
      AppCompatButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      AppCompatButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.secondMessageView;
      TextView secondMessageView = ViewBindings.findChildViewById(rootView, id);
      if (secondMessageView == null) {
        break missingId;
      }

      // The resource id here is `snackbar_layout` while the field is `snackbarLayout`; a rename
      // must change the layout id, not just the field.
      id = R.id.snackbar_layout;
      ConstraintLayout snackbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (snackbarLayout == null) {
        break missingId;
      }

      return new CoreUiSnackbarCustomLayoutBinding(rootView, button1, button2, buttonsLayout,
          contentLayout, iconView, leftIcon, messageLayout, messageTitle, messageView,
          secondMessageView, snackbarLayout);
    }
    // Converts the numeric id into its resource name so the message is readable; if only
    // `messageTitle` were absent, the first nine lookups would succeed and the message would end
    // with that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
