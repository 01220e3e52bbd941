// Stands in for the Firework (zendevia) SDK's product-info contract, implemented by ProductInfoProviderImpl.
package com.zendevia.common.productinfo;

public interface ProductInfoProvider {
    String getProductName();

    String getProductVersion();

    String getProductTrackVersion();
}
