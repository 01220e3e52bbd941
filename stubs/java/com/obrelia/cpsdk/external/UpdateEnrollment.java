// Stands in for the bank-account (ConnectPay) SDK's UpdateEnrollment workflow.
package com.obrelia.cpsdk.external;

public class UpdateEnrollment extends Workflow {
}
