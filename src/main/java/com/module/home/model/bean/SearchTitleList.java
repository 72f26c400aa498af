/*
 * Groups a type string with a list of SearchTitleDataData entries. The list is parceled as a typed
 * list, and each entry is rebuilt through that class's own CREATOR.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 中间产品类
 *
 */

public class SearchTitleList implements Parcelable {
    /**
     * type : 1
     * list : [{"title":"水滴筋膜枪","content":"大大大大大大事"},{"title":"水滴筋膜枪","content":"大大大大大大事"},{"title":"水滴筋膜枪","content":"大大大大大大事"}]
     */

    private String type;
    private List<SearchTitleDataData> list;

    protected SearchTitleList(Parcel in) {
        type = in.readString();
        // createTypedArrayList rebuilds each entry with SearchTitleDataData.CREATOR. A list
        // written as null comes back null rather than empty, so callers of getList should check
        // for null.
        list = in.createTypedArrayList(SearchTitleDataData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        // writeTypedList stores the count and then each entry's own writeToParcel output, so the
        // entry class must read back exactly what it writes.
        dest.writeTypedList(list);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<SearchTitleDataData> getList() {
        return list;
    }

    public void setList(List<SearchTitleDataData> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchTitleList> CREATOR = new Creator<SearchTitleList>() {
        @Override
        public SearchTitleList createFromParcel(Parcel in) {
            return new SearchTitleList(in);
        }

        @Override
        public SearchTitleList[] newArray(int size) {
            return new SearchTitleList[size];
        }
    };
}
