/*
 * Measures and deletes directory trees recursively, and formats byte counts into a short text with
 * a unit.
 */
package com.nordarel.util;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小和清理
 */
public class DataCleanManager {

    /**
     * 删除目录下的文件；deleteThisPath 为 true 时连目录本身也删掉
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        File file = new File(filePath);
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                // Children are always deleted with true, so every subdirectory is emptied and then
                // removed; listFiles returns null for a plain or missing path, which ends the
                // recursion.
                deleteFolderFile(child.getAbsolutePath(), true);
            }
        }
        // With deleteThisPath false, a directory root is kept but emptied, while a path that is a
        // plain file is still deleted.
        if (deleteThisPath || !file.isDirectory()) {
            file.delete();
        }
    }

    /**
     * 目录大小，例如 "0.0Byte"、"12.5KB"、"3.2MB"
     */
    public static String getCacheSize(File file) {
        return getFormatSize(getFolderSize(file));
    }

    private static long getFolderSize(File file) {
        File[] files = file.listFiles();
        // A null listing means a file, a missing path or an unreadable directory; only a file adds
        // its length, and the other cases count as 0.
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : files) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static String getFormatSize(double size) {
        String[] units = {"Byte", "KB", "MB", "GB", "TB"};
        int unit = 0;
        // Divides by 1024 until the value drops below 1024 or the TB unit is reached; for example,
        // 1536000 bytes gives 1500 KB, then 1.46484375 MB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Bytes keep one decimal and larger units keep two, so 512 gives "512.0Byte" and 1536000
        // gives "1.46MB"; toPlainString avoids exponent notation.
        return new BigDecimal(size).setScale(unit == 0 ? 1 : 2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
