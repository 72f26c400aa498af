/*
 * Models a vote as three nested Android Parcelables. VoteListBean holds the vote's strings and a
 * list of OptionBean entries, and each OptionBean may carry one TaoBean. Writing a VoteListBean
 * writes its options through writeTypedList, which calls each OptionBean's writeToParcel, which in
 * turn writes its TaoBean with writeParcelable. Reading follows the same path in reverse through
 * the three CREATOR fields. Every count, rate and flag is kept as a string.
 */
package com.module.commonview.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoteListBean implements Parcelable {

    /**
     * class is a Java keyword and cannot name a field, so the field is classX. The annotation
     * tells Gson to map it to and from the JSON key class.
     */
    @SerializedName("class")
    private String classX;
    /**
     * Null until set. writeTypedList and createTypedArrayList keep a null list null across a
     * Parcel, and an empty list comes back empty.
     */
    private List<OptionBean> option;
    private String is_vote_option;
    private String vote_title;
    private String vote_type;
    private String total_vote_num;

    public VoteListBean() {
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public List<OptionBean> getOption() {
        return option;
    }

    public void setOption(List<OptionBean> option) {
        this.option = option;
    }

    public String getIs_vote_option() {
        return is_vote_option;
    }

    public void setIs_vote_option(String is_vote_option) {
        this.is_vote_option = is_vote_option;
    }

    public String getVote_title() {
        return vote_title;
    }

    public void setVote_title(String vote_title) {
        this.vote_title = vote_title;
    }

    public String getVote_type() {
        return vote_type;
    }

    public void setVote_type(String vote_type) {
        this.vote_type = vote_type;
    }

    public String getTotal_vote_num() {
        return total_vote_num;
    }

    public void setTotal_vote_num(String total_vote_num) {
        this.total_vote_num = total_vote_num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six values in this order, and the Parcel constructor reads them in the same order.
     * The list sits second, so moving it on one side alone would misread every value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.classX);
        // Writes the list length and then each OptionBean through its own writeToParcel, without
        // class names. The reader must therefore supply OptionBean.CREATOR.
        dest.writeTypedList(this.option);
        dest.writeString(this.is_vote_option);
        dest.writeString(this.vote_title);
        dest.writeString(this.vote_type);
        dest.writeString(this.total_vote_num);
    }

    protected VoteListBean(Parcel in) {
        this.classX = in.readString();
        // Needs OptionBean.CREATOR because no type information was stored. It yields a new
        // ArrayList of freshly built options.
        this.option = in.createTypedArrayList(OptionBean.CREATOR);
        this.is_vote_option = in.readString();
        this.vote_title = in.readString();
        this.vote_type = in.readString();
        this.total_vote_num = in.readString();
    }

    /**
     * Kept public, static and named CREATOR so Android can find it when rebuilding a VoteListBean
     * from a Parcel.
     */
    public static final Creator<VoteListBean> CREATOR = new Creator<VoteListBean>() {
        @Override
        public VoteListBean createFromParcel(Parcel source) {
            return new VoteListBean(source);
        }

        @Override
        public VoteListBean[] newArray(int size) {
            return new VoteListBean[size];
        }
    };

    /**
     * One choice in the vote. Its ids, counts, rate, title and vote flag are strings, and it may
     * also carry a TaoBean.
     */
    public static class OptionBean implements Parcelable {

        private TaoBean tao;
        private String tao_id;
        private String id;
        /**
         * Stored as text, so numeric use needs parsing. For example, Integer.parseInt("30") gives
         * 30, while an empty string throws NumberFormatException.
         */
        private String vote_option_rate;
        /**
         * Has the same name as the outer bean's is_vote_option, but the two are separate fields
         * and nothing here keeps them in step.
         */
        private String is_vote_option;
        private String vote_num;
        private String title;

        public OptionBean() {
        }

        public TaoBean getTao() {
            return tao;
        }

        public void setTao(TaoBean tao) {
            this.tao = tao;
        }

        public String getTao_id() {
            return tao_id;
        }

        public void setTao_id(String tao_id) {
            this.tao_id = tao_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVote_option_rate() {
            return vote_option_rate;
        }

        public void setVote_option_rate(String vote_option_rate) {
            this.vote_option_rate = vote_option_rate;
        }

        public String getIs_vote_option() {
            return is_vote_option;
        }

        public void setIs_vote_option(String is_vote_option) {
            this.is_vote_option = is_vote_option;
        }

        public String getVote_num() {
            return vote_num;
        }

        public void setVote_num(String vote_num) {
            this.vote_num = vote_num;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * tao is written first, then six strings, and the Parcel constructor reads them in this
         * same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable records TaoBean's class name before its fields, so a null tao is
            // allowed and reads back as null.
            dest.writeParcelable(this.tao, flags);
            dest.writeString(this.tao_id);
            dest.writeString(this.id);
            dest.writeString(this.vote_option_rate);
            dest.writeString(this.is_vote_option);
            dest.writeString(this.vote_num);
            dest.writeString(this.title);
        }

        protected OptionBean(Parcel in) {
            // The TaoBean class loader is passed so that the class name written by writeParcelable
            // can be resolved when reading.
            this.tao = in.readParcelable(TaoBean.class.getClassLoader());
            this.tao_id = in.readString();
            this.id = in.readString();
            this.vote_option_rate = in.readString();
            this.is_vote_option = in.readString();
            this.vote_num = in.readString();
            this.title = in.readString();
        }

        /**
         * Used by VoteListBean's createTypedArrayList to rebuild each option, as well as by
         * Android's lookup by name.
         */
        public static final Creator<OptionBean> CREATOR = new Creator<OptionBean>() {
            @Override
            public OptionBean createFromParcel(Parcel source) {
                return new OptionBean(source);
            }

            @Override
            public OptionBean[] newArray(int size) {
                return new OptionBean[size];
            }
        };

        /**
         * Item attached to an option, with list_cover_image, title and sale_price, all kept as
         * strings.
         */
        public static class TaoBean implements Parcelable {

            private String list_cover_image;
            private String title;
            private String sale_price;

            public TaoBean() {
            }

            public String getList_cover_image() {
                return list_cover_image;
            }

            public void setList_cover_image(String list_cover_image) {
                this.list_cover_image = list_cover_image;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSale_price() {
                return sale_price;
            }

            public void setSale_price(String sale_price) {
                this.sale_price = sale_price;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes three strings, which the Parcel constructor below reads back in the same
             * order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.list_cover_image);
                dest.writeString(this.title);
                dest.writeString(this.sale_price);
            }

            protected TaoBean(Parcel in) {
                this.list_cover_image = in.readString();
                this.title = in.readString();
                this.sale_price = in.readString();
            }

            /**
             * Reached through the class loader that OptionBean passes to readParcelable, after the
             * class name written by writeParcelable is resolved.
             */
            public static final Creator<TaoBean> CREATOR = new Creator<TaoBean>() {
                @Override
                public TaoBean createFromParcel(Parcel source) {
                    return new TaoBean(source);
                }

                @Override
                public TaoBean[] newArray(int size) {
                    return new TaoBean[size];
                }
            };
        }
    }
}
