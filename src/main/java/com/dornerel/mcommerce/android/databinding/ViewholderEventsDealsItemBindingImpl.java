/*
 * Binds the events-deals carousel row: a header with a title and a saving count, an included
 * see-all layout, and a recycler view of event deals. Bits in mDirtyFlags record which inputs
 * changed: 0x1 view model, 0x2 model, 0x8 listener and 0x10 full refresh. executeBindings updates
 * only the views fed by those inputs. The view model is observed through slot 0, so its
 * whole-object change notification marks bit 0x1. The included see-all binding is invalidated,
 * checked for pending work, given the lifecycle owner and executed together with this one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

public class ViewholderEventsDealsItemBindingImpl extends ViewholderEventsDealsItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Includes layout_see_all inside the view at slot 1; its binding takes slot 6 of the
        // seven-slot bindings array.
        sIncludes.setIncludes(1, 
            new String[] {"layout_see_all"},
            new int[] {6},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_see_all});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding mboundView1;

    public ViewholderEventsDealsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewholderEventsDealsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observation slot that setViewModel uses.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.headerLayout.setTag(null);
        this.headingConstraints.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding) bindings[6];
        // Registers the included see-all binding as contained in this one.
        setContainedBinding(this.mboundView1);
        this.rvEventDealsChild.setTag(null);
        this.tvEventsTitle.setTag(null);
        this.tvSavingCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated as well, so its own views are refreshed along with
        // this row.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work for this row.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, and a value of the wrong type fails the cast.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.loyaltyhub.deals.model.EventCarouselUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.loyaltyhub.deals.viewmodel.EventsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.model.EventCarouselUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only stored: position sets no dirty bit, and executeBindings never reads it.
        this.mPosition = Position;
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.viewmodel.EventsViewModel ViewModel) {
        // updateRegistration moves observation slot 0 from the previous view model to this one, so
        // changes notified by the new object reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner for any lifecycle-aware values it
        // observes.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.loyaltyhub.deals.viewmodel.EventsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.loyaltyhub.deals.viewmodel.EventsViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the view model dirty. Any other property id
        // returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.loyaltyhub.deals.model.EventCarouselUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.loyaltyhub.deals.viewmodel.EventsViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxModelEventCount = 0;
        java.lang.String modelDataHeader = null;
        java.util.List<com.gg.uma.feature.deals.uimodel.DealUiModel> modelDataEvent = null;
        java.lang.Integer modelEventCount = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelEventCount0 = false;
        java.lang.String tvSavingCountAndroidStringEventDealsCounterTextModelEventCount = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelEventCountTVisibleGone = 0;
        java.lang.String modelEventCountJavaLangObjectnullmodelEventCountToString = null;
        java.lang.String modelDataHeaderConcatModelEventCountToString = null;
        java.lang.String modelDataHeaderConcatModelEventCountToStringHeading = null;
        // This block runs for view model, model or full-refresh changes; the model-derived texts
        // inside it need only the model or full-refresh bits.
        if ((dirtyFlags & 0x13L) != 0) {


            if ((dirtyFlags & 0x12L) != 0) {


                // With a null model, the header and count stay null, which gives a zero count and
                // a hidden row.
                if (model != null) {
                    // read model.dataHeader
                    modelDataHeader = model.getDataHeader();
                    // read model.eventCount
                    modelEventCount = model.getEventCount();
                }


                // read ViewDataBinding.safeUnbox(model.eventCount)
                androidxDatabindingViewDataBindingSafeUnboxModelEventCount = androidx.databinding.ViewDataBinding.safeUnbox(modelEventCount);
                // read tvSavingCount.getResources().getString(R.string.event_deals_counter_text, model.eventCount)
                tvSavingCountAndroidStringEventDealsCounterTextModelEventCount = tvSavingCount.getResources().getString(R.string.event_deals_counter_text, modelEventCount);
                // read (model.eventCount != null) ? model.eventCount.toString() : null
                modelEventCountJavaLangObjectnullmodelEventCountToString = ((modelEventCount != null) ? (modelEventCount.toString()) : (null));
                // safeUnbox turns a null eventCount into 0. The whole row (mboundView0) is
                // therefore GONE when the count is null or 0, and VISIBLE otherwise.
                androidxDatabindingViewDataBindingSafeUnboxModelEventCount0 = (androidxDatabindingViewDataBindingSafeUnboxModelEventCount) != (0);

                if((dirtyFlags & 0x12L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelEventCount0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read model.dataHeader.concat(model.eventCount.toString())
                modelDataHeaderConcatModelEventCountToString = ((modelDataHeader != null) ? (modelDataHeader.concat(modelEventCountJavaLangObjectnullmodelEventCountToString)) : (null));
                // read (ViewDataBinding.safeUnbox(model.eventCount) != 0) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxModelEventCountTVisibleGone = ((androidxDatabindingViewDataBindingSafeUnboxModelEventCount0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.dataHeader.concat(model.eventCount.toString()) + "heading"
                modelDataHeaderConcatModelEventCountToStringHeading = (modelDataHeaderConcatModelEventCountToString) + ("heading");
            }
                // The deal list is read whenever the view model, the model or a full refresh is
                // dirty, because the recycler adapter below needs it in all three cases.
                if (model != null) {
                    // read model.dataEvent
                    modelDataEvent = model.getDataEvent();
                }
        }

        if ((dirtyFlags & 0x12L) != 0) {

            if(getBuildSdkInt() >= 4) {
                // For dataHeader "Deals" and eventCount 3, the description is "Deals3heading", and
                // tvSavingCount shows the event_deals_counter_text string formatted with 3.
                this.headingConstraints.setContentDescription(modelDataHeaderConcatModelEventCountToStringHeading);
            }
            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelEventCountTVisibleGone);
            // The see-all header receives the same model, with the header text as its title.
            this.mboundView1.setModel(model);
            this.mboundView1.setTitle(modelDataHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventsTitle, modelDataHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSavingCount, tvSavingCountAndroidStringEventDealsCounterTextModelEventCount);
        }
        // A listener change alone reaches only the see-all CTA; nothing else in this row uses the
        // listener.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView1.setListener(listener);
        }
        // Constant styling of the see-all CTA, applied only on a full refresh: the uma_primary_1
        // colour, the underline, the isFromGames flag and the view_all text.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setTextColor(getColorFromResource(getRoot(), R.color.uma_primary_1));
            this.mboundView1.setUnderline(true);
            this.mboundView1.setIsFromGames(true);
            this.mboundView1.setCtaText(getRoot().getResources().getString(R.string.view_all));
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Rebuilds the carousel adapter from the model's event list and the view model; a null
            // model passes a null list.
            com.gg.uma.databinding.DataBindingAdapter.setEventDealCarouselAdapterToRecyclerView(this.rvEventDealsChild, modelDataEvent, viewModel, viewModel);
        }
        // Runs the included binding's pending updates in this same pass, after the values above
        // have been pushed into it.
        executeBindingsOn(mboundView1);
    }
    /**
     * All bits start set until the constructor's invalidateAll narrows the mask to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
