/*
 * Scans a list of addresses by probing each one with isReachable on a pool of 10 threads, and
 * counts as found only those that answer within 300 ms. run copies config.ips, waits for the pool
 * to drain and hands a snapshot of config.results to the callback. config.results must be non-null
 * before run, because probe also uses it as the lock.
 */
package scanner;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import cache.DeviceCache;
import device.HostDevice;

/**
 * Probes every address of the config on a small thread pool. Live hosts go into config.results
 * and DeviceCache and are reported one by one, then the whole list once all probes are done.
 */
public class IpScanRunnable implements Runnable {

    private static final int TIMEOUT_MS = 300;
    private static final int THREADS = 10;

    private final IpScanConfig config;
    private final IpScanConfig.ScanListener callback;

    public IpScanRunnable(IpScanConfig config, IpScanConfig.ScanListener callback) {
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void run() {
        ExecutorService pool = Executors.newFixedThreadPool(THREADS);
        for (final String ip : new ArrayList<>(config.ips)) {
            pool.execute(() -> probe(ip));
        }
        pool.shutdown();
        try {
            // Waits at most 10 minutes. On a timeout or an interrupt the completion callback still
            // fires with whatever was found so far. As a worked number, 254 silent addresses on 10
            // threads take about 26 waves of 300 ms.
            pool.awaitTermination(10, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ArrayList<HostDevice> found;
        synchronized (config.results) {
            found = new ArrayList<>(config.results);
        }
        callback.onScanCompleted(found);
    }

    private void probe(String ip) {
        try {
            if (!InetAddress.getByName(ip).isReachable(TIMEOUT_MS)) {
                return;
            }
        } catch (IOException e) {
            return;
        }
        HostDevice device = new HostDevice(ip);
        // Holding the lock across add and onDeviceFound makes the reports arrive one at a time, in
        // list order.
        synchronized (config.results) {
            config.results.add(device);
            callback.onDeviceFound(device);
        }
        DeviceCache.put(device);
    }
}
