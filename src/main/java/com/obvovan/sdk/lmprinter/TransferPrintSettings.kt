/*
 * Copies a GeneralPrintSettings into the mutable PrinterInfo used by the ptouch SDK, turning each
 * setting enum into that SDK's enum, index or integer code. transferSettings is the only public
 * entry point. It first copies eleven required common fields and throws IllegalArgumentException
 * when any of them is null. It then copies each optional, series-specific field only when that
 * field is non-null. Several settings write the same PrinterInfo field, so when more than one is
 * set, the one copied later wins. The private convert functions are pure mappings with no state of
 * their own, printerInfo is changed in place, and nothing is returned.
 */
package com.obvovan.sdk.lmprinter

import com.obvovan.ptouch.sdk.CustomPaperInfo
import com.obvovan.ptouch.sdk.LabelInfo
import com.obvovan.ptouch.sdk.PrinterInfo
import com.obvovan.ptouch.sdk.Unit as PTouchUnit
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
 * Holds only companion functions, so the class itself carries no state and is never needed as an
 * instance.
 */
class TransferPrintSettings {
    companion object {
        /**
         * Callers must accept a partly changed PrinterInfo: when a required field is null, the
         * exception comes after earlier fields have already been written. Fields whose setting is
         * null keep whatever printerInfo already held, so reusing one PrinterInfo across calls can
         * carry old values over.
         */
        @Throws(IllegalArgumentException::class)
        @JvmStatic
        fun transferSettings(settings: GeneralPrintSettings, printerInfo: PrinterInfo) {
            // The model is read first because both the model conversion and the later choice of
            // custom-paper handling depend on it. raiseException throws, so the return only
            // satisfies the elvis type and is never reached.
            val printerModel = settings.printerModel ?: return raiseException()
            // Stored before any other field, so it stays set even if a later required field turns
            // out to be missing.
            printerInfo.printerModel = convertPrinterModel(printerModel)

            // In this pattern, also hands back its non-null receiver, so the elvis branch runs
            // only when the setting is null. That makes each of these common settings mandatory.
            settings.getPrintOrientation()?.also {
                printerInfo.orientation = convertOrientation(it)
            } ?: raiseException()

            settings.numCopies?.also {
                printerInfo.numberOfCopies = it
            } ?: raiseException()

            settings.scaleMode?.also {
                printerInfo.printMode = convertScaleMode(it)
            } ?: raiseException()

            settings.scaleValue?.also {
                printerInfo.scaleValue = it
            } ?: raiseException()

            settings.halftone?.also {
                printerInfo.halftone = convertHalftone(it)
            } ?: raiseException()

            settings.halftoneThreshold?.also {
                printerInfo.thresholdingValue = it
            } ?: raiseException()

            settings.hAlignment?.also {
                printerInfo.align = convertHorizontalAlignment(it)
            } ?: raiseException()

            settings.vAlignment?.also {
                printerInfo.valign = convertVerticalAlignment(it)
            } ?: raiseException()

            settings.skipStatusCheck?.also {
                printerInfo.skipStatusCheck = it
            } ?: raiseException()

            settings.compress?.also {
                printerInfo.rawMode = convertCompressModeToRawMode(it)
            } ?: raiseException()

            // The MW and PJ paper sizes both write paperSize. When both are set, the PJ value,
            // copied second, is kept.
            settings.paperSizeMW?.also {
                printerInfo.paperSize = convertPaperSizeMW(it)
            }

            settings.paperSizePJ?.also {
                printerInfo.paperSize = convertPaperSizePJ(it)
            }

            // Chooses how RJ and TD custom sizes are applied. The listed PT models switch
            // pTouchModel to PTOUCH_CUSTOM and get a CustomPaperInfo built from the whole size.
            // Every other model only gets width and length truncated to Int, so a width of 62.9
            // becomes 62.
            val customPaperSizeConverter: (CustomPaperSize, PrinterInfo) -> Unit = when (printerModel) {
                PrinterModel.PT_E550W,
                PrinterModel.PT_E500,
                PrinterModel.PT_P715eBT,
                PrinterModel.PT_P750W,
                PrinterModel.PT_P900W,
                PrinterModel.PT_P910BT,
                PrinterModel.PT_D800W,
                PrinterModel.PT_P950NW,
                PrinterModel.PT_P300BT,
                PrinterModel.PT_P710BT -> ({ size, info ->
                    info.pTouchModel = PrinterInfo.PTouchModel.PTOUCH_CUSTOM
                    // convertCustomPaperSize returns null for the Fixed paper kind, and that null
                    // is stored as customPaperInfo.
                    info.customPaperInfo = convertCustomPaperSize(size, printerModel)
                })
                else -> ({ size, info ->
                    info.customPaperWidth = size.width.toInt()
                    info.customPaperLength = size.length.toInt()
                })
            }
            // RJ is applied before TD, so a TD custom size overrides RJ's values wherever both
            // write.
            settings.customPaperSizeRJ?.also {
                customPaperSizeConverter(it, printerInfo)
            }

            settings.customPaperSizeTD?.also {
                customPaperSizeConverter(it, printerInfo)
            }

            // PT and QL label sizes both land in labelNameIndex; QL, applied second, wins if both
            // are set.
            settings.labelSizePT?.also {
                printerInfo.labelNameIndex = convertLabelSizePT(it)
            }

            settings.labelSizeQL?.also {
                printerInfo.labelNameIndex = convertLabelSizeQL(it)
            }

            // The carbon-copy flag is copied as is, with no conversion.
            settings.usingCarbonCopyPaperPJ?.also {
                printerInfo.pjCarbon = it
            }

            settings.densityPJ?.also {
                printerInfo.pjDensity = convertDensityPJ(it)
            }

            // densityRJ and densityTD both write rjDensity, and TD, copied second, wins when both
            // are set.
            settings.densityRJ?.also {
                printerInfo.rjDensity = convertDensityRJ(it)
            }

            settings.densityTD?.also {
                printerInfo.rjDensity = convertDensityTD(it)
            }

            settings.feedModePJ?.also {
                printerInfo.pjFeedMode = convertFeedModePJ(it)
            }

            settings.printSpeedPJ?.also {
                printerInfo.pjSpeed = convertPrintSpeedPJ(it)
            }

            // paperPosition takes a PrinterInfo.Align value, produced by convertPaperPosition.
            settings.paperInsertionPositionPJ?.also {
                printerInfo.paperPosition = convertPaperPosition(it)
            }

            // Runs after the custom-size converter. For RJ settings, customPaperWidth and
            // customPaperLength therefore end up as the truncated width and length for every
            // model, including the listed PT ones.
            settings.customPaperSizeRJ?.also {
                printerInfo.customPaperWidth = it.width.toInt()
                printerInfo.customPaperLength = it.length.toInt()
            }

            // A PJ paper size that carries a custom size copies its dot values, overwriting the
            // width and length written from customPaperSizeRJ above. A PJ size without a custom
            // size changes nothing here.
            settings.paperSizePJ?.also {
                it.customPaperSize?.apply {
                    printerInfo.customPaperWidth = widthDots
                    printerInfo.customPaperLength = lengthDots
                    printerInfo.customFeed = feedDots
                }
            }

            settings.rollCasePJ?.also {
                printerInfo.rollPrinterCase = convertRollCasePJ(it)
            }

            settings.densityRJ?.also {
                printerInfo.rjDensity = convertDensityRJ(it)
            }

            settings.densityTD?.also {
                printerInfo.rjDensity = convertDensityTD(it)
            }

            // The rotate and peel flags are plain booleans copied without conversion.
            settings.rotate180degreesRJ?.also {
                printerInfo.rotate180 = it
            }

            // peelMode, isAutoCut and workPath each take the last non-null setting in the order
            // shown. So TD wins over RJ for peeling, and for auto cut TD wins over QL, which wins
            // over PT.
            settings.peelLabelRJ?.also {
                printerInfo.peelMode = it
            }

            settings.peelLabelTD?.also {
                printerInfo.peelMode = it
            }

            settings.autoCutPT?.also {
                printerInfo.isAutoCut = it
            }

            settings.autoCutQL?.also {
                printerInfo.isAutoCut = it
            }

            settings.autoCutTD?.also {
                printerInfo.isAutoCut = it
            }

            // A set chainPrintPT alone decides isCutAtEnd, inverted: chain printing true means no
            // cut at the end. Because also returns the non-null Boolean, the run block executes
            // only when chainPrintPT is null, and then TD's cutAtEnd overrides QL's.
            settings.chainPrintPT?.also {
                printerInfo.isCutAtEnd = !it
            } ?: run {
                settings.cutAtEndQL?.also {
                    printerInfo.isCutAtEnd = it
                }
                settings.cutAtEndTD?.also {
                    printerInfo.isCutAtEnd = it
                }
            }

            settings.specialTapePrintPT?.also {
                printerInfo.isSpecialTape = it
            }

            settings.halfCutPT?.also {
                printerInfo.isHalfCut = it
            }

            // compress was already required non-null above, so mode9 is always written here.
            // Combined with rawMode: None gives raw true and mode9 false, Compress gives raw false
            // and mode9 true, and Auto gives both false.
            settings.compress?.also {
                printerInfo.mode9 = convertCompressModeToMode9(it)
            }

            // Print quality is set only when printQuality is given, and it also needs a PT or QL
            // resolution; QL's result overwrites PT's. The final check throws when
            // printerInfo.printQuality is still null. That happens when the conversion returns
            // null, or when neither resolution is set and printerInfo held no earlier value.
            settings.printQuality?.also { quality ->
                settings.resolutionPT?.also {
                    printerInfo.printQuality = convertPrintQualityAndResolution(quality, it)
                }

                settings.resolutionQL?.also {
                    printerInfo.printQuality = convertPrintQualityAndResolution(quality, it)
                }

                printerInfo.printQuality ?: raiseException()
            }

            settings.printDashLinePJ?.also {
                printerInfo.dashLine = it
            }

            settings.cutmarkPrintPT?.also {
                printerInfo.isCutMark = it
            }

            // workPath ends as the last non-null path in the order MW, PJ, PT, QL, RJ, TD.
            settings.workPathMW?.also {
                printerInfo.workPath = it
            }

            settings.workPathPJ?.also {
                printerInfo.workPath = it
            }

            settings.workPathPT?.also {
                printerInfo.workPath = it
            }

            settings.workPathQL?.also {
                printerInfo.workPath = it
            }

            settings.workPathRJ?.also {
                printerInfo.workPath = it
            }

            settings.workPathTD?.also {
                printerInfo.workPath = it
            }

            settings.paperTypePJ?.also {
                printerInfo.pjPaperKind = convertPaperTypePJ(it)
            }

            // banishMargin receives forceVanishingMarginPT unchanged.
            settings.forceVanishingMarginPT?.also {
                printerInfo.banishMargin = it
            }
        }

        /**
         * Always throws an IllegalArgumentException with no message. It is declared as returning
         * Unit so it can sit on the right of an elvis inside a Unit-returning function.
         */
        private fun raiseException() {
            throw IllegalArgumentException()
        }

        /**
         * A one-to-one mapping between constants of the same name. The when is used as a value
         * with no else branch, so every PrinterModel constant needs a branch here or compilation
         * fails.
         */
        private fun convertPrinterModel(printerModel: PrinterModel): PrinterInfo.Model =
            when (printerModel) {
                PrinterModel.MW_140BT -> PrinterInfo.Model.MW_140BT
                PrinterModel.MW_145BT -> PrinterInfo.Model.MW_145BT
                PrinterModel.MW_260 -> PrinterInfo.Model.MW_260
                PrinterModel.PJ_522 -> PrinterInfo.Model.PJ_522
                PrinterModel.PJ_523 -> PrinterInfo.Model.PJ_523
                PrinterModel.PJ_520 -> PrinterInfo.Model.PJ_520
                PrinterModel.PJ_560 -> PrinterInfo.Model.PJ_560
                PrinterModel.PJ_562 -> PrinterInfo.Model.PJ_562
                PrinterModel.PJ_563 -> PrinterInfo.Model.PJ_563
                PrinterModel.PJ_622 -> PrinterInfo.Model.PJ_622
                PrinterModel.PJ_623 -> PrinterInfo.Model.PJ_623
                PrinterModel.PJ_662 -> PrinterInfo.Model.PJ_662
                PrinterModel.PJ_663 -> PrinterInfo.Model.PJ_663
                PrinterModel.RJ_4030 -> PrinterInfo.Model.RJ_4030
                PrinterModel.RJ_4040 -> PrinterInfo.Model.RJ_4040
                PrinterModel.RJ_3150 -> PrinterInfo.Model.RJ_3150
                PrinterModel.RJ_3050 -> PrinterInfo.Model.RJ_3050
                PrinterModel.QL_580N -> PrinterInfo.Model.QL_580N
                PrinterModel.QL_710W -> PrinterInfo.Model.QL_710W
                PrinterModel.QL_720NW -> PrinterInfo.Model.QL_720NW
                PrinterModel.TD_2020 -> PrinterInfo.Model.TD_2020
                PrinterModel.TD_2120N -> PrinterInfo.Model.TD_2120N
                PrinterModel.TD_2130N -> PrinterInfo.Model.TD_2130N
                PrinterModel.PT_E550W -> PrinterInfo.Model.PT_E550W
                PrinterModel.PT_P750W -> PrinterInfo.Model.PT_P750W
                PrinterModel.TD_4100N -> PrinterInfo.Model.TD_4100N
                PrinterModel.TD_4000 -> PrinterInfo.Model.TD_4000
                PrinterModel.PJ_762 -> PrinterInfo.Model.PJ_762
                PrinterModel.PJ_763 -> PrinterInfo.Model.PJ_763
                PrinterModel.PJ_773 -> PrinterInfo.Model.PJ_773
                PrinterModel.PJ_722 -> PrinterInfo.Model.PJ_722
                PrinterModel.PJ_723 -> PrinterInfo.Model.PJ_723
                PrinterModel.PJ_763MFi -> PrinterInfo.Model.PJ_763MFi
                PrinterModel.MW_145MFi -> PrinterInfo.Model.MW_145MFi
                PrinterModel.MW_260MFi -> PrinterInfo.Model.MW_260MFi
                PrinterModel.PT_P300BT -> PrinterInfo.Model.PT_P300BT
                PrinterModel.PT_E850TKW -> PrinterInfo.Model.PT_E850TKW
                PrinterModel.PT_D800W -> PrinterInfo.Model.PT_D800W
                PrinterModel.PT_P900W -> PrinterInfo.Model.PT_P900W
                PrinterModel.PT_P950NW -> PrinterInfo.Model.PT_P950NW
                PrinterModel.RJ_4030Ai -> PrinterInfo.Model.RJ_4030Ai
                PrinterModel.PT_E800W -> PrinterInfo.Model.PT_E800W
                PrinterModel.RJ_2030 -> PrinterInfo.Model.RJ_2030
                PrinterModel.RJ_2050 -> PrinterInfo.Model.RJ_2050
                PrinterModel.RJ_2140 -> PrinterInfo.Model.RJ_2140
                PrinterModel.RJ_2150 -> PrinterInfo.Model.RJ_2150
                PrinterModel.RJ_3050Ai -> PrinterInfo.Model.RJ_3050Ai
                PrinterModel.RJ_3150Ai -> PrinterInfo.Model.RJ_3150Ai
                PrinterModel.QL_800 -> PrinterInfo.Model.QL_800
                PrinterModel.QL_810W -> PrinterInfo.Model.QL_810W
                PrinterModel.QL_820NWB -> PrinterInfo.Model.QL_820NWB
                PrinterModel.QL_1100 -> PrinterInfo.Model.QL_1100
                PrinterModel.QL_1110NWB -> PrinterInfo.Model.QL_1110NWB
                PrinterModel.QL_1115NWB -> PrinterInfo.Model.QL_1115NWB
                PrinterModel.PT_P710BT -> PrinterInfo.Model.PT_P710BT
                PrinterModel.PT_E500 -> PrinterInfo.Model.PT_E500
                PrinterModel.RJ_4230B -> PrinterInfo.Model.RJ_4230B
                PrinterModel.RJ_4250WB -> PrinterInfo.Model.RJ_4250WB
                PrinterModel.TD_4410D -> PrinterInfo.Model.TD_4410D
                PrinterModel.TD_4420DN -> PrinterInfo.Model.TD_4420DN
                PrinterModel.TD_4510D -> PrinterInfo.Model.TD_4510D
                PrinterModel.TD_4520DN -> PrinterInfo.Model.TD_4520DN
                PrinterModel.TD_4550DNWB -> PrinterInfo.Model.TD_4550DNWB
                PrinterModel.MW_170 -> PrinterInfo.Model.MW_170
                PrinterModel.MW_270 -> PrinterInfo.Model.MW_270
                PrinterModel.PT_P715eBT -> PrinterInfo.Model.PT_P715eBT
                PrinterModel.PT_P910BT -> PrinterInfo.Model.PT_P910BT
            }

        private fun convertOrientation(orientation: PrintImageSettings.Orientation): PrinterInfo.Orientation =
            when (orientation) {
                PrintImageSettings.Orientation.Portrait -> PrinterInfo.Orientation.PORTRAIT
                PrintImageSettings.Orientation.Landscape -> PrinterInfo.Orientation.LANDSCAPE
            }

        /**
         * Like the other converters below, this is an exhaustive when over a settings enum, so
         * adding a constant to that enum breaks the build until the constant is mapped here.
         */
        private fun convertScaleMode(scaleMode: PrintImageSettings.ScaleMode): PrinterInfo.PrintMode =
            when (scaleMode) {
                PrintImageSettings.ScaleMode.Original -> PrinterInfo.PrintMode.ORIGINAL
                PrintImageSettings.ScaleMode.FitToPage -> PrinterInfo.PrintMode.FIT_TO_PAGE
                PrintImageSettings.ScaleMode.FitToPaper -> PrinterInfo.PrintMode.FIT_TO_PAPER
                PrintImageSettings.ScaleMode.ScaleValue -> PrinterInfo.PrintMode.SCALE
            }

        private fun convertHalftone(halftone: PrintImageSettings.Halftone): PrinterInfo.Halftone =
            when (halftone) {
                PrintImageSettings.Halftone.Threshold -> PrinterInfo.Halftone.THRESHOLD
                PrintImageSettings.Halftone.PatternDither -> PrinterInfo.Halftone.PATTERNDITHER
                PrintImageSettings.Halftone.ErrorDiffusion -> PrinterInfo.Halftone.ERRORDIFFUSION
            }

        private fun convertHorizontalAlignment(hAlign: PrintImageSettings.HorizontalAlignment): PrinterInfo.Align =
            when (hAlign) {
                PrintImageSettings.HorizontalAlignment.Left -> PrinterInfo.Align.LEFT
                PrintImageSettings.HorizontalAlignment.Center -> PrinterInfo.Align.CENTER
                PrintImageSettings.HorizontalAlignment.Right -> PrinterInfo.Align.RIGHT
            }

        private fun convertVerticalAlignment(vAlign: PrintImageSettings.VerticalAlignment): PrinterInfo.VAlign =
            when (vAlign) {
                PrintImageSettings.VerticalAlignment.Top -> PrinterInfo.VAlign.TOP
                PrintImageSettings.VerticalAlignment.Middle -> PrinterInfo.VAlign.MIDDLE
                PrintImageSettings.VerticalAlignment.Bottom -> PrinterInfo.VAlign.BOTTOM
            }

        /**
         * Only None turns raw mode on; Auto and Compress both leave it off.
         */
        private fun convertCompressModeToRawMode(compress: PrintImageSettings.CompressMode): Boolean =
            when (compress) {
                PrintImageSettings.CompressMode.None -> true
                PrintImageSettings.CompressMode.Auto -> false
                PrintImageSettings.CompressMode.Compress -> false
            }

        /**
         * A6 and A7 are the only MW sizes, each mapped to the SDK size of the same name.
         */
        private fun convertPaperSizeMW(paperSize: MWPrintSettings.PaperSize): PrinterInfo.PaperSize =
            when(paperSize) {
                MWPrintSettings.PaperSize.A6 -> PrinterInfo.PaperSize.A6
                MWPrintSettings.PaperSize.A7 -> PrinterInfo.PaperSize.A7
            }

        /**
         * Each branch returns from inside the when. The trailing throw is reached only when the
         * PJPaperSize holds a null paperSize, so that case fails with NoWhenBranchMatchedException
         * rather than IllegalArgumentException.
         */
        private fun convertPaperSizePJ(paperSize: PJPaperSize): PrinterInfo.PaperSize {
            paperSize.paperSize?.let {
                when (it) {
                    PJPaperSize.PaperSize.A4Paper -> return PrinterInfo.PaperSize.A4
                    PJPaperSize.PaperSize.LegalPaper -> return PrinterInfo.PaperSize.LEGAL
                    PJPaperSize.PaperSize.LetterPaper -> return PrinterInfo.PaperSize.LETTER
                    PJPaperSize.PaperSize.A5Paper -> return PrinterInfo.PaperSize.A5
                    PJPaperSize.PaperSize.CustomPaper -> return PrinterInfo.PaperSize.CUSTOM
                }
            }
            throw NoWhenBranchMatchedException()
        }

        /**
         * Maps the custom size's unit onto the SDK unit, imported as PTouchUnit to avoid clashing
         * with Kotlin's Unit.
         */
        private fun convertPaperSizeUnit(unit: CustomPaperSize.Unit): PTouchUnit =
            when (unit) {
                CustomPaperSize.Unit.Inch -> PTouchUnit.Inch
                CustomPaperSize.Unit.Mm -> PTouchUnit.Mm
            }

        /**
         * Builds the SDK's custom paper description according to paper kind. Roll passes the width
         * and the right, left and top margins, with no length or bottom margin. Die adds the
         * length, the bottom margin and gapLength. MarkRoll adds the length, the bottom margin,
         * and the mark offset and length. The right margin is always passed before the left. Fixed
         * yields null.
         */
        private fun convertCustomPaperSize(customPaperSize: CustomPaperSize, printerModel: PrinterModel): CustomPaperInfo? =
            when (customPaperSize.paperKind) {
                CustomPaperSize.PaperKind.Roll -> CustomPaperInfo.newCustomRollPaper(
                    convertPrinterModel(printerModel), convertPaperSizeUnit(customPaperSize.unit),
                    customPaperSize.width, customPaperSize.margins.right, customPaperSize.margins.left, customPaperSize.margins.top)
                CustomPaperSize.PaperKind.Die -> CustomPaperInfo.newCustomDieCutPaper(
                    convertPrinterModel(printerModel), convertPaperSizeUnit(customPaperSize.unit),
                    customPaperSize.width, customPaperSize.length,
                    customPaperSize.margins.right, customPaperSize.margins.left, customPaperSize.margins.top, customPaperSize.margins.bottom,
                    customPaperSize.gapLength)
                CustomPaperSize.PaperKind.MarkRoll -> CustomPaperInfo.newCustomMarkRollPaper(
                    convertPrinterModel(printerModel), convertPaperSizeUnit(customPaperSize.unit),
                    customPaperSize.width, customPaperSize.length,
                    customPaperSize.margins.right, customPaperSize.margins.left, customPaperSize.margins.top, customPaperSize.margins.bottom,
                    customPaperSize.markVerticalOffset, customPaperSize.markLength)
                CustomPaperSize.PaperKind.Fixed -> null
            }

        /**
         * The SDK takes an index, so the chosen LabelInfo.PT constant is turned into its ordinal,
         * meaning its position within LabelInfo.PT.
         */
        private fun convertLabelSizePT(labelSize: PTPrintSettings.LabelSize): Int =
            when (labelSize) {
                PTPrintSettings.LabelSize.W3_5 -> LabelInfo.PT.W3_5
                PTPrintSettings.LabelSize.W6 -> LabelInfo.PT.W6
                PTPrintSettings.LabelSize.W9 -> LabelInfo.PT.W9
                PTPrintSettings.LabelSize.W12 -> LabelInfo.PT.W12
                PTPrintSettings.LabelSize.W18 -> LabelInfo.PT.W18
                PTPrintSettings.LabelSize.W24 -> LabelInfo.PT.W24
                PTPrintSettings.LabelSize.W36 -> LabelInfo.PT.W36
                PTPrintSettings.LabelSize.HsW6 -> LabelInfo.PT.HS_W6
                PTPrintSettings.LabelSize.HsW9 -> LabelInfo.PT.HS_W9
                PTPrintSettings.LabelSize.HsW12 -> LabelInfo.PT.HS_W12
                PTPrintSettings.LabelSize.HsW18 -> LabelInfo.PT.HS_W18
                PTPrintSettings.LabelSize.HsW24 -> LabelInfo.PT.HS_W24
                PTPrintSettings.LabelSize.FleW21H45 -> LabelInfo.PT.FLE_W21H45
            }.ordinal

        /**
         * The constants come from three enums, QL1100, QL700 and QL1115, and ordinal counts within
         * each value's own enum. Sizes from different enums can therefore give the same index.
         */
        private fun convertLabelSizeQL(labelSize: QLPrintSettings.LabelSize): Int =
            when (labelSize) {
                QLPrintSettings.LabelSize.W17H54 -> LabelInfo.QL1100.W17H54
                QLPrintSettings.LabelSize.W17H87 -> LabelInfo.QL1100.W17H87
                QLPrintSettings.LabelSize.W23H23 -> LabelInfo.QL1100.W23H23
                QLPrintSettings.LabelSize.W29H42 -> LabelInfo.QL1100.W29H42
                QLPrintSettings.LabelSize.W29H90 -> LabelInfo.QL1100.W29H90
                QLPrintSettings.LabelSize.W38H90 -> LabelInfo.QL1100.W38H90
                QLPrintSettings.LabelSize.W39H48 -> LabelInfo.QL1100.W39H48
                QLPrintSettings.LabelSize.W52H29 -> LabelInfo.QL1100.W52H29
                QLPrintSettings.LabelSize.W62H29 -> LabelInfo.QL1100.W62H29
                QLPrintSettings.LabelSize.W62H100 -> LabelInfo.QL1100.W62H100
                QLPrintSettings.LabelSize.W60H86 -> LabelInfo.QL1100.W60H86
                QLPrintSettings.LabelSize.W54H29 -> LabelInfo.QL700.W54H29
                QLPrintSettings.LabelSize.W102H51 -> LabelInfo.QL1100.W102H51
                QLPrintSettings.LabelSize.W102H152 -> LabelInfo.QL1100.W102H152
                QLPrintSettings.LabelSize.W103H164 -> LabelInfo.QL1100.W103H164
                QLPrintSettings.LabelSize.W12 -> LabelInfo.QL1100.W12
                QLPrintSettings.LabelSize.W29 -> LabelInfo.QL1100.W29
                QLPrintSettings.LabelSize.W38 -> LabelInfo.QL1100.W38
                QLPrintSettings.LabelSize.W50 -> LabelInfo.QL1100.W50
                QLPrintSettings.LabelSize.W54 -> LabelInfo.QL1100.W54
                QLPrintSettings.LabelSize.W62 -> LabelInfo.QL1100.W62
                QLPrintSettings.LabelSize.W62RB -> LabelInfo.QL700.W62RB
                QLPrintSettings.LabelSize.W102 -> LabelInfo.QL1100.W102
                QLPrintSettings.LabelSize.W103 -> LabelInfo.QL1100.W103
                QLPrintSettings.LabelSize.DtW90 -> LabelInfo.QL1115.DT_W90
                QLPrintSettings.LabelSize.DtW102 -> LabelInfo.QL1115.DT_W102
                QLPrintSettings.LabelSize.DtW102H51 -> LabelInfo.QL1115.DT_W102H51
                QLPrintSettings.LabelSize.DtW102H152 -> LabelInfo.QL1115.DT_W102H152
            }.ordinal

        /**
         * Each PJ level maps to its own number, Common maps to 0, and PrinterSettings maps to
         * 65535, outside the 0 to 10 level range.
         */
        private fun convertDensityPJ(density: PJPrintSettings.Density): Int =
            when (density) {
                PJPrintSettings.Density.Common-> 0
                PJPrintSettings.Density.DensityLevel1 -> 1
                PJPrintSettings.Density.DensityLevel2 -> 2
                PJPrintSettings.Density.DensityLevel3 -> 3
                PJPrintSettings.Density.DensityLevel4 -> 4
                PJPrintSettings.Density.DensityLevel5 -> 5
                PJPrintSettings.Density.DensityLevel6 -> 6
                PJPrintSettings.Density.DensityLevel7 -> 7
                PJPrintSettings.Density.DensityLevel8-> 8
                PJPrintSettings.Density.DensityLevel9 -> 9
                PJPrintSettings.Density.DensityLevel10 -> 10
                PJPrintSettings.Density.PrinterSettings -> 65535
            }

        /**
         * Level n becomes n minus 6, so the eleven levels are centred on zero: DensityLevel1 gives
         * -5, DensityLevel6 gives 0 and DensityLevel11 gives 5. PrinterSettings maps to 65535.
         */
        private fun convertDensityRJ(density: RJPrintSettings.Density): Int =
            when (density) {
                RJPrintSettings.Density.DensityLevel1 -> -5
                RJPrintSettings.Density.DensityLevel2 -> -4
                RJPrintSettings.Density.DensityLevel3 -> -3
                RJPrintSettings.Density.DensityLevel4 -> -2
                RJPrintSettings.Density.DensityLevel5 -> -1
                RJPrintSettings.Density.DensityLevel6 -> 0
                RJPrintSettings.Density.DensityLevel7 -> 1
                RJPrintSettings.Density.DensityLevel8 -> 2
                RJPrintSettings.Density.DensityLevel9 -> 3
                RJPrintSettings.Density.DensityLevel10 -> 4
                RJPrintSettings.Density.DensityLevel11 -> 5
                RJPrintSettings.Density.PrinterSettings -> 65535
            }

        /**
         * Uses the same scheme as RJ: level n becomes n minus 6, giving -5 to 5, with
         * PrinterSettings mapped to 65535.
         */
        private fun convertDensityTD(density: TDPrintSettings.Density): Int =
            when (density) {
                TDPrintSettings.Density.DensityLevel1 -> -5
                TDPrintSettings.Density.DensityLevel2 -> -4
                TDPrintSettings.Density.DensityLevel3 -> -3
                TDPrintSettings.Density.DensityLevel4 -> -2
                TDPrintSettings.Density.DensityLevel5 -> -1
                TDPrintSettings.Density.DensityLevel6 -> 0
                TDPrintSettings.Density.DensityLevel7 -> 1
                TDPrintSettings.Density.DensityLevel8 -> 2
                TDPrintSettings.Density.DensityLevel9 -> 3
                TDPrintSettings.Density.DensityLevel10 -> 4
                TDPrintSettings.Density.DensityLevel11 -> 5
                TDPrintSettings.Density.PrinterSettings -> 65535
            }

        /**
         * RollFeeding maps to the free feed mode; each other mode maps to the SDK mode of matching
         * name.
         */
        private fun convertFeedModePJ(feedMode: PJPrintSettings.FeedMode): PrinterInfo.PjFeedMode =
            when (feedMode) {
                PJPrintSettings.FeedMode.EndOfPageFeeding -> PrinterInfo.PjFeedMode.PJ_FEED_MODE_ENDOFPAGE
                PJPrintSettings.FeedMode.EndOfPageRetractFeeding -> PrinterInfo.PjFeedMode.PJ_FEED_MODE_ENDOFPAGERETRACT
                PJPrintSettings.FeedMode.FixedPageFeeding -> PrinterInfo.PjFeedMode.PJ_FEED_MODE_FIXEDPAGE
                PJPrintSettings.FeedMode.RollFeeding -> PrinterInfo.PjFeedMode.PJ_FEED_MODE_FREE
            }

        /**
         * Speeds are integer codes: Fast is 0, SuperFast is 1, PrinterSettings is 2 and UltraFast
         * is 3.
         */
        private fun convertPrintSpeedPJ(printSpeed: PJPrintSettings.PrintSpeed): Int =
            when(printSpeed) {
                PJPrintSettings.PrintSpeed.Fast -> 0
                PJPrintSettings.PrintSpeed.SuperFast -> 1
                PJPrintSettings.PrintSpeed.PrinterSettings -> 2
                PJPrintSettings.PrintSpeed.UltraFast -> 3
            }

        /**
         * Reuses PrinterInfo.Align, the same enum used for horizontal alignment, for the paper
         * insertion position.
         */
        private fun convertPaperPosition(paperInsertionPosition: PJPrintSettings.PaperInsertionPosition): PrinterInfo.Align =
            when(paperInsertionPosition) {
                PJPrintSettings.PaperInsertionPosition.Left -> PrinterInfo.Align.LEFT
                PJPrintSettings.PaperInsertionPosition.Center -> PrinterInfo.Align.CENTER
                PJPrintSettings.PaperInsertionPosition.Right -> PrinterInfo.Align.RIGHT
            }

        /**
         * With maps to the roll case with anti-curl; Off and On map by name.
         */
        private fun convertRollCasePJ(rollCase: PJPrintSettings.RollCase): PrinterInfo.PjRollCase =
            when(rollCase) {
                PJPrintSettings.RollCase.Off -> PrinterInfo.PjRollCase.PJ_ROLLCASE_OFF
                PJPrintSettings.RollCase.On -> PrinterInfo.PjRollCase.PJ_ROLLCASE_ON
                PJPrintSettings.RollCase.With -> PrinterInfo.PjRollCase.PJ_ROLLCASE_WITH_ANTICURL
            }

        /**
         * Mirrors the raw-mode mapping: only Compress sets mode9 to true.
         */
        private fun convertCompressModeToMode9(compress: PrintImageSettings.CompressMode): Boolean =
            when (compress) {
                PrintImageSettings.CompressMode.None -> false
                PrintImageSettings.CompressMode.Auto -> false
                PrintImageSettings.CompressMode.Compress -> true
            }

        /**
         * The checks run in order and the first match wins. High gives HIGH_RESOLUTION whatever
         * the quality, and Normal gives NORMAL. Low gives NORMAL with Best, DOUBLE_SPEED with
         * Fast, and LOW_RESOLUTION with any other quality. Any other resolution gives NORMAL with
         * Best, DOUBLE_SPEED with Fast, and otherwise null.
         */
        private fun convertPrintQualityAndResolution(printQuality: PrintImageSettings.PrintQuality, resolution: PrintImageSettings.Resolution): PrinterInfo.PrintQuality? =
            if (resolution == PrintImageSettings.Resolution.High) {
                PrinterInfo.PrintQuality.HIGH_RESOLUTION
            } else if (resolution == PrintImageSettings.Resolution.Normal || printQuality == PrintImageSettings.PrintQuality.Best) {
                PrinterInfo.PrintQuality.NORMAL
            } else if (resolution == PrintImageSettings.Resolution.Normal || printQuality == PrintImageSettings.PrintQuality.Fast) {
                PrinterInfo.PrintQuality.DOUBLE_SPEED
            } else if (resolution == PrintImageSettings.Resolution.Low) {
                PrinterInfo.PrintQuality.LOW_RESOLUTION
            } else { null }

        /**
         * CutPaper and Roll map to the PJ paper kinds of matching name.
         */
        private fun convertPaperTypePJ(paperType: PJPrintSettings.PaperType): PrinterInfo.PjPaperKind =
            when(paperType) {
                PJPrintSettings.PaperType.CutPaper -> PrinterInfo.PjPaperKind.PJ_CUT_PAPER
                PJPrintSettings.PaperType.Roll -> PrinterInfo.PjPaperKind.PJ_ROLL
            }
    }
}
