package com.gg.uma.feature.episodicgames.adapter

import android.view.View

import androidx.databinding.BindingAdapter

import com.gg.uma.base.listener.OnClick

/* Data Binding Adapter: the view takes clicks only while a click handler is bound */
@BindingAdapter("onClick")
fun View.setClickable(onClick: OnClick<*>?) {
    isClickable = onClick != null
}
