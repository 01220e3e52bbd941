/*
 * Declares the binding for the hub_reward_item_root layout. It holds seven public view references
 * that a subclass locates and passes in, plus a bindable RewardsHubItemViewModel slot. The static
 * inflate and bind factories either inflate that layout or attach to an existing view. The
 * overloads without a component delegate, with DataBindingUtil's default component, to the
 * deprecated ones that take it. setViewModel is abstract, and getViewModel returns mViewModel,
 * which only a subclass writes.
 */
package com.dornerel.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.client.android.R;
import com.dornerel.client.android.viewmodel.RewardsHubItemViewModel;

public abstract class HubRewardItemRootBinding extends ViewDataBinding {
    @NonNull
    public final TextView availableRewards;
    @NonNull
    public final TextView availableRewardsValue;
    @NonNull
    public final Button hubButton;
    @NonNull
    public final CardView hubPod;
    @NonNull
    public final TextView hubPtsAsOf;
    @NonNull
    public final TextView hubPtsToNext;
    @NonNull
    public final ProgressBar progressHorizontal;
    /**
     * Holds whatever the subclass's setViewModel last stored; null before that.
     */
    @Bindable
    protected RewardsHubItemViewModel mViewModel;

    /**
     * The view arguments are stored as given in the final fields. _localFieldCount goes to
     * ViewDataBinding and sets how many observable fields the subclass can register.
     */
    protected HubRewardItemRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView availableRewards, TextView availableRewardsValue, Button hubButton,
        CardView hubPod, TextView hubPtsAsOf, TextView hubPtsToNext,
        ProgressBar progressHorizontal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.availableRewards = availableRewards;
        this.availableRewardsValue = availableRewardsValue;
        this.hubButton = hubButton;
        this.hubPod = hubPod;
        this.hubPtsAsOf = hubPtsAsOf;
        this.hubPtsToNext = hubPtsToNext;
        this.progressHorizontal = progressHorizontal;
    }

    public abstract void setViewModel(@Nullable RewardsHubItemViewModel viewModel);

    @Nullable
    public RewardsHubItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HubRewardItemRootBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HubRewardItemRootBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<HubRewardItemRootBinding>inflateInternal(inflater, R.layout.hub_reward_item_root, root, attachToRoot, component);
    }

    @NonNull
    public static HubRewardItemRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HubRewardItemRootBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the returned root has no parent layout parameters until it
        // is added to a container.
        return ViewDataBinding.<HubRewardItemRootBinding>inflateInternal(inflater, R.layout.hub_reward_item_root, null, false, component);
    }

    public static HubRewardItemRootBinding bind(@NonNull View view) {
        // Attaches to an already inflated hub_reward_item_root view instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HubRewardItemRootBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding's static bind looks up the binding for the hub_reward_item_root layout
        // id; the cast narrows it to this type.
        return (HubRewardItemRootBinding)bind(component, view, R.layout.hub_reward_item_root);
    }
}
