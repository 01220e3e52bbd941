/*
 * Empty class with no fields or methods; only its name is present.
 */
package com.dornerel.client.android;

public class DataBindingInfo {
}
