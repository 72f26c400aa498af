// Stand-in for KJFrame's (org.kymjs.kjframe) SystemTool: the same tools as org.kymjs.aframe's.
package org.kymjs.kjframe.utils;

public class SystemTool extends org.kymjs.aframe.utils.SystemTool {
}
