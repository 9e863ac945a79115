/*
 * Stand-in for the label-printer driver (a device SDK that can't be had here): a printer holding
 * its settings, and the labels each model takes.
 */
package com.obvovan.ptouch.sdk;

public class Printer {

    private PrinterInfo printerInfo = new PrinterInfo();

    public PrinterInfo getPrinterInfo() {
        return printerInfo;
    }

    public void setPrinterInfo(PrinterInfo printerInfo) {
        this.printerInfo = printerInfo;
    }

    /** The labels of the model's own series only; a model of no label series takes none. */
    public static LabelParam[] getLabelParamList(PrinterInfo.Model model) {
        Enum<?>[] labels = model.labels();
        LabelParam[] params = new LabelParam[labels.length];
        for (int i = 0; i < labels.length; i++) {
            params[i] = new LabelParam(i);
        }
        return params;
    }
}
