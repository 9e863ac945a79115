/*
 * Subclass of the scanner record with no members of its own.
 */
package com.zebra.barcode.sdk;

public class BluetoothScannerInfo extends BarcodeScannerInfo {
}
