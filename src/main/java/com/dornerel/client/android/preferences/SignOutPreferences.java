/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.dornerel.client.android.preferences;

public class SignOutPreferences {
}
