/*
 * Gives typed access to the four views of tool_bar: a title text, a divider, a back button and the
 * enclosing constraint layout. It also holds six bindable values: the title text, back-arrow and
 * divider flags, font size, font color and a click listener. Callers get an instance through
 * inflate, or through bind on views that already exist, and then set the values. The setters are
 * abstract and the getters read the protected fields.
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
 * Binding for tool_bar.
 */
public abstract class ToolBarBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView barTitle;

  @NonNull
  public final android.view.View dividerLine;

  @NonNull
  public final android.widget.ImageButton dugBack;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout toolbarConstraintLayout;

  /**
   * All six bindables are boxed or reference types, so each starts as null. A caller that unboxes
   * getBackArrow, getDivisorLine, getFontSize or getFontColor before the matching setter has run
   * gets a NullPointerException.
   */
  @Bindable
  protected java.lang.String mSetToolBarText;

  @Bindable
  protected java.lang.Boolean mBackArrow;

  @Bindable
  protected java.lang.Boolean mDivisorLine;

  @Bindable
  protected java.lang.Float mFontSize;

  @Bindable
  protected android.view.View.OnClickListener mOnClick;

  @Bindable
  protected java.lang.Integer mFontColor;

  protected ToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView barTitle,
      android.view.View dividerLine,
      android.widget.ImageButton dugBack,
      androidx.constraintlayout.widget.ConstraintLayout toolbarConstraintLayout) {
    // The base class is set up first; then the four view references are assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.dividerLine = dividerLine;
    this.dugBack = dugBack;
    this.toolbarConstraintLayout = toolbarConstraintLayout;
  }

  /**
   * Because the variable itself is named setToolBarText, its setter is setSetToolBarText and its
   * getter is getSetToolBarText; callers must use the doubled names.
   */
  public abstract void setSetToolBarText(@Nullable java.lang.String setToolBarText);

  @Nullable
  public java.lang.String getSetToolBarText() {
    return mSetToolBarText;
  }

  public abstract void setBackArrow(@Nullable java.lang.Boolean backArrow);

  @Nullable
  public java.lang.Boolean getBackArrow() {
    return mBackArrow;
  }

  public abstract void setDivisorLine(@Nullable java.lang.Boolean divisorLine);

  @Nullable
  public java.lang.Boolean getDivisorLine() {
    return mDivisorLine;
  }

  public abstract void setFontSize(@Nullable java.lang.Float fontSize);

  @Nullable
  public java.lang.Float getFontSize() {
    return mFontSize;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setFontColor(@Nullable java.lang.Integer fontColor);

  @Nullable
  public java.lang.Integer getFontColor() {
    return mFontColor;
  }

  /**
   * Default-component overload. attachToRoot true adds the toolbar views to root; false uses root
   * only for layout params.
   */
  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.tool_bar with the given component and returns its binding, typed as this
    // class.
    return ViewDataBinding.<ToolBarBinding>inflateInternal(inflater, R.layout.tool_bar, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view's layout attributes produce no LayoutParams until it is added to
   * a container.
   */
  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolBarBinding>inflateInternal(inflater, R.layout.tool_bar, null, false, component);
  }

  /**
   * Reuses an existing tool_bar view tree instead of inflating a new one, using the default
   * component.
   */
  public static ToolBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from tool_bar.
    return (ToolBarBinding)bind(component, view, R.layout.tool_bar);
  }
}
