// Stand-in for videocache (com.danikula.videocache) HttpProxyCacheServer: keeps a copy of each video played and plays it from there next time.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * No local proxy runs: a URL not yet cached plays from the network while a copy downloads in the
 * background into the cache folder; once the copy is whole, getProxyUrl gives its file URI.
 */
public class HttpProxyCacheServer {

    private final File dir;
    private final OkHttpClient client = new OkHttpClient();
    private final Set<String> downloading = new HashSet<>();

    public HttpProxyCacheServer(Context context) {
        dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "video-cache");
        dir.mkdirs();
    }

    public boolean isCached(String url) {
        return file(url).exists();
    }

    /** The cached file's URI, else the URL itself (and its copy starts downloading). */
    public String getProxyUrl(String url) {
        File file = file(url);
        if (file.exists()) {
            return Uri.fromFile(file).toString();
        }
        download(url, file);
        return url;
    }

    private synchronized void download(final String url, final File file) {
        if (url == null || !url.startsWith("http") || !downloading.add(url)) {
            return;
        }
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                done(url);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File part = new File(file.getPath() + ".download");
                try (Response r = response; InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    if (r.isSuccessful()) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                        }
                    }
                } catch (IOException e) {
                    part.delete();
                }
                if (response.isSuccessful() && part.exists()) {
                    part.renameTo(file);
                } else {
                    part.delete();
                }
                done(url);
            }
        });
    }

    private synchronized void done(String url) {
        downloading.remove(url);
    }

    private File file(String url) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(String.valueOf(url).getBytes(StandardCharsets.UTF_8));
            // The name is only the URL's MD5 in hex, unlike videocache's default names, which also
            // keep the URL's file extension.
            return new File(dir, String.format("%032x", new BigInteger(1, md5)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
