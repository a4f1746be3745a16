/*
 * Downloads one file over HTTP with Retrofit on a background thread and reports back through a
 * DownloadListener on the main thread. downloadFile builds the call from DownloadService's
 * downloadApp(1) before starting a thread named download. That thread streams the response body
 * through ProgressInputStream into FileUtil.writeFile and compares the saved size with the
 * declared content length. Every progress, failure and finish callback is posted through
 * mainHandler, which belongs to the single lazily created instance.
 */
package com.jaldavik.chaui.downlad;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 下载文件（应用更新包）；回调都在主线程，进度为已下载的字节数
 */
public class DownloadUtil {

    /**
     * Progress is posted once at least 65536 bytes have been read since the last report, which
     * limits how many messages reach the main thread.
     */
    private static final int PROGRESS_STEP = 64 * 1024;
    /**
     * volatile so that a thread passing the unlocked check in getInstance never sees a partly
     * constructed instance.
     */
    private static volatile DownloadUtil instance;

    /**
     * Bound to the main looper, so every listener callback runs on the UI thread whatever thread
     * posts it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadUtil() {
    }

    public static DownloadUtil getInstance() {
        // Checks once without the lock and again inside it, so two racing first calls still create
        // only one instance.
        if (instance == null) {
            synchronized (DownloadUtil.class) {
                if (instance == null) {
                    instance = new DownloadUtil();
                }
            }
        }
        return instance;
    }

    /**
     * @param baseUrl  下载服务地址（以 / 结尾）
     * @param url      baseUrl 下的子路径，为 null 时直接用 baseUrl
     * @param savePath 保存路径（包括文件名）
     */
    public void downloadFile(String baseUrl, String url, final String savePath, final DownloadListener listener) {
        final Call<ResponseBody> call;
        try {
            // Retrofit's baseUrl throws IllegalArgumentException for a malformed URL or one whose
            // path does not end in a slash. Catching it reports the error through onFailed instead
            // of throwing to the caller.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(url == null ? baseUrl : baseUrl + url).build();
            call = retrofit.create(DownloadService.class).downloadApp(1);
        } catch (IllegalArgumentException e) {
            postFailed(listener, "下载地址错误：" + e.getMessage());
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response<ResponseBody> response = call.execute();
                    ResponseBody body = response.body();
                    // A non-2xx status or a null body fails with the HTTP code, and nothing is
                    // written.
                    if (!response.isSuccessful() || body == null) {
                        postFailed(listener, "下载失败：" + response.code());
                        return;
                    }
                    // contentLength is -1 when the server sends no length; in that case the size
                    // comparison below is skipped.
                    long length = body.contentLength();
                    final File file = FileUtil.writeFile(savePath, new ProgressInputStream(body.byteStream(), listener));
                    // A missing file, or one whose size differs from a declared length (for
                    // example 1000000 declared but 600000 written), is deleted and reported as a
                    // failure rather than finished.
                    if (file == null || !file.exists() || (length >= 0 && file.length() != length)) {
                        if (file != null) {
                            file.delete();
                        }
                        postFailed(listener, "保存文件失败：" + savePath);
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFinish(file);
                        }
                    });
                } catch (IOException e) {
                    // Covers an IOException from executing the call or from reading the body,
                    // reporting its message on the main thread.
                    postFailed(listener, "下载失败：" + e.getMessage());
                }
            }
        }, "download").start();
    }

    private void postFailed(final DownloadListener listener, final String errorInfo) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailed(errorInfo);
            }
        });
    }

    /**
     * 读取时统计字节数，每 64KB 和读完时回调一次进度
     */
    private class ProgressInputStream extends FilterInputStream {

        private final DownloadListener listener;
        private long total = 0;
        private long reported = 0;

        ProgressInputStream(InputStream in, DownloadListener listener) {
            super(in);
            this.listener = listener;
        }

        @Override
        public int read() throws IOException {
            int b = super.read();
            // A single-byte read counts as 1 byte, or as end of stream when -1 is returned.
            count(b == -1 ? -1 : 1);
            return b;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            int read = super.read(b, off, len);
            count(read);
            return read;
        }

        private void count(int read) {
            if (read > 0) {
                total += read;
            }
            // Reads of 8192 bytes post on the eighth read, at 65536. At end of stream a last
            // report is posted only when bytes arrived since the previous one, so the final total
            // is always delivered once.
            if ((read == -1 && total != reported) || total - reported >= PROGRESS_STEP) {
                reported = total;
                // Narrowed to int for onProgress, so the reported value matches total only up to
                // Integer.MAX_VALUE bytes.
                final int progress = (int) total;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(progress);
                    }
                });
            }
        }
    }
}
