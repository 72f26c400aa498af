/*
 * Link attached to a SearchCompositeData block: url, urltitle and a raw, untyped event-parameter
 * map, all read-only.
 */
package com.module.home.model.bean;

import java.util.HashMap;

public class SearchCompositeLinkdata {

    private HashMap event_params;
    private String url;
    private String urltitle;

    public HashMap getEvent_params() {
        return event_params;
    }

    public String getUrl() {
        return url;
    }

    public String getUrltitle() {
        return urltitle;
    }
}
