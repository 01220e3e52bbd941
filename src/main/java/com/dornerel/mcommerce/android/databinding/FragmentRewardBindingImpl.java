/*
 * Implements the rewards binding by filling the parent's view fields from the inflated layout and
 * recording changed inputs in a five-bit mask. executeBindings applies those changes to the views.
 * The view model is observed as local field 1 and its rewardsLiveData as local field 0; position
 * and listener are plain values that only set their bits. executeBindings clears the mask under
 * the lock and re-reads the live data when the model, its live data or the initial bit changed. It
 * then hands the live data and model to the recycler helper. Info icon clicks go through
 * _internalCallbackOnClick to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentRewardBindingImpl extends FragmentRewardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

  /**
   * The layout has no included layouts, so null goes to mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views with ids but no binding expression get slots 3 to 5; slots 0 to 2 come from the views
    // whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_reward_summary, 3);
    sViewsWithIds.put(R.id.tv_rewards_title, 4);
    sViewsWithIds.put(R.id.uma_progress_dialog, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback293;

  /**
   * Six slots: 0 is the root, 1 the info icon, 2 the recycler, then the three id-only views.
   */
  public FragmentRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2 covers the view model and its rewardsLiveData, which executeBindings
    // registers on each pass.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.Toolbar) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[5]
        );
    this.ivRewardInfo.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rvRewards.setTag(null);
    setRootTag(root);
    // listeners
    mCallback293 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
    // Sets only bit 0x10; because the live data test uses 0x13 and the position test 0x14, the
    // first pass still runs every block.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ids other than these three return false; a wrong object type for a matching id throws
    // ClassCastException in the cast.
    boolean variableSet = true;
    // variable ids: 872 position, 651 listener, 1338 viewmodel
    if (872 == variableId) {
      setPosition((Integer) variable);
    }
    else if (651 == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else if (1338 == variableId) {
      setViewmodel((com.gg.uma.feature.reward.viewmodel.RewardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    // Position is not observed; bit 0x4 makes the next executeBindings pass its unboxed value to
    // setScrollIfFocused.
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(872);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
    // The listener is read when the icon is clicked, not during executeBindings, so a new listener
    // applies from the next click.
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(651);
    super.requestRebind();
  }
  @Override
  public void setViewmodel(@Nullable com.gg.uma.feature.reward.viewmodel.RewardViewModel Viewmodel) {
    // Registers the new model as field 1, replacing the old registration, so its notifications
    // reach onChangeViewmodel.
    updateRegistration(1, Viewmodel);
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1338);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is the LiveData registered in executeBindings, and field 1 is the view model.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelRewardsLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
      case 1 :
        return onChangeViewmodel((com.gg.uma.feature.reward.viewmodel.RewardViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelRewardsLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewmodelRewardsLiveData, int fieldId) {
    // Only a whole-object notification, fieldId 0, marks the live data bit 0x1; other ids return
    // false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodel(com.gg.uma.feature.reward.viewmodel.RewardViewModel Viewmodel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the mask under the lock, so changes made during this pass set fresh
    // bits for another one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer position = mPosition;
    com.gg.uma.base.listener.OnClick listener = mListener;
    androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> viewmodelRewardsLiveData = null;
    java.util.List<com.gg.uma.base.BaseUiModel> viewmodelRewardsLiveDataGetValue = null;
    com.gg.uma.feature.reward.viewmodel.RewardViewModel viewmodel = mViewmodel;
    int positionJavaLangObjectNullBoxedInt = 0;

    // Mask 0x13 covers live data, model and initial bind: a new value in rewardsLiveData sets 0x1,
    // so this block and the recycler helper run, while the position block (0x14) is skipped.
    if ((dirtyFlags & 0x13L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.rewardsLiveData
                    viewmodelRewardsLiveData = viewmodel.getRewardsLiveData();
                }
                // Re-registering on each pass keeps field 0 pointed at the current model's
                // LiveData, including when the model or its LiveData is null.
                updateLiveDataRegistration(0, viewmodelRewardsLiveData);


                if (viewmodelRewardsLiveData != null) {
                    // read viewmodel.rewardsLiveData.getValue()
                    viewmodelRewardsLiveDataGetValue = viewmodelRewardsLiveData.getValue();
                }
    }
    if ((dirtyFlags & 0x10L) != 0) {

        this.ivRewardInfo.setOnClickListener(mCallback293);
    }
    if ((dirtyFlags & 0x14L) != 0) {

        // A null position unboxes to 0, so the recycler is given index 0 instead of a null.
        positionJavaLangObjectNullBoxedInt = androidx.databinding.ViewDataBinding.safeUnbox(position);

        com.gg.uma.databinding.DataBindingAdapter.setScrollIfFocused(this.rvRewards, positionJavaLangObjectNullBoxedInt);
    }
    if ((dirtyFlags & 0x13L) != 0) {

        // Receives the LiveData object itself and the model, not the list value read above.
        com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForRewardsScreen(this.rvRewards, viewmodelRewardsLiveData, viewmodel);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // position
    java.lang.Integer position = mPosition;
    // listener
    com.gg.uma.base.listener.OnClick listener = mListener;
    // viewmodel
    com.gg.uma.feature.reward.viewmodel.RewardViewModel viewmodel = mViewmodel;
    // listener != null
    boolean listenerJavaLangObjectNull = false;



    // Clicks do nothing until a listener is set; the model is passed even when null, a null
    // position becomes 0, and "REWARD_INFO" goes as the third argument.
    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {


            listener.onClick(viewmodel, androidx.databinding.ViewDataBinding.safeUnbox(position), "REWARD_INFO", callbackArg_0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewmodel.rewardsLiveData
      flag 1 (0x2L): viewmodel
      flag 2 (0x4L): position
      flag 3 (0x8L): listener
      flag 4 (0x10L): initial bind
    flag mapping end*/
}
