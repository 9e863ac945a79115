/*
 * Stand-in for the label-printer driver (a device SDK that can't be had here): the geometry of a
 * custom paper, as plain data.
 */
package com.obvovan.ptouch.sdk;

public class CustomPaperInfo {

    public enum Kind { ROLL, DIE_CUT, MARK_ROLL }

    public final PrinterInfo.Model model;
    public final Unit unit;
    public final Kind kind;
    public final float width, length, rightMargin, leftMargin, topMargin, bottomMargin;
    public final float gapLength, markVerticalOffset, markLength;

    private CustomPaperInfo(PrinterInfo.Model model, Unit unit, Kind kind, float width, float length,
                            float right, float left, float top, float bottom,
                            float gapLength, float markVerticalOffset, float markLength) {
        this.model = model;
        this.unit = unit;
        this.kind = kind;
        this.width = width;
        this.length = length;
        this.rightMargin = right;
        this.leftMargin = left;
        this.topMargin = top;
        this.bottomMargin = bottom;
        this.gapLength = gapLength;
        this.markVerticalOffset = markVerticalOffset;
        this.markLength = markLength;
    }

    public static CustomPaperInfo newCustomRollPaper(PrinterInfo.Model model, Unit unit, float width,
                                                     float right, float left, float top) {
        return new CustomPaperInfo(model, unit, Kind.ROLL, width, 0, right, left, top, 0, 0, 0, 0);
    }

    public static CustomPaperInfo newCustomDieCutPaper(PrinterInfo.Model model, Unit unit, float width, float length,
                                                       float right, float left, float top, float bottom,
                                                       float gapLength) {
        return new CustomPaperInfo(model, unit, Kind.DIE_CUT, width, length, right, left, top, bottom, gapLength, 0, 0);
    }

    public static CustomPaperInfo newCustomMarkRollPaper(PrinterInfo.Model model, Unit unit, float width, float length,
                                                         float right, float left, float top, float bottom,
                                                         float markVerticalOffset, float markLength) {
        return new CustomPaperInfo(model, unit, Kind.MARK_ROLL, width, length, right, left, top, bottom, 0,
                markVerticalOffset, markLength);
    }
}
