/*
 * Callback that hands its caller the item chosen in a second-level project list.
 */
package com.nordarel.xinxuan.interfaces;

import com.module.doctor.model.bean.GroupDiscData;

/**
 * 项目二级列表选中了一项
 */
public interface Project2ListSelectListener {
    void getValue(GroupDiscData groups);
}
