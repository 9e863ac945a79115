/*
 * Stand-in for the label-printer driver (a device SDK that can't be had here): the settings a
 * printer prints with, as plain data.
 */
package com.obvovan.ptouch.sdk;

public class PrinterInfo {

    public enum Model {
        MW_140BT, MW_145BT, MW_260, PJ_522, PJ_523, PJ_520, PJ_560, PJ_562, PJ_563, PJ_622, PJ_623,
        PJ_662, PJ_663, RJ_4030, RJ_4040, RJ_3150, RJ_3050, QL_580N, QL_710W, QL_720NW, TD_2020,
        TD_2120N, TD_2130N, PT_E550W, PT_P750W, TD_4100N, TD_4000, PJ_762, PJ_763, PJ_773, PJ_722,
        PJ_723, PJ_763MFi, MW_145MFi, MW_260MFi, PT_P300BT, PT_E850TKW, PT_D800W, PT_P900W,
        PT_P950NW, RJ_4030Ai, PT_E800W, RJ_2030, RJ_2050, RJ_2140, RJ_2150, RJ_3050Ai, RJ_3150Ai,
        QL_800, QL_810W, QL_820NWB, QL_1100, QL_1110NWB, QL_1115NWB, PT_P710BT, PT_E500, RJ_4230B,
        RJ_4250WB, TD_4410D, TD_4420DN, TD_4510D, TD_4520DN, TD_4550DNWB, MW_170, MW_270,
        PT_P715eBT, PT_P910BT;

        /** The label table of this model's series, by the model's name; none for MW, PJ, RJ, TD. */
        Enum<?>[] labels() {
            String name = name();
            if (name.startsWith("PT_")) return LabelInfo.PT.values();
            if (name.equals("QL_1115NWB")) return LabelInfo.QL1115.values();
            if (name.startsWith("QL_11")) return LabelInfo.QL1100.values();
            if (name.startsWith("QL_")) return LabelInfo.QL700.values();
            return new Enum<?>[0];
        }

        /** The paper id of the label at labelNameIndex in this model's table, or -1 if it has none there. */
        private int getLabelID(int labelNameIndex) {
            return labelNameIndex >= 0 && labelNameIndex < labels().length ? labelNameIndex : -1;
        }
    }

    public enum PTouchModel { PTOUCH_CUSTOM }

    public enum Orientation { PORTRAIT, LANDSCAPE }

    public enum PrintMode { ORIGINAL, FIT_TO_PAGE, FIT_TO_PAPER, SCALE }

    public enum Halftone { THRESHOLD, PATTERNDITHER, ERRORDIFFUSION }

    public enum Align { LEFT, CENTER, RIGHT }

    public enum VAlign { TOP, MIDDLE, BOTTOM }

    public enum PaperSize { A4, A5, A6, A7, LETTER, LEGAL, CUSTOM }

    public enum PjFeedMode {
        PJ_FEED_MODE_ENDOFPAGE, PJ_FEED_MODE_ENDOFPAGERETRACT, PJ_FEED_MODE_FIXEDPAGE, PJ_FEED_MODE_FREE
    }

    public enum PjRollCase { PJ_ROLLCASE_OFF, PJ_ROLLCASE_ON, PJ_ROLLCASE_WITH_ANTICURL }

    public enum PrintQuality { LOW_RESOLUTION, NORMAL, DOUBLE_SPEED, HIGH_RESOLUTION }

    public enum PjPaperKind { PJ_CUT_PAPER, PJ_ROLL }

    public Model printerModel;
    public Orientation orientation;
    public int numberOfCopies;
    public PrintMode printMode;
    public float scaleValue;
    public Halftone halftone;
    public int thresholdingValue;
    public Align align;
    public VAlign valign;
    public boolean skipStatusCheck;
    public boolean rawMode;
    public boolean mode9;
    public PaperSize paperSize;
    public PTouchModel pTouchModel;
    public CustomPaperInfo customPaperInfo;
    public int customPaperWidth;
    public int customPaperLength;
    public int customFeed;
    public int labelNameIndex;
    public boolean pjCarbon;
    public int pjDensity;
    public int rjDensity;
    public PjFeedMode pjFeedMode;
    public int pjSpeed;
    public Align paperPosition;
    public PjRollCase rollPrinterCase;
    public PjPaperKind pjPaperKind;
    public boolean rotate180;
    public boolean peelMode;
    public boolean isAutoCut;
    public boolean isCutAtEnd;
    public boolean isSpecialTape;
    public boolean isHalfCut;
    public boolean isCutMark;
    public boolean dashLine;
    public boolean banishMargin;
    public PrintQuality printQuality;
    public String workPath;
}
