/*
 * Shows the business types returned by the findAllBusiness service as a two-column grid and sends
 * taps onward. Entries without their own url become grid tiles, and each tile gets one of eight
 * background drawables by its position in the response. Tapping a tile opens UserInfoSubActivity
 * with the url this screen was launched with plus the tile's id and name. An entry that carries a
 * url instead labels the top-right text and supplies the link that text opens in
 * SimpleWebActivity.
 */
package com.galmera.dailynews.ui.ydmain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.ui.SimpleWebActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.BusinessBean;
import com.galmera.dailynews.util.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class OrderBusinessTypeActivity extends BasicActivity {

    private LinearLayout back_can;
    private TextView tv_right;
    private RecyclerView recycler_view;
    /**
     * url is the launch extra that is passed on to each tile's next screen; myUrl is the link from
     * the response entry that has a b_url, and it is null until the request succeeds.
     */
    private String url,myUrl;
    /**
     * Grid entries in display order; positions reported by the adapter index into this list.
     */
    private ArrayList<BusinessBean> list;
    private OrderBusinessTypeAdapter adapter;
    /**
     * Eight tile backgrounds, cycled by index in the response.
     */
    private int[] backgrounds ={R.mipmap.icon_order_1,R.mipmap.icon_order_2,R.mipmap.icon_order_3,R.mipmap.icon_order_4,
            R.mipmap.icon_order_5,R.mipmap.icon_order_6,R.mipmap.icon_order_7,R.mipmap.icon_order_8};
    /**
     * Starts this screen with the given url stored as the "url" extra, which onCreate reads back.
     */
    public static void getInstance(Context context, String url) {
        Intent intent =  new Intent(context, OrderBusinessTypeActivity.class);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_business_type);
        list = new ArrayList<>();
        url = getIntent().getStringExtra("url");

        back_can = findViewById(R.id.back_can);
        tv_right = findViewById(R.id.tv_right);
        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new GridLayoutManager(this,2));
        adapter = new OrderBusinessTypeAdapter();
        recycler_view.setAdapter(adapter);

        // The request is sent before the click listeners are attached; the grid stays empty until
        // the success callback fills list and the adapter.
        findAllBusiness();

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object model) {
                // The position matches list because the adapter was filled from list in the same
                // order.
                UserInfoSubActivity.getInstance(OrderBusinessTypeActivity.this,url,list.get(position).getId(),list.get(position).getB_name());
            }
        });

        back_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a response supplies a link, tapping the right-hand text does nothing.
                if(StringUtils.isEmpty(myUrl)){
                    return;
                }
                // The user id goes in as a new query or as an extra parameter, depending on
                // whether the link already has a query.
                if(myUrl.contains("?")){
                    myUrl += "&userId="+LoginKeyUtil.getBizUserId();
                }else{
                    myUrl += "?userId="+LoginKeyUtil.getBizUserId();
                }
                Intent intent = new Intent(OrderBusinessTypeActivity.this, SimpleWebActivity.class);
                intent.putExtra("title", tv_right.getText().toString());
                intent.putExtra("url", myUrl);
                intent.putExtra("url", myUrl);
                intent.putExtra("isShareClose", 0);
                startActivity(intent);
            }
        });

    }

    private void findAllBusiness() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("serviceName","findAllBusiness");
        ResponsStringData resPonsData = new ResponsStringData() {
            @Override
            public void success(String jsonObject) {
                try {
                    if (!StringUtils.isEmpty(jsonObject)) {
                        Gson gson = new Gson();
                        Type type2 = new TypeToken<ArrayList<BusinessBean>>() {}.getType();
                        // Expects the response body to be a JSON array of BusinessBean objects.
                        ArrayList<BusinessBean> beans = gson.fromJson(jsonObject, type2);
                        // Clearing happens only after parsing, so a malformed body throws before
                        // the old entries are touched, and the catch leaves the grid as it was.
                        list.clear();
                        for (int i = 0; i < beans.size(); i++) {
                            BusinessBean rows = beans.get(i);
                            // entries without a url are grid items, the one with a url becomes the right-hand link
                            if(StringUtils.isEmpty(rows.getB_url())){
                                // Backgrounds follow the index in the full response, link entries
                                // included, so with a link entry at index 0 the first tile gets
                                // icon_order_2.
                                if(i<backgrounds.length){
                                    rows.setBackground(backgrounds[i]);
                                }else{
                                    // Past eight entries the index wraps: i = 9 gives j = 1 and
                                    // icon_order_2, while i = 8 gives j = 0 and icon_order_1.
                                    int j = i%backgrounds.length;
                                    if(j>0&&j<8){
                                        rows.setBackground(backgrounds[j]);
                                    }else{
                                        rows.setBackground(backgrounds[0]);
                                    }
                                }
                                list.add(rows);
                            }else{
                                // If several entries carry a url, the last one sets the label and
                                // the link.
                                tv_right.setText(rows.getB_name());
                                myUrl = rows.getB_url();
                            }
                        }
                        adapter.clearDatas();
                        adapter.addDatas(list);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void failure(String ex) {

            }
        };
        httpProxy.findAllBusiness(maps, resPonsData);
    }
}
