/*
 * Shows a three-level cascading picker and fills each level from a server request, writing the
 * chosen names into a TextView and the chosen ids into the tv field. findThreeRegionList is the
 * entry point: a type 1 call loads the top level and builds the picker, then each successful
 * response requests the next level for its first item, so one call fills all three wheels in turn.
 * Turning wheel one or two flags that item as selected and reloads the levels below it, and each
 * refresh uses the flags to put the wheels back on the chosen items. areaType picks the endpoint
 * and whether parents are sent by id or by name, and confirming the picker builds the address text
 * and the id string.
 */
package com.galmera.dailynews.volunteer.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.bean.RegionBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ThreePickerView {
    private List<RegionBean> datas1 = new ArrayList<>(); //存放三级菜单内容(省)
    private List<RegionBean> datas2 = new ArrayList<>(); //存放三级菜单内容（市）
    private List<RegionBean> datas3 = new ArrayList<>(); //存放三级菜单内容（区）
    private Activity context;
    private TextView mTv;
    /**
     * Selected id result, built on confirm: with areaType 1 it holds the deepest filled level's
     * id, otherwise the ids of every filled level joined by commas; null until the picker is first
     * confirmed.
     */
    private String tv;
    private OptionsPickerView pvOptions;
    /**
     * Address label built on confirm from the level names joined by "-", restarted from the
     * level-one name on each confirm.
     */
    private String addr = "";
    /**
     * 1 uses the organization endpoint with parent ids sent as pId; any other value uses the
     * region endpoint with parent names sent as pName.
     */
    private int areaType;

    public String getTv() {
        return tv;
    }

    public void setTv(String tv) {
        this.tv = tv;
    }

    /**
     * The TextView argument goes to mTv, which receives the address text, not to the tv id field;
     * nothing is requested until findThreeRegionList is called.
     */
    public ThreePickerView(Activity context, TextView tv, int areaType) {
        this.context = context;
        this.mTv = tv;
        this.areaType = areaType;
    }

    //三级联动列表请求
    public void findThreeRegionList(final int type, String parentId) {
        // type says which level the response fills (1, 2 or 3), and parentId is the parent's id or
        // name depending on areaType. The first call must use type 1, because only that branch
        // creates pvOptions; a type 2 or 3 response handled before that fails on the null picker
        // and ends in the handler's catch.
        try {
            HashMap<String, String> map = new HashMap<>();
            //省市区选择仅限北京市,志愿机构
            if (areaType == 1) {
                map.put("pId", parentId);
                new HttpProxy().findOrganization(map, new ResponsStringData() {
                    @Override
                    public void success(String s) {
                        try {
                            Logger.e("findOrganization", s);
                            JSONObject object = new JSONObject(s);
                            // Any status other than "200" shows the server's message; malformed
                            // JSON or a missing field goes to the catch and is toasted.
                            if ("200".equals(object.getString("status"))) {
                                Gson gson = new Gson();
                                //List集合
                                List<RegionBean> data = gson.fromJson(object.getString("data"), new TypeToken<List<RegionBean>>() {
                                }.getType());
                                // An empty list changes nothing, so the lists and the picker keep
                                // their previous items.
                                if (data.size() > 0) {
                                    if (type == 1) {
                                        datas1.clear();
                                        datas1.addAll(data);
                                        // The picker is built once datas1 is filled and before
                                        // level two is requested, so it first opens with whatever
                                        // datas2 and datas3 still hold.
                                        showThreeChoiceView(mTv);
                                        // Chains to level two with the first item's id, and level
                                        // two chains to level three, so one type 1 call loads the
                                        // whole default path.
                                        findThreeRegionList(2, datas1.get(0).getId());
                                    }
                                    if (type == 2) {
                                        datas2.clear();
                                        datas2.addAll(data);
                                        findThreeRegionList(3, datas2.get(0).getId());
                                    }
                                    if (type == 3) {
                                        datas3.clear();
                                        datas3.addAll(data);
                                    }
                                    // Every response re-sets all three lists on the picker, since
                                    // any level may have changed.
                                    pvOptions.setNPicker(datas1, datas2, datas3);
                                    WheelView wheel1 = (WheelView) pvOptions.findViewById(R.id.options1);
                                    WheelView wheel2 = (WheelView) pvOptions.findViewById(R.id.options2);
                                    // Restores the wheels to items flagged by the listeners below;
                                    // when nothing is flagged, setCurrentItem is not called.
                                    for (int i = 0; i < datas1.size(); i++) {
                                        if (datas1.get(i).isSelect()) {
                                            wheel1.setCurrentItem(i);
                                        }
                                    }
                                    for (int i = 0; i < datas2.size(); i++) {
                                        if (datas2.get(i).isSelect()) {
                                            wheel2.setCurrentItem(i);
                                        }
                                    }
                                    // Scrolling wheel one clears every flag in datas1, flags the
                                    // new item and reloads level two, which in turn reloads level
                                    // three; wheel three has no listener because no level depends
                                    // on it.
                                    wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(int index) {
                                            for (int i = 0; i < datas1.size(); i++) {
                                                datas1.get(i).setSelect(false);
                                            }
                                            datas1.get(index).setSelect(true);
                                            findThreeRegionList(2, datas1.get(index).getId());
                                        }
                                    });
                                    // Same for wheel two, which reloads only level three.
                                    wheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(int index) {
                                            for (int i = 0; i < datas2.size(); i++) {
                                                datas2.get(i).setSelect(false);
                                            }
                                            datas2.get(index).setSelect(true);
                                            findThreeRegionList(3, datas2.get(index).getId());
                                        }
                                    });
                                }
                            } else {
                                ToastUtil.show(object.getString("message"));
                            }
                        } catch (Exception e) {
                            ToastUtil.show(e.getMessage());
                        }
                    }

                    @Override
                    public void failure(String errmsg) {
                        ToastUtil.show(errmsg);
                    }
                });
            } else {
                // This branch passes parents by name: after level one it always requests the fixed
                // city name below, and lower levels use getCityName rather than an id.
                map.put("pName", parentId);
                new HttpProxy().findRegionList(map, new ResponsStringData() {
                    @Override
                    public void success(String s) {
                        try {
                            Logger.e("findRegionList", s);
                            JSONObject object = new JSONObject(s);
                            if ("200".equals(object.getString("status"))) {
                                Gson gson = new Gson();
                                //List集合
                                List<RegionBean> data = gson.fromJson(object.getString("data"), new TypeToken<List<RegionBean>>() {
                                }.getType());
                                if (data.size() > 0) {
                                    if (type == 1) {
                                        datas1.clear();
                                        datas1.addAll(data);
                                        showThreeChoiceView(mTv);
                                        // Level two is loaded for the fixed name, not for a datas1
                                        // item, so the initial province on wheel one does not
                                        // drive this first load.
                                        findThreeRegionList(2, "北京市");
                                    }
                                    if (type == 2) {
                                        datas2.clear();
                                        datas2.addAll(data);
                                        findThreeRegionList(3, datas2.get(0).getCityName());
                                    }
                                    if (type == 3) {
                                        datas3.clear();
                                        datas3.addAll(data);
                                    }

                                    pvOptions.setNPicker(datas1, datas2, datas3);
                                    WheelView wheel1 = (WheelView) pvOptions.findViewById(R.id.options1);
                                    WheelView wheel2 = (WheelView) pvOptions.findViewById(R.id.options2);
                                    // Unlike the id branch, this loop stops at the first flagged
                                    // item in datas1.
                                    for (int i = 0; i < datas1.size(); i++) {
                                        if (datas1.get(i).isSelect()) {
                                            wheel1.setCurrentItem(i);
                                            break;
                                        }
                                    }
                                    for (int i = 0; i < datas2.size(); i++) {
                                        if (datas2.get(i).isSelect()) {
                                            wheel2.setCurrentItem(i);
                                        }
                                    }
                                    wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(int index) {
                                            for (int i = 0; i < datas1.size(); i++) {
                                                datas1.get(i).setSelect(false);
                                            }
                                            datas1.get(index).setSelect(true);
                                            // The chosen item's name, not its id, is sent as the
                                            // new parent.
                                            findThreeRegionList(2, datas1.get(index).getCityName());
                                        }
                                    });
                                    wheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(int index) {
                                            for (int i = 0; i < datas2.size(); i++) {
                                                datas2.get(i).setSelect(false);
                                            }
                                            datas2.get(index).setSelect(true);

                                            findThreeRegionList(3, datas2.get(index).getCityName());
                                        }
                                    });
                                }
                            } else {
                                ToastUtil.show(object.getString("message"));
                            }
                        } catch (Exception e) {
                            ToastUtil.show(e.getMessage());
                        }
                    }

                    @Override
                    public void failure(String errmsg) {
                        ToastUtil.show(errmsg);
                    }
                });
            }
        } catch (Exception e) {
            // Catches failures while starting the request; errors inside the response callbacks
            // are caught by their own handlers.
            ToastUtil.show(e.getMessage());
        }
    }

    /**
     * 三级联动
     */
    @SuppressLint("SetTextI18n")
    private void showThreeChoiceView(TextView mTv) {
        // On confirm the three wheel indexes are read back from the lists; each size check skips a
        // level whose list is shorter than the index, for example an empty datas3.
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (datas1.size() > options1) {
                    String text1 = datas1.get(options1).getCityName();
                    mTv.setText(text1);
                    addr = text1;
                    // tv restarts with the level-one id, then each later level either replaces it
                    // (areaType 1) or appends to it.
                    tv = datas1.get(options1).getId();
                }
                if (datas2.size() > options2) {
                    String text2 = datas2.get(options2).getCityName();
                    addr = addr + "-" + text2;
                    mTv.setText(addr);
                    if (areaType == 1) {
                        tv = datas2.get(options2).getId();
                    } else {
                        // Example: ids 11, 1101 and 110105 with names A, B and C give addr
                        // "A-B-C", and tv "11,1101,110105" when areaType is not 1 but "110105"
                        // when it is 1.
                        tv = tv + "," + datas2.get(options2).getId();
                    }
                }
                if (datas3.size() > options3) {
                    String text3 = datas3.get(options3).getCityName();
                    addr = addr + "-" + text3;
                    mTv.setText(addr);
                    if (areaType == 1) {
                        tv = datas3.get(options3).getId();
                    } else {
                        tv = tv + "," + datas3.get(options3).getId();
                    }
                }
            }
        }).setDividerColor(Color.BLACK) //设置分割线的颜色
                .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                .setContentTextSize(App.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.textsiz_18px))
                .setSubmitText("完成")
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.GRAY) //设置取消按钮字体的颜色
                .build();

        // The lists are attached before show so the picker opens with the current data; later
        // responses call setNPicker again to refresh it.
        pvOptions.setNPicker(datas1, datas2, datas3); //三级选择器
        pvOptions.show();
    }
}
