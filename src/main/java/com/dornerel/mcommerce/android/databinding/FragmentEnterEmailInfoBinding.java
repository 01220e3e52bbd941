/*
 * Gives typed access to the views of fragment_enter_email_info and to its fragment and view-model
 * variables. The views include a FormEditText for the email, a save button, title and description
 * text, and two ConstraintLayout Groups named pointsGroup and noPointsGroup. There are also a
 * progress view and a root ConstraintLayout. The inflate and bind factories return the concrete
 * subclass, which implements both setters; the getters read the protected fields it fills, and
 * these stay null until set.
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
 * Binding for fragment_enter_email_info.
 */
public abstract class FragmentEnterEmailInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomSheetHead;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView close;

  @NonNull
  public final android.widget.TextView descriptionTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView earnPointsSubTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView earnPointsText;

  /**
   * This custom edit-text type comes from coreui, and its input is read through this field rather
   * than looked up by id.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.FormEditText emailEditText;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog emailProgressBar;

  /**
   * A Group sets the visibility of all the views it references together. noPointsGroup and
   * pointsGroup are two such sets that code can toggle independently.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group noPointsGroup;

  @NonNull
  public final androidx.constraintlayout.widget.Group pointsGroup;

  /**
   * This is the root ConstraintLayout, exposed under its id.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.Button save;

  @NonNull
  public final android.widget.TextView titleTextView;

  @Bindable
  protected com.gg.uma.feature.progressiveprofiling.ui.PPEnterEmailFragment mFragment;

  @Bindable
  protected com.gg.uma.feature.progressiveprofiling.viewmodel.PPEnterEmailViewModel mViewModel;

  /**
   * Twelve views are passed in field order. Several share TextView or AppCompatTextView, so a
   * swapped argument would compile but bind the wrong view.
   */
  protected FragmentEnterEmailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bottomSheetHead,
      androidx.appcompat.widget.AppCompatImageView close,
      android.widget.TextView descriptionTextView,
      androidx.appcompat.widget.AppCompatTextView earnPointsSubTitle,
      androidx.appcompat.widget.AppCompatTextView earnPointsText,
      com.dornerel.coreui.customviews.FormEditText emailEditText,
      com.dornerel.coreui.customviews.UMAProgressDialog emailProgressBar,
      androidx.constraintlayout.widget.Group noPointsGroup,
      androidx.constraintlayout.widget.Group pointsGroup,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.widget.Button save,
      android.widget.TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.close = close;
    this.descriptionTextView = descriptionTextView;
    this.earnPointsSubTitle = earnPointsSubTitle;
    this.earnPointsText = earnPointsText;
    this.emailEditText = emailEditText;
    this.emailProgressBar = emailProgressBar;
    this.noPointsGroup = noPointsGroup;
    this.pointsGroup = pointsGroup;
    this.rootLayout = rootLayout;
    this.save = save;
    this.titleTextView = titleTextView;
  }

  /**
   * Implemented by the concrete subclass; getFragment returns the stored value.
   */
  public abstract void setFragment(@Nullable com.gg.uma.feature.progressiveprofiling.ui.PPEnterEmailFragment fragment);

  @Nullable
  public com.gg.uma.feature.progressiveprofiling.ui.PPEnterEmailFragment getFragment() {
    return mFragment;
  }

  /**
   * The subclass supplies the body; getViewModel reads back the protected field.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.progressiveprofiling.viewmodel.PPEnterEmailViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.progressiveprofiling.viewmodel.PPEnterEmailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEnterEmailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterEmailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_enter_email_info, adds it to root only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<FragmentEnterEmailInfoBinding>inflateInternal(inflater, R.layout.fragment_enter_email_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEnterEmailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterEmailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the caller places the returned root itself.
    return ViewDataBinding.<FragmentEnterEmailInfoBinding>inflateInternal(inflater, R.layout.fragment_enter_email_info, null, false, component);
  }

  public static FragmentEnterEmailInfoBinding bind(@NonNull View view) {
    // Binds a view that already contains this layout's tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEnterEmailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for that view under this layout id and casts it to this
    // type.
    return (FragmentEnterEmailInfoBinding)bind(component, view, R.layout.fragment_enter_email_info);
  }
}
