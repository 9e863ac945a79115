/*
 * Stand-in for the scanner vendor's SDK (a device SDK that can't be had here). It keeps the
 * scanners that a test attaches, per operational mode; those of an enabled mode are seen, active
 * once a session is open and available otherwise, and each call's status comes from that state.
 */
package com.zebra.scannercontrol;

import android.content.Context;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SDKHandler {

    private final Map<DCSSDKDefs.DCSSDK_MODE, List<DCSScannerInfo>> attached =
            new EnumMap<>(DCSSDKDefs.DCSSDK_MODE.class);
    private final Set<DCSSDKDefs.DCSSDK_MODE> modes = EnumSet.noneOf(DCSSDKDefs.DCSSDK_MODE.class);
    private final Set<Integer> sessions = new HashSet<>();
    private boolean availableDetection;

    public SDKHandler(Context context) {
    }

    /** Test hook: a scanner that shows up while its operational mode is enabled. */
    public void attachScanner(DCSSDKDefs.DCSSDK_MODE mode, DCSScannerInfo scanner) {
        attached.computeIfAbsent(mode, m -> new ArrayList<>()).add(scanner);
    }

    /** Test hook: unplugs every scanner and closes every session. */
    public void detachAll() {
        attached.clear();
        sessions.clear();
    }

    public void dcssdkEnableAvailableScannersDetection(boolean enable) {
        availableDetection = enable;
    }

    public String dcssdkGetVersion() {
        // A fixed text in this stub; the real SDK reports its own version.
        return "stand-in 1.0";
    }

    public DCSSDKDefs.DCSSDK_RESULT dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE mode) {
        if (mode == DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_DISABLED) {
            modes.clear();
        } else {
            modes.add(mode);
        }
        return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS;
    }

    public DCSSDKDefs.DCSSDK_RESULT dcssdkGetActiveScannersList(List<DCSScannerInfo> list) {
        for (DCSScannerInfo scanner : seen()) {
            if (sessions.contains(scanner.getScannerID())) {
                list.add(scanner);
            }
        }
        return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS;
    }

    public DCSSDKDefs.DCSSDK_RESULT dcssdkGetAvailableScannersList(ArrayList<DCSScannerInfo> list) {
        if (!availableDetection) {
            return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_FAILURE;
        }
        for (DCSScannerInfo scanner : seen()) {
            if (!sessions.contains(scanner.getScannerID())) {
                list.add(scanner);
            }
        }
        return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS;
    }

    public DCSSDKDefs.DCSSDK_RESULT dcssdkEstablishCommunicationSession(int scannerID) {
        if (sessions.contains(scannerID)) {
            return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SCANNER_ALREADY_ACTIVE;
        }
        for (DCSScannerInfo scanner : seen()) {
            if (scanner.getScannerID() == scannerID) {
                sessions.add(scannerID);
                return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS;
            }
        }
        return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SCANNER_NOT_AVAILABLE;
    }

    public DCSSDKDefs.DCSSDK_RESULT dcssdkTerminateCommunicationSession(int scannerID) {
        return sessions.remove(scannerID)
                ? DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS
                : DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SCANNER_NOT_ACTIVE;
    }

    private List<DCSScannerInfo> seen() {
        List<DCSScannerInfo> result = new ArrayList<>();
        for (DCSSDKDefs.DCSSDK_MODE mode : modes) {
            result.addAll(attached.getOrDefault(mode, new ArrayList<>()));
        }
        return result;
    }
}
