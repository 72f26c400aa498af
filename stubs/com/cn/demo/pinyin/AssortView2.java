// Stand-in for the pinyin demo's (com.cn.demo.pinyin) AssortView2: the letter index with the city list's header entries first.
package com.cn.demo.pinyin;

import android.content.Context;
import android.util.AttributeSet;

public class AssortView2 extends AssortView {

    private static final String[] ENTRIES = {"定位", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public AssortView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String[] entries() {
        return ENTRIES;
    }
}
