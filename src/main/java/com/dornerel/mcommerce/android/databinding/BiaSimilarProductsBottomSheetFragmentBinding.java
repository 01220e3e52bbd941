/*
 * Declares the views and bindable variables of the similar-products bottom sheet layout, and the
 * static ways to get a binding for it. inflate builds the view tree from that layout, and bind
 * wraps a view already inflated from it; both return the concrete subclass that the data binding
 * library picks. The three variables are read back through getters here. Their setters are
 * abstract, so the subclass can mark bindings dirty and schedule a rebind whenever one changes.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.personalization.buyitagain.viewmodel.BiaSimilarProductsViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.ProductListener;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class BiaSimilarProductsBottomSheetFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View biaOosNoResult;

  @NonNull
  public final AppCompatImageButton ivClose;

  @NonNull
  public final RecyclerView oosList;

  @NonNull
  public final AppCompatTextView ossTitle;

  @NonNull
  public final View topLine;

  @NonNull
  public final AppCompatTextView totalItemsCount;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * The variable fields are protected so that subclass setters can store into them; each getter
   * below returns whatever was last set, which is null until then.
   */
  @Bindable
  protected ProductListener mListener;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected BiaSimilarProductsViewModel mViewModel;

  /**
   * Each view argument is stored once in a final field. _localFieldCount tells the superclass how
   * many observable slots the subclass will register.
   */
  protected BiaSimilarProductsBottomSheetFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View biaOosNoResult, AppCompatImageButton ivClose,
      RecyclerView oosList, AppCompatTextView ossTitle, View topLine,
      AppCompatTextView totalItemsCount, UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.biaOosNoResult = biaOosNoResult;
    this.ivClose = ivClose;
    this.oosList = oosList;
    this.ossTitle = ossTitle;
    this.topLine = topLine;
    this.totalItemsCount = totalItemsCount;
    this.umaProgressDialog = umaProgressDialog;
  }

  public abstract void setListener(@Nullable ProductListener Listener);

  @Nullable
  public ProductListener getListener() {
    return mListener;
  }

  public abstract void setMainViewModel(@Nullable MainActivityViewModel MainViewModel);

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setViewModel(@Nullable BiaSimilarProductsViewModel ViewModel);

  @Nullable
  public BiaSimilarProductsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BiaSimilarProductsBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil, which is null unless one
    // has been set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BiaSimilarProductsBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; in either case a non-null root
    // supplies layout params for the inflated root view.
    return ViewDataBinding.<BiaSimilarProductsBottomSheetFragmentBinding>inflateInternal(inflater, R.layout.bia_similar_products_bottom_sheet_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BiaSimilarProductsBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BiaSimilarProductsBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout params from a
    // container.
    return ViewDataBinding.<BiaSimilarProductsBottomSheetFragmentBinding>inflateInternal(inflater, R.layout.bia_similar_products_bottom_sheet_fragment, null, false, component);
  }

  public static BiaSimilarProductsBottomSheetFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BiaSimilarProductsBottomSheetFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout, because bind looks the
    // binding up by this layout id.
    return (BiaSimilarProductsBottomSheetFragmentBinding)bind(component, view, R.layout.bia_similar_products_bottom_sheet_fragment);
  }
}
