/*
 * Binds one halo navigation item to a HaloItemUiModel, together with bottom-sheet mode, list size,
 * position and a click listener. The item is made of a root ConstraintLayout, an icon, a label and
 * a "new" badge. Each setter stores its value, sets its own bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * view properties whose inputs changed. Bit 0x20 means a full refresh; invalidateAll sets it, and
 * only that bit attaches the debounced click callback, which reads the current model, position and
 * listener when the click happens.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel;
import com.dornerel.coreui.adapter.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

public class HaloNavV2StandardItemBindingImpl extends HaloNavV2StandardItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set so any query before the constructor finishes reports pending work;
     * invalidateAll then replaces the value with 0x20.
     */
    private long mDirtyFlags = -1L;
    /**
     * Created once with source id 1; root clicks on it are routed into _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback757;

    public HaloNavV2StandardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views into an array whose indexes 0 to 3 match the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HaloNavV2StandardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are registered, so onFieldChange has nothing to
        // react to and always returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        this.clHaloV2StandardRoot.setTag(null);
        this.haloNavIcon.setTag(null);
        this.haloNavText.setTag(null);
        this.newLabel.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, because the first executeBindings pass (bit 0x20)
        // attaches this listener to the root.
        mCallback757 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies above the five variable bits 0x1 to 0x10, and the masks used in
                // executeBindings include it, so a full refresh recomputes every bound property.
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
        boolean variableSet = true;
        // Any id not listed here returns false, telling the caller this variable does not belong
        // to this layout.
        if (979 == variableId) {
            setModel((HaloItemUiModel) variable);
        }
        else if (778 == variableId) {
            setIsBottomSheetMode((java.lang.Boolean) variable);
        }
        else if (906 == variableId) {
            setListSize((java.lang.Integer) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (854 == variableId) {
            setItemClickListener((OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The setters each own one bit: model 0x1, bottom-sheet mode 0x2, list size 0x4, position 0x8,
     * click listener 0x10.
     */
    @Override
    public void setModel(@Nullable HaloItemUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setIsBottomSheetMode(@Nullable java.lang.Boolean IsBottomSheetMode) {
        this.mIsBottomSheetMode = IsBottomSheetMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(778);
        super.requestRebind();
    }
    @Override
    public void setListSize(@Nullable java.lang.Integer ListSize) {
        this.mListSize = ListSize;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(906);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    /**
     * Bit 0x10 appears in no executeBindings mask, so changing the listener updates no view; the
     * new listener is read only when a click happens.
     */
    @Override
    public void setItemClickListener(@Nullable OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(854);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter racing with this pass either
            // lands in this copy or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HaloItemUiModel model = mModel;
        java.lang.Boolean isBottomSheetMode = mIsBottomSheetMode;
        java.lang.Integer listSize = mListSize;
        java.lang.Integer position = mPosition;
        boolean modelIsNewLabel = false;
        boolean modelIsMoreUiModel = false;
        boolean modelIsIsm = false;
        boolean transparentIsmIcon = false;
        boolean bottomSheetMode = false;
        java.lang.Boolean isIsm = null;
        java.lang.String modelComponent1 = null;
        java.lang.String modelHaloImageIsBottomSheetMode = null;
        java.lang.String contentDescription = null;
        boolean isStoreMode = false;
        boolean notBottomSheetMode = false;
        int textColor = 0;
        boolean rootEnabled = false;
        boolean showNewLabel = false;

        // 0x2f covers model, bottom-sheet mode, list size, position and full refresh.
        if ((dirtyFlags & 0x2fL) != 0) {
            // 0x23 is model, bottom-sheet mode or full refresh, the inputs that decide the icon,
            // colours and badge.
            if ((dirtyFlags & 0x23L) != 0) {
                if (model != null) {
                    modelIsNewLabel = model.getNewLabel();
                    isIsm = model.isISM();
                    modelIsMoreUiModel = model.isMoreUiModel();
                }
                // Bits from 0x1000 upward are set only in this local copy to steer which values
                // are computed below; they are discarded when the method ends.
                if(modelIsNewLabel) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }

                // A null isISM result unboxes to false, so the item is treated as non-ISM.
                modelIsIsm = ViewDataBinding.safeUnbox(isIsm);

                if(modelIsIsm) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x1000L;
                }

                // the transparent icon flag is only read when the ISM wrapper is enabled for an ISM item
                boolean ismWrapper = false;
                if (modelIsIsm) {
                    ismWrapper = UtilFeatureFlagRetriever.ismWrapper();
                }
                // For non-ISM items ismWrapper stays false, so neither feature flag is queried and
                // transparentIsmIcon stays false.
                if(ismWrapper) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                if (ismWrapper) {
                    transparentIsmIcon = UtilFeatureFlagRetriever.isTransparentIsmIcon();
                }
                if(transparentIsmIcon) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // The label text is fetched only when the model or full-refresh bit is set, matching
            // the condition under which it is applied at the end.
            if ((dirtyFlags & 0x21L) != 0 && model != null) {
                modelComponent1 = model.component1();
            }
            // Null inputs unbox to false or 0, so an unset position and list size reach the
            // content description as 0 and 0.
            bottomSheetMode = ViewDataBinding.safeUnbox(isBottomSheetMode);
            int listSizeInt = ViewDataBinding.safeUnbox(listSize);
            int positionInt = ViewDataBinding.safeUnbox(position);

            if ((dirtyFlags & 0x23L) != 0) {
                if (model != null) {
                    modelHaloImageIsBottomSheetMode = model.getHaloImage(bottomSheetMode);
                }
            }

            if (model != null) {
                // Rebuilt whenever any of the 0x2f bits is set, because it depends on position and
                // list size as well as the model.
                contentDescription = model.contentDescriptionWithListSizeForHaloNav(positionInt, listSizeInt, bottomSheetMode);
            }
        }

        // 0x200000 is set only when transparentIsmIcon was true, so the Store Mode name check runs
        // only for ISM items with both flags on; the comparison ignores case.
        if ((dirtyFlags & 0x200000L) != 0) {
            java.lang.String modelName = model != null ? model.getName() : null;
            if (modelName != null) {
                isStoreMode = modelName.equalsIgnoreCase("Store Mode");
            }
        }
        // 0x820000 joins the new-label bit and the ISM bit, since both later branches need the
        // inverted bottom-sheet value.
        if ((dirtyFlags & 0x820000L) != 0) {
            notBottomSheetMode = !bottomSheetMode;
        }

        if ((dirtyFlags & 0x23L) != 0) {
            // White text only for an ISM item outside bottom-sheet mode; for example, an ISM item
            // with bottomSheetMode false gets white, and the same item in a bottom sheet gets the
            // neutral colour.
            boolean whiteText = modelIsIsm ? notBottomSheetMode : false;
            if (!transparentIsmIcon) {
                isStoreMode = false;
            }
            // After this step notBottomSheetMode means "has a new label and is not in bottom-sheet
            // mode", which is what the badge logic below relies on.
            if (!modelIsNewLabel) {
                notBottomSheetMode = false;
            }
            if(whiteText) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            if(isStoreMode) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if(isStoreMode) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if(notBottomSheetMode) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            textColor = getColorFromResource(haloNavText, whiteText ? R.color.white : R.color.unified_neutral_n_800);
            // Store Mode items disable the root; when the model and full-refresh bits are both
            // clear the value is unused, because setEnabled is skipped.
            rootEnabled = (dirtyFlags & 0x21L) != 0 ? !isStoreMode : false;
        }

        // The badge shows only for a new-label item outside bottom-sheet mode that is not the More
        // item; for example, a new-label More item stays hidden.
        showNewLabel = (dirtyFlags & 0x23L) != 0 && notBottomSheetMode ?
                (dirtyFlags & 0x800L) != 0 ? !modelIsMoreUiModel
                                           : false
                : false;

        if ((dirtyFlags & 0x21L) != 0) {
            this.clHaloV2StandardRoot.setEnabled(rootEnabled);
            TextViewBindingAdapter.setText(this.haloNavText, modelComponent1);
        }
        if ((dirtyFlags & 0x2fL) != 0) {
            // Content description is applied only when the build SDK level is 4 or higher.
            if(getBuildSdkInt() >= 4) {
                    this.clHaloV2StandardRoot.setContentDescription(contentDescription);
            }
        }
        // Attached only on full refresh, so the listener is installed once and later listener
        // changes are read when a click happens.
        if ((dirtyFlags & 0x20L) != 0) {
            CustomBindingAdaptersKt.setClickWithDebouncer(this.clHaloV2StandardRoot, mCallback757);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Both icon and label layouts receive bottom-sheet mode and the Store Mode result; the
            // icon uses the 64 dimensions and the label uses 36 by 72.
            DataBindingAdapter.setHaloItemLayout(this.haloNavIcon, bottomSheetMode, this.haloNavIcon.getResources().getDimension(R.dimen.height_64), this.haloNavIcon.getResources().getDimension(R.dimen.width_64), isStoreMode);
            DataBindingAdapter.bindImageForHaloNav(this.haloNavIcon, modelHaloImageIsBottomSheetMode, modelIsMoreUiModel, isIsm);
            this.haloNavText.setTextColor(textColor);
            DataBindingAdapter.setHaloItemLayout(this.haloNavText, bottomSheetMode, this.haloNavText.getResources().getDimension(R.dimen.height_36), this.haloNavText.getResources().getDimension(R.dimen.width_72), isStoreMode);
            DataBindingAdapter.isVisible(this.newLabel, showNewLabel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Fields are read when the click happens, not at bind time; nothing is called if the
        // listener or model is null, and a null position is passed as 0.
        HaloItemUiModel model = mModel;
        java.lang.Integer position = mPosition;
        OnClick itemClickListener = mItemClickListener;

        if (itemClickListener != null && model != null) {
            java.lang.String modelComponent4 = model.component4();
            itemClickListener.onClick(model, ViewDataBinding.safeUnbox(position), modelComponent4, callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
