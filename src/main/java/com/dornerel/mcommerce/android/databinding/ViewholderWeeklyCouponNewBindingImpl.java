/*
 * Binds a single weekly-coupon tile. It shows the coupon thumbnail, shows a marker view when the
 * coupon is active, and gives an icon a spoken description that changes with that state. Each
 * setter stores its value, sets a dirty bit and requests a rebind; executeBindings takes and
 * clears the bits and updates only the affected views. One click callback reports the selected
 * coupon and its position to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.OfferImageDimension;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderWeeklyCouponNewBindingImpl extends ViewholderWeeklyCouponNewBinding
    implements OnClickListener.Listener {

    /**
     * With no includes and no id-only views, mapBindings fills only the three expression views,
     * slots 0 to 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 model, 0x2 position, 0x4 listener, 0x8 full refresh. 0x10 and 0x20 are set only on
     * the local copy in executeBindings, to choose the inactive or the active text.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ViewholderWeeklyCouponNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderWeeklyCouponNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[1]
            );
        this.couponImage.setTag(null);
        this.crWeeklyCouponIcon.setTag(null);
        this.viewTop.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask executeBindings tests includes 0x8, so a full refresh runs each
                // block.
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
            setModel((WeeklyCouponUiData) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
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
    public void setModel(@Nullable WeeklyCouponUiData Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // executeBindings tests neither position (0x2) nor listener (0x4); both are read only when
        // the icon is clicked.
        this.mPosition = Position;
        synchronized(this) {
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
        WeeklyCouponUiData model = mModel;
        java.lang.String crWeeklyCouponIconContentDescription = null;
        boolean modelIsActive = false;
        java.lang.String showCouponForText = null;
        java.lang.String showingCouponForText = null;
        java.lang.String modelName = null;
        java.lang.String modelGetImageUrl = null;

        // Runs on a model change or a full refresh. A null model leaves the image URL null and the
        // coupon inactive.
        if ((dirtyFlags & 0x9L) != 0) {

                if (model != null) {
                    // read model.imageUrl
                    modelGetImageUrl = model.getImageUrl();
                    // read model.isActive()
                    modelIsActive = model.isActive();
                }
            // Records which content-description string is needed, so that only one of the two is
            // formatted below.
            if ((dirtyFlags & 0x9L) != 0) {
                if (modelIsActive) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read OfferImageDimension.THUMBNAIL.getImageUrl(model.imageUrl)
            modelGetImageUrl = OfferImageDimension.THUMBNAIL.getImageUrl(modelGetImageUrl);
        }
        // Example: an active model sets 0x20, so only showing_coupon_for_s is formatted with its
        // name and the other text stays null; an inactive model sets 0x10 and only
        // show_coupon_for_s is formatted.
        if ((dirtyFlags & 0x30L) != 0) {

                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
                // read String.format(@string/showing_coupon_for_s, model.name)
                showingCouponForText = ((dirtyFlags & 0x20L) != 0) ? java.lang.String.format(crWeeklyCouponIcon.getResources().getString(R.string.showing_coupon_for_s), modelName) : null;
                // read String.format(@string/show_coupon_for_s, model.name)
                showCouponForText = ((dirtyFlags & 0x10L) != 0) ? java.lang.String.format(crWeeklyCouponIcon.getResources().getString(R.string.show_coupon_for_s), modelName) : null;
        }
        // Picks the formatted text that matches the active state; the other one is null at this
        // point.
        if ((dirtyFlags & 0x9L) != 0) {
                // read model.isActive() ? showing coupon text : show coupon text
                crWeeklyCouponIconContentDescription = ((modelIsActive) ? (showingCouponForText) : (showCouponForText));
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // The thumbnail URL comes from OfferImageDimension.THUMBNAIL applied to the model's
            // image URL, and viewTop is shown only for an active coupon.
            DataBindingAdapter.bindImageFromUrl(this.couponImage, modelGetImageUrl);
            DataBindingAdapter.isVisible(this.viewTop, modelIsActive);
            // api target 4
            if (getBuildSdkInt() >= 4) {
                this.crWeeklyCouponIcon.setContentDescription(crWeeklyCouponIconContentDescription);
            }
        }
        // The click listener is attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.crWeeklyCouponIcon, mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        WeeklyCouponUiData model = mModel;
        // The fields are copied into locals so a setter running during the click cannot swap them
        // mid-call. There is only one callback, so sourceId is not checked, and each click is
        // reported as "coupon_selected" when a listener is set.
        java.lang.Integer position = mPosition;
        OnClick listener = mListener;
        boolean viewVariableListenerNull = false;

            viewVariableListenerNull = (listener) != (null);
        if (viewVariableListenerNull) {
            listener.onClick(model, position.intValue(), "coupon_selected", callbackArg_0);
        }
    }
}
