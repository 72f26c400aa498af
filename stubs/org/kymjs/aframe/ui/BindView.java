// Stand-in for KJFrame's (org.kymjs.aframe) view binding annotation; BaseActivity reads it by reflection.
package org.kymjs.aframe.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field to be set to the view with {@link #id}; with click, its clicks go to widgetClick. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BindView {
    int id();

    boolean click() default false;
}
