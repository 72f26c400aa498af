/*
 * Pairs a video-chat token with the doctor shown in the call, and moves both through an Android
 * Parcel. The Parcel constructor must read in the order writeToParcel writes: the token through
 * writeValue, then the doctor through writeParcelable.
 */
package com.module.community.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.module.commonview.module.bean.VideoChatGetTokenBean;

public class CreateFaceVideoBean implements Parcelable {

    private VideoChatGetTokenBean token_data;
    private VideoChatDoctorData doctors_data;

    public CreateFaceVideoBean() {
    }

    protected CreateFaceVideoBean(Parcel in) {
        // readValue returns what writeValue stored, and the cast assumes that value was this token
        // bean or null.
        token_data = (VideoChatGetTokenBean) in.readValue(VideoChatGetTokenBean.class.getClassLoader());
        doctors_data = in.readParcelable(VideoChatDoctorData.class.getClassLoader());
    }

    public static final Creator<CreateFaceVideoBean> CREATOR = new Creator<CreateFaceVideoBean>() {
        @Override
        public CreateFaceVideoBean createFromParcel(Parcel in) {
            return new CreateFaceVideoBean(in);
        }

        @Override
        public CreateFaceVideoBean[] newArray(int size) {
            return new CreateFaceVideoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(token_data);
        // Passing flags on writes the nested doctor data under the same rules as this object.
        dest.writeParcelable(doctors_data, flags);
    }

    public VideoChatGetTokenBean getToken_data() {
        return token_data;
    }

    public VideoChatDoctorData getDoctors_data() {
        return doctors_data;
    }
}
