/*
 * Shows one card per hospital in an order confirmation, each holding a nested SKU list, deposit,
 * balance (尾款) payment, red-envelope deduction, Huabei installment hint and message box. Row
 * figures come from getMakeSureOrderSkuNumberData, which picks member or non-member data by
 * mIsVipOrder, so openOrDownVip switches every row at once. Nested SKU adapters are cached by
 * hos_id and reused across binds. setWkYouhui stores a chosen coupon and requests a partial rebind
 * with the "weikuan" payload, which redraws only the balance section. ViewHolder.initListener
 * forwards clicks and message edits to the outer OnEventClickListener.
 */
package com.module.shopping.controller.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.commonview.view.ScrollLayoutManager;
import com.module.shopping.model.bean.BalancePaymentData;
import com.module.shopping.model.bean.HbFeiLv;
import com.module.shopping.model.bean.InsuranceCheckedData;
import com.module.shopping.model.bean.MakeSureOrderSkuData;
import com.module.shopping.model.bean.MakeSureOrderSkuNumberData;
import com.module.shopping.model.bean.WkCouponsRank;
import com.module.shopping.model.bean.YouHuiCoupons;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class MakeSureOrderAdapter extends RecyclerView.Adapter<MakeSureOrderAdapter.ViewHolder> {
    private String TAG = "MakeSureOrderAdapter";
    private LayoutInflater mInflater;
    private Activity mContext;
    private List<MakeSureOrderSkuData> mDatas;
    private boolean mIsVipOrder;
    private boolean mIsGroup;
    private OnEventClickListener onEventClickListener;
    /**
     * Keyed by hos_id from the current data set. Entries are never removed, so switching VIP mode
     * can add adapters for other hos_ids alongside the old ones.
     */
    private HashMap<String, MakeSureOrderSkuAdapter> skuAdapters = new LinkedHashMap<>();
    private String mBuyForCart;
    private HbFeiLv mHbFeiLv;
    /**
     * The only payload onBindViewHolder acts on; other String payloads are ignored.
     */
    private final String WEIKUAN = "weikuan";


    public MakeSureOrderAdapter(Activity mContext,boolean isVipOrder, boolean isGroup, String buyForCart, List<MakeSureOrderSkuData> datas, HbFeiLv hbFeiLv) {
        this.mContext = mContext;
        this.mIsVipOrder = isVipOrder;
        this.mIsGroup = isGroup;
        this.mDatas = datas;
        this.mBuyForCart = buyForCart;
        this.mHbFeiLv = hbFeiLv;
        mInflater = LayoutInflater.from(this.mContext);
        // datas must be non-null, since size() is read here.
        Log.e(TAG, "mDatas == " + mDatas.size());
    }

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.make_sure_order_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind. Otherwise only the balance section is redrawn,
        // with isUpData false, so the row's stored coupon is used instead of re-picking the
        // top-ranked one. Each payload is cast to String.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            for (Object payload : payloads) {
                switch ((String) payload) {
                    case WEIKUAN:
                        setWeikuanRedEnvelope(holder, position, false);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.mOrderView.getLayoutParams();
        // The first row gets only a bottom margin, the last only a top margin and middle rows
        // both, giving 5dp on each side of a row. A single-row list takes the first branch.
        if (position == 0) {
            params.bottomMargin = Utils.dip2px(5);
        } else if (position == mDatas.size() - 1) {
            params.topMargin = Utils.dip2px(5);
        } else {
            params.topMargin = Utils.dip2px(5);
            params.bottomMargin = Utils.dip2px(5);
        }
        holder.mOrderView.setLayoutParams(params);
        // Restores the message saved for this row before the listener is attached, then copies the
        // view's text back into the data.
        holder.mLeaveMessage.setText(mDatas.get(position).getEditTextStr());
        mDatas.get(position).setEditTextStr(holder.mLeaveMessage.getText().toString());

        MakeSureOrderSkuNumberData data = getMakeSureOrderSkuNumberData(position);
        // pay_dingjin must be a numeric string, or parseFloat throws.
        float dingjin = Float.parseFloat(data.getPay_dingjin());
        MakeSureOrderSkuAdapter skuAdapter;
        // Adapters are created only for a hos_id that has none yet. Later binds reuse the adapter for
        // that hos_id, so SKU state such as chosen insurance survives recycling.
        if (!skuAdapters.containsKey(data.getHos_id())) {
            Log.e(TAG,"1111");
            ScrollLayoutManager layoutManager = new ScrollLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            layoutManager.setScrollEnable(false);
            // The SKU list is always taken from the non-member data, whatever mIsVipOrder is.
            skuAdapter = new MakeSureOrderSkuAdapter(mContext, mBuyForCart, mDatas.get(position).getNousemember().getTao_data());
            holder.mRecycler.setLayoutManager(layoutManager);
            holder.mRecycler.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
            holder.mRecycler.setAdapter(skuAdapter);
            skuAdapters.put(data.getHos_id(), skuAdapter);
        } else {
            Log.e(TAG,"2222");
            ScrollLayoutManager layoutManager = new ScrollLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            layoutManager.setScrollEnable(false);
            skuAdapter = skuAdapters.get(data.getHos_id());
            holder.mRecycler.setLayoutManager(layoutManager);
            holder.mRecycler.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
            holder.mRecycler.setAdapter(skuAdapter);
        }

        holder.initListener();


        holder.mHosName.setText(data.getHos_name());
        Log.e(TAG, "dingjin == " + dingjin);
        // The displayed deposit adds the SKU adapter's insurance total to the row deposit;
        // allDeposit does not include that total.
        holder.mDeposit.setText("¥" + (dingjin + skuAdapter.getHosInsurance()));

        setWeikuanRedEnvelope(holder, position, true);

    }

    @SuppressLint("SetTextI18n")
    private void setWeikuanRedEnvelope(ViewHolder holder, int position, boolean isUpData) {
        MakeSureOrderSkuNumberData data = getMakeSureOrderSkuNumberData(position);
        float balancePayment = Float.parseFloat(data.getPay_weikaun());
        if (mIsGroup) {
            holder.mHosredDeduction.setTextColor(Utils.getLocalColor(mContext, R.color._99));
            holder.mHosredDeduction.setText("拼团暂不能使用尾款红包");
            holder.mBalancePayment.setText("¥" + balancePayment);
            setFQ(holder, balancePayment+"");
        } else {
            ArrayList<YouHuiCoupons> wk_coupons = data.getWk_coupons();
            YouHuiCoupons coupons = data.getCoupons();
            // Sorts the row's own list in place; on a full bind setWeiKuan takes index 0 of this order.
            Collections.sort(wk_coupons, new WkCouponsRank());
            if (wk_coupons.size() > 0) {
                if (isUpData) {
                    if (balancePayment > 0) {
                        setWeiKuan(holder, position, balancePayment, wk_coupons);
                    } else {
                        holder.mHosredDeduction.setTextColor(Utils.getLocalColor(mContext, R.color._33));
                        holder.mHosredDeduction.setText(wk_coupons.size() + "张医院尾款红包可用");
                        holder.mBalancePayment.setText("¥" + balancePayment);
                        setFQ(holder, balancePayment+"");
                    }
                } else {
                    // Only a stored coupon with a non-empty card_id is applied. Otherwise the row
                    // just shows how many coupons are available.
                    if (!TextUtils.isEmpty(coupons.getCard_id())) {
                        if (balancePayment > 0) {
                            setWeiKuan(holder, position, balancePayment, new ArrayList<YouHuiCoupons>(Collections.singletonList(coupons)));
                        } else {
                            holder.mHosredDeduction.setTextColor(Utils.getLocalColor(mContext, R.color._33));
                            holder.mHosredDeduction.setText(wk_coupons.size() + "张医院尾款红包可用");
                            holder.mBalancePayment.setText("¥" + balancePayment);
                            setFQ(holder, balancePayment+"");
                        }
                    } else {
                        holder.mHosredDeduction.setTextColor(Utils.getLocalColor(mContext, R.color._33));
                        holder.mHosredDeduction.setText(wk_coupons.size() + "张医院尾款红包可用");
                        holder.mBalancePayment.setText("¥" + balancePayment);
                        setFQ(holder, balancePayment+"");
                    }
                }
            } else {
                holder.mHosredDeduction.setTextColor(Utils.getLocalColor(mContext, R.color._99));
                holder.mHosredDeduction.setText("暂无医院尾款红包可用");
                holder.mBalancePayment.setText("¥" + balancePayment);
                setFQ(holder, balancePayment+"");
            }
        }
    }

    private void setFQ(ViewHolder holder, String balancePayment) {
        // The hint appears only when a rate object exists and the balance is above zero; otherwise
        // the row is hidden. Example: balance 1000, rate 0.125, 4 periods gives 100000 cents ×
        // 0.125 = 12500 fee, /4 = 3125, principal 100000/4 = 25000, sum 28125, shown as
        // "281.25×4期".
        if (mHbFeiLv!=null && Float.parseFloat(balancePayment)>0){
            float hb_fq_percent = Float.parseFloat(mHbFeiLv.getHb_fq_percent());
            //按分期费率算出手续费（以分为单位），再按期数均摊
            BigDecimal allFei = BigDecimal.valueOf((int) (Float.parseFloat(balancePayment)*100));
            allFei = allFei.multiply(BigDecimal.valueOf(hb_fq_percent));
            allFei = BigDecimal.valueOf(allFei.setScale(0, BigDecimal.ROUND_HALF_EVEN).longValue());
            // Rounding mode 1 is ROUND_DOWN, and the quotient keeps scale 0, so fees per period
            // are truncated to whole cents.
            allFei = allFei.divide(new BigDecimal(mHbFeiLv.getHb_fq_num()),1);
            BigDecimal.valueOf(allFei.setScale(0,BigDecimal.ROUND_DOWN).longValue(),2);
            //计算出用户每一期的金额，手续费，
            BigDecimal yuanjia = BigDecimal.valueOf((int) (Float.parseFloat(balancePayment)*100));
            yuanjia = yuanjia.divide(new BigDecimal(mHbFeiLv.getHb_fq_num()),1);
            BigDecimal feilv= allFei.add(yuanjia);
            //含手续费每一期的金额，
            feilv = BigDecimal.valueOf(feilv.setScale(0, BigDecimal.ROUND_DOWN).longValue(),2);
            holder.make_sure_view_fq.setText(feilv+"×"+mHbFeiLv.getHb_fq_num()+"期，支持花呗 ");
            holder.ll_fq.setVisibility(View.VISIBLE);
        }else {
            holder.ll_fq.setVisibility(View.GONE);
        }

    }

    @SuppressLint("SetTextI18n")
    private void setWeiKuan(ViewHolder holder, int position, float balancePayment, ArrayList<YouHuiCoupons> wk_coupons) {
        // Takes the first coupon in the list, which on a full bind is the first after the
        // WkCouponsRank sort.
        YouHuiCoupons youHuiCoupons = wk_coupons.get(0);
        float red = Float.parseFloat(youHuiCoupons.getMoney());
        holder.mHosredDeduction.setTextColor(Utils.getLocalColor(mContext, R.color.red_ff527f));
        holder.mHosredDeduction.setText("医院红包抵扣¥" + red);
        float v = balancePayment - Float.parseFloat(youHuiCoupons.getMoney());
        // Clamps at zero. The ternary promotes 0 to float, so a 500 balance with an 800 coupon
        // displays "¥0.0".
        holder.mBalancePayment.setText("¥" + (v < 0 ? 0 : v));
        // Records the applied coupon on the row, so a later payload rebind and the balance-payment
        // click both see it.
        getMakeSureOrderSkuNumberData(position).setCoupons(youHuiCoupons);
        // The installment hint is computed from balancePayment as passed to this method, not from
        // the deducted amount v.
        setFQ(holder, balancePayment+"");
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public MakeSureOrderSkuNumberData getMakeSureOrderSkuNumberData(int position) {
        MakeSureOrderSkuNumberData data;
        // Picks the member data when mIsVipOrder is set, otherwise the non-member data. Every
        // per-row figure in this adapter goes through here.
        if (mIsVipOrder) {
            data = mDatas.get(position).getUsemember();
        } else {
            data = mDatas.get(position).getNousemember();
            Log.e(TAG, "data === " + data.getTao_data().size());
        }
        return data;
    }

    public void setWkYouhui(int hosPos, YouHuiCoupons coupons) {
        getMakeSureOrderSkuNumberData(hosPos).setCoupons(coupons);
        // Sends the WEIKUAN payload so only the balance section of that row is redrawn through
        // setWeikuanRedEnvelope with isUpData false.
        notifyItemChanged(hosPos, WEIKUAN);
    }

    public void openOrDownVip(boolean isOpen) {
        mIsVipOrder = isOpen;
        // Full rebind of every row. Cached SKU adapters are kept, and rows pick up figures from
        // the other data set.
        notifyDataSetChanged();
    }

    /**
     * Sums pay_dingjin for every row in the current mode. For example, rows of "100" and "50.5"
     * give 150.5. Insurance is not included.
     */
    public float allDeposit() {
        float allDeposit = 0f;
        for (int i = 0; i < mDatas.size(); i++) {
            MakeSureOrderSkuNumberData data = getMakeSureOrderSkuNumberData(i);
            Log.e(TAG, "data.getHos_id() === " + data.getHos_id());
            Log.e(TAG, "data.getHos_name() === " + data.getHos_name());
            Log.e(TAG, "data.getPay_dingjin() === " + data.getPay_dingjin());
            allDeposit += Float.parseFloat(data.getPay_dingjin());
        }
        return allDeposit;
    }

    public List<MakeSureOrderSkuData> getmDatas() {
        return mDatas;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mOrderView;
        private TextView mHosName;
        private RecyclerView mRecycler;
        private EditText mLeaveMessage;
        private TextView mDeposit;
        private TextView mBalancePayment;
        private TextView mHosredDeduction;
        private LinearLayout mBalancePaymentClick;
        LinearLayout ll_fq;
        TextView make_sure_view_fq;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mOrderView = itemView.findViewById(R.id.make_sure_order_view);
            mHosName = itemView.findViewById(R.id.make_sure_view_hos_name);
            mRecycler = itemView.findViewById(R.id.make_sure_view_recycler);
            mLeaveMessage = itemView.findViewById(R.id.make_sure_view_leave_message);
            mDeposit = itemView.findViewById(R.id.make_sure_view_deposit);
            mBalancePayment = itemView.findViewById(R.id.make_sure_view_balance_payment);
            mHosredDeduction = itemView.findViewById(R.id.make_sure_view_hosred_deduction);
            mBalancePaymentClick = itemView.findViewById(R.id.make_sure_view_balance_payment_click);
            ll_fq = itemView.findViewById(R.id.ll_fq);
            make_sure_view_fq = itemView.findViewById(R.id.make_sure_view_fq);
        }

        private void initListener() {
            // Fetches the cached SKU adapter by this row's hos_id. onBindViewHolder must have
            // stored it first, which it does before calling this method.
            skuAdapters.get(getMakeSureOrderSkuNumberData(getLayoutPosition()).getHos_id()).setOnEventClickListener(new MakeSureOrderSkuAdapter.OnEventClickListener() {
                @Override
                public void onInsuranceClick(InsuranceCheckedData data) {
                    if (onEventClickListener != null) {
                        // The row index is read at click time, so it matches the row's current
                        // position rather than the position at bind time.
                        data.setHosPos(getLayoutPosition());
                        onEventClickListener.onInsuranceClick(data);
                    }
                }

                @Override
                public void onNumberClick(int position) {
                    if (onEventClickListener != null) {
                        onEventClickListener.onNumberClick(position);
                    }
                }
            });
            // Hands the listener the row index, the row's coupon list and the coupon currently
            // applied, so a choice can come back through setWkYouhui.
            mBalancePaymentClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onEventClickListener != null) {
                        MakeSureOrderSkuNumberData data = getMakeSureOrderSkuNumberData(getLayoutPosition());
                        BalancePaymentData balancePaymentData = new BalancePaymentData();
                        balancePaymentData.setHosPos(getLayoutPosition());
                        balancePaymentData.setWk_coupons(data.getWk_coupons());
                        balancePaymentData.setCoupons(data.getCoupons());
                        onEventClickListener.onBalancePaymentClick(balancePaymentData);
                    }
                }
            });
            mLeaveMessage.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Saves each edit into the row's data so the message is restored by the
                    // setText at the next bind.
                    mDatas.get(getLayoutPosition()).setEditTextStr(mLeaveMessage.getText().toString());
                }
            });
        }
    }

    /**
     * Implemented by the host to receive insurance, quantity and balance-payment events from every
     * row. All three calls are skipped while no listener is set.
     */
    public interface OnEventClickListener {
        void onInsuranceClick(InsuranceCheckedData insuranceCheckedData);

        void onNumberClick(int position);

        void onBalancePaymentClick(BalancePaymentData balancePaymentData);
    }
}
