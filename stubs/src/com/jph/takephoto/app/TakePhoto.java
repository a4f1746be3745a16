// Stand-in for TakePhoto's com.jph.takephoto.app.TakePhoto: one picture from the gallery or the camera, compressed.
package com.jph.takephoto.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Results go to the TakePhotoActivity's takeSuccess / takeFail / takeCancel. */
public class TakePhoto {
    private static final int REQUEST_GALLERY = 1001;
    private static final int REQUEST_CAPTURE = 1002;

    private final TakePhotoActivity activity;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    private Uri outPutUri;

    TakePhoto(TakePhotoActivity activity) {
        this.activity = activity;
    }

    /** Hands back the picture as a JPEG within the config's limits (TImage.getCompressPath()). */
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    public void onPickFromGallery() {
        Intent pick = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            activity.startActivityForResult(pick, REQUEST_GALLERY);
        } catch (ActivityNotFoundException e) {
            Intent content = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
            try {
                activity.startActivityForResult(content, REQUEST_GALLERY);
            } catch (ActivityNotFoundException e2) {
                activity.takeFail(TResult.of(null), "没有可以选择图片的应用");
            }
        }
    }

    /**
     * Takes a photo into outPutUri, a file: Uri. From Android 7 the camera gets it through the
     * FileProvider of authority "<package>.fileprovider", whose paths must cover the file.
     */
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        File file = new File(outPutUri.getPath());
        file.getParentFile().mkdirs();
        Uri target = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file) : outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, target)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            activity.takeFail(TResult.of(null), "没有可以拍照的应用");
        }
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            activity.takeCancel();
            return;
        }
        final Uri source = requestCode == REQUEST_CAPTURE ? outPutUri : data == null ? null : data.getData();
        if (source == null) {
            activity.takeFail(TResult.of(null), "没有获取到图片");
            return;
        }
        if (compressConfig == null) {
            // Without compression, the result carries no path at all. The library's TImage also
            // keeps the original path, but this stub has no field for it.
            activity.takeSuccess(TResult.of(new TImage(null)));
            return;
        }
        final ProgressDialog dialog = showCompressDialog ? ProgressDialog.show(activity, null, "正在压缩照片...") : null;
        // posted, so that the dialog is drawn before the work
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String path;
                try {
                    path = compress(source);
                } catch (IOException e) {
                    path = null;
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (path == null) {
                    activity.takeFail(TResult.of(null), "图片压缩失败");
                } else {
                    activity.takeSuccess(TResult.of(new TImage(path)));
                }
            }
        });
    }

    private String compress(Uri source) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = activity.getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > compressConfig.getMaxPixel()) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = activity.getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("not a picture: " + source);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > compressConfig.getMaxSize() && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        File dir = new File(activity.getCacheDir(), "takephoto");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        }
        return file.getPath();
    }
}
