package com.dornerel.pharmacy.util.analytics

/** Breadcrumbs of the health token's life (received, cleared) of one kind. */
class HealthTokenTracker(breadcrumbType: String) : BreadcrumbTracker(breadcrumbType)
