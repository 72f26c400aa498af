package com.module.community.statistical.statistical;

import java.util.HashMap;

/**
 * 推送带来的额外数据：跳转类型、链接，和之后的请求要带上的参数
 */
public class ExtrasBean {
    private String type;
    private String link;
    private HashMap<String, String> params;

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    /**
     * The values are text; callers read them as String or as Object.
     */
    @SuppressWarnings("unchecked")
    public <T> HashMap<String, T> getParams() {
        // Returns the same map, not a copy. Asking for any T other than String or Object fails
        // with ClassCastException on read.
        return (HashMap<String, T>) params;
    }
}
