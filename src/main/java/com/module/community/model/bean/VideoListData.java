package com.module.community.model.bean;

import com.module.commonview.module.bean.ChatDataBean;
import com.module.commonview.module.bean.DiaryUserdataBean;
import com.module.commonview.module.bean.PostContentVideo;
import com.module.taodetail.model.bean.HomeTaoData;

import java.util.HashMap;
import java.util.List;

/**
 * One item of the video list: ids, title, link, counts, author, video, chat and share data, linked
 * SKU items with one selected, timed SKU entries, and event parameter maps. Only the like state,
 * the answer, agree and share counts, and the selected SKU have setters, so only these can be
 * changed through this class once it is filled.
 */
public class VideoListData {

    private String id;
    private String p_id;
    private String title;
    private String appmurl;
    private String askorshare;
    /**
     * A string rather than a boolean; setIsAgree updates the like state in place.
     */
    private String isAgree;
    /**
     * answer_num is text, while agree_num and share_num are ints, so only the latter two can be
     * changed by plain arithmetic.
     */
    private String answer_num;
    /**
     * Starts at 0; adding past Integer.MAX_VALUE wraps to a negative number.
     */
    private int agree_num;
    private int share_num;
    private DiaryUserdataBean userdata;
    private PostContentVideo videoData;
    private ChatDataBean chatData;
    private BBsShareData shareData;
    private List<HomeTaoData> taolist;
    /**
     * Held apart from taolist; setSelected_tao does not check that the item is in that list.
     */
    private HomeTaoData selected_tao;
    /**
     * Time-linked SKU entries, null unless present.
     */
    private List<VideoTaoTimeData> videoTaoTime;
    /**
     * There is one parameter map per tracked action, and each getter returns the stored map
     * itself, so changes made to it alter this object.
     */
    private HashMap<String, String> event_params;
    private HashMap<String, String> likeEventParams;
    private HashMap<String, String> shareClickData;
    private HashMap<String, String> shoppingCartEventParams;

    public String getId() {
        return id;
    }

    public String getP_id() {
        return p_id;
    }

    public String getTitle() {
        return title;
    }

    public String getAppmurl() {
        return appmurl;
    }

    public String getAskorshare() {
        return askorshare;
    }

    public String getIsAgree() {
        return isAgree;
    }

    public void setIsAgree(String isAgree) {
        this.isAgree = isAgree;
    }

    public String getAnswer_num() {
        return answer_num;
    }

    public void setAnswer_num(String answer_num) {
        this.answer_num = answer_num;
    }

    public int getAgree_num() {
        return agree_num;
    }

    public void setAgree_num(int agree_num) {
        this.agree_num = agree_num;
    }

    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    public DiaryUserdataBean getUserdata() {
        return userdata;
    }

    public PostContentVideo getVideoData() {
        return videoData;
    }

    public ChatDataBean getChatData() {
        return chatData;
    }

    public BBsShareData getShareData() {
        return shareData;
    }

    public List<HomeTaoData> getTaolist() {
        return taolist;
    }

    public HomeTaoData getSelected_tao() {
        return selected_tao;
    }

    public void setSelected_tao(HomeTaoData selected_tao) {
        this.selected_tao = selected_tao;
    }

    public List<VideoTaoTimeData> getVideoTaoTime() {
        return videoTaoTime;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public HashMap<String, String> getLikeEventParams() {
        return likeEventParams;
    }

    public HashMap<String, String> getShareClickData() {
        return shareClickData;
    }

    public HashMap<String, String> getShoppingCartEventParams() {
        return shoppingCartEventParams;
    }
}
