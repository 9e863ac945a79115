/*
 * Exposes a print-settings object of unknown type through nullable read-only getters. Each getter
 * safe-casts the wrapped object with `as?` to one settings class and reads a single property, so a
 * getter returns null whenever the object is not an instance of that class. Getters are grouped by
 * the class they cast to, and the group is named by a suffix. The wrapper keeps no state beyond
 * the wrapped reference and never writes to it, so getters can be called in any order and
 * repeatedly. Each call reads the current value.
 */
package com.obvovan.sdk.lmprinter

import com.obvovan.sdk.lmprinter.setting.CustomPaperSize
import com.obvovan.sdk.lmprinter.setting.MWPrintSettings
import com.obvovan.sdk.lmprinter.setting.PJPaperSize
import com.obvovan.sdk.lmprinter.setting.PJPrintSettings
import com.obvovan.sdk.lmprinter.setting.PTPrintSettings
import com.obvovan.sdk.lmprinter.setting.PrintImageSettings
import com.obvovan.sdk.lmprinter.setting.QLPrintSettings
import com.obvovan.sdk.lmprinter.setting.RJPrintSettings
import com.obvovan.sdk.lmprinter.setting.TDPrintSettings

/**
 * The constructor accepts any object without checking it. A mismatched or unrelated object causes
 * no error, and every getter that cannot cast it returns null.
 */
class GeneralPrintSettings(private val printSettings: Any) {
    /**
     * The unsuffixed group casts to PrintImageSettings. For an object that is not a
     * PrintImageSettings, all of these return null.
     */
    val printerModel: PrinterModel?
        get() = (printSettings as? PrintImageSettings)?.printerModel

    val scaleMode: PrintImageSettings.ScaleMode?
        get() = (printSettings as? PrintImageSettings)?.scaleMode

    val scaleValue: Float?
        get() = (printSettings as? PrintImageSettings)?.scaleValue

    /**
     * This is a function rather than a property, but it follows the same rule as the properties
     * around it. For example, wrapping a plain String makes it return null.
     */
    fun getPrintOrientation(): PrintImageSettings.Orientation? {
        return (printSettings as? PrintImageSettings)?.printOrientation
    }

    val halftone: PrintImageSettings.Halftone?
        get() = (printSettings as? PrintImageSettings)?.halftone

    val hAlignment: PrintImageSettings.HorizontalAlignment?
        get() = (printSettings as? PrintImageSettings)?.hAlignment

    val vAlignment: PrintImageSettings.VerticalAlignment?
        get() = (printSettings as? PrintImageSettings)?.vAlignment

    val compress: PrintImageSettings.CompressMode?
        get() = (printSettings as? PrintImageSettings)?.compress

    val halftoneThreshold: Int?
        get() = (printSettings as? PrintImageSettings)?.halftoneThreshold

    val numCopies: Int?
        get() = (printSettings as? PrintImageSettings)?.numCopies

    /**
     * Null means the object is not a PrintImageSettings. It is not the same as false, so callers
     * should not treat a null from here as "do not skip".
     */
    val skipStatusCheck: Boolean?
        get() = (printSettings as? PrintImageSettings)?.isSkipStatusCheck

    val printQuality: PrintImageSettings.PrintQuality?
        get() = (printSettings as? PrintImageSettings)?.printQuality

    /**
     * Getters ending in PT cast to PTPrintSettings and return null for any object that is not an
     * instance of it.
     */
    val labelSizePT: PTPrintSettings.LabelSize?
        get() = (printSettings as? PTPrintSettings)?.labelSize

    val cutmarkPrintPT: Boolean?
        get() = (printSettings as? PTPrintSettings)?.isCutmarkPrint

    val autoCutPT: Boolean?
        get() = (printSettings as? PTPrintSettings)?.isAutoCut

    val halfCutPT: Boolean?
        get() = (printSettings as? PTPrintSettings)?.isHalfCut

    val chainPrintPT: Boolean?
        get() = (printSettings as? PTPrintSettings)?.isChainPrint

    val specialTapePrintPT: Boolean?
        get() = (printSettings as? PTPrintSettings)?.isSpecialTapePrint

    /**
     * This reads the resolution through the PTPrintSettings cast. It is typed with
     * PrintImageSettings.Resolution, which is the same type used by resolutionQL.
     */
    val resolutionPT: PrintImageSettings.Resolution?
        get() = (printSettings as? PTPrintSettings)?.resolution

    val forceVanishingMarginPT: Boolean?
        get() = (printSettings as? PTPrintSettings)?.isForceVanishingMargin

    /**
     * Each suffixed group has its own workPath getter, read through that group's cast. This one
     * yields a value only for a PTPrintSettings object.
     */
    val workPathPT: String?
        get() = (printSettings as? PTPrintSettings)?.workPath

    /**
     * Getters ending in QL cast to QLPrintSettings and return null for any other object.
     */
    val labelSizeQL: QLPrintSettings.LabelSize?
        get() = (printSettings as? QLPrintSettings)?.labelSize

    val autoCutQL: Boolean?
        get() = (printSettings as? QLPrintSettings)?.isAutoCut

    val cutAtEndQL: Boolean?
        get() = (printSettings as? QLPrintSettings)?.isCutAtEnd

    val resolutionQL: PrintImageSettings.Resolution?
        get() = (printSettings as? QLPrintSettings)?.resolution

    val workPathQL: String?
        get() = (printSettings as? QLPrintSettings)?.workPath

    /**
     * Getters ending in MW cast to MWPrintSettings and return null for any other object.
     */
    val paperSizeMW: MWPrintSettings.PaperSize?
        get() = (printSettings as? MWPrintSettings)?.paperSize

    val workPathMW: String?
        get() = (printSettings as? MWPrintSettings)?.workPath

    /**
     * Getters ending in PJ cast to PJPrintSettings. The paper size here is a PJPaperSize, which is
     * a different type from the MW paper size.
     */
    val paperSizePJ: PJPaperSize?
        get() = (printSettings as? PJPrintSettings)?.paperSize

    val paperTypePJ: PJPrintSettings.PaperType?
        get() = (printSettings as? PJPrintSettings)?.paperType

    val paperInsertionPositionPJ: PJPrintSettings.PaperInsertionPosition?
        get() = (printSettings as? PJPrintSettings)?.paperInsertionPosition

    val feedModePJ: PJPrintSettings.FeedMode?
        get() = (printSettings as? PJPrintSettings)?.feedMode

    val densityPJ: PJPrintSettings.Density?
        get() = (printSettings as? PJPrintSettings)?.density

    val rollCasePJ: PJPrintSettings.RollCase?
        get() = (printSettings as? PJPrintSettings)?.rollCase

    val printSpeedPJ: PJPrintSettings.PrintSpeed?
        get() = (printSettings as? PJPrintSettings)?.printSpeed

    val usingCarbonCopyPaperPJ: Boolean?
        get() = (printSettings as? PJPrintSettings)?.isUsingCarbonCopyPaper

    val printDashLinePJ: Boolean?
        get() = (printSettings as? PJPrintSettings)?.isPrintDashLine

    val workPathPJ: String?
        get() = (printSettings as? PJPrintSettings)?.workPath

    /**
     * Getters ending in RJ cast to RJPrintSettings. customPaperSize shares the CustomPaperSize
     * type with the TD group but is read through a separate cast.
     */
    val customPaperSizeRJ: CustomPaperSize?
        get() = (printSettings as? RJPrintSettings)?.customPaperSize

    val densityRJ: RJPrintSettings.Density?
        get() = (printSettings as? RJPrintSettings)?.density

    val rotate180degreesRJ: Boolean?
        get() = (printSettings as? RJPrintSettings)?.isRotate180degrees

    val peelLabelRJ: Boolean?
        get() = (printSettings as? RJPrintSettings)?.isPeelLabel

    val workPathRJ: String?
        get() = (printSettings as? RJPrintSettings)?.workPath

    /**
     * Getters ending in TD cast to TDPrintSettings and return null for any other object.
     */
    val customPaperSizeTD: CustomPaperSize?
        get() = (printSettings as? TDPrintSettings)?.customPaperSize

    val densityTD: TDPrintSettings.Density?
        get() = (printSettings as? TDPrintSettings)?.density

    val peelLabelTD: Boolean?
        get() = (printSettings as? TDPrintSettings)?.isPeelLabel

    val workPathTD: String?
        get() = (printSettings as? TDPrintSettings)?.workPath

    /**
     * autoCutTD and cutAtEndTD cast only to TDPrintSettings. They are unrelated to autoCutQL and
     * cutAtEndQL, which read through QLPrintSettings.
     */
    val autoCutTD: Boolean?
        get() = (printSettings as? TDPrintSettings)?.isAutoCut

    val cutAtEndTD: Boolean?
        get() = (printSettings as? TDPrintSettings)?.isCutAtEnd

}
