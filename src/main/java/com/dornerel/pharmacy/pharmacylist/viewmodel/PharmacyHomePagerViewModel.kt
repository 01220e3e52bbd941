/*
 * Exposes the state of a step-by-step pager screen to data binding: a skip flag, a step count, the
 * current step, a spoken step description, and the banner color with a tinted selected-step
 * indicator. Each setter notifies bound views only when its value changes, and changing the step
 * also refreshes the description. It also observes the unique work named SessionWorker, and a
 * Factory builds it from a context, a color resource and a locations repository.
 */
package com.dornerel.pharmacy.pharmacylist.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.repository.LocationsRepository

class PharmacyHomePagerViewModel(
    val context: Context,
    private val bannersPrimaryColor: Int,
    private val locationsRepo: LocationsRepository
) : BaseObservableViewModel() {
    /**
     * Observes the unique work by name, so observers get an updated WorkInfo list whenever that
     * work is enqueued, runs or finishes.
     */
    val sessionTime: LiveData<List<WorkInfo>> =
        WorkManager.getInstance().getWorkInfosForUniqueWorkLiveData("SessionWorker")

    /**
     * Private mutable backing: only this class can set values, while outside code sees only the
     * read-only view below.
     */
    private val _fetchDefaultLocationLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val fetchDefaultLocationLiveData: LiveData<Boolean>
        get() = _fetchDefaultLocationLiveData

    @get:Bindable
    var skipVisibility: Boolean = false
        set(skipVisibility) {
            // The equality check skips rebinding when the same value is assigned again.
            if (field != skipVisibility) {
                field = skipVisibility
                notifyPropertyChanged(BR.skipVisibility)
            }
        }

    @get:Bindable
    var stepsCount = 6
        set(stepsCount) {
            if (field != stepsCount) {
                field = stepsCount
                notifyPropertyChanged(BR.stepsCount)
            }
        }

    @get:Bindable
    var currentStep = 0
        set(currentStep) {
            if (field != currentStep) {
                field = currentStep
                notifyPropertyChanged(BR.currentStep)
                // The description is derived from currentStep, so it must be refreshed as well;
                // e.g. moving to step 2 makes it read "Current step 3 of 6" with the default
                // count.
                notifyPropertyChanged(BR.currentStepContentDesc)
            }
        }

    @get:Bindable
    val currentStepContentDesc: String
        get() {
            // currentStep is zero-based, hence the +1 for a one-based label.
            return "Current step ${currentStep + 1} of $stepsCount"
        }

    // The stored value is kept, but the getter always resolves the banner color.
    @get:Bindable
    var primaryColor: Int = 0
        get() = ContextCompat.getColor(context, bannersPrimaryColor)

    @get:Bindable
    val selectedIndicator: Drawable?
        get() {
            // Loads the selected-step background and tints a wrapped copy with the banner color;
            // if the resource cannot be loaded, null is returned untinted.
            val drawable = AppCompatResources.getDrawable(
                context, R.drawable.core_ui_step_progress_selected_bg
            )
            if (drawable != null) {
                val wrappedSelectedShapeBgDrawable = DrawableCompat.wrap(drawable)
                val tval = ContextCompat.getColor(context, bannersPrimaryColor)
                DrawableCompat.setTint(wrappedSelectedShapeBgDrawable, tval)
                return wrappedSelectedShapeBgDrawable
            }
            return drawable
        }

    class Factory(
        private val context: Context,
        private val bannersPrimaryColor: Int,
        private val locationsRepo: LocationsRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Every call builds a new instance from the captured arguments, whatever modelClass is
            // requested.
            return PharmacyHomePagerViewModel(context,bannersPrimaryColor,locationsRepo) as T
        }
    }
}
