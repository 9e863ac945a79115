package com.obvovan.sdk.lmprinter.setting

import com.obvovan.sdk.lmprinter.PrinterModel

/**
 * Settings of the TD family. A family setting left null is not sent to the printer.
 */
class TDPrintSettings(printerModel: PrinterModel) : PrintImageSettings(printerModel) {

    /**
     * Same constants as the RJ Density, but a separate type.
     */
    enum class Density {
        DensityLevel1, DensityLevel2, DensityLevel3, DensityLevel4, DensityLevel5, DensityLevel6,
        DensityLevel7, DensityLevel8, DensityLevel9, DensityLevel10, DensityLevel11, PrinterSettings
    }

    /**
     * The same CustomPaperSize type that RJ uses, in inches or mm.
     */
    var customPaperSize: CustomPaperSize? = null
    var density: Density? = null
    var isPeelLabel: Boolean? = null
    var workPath: String? = null
    var isAutoCut: Boolean? = null
    var isCutAtEnd: Boolean? = null
}
