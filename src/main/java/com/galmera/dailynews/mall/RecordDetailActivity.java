/*
 * Shows one mall order's details, opened through getInstance with the order id as the "id" extra.
 * onCreate reads that id and calls loadDatas. loadDatas first fills the user's name and phone from
 * the login store, then requests the order and fills the goods, price, count, address and time
 * views. Only the first detail entry of the response is shown. Type 0 goods show a struck-through
 * original price with a discounted price next to it, while any other type shows only the original
 * price.
 */
package com.galmera.dailynews.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

public class RecordDetailActivity extends BasicActivity {
    @BindView(R.id.mBackLL)
    LinearLayout mBackLL;
    @BindView(R.id.mGoodsImg)
    ImageView mGoodsImg;
    @BindView(R.id.mGoodsIntro)
    TextView mGoodsIntro;
    @BindView(R.id.mGoodsValue)
    TextView mGoodsValue;
    @BindView(R.id.mGoodsValue_)
    TextView mGoodsValue_;
    @BindView(R.id.mOldValue)
    TextView mOldValue;
    @BindView(R.id.mNowValue)
    TextView mNowValue;
    @BindView(R.id.mExchangeNum)
    TextView mExchangeNum;
    @BindView(R.id.mTotalValue)
    TextView mTotalValue;
    @BindView(R.id.mUserName)
    TextView mUserName;
    @BindView(R.id.mUserPhone)
    TextView mUserPhone;
    @BindView(R.id.mExchangeAddr)
    TextView mExchangeAddr;
    @BindView(R.id.mExchangeState)
    TextView mExchangeState;
    @BindView(R.id.mExchangeTime)
    TextView mExchangeTime;

    private String id;

    /**
     * getInstance starts the screen directly rather than returning it; the id travels as the "id"
     * string extra.
     */
    public static  void getInstance(Context context,String id){
       Intent intent=new Intent(context,RecordDetailActivity.class);
       intent.putExtra("id",id);
       context.startActivity(intent);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_detail);
        ButterKnife.bind(this);
        if(getIntent()!=null){
            // If the extra is absent, id stays null and is passed to the request unchanged.
            id=getIntent().getStringExtra("id");
        }
        loadDatas();
    }

    private void loadDatas(){
        // An empty stored user name is shown as a fixed placeholder text instead.
        mUserName.setText(TextUtils.isEmpty(LoginKeyUtil.getUserName())?"未知":LoginKeyUtil.getUserName());
        if(TextUtils.isEmpty(LoginKeyUtil.getUserMobile())){
            mUserPhone.setText("");
        }else if(TextUtils.equals(LoginKeyUtil.getUserMobile(),"null")){
            mUserPhone.setText("");
        }else {
            mUserPhone.setText(LoginKeyUtil.getUserMobile());
        }

        show(this);
        httpProxy.mallOrderInfo(id, new ResponsJsonObjectData<OrderDetail>() {
            @Override
            public void success(OrderDetail obj) {
                cancel();
                try {
                    if(obj!=null){
                      OrderDetail.DataBean data = obj.getData();
                      if(data!=null){
                            List<OrderDetail.DataBean.DetailBean> detail = data.getDetail();
                            // An empty or missing detail list leaves every goods view at its
                            // layout default.
                            if(detail!=null && detail.size() >0 ){
                                OrderDetail.DataBean.DetailBean detailBean = detail.get(0);
                                RequestOptions options = new RequestOptions()
                                        .placeholder(R.mipmap.default_image)
                                        .error(R.mipmap.default_image);
                                if (!StringUtils.isEmpty(detailBean.getImgUrl())) {
                                    GlideUtil.with(detailBean.getImgUrl(), mGoodsImg, options);
                                }else {
                                    mGoodsImg.setImageResource(R.mipmap.default_image);
                                }
                                mGoodsIntro.setText(TextUtils.isEmpty(detailBean.getName())?"":detailBean.getName());
                                // Type 0 prices the order by discount points, and any other type
                                // prices it by full points.
                                if(detailBean.getType() == 0) {
                                    mGoodsValue.setText("积分：" + detailBean.getPoints());
                                    // setFlags replaces the paint's existing flags with the
                                    // strike-through flag, which is why anti-aliasing is set again
                                    // on the next line.
                                    mGoodsValue.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);   //减价
                                    mGoodsValue.getPaint().setAntiAlias(true);
                                    mGoodsValue_.setVisibility(View.VISIBLE);
                                    mGoodsValue_.setText("积分：" + detailBean.getDiscountPoints());
                                    mNowValue.setVisibility(View.VISIBLE);
                                    mNowValue.setText("折扣:" + detailBean.getDiscountPoints());
                                    //合计
                                    mTotalValue.setText("合计:"+(data.getExCount() * detailBean.getDiscountPoints()));
                                }else {
                                    mGoodsValue.setText("积分：" + detailBean.getPoints());
                                    // Hiding the discount views stops a type 0 layout state from
                                    // showing on this screen for other types.
                                    mGoodsValue_.setVisibility(View.GONE);
                                    mNowValue.setVisibility(View.GONE);
                                    //合计
                                    mTotalValue.setText("合计:"+(data.getExCount() * detailBean.getPoints()));
                                }

                                mExchangeNum.setText(""+data.getExCount());
                                mExchangeAddr.setText("兑换地址："+data.getExAddress());
                                // The state label is fixed text and does not depend on the
                                // response.
                                mExchangeState.setText("兑换状态: 已兑换");

                                //兑换时间
                                String createDate = data.getCreateDate();
                                // Like the list rows, only the first 10 characters of the creation
                                // date are shown.
                                mExchangeTime.setText("兑换时间:"+(createDate.length() >= 10 ? createDate.substring(0, 10) : createDate));

                                mOldValue.setText("原件:"+detailBean.getPoints());
                            }
                      }
                    }
                }catch (Exception ex){

                }
            }

            @Override
            public void failure(String e) {
                // On failure only the progress indicator closes, and the views keep their layout
                // defaults.
                cancel();
            }
        });
    }

    @OnClick(R.id.mBackLL)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBackLL:
                finish();
                break;
        }
    }
}
