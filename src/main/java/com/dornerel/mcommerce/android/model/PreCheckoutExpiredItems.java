/*
 * Holds what a pre-checkout check reported as no longer valid: strings for expired and for
 * restricted products, expired promo codes, and a flag for falling below a minimum. The two
 * product lists are never null, because the constructor creates them empty and both setters swap a
 * null argument for a new empty list. Promo codes are appended one per setExpPromocCodes call,
 * each wrapped in an inner ExpiredPromoCodes, so repeated calls with the same values add
 * duplicates.
 */
package com.dornerel.mcommerce.android.model;

import java.util.ArrayList;

public class PreCheckoutExpiredItems {

    private ArrayList<String> expiredProducts;

    private ArrayList<String> restrictedProducts;

    private ArrayList<ExpiredPromoCodes> expPromocCodes = new ArrayList<ExpiredPromoCodes>();

    /**
     * Boxed Boolean that stays null until setLessMinimun is called, so unboxing getLessMinimun()
     * into a boolean before then throws NullPointerException.
     */
    private Boolean isLessMinimun;

    public Boolean getLessMinimun() {
        return isLessMinimun;
    }

    /**
     * Returns this so the call can be chained.
     */
    public PreCheckoutExpiredItems setLessMinimun(Boolean lessMinimun) {
        isLessMinimun = lessMinimun;
        return this;
    }

    public PreCheckoutExpiredItems() {
        expiredProducts = new ArrayList<String>();
        restrictedProducts = new ArrayList<String>();
    }

    public void setExpiredProducts(ArrayList<String> expiredProducts) {
        this.expiredProducts = (expiredProducts == null) ? new ArrayList<String>() : expiredProducts;
    }

    public void setRestrictedProducts(ArrayList<String> restrictedProducts) {
        this.restrictedProducts = (restrictedProducts == null) ? new ArrayList<String>() : restrictedProducts;
    }

    public ArrayList<String> getExpiredProducts() {
        return expiredProducts;
    }

    public ArrayList<String> getRestrictedProducts() {
        return restrictedProducts;
    }

    /**
     * Despite the setter name this appends rather than replaces, and getExpPromocCodes hands out
     * the same live list.
     */
    public void setExpPromocCodes(String desc, String endDate, String name, String price) {
        ExpiredPromoCodes codes = new ExpiredPromoCodes(desc, endDate, name, price);
        expPromocCodes.add(codes);
    }

    public ArrayList<ExpiredPromoCodes> getExpPromocCodes() {
        return expPromocCodes;
    }

    /**
     * Non-static inner class with a package-private constructor, so each instance belongs to an
     * enclosing PreCheckoutExpiredItems and outside this package is created only through
     * setExpPromocCodes.
     */
    public class ExpiredPromoCodes {
        private String desc;
        private String endDate;
        private String name;
        private String price;

        public String getDesc() {
            return desc;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        ExpiredPromoCodes(String desc, String endDate, String name, String price) {
            this.desc = desc;
            this.endDate = endDate;
            this.name = name;
            this.price = price;
        }
    }
}
