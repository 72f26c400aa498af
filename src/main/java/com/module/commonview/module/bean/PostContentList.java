/*
 * Holds one content entry: a text, image and video part plus lists of DiaryTaoData,
 * BBsListData550, DocListData and HosListData entries. writeToParcel writes the three single parts
 * and then the four lists. The protected Parcel constructor reads them back in the same order,
 * using each element type's CREATOR. PostListData keeps a list of these in its content field.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.module.community.model.bean.BBsListData550;
import com.module.doctor.model.bean.DocListData;
import com.module.doctor.model.bean.HosListData;

import java.util.List;

/**
 * Any mix of the seven fields may be null; nothing here requires that only one part is set.
 */
public class PostContentList implements Parcelable {

    private PostContentText text;
    private PostContentImage image;
    private PostContentVideo video;
    private List<DiaryTaoData> tao;
    private List<BBsListData550> post;
    private List<DocListData> doctor;
    private List<HosListData> hospital;

    public PostContentList() {
    }

    public PostContentText getText() {
        return text;
    }

    public void setText(PostContentText text) {
        this.text = text;
    }

    public PostContentImage getImage() {
        return image;
    }

    public void setImage(PostContentImage image) {
        this.image = image;
    }

    public PostContentVideo getVideo() {
        return video;
    }

    public void setVideo(PostContentVideo video) {
        this.video = video;
    }

    public List<DiaryTaoData> getTao() {
        return tao;
    }

    public void setTao(List<DiaryTaoData> tao) {
        this.tao = tao;
    }

    public List<BBsListData550> getPost() {
        return post;
    }

    public void setPost(List<BBsListData550> post) {
        this.post = post;
    }

    public List<DocListData> getDoctor() {
        return doctor;
    }

    public void setDoctor(List<DocListData> doctor) {
        this.doctor = doctor;
    }

    public List<HosListData> getHospital() {
        return hospital;
    }

    public void setHospital(List<HosListData> hospital) {
        this.hospital = hospital;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the object's data and writes a marker for
        // null, so an unset text, image or video comes back as null.
        dest.writeParcelable(this.text, flags);
        dest.writeParcelable(this.image, flags);
        dest.writeParcelable(this.video, flags);
        // writeTypedList writes the size first, or -1 for a null list, which createTypedArrayList
        // turns back into null rather than an empty list.
        dest.writeTypedList(this.tao);
        dest.writeTypedList(this.post);
        dest.writeTypedList(this.doctor);
        dest.writeTypedList(this.hospital);
    }

    protected PostContentList(Parcel in) {
        // Each single part is read with its own class's loader so the class named in the parcel
        // can be found.
        this.text = in.readParcelable(PostContentText.class.getClassLoader());
        this.image = in.readParcelable(PostContentImage.class.getClassLoader());
        this.video = in.readParcelable(PostContentVideo.class.getClassLoader());
        this.tao = in.createTypedArrayList(DiaryTaoData.CREATOR);
        this.post = in.createTypedArrayList(BBsListData550.CREATOR);
        this.doctor = in.createTypedArrayList(DocListData.CREATOR);
        this.hospital = in.createTypedArrayList(HosListData.CREATOR);
    }

    public static final Creator<PostContentList> CREATOR = new Creator<PostContentList>() {
        @Override
        public PostContentList createFromParcel(Parcel source) {
            return new PostContentList(source);
        }

        @Override
        public PostContentList[] newArray(int size) {
            return new PostContentList[size];
        }
    };
}
