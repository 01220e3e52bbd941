/*
 * Plain mutable holder of one order's number, store, price, service and delivery types, address,
 * date, restriction flag and product ids; it has no logic of its own, and being Serializable lets
 * the whole object be written out and read back with Java serialization.
 */
package com.dornerel.mcommerce.android.model;

import java.io.Serializable;

/**
 * An existing order the user is about to modify (edit-order mode): its number, store, total,
 * service/delivery type, address and slot text. Stored by the order preferences while editing.
 */
public class OrderObject implements Serializable {
    private int orderNumber;
    private String storeId;
    /**
     * Boxed, so an order whose price was never set returns null from getPrice, and unboxing that
     * into a plain double would throw.
     */
    private Double price;
    private String serviceType;
    private String deliveryType;
    private String address;
    private String date;
    private int orderRestricted;
    private String productIds;

    /**
     * Leaves each field at its default until a setter runs: 0 for the two ints and null for the
     * rest.
     */
    public OrderObject() {
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getOrderRestricted() {
        return orderRestricted;
    }

    public void setOrderRestricted(int orderRestricted) {
        this.orderRestricted = orderRestricted;
    }

    public String getProductIds() {
        return productIds;
    }

    /**
     * Stored as one string exactly as given; nothing here splits or checks it.
     */
    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

}
