/*
 * Stand-in for the scanner vendor's SDK (a device SDK that can't be had here): what the SDK tells
 * of one attached scanner.
 */
package com.zebra.scannercontrol;

public class DCSScannerInfo {

    private final int scannerID;
    private final String scannerName;
    private final String scannerHWSerialNumber;

    public DCSScannerInfo(int scannerID, String scannerName, String scannerHWSerialNumber) {
        this.scannerID = scannerID;
        this.scannerName = scannerName;
        this.scannerHWSerialNumber = scannerHWSerialNumber;
    }

    public int getScannerID() {
        return scannerID;
    }

    public String getScannerName() {
        return scannerName;
    }

    public String getScannerHWSerialNumber() {
        return scannerHWSerialNumber;
    }
}
