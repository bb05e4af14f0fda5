package task;

/**
 * Progress record of one file download.
 */
public class DownloadTask {
    public long totalLength;
    public long currentSize;
    public String fileName;
    public String path;
    public String url;
    public String sourceUrl;
    public int status;

    /**
     * Adds len downloaded bytes to task and reports it to callback.
     */
    public static void updateProgress(DownloadTask task, int len, ProgressCallback callback) {
        task.currentSize += len;
        callback.call(task);
    }

    public interface ProgressCallback {
        void call(DownloadTask task);
    }
}
