package com.obvovan.sdk.lmprinter.setting

import com.obvovan.sdk.lmprinter.PrinterModel

/**
 * Settings shared by every family that prints an image. Each has a default, so all are present;
 * printQuality is the exception and stays null until it is set.
 */
abstract class PrintImageSettings(val printerModel: PrinterModel) : PrintSettings {

    enum class ScaleMode { Original, FitToPage, FitToPaper, ScaleValue }

    enum class Orientation { Portrait, Landscape }

    enum class Halftone { PatternDither, ErrorDiffusion, Threshold }

    enum class HorizontalAlignment { Left, Center, Right }

    enum class VerticalAlignment { Top, Middle, Bottom }

    enum class CompressMode { None, Auto, Compress }

    enum class PrintQuality { Best, Fast }

    /**
     * PT and QL settings hold their resolution field in this type.
     */
    enum class Resolution { Low, Normal, High }

    var scaleMode = ScaleMode.FitToPage
    /**
     * A Float; the default factor is 1.0f.
     */
    var scaleValue = 1.0f
    var printOrientation = Orientation.Portrait
    var halftone = Halftone.Threshold
    var hAlignment = HorizontalAlignment.Center
    var vAlignment = VerticalAlignment.Middle
    var compress = CompressMode.Auto
    /**
     * Defaults to 128 until it is set.
     */
    var halftoneThreshold = 128
    var numCopies = 1
    var isSkipStatusCheck = false
    var printQuality: PrintQuality? = null
}
