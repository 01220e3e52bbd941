// Stands in for the Firework SDK's product image; members its callers use.
package com.velsalin.fireworklibrary.data;

public class ProductImage {
    private final String imageId, imageExternalId, imageUrl;

    public ProductImage(String imageId, String imageExternalId, String imageUrl) {
        this.imageId = imageId; this.imageExternalId = imageExternalId; this.imageUrl = imageUrl;
    }

    public String getImageId() { return imageId; }
    public String getImageExternalId() { return imageExternalId; }
    public String getImageUrl() { return imageUrl; }
}
