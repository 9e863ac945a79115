package com.obvovan.sdk.lmprinter.setting

import com.obvovan.sdk.lmprinter.PrinterModel

/**
 * Settings of the PT family. A family setting left null is not sent to the printer.
 */
class PTPrintSettings(printerModel: PrinterModel) : PrintImageSettings(printerModel) {

    enum class LabelSize { W3_5, W6, W9, W12, W18, W24, W36, HsW6, HsW9, HsW12, HsW18, HsW24, FleW21H45 }

    var labelSize: LabelSize? = null
    /**
     * Boxed Booleans: null means not sent, which differs from false.
     */
    var isCutmarkPrint: Boolean? = null
    var isAutoCut: Boolean? = null
    var isHalfCut: Boolean? = null
    var isChainPrint: Boolean? = null
    var isSpecialTapePrint: Boolean? = null
    /**
     * Uses the Resolution enum shared from PrintImageSettings.
     */
    var resolution: Resolution? = null
    var isForceVanishingMargin: Boolean? = null
    var workPath: String? = null
}
