package com.obvovan.sdk.lmprinter.setting

/**
 * A custom paper for RJ and TD printers: its kind, unit, size and margins. Length, gap and mark
 * apply only to the kinds that use them.
 */
class CustomPaperSize(
    val paperKind: PaperKind,
    val unit: Unit,
    val width: Float,
    val length: Float = 0f,
    val margins: Margins = Margins(0f, 0f, 0f, 0f),
    val gapLength: Float = 0f,
    val markVerticalOffset: Float = 0f,
    val markLength: Float = 0f,
) {
    /**
     * Length applies to the kinds that use it; gap and mark fields apply likewise.
     */
    enum class PaperKind { Roll, Die, MarkRoll, Fixed }

    enum class Unit { Inch, Mm }

    /**
     * Arguments run top, left, bottom, right, in the same unit as the size.
     */
    class Margins(val top: Float, val left: Float, val bottom: Float, val right: Float)
}
