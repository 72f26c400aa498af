/*
 * A community home tab and the labels under it, carried through an Android Parcel. The flat fields
 * go out first in a fixed order and the nested Tag list last, and the Parcel constructor reads
 * them back in that same order. Each Tag repeats this scheme for its own two fields. Both sides
 * must change together when a field is added.
 */
package com.module.community.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeCommunityTagData implements Parcelable {

    private int id;
    private String name;
    /**
     * moban, is_hot and is_login are ints, so each reads 0 when not filled.
     */
    private int moban;
    private int is_hot;
    private int is_login;
    private String controller;
    private String action;
    private String url;
    private String tongjiid;
    private List<Tag> tag;

    public HomeCommunityTagData() {
    }

    /**
     * Values carry no tags in the stream, so this read order must match writeToParcel exactly; one
     * mismatch shifts every value after it.
     */
    protected HomeCommunityTagData(Parcel in) {
        id = in.readInt();
        name = in.readString();
        moban = in.readInt();
        is_hot = in.readInt();
        is_login = in.readInt();
        controller = in.readString();
        action = in.readString();
        url = in.readString();
        tongjiid = in.readString();
        // createTypedArrayList rebuilds each Tag through Tag.CREATOR, and a null list written by
        // writeTypedList reads back as null rather than an empty list.
        tag = in.createTypedArrayList(Tag.CREATOR);
    }

    public static final Creator<HomeCommunityTagData> CREATOR = new Creator<HomeCommunityTagData>() {
        @Override
        public HomeCommunityTagData createFromParcel(Parcel in) {
            return new HomeCommunityTagData(in);
        }

        @Override
        public HomeCommunityTagData[] newArray(int size) {
            return new HomeCommunityTagData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(moban);
        dest.writeInt(is_hot);
        dest.writeInt(is_login);
        dest.writeString(controller);
        dest.writeString(action);
        dest.writeString(url);
        dest.writeString(tongjiid);
        // Written last to match the read in the constructor; each element goes through
        // Tag.writeToParcel.
        dest.writeTypedList(tag);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getMoban() {
        return moban;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public int getIs_login() {
        return is_login;
    }

    public String getController() {
        return controller;
    }

    public String getAction() {
        return action;
    }

    public String getUrl() {
        return url;
    }

    public String getTongjiid() {
        return tongjiid;
    }

    public List<Tag> getTag() {
        return tag;
    }

    /**
     * A second-level label of the tab: the selected one's partId goes with the list request.
     */
    public static class Tag implements Parcelable {

        /**
         * An int, so it is 0 when not filled.
         */
        private int partId;
        private String name;

        public Tag() {
        }

        /**
         * Reads partId, then name, matching writeToParcel.
         */
        protected Tag(Parcel in) {
            partId = in.readInt();
            name = in.readString();
        }

        public static final Creator<Tag> CREATOR = new Creator<Tag>() {
            @Override
            public Tag createFromParcel(Parcel in) {
                return new Tag(in);
            }

            @Override
            public Tag[] newArray(int size) {
                return new Tag[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(partId);
            dest.writeString(name);
        }

        public int getPartId() {
            return partId;
        }

        public String getName() {
            return name;
        }
    }
}
