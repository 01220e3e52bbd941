// Stands in for the bank-account (ConnectPay) SDK's answer to a workflow request.
package com.obrelia.cpsdk.external;

public abstract class ConfigurationCallback<T> {
    public abstract void onSuccess(T workflow);

    public abstract void onError(CPSDKError error);
}
