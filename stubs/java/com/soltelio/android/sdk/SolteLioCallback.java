// Stands in for the bank-link (SolteLio) SDK's event callback type (not served); nothing calls it here.
package com.soltelio.android.sdk;

public interface SolteLioCallback<T, V> {
}
