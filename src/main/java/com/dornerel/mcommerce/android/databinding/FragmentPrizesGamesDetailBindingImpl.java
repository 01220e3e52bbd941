/*
 * Fills the prize detail layout from a PrizesUiModel and routes the reward button's clicks to a
 * GamesDetailsViewModel. Setters record dirty bits under the lock (0x1 listener, 0x2 uiModel, 0x4
 * full refresh) and request a rebind. executeBindings takes those bits, and when 0x2 or 0x4 is set
 * it recomputes the styled texts, image URL, content description and the visibilities of the
 * disclaimer, details heading and expiry date. The listener is registered as observable field 0,
 * but no view depends on it; clicks read mListener and mUiModel at click time, so a new listener
 * takes effect without rewriting views. The click listener and accessibility adapters are set up
 * only after invalidateAll.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.episodicgames.model.PrizesCatalogTextStyles;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class FragmentPrizesGamesDetailBindingImpl extends FragmentPrizesGamesDetailBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 8 to 11 come from this id table; the binding keeps those views but never writes to
    // them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 8);
    sViewsWithIds.put(R.id.seperator, 9);
    sViewsWithIds.put(R.id.prize_barrier, 10);
    sViewsWithIds.put(R.id.prize_separator, 11);
  }

  public FragmentPrizesGamesDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 12 slots: slot 0 is the root ConstraintLayout, kept as designBottomSheet, and
    // slots 1 to 7 are the views this binding writes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentPrizesGamesDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There is one local field, slot 0, reserved for the observable listener registered in
    // setListener.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.constraintlayout.widget.Barrier) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
    );
    this.btnPrizeReward.setTag(null);
    this.designBottomSheet.setTag(null);
    this.ivPrizeDetail.setTag(null);
    this.prizeDisclaimer.setTag(null);
    this.tvPrizeDetails.setTag(null);
    this.tvPrizeExcludes.setTag(null);
    this.tvPrizeExpiryDate.setTag(null);
    this.tvPrizeExplination.setTag(null);
    setRootTag(root);
    // listeners
    mCallback89 = new OnClickListener(this, 1);
    // mCallback89 is assigned before this call, so the full pass it queues attaches a non-null
    // click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces all pending bits with 0x4, which also falls inside mask 0x6, so the
      // uiModel-driven views are rebound together with the one-time setup.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // This id goes to setListener and 1835 goes to setUiModel; any other id returns false. A value
    // of the wrong type fails the cast.
    if (908 == variableId) {
      setListener((com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel) variable);
    } else if (1835 == variableId) {
      setUiModel((com.gg.uma.feature.episodicgames.model.PrizesUiModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(
      @Nullable com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel Listener) {
    // Registers the new listener in field slot 0 in place of the previous one, so its change
    // notifications arrive at onFieldChange with local id 0.
    updateRegistration(0, Listener);
    this.mListener = Listener;
    synchronized (this) {
      // Bit 0x1 lies outside every mask executeBindings acts on, so setting a listener alone
      // rewrites no view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(908);
    super.requestRebind();
  }

  @Override
  public void setUiModel(
      @Nullable com.gg.uma.feature.episodicgames.model.PrizesUiModel UiModel) {
    // uiModel is not registered for changes, so later changes inside the model do not trigger
    // rebinding; only calling this setter again does.
    this.mUiModel = UiModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1835);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Only slot 0 is ever registered, so any other id falls through to false.
        return onChangeListener((com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeListener(
      com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel Listener, int fieldId) {
    // fieldId 0 reports a change to the whole object; a single-property change returns false and
    // leaves the flags untouched.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and clearing the flags under the lock means a setter running mid-pass sets a fresh
      // bit and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel listener = mListener;
    com.gg.uma.feature.episodicgames.model.PrizesUiModel uiModel = mUiModel;
    SpannableStringBuilder uiModelApplyTextStyleDescription = null;
    SpannableStringBuilder uiModelApplyTextStyleName = null;
    SpannableStringBuilder uiModelApplyTextStyleRewardsDetails = null;
    SpannableStringBuilder uiModelApplyTextStyleDisclaimer = null;
    SpannableStringBuilder uiModelApplyTextStyleExpiryDate = null;
    java.lang.String uiModelPrizeImageUrl = null;
    java.lang.String ivPrizeDetailContentDescription = null;
    boolean uiModelExpirationDateNotNull = false;
    boolean isSweepstakes = false;
    boolean showExpiryDate = false;
    int disclaimerVisibility = 0;
    int tvPrizeExpiryDateVisibility = 0;

    // Mask 0x6 covers a new uiModel (0x2) and a full refresh (0x4).
    if ((dirtyFlags & 0x6L) != 0) {
      java.lang.String uiModelDescription = null;
      java.lang.String uiModelName = null;
      java.lang.String uiModelExpirationDate = null;
      java.lang.String uiModelDisclaimer = null;
      java.lang.String uiModelGetFormattedDateUiModelExpirationDate = null;

      // With a null uiModel every derived value stays null, so the texts are cleared and the
      // disclaimer, details heading and expiry date all become GONE.
      if (uiModel != null) {
        // read uiModel.applyTextStyle(@string/cartv2_gr_rewards_details, PrizesCatalogTextStyles.NUNITO_SANS_SEMI_BOLD)
        uiModelApplyTextStyleRewardsDetails = uiModel.applyTextStyle(tvPrizeDetails.getResources().getString(R.string.cartv2_gr_rewards_details), PrizesCatalogTextStyles.NUNITO_SANS_SEMI_BOLD);
        // read uiModel.description
        uiModelDescription = uiModel.getDescription();
        // read uiModel.name
        uiModelName = uiModel.getName();
        // read uiModel.prizeImageUrl
        uiModelPrizeImageUrl = uiModel.getPrizeImageUrl();
        // read uiModel.expirationDate
        uiModelExpirationDate = uiModel.getExpirationDate();
        // read uiModel.disclaimer
        uiModelDisclaimer = uiModel.getDisclaimer();
      }
      // These styling and formatting calls use the description, name and expiration date read in
      // the block above.
      if (uiModel != null) {
        // read uiModel.applyTextStyle(uiModel.description, PrizesCatalogTextStyles.NUNITO_SANS_REGULAR)
        uiModelApplyTextStyleDescription = uiModel.applyTextStyle(uiModelDescription, PrizesCatalogTextStyles.NUNITO_SANS_REGULAR);
        // read uiModel.applyTextStyle(uiModel.name, PrizesCatalogTextStyles.NUNITO_SANS_SEMI_BOLD)
        uiModelApplyTextStyleName = uiModel.applyTextStyle(uiModelName, PrizesCatalogTextStyles.NUNITO_SANS_SEMI_BOLD);
        // read uiModel.getFormattedDate(uiModel.expirationDate)
        uiModelGetFormattedDateUiModelExpirationDate = uiModel.getFormattedDate(uiModelExpirationDate);
      }
      // read String.format(@string/reward_detail_image_desc, uiModel.name)
      ivPrizeDetailContentDescription = String.format(ivPrizeDetail.getResources().getString(R.string.reward_detail_image_desc), uiModelName);

      // Example: a null expirationDate makes this false, so bit 0x20 is set below, the sweepstakes
      // block is skipped and the expiry line ends up GONE.
      uiModelExpirationDateNotNull = (uiModelExpirationDate) != (null);
      // read TextUtils.isEmpty(uiModel.disclaimer)
      boolean uiModelDisclaimerEmpty = TextUtils.isEmpty(uiModelDisclaimer);
      // read String.format(@string/games_prizes_detail_disclaimer, uiModel.disclaimer)
      java.lang.String prizeDisclaimerText = String.format(prizeDisclaimer.getResources().getString(R.string.games_prizes_detail_disclaimer), uiModelDisclaimer);
      // Of these branch bits, only 0x40 is read later, where it gates the sweepstakes lookup.
      if ((dirtyFlags & 0x6L) != 0) {
        if (uiModelExpirationDateNotNull) {
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      }
      if ((dirtyFlags & 0x6L) != 0) {
        if (uiModelDisclaimerEmpty) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      }
      // read String.format(@string/exp_content_desc, uiModel.getFormattedDate(uiModel.expirationDate))
      java.lang.String tvPrizeExpiryDateText = String.format(tvPrizeExpiryDate.getResources().getString(R.string.exp_content_desc), uiModelGetFormattedDateUiModelExpirationDate);
      // TextUtils.isEmpty is true for null or "", so an empty disclaimer hides both
      // prizeDisclaimer and the tvPrizeDetails heading.
      if (uiModelDisclaimerEmpty) {
        disclaimerVisibility = View.GONE;
      } else {
        disclaimerVisibility = View.VISIBLE;
      }
      if (uiModel != null) {
        // Both texts are formatted and styled even when their views end up hidden; a missing
        // disclaimer or date reaches String.format as null.
        uiModelApplyTextStyleDisclaimer = uiModel.applyTextStyle(prizeDisclaimerText, PrizesCatalogTextStyles.NUNITO_SANS_SEMI_BOLD);
        uiModelApplyTextStyleExpiryDate = uiModel.applyTextStyle(tvPrizeExpiryDateText, PrizesCatalogTextStyles.NUNITO_SANS_SEMI_BOLD);
      }
    }
    // This runs only when the expiration date is non-null, so isSweepstakes is read only then. A
    // non-null date with isSweepstakes false gives showExpiryDate true, and with true it gives
    // false.
    if ((dirtyFlags & 0x40L) != 0) {
      if (uiModel != null) {
        // read uiModel.sweepstakes
        isSweepstakes = uiModel.isSweepstakes();
      }
      // read !uiModel.sweepstakes
      showExpiryDate = !isSweepstakes;
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // the expiry date shows only when it is set and the prize is not a sweepstakes
      if (!uiModelExpirationDateNotNull) {
        showExpiryDate = false;
      }
      if ((dirtyFlags & 0x6L) != 0) {
        if (showExpiryDate) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }
      if (showExpiryDate) {
        tvPrizeExpiryDateVisibility = View.VISIBLE;
      } else {
        tvPrizeExpiryDateVisibility = View.GONE;
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The whole uiModel, null included, is handed to the button adapter.
      DataBindingAdapter.setButtonTextPrizeAndBackground(this.btnPrizeReward, uiModel);
      // The URL passed here is null when uiModel is null.
      DataBindingAdapter.bindImageFromUrl(this.ivPrizeDetail, uiModelPrizeImageUrl);
      this.prizeDisclaimer.setVisibility(disclaimerVisibility);
      TextViewBindingAdapter.setText(this.prizeDisclaimer, uiModelApplyTextStyleDisclaimer);
      // tvPrizeDetails shares the disclaimer's visibility.
      this.tvPrizeDetails.setVisibility(disclaimerVisibility);
      TextViewBindingAdapter.setText(this.tvPrizeDetails, uiModelApplyTextStyleRewardsDetails);
      TextViewBindingAdapter.setText(this.tvPrizeExcludes, uiModelApplyTextStyleDescription);
      this.tvPrizeExpiryDate.setVisibility(tvPrizeExpiryDateVisibility);
      TextViewBindingAdapter.setText(this.tvPrizeExpiryDate, uiModelApplyTextStyleExpiryDate);
      TextViewBindingAdapter.setText(this.tvPrizeExplination, uiModelApplyTextStyleName);
      // The content description is set only on API level 4 and above.
      if (getBuildSdkInt() >= 4) {
        this.ivPrizeDetail.setContentDescription(ivPrizeDetailContentDescription);
      }
    }
    // Bit 0x4 comes only from invalidateAll, so the click listener and the heading announcement
    // are set once per full refresh and not on each model change.
    if ((dirtyFlags & 0x4L) != 0) {

      // The click listener is attached through InstrumentationCallbacks rather than set directly
      // on the button.
      InstrumentationCallbacks.setOnClickListenerCalled(this.btnPrizeReward, mCallback89);
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvPrizeExplination, true);
      if (getBuildSdkInt() >= 4) {
        // Builds a fixed description by appending heading_text to cartv2_gr_rewards_details; it
        // does not depend on uiModel.
        this.tvPrizeDetails.setContentDescription(tvPrizeDetails.getResources().getString(R.string.cartv2_gr_rewards_details).concat(tvPrizeDetails.getResources().getString(R.string.heading_text)));
      }
    }
  }

  // callback impls
  private final View.OnClickListener mCallback89;

  /**
   * Reads mListener and mUiModel when the click happens, so whatever is current at that moment is
   * used. sourceId is not consulted because this class holds a single callback.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // listener
    com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel listener = mListener;
    // uiModel
    com.gg.uma.feature.episodicgames.model.PrizesUiModel uiModel = mUiModel;
    // listener != null
    boolean listenerJavaLangObjectNull = false;



    listenerJavaLangObjectNull = (listener) != (null);
    // With no listener set, the click does nothing.
    if (listenerJavaLangObjectNull) {




      // Passes the clicked view and the current uiModel, which may be null.
      listener.onClick(callbackArg_0, uiModel);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
