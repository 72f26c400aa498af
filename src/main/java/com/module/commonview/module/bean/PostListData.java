/*
 * Holds all the data for one post: user and reply data, several product and question lists, tags,
 * pictures, a vote, hospital and doctor info, content blocks, people and chat data, a follow-click
 * map and an HTML url. It implements Parcelable so the whole object can go through a Parcel.
 * writeToParcel writes all twenty-two fields in declaration order, and the protected Parcel
 * constructor reads them back in that same order. Lists go through their element types' CREATOR
 * fields and single objects through writeParcelable, so each referenced type must itself be
 * Parcelable.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.module.home.model.bean.HomeAskEntry;
import com.module.home.model.bean.QuestionListData;
import com.module.taodetail.model.bean.HomeTaoData;

import java.util.HashMap;
import java.util.List;

public class PostListData implements Parcelable {

    private List<PostRecommendDoctor> recommend_doctor_list;
    private DiaryUserdataBean userdata;
    private List<DiaryReplyList> replyList;
    private String askorshare;
    private String p_id;
    private String answer_num;
    private List<HomeTaoData> taolist;
    private HomeAskEntry ask_entry;
    private String selfPageType;
    private List<QuestionListData> other_question;
    private List<DiaryTagList> tag;
    private List<PostOtherpic> pic;
    private VoteListBean vote_list;
    /**
     * taoDataList and contentSkuList share the DiaryTaoData type and are written and read one
     * after the other. Keeping them in this order stops the two lists from trading contents.
     */
    private List<DiaryTaoData> taoDataList;
    private List<DiaryTaoData> contentSkuList;
    private DiaryHosDocBean hosDoc;
    private String title;
    /**
     * The content elements are PostContentList objects, each of which parcels its own nested
     * parts, so one write here can cascade through several levels.
     */
    private List<PostContentList> content;
    private PostPeopleList people;
    private ChatDataBean chatData;
    /**
     * A HashMap rather than a Parcelable, so it is written with writeSerializable and the whole
     * map goes through Java serialization.
     */
    private HashMap<String, String> followClickData;
    private String loadHtmlUrl;

    /**
     * The public no-argument constructor leaves every field null; only the Parcel constructor
     * fills them all at once.
     */
    public PostListData() {
    }

    public List<PostRecommendDoctor> getRecommend_doctor_list() {
        return recommend_doctor_list;
    }

    public void setRecommend_doctor_list(List<PostRecommendDoctor> recommend_doctor_list) {
        this.recommend_doctor_list = recommend_doctor_list;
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

    public HomeAskEntry getAsk_entry() {
        return ask_entry;
    }

    public void setAsk_entry(HomeAskEntry ask_entry) {
        this.ask_entry = ask_entry;
    }

    public String getSelfPageType() {
        return selfPageType;
    }

    public void setSelfPageType(String selfPageType) {
        this.selfPageType = selfPageType;
    }

    public List<QuestionListData> getOther_question() {
        return other_question;
    }

    public void setOther_question(List<QuestionListData> other_question) {
        this.other_question = other_question;
    }

    public List<DiaryTagList> getTag() {
        return tag;
    }

    public void setTag(List<DiaryTagList> tag) {
        this.tag = tag;
    }

    public List<PostOtherpic> getPic() {
        return pic;
    }

    public void setPic(List<PostOtherpic> pic) {
        this.pic = pic;
    }

    public VoteListBean getVote_list() {
        return vote_list;
    }

    public void setVote_list(VoteListBean vote_list) {
        this.vote_list = vote_list;
    }

    public List<DiaryTaoData> getTaoDataList() {
        return taoDataList;
    }

    public void setTaoDataList(List<DiaryTaoData> taoDataList) {
        this.taoDataList = taoDataList;
    }

    public List<DiaryTaoData> getContentSkuList() {
        return contentSkuList;
    }

    public void setContentSkuList(List<DiaryTaoData> contentSkuList) {
        this.contentSkuList = contentSkuList;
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

    public List<PostContentList> getContent() {
        return content;
    }

    public void setContent(List<PostContentList> content) {
        this.content = content;
    }

    public PostPeopleList getPeople() {
        return people;
    }

    public void setPeople(PostPeopleList people) {
        this.people = people;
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

    public String getLoadHtmlUrl() {
        return loadHtmlUrl;
    }

    public void setLoadHtmlUrl(String loadHtmlUrl) {
        this.loadHtmlUrl = loadHtmlUrl;
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. The constructor reads fields strictly by position,
        // so adding, removing or reordering a write here without the same change below shifts
        // every later read onto the wrong data.
        dest.writeTypedList(this.recommend_doctor_list);
        // A null single object is written as a null marker and read back as null. A null list is
        // written with size -1 and also comes back null, so unset fields keep their null state.
        dest.writeParcelable(this.userdata, flags);
        dest.writeTypedList(this.replyList);
        dest.writeString(this.askorshare);
        dest.writeString(this.p_id);
        dest.writeString(this.answer_num);
        dest.writeTypedList(this.taolist);
        dest.writeParcelable(this.ask_entry, flags);
        dest.writeString(this.selfPageType);
        dest.writeTypedList(this.other_question);
        dest.writeTypedList(this.tag);
        dest.writeTypedList(this.pic);
        dest.writeParcelable(this.vote_list, flags);
        dest.writeTypedList(this.taoDataList);
        dest.writeTypedList(this.contentSkuList);
        dest.writeParcelable(this.hosDoc, flags);
        dest.writeString(this.title);
        dest.writeTypedList(this.content);
        dest.writeParcelable(this.people, flags);
        dest.writeParcelable(this.chatData, flags);
        // writeSerializable handles a null map as well, and the matching read below gives null
        // back.
        dest.writeSerializable(this.followClickData);
        dest.writeString(this.loadHtmlUrl);
    }

    protected PostListData(Parcel in) {
        this.recommend_doctor_list = in.createTypedArrayList(PostRecommendDoctor.CREATOR);
        // Each readParcelable passes the class loader of the expected type so the platform can
        // load the class named in the parcel.
        this.userdata = in.readParcelable(DiaryUserdataBean.class.getClassLoader());
        this.replyList = in.createTypedArrayList(DiaryReplyList.CREATOR);
        this.askorshare = in.readString();
        this.p_id = in.readString();
        this.answer_num = in.readString();
        // taolist and other_question use element types from other packages and their own CREATOR
        // fields, so a change to those types' parcel format affects these reads too.
        this.taolist = in.createTypedArrayList(HomeTaoData.CREATOR);
        this.ask_entry = in.readParcelable(HomeAskEntry.class.getClassLoader());
        this.selfPageType = in.readString();
        this.other_question = in.createTypedArrayList(QuestionListData.CREATOR);
        this.tag = in.createTypedArrayList(DiaryTagList.CREATOR);
        this.pic = in.createTypedArrayList(PostOtherpic.CREATOR);
        this.vote_list = in.readParcelable(VoteListBean.class.getClassLoader());
        this.taoDataList = in.createTypedArrayList(DiaryTaoData.CREATOR);
        this.contentSkuList = in.createTypedArrayList(DiaryTaoData.CREATOR);
        this.hosDoc = in.readParcelable(DiaryHosDocBean.class.getClassLoader());
        this.title = in.readString();
        this.content = in.createTypedArrayList(PostContentList.CREATOR);
        this.people = in.readParcelable(PostPeopleList.class.getClassLoader());
        this.chatData = in.readParcelable(ChatDataBean.class.getClassLoader());
        // readSerializable returns Serializable, so this cast is unchecked. It holds because only
        // the HashMap<String, String> field is written at this position.
        this.followClickData = (HashMap<String, String>) in.readSerializable();
        this.loadHtmlUrl = in.readString();
    }

    /**
     * Platform code finds this static CREATOR to rebuild PostListData from a Parcel; newArray
     * returns an array of nulls of the requested size.
     */
    public static final Creator<PostListData> CREATOR = new Creator<PostListData>() {
        @Override
        public PostListData createFromParcel(Parcel source) {
            return new PostListData(source);
        }

        @Override
        public PostListData[] newArray(int size) {
            return new PostListData[size];
        }
    };
}
