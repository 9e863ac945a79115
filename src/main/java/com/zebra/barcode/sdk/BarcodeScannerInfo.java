/*
 * A mutable record of one barcode scanner: hardware id, name, numeric id and connection type, each
 * returned as set. The subclasses per connection add no members, so the type field carries the
 * kind.
 */
package com.zebra.barcode.sdk;

public class BarcodeScannerInfo {

    private String hardwareId;
    private String name;
    private int id;
    private BarcodeScannerType barcodeScannerType;

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public BarcodeScannerType getBarcodeScannerType() {
        return barcodeScannerType;
    }

    public void setBarcodeScannerType(BarcodeScannerType barcodeScannerType) {
        this.barcodeScannerType = barcodeScannerType;
    }
}
