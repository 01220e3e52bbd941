package com.gg.uma.feature.checkout.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.SearchView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.gg.uma.base.ui.BaseFragment
import com.google.android.gms.maps.GoogleMap

/**
 * Base of the store-picker screens: inflates the subclass's binding, gets its view model, keeps the
 * map and hands the search view's queries to the subclass.
 */
abstract class StorePickerBaseFragment<B : ViewDataBinding, VM : ViewModel>(@LayoutRes layoutId: Int) :
    BaseFragment(layoutId), SearchView.OnQueryTextListener {

    private var viewBinding: B? = null

    @get:JvmName("bindingValue")
    val binding: B get() = viewBinding!!

    @get:JvmName("viewModelValue")
    val viewModel: VM by lazy { getViewModelClass() }

    @get:JvmName("mapValue") @set:JvmName("mapAssign")
    lateinit var map: GoogleMap

    abstract fun getViewBinding(): B

    abstract fun getViewModelClass(): VM

    abstract fun onSearchViewQueryTextSubmit(query: String): Boolean

    abstract fun onSearchViewQueryTextChange(querys: String?): Boolean

    open fun setUpViews(savedInstanceState: Bundle?) {}

    open fun observeData() {}

    fun getBinding(): B = binding

    fun getViewModel(): VM = viewModel

    fun setMap(googleMap: GoogleMap) {
        map = googleMap
    }

    fun clearMapMarkers() {
        if (::map.isInitialized) map.clear()
    }

    /** The popup of a failed call: its [response] message with its [errorCode], a retry and a cancel button. */
    fun displayError(
        errorCode: String?,
        response: String?,
        onRetry: DialogInterface.OnClickListener,
        onCancel: DialogInterface.OnClickListener,
        alertType: Int
    ) {
        displayError(null, getPopUpErrorString(response, errorCode), onRetry, onCancel, alertType)
    }

    /** The id of the search view's text field. */
    fun getSearchId(): Int = androidx.appcompat.R.id.search_src_text

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = getViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews(savedInstanceState)
        observeData()
    }

    override fun onQueryTextSubmit(query: String?): Boolean = query?.let { onSearchViewQueryTextSubmit(it) } ?: false

    override fun onQueryTextChange(newText: String?): Boolean = onSearchViewQueryTextChange(newText)
}
