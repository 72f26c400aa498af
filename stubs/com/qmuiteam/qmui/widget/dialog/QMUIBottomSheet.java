// Stand-in for QMUI's (com.qmuiteam.qmui) QMUIBottomSheet: a dialog at the bottom; its grid builder lays items in two rows.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class QMUIBottomSheet extends Dialog {

    public QMUIBottomSheet(Context context) {
        super(context);
    }

    /** Builds a sheet of icon items in a first and a second row, with a cancel button below. */
    public static class BottomGridSheetBuilder {

        public static final int FIRST_LINE = 0;
        public static final int SECOND_LINE = 1;

        public interface OnSheetItemClickListener {
            void onClick(QMUIBottomSheet dialog, View itemView);
        }

        private final Context context;
        private final List<View> firstLine = new ArrayList<>();
        private final List<View> secondLine = new ArrayList<>();
        private CharSequence buttonText;
        private OnSheetItemClickListener listener;

        public BottomGridSheetBuilder(Context context) {
            this.context = context;
        }

        public BottomGridSheetBuilder setButtonText(CharSequence text) {
            buttonText = text;
            return this;
        }

        public BottomGridSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /** An item view with tag as its view tag. */
        public QMUIBottomSheetItemView createItemView(Drawable icon, CharSequence text, Object tag, int line) {
            QMUIBottomSheetItemView item = new QMUIBottomSheetItemView(context, icon, text);
            item.setTag(tag);
            return item;
        }

        public BottomGridSheetBuilder addItem(View item, int line) {
            (line == SECOND_LINE ? secondLine : firstLine).add(item);
            return this;
        }

        public BottomGridSheetBuilder addItem(int imageRes, CharSequence text, Object tag, int line) {
            return addItem(createItemView(context.getDrawable(imageRes), text, tag, line), line);
        }

        public QMUIBottomSheet build() {
            final QMUIBottomSheet sheet = new QMUIBottomSheet(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            for (List<View> line : List.of(firstLine, secondLine)) {
                if (line.isEmpty()) {
                    continue;
                }
                LinearLayout row = new LinearLayout(context);
                for (final View item : line) {
                    if (item.getParent() != null) {
                        ((ViewGroup) item.getParent()).removeView(item);
                    }
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onClick(sheet, v);
                            }
                        }
                    });
                    row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                }
                HorizontalScrollView scroll = new HorizontalScrollView(context);
                scroll.addView(row);
                root.addView(scroll);
            }
            if (buttonText != null) {
                Button cancel = new Button(context);
                cancel.setText(buttonText);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sheet.dismiss();
                    }
                });
                root.addView(cancel);
            }
            sheet.setContentView(root);
            // Shown without animation, while QMUI's sheet slides its content up when shown and
            // down when dismissed.
            Window window = sheet.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return sheet;
        }
    }
}
