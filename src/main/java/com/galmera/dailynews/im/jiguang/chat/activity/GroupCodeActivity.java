/*
 * Shows a group's name, avatar and a QR code that encodes a join-group link, and lets the user
 * save that code as an image. onCreate reads the group id, name, photo and member icon URLs from
 * the launching Intent. initView fills the header and wires the buttons, and initData asks the
 * server for a base URL from which the QR bitmap is built. The generated bitmap is kept in
 * bitmapZx, which the save button reads, so saving works only after a code has been produced.
 * getCodeUrl is a second builder that can overlay the group photo on the code as a circular logo.
 */
package com.galmera.dailynews.im.jiguang.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DonwloadSaveImg;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.QRCodeUtil;
import com.galmera.dailynews.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * @desp 群组二维码
 */
public class GroupCodeActivity extends BasicActivity {

    public RelativeLayout mBack;
    public TextView tv_hold;
    private ImageView img_photo;
    private TextView tv_name;
    private String name;
    private String photo;
    private String[] icons;
    private ImageView iv_zxing;
    private String groupId;
    /**
     * Last QR bitmap shown in iv_zxing; it stays null until a code is built, and the save handler
     * checks for that.
     */
    private Bitmap bitmapZx;

    /**
     * Starts this screen with the extras that onCreate reads back under the same keys; icons
     * travels as a String array and is read with getStringArrayExtra.
     */
    public static void getInstance(Context context, String groupId, String name, String photo, String[] icons) {
        Intent newIntent = new Intent(context, GroupCodeActivity.class);
        newIntent.putExtra("groupId", groupId);
        newIntent.putExtra("name", name);
        newIntent.putExtra("photo", photo);
        newIntent.putExtra("icons", icons);
        context.startActivity(newIntent);
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_group_code);
        name = getIntent().getStringExtra("name");
        photo = getIntent().getStringExtra("photo");
        icons = getIntent().getStringArrayExtra("icons");
        groupId = getIntent().getStringExtra("groupId");
        // initView runs before initData so that iv_zxing is already found when the network
        // callback writes the QR bitmap into it.
        initView();
        initData();
    }


    private void initData() {

        ResponsStringData httpCallBack = new ResponsStringData() {

            @Override
            public void success(String ret) {
                try {
                    // The raw response is cached before parsing, so it is stored even when the
                    // status is not 200 or the JSON turns out to be malformed.
                    CacheManager.getInstance().saveNewByPageFlag("spreadcode23",ret);
                    JSONObject jsonObject = new JSONObject(ret);
                    String status = jsonObject.getString("status");
                    String data = jsonObject.getString("data");
                    if (status.equals("200")){
                        if (data != null){
                            // The server's data string is used as the base address, and the group
                            // id plus a joinGroup type are appended as query parameters.
                            String url = data + "?groupId="+groupId+"&QRCodeType=joinGroup";
                            Log.e("url", url);
                            int widthPixels = getResources().getDisplayMetrics().widthPixels;
                            int dimension = getResources().getDimensionPixelSize(R.dimen.width_100px);
                            // The code is square, as wide as the screen minus the width_100px
                            // dimension; for example, a 1080px screen with a 100px dimension gives
                            // a 980x980 bitmap.
                            Bitmap codeBitmap = QRCodeUtil.createQRCodeBitmap(url, widthPixels - dimension, widthPixels - dimension);
                            bitmapZx = codeBitmap;
                            iv_zxing.setImageBitmap(codeBitmap);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(String status) {
                ToastUtil.show(status);
            }
        };
        // No query parameters are sent; the map is passed empty.
        HashMap<String,String> map = new HashMap<>();

        // The request is asynchronous; the QR code appears only when success runs.
        httpProxy.getLoadCodeUrl(map,httpCallBack);
    }

    private void initView() {
        mBack = findViewById(R.id.mBack);
        tv_hold = findViewById(R.id.tv_hold);
        img_photo = findViewById(R.id.img_photo);
        tv_name = findViewById(R.id.tv_name);
        iv_zxing = findViewById(R.id.iv_zxing);
        tv_name.setText(name);//设置群名字
        // With no photo but some member icons, one combined image is built from the icon URLs with
        // a 2px gap and the group placeholder. With no photo and no icons, GlideUtil.withGroup
        // still receives the empty photo value. Otherwise the photo is loaded with rounding 16.
        if (StringUtils.isEmpty(photo)) {
            if (icons != null && icons.length > 0) {
                CombineBitmap.init(this)
                        .setLayoutManager(new WechatLayoutManager()) // 设置布局管理器
                        .setSize(getResources().getDimensionPixelSize(R.dimen.lay_44))
                        .setGap(2) // 图片之间的间距
                        .setPlaceholder(R.mipmap.group) // 加载中或加载失败时显示的图片
                        .setUrls(icons)
                        .setImageView(img_photo)
                        .setGapColor(getResources().getColor(R.color.colorBackground)) // 图片间隔颜色
                        .build();
            } else {
                GlideUtil.withGroup(photo, img_photo);
            }
        } else {
            GlideUtil.withRounding(photo, img_photo, 16);
        }

        tv_hold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (bitmapZx == null){
                   ToastUtil.show("保存失败");
               }else {
                   try {
                       // The bitmap is written with the group id as its name; an IOException shows
                       // the failure toast instead of the success one.
                       DonwloadSaveImg.saveFileUp(bitmapZx, groupId, GroupCodeActivity.this);
                       ToastUtil.show("保存成功");
                   } catch (IOException e) {
                       e.printStackTrace();
                       ToastUtil.show("保存失败");
                   }
               }
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Builds the QR code for the given url without asking the server for an address. With no photo
     * it draws a plain 400x400 code at once. With a photo it loads the image through Glide and
     * places it as a round logo on a screen-wide code. Either way bitmapZx is set, so the save
     * button can use the result.
     */
    private void getCodeUrl(String name, final String url, String photo) {
        if (StringUtils.isEmpty(photo)) {
            Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(url, 400, 400);
            bitmapZx = bitmap ;
            iv_zxing.setImageBitmap(bitmap);
        } else {
            // The same drawable serves as placeholder and error image, and both memory and disk
            // caching stay on.
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(false)
                    .placeholder(R.mipmap.ahg)
                    .error(R.mipmap.ahg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(this)
                    .load(photo)
                    .apply(options)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                            try {

                                int widthPixels = getResources().getDisplayMetrics().widthPixels;
                                // The cast expects Glide to return a BitmapDrawable; any other
                                // drawable type throws here and falls into the catch that builds
                                // the plain code.
                                BitmapDrawable bd = (BitmapDrawable) drawable;
                                Bitmap avatarBitmap = bd.getBitmap();
                                // The photo is first forced to 100x100, then cut to a circle with
                                // 10 passed to getCircleBitmapByShader, before addLogo places it
                                // on the code.
                                avatarBitmap = changeBitmapSize(avatarBitmap);
                                Bitmap bitmap1 = QRCodeUtil.getCircleBitmapByShader(avatarBitmap, 10);
                                Bitmap Qcbit = QRCodeUtil.createQRCodeBitmap(url, widthPixels, widthPixels);
                                Bitmap zmBitmap = QRCodeUtil.addLogo(Qcbit, bitmap1);
                                iv_zxing.setImageBitmap(zmBitmap);
                                Bitmap ZxBitmap = QRCodeUtil.addLogo(Qcbit, bitmap1);
                                bitmapZx = ZxBitmap;
                            }catch (Exception e){
                                e.printStackTrace();
                                Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(url, 400, 400);
                                bitmapZx = bitmap ;
                                iv_zxing.setImageBitmap(bitmap);
                            }

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(url, 400, 400);
                            bitmapZx = bitmap ;
                            iv_zxing.setImageBitmap(bitmap);
                        }
                    });
        }
    }


    // 将图片缩放为 100x100
    private Bitmap changeBitmapSize(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Width and height are scaled independently, so the aspect ratio is not kept; a 200x50
        // image gets factors 0.5 and 2.0 and comes out 100x100.
        float scaleW = (float) 100 / w;
        float scaleH = (float) 100 / h;
        matrix.postScale(scaleW, scaleH);
        // Passing true turns on filtering while the source pixels are scaled into the new bitmap.
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        return bitmap1;
    }



}
