// Stands in for the bank-account (ConnectPay) SDK's workflows: start() would open the SDK's bank pages,
// which are not rebuilt, so it shows nothing.
package com.obrelia.cpsdk.external;

import android.app.Activity;

public abstract class Workflow {
    public void start(Activity activity) {
    }
}
