/*
 * Gathers one diary's data into a single Parcelable object: user data, replies, tags, product
 * lists, hospital and doctor details, location, rating, a before/after comparison, cashback info,
 * chat data, a click map and several strings. writeToParcel writes the fields in one fixed order:
 * nested objects through writeParcelable, lists through writeTypedList and the click map through
 * Java serialization. The protected Parcel constructor reads them back in that same order, passing
 * each list's element CREATOR. Every nested type it writes must itself be Parcelable for this to
 * compile.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.module.taodetail.model.bean.HomeTaoData;

import java.util.HashMap;
import java.util.List;

public class DiaryListData implements Parcelable {

    private DiaryUserdataBean userdata;
    private List<DiaryReplyList> replyList;
    private String askorshare;
    private String p_id;
    private String selfPageType;
    private String answer_num;
    /**
     * HomeTaoData comes from another package; its CREATOR is used when this list is read back.
     */
    private List<HomeTaoData> taolist;
    private List<DiaryTagList> tag;
    private List<DiaryTaoData> taoData;
    private DiaryHosDocBean hosDoc;
    private String title;
    private DiaryLocationData location;
    private String content;
    private DiaryRateBean rate;
    private DiaryCompareBean compare;
    private TaoAskBean tao_ask;
    private DiaryHosDocFanXian fanxian;
    private ChatBeautifulProgram chat_beautiful_program;
    private ChatDataBean chatData;
    /**
     * Serialized as a whole HashMap rather than as Parcelable data.
     */
    private HashMap<String, String> followClickData;
    private String shareTotalNumber;
    /** The diary's entries; read from the server answer only, not carried in a Parcel. */
    private List<DiaryListListData> list;

    /**
     * The no-argument constructor leaves every field null.
     */
    public DiaryListData() {
    }

    /**
     * Returns the stored list itself, which may be null. There is no setter, and no method in this
     * class assigns it.
     */
    public List<DiaryListListData> getList() {
        return list;
    }

    public DiaryUserdataBean getUserdata() {
        return userdata;
    }

    public void setUserdata(DiaryUserdataBean userdata) {
        this.userdata = userdata;
    }

    public List<DiaryReplyList> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<DiaryReplyList> replyList) {
        this.replyList = replyList;
    }

    public String getAskorshare() {
        return askorshare;
    }

    public void setAskorshare(String askorshare) {
        this.askorshare = askorshare;
    }

    public String getP_id() {
        return p_id;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public String getSelfPageType() {
        return selfPageType;
    }

    public void setSelfPageType(String selfPageType) {
        this.selfPageType = selfPageType;
    }

    public String getAnswer_num() {
        return answer_num;
    }

    public void setAnswer_num(String answer_num) {
        this.answer_num = answer_num;
    }

    public List<HomeTaoData> getTaolist() {
        return taolist;
    }

    public void setTaolist(List<HomeTaoData> taolist) {
        this.taolist = taolist;
    }

    public List<DiaryTagList> getTag() {
        return tag;
    }

    public void setTag(List<DiaryTagList> tag) {
        this.tag = tag;
    }

    public List<DiaryTaoData> getTaoData() {
        return taoData;
    }

    public void setTaoData(List<DiaryTaoData> taoData) {
        this.taoData = taoData;
    }

    public DiaryHosDocBean getHosDoc() {
        return hosDoc;
    }

    public void setHosDoc(DiaryHosDocBean hosDoc) {
        this.hosDoc = hosDoc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public DiaryLocationData getLocation() {
        return location;
    }

    public void setLocation(DiaryLocationData location) {
        this.location = location;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public DiaryRateBean getRate() {
        return rate;
    }

    public void setRate(DiaryRateBean rate) {
        this.rate = rate;
    }

    public DiaryCompareBean getCompare() {
        return compare;
    }

    public void setCompare(DiaryCompareBean compare) {
        this.compare = compare;
    }

    public TaoAskBean getTao_ask() {
        return tao_ask;
    }

    public void setTao_ask(TaoAskBean tao_ask) {
        this.tao_ask = tao_ask;
    }

    public DiaryHosDocFanXian getFanxian() {
        return fanxian;
    }

    public void setFanxian(DiaryHosDocFanXian fanxian) {
        this.fanxian = fanxian;
    }

    public ChatBeautifulProgram getChat_beautiful_program() {
        return chat_beautiful_program;
    }

    public void setChat_beautiful_program(ChatBeautifulProgram chat_beautiful_program) {
        this.chat_beautiful_program = chat_beautiful_program;
    }

    public ChatDataBean getChatData() {
        return chatData;
    }

    public void setChatData(ChatDataBean chatData) {
        this.chatData = chatData;
    }

    public HashMap<String, String> getFollowClickData() {
        return followClickData;
    }

    public void setFollowClickData(HashMap<String, String> followClickData) {
        this.followClickData = followClickData;
    }

    public String getShareTotalNumber() {
        return shareTotalNumber;
    }

    public void setShareTotalNumber(String shareTotalNumber) {
        this.shareTotalNumber = shareTotalNumber;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested objects go through writeParcelable, which writes the class name before the data
        // and a null marker for a null field.
        dest.writeParcelable(this.userdata, flags);
        // writeTypedList writes the size and each element without class names, so the reader must
        // supply the element CREATOR. A null list is written as -1 and read back as null.
        dest.writeTypedList(this.replyList);
        dest.writeString(this.askorshare);
        dest.writeString(this.p_id);
        dest.writeString(this.selfPageType);
        dest.writeString(this.answer_num);
        dest.writeTypedList(this.taolist);
        dest.writeTypedList(this.tag);
        dest.writeTypedList(this.taoData);
        dest.writeParcelable(this.hosDoc, flags);
        dest.writeString(this.title);
        dest.writeParcelable(this.location, flags);
        dest.writeString(this.content);
        dest.writeParcelable(this.rate, flags);
        dest.writeParcelable(this.compare, flags);
        dest.writeParcelable(this.tao_ask, flags);
        dest.writeParcelable(this.fanxian, flags);
        dest.writeParcelable(this.chat_beautiful_program, flags);
        dest.writeParcelable(this.chatData, flags);
        // The map is written with Java serialization, and its keys and values are Strings.
        dest.writeSerializable(this.followClickData);
        dest.writeString(this.shareTotalNumber);
    }

    /**
     * Every read matches the write at the same position: twenty-one values in the same sequence.
     * Changing either side alone shifts every later field and corrupts the rebuilt object.
     */
    protected DiaryListData(Parcel in) {
        this.userdata = in.readParcelable(DiaryUserdataBean.class.getClassLoader());
        // createTypedArrayList builds a new ArrayList using the given CREATOR, or returns null
        // when the writer stored a null list.
        this.replyList = in.createTypedArrayList(DiaryReplyList.CREATOR);
        this.askorshare = in.readString();
        this.p_id = in.readString();
        this.selfPageType = in.readString();
        this.answer_num = in.readString();
        this.taolist = in.createTypedArrayList(HomeTaoData.CREATOR);
        this.tag = in.createTypedArrayList(DiaryTagList.CREATOR);
        this.taoData = in.createTypedArrayList(DiaryTaoData.CREATOR);
        // readParcelable needs a class loader that can see the nested class, so the bean's own
        // loader is passed here.
        this.hosDoc = in.readParcelable(DiaryHosDocBean.class.getClassLoader());
        this.title = in.readString();
        this.location = in.readParcelable(DiaryLocationData.class.getClassLoader());
        this.content = in.readString();
        this.rate = in.readParcelable(DiaryRateBean.class.getClassLoader());
        this.compare = in.readParcelable(DiaryCompareBean.class.getClassLoader());
        this.tao_ask = in.readParcelable(TaoAskBean.class.getClassLoader());
        this.fanxian = in.readParcelable(DiaryHosDocFanXian.class.getClassLoader());
        this.chat_beautiful_program = in.readParcelable(ChatBeautifulProgram.class.getClassLoader());
        this.chatData = in.readParcelable(ChatDataBean.class.getClassLoader());
        // Unchecked cast of the deserialized map; it is null when null was written.
        this.followClickData = (HashMap<String, String>) in.readSerializable();
        this.shareTotalNumber = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild a DiaryListData, and other classes
     * can pass it to createTypedArrayList or readParcelable.
     */
    public static final Creator<DiaryListData> CREATOR = new Creator<DiaryListData>() {
        @Override
        public DiaryListData createFromParcel(Parcel source) {
            return new DiaryListData(source);
        }

        @Override
        public DiaryListData[] newArray(int size) {
            return new DiaryListData[size];
        }
    };
}
