// Stands in for the Validic mobile SDK's health record (com.validic.mobile.record.Record; not on Maven
// Central): a reading taken from a connected device. The app only keeps lists of them.
package com.validic.mobile.record;

public class Record {
}
