/*
 * Parcelable aggregate for project details, combining a brand section, a compared consultation
 * block, diary, doctor, hospital, question and item lists, a label encyclopedia entry, manual
 * content blocks and a recommended item list. Single objects go through writeParcelable and
 * readParcelable with their class loader, while lists go through writeTypedList and
 * createTypedArrayList with each element class's CREATOR. The constructor and writeToParcel must
 * list the ten fields in the same order, because the Parcel is read back purely by position.
 */
package com.module.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.module.community.model.bean.BBsListData550;
import com.module.doctor.model.bean.DocListData;
import com.module.doctor.model.bean.HosListData;
import com.module.taodetail.model.bean.HomeTaoData;

import java.util.ArrayList;

public class ProjectDetailsData implements Parcelable {

    /**
     * Fields are set only by the Parcel constructor here; there are no setters and no public
     * constructor.
     */
    private ProjectDetailsBrand brand;
    private SearchResultDoctor comparedConsultative;
    private ArrayList<BBsListData550> diaryList;
    private ArrayList<DocListData> doctorsList;
    private ArrayList<HosListData> hospitalList;
    private LabelEncyclopedia labelEncyclopedia;
    private ArrayList<ManualPosition> manualPosition;
    private ArrayList<QuestionListData> questionList;
    private RecommentTaoList recommend_tao_list;
    private ArrayList<HomeTaoData> taoList;

    protected ProjectDetailsData(Parcel in) {
        this.brand = in.readParcelable(ProjectDetailsBrand.class.getClassLoader());
        // readParcelable reads the class name stored by writeParcelable and uses the given loader
        // to find that class's CREATOR; a null object written earlier comes back as null.
        this.comparedConsultative = in.readParcelable(SearchResultDoctor.class.getClassLoader());
        // Elements of these lists come from other modules, so their CREATORs decide how each
        // element is read; the order here must match the writeTypedList calls in writeToParcel.
        this.diaryList = in.createTypedArrayList(BBsListData550.CREATOR);
        this.doctorsList = in.createTypedArrayList(DocListData.CREATOR);
        this.hospitalList = in.createTypedArrayList(HosListData.CREATOR);
        this.labelEncyclopedia = in.readParcelable(LabelEncyclopedia.class.getClassLoader());
        this.manualPosition = in.createTypedArrayList(ManualPosition.CREATOR);
        this.questionList = in.createTypedArrayList(QuestionListData.CREATOR);
        this.recommend_tao_list = in.readParcelable(RecommentTaoList.class.getClassLoader());
        this.taoList = in.createTypedArrayList(HomeTaoData.CREATOR);
    }

    public static final Creator<ProjectDetailsData> CREATOR = new Creator<ProjectDetailsData>() {
        @Override
        public ProjectDetailsData createFromParcel(Parcel source) {
            return new ProjectDetailsData(source);
        }

        @Override
        public ProjectDetailsData[] newArray(int size) {
            return new ProjectDetailsData[size];
        }
    };

    public ProjectDetailsBrand getBrand() {
        return brand;
    }

    public SearchResultDoctor getComparedConsultative() {
        return comparedConsultative;
    }

    public ArrayList<BBsListData550> getDiaryList() {
        return diaryList;
    }

    public ArrayList<DocListData> getDoctorsList() {
        return doctorsList;
    }

    public ArrayList<HosListData> getHospitalList() {
        return hospitalList;
    }

    public LabelEncyclopedia getLabelEncyclopedia() {
        return labelEncyclopedia;
    }

    public ArrayList<ManualPosition> getManualPosition() {
        return manualPosition;
    }

    public ArrayList<QuestionListData> getQuestionList() {
        return questionList;
    }

    public RecommentTaoList getRecommend_tao_list() {
        return recommend_tao_list;
    }

    public ArrayList<HomeTaoData> getTaoList() {
        return taoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are passed down to each nested Parcelable so it writes itself under the same flags
        // as this object.
        dest.writeParcelable(this.brand, flags);
        dest.writeParcelable(this.comparedConsultative, flags);
        dest.writeTypedList(this.diaryList);
        dest.writeTypedList(this.doctorsList);
        dest.writeTypedList(this.hospitalList);
        dest.writeParcelable(this.labelEncyclopedia, flags);
        dest.writeTypedList(this.manualPosition);
        dest.writeTypedList(this.questionList);
        dest.writeParcelable(this.recommend_tao_list, flags);
        dest.writeTypedList(this.taoList);
    }
}
