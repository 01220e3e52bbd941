// Stands in for the bank-account (ConnectPay) SDK's CloseAccountRequest (filled by Gson from the caller's map).
package com.obrelia.cpsdk.external;

public class CloseAccountRequest {

}
