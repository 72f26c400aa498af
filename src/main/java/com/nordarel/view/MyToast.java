/*
 * Builds Toasts that show a custom layout instead of the platform's default text bubble. Each
 * static factory creates a MyToast, inflates one of several tip layouts with no parent, and fills
 * the image and/or text views it finds by id. It then centers the toast vertically, passes the
 * caller's duration through unchanged, and returns the toast without showing it, so the caller
 * must call show(). The factories differ only in the layout they inflate, the view ids they look
 * up, and whether they set an image, one text or two texts.
 */
package com.nordarel.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nordarel.xinxuan.R;

public class MyToast extends Toast
{
	/** 一般类型提示 */
	public static final int SHOW_TIME = 1000;
	/** 长时间显示 */
	public static final int LENGTH_LONG = 3000;
	
	/**
	 * Plain delegation to Toast; every factory below starts from this constructor and then
	 * replaces the view.
	 */
	public MyToast(Context context) {
		super(context);
	}
	
	/**
	 * Uses the same view_tips layout as makeTextToast, but also fills tips_icon. The drawable is
	 * set as the background rather than the image source, so it is stretched to the ImageView's
	 * bounds.
	 */
	public static MyToast makeImgAndTextToast(Context context, Drawable img, CharSequence text, int duration)
	{
		MyToast toast = new MyToast(context);
		LayoutInflater li =(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null root means the layout's own layout_* attributes on its root
		// element are not applied against any parent; the Toast becomes the view's container via
		// setView.
		View toastView = li.inflate(R.layout.view_tips, null);
		ImageView image = (ImageView) toastView.findViewById(R.id.tips_icon);
		image.setBackgroundDrawable(img);
		
		TextView tv = (TextView) toastView.findViewById(R.id.tips_msg);
		
		tv.setText(text);
		toast.setView(toastView);
		// CENTER_VERTICAL with zero offsets puts the toast in the vertical middle of the screen
		// and leaves the horizontal placement to the system default.
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(duration);
		return toast;
	}
	
	/**
	 * Same layout as makeImgAndTextToast, but tips_icon is never touched, so it shows whatever the
	 * layout itself declares.
	 */
	public static MyToast makeTextToast(Context context, CharSequence text, int duration)
	{
		MyToast toast = new MyToast(context);
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View toastView = li.inflate(R.layout.view_tips, null);
		
		TextView tv = (TextView) toastView.findViewById(R.id.tips_msg);
		tv.setText(text);
		toast.setView(toastView);
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(duration);
		return toast;
	}
	
	/**
	 * Has the same body as makeTexttext2Toast: both inflate view_tips2 and write into tips_msg2.
	 */
	public static MyToast makeTexttext1Toast(Context context, CharSequence text, int duration)
	{
		MyToast toast = new MyToast(context);
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View toastView = li.inflate(R.layout.view_tips2, null);
		
		TextView tv = (TextView) toastView.findViewById(R.id.tips_msg2);
		
		tv.setText(text);
		
		toast.setView(toastView);
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(duration);
		return toast;
	}
	public static MyToast makeTexttext2Toast(Context context, CharSequence text, int duration)
	{
		MyToast toast = new MyToast(context);
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View toastView = li.inflate(R.layout.view_tips2, null);
		
		TextView tv = (TextView) toastView.findViewById(R.id.tips_msg2);
		
		tv.setText(text);
		
		toast.setView(toastView);
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(duration);
		return toast;
	}
	/**
	 * Single text on view_tips3; the id tips_msg3 is resolved inside this freshly inflated view,
	 * so reuse of that id name in other layouts does not clash.
	 */
	public static MyToast makeTexttext3Toast(Context context, CharSequence text, int duration)
	{
		MyToast toast = new MyToast(context);
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View toastView = li.inflate(R.layout.view_tips3, null);
		
		TextView tv = (TextView) toastView.findViewById(R.id.tips_msg3);
		
		tv.setText(text);
		
		toast.setView(toastView);
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(duration);
		return toast;
	}
	/**
	 * Two-line variant: text goes to tips_msg4 and text1 to tips_msg5 in view_tips4; either
	 * TextView shows empty if its argument is empty.
	 */
	public static MyToast makeTexttext4Toast(Context context, CharSequence text,CharSequence text1, int duration)
	{
		MyToast toast = new MyToast(context);
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View toastView = li.inflate(R.layout.view_tips4, null);
		
		TextView tv4 = (TextView) toastView.findViewById(R.id.tips_msg4);
		TextView tv5 = (TextView) toastView.findViewById(R.id.tips_msg5);
		
		tv4.setText(text);
		tv5.setText(text1);
		
		toast.setView(toastView);
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(duration);
		return toast;
	}
	
	/**
	 * Image-only toast on view_tips1; like the other image factories it sets the drawable as the
	 * background of tips_icon.
	 */
	public static MyToast makeImgToast(Context context, Drawable img, int duration)
	{
		MyToast toast = new MyToast(context);
		LayoutInflater li =(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View toastView = li.inflate(R.layout.view_tips1, null);
		ImageView image = (ImageView) toastView.findViewById(R.id.tips_icon);
		image.setBackgroundDrawable(img);
		toast.setView(toastView);
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(duration);
		return toast;
	}
	
	/**
	 * Same as makeImgToast except that it inflates view_tips_pic.
	 */
	public static MyToast makeImg1Toast(Context context, Drawable img, int duration)
	{
		MyToast toast = new MyToast(context);
		LayoutInflater li =(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View toastView = li.inflate(R.layout.view_tips_pic, null);
		ImageView image = (ImageView) toastView.findViewById(R.id.tips_icon);
		image.setBackgroundDrawable(img);
		toast.setView(toastView);
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(duration);
		return toast;
	}

	public static MyToast makeTextToast1(Context context, String text, int duration)
	{
		MyToast toast = new MyToast(context);
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View toastView = li.inflate(R.layout.view_tips5, null);
		TextView tv = (TextView) toastView.findViewById(R.id.tips_msg3);
		tv.setText(text);
		toast.setView(toastView);
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(duration);
		return toast;
	}

	/**
	 * Like makeTextToast1 but on view_tips6, and it also centers the text inside the TextView
	 * itself, independently of the toast's screen gravity.
	 */
	public static MyToast makeTextToast2(Context context, String text, int duration)
	{
		MyToast toast = new MyToast(context);
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View toastView = li.inflate(R.layout.view_tips6, null);
		TextView tv = (TextView) toastView.findViewById(R.id.tips_msg3);
		tv.setText(text);
		tv.setGravity(Gravity.CENTER);
		toast.setView(toastView);
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(duration);
		return toast;
	}
	/**
	 * Same as makeTextToast2 but with no duration parameter: it passes 0, which equals
	 * Toast.LENGTH_SHORT.
	 */
	public static MyToast nordarelToast(Context context, String text)
	{
		MyToast toast = new MyToast(context);
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View toastView = li.inflate(R.layout.view_tips6, null);
		TextView tv = (TextView) toastView.findViewById(R.id.tips_msg3);
		tv.setText(text);
		tv.setGravity(Gravity.CENTER);
		toast.setView(toastView);
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(0);
		return toast;
	}

}
