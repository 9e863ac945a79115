/*
 * Stand-in for the label-printer driver (a device SDK that can't be had here): the label tables of
 * each printer series; a label is named by its position in its series' table.
 */
package com.obvovan.ptouch.sdk;

public class LabelInfo {

    public enum PT {
        W3_5, W6, W9, W12, W18, W24, W36, HS_W6, HS_W9, HS_W12, HS_W18, HS_W24, FLE_W21H45
    }

    public enum QL700 {
        W54H29, W62RB
    }

    public enum QL1100 {
        W17H54, W17H87, W23H23, W29H42, W29H90, W38H90, W39H48, W52H29, W62H29, W62H100, W60H86,
        W102H51, W102H152, W103H164, W12, W29, W38, W50, W54, W62, W102, W103
    }

    public enum QL1115 {
        DT_W90, DT_W102, DT_W102H51, DT_W102H152
    }
}
