/*
 * Holds a search result's question entries as QuestionListData items, read only through getList.
 */
package com.module.home.model;

import com.module.home.model.bean.QuestionListData;

import java.util.List;

public class SearchResultAskData {

    private List<QuestionListData> list;

    public List<QuestionListData> getList() {
        return list;
    }
}
