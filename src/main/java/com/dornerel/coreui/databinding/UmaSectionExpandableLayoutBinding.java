/*
 * Declares typed view fields for the expandable section layout and the static entry points that
 * produce a binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout's id, and each bind overload ends in the base bind with the same id. Data binding
 * then picks the concrete binding class for that layout, and that class's constructor fills these
 * fields. The overloads without a component argument only add DataBindingUtil's default component.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.coreui.R;

/**
 * Base binding for uma_section_expandable_layout, the content of UMASectionExpandableView: the
 * clickable group row (image, title, subtitle, labels and arrow) over the expandable list.
 */
public abstract class UmaSectionExpandableLayoutBinding extends ViewDataBinding {
    /**
     * An AppCompatImageView, while groupImage is a plain ImageView, so AppCompat-only image calls
     * apply to the arrow but not to the group image.
     */
    @NonNull
    public final AppCompatImageView expandableArrow;
    /**
     * A RecyclerView despite the list name: it lays out no rows until it has both an adapter and a
     * layout manager.
     */
    @NonNull
    public final RecyclerView expandableListView;
    @NonNull
    public final LinearLayout expandableView;
    @NonNull
    public final ImageView groupImage;
    @NonNull
    public final TextView groupSubtitleTextView;
    @NonNull
    public final TextView groupTitleTextView;
    @NonNull
    public final LinearLayout groupView;
    @NonNull
    public final TextView itemNewLabel;
    /**
     * Nothing in this class sets visibility on progressBar or on the list; each starts as the
     * layout declares it.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView userProfileCompletionLabel;

    protected UmaSectionExpandableLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView expandableArrow
        , RecyclerView expandableListView
        , LinearLayout expandableView
        , ImageView groupImage
        , TextView groupSubtitleTextView
        , TextView groupTitleTextView
        , LinearLayout groupView
        , TextView itemNewLabel
        , ProgressBar progressBar
        , TextView userProfileCompletionLabel
    ) {
        // _localFieldCount sizes the base class's table of observed fields; the Impl passes 0
        // because the layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        // All ten fields are final and assigned only here, so each points at the same view for the
        // binding's whole lifetime.
        this.expandableArrow = expandableArrow;
        this.expandableListView = expandableListView;
        this.expandableView = expandableView;
        this.groupImage = groupImage;
        this.groupSubtitleTextView = groupSubtitleTextView;
        this.groupTitleTextView = groupTitleTextView;
        this.groupView = groupView;
        this.itemNewLabel = itemNewLabel;
        this.progressBar = progressBar;
        this.userProfileCompletionLabel = userProfileCompletionLabel;
    }

    @NonNull
    public static UmaSectionExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns null unless a default component has been set on
        // DataBindingUtil, and the component parameter accepts null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UmaSectionExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<UmaSectionExpandableLayoutBinding>inflateInternal(inflater, R.layout.uma_section_expandable_layout, root, attachToRoot, component);
    }

    @NonNull
    public static UmaSectionExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UmaSectionExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's XML layout_ attributes are dropped, and it takes default
        // params from whatever parent it is later added to.
        return ViewDataBinding.<UmaSectionExpandableLayoutBinding>inflateInternal(inflater, R.layout.uma_section_expandable_layout, null, false, component);
    }

    /**
     * Builds a binding over a view that is already in place instead of inflating a new one.
     */
    public static UmaSectionExpandableLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UmaSectionExpandableLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of this layout.
        return (UmaSectionExpandableLayoutBinding)bind(component, view, R.layout.uma_section_expandable_layout);
    }
}
