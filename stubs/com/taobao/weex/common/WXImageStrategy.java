// Stand-in for Weex's (com.taobao.weex) WXImageStrategy: how a Weex page wants an image loaded.
package com.taobao.weex.common;

public class WXImageStrategy {
    /** "local:///name" of a drawable shown while loading, or null. */
    public String placeHolder;
}
