/*
 * Holds one image-picking setup and applies it to a TakePhoto instance in onClick. Compression is
 * switched on first when requested, with the default config and the chosen progress setting. Then
 * either the gallery picker starts, or the camera starts and saves the photo under a temp folder
 * in external storage, named by fileName.
 */
package com.jaldavik.chaui.util;

import android.net.Uri;
import android.os.Environment;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;

import java.io.File;

/**
 * 选图配置：从相册选择或拍照，压缩后交回
 */
public class CustomHelper {
    private final boolean picState;
    private final boolean compress;
    private final boolean showProgress;
    private final String fileName;

    private CustomHelper(boolean picState, boolean compress, boolean showProgress, String fileName) {
        this.picState = picState;
        this.compress = compress;
        this.showProgress = showProgress;
        this.fileName = fileName;
    }

    /**
     * @param count        张数（只选一张）
     * @param picState     true 从相册选择，false 拍照
     * @param compress     是否压缩
     * @param showProgress 压缩时是否显示进度
     * @param fileName     拍照保存的文件名
     */
    public static CustomHelper of(int count, boolean picState, boolean compress, boolean showProgress, String fileName) {
        return new CustomHelper(picState, compress, showProgress, fileName);
    }

    public void onClick(TakePhoto takePhoto) {
        // Compression is configured before the picker or camera starts.
        if (compress) {
            takePhoto.onEnableCompress(CompressConfig.ofDefaultConfig(), showProgress);
        }
        if (picState) {
            takePhoto.onPickFromGallery();
        } else {
            File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + fileName);
            // Creates the temp folder if it is missing, so the capture target's directory exists.
            file.getParentFile().mkdirs();
            takePhoto.onPickFromCapture(Uri.fromFile(file));
        }
    }
}
