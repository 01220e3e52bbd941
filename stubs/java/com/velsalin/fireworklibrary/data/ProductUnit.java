// Stands in for the Firework SDK's product unit (a variant with its price); members its callers use.
package com.velsalin.fireworklibrary.data;

import java.util.Map;

public class ProductUnit {
    private final String id, externalId, name, currencyCode, priceLiteral, url;
    private final Double price;
    private final int position;
    private final ProductImage image;
    private final Map<String, String> optionMap;

    public ProductUnit(String id, String externalId, String name, Double price, String currencyCode, String priceLiteral,
                       int position, String url, ProductImage image, Map<String, String> optionMap) {
        this.id = id; this.externalId = externalId; this.name = name; this.price = price; this.currencyCode = currencyCode;
        this.priceLiteral = priceLiteral; this.position = position; this.url = url; this.image = image; this.optionMap = optionMap;
    }

    public String getId() { return id; }
    public String getExtId() { return externalId; }
    public String getName() { return name; }
    public Double getPrice() { return price; }
    public String getCurrencyCode() { return currencyCode; }
    public String getPriceLiteral() { return priceLiteral; }
    public int getPosition() { return position; }
    public String getUrl() { return url; }
    public ProductImage getImage() { return image; }
    public Map<String, String> getOptionMap() { return optionMap; }
}
