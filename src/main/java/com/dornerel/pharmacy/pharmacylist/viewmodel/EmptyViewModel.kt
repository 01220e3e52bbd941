package com.dornerel.pharmacy.pharmacylist.viewmodel

import androidx.lifecycle.ViewModel

/** View model of the placeholder step (EmptyFragment); it holds nothing. */
class EmptyViewModel : ViewModel()
