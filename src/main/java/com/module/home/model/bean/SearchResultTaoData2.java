/*
 * Holds the second tao search result shape: SearchTao main and recommended lists with their tips,
 * parts, a SearchResultCompare, the search key, part id, total, and switch event parameters. It
 * also carries two SearchResultBoard lists and two SearchResultMethod lists. Every field is
 * read-only with no setters, so each stays null unless filled reflectively.
 */
package com.module.home.model.bean;

import com.nordarel.entity.SearchResultBoard;
import com.nordarel.entity.SearchResultMethod;

import java.util.HashMap;
import java.util.List;

public class SearchResultTaoData2 {

    private SearchResultCompare baikeCompare;
    private List<SearchTao> list;
    private String list_tips;
    private String partId;
    private List<SearchResultLike> parts;
    private List<SearchTao> recomend_list;
    private String recomend_tips;
    /**
     * screen_active and screen_board share the element type SearchResultBoard, so nothing in the
     * types keeps the two lists apart.
     */
    private List<SearchResultBoard> screen_active;
    private List<SearchResultBoard> screen_board;
    private String search_key;
    /**
     * search_method and search_partChild also share one element type, SearchResultMethod.
     */
    private List<SearchResultMethod> search_method;
    private List<SearchResultMethod> search_partChild;
    private HashMap<String, String> switch_event_params;
    /**
     * total is text, not a number, so a count needs parsing before use.
     */
    private String total;

    public SearchResultCompare getBaikeCompare() {
        return baikeCompare;
    }

    public List<SearchTao> getList() {
        return list;
    }

    public String getList_tips() {
        return list_tips;
    }

    public String getPartId() {
        return partId;
    }

    public List<SearchResultLike> getParts() {
        return parts;
    }

    public List<SearchTao> getRecomend_list() {
        return recomend_list;
    }

    public String getRecomend_tips() {
        return recomend_tips;
    }

    public List<SearchResultBoard> getScreen_active() {
        return screen_active;
    }

    public List<SearchResultBoard> getScreen_board() {
        return screen_board;
    }

    public String getSearch_key() {
        return search_key;
    }

    public List<SearchResultMethod> getSearch_method() {
        return search_method;
    }

    public List<SearchResultMethod> getSearch_partChild() {
        return search_partChild;
    }

    public HashMap<String, String> getSwitch_event_params() {
        return switch_event_params;
    }

    public String getTotal() {
        return total;
    }
}
