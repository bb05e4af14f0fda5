package listener;

import task.DownloadTask;

/**
 * Receives download progress on the main thread.
 */
public interface DownloadListener {
    void onProgress(DownloadTask task);
}
