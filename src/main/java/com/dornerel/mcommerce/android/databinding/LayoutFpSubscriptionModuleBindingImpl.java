/*
 * Binds a subscription-status card to an FPViewModel and an OnClick listener, turning the view
 * model's suspended and free-trial flags into text, visibility, background and clickability.
 * Setters and view-model change events only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes a snapshot of those bits, reads only the view-model getters the set
 * bits need, and writes only the affected views. Clicks on the carrot icon and the card go through
 * numbered callbacks that read the current listener when the click happens.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.member.viewmodel.FPViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class LayoutFpSubscriptionModuleBindingImpl extends LayoutFpSubscriptionModuleBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // iv_fp_logo has no bound expression, so it is registered here to give mapBindings a slot
        // (index 4) for it; the constructor passes that slot in as the second image view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_fp_logo, 4);
    }
    /**
     * Dirty bits: 0x1 view model replaced or fully changed, 0x4 listener, 0x8/0x10/0x20 single
     * view-model properties, 0x40 full invalidate. Starting at -1 marks every bit until the
     * constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback368;
    private final View.OnClickListener mCallback369;

    public LayoutFpSubscriptionModuleBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of view slots, indexes 0 to 4, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutFpSubscriptionModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives one observable slot, which setViewModel fills at index 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            );
        this.fpStatus.setTag(null);
        this.fpSubscriptionStatus.setTag(null);
        // Unlike the other views, the carrot icon and the card keep a string resource as their tag
        // instead of null.
        this.ivCarrotIcon.setTag(ivCarrotIcon.getResources().getString(R.string.fresh_pass_suspended_subscription_tag));
        this.subscriptionLayout.setTag(subscriptionLayout.getResources().getString(R.string.fresh_pass_suspended_subscription_tag));
        setRootTag(root);
        // listeners
        mCallback368 = new OnClickListener(this, 1);
        mCallback369 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings, so a full invalidate
                // refreshes every view.
                mDirtyFlags = 0x40L;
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
        boolean variableSet = true;
        // Unknown ids leave variableSet false, so the caller learns that this layout has no such
        // variable.
        if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (908 == variableId) {
            setListener((OnClick) variable);
        }
        else if (1898 == variableId) {
            setViewModel((FPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Position is only stored: it sets no dirty bit and requests no rebind, and
        // executeBindings never reads it.
        this.mPosition = Position;
    }
    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x4 is in none of the masks, so a new listener changes no view; clicks still see it
            // because the callback reads mListener at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FPViewModel ViewModel) {
        // Registers the new view model in observable slot 0 and unregisters the old one, so its
        // property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FPViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FPViewModel ViewModel, int fieldId) {
        // Field id 0 marks the whole view model dirty, while ids 1776, 687 and 1758 each map to
        // one bit. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1776) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 687) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1758) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives while views
            // are being written sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubscriptionStatus = null;
        java.lang.String fpSubscriptionStatusText = null;
        Drawable subscriptionLayoutBackground = null;
        boolean viewModelSuspendedUser = false;
        boolean suspendedUserClickable = false;
        OnClick listener = mListener;
        boolean viewModelFreeTrialUser = false;
        FPViewModel viewModel = mViewModel;
        java.lang.String fpStatusText = null;
        int ivCarrotIconVisibility = 0;
        boolean fpStatusVisible = false;

        // 0x79 is the union of the three view masks: 0x49 (suspended-driven views), 0x59 (status
        // visibility) and 0x69 (subscription text).
        if ((dirtyFlags & 0x79L) != 0) {


                if ((dirtyFlags & 0x69L) != 0) {
                    // A null view model leaves the suspended flag false, so the card shows its
                    // non-suspended state.
                    if (viewModel != null) {
                        // read viewModel.isSuspendedUser()
                        viewModelSuspendedUser = viewModel.isSuspendedUser();
                    }
                if((dirtyFlags & 0x49L) != 0) {
                    if(viewModelSuspendedUser) {
                            // Records which branch was taken; of these derived bits, 0x800 (not
                            // suspended) later decides whether getSubscriptionStatus is read.
                            dirtyFlags |= 0x54400L;
                    }
                    else {
                            dirtyFlags |= 0x2A200L;
                    }
                }
                        if ((dirtyFlags & 0x69L) != 0) {
                            if(viewModelSuspendedUser) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }
                if ((dirtyFlags & 0x49L) != 0) {
                    // read viewModel.isSuspendedUser() ? View.VISIBLE : View.GONE
                    ivCarrotIconVisibility = ((viewModelSuspendedUser) ? (View.VISIBLE) : (View.GONE));
                    // Suspended users get the error-styled background and the suspended text; all
                    // others get the plain background and the free-trial text.
                    subscriptionLayoutBackground = AppCompatResources.getDrawable(subscriptionLayout.getContext(), ((viewModelSuspendedUser) ? (R.drawable.bg_rectangle_gray_stroke_white_solid_error) : (R.drawable.bg_rectangle_gray_stroke_white_solid)));
                    fpStatusText = fpStatus.getResources().getString(((viewModelSuspendedUser) ? (R.string.fresh_pass_suspended_subscription) : (R.string.fresh_pass_free_trail)));
                    // The icon and the card are clickable only when suspended, so the click
                    // callbacks are live only in that state.
                    suspendedUserClickable = viewModelSuspendedUser;
                }
            }
            // isFreeTrialUser is read only for bits in 0x59; the derived 0x80 bit marks a user who
            // is not on a free trial.
            if((dirtyFlags & 0x59L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isFreeTrialUser()
                    viewModelFreeTrialUser = viewModel.isFreeTrialUser();
                }
                if((dirtyFlags & 0x59L) != 0) {
                if(viewModelFreeTrialUser)
                {
                    dirtyFlags |= 0x100L;
                }
                else
                {
                    dirtyFlags |= 0x80L;
                }
                }
            }
        }
        // not a free trial user: the suspended state decides what is shown
        if ((dirtyFlags & 0x80L) != 0) {

                // Example: only field 687 changes, so the bits are 0x10. The free-trial flag is
                // read and comes back false, which adds 0x80, so the suspended flag is read here.
                // 0x90 misses both 0x49 and 0x69, so only the status visibility is rewritten.
                if (viewModel != null) {
                    // read viewModel.isSuspendedUser()
                    viewModelSuspendedUser = viewModel.isSuspendedUser();
                }
                if((dirtyFlags & 0x49L) != 0) {
                if(viewModelSuspendedUser)
                {
                    dirtyFlags |= 0x54400L;
                }
                else
                {
                    dirtyFlags |= 0x2A200L;
                }
                }
                if ((dirtyFlags & 0x69L) != 0) {
                if(viewModelSuspendedUser)
                    {
                        dirtyFlags |= 0x1000L;
                    }
                    else
                    {
                        dirtyFlags |= 0x800L;
                    }
                }
        }

        // The status label is visible for free-trial users whatever their suspended state;
        // otherwise it follows the suspended flag. For example, free trial false and suspended
        // true gives visible.
        if ((dirtyFlags & 0x59L) != 0) {

                // read viewModel.isFreeTrialUser() ? true : viewModel.isSuspendedUser()
                fpStatusVisible = ((viewModelFreeTrialUser) ? true : viewModelSuspendedUser);
        }

        // The subscription status string is fetched only for users who are not suspended, because
        // suspended users see the payment-info string instead.
        if ((dirtyFlags & 0x800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSubscriptionStatus()
                        viewModelSubscriptionStatus = viewModel.getSubscriptionStatus();
                    }
        }

        if ((dirtyFlags & 0x69L) != 0) {

                // read viewModel.isSuspendedUser() ? fpSubscriptionStatus.getResources().getString(R.string.fresh_pass_update_payment_info) : viewModel.getSubscriptionStatus()
                fpSubscriptionStatusText = ((viewModelSuspendedUser) ? (fpSubscriptionStatus.getResources().getString(R.string.fresh_pass_update_payment_info)) : (viewModelSubscriptionStatus));
        }
        // Writes are grouped by the same masks as the reads, so each view is touched only when
        // something it depends on changed.
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.fpStatus, fpStatusText);
            this.ivCarrotIcon.setVisibility(ivCarrotIconVisibility);
            // ViewBindingAdapter.setOnClick attaches the callback and sets clickable from the
            // flag.
            ViewBindingAdapter.setOnClick(this.ivCarrotIcon, mCallback369, suspendedUserClickable);
            ViewBindingAdapter.setBackground(this.subscriptionLayout, subscriptionLayoutBackground);
            ViewBindingAdapter.setOnClick(this.subscriptionLayout, mCallback368, suspendedUserClickable);
        }
        if ((dirtyFlags & 0x59L) != 0) {
            DataBindingAdapter.isVisible(this.fpStatus, fpStatusVisible);
        }
        if ((dirtyFlags & 0x69L) != 0) {
            TextViewBindingAdapter.setText(this.fpSubscriptionStatus, fpSubscriptionStatusText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        OnClick listener = mListener;

        // Both sources forward the clicked view with a null second argument; if no listener is
        // set, the click does nothing.
        switch(sourceId) {
            case 1: {
                if (listener != null) {
                    listener.onClick(callbackArg_0, null);
                }
                break;
            }
            case 2: {
                if (listener != null) {
                    listener.onClick(callbackArg_0, null);
                }
                break;
            }
        }
    }
}
