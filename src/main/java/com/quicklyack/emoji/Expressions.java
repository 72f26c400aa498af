/*
 * Three pairs of parallel arrays describe the emoji keyboard's pages: each page has a drawable
 * array and a name array of 28 entries, and index i in one matches index i in the other. Faces run
 * in order across the pages (f000 to f026, then f027 to f053, then f054 to f080), and index 27 of
 * every page is the delete key, named "[[del]]".
 */
package com.quicklyack.emoji;

import com.nordarel.xinxuan.R;

/**
 * The emoji keyboard's faces, three pages of 28 cells: 27 faces and the delete key last. A
 * face's name is its text in a post wrapped in one more pair of brackets, which the keyboards
 * strip, so "[[f000]]" is written as "[f000]".
 */
public class Expressions {

    /**
     * Page one's pictures; keep their length and order equal to expressionImgNames, since a cell's
     * picture and text share an index.
     */
    public static int[] expressionImgs = {
            R.drawable.f000, R.drawable.f001, R.drawable.f002, R.drawable.f003, R.drawable.f004, R.drawable.f005,
            R.drawable.f006, R.drawable.f007, R.drawable.f008, R.drawable.f009, R.drawable.f010, R.drawable.f011,
            R.drawable.f012, R.drawable.f013, R.drawable.f014, R.drawable.f015, R.drawable.f016, R.drawable.f017,
            R.drawable.f018, R.drawable.f019, R.drawable.f020, R.drawable.f021, R.drawable.f022, R.drawable.f023,
            R.drawable.f024, R.drawable.f025, R.drawable.f026, R.drawable.face_delete
    };

    /**
     * Page one's texts: cell 5 is "[[f005]]", the text for R.drawable.f005 at the same index.
     */
    public static String[] expressionImgNames = {
            "[[f000]]", "[[f001]]", "[[f002]]", "[[f003]]", "[[f004]]", "[[f005]]", "[[f006]]",
            "[[f007]]", "[[f008]]", "[[f009]]", "[[f010]]", "[[f011]]", "[[f012]]", "[[f013]]",
            "[[f014]]", "[[f015]]", "[[f016]]", "[[f017]]", "[[f018]]", "[[f019]]", "[[f020]]",
            "[[f021]]", "[[f022]]", "[[f023]]", "[[f024]]", "[[f025]]", "[[f026]]", "[[del]]"
    };

    /**
     * Page two starts at f027, continuing where page one's 27 faces end.
     */
    public static int[] expressionImgs1 = {
            R.drawable.f027, R.drawable.f028, R.drawable.f029, R.drawable.f030, R.drawable.f031, R.drawable.f032,
            R.drawable.f033, R.drawable.f034, R.drawable.f035, R.drawable.f036, R.drawable.f037, R.drawable.f038,
            R.drawable.f039, R.drawable.f040, R.drawable.f041, R.drawable.f042, R.drawable.f043, R.drawable.f044,
            R.drawable.f045, R.drawable.f046, R.drawable.f047, R.drawable.f048, R.drawable.f049, R.drawable.f050,
            R.drawable.f051, R.drawable.f052, R.drawable.f053, R.drawable.face_delete
    };

    /**
     * Page two's texts: cell 5 is "[[f032]]", matching R.drawable.f032 in expressionImgs1.
     */
    public static String[] expressionImgNames1 = {
            "[[f027]]", "[[f028]]", "[[f029]]", "[[f030]]", "[[f031]]", "[[f032]]", "[[f033]]",
            "[[f034]]", "[[f035]]", "[[f036]]", "[[f037]]", "[[f038]]", "[[f039]]", "[[f040]]",
            "[[f041]]", "[[f042]]", "[[f043]]", "[[f044]]", "[[f045]]", "[[f046]]", "[[f047]]",
            "[[f048]]", "[[f049]]", "[[f050]]", "[[f051]]", "[[f052]]", "[[f053]]", "[[del]]"
    };

    /**
     * Page three covers f054 to f080, so the three pages hold 81 faces in all.
     */
    public static int[] expressionImgs2 = {
            R.drawable.f054, R.drawable.f055, R.drawable.f056, R.drawable.f057, R.drawable.f058, R.drawable.f059,
            R.drawable.f060, R.drawable.f061, R.drawable.f062, R.drawable.f063, R.drawable.f064, R.drawable.f065,
            R.drawable.f066, R.drawable.f067, R.drawable.f068, R.drawable.f069, R.drawable.f070, R.drawable.f071,
            R.drawable.f072, R.drawable.f073, R.drawable.f074, R.drawable.f075, R.drawable.f076, R.drawable.f077,
            R.drawable.f078, R.drawable.f079, R.drawable.f080, R.drawable.face_delete
    };

    /**
     * Page three's texts, again with "[[del]]" last to line up with face_delete.
     */
    public static String[] expressionImgNames2 = {
            "[[f054]]", "[[f055]]", "[[f056]]", "[[f057]]", "[[f058]]", "[[f059]]", "[[f060]]",
            "[[f061]]", "[[f062]]", "[[f063]]", "[[f064]]", "[[f065]]", "[[f066]]", "[[f067]]",
            "[[f068]]", "[[f069]]", "[[f070]]", "[[f071]]", "[[f072]]", "[[f073]]", "[[f074]]",
            "[[f075]]", "[[f076]]", "[[f077]]", "[[f078]]", "[[f079]]", "[[f080]]", "[[del]]"
    };
}
