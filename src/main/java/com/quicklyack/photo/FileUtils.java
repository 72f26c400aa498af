package com.quicklyack.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture files of the posting screens, kept in SDPATH on external storage.
 */
public class FileUtils {

    /** Folder of saved pictures, ending in "/". */
    public static String SDPATH = Environment.getExternalStorageDirectory() + "/nordarel/photo/";

    /** Longest side a compressed picture keeps. */
    private static final int MAX_SIDE = 1280;
    /**
     * Used by compressPicture only; saveBitmap writes at 90.
     */
    private static final int QUALITY = 80;

    /**
     * Saves the bitmap as SDPATH + name + ".jpg".
     */
    public static void saveBitmap(Bitmap bm, String picName) {
        if (bm == null) {
            return;
        }
        File dir = new File(SDPATH);
        // mkdirs also returns false when the folder already exists, so its result isn't checked. A
        // folder that can't be made shows up as the IOException below.
        dir.mkdirs();
        File file = new File(dir, picName + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A file of that name in SDPATH for a camera or editor to write into; the folder is made,
     * the file is not.
     */
    public static File getEmptyFile(String name) {
        File dir = new File(SDPATH);
        dir.mkdirs();
        return new File(dir, name);
    }

    /**
     * Writes the picture at srcPath to destPath as a JPEG no longer than MAX_SIDE on either side.
     */
    public static void compressPicture(String srcPath, String destPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the size, so a large picture isn't decoded whole.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sampleSize = 1;
        // Halves while the decoded side stays at least MAX_SIDE. For 4000x3000: 4000/2 = 2000 ≥
        // 1280 gives 2, then 4000/4 = 1000 < 1280 stops, so it decodes at 2000x1500. An unreadable
        // file leaves the sizes at -1 and sampleSize at 1.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > MAX_SIDE) {
            // 2000x1500 gives scale 0.64 and 1280x960.
            float scale = MAX_SIDE / (float) longest;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // The sizes differ because longest > MAX_SIDE, so scaled is a separate bitmap and the
            // original can go.
            bitmap.recycle();
            bitmap = scaled;
        }
        File dest = new File(destPath);
        // A bare file name has no parent folder to make.
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(dest)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Recycled whether or not the write succeeded.
            bitmap.recycle();
        }
    }

    /**
     * Width and height of the picture at path, {0, 0} when it can't be read.
     */
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A failed decode leaves the sizes at -1, clamped to 0 here.
        return new int[]{Math.max(0, options.outWidth), Math.max(0, options.outHeight)};
    }
}
