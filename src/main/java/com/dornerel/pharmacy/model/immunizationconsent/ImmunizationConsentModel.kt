package com.dornerel.pharmacy.model.immunizationconsent

/** The immunization consent of a state: its title and text. */
data class ImmunizationConsentModel(val title: String? = null, val consent: String? = null)
