package com.dornerel.pharmacy.pharmacylist

/** The step indicator of the vaccine flow's host, as its step screens read and move it. */
interface StepProgressListener {
    fun getCurrentStep(): Int
    fun updateCurrentStep(position: Int)
}
