/*
 * Saves an OkHttp response body to a file and returns that file, reporting progress to a
 * DownloadListener on the main thread. convert fills in a default directory and file name when
 * they are unset, makes sure the directory exists, refuses names that resolve outside it, then
 * copies the body in 8 KB chunks. While a listener is set, each chunk goes to
 * DownloadTask.updateProgress with a callback that posts a ProgressNotifier to the main handler.
 * The dir and fileName fields keep the values convert assigns, so a later call on the same
 * instance reuses them.
 */
package download;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

import listener.DownloadListener;
import threads.ThreadUtils;
import task.DownloadTask;
import utils.FileNameUtils;
import utils.IoUtils;

public final class FileResponseConverter implements ResponseConverter<File> {

    public String dir = null;
    public DownloadListener listener;
    public String fileName = null;

    public static final String DOWNLOAD_SUBDIR = File.separator + "download" + File.separator;

    @Override
    public File convert(Response response) throws Throwable {
        String url = response.request().url().toString();
        if (TextUtils.isEmpty(dir)) {
            dir = Environment.getExternalStorageDirectory() + DOWNLOAD_SUBDIR;
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = new File(FileNameUtils.getFileName(response, url)).getName();
        }
        // 去创建文件夹
        File file = new File(dir);
        if (file.exists()) {
            // A plain file occupying the directory path is deleted so that mkdirs can create the
            // directory there.
            if (!file.isDirectory()) {
                file.delete();
                file.mkdirs();
            }
        } else {
            file.mkdirs();
        }

        File target = new File(file, fileName);
        // Canonical paths catch names like ../x: with dir /sdcard/download, the target
        // /sdcard/download/../x becomes /sdcard/x, which lacks the /sdcard/download/ prefix and is
        // rejected.
        if (!isInside(file, target)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        IoUtils.prepareFile(target);

        InputStream input = null;
        OutputStream output = null;
        DownloadTask task = null;
        byte[] buffer = new byte[8192];
        try {

            ResponseBody body = response.body();
            if (body == null) {
                // A missing body returns null after the directory and target file have already
                // been prepared.
                return null;
            }
            input = body.byteStream();
            task = new DownloadTask();
            task.totalLength = body.contentLength();
            task.fileName = fileName;
            task.path = target.getAbsolutePath();
            task.status = 2;
            task.sourceUrl = task.url = url;
            output = new FileOutputStream(target);
            int len;
            while ((len = input.read(buffer)) != -1) {
                output.write(buffer, 0, len);
                if (listener != null) {
                    DownloadTask.updateProgress(
                            task,
                            len,
                            new DownloadTask.ProgressCallback() {
                                @Override
                                public void call(DownloadTask downloadTask) {
                                    ProgressNotifier notifier = new ProgressNotifier(FileResponseConverter.this, downloadTask);
                                    ThreadUtils.Holder.INSTANCE.mainHandler.post(notifier);
                                }
                            }
                    );
                }
            }
            output.flush();
        } finally {
            // Both streams are closed even when reading or writing throws; the exception still
            // propagates to the caller.
            IoUtils.closeQuietly(input);
            IoUtils.closeQuietly(output);
        }
        return target;
    }

    private static boolean isInside(File dir, File target) throws IOException {
        String base = dir.getCanonicalPath();
        String path = target.getCanonicalPath();
        // The trailing separator keeps a sibling such as /sdcard/download2 from matching the
        // prefix of /sdcard/download.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.startsWith(prefix);
    }

}
