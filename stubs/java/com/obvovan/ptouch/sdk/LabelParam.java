/*
 * Stand-in for the label-printer driver (a device SDK that can't be had here): one label a printer
 * model takes, by its paper id.
 */
package com.obvovan.ptouch.sdk;

public class LabelParam {

    public final int paperID;

    public LabelParam(int paperID) {
        this.paperID = paperID;
    }
}
