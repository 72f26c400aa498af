/*
 * Arranges child views in wrapping rows, like a flow of tags. Measurement gives every child its
 * natural size with no limit from the group. Layout then walks the children in index order,
 * keeping a running x and y, and breaks to a new row whenever the running width exceeds the
 * group's width.
 */
package com.nordarel.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places children left to right, with VIEW_MARGIN between them. A child goes to a new row once it
 * would pass the group's right edge.
 */
public class MyViewGroup extends ViewGroup {
	
	//日志
	@SuppressWarnings("unused")
	private static final String TAG = "MyViewGroup";
	//子View之间的间隔
	private static final int VIEW_MARGIN = 2;

	//构造函数
	public MyViewGroup(Context context) {
		super(context);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		for (int index = 0; index < this.getChildCount(); index++)
		{
			//测量每一个子view的尺寸
			final View child = this.getChildAt(index);
			// A spec of 0 is UNSPECIFIED mode with size 0, so each child reports its natural size
			// regardless of this group's width.
			child.measure(0, 0);
		}
		// The group's own size comes from the incoming specs through the default measuring, not
		// from the children's total size.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		
		int width = 0;
		int height = 0;
		int row = 0;
		int rowHeight = 0;
		//相耦合的几个变量
		int childRight, childBottom, childMeasureWidth, childMeasureHeight;	
		
		for(int index = 0, count = this.getChildCount(); index < count; index++)
		{
			final View child = this.getChildAt(index);			
			childMeasureWidth = child.getMeasuredWidth();
			childMeasureHeight = child.getMeasuredHeight();
			
			// The margin is added before each child: with a group 100 wide and children 40 wide,
			// the first child spans 2..42 and the second spans 44..84. The third would reach 126,
			// so it wraps and spans 2..42 on the next row.
			width += childMeasureWidth + VIEW_MARGIN;
			childRight = width;
			
			if(width > r - l)
			{
				//超出右边界时换行
				row++;
				// The next row starts below the tallest child of the finished row, plus the
				// margin.
				height += rowHeight + VIEW_MARGIN;
				rowHeight = 0;
				width = childMeasureWidth + VIEW_MARGIN;
				childRight = width;
			}
			rowHeight = Math.max(rowHeight, childMeasureHeight);
			
			//计算子View的底部坐标
			childBottom = height + VIEW_MARGIN + childMeasureHeight;
			
			child.layout(childRight - childMeasureWidth, childBottom - childMeasureHeight, childRight, childBottom);
		}
	}
	
}
