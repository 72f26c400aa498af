/*
 * Shared int constants with distinct values from 1001 to 1006, so any request or result code
 * compared against them matches at most one.
 */
package com.module.other.other;

public class RequestAndResultCode {

    public static final int WEB_VIEW_REQUEST_CODE = 1001;

    public static final int CITY_RESULT_CODE = 1002;
    public static final int VIDEO_REQUEST_CODE = 1003;
    public static final int IMAGE_REQUEST_CODE = 1004;
    public static final int ACTION_REQUEST_EDITIMAGE = 1005;//图片编辑
    public static final int POSTING_NOTE_FONT = 1006;

}
