package com.nordarel.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ElasticScrollView for pages that never set a refresh listener: it only scrolls its content.
 */
public class MyElasticScrollView1 extends ElasticScrollView {

    /**
     * Adds nothing; the constructors pass through to ElasticScrollView.
     */
    public MyElasticScrollView1(Context context) {
        super(context);
    }

    public MyElasticScrollView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
