/*
 * Lists the six states a video view can be in, from loading and playing to network, video and
 * non-WiFi conditions.
 */
package com.nordarel.entity;

public enum VideoViewState {
    START_PLAY, TO_PLAY, IN_LOAD, NETWORK_ERROR, VIDEO_ERROR, NOT_WIFI
}
