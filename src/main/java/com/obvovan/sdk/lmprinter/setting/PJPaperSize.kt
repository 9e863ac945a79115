package com.obvovan.sdk.lmprinter.setting

/**
 * A PJ paper: a standard size, or a custom one given in dots.
 */
class PJPaperSize(val paperSize: PaperSize?, val customPaperSize: CustomSize? = null) {

    enum class PaperSize { A4Paper, LetterPaper, LegalPaper, A5Paper, CustomPaper }

    /**
     * All three are given in dots, not in the CustomPaperSize units.
     */
    class CustomSize(val widthDots: Int, val lengthDots: Int, val feedDots: Int)
}
