/*
 * Stand-in for the scanner vendor's SDK (a device SDK that can't be had here): the operational
 * modes and the statuses that SDKHandler answers with.
 */
package com.zebra.scannercontrol;

public class DCSSDKDefs {

    public enum DCSSDK_MODE {
        DCSSDK_OPMODE_DISABLED,
        DCSSDK_OPMODE_BT_NORMAL,
        DCSSDK_OPMODE_BT_LE,
        DCSSDK_OPMODE_SNAPI,
        DCSSDK_OPMODE_USB_CDC
    }

    public enum DCSSDK_RESULT {
        DCSSDK_RESULT_SUCCESS,
        DCSSDK_RESULT_FAILURE,
        DCSSDK_RESULT_SCANNER_NOT_AVAILABLE,
        DCSSDK_RESULT_SCANNER_NOT_ACTIVE,
        DCSSDK_RESULT_INVALID_PARAMS,
        DCSSDK_RESULT_RESPONSE_TIMEOUT,
        DCSSDK_RESULT_OPCODE_NOT_SUPPORTED,
        DCSSDK_RESULT_SCANNER_ALREADY_ACTIVE,
        DCSSDK_RESULT_FIRMWARE_UPDATE_IN_PROGRESS,
        DCSSDK_RESULT_FIRMWARE_UPDATE_ABORTED,
        DCSSDK_RESULT_SCALE_NOT_PRESENT
    }
}
