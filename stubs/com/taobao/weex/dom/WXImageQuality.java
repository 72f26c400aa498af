// Stand-in for Weex's (com.taobao.weex) WXImageQuality: the image quality a Weex page asks for.
package com.taobao.weex.dom;

public enum WXImageQuality {
    ORIGINAL, LOW, NORMAL, HIGH, AUTO
}
