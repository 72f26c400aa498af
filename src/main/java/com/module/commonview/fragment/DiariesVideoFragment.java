/*
 * Shows one video of a diary's photo browser. The view is built in code, without a layout: a
 * NordaRelVideoView filling the page, given the picture as its cover and the video URL. On pause,
 * playback is stopped if it is running.
 */
package com.module.commonview.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.module.commonview.module.bean.PhotoBrowsListPic;
import com.nordarel.view.NordaRelVideoView;

/**
 * One video of a diary's photo browser: its cover with the player over it. Playback pauses when
 * the page is left.
 */
public class DiariesVideoFragment extends Fragment {

    /**
     * Set only in onCreateView; it stays null until the view is created.
     */
    private NordaRelVideoView mVideoView;

    /**
     * @param diaryId the diary the video belongs to
     */
    public static DiariesVideoFragment newInstance(PhotoBrowsListPic pic, String diaryId) {
        DiariesVideoFragment fragment = new DiariesVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("pic", pic);
        // diaryId is kept in the arguments with the picture.
        bundle.putString("diaryId", diaryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PhotoBrowsListPic pic = (PhotoBrowsListPic) getArguments().getSerializable("pic");
        mVideoView = new NordaRelVideoView(getActivity());
        mVideoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The cover image, the video URL and the screen width in pixels are handed to the player
        // in one call.
        mVideoView.setVideoParameter(pic.getImg(), pic.getVideo_url(), getResources().getDisplayMetrics().widthPixels);
        return mVideoView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause before the view was created; only a playing video is
        // paused.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.videoPausePlayer();
        }
    }
}
