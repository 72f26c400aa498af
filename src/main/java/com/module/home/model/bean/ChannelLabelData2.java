/*
 * Holds a second-level label with its id, name and child labels; each child carries an id, a name
 * and a selected flag.
 */
package com.module.home.model.bean;

import java.io.Serializable;
import java.util.List;

public class ChannelLabelData2 {

    private String id;
    private List<ListBean> list;
    private String name;

    public String getId() {
        return id;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    /**
     * Serializable, so a list of these can be put into a Bundle, as ChannelSelectFrament does with
     * its labels.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String name;
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
