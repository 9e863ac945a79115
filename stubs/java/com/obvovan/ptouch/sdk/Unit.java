/*
 * Stand-in for the label-printer driver (a device SDK that can't be had here): the unit of a custom
 * paper's sizes.
 */
package com.obvovan.ptouch.sdk;

public enum Unit {
    Inch,
    Mm
}
