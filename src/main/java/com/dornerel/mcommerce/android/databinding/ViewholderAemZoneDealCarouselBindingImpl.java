/*
 * Concrete deal carousel binding that maps the root, the Compose header and the carousel, and
 * accepts the model and listener variables. Its setters only store the value: they set no dirty
 * bit, send no property-change notice and request no rebind. executeBindings only clears the
 * flags, so no view is changed from these variables here. After the first pass hasPendingBindings
 * reports false.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderAemZoneDealCarouselBindingImpl extends ViewholderAemZoneDealCarouselBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both child views are found by id into slots 1 and 2; the root LinearLayout comes from
        // its tag into slot 0.
        sViewsWithIds.put(R.id.section_header_compose_view, 1);
        sViewsWithIds.put(R.id.cv_dashboard_deals, 2);
    }

    public ViewholderAemZoneDealCarouselBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneDealCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.dornerel.coreui.customviews.carousel.CarouselView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            );
        this.clCarouselLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit set here and no code path reads it, so it merely makes the
                // first pass pending.
                mDirtyFlags = 0x4L;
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
        // Variable id 60 sets the model and 908 the listener; other ids return false.
        if (60 == variableId) {
            setAemZoneUiModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAemZoneUiModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel AemZoneUiModel) {
        this.mAemZoneUiModel = AemZoneUiModel;
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, so a later hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
