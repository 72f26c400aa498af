/*
 * Binds the product rows of one hospital on the confirm-order page and keeps which rows have
 * insurance chosen in mInsurances, keyed by product id with the insurance price. Binding reads
 * that map back to restore each checkbox, and getHosInsurance sums it for the hospital's total.
 * Row taps toggle insurance and the quantity stepper changes counts. Both are reported to
 * OnEventClickListener, which receives the product id and price, or the new quantity.
 */
package com.module.shopping.controller.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.commonview.view.NumberAddSubView;
import com.module.shopping.model.bean.InsuranceCheckedData;
import com.module.shopping.model.bean.MakeSureOrderSkuNumberTao;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;

/**
 * 确认订单里一家医院下的商品：图、标题、价格、数量（直接购买时可改，购物车结算时不可改）和可选的保险。
 * 勾上或取消保险、改数量都通知 OnEventClickListener。
 */
public class MakeSureOrderSkuAdapter extends RecyclerView.Adapter<MakeSureOrderSkuAdapter.ViewHolder> {

    private final Context mContext;
    /** "1" 是从购物车结算 */
    private final String mBuyForCart;
    private final List<MakeSureOrderSkuNumberTao> mDatas;
    /** 选了保险的商品 id 和保险价 */
    private final HashMap<String, Float> mInsurances = new HashMap<>();
    private OnEventClickListener onEventClickListener;

    public MakeSureOrderSkuAdapter(Context context, String buyForCart, List<MakeSureOrderSkuNumberTao> datas) {
        mContext = context;
        mBuyForCart = buyForCart;
        mDatas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_make_sure_order_sku, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MakeSureOrderSkuNumberTao data = mDatas.get(position);
        Glide.with(mContext).load(data.getImg()).placeholder(R.drawable.home_other_placeholder).into(holder.img);
        holder.title.setText(data.getTitle());
        holder.price.setText("¥" + data.getPrice_discount());

        // An empty number means 1; "3" shows as x3 and starts the stepper at 3.
        int number = TextUtils.isEmpty(data.getNumber()) ? 1 : Integer.parseInt(data.getNumber());
        // A lower bound of 1 keeps the stepper from reaching 0; the upper bound is the int range.
        holder.numberView.setMinValue(1);
        holder.numberView.setMaxValue(Integer.MAX_VALUE);
        holder.numberView.setValue(number);
        holder.numberText.setText("x" + number);
        // Cart checkout ("1") shows the fixed count text. Any other value, including null, shows
        // the stepper.
        holder.numberView.setVisibility("1".equals(mBuyForCart) ? View.GONE : View.VISIBLE);
        holder.numberText.setVisibility("1".equals(mBuyForCart) ? View.VISIBLE : View.GONE);

        float insurePrice = insurePrice(data);
        // A price of 0 or less, including one that failed to parse, hides the insurance row.
        if (insurePrice > 0) {
            holder.insurance.setVisibility(View.VISIBLE);
            holder.insurancePrice.setText("保险 ¥" + insurePrice);
            // Clearing any change listener first keeps the restored state from being reported as a
            // change; taps are handled by the row click in ViewHolder instead.
            holder.insuranceCheck.setOnCheckedChangeListener(null);
            holder.insuranceCheck.setChecked(mInsurances.containsKey(data.get_id()));
        } else {
            holder.insurance.setVisibility(View.GONE);
        }
    }

    private float insurePrice(MakeSureOrderSkuNumberTao data) {
        try {
            // Empty or unparsable text gives 0, e.g. "abc" gives 0 and "99.5" gives 99.5. A result
            // of 0 hides insurance for that product.
            return TextUtils.isEmpty(data.getInsure_price()) ? 0 : Float.parseFloat(data.getInsure_price());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * @return 这家医院选了的保险合计
     */
    public float getHosInsurance() {
        // Sums the map values, e.g. 50 and 30.5 give 80.5; with nothing chosen the result is 0.
        float sum = 0;
        for (Float price : mInsurances.values()) {
            sum += price;
        }
        return sum;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView title, price, numberText, insurancePrice;
        NumberAddSubView numberView;
        View insurance;
        CheckBox insuranceCheck;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.make_sure_sku_img);
            title = itemView.findViewById(R.id.make_sure_sku_title);
            price = itemView.findViewById(R.id.make_sure_sku_price);
            numberText = itemView.findViewById(R.id.make_sure_sku_number);
            numberView = itemView.findViewById(R.id.make_sure_sku_addsub_view);
            insurance = itemView.findViewById(R.id.make_sure_sku_insurance);
            insuranceCheck = itemView.findViewById(R.id.make_sure_sku_insurance_check);
            insurancePrice = itemView.findViewById(R.id.make_sure_sku_insurance_price);

            insurance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox is flipped first, and its new state then decides whether the
                    // price is stored or removed.
                    insuranceCheck.setChecked(!insuranceCheck.isChecked());
                    // The layout position maps the tap to the item as currently drawn.
                    MakeSureOrderSkuNumberTao data = mDatas.get(getLayoutPosition());
                    InsuranceCheckedData checked = new InsuranceCheckedData();
                    checked.setTaoid(data.get_id());
                    // 取消时价为 0，调用方按 taoid 覆盖
                    if (insuranceCheck.isChecked()) {
                        mInsurances.put(data.get_id(), insurePrice(data));
                        checked.setPrice(insurePrice(data));
                    } else {
                        mInsurances.remove(data.get_id());
                        checked.setPrice(0);
                    }
                    if (onEventClickListener != null) {
                        onEventClickListener.onInsuranceClick(checked);
                    }
                }
            });
            numberView.setOnButtonClickListenter(new NumberAddSubView.OnButtonClickListenter() {
                @Override
                public void onButtonAddClick(int value, boolean isSuc) {
                    onNumber(value, isSuc);
                }

                @Override
                public void onButtonSubClick(int value, boolean isSuc) {
                    onNumber(value, isSuc);
                }

                @Override
                public void onTextViewClick(int newValue) {
                    onNumber(newValue, true);
                }
            });
        }

        private void onNumber(int value, boolean isSuc) {
            // Steps that the stepper marks unsuccessful are not reported; a direct text entry is
            // always reported.
            if (isSuc && onEventClickListener != null) {
                onEventClickListener.onNumberClick(value);
            }
        }
    }

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    public interface OnEventClickListener {
        void onInsuranceClick(InsuranceCheckedData data);

        /**
         * Receives the new quantity from the stepper, not a row position.
         */
        void onNumberClick(int position);
    }
}
