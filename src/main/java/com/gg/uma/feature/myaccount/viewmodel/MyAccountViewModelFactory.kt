/*
 * Creates MyAccountViewModel through its no-argument constructor. For any class other than
 * MyAccountViewModel or one of its supertypes, it throws IllegalArgumentException.
 */
package com.gg.uma.feature.myaccount.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MyAccountViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MyAccountViewModel::class.java)) {
            return MyAccountViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
