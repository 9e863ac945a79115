package com.belritra.datacapture.barcode.data

/**
 * The barcode symbologies that can be recognised.
 */
enum class Symbology {
    /**
     * The order sets each constant's ordinal, so reordering changes ordinal() and compareTo.
     */
    EAN13_UPCA,
    EAN8,
    UPCE,
    CODE39,
    CODE128,
    QR,
    DATA_MATRIX,
    PDF417
}
