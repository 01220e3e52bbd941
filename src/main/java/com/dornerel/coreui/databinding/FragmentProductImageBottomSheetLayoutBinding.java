/*
 * Exposes the product image bottom sheet's views as public final fields and keeps one bindable
 * input, mShowBottomView, for the subclass to act on. Callers get an instance by inflating
 * R.layout.fragment_product_image_bottom_sheet_layout or by binding an existing view, and the
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent(). The value is written
 * through the abstract setShowBottomView and read back through getShowBottomView, while its effect
 * on the views is applied in FragmentProductImageBottomSheetLayoutBindingImpl's binding pass.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dornerel.coreui.R;

public abstract class FragmentProductImageBottomSheetLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View bottomSheetHead;

    @NonNull
    public final RecyclerView imageRv;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final ConstraintLayout multipleImgConstraintLayout;

    @NonNull
    public final CardView productImageConstraintLayout;

    @NonNull
    public final ViewPager2 productImageViewPager;

    @NonNull
    public final FrameLayout rootFrameLayout;

    @Bindable
    protected Boolean mShowBottomView;

    protected FragmentProductImageBottomSheetLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View bottomSheetHead, RecyclerView imageRv,
            AppCompatImageView ivClose, ConstraintLayout multipleImgConstraintLayout,
            CardView productImageConstraintLayout, ViewPager2 productImageViewPager,
            FrameLayout rootFrameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetHead = bottomSheetHead;
        this.imageRv = imageRv;
        this.ivClose = ivClose;
        this.multipleImgConstraintLayout = multipleImgConstraintLayout;
        this.productImageConstraintLayout = productImageConstraintLayout;
        this.productImageViewPager = productImageViewPager;
        this.rootFrameLayout = rootFrameLayout;
    }

    @NonNull
    public static FragmentProductImageBottomSheetLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProductImageBottomSheetLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Passing root lets the inflater take the parent's layout params, and the view is added to
        // root only when attachToRoot is true.
        return ViewDataBinding.<FragmentProductImageBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.fragment_product_image_bottom_sheet_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProductImageBottomSheetLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProductImageBottomSheetLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentProductImageBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.fragment_product_image_bottom_sheet_layout, null, false, component);
    }

    @NonNull
    public static FragmentProductImageBottomSheetLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProductImageBottomSheetLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id passed here ties the view to this binding type, so the cast holds only for
        // views from this layout.
        return (FragmentProductImageBottomSheetLayoutBinding)bind(component, view, R.layout.fragment_product_image_bottom_sheet_layout);
    }

    @Nullable
    public Boolean getShowBottomView() {
        // Returns the last value stored, which is null until setShowBottomView or setVariable has
        // run, so unboxing it directly throws NullPointerException.
        return mShowBottomView;
    }

    /**
     * FragmentProductImageBottomSheetLayoutBindingImpl stores the value, raises its dirty bit,
     * notifies observers of BR.showBottomView and requests a rebind.
     */
    public abstract void setShowBottomView(@Nullable Boolean showBottomView);
}
