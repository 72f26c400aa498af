// Stand-in for ASimpleCache's ACache (simplecache): strings kept as files in the app's cache folder, each with an optional lifetime.
package simplecache;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ACache {

    public static final int TIME_DAY = 60 * 60 * 24;

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    /**
     * This stub builds a new, unbounded instance on every call, whereas ASimpleCache reuses one
     * instance per folder and caps the total size.
     */
    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    /** Keeps value until it is replaced. */
    public void put(String key, String value) {
        write(key, 0, value);
    }

    /** Keeps value for saveTime seconds. */
    public void put(String key, String value, int saveTime) {
        write(key, System.currentTimeMillis() + saveTime * 1000L, value);
    }

    /** The value, or null when there is none or it has expired. */
    public String getAsString(String key) {
        File file = file(key);
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            int nl = text.indexOf('\n');
            long expires = Long.parseLong(text.substring(0, nl));
            if (expires != 0 && expires < System.currentTimeMillis()) {
                file.delete();
                return null;
            }
            return text.substring(nl + 1);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private void write(String key, long expires, String value) {
        if (value == null) {
            file(key).delete();
            return;
        }
        try {
            Files.write(file(key).toPath(), (expires + "\n" + value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            file(key).delete();
        }
    }

    private File file(String key) {
        try {
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
