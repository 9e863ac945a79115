package com.belritra.datacapture.barcode.data

/**
 * A recognised barcode: its symbology and the data it encodes.
 */
class Barcode internal constructor(
    val symbology: Symbology,
    val data: String?
)
