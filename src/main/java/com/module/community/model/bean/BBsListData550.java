/*
 * Holds one entry of a community list, such as a row in the person-center list, and can be passed
 * between components as a Parcelable. The Parcel constructor and writeToParcel must handle the
 * same fields in the same order. The nested TagRank and HospitalDistance types follow the same
 * pattern, and tag entries are read through BBsListTag.CREATOR. Most fields are read-only. Only
 * agree_num, is_agree, is_follow_user and feedSkuRecommendData have setters, so that like, follow
 * and recommendation state can change in place after loading.
 */
package com.module.community.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.module.home.model.bean.CashBackBean;
import com.module.home.model.bean.FeedSkuRecommendData;
import com.module.home.model.bean.TaoBean;
import com.nordarel.entity.HotPic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BBsListData550 implements Parcelable {

    private String _id;
    private String q_id;
    private String user_id;
    private String user_name;
    private String user_img;
    private String user_center_url;
    private String title;
    private String url;
    /**
     * When a row is clicked and this address is non-empty, PersonCenterFragment opens it through
     * WebUrlTypeUtil.
     */
    private String appmurl;
    private String time;
    private String last_update_time;
    private String shareNum;
    private String after_day;
    private String picRule;
    /**
     * PersonCenterFragment treats the value "404" as a deleted post and shows a notice instead of
     * opening it.
     */
    private String askorshare;
    private String bmsid;
    private String price;
    private String is_fanxian;
    private String set_tid;
    private String talent;
    private String agree_num;
    private String is_agree;
    private String answer_num;
    private String view_num;
    private String is_follow_user;
    private String is_video;
    private String video;
    /**
     * Written with writeList and read with readArrayList, so each element must be a type that
     * Parcel.writeValue supports, and a non-null list comes back as an ArrayList.
     */
    private List<HotPic> pic;
    /**
     * Written as a typed list, so only the BBsListTag contents are stored and the reader must use
     * BBsListTag.CREATOR.
     */
    private List<BBsListTag> tag;
    private List<String> second_parts;
    private Img310 img310;
    private TaoBean tao;
    private CashBackBean cashback;
    private TagRank tag_rank;
    private HospitalDistance hospital_distance;
    private UserClickData userClickData;
    /**
     * Stored through Java serialization rather than as a Parcelable, and read back as a HashMap
     * through an unchecked cast.
     */
    private HashMap<String, String> event_params;
    private ArrayList<FeedSkuRecommendData> feedSkuRecommendData;

    /**
     * Leaves every field null.
     */
    public BBsListData550() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel keeps no field names, so
     * adding, removing or moving a field in only one of the two methods shifts every later value.
     * For example, user_img would then receive the string meant for user_center_url.
     */
    protected BBsListData550(Parcel in) {
        _id = in.readString();
        q_id = in.readString();
        user_id = in.readString();
        user_name = in.readString();
        user_img = in.readString();
        user_center_url = in.readString();
        title = in.readString();
        url = in.readString();
        appmurl = in.readString();
        time = in.readString();
        last_update_time = in.readString();
        shareNum = in.readString();
        after_day = in.readString();
        picRule = in.readString();
        askorshare = in.readString();
        bmsid = in.readString();
        price = in.readString();
        is_fanxian = in.readString();
        set_tid = in.readString();
        talent = in.readString();
        agree_num = in.readString();
        is_agree = in.readString();
        answer_num = in.readString();
        view_num = in.readString();
        is_follow_user = in.readString();
        is_video = in.readString();
        video = in.readString();
        pic = in.readArrayList(HotPic.class.getClassLoader());
        // createTypedArrayList gives null back when the list was written as null.
        tag = in.createTypedArrayList(BBsListTag.CREATOR);
        second_parts = in.createStringArrayList();
        // readParcelable returns null when writeParcelable was given null, so any of these nested
        // objects can still be null after unparceling.
        img310 = in.readParcelable(Img310.class.getClassLoader());
        tao = in.readParcelable(TaoBean.class.getClassLoader());
        cashback = in.readParcelable(CashBackBean.class.getClassLoader());
        tag_rank = in.readParcelable(TagRank.class.getClassLoader());
        hospital_distance = in.readParcelable(HospitalDistance.class.getClassLoader());
        userClickData = in.readParcelable(UserClickData.class.getClassLoader());
        // readSerializable returns null when null was written, and the cast lets that null
        // through.
        event_params = (HashMap<String, String>) in.readSerializable();
        feedSkuRecommendData = in.readArrayList(FeedSkuRecommendData.class.getClassLoader());
    }

    /**
     * Parcel rebuilds instances through this field, and Parcelable requires it to be a public
     * static field named CREATOR.
     */
    public static final Creator<BBsListData550> CREATOR = new Creator<BBsListData550>() {
        @Override
        public BBsListData550 createFromParcel(Parcel in) {
            return new BBsListData550(in);
        }

        @Override
        public BBsListData550[] newArray(int size) {
            return new BBsListData550[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Writes in the same order the Parcel constructor reads, and passes the flags unchanged to
     * each nested Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(q_id);
        dest.writeString(user_id);
        dest.writeString(user_name);
        dest.writeString(user_img);
        dest.writeString(user_center_url);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(appmurl);
        dest.writeString(time);
        dest.writeString(last_update_time);
        dest.writeString(shareNum);
        dest.writeString(after_day);
        dest.writeString(picRule);
        dest.writeString(askorshare);
        dest.writeString(bmsid);
        dest.writeString(price);
        dest.writeString(is_fanxian);
        dest.writeString(set_tid);
        dest.writeString(talent);
        dest.writeString(agree_num);
        dest.writeString(is_agree);
        dest.writeString(answer_num);
        dest.writeString(view_num);
        dest.writeString(is_follow_user);
        dest.writeString(is_video);
        dest.writeString(video);
        // Pairs with readArrayList above: a null list is written as null and read back as null.
        dest.writeList(pic);
        dest.writeTypedList(tag);
        dest.writeStringList(second_parts);
        dest.writeParcelable(img310, flags);
        dest.writeParcelable(tao, flags);
        dest.writeParcelable(cashback, flags);
        dest.writeParcelable(tag_rank, flags);
        dest.writeParcelable(hospital_distance, flags);
        dest.writeParcelable(userClickData, flags);
        // Pairs with the readSerializable cast in the Parcel constructor.
        dest.writeSerializable(event_params);
        dest.writeList(feedSkuRecommendData);
    }

    public String get_id() {
        return _id;
    }

    public String getQ_id() {
        return q_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_img() {
        return user_img;
    }

    public String getUser_center_url() {
        return user_center_url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getAppmurl() {
        return appmurl;
    }

    public String getTime() {
        return time;
    }

    public String getLast_update_time() {
        return last_update_time;
    }

    public String getShareNum() {
        return shareNum;
    }

    public String getAfter_day() {
        return after_day;
    }

    public String getPicRule() {
        return picRule;
    }

    public String getAskorshare() {
        return askorshare;
    }

    public String getBmsid() {
        return bmsid;
    }

    public String getPrice() {
        return price;
    }

    public String getIs_fanxian() {
        return is_fanxian;
    }

    public String getSet_tid() {
        return set_tid;
    }

    public String getTalent() {
        return talent;
    }

    public String getAgree_num() {
        return agree_num;
    }

    /**
     * Lets the like count be replaced after loading. It is stored as a string, so callers do any
     * arithmetic themselves.
     */
    public void setAgree_num(String agree_num) {
        this.agree_num = agree_num;
    }

    public String getIs_agree() {
        return is_agree;
    }

    public void setIs_agree(String is_agree) {
        this.is_agree = is_agree;
    }

    public String getAnswer_num() {
        return answer_num;
    }

    public String getView_num() {
        return view_num;
    }

    public String getIs_follow_user() {
        return is_follow_user;
    }

    public void setIs_follow_user(String is_follow_user) {
        this.is_follow_user = is_follow_user;
    }

    public String getIs_video() {
        return is_video;
    }

    public String getVideo() {
        return video;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this object.
     */
    public List<HotPic> getPic() {
        return pic;
    }

    public List<BBsListTag> getTag() {
        return tag;
    }

    public List<String> getSecond_parts() {
        return second_parts;
    }

    public Img310 getImg310() {
        return img310;
    }

    public TaoBean getTao() {
        return tao;
    }

    public CashBackBean getCashback() {
        return cashback;
    }

    public TagRank getTag_rank() {
        return tag_rank;
    }

    public HospitalDistance getHospital_distance() {
        return hospital_distance;
    }

    public UserClickData getUserClickData() {
        return userClickData;
    }

    /**
     * Returns the stored map itself, which is null until one has been set.
     */
    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public ArrayList<FeedSkuRecommendData> getFeedSkuRecommendData() {
        return feedSkuRecommendData;
    }

    /**
     * Keeps the given list object itself rather than a copy.
     */
    public void setFeedSkuRecommendData(ArrayList<FeedSkuRecommendData> feedSkuRecommendData) {
        this.feedSkuRecommendData = feedSkuRecommendData;
    }

    /**
     * Pair of strings, tag and ranking, parceled in that order.
     */
    public static class TagRank implements Parcelable {

        private String tag;
        private String ranking;

        public TagRank() {
        }

        /**
         * Must read in the same order that writeToParcel writes.
         */
        protected TagRank(Parcel in) {
            tag = in.readString();
            ranking = in.readString();
        }

        public static final Creator<TagRank> CREATOR = new Creator<TagRank>() {
            @Override
            public TagRank createFromParcel(Parcel in) {
                return new TagRank(in);
            }

            @Override
            public TagRank[] newArray(int size) {
                return new TagRank[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tag);
            dest.writeString(ranking);
        }

        public String getTag() {
            return tag;
        }

        public String getRanking() {
            return ranking;
        }
    }

    /**
     * Pair of strings, distance and business district, parceled in that order.
     */
    public static class HospitalDistance implements Parcelable {

        private String distance;
        private String business_district;

        public HospitalDistance() {
        }

        /**
         * Must mirror the write order of writeToParcel below.
         */
        protected HospitalDistance(Parcel in) {
            distance = in.readString();
            business_district = in.readString();
        }

        public static final Creator<HospitalDistance> CREATOR = new Creator<HospitalDistance>() {
            @Override
            public HospitalDistance createFromParcel(Parcel in) {
                return new HospitalDistance(in);
            }

            @Override
            public HospitalDistance[] newArray(int size) {
                return new HospitalDistance[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(distance);
            dest.writeString(business_district);
        }

        public String getDistance() {
            return distance;
        }

        public String getBusiness_district() {
            return business_district;
        }
    }
}
