// Stand-in for the pinyin demo's (com.cn.demo.pinyin) HashList: values grouped under letter keys, A to Z, then "#".
package com.cn.demo.pinyin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

public class HashList<V> {

    private final TreeMap<String, List<V>> groups = new TreeMap<>(new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            return a.equals(b) ? 0 : "#".equals(a) ? 1 : "#".equals(b) ? -1 : a.compareTo(b);
        }
    });

    public void add(String key, V value) {
        List<V> list = groups.get(key);
        if (list == null) {
            list = new ArrayList<>();
            groups.put(key, list);
        }
        list.add(value);
    }

    public int size() {
        return groups.size();
    }

    /** The group index of key, -1 when no value has it. */
    public int indexOfKey(String key) {
        return groups.containsKey(key) ? groups.headMap(key).size() : -1;
    }

    public String getKey(int group) {
        return new ArrayList<>(groups.keySet()).get(group);
    }

    public List<V> getValues(int group) {
        return groups.get(getKey(group));
    }

    public V getValueIndex(int group, int child) {
        return getValues(group).get(child);
    }
}
