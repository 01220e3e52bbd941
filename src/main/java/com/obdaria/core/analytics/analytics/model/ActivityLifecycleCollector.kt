package com.obdaria.core.analytics.analytics.model

/**
 * An activity that adds its own context data to the lifecycle hit sent when it resumes.
 */
interface ActivityLifecycleCollector {
    fun getOnResumeContextMap(): Map<String, Any>?
}
