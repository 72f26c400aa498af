/*
 * Bundles eight strings, a map of event parameters, a WorkTime and a ChatDataGuiJi into one
 * Parcelable. writeToParcel and the protected Parcel constructor must visit all eleven fields in
 * the same sequence, with the map and the two nested objects mixed in among the strings. A Parcel
 * holds no field names and is read purely by position. CREATOR is the entry point Android uses to
 * rebuild instances from a parcel.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class ChatDataBean implements Parcelable {

    private String hos_userid;
    /**
     * Flag kept as a string; this class does not interpret it.
     */
    private String is_rongyun;
    private String obj_type;
    private String obj_id;
    private String ymaq_class;
    private String ymaq_id;
    /**
     * Declared as HashMap, not Map, so it can be handed straight to writeSerializable.
     */
    private HashMap<String, String> event_params;
    private String event_name;
    private WorkTime work_time;
    private String event_pos;
    private ChatDataGuiJi guiji;

    public ChatDataBean() {
    }

    public String getHos_userid() {
        return hos_userid;
    }

    public void setHos_userid(String hos_userid) {
        this.hos_userid = hos_userid;
    }

    public String getIs_rongyun() {
        return is_rongyun;
    }

    public void setIs_rongyun(String is_rongyun) {
        this.is_rongyun = is_rongyun;
    }

    public String getObj_type() {
        return obj_type;
    }

    public void setObj_type(String obj_type) {
        this.obj_type = obj_type;
    }

    public String getObj_id() {
        return obj_id;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }

    public String getYmaq_class() {
        return ymaq_class;
    }

    public void setYmaq_class(String ymaq_class) {
        this.ymaq_class = ymaq_class;
    }

    public String getYmaq_id() {
        return ymaq_id;
    }

    public void setYmaq_id(String ymaq_id) {
        this.ymaq_id = ymaq_id;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public void setEvent_params(HashMap<String, String> event_params) {
        this.event_params = event_params;
    }

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public WorkTime getWork_time() {
        return work_time;
    }

    public void setWork_time(WorkTime work_time) {
        this.work_time = work_time;
    }

    public String getEvent_pos() {
        return event_pos;
    }

    public void setEvent_pos(String event_pos) {
        this.event_pos = event_pos;
    }

    public ChatDataGuiJi getGuiji() {
        return guiji;
    }

    public void setGuiji(ChatDataGuiJi guiji) {
        this.guiji = guiji;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract that the reading constructor below depends on.
        dest.writeString(this.hos_userid);
        dest.writeString(this.is_rongyun);
        dest.writeString(this.obj_type);
        dest.writeString(this.obj_id);
        dest.writeString(this.ymaq_class);
        dest.writeString(this.ymaq_id);
        dest.writeSerializable(this.event_params);
        dest.writeString(this.event_name);
        // Nested Parcelable written along with its class name so the reader can rebuild it; a null
        // value is written as null and read back as null.
        dest.writeParcelable(this.work_time, flags);
        dest.writeString(this.event_pos);
        // Written last, so it must stay the last field read.
        dest.writeParcelable(this.guiji, flags);
    }

    protected ChatDataBean(Parcel in) {
        this.hos_userid = in.readString();
        this.is_rongyun = in.readString();
        this.obj_type = in.readString();
        this.obj_id = in.readString();
        this.ymaq_class = in.readString();
        this.ymaq_id = in.readString();
        // Unchecked cast back to the map type written above.
        this.event_params = (HashMap<String, String>) in.readSerializable();
        this.event_name = in.readString();
        // The class loader lets readParcelable find the WorkTime class named in the parcel; with
        // the wrong loader this read can fail with a class-not-found error.
        this.work_time = in.readParcelable(WorkTime.class.getClassLoader());
        this.event_pos = in.readString();
        this.guiji = in.readParcelable(ChatDataGuiJi.class.getClassLoader());
    }

    public static final Creator<ChatDataBean> CREATOR = new Creator<ChatDataBean>() {
        @Override
        public ChatDataBean createFromParcel(Parcel source) {
            return new ChatDataBean(source);
        }

        @Override
        public ChatDataBean[] newArray(int size) {
            return new ChatDataBean[size];
        }
    };
}
