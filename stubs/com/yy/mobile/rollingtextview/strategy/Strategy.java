// Stand-in for RollingTextView's (com.yy.mobile.rollingtextview) Strategy: how the text rolls to its new value.
package com.yy.mobile.rollingtextview.strategy;

public final class Strategy {

    private Strategy() {
    }

    /** Numbers count up or down to the new value, carrying as a counter does. */
    public static Strategy CarryBitAnimation() {
        return new Strategy();
    }
}
