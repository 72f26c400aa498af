/*
 * A fragment page that inflates an image item layout and loads its stored URL into a
 * GestureImageView with Glide. Tapping the image finishes the host activity.
 */
package com.module.commonview.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.alan.imagebrowser.gestureimage.GestureImageView;
import com.bumptech.glide.Glide;
import com.nordarel.xinxuan.R;

public class ImageViewFragment extends Fragment {

    private String            imageUrl;
    private ProgressBar       loadBar;
    private GestureImageView  imageGiv;



    /**
     * setImageUrl must be called before the view is created, because the URL is read only once,
     * here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ll =  inflater.inflate(R.layout.layout_images_view_item,container,false);
        init(ll);
        loadImage(imageUrl);

        return ll;
    }

    private void init(View  ll){

        loadBar = (ProgressBar) ll.findViewById(R.id.imageView_loading_pb);
        imageGiv = (GestureImageView) ll.findViewById(R.id.imageView_item_giv);

        imageGiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

    }


    /**
     * Needs onCreateView to have run first, because imageGiv is only assigned in init.
     */
    public void loadImage(String url) {
        imageGiv.setVisibility(View.VISIBLE);
        Glide.with(getActivity()).load(url).into(imageGiv);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
