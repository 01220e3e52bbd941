/*
 * Shared string keys for the year-end review feature, plus two interval lengths in milliseconds:
 * one day and ten minutes.
 */
package com.gg.uma.feature.personalization.yearendreview

/**
 * HOME_TO_YEAR_END holds the same string as YEAR_END_REVIEW, so either constant matches the same
 * value.
 */
const val HOME_TO_YEAR_END = "year_end_review"
const val YEAR_END_REVIEW = "year_end_review"
const val YEAR_END_REVIEW_API_CALLED_TIME = "year_end_review_api_called_time"
const val YEAR_END_REVIEW_API_CALLED_TIME_DURATION = 86400000 // 24 hours in milliseconds
const val YEAR_END_REVIEW_API_CALLED_TIME_DURATION_FOR_QA = 600000 // 10 minutes in milliseconds
