/*
 * Declares the SDK's entry points: three actions that take option maps and four callback
 * registrations, each returning SolteLio for chaining; the nested instance class builds a
 * SolteLioView from a Context.
 */
package com.soltelio.android.sdk;

import android.content.Context;

import java.util.Map;

/**
 * Entry points return SolteLio, so calls can be chained.
 */
public interface SolteLio {

    public SolteLio establish(Map<String, String> options);

    public SolteLio verify(Map<String, String> options);

    public SolteLio selectBankWidget(Map<String, String> options);

    public SolteLio onBankSelected(SolteLioCallback<SolteLio, Map<String, String>> onBankSelected);

    public SolteLio onReturn(SolteLioCallback<SolteLio, Map<String, String>> onReturn);

    public SolteLio onCancel(SolteLioCallback<SolteLio, Map<String, String>> onCancel);

    public SolteLio onExternalUrl(SolteLioCallback<SolteLio, Map<String, String>> onExternalUrl);

    class instance {
        /**
         * Constructs a new view on every call; nothing is cached or shared between calls.
         */
        public static SolteLioView create(Context context) {
            return new SolteLioView(context);
        }
    }

}
