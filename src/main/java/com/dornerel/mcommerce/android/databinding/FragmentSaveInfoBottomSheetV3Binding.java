/*
 * Declares the typed view holder for the save-info bottom sheet layout: one public final field per
 * view with an id, two bindable variables (an image URL and a click target), and static factories
 * that inflate or bind that layout. The setters are abstract;
 * FragmentSaveInfoBottomSheetV3BindingImpl stores the value, marks it dirty and schedules a
 * rebind, while the getters here only read the backing fields. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_save_info_bottom_sheet_v3, so the
 * layout id alone decides which layout is used.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.cartv2.ui.SnsSaveInfoBottomSheetV3;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentSaveInfoBottomSheetV3Binding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final AppCompatImageView ivInfoPreference;

  @NonNull
  public final AppCompatImageView ivInfoRecurring;

  @NonNull
  public final AppCompatImageView ivInfoSave;

  @NonNull
  public final AppCompatImageView ivSnsProduct;

  @NonNull
  public final AppCompatImageView ivSnsRecurring;

  @NonNull
  public final AppCompatTextView preferenceLabel;

  @NonNull
  public final AppCompatTextView preferenceLabelDesc;

  @NonNull
  public final AppCompatTextView recurringLabel;

  @NonNull
  public final AppCompatTextView recurringLabelDesc;

  /**
   * A field for the ConstraintLayout view, kept separate from the _root argument handed to the
   * superclass.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView saveLabel;

  @NonNull
  public final AppCompatTextView saveLabelDesc;

  @NonNull
  public final AppCompatImageView snsV3Back;

  @NonNull
  public final AppCompatTextView snsV3Faq;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Backing value for getImageUrl; only the subclass setter assigns it, and null is allowed.
   */
  @Bindable
  protected String mImageUrl;

  /**
   * Receives clicks from both the back and FAQ views, and is read at click time, so replacing it
   * takes effect without reinstalling click handlers.
   */
  @Bindable
  protected SnsSaveInfoBottomSheetV3 mOnClickListener;

  /**
   * _localFieldCount tells the superclass how many observable local fields to track; the Impl
   * passes 0 because none of its variables are observed for internal changes.
   */
  protected FragmentSaveInfoBottomSheetV3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSheetHead, AppCompatImageView ivInfoPreference,
      AppCompatImageView ivInfoRecurring, AppCompatImageView ivInfoSave,
      AppCompatImageView ivSnsProduct, AppCompatImageView ivSnsRecurring,
      AppCompatTextView preferenceLabel, AppCompatTextView preferenceLabelDesc,
      AppCompatTextView recurringLabel, AppCompatTextView recurringLabelDesc,
      ConstraintLayout root, AppCompatTextView saveLabel, AppCompatTextView saveLabelDesc,
      AppCompatImageView snsV3Back, AppCompatTextView snsV3Faq, AppCompatTextView subtitle,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.ivInfoPreference = ivInfoPreference;
    this.ivInfoRecurring = ivInfoRecurring;
    this.ivInfoSave = ivInfoSave;
    this.ivSnsProduct = ivSnsProduct;
    this.ivSnsRecurring = ivSnsRecurring;
    this.preferenceLabel = preferenceLabel;
    this.preferenceLabelDesc = preferenceLabelDesc;
    this.recurringLabel = recurringLabel;
    this.recurringLabelDesc = recurringLabelDesc;
    this.root = root;
    this.saveLabel = saveLabel;
    this.saveLabelDesc = saveLabelDesc;
    this.snsV3Back = snsV3Back;
    this.snsV3Faq = snsV3Faq;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * An implementation must store the value, mark it dirty and request a rebind; the stored value
   * is what getImageUrl returns.
   */
  public abstract void setImageUrl(@Nullable String ImageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setOnClickListener(@Nullable SnsSaveInfoBottomSheetV3 OnClickListener);

  @Nullable
  public SnsSaveInfoBottomSheetV3 getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default binding component; attachToRoot has the same meaning as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentSaveInfoBottomSheetV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component form is deprecated; the layout id fixed in the body is still the only
   * thing choosing which layout is inflated.
   */
  @NonNull
  @Deprecated
  public static FragmentSaveInfoBottomSheetV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSaveInfoBottomSheetV3Binding>inflateInternal(inflater, R.layout.fragment_save_info_bottom_sheet_v3, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentSaveInfoBottomSheetV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaveInfoBottomSheetV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSaveInfoBottomSheetV3Binding>inflateInternal(inflater, R.layout.fragment_save_info_bottom_sheet_v3, null, false, component);
  }

  /**
   * Expects a view that was already inflated from fragment_save_info_bottom_sheet_v3 and wraps it
   * with the default component.
   */
  public static FragmentSaveInfoBottomSheetV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSaveInfoBottomSheetV3Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSaveInfoBottomSheetV3Binding)bind(component, view, R.layout.fragment_save_info_bottom_sheet_v3);
  }
}
