package scanner;

import java.util.ArrayList;
import java.util.List;

import device.HostDevice;

/**
 * One LAN scan: the addresses to probe, who hears about hosts, and the hosts found.
 */
public class IpScanConfig {
    public List<String> ips;
    public ScanListener callback;
    public List<HostDevice> results;

    public interface ScanListener {
        /** Called on the scanning thread for each host that answered. */
        void onDeviceFound(HostDevice device);

        /** Called once, on the scanning thread, after every address was probed. */
        void onScanCompleted(ArrayList<HostDevice> results);
    }
}
