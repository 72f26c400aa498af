/*
 * Holds string constants used as event names, with no logic. The value, not the constant name, is
 * the event string, and the two differ in spelling or case in several places. These are
 * compile-time constants, so Java copies each value into the classes that use it, and a changed
 * value only takes effect in callers once they are recompiled.
 */
package com.module.community.statistical.statistical;

public class FinalEventName {
	
	/**
	 * app首页
	 */
	//底部menu按钮点击
	public static final String HOME_NAV = "home_nav";
	//点击各个频道
	public static final String HOME_CARD = "home_card";
	//底部搜索
	public static final String RECENT_SEARCH = "Recent_search";
	//城市列表选择
	public static final String CITY_RECENT = "city_recent";
	/**
	 * Listed after city_recent under the same heading; the two values are separate events that
	 * share only the city_ prefix.
	 */
	public static final String CITY_LIST_CLICK = "city_list_click";
	//城市列表全国定位icon
	public static final String CITY_ENTIRE_COUNTRY = "city_entire_country";
	//焦点图点击
	public static final String FOCUS_POSITION = "focus_position";
	/**
	 * login_click and loginclick on the next line differ only by the underscore, so they are two
	 * distinct event strings.
	 */
	public static final String LOGIN_CLICK = "login_click";
	public static final String LOGINCLICK = "loginclick";
	/**
	 * Value is the constant name in lower case; a caller must pass the constant, since any other
	 * spelling is a different string.
	 */
	public static final String MINE_CLICK = "mine_click";
	//启动跳转方式
	public static final String START_JUMP = "start_jump";
	//启动点击广告
	public static final String START_CLICK = "start_click";
	//点击搜索
	public static final String INDEX_NEW_SEARCH = "index_new_search";
	//启动视频点击
	public static final String START_VIDEO_CLICK = "start_video_click";
	//一键登录
	public static final String ONE_CLICK_LOGIN = "one_click_login";
	//一键登录绑定新号码
	public static final String ONE_CLICK_BINDLOGINPHONE = "one_click_bindLoginPhone";
	
	/**
	 * 个人中心
	 */
	//个人中心--购物车
	public static final String SHOPPING_CART_CLICK = "shopping_cart_click";
	//个人中心美购
	public static final String TAO_LOOK_REPAYMENT = "tao_look_repayment";
	//个人中心--购物车--美购
	public static final String UPDATA_ORDER_CLICK = "update_order_click";
	//个人中心--购物车--详情
	public static final String PAYMENT_DETAIL_CLICK = "payment_detail_click";
	//个人中心--购物车--继续分期，查看物流
	public static final String ORDER_REFUND_CONTINUE_CLICK = "order_refund_continue_click";
	
	/**
	 * 首页
	 */
	//医美城市栏下拉更多选项
	public static final String SURG_PART_DROP_DOWN = "surg_part_drop_down";
	/**
	 * Section headings in this class are plain comments; they group nothing, and every constant is
	 * reached the same way, as FinalEventName plus its name.
	 */
	public static final String HOME_METRO_TOP = "home_metro_top";
	//  首页脸 ，身 ，私奢
	public static final String HOME_COLUMN3 = "home_column3";
	//    首页日记和找他，发帖
	public static final String HOME_COLUMN2 = "home_column2";
	/**
	 * home_bbs and home_newzt share the home_ prefix with home_column2 and home_column3 above but
	 * are separate values.
	 */
	public static final String HOME_BBS = "home_bbs";
	public static final String HOME_NEWZT = "home_newzt";
	//首页下拉刷新
	public static final String HOME_INDEX_REFRESH = "home_index_refresh";
	//tab点击
	public static final String TAB_CEILING = "tab_ceiling";
	//tao_tab点击
	public static final String TAOTAB_CEILING = "taotab_ceiling";
	//评价列表,日记
	public static final String APPRAISAL_TO_DIARY = "appraisal_to_diary";
	
	/**
	 * text_related is distinct from text_related_to_tao further down, which only shares its
	 * prefix.
	 */
	public static final String TEXT_RELATED = "text_related";
	/**
	 * 日记精选点击
	 */
	public static final String FEATURED_DIARY = "featured_diary";
	
	public static final String POSTINFO_TAG_CLICK = "postinfo_tag_click";
	
	public static final String POST_BOTTOM_THE_TEXT = "post_bottom_the_text";
	
	/**
	 * The value has no underscores, matching the name HOMELOOKDIARY letter for letter in lower
	 * case.
	 */
	public static final String HOMELOOKDIARY = "homelookdiary";
	
	/**
	 * 找他
	 */
	public static final String HOMESHAREHOSDOC = "homesharehosdoc";
	
	/**
	 * Paired with homesharehosdoc above under the same heading; both values are single words
	 * without underscores.
	 */
	public static final String HOMESHARETAO = "homesharetao";
	
	
	/**
	 * 搜索 频道的搜索
	 */
	//我的淘列表
	public static final String MY_TAOLIST = "my_taolist";
	//去其他淘
	public static final String TAO_TO_HOME = "tao_to_home";
	//推荐搜索
	public static final String SEARCH_RECOMEND = "search_recomend";
	//收藏
	public static final String TAO_COLLECT = "tao_collect";
	//热搜
	public static final String SEARCH_HOT = "search_hot";
	//论坛搜索
	public static final String BBS_SEARCH = "bbs_search";
	//商品列表
	public static final String SEARCH_TAO = "search_tao";
	/**
	 * channel_metro is distinct from home_metro_top above; the channel_ entries that follow form
	 * their own family of values.
	 */
	public static final String CHANNEL_METRO = "channel_metro";
	//全部医院
	public static final String CHANNEL_HOSPITAL = "channel_hospital";
	//全部医生
	public static final String CHANNEL_DOCTOR = "channel_doctor";
	//精推
	public static final String CHANNEL_JINGTUI = "channel_jingtui";
	//搜索
	public static final String CHANNEL_SEARCH = "channel_search";
	/**
	 * Value channel_3k contains a digit and is the name in lower case.
	 */
	public static final String CHANNEL_3K = "channel_3k";
	//论坛
	public static final String CHANNEL_BBS = "channel_bbs";
	//筛选
	public static final String CHANNEL_TAO_FILTER = "channel_tao_filter";
	
	
	/**
	 * newpeople is a different string from newpeoplealert further down.
	 */
	public static final String NEWPEOPLE = "newpeople";
	
	public static final String ALBUM_TOP_TAO = "album_top_tao";
	
	/**
	 * 淘
	 */
	public static final String HTMLHOME_TO_TAO = "htmlHome_to_tao";
	
	/**
	 * Value keeps the capital H of htmlHome, as htmlHome_to_tao above does, so it is not the
	 * lower-case form of the name.
	 */
	public static final String HTMLHOME_TO_POST = "htmlHome_to_post";
	
	/**
	 * Same htmlHome casing as the two entries above; Java string equality is case-sensitive, so
	 * htmlhome_to_doctor would be a different string.
	 */
	public static final String HTMLHOME_TO_DOCTOR = "htmlHome_to_doctor";
	
	public static final String SHAREINFO_TO_TAO = "shareinfo_to_tao";
	/**
	 * 比价按钮
	 */
	public static final String TAO_TO_TAO_PK = "tao_to_tao_pk";
	/**
	 * 购物车页面的选择比价进去的比价页面
	 */
	public static final String CART_TO_TAO_PK = "cart_to_tao_pk";
	
	/**
	 * vote_tao_pk ends like tao_to_tao_pk and cart_to_tao_pk above but is its own value, and
	 * shares its vote_ prefix with vote_tao_click and vote_tao_add further down.
	 */
	public static final String VOTE_TAO_PK = "vote_tao_pk";
	
	public static final String MENU_TAO_TO_SHOPCARD = "menu_tao_to_shopcard";
	
	/**
	 * 比价页选择一款去淘
	 */
	public static final String TAO_PK_SELECT_TO_TAO = "tao_pk_select_to_tao";
	
	/**
	 * One of several _baoguang values, alongside login_baoguang, phonelogin_baoguang,
	 * phonebind_baoguang and search_baoguang further down.
	 */
	public static final String COMPARE_BAOGUANG = "compare_baoguang";
	
	public static final String POSTINFO_TO_TAO = "postinfo_to_tao";
	
	public static final String TEXT_RELATED_TO_TAO = "text_related_to_tao";
	
	public static final String TAOREL_TO_TAO = "taorel_to_tao";
	
	public static final String TAO_TAG = "tao_tag";
	
	public static final String TAO_SHARE = "tao_share";
	
	public static final String TAO_SEARCH = "tao_search";
	
	/**
	 * tao_search_click and tao_search above are two separate values.
	 */
	public static final String TAO_SEARCH_CLICK = "tao_search_click";
	
	public static final String TAO_CITY = "tao_city";
	
	public static final String TAO_ASK = "tao_ask";
	
	public static final String ASK_ENTRY = "ask_entry";
	
	public static final String TAO_BROWSE_TAO_CLICK = "tao_browse_tao_click";
	
	public static final String TAO_LENGTH_OF_STAY = "tao_length_of_stay";
	
	public static final String TAO_LOOK_NEWCOUPONS = "tao_look_newcoupons";
	
	public static final String BIGIMG_TAO = "bigimg_tao";
	
	
	/**
	 * tao_zt_tao differs from tao_zt further down only by its trailing _tao.
	 */
	public static final String TAO_ZT_TAO = "tao_zt_tao";
	
	public static final String TAO_LOOK_ZT = "tao_look_zt";
	
	public static final String TAO_LOOK_EXPLAIN = "tao_look_explain";
	
	public static final String TAO_LOOK_REL = "tao_look_rel";
	
	/**
	 * First of four _sharelist_user_click values (search, featured, home, channel);
	 * home_sharelist_userfollow below is a separate string.
	 */
	public static final String SEARCH_SHARELIST_USER_CLICK = "search_sharelist_user_click";
	
	public static final String FEATURED_SHARELIST_USER_CLICK = "featured_sharelist_user_click";
	
	public static final String HOME_SHARELIST_USER_CLICK = "home_sharelist_user_click";
	
	public static final String CHANNEL_SHARELIST_USER_CLICK = "channel_sharelist_user_click";
	
	public static final String HOME_SHARELIST_USERFOLLOW = "home_sharelist_userfollow";
	
	public static final String TAO_ASK_LIST = "tao_ask_list";
	
	public static final String TAO_ASK_INFO = "tao_ask_info";
	
	public static final String TAO_YUDING = "tao_yuding";
	
	/**
	 * Value is the name in lower case, with three written as a word, not a digit.
	 */
	public static final String TAO_THREE_POINT_CLICK = "tao_three_point_click";
	
	public static final String TAO_ZT = "tao_zt";
	
	public static final String TAO_CLICK_BAIKE = "tao_click_baike";
	
	public static final String TAO_CART = "tao_cart";
	
	/**
	 * tao_to_diarylist and tao_to_diary_new further down differ after tao_to_diary.
	 */
	public static final String TAO_TO_DIARYLIST = "tao_to_diarylist";
	
	
	public static final String MENU_CHAT_COUPONS = "menu_chat_coupons";
	
	
	/**
	 * 优惠券列表
	 */
	public static final String TAO_LOOK_HOSCOUPONS = "tao_look_hoscoupons";
	
	public static final String TAO_HOSPITAL_TOP_CLICK = "tao_hospital_top_click";
	/**
	 * 讨论帖
	 */
	public static final String BBS_ALL_CARD_POSITION = "bbs_all_card_position";
	
	/**
	 * bbs_focus_image_position shares the bbs_ prefix with bbs_all_card_position above and the two
	 * values that follow.
	 */
	public static final String BBS_FOCUS_IMAGE_POSITION = "bbs_focus_image_position";
	
	public static final String BBS_TALENT_PROMPT = "bbs_talent_prompt";
	
	public static final String BBS_BECOME_BEAUTIFUL = "bbs_become_beautiful";
	
	
	public static final String LOGIN_BAOGUANG = "login_baoguang";
	
	public static final String PHONELOGIN_BAOGUANG = "phonelogin_baoguang";
	
	public static final String BAIKE_SHARE_CLICK = "baike_share_click";
	
	public static final String BAIKE_SHARELIST_CLICK = "baike_sharelist_click";
	
	public static final String BAIKE_TAOLIST_CLICK = "baike_taolist_click";
	
	public static final String BAIKE_ASKLIST_CLICK = "baike_asklist_click";
	
	public static final String BAIKE_DOCTORLIST_CLICK = "baike_doctorlist_click";
	public static final String BAIKE_KEPULIST_CLICK = "baike_kepulist_click";
	
	public static final String BAIKE_HOSPITALLIST_CLICK = "baike_hospitallist_click";
	
	public static final String GETCODE = "getcode";
	
	public static final String PHONEBIND_BAOGUANG = "phonebind_baoguang";
	
	/**
	 * search_hot_word_exposure and search_hot_word_to on the next line share a prefix but are
	 * separate values.
	 */
	public static final String SEARCH_HOT_WORD_EXPOSURE = "search_hot_word_exposure";
	public static final String SEARCH_HOT_WORD_TO = "search_hot_word_to";
	
	public static final String CART_RECOMMEND_TAO = "cart_recommend_tao";
	
	/**
	 * Ends in _exposure like search_hot_word_exposure above and chat_quick_question_exposure
	 * below.
	 */
	public static final String CART_COUPONS_EXPOSURE = "cart_coupons_exposure";
	
	
	public static final String CHAT_QUICK_QUESTION_EXPOSURE = "chat_quick_question_exposure";
	
	public static final String CHAT_HOSPITAL = "chat_hospital";
	
	public static final String MESSAGE_SHOW_ALERT = "message_show_alert";
	
	public static final String NEW_SHOW_ALERT = "new_show_alert";
	
	public static final String MY_HUANDENG = "my_huandeng";
	
	public static final String PUSH = "push";
	/**
	 * push_five_click is separate from the single-word push value on the line above.
	 */
	public static final String PUSH_FIVE_CLICK = "push_five_click";
	public static final String NEWPEOPLEALERT = "newpeoplealert";
	public static final String TAO_TO_MEMBER = "tao_to_member";
	/**
	 * The value ends in _new after diary, which sets it apart from tao_to_diarylist above.
	 */
	public static final String TAO_TO_DIARY_NEW = "tao_to_diary_new";
	
	public static final String DIARY_TO_TAO = "diary_to_tao";
	
	public static final String REPLY_TO_TAO = "reply_to_tao";
	
	public static final String CHAT_ALERT = "chat_alert";
	
	public static final String DIARY_USER_AVATAR_CLICK = "diary_user_avatar_click";
	
	/**
	 * video_user_avatar_click mirrors diary_user_avatar_click above with a different prefix.
	 */
	public static final String VIDEO_USER_AVATAR_CLICK = "video_user_avatar_click";
	
	
	public static final String DIARY_CONTENT_IMG_CLICK = "diary_content_img_click";
	
	public static final String DIARY_COMPARED_IMG_CLICK = "diary_compared_img_click";
	
	public static final String DIARY_DOCTORS_CLICK = "diary_doctors_click";
	
	public static final String DIARY_HOSPITAL_CLICK = "diary_hospital_click";
	
	/**
	 * compare_to_chat uses compare while compared_change_one_click below uses compared; each must
	 * be written exactly.
	 */
	public static final String COMPARE_TO_CHAT = "compare_to_chat";
	
	public static final String DIARY_BACK_CLICK = "diary_back_click";
	
	public static final String COMPARED_CHANGE_ONE_CLICK = "compared_change_one_click";
	
	public static final String DIARY_LIST_TAG_CLICK = "diary_list_tag_click";
	
	public static final String DIARY_TIME_SORT_CLICK = "diary_time_sort_click";
	
	public static final String DIARY_RECOMMEND_POST_CLICK = "diary_recommend_post_click";
	public static final String SEARCH_BAOGUANG = "search_baoguang";
	
	/**
	 * bbs, bms and search are single-word values; search differs from search_tao, bbs_search and
	 * channel_search above.
	 */
	public static final String BBS = "bbs";
	public static final String BMS = "bms";
	public static final String SEARCH = "search";
	public static final String VOTE_TAO_CLICK = "vote_tao_click";
	/**
	 * homecoupons has no underscore, unlike tao_look_newcoupons and tao_look_hoscoupons above.
	 */
	public static final String HOMECOUPONS = "homecoupons";
	public static final String VOTE_TAO_ADD = "vote_tao_add";
	public static final String VOTE_PUSH_CLOSE = "vote_push_close";
	public static final String LAUNCH_ENTRANCE_VOTE_CLICK = "launch_entrance_vote_click";
	public static final String LAUNCH_POST_VOTE_CLICK = "launch_post_vote_click";
	public static final String POST_SENSITIVE_WORDS_CLICK = "post_sensitive_words_click";
	public static final String VIDEO_POST_INFO_CLICK = "video_post_info_click";
	public static final String VIDEO_LIKE_CLICK = "video_like_click";
	public static final String VIDEO_SHOPPING_CART_TAO_CLICK = "video_shopping_cart_tao_click";
	public static final String VIDEO_SHOPPING_CART_CLICK = "video_shopping_cart_click";
	public static final String SKU_INFO_VIDEO_PLAY = "sku_info_video_play";
	public static final String BBS_VEDIO_SLIDING = "bbs_vedio_sliding";
	public static final String BBS_HUATICLICK = "bbs_huaticlick";
	public static final String VIDEOCLICK = "videoclick";
	public static final String BBSHOMECLICK = "bbshomeclick";
	public static final String TAONAV_CLICK = "taonav_click";
	public static final String NEXT_VIDEO = "next_video";
	public static final String VIDEO_END_PLAY_SKU = "video_end_play_sku";
	public static final String VIDEO_TO_TAO = "video_to_tao";
	public static final String VIDEO_TO_REPLY = "video_to_reply";
	public static final String HOME_FEED_SKU_CARD = "home_feed_sku_card";
	/**
	 * bofang_time and bofang_out share a prefix; video_bofang and video_zanting below put video_
	 * first instead.
	 */
	public static final String BOFANG_TIME = "bofang_time";
	public static final String BOFANG_OUT = "bofang_out";
	public static final String VIDEO_BOFANG = "video_bofang";
	public static final String VIDEO_ZANTING = "video_zanting";
	/**
	 * channel_asklist_click is distinct from baike_asklist_click above; only the prefix differs.
	 */
	public static final String CHANNEL_ASKLIST_CLICK = "channel_asklist_click";
	
	/**
	 * 地图页
	 */
	public static final String MAP_SKU_TOP_STROKE_CLICK = "map_sku_top_stroke_click";
	/**
	 * The constant name says STOKE but its value says stroke, so a search for
	 * map_sku_top_stroke_touch finds the value and not the name.
	 */
	public static final String MAP_SKU_TOP_STOKE_TOUCH = "map_sku_top_stroke_touch";
	public static final String MAP_SKU_TRANSVERSE_STROKE_CLICK = "map_sku_transverse_stroke_click";
	public static final String MAP_HOSPITAL_TOP_STROKE_CLICK = "map_hospital_top_stroke_click";
	/**
	 * Same STOKE name with a stroke value as the sku touch entry above; the hospital and doctor
	 * groups each repeat the click, touch, transverse pattern.
	 */
	public static final String MAP_HOSPITAL_TOP_STOKE_TOUCH = "map_hospital_top_stroke_touch";
	public static final String MAP_HOSPITAL_TRANSVERSE_STROKE_CLICK = "map_hospital_transverse_stroke_click";
	public static final String MAP_DOCTOR_TOP_STROKE_CLICK = "map_doctor_top_stroke_click";
	/**
	 * Name spelled STOKE, value spelled stroke, as in the two touch entries above.
	 */
	public static final String MAP_DOCTOR_TOP_STOKE_TOUCH = "map_doctor_top_stroke_touch";
	/**
	 * Last of nine map_ values: sku, hospital and doctor each get top_stroke_click,
	 * top_stroke_touch and transverse_stroke_click.
	 */
	public static final String MAP_DOCTOR_TRANSVERSE_STROKE_CLICK = "map_doctor_transverse_stroke_click";
}
