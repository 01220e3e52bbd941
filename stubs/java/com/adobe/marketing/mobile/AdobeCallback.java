// Stands in for the Adobe Experience Platform SDK's callback type (the SDK is not on Maven Central).
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
