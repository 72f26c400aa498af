package com.valbelix.process2;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class IoUtils {

    /**
     * Reads a whole file as text. Files under /proc report no size, so it reads until the end.
     */
    public static String readFile(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Loops until read gives -1; the file's reported length is never used.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // Decoded as UTF-8 whatever the platform's default charset.
            return out.toString("UTF-8");
        }
    }
}
