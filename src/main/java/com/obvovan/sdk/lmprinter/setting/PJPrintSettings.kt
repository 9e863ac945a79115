/*
 * Extends the shared image settings with the PJ family's own properties. Each starts null and is a
 * plain var, so any combination can be set without checks.
 */
package com.obvovan.sdk.lmprinter.setting

import com.obvovan.sdk.lmprinter.PrinterModel

/**
 * Settings of the PJ family. A family setting left null is not sent to the printer.
 */
class PJPrintSettings(printerModel: PrinterModel) : PrintImageSettings(printerModel) {

    enum class PaperType { CutPaper, Roll }

    enum class PaperInsertionPosition { Left, Center, Right }

    enum class FeedMode { FixedPageFeeding, EndOfPageFeeding, EndOfPageRetractFeeding, RollFeeding }

    /**
     * DensityLevel1 to DensityLevel10 have ordinals 1 to 10, with Common at 0 and PrinterSettings
     * at 11.
     */
    enum class Density {
        Common, DensityLevel1, DensityLevel2, DensityLevel3, DensityLevel4, DensityLevel5,
        DensityLevel6, DensityLevel7, DensityLevel8, DensityLevel9, DensityLevel10, PrinterSettings
    }

    enum class RollCase { Off, On, With }

    enum class PrintSpeed { Fast, SuperFast, UltraFast, PrinterSettings }

    /**
     * One object carries either a standard size or custom dot measures.
     */
    var paperSize: PJPaperSize? = null
    var paperType: PaperType? = null
    var paperInsertionPosition: PaperInsertionPosition? = null
    var feedMode: FeedMode? = null
    var density: Density? = null
    var rollCase: RollCase? = null
    var printSpeed: PrintSpeed? = null
    var isUsingCarbonCopyPaper: Boolean? = null
    var isPrintDashLine: Boolean? = null
    var workPath: String? = null
}
