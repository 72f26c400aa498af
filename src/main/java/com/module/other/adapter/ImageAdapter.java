/*
 * Loads images for Weex image components through Glide, using the application context, and can use
 * a bundled drawable as both placeholder and error image.
 */
package com.module.other.adapter;

import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.module.MyApplication;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;
import com.nordarel.xinxuan.R;

public class ImageAdapter implements IWXImgLoaderAdapter {
    
	@Override
	public void setImage(String url, ImageView view, WXImageQuality quality, WXImageStrategy strategy) {
		DrawableTypeRequest<String> requestBuilder=Glide.with(MyApplication.getContext()).load(url);
		if (strategy!=null) {
			if (strategy.placeHolder!=null) {
				int imageSrc=0;
				try {
					imageSrc= R.drawable.class.getField(strategy.placeHolder.replace("local:///", "")).getInt(null);
				} catch (Exception e) {
				}
				if (imageSrc!=0) {
					requestBuilder.placeholder(imageSrc).error(imageSrc);
				}
			}
		}
		requestBuilder.into(view);
	}
		
}
