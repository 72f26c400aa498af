/*
 * Read-only invitation data that ShareDataApi builds from a code "1" reply and passes to its
 * listener.
 */
package com.module.my.model.bean;

public class GetCodeData {

    private String invitationCode;
    private String logo;
    private String url;

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }
}
