package com.dornerel.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.client.android.R;
import com.dornerel.client.android.customviews.CustomSubmitButton;
import com.dornerel.client.android.viewmodel.FeedbackViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed view handles for the fragment_feedback_form layout: topic spinner and its label, the
 * email and comment inputs with their layouts, and the submit button.
 */
public abstract class FragmentFeedbackFormBinding extends ViewDataBinding {
  @NonNull
  public final CustomSubmitButton btnSubmit;

  @NonNull
  public final TextInputEditText etComment;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputLayout inputLayoutComment;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final Spinner spinnerTopic;

  @NonNull
  public final TextView txtLabelSelectTopic;

  @Bindable
  protected FeedbackViewModel mFeedbackViewModel;

  /**
   * The subclass passes the views in this parameter order, the order of the fields above.
   */
  protected FragmentFeedbackFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSubmitButton btnSubmit, TextInputEditText etComment, TextInputEditText etEmail,
      TextInputLayout inputLayoutComment, TextInputLayout inputLayoutEmail, Spinner spinnerTopic,
      TextView txtLabelSelectTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etComment = etComment;
    this.etEmail = etEmail;
    this.inputLayoutComment = inputLayoutComment;
    this.inputLayoutEmail = inputLayoutEmail;
    this.spinnerTopic = spinnerTopic;
    this.txtLabelSelectTopic = txtLabelSelectTopic;
  }

  public abstract void setFeedbackViewModel(@Nullable FeedbackViewModel feedbackViewModel);

  @Nullable
  public FeedbackViewModel getFeedbackViewModel() {
    return mFeedbackViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static FragmentFeedbackFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFeedbackFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackFormBinding>inflateInternal(inflater, R.layout.fragment_feedback_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFeedbackFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackFormBinding>inflateInternal(inflater, R.layout.fragment_feedback_form, null, false, component);
  }

  /**
   * The view must be the root of a fragment_feedback_form layout, because the result is cast to
   * this type.
   */
  public static FragmentFeedbackFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentFeedbackFormBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFeedbackFormBinding)bind(component, view, R.layout.fragment_feedback_form);
  }
}
