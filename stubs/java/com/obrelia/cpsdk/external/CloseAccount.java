// Stands in for the bank-account (ConnectPay) SDK's CloseAccount workflow.
package com.obrelia.cpsdk.external;

public class CloseAccount extends Workflow {
}
