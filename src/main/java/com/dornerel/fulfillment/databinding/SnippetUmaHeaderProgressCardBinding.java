/*
 * Binds a progress header card layout: it holds the card's views and four bindable values (a
 * progress icon, its content description, a title and a subtitle). Callers get an instance through
 * one of the static inflate or bind helpers, then push values through the abstract setters, which
 * the implementing subclass turns into view updates on its next binding pass. The getters only
 * return the last value stored in the protected fields and never read the views. The overloads
 * without a component argument all fall back to DataBindingUtil's default component.
 */
package com.dornerel.fulfillment.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.dornerel.fulfillment.R;

public abstract class SnippetUmaHeaderProgressCardBinding extends ViewDataBinding {
  /**
   * The view references are handed in once by the subclass constructor and stay final, so they
   * always point at the views of the layout this binding was created for.
   */
  @NonNull
  public final ConstraintLayout clHeaderRootDetailRoot;

  @NonNull
  public final MaterialCardView cvHeaderRoot;

  @NonNull
  public final ShapeableImageView progress;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  @Bindable
  protected Drawable mProgressIcon;

  @Bindable
  protected String mProgressIconContentDescription;

  @Bindable
  protected String mTitleText;

  @Bindable
  protected String mSubTitleText;

  protected SnippetUmaHeaderProgressCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHeaderRootDetailRoot, MaterialCardView cvHeaderRoot,
      ShapeableImageView progress, MaterialTextView subtitle, MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeaderRootDetailRoot = clHeaderRootDetailRoot;
    this.cvHeaderRoot = cvHeaderRoot;
    this.progress = progress;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * The subclass stores the icon, marks it dirty and requests a rebind, so the image changes on
   * the next binding pass and not at once.
   */
  public abstract void setProgressIcon(@Nullable Drawable progressIcon);

  @Nullable
  public Drawable getProgressIcon() {
    return mProgressIcon;
  }

  public abstract void setProgressIconContentDescription(
      @Nullable String progressIconContentDescription);

  @Nullable
  public String getProgressIconContentDescription() {
    return mProgressIconContentDescription;
  }

  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  public abstract void setSubTitleText(@Nullable String subTitleText);

  @Nullable
  public String getSubTitleText() {
    return mSubTitleText;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static SnippetUmaHeaderProgressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes an explicit binding component (or null) straight to inflateInternal together with this
   * card's layout resource.
   */
  @NonNull
  @Deprecated
  public static SnippetUmaHeaderProgressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SnippetUmaHeaderProgressCardBinding>inflateInternal(inflater, R.layout.snippet_uma_header_progress_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout parameters from a container until the
   * caller attaches it.
   */
  @NonNull
  public static SnippetUmaHeaderProgressCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnippetUmaHeaderProgressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SnippetUmaHeaderProgressCardBinding>inflateInternal(inflater, R.layout.snippet_uma_header_progress_card, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this card's layout; the cast in the component
   * overload assumes the view came from that layout.
   */
  @NonNull
  public static SnippetUmaHeaderProgressCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SnippetUmaHeaderProgressCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SnippetUmaHeaderProgressCardBinding)bind(component, view, R.layout.snippet_uma_header_progress_card);
  }
}
