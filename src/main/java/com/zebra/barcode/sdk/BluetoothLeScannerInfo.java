/*
 * A scanner record subtype that adds no members to its base.
 */
package com.zebra.barcode.sdk;

public class BluetoothLeScannerInfo extends BarcodeScannerInfo {
}
