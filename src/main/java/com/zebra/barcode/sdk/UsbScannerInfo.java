/*
 * A scanner record subtype with nothing beyond the base record's fields.
 */
package com.zebra.barcode.sdk;

public class UsbScannerInfo extends BarcodeScannerInfo {
}
