/*
 * Holds typed references to the views of the question_view layout, which include yes, no and
 * unsure radio buttons, question and detail text, years and additional-info inputs, and layout
 * barriers and a group. It also stores three bindable variables: a questionnaire view model, a
 * question model and an int position. Instances come only from the static inflate and bind
 * factories, which build the view tree or wrap an existing one through ViewDataBinding. Callers
 * then supply the variables through the abstract setters, which a concrete subclass must
 * implement, and the getters return what was stored.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.EditTextPicker;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.MedicalQuestionModel;
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel;

@SuppressWarnings("unchecked")
public abstract class QuestionViewBinding extends ViewDataBinding {
  @NonNull
  public final EditTextPicker additionalInfoEditText;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final Barrier barrier5;

  @NonNull
  public final Barrier barrier6;

  @NonNull
  public final LinearLayoutCompat checkboxParentLayout;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final Group group2;

  @NonNull
  public final ConstraintLayout itemParentLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RadioButton noButton;

  @NonNull
  public final TextView orTextView;

  @NonNull
  public final TextView questionDetailTextView;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton unsureButton;

  @NonNull
  public final EditText yearsInfoEditText;

  @NonNull
  public final RadioButton yesButton;

  @Bindable
  protected MedicalQuestionnaireViewModel mViewModel;

  @Bindable
  protected MedicalQuestionModel mMedicalQuestionModel;

  /**
   * Starts at 0, as Java int fields do, until setPosition is called, so an unset position cannot
   * be told apart from position zero.
   */
  @Bindable
  protected int mPosition;

  /**
   * Each view is handed in once and kept in a final field, so the references stay fixed for the
   * life of the binding.
   */
  protected QuestionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextPicker additionalInfoEditText, Barrier barrier2, Barrier barrier4, Barrier barrier5,
      Barrier barrier6, LinearLayoutCompat checkboxParentLayout, View dividerLine, Group group2,
      ConstraintLayout itemParentLayout, TextView labelText, RadioButton noButton,
      TextView orTextView, TextView questionDetailTextView, TextView questionTextView,
      RadioGroup radioGroup, RadioButton unsureButton, EditText yearsInfoEditText,
      RadioButton yesButton) {
    // ViewDataBinding receives the root view, the binding component and the count of local
    // observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInfoEditText = additionalInfoEditText;
    this.barrier2 = barrier2;
    this.barrier4 = barrier4;
    this.barrier5 = barrier5;
    this.barrier6 = barrier6;
    this.checkboxParentLayout = checkboxParentLayout;
    this.dividerLine = dividerLine;
    this.group2 = group2;
    this.itemParentLayout = itemParentLayout;
    this.labelText = labelText;
    this.noButton = noButton;
    this.orTextView = orTextView;
    this.questionDetailTextView = questionDetailTextView;
    this.questionTextView = questionTextView;
    this.radioGroup = radioGroup;
    this.unsureButton = unsureButton;
    this.yearsInfoEditText = yearsInfoEditText;
    this.yesButton = yesButton;
  }

  public abstract void setViewModel(@Nullable MedicalQuestionnaireViewModel viewModel);

  @Nullable
  public MedicalQuestionnaireViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMedicalQuestionModel(@Nullable MedicalQuestionModel medicalQuestionModel);

  @Nullable
  public MedicalQuestionModel getMedicalQuestionModel() {
    return mMedicalQuestionModel;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * Uses DataBindingUtil's default component so callers need not supply one.
   */
  @NonNull
  public static QuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.question_view under root; when attachToRoot is true the new view is added
    // to root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<QuestionViewBinding>inflateInternal(inflater, R.layout.question_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the resulting root view is detached and gets no layout
   * parameters from a container.
   */
  @NonNull
  public static QuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, which matches the single-argument inflate
    // above.
    return ViewDataBinding.<QuestionViewBinding>inflateInternal(inflater, R.layout.question_view, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one, again using the default
   * component.
   */
  public static QuestionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The general ViewDataBinding bind returns the base type, so the result is cast to this
    // binding for the question_view layout id.
    return (QuestionViewBinding)bind(component, view, R.layout.question_view);
  }
}
