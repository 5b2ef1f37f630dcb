/*
 * Serves as both the create screen and the edit screen for a group album, choosing the mode from
 * the "name" extra. An empty name means a new album; otherwise the fields are pre-filled and the
 * save and delete actions are shown. Each of the three server calls sends a string map and handles
 * the reply the same way: status "200" succeeds and closes the screen, any other status shows the
 * server message, and a parse or network failure shows a fixed error. Delete goes through a
 * confirmation popup first, and a successful delete sets the "deleteAlbum" cache flag to "1".
 */
package com.galmera.dailynews.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatesAlbumActivity extends BasicActivity {

    private EditText et_name,et_desc;
    private TextView tv_creates,tv_delete,text_title,image_right;
    private ImageView image_left;
    /**
     * Extras from the starting intent: groupId is sent only when creating, id only when editing or
     * deleting, and name and remark pre-fill the edit form.
     */
    String name,remark,groupId,id;
    private PopupWindow popupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creates_album);

        setSwipeBackEnable(false);

        groupId = getIntent().getStringExtra("groupId");
        name = getIntent().getStringExtra("name");
        remark = getIntent().getStringExtra("remark");
        id = getIntent().getStringExtra("id");

        // Clears the delete flag on every open, so "1" can only come from a delete done on this
        // screen.
        CacheManager.getInstance().saveNewByPageFlag("deleteAlbum", "");

        initView();

    }

    private void initView() {
        image_left = findViewById(R.id.image_left);
        et_name = findViewById(R.id.et_name);
        et_desc = findViewById(R.id.et_desc);
        tv_creates = findViewById(R.id.tv_creates);
        tv_delete = findViewById(R.id.tv_delete);
        text_title = findViewById(R.id.text_title);
        image_right = findViewById(R.id.image_right);


        // An empty name means create mode, where only tv_creates is shown; edit mode shows the
        // right-hand save action and delete, and hides tv_creates.
        if (StringUtils.isEmpty(name)){
            text_title.setText("新建相册");
            image_right.setVisibility(View.INVISIBLE);
            tv_delete.setVisibility(View.GONE);
            tv_creates.setVisibility(View.VISIBLE);
        }else {
            text_title.setText("编辑相册");
            image_right.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.VISIBLE);
            tv_creates.setVisibility(View.GONE);
            et_name.setText(name);
            // A remark holding the literal text "null" is shown as an empty field.
            et_desc.setText(remark.equals("null") ? "" : remark);
        }

        tv_creates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the name is required; the description may be empty.
                if (StringUtils.isEmpty(et_name.getText().toString())) {
                    ToastUtil.show("请填写相册名称");
                } else {
                    // The wait dialog opened here is closed by cancleDialog in every path through
                    // the request callbacks.
                    CreatesAlbumActivity.this.initPopDialog("请稍等...");
                    createsAlbum();
                }
            }
        });

        image_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreatesAlbumActivity.this.finish();
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Delete always goes through the confirmation popup; the request is sent only from
                // its confirm button.
                showWebviewPop("确定删除本相册，并清空里面的所有影像");

            }
        });

        image_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isEmpty(et_name.getText().toString())) {
                    ToastUtil.show("请填写相册名称");
                } else {
                    CreatesAlbumActivity.this.initPopDialog("请稍等...");
                    editAlbum();
                }
            }
        });



    }

    private void createsAlbum() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("groupId", groupId);
        hashMap.put("name",et_name.getText().toString());
        hashMap.put("remarks",et_desc.getText().toString());

        // Success needs "status" to be 200; getString turns a number into text, so both 200 and
        // "200" match. A missing key throws JSONException, which is reported as a failure.
        final ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String s) {
                try {

                    JSONObject jsonObject = new JSONObject(s);
                    if ("200".equals(jsonObject.getString("status"))) {
                        ToastUtil.show("创建成功");

                        Intent intent = new Intent();
                        intent.putExtra("groupId", groupId);
                        // Returns result code 777 with the groupId to the starting screen.
                        setResult(777,intent);

                        CreatesAlbumActivity.this.finish();
                    } else {
                        ToastUtil.show(jsonObject.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show("创建失败");
                }
                // Runs after both the success branch and the exception branch, so the wait dialog
                // closes whichever way parsing went.
                cancleDialog();
            }

            @Override
            public void failure(String error) {
                ToastUtil.show("创建失败");
                cancleDialog();
            }
        };
        httpProxy.createAlbum(hashMap, responsStringData);
    }

    private void editAlbum() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Edit addresses the album by id; groupId is not sent.
        hashMap.put("id", id);
        hashMap.put("name",et_name.getText().toString());
        hashMap.put("remarks",et_desc.getText().toString());

        final ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String s) {
                try {

                    JSONObject jsonObject = new JSONObject(s);
                    if ("200".equals(jsonObject.getString("status"))) {
                        ToastUtil.show("保存成功");
                        CreatesAlbumActivity.this.finish();
                    } else {
                        ToastUtil.show(jsonObject.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show("保存失败");
                }
                cancleDialog();
            }

            @Override
            public void failure(String error) {
                ToastUtil.show("保存失败");
                cancleDialog();
            }
        };
        httpProxy.editAlbum(hashMap, responsStringData);
    }

    /**
     * Shows a full-screen confirmation popup with the given text. The PopupWindow is created once
     * and reused, but a fresh view is inflated and set each time, so the button listeners always
     * belong to the view being shown.
     */
    private void showWebviewPop(String errorMsg) {
        //PopupWindow布局文件
        View view = LayoutInflater.from(this).inflate(R.layout.pop_network_tips, null);
        //PopupWindow
        if (popupWindow == null) {
            // Passing true makes the popup focusable, so it takes touches and the back key.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        popupWindow.setContentView(view);
        View closeBut = view.findViewById(R.id.close_view);
        TextView close = (TextView) view.findViewById(R.id.tv_close);
        TextView ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView msg = (TextView) view.findViewById(R.id.tv_msg);
        msg.setText(errorMsg);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request starts before the popup closes; its outcome appears later as a
                // toast.
                deleteAlbum();
                popupWindow.dismiss();
            }
        });
        // tv_delete only supplies the window to attach to; with MATCH_PARENT size the popup covers
        // the screen.
        popupWindow.showAtLocation(tv_delete, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sends id, name and remarks; on success it sets the "deleteAlbum" flag to "1" before closing.
     */
    private void deleteAlbum() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", id);
        hashMap.put("name",et_name.getText().toString());
        hashMap.put("remarks",et_desc.getText().toString());

        final ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String s) {
                try {

                    JSONObject jsonObject = new JSONObject(s);
                    if ("200".equals(jsonObject.getString("status"))) {
                        CacheManager.getInstance().saveNewByPageFlag("deleteAlbum", "1");
                        ToastUtil.show("删除成功");
                        CreatesAlbumActivity.this.finish();
                    } else {
                        ToastUtil.show(jsonObject.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show("删除失败");
                }
                cancleDialog();
            }

            @Override
            public void failure(String error) {
                ToastUtil.show("删除失败");
                cancleDialog();
            }
        };
        httpProxy.deleteAlbum(hashMap, responsStringData);
    }
}
