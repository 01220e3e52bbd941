/*
 * Base binding type for the fragment_in_app_birthday_msg_bottom_sheet layout, exposing a title
 * text view, a details text view and an AppCompat button as public final fields. It declares no
 * variables. The subclass finds those three views and passes them in through the constructor. The
 * static inflate and bind methods create or wrap the layout's tree through ViewDataBinding, with
 * the parameterless forms filling in DataBindingUtil's default component.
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
 * Binding for fragment_in_app_birthday_msg_bottom_sheet.
 */
public abstract class FragmentInAppBirthdayMsgBottomSheetBinding extends ViewDataBinding {
  /**
   * Found by the view_title id; it is final, so it never changes for the life of the binding.
   */
  @NonNull
  public final android.widget.TextView viewTitle;

  /**
   * Found by the viewDetails id.
   */
  @NonNull
  public final android.widget.TextView viewDetails;

  /**
   * Found by the btn_got_it id; callers can attach click handling through this field.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnGotIt;

  /**
   * The views come in as title, details, then button; the subclass must pass them in that order,
   * because all three share view types only in part and the two TextViews could be swapped without
   * a compile error.
   */
  protected FragmentInAppBirthdayMsgBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView viewTitle,
      android.widget.TextView viewDetails,
      androidx.appcompat.widget.AppCompatButton btnGotIt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotIt = btnGotIt;
    this.viewDetails = viewDetails;
    this.viewTitle = viewTitle;
  }

  /**
   * Fills in the default component and delegates to the four-argument form.
   */
  @NonNull
  public static FragmentInAppBirthdayMsgBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInAppBirthdayMsgBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInAppBirthdayMsgBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_in_app_birthday_msg_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentInAppBirthdayMsgBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInAppBirthdayMsgBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentInAppBirthdayMsgBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_in_app_birthday_msg_bottom_sheet, null, false, component);
  }

  /**
   * For an existing tree of this layout; the three view fields are filled from it.
   */
  public static FragmentInAppBirthdayMsgBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInAppBirthdayMsgBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInAppBirthdayMsgBottomSheetBinding)bind(component, view, R.layout.fragment_in_app_birthday_msg_bottom_sheet);
  }
}
