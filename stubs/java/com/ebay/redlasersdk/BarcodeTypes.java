// Stands in for the RedLaser barcode SDK's set of barcode kinds the scanner looks for (the SDK is served
// by no registry).
package com.ebay.redlasersdk;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Each setter adds its kind's name to an ordered set when turned on and removes it when off, so a
 * repeated call changes nothing.
 */
public class BarcodeTypes {
    private final Set<String> enabled = new LinkedHashSet<>();

    private void set(String type, boolean on) {
        if (on) enabled.add(type); else enabled.remove(type);
    }

    public void setEan13(boolean on) { set("EAN-13", on); }
    public void setEan8(boolean on) { set("EAN-8", on); }
    public void setEan5(boolean on) { set("EAN-5", on); }
    public void setEan2(boolean on) { set("EAN-2", on); }
    public void setUpce(boolean on) { set("UPC-E", on); }
    public void setCode128(boolean on) { set("CODE-128", on); }
    public void setCode39(boolean on) { set("CODE-39", on); }
    public void setCode93(boolean on) { set("CODE-93", on); }
    public void setITF(boolean on) { set("ITF", on); }
    public void setCodabar(boolean on) { set("CODABAR", on); }
    public void setGS1Databar(boolean on) { set("GS1-DATABAR", on); }
    public void setGS1DatabarExpanded(boolean on) { set("GS1-DATABAR-EXPANDED", on); }
    public void setQRCode(boolean on) { set("QR", on); }
    public void setDataMatrix(boolean on) { set("DATAMATRIX", on); }
    public void setPDF417(boolean on) { set("PDF417", on); }
}
