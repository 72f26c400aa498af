/*
 * Immutable wrapper around one page-type string, which is set only through the constructor.
 */
package com.module.community.statistical.statistical;

/**
 * 页面类型：统计事件属于哪一类页面
 */
public class ActivityTypeData {
    private String type;

    public ActivityTypeData(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
