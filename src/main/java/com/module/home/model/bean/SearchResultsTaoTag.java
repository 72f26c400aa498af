/*
 * An immutable tag with content, tagText and an int resource, set once in the constructor and then
 * only read.
 */
package com.module.home.model.bean;

public class SearchResultsTaoTag {

    private String content;
    private int resource;
    private String tagText;

    /**
     * Parameters come as content, tagText, resource while the fields are declared as content,
     * resource, tagText. The two Strings are adjacent here, so swapping them at a call site
     * compiles and silently exchanges them.
     */
    public SearchResultsTaoTag(String content, String tagText, int resource) {
        this.content = content;
        this.tagText = tagText;
        this.resource = resource;
    }

    public String getContent() {
        return content;
    }

    public int getResource() {
        return resource;
    }

    public String getTagText() {
        return tagText;
    }
}
