/*
 * Shows an order confirmation screen for one mall item passed in the launching intent, lets the
 * user pick a quantity, and runs a two-step order flow through httpProxy. loadDatas fills the user
 * and item views once in onCreate, and the minus and plus buttons then change the quantity held in
 * num. The submit and cancel buttons each call mallOrderSave; when the reply carries code 200 they
 * keep the returned id in orderId and open a popup whose type (1 or 2) picks its texts. Confirming
 * in the popup sends a second mallOrderSave with that type and orderId, broadcasts a refresh and
 * closes the screen.
 */
package com.galmera.dailynews.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;

import org.json.JSONObject;

public class MallOrderActivity extends BasicActivity {
    @BindView(R.id.mBackLL)
    LinearLayout mBackLL;
    @BindView(R.id.mUserName)
    TextView mUserName;
    @BindView(R.id.mUserPhone)
    TextView mUserPhone;
    @BindView(R.id.mGoodsImg)
    ImageView mGoodsImg;
    @BindView(R.id.mGoodsIntro)
    TextView mGoodsIntro;
    @BindView(R.id.mGoodsValue)
    TextView mGoodsValue;
    @BindView(R.id.mGoodsValue_)
    TextView mGoodsValue_;
    @BindView(R.id.mDelFL)
    FrameLayout mDelFL;
    @BindView(R.id.mNumTv)
    TextView mNumTv;
    @BindView(R.id.mAddFL)
    FrameLayout mAddFL;
    @BindView(R.id.mOrderDetailLL)
    LinearLayout mOrderDetailLL;
    @BindView(R.id.mExchangeNum)
    TextView mExchangeNum;
    @BindView(R.id.mExchangeAddr)
    TextView mExchangeAddr;
    @BindView(R.id.mExchangeState)
    TextView mExchangeState;
    @BindView(R.id.mExchangeTime)
    TextView mExchangeTime;
    @BindView(R.id.mOldValue)
    TextView mOldValue;
    @BindView(R.id.mNowValue)
    TextView mNowValue;
    @BindView(R.id.mTotalValue)
    TextView mTotalValue;
    @BindView(R.id.mSubmitOrder)
    TextView mSubmitOrder;
    @BindView(R.id.mCancelOrder)
    TextView mCancelOrder;

    /**
     * Item read from the "dataBean" extra; it stays null when the extra is missing, and loadDatas
     * then leaves the item views as they are.
     */
    private MallDetail.DataBean dataBean;
    /**
     * Quantity sent as a string with every order request. It starts at 1, the minus button never
     * lets it fall below 1, and the plus button has no upper limit.
     */
    private int num = 1;
    /**
     * Id returned by the first save request; while it is empty, the popup's confirm handler
     * returns without sending anything.
     */
    private String orderId;

    /**
     * Starts this activity rather than returning an instance; the item travels as a Serializable
     * extra under "dataBean", the same key onCreate reads back.
     */
    public static void getInstance(Context context, MallDetail.DataBean DataBean){
        Intent intent = new Intent(context, MallOrderActivity.class);
        intent.putExtra("dataBean",DataBean);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_order);
        ButterKnife.bind(this);
        // The null check and the hasExtra check keep dataBean null, instead of failing, when the
        // screen is opened without an item.
        if(getIntent()!=null && getIntent().hasExtra("dataBean")){
            dataBean = (MallDetail.DataBean) getIntent().getSerializableExtra("dataBean");
        }
        loadDatas();

    }

    private void loadDatas() {
        // Falls back to a fixed placeholder name when no user name is stored.
        mUserName.setText(TextUtils.isEmpty(LoginKeyUtil.getUserName()) ? "未知" : LoginKeyUtil.getUserName());
        if(TextUtils.isEmpty(LoginKeyUtil.getUserMobile())){
            mUserPhone.setText("");
        }else{
            // A stored mobile equal to the literal text "null" is shown as empty, the same as a
            // missing one.
            if(TextUtils.equals(LoginKeyUtil.getUserMobile(),"null")){
                mUserPhone.setText("");
            }else{
                mUserPhone.setText(LoginKeyUtil.getUserMobile());
            }
        }

        if(dataBean!=null){
            mOrderDetailLL.setVisibility(View.GONE);


            // The same default image is used while loading, on a load error, and when the item has
            // no image URL.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_image)//占位图
                    .error(R.mipmap.default_image);//错误占位图
            if (!StringUtils.isEmpty(dataBean.getImgUrl())) {
                GlideUtil.with(dataBean.getImgUrl(), mGoodsImg, options);
            } else {
                mGoodsImg.setImageResource(R.mipmap.default_image);
            }
            mGoodsIntro.setText(TextUtils.isEmpty(dataBean.getName()) ? "" : dataBean.getName());

            // Type 0 shows the regular points struck through with the discounted points beside
            // them, so points 500 and discount points 400 appear as a crossed-out 500 and a plain
            // 400. Any other type shows only the regular points.
            if(dataBean.getType()==0){
                mGoodsValue.setText("积分："+dataBean.getPoints());
                // setFlags replaces every paint flag with the strike-through flag, so
                // anti-aliasing is switched back on right after it.
                mGoodsValue.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mGoodsValue.getPaint().setAntiAlias(true);//抗锯齿
                mGoodsValue_.setVisibility(View.VISIBLE);
                mGoodsValue_.setText("积分："+dataBean.getDiscountPoints());
            }else{
                mGoodsValue.setText("积分："+dataBean.getPoints());
                mGoodsValue_.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.mBackLL, R.id.mDelFL, R.id.mAddFL, R.id.mCancelOrder, R.id.mSubmitOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBackLL:
                finish();
                break;
            case R.id.mDelFL:
                // At 1 a toast is shown and the method returns early, so mNumTv keeps showing 1.
                if(num==1){
                    ToastUtil.show("不能再减了...");
                    return;
                }
                num--;
                mNumTv.setText(""+num);
                break;
            case R.id.mAddFL:
                num++;
                mNumTv.setText(""+num);
                break;
            case R.id.mCancelOrder://取消订单
                // Saves the order with the current quantity, the item id and the stored name and
                // mobile. The reply is read as JSON with code, msg and a data object holding id. A
                // failed request, or a reply that does not parse, ends silently with no popup.
                httpProxy.mallOrderSave(""+num,null,dataBean.getId(),LoginKeyUtil.getUserName(),LoginKeyUtil.getUserMobile(),new ResponsStringData() {
                    @Override
                    public void success(String arg0) {
                        try{
                            JSONObject object = new JSONObject(arg0);
                            int code = object.optInt("code");
                            String msg = object.optString("msg");
                            if(code == 200){
                                String data = object.optString("data");
                                // If data is absent or is not a JSON object this constructor
                                // throws, the empty catch swallows the error, and no popup
                                // appears.
                                JSONObject object1 = new JSONObject(data);
                                orderId = object1.optString("id");
                                // Type 2 selects the cancel texts and header image, and the popup
                                // is anchored on the pressed button.
                                showMallOrderPop(2,mCancelOrder);
                            }else{
                                ToastUtil.show(msg);
                            }
                        }catch(Exception e){

                        }
                    }

                    @Override
                    public void failure(String arg0) {

                    }
                });


                break;
            case R.id.mSubmitOrder:
                // Same request and reply handling as the cancel branch; only the popup type
                // differs.
                httpProxy.mallOrderSave(""+num,null,dataBean.getId(),LoginKeyUtil.getUserName(),LoginKeyUtil.getUserMobile(),new ResponsStringData() {
                    @Override
                    public void success(String arg0) {
                        try{
                            JSONObject object = new JSONObject(arg0);
                            int code = object.optInt("code");
                            String msg = object.optString("msg");
                            if(code == 200){
                                String data = object.optString("data");
                                JSONObject object1 = new JSONObject(data);
                                orderId = object1.optString("id");
                                // Type 1 selects the submit texts and header image.
                                showMallOrderPop(1,mSubmitOrder);
                            }else{
                                ToastUtil.show(msg);
                            }
                        }catch(Exception e){

                        }
                    }

                    @Override
                    public void failure(String arg0) {

                    }
                });
                break;
        }
    }

    /**
     * Builds a new full-screen, focusable popup on each call. i is 1 after the submit button and 2
     * after the cancel button, and it picks the header image, the title and the detail text.
     */
    private void showMallOrderPop(int i,View view) {
        // Copied into a final local so the click listeners below can read it.
        final int type = i;

        View popupView = LayoutInflater.from(this).inflate(R.layout.pop_mall_order, null);
        final PopupWindow mPopupWindow = new PopupWindow(popupView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setContentView(popupView);
        // A transparent background drawable lets the full-screen popup show the screen behind it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));

        View cancelView = popupView.findViewById(R.id.close_view);

        ImageView popTopImg = (ImageView) popupView.findViewById(R.id.mOrderHeadImg);
        int resId = i==1?R.drawable.tjcg:R.drawable.qrqx;
        popTopImg.setImageResource(resId);

        TextView popTitleTv = (TextView) popupView.findViewById(R.id.tv_title);
        popTitleTv.setText(i==1?"确认订单":"确认取消");

        TextView popDetailTv = (TextView) popupView.findViewById(R.id.mDetailTv);
        popDetailTv.setText(i==1?"此操作将会提交订单，确认是否需要提交订单":"此操作将会取消订单，确认是否需要取消订单");

        // In the popup layout, the view with id mSubmitOrder is the confirm action and the view
        // with id mCancelOrder only dismisses; the local names follow that.
        TextView popCancelTv = (TextView) popupView.findViewById(R.id.mSubmitOrder);
        TextView popSubmitTv = (TextView) popupView.findViewById(R.id.mCancelOrder);

        cancelView.setVisibility(View.VISIBLE);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        popCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//提交兑换
                mPopupWindow.dismiss();
                // The popup is dismissed first, so it closes even when there is no order id or
                // item to send.
                if (TextUtils.isEmpty(orderId) || dataBean == null)
                    return;
                // show(...) is paired with cancel() in both callbacks, so it is undone however the
                // request ends.
                show(MallOrderActivity.this);
                // Sends the popup type along with orderId. After submitting quantity 3, this
                // becomes mallOrderSave(1, orderId, "3", null, item id, name, mobile).
                httpProxy.mallOrderSave(type, orderId, "" + num, null, dataBean.getId(), LoginKeyUtil.getUserName(), LoginKeyUtil.getUserMobile(),new ResponsStringData() {
                    @Override
                    public void success(String arg0) {
                        MallOrderActivity.this.cancel();

                        try{
                            JSONObject object = new JSONObject(arg0);
                            int code = object.optInt("code");
                            String msg = object.optString("msg");
                            if(code == 200){
                                ToastUtil.show(type==1?"兑换成功":"取消成功");
                                Intent i = new Intent();
                                // A local broadcast with action "MallOrder.Refresh" reaches only
                                // receivers in this app process that are registered for that
                                // action. It is sent before finish so they can reload.
                                i.setAction("MallOrder.Refresh");
                                LocalBroadcastManager.getInstance(MallOrderActivity.this).sendBroadcast(i);
                                finish();
                            }else{
                                ToastUtil.show(msg);
                            }
                        }catch(Exception e){

                        }
                    }

                    @Override
                    public void failure(String arg0) {
                        MallOrderActivity.this.cancel();
                    }
                });
            }
        });

        popSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消兑换
                mPopupWindow.dismiss();
            }
        });

        // Shown centred in the pressed button's window; the offsets are 0,0 because the popup
        // fills the screen.
        mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
