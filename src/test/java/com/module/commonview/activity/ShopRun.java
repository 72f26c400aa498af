package com.module.commonview.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.module.ProgramRun;

import java.util.List;

/**
 * The program started from its launcher with the server stand-in answering only what a test
 * gives; the tests of the shop's jobs (categories, product lists, product detail) go on from it.
 */
public class ShopRun extends ProgramRun {

    public ShopRun() throws Exception {
        super(null);
        start();
    }

    /** An Intent from the screen on top, with string extras given as name, value pairs. */
    public Intent intent(Class<?> type, String... extras) {
        Intent intent = new Intent(last(), type);
        // Extras come in name, value pairs. An odd count throws ArrayIndexOutOfBoundsException on
        // the last name.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    public Activity clickRow(AdapterView<?> list, int position) throws Exception {
        // A null convertView makes the adapter build a fresh row. The position also serves as the
        // row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Lets any screen the click opens come up. last() may still be the list's own screen.
        screens.follow();
        return last();
    }

    /** The texts of one row of a list as its adapter makes it (rows off screen too). */
    public static List<String> rowTexts(AdapterView<?> list, int position) {
        return shown(list.getAdapter().getView(position, null, list));
    }

    /** The first view below root showing text. */
    public static View find(View root, String text) {
        // Matches the whole text exactly, searching depth first in child order.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Views that aren't ViewGroups have no children to search, so the loop ends at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
