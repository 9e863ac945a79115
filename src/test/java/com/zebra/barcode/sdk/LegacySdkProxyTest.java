/*
 * Drives LegacySdkProxy against SDKHandler. The proxy keeps its handler in a static field that
 * init fills once and getSdk returns, so a @Before hook clears that field by reflection to give
 * each test an uninitialised proxy. Scanners attached to the handler are then listed per
 * connection kind, looked up by hardware id, connected and disconnected. Each failing
 * DCSSDK_RESULT must surface as a BarcodeScannerSdkException with its own message.
 */
package com.zebra.barcode.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.fail;

import android.content.Context;

import com.zebra.scannercontrol.DCSSDKDefs.DCSSDK_MODE;
import com.zebra.scannercontrol.DCSSDKDefs.DCSSDK_RESULT;
import com.zebra.scannercontrol.DCSScannerInfo;
import com.zebra.scannercontrol.SDKHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LegacySdkProxyTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The proxy is built before the handler exists and reaches the static handler only when its
     * methods run.
     */
    private final LegacySdkProxy proxy = new LegacySdkProxy(context);

    @Before
    public void forgetHandler() throws Exception {
        // sdkHandler is static, so without this reset a handler left by an earlier test would
        // satisfy the checks that expect no handler.
        Field field = LegacySdkProxy.class.getDeclaredField("sdkHandler");
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void initOnceThenGetSdkAndVersion() {
        // Before init, getSdk fails with an AssertionError and getSdkVersion fails with a
        // NullPointerException.
        assertThrows(AssertionError.class, LegacySdkProxy::getSdk);
        assertThrows(NullPointerException.class, proxy::getSdkVersion);
        SDKHandler handler = LegacySdkProxy.init(context);
        // A second init returns the handler already stored rather than a new one.
        assertSame(handler, LegacySdkProxy.init(context));
        assertSame(handler, LegacySdkProxy.getSdk());
        assertEquals(handler.dcssdkGetVersion(), proxy.getSdkVersion());
    }

    @Test
    public void listsScannersOfEachModeActiveFirst() throws Exception {
        SDKHandler handler = LegacySdkProxy.init(context);
        handler.attachScanner(DCSSDK_MODE.DCSSDK_OPMODE_BT_NORMAL, new DCSScannerInfo(1, "bt-a", "S1"));
        handler.attachScanner(DCSSDK_MODE.DCSSDK_OPMODE_BT_NORMAL, new DCSScannerInfo(2, "bt-b", "S2"));
        handler.attachScanner(DCSSDK_MODE.DCSSDK_OPMODE_SNAPI, new DCSScannerInfo(3, "snapi", "S3"));
        handler.attachScanner(DCSSDK_MODE.DCSSDK_OPMODE_USB_CDC, new DCSScannerInfo(4, "cdc", "S4"));
        handler.attachScanner(DCSSDK_MODE.DCSSDK_OPMODE_BT_LE, new DCSScannerInfo(5, "le", "S5"));

        // A listing is taken before connect(2). After connecting, the active scanner 2 is listed
        // ahead of scanner 1, even though it was attached later.
        proxy.getBluetoothScanners();
        proxy.connect(2);
        List<BarcodeScannerInfo> bluetooth = proxy.getBluetoothScanners();
        assertEquals(List.of(2, 1), ids(bluetooth));
        BarcodeScannerInfo first = bluetooth.get(0);
        assertEquals("bt-b", first.getName());
        assertEquals("S2", first.getHardwareId());
        assertEquals(BluetoothScannerInfo.class, first.getClass());
        assertEquals(BarcodeScannerType.BLUETOOTH, first.getBarcodeScannerType());

        List<BarcodeScannerInfo> bluetoothLe = proxy.getBluetoothLeScanners();
        assertEquals(List.of(5), ids(bluetoothLe));
        BarcodeScannerInfo le = bluetoothLe.get(0);
        assertEquals(BluetoothLeScannerInfo.class, le.getClass());
        assertEquals(BarcodeScannerType.BLUETOOTH_LE, le.getBarcodeScannerType());

        // SNAPI and USB CDC both count as USB and are listed in attach order, while Bluetooth LE
        // stays apart from classic Bluetooth.
        List<BarcodeScannerInfo> usb = proxy.getUsbScanners();
        assertEquals(List.of(3, 4), ids(usb));
        assertEquals(UsbScannerInfo.class, usb.get(0).getClass());
        assertEquals(BarcodeScannerType.USB, usb.get(1).getBarcodeScannerType());
        handler.detachAll();
    }

    @Test
    public void findsIdBySerialThenConnectsAndDisconnects() throws Exception {
        SDKHandler handler = LegacySdkProxy.init(context);
        handler.attachScanner(DCSSDK_MODE.DCSSDK_OPMODE_SNAPI, new DCSScannerInfo(7, "Serial named", "SN-7"));
        proxy.getUsbScanners();
        // The lookup, made after a listing as in the test above, matches the hardware id only, so
        // a name gets -1.
        assertEquals(7, proxy.getScannerId("SN-7"));
        assertEquals(-1, proxy.getScannerId("Serial named"));

        // Connecting an id that was never attached, connecting twice and disconnecting an inactive
        // scanner each raise their own message.
        assertFails("Scanner Not Available", () -> proxy.connect(8));
        proxy.connect(7);
        assertFails("Scanner Already Active", () -> proxy.connect(7));
        proxy.disconnect(7);
        assertFails("Scanner Not Active", () -> proxy.disconnect(7));
        handler.detachAll();
    }

    @Test
    public void eachFailureStatusBecomesItsException() throws Exception {
        // The status mapping is private, so it is reached by reflection.
        Method method = LegacySdkProxy.class.getDeclaredMethod("throwExceptionsForStatusCodes", DCSSDK_RESULT.class);
        method.setAccessible(true);
        // SUCCESS, at ordinal 0, returns without throwing.
        method.invoke(proxy, DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS);
        // The messages follow the order of the result values after SUCCESS, hence values()[i + 1].
        String[] messages = {"Failure", "Scanner Not Available", "Scanner Not Active", "Invalid Params",
                "Response Timeout", "Opcode Not Supported", "Scanner Already Active",
                "Firmware Update In Progress", "Firmware Update Aborted", "Scale Not Present"};
        for (int i = 0; i < messages.length; i++) {
            try {
                method.invoke(proxy, DCSSDK_RESULT.values()[i + 1]);
                fail("no exception for " + messages[i]);
            } catch (InvocationTargetException e) {
                assertEquals(messages[i], e.getCause().getMessage());
                assertEquals(BarcodeScannerSdkException.class, e.getCause().getClass());
            }
        }
    }

    /**
     * Lets the lambdas call proxy methods that declare the checked BarcodeScannerSdkException.
     */
    private interface SdkCall {
        void run() throws BarcodeScannerSdkException;
    }

    /**
     * Checks both the exception type and the exact message text.
     */
    private static void assertFails(String message, SdkCall call) {
        BarcodeScannerSdkException e = assertThrows(BarcodeScannerSdkException.class, call::run);
        assertEquals(message, e.getMessage());
    }

    /**
     * Keeps the ids in the order the proxy listed the scanners, so the assertions also check
     * ordering.
     */
    private static List<Integer> ids(List<BarcodeScannerInfo> scanners) {
        List<Integer> ids = new ArrayList<>();
        for (BarcodeScannerInfo scanner : scanners) {
            ids.add(scanner.getId());
        }
        return ids;
    }
}
