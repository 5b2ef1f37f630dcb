/*
 * Collects a help-request registration form (contact name, ID number, phone, region, optional
 * address, skill types, three required ID-card photos and optional certificate photos) and posts
 * it through httpProxy.problemHelpRegist. Photos are picked with Matisse and uploaded right away
 * through UploadUtil. The shared type field records which slot the pending pick and upload belong
 * to (0 certificates, 1 front, 2 back, 3 handheld), and the upload callback stores the returned
 * string in the matching URL field. Skill types come from a fetched list, or from a bundled JSON
 * asset when that list is empty, and are shown in a popup that caps selection at four; when the
 * area id is "8809", a free-text field is used instead. Submission checks fields in a fixed order
 * and stops at the first one that is missing.
 */
package com.galmera.dailynews.volunteer.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.SuggestBackAdapter;
import com.galmera.dailynews.entity.SuggestPhoto;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.UploadUtil;
import com.galmera.dailynews.volunteer.adapter.VolunteerServiceAdapter;
import com.galmera.dailynews.volunteer.bean.AreaName;
import com.galmera.dailynews.volunteer.bean.VolunteerServiceBean;
import com.galmera.dailynews.volunteer.utils.GetJsonDataUtil;
import com.galmera.dailynews.volunteer.utils.ThreePickerView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @explain 问题求助登记
 */
public class ProblemRegistActivity extends BasicActivity implements VolunteerServiceAdapter.OnItemClickListener {
    @BindView(R.id.back_can)
    LinearLayout backCan;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.mAreaName)
    TextView mAreaName;
    @BindView(R.id.mContactName)
    EditText mContactName;
    @BindView(R.id.mIdCard)
    EditText mIdCard;
    @BindView(R.id.mIdCardFontImg)
    ImageView mIdCardFontImg;
    @BindView(R.id.mIdCardFontTv)
    TextView mIdCardFontTv;
    @BindView(R.id.mIdCardBackImg)
    ImageView mIdCardBackImg;
    @BindView(R.id.mIdCardBackTv)
    TextView mIdCardBackTv;
    @BindView(R.id.mIdCardHandImg)
    ImageView mIdCardHandImg;
    @BindView(R.id.mIdCardHandTv)
    TextView mIdCardHandTv;
    @BindView(R.id.mContactPhone)
    EditText mContactPhone;
    @BindView(R.id.mDetailAddress)
    EditText mDetailAddress;
    @BindView(R.id.mEnsureTv)
    TextView mEnsureTv;
    /**
     * Only one of mTypeName and mTypeNameSelectLayout is visible, chosen in onCreate by area id,
     * and problemHelpAdd reads the matching one by the same test.
     */
    @BindView(R.id.mTypeName)
    EditText mTypeName;
    @BindView(R.id.mTypeNameSelectLayout)
    LinearLayout mTypeNameSelectLayout;
    @BindView(R.id.mTypeNameSelect)
    TextView mTypeNameSelect;

    /**
     * Shared by all four Matisse launches, so onActivityResult tells the slots apart by the type
     * field, not by request code.
     */
    private static final int REQUEST_CODE_CHOOSE = 125;
    /**
     * Certificate grid list: picked photos (SuggestPhoto type 2) are inserted at the front, and
     * the add placeholder (type 1) sits last while fewer than three photos are held.
     */
    private List<SuggestPhoto> datas = new ArrayList<>();
    private SuggestBackAdapter adapter;
    private ThreePickerView threePickerView;
    private String address;
    /**
     * Upload results. sUrl is for certificates; fUrl, bUrl and hUrl are for the front, back and
     * handheld ID photos. Each stays null until its upload succeeds, and problemHelpAdd requires
     * the last three.
     */
    private String sUrl;
    private String fUrl;
    private String bUrl;
    private String hUrl;
    /**
     * Slot of the current pick and upload: 0 certificates, 1 front, 2 back, 3 handheld. It is
     * written before each picker opens and read again when the picker result and the upload
     * response arrive.
     */
    private int type;
    /**
     * The add placeholder shared by initRecylerView, onActivityResult and uploadFile. It is
     * removed and re-added as this same object, so list removal matches it by identity.
     */
    private SuggestPhoto suggestPhoto = new SuggestPhoto();
    private AreaName.DataBean areaData;//区域数据
    private PopupWindow popView;
    private VolunteerServiceAdapter serviceAdapter;//服务类型的弹出列表
    /**
     * Last successfully parsed skill list. failure() rebuilds serviceBeanArrayList from it, so a
     * later failed fetch still reuses an earlier result.
     */
    private Collection<? extends VolunteerServiceBean> volunteerServiceBeans;
    private ArrayList<VolunteerServiceBean> serviceBeanArrayList = new ArrayList<>();//服务类型总数据
    private ArrayList<VolunteerServiceBean> arrayList = new ArrayList<>();//选中服务类型


    /**
     * 跳转
     *
     * @param activity
     */
    public static void getInstance(Activity activity, int requestCode) {
        // Users who are not logged in go to login instead. Callers learn the outcome through their
        // requestCode, which gets RESULT_OK only after a successful submit.
        if (!LoginKeyUtil.isLogin()) {//判断是否登陆
            UiNavigateUtil.toastLoginActivity(activity);
            return;
        }
        Intent intent = new Intent(activity, ProblemRegistActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_regist);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        setSwipeBackEnable(false);
        ButterKnife.bind(this);
        initRecylerView();
        // Prefills the phone field from the logged-in account; the user can still edit it before
        // the mobile-number check in problemHelpAdd.
        if (!StringUtils.isEmpty(LoginKeyUtil.getUserMobile())) {
            mContactPhone.setText(LoginKeyUtil.getUserMobile());
        }
        // The same "8809" test in problemHelpAdd decides whether skillType comes from free text or
        // from the popup selection.
        if (HttpRequest.getAreaId().equals("8809")) {
            mTypeName.setVisibility(View.VISIBLE);
            mTypeNameSelectLayout.setVisibility(View.GONE);
        } else {
            mTypeName.setVisibility(View.GONE);
            mTypeNameSelectLayout.setVisibility(View.VISIBLE);
        }
        // Prefetches area data so that city and area ids are ready by submit time.
        findAreaName();//默认加载一次网络数据
    }


    /**
     * 查询区域
     */
    private void findAreaName() {
        new HttpProxy().findAreaName(new ResponsJsonObjectData<AreaName>() {
            @Override
            public void success(AreaName areaName) {
                try {
                    // areaData changes only on status 200 with non-null data. Failures are
                    // ignored, so areaData can stay null, and problemHelpAdd then sends no city,
                    // area or "area" keys.
                    if (null != areaName) {
                        if (areaName.getStatus() == 200) {
                            if (areaName.getData() != null) {
                                areaData = areaName.getData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
            }
        });
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.back_can, R.id.mEnsureTv, R.id.mAreaName, R.id.mIdCardFontImg,
            R.id.mIdCardBackImg, R.id.mIdCardHandImg, R.id.mTypeNameSelectLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_can:
                finish();
                break;
            case R.id.mEnsureTv:
                problemHelpAdd();
                break;
            case R.id.mAreaName:
                // A new picker is made on each tap. problemHelpAdd reads its getTv() as orgId, so
                // submit stops with the region toast until a region has been chosen at least once.
                threePickerView = new ThreePickerView(this, mAreaName, 1);
                threePickerView.findThreeRegionList(1, "1");
                break;
            case R.id.mIdCardFontImg://选择身份证照片
                // type must be set before the picker opens, because onActivityResult and the
                // upload callback use it to choose the slot. Each ID slot allows a single image;
                // the back and handheld cases below differ only in the type value.
                type = 1;
                Matisse.from(ProblemRegistActivity.this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .showSingleMediaType(true)
                        .maxSelectable(1)
                        .gridExpectedSize(getResources()
                                .getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new Glide4Engine())
                        .forResult(REQUEST_CODE_CHOOSE);
                break;
            case R.id.mIdCardBackImg:
                type = 2;
                Matisse.from(ProblemRegistActivity.this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .showSingleMediaType(true)
                        .maxSelectable(1)
                        .gridExpectedSize(getResources()
                                .getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new Glide4Engine())
                        .forResult(REQUEST_CODE_CHOOSE);
                break;
            case R.id.mIdCardHandImg:
                type = 3;
                Matisse.from(ProblemRegistActivity.this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .showSingleMediaType(true)
                        .maxSelectable(1)
                        .gridExpectedSize(getResources()
                                .getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new Glide4Engine())
                        .forResult(REQUEST_CODE_CHOOSE);
                break;

            case R.id.mTypeNameSelectLayout:
                // The loading dialog opened here is closed by cancel() at the start of both
                // callbacks.
                show(this);
                httpProxy.findSkill(new ResponsStringData() {
                    @Override
                    public void success(String result) {
                        cancel();
                        try {
                            Logger.e("saveVolunteer", result);
                            JSONObject json = new JSONObject(result);
                            if (200 == json.getInt("status")) {
                                Gson gson = new Gson();
                                volunteerServiceBeans = gson.fromJson(json.getString("data"), new TypeToken<List<VolunteerServiceBean>>() {
                                }.getType());
                                serviceBeanArrayList.addAll(volunteerServiceBeans);
                            }
                            // Success deliberately ends by calling failure(""), so both outcomes
                            // share one path: the lists are rebuilt from the last fetched beans,
                            // the previous selection is carried over, and the popup is shown.
                            failure("");
                        } catch (Exception e) {
                            // Parse errors also end in failure, so the popup still opens with the
                            // last fetched list or the local asset.
                            failure(e.getMessage());
                        }
                    }

                    @Override
                    public void failure(String error) {
                        cancel();
                        // Each time the popup opens, the full list is rebuilt and the earlier
                        // selection is carried over by name, so it keeps matching the label.
                        ArrayList<VolunteerServiceBean> selected = new ArrayList<>(arrayList);
                        serviceBeanArrayList.clear();
                        arrayList.clear();
                        if (null != volunteerServiceBeans) {
                            serviceBeanArrayList.addAll(volunteerServiceBeans);
                        }
                        // If the list is still empty, showPopView fills it from the asset first,
                        // so the selection restore below also works against local data. The
                        // notifyDataSetChanged after the loop shows the restored flags in the
                        // newly built adapter.
                        showPopView();
                        for (VolunteerServiceBean bean : serviceBeanArrayList) {
                            bean.setClick(false);
                            for (VolunteerServiceBean old : selected) {
                                if (bean.getName() != null && bean.getName().equals(old.getName())) {
                                    bean.setClick(true);
                                    arrayList.add(bean);
                                    break;
                                }
                            }
                        }
                        serviceAdapter.notifyDataSetChanged();
                    }
                });

                break;
        }
    }

    /**
     * 弹出列表
     */
    private void showPopView() {
        /*
         * 网络加载失败用本地数据
         */
        if (serviceBeanArrayList.size() == 0) {
            // The bundled asset problemskill.json is used only when serviceBeanArrayList is empty
            // at this point, that is, when no fetch has produced items.
            GetJsonDataUtil util = new GetJsonDataUtil();
            String service = util.getJson(this, "problemskill.json");
            Gson gson = new Gson();
            Type listType = new TypeToken<List<VolunteerServiceBean>>() {
            }.getType();
            serviceBeanArrayList.addAll((Collection<? extends VolunteerServiceBean>) gson.fromJson(service, listType));
        }
        View view = LayoutInflater.from(this).inflate(R.layout.pop_service_type, null);
        // A new focusable, full-screen PopupWindow and adapter are built on every open, replacing
        // serviceAdapter. onItemClick then refreshes this newest adapter.
        popView = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popView.setContentView(view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        RecyclerView mRecycler = view.findViewById(R.id.recycler);

        View mCloseView = view.findViewById(R.id.close_view);
        TextView mCanclTv = view.findViewById(R.id.cancle);
        TextView mOkTv = view.findViewById(R.id.ok);
        TextView mMoreTv = view.findViewById(R.id.tv_more);

        //设置类型为网格样式
        mRecycler.setLayoutManager(gridLayoutManager);
        //调用适配器
        serviceAdapter = new VolunteerServiceAdapter(this);
        serviceAdapter.setOnItemClickListener(this);
        mRecycler.setAdapter(serviceAdapter);
        serviceAdapter.clearDatas();
        serviceAdapter.addDatas(serviceBeanArrayList);
        // The hint matches the limit of four enforced in onItemClick.
        mMoreTv.setText("注意：最多选择4项");
        serviceAdapter.notifyDataSetChanged();
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing or cancelling only dismisses the popup. Toggles made in it stay in
                // arrayList, and the count label keeps its old text until OK is pressed.
                popView.dismiss();
            }
        });
        mCanclTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popView.dismiss();
            }
        });
        mOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label shows only the count, so two selections give "2项". The names are
                // joined at submit time.
                mTypeNameSelect.setText(arrayList.size() + "项");
                popView.dismiss();
            }
        });
        popView.showAtLocation(mTypeName, Gravity.BOTTOM, 0, 0);

    }

    @Override
    public void onItemClick(int position) {
        // position indexes serviceBeanArrayList, and arrayList holds the same instances, so remove
        // finds them. Example: with four selected, tapping an unselected fifth item shows the
        // toast and changes nothing, while tapping a selected item frees a slot.
        if (serviceBeanArrayList.get(position).isClick()) {
            serviceBeanArrayList.get(position).setClick(false);
            arrayList.remove(serviceBeanArrayList.get(position));
        } else {

            if (arrayList.size() >= 4) {
                ToastUtil.show("最多选择4项");
                return;
            }
            serviceBeanArrayList.get(position).setClick(true);
            arrayList.add(serviceBeanArrayList.get(position));
        }
        serviceAdapter.notifyDataSetChanged();
    }


    /**
     * 提交服务
     */
    private void problemHelpAdd() {
        try {
            // Login is checked again at submit, since the session may have ended after the screen
            // opened.
            if (!LoginKeyUtil.isLogin()) {//判断是否登陆
                UiNavigateUtil.toastLoginActivity(this);
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            // City and area ids each fill two keys. With areaData null, all of these keys are left
            // out without any message.
            if (null != areaData) {
                if (areaData.getCity() != null) {
                    params.put("houseCityVal", areaData.getCity().getId());
                    params.put("serviceCityVal", areaData.getCity().getId());
                }
                if (areaData.getArea() != null) {
                    params.put("houseAreaVal", areaData.getArea().getId());
                    params.put("serviceTownVal", areaData.getArea().getId());
                }
                if (areaData.getCity() != null) {
                    // The value is built as the city name, a hyphen, then the picker's label; for
                    // example city "X" and label "Y" give "X-Y".
                    params.put("area", areaData.getCity().getName() + "-" + mAreaName.getText().toString());
                }
            }
            String name = mContactName.getText().toString();
            // Checks run in a fixed order: name, ID number, phone, region, skill type, then the
            // front, back and handheld photos. Only the first failing check is reported.
            if (!StringUtils.isEmpty(name)) {
                params.put("name", name);
            } else {
                ToastUtil.show("请先输入联系人名字...");
                return;
            }
            String idcard = mIdCard.getText().toString();
            // The value must be non-empty and pass StringUtils.isIDNumber; otherwise one shared
            // toast covers both cases.
            if (!StringUtils.isEmpty(idcard) && StringUtils.isIDNumber(idcard)) {
                params.put("idcard", idcard);
            } else {
                ToastUtil.show("请先输入正确的身份证号码...");
                return;
            }
            String phone = mContactPhone.getText().toString();
            if (!StringUtils.isEmpty(phone) && StringUtils.isMobileNO(phone)){
                params.put("phone", phone);
            } else {
                ToastUtil.show("请先输入正确的联系人手机号...");
                return;
            }
            // orgId is whatever text the region picker last produced. A null picker means the
            // region was never opened.
            if (null != threePickerView && !StringUtils.isEmpty(threePickerView.getTv())) {
                params.put("orgId", threePickerView.getTv());
            } else {
                ToastUtil.show("请先选择区域...");
                return;
            }
            address = mDetailAddress.getText().toString();
            if (!StringUtils.isEmpty(address)) {
                params.put("address", address);
            }
            // This must mirror the visibility choice in onCreate, or the user would be asked for a
            // field they cannot see.
            if (HttpRequest.getAreaId().equals("8809")) {
                if (TextUtils.isEmpty(mTypeName.getText())) {
                    ToastUtil.show("请输入擅长类型...");
                    return;
                }
                params.put("skillType", mTypeName.getText().toString());
            } else {
                if (arrayList.size() <= 0) {
                    ToastUtil.show("请先选择擅长类型...");
                    return;
                }
                // Example: selected names A and B build "A,B,", and the substring drops the final
                // comma to give "A,B". The check above guarantees at least one name, so a trailing
                // comma is always there.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < arrayList.size(); i++) {
                    stringBuffer.append(arrayList.get(i).getName()).append(",");
                }
                params.put("skillType", stringBuffer.substring(0, stringBuffer.length() - 1));
            }
            // These URLs are set only by successful uploads, so a photo that was picked but is
            // still uploading or failed counts as missing.
            if (StringUtils.isEmpty(fUrl)) {
                ToastUtil.show("请先上传身份证正面图...");
                return;
            } else {
                params.put("positiveIdcardImg", fUrl);
            }
            if (StringUtils.isEmpty(bUrl)) {
                ToastUtil.show("请先上传身份证背面图...");
                return;
            } else {
                params.put("backIdcardImg", bUrl);
            }
            if (StringUtils.isEmpty(hUrl)) {
                ToastUtil.show("请先上传手持身份证图...");
                return;
            } else {
                params.put("holdIdcardImg", hUrl);
            }
            // The string is split on commas and rejoined without the final comma, so "a,b" stays
            // "a,b". Empty trailing pieces that split discards are not restored.
            if (!StringUtils.isEmpty(sUrl)) {
                StringBuffer buffer = new StringBuffer();
                String surls[] = sUrl.split(",");
                for (int i = 0; i < surls.length; i++) {
                    buffer.append(surls[i] + ",");
                }
                params.put("skillCertificateImg", buffer.substring(0, buffer.length() - 1));
            }
            params.put("centerId", "23");
            params.put("appId", LoginKeyUtil.getBizUserId());
            String powers = LoginKeyUtil.getVolunteerPower();
            // Only the exact string "1" sends "1"; null, empty or any other value sends "0".
            params.put("isVolunteer", (StringUtils.isEmpty(powers) || !powers.equals("1")) ? "0" : "1");//为0表示不是志愿者
            params.put("headImg", LoginKeyUtil.getUserPhoto());
            Logger.e("problemHelpRegist", params.toString());
            // The dialog shown here is closed by cancel() in both callbacks.
            show(this);
            httpProxy.problemHelpRegist(params, new ResponsStringData() {
                @Override
                public void success(String result) {
                    cancel();
                    try {
                        Logger.e("problemHelpRegist", result);
                        JSONObject json = new JSONObject(result);
                        // The server message is toasted for any status. Only status 200 sets
                        // RESULT_OK and closes the screen.
                        ToastUtil.show(json.getString("message"));
                        if (200 == json.getInt("status")) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    } catch (Exception e) {
                        // Malformed JSON or a missing key ends in failure, which toasts the
                        // exception message.
                        failure(e.getMessage());
                    }
                }

                @Override
                public void failure(String error) {
                    cancel();
                    ToastUtil.show(error);
                }
            });
        } catch (Exception e) {

        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a result other than RESULT_OK, so every slot and URL stays as
        // it was.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> pics = Matisse.obtainPathResult(data);
            if (pics != null && pics.size() > 0) {
                // Certificates: each path becomes a type-2 SuggestPhoto inserted ahead of the
                // existing entries, so the placeholder stays last.
                if (type == 0) {/*技能证书图片*/
                    ArrayList<SuggestPhoto> requestList = new ArrayList<>();
                    for (int i = 0; i < pics.size(); i++) {
                        String pathurl = pics.get(i);
                        SuggestPhoto suggestPhoto = new SuggestPhoto();
                        suggestPhoto.setType(2);
                        suggestPhoto.setHeadImgUrl(pathurl);
                        requestList.add(suggestPhoto);
                    }
                    /*添加照片进去*/
                    datas.addAll(0, requestList);
                    /*"+"占位置，如果三张就删除*/
                    if (datas.size() > 3) {/*三张图片，就把加号删除*/
                        // After the loop, suggestPhoto names the placeholder field again, not the
                        // loop's local. Example: placeholder plus two photos, and one more picked,
                        // gives size 4, so the placeholder is removed and three photos remain.
                        datas.remove(suggestPhoto);
                    }

                    /*刷新数据*/
                    adapter.notifyDataSetChanged();
                } else {
                    if (pics.size() > 0) {
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.jh_tupian)
                                .transform(new RoundedCorners(5))
                                .error(R.mipmap.jh_tupian);
                        if (!StringUtils.isEmpty(pics.get(0))) {
                            // The ImageView is chosen by type: 1 front, 2 back, anything else
                            // handheld. The hint text of that slot is then hidden.
                            GlideUtil.with(pics.get(0), type == 1 ? mIdCardFontImg : type == 2 ? mIdCardBackImg : mIdCardHandImg, options);
                            if (type == 1) {
                                mIdCardFontTv.setVisibility(View.GONE);
                            }
                            if (type == 2) {
                                mIdCardBackTv.setVisibility(View.GONE);
                            }
                            if (type == 3) {
                                mIdCardHandTv.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty path puts the placeholder image back in the slot and leaves
                            // the hint as it was.
                            if (type == 1) {
                                mIdCardFontImg.setImageResource(R.mipmap.jh_tupian);
                            } else if (type == 2) {
                                mIdCardBackImg.setImageResource(R.mipmap.jh_tupian);
                            } else {
                                mIdCardHandImg.setImageResource(R.mipmap.jh_tupian);
                            }
                        }
                    }
                }
                // Every accepted pick starts an upload. For certificates the path is ignored and
                // the whole list is sent again.
                uploadFile(pics.get(0));
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadFile(String path) {
        // The loading dialog is closed by cancel() in both upload callbacks.
        show(ProblemRegistActivity.this);
        Map<String, File> uploadImgs = new HashMap<>();
        if (type == 0) {
            // Each certificate entry whose path names an existing file is sent under key "file"
            // plus its list index, such as file0 and file1. The placeholder's empty path is
            // skipped.
            for (int i = 0; i < datas.size(); i++) {
                String prin = datas.get(i).getHeadImgUrl();
                if (!StringUtils.isEmpty(prin)) {
                    File file = new File(prin);
                    if (file.exists()) {
                        uploadImgs.put("file" + i, file);
                    }
                }
            }
        } else {
            // A single ID photo is sent under the key "file" only if the file exists at that path.
            File file = new File(path);
            if (file.exists()) {
                uploadImgs.put("file", file);
            }
        }
        UploadUtil uploadUtil = new UploadUtil(ProblemRegistActivity.this);
        uploadUtil.getPicPath(uploadImgs, new UploadUtil.PathCallBack() {
            @Override
            public void success(String status) {
                // The returned string is stored unchanged in the slot that type names when the
                // response arrives. That slot matches this upload only if type has not changed in
                // the meantime.
                cancel();
                if (type == 0) {
                    sUrl = status;
                }
                if (type == 1) {
                    fUrl = status;
                }
                if (type == 2) {
                    bUrl = status;
                }
                if (type == 3) {
                    hUrl = status;
                }
            }

            @Override
            public void failure(String error) {
                cancel();
                // A failed certificate upload drops every certificate photo and leaves only the
                // placeholder. A failed ID upload puts back that slot's placeholder image and
                // hint.
                if (type == 0) {
                    datas.clear();
                    datas.add(suggestPhoto);
                    adapter.notifyDataSetChanged();
                } else if (type == 1) {
                    mIdCardFontTv.setVisibility(View.VISIBLE);
                    // Any Glide request on the view is cleared first, so that a pending load
                    // cannot later replace the placeholder set next.
                    Glide.with(ProblemRegistActivity.this).clear(mIdCardFontImg);
                    mIdCardFontImg.setImageResource(R.mipmap.jh_tupian);
                } else if (type == 2) {
                    mIdCardBackTv.setVisibility(View.VISIBLE);
                    Glide.with(ProblemRegistActivity.this).clear(mIdCardBackImg);
                    mIdCardBackImg.setImageResource(R.mipmap.jh_tupian);
                } else if (type == 3) {
                    mIdCardHandTv.setVisibility(View.VISIBLE);
                    Glide.with(ProblemRegistActivity.this).clear(mIdCardHandImg);
                    mIdCardHandImg.setImageResource(R.mipmap.jh_tupian);
                }
            }
        });
    }


    /**
     * 技能证书图片列表
     */
    private void initRecylerView() {
        // The grid starts holding only the placeholder, with type 1 and an empty path, which
        // uploadFile skips.
        mRecycleView.setLayoutManager(new GridLayoutManager(this, 3));
        suggestPhoto.setType(1);
        suggestPhoto.setHeadImgUrl("");
        datas.add(suggestPhoto);
        adapter = new SuggestBackAdapter(datas);
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                /*获取图片类型*/
                SuggestPhoto suggestPhoto = datas.get(position);
                // datas.size() includes the placeholder whenever it is present.
                if (datas.size() >= 4) {
                    ToastUtil.show("最多上传三张图!");
                } else {
                    // Tapping the type-1 placeholder opens the picker; tapping any photo deletes
                    // it.
                    if (suggestPhoto.getType() == 1) {/*显示选择图片*/
                        type = 0;
                        // Allowed picks are 4 minus the list size, placeholder included. Only the
                        // placeholder gives 3, one photo plus the placeholder gives 2, and a
                        // result that is not positive falls back to 1.
                        Matisse.from(ProblemRegistActivity.this)
                                .choose(MimeType.ofImage())
                                .countable(true)
                                .showSingleMediaType(true)
                                .maxSelectable(4 - datas.size() > 0 ? 4 - datas.size() : 1)
                                .gridExpectedSize(getResources()
                                        .getDimensionPixelSize(R.dimen.grid_expected_size))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .imageEngine(new Glide4Engine())
                                .forResult(REQUEST_CODE_CHOOSE);
                    } else {/*删除*/
                        datas.remove(position);
                        // If the list is now empty, the removed item itself is reset into a
                        // placeholder and added back.
                        if (datas.size() <= 0) {
                            suggestPhoto.setType(1);
                            suggestPhoto.setHeadImgUrl("");
                            datas.add(suggestPhoto);
                        }
                        boolean hasAdd = false;
                        boolean hasPhoto = false;
                        for (SuggestPhoto item : datas) {
                            if (item.getType() == 1) {
                                hasAdd = true;
                            } else {
                                hasPhoto = true;
                            }
                        }
                        // The field placeholder is appended again when none is left. Example:
                        // three photos and no placeholder, one deleted, leaves two photos plus the
                        // add placeholder.
                        if (!hasAdd) {
                            datas.add(ProblemRegistActivity.this.suggestPhoto);
                        }
                        adapter.notifyDataSetChanged();
                        // sUrl is cleared and the remaining photos are uploaded again, so sUrl
                        // reflects the current list. With no photos left, it stays null and
                        // problemHelpAdd sends no skillCertificateImg.
                        sUrl = null;
                        if (hasPhoto) {
                            type = 0;
                            uploadFile("");
                        }
                    }
                }
            }
        });
    }


}
