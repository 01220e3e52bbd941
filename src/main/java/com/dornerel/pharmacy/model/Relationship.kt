package com.dornerel.pharmacy.model

/** Whom an appointment is booked for (self, child, spouse...), as the relationship picker lists it. */
data class Relationship(val name: String)
