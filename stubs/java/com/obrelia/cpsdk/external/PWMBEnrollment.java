// Stands in for the bank-account (ConnectPay) SDK's PWMBEnrollment workflow.
package com.obrelia.cpsdk.external;

public class PWMBEnrollment extends Workflow {
}
