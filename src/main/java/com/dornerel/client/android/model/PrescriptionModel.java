package com.dornerel.client.android.model;

/**
 * Prescription details a view can carry in its ViewInfo. No screen reads any of them yet, so the
 * model holds no fields.
 */
public class PrescriptionModel {
}
