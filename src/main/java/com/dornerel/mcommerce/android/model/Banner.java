package com.dornerel.mcommerce.android.model;

import com.dornerel.coreui.util.Banners;

import java.util.Locale;

/**
 * A store banner (brand) by its display name, e.g. "Jewel-Osco", and the package id of that
 * banner's app, used to offer switching apps when a store belongs to another banner.
 */
public class Banner {
    private final String displayName;

    public Banner(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** Package id of the banner's app; null when the name matches no known banner. */
    public String getPackageId() {
        Banners banner = findBanner();
        return banner != null ? banner.getUmaPackageId() : null;
    }

    private Banners findBanner() {
        if (displayName == null || displayName.trim().isEmpty()) return null;
        // Special spellings map to their entry name; others become e.g. "Star Market" -> "STAR_MARKET".
        String name = Banners.findByBannerName(displayName.trim())
                .toUpperCase(Locale.ROOT).replaceAll("[^A-Z0-9]+", "_");
        for (Banners b : Banners.values()) {
            if (b.name().equals(name)) return b;
        }
        return null;
    }
}
