/*
 * Carries a title and a list of PostPeoplePeopleList entries as a Parcelable. writeToParcel writes
 * the title and then the list. The Parcel constructor reads them back in that order, rebuilding
 * each entry through PostPeoplePeopleList.CREATOR.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PostPeopleList implements Parcelable {

    private String title;
    private List<PostPeoplePeopleList> people;

    protected PostPeopleList(Parcel in) {
        title = in.readString();
        // createTypedArrayList returns a new ArrayList of entries, or null when writeTypedList was
        // given a null list.
        people = in.createTypedArrayList(PostPeoplePeopleList.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(people);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PostPeopleList> CREATOR = new Creator<PostPeopleList>() {
        @Override
        public PostPeopleList createFromParcel(Parcel in) {
            return new PostPeopleList(in);
        }

        @Override
        public PostPeopleList[] newArray(int size) {
            return new PostPeopleList[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it affect this object.
     */
    public List<PostPeoplePeopleList> getPeople() {
        return people;
    }

    public void setPeople(List<PostPeoplePeopleList> people) {
        this.people = people;
    }
}
