/*
 * Binds a reward hub item view model to a card with an action button, a progress bar and several
 * text views, and refreshes only the views whose inputs changed. Setting the view model, or a
 * change that view model reports, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * later takes a snapshot of those bits, clears them, reads only the getters it needs and updates
 * each view whose mask overlaps the snapshot. A button click goes through clickCallback into
 * _internalCallbackOnClick, which passes it to the current hub item. The view model is the only
 * observed field, in slot 0.
 */
package com.dornerel.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.client.android.R;

public class HubRewardItemRootBindingImpl extends HubRewardItemRootBinding implements com.dornerel.client.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // available_rewards has no binding expression, so mapBindings finds it by id and stores it
        // in slot 7 of the 8-slot array, while the bound views are found through their binding
        // tags.
        sViewsWithIds.put(R.id.available_rewards, 7);
    }
    /**
     * Every bit starts set, but the constructor's invalidateAll then replaces this value with only
     * the initial-binding bit 0x40.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    // variables

    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public HubRewardItemRootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 holds the root FrameLayout, slots 1 to 6 hold the views with expressions, and
        // slot 7 holds the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HubRewardItemRootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, the view model, is ever
        // registered.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            );
        // Clears the tags that mapBindings used to locate each bound view; available_rewards was
        // found by id and is not touched.
        this.availableRewardsValue.setTag(null);
        this.hubButton.setTag(null);
        this.hubPod.setTag(null);
        this.hubPtsAsOf.setTag(null);
        this.hubPtsToNext.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.progressHorizontal.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        clickCallback = new com.dornerel.client.android.generated.callback.OnClickListener(this, 1);
        // Queues a first full pass, so every view is filled even before a view model is set, with
        // null texts and zero progress.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because every view mask in executeBindings contains
                // 0x40, so this one bit redoes the listener setup and all view contents.
                mDirtyFlags = 0x40L;
        }
        // Only schedules the pass; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the bits, and true again after
            // any setter call or observed change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28: viewModel
        if (28 == variableId) {
            setViewModel((com.dornerel.client.android.viewmodel.RewardsHubItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.client.android.viewmodel.RewardsHubItemViewModel ViewModel) {
        // Moves the change listener from any previous view model to this one in slot 0, so its
        // later property changes reach onFieldChange; null just drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every view mask, so a new view model refreshes all bound views but not
            // the click and ripple setup, which needs 0x40.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that its viewModel property changed.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.client.android.viewmodel.RewardsHubItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.client.android.viewmodel.RewardsHubItemViewModel ViewModel, int fieldId) {
        // field ids are mapped to the dirty flags listed at the end of this class
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 262) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 260) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 271) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 264) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 272) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Field ids not listed above return false, so those property changes cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock, so a change that arrives during this
            // pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.client.android.model.hub.HubItem hubItem = null;
        java.lang.String rewardsHubItemViewModelRewardsAvailable = null;
        java.lang.String viewModelHubItemActionLabel = null;
        com.dornerel.client.android.viewmodel.RewardsHubItemViewModel viewModel = mViewModel;
        java.lang.String rewardsHubItemViewModelAsOfDateJavaLangStringHubItemViewModelPointsValiditytext = null;
        java.lang.String rewardsHubItemViewModelPointsAvailableString = null;
        boolean viewModelAsOfDateNull = false;
        int rewardsHubItemViewModelPointsAvailableIntNullIntegerUnboxTernaryPointsAvailable0 = 0;
        java.lang.String rewardsHubItemViewModelAsOfDate = null;
        boolean rewardsHubItemViewModelRewardsAvailableNull = false;

        // 0x7f is the union of all seven bits. The locals above default to null, false or 0, and
        // those defaults are what the views receive when the view model or a value is missing.
        if ((dirtyFlags & 0x7fL) != 0) {
                // Example: a hubItem change gives 0x2, and 0x2 & 0x43 is nonzero, so the action
                // label is read again; 0x2 is in no other mask, so nothing else is read.
                if ((dirtyFlags & 0x43L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.hubItem
                            hubItem = viewModel.getHubItem();
                        }

                    if(hubItem != null) {
                        // read viewModel.hubItem.actionLabel
                        viewModelHubItemActionLabel = hubItem.getActionLabel();
                    }
                }
            if ((dirtyFlags & 0x49L) != 0) {
                    if(viewModel != null) {
                        rewardsHubItemViewModelPointsAvailableString = viewModel.getPointsAvailableString();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                    // read viewModel.pointsAvailableInt
                    rewardsHubItemViewModelPointsAvailableIntNullIntegerUnboxTernaryPointsAvailable0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getPointsAvailableInt() : null);
            }
                if ((dirtyFlags & 0x61L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.asOfDate
                            rewardsHubItemViewModelAsOfDate = viewModel.getAsOfDate();
                        }

                    // The visibility flag ends up true exactly when asOfDate is non-null, and the
                    // same value is the text for hubPtsAsOf.
                    if(rewardsHubItemViewModelAsOfDate != null) {
                        rewardsHubItemViewModelAsOfDateJavaLangStringHubItemViewModelPointsValiditytext = rewardsHubItemViewModelAsOfDate;
                    }

                    // read (viewModel.asOfDate != null)
                    viewModelAsOfDateNull = rewardsHubItemViewModelAsOfDateJavaLangStringHubItemViewModelPointsValiditytext != null;
                }
            // rewardsAvailable is read once and used twice for the same view: as its text and,
            // through a non-null test, as its visibility flag.
            if ((dirtyFlags & 0x51L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.rewardsAvailable
                        rewardsHubItemViewModelRewardsAvailable = viewModel.getRewardsAvailable();
                    }

                // read (viewModel.rewardsAvailable != null)
                rewardsHubItemViewModelRewardsAvailableNull = rewardsHubItemViewModelRewardsAvailable != null;
            }
        }
        // The update blocks repeat the read masks, so each view is touched only when one of its
        // inputs or the initial bit is set.
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availableRewardsValue, rewardsHubItemViewModelRewardsAvailable);
            com.dornerel.chat.util.CustomBindingAdapters.setVisibility(this.availableRewardsValue, rewardsHubItemViewModelRewardsAvailableNull);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hubButton, viewModelHubItemActionLabel);
        }
        // Only the initial-binding bit reaches this block, so the click callback and ripples are
        // attached once per invalidateAll and not on each view model change.
        if ((dirtyFlags & 0x40L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.hubButton, clickCallback);

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.hubButton, true);

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.hubPod, true);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hubPtsAsOf, rewardsHubItemViewModelAsOfDate);
            com.dornerel.chat.util.CustomBindingAdapters.setVisibility(this.hubPtsAsOf, viewModelAsOfDateNull);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hubPtsToNext, rewardsHubItemViewModelPointsAvailableString);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            progressHorizontal.setProgress(rewardsHubItemViewModelPointsAvailableIntNullIntegerUnboxTernaryPointsAvailable0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // viewModel
        com.dornerel.client.android.viewmodel.RewardsHubItemViewModel viewModel = mViewModel;
        // viewModel.hubItem
        com.dornerel.client.android.model.hub.HubItem viewModelHubItem = null;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model, or with a view model whose hub item is null, is dropped;
        // otherwise the hub item's onHubItemClick handles it.
        if (viewModelJavaLangObjectNull) {
        // read viewModel.hubItem
            viewModelHubItem = viewModel.getHubItem();
            // viewModel.hubItem != null
            boolean viewModelHubItemJavaLangObjectNull = (viewModelHubItem) != (null);
            if (viewModelHubItemJavaLangObjectNull) {


                viewModelHubItem.onHubItemClick();

            }
        }

    }





    /* flag mapping
        flag 0 (0x1L)viewModel
        flag 1 (0x2L)viewModel.hubItem
        flag 2 (0x4L)viewModel.pointsAvailableInt
        flag 3 (0x8L)viewModel.pointsAvailableString
        flag 4 (0x10L)viewModel.rewardsAvailable
        flag 5 (0x20L)viewModel.asOfDate
        flag 6 (0x40L)initial binding
    flag mapping end*/
}
