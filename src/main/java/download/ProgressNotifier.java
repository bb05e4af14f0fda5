/*
 * Runnable posted to the main handler that passes one DownloadTask to the owner's listener; the
 * listener field is read when run executes, not when the notifier is posted.
 */
package download;

import task.DownloadTask;

public final class ProgressNotifier implements Runnable{
    public final FileResponseConverter owner;
    public final DownloadTask progress;
    /**
     * @param owner the owner of the notifier.
     */
    public ProgressNotifier(FileResponseConverter owner, DownloadTask download) {
        this.owner = owner;
        this.progress = download;
    }


    @Override
    public final void run() {
        owner.listener.onProgress(progress);
    }

}
