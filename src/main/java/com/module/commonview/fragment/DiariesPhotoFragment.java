/*
 * Shows one picture of a diary's photo browser. The picture is passed as a serializable argument,
 * and on view creation its image is loaded with Glide into the item layout's image view.
 */
package com.module.commonview.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.module.commonview.module.bean.PhotoBrowsListPic;
import com.nordarel.xinxuan.R;

/**
 * One picture of a diary's photo browser, full size and zoomable.
 */
public class DiariesPhotoFragment extends Fragment {

    public static DiariesPhotoFragment newInstance(PhotoBrowsListPic pic) {
        DiariesPhotoFragment fragment = new DiariesPhotoFragment();
        Bundle bundle = new Bundle();
        // The picture travels in the arguments bundle, so it is still there when the fragment is
        // recreated.
        bundle.putSerializable("pic", pic);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_images_view_item, container, false);
        // The item layout's progress bar is hidden at once; no loading state is shown while Glide
        // fetches.
        view.findViewById(R.id.imageView_loading_pb).setVisibility(View.GONE);
        ImageView image = view.findViewById(R.id.imageView_item_giv);
        // The "pic" argument must be set; without it, pic is null and the next line throws.
        PhotoBrowsListPic pic = (PhotoBrowsListPic) getArguments().getSerializable("pic");
        // Glide is bound to the host activity, so the load follows that activity's lifecycle.
        Glide.with(getActivity()).load(pic.getImg()).into(image);
        return view;
    }
}
