/*
 * Binds the your-order screen's two-way chat button and its badge to an ItemDetailsViewModel.
 * Setting the view model, or a change in one of its observed properties, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings takes and clears those bits, then updates the
 * badge visibility and button description (bits 0x1, 0x2) or the button visibility (0x1, 0x4). The
 * click listener is attached only on the full pass marked by 0x8, and a click opens the chat
 * through the view model when one is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentYourOrderBindingImpl extends FragmentYourOrderBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts; sViewsWithIds lists the views at indexes 3 to 5, which have
     * ids but no expressions.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarYourOrder, 3);
        sViewsWithIds.put(R.id.tv_item_details_title, 4);
        sViewsWithIds.put(R.id.composeViewLiveOrder, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback668;

    /**
     * Starting at -1 marks every bit dirty: 0x1 is the view model, 0x2 and 0x4 are its observed
     * properties, and 0x8 is a full pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentYourOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to the superclass is the single observed slot, the view model.
     */
    private FragmentYourOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.imageButtonTwoWayChat.setTag(null);
        this.imageTwoWayChatBadge.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback668 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in every mask in executeBindings (0xb, 0xd, 0x8), so this single
                // bit forces every update.
                mDirtyFlags = 0x8L;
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

    /**
     * Only id 1902 is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration on slot 0 moves the observer to the new view model, so its property
     * changes arrive in onChangeViewmodel.
     */
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel Viewmodel) {
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1902);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * 1642 sets 0x2, which re-reads the badge state and the button description; 1466 sets 0x4,
     * which re-reads the chat icon visibility.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1642) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1466) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so changes made during the pass queue
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel mViewmodel = this.mViewmodel;
        java.lang.String twoWayChatIconContentDescription = null;
        boolean mShowTwoWayChatBadge = false;
        boolean mShouldShowChatIcon = false;

        if ((dirtyFlags & 0xf) != 0) {

                // 0xb covers a new view model, the badge property or a full pass.
                if ((dirtyFlags & 0xb) != 0) {
                        // With no view model the badge flag stays false, so the badge is hidden
                        // and the description falls back to R.string.chat_with_an_agent.
                        if (mViewmodel != null) {
                            // read mViewmodel.showTwoWayChatBadge
                            mShowTwoWayChatBadge = mViewmodel.getShowTwoWayChatBadge();
                        }
                    if ((dirtyFlags & 0xb) != 0) {
                        if (mShowTwoWayChatBadge) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    // read showTwoWayChatBadge ? @string/new_message_available : @string/chat_with_an_agent
                    twoWayChatIconContentDescription = this.imageButtonTwoWayChat.getResources().getString(mShowTwoWayChatBadge ? R.string.new_message_available : R.string.chat_with_an_agent);
                }
                // 0xd covers a new view model, the icon property or a full pass; with no view
                // model the chat button is hidden.
                if ((dirtyFlags & 0xd) != 0) {
                        if (mViewmodel != null) {
                            // read mViewmodel.shouldShowChatIcon
                            mShouldShowChatIcon = mViewmodel.getShouldShowChatIcon();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xb) != 0) {
            // The content description is applied only when getBuildSdkInt() reports 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.imageButtonTwoWayChat.setContentDescription(twoWayChatIconContentDescription);
            }
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.imageTwoWayChatBadge, mShowTwoWayChatBadge);
        }
        if ((dirtyFlags & 0x8) != 0) {
            // Attached once per full pass through a debouncing click adapter.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.imageButtonTwoWayChat, mCallback668);
        }
        if ((dirtyFlags & 0xd) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.imageButtonTwoWayChat, mShouldShowChatIcon);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // Reads the field once. A click with no view model does nothing; otherwise the view model
        // is asked to open two-way chat, with true passed.
        com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel viewmodel = mViewmodel;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewmodel.navigateToTwoWayChat(true);
        }
    }
}
