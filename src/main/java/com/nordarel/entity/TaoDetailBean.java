/*
 * Holds the detail data for one Tao entry as a tree of plain mutable beans. TaoDetailBean is the
 * root and links to nested static classes for base data, hospital and doctor, chat, group info,
 * promotion info, reg info, service, questions and related entries, plus several other types. No
 * method computes anything: each getter returns the stored reference and each setter overwrites
 * it, so objects reached through a getter are shared, not copied. Unset object fields read as null
 * and int fields as 0, so a path such as getHos_doc().getDoc_name() needs a null check at each
 * step.
 */
package com.nordarel.entity;

import com.module.commonview.module.bean.LinkDataBean;

import java.util.HashMap;
import java.util.List;

public class TaoDetailBean {

    /**
     * Hospital and doctor block; HosDocBean also carries the ClickData and ChatClickData objects
     * for that block.
     */
    private HosDocBean hos_doc;
    /**
     * Declared as Object, so it can hold a value of any type; check instanceof before casting,
     * because a wrong cast throws ClassCastException.
     */
    private Object appraisal;
    /**
     * Each PicBean carries one img string; the list can be null, empty or contain null entries,
     * since nothing here filters it.
     */
    private List<PicBean> pic;
    /**
     * Each VideoBean pairs an img string with a video_url string.
     */
    private List<VideoBean> video;
    /**
     * Twelve string fields for the entry itself; see BasedataBean.
     */
    private BasedataBean basedata;
    /**
     * Entries expose id, img, title and price_discount, but SaleRecTaoBean's own methods can set
     * only id.
     */
    private List<SaleRecTaoBean> sale_rec_tao;
    /**
     * Member block whose show and membership flags are strings; see MemberDataBean.
     */
    private MemberDataBean member_data;
    private String bargain_url;
    private HospitalTop hospital_top;
    /**
     * Service block with its own jump url, event parameters and rows; see ServiceBean.
     */
    private ServiceBean service;
    private TaoPsoter taoPoster;
    /**
     * List of RepaymentBean from this package, each holding desc, replace and title strings.
     */
    private List<RepaymentBean> repayment;
    /**
     * This is a wrapper, not the list: entries are reached as getRel_tao().getRel_tao(), and both
     * the wrapper and its inner list can be null.
     */
    private RelTaoBeanX rel_tao;
    private String warm_tips;
    /**
     * A primitive int, so a missing value reads as 0, the same value an unset field holds.
     */
    private int baike_id;
    private String baike_title;
    /**
     * Question block whose data list holds DataBeanX entries, each a question string with an
     * answer_num string.
     */
    private TaoAskBean tao_ask;
    private DiaryListBean diaryList;
    /**
     * The group, reg and promotion blocks each carry their own nowTime and endTime strings, and
     * nothing here relates one block's times to another's.
     */
    private GroupInfoBean groupInfo;
    private RegInfoBean regInfo;
    private CouponPriceInfo couponPriceInfo;
    private ProInfoBean proInfo;
    private TaoUserCoupons taoUseCoupons;
    /**
     * low_price and red_envelope_money are text and must be parsed before arithmetic. For example,
     * Double.parseDouble("199.5") gives 199.5, while a null value makes it throw
     * NullPointerException.
     */
    private String low_price;
    private String red_envelope_money;
    /**
     * Chat block; see ChatDataBean for its ids, obj_type and event fields.
     */
    private ChatDataBean chatData;

    public HosDocBean getHos_doc() {
        return hos_doc;
    }

    public void setHos_doc(HosDocBean hos_doc) {
        this.hos_doc = hos_doc;
    }

    /**
     * Returns the raw Object with no conversion.
     */
    public Object getAppraisal() {
        return appraisal;
    }

    public void setAppraisal(Object appraisal) {
        this.appraisal = appraisal;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes this bean for every
     * other holder of the reference.
     */
    public List<PicBean> getPic() {
        return pic;
    }

    public void setPic(List<PicBean> pic) {
        this.pic = pic;
    }

    public List<VideoBean> getVideo() {
        return video;
    }

    public void setVideo(List<VideoBean> video) {
        this.video = video;
    }

    public BasedataBean getBasedata() {
        return basedata;
    }

    public void setBasedata(BasedataBean basedata) {
        this.basedata = basedata;
    }

    public List<SaleRecTaoBean> getSale_rec_tao() {
        return sale_rec_tao;
    }

    public void setSale_rec_tao(List<SaleRecTaoBean> sale_rec_tao) {
        this.sale_rec_tao = sale_rec_tao;
    }

    public MemberDataBean getMember_data() {
        return member_data;
    }

    public void setMember_data(MemberDataBean member_data) {
        this.member_data = member_data;
    }

    public String getBargain_url() {
        return bargain_url;
    }

    public void setBargain_url(String bargain_url) {
        this.bargain_url = bargain_url;
    }

    public HospitalTop getHospital_top() {
        return hospital_top;
    }

    public void setHospital_top(HospitalTop hospital_top) {
        this.hospital_top = hospital_top;
    }

    public ServiceBean getService() {
        return service;
    }

    public void setService(ServiceBean service) {
        this.service = service;
    }

    public TaoPsoter getTaoPoster() {
        return taoPoster;
    }

    public void setTaoPoster(TaoPsoter taoPoster) {
        this.taoPoster = taoPoster;
    }

    public List<RepaymentBean> getRepayment() {
        return repayment;
    }

    public void setRepayment(List<RepaymentBean> repayment) {
        this.repayment = repayment;
    }

    /**
     * Returns the wrapper; call getRel_tao() on the result to get the list.
     */
    public RelTaoBeanX getRel_tao() {
        return rel_tao;
    }

    public void setRel_tao(RelTaoBeanX rel_tao) {
        this.rel_tao = rel_tao;
    }

    public String getWarm_tips() {
        return warm_tips;
    }

    public void setWarm_tips(String warm_tips) {
        this.warm_tips = warm_tips;
    }

    /**
     * Returns 0 when the field was never set.
     */
    public int getBaike_id() {
        return baike_id;
    }

    public void setBaike_id(int baike_id) {
        this.baike_id = baike_id;
    }

    public String getBaike_title() {
        return baike_title;
    }

    public void setBaike_title(String baike_title) {
        this.baike_title = baike_title;
    }

    public TaoAskBean getTao_ask() {
        return tao_ask;
    }

    public void setTao_ask(TaoAskBean tao_ask) {
        this.tao_ask = tao_ask;
    }

    public DiaryListBean getDiaryList() {
        return diaryList;
    }

    public void setDiaryList(DiaryListBean diaryList) {
        this.diaryList = diaryList;
    }

    public GroupInfoBean getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupInfoBean groupInfo) {
        this.groupInfo = groupInfo;
    }

    public RegInfoBean getRegInfo() {
        return regInfo;
    }

    public void setRegInfo(RegInfoBean regInfo) {
        this.regInfo = regInfo;
    }

    public CouponPriceInfo getCouponPriceInfo() {
        return couponPriceInfo;
    }

    public void setCouponPriceInfo(CouponPriceInfo couponPriceInfo) {
        this.couponPriceInfo = couponPriceInfo;
    }

    public ProInfoBean getProInfo() {
        return proInfo;
    }

    public void setProInfo(ProInfoBean proInfo) {
        this.proInfo = proInfo;
    }

    /**
     * The field and accessors are named taoUseCoupons, while the type is TaoUserCoupons; keep both
     * spellings in mind when searching.
     */
    public TaoUserCoupons getTaoUseCoupons() {
        return taoUseCoupons;
    }

    public void setTaoUseCoupons(TaoUserCoupons taoUseCoupons) {
        this.taoUseCoupons = taoUseCoupons;
    }

    public String getLow_price() {
        return low_price;
    }

    public void setLow_price(String low_price) {
        this.low_price = low_price;
    }

    public String getRed_envelope_money() {
        return red_envelope_money;
    }

    public void setRed_envelope_money(String red_envelope_money) {
        this.red_envelope_money = red_envelope_money;
    }

    public ChatDataBean getChatData() {
        return chatData;
    }

    public void setChatData(ChatDataBean chatData) {
        this.chatData = chatData;
    }

    /**
     * One image entry holding a single img string.
     */
    public static class PicBean {

        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * One video entry; img and video_url are set independently, so either can be null.
     */
    public static class VideoBean {

        private String img;
        private String video_url;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }
    }

    /**
     * Entry of sale_rec_tao with four getters but only one setter.
     */
    public static class SaleRecTaoBean {

        private String id;
        private String img;
        private String title;
        private String price_discount;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice_discount() {
            return price_discount;
        }

        /**
         * The only setter in SaleRecTaoBean; img, title and price_discount have none.
         */
        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Twelve string fields, each with a plain getter and setter, and none of them validated.
     */
    public static class BasedataBean {

        private String title;
        private String subtitle;
        private String id;
        /**
         * status is free text; nothing here restricts it to a fixed set of values.
         */
        private String status;
        private String tao_city_name;
        private String order_num;
        /**
         * A String despite the is- prefix, so compare it as text rather than as a boolean.
         */
        private String isMonthBigPromotion;
        /**
         * price_discount, zekou, feeScale and price are all strings; a value such as "0.8" must be
         * parsed, for example with Double.parseDouble, before it can be multiplied.
         */
        private String price_discount;
        private String zekou;
        private String show_str;
        private String feeScale;
        private String price;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTao_city_name() {
            return tao_city_name;
        }

        public void setTao_city_name(String tao_city_name) {
            this.tao_city_name = tao_city_name;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getIsMonthBigPromotion() {
            return isMonthBigPromotion;
        }

        public void setIsMonthBigPromotion(String isMonthBigPromotion) {
            this.isMonthBigPromotion = isMonthBigPromotion;
        }

        public String getPrice_discount() {
            return price_discount;
        }

        public void setPrice_discount(String price_discount) {
            this.price_discount = price_discount;
        }

        public String getZekou() {
            return zekou;
        }

        public void setZekou(String zekou) {
            this.zekou = zekou;
        }

        public String getShow_str() {
            return show_str;
        }

        public void setShow_str(String show_str) {
            this.show_str = show_str;
        }

        public String getFeeScale() {
            return feeScale;
        }

        public void setFeeScale(String feeScale) {
            this.feeScale = feeScale;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * Chat block: ids stored as strings, obj_type as an int, and an event name with its parameter
     * map.
     */
    public static class ChatDataBean {

        private String hos_userid;
        private String is_rongyun;
        private String obj_id;
        /**
         * An int, so it reads 0 until setObj_type is called.
         */
        private int obj_type;
        private String ymaq_class;
        private String ymaq_id;
        /**
         * event_params and event_name are stored separately; nothing here ties a map to a name or
         * checks that both are set.
         */
        private HashMap<String, String> event_params;
        private String event_name;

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

        public String getObj_id() {
            return obj_id;
        }

        public void setObj_id(String obj_id) {
            this.obj_id = obj_id;
        }

        public int getObj_type() {
            return obj_type;
        }

        public void setObj_type(int obj_type) {
            this.obj_type = obj_type;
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
    }

    /**
     * Group block: is_group and group_price as strings, nowTime and endTime as strings, and a list
     * of GroupBean.
     */
    public static class GroupInfoBean {

        private String is_group;
        private String group_price;
        /**
         * Both times are kept as text and must be parsed before any time arithmetic, and nothing
         * checks that endTime comes after nowTime.
         */
        private String nowTime;
        private String endTime;
        /**
         * List of GroupBean entries; null until setGroup runs, and returned by reference.
         */
        private List<GroupBean> group;

        public String getIs_group() {
            return is_group;
        }

        public void setIs_group(String is_group) {
            this.is_group = is_group;
        }

        public String getGroup_price() {
            return group_price;
        }

        public void setGroup_price(String group_price) {
            this.group_price = group_price;
        }

        public String getNowTime() {
            return nowTime;
        }

        public void setNowTime(String nowTime) {
            this.nowTime = nowTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public List<GroupBean> getGroup() {
            return group;
        }

        public void setGroup(List<GroupBean> group) {
            this.group = group;
        }
    }

    /**
     * Hospital and doctor block where each field has a plain getter and setter. Most fields are
     * strings; the rest are four ClickData, two ChatClickData, a DocTopRank and a list of strings.
     */
    public static class HosDocBean {

        private String hospital_id;
        /**
         * addressClickData, hospitalClickData, telClickData and doctorClickData are four separate
         * ClickData fields; setting one leaves the others untouched.
         */
        private ClickData addressClickData;
        private String phone;
        private String hos_img;
        private String hospital_name;
        /**
         * rateScale, praise_rate and doc_praise_rate are text, so parse them before comparing
         * numerically, because as strings "9" sorts after "10".
         */
        private String rateScale;
        private String praise_rate;
        private String zzrz;
        private String hospital_address;
        /**
         * distance is text, so no unit or range is enforced here.
         */
        private String distance;
        private String doc_name;
        private String doc_user_id;
        private String doc_title;
        private String doc_img;
        private String kind;
        private String doc_type;
        private String doc_praise_rate;
        private String doc_sku_order_num;
        private String doc_diary_num;
        private DocTopRank doc_top_rank;
        /**
         * A plain list of strings, returned by reference and null until set.
         */
        private List<String> good_board;
        private ClickData hospitalClickData;
        private ClickData telClickData;
        private ClickData doctorClickData;
        private String doc_url;
        /**
         * Two ChatClickData fields, chatClickData and chatClickDoctorData, each set on its own.
         */
        private ChatClickData chatClickData;
        private ChatClickData chatClickDoctorData;

        public String getHospital_id() {
            return hospital_id;
        }

        public void setHospital_id(String hospital_id) {
            this.hospital_id = hospital_id;
        }

        public ClickData getAddressClickData() {
            return addressClickData;
        }

        public void setAddressClickData(ClickData addressClickData) {
            this.addressClickData = addressClickData;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHos_img() {
            return hos_img;
        }

        public void setHos_img(String hos_img) {
            this.hos_img = hos_img;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public String getRateScale() {
            return rateScale;
        }

        public void setRateScale(String rateScale) {
            this.rateScale = rateScale;
        }

        public String getPraise_rate() {
            return praise_rate;
        }

        public void setPraise_rate(String praise_rate) {
            this.praise_rate = praise_rate;
        }

        public String getZzrz() {
            return zzrz;
        }

        public void setZzrz(String zzrz) {
            this.zzrz = zzrz;
        }

        public String getHospital_address() {
            return hospital_address;
        }

        public void setHospital_address(String hospital_address) {
            this.hospital_address = hospital_address;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getDoc_name() {
            return doc_name;
        }

        public void setDoc_name(String doc_name) {
            this.doc_name = doc_name;
        }

        public String getDoc_user_id() {
            return doc_user_id;
        }

        public void setDoc_user_id(String doc_user_id) {
            this.doc_user_id = doc_user_id;
        }

        public String getDoc_title() {
            return doc_title;
        }

        public void setDoc_title(String doc_title) {
            this.doc_title = doc_title;
        }

        public String getDoc_img() {
            return doc_img;
        }

        public void setDoc_img(String doc_img) {
            this.doc_img = doc_img;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public String getDoc_type() {
            return doc_type;
        }

        public void setDoc_type(String doc_type) {
            this.doc_type = doc_type;
        }

        public String getDoc_praise_rate() {
            return doc_praise_rate;
        }

        public void setDoc_praise_rate(String doc_praise_rate) {
            this.doc_praise_rate = doc_praise_rate;
        }

        public String getDoc_sku_order_num() {
            return doc_sku_order_num;
        }

        public void setDoc_sku_order_num(String doc_sku_order_num) {
            this.doc_sku_order_num = doc_sku_order_num;
        }

        public String getDoc_diary_num() {
            return doc_diary_num;
        }

        public void setDoc_diary_num(String doc_diary_num) {
            this.doc_diary_num = doc_diary_num;
        }

        public DocTopRank getDoc_top_rank() {
            return doc_top_rank;
        }

        public void setDoc_top_rank(DocTopRank doc_top_rank) {
            this.doc_top_rank = doc_top_rank;
        }

        public List<String> getGood_board() {
            return good_board;
        }

        public void setGood_board(List<String> good_board) {
            this.good_board = good_board;
        }

        public ClickData getHospitalClickData() {
            return hospitalClickData;
        }

        public void setHospitalClickData(ClickData hospitalClickData) {
            this.hospitalClickData = hospitalClickData;
        }

        public ClickData getTelClickData() {
            return telClickData;
        }

        public void setTelClickData(ClickData telClickData) {
            this.telClickData = telClickData;
        }

        public ClickData getDoctorClickData() {
            return doctorClickData;
        }

        public void setDoctorClickData(ClickData doctorClickData) {
            this.doctorClickData = doctorClickData;
        }

        public String getDoc_url() {
            return doc_url;
        }

        public void setDoc_url(String doc_url) {
            this.doc_url = doc_url;
        }

        public ChatClickData getChatClickData() {
            return chatClickData;
        }

        public void setChatClickData(ChatClickData chatClickData) {
            this.chatClickData = chatClickData;
        }

        public ChatClickData getChatClickDoctorData() {
            return chatClickDoctorData;
        }

        public void setChatClickDoctorData(ChatClickData chatClickDoctorData) {
            this.chatClickDoctorData = chatClickDoctorData;
        }
    }

    /**
     * Member block of five strings; the flags is_show_member and user_is_member are kept as text.
     */
    public static class MemberDataBean {

        private String is_show_member;
        private String user_is_member;
        private String member_price;
        private String title;
        private String desc;

        public String getIs_show_member() {
            return is_show_member;
        }

        public void setIs_show_member(String is_show_member) {
            this.is_show_member = is_show_member;
        }

        public String getUser_is_member() {
            return user_is_member;
        }

        public void setUser_is_member(String user_is_member) {
            this.user_is_member = user_is_member;
        }

        public String getMember_price() {
            return member_price;
        }

        public void setMember_price(String member_price) {
            this.member_price = member_price;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * Promotion block: an isBigPromotion flag as text, title, image and url strings, and a
     * time_str beside nowTime and endTime.
     */
    public static class ProInfoBean {

        private String isBigPromotion;
        private String bigPromotionTitle;
        private String time_str;
        private String nowTime;
        private String endTime;
        private String bigPromotionImg;
        private String bigPromotionUrl;

        public String getIsBigPromotion() {
            return isBigPromotion;
        }

        public void setIsBigPromotion(String isBigPromotion) {
            this.isBigPromotion = isBigPromotion;
        }

        public String getBigPromotionTitle() {
            return bigPromotionTitle;
        }

        public void setBigPromotionTitle(String bigPromotionTitle) {
            this.bigPromotionTitle = bigPromotionTitle;
        }

        public String getTime_str() {
            return time_str;
        }

        public void setTime_str(String time_str) {
            this.time_str = time_str;
        }

        public String getNowTime() {
            return nowTime;
        }

        public void setNowTime(String nowTime) {
            this.nowTime = nowTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getBigPromotionImg() {
            return bigPromotionImg;
        }

        public void setBigPromotionImg(String bigPromotionImg) {
            this.bigPromotionImg = bigPromotionImg;
        }

        public String getBigPromotionUrl() {
            return bigPromotionUrl;
        }

        public void setBigPromotionUrl(String bigPromotionUrl) {
            this.bigPromotionUrl = bigPromotionUrl;
        }
    }

    /**
     * Shares the field names time_str, nowTime, endTime and bigPromotionTitle with ProInfoBean but
     * is an unrelated class, so one cannot be passed where the other is expected.
     */
    public static class RegInfoBean {

        /**
         * is_seg is a string flag, so compare it as text.
         */
        private String is_seg;
        private String time_str;
        private String nowTime;
        private String endTime;
        private String bigPromotionTitle;

        public String getIs_seg() {
            return is_seg;
        }

        public void setIs_seg(String is_seg) {
            this.is_seg = is_seg;
        }

        public String getTime_str() {
            return time_str;
        }

        public void setTime_str(String time_str) {
            this.time_str = time_str;
        }

        public String getNowTime() {
            return nowTime;
        }

        public void setNowTime(String nowTime) {
            this.nowTime = nowTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getBigPromotionTitle() {
            return bigPromotionTitle;
        }

        public void setBigPromotionTitle(String bigPromotionTitle) {
            this.bigPromotionTitle = bigPromotionTitle;
        }
    }

    /**
     * Holds the rel_tao list that TaoDetailBean's own rel_tao field points to, giving the two-step
     * path getRel_tao().getRel_tao().
     */
    public static class RelTaoBeanX {

        private List<RelTaoBean> rel_tao;

        public List<RelTaoBean> getRel_tao() {
            return rel_tao;
        }

        public void setRel_tao(List<RelTaoBean> rel_tao) {
            this.rel_tao = rel_tao;
        }

        /**
         * One related entry: checked and spe_name have getters and setters, while tao_id has only
         * a getter.
         */
        public static class RelTaoBean {

            /**
             * checked is a string, so a selected state is compared as text, not as a boolean.
             */
            private String checked;
            private String spe_name;
            private String tao_id;

            public String getTao_id() {
                return tao_id;
            }

            public String getChecked() {
                return checked;
            }

            public void setChecked(String checked) {
                this.checked = checked;
            }

            public String getSpe_name() {
                return spe_name;
            }

            public void setSpe_name(String spe_name) {
                this.spe_name = spe_name;
            }
        }
    }

    /**
     * Service block: a jump url with its own event parameter map and a list of title and image
     * rows.
     */
    public static class ServiceBean {

        private String jumpUrl;
        /**
         * The map is stored as passed in, so later changes the caller makes to it show up here.
         */
        private HashMap<String, String> jumpEventParams;
        private List<DataBean> data;

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public HashMap<String, String> getJumpEventParams() {
            return jumpEventParams;
        }

        public void setJumpEventParams(HashMap<String, String> jumpEventParams) {
            this.jumpEventParams = jumpEventParams;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Nested as ServiceBean.DataBean, a different class from ShouKuan.DataBean and
         * SignInResult.DataBean, so references must name the outer class.
         */
        public static class DataBean {

            private String title;
            private String titleImg;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitleImg() {
                return titleImg;
            }

            public void setTitleImg(String titleImg) {
                this.titleImg = titleImg;
            }
        }
    }

    /**
     * Question block: a title, a desc, a LinkDataBean and a list of DataBeanX questions.
     */
    public static class TaoAskBean {

        private List<DataBeanX> data;
        private String title;
        private String desc;
        /**
         * LinkDataBean comes from the commonview module bean package; this class only stores it
         * and returns it.
         */
        private LinkDataBean linkdata;

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public LinkDataBean getLinkdata() {
            return linkdata;
        }

        public void setLinkdata(LinkDataBean linkdata) {
            this.linkdata = linkdata;
        }

        /**
         * One question with its answer_num, which is text; "12", for example, must go through
         * Integer.parseInt to yield 12, and a null value throws NumberFormatException there.
         */
        public static class DataBeanX {

            private String question;
            private String answer_num;

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getAnswer_num() {
                return answer_num;
            }

            public void setAnswer_num(String answer_num) {
                this.answer_num = answer_num;
            }
        }
    }
}
