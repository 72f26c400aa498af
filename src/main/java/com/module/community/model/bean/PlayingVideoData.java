/*
 * A holder whose setters replace the row data, the view holder and two flags each on their own.
 * Nothing ties data and viewHolder together, so both must be updated when playback moves to
 * another row.
 */
package com.module.community.model.bean;

import com.module.community.controller.adapter.VideoListAdapter;

/**
 * The video row VideoListAdapter is playing now, with its view holder.
 */
public class PlayingVideoData {

    private VideoListData data;
    /**
     * Stores a reference to the adapter's view holder object, not a copy.
     */
    private VideoListAdapter.ViewHolder viewHolder;
    /**
     * Both booleans start false until set.
     */
    private boolean uploadLookVideo;
    private boolean showTao;

    public VideoListData getData() {
        return data;
    }

    public void setData(VideoListData data) {
        this.data = data;
    }

    public VideoListAdapter.ViewHolder getViewHolder() {
        return viewHolder;
    }

    public void setViewHolder(VideoListAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public boolean isUploadLookVideo() {
        return uploadLookVideo;
    }

    public void setUploadLookVideo(boolean uploadLookVideo) {
        this.uploadLookVideo = uploadLookVideo;
    }

    public void setShowTao(boolean showTao) {
        this.showTao = showTao;
    }
}
