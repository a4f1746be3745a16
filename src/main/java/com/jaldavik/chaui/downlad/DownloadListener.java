/*
 * Callbacks for a download: finished file, progress, or failure message.
 */
package com.jaldavik.chaui.downlad;

import java.io.File;

public interface DownloadListener {

    void onFinish(File file);

    void onProgress(int progress);

    void onFailed(String errorInfo);

}
