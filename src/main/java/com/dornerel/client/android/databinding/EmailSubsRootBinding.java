/*
 * Exposes the views of the email_subs_root layout as typed fields. The layout has a title and body
 * text, then four matching sections, each a RelativeLayout holding an icon, a heading, a
 * SwitchCompat and body text, with five dividers, all inside scrollViewAs. No bindable variables
 * are declared, so nothing updates these views from data, and any switch state or listener must be
 * set directly on the fields. The inflate and bind overloads all resolve to the email_subs_root
 * layout and return the subclass instance the data binding library builds for it.
 */
package com.dornerel.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.client.android.R;

public abstract class EmailSubsRootBinding extends ViewDataBinding {
  /**
   * Belongs to the delivery section: the subclass fills it from slot 17, between the delivery
   * layout at slot 16 and the delivery heading at slot 18.
   */
  @NonNull
  public final ImageView emailGroceryIcon;

  /**
   * Icon of the first section, filled from slot 5 inside emailSubsJ4uLayout at slot 4.
   */
  @NonNull
  public final ImageView emailJ4uIcon;

  @NonNull
  public final ImageView emailRecallsIcon;

  @NonNull
  public final TextView emailSubsBodyId;

  @NonNull
  public final TextView emailSubsDeliveryBodyId;

  @NonNull
  public final TextView emailSubsDeliveryId;

  @NonNull
  public final RelativeLayout emailSubsDeliveryLayout;

  /**
   * Each of the four sections (delivery, j4u, recalls and weekly) has one switch field, and none
   * is bound to a variable, so its checked state is whatever the layout or caller sets.
   */
  @NonNull
  public final SwitchCompat emailSubsDeliverySwitch;

  /**
   * Dividers 1 to 5 follow layout order: one after the intro text and one after each of the four
   * sections, in slots 3, 9, 15, 21 and 27.
   */
  @NonNull
  public final View emailSubsDivider1;

  @NonNull
  public final View emailSubsDivider2;

  @NonNull
  public final View emailSubsDivider3;

  @NonNull
  public final View emailSubsDivider4;

  @NonNull
  public final View emailSubsDivider5;

  @NonNull
  public final TextView emailSubsJ4uBodyId;

  @NonNull
  public final TextView emailSubsJ4uId;

  @NonNull
  public final RelativeLayout emailSubsJ4uLayout;

  @NonNull
  public final SwitchCompat emailSubsJ4uSwitch;

  @NonNull
  public final TextView emailSubsRecallsBodyId;

  @NonNull
  public final TextView emailSubsRecallsId;

  @NonNull
  public final RelativeLayout emailSubsRecallsLayout;

  @NonNull
  public final SwitchCompat emailSubsRecallsSwitch;

  /**
   * Heading for the whole screen, above emailSubsBodyId, in slots 1 and 2.
   */
  @NonNull
  public final TextView emailSubsTitleId;

  @NonNull
  public final TextView emailSubsWeeklyBodyId;

  @NonNull
  public final TextView emailSubsWeeklyId;

  @NonNull
  public final RelativeLayout emailSubsWeeklyLayout;

  @NonNull
  public final SwitchCompat emailSubsWeeklySwitch;

  @NonNull
  public final ImageView emailWeeklyIcon;

  /**
   * The layout root; the subclass fills it from slot 0.
   */
  @NonNull
  public final ScrollView scrollViewAs;

  /**
   * Parameters arrive in alphabetical order of field name, not layout order, and the subclass maps
   * each one to its slot; for example, emailGroceryIcon takes slot 17 and scrollViewAs takes slot
   * 0.
   */
  protected EmailSubsRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emailGroceryIcon, ImageView emailJ4uIcon, ImageView emailRecallsIcon,
      TextView emailSubsBodyId, TextView emailSubsDeliveryBodyId, TextView emailSubsDeliveryId,
      RelativeLayout emailSubsDeliveryLayout, SwitchCompat emailSubsDeliverySwitch,
      View emailSubsDivider1, View emailSubsDivider2, View emailSubsDivider3, View emailSubsDivider4,
      View emailSubsDivider5, TextView emailSubsJ4uBodyId, TextView emailSubsJ4uId,
      RelativeLayout emailSubsJ4uLayout, SwitchCompat emailSubsJ4uSwitch,
      TextView emailSubsRecallsBodyId, TextView emailSubsRecallsId,
      RelativeLayout emailSubsRecallsLayout, SwitchCompat emailSubsRecallsSwitch,
      TextView emailSubsTitleId, TextView emailSubsWeeklyBodyId, TextView emailSubsWeeklyId,
      RelativeLayout emailSubsWeeklyLayout, SwitchCompat emailSubsWeeklySwitch,
      ImageView emailWeeklyIcon, ScrollView scrollViewAs) {
    // The subclass passes 0 for _localFieldCount because nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailGroceryIcon = emailGroceryIcon;
    this.emailJ4uIcon = emailJ4uIcon;
    this.emailRecallsIcon = emailRecallsIcon;
    this.emailSubsBodyId = emailSubsBodyId;
    this.emailSubsDeliveryBodyId = emailSubsDeliveryBodyId;
    this.emailSubsDeliveryId = emailSubsDeliveryId;
    this.emailSubsDeliveryLayout = emailSubsDeliveryLayout;
    this.emailSubsDeliverySwitch = emailSubsDeliverySwitch;
    this.emailSubsDivider1 = emailSubsDivider1;
    this.emailSubsDivider2 = emailSubsDivider2;
    this.emailSubsDivider3 = emailSubsDivider3;
    this.emailSubsDivider4 = emailSubsDivider4;
    this.emailSubsDivider5 = emailSubsDivider5;
    this.emailSubsJ4uBodyId = emailSubsJ4uBodyId;
    this.emailSubsJ4uId = emailSubsJ4uId;
    this.emailSubsJ4uLayout = emailSubsJ4uLayout;
    this.emailSubsJ4uSwitch = emailSubsJ4uSwitch;
    this.emailSubsRecallsBodyId = emailSubsRecallsBodyId;
    this.emailSubsRecallsId = emailSubsRecallsId;
    this.emailSubsRecallsLayout = emailSubsRecallsLayout;
    this.emailSubsRecallsSwitch = emailSubsRecallsSwitch;
    this.emailSubsTitleId = emailSubsTitleId;
    this.emailSubsWeeklyBodyId = emailSubsWeeklyBodyId;
    this.emailSubsWeeklyId = emailSubsWeeklyId;
    this.emailSubsWeeklyLayout = emailSubsWeeklyLayout;
    this.emailSubsWeeklySwitch = emailSubsWeeklySwitch;
    this.emailWeeklyIcon = emailWeeklyIcon;
    this.scrollViewAs = scrollViewAs;
  }

  @NonNull
  public static EmailSubsRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static EmailSubsRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation goes through inflateInternal with the email_subs_root layout id, which decides
    // the concrete binding returned.
    return ViewDataBinding.<EmailSubsRootBinding>inflateInternal(inflater, R.layout.email_subs_root, root, attachToRoot, component);
  }

  @NonNull
  public static EmailSubsRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static EmailSubsRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmailSubsRootBinding>inflateInternal(inflater, R.layout.email_subs_root, null, false, component);
  }

  /**
   * Use this for a view already inflated from email_subs_root, for example by a plain
   * LayoutInflater call.
   */
  public static EmailSubsRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static EmailSubsRootBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of an email_subs_root
    // layout for this cast to hold.
    return (EmailSubsRootBinding)bind(component, view, R.layout.email_subs_root);
  }
}
