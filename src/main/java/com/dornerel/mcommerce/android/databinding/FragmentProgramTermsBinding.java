/*
 * Gives typed access to the views of the program terms layout and to its ProgramTermsViewModel
 * variable, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. The inflate and bind overloads without a component fetch the default
 * binding component and delegate to the deprecated overloads. Those overloads call into
 * ViewDataBinding with R.layout.fragment_program_terms. The concrete subclass
 * FragmentProgramTermsBindingImpl finds each view, passes it through the constructor and
 * implements setViewmodel.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.dietarypreferences.viewmodel.ProgramTermsViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentProgramTermsBinding extends ViewDataBinding {
  /**
   * View fields are final and assigned once in the constructor; the subclass attaches the click
   * listener to this back view on the first bind.
   */
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView bodySectionOneBodyOne;

  @NonNull
  public final AppCompatTextView bodySectionOneBodyTwo;

  @NonNull
  public final AppCompatTextView bodySectionOneTitle;

  @NonNull
  public final AppCompatTextView bodySectionThreeBody;

  @NonNull
  public final AppCompatTextView bodySectionThreeTitle;

  @NonNull
  public final AppCompatTextView bodySectionTwoBodyOne;

  @NonNull
  public final AppCompatTextView bodySectionTwoBodyThree;

  @NonNull
  public final AppCompatTextView bodySectionTwoBodyTwo;

  @NonNull
  public final AppCompatTextView bodySectionTwoTitle;

  @NonNull
  public final AppCompatTextView bodyTitle;

  @NonNull
  public final AppCompatTextView effectiveDate;

  @NonNull
  public final AppCompatTextView programTermsHeader;

  @NonNull
  public final AppCompatTextView programTermsTitle;

  @Bindable
  protected ProgramTermsViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable objects it may register; the
   * subclass passes 1, for the view model.
   */
  protected FragmentProgramTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, AppCompatTextView bodySectionOneBodyOne,
      AppCompatTextView bodySectionOneBodyTwo, AppCompatTextView bodySectionOneTitle,
      AppCompatTextView bodySectionThreeBody, AppCompatTextView bodySectionThreeTitle,
      AppCompatTextView bodySectionTwoBodyOne, AppCompatTextView bodySectionTwoBodyThree,
      AppCompatTextView bodySectionTwoBodyTwo, AppCompatTextView bodySectionTwoTitle,
      AppCompatTextView bodyTitle, AppCompatTextView effectiveDate,
      AppCompatTextView programTermsHeader, AppCompatTextView programTermsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bodySectionOneBodyOne = bodySectionOneBodyOne;
    this.bodySectionOneBodyTwo = bodySectionOneBodyTwo;
    this.bodySectionOneTitle = bodySectionOneTitle;
    this.bodySectionThreeBody = bodySectionThreeBody;
    this.bodySectionThreeTitle = bodySectionThreeTitle;
    this.bodySectionTwoBodyOne = bodySectionTwoBodyOne;
    this.bodySectionTwoBodyThree = bodySectionTwoBodyThree;
    this.bodySectionTwoBodyTwo = bodySectionTwoBodyTwo;
    this.bodySectionTwoTitle = bodySectionTwoTitle;
    this.bodyTitle = bodyTitle;
    this.effectiveDate = effectiveDate;
    this.programTermsHeader = programTermsHeader;
    this.programTermsTitle = programTermsTitle;
  }

  /**
   * Abstract so the subclass can register the model for change notifications and schedule a
   * rebind, not only store it.
   */
  public abstract void setViewmodel(@Nullable ProgramTermsViewModel viewmodel);

  @Nullable
  public ProgramTermsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root as well as returned; with false,
   * root only supplies layout params.
   */
  @NonNull
  public static FragmentProgramTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentProgramTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_program_terms and returns its binding; the type
    // argument fixes the return type.
    return ViewDataBinding.<FragmentProgramTermsBinding>inflateInternal(inflater, R.layout.fragment_program_terms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgramTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentProgramTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<FragmentProgramTermsBinding>inflateInternal(inflater, R.layout.fragment_program_terms, null, false, component);
  }

  public static FragmentProgramTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentProgramTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the general binding type, hence the cast to this
    // class.
    return (FragmentProgramTermsBinding)bind(component, view, R.layout.fragment_program_terms);
  }
}
