/*
 * Binds the all-deals launchpad row: a header with a lifetime-savings title and a learn-more link,
 * a zones RecyclerView, and four included pill bindings (weekly ads, games, fresh pass or BOGO,
 * rewards). Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind. Watched
 * view models and LiveData report changes through onFieldChange, which sets further bits.
 * executeBindings later takes and clears those bits and updates only the views whose masks match,
 * then runs the four pill bindings. Clicks on the pills and the link go through numbered callbacks
 * into _internalCallbackOnClick, which forwards them to the current OnClick listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderAllDealsLaunchpadBindingImpl extends ViewholderAllDealsLaunchpadBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Places four copies of the pill layout inside the view at bindings index 2, filling bindings
     * slots 5 to 8.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, with their slots in the bindings array (9 to
     * 11), so mapBindings can still find them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The four includes share one layout; only their slot numbers (5, 6, 7, 8) tell them
        // apart.
        sIncludes.setIncludes(2, 
            new String[] {"fragment_launchpad_deals_pill", "fragment_launchpad_deals_pill", "fragment_launchpad_deals_pill", "fragment_launchpad_deals_pill"},
            new int[] {5, 6, 7, 8},
            new int[] {com.dornerel.mcommerce.android.R.layout.fragment_launchpad_deals_pill, com.dornerel.mcommerce.android.R.layout.fragment_launchpad_deals_pill,
                com.dornerel.mcommerce.android.R.layout.fragment_launchpad_deals_pill, com.dornerel.mcommerce.android.R.layout.fragment_launchpad_deals_pill});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lifetime_savings_layout, 9);
        sViewsWithIds.put(R.id.divider_line_launchpad, 10);
        sViewsWithIds.put(R.id.empty_filters_compose_view, 11);
    }
    // click listeners for the pills and the learn-more link
    @Nullable
    private final android.view.View.OnClickListener mCallback491;
    @Nullable
    private final android.view.View.OnClickListener mCallback488;
    @Nullable
    private final android.view.View.OnClickListener mCallback492;
    @Nullable
    private final android.view.View.OnClickListener mCallback489;
    @Nullable
    private final android.view.View.OnClickListener mCallback490;

    public ViewholderAllDealsLaunchpadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 12-slot array; the indices here must match
        // the ones used in sIncludes, sViewsWithIds and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewholderAllDealsLaunchpadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of observable local fields, ids 0 to 6, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[0]
            , (FragmentLaunchpadDealsPillBinding) bindings[7]
            , (FragmentLaunchpadDealsPillBinding) bindings[6]
            , (FragmentLaunchpadDealsPillBinding) bindings[8]
            , (FragmentLaunchpadDealsPillBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[10]
            , (androidx.compose.ui.platform.ComposeView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views, so the tags do not linger
        // on the views after setup.
        this.allDealsLaunchPadHeaderLayout.setTag(null);
        // Registers each included pill binding as a child of this binding so it is tracked with
        // the parent.
        setContainedBinding(this.btnFreshPassOrBogo);
        setContainedBinding(this.btnGames);
        setContainedBinding(this.btnRewards);
        setContainedBinding(this.btnWeeklyAds);
        this.clLaunchPadRow.setTag(null);
        this.rvZones.setTag(null);
        this.tvTitleLearnMore.setTag(null);
        this.tvTitleLifetimeSavings.setTag(null);
        setRootTag(root);
        // listeners
        mCallback491 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback488 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback492 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        mCallback489 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback490 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones start value with only the 0x800 bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the "everything" bit; every mask tested in executeBindings includes it,
                // so the next pass refreshes every view, including the static pill setup.
                mDirtyFlags = 0x800L;
        }
        // The pills hold their own dirty state, so each one is invalidated separately.
        btnWeeklyAds.invalidateAll();
        btnGames.invalidateAll();
        btnFreshPassOrBogo.invalidateAll();
        btnRewards.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or any of the four pills still has unbound
        // changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (btnWeeklyAds.hasPendingBindings()) {
            return true;
        }
        if (btnGames.hasPendingBindings()) {
            return true;
        }
        if (btnFreshPassOrBogo.hasPendingBindings()) {
            return true;
        }
        if (btnRewards.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for any id this layout does not
     * declare. A wrong object type for a known id fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (898 == variableId) {
            setLifetimeSavings((java.lang.String) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (366 == variableId) {
            setData((com.gg.uma.feature.deals.uimodel.AllDealsLaunchPadUiModel) variable);
        }
        else if (73 == variableId) {
            setAllDealsViewModel((com.gg.uma.feature.deals.viewmodel.DealsAllViewModel) variable);
        }
        else if (1352 == variableId) {
            setRewardCount((java.lang.String) variable);
        }
        else if (928 == variableId) {
            setMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x80. A null value is not rejected; executeBindings turns it into the default zero
     * amount.
     */
    public void setLifetimeSavings(@Nullable java.lang.String LifetimeSavings) {
        this.mLifetimeSavings = LifetimeSavings;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(898);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    /**
     * Only stores the model; unlike the other setters it sets no dirty bit and requests no rebind.
     */
    public void setData(@Nullable com.gg.uma.feature.deals.uimodel.AllDealsLaunchPadUiModel Data) {
        this.mData = Data;
    }
    public void setAllDealsViewModel(@Nullable com.gg.uma.feature.deals.viewmodel.DealsAllViewModel AllDealsViewModel) {
        // Moves observation to the new view model on local field 4, so a whole-object change on it
        // reaches onFieldChange case 4 and sets 0x10.
        updateRegistration(4, AllDealsViewModel);
        this.mAllDealsViewModel = AllDealsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public void setRewardCount(@Nullable java.lang.String RewardCount) {
        this.mRewardCount = RewardCount;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1352);
        super.requestRebind();
    }
    public void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel) {
        // Observes the new main view model on local field 6; its changes set 0x40, which falls in
        // the zones mask 0x858.
        updateRegistration(6, MainActivityViewModel);
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(928);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the included pills as well, so LiveData they observe follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        btnWeeklyAds.setLifecycleOwner(lifecycleOwner);
        btnGames.setLifecycleOwner(lifecycleOwner);
        btnFreshPassOrBogo.setLifecycleOwner(lifecycleOwner);
        btnRewards.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBtnGames((FragmentLaunchpadDealsPillBinding) object, fieldId);
            case 1 :
                return onChangeBtnFreshPassOrBogo((FragmentLaunchpadDealsPillBinding) object, fieldId);
            case 2 :
                return onChangeBtnRewards((FragmentLaunchpadDealsPillBinding) object, fieldId);
            case 3 :
                return onChangeAllDealsViewModelZoneLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 4 :
                return onChangeAllDealsViewModel((com.gg.uma.feature.deals.viewmodel.DealsAllViewModel) object, fieldId);
            case 5 :
                return onChangeBtnWeeklyAds((FragmentLaunchpadDealsPillBinding) object, fieldId);
            case 6 :
                return onChangeMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBtnGames(FragmentLaunchpadDealsPillBinding BtnGames, int fieldId) {
        // Only fieldId 0, a change notification for the whole object, marks this dirty; changes to
        // single properties are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnFreshPassOrBogo(FragmentLaunchpadDealsPillBinding BtnFreshPassOrBogo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnRewards(FragmentLaunchpadDealsPillBinding BtnRewards, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAllDealsViewModelZoneLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> AllDealsViewModelZoneLiveData, int fieldId) {
        // Set when the observed zone LiveData emits. Bit 0x8 falls in mask 0x858, so the
        // RecyclerView adapter call runs again.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAllDealsViewModel(com.gg.uma.feature.deals.viewmodel.DealsAllViewModel AllDealsViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnWeeklyAds(FragmentLaunchpadDealsPillBinding BtnWeeklyAds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainActivityViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a setter called during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lifetimeSavings = mLifetimeSavings;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.deals.viewmodel.DealsAllViewModel allDealsViewModel = mAllDealsViewModel;
        java.lang.String rewardCount = mRewardCount;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        boolean allDealsViewModelIsReplaceFreshPassOnLaunchPad = false;
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> allDealsViewModelZoneLiveData = null;
        java.lang.String stringValueOfLifetimeSavings2 = null;
        java.lang.String rewardCountNewJavaLangStringRewardCount = null;
        boolean rewardCountJavaLangObjectNull = false;
        boolean lifetimeSavingsJavaLangObjectNull = false;
        java.lang.String stringValueOfLifetimeSavings1 = null;
        java.lang.String btnFreshPassOrBogoButtonText = null;
        android.graphics.drawable.Drawable btnFreshPassOrBogoButtonIcon = null;

        // Mask 0x880: lifetime savings changed or full invalidation.
        if ((dirtyFlags & 0x880L) != 0) {
                // read lifetimeSavings == null
                lifetimeSavingsJavaLangObjectNull = (lifetimeSavings) == (null);
            if(lifetimeSavingsJavaLangObjectNull) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        // Mask 0x858 covers zone data (0x8), the deals view model (0x10), the main view model
        // (0x40) and full invalidation.
        if ((dirtyFlags & 0x858L) != 0) {
            if (allDealsViewModel != null) {
                // read allDealsViewModel.getZoneLiveData()
                allDealsViewModelZoneLiveData = allDealsViewModel.getZoneLiveData();
            }
            // Re-points the LiveData observer at the current zone LiveData. When the view model is
            // null this passes null, which drops the previous observer.
            updateLiveDataRegistration(3, allDealsViewModelZoneLiveData);

            if ((dirtyFlags & 0x818L) != 0 && allDealsViewModelZoneLiveData != null) {
                // read allDealsViewModel.getZoneLiveData().getValue()
                allDealsViewModelZoneLiveData.getValue();
            }
            // Mask 0x810 reruns only when the deals view model itself changes or on full
            // invalidation, not on zone data emissions.
            if ((dirtyFlags & 0x810L) != 0) {
                if (allDealsViewModel != null) {
                    // read allDealsViewModel.isReplaceFreshPassOnLaunchPad()
                    allDealsViewModelIsReplaceFreshPassOnLaunchPad = allDealsViewModel.isReplaceFreshPassOnLaunchPad();
                }
                if(allDealsViewModelIsReplaceFreshPassOnLaunchPad) {
                        dirtyFlags |= 0x88000L;
                }
                else {
                        dirtyFlags |= 0x44000L;
                }
                // read allDealsViewModel.isReplaceFreshPassOnLaunchPad() ? @string/launchpad_bogo_title : @string/launchpad_freshpass_title
                btnFreshPassOrBogoButtonText = getRoot().getResources().getString(allDealsViewModelIsReplaceFreshPassOnLaunchPad ? R.string.launchpad_bogo_title : R.string.launchpad_freshpass_title);
                // read allDealsViewModel.isReplaceFreshPassOnLaunchPad() ? @drawable/ic_bogo_deals : @drawable/ic_member_fp_icon
                btnFreshPassOrBogoButtonIcon = ((allDealsViewModelIsReplaceFreshPassOnLaunchPad) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_bogo_deals)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_member_fp_icon)));
            }
        }
        // Mask 0xc00: reward count changed or full invalidation.
        if ((dirtyFlags & 0xc00L) != 0) {
                // read rewardCount == null
                rewardCountJavaLangObjectNull = (rewardCount) == (null);
            if(rewardCountJavaLangObjectNull) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
            // read rewardCount == null ? @string/points : rewardCount
            rewardCountNewJavaLangStringRewardCount = ((rewardCountJavaLangObjectNull) ? (getRoot().getResources().getString(R.string.points)) : (rewardCount));
        }
        // A null amount is replaced by the default zero string before formatting, so the savings
        // title always has an argument to fill.
        if ((dirtyFlags & 0x880L) != 0) {
                if (lifetimeSavingsJavaLangObjectNull) {
                        stringValueOfLifetimeSavings1 = tvTitleLifetimeSavings.getResources().getString(R.string.default_amount_zero);
                }
                else {
                        stringValueOfLifetimeSavings1 = lifetimeSavings;
                }
                    // read @string/launchpad_lifetime_savings with the savings amount
                    stringValueOfLifetimeSavings2 = tvTitleLifetimeSavings.getResources().getString(R.string.launchpad_lifetime_savings, stringValueOfLifetimeSavings1);
        }
        // Static wiring that only 0x800 triggers: click listeners and the fixed icons and texts
        // for weekly ads, games and rewards. It therefore runs on the first bind and after each
        // invalidateAll.
        if ((dirtyFlags & 0x800L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnFreshPassOrBogo.getRoot(), mCallback490);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnGames.getRoot(), mCallback489);
                this.btnGames.setButtonIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_games_bp_new));
                this.btnGames.setButtonText(getRoot().getResources().getString(R.string.launchpad_play_and_earn_title));
            // Rewards gets only its icon here; its text comes from the reward count branch below.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnRewards.getRoot(), mCallback491);
                this.btnRewards.setButtonIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.rewards_simplified_points_coin));
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnWeeklyAds.getRoot(), mCallback488);
                this.btnWeeklyAds.setButtonIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_weeklyad_launchpad));
                this.btnWeeklyAds.setButtonText(getRoot().getResources().getString(R.string.title_weekly_ad));
            // The learn-more link gets its click through a debouncing binding adapter rather than
            // a plain listener.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvTitleLearnMore, mCallback492);
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                // The content description is the learn-more string with "link" appended.
                this.tvTitleLearnMore.setContentDescription(tvTitleLearnMore.getResources().getString(R.string.launchpad_learn_more_link) + "link");
            }
        }
        if ((dirtyFlags & 0x810L) != 0) {
                // These values were worked out under the same 0x810 mask above, so they are never
                // the unset nulls when this block runs.
                this.btnFreshPassOrBogo.setButtonIcon(btnFreshPassOrBogoButtonIcon);
                this.btnFreshPassOrBogo.setButtonText(btnFreshPassOrBogoButtonText);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            // The same OnClick is also handed to every pill binding.
            this.btnFreshPassOrBogo.setListener(listener);
            this.btnGames.setListener(listener);
            this.btnRewards.setListener(listener);
            this.btnWeeklyAds.setListener(listener);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
                this.btnRewards.setButtonText(rewardCountNewJavaLangStringRewardCount);
        }
        if ((dirtyFlags & 0x858L) != 0) {
                // The adapter gets the LiveData, both view models and the main view model, which
                // may be null, whenever any of them changes.
                com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForDealsScreen(this.rvZones, allDealsViewModelZoneLiveData, allDealsViewModel, mainActivityViewModel);
        }
        if ((dirtyFlags & 0x880L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleLifetimeSavings, stringValueOfLifetimeSavings2);
        }
        // Runs after the pill variables are set above, so the pills apply their new icon, text and
        // listener in this same pass.
        executeBindingsOn(btnWeeklyAds);
        executeBindingsOn(btnGames);
        executeBindingsOn(btnFreshPassOrBogo);
        executeBindingsOn(btnRewards);
    }
    // every click source forwards to the listener
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.gg.uma.base.listener.OnClick listener = mListener;
                if (listener != null) {
                    listener.onClick(callbackArg_0, null);
                }
                break;
            }
            case 2: {
                com.gg.uma.base.listener.OnClick listener = mListener;
                if (listener != null) {
                    listener.onClick(callbackArg_0, null);
                }
                break;
            }
            case 3: {
                com.gg.uma.base.listener.OnClick listener = mListener;
                if (listener != null) {
                    listener.onClick(callbackArg_0, null);
                }
                break;
            }
            case 4: {
                com.gg.uma.base.listener.OnClick listener = mListener;
                if (listener != null) {
                    listener.onClick(callbackArg_0, null);
                }
                break;
            }
            case 5: {
                com.gg.uma.base.listener.OnClick listener = mListener;
                if (listener != null) {
                    listener.onClick(callbackArg_0, null);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnGames
        flag 1 (0x2L): btnFreshPassOrBogo
        flag 2 (0x4L): btnRewards
        flag 3 (0x8L): allDealsViewModel.zoneLiveData
        flag 4 (0x10L): allDealsViewModel
        flag 5 (0x20L): btnWeeklyAds
        flag 6 (0x40L): mainActivityViewModel
        flag 7 (0x80L): lifetimeSavings
        flag 8 (0x100L): listener
        flag 10 (0x400L): rewardCount
        flag 11 (0x800L): null
        flag 12 (0x1000L): rewardCount == null
        flag 13 (0x2000L): rewardCount == null
        flag 14 (0x4000L): allDealsViewModel.isReplaceFreshPassOnLaunchPad()
        flag 15 (0x8000L): allDealsViewModel.isReplaceFreshPassOnLaunchPad()
        flag 16 (0x10000L): lifetimeSavings == null
        flag 17 (0x20000L): lifetimeSavings == null
        flag 18 (0x40000L): allDealsViewModel.isReplaceFreshPassOnLaunchPad()
        flag 19 (0x80000L): allDealsViewModel.isReplaceFreshPassOnLaunchPad()
    flag mapping end*/
}
