/*
 * Declares the typed view fields, bindable variables and factory methods for the see-all card
 * layout, R.layout.see_all_card. The getters return the stored variables, while every setter is
 * abstract, so a concrete binding decides how a new value marks work and triggers a rebind. The
 * inflate overloads create the view tree from the layout and return its binding; bind attaches a
 * binding to a view tree that is already inflated.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.DealUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class SeeAllCardBinding extends ViewDataBinding {

    @Bindable
    protected DealUiModel mModel;
    @Bindable
    protected Boolean mShowDrawableEnd;
    @Bindable
    protected OnClick mListener;
    @Bindable
    protected String mTitle;
    @Bindable
    protected Integer mPos;
    public final LinearLayout itemParentLayoutSeeAll;
    public final AppCompatImageView ivSeeAll;
    public final CardView seeAllContainerLl;
    public final androidx.appcompat.widget.AppCompatTextView tvSeeAll;
    /**
     * _localFieldCount sizes the observed-field slots in ViewDataBinding. The four views arrive
     * already located and cast by the subclass.
     */
    protected SeeAllCardBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemParentLayoutSeeAll, AppCompatImageView ivSeeAll, CardView seeAllContainerLl, androidx.appcompat.widget.AppCompatTextView tvSeeAll) {
        super(_bindingComponent, _root, _localFieldCount);
    this.itemParentLayoutSeeAll = itemParentLayoutSeeAll;
    this.ivSeeAll = ivSeeAll;
    this.seeAllContainerLl = seeAllContainerLl;
    this.tvSeeAll = tvSeeAll;
    }
    /**
     * The setters have no body here; the implementing class stores the value and schedules a
     * rebind.
     */
    public abstract void setModel(@Nullable DealUiModel Model);
    public DealUiModel getModel() {
        return mModel;
    }
    public abstract void setShowDrawableEnd(@Nullable Boolean ShowDrawableEnd);
    public Boolean getShowDrawableEnd() {
        return mShowDrawableEnd;
    }
    public abstract void setListener(@Nullable OnClick Listener);
    public OnClick getListener() {
        return mListener;
    }
    public abstract void setTitle(@Nullable String Title);
    public String getTitle() {
        return mTitle;
    }
    public abstract void setPos(@Nullable Integer Pos);
    public Integer getPos() {
        return mPos;
    }

    @NonNull
    public static SeeAllCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered through DataBindingUtil.setDefaultComponent, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SeeAllCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root following the usual LayoutInflater rules for attachToRoot,
        // and returns the binding for the new view tree.
        return ViewDataBinding.<SeeAllCardBinding>inflateInternal(inflater, R.layout.see_all_card, root, attachToRoot, component);
    }
    @NonNull
    public static SeeAllCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SeeAllCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root element's layout_ attributes produce no LayoutParams until the
        // caller adds the view to a parent.
        return ViewDataBinding.<SeeAllCardBinding>inflateInternal(inflater, R.layout.see_all_card, null, false, component);
    }

    public static SeeAllCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SeeAllCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from see_all_card.
        return (SeeAllCardBinding)bind(component, view, R.layout.see_all_card);
    }
}
