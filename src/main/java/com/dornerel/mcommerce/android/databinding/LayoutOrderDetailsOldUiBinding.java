/*
 * Exposes typed, final references to the views of the order-details layout
 * R.layout.layout_order_details_old_ui, together with a bindable OrderDetailsViewModel. Instances
 * come from the static inflate overloads, which build a new tree from that layout, or from bind,
 * which wraps a tree already built from it. The overloads without a component argument forward
 * DataBindingUtil's default component to the deprecated overloads that take one. One field,
 * layoutProgress, is a binding object for a nested layout rather than a view. A concrete subclass
 * implements setViewModel, while getViewModel just returns the shared mViewModel field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel;
import com.google.android.material.card.MaterialCardView;
import com.dornerel.mcommerce.android.R;

/**
 * Silences the deprecation warnings raised because the component-free inflate and bind overloads
 * below call the deprecated component-taking ones.
 */
@SuppressWarnings("deprecation")
public abstract class LayoutOrderDetailsOldUiBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEditOrder;

  @NonNull
  public final MaterialCardView cvCartPreview;

  @NonNull
  public final View dividerLine1;

  @NonNull
  public final View dividerLine2;

  @NonNull
  public final AppCompatImageView driverCallTextView;

  @NonNull
  public final AppCompatTextView driverNameHeaderTextView;

  @NonNull
  public final AppCompatTextView driverNameValueTextView;

  @NonNull
  public final AppCompatImageView ivItemDetails;

  @NonNull
  public final View layoutBgForOrderProgressMap;

  /**
   * A child binding object rather than a View. The nested layout's views are reached through this
   * object's own fields, not through fields of this class.
   */
  @NonNull
  public final LayoutOrderStatusDetailsBinding layoutProgress;

  @NonNull
  public final FrameLayout mapLayout;

  @NonNull
  public final RecyclerView rvCartPreviewIcons;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final AppCompatTextView tvCancelOrder;

  @NonNull
  public final TextView tvCartPreviewHeader;

  @NonNull
  public final TextView tvDa;

  @NonNull
  public final TextView tvDah;

  @NonNull
  public final TextView tvDifference;

  @NonNull
  public final TextView tvDw;

  @NonNull
  public final TextView tvDwh;

  @NonNull
  public final TextView tvFm;

  @NonNull
  public final TextView tvFmh;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteh;

  @NonNull
  public final TextView tvOHash;

  @NonNull
  public final TextView tvOHashh;

  @NonNull
  public final TextView tvOd;

  @NonNull
  public final TextView tvOdh;

  @NonNull
  public final TextView tvOt;

  @NonNull
  public final TextView tvOth;

  /**
   * A ConstraintLayout Group, so changing its visibility shows or hides every view it references
   * at once instead of one view at a time.
   */
  @NonNull
  public final Group vehicleGroup;

  @NonNull
  public final AppCompatTextView vehicleNameHeaderTextView;

  @NonNull
  public final AppCompatTextView vehicleValueTextView;

  @Bindable
  protected OrderDetailsViewModel mViewModel;

  /**
   * Takes every view and the nested binding already resolved from the tree, in the same order as
   * the fields, and stores each exactly once. _localFieldCount goes straight to ViewDataBinding,
   * and the assignments after it only fill the final fields.
   */
  protected LayoutOrderDetailsOldUiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnEditOrder, MaterialCardView cvCartPreview, View dividerLine1,
      View dividerLine2, AppCompatImageView driverCallTextView,
      AppCompatTextView driverNameHeaderTextView, AppCompatTextView driverNameValueTextView,
      AppCompatImageView ivItemDetails, View layoutBgForOrderProgressMap,
      LayoutOrderStatusDetailsBinding layoutProgress, FrameLayout mapLayout,
      RecyclerView rvCartPreviewIcons, ScrollView scroller, AppCompatTextView tvCancelOrder,
      TextView tvCartPreviewHeader, TextView tvDa, TextView tvDah, TextView tvDifference,
      TextView tvDw, TextView tvDwh, TextView tvFm, TextView tvFmh, TextView tvNote,
      TextView tvNoteh, TextView tvOHash, TextView tvOHashh, TextView tvOd, TextView tvOdh,
      TextView tvOt, TextView tvOth, Group vehicleGroup,
      AppCompatTextView vehicleNameHeaderTextView, AppCompatTextView vehicleValueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditOrder = btnEditOrder;
    this.cvCartPreview = cvCartPreview;
    this.dividerLine1 = dividerLine1;
    this.dividerLine2 = dividerLine2;
    this.driverCallTextView = driverCallTextView;
    this.driverNameHeaderTextView = driverNameHeaderTextView;
    this.driverNameValueTextView = driverNameValueTextView;
    this.ivItemDetails = ivItemDetails;
    this.layoutBgForOrderProgressMap = layoutBgForOrderProgressMap;
    this.layoutProgress = layoutProgress;
    this.mapLayout = mapLayout;
    this.rvCartPreviewIcons = rvCartPreviewIcons;
    this.scroller = scroller;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCartPreviewHeader = tvCartPreviewHeader;
    this.tvDa = tvDa;
    this.tvDah = tvDah;
    this.tvDifference = tvDifference;
    this.tvDw = tvDw;
    this.tvDwh = tvDwh;
    this.tvFm = tvFm;
    this.tvFmh = tvFmh;
    this.tvNote = tvNote;
    this.tvNoteh = tvNoteh;
    this.tvOHash = tvOHash;
    this.tvOHashh = tvOHashh;
    this.tvOd = tvOd;
    this.tvOdh = tvOdh;
    this.tvOt = tvOt;
    this.tvOth = tvOth;
    this.vehicleGroup = vehicleGroup;
    this.vehicleNameHeaderTextView = vehicleNameHeaderTextView;
    this.vehicleValueTextView = vehicleValueTextView;
  }

  /**
   * Implemented by the concrete subclass; how the model reaches mViewModel and the layout's
   * expressions is decided there, not here.
   */
  public abstract void setViewModel(@Nullable OrderDetailsViewModel viewModel);

  /**
   * Returns the current mViewModel as is, which can be null if no model has been set yet.
   */
  @Nullable
  public OrderDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component. With
   * attachToRoot true the new tree is added under root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static LayoutOrderDetailsOldUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrderDetailsOldUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderDetailsOldUiBinding>inflateInternal(inflater, R.layout.layout_order_details_old_ui, root, attachToRoot, component);
  }

  /**
   * Ends in inflateInternal with a null parent and attachToRoot false, so the returned root view
   * is detached and receives no layout params from any parent.
   */
  @NonNull
  public static LayoutOrderDetailsOldUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrderDetailsOldUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderDetailsOldUiBinding>inflateInternal(inflater, R.layout.layout_order_details_old_ui, null, false, component);
  }

  /**
   * Wraps an already inflated view tree instead of creating one. The layout id is passed and the
   * result is cast to this type, so the view is expected to come from layout_order_details_old_ui.
   */
  public static LayoutOrderDetailsOldUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderDetailsOldUiBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutOrderDetailsOldUiBinding)bind(component, view, R.layout.layout_order_details_old_ui);
  }
}
