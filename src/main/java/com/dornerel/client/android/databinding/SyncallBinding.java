/*
 * Holds the typed views of the R.layout.syncall screen and offers static inflate and bind methods
 * that return them. There are header views (a container, a progress bar and a text view). There
 * are four parallel groups named Ws, J4u, Mylist and Gr, each with a LinearLayout, a ProgressBar,
 * an ImageView and a TextView. There are also a standalone progress bar, a scroll child, and close
 * and retry buttons. Overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones, which call inflateInternal or bind with the layout id. The subclass finds
 * each view and passes it to the protected constructor in that constructor's fixed parameter
 * order.
 */
package com.dornerel.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.client.android.R;

public abstract class SyncallBinding extends ViewDataBinding {
  @NonNull
  public final Button syncallCloseButton;

  @NonNull
  public final ImageView syncallGrImage;

  @NonNull
  public final ProgressBar syncallGrProgress;

  @NonNull
  public final TextView syncallGrTextView;

  /**
   * The Gr group's LinearLayout. Its progress bar, image and text view are the three fields
   * declared just above.
   */
  @NonNull
  public final LinearLayout syncallGrView;

  @NonNull
  public final ProgressBar syncallHeaderProgress;

  @NonNull
  public final TextView syncallHeaderTextView;

  /**
   * The header container. It is declared next to the header progress bar and text view.
   */
  @NonNull
  public final RelativeLayout syncallHeaderView;

  @NonNull
  public final ImageView syncallJ4uImage;

  @NonNull
  public final ProgressBar syncallJ4uProgress;

  @NonNull
  public final TextView syncallJ4uTextView;

  @NonNull
  public final LinearLayout syncallJ4uView;

  @NonNull
  public final ImageView syncallMylistImage;

  @NonNull
  public final ProgressBar syncallMylistProgress;

  @NonNull
  public final TextView syncallMylistTextView;

  @NonNull
  public final LinearLayout syncallMylistView;

  /**
   * A standalone progress bar, separate from the header bar and the four group bars.
   */
  @NonNull
  public final ProgressBar syncallProgressBar;

  @NonNull
  public final Button syncallRetryButton;

  @NonNull
  public final RelativeLayout syncallScrollchild;

  @NonNull
  public final ImageView syncallWsImage;

  @NonNull
  public final ProgressBar syncallWsProgress;

  @NonNull
  public final TextView syncallWsTextView;

  /**
   * The Ws group's LinearLayout. It is paired by name with the Ws image, progress bar and text
   * view above.
   */
  @NonNull
  public final LinearLayout syncallWsView;

  /**
   * Parameters come in alphabetical field order, not layout order. A subclass must match each
   * argument to its view by type and name, because swapping two views of the same type, such as
   * two ProgressBars, would still compile.
   */
  protected SyncallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button syncallCloseButton, ImageView syncallGrImage, ProgressBar syncallGrProgress,
      TextView syncallGrTextView, LinearLayout syncallGrView, ProgressBar syncallHeaderProgress,
      TextView syncallHeaderTextView, RelativeLayout syncallHeaderView, ImageView syncallJ4uImage,
      ProgressBar syncallJ4uProgress, TextView syncallJ4uTextView, LinearLayout syncallJ4uView,
      ImageView syncallMylistImage, ProgressBar syncallMylistProgress,
      TextView syncallMylistTextView, LinearLayout syncallMylistView, ProgressBar syncallProgressBar,
      Button syncallRetryButton, RelativeLayout syncallScrollchild, ImageView syncallWsImage,
      ProgressBar syncallWsProgress, TextView syncallWsTextView, LinearLayout syncallWsView) {
    // The base constructor runs first. Every view field is final and is set only in this
    // constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.syncallCloseButton = syncallCloseButton;
    this.syncallGrImage = syncallGrImage;
    this.syncallGrProgress = syncallGrProgress;
    this.syncallGrTextView = syncallGrTextView;
    this.syncallGrView = syncallGrView;
    this.syncallHeaderProgress = syncallHeaderProgress;
    this.syncallHeaderTextView = syncallHeaderTextView;
    this.syncallHeaderView = syncallHeaderView;
    this.syncallJ4uImage = syncallJ4uImage;
    this.syncallJ4uProgress = syncallJ4uProgress;
    this.syncallJ4uTextView = syncallJ4uTextView;
    this.syncallJ4uView = syncallJ4uView;
    this.syncallMylistImage = syncallMylistImage;
    this.syncallMylistProgress = syncallMylistProgress;
    this.syncallMylistTextView = syncallMylistTextView;
    this.syncallMylistView = syncallMylistView;
    this.syncallProgressBar = syncallProgressBar;
    this.syncallRetryButton = syncallRetryButton;
    this.syncallScrollchild = syncallScrollchild;
    this.syncallWsImage = syncallWsImage;
    this.syncallWsProgress = syncallWsProgress;
    this.syncallWsTextView = syncallWsTextView;
    this.syncallWsView = syncallWsView;
  }

  @NonNull
  public static SyncallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies the layout parameters, and attachToRoot decides whether the new view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SyncallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SyncallBinding>inflateInternal(inflater, R.layout.syncall, root, attachToRoot, component);
  }

  @NonNull
  public static SyncallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SyncallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<SyncallBinding>inflateInternal(inflater, R.layout.syncall, null, false, component);
  }

  public static SyncallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SyncallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from R.layout.syncall, because the lookup goes by
    // that layout id.
    return (SyncallBinding)bind(component, view, R.layout.syncall);
  }
}
