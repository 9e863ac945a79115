package com.obvovan.sdk.lmprinter.setting

import com.obvovan.sdk.lmprinter.PrinterModel

/**
 * Settings of the QL family. A family setting left null is not sent to the printer.
 */
class QLPrintSettings(printerModel: PrinterModel) : PrintImageSettings(printerModel) {

    enum class LabelSize {
        W17H54, W17H87, W23H23, W29H42, W29H90, W38H90, W39H48, W52H29, W62H29, W62H100, W60H86,
        W54H29, W102H51, W102H152, W103H164, W12, W29, W38, W50, W54, W62, W62RB, W102, W103,
        DtW90, DtW102, DtW102H51, DtW102H152
    }

    var labelSize: LabelSize? = null
    /**
     * Null means the cut setting is not sent, which differs from false.
     */
    var isAutoCut: Boolean? = null
    var isCutAtEnd: Boolean? = null
    /**
     * Uses the Resolution enum shared from PrintImageSettings.
     */
    var resolution: Resolution? = null
    var workPath: String? = null
}
