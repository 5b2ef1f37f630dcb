/*
 * Shows up to four processing stages for one record fetched by id. getInstance starts the screen
 * with the id and a type, onCreate binds every stage view and then calls initData, and initData
 * posts koId to one of two httpProxy endpoints picked by type. The success callback parses the
 * reply into ProcessBean entries and fills stages one to four from list positions 0 to 3. When the
 * center id is "12", stage two lists its detailed records through processInfo instead of showing a
 * single remark.
 */
package com.galmera.dailynews.baoliao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看处理流程
 */


public class ViewProcessActivity extends BasicActivity {

    private LinearLayout back_can;
    private ImageView img_1, img_2, img_3, img_4;
    private TextView tv_name1, tv_name2, tv_name3, tv_name4, tv_time1, tv_time2, tv_time3, tv_time4, tv_remark1, tv_remark2, tv_remark3,
            tv_line1,tv_line2, tv_line3, tv_pro_name;
    /**
     * Holds the "type" extra; "1" sends the request to recordListBL and any other value, null
     * included, to recordListWZ.
     */
    private String type;
    private LinearLayout ll_remark2;


    /**
     * Despite its name this returns nothing and only starts the activity; id travels as the "id"
     * extra and later becomes koId, and koTypeId becomes the "type" extra.
     */
    public static void getInstance(Context context, String id, String koTypeId){
        Intent intent = new Intent(context, ViewProcessActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", koTypeId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_process);

        // Read before initData runs, because initData uses it to choose the endpoint.
        type = getIntent().getStringExtra("type");//类型

        back_can = (LinearLayout) findViewById(R.id.back_can);
        tv_pro_name = (TextView) findViewById(R.id.tv_pro_name);
        tv_name1 = (TextView) findViewById(R.id.tv_name1);
        tv_name2 = (TextView) findViewById(R.id.tv_name2);
        tv_name3 = (TextView) findViewById(R.id.tv_name3);
        tv_name4 = (TextView) findViewById(R.id.tv_name4);
        tv_time1 = (TextView) findViewById(R.id.tv_time1);
        tv_time2 = (TextView) findViewById(R.id.tv_time2);
        tv_time3 = (TextView) findViewById(R.id.tv_time3);
        tv_time4 = (TextView) findViewById(R.id.tv_time4);
        tv_remark1 = (TextView) findViewById(R.id.tv_remark1);
        tv_remark2 = (TextView) findViewById(R.id.tv_remark2);
        tv_remark3 = (TextView) findViewById(R.id.tv_remark3);
        tv_line1 = (TextView) findViewById(R.id.tv_line1);
        tv_line2 = (TextView) findViewById(R.id.tv_line2);
        tv_line3 = (TextView) findViewById(R.id.tv_line3);
        img_1 = (ImageView) findViewById(R.id.img_1);
        img_2 = (ImageView) findViewById(R.id.img_2);
        img_3 = (ImageView) findViewById(R.id.img_3);
        img_4 = (ImageView) findViewById(R.id.img_4);
        ll_remark2 = (LinearLayout) findViewById(R.id.ll_remark2);

        back_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Called last so that every view the callback writes to is already bound.
        initData();
    }

    private void initData() {

        HashMap<String, String> map = new HashMap<>();
        // A missing "id" extra puts a null koId into the request map.
        map.put("koId", getIntent().getStringExtra("id"));

        ResponsStringData callBack = new ResponsStringData() {
            @SuppressLint("ResourceType")
            @Override
            public void success(String s) {
                try {
                    // A body that is not valid JSON throws JSONException, which the catch below
                    // only prints, leaving the layout's default views.
                    JSONObject object = new JSONObject(s);
                    String data = object.optString("data");
                    String status = object.optString("status");
                    // Both checks must pass: any status other than "200", or empty data, leaves
                    // every stage untouched.
                    if (!StringUtils.isEmpty(data) && "200".equals(status)){

                        Gson gson = new Gson();
                        List<ProcessBean> processBeans = gson.fromJson(data,new TypeToken<ArrayList<ProcessBean>>(){}.getType());
                        int size = processBeans.size();
                        // Each stage below has its own index bound, so a shorter list fills only
                        // the leading stages and entries past the fourth are ignored.
                        if (size > 0){

                            // Stages are judged one by one on deal being "1", so with deal values
                            // "1","0","1" stages one and three fill and stage two stays blank.
                            // Each filled stage also overwrites tv_pro_name, so the last filled
                            // stage's name wins; with three filled entries it shows the third
                            // czName.
                            if (size > 0 && "1".equals(processBeans.get(0).getDeal())){//一处理
                                tv_name1.setText(processBeans.get(0).getCzName());
                                tv_time1.setText(processBeans.get(0).getCreateDate());
                                tv_remark1.setText(processBeans.get(0).getRemarks());
                                tv_line1.setBackgroundResource(R.color.red);
                                img_1.setImageResource(R.mipmap.pro_1);
                                tv_pro_name.setText(processBeans.get(0).getCzName());
                            }

                            if (size > 1 && "1".equals(processBeans.get(1).getDeal())){//二处理
                                tv_name2.setText(processBeans.get(1).getCzName());
                                tv_time2.setText(processBeans.get(1).getCreateDate());
                                tv_remark2.setText(processBeans.get(1).getRemarks());
                                tv_line2.setBackgroundResource(R.color.red);
                                img_2.setImageResource(R.mipmap.pre_2);
                                tv_pro_name.setText(processBeans.get(1).getCzName());

                                //显示多级处理记录信息
                                if ("12".equals(HttpRequest.getCenterId())){
                                    tv_remark2.setVisibility(View.GONE);
                                    ll_remark2.setVisibility(View.VISIBLE);
                                    // processInfo may hide ll_remark2 again when the entry has no
                                    // detailed records.
                                    processInfo(processBeans.get(1));
                                }else {
                                    tv_remark2.setVisibility(View.VISIBLE);
                                    ll_remark2.setVisibility(View.GONE);
                                }
                            }

                            if (size > 2 && "1".equals(processBeans.get(2).getDeal())){//三处理
                                tv_name3.setText(processBeans.get(2).getCzName());
                                tv_time3.setText(processBeans.get(2).getCreateDate());
                                tv_remark3.setText(processBeans.get(2).getRemarks());
                                tv_line3.setBackgroundResource(R.color.red);
                                img_3.setImageResource(R.mipmap.pro_3);
                                tv_pro_name.setText(processBeans.get(2).getCzName());
                            }

                            // Stage four sets no remark or connector line, only name, time and
                            // icon.
                            if (size > 3 && "1".equals(processBeans.get(3).getDeal())){//四处理
                                tv_name4.setText(processBeans.get(3).getCzName());
                                tv_time4.setText(processBeans.get(3).getCreateDate());
                                img_4.setImageResource(R.mipmap.pro_4);
                                tv_pro_name.setText(processBeans.get(3).getCzName());
                            }

                        }

                    }

                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            // A failed request changes nothing, so the screen keeps its layout defaults.
            @Override
            public void failure(String e) {

            }
        };
        // The same callback serves both endpoints, so both must return the same JSON shape.
        if ("1".equals(type)){
            //爆料
            httpProxy.recordListBL(map, callBack);
        }else {
            //违章
            httpProxy.recordListWZ(map, callBack);
        }


    }


    /**
     * Rebuilds ll_remark2 with one item_process_info row per KoDealProcess record. Existing
     * children are removed first, so a repeat call replaces rows instead of stacking them. A null
     * bean, a null list or an empty list hides the container.
     */
    private void processInfo(ProcessBean processBean){
        if (processBean != null && processBean.getKoDealProcessList() != null && processBean.getKoDealProcessList().size() > 0){
            ll_remark2.removeAllViews();
            List<ProcessBean.KoDealProcess> koDealProcessList = processBean.getKoDealProcessList();

            for (int i = 0; i < koDealProcessList.size(); i++) {
                // A fresh full-width, wrap-height params object is created for each row as it is
                // added.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View inflate = View.inflate(this, R.layout.item_process_info, null);
                TextView tv1 = inflate.findViewById(R.id.tv_1);
                TextView tv2 = inflate.findViewById(R.id.tv_2);
                TextView tv3 = inflate.findViewById(R.id.tv_3);

                // String concatenation turns a null field into the text "null" after the label.
                tv1.setText("处理时间：" + koDealProcessList.get(i).getCreateDate());
                tv2.setText("处理部门：" + koDealProcessList.get(i).getStrDealDeptNames());
                tv3.setText("处理内容："+koDealProcessList.get(i).getKoContent());

                ll_remark2.addView(inflate,layoutParams);
            }
        }else {
            ll_remark2.setVisibility(View.GONE);
        }
    }
}
