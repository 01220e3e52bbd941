/*
 * Fills one subscription-plan row. Four text views show the plan type, amount, date and tax type
 * from an FPPlanDataUiModel. A change-plan button takes its color, background, content description
 * and clickability from model.isChangeBtnEnabled(). Clicks on that button go to an OnClick
 * listener with the position and an action tag. The setters mark dirty bits and request a rebind,
 * and executeBindings copies and clears the bits under the lock before it writes to the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.uimodel.FPPlanDataUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderFpPlanDataBindingImpl extends ViewholderFpPlanDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout boundRoot;
    private final View.OnClickListener mCallback12;

    public ViewholderFpPlanDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are used: the ConstraintLayout root at 0 and the five text views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderFpPlanDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order the base class's constructor expects, which is not
        // array order.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.boundRoot = (ConstraintLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.tvChangePlan.setTag(null);
        this.tvPlancost.setTag(null);
        this.tvPlandate.setTag(null);
        this.tvPlantax.setTag(null);
        this.tvPlantype.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 is inside the 0x9 mask, so the first pass after this call binds every
                // view in the row.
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
        if (979 == variableId) {
            setModel((FPPlanDataUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else if (908 == variableId) {
            setListener((OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable FPPlanDataUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // The position bit is in no mask, because position is read only inside the click
            // callback.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FPPlanDataUiModel model = mModel;
        Integer position = mPosition;
        OnClick listener = mListener;

        String modelSubscriptionPlanTaxType = null;
        String modelSubscriptionPlanType = null;
        String modelSubscriptionPlanAmount = null;
        String modelChangeBtnContentDesc = null;
        String modelSubscriptionPlanDate = null;
        boolean modelIsChangeBtnEnabled = false;
        int tvChangePlanTextColor = 0;
        Drawable tvChangePlanBackground = null;

        // 0x9 combines the model bit with the invalidate bit, so only a model change or
        // invalidateAll refreshes the row.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null model the texts are set to null and the button is treated as
                // disabled, because modelIsChangeBtnEnabled keeps its default of false.
                if (model != null) {
                    // read model.getSubscriptionPlanDate()
                    modelSubscriptionPlanDate = model.getSubscriptionPlanDate();
                    // read model.isChangeBtnEnabled()
                    modelIsChangeBtnEnabled = model.isChangeBtnEnabled();
                    // read model.getSubscriptionPlanTaxType()
                    modelSubscriptionPlanTaxType = model.getSubscriptionPlanTaxType();
                    // read model.getSubscriptionPlanAmount()
                    modelSubscriptionPlanAmount = model.getSubscriptionPlanAmount();
                    // read model.getChangeBtnContentDesc()
                    modelChangeBtnContentDesc = model.getChangeBtnContentDesc();
                    // read model.getSubscriptionPlanType()
                    modelSubscriptionPlanType = model.getSubscriptionPlanType();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(modelIsChangeBtnEnabled) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // enabled and disabled states use different text colors and backgrounds
                tvChangePlanTextColor = getColorFromResource(this.tvChangePlan,
                        modelIsChangeBtnEnabled ? R.color.colorPrimary : R.color.date_text_disabled_color);
                // When enabled, the button uses colorPrimary on bg_button_fp. When disabled, it
                // uses date_text_disabled_color on bg_button_unselected_fp.
                tvChangePlanBackground = AppCompatResources.getDrawable(this.tvChangePlan.getContext(),
                        modelIsChangeBtnEnabled ? R.drawable.bg_button_fp : R.drawable.bg_button_unselected_fp);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.tvChangePlan.setContentDescription(modelChangeBtnContentDesc);
            }
            ViewBindingAdapter.setBackground(this.tvChangePlan, tvChangePlanBackground);
            this.tvChangePlan.setTextColor(tvChangePlanTextColor);
            // ViewBindingAdapter.setOnClick installs the listener and then sets clickability from
            // the third argument, so a disabled button ignores taps. Unlike the other bindings,
            // this reattaches the listener on every model change.
            ViewBindingAdapter.setOnClick(this.tvChangePlan, mCallback12, modelIsChangeBtnEnabled);
            TextViewBindingAdapter.setText(this.tvPlancost, modelSubscriptionPlanAmount);
            TextViewBindingAdapter.setText(this.tvPlandate, modelSubscriptionPlanDate);
            TextViewBindingAdapter.setText(this.tvPlantax, modelSubscriptionPlanTaxType);
            TextViewBindingAdapter.setText(this.tvPlantype, modelSubscriptionPlanType);
        }
    }

    /**
     * Runs only for taps on an enabled button and does nothing unless a listener has been set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        FPPlanDataUiModel model = mModel;
        Integer position = mPosition;
        OnClick listener = mListener;

                if (listener != null) {
                    // safeUnbox turns a null position into 0 instead of failing.
                    listener.onClick(model, ViewDataBinding.safeUnbox(position), "FRESH_PASS_CHANGE_PLAN", callbackArg_0);
                }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
