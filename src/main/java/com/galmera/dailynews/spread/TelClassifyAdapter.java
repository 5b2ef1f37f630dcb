/*
 * Binds merchant rows, each with a name, an avatar and a call count, into the search list and
 * handles calls to them. Tapping a row asks for confirmation and posts a call record with the
 * merchant id and the business user id, and diallPhone runs only if the reply says "200".
 * diallPhone raises the count shown in the row, writes the merchant into the tel_history JSON
 * array in the cache with its new count, and then starts a phone call to the merchant's mobile
 * number. One HttpProxy is created per adapter and used for every record request.
 */
package com.galmera.dailynews.spread;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.ImageLoader;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机分类的Adapter
 */

public class TelClassifyAdapter extends BaseRecyclerAdapter<Person> {
    /**
     * The search activity passes itself here; this context builds the confirmation dialog and
     * starts the call.
     */
    private Context context;
    private HttpProxy httpProxy;

    public TelClassifyAdapter(Context context) {
        this.context = context;
        httpProxy=new HttpProxy();
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tel_classify_view_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int realPosition, final Person data, ArrayList<Person> mDataList) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.cb_name.setText(data.getName());
        // The call badge is hidden for a total of zero or less, but tv_phone is still set because
        // diallPhone reads the count back from it.
        if (data.getTotalNum() <= 0) {
            holder.ll_boda.setVisibility(View.GONE);
        } else {
            holder.ll_boda.setVisibility(View.VISIBLE);
        }
        // diallPhone parses this text with Integer.parseInt, so the increment works only while
        // judge returns plain digits.
        holder.tv_phone.setText(CountUtil.judge(data.getTotalNum()));


        // Rows without an avatar URL show the default user image.
        if (StringUtils.isEmpty(data.getUrl())) {
            holder.img_fenzu.setImageResource(R.mipmap.def_user);
        } else
            ImageLoader.getInstance().disPlayImage(holder.img_fenzu, data.getUrl());

        holder.rl_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The call record is posted only after the user confirms, and the cancel button
                // does nothing.
                MaterialDialog dialog = new MaterialDialog.Builder(context)
                        .title("提示")
                        .content("确定要拨打电话吗？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                HashMap<String, String> map = new HashMap<String, String>();
                                // The phone call is placed only if the server answers "200", so a
                                // failed or rejected record means no call and no change to the
                                // count.
                                map.put("corePhoneId", data.getId());
                                map.put("createById", LoginKeyUtil.getBizUserId());
                                ResponsStringData o = new ResponsStringData() {
                                    @Override
                                    public void success(String obj) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(obj);
                                            String status = jsonObject.getString("status");
                                            if ("200".equals(status)) {
                                                // Passing holder.tv_phone lets diallPhone raise the
                                                // count shown on this row.
                                                diallPhone(data, data.getMobile(), holder.tv_phone);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void failure(String error) {

                                    }
                                };
                                httpProxy.addRecord(map,o);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .build();
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        });

    }

    /**
     * 点击记录的拨打电话
     *
     * @param data
     * @param url
     * @param tv_money
     */
    public void diallPhone(Person data, String url, TextView tv_money) {
        // An empty count is read as 0, so "" becomes 1 and "4" becomes 5.
        String current = tv_money.getText().toString().equals("") ? "0" : tv_money.getText().toString();
        tv_money.setText((Integer.parseInt(current) + 1) + "");


        //本地存储进行更新
        String arrJsonString = CacheManager.getInstance().readNewByPageFlag("tel_history" );
        try {
            // With no history yet, a one-entry array is written; otherwise the merchant's earlier
            // entry is removed and a new one appended, which moves it to the end with its latest
            // count.
            if (StringUtils.isEmpty(arrJsonString)) {
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("master", data.getName() );
                // This key holds the pinyin of the name's first character, so it needs a non-empty
                // name for substring(0, 1).
                jsonObject.put("pinyin", PinYinUtils.getPinYin(data.getName().substring(0, 1)));
                // A null mobile or telNum is stored as an empty string so every entry has both
                // keys.
                jsonObject.put("mobile", data.getMobile() == null ? "" : data.getMobile());
                jsonObject.put("telNum", data.getTelNum() == null ? "" : data.getTelNum());
                jsonObject.put("id", data.getId());
                // The stored total equals the count just shown in the row.
                jsonObject.put("totalNum", Integer.parseInt(current) + 1);
                jsonObject.put("icon", data.getUrl());
                jsonArray.put(jsonObject);
                CacheManager.getInstance().saveNewByPageFlag("tel_history", jsonArray.toString());
            } else {
                JSONArray jsonArray = new JSONArray(arrJsonString);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                    String master_id = jsonObject1.getString("id");
                    if (master_id.equals(data.getId())) {
                        jsonArray.remove(i);
                    }
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("master", data.getName());
                jsonObject.put("pinyin", PinYinUtils.getPinYin(data.getName().substring(0, 1)));
                jsonObject.put("mobile", data.getMobile() == null ? "" : data.getMobile());
                jsonObject.put("telNum", data.getTelNum() == null ? "" : data.getTelNum());
                jsonObject.put("id", data.getId());
                jsonObject.put("totalNum", Integer.parseInt(current) + 1);
                jsonObject.put("icon", data.getUrl());

                jsonArray.put(jsonObject);
                CacheManager.getInstance().saveNewByPageFlag("tel_history", jsonArray.toString());
            }

            // ACTION_CALL dials without opening the dialer screen and needs the CALL_PHONE
            // permission; it runs only when the history update threw no JSONException.
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + url));
            context.startActivity(intent);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the row's views once per inflated row, so onBind only sets their values.
     */
    class ViewHolder extends Holder {
        TextView cb_name, tv_phone;
        SimpleDraweeView img_fenzu;
        RelativeLayout rl_tel;
        LinearLayout ll_boda;

        public ViewHolder(View itemView) {
            super(itemView);
            cb_name = (TextView) itemView.findViewById(R.id.cb_name);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            img_fenzu = (SimpleDraweeView) itemView.findViewById(R.id.img_fenzu);
            rl_tel = (RelativeLayout) itemView.findViewById(R.id.rl_tel);
            ll_boda = (LinearLayout) itemView.findViewById(R.id.ll_boda);
        }
    }
}
