/*
 * Holds a playerUrl string, a voiceTime string and a play flag. play is a primitive boolean, so it
 * reads false until setPlay is called.
 */
package com.module.commonview.module.bean;

public class VoiceMessage {

    private String playerUrl;
    private String voiceTime;
    private boolean play;

    public String getPlayerUrl() {
        return playerUrl;
    }

    public void setPlayerUrl(String playerUrl) {
        this.playerUrl = playerUrl;
    }

    public String getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
