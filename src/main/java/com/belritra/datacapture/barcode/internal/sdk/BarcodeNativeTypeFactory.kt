/*
 * Converts between the native barcode types and the public ones. Each function is a single wrap or
 * copy with no state of its own.
 */
package com.belritra.datacapture.barcode.internal.sdk

import com.belritra.datacapture.barcode.capture.SymbologySettings
import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.internal.module.capture.NativeSymbologySettings
import com.belritra.datacapture.barcode.internal.module.data.NativeBarcode

/**
 * Turns native barcode values into their public types and back.
 */
object BarcodeNativeTypeFactory {

    /**
     * Keeps the input order and size and reads each entry's symbology and data once into a new
     * Barcode. Empty input gives an empty list.
     */
    @JvmStatic
    fun convertNativeBarcode(barcodes: List<NativeBarcode>): List<Barcode> =
        barcodes.map { Barcode(it.symbology, it.data) }

    /**
     * Copies into a new HashSet, the set type the native settings take, so later changes to the
     * input set do not reach the copy.
     */
    @JvmStatic
    fun convertSymbologySetToHashSet(symbologies: Set<Symbology>): HashSet<Symbology> =
        HashSet(symbologies)

    @JvmStatic
    fun convert(symbologySettings: NativeSymbologySettings): SymbologySettings =
        SymbologySettings(symbologySettings)
}
