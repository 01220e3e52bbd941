/*
 * Builds the banner-to-id maps that FDConfigID's PROD, QA and DEV constants store, one builder per
 * environment. Each builder fills a new HashMap with the same ten lowercase banner keys. Because
 * FDConfigID calls each builder only while the enum initializes, changes here reach lookups only
 * through that one-time construction. The JvmName keeps the Java facade class named FDConfigIDKt;
 * without it, Kotlin would name the class after this file and append another Kt.
 */
@file:JvmName("FDConfigIDKt")

package com.dornerel.andztp.network

import java.util.HashMap

/**
 * Keys are lowercase banner names, so callers of getBankEnrollmentBannerKey must pass lowercase
 * names to hit them. Every call returns a separate map.
 */
fun enrollmentBankOnlyBannerKeysProd(): HashMap<String, String> =
    HashMap<String, String>().apply {
        // A new banner needs an entry in all three builders. If one is missing, lookups for that
        // banner in that environment return that environment's Safeway id.
        put("safeway", "<PROD_SAFEWAY_BANK_ONLY_ID>")
        put("obdaria", "<PROD_OBDARIA_BANK_ONLY_ID>")
        put("acmemarkets", "<PROD_ACMEMARKETS_BANK_ONLY_ID>")
        put("jewelosco", "<PROD_JEWELOSCO_BANK_ONLY_ID>")
        put("pavilions", "<PROD_PAVILIONS_BANK_ONLY_ID>")
        put("randalls", "<PROD_RANDALLS_BANK_ONLY_ID>")
        put("shaws", "<PROD_SHAWS_BANK_ONLY_ID>")
        put("startmarket", "<PROD_STARTMARKET_BANK_ONLY_ID>")
        put("tomthumb", "<PROD_TOMTHUMB_BANK_ONLY_ID>")
        put("vons", "<PROD_VONS_BANK_ONLY_ID>")
    }

/**
 * Uses the same ten keys as the PROD map, with QA-prefixed values.
 */
fun enrollmentBankOnlyBannerKeysQA(): HashMap<String, String> =
    HashMap<String, String>().apply {
        put("safeway", "<QA_SAFEWAY_BANK_ONLY_ID>")
        put("obdaria", "<QA_OBDARIA_BANK_ONLY_ID>")
        put("acmemarkets", "<QA_ACMEMARKETS_BANK_ONLY_ID>")
        put("jewelosco", "<QA_JEWELOSCO_BANK_ONLY_ID>")
        put("pavilions", "<QA_PAVILIONS_BANK_ONLY_ID>")
        put("randalls", "<QA_RANDALLS_BANK_ONLY_ID>")
        put("shaws", "<QA_SHAWS_BANK_ONLY_ID>")
        put("startmarket", "<QA_STARTMARKET_BANK_ONLY_ID>")
        put("tomthumb", "<QA_TOMTHUMB_BANK_ONLY_ID>")
        put("vons", "<QA_VONS_BANK_ONLY_ID>")
    }

/**
 * Here only "safeway" and "vons" map to DEV-prefixed ids. The other eight banners map to the same
 * QA-prefixed ids that the QA map holds.
 */
fun enrollmentBankOnlyBannerKeysDev(): HashMap<String, String> =
    HashMap<String, String>().apply {
        put("safeway", "<DEV_SAFEWAY_BANK_ONLY_ID>")
        put("obdaria", "<QA_OBDARIA_BANK_ONLY_ID>")
        put("acmemarkets", "<QA_ACMEMARKETS_BANK_ONLY_ID>")
        put("jewelosco", "<QA_JEWELOSCO_BANK_ONLY_ID>")
        put("pavilions", "<QA_PAVILIONS_BANK_ONLY_ID>")
        put("randalls", "<QA_RANDALLS_BANK_ONLY_ID>")
        put("shaws", "<QA_SHAWS_BANK_ONLY_ID>")
        put("startmarket", "<QA_STARTMARKET_BANK_ONLY_ID>")
        put("tomthumb", "<QA_TOMTHUMB_BANK_ONLY_ID>")
        put("vons", "<DEV_VONS_BANK_ONLY_ID>")
    }
