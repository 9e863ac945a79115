package com.obvovan.sdk.lmprinter.setting

import com.obvovan.sdk.lmprinter.PrinterModel

/**
 * Settings of the MW family. A family setting left null is not sent to the printer.
 */
class MWPrintSettings(printerModel: PrinterModel) : PrintImageSettings(printerModel) {

    enum class PaperSize { A6, A7 }

    var paperSize: PaperSize? = null
    /**
     * Null until set, like the other fields of this family.
     */
    var workPath: String? = null
}
