/*
 * Parcelable bundle of content blocks: activity and focus images, chosen diaries, hot items,
 * grouped metro entries, recommended doctors and hospitals, a recommendation title, a
 * wiki-and-brand block and a more-link URL. Typed lists go through writeTypedList and
 * createTypedArrayList with each element class's CREATOR, the nested metro list uses the generic
 * writeList path, and wikiAndBrand is written as a whole Parcelable. The constructor must read the
 * ten fields in exactly the order writeToParcel writes them.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ManualPosition implements Parcelable {

    private List<ProjectFocuMapData> activity;
    private List<BbsBean> chosenDiary;
    private List<ProjectFocuMapData> focusImage;
    private List<HotBean> hotTao;
    /**
     * Groups of ProjectFocuMapData; a list of lists cannot go through writeTypedList, so it is
     * sent with writeList instead.
     */
    private List<List<ProjectFocuMapData>> metro;
    private List<RecommendDoctors> recommendDoctors;
    private List<RecommendHospital> recommendHospital;
    private String recommendTitle;
    private WikiAndBrand wikiAndBrand;
    private String moreUrl;

    public ManualPosition() {
    }

    protected ManualPosition(Parcel in) {
        this.activity = in.createTypedArrayList(ProjectFocuMapData.CREATOR);
        this.chosenDiary = in.createTypedArrayList(BbsBean.CREATOR);
        this.focusImage = in.createTypedArrayList(ProjectFocuMapData.CREATOR);
        this.hotTao = in.createTypedArrayList(HotBean.CREATOR);
        // The element class loader lets readArrayList rebuild the inner entries; the result is a
        // raw ArrayList assigned without a type check.
        this.metro = in.readArrayList(ProjectFocuMapData.class.getClassLoader());
        this.recommendDoctors = in.createTypedArrayList(RecommendDoctors.CREATOR);
        this.recommendHospital = in.createTypedArrayList(RecommendHospital.CREATOR);
        this.recommendTitle = in.readString();
        // readParcelable reads the class name writeParcelable stored and finds its CREATOR through
        // this loader; a null block comes back as null.
        this.wikiAndBrand = in.readParcelable(WikiAndBrand.class.getClassLoader());
        this.moreUrl = in.readString();
    }

    public static final Creator<ManualPosition> CREATOR = new Creator<ManualPosition>() {
        @Override
        public ManualPosition createFromParcel(Parcel source) {
            return new ManualPosition(source);
        }

        @Override
        public ManualPosition[] newArray(int size) {
            return new ManualPosition[size];
        }
    };

    public List<ProjectFocuMapData> getActivity() {
        return activity;
    }

    public List<BbsBean> getChosenDiary() {
        return chosenDiary;
    }

    public List<ProjectFocuMapData> getFocusImage() {
        return focusImage;
    }

    public List<HotBean> getHotTao() {
        return hotTao;
    }

    public List<List<ProjectFocuMapData>> getMetro() {
        return metro;
    }

    public List<RecommendDoctors> getRecommendDoctors() {
        return recommendDoctors;
    }

    public List<RecommendHospital> getRecommendHospital() {
        return recommendHospital;
    }

    public String getRecommendTitle() {
        return recommendTitle;
    }

    public WikiAndBrand getWikiAndBrand() {
        return wikiAndBrand;
    }

    /**
     * The only setter here, so wikiAndBrand can be replaced on an existing instance while the
     * other fields have no setter.
     */
    public void setWikiAndBrand(WikiAndBrand wikiAndBrand) {
        this.wikiAndBrand = wikiAndBrand;
    }

    public String getMoreUrl() {
        return moreUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.activity);
        dest.writeTypedList(this.chosenDiary);
        dest.writeTypedList(this.focusImage);
        dest.writeTypedList(this.hotTao);
        dest.writeList(this.metro);
        dest.writeTypedList(this.recommendDoctors);
        dest.writeTypedList(this.recommendHospital);
        dest.writeString(this.recommendTitle);
        dest.writeParcelable(this.wikiAndBrand, flags);
        dest.writeString(this.moreUrl);
    }
}
