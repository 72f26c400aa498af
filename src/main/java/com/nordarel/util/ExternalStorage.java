/*
 * Reads a file from external storage into memory, renders the whole content of a ScrollView into a
 * bitmap, and saves a bitmap into the device's image media store. The methods share no state and
 * can be called in any order.
 */
package com.nordarel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ScrollView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * SD 卡读写和截图
 */
public class ExternalStorage {

    public static String getSDCardBaseDir() {
        // Absolute path of the primary external storage root as reported by Environment.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 文件内容，读不到时为 null
     */
    public static byte[] loadFileFromSDCard(String path) {
        File file = new File(path);
        // Missing paths and directories return null before any stream is opened.
        if (!file.isFile()) {
            return null;
        }
        // The stream is closed automatically; the file is copied in 4096-byte chunks until read
        // returns -1, and any IOException also gives null, so callers cannot tell an unreadable
        // file from a missing one.
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * ScrollView 的全部内容画成一张图
     */
    public static Bitmap getBitmapByView(ScrollView scrollView) {
        int height = 0;
        // The children's heights are summed because the ScrollView's own height covers only the
        // visible area, not the scrolled-off content.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        // Math.max keeps the height at least 1, since createBitmap rejects a height of zero when
        // the children have not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        // Drawing the ScrollView onto a canvas backed by the full-height bitmap renders all of its
        // content, not just the visible part.
        scrollView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 把图片存进相册
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        // The image title is "share_" plus the current millisecond time, with a null description;
        // the returned URL string is not used.
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "share_" + System.currentTimeMillis(), null);
    }
}
