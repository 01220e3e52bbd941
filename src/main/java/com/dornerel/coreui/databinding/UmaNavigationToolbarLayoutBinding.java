/*
 * Binds the uma_navigation_toolbar_layout layout, which is inflated directly into a parent that
 * then serves as the root view. It exposes thirteen child views: five image views, one
 * ConstraintLayout container and seven text views. bind looks them up in declaration order and
 * stops at the first one that is missing, throwing a NullPointerException that names it. The
 * binding is built only when all thirteen are found.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornerel.coreui.R;

public final class UmaNavigationToolbarLayoutBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view bind received. It is not one of the child
   * views, so callers should not assume any child type for it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView btnLight;

  /**
   * The only ConstraintLayout among the children. If the view under this id has another type, bind
   * fails with a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final ConstraintLayout globalSearchContainer;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatImageView ivGlobalScan;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivSearchMenu;

  @NonNull
  public final AppCompatTextView tvBigTitle;

  @NonNull
  public final AppCompatTextView tvCartCount;

  @NonNull
  public final AppCompatTextView tvCenterTitle;

  @NonNull
  public final AppCompatTextView tvGlobalSearch;

  @NonNull
  public final AppCompatTextView tvList;

  @NonNull
  public final AppCompatTextView tvRegularTitle;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  /**
   * Only stores references; all checks happen in bind, the sole caller of this private
   * constructor.
   */
  private UmaNavigationToolbarLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView btnLight, @NonNull ConstraintLayout globalSearchContainer,
      @NonNull AppCompatImageView ivCart, @NonNull AppCompatImageView ivGlobalScan,
      @NonNull AppCompatImageView ivSearch, @NonNull AppCompatImageView ivSearchMenu,
      @NonNull AppCompatTextView tvBigTitle, @NonNull AppCompatTextView tvCartCount,
      @NonNull AppCompatTextView tvCenterTitle, @NonNull AppCompatTextView tvGlobalSearch,
      @NonNull AppCompatTextView tvList, @NonNull AppCompatTextView tvRegularTitle,
      @NonNull AppCompatTextView tvSubTitle) {
    this.rootView = rootView;
    this.btnLight = btnLight;
    this.globalSearchContainer = globalSearchContainer;
    this.ivCart = ivCart;
    this.ivGlobalScan = ivGlobalScan;
    this.ivSearch = ivSearch;
    this.ivSearchMenu = ivSearchMenu;
    this.tvBigTitle = tvBigTitle;
    this.tvCartCount = tvCartCount;
    this.tvCenterTitle = tvCenterTitle;
    this.tvGlobalSearch = tvGlobalSearch;
    this.tvList = tvList;
    this.tvRegularTitle = tvRegularTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaNavigationToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException labelled parent before
    // any inflation, because this layout can only be inflated into a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the content to it, so bind is handed parent and
    // searches its descendants.
    inflater.inflate(R.layout.uma_navigation_toolbar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static UmaNavigationToolbarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, btnLight first and tvSubTitle last. If both ivCart and tvList
    // are absent, only ivCart is reported, because the block exits on the first failure.
    missingId: {
      id = R.id.btnLight;
      AppCompatImageView btnLight = ViewBindings.findChildViewById(rootView, id);
      if (btnLight == null) {
        break missingId;
      }

      id = R.id.globalSearchContainer;
      ConstraintLayout globalSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (globalSearchContainer == null) {
        break missingId;
      }

      id = R.id.ivCart;
      AppCompatImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ivGlobalScan;
      AppCompatImageView ivGlobalScan = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobalScan == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchMenu;
      AppCompatImageView ivSearchMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchMenu == null) {
        break missingId;
      }

      id = R.id.tvBigTitle;
      AppCompatTextView tvBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      AppCompatTextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle;
      AppCompatTextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tvGlobalSearch;
      AppCompatTextView tvGlobalSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalSearch == null) {
        break missingId;
      }

      id = R.id.tvList;
      AppCompatTextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tvRegularTitle;
      AppCompatTextView tvRegularTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegularTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The arguments must follow the
      // constructor's parameter order, since several parameters share a type and a swap would
      // still compile.
      return new UmaNavigationToolbarLayoutBinding(rootView, btnLight, globalSearchContainer,
          ivCart, ivGlobalScan, ivSearch, ivSearchMenu, tvBigTitle, tvCartCount, tvCenterTitle,
          tvGlobalSearch, tvList, tvRegularTitle, tvSubTitle);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
