/*
 * Collects an appointment request for one business type: ID number, name, phone, and files
 * attached through OrderTypeAdapter's per-category lists. onCreate reads the launch extras, builds
 * the views, loads the category's file requirements and starts OCR setup. Submitting validates the
 * fields and uploads the existing picked files through UploadUtil. It then slices the returned URL
 * list back to categories by each bean's num and posts it with commitInfo, which on success opens
 * a web page built from the response. fileCallBack stores the picker context that onActivityResult
 * later hands back to the adapter, so it must run before the result returns.
 */
package com.galmera.dailynews.ui.ydmain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.TuwenAdapter;
import com.galmera.dailynews.dialog.LadingDialog;
import com.galmera.dailynews.publish.TuwenEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.BusinessBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.OrderFileBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.OrderTypeBean;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.UploadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements both adapter callbacks so the file lists can hand their picker context to this
 * activity and ask it to redraw the whole list.
 */
public class UserInfoSubActivity extends BasicActivity implements OrderTypeAdapter.FileCallBack, OrderTypeAdapter.NotifyCallBack {
    private static String TAG = "UserInfoQueryActivity";
    private Spinner spinner;
    private OrderTypeAdapter typeAdapter;
    private String type_id;
    private String type_name;
    private String url;  //预约成功跳转的链接
    private TextView tv_submit;
    private EditText edit_ID, edit_phone, edit_name;
    public static final int REQUEST_CODE_CHOOSE = 0x7d;
    private SpinnerAdapter sAdapter;
    /**
     * Backing list for the spinner, created in initView and refilled in place by findAllBusiness.
     */
    private ArrayList<BusinessBean> list;
    private RecyclerView recycler_view;
    private BusinessBean businessBean;
    private LinearLayout back_can;

    private TuwenAdapter adapter;
    private TuwenEntity tuwenEntity;
    /**
     * posit, adapter, tuwens and bean hold the picker context last reported by fileCallBack and
     * stay at 0 or null until the adapter calls it.
     */
    private int posit;
    private ArrayList<MultiItemEntity> tuwens;
    private OrderTypeBean bean;
    private int MAX_PICTURE_COUNT = 1;
    /**
     * The three extras are read back in onCreate under the same keys; a url that
     * StringUtils.isEmpty treats as empty later falls back to a default order page in commitInfo.
     */
    public static void getInstance(Context context, String url, String id, String name) {
        Intent intent = new Intent(context, UserInfoSubActivity.class);
        intent.putExtra("url", url); // 预约成功钩子函数链接
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_sub);
        // Extras must be read before initView, because initView at once calls findOrderType with
        // type_id.
        url = getIntent().getStringExtra("url");
        type_id = getIntent().getStringExtra("id");
        type_name = getIntent().getStringExtra("name");
        setSwipeBackEnable(false);
        initView();
        initAccessToken();
        // Native camera quality control is set up with the license from the OCR singleton;
        // failures are only logged, with codes 10 to 12 given readable messages and any other code
        // logged as its number.
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        switch (errorCode) {
                            case 10:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case 11:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case 12:
                                msg = "本地质量控制";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        Log.e(TAG, "本地质量控制初始化错误，错误原因： " + msg);
                    }
                });
    }

    /**
     * Set to true by the token callback in initAccessToken.
     */
    private boolean hasGotToken = false;

    private void initAccessToken() {
        // The token is fetched asynchronously with the application context; on failure only a
        // stack trace and a toast result, and the form stays usable.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                ToastUtil.show("获取token失败");
            }
        }, getApplicationContext());

    }


    // 查询所有分类
    private void findAllBusiness() {
        // Loads every business for the spinner: a non-empty reply is parsed into BusinessBean
        // objects, copied into list and bound to sAdapter, while parse errors and network failures
        // leave the spinner as it was.
        HashMap<String, String> paramsHash = new HashMap<>();
        paramsHash.put("serviceName", "findAllBusiness");
        ResponsStringData stringData = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    if (!StringUtils.isEmpty(result)) {
                        Gson gson = new Gson();
                        ArrayList<BusinessBean> list1 = gson.fromJson(result, new TypeToken<ArrayList<BusinessBean>>() {
                        }.getType());
                        // list is cleared and refilled in place, so sAdapter is handed the same
                        // list object each time.
                        list.clear();
                        list.addAll(list1);
                        spinner.setAdapter(sAdapter);
                        sAdapter.setDataList(list);
                        sAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void failure(String error) {

            }
        };
        httpProxy.findAllBusiness(paramsHash, stringData);
    }


    // 查询分类信息
    private void findOrderType(String bus_id) {
        // Requests the file requirements of one business id; the reply is parsed as a JSON array
        // of OrderTypeBean.
        HashMap<String, String> paramsHash = new HashMap<>();
        paramsHash.put("serviceName", "findbusiness_dataByBusiId");
        paramsHash.put("business_id", bus_id);

        ResponsStringData stringData = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    if (!StringUtils.isEmpty(result)) {
                        Gson gson = new Gson();
                        ArrayList<OrderTypeBean> list1 = gson.fromJson(result, new TypeToken<ArrayList<OrderTypeBean>>() {
                        }.getType());
                        // A fresh adapter replaces the current one, so both callbacks are
                        // registered again on it; submitInfo and onActivityResult read typeAdapter
                        // and therefore see this new instance.
                        typeAdapter = null;
                        typeAdapter = new OrderTypeAdapter(UserInfoSubActivity.this);
                        recycler_view.setAdapter(typeAdapter);
                        typeAdapter.setCallBack(UserInfoSubActivity.this);
                        typeAdapter.setNotifyCallBack(UserInfoSubActivity.this);
                        typeAdapter.clearDatas();
                        typeAdapter.addDatas(list1);
                        typeAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void failure(String error) {

            }
        };
        httpProxy.findOrderType(paramsHash, stringData);
    }

    private void initView() {

        // list must exist before findAllBusiness can fill it.
        list = new ArrayList<>();
        back_can = (LinearLayout) findViewById(R.id.back_can);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        back_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        spinner = (Spinner) findViewById(R.id.spinner2);
        edit_ID = (EditText) findViewById(R.id.edit_ID);
        edit_name = (EditText) findViewById(R.id.edit_name);
        edit_phone = (EditText) findViewById(R.id.edit_phone);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Placeholder adapter so the list and onActivityResult have one before findOrderType's
        // reply arrives.
        typeAdapter = new OrderTypeAdapter(this);
        recycler_view.setAdapter(typeAdapter);
        typeAdapter.setCallBack(this);
        typeAdapter.setNotifyCallBack(this);

        sAdapter = new SpinnerAdapter(this);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitInfo();
            }
        });
        // Starts the network load whose reply replaces typeAdapter.
        findOrderType(type_id);
    }


    /**
     * Checks run in order: login, non-empty ID, ID format, name, phone; the first failing check
     * shows a toast and stops, and a missing login also opens the user center.
     */
    private void submitInfo() {
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(this);
        } else {
            String idcard = edit_ID.getText().toString();
            if (StringUtils.isEmpty(idcard)) {
                ToastUtil.show("请输入身份证号");
            } else if (!UserInfoSubActivity.isIDNumber(idcard)) {
                ToastUtil.show("请输入正确的身份证号");
            } else {
                String name = edit_name.getText().toString();
                if (StringUtils.isEmpty(name)) {
                    ToastUtil.show("请输入真实姓名");
                } else {
                    String phone = edit_phone.getText().toString();
                    if (StringUtils.isEmpty(phone)) {
                        ToastUtil.show("请输入电话号码");
                    } else {
                        //  图片排序时使用
                        Map<String, File> map = new TreeMap<>(new Comparator<String>() {
                            public int compare(String obj1, String obj2) {
                                return Integer.valueOf(obj1.substring(4)).compareTo(Integer.valueOf(obj2.substring(4)));
                            }
                        });
                        List<OrderFileBean> beans = typeAdapter.getListBean();
                        int count = 0, size = 0;
                        // Every entry of type 3 in every category raises count, but only files
                        // that exist on disk enter the map, so keys can skip numbers; size sums
                        // each category's required num.
                        for (int i = 0; i < beans.size(); i++) {
                            int num = beans.get(i).getNum();
                            ArrayList<MultiItemEntity> data = beans.get(i).getTuwens();
                            for (int j = 0; j < data.size(); j++) {
                                TuwenEntity entity = (TuwenEntity) data.get(j);
                                if (entity.getItemType() == 3) {
                                    count++;
                                    String filePath = entity.getFilePath();
                                    Log.e("UserInfoSubActivity", filePath);
                                    File file = new File(filePath);
                                    if (file.exists()) {
                                        map.put("file" + count, file);
                                    }
                                }
                            }
                            size += num;
                        }
                        // With nums 2 and 1, size is 3; three picked files of which one no longer
                        // exists leave a map of 2, so the submit stops here with a toast.
                        if (map.size() < size) {
                            ToastUtil.show("请上传相关资料信息");
                        } else {
                            Iterator<Map.Entry<String, File>> entries = map.entrySet().iterator();
                            while(entries.hasNext()){
                                Map.Entry<String, File> entry = entries.next();
                                File file = entry.getValue();
                                Log.e("UserInfoSubActivity","key = " + entry.getKey() + " value = "+file.getAbsolutePath());
                            }

                            // User identity comes from LoginKeyUtil and the business name and id
                            // from the launch extras; f_urls is added only after upload.
                            HashMap<String, String> params = new HashMap<>();
                            params.put("app_name", LoginKeyUtil.getUserName());
                            params.put("app_id", LoginKeyUtil.getBizUserId());
                            params.put("name", name);
                            params.put("idcard", idcard);
                            params.put("phone", phone);
                            params.put("b_name", type_name);
                            params.put("b_id", type_id);

                            UploadUtil uploadUtil = new UploadUtil(this);
                            // Uploads the files in key order; success receives their URLs joined
                            // by commas in that same order.
                            uploadUtil.getPicPath(map, new UploadUtil.PathCallBack() {
                                @Override
                                public void success(String filePaths) {
                                    try {
                                        Log.e("UserInfoSubActivity", filePaths);
                                        String[] split = filePaths.split(",");
                                        JSONArray array = new JSONArray();
                                        // Beans are walked in the same order as the upload and
                                        // each takes the next num URLs: with nums 2 and 1 and URLs
                                        // a,b,c the first bean gets "a,b" and the second "c", each
                                        // stored as an object keyed by the bean's id.
                                        int start = 0, end;
                                        List<OrderFileBean> beans = typeAdapter.getListBean();
                                        for (int i = 0; i < beans.size(); i++) {
                                            OrderFileBean bean = beans.get(i);
                                            JSONObject object = new JSONObject();
                                            end = start + bean.getNum();
                                            StringBuilder builder = new StringBuilder();
                                            for (int j = start; j < end; j++) {
                                                // If fewer URLs came back than end, nothing is
                                                // appended for this bean, so it is left out of the
                                                // array while start still advances.
                                                if (split.length >= end) {
                                                    builder.append(split[j]).append(",");
                                                }
                                            }
                                            if (builder.length() > 0) {
                                                // Drops the trailing comma left by the loop.
                                                object.put(bean.getId(), builder.toString().substring(0, builder.toString().length() - 1));
                                                array.put(object);
                                            }
                                            start = end;
                                        }
                                        params.put("f_urls", array.toString());
                                        Log.e("UserInfoSubActivity", params.toString());
                                        // Posting happens only after upload success; an exception
                                        // while building f_urls ends the handler without posting
                                        // or any message.
                                        commitInfo(params);
                                    } catch (Exception e) {

                                    }
                                }

                                @Override
                                public void failure(String msg) {

                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts the assembled form; the reply must be a JSON object carrying success, id and b_id.
     */
    private void commitInfo(HashMap<String, String> params) {

        ResponsStringData httpStringListener = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    Log.e("UserInfoSubActivity", result);
                    JSONObject object = new JSONObject(result);
                    String succ = object.getString("success");
                    // Only a success value of "1" counts; any other value shows a failure toast,
                    // and a reply lacking success, id or b_id throws into the catch, so nothing is
                    // shown.
                    if ("1".equals(succ)) {
                        String id = object.getString("id");
                        String b_Id = object.getString("b_id");
                        StringBuilder builder = new StringBuilder();
                        // With no launch url the default order page is used; the query then starts
                        // with & if the url already holds a ?, else with ?, so a url ending in
                        // ?t=1 becomes ?t=1&id=....
                        if (StringUtils.isEmpty(url)) {
                            url = HttpUrl.REAL_ESTATE_ORDER;
                        }
                        if (!StringUtils.isEmpty(url)) {
                            builder.append(url);
                            if (url.contains("?")) {
                                builder.append("&");
                            } else {
                                builder.append("?");
                            }
                        }
                        // Values are appended as they are, with no URL encoding, and the ID is
                        // read again from the field when the reply arrives.
                        builder.append("id=" + id).append("&b_id=" + b_Id)
                                .append("&userId=" + LoginKeyUtil.getBizUserId())
                                .append("&idcard=" + edit_ID.getText().toString());
                        Log.e("UserInfoSubActivity", builder.toString());
                        UiNavigateUtil.startSimpleWebActivity(UserInfoSubActivity.this, "", builder.toString());
                        // Closes the form once the result page is opened, so going back skips it.
                        finish();
                    } else {
                        ToastUtil.show("预约失败，请核查信息是否正确");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void failure(String error) {

            }
        };
        httpProxy.commitOrderInfo(params, httpStringListener);

    }

    /**
     * Forwards every result, whatever its request code, to the current typeAdapter together with
     * the picker context saved by fileCallBack, then redraws the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (typeAdapter != null) {
            typeAdapter.onActivityResult(requestCode, resultCode, data, adapter, posit, tuwens, bean);
            typeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns false for null or empty input. An 18-character value must match the first pattern
     * and pass the check digit: each of the first 17 digits times its weight is summed, and the
     * sum modulo 11 indexes idCardY, so a remainder of 2 needs a final X or x. A 15-digit value
     * matching the second pattern is accepted on the regex alone.
     */
    public static boolean isIDNumber(String IDNumber) {
        if (IDNumber == null || "".equals(IDNumber)) {
            return false;
        }
        // 定义判别用户身份证号的正则表达式（15位或者18位，最后一位可以为字母）
        String regularExpression = "(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|" +
                "(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)";
        //假设18位身份证号码:41000119910101123X  410001 19910101 123X
        //^开头
        //[1-9] 第一位1-9中的一个      4
        //\\d{5} 五位数字           10001（前六位省市县地区)
        //(18|19|20)                19（现阶段可能取值范围18xx-20xx年）
        //\\d{2}                    91（年份）
        //((0[1-9])|(10|11|12))     01（月份）
        //(([0-2][1-9])|10|20|30|31)01（日期）
        //\\d{3} 三位数字            123（第十七位奇数代表男，偶数代表女）
        //[0-9Xx] 0123456789Xx其中的一个 X（第十八位为校验值）
        //$结尾

        //假设15位身份证号码:410001910101123  410001 910101 123
        //^开头
        //[1-9] 第一位1-9中的一个      4
        //\\d{5} 五位数字           10001（前六位省市县地区)
        //\\d{2}                    91（年份）
        //((0[1-9])|(10|11|12))     01（月份）
        //(([0-2][1-9])|10|20|30|31)01（日期）
        //\\d{3} 三位数字            123（第十七位奇数代表男，偶数代表女）
        //$结尾

        boolean matches = IDNumber.matches(regularExpression);

        //判断第18位校验值
        if (matches) {

            if (IDNumber.length() == 18) {
                try {
                    char[] charArray = IDNumber.toCharArray();
                    //前十七位加权因子
                    int[] idCardWi = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
                    //这是除以11后，可能产生的11位余数对应的验证码
                    String[] idCardY = {"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};
                    int sum = 0;
                    for (int i = 0; i < idCardWi.length; i++) {
                        // The first pattern makes the first 17 characters ASCII digits, so
                        // parseInt only sees 0 to 9 here.
                        int current = Integer.parseInt(String.valueOf(charArray[i]));
                        int count = current * idCardWi[i];
                        sum += count;
                    }
                    char idCardLast = charArray[17];
                    int idCardMod = sum % 11;
                    // Upper-casing both sides lets a lowercase x match.
                    if (idCardY[idCardMod].toUpperCase().equals(String.valueOf(idCardLast).toUpperCase())) {
                        return true;
                    } else {
                        Logger.e("身份证最后一位:" + String.valueOf(idCardLast).toUpperCase() +
                                "错误,正确的应该是:" + idCardY[idCardMod].toUpperCase());
                        return false;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return matches;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the OCR singleton set up in onCreate.
        OCR.getInstance(this).release();
    }

    @Override
    public void initPopDialog(String msg) {
        // Uses the inherited ladingDialog field; touching outside does not close it, so it stays
        // until cancleDialog runs.
        ladingDialog = new LadingDialog(UserInfoSubActivity.this, R.style.progress_dialog, msg);
        ladingDialog.setCanceledOnTouchOutside(false);
        ladingDialog.show();
    }

    @Override
    public void cancleDialog() {
        // With no dialog or one already closed, this does nothing.
        if (ladingDialog != null && ladingDialog.isShowing()) {
            ladingDialog.dismiss();
        }
    }

    @Override
    public void fileCallBack(int posit, TuwenAdapter adapter, ArrayList<MultiItemEntity> mData, OrderTypeBean bean) {
        // Saves the picker context so onActivityResult can pass it back to the adapter that
        // started the picker.
        this.posit = posit;
        this.adapter = adapter;
        this.tuwens = mData;
        this.bean = bean;
    }

    @Override
    public void notifyCallBack() {
        // Redraws the whole list, since the adapter may have changed more than one category's
        // files.
        if (typeAdapter != null) {
            typeAdapter.notifyDataSetChanged();
        }
    }

}
