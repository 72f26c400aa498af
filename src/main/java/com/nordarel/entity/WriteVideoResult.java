/*
 * Holds the size, MIME type and URL of a written video as strings; UploadVideoJson repeats these
 * three fields and adds a cover and a duration.
 */
package com.nordarel.entity;

public class WriteVideoResult {

    private String file_size;
    private String mimetype;
    private String url;

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getMimetype() {
        return mimetype;
    }

    public void setMimetype(String mimetype) {
        this.mimetype = mimetype;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
