/*
 * Binds one card in the saved-list screen to its position, item UI model and click listener, and
 * sends four view clicks back to that listener. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock and refreshes only the views whose inputs changed. Bit 0x8 marks a full refresh,
 * which also attaches the click callbacks and button announcements. Bits 0x10 to 0x80 live only in
 * the local copy and pick which checkbox announcement and content description strings get built.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Implements the callback Listener so each of the four callback objects can call
 * _internalCallbackOnClick with its own source id.
 */
public class ViewholderMyListItemCardBindingImpl extends ViewholderMyListItemCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The underlay is the only view located by id, and it is placed in slot 6, which the
        // constructor casts to ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_my_list_item_underlay, 6);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback336;
    @Nullable
    private final android.view.View.OnClickListener mCallback334;
    @Nullable
    private final android.view.View.OnClickListener mCallback335;
    @Nullable
    private final android.view.View.OnClickListener mCallback333;

    public ViewholderMyListItemCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are needed because the highest slot used is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewholderMyListItemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (com.dornerel.coreui.customviews.UMASlideToRevealLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // Clears the tag on each mapped view except the underlay in slot 6.
        this.cvMyListItemOverlay.setTag(null);
        this.slideToRefreshLayout.setTag(null);
        this.tvEditMyListItemCard.setTag(null);
        this.tvItemCardTitle.setTag(null);
        this.tvRemoveMyListItemCard.setTag(null);
        this.viewItemCardChecker.setTag(null);
        setRootTag(root);
        // listeners
        mCallback336 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback334 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback335 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback333 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Runs after the callbacks are created, so the first bind, which handles bit 0x8, has
        // non-null listeners to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the bits instead of ORing them in. Because 0x8 also falls inside
                // the 0xa mask used for uiModel work, a full invalidation recomputes every
                // binding.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Known ids are 1201 for position, 1835 for uiModel and 259 for clickListener. Any other
        // id returns false. A value of the wrong type for a known id throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else if (1835 == variableId) {
            setUiModel((com.gg.uma.feature.mylist.MyListItemUiModel) variable);
        }
        else if (259 == variableId) {
            setClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // The field is written outside the lock and only the dirty bit is set under it. Clicks
        // read mPosition directly, so they see the new value even before the rebind runs.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.mylist.MyListItemUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1835);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.gg.uma.base.listener.OnClick ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is ever handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so a setter called during binding sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.gg.uma.feature.mylist.MyListItemUiModel uiModel = mUiModel;
        com.gg.uma.base.listener.OnClick clickListener = mClickListener;
        int uiModelCheckBoxDrawable = 0;
        java.lang.Integer uiModelIsSelected = null;
        java.lang.Integer uiModelIsSelected1 = null;
        int safeUnboxUiModelIsSelected = 0;
        boolean uiModelIsNotSelected = false;
        boolean uiModelIsSelectedOne = false;
        java.lang.String uiModelItemName = null;
        java.lang.String checkItemAnnouncedUiModelItemName = null;
        java.lang.String uncheckItemAnnouncedUiModelItemName = null;
        java.lang.String checkedItemContentDescriptionUiModelItemName = null;
        java.lang.String uncheckedItemContentDescriptionUiModelItemName = null;
        java.lang.String checkboxAnnouncement = null;
        java.lang.String checkboxContentDescription = null;

        if ((dirtyFlags & 0xaL) != 0) {
            // read uiModel.checkBoxDrawable()
            uiModelCheckBoxDrawable = uiModel != null ? uiModel.checkBoxDrawable() : 0;
            // read uiModel.isSelected()
            uiModelIsSelected = uiModel != null ? uiModel.isSelected() : null;
            // read uiModel.isSelected()
            uiModelIsSelected1 = uiModel != null ? uiModel.isSelected() : null;

            // read safe unbox uiModel.isSelected()
            safeUnboxUiModelIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(uiModelIsSelected);
                // read safeUnbox(uiModel.isSelected()) != 1
                uiModelIsNotSelected = safeUnboxUiModelIsSelected != 1;
                // read safeUnbox(uiModel.isSelected()) == 1
                uiModelIsSelectedOne = safeUnboxUiModelIsSelected == 1;
            // Exactly one of 0x80 or 0x40 is set, and exactly one of 0x20 or 0x10. For example,
            // isSelected() returning 1 gives uiModelIsNotSelected false and uiModelIsSelectedOne
            // true, so dirtyFlags gains 0x40 and 0x20, that is 0x60.
            if((dirtyFlags & 0xaL) != 0) {
                if(uiModelIsNotSelected) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(uiModelIsSelectedOne) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Runs only when at least one derived bit was set above. The item name is read once here
        // for all four strings.
        if ((dirtyFlags & 0xf0L) != 0) {
            if (uiModel != null) {
                // read uiModel.getItemName()
                uiModelItemName = uiModel.getItemName();
            }
            if ((dirtyFlags & 0x80L) != 0) {
                // Each string is a resource prefix with the item name appended.
                checkItemAnnouncedUiModelItemName = this.viewItemCardChecker.getResources().getString(R.string.check_item_announced).concat(uiModelItemName);
            }
            if ((dirtyFlags & 0x40L) != 0) {
                uncheckItemAnnouncedUiModelItemName = this.viewItemCardChecker.getResources().getString(R.string.uncheck_item_announced).concat(uiModelItemName);
            }
            if ((dirtyFlags & 0x20L) != 0) {
                checkedItemContentDescriptionUiModelItemName = this.viewItemCardChecker.getResources().getString(R.string.checked_item_content_description).concat(uiModelItemName);
            }
            if ((dirtyFlags & 0x10L) != 0) {
                uncheckedItemContentDescriptionUiModelItemName = this.viewItemCardChecker.getResources().getString(R.string.unchecked_item_content_description).concat(uiModelItemName);
            }
        }
        // Continuing the example with isSelected() equal to 1, the announcement is the
        // uncheck_item_announced prefix plus the name, and the content description is the
        // checked_item_content_description prefix plus the name. A null or 0 value gives
        // check_item_announced and unchecked_item_content_description instead.
        if ((dirtyFlags & 0xaL) != 0) {
            checkboxAnnouncement = uiModelIsNotSelected ? checkItemAnnouncedUiModelItemName : uncheckItemAnnouncedUiModelItemName;
            checkboxContentDescription = uiModelIsSelectedOne ? checkedItemContentDescriptionUiModelItemName : uncheckedItemContentDescriptionUiModelItemName;
        }
        // Runs only when 0x8 is set, which happens through invalidateAll or the all-ones starting
        // value. Listeners and button announcements therefore do not depend on any variable.
        if ((dirtyFlags & 0x8L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.cvMyListItemOverlay, mCallback335);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvEditMyListItemCard, true);
            // The edit text gets callback id 2, the overlay gets id 3, the remove text gets id 1
            // and the checker gets id 4.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.tvEditMyListItemCard, mCallback334);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvItemCardTitle, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRemoveMyListItemCard, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.tvRemoveMyListItemCard, mCallback333);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.viewItemCardChecker, mCallback336);
        }
        // Runs when uiModel changed or on a full refresh. It sets the title text, its content
        // description and alpha, the checker drawable and alpha, and the checker announcement, all
        // from the same model snapshot.
        if ((dirtyFlags & 0xaL) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.setTextForItem(this.tvItemCardTitle, uiModel);
            com.gg.uma.databinding.DataBindingAdapter.setContentDescriptionForListItem(this.tvItemCardTitle, uiModel);
            com.gg.uma.databinding.DataBindingAdapter.setMyListItemAlpha(this.tvItemCardTitle, uiModelIsSelected1);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.viewItemCardChecker, uiModelCheckBoxDrawable);
            com.gg.uma.databinding.DataBindingAdapter.setMyListItemAlpha(this.viewItemCardChecker, uiModelIsSelected1);
            com.gg.uma.databinding.DataBindingAdapter.addCheckboxAnnouncement(this.viewItemCardChecker, true, checkboxAnnouncement);
            // The content description is set directly only when the build SDK is 4 or higher.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.viewItemCardChecker.setContentDescription(checkboxContentDescription);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the current fields at click time rather than values captured at bind
        // time. A null listener makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // position
                java.lang.Integer position = mPosition;
                // uiModel
                com.gg.uma.feature.mylist.MyListItemUiModel uiModel = mUiModel;
                // clickListener
                com.gg.uma.base.listener.OnClick clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    // Source id 1 comes from the remove text view.
                    clickListener.onClick(uiModel, position, "MY_LIST_CARD_DELETE_CLICKED", callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // position
                java.lang.Integer position = mPosition;
                // uiModel
                com.gg.uma.feature.mylist.MyListItemUiModel uiModel = mUiModel;
                // clickListener
                com.gg.uma.base.listener.OnClick clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    // Source id 2 comes from the edit text view. The overlay, in case 3, sends the
                    // same action string, so the listener cannot tell these two apart by the
                    // string alone.
                    clickListener.onClick(uiModel, position, "MY_LIST_ITEM_CARD_CLICKED", callbackArg_0);
                }
                break;
            }
            case 3: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // position
                java.lang.Integer position = mPosition;
                // uiModel
                com.gg.uma.feature.mylist.MyListItemUiModel uiModel = mUiModel;
                // clickListener
                com.gg.uma.base.listener.OnClick clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(uiModel, position, "MY_LIST_ITEM_CARD_CLICKED", callbackArg_0);
                }
                break;
            }
            case 4: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // position
                java.lang.Integer position = mPosition;
                // uiModel
                com.gg.uma.feature.mylist.MyListItemUiModel uiModel = mUiModel;
                // clickListener
                com.gg.uma.base.listener.OnClick clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    // Source id 4 comes from the checker image.
                    clickListener.onClick(uiModel, position, "MY_LIST_CARD_UPDATE_CLICKED", callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): uiModel
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
        flag 4 (0x10L): content description when not selected
        flag 5 (0x20L): content description when selected
        flag 6 (0x40L): announcement when selected
        flag 7 (0x80L): announcement when not selected
    flag mapping end*/
}
