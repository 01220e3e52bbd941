/*
 * Binds a household member row in which the uiModel fills a radio button, an initial, a name and a
 * status label. The label's background, end icon and text colour follow three booleans on the
 * model. Each of the five setters records its own dirty bit, notifies observers and requests a
 * rebind, and executeBindings then applies the pending bits in one pass. Three click callbacks are
 * created once in the constructor and read the current field values at click time before
 * forwarding to the OnClick listener. Because of that, changing a variable never requires
 * attaching the listeners again.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.household.model.HouseholdMemberUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ItemHouseholdMemberViewBindingImpl extends ItemHouseholdMemberViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two views listed here are found by id; the other slots come from layout tags,
        // giving nine slots in all, with the two id views in slots 7 and 8.
        sViewsWithIds.put(R.id.household_item_underlay, 7);
        sViewsWithIds.put(R.id.household_member_overlay, 8);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback423;
    @Nullable
    private final android.view.View.OnClickListener mCallback424;
    @Nullable
    private final android.view.View.OnClickListener mCallback422;

    public ItemHouseholdMemberViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHouseholdMemberViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, which is why onFieldChange always returns
        // false. The arguments follow slot order in the bindings array, not screen order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.dornerel.coreui.customviews.UMASlideToRevealLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.clRootHouseholdMember.setTag(null);
        this.householdItemLayout.setTag(null);
        this.rbHhMember.setTag(null);
        this.removeHouseholdMember.setTag(null);
        this.tvItemName.setTag(null);
        this.tvStatus.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback423 = new OnClickListener(this, 2);
        mCallback424 = new OnClickListener(this, 3);
        mCallback422 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 means every binding must be redone. It is the only bit that causes click
                // listeners to be attached.
                mDirtyFlags = 0x20L;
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
        // A known id goes to its typed setter, and a wrongly typed object throws
        // ClassCastException. An unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (905 == variableId) {
            setListPosition((Integer) variable);
        }
        else if (908 == variableId) {
            setListener((OnClick) variable);
        }
        else if (438 == variableId) {
            setDisableClickAction((String) variable);
        }
        else if (258 == variableId) {
            setClickItem((String) variable);
        }
        else if (1835 == variableId) {
            setUiModel((HouseholdMemberUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The dirty bits are 0x1 listPosition, 0x2 listener, 0x4 disableClickAction, 0x8 clickItem and
     * 0x10 uiModel. The OR is synchronized because executeBindings reads and clears the word under
     * the same lock.
     */
    @Override
    public void setListPosition(@Nullable Integer ListPosition) {
        this.mListPosition = ListPosition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(905);
        // executeBindings only tests the uiModel and invalidate-all bits, so this pass writes no
        // views. The new position is read when a click callback runs.
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setDisableClickAction(@Nullable String DisableClickAction) {
        this.mDisableClickAction = DisableClickAction;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(438);
        super.requestRebind();
    }
    @Override
    public void setClickItem(@Nullable String ClickItem) {
        this.mClickItem = ClickItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }
    @Override
    public void setUiModel(@Nullable HouseholdMemberUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1835);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter called during the pass sets
        // a fresh bit and triggers another pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer listPosition = mListPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String disableClickAction = mDisableClickAction;
        java.lang.String clickItem = mClickItem;
        com.gg.uma.feature.household.model.HouseholdMemberUiModel uiModel = mUiModel;
        java.lang.String uiModelFirstChar = null;
        boolean uiModelShowInfoIcon = false;
        boolean uiModelIsHhMemberRadioButtonChecked = false;
        boolean uiModelShowRectangleBackground = false;
        java.lang.String uiModelStatus = null;
        boolean uiModelUpdateColor = false;
        java.lang.String uiModelFirstName = null;
        Drawable uiModelShowInfoIconDrawable = null;
        Drawable uiModelShowRectangleBackgroundDrawable = null;
        int uiModelUpdateColorTextColor = 0;

        // 0x30 is the uiModel bit plus the invalidate-all bit. Only a new model or a full
        // invalidation rewrites the model-driven views.
        if ((dirtyFlags & 0x30L) != 0) {
                // With a null model every value keeps its default: null texts, an unchecked radio
                // button, no background or end icon, and the medium_banner_text_color colour.
                if (uiModel != null) {
                    // read uiModel.firstChar
                    uiModelFirstChar = uiModel.getFirstChar();
                    // read uiModel.showInfoIcon
                    uiModelShowInfoIcon = uiModel.getShowInfoIcon();
                    // read uiModel.status
                    uiModelStatus = uiModel.getStatus();
                    // read uiModel.showRectangleBackground
                    uiModelShowRectangleBackground = uiModel.getShowRectangleBackground();
                    // read uiModel.isHhMemberRadioButtonChecked
                    uiModelIsHhMemberRadioButtonChecked = uiModel.isHhMemberRadioButtonChecked();
                    // read uiModel.updateColor
                    uiModelUpdateColor = uiModel.getUpdateColor();
                    // read uiModel.firstName
                    uiModelFirstName = uiModel.getFirstName();
                }
            if((dirtyFlags & 0x30L) != 0) {
                if(uiModelShowInfoIcon) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(uiModelShowRectangleBackground) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(uiModelUpdateColor) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // True yields the household_info drawable. False yields null, which clears any end
            // icon set by an earlier bind.
            uiModelShowInfoIconDrawable = uiModelShowInfoIcon
                    ? AppCompatResources.getDrawable(tvStatus.getContext(), R.drawable.household_info)
                    : null;
            // Same pattern for the status background: the rounded rectangle when true, and null to
            // remove it when false.
            uiModelShowRectangleBackgroundDrawable = uiModelShowRectangleBackground
                    ? AppCompatResources.getDrawable(tvStatus.getContext(), R.drawable.bg_round_corner_rectangle_household)
                    : null;
            // For example, updateColor true picks pdp_redesign_view_all and false picks
            // medium_banner_text_color. The colour is resolved against the status view.
            uiModelUpdateColorTextColor = getColorFromResource(this.tvStatus,
                    uiModelUpdateColor ? R.color.pdp_redesign_view_all : R.color.medium_banner_text_color);
        }
        // Listeners are attached only on full invalidation. The callback objects read fields at
        // click time, so later setter calls need no re-attachment.
        if ((dirtyFlags & 0x20L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.clRootHouseholdMember, mCallback423);
            InstrumentationCallbacks.setOnClickListenerCalled(this.removeHouseholdMember, mCallback422);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvStatus, mCallback424);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                    // All model-driven writes happen together, so the radio state, texts,
                    // background, icon and colour always come from the same model snapshot.
                    androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbHhMember, uiModelIsHhMemberRadioButtonChecked);
            TextViewBindingAdapter.setText(this.tvItemName, uiModelFirstChar);
            ViewBindingAdapter.setBackground(this.tvStatus, uiModelShowRectangleBackgroundDrawable);
            TextViewBindingAdapter.setDrawableEnd(this.tvStatus, uiModelShowInfoIconDrawable);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, uiModelStatus);
            this.tvStatus.setTextColor(uiModelUpdateColorTextColor);
            TextViewBindingAdapter.setText(this.tvUserName, uiModelFirstName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each callback received in the constructor; no default branch
        // exists, so any other number does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // listPosition
                java.lang.Integer listPosition = mListPosition;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // disableClickAction
                java.lang.String disableClickAction = mDisableClickAction;
                // uiModel
                com.gg.uma.feature.household.model.HouseholdMemberUiModel uiModel = mUiModel;
                // With no listener the click does nothing. An unset listPosition is passed as 0.
                if (listener != null) {
                    listener.onClick(uiModel, androidx.databinding.ViewDataBinding.safeUnbox(listPosition), disableClickAction, callbackArg_0);
                }
                break;
            }
            // The remove view follows the same path as the root-row case, but its third argument
            // is clickItem rather than disableClickAction.
            case 1: {
                // localize variables for thread safety
                // listPosition
                java.lang.Integer listPosition = mListPosition;
                // clickItem
                java.lang.String clickItem = mClickItem;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // uiModel
                com.gg.uma.feature.household.model.HouseholdMemberUiModel uiModel = mUiModel;
                if (listener != null) {
                    listener.onClick(uiModel, androidx.databinding.ViewDataBinding.safeUnbox(listPosition), clickItem, callbackArg_0);
                }
                break;
            }
            // The status label uses a different onClick overload that takes only the view and the
            // model; the position and strings are not passed.
            case 3: {
                // localize variables for thread safety
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // uiModel
                com.gg.uma.feature.household.model.HouseholdMemberUiModel uiModel = mUiModel;
                // As in the other cases, a null listener makes the click a no-op.
                if (listener != null) {
                    listener.onClick(callbackArg_0, uiModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
