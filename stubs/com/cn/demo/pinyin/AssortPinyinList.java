// Stand-in for the pinyin demo's (com.cn.demo.pinyin) AssortPinyinList: names grouped by the first letter of their pinyin.
package com.cn.demo.pinyin;

import android.icu.text.Transliterator;

import java.util.Locale;

/** The platform's ICU gives the pinyin (Han-Latin); names not starting with a letter go under "#". */
public class AssortPinyinList {

    private static Transliterator pinyin;

    private final HashList<String> hashList = new HashList<>();

    public HashList<String> getHashList() {
        return hashList;
    }

    public void add(String name) {
        hashList.add(firstLetter(name), name);
    }

    static synchronized String firstLetter(String name) {
        if (pinyin == null) {
            pinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        String latin = name == null ? "" : pinyin.transliterate(name.trim());
        char c = latin.isEmpty() ? '#' : latin.toUpperCase(Locale.ROOT).charAt(0);
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
