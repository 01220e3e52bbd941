/*
 * Reports fixed product identity: a literal name and track version, while the product version
 * comes from the build configuration constants.
 */
package com.zendevia.common.productinfo.internal;

import com.zendevia.common.BuildConfig;
import com.zendevia.common.productinfo.ProductInfoProvider;

public final class ProductInfoProviderImpl implements ProductInfoProvider {

    @Override
    public final String getProductName() {
        return "embed.android.sdk";
    }

    @Override
    public final String getProductVersion() {
        // Changes whenever the build configuration's SDK version constant changes.
        return BuildConfig.FIREWORK_SDK_VERSION;
    }

    @Override
    public final String getProductTrackVersion() {
        return "v3.0.0";
    }
}
