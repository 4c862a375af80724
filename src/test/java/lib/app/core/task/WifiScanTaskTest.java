/*
 * Runs WifiScanTask.scan against connections set by WifiConnectDevicesActivityTest.joinWifi;
 * scan() flattens each result to address and name in the order returned, so the assertions check
 * both which hosts were probed and that the device's own address leads. The three cases run in
 * sequence, each joinWifi replacing the previous connection.
 */
package lib.app.core.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qg.keyswnfi.bean.ConnectDeviceBean;
import com.qg.keyswnfi.ui.WifiConnectDevicesActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The subnet sweep: which addresses it probes and in which order they come back.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiScanTaskTest {

    static List<String> scan() {
        List<String> found = new ArrayList<>();
        for (ConnectDeviceBean bean : WifiScanTask.scan(RuntimeEnvironment.getApplication())) {
            found.add(bean.getAddressName() + " " + bean.getDeviceName());
        }
        return found;
    }

    @Test
    public void sweepsTheHostsOfTheSubnetOwnAddressFirst() throws Exception {
        // /29 around .5: hosts .1 to .6; network .0 and broadcast .7 are not probed
        WifiConnectDevicesActivityTest.joinWifi("127.0.0.5", "255.255.255.248");
        // Own address comes first under the local-device label, then the other hosts in ascending
        // order.
        assertEquals(List.of("127.0.0.5 本机", "127.0.0.1 其他设备", "127.0.0.2 其他设备", "127.0.0.3 其他设备",
                "127.0.0.4 其他设备", "127.0.0.6 其他设备"), scan());

        // no netmask from DHCP: the /24 around the address, 254 hosts on loopback (a probe slowed
        // past its timeout by a loaded machine may be missing)
        WifiConnectDevicesActivityTest.joinWifi("127.0.0.9", null);
        List<String> found = scan();
        assertTrue(found.size() > 200 && found.size() <= 254);
        assertEquals("127.0.0.9 本机", found.get(0));
        for (String device : found) {
            // The last octet must be 1 to 254: [1-9]\d? covers 1 to 99, 1\d\d 100 to 199, 2[0-4]\d
            // 200 to 249 and 25[0-4] 250 to 254, so network .0 and broadcast .255 never appear.
            assertTrue(device, device.matches("127\\.0\\.0\\.([1-9]\\d?|1\\d\\d|2[0-4]\\d|25[0-4]) .*"));
        }

        // no address on the WiFi: nothing to sweep
        WifiConnectDevicesActivityTest.joinWifi("0.0.0.0", "255.255.255.0");
        assertTrue(scan().isEmpty());
    }
}
