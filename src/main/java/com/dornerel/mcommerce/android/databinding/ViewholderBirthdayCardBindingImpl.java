/*
 * Shows one of two card states, chosen by model.isBirthdayUpdated(). groupBirthdayCard is visible
 * when it is false, and groupBirthdayCardAdded is visible when it is true. The whole card root is
 * clickable and sends the model, the position, the fixed string "BIRTHDAY_ROOT_CARD" and the
 * tapped view to the listener. Setters mark dirty bits, and executeBindings consumes them.
 * Visibility is recomputed only for a new model or a full invalidate, while click wiring and the
 * text announcement are applied only on a full invalidate.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderBirthdayCardBindingImpl extends ViewholderBirthdayCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are reached only by id get slots 4 to 9 here. Slots 0 to 3 are found through
        // their binding tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon_birthday, 4);
        sViewsWithIds.put(R.id.iv_carrot_icon, 5);
        sViewsWithIds.put(R.id.iv_icon_birthday_added, 6);
        sViewsWithIds.put(R.id.lyt_birthday_card_added, 7);
        sViewsWithIds.put(R.id.birthday_card_text, 8);
        sViewsWithIds.put(R.id.birthday_card_sub_text, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback531;

    public ViewholderBirthdayCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root, three tagged views and the six views listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewholderBirthdayCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order: 9 is the sub-text, 8 the text, 2 and 3 the two groups, 5, 4
        // and 6 the icons, 7 the added layout and 1 txtBirthdayCard.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.groupBirthdayCard.setTag(null);
        this.groupBirthdayCardAdded.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtBirthdayCard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback531 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both the 0x9 mask and the 0x8 mask, so a full invalidate sets
                // visibility, the click listener and the announcement.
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
        boolean variableSet = true;
        // An unknown id returns false, and a value of the wrong type fails at the cast.
        if (692 == variableId) {
            setModel((com.gg.uma.feature.member.uimodel.BirthdayCardUiModel) variable);
        }
        else if (872 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (651 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.member.uimodel.BirthdayCardUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(692);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 is in no tested mask, so a new position updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(872);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 triggers no view update either, because the listener is read at tap time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(651);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.member.uimodel.BirthdayCardUiModel model = mModel;
        java.lang.Integer position = mPosition;
        int ivIconBirthdayAddedAndroidVISIBLEIvIconBirthdayAddedAndroidGONE = 0;
        boolean isBirthdayUpdated = false;
        int groupBirthdayCardAddedAndroidVISIBLEGroupBirthdayCardAddedAndroidGONE = 0;
        com.gg.uma.base.listener.OnClick listener = mListener;

        // The 0x9 mask is the model bit (0x1) combined with the invalidate bit (0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                // A null model leaves isBirthdayUpdated false, so the not-added group shows and
                // the added group is hidden.
                if (model != null) {
                    // read model.isBirthdayUpdated()
                    isBirthdayUpdated = model.isBirthdayUpdated();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(isBirthdayUpdated) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                // read isBirthdayUpdated ? View.VISIBLE : View.GONE
                ivIconBirthdayAddedAndroidVISIBLEIvIconBirthdayAddedAndroidGONE = ((isBirthdayUpdated) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isBirthdayUpdated ? View.GONE : View.VISIBLE
                groupBirthdayCardAddedAndroidVISIBLEGroupBirthdayCardAddedAndroidGONE = ((isBirthdayUpdated) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // groupBirthdayCard gets the value that is GONE once the birthday is updated, and
            // groupBirthdayCardAdded gets the one that is VISIBLE then, whatever the local
            // variable names suggest.
            this.groupBirthdayCard.setVisibility(groupBirthdayCardAddedAndroidVISIBLEGroupBirthdayCardAddedAndroidGONE);
            this.groupBirthdayCardAdded.setVisibility(ivIconBirthdayAddedAndroidVISIBLEIvIconBirthdayAddedAndroidGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener goes on the root view, so a tap anywhere on the card reaches the
            // callback.
            this.mboundView0.setOnClickListener(mCallback531);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.txtBirthdayCard, true);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.gg.uma.feature.member.uimodel.BirthdayCardUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With no listener, the tap is ignored and position is never unboxed.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {











            // position.intValue() throws NullPointerException if mPosition is still null when a
            // listener is present, so setPosition must run before any tap.
            listener.onClick(model, position.intValue(), "BIRTHDAY_ROOT_CARD", callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): model.isBirthdayUpdated() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): model.isBirthdayUpdated() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): model.isBirthdayUpdated() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): model.isBirthdayUpdated() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
