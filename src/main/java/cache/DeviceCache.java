package cache;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import device.HostDevice;

/**
 * Devices found by earlier scans in this process, keyed by ip.
 */
public final class DeviceCache {

    private static final Map<String, HostDevice> DEVICES = Collections.synchronizedMap(new LinkedHashMap<>());

    private DeviceCache() {
    }

    public static Map<String, HostDevice> getDevices() {
        return DEVICES;
    }

    public static void put(HostDevice device) {
        DEVICES.put(device.getIp(), device);
    }
}
