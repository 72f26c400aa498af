// Stand-in for the pinyin demo's (com.cn.demo.pinyin) PinyinAdapter591: the city names of a city list in letter groups.
package com.cn.demo.pinyin;

import android.content.Context;

import com.module.doctor.model.bean.MainCityData;

import java.util.ArrayList;
import java.util.List;

public class PinyinAdapter591 extends PinyinAdapter {

    /** The groups of the adapter made last, read by the list's click handlers. */
    public static AssortPinyinList assortAA;

    public PinyinAdapter591(Context context, List<MainCityData> cities) {
        super(context, names(cities));
        assortAA = getAssort();
    }

    private static List<String> names(List<MainCityData> cities) {
        List<String> names = new ArrayList<>();
        for (MainCityData city : cities) {
            names.add(city.getName());
        }
        return names;
    }
}
