/*
 * Declares the binding base for the shortcut row layout. It holds final references to the ten
 * views of viewholder_shortcuts and the bindable model and listener. Subclasses supply the views
 * through the constructor and implement the two setters, which store the values the getters
 * return. The static inflate and bind overloads delegate to versions that take a component; the
 * shorter ones use DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.shortcut.uimodel.ShortcutsUiModel;
import com.dornerel.coreui.customviews.MiddleMultilineTextView;
import com.dornerel.mcommerce.android.R;

/**
 * Abstract so that only a subclass that knows how to push the model and listener into these views
 * can be created.
 */
public abstract class ViewholderShortcutsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView btnIrOne;

    @NonNull
    public final AppCompatImageView btnIrThree;

    @NonNull
    public final AppCompatImageView btnIrTwo;

    @NonNull
    public final LinearLayout clImagesRow;

    @NonNull
    public final AppCompatButton shortcutBtn;

    @NonNull
    public final AppCompatImageView shortcutIcon;

    @NonNull
    public final CardView shortcutItem;

    @NonNull
    public final MiddleMultilineTextView shortcutTitle;

    @NonNull
    public final ConstraintLayout shortcutView;

    @NonNull
    public final AppCompatTextView tvMoreImagesCount;

    /**
     * Written only by a subclass's setModel; getModel returns it as stored and may be null.
     */
    @Bindable
    protected ShortcutsUiModel mModel;

    /**
     * Set through setListener in a subclass; getListener returns it unchanged, null included.
     */
    @Bindable
    protected OnClick mListener;

    /**
     * The caller passes the views already found in the inflated hierarchy. Each is kept in a final
     * field, so these references stay fixed for the binding's lifetime.
     */
    protected ViewholderShortcutsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView btnIrOne, AppCompatImageView btnIrThree, AppCompatImageView btnIrTwo,
        LinearLayout clImagesRow, AppCompatButton shortcutBtn, AppCompatImageView shortcutIcon,
        CardView shortcutItem, MiddleMultilineTextView shortcutTitle, ConstraintLayout shortcutView,
        AppCompatTextView tvMoreImagesCount) {
        // _localFieldCount tells the base class how many observable fields a subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnIrOne = btnIrOne;
        this.btnIrThree = btnIrThree;
        this.btnIrTwo = btnIrTwo;
        this.clImagesRow = clImagesRow;
        this.shortcutBtn = shortcutBtn;
        this.shortcutIcon = shortcutIcon;
        this.shortcutItem = shortcutItem;
        this.shortcutTitle = shortcutTitle;
        this.shortcutView = shortcutView;
        this.tvMoreImagesCount = tvMoreImagesCount;
    }

    public abstract void setModel(@Nullable ShortcutsUiModel Model);

    @Nullable
    public ShortcutsUiModel getModel() {
        return mModel;
    }

    public abstract void setListener(@Nullable OnClick Listener);

    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    @NonNull
    public static ViewholderShortcutsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers that don't use a custom component
        // take this path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderShortcutsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates viewholder_shortcuts into the given parent. The parent supplies layout params,
        // and attachToRoot decides whether the row is added to it.
        return ViewDataBinding.<ViewholderShortcutsBinding>inflateInternal(inflater, R.layout.viewholder_shortcuts, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderShortcutsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the row is created detached and its
        // parent's layout params aren't applied.
        return ViewDataBinding.<ViewholderShortcutsBinding>inflateInternal(inflater, R.layout.viewholder_shortcuts, null, false, component);
    }

    public static ViewholderShortcutsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderShortcutsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view against the viewholder_shortcuts layout and casts the result to
        // this type.
        return (ViewholderShortcutsBinding)bind(component, view, R.layout.viewholder_shortcuts);
    }
}
