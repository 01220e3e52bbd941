/*
 * Holds typed references to the reward stepper layout: three reward buttons, the clipped quantity
 * text, a Lottie spinner, a ViewSwitcher and two ConstraintLayouts. inflate creates the layout
 * without attaching it and passes it to bind. bind looks up the seven children in a fixed order
 * and either builds the holder or throws for the first id it cannot find.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.ButtonAnnouncingTextView;

public final class RewardStepperViewBinding implements ViewBinding {
  /**
   * rootView and lytStepper hold the same object, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonAnnouncingTextView btnClipReward;

  @NonNull
  public final ButtonAnnouncingTextView btnNoClippedRewards;

  @NonNull
  public final ButtonAnnouncingTextView btnUnclipReward;

  @NonNull
  public final ConstraintLayout lytStepper;

  @NonNull
  public final LottieAnimationView rewardsSpinner;

  @NonNull
  public final ConstraintLayout stepperLayout;

  @NonNull
  public final AppCompatTextView tvClippedRewardsQty;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  private RewardStepperViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonAnnouncingTextView btnClipReward,
      @NonNull ButtonAnnouncingTextView btnNoClippedRewards,
      @NonNull ButtonAnnouncingTextView btnUnclipReward, @NonNull ConstraintLayout lytStepper,
      @NonNull LottieAnimationView rewardsSpinner, @NonNull ConstraintLayout stepperLayout,
      @NonNull AppCompatTextView tvClippedRewardsQty, @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.btnClipReward = btnClipReward;
    this.btnNoClippedRewards = btnNoClippedRewards;
    this.btnUnclipReward = btnUnclipReward;
    this.lytStepper = lytStepper;
    this.rewardsSpinner = rewardsSpinner;
    this.stepperLayout = stepperLayout;
    this.tvClippedRewardsQty = tvClippedRewardsQty;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardStepperViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardStepperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's root instead of the parent; attaching, when
    // requested, happens on the next line, and a null parent with attach true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.reward_stepper_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardStepperViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of the labeled block leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.btn_clip_reward;
      ButtonAnnouncingTextView btnClipReward = ViewBindings.findChildViewById(rootView, id);
      if (btnClipReward == null) {
        break missingId;
      }

      id = R.id.btn_no_clipped_rewards;
      ButtonAnnouncingTextView btnNoClippedRewards = ViewBindings.findChildViewById(rootView, id);
      if (btnNoClippedRewards == null) {
        break missingId;
      }

      id = R.id.btn_unclip_reward;
      ButtonAnnouncingTextView btnUnclipReward = ViewBindings.findChildViewById(rootView, id);
      if (btnUnclipReward == null) {
        break missingId;
      }

      // lytStepper is the root cast directly, not found by id; a root of any other type throws
      // ClassCastException here before the remaining lookups run.
      ConstraintLayout lytStepper = (ConstraintLayout) rootView;

      id = R.id.rewards_spinner;
      LottieAnimationView rewardsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rewardsSpinner == null) {
        break missingId;
      }

      id = R.id.stepper_layout;
      ConstraintLayout stepperLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepperLayout == null) {
        break missingId;
      }

      id = R.id.tv_clipped_rewards_qty;
      AppCompatTextView tvClippedRewardsQty = ViewBindings.findChildViewById(rootView, id);
      if (tvClippedRewardsQty == null) {
        break missingId;
      }

      id = R.id.viewSwitcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      // This point is reached only when all seven lookups returned a view.
      return new RewardStepperViewBinding((ConstraintLayout) rootView, btnClipReward,
          btnNoClippedRewards, btnUnclipReward, lytStepper, rewardsSpinner, stepperLayout,
          tvClippedRewardsQty, viewSwitcher);
    }
    // Only the first missing view is reported, because the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
