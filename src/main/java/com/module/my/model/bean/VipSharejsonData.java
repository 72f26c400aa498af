/*
 * Bundles a WeChat share payload and a pictorial share payload so both can pass between Android
 * components as one Parcelable. writeToParcel writes the two in a fixed order, and the Parcel
 * constructor reads them back in that same order, each with its own class loader.
 */
package com.module.my.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.module.commonview.module.bean.ShareWechat;
import com.module.community.model.bean.ShareVipPictorial;

public class VipSharejsonData implements Parcelable {

    private ShareWechat Wechat;
    private ShareVipPictorial Pictorial;


    /**
     * The read order must match writeToParcel exactly: Wechat first, then Pictorial. Swapping the
     * two lines would make each field read the other's data.
     */
    protected VipSharejsonData(Parcel in) {
        Wechat = in.readParcelable(ShareWechat.class.getClassLoader());
        Pictorial = in.readParcelable(ShareVipPictorial.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(Wechat, flags);
        dest.writeParcelable(Pictorial, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Creator<VipSharejsonData> CREATOR = new Creator<VipSharejsonData>() {
        @Override
        public VipSharejsonData createFromParcel(Parcel in) {
            return new VipSharejsonData(in);
        }

        @Override
        public VipSharejsonData[] newArray(int size) {
            return new VipSharejsonData[size];
        }
    };

    public ShareWechat getWechat() {
        return Wechat;
    }

    public void setWechat(ShareWechat wechat) {
        Wechat = wechat;
    }

    public ShareVipPictorial getPictorial() {
        return Pictorial;
    }

    public void setPictorial(ShareVipPictorial pictorial) {
        this.Pictorial = pictorial;
    }


}
