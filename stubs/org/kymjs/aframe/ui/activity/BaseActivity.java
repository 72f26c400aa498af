// Stand-in for KJFrame's (org.kymjs.aframe) BaseActivity: layout, reflective @BindView binding, click routing.
package org.kymjs.aframe.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;

import java.lang.reflect.Field;

/**
 * onCreate sets the layout (setRootView), sets every {@link BindView} field to its view, routes the
 * clicks of click = true views to {@link #widgetClick}, then calls {@link #initWidget}.
 */
public abstract class BaseActivity extends Activity {

    private final View.OnClickListener clicks = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            widgetClick(v);
        }
    };

    /** This activity, as subclasses name it. */
    protected Activity aty = this;

    /** Starts cls from aty. */
    public void showActivity(Activity aty, Class<?> cls) {
        aty.startActivity(new Intent(aty, cls));
    }

    /** Sets the content view. */
    public abstract void setRootView();

    /** Called once the views are bound. */
    protected void initWidget() {
    }

    /** Clicks of the views bound with click = true. */
    public void widgetClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewInject.setTop(this);
        setRootView();
        bindViews(this, getWindow().getDecorView(), clicks);
        initWidget();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ViewInject.setTop(this);
    }

    /** Sets the @BindView fields of target (its class and superclasses) to the views found under root. */
    public static void bindViews(Object target, View root, View.OnClickListener clicks) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                BindView bind = f.getAnnotation(BindView.class);
                // A field whose type can't hold a View (a Pattern, a web client) keeps its value
                if (bind == null || !View.class.isAssignableFrom(f.getType())) {
                    continue;
                }
                View view = root.findViewById(bind.id());
                try {
                    f.setAccessible(true);
                    f.set(target, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("cannot bind " + f, e);
                }
                if (bind.click() && view != null) {
                    view.setOnClickListener(clicks);
                }
            }
        }
    }
}
