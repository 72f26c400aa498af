package com.valbelix.lj;

/**
 * Settings of the valbelix pieces. Not a compile-time constant, so Defaults reads it when it loads.
 */
public class Config2 {
    /**
     * Set it before Defaults loads; a later change isn't seen there.
     */
    public static int VALUE = 0;
}
