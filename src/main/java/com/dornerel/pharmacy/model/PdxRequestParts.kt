package com.dornerel.pharmacy.model

import androidx.annotation.Keep

/** The parts of an immunization form (PdxRequest) besides its answers. */
@Keep
class Dosage

@Keep
class Insurance

@Keep
class Patient

@Keep
class Provider

@Keep
class Vaccine
