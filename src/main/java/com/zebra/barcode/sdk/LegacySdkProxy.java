/*
 * Wraps one process-wide scanner SDK handler so callers can list Bluetooth, Bluetooth LE and USB
 * scanners, find a scanner id by hardware serial, and open or close a session. init must run
 * first: it creates the shared handler once and enables available-scanner detection, and before
 * that getSdk throws and the instance methods fail with NullPointerException. Each listing
 * switches the handler's operational mode, then turns the merged active and available lists into
 * info objects tagged with their scanner type. The listed SDK failure codes from listing, connect
 * and disconnect become BarcodeScannerSdkException.
 */
package com.zebra.barcode.sdk;

import android.content.Context;

import com.zebra.scannercontrol.DCSSDKDefs;
import com.zebra.scannercontrol.DCSScannerInfo;
import com.zebra.scannercontrol.SDKHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

final class LegacySdkProxy {

    private Context context;
    /**
     * Static, so every proxy instance and both static accessors share one handler; it stays null
     * until init runs.
     */
    private static SDKHandler sdkHandler;

    LegacySdkProxy(Context context) {
        this.context = context;
    }

    /**
     * Returns the shared handler only after init; before that it throws AssertionError instead of
     * returning null.
     */
    public static SDKHandler getSdk() {
        if (sdkHandler == null) {
            throw new AssertionError("You have to initialize SDK first");
        }
        return sdkHandler;
    }

    /**
     * Synchronized on the class, so concurrent first calls create a single handler; later calls
     * return the existing one and ignore the context passed in.
     */
    public synchronized static SDKHandler init(Context context) {
        if(sdkHandler == null) {
            sdkHandler = new SDKHandler(context);
            // operations to be performed on SDK initialization
            sdkHandler.dcssdkEnableAvailableScannersDetection(true);
        }
        return sdkHandler;
    }

    String getSdkVersion(){
        Objects.requireNonNull(sdkHandler, "You have to initialize SDK first");
        return sdkHandler.dcssdkGetVersion();
    }

    ArrayList<BarcodeScannerInfo> getBluetoothScanners() throws BarcodeScannerSdkException {
        Objects.requireNonNull(sdkHandler, "You have to initialize SDK first");
        // Setting the disabled mode first and then normal Bluetooth means the listing below runs
        // in this mode whatever mode an earlier listing left set.
        sdkHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_DISABLED);
        sdkHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_BT_NORMAL);
        ArrayList<BarcodeScannerInfo> result = new ArrayList<>();
        // Copies serial number, name and id from each SDK entry into a new info object; a scanner
        // reported in both the active and available lists would appear twice.
        for (DCSScannerInfo scanner : getActiveAvailableScanners()) {
            BluetoothScannerInfo newScanner = new BluetoothScannerInfo();
            newScanner.setHardwareId(scanner.getScannerHWSerialNumber());
            newScanner.setName(scanner.getScannerName());
            newScanner.setId(scanner.getScannerID());
            newScanner.setBarcodeScannerType(BarcodeScannerType.BLUETOOTH);
            result.add(newScanner);
        }
        return result;
    }

    ArrayList<BarcodeScannerInfo> getBluetoothLeScanners() throws BarcodeScannerSdkException {
        Objects.requireNonNull(sdkHandler, "You have to initialize SDK first");
        // As getBluetoothScanners, but in Bluetooth LE mode and with the LE info class and type.
        sdkHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_DISABLED);
        sdkHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_BT_LE);
        ArrayList<BarcodeScannerInfo> result = new ArrayList<>();
        for (DCSScannerInfo scanner : getActiveAvailableScanners()) {
            BluetoothLeScannerInfo newScanner = new BluetoothLeScannerInfo();
            newScanner.setHardwareId(scanner.getScannerHWSerialNumber());
            newScanner.setName(scanner.getScannerName());
            newScanner.setId(scanner.getScannerID());
            newScanner.setBarcodeScannerType(BarcodeScannerType.BLUETOOTH_LE);
            result.add(newScanner);
        }
        return result;
    }

    ArrayList<BarcodeScannerInfo> getUsbScanners() throws BarcodeScannerSdkException {
        Objects.requireNonNull(sdkHandler, "You have to initialize SDK first");
        sdkHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_DISABLED);
        // Unlike the Bluetooth listings, two modes are set after the reset, SNAPI and then USB
        // CDC, before the list is read; every result is tagged USB.
        sdkHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_SNAPI);
        sdkHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_USB_CDC);
        ArrayList<BarcodeScannerInfo> result = new ArrayList<>();
        for (DCSScannerInfo scanner : getActiveAvailableScanners()) {
            UsbScannerInfo newScanner = new UsbScannerInfo();
            newScanner.setHardwareId(scanner.getScannerHWSerialNumber());
            newScanner.setName(scanner.getScannerName());
            newScanner.setId(scanner.getScannerID());
            newScanner.setBarcodeScannerType(BarcodeScannerType.USB);
            result.add(newScanner);
        }
        return result;
    }

    /**
     * Fills the active list first and the available list second, checking each SDK result before
     * going on, and returns active scanners followed by available ones. For example, two active
     * and one available scanner give a three-element list with the available one last. It
     * dereferences sdkHandler directly, so it needs init.
     */
    private List<DCSScannerInfo> getActiveAvailableScanners() throws BarcodeScannerSdkException {
        List<DCSScannerInfo> scanners = new ArrayList<>();
        DCSSDKDefs.DCSSDK_RESULT result = sdkHandler.dcssdkGetActiveScannersList(scanners);
        throwExceptionsForStatusCodes(result);
        ArrayList<DCSScannerInfo> availableScanners = new ArrayList<>();
        result = sdkHandler.dcssdkGetAvailableScannersList(availableScanners);
        throwExceptionsForStatusCodes(result);
        scanners.addAll(availableScanners);
        return scanners;
    }

    /**
     * Matches by hardware serial number rather than name and returns the SDK id of the first match
     * in the merged list, or -1 when none matches. Because Objects.equals is used, a null
     * deviceName matches only a scanner whose serial is also null. The mode is not changed here,
     * so results depend on the last listing call.
     */
    int getScannerId(String deviceName) throws BarcodeScannerSdkException  {
        try {
            for (DCSScannerInfo scanner : getActiveAvailableScanners()) {
                if (Objects.equals(scanner.getScannerHWSerialNumber(), deviceName)) {
                    return scanner.getScannerID();
                }
            }
            return -1;
        } catch (Exception exc) {
            throw exc;
        }
    }

    /**
     * Opens a session for an SDK scanner id, such as one from getScannerId; a listed failure code
     * from the handler surfaces as BarcodeScannerSdkException.
     */
    void connect(int deviceId) throws BarcodeScannerSdkException {
        Objects.requireNonNull(sdkHandler, "You have to initialize SDK first");
        DCSSDKDefs.DCSSDK_RESULT result =  sdkHandler.dcssdkEstablishCommunicationSession(deviceId);
        throwExceptionsForStatusCodes(result);
    }

    /**
     * Ends the session for the given SDK scanner id; a listed failure code surfaces as
     * BarcodeScannerSdkException, as in connect.
     */
    void disconnect(int deviceId) throws BarcodeScannerSdkException {
        Objects.requireNonNull(sdkHandler, "You have to initialize SDK first");
        DCSSDKDefs.DCSSDK_RESULT result =  sdkHandler.dcssdkTerminateCommunicationSession(deviceId);
        throwExceptionsForStatusCodes(result);
    }

    /**
     * Maps each listed failure code to an exception with a readable message; any other result,
     * including success, falls through the switch and returns normally, while a null result makes
     * the enum switch throw NullPointerException.
     */
    private void throwExceptionsForStatusCodes(DCSSDKDefs.DCSSDK_RESULT result) throws BarcodeScannerSdkException {
        switch(result) {
            case DCSSDK_RESULT_FAILURE:
                throw new BarcodeScannerSdkException("Failure");
            case DCSSDK_RESULT_SCANNER_NOT_AVAILABLE:
                throw new BarcodeScannerSdkException("Scanner Not Available");
            case DCSSDK_RESULT_SCANNER_NOT_ACTIVE:
                throw new BarcodeScannerSdkException("Scanner Not Active");
            case DCSSDK_RESULT_INVALID_PARAMS:
                throw new BarcodeScannerSdkException("Invalid Params");
            case DCSSDK_RESULT_RESPONSE_TIMEOUT:
                throw new BarcodeScannerSdkException("Response Timeout");
            case DCSSDK_RESULT_OPCODE_NOT_SUPPORTED:
                throw new BarcodeScannerSdkException("Opcode Not Supported");
            case DCSSDK_RESULT_SCANNER_ALREADY_ACTIVE:
                throw new BarcodeScannerSdkException("Scanner Already Active");
            case DCSSDK_RESULT_FIRMWARE_UPDATE_IN_PROGRESS:
                throw new BarcodeScannerSdkException("Firmware Update In Progress");
            case DCSSDK_RESULT_FIRMWARE_UPDATE_ABORTED:
                throw new BarcodeScannerSdkException("Firmware Update Aborted");
            case DCSSDK_RESULT_SCALE_NOT_PRESENT:
                throw new BarcodeScannerSdkException("Scale Not Present");
        }
    }

}
