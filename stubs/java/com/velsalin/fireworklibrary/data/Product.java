// Stands in for the Firework SDK's shoppable product (not served by any registry); members its callers use.
package com.velsalin.fireworklibrary.data;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class Product {
    private final String id, externalId, name, description;
    private final List<String> options;
    private final List<ProductUnit> productUnits;
    private final List<ProductImage> images;
    private final HashMap<String, Integer> unitMap;
    private final HashMap<String, LinkedHashSet<String>> optMap;

    public Product(String id, String externalId, String name, String description, List<String> options,
                   List<ProductUnit> productUnits, List<ProductImage> images, boolean hidden,
                   HashMap<String, Integer> unitMap, HashMap<String, LinkedHashSet<String>> optMap) {
        this.id = id; this.externalId = externalId; this.name = name; this.description = description;
        this.options = options; this.productUnits = productUnits; this.images = images;
        this.unitMap = unitMap; this.optMap = optMap;
    }

    public String getId() { return id; }
    public String getExtId() { return externalId; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public List<String> getOptions() { return options; }
    public List<ProductUnit> getProductUnits() { return productUnits; }
    public List<ProductImage> getImages() { return images; }
    public HashMap<String, Integer> getUnitMap() { return unitMap; }
    public HashMap<String, LinkedHashSet<String>> getOptionsMap() { return optMap; }
}
