/*
 * Builds two centred dialogs on the mystyle theme and sends their clicks back to the calling page
 * through callback interfaces. Each method returns without showing anything when the context is an
 * Activity that is finishing. It then wires list taps, a second button and a close button. Every
 * dismissal, whether by the close button, an item tap or otherwise, reaches the page through
 * onDismiss, because that call is hooked on the dialog's dismiss listener. The category dialog
 * hands the page its live adapter, so the page can swap batches itself.
 */
package com.module.commonview.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.module.commonview.adapter.CategoryAdapter;
import com.module.commonview.adapter.DiscountExpiredAdapter;
import com.module.home.model.bean.CategoryBean;
import com.module.my.model.bean.DiscountExpiredInfo;
import com.nordarel.xinxuan.R;

/**
 * Centre dialogs that pages pop over themselves.
 */
public class DialogUtils {

    /**
     * Goods picked for a category: the first batch of tao_list, with "换一批" stepping through the
     * batches (the page decides which, in onSee).
     */
    public static void showCategoryDialog(Context context, CategoryBean categoryBean, final CallBack3 callBack) {
        // The null or empty tao_list check must come before get(0) below, which would otherwise
        // throw.
        if (categoryBean.getTao_list() == null || categoryBean.getTao_list().isEmpty() || isFinishing(context)) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.mystyle);
        dialog.setContentView(R.layout.dialog_category);
        ListView list = dialog.findViewById(R.id.dialog_category_list);
        final TextView toggleLook = dialog.findViewById(R.id.dialog_category_toggle_look);
        ImageView close = dialog.findViewById(R.id.dialog_category_close);

        // This one adapter instance is what both onItemClick and onSee receive, so the page reads
        // and changes exactly what is on screen.
        final CategoryAdapter adapter = new CategoryAdapter(context, categoryBean.getTao_list().get(0), 0);
        list.setAdapter(adapter);
        // Only one batch: nothing to change to.
        toggleLook.setVisibility(categoryBean.getTao_list().size() > 1 ? View.VISIBLE : View.GONE);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes before the page is told, so an item tap also leads to
                // onDismiss through the listener below.
                dialog.dismiss();
                callBack.onItemClick(position, adapter);
            }
        });
        toggleLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other buttons, this one leaves the dialog open, so the page can
                // change batches again and again.
                callBack.onSee(adapter, toggleLook);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Close, item taps, the back key and any other dismissal all end up here.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                callBack.onDismiss();
            }
        });
        dialog.show();
    }

    /**
     * Coupons about to expire, each counting down; "去查看" and a coupon tap go where the page says.
     */
    public static void showDiscountExpiredDialog(Context context, String desc, DiscountExpiredInfo discountExpiredInfo, final CallBack callBack) {
        // Unlike the category dialog, nothing about discountExpiredInfo is checked; only a
        // finishing Activity stops the dialog.
        if (isFinishing(context)) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.mystyle);
        dialog.setContentView(R.layout.dialog_discount_expired);
        TextView title = dialog.findViewById(R.id.dialog_discount_expired_title);
        ListView list = dialog.findViewById(R.id.dialog_discount_expired_list);
        TextView see = dialog.findViewById(R.id.dialog_discount_expired_see);
        ImageView close = dialog.findViewById(R.id.dialog_discount_expired_close);

        title.setText(desc);
        list.setAdapter(new DiscountExpiredAdapter(context, discountExpiredInfo));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An item tap and "去查看" both close the dialog first and then call the page, so
                // either one is followed by onDismiss.
                dialog.dismiss();
                callBack.onItemClick(position);
            }
        });
        see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.onSee();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                callBack.onDismiss();
            }
        });
        dialog.show();
    }

    /**
     * A context that is not an Activity, such as an application context, never counts as
     * finishing, so the dialog is still built for it.
     */
    private static boolean isFinishing(Context context) {
        return context instanceof Activity && ((Activity) context).isFinishing();
    }

    public interface CallBack {
        void onDismiss();

        void onItemClick(int position);

        void onSee();
    }

    /**
     * Used only by showCategoryDialog. It differs from CallBack by passing the adapter, so the
     * page can act on the batch that is shown.
     */
    public interface CallBack3 {
        void onItemClick(int position, CategoryAdapter adapter);

        /**
         * "换一批": the page moves the adapter to the next batch and labels the button.
         */
        void onSee(CategoryAdapter adapter, TextView textView);

        void onDismiss();
    }
}
