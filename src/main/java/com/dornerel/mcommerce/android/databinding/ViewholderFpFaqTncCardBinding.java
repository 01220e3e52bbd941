/*
 * Binds the viewholder_fp_faq_tnc_card layout, sixteen views in all, to three variables: an FAQ
 * and terms model, a position and a click listener. The views come in pairs: each container, text
 * and arrow icon for the FAQ and for the terms row has a second field with a New suffix. There is
 * also a help container with its text view and two plain views. Each static inflate or bind helper
 * hands the same layout id to ViewDataBinding, with the default component unless one is passed in.
 * The view fields are final. The variables are read through getters and written only by the
 * abstract setters of the concrete subclass.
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
 * Binding for viewholder_fp_faq_tnc_card.
 */
public abstract class ViewholderFpFaqTncCardBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout faqConstraintLayout;

  /**
   * Paired with faqConstraintLayout; each FAQ and terms element has both a plain and a New field,
   * and the class itself never chooses between them.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout faqConstraintLayoutNew;

  /**
   * Typed as the app's ButtonAnnouncingTextView widget rather than a plain TextView, so callers
   * can use that class's API on it.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView faqText;

  @NonNull
  public final com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView faqTextNew;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivFaqCarrotIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivFaqCarrotIconNew;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivTncCarrotIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivTncCarrotIconNew;

  /**
   * Container for the help text in textViewHelp, separate from the FAQ and terms pairs.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout lytTextViewHelp;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout termsConstraintLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout termsConstraintLayoutNew;

  @NonNull
  public final com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView termsText;

  @NonNull
  public final com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView termsTextNew;

  @NonNull
  public final android.widget.TextView textViewHelp;

  /**
   * Plain View fields with only positional names; this class does not use them, so their role is
   * set by the layout and by callers.
   */
  @NonNull
  public final android.view.View view4;

  @NonNull
  public final android.view.View view5;

  /**
   * getModel returns this unchanged; it stays null, the Java default, until a setter
   * implementation assigns it.
   */
  @Bindable
  protected com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel mModel;

  /**
   * Boxed Integer, so an unset position is null rather than zero.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * Listener returned by getListener; this class never calls it.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * The sixteen views arrive in alphabetical field order, already found in the tree. Adding a view
   * to the layout means adding a parameter here, so the order must stay in step with the
   * assignments below. _localFieldCount sizes ViewDataBinding's tracking of observed local fields.
   */
  protected ViewholderFpFaqTncCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout faqConstraintLayout,
      androidx.constraintlayout.widget.ConstraintLayout faqConstraintLayoutNew,
      com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView faqText,
      com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView faqTextNew,
      androidx.appcompat.widget.AppCompatImageView ivFaqCarrotIcon,
      androidx.appcompat.widget.AppCompatImageView ivFaqCarrotIconNew,
      androidx.appcompat.widget.AppCompatImageView ivTncCarrotIcon,
      androidx.appcompat.widget.AppCompatImageView ivTncCarrotIconNew,
      androidx.constraintlayout.widget.ConstraintLayout lytTextViewHelp,
      androidx.constraintlayout.widget.ConstraintLayout termsConstraintLayout,
      androidx.constraintlayout.widget.ConstraintLayout termsConstraintLayoutNew,
      com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView termsText,
      com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView termsTextNew,
      android.widget.TextView textViewHelp,
      android.view.View view4,
      android.view.View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faqConstraintLayout = faqConstraintLayout;
    this.faqConstraintLayoutNew = faqConstraintLayoutNew;
    this.faqText = faqText;
    this.faqTextNew = faqTextNew;
    this.ivFaqCarrotIcon = ivFaqCarrotIcon;
    this.ivFaqCarrotIconNew = ivFaqCarrotIconNew;
    this.ivTncCarrotIcon = ivTncCarrotIcon;
    this.ivTncCarrotIconNew = ivTncCarrotIconNew;
    this.lytTextViewHelp = lytTextViewHelp;
    this.termsConstraintLayout = termsConstraintLayout;
    this.termsConstraintLayoutNew = termsConstraintLayoutNew;
    this.termsText = termsText;
    this.termsTextNew = termsTextNew;
    this.textViewHelp = textViewHelp;
    this.view4 = view4;
    this.view5 = view5;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel model);

  @Nullable
  public com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  /**
   * With attachToRoot true the tree joins root; with false, root only supplies layout parameters.
   * Uses the default component.
   */
  @NonNull
  public static ViewholderFpFaqTncCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attached-path endpoint; the fixed layout id makes every inflate return this layout.
   */
  @NonNull
  @Deprecated
  public static ViewholderFpFaqTncCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderFpFaqTncCardBinding>inflateInternal(inflater, R.layout.viewholder_fp_faq_tnc_card, root, attachToRoot, component);
  }

  /**
   * Inflates detached with a null root, so the caller adds getRoot() to a container.
   */
  @NonNull
  public static ViewholderFpFaqTncCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpFaqTncCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderFpFaqTncCardBinding>inflateInternal(inflater, R.layout.viewholder_fp_faq_tnc_card, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static ViewholderFpFaqTncCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderFpFaqTncCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from viewholder_fp_faq_tnc_card.
    return (ViewholderFpFaqTncCardBinding)bind(component, view, R.layout.viewholder_fp_faq_tnc_card);
  }
}
