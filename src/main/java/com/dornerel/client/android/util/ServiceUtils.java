/*
 * Declares an empty utility class with no fields or methods.
 */
package com.dornerel.client.android.util;

public class ServiceUtils {
}
