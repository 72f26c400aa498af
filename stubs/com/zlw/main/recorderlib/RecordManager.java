// Stand-in for recorderlib's (com.zlw.main.recorderlib) RecordManager. Recording is a device the stand-in has not:
// start() makes the recording's file in the record folder and leaves it empty.
package com.zlw.main.recorderlib;

import android.app.Application;

import java.io.File;
import java.io.IOException;

public class RecordManager {

    private static final RecordManager INSTANCE = new RecordManager();

    private String dir;
    private String id = "";
    private String uid = "";
    private File file;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    /**
     * showLog is ignored here; the real RecordManager uses it to switch its logging.
     */
    public void init(Application application, boolean showLog) {
        if (dir == null) {
            dir = application.getCacheDir().getAbsolutePath();
        }
    }

    public void changeRecordDir(String recordDir) {
        dir = recordDir;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /** Starts a recording into Android_<uid>_<id>_<time>.mp3 in the record folder. */
    public void start() {
        file = new File(dir, "Android_" + uid + "_" + id + "_" + System.currentTimeMillis() + ".mp3");
        try {
            file.createNewFile();
        } catch (IOException e) {
            file = null;
        }
    }

    /** Nothing is being written, so there is nothing to end. */
    public void stop() {
    }

    /** The file of the last recording, null before the first. */
    public File getFilePath() {
        return file;
    }
}
