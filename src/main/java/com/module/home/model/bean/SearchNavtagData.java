/*
 * Read-only cate_name and a raw, untyped event-parameter map; with no setters they stay null
 * unless filled reflectively.
 */
package com.module.home.model.bean;

import java.util.HashMap;

public class SearchNavtagData {

    private String cate_name;
    private HashMap event_params;

    public String getCate_name() {
        return cate_name;
    }

    public HashMap getEvent_params() {
        return event_params;
    }
}
