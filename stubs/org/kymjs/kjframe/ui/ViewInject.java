// Stand-in for KJFrame's (org.kymjs.kjframe) ViewInject: the same toasts as org.kymjs.aframe's.
package org.kymjs.kjframe.ui;

public class ViewInject extends org.kymjs.aframe.ui.ViewInject {
}
