/*
 * Serializable holder for a float position x, y plus a width and height.
 */
package com.module.commonview.view;

import java.io.Serializable;

public class ImageWidgetInfoObj implements Serializable {


    /**
     * x : 58
     * y : 151
     * width : 56
     * height : 63
     */

    public float x;
    public float y;
    public float width;
    public float height;


}
