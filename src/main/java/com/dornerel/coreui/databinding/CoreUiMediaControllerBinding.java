/*
 * Gives typed access to the seven controls of the media controller layout, built either by
 * inflating that layout or by binding a root that was already inflated. Each overload without a
 * component passes the default component to its deprecated twin, which hands the layout id to the
 * base class. The base class creates the concrete subclass, whose constructor fills the final view
 * fields once.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

/**
 * Base binding for core_ui_media_controller, the video controls of UMAMediaController: play or
 * pause, rewind, forward and full screen buttons, the seek bar and the two time labels.
 */
public abstract class CoreUiMediaControllerBinding extends ViewDataBinding {
    /**
     * Each view field is final and set only by the constructor, so it keeps pointing at a view of
     * the one tree this binding was built on.
     */
    @NonNull
    public final ImageView ivForward;
    @NonNull
    public final ImageView ivFullScreen;
    @NonNull
    public final ImageView ivPlayPause;
    @NonNull
    public final ImageView ivRewind;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView tvCurrentDuration;
    @NonNull
    public final TextView tvTotalDuration;

    /**
     * _localFieldCount is the number of observed fields the base class tracks. The views come in
     * name order, not layout order, so a subclass must map its slots to these parameters one by
     * one.
     */
    protected CoreUiMediaControllerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivForward
        , ImageView ivFullScreen
        , ImageView ivPlayPause
        , ImageView ivRewind
        , SeekBar seekBar
        , TextView tvCurrentDuration
        , TextView tvTotalDuration
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivForward = ivForward;
        this.ivFullScreen = ivFullScreen;
        this.ivPlayPause = ivPlayPause;
        this.ivRewind = ivRewind;
        this.seekBar = seekBar;
        this.tvCurrentDuration = tvCurrentDuration;
        this.tvTotalDuration = tvTotalDuration;
    }

    /**
     * With attachToRoot true, the inflated root is also added to root.
     */
    @NonNull
    public static CoreUiMediaControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CoreUiMediaControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<CoreUiMediaControllerBinding>inflateInternal(inflater, R.layout.core_ui_media_controller, root, attachToRoot, component);
    }

    /**
     * With no parent, the root's layout_ attributes are not turned into layout params until the
     * view is added to a container.
     */
    @NonNull
    public static CoreUiMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CoreUiMediaControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CoreUiMediaControllerBinding>inflateInternal(inflater, R.layout.core_ui_media_controller, null, false, component);
    }

    /**
     * Finds the controls under an existing root instead of inflating a new tree.
     */
    public static CoreUiMediaControllerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CoreUiMediaControllerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of this layout.
        return (CoreUiMediaControllerBinding)bind(component, view, R.layout.core_ui_media_controller);
    }
}
