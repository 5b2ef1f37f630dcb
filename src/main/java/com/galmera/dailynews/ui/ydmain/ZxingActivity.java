/*
 * Shows the signed-in user's name, avatar and invitation code, a QR code for a share page link
 * built from the user id, and a button that saves that code as an image. onCreate binds the views
 * and calls initView. initView fills the labels from LoginKeyUtil and a cached code, then starts
 * two loads. getInvitation fetches a fresh code through httpProxy, and getCodeUrl draws the QR
 * code, using the avatar as a centre logo when a photo URL exists. The fields bitmapZx and
 * fileName carry the results of these loads to the save button.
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

public class ZxingActivity extends BasicActivity {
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
     * Holds the last QR image put on screen. It stays null until getCodeUrl renders one, and the
     * save button refuses to save while it is null.
     */
    private Bitmap bitmapZx;
    /**
     * Name for the saved image. It is set only from a successful invitation response, so it keeps
     * its initial null until that response arrives.
     */
    private String fileName;

    @OnClick(R.id.mBack)
    void back(View v) {
        finish();
    }

    /**
     * Starts this screen from the given context and returns nothing.
     */
    public static void getInstance(Context context) {
        context.startActivity(new Intent(context, ZxingActivity.class));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        // Binding must come before initView, which writes to those views.
        setContentView(R.layout.activity_zxing);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A stored user name equal to the literal text "null" is shown as a placeholder meaning
        // unknown.
        String userName = LoginKeyUtil.getUserName().equals("null") ? "未知" : LoginKeyUtil.getUserName();
        tv_name.setText(userName);
        // Shows the cached code first so the label is filled before the request in getInvitation
        // returns and overwrites it.
        tv_invitation.setText("邀请码:" + CacheManager.getInstance().readNewByPageFlag("invitecode23"));
        String userId = LoginKeyUtil.getUserID();
        String userPhoto = LoginKeyUtil.getUserPhoto();
        GlideUtil.with(userPhoto, civ_userhead);
        // Without a user id neither the request nor the QR code is made, so bitmapZx stays null
        // and every save tap reports failure.
        if (!StringUtils.isEmpty(userId)) {
            getInvitation(userId);
            // The QR payload is the share page address with the user id and a homepage QR type as
            // query parameters.
            String url = "https://h5.example/html/hotnews/code/shareBusinessCard.html?id=" + userId + "&QRCodeType=homepage";
            Log.i("tag", url);
            getCodeUrl(userId, url, userPhoto);
        }

        tv_hold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping save before any QR image is drawn shows the failure toast and writes
                // nothing.
                if (bitmapZx == null) {
                    ToastUtil.show("保存失败");
                    return;
                }
                try {
                    // Writes the current QR bitmap under the invitation code name. An IOException
                    // is reported with the same failure toast as a missing image.
                    DonwloadSaveImg.saveFileUp(bitmapZx, fileName, ZxingActivity.this);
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
                    // Only a status of "200" updates the name, the cache and the label; any other
                    // status is ignored. Malformed JSON or a missing key ends in the catch below.
                    if (status.equals("200") && data != null) {
                        fileName = data;
                        // Caching under the same key that initView reads means the next opening
                        // shows this code immediately.
                        CacheManager.getInstance().saveNewByPageFlag("invitecode23", data);
                        tv_invitation.setText("邀请码:" + data);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {
                // On failure the message passed back is shown and the cached code stays on screen.
                ToastUtil.show(msg);
            }
        };
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", userId);
        httpProxy.getInvitation(mHashMap, responsStringData);
    }


    private void getCodeUrl(String userId, String url, String userPhoto) {
        if (StringUtils.isEmpty(userPhoto)) {
            // With no photo the plain code is drawn at a fixed 400x400, whatever the screen width.
            Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(url, 400, 400);
            bitmapZx = qrCodeBitmap;
            iv_zxing.setImageBitmap(qrCodeBitmap);
        } else {
            // The avatar is loaded only to serve as the QR logo. If the load fails, onLoadFailed
            // draws the plain code instead.
            Glide.with(this).load(userPhoto)
                    .apply(new RequestOptions()
                            .skipMemoryCache(false)
                            .placeholder(R.mipmap.ahg)
                            .error(R.mipmap.ahg)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    try {
                        // With a logo, the code is sized to the screen width; a screen 1080 pixels
                        // wide gives a 1080x1080 code.
                        int widthPixels = getResources().getDisplayMetrics().widthPixels;
                        // The cast fails for drawables that are not a BitmapDrawable, and the
                        // exception drops to the plain-code fallback in the catch.
                        Bitmap drawable = ((BitmapDrawable) resource).getBitmap();
                        // Shrinks the avatar to 100x100 before rounding it, so the logo has the
                        // same size whatever the photo size.
                        Bitmap newbitmap = changeBitmapSize(drawable);
                        Bitmap circleBitmapByShader = QRCodeUtil.getCircleBitmapByShader(newbitmap, 10);
                        Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(url, widthPixels, widthPixels);

                        iv_zxing.setImageBitmap(QRCodeUtil.addLogo(qrCodeBitmap, circleBitmapByShader));
                        bitmapZx = QRCodeUtil.addLogo(qrCodeBitmap, circleBitmapByShader);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(url, 400, 400);
                        bitmapZx = qrCodeBitmap;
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
        // Each scale factor is 100 divided by the matching side, so any size maps to 100x100 and
        // the aspect ratio is dropped. A 200x50 photo scales by 0.5 across and 2.0 down. The float
        // targets keep the division from truncating to zero.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleHeight = 100;
        float scaleWidth = 100;
        // The first postScale argument is the horizontal factor, so the value named scaleHeight is
        // applied to the width.
        matrix.postScale(scaleHeight / width, scaleWidth / height);
        // Builds a new filtered bitmap from the whole source area through the matrix.
        Bitmap newbitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return newbitmap;
    }

}
