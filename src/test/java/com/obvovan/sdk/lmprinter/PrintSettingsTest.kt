/*
 * Checks how per-series print settings become PrinterInfo fields and how they are validated.
 * transfer wraps any settings object in GeneralPrintSettings, and TransferPrintSettings copies it
 * into a fresh PrinterInfo, mapping enums, scale, density, paper and quality. codes runs
 * ValidatePrintSettingsImpl.validate and keeps the error code of each issue, in order. makeIssue
 * is checked for the rank and message text it builds from a code and its arguments.
 */
package com.obvovan.sdk.lmprinter

import com.obvovan.ptouch.sdk.PrinterInfo
import com.obvovan.ptouch.sdk.PrinterInfo.PrintQuality.*
import com.obvovan.sdk.lmprinter.PrinterModel.*
import com.obvovan.sdk.lmprinter.setting.*
import com.obvovan.sdk.lmprinter.setting.CustomPaperSize.PaperKind
import com.obvovan.sdk.lmprinter.setting.PrintImageSettings.*
import com.obvovan.sdk.lmprinter.setting.ValidatePrintSettingsImpl.Companion.makeIssue
import org.junit.Assert.*
import org.junit.Test

class PrintSettingsTest {
    private fun transfer(s: Any) = PrinterInfo().also { TransferPrintSettings.transferSettings(GeneralPrintSettings(s), it) }
    private fun codes(s: PrintSettings) = ValidatePrintSettingsImpl.validate(s).issues.map { it.errorCode }

    @Test fun transferCopiesSettings() {
        // Align, vertical align, halftone and threshold are not set here, so CENTER, MIDDLE,
        // THRESHOLD and 128 in the expected list are what transfer writes when they are left
        // unset. RollCase.With maps to the anti-curl case, and RollFeeding maps to FREE feed mode.
        val i = transfer(PJPrintSettings(PJ_763).apply {
            numCopies = 2; printOrientation = Orientation.Landscape; scaleMode = ScaleMode.ScaleValue; scaleValue = 1.5f
            paperSize = PJPaperSize(PJPaperSize.PaperSize.CustomPaper, PJPaperSize.CustomSize(100, 200, 30))
            rollCase = PJPrintSettings.RollCase.With; feedMode = PJPrintSettings.FeedMode.RollFeeding; workPath = "/w"
        })
        assertEquals(listOf(PrinterInfo.Model.PJ_763, PrinterInfo.Orientation.LANDSCAPE, 2, PrinterInfo.PrintMode.SCALE, 1.5f,
            PrinterInfo.Align.CENTER, PrinterInfo.VAlign.MIDDLE, PrinterInfo.Halftone.THRESHOLD, 128,
            PrinterInfo.PaperSize.CUSTOM, 100, 200, 30, PrinterInfo.PjRollCase.PJ_ROLLCASE_WITH_ANTICURL,
            PrinterInfo.PjFeedMode.PJ_FEED_MODE_FREE, "/w"),
            listOf(i.printerModel, i.orientation, i.numberOfCopies, i.printMode, i.scaleValue, i.align, i.valign, i.halftone,
                i.thresholdingValue, i.paperSize, i.customPaperWidth, i.customPaperLength, i.customFeed, i.rollPrinterCase,
                i.pjFeedMode, i.workPath))
    }

    @Test fun transferRaisesOnMissingRequiredSetting() {
        val i = PrinterInfo()
        assertThrows(IllegalArgumentException::class.java) {
            // A settings object of no known series is rejected before the model is written, so
            // printerModel stays null.
            TransferPrintSettings.transferSettings(GeneralPrintSettings(object : PrintSettings {}), i)
        }
        assertNull(i.printerModel)
        // a print quality with no resolution to go with it
        assertThrows(IllegalArgumentException::class.java) { transfer(MWPrintSettings(MW_260).apply { printQuality = PrintQuality.Best }) }
    }

    @Test fun compressSetsRawModeAndMode9() {
        // The three CompressMode values give (rawMode, mode9) pairs of (true,false), (false,false)
        // and (false,true), in enum order.
        assertEquals(listOf(true to false, false to false, false to true),
            CompressMode.values().map { c -> transfer(MWPrintSettings(MW_260).apply { compress = c }).let { it.rawMode to it.mode9 } })
    }

    @Test fun densityScales() {
        // Each density enum ends with a value that maps to 65535 after its numbered steps: 0..10
        // for PJ, and -5..5 for RJ and TD, with TD also writing into rjDensity.
        assertEquals((0..10) + 65535, PJPrintSettings.Density.values().map { d -> transfer(PJPrintSettings(PJ_763).apply { density = d }).pjDensity })
        assertEquals((-5..5) + 65535, RJPrintSettings.Density.values().map { d -> transfer(RJPrintSettings(RJ_4040).apply { density = d }).rjDensity })
        assertEquals((-5..5) + 65535, TDPrintSettings.Density.values().map { d -> transfer(TDPrintSettings(TD_4000).apply { density = d }).rjDensity })
    }

    @Test fun paperSizes() {
        assertEquals(listOf(PrinterInfo.PaperSize.A6, PrinterInfo.PaperSize.A7),
            MWPrintSettings.PaperSize.values().map { p -> transfer(MWPrintSettings(MW_260).apply { paperSize = p }).paperSize })
        assertEquals(listOf("A4", "LETTER", "LEGAL", "A5", "CUSTOM"), PJPaperSize.PaperSize.values().map { p ->
            transfer(PJPrintSettings(PJ_763).apply { paperSize = PJPaperSize(p) }).paperSize.name })
        // A null paper size matches no branch of the when over the enum and raises
        // NoWhenBranchMatchedException.
        assertThrows(NoWhenBranchMatchedException::class.java) { transfer(PJPrintSettings(PJ_763).apply { paperSize = PJPaperSize(null) }) }
        // off the PT branch a custom size is only its width and length, truncated
        val i = transfer(TDPrintSettings(PT_E800W).apply { customPaperSize = CustomPaperSize(PaperKind.Roll, CustomPaperSize.Unit.Mm, 50.9f, 80.2f) })
        // 50.9 mm and 80.2 mm become 50 and 80, and neither customPaperInfo nor pTouchModel is
        // set.
        assertEquals(listOf(50, 80, null, null), listOf(i.customPaperWidth, i.customPaperLength, i.customPaperInfo, i.pTouchModel))
    }

    @Test fun ptModelsGetCustomPaperInfo() {
        // Margins(0.1, 0.2, 0.3, 0.4) show up below as top 0.1, left 0.2, bottom 0.3 and right
        // 0.4.
        fun paper(kind: PaperKind) = transfer(TDPrintSettings(PT_P750W).apply {
            customPaperSize = CustomPaperSize(kind, CustomPaperSize.Unit.Inch, 2f, 3f, CustomPaperSize.Margins(0.1f, 0.2f, 0.3f, 0.4f), 0.5f, 0.6f, 0.7f)
        })
        val die = paper(PaperKind.Die)
        assertEquals(PrinterInfo.PTouchModel.PTOUCH_CUSTOM, die.pTouchModel)
        // On this branch the plain custom width stays 0, and the sizes go into customPaperInfo
        // instead.
        assertEquals(0, die.customPaperWidth)
        val fields = listOf(PaperKind.Roll, PaperKind.Die, PaperKind.MarkRoll).map { paper(it).customPaperInfo }.map {
            listOf(it.model, it.unit, it.kind.name, it.width, it.length, it.rightMargin, it.leftMargin, it.topMargin,
                it.bottomMargin, it.gapLength, it.markVerticalOffset, it.markLength)
        }
        val m = PrinterInfo.Model.PT_P750W
        val u = com.obvovan.ptouch.sdk.Unit.Inch
        // Roll keeps only the width and the top, left and right margins. Die adds the length, the
        // bottom margin and a gap of 0.5. MarkRoll adds the length, the bottom margin, a mark
        // offset of 0.6 and a mark length of 0.7, but no gap.
        assertEquals(listOf(
            listOf(m, u, "ROLL", 2f, 0f, 0.4f, 0.2f, 0.1f, 0f, 0f, 0f, 0f),
            listOf(m, u, "DIE_CUT", 2f, 3f, 0.4f, 0.2f, 0.1f, 0.3f, 0.5f, 0f, 0f),
            listOf(m, u, "MARK_ROLL", 2f, 3f, 0.4f, 0.2f, 0.1f, 0.3f, 0f, 0.6f, 0.7f)), fields)
        // Fixed paper produces no custom paper info at all.
        assertNull(paper(PaperKind.Fixed).customPaperInfo)
    }

    @Test fun qualityAndResolution() {
        fun q(r: Resolution, p: PrintQuality) = transfer(PTPrintSettings(PT_P750W).apply { resolution = r; printQuality = p }).printQuality
        // High resolution wins over quality. At Normal, Fast quality gives NORMAL, and at Low,
        // Best gives NORMAL while Fast gives DOUBLE_SPEED.
        assertEquals(listOf(HIGH_RESOLUTION, NORMAL, NORMAL, DOUBLE_SPEED),
            listOf(q(Resolution.High, PrintQuality.Fast), q(Resolution.Normal, PrintQuality.Fast), q(Resolution.Low, PrintQuality.Best), q(Resolution.Low, PrintQuality.Fast)))
    }

    @Test fun validateReportsLabelOfAnotherSeries() {
        // QL_800 with W62 yields one Error, code 1, whose message names the model and the label.
        // W62RB passes, and so does a PT label on PT_P750W, but TD_4000 with a PT label gets code
        // 1.
        val issue = ValidatePrintSettingsImpl.validate(QLPrintSettings(QL_800).apply { labelSize = QLPrintSettings.LabelSize.W62 }).issues.single()
        assertEquals(listOf(ValidatePrintSettingsIssue.Rank.Error, "QL_800 does not support W62. Unable to print.", 1),
            listOf(issue.rank, issue.description, issue.errorCode))
        assertEquals(listOf<Int>(), codes(QLPrintSettings(QL_800).apply { labelSize = QLPrintSettings.LabelSize.W62RB }))
        assertEquals(listOf<Int>(), codes(PTPrintSettings(PT_P750W).apply { labelSize = PTPrintSettings.LabelSize.W24 }))
        assertEquals(listOf(1), codes(PTPrintSettings(TD_4000).apply { labelSize = PTPrintSettings.LabelSize.W3_5 }))
    }

    @Test fun validateHalftoneThreshold() {
        fun c(h: Halftone, t: Int) = codes(MWPrintSettings(MW_260).apply { halftone = h; halftoneThreshold = t })
        // Threshold halftone accepts 32..224 inclusive, while 0 reports 3, 31 reports 4 and 225
        // reports 5. PatternDither with 127 reports 28, and ErrorDiffusion with 128 reports
        // nothing.
        assertEquals(listOf(listOf(3), listOf(4), listOf(), listOf(), listOf(5), listOf(28), listOf()),
            listOf(c(Halftone.Threshold, 0), c(Halftone.Threshold, 31), c(Halftone.Threshold, 32), c(Halftone.Threshold, 224),
                c(Halftone.Threshold, 225), c(Halftone.PatternDither, 127), c(Halftone.ErrorDiffusion, 128)))
    }

    @Test fun validateCopiesAndScale() {
        fun c(n: Int, m: ScaleMode, v: Float) = codes(MWPrintSettings(MW_260).apply { numCopies = n; scaleMode = m; scaleValue = v })
        // Traced: 0 copies gives 6, -1 copies with ScaleValue 0 gives 6 and 7, and ScaleValue 0.5
        // passes. FitToPage with 0.9 gives 8, and FitToPaper with 1.5 gives nothing.
        assertEquals(listOf(listOf(6), listOf(6, 7), listOf(), listOf(8), listOf()),
            listOf(c(0, ScaleMode.Original, 1f), c(-1, ScaleMode.ScaleValue, 0f), c(1, ScaleMode.ScaleValue, 0.5f),
                c(1, ScaleMode.FitToPage, 0.9f), c(1, ScaleMode.FitToPaper, 1.5f)))
    }

    @Test fun validatePTOptions() {
        fun c(f: PTPrintSettings.() -> kotlin.Unit) = codes(PTPrintSettings(PT_P750W).apply(f))
        // Low resolution with Fast quality gives 18, and chain print with auto cut gives 21.
        // Special tape with auto cut and half cut gives 22 and 23, which both clear once special
        // tape is off.
        assertEquals(listOf(listOf(18), listOf(), listOf(), listOf(21), listOf(22, 23), listOf()), listOf(
            c { resolution = Resolution.Low; printQuality = PrintQuality.Fast },
            c { resolution = Resolution.Normal; printQuality = PrintQuality.Fast },
            c { resolution = Resolution.High; printQuality = PrintQuality.Best },
            c { isChainPrint = true; isAutoCut = true },
            c { isSpecialTapePrint = true; isAutoCut = true; isHalfCut = true },
            c { isSpecialTapePrint = false; isAutoCut = true; isHalfCut = true }))
    }

    @Test fun makeIssueFormatsMessages() {
        val i = makeIssue(2, "a", "b", "c")!!
        // Code 2 builds a Warning, and its arguments fill the message placeholders in order.
        assertEquals(listOf(ValidatePrintSettingsIssue.Rank.Warning, "a does not support b in compress. c will be used instead.", 2),
            listOf(i.rank, i.description, i.errorCode))
        assertEquals("x does not support y in resolution. Normal will be used.", makeIssue(17, "x", "y")!!.description)
        assertEquals("x does not support cutAtEnd. It will be ignored.", makeIssue(13, "x")!!.description)
        // A placeholder with no argument stays as %s, and codes 14 and 0 build no issue at all.
        assertEquals("%s does not support cutAtEnd. It will be ignored.", makeIssue(13)!!.description)
        assertNull(makeIssue(14))
        assertNull(makeIssue(0))
    }
}
