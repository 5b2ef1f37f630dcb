/*
 * Builds a personal card screen with the signed-in user's name, avatar and invitation code, a QR
 * code whose link carries the user id and an add-friend flag, and a button that saves that code as
 * an image. initView fills the labels from stored login data and the cached code, then runs
 * getInvitation and getCodeUrl. getInvitation replaces the code with a fresh one from the server.
 * getCodeUrl renders the QR code, with the rounded avatar as a centre logo when a photo URL is
 * present. bitmapZx and fileName hand the rendered image and its name to the save button.
 */
package com.galmera.dailynews.ui.ydmain;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DonwloadSaveImg;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.QRCodeUtil;
import com.galmera.dailynews.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ZxingActivity_ extends BasicActivity {
    @BindView(R.id.iv_zxing)
    ImageView iv_zxing;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.civ_userhead)
    CircleImageView civ_userhead;
    @BindView(R.id.tv_invitation)
    TextView tv_invitation;
    @BindView(R.id.tv_hold)
    TextView tv_hold;
    /**
     * Holds whichever QR bitmap was drawn last. Null means nothing has been rendered yet, which
     * the save handler treats as failure.
     */
    private Bitmap bitmapZx;
    /**
     * File name for saving, taken from the invitation code in a successful response; it is null
     * before then.
     */
    private String fileName;

    @OnClick(R.id.mBack)
    void back(View v) {
        finish();
    }

    /**
     * Opens this screen from the caller's context; no value is returned.
     */
    public static void getInstance(Context context) {
        context.startActivity(new Intent(context, ZxingActivity_.class));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first so bind can find the views, and bind must run before
        // initView so the fields it uses are set.
        setContentView(R.layout.activity_zxing);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String userName = LoginKeyUtil.getUserName().equals("null") ? "未知" : LoginKeyUtil.getUserName();
        tv_name.setText(userName);
        // The last cached code appears at once, and a successful getInvitation response replaces
        // it.
        tv_invitation.setText("邀请码:" + CacheManager.getInstance().readNewByPageFlag("invitecode23"));
        String userId = LoginKeyUtil.getUserID();
        String userPhoto = LoginKeyUtil.getUserPhoto();
        GlideUtil.with(userPhoto, civ_userhead);
        // An empty user id skips both the request and the QR rendering, which leaves bitmapZx null
        // so every save attempt fails.
        if (!StringUtils.isEmpty(userId)) {
            getInvitation(userId);
            // The encoded link is the share card page with the user id and addFriend=1 as its
            // query.
            String url = "https://h5.example/html/hotnews/code/shareBusinessCard.html?id=" + userId + "&addFriend=1";
            Log.i("tag", url);
            getCodeUrl(userId, url, userPhoto);
        }

        tv_hold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bitmapZx == null) {
                    ToastUtil.show("保存失败");
                    return;
                }
                try {
                    // Any IOException from writing the file is shown with the same failure message
                    // as a missing bitmap.
                    DonwloadSaveImg.saveFileUp(bitmapZx, fileName, ZxingActivity_.this);
                    ToastUtil.show("保存成功");
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.show("保存失败");
                }
            }
        });
    }

    private void getInvitation(String userId) {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String jsondata) {
                try {
                    JSONObject json = new JSONObject(jsondata);
                    String status = json.getString("status");
                    String data = json.getString("data");
                    // The name, cache and label change only when the status field equals "200".
                    // JSON errors are printed and leave all three untouched.
                    if (status.equals("200") && data != null) {
                        fileName = data;
                        // Stored under the key that initView reads, so a later opening starts with
                        // this code.
                        CacheManager.getInstance().saveNewByPageFlag("invitecode23", data);
                        tv_invitation.setText("邀请码:" + data);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {
                // Shows the failure message from the callback and keeps the cached code on screen.
                ToastUtil.show(msg);
            }
        };
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", userId);
        httpProxy.getInvitation(mHashMap, responsStringData);
    }


    private void getCodeUrl(String userId, String url, String userPhoto) {
        if (StringUtils.isEmpty(userPhoto)) {
            // The photo-less path uses a fixed 400x400 size rather than the screen width.
            Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(url, 400, 400);
            bitmapZx = qrCodeBitmap;
            iv_zxing.setImageBitmap(qrCodeBitmap);
        } else {
            // No placeholder or error image here; a failed photo load draws the plain 400x400
            // code in onLoadFailed.
            Glide.with(this).load(userPhoto)
                    .apply(new RequestOptions()
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    try {
                        // The screen width in pixels sets both sides of the logo version, so a
                        // screen 720 pixels wide gets a 720x720 code.
                        int widthPixels =  getResources().getDisplayMetrics().widthPixels;
                        // Only a BitmapDrawable result can be unwrapped here; anything else throws
                        // and ends in the catch below.
                        Bitmap drawable = ((BitmapDrawable) resource).getBitmap();
                        // Normalising the avatar to 100x100 first keeps the rounded logo the same
                        // size for every photo.
                        Bitmap newbitmap = changeBitmapSize(drawable);
                        Bitmap circleBitmapByShader = QRCodeUtil.getCircleBitmapByShader(newbitmap, 10);
                        Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(url,widthPixels, widthPixels);

                        iv_zxing.setImageBitmap(QRCodeUtil.addLogo(qrCodeBitmap, circleBitmapByShader));
                        bitmapZx=QRCodeUtil.addLogo(qrCodeBitmap, circleBitmapByShader);
                    }catch (Exception e){
                        e.printStackTrace();
                        Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(url, 400, 400);
                        bitmapZx=qrCodeBitmap;
                        iv_zxing.setImageBitmap(qrCodeBitmap);
                    }

                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(url, 400, 400);
                    bitmapZx = qrCodeBitmap;
                    iv_zxing.setImageBitmap(qrCodeBitmap);
                }
            });

        }
    }

    //缩放到100x100
    private Bitmap changeBitmapSize(Bitmap bitmap) {
        // Each factor is 100 over the matching side, so the output is 100x100 whatever the input
        // shape. A 50x400 image scales by 2.0 horizontally and 0.25 vertically. The float targets
        // keep 100/400 from becoming zero.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleHeight = 100;
        float scaleWidth = 100;
        // postScale takes the horizontal factor first, so scaleHeight divided by width scales the
        // x axis.
        matrix.postScale(scaleHeight / width, scaleWidth / height);
        // Produces a new filtered bitmap from the whole source through the matrix.
        Bitmap newbitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return newbitmap;
    }

}
