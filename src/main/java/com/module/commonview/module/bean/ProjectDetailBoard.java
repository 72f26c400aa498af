/*
 * Wraps one ArrayList of SearchResultBoard entries. It is null until set, and the getter hands
 * back the same list rather than a copy.
 */
package com.module.commonview.module.bean;

import com.nordarel.entity.SearchResultBoard;

import java.util.ArrayList;

public class ProjectDetailBoard {

    private ArrayList<SearchResultBoard> screen_board;

    public ArrayList<SearchResultBoard> getScreen_board() {
        return screen_board;
    }

    public void setScreen_board(ArrayList<SearchResultBoard> screen_board) {
        this.screen_board = screen_board;
    }
}
