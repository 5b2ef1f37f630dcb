/*
 * Lets the user set a remark name and tags for the user given by the tagUserId extra, plus a star
 * flag. onCreate reads the launch extras, wires the views, then asks HttpProxy for the current
 * remark and tags, and the callbacks fill the input and the tag editor. The Save button is enabled
 * only while the remark is non-empty and at least one tag exists. The TextWatcher and the tag
 * listener callbacks keep that state in step. Saving sends the remark and the comma-joined tags as
 * two separate requests, and the tags can also be replaced by a pick made in UserLabelActivity.
 */
package com.galmera.dailynews.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.group.tagview.FOTag;
import com.galmera.dailynews.group.tagview.FOTagEditor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditRemarkActivity extends AppCompatActivity implements View.OnClickListener, FOTagEditor.OnTagChangedListener {
    private TextView editRemarkCancel;
    private TextView editRemarkSave;
    private EditText editRemarkInput;
    private ImageView editLabelClose;
    private ConstraintLayout editTagLayout;
    private HttpProxy httpProxy;
    private String tagUserId;
    private CheckBox starFriend;
    private FOTagEditor tagFlowLayout;
    /**
     * Star state from the launch extra; it is overwritten only after a star request returns status
     * 200.
     */
    private boolean promotion;
    /**
     * Used only by findUserTags to turn the JSON tag array into a list of strings.
     */
    private Gson gson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_remark);
        // Must run before the view setup, because starFriend.setChecked(promotion) and the two
        // requests at the end of onCreate use the values it reads.
        initData();
        editTagLayout = findViewById(R.id.edit_label_layout);
        editTagLayout.setOnClickListener(this);
        tagFlowLayout = findViewById(R.id.tag_editor);
        tagFlowLayout.setTagDeleteable(false);
        tagFlowLayout.setEditEmptyHint();
        tagFlowLayout.setOnTagChangedListener(this);
        editRemarkSave = findViewById(R.id.edit_label_save);
        editRemarkSave.setOnClickListener(this);
        // Save starts disabled and is enabled only by afterTextChanged or onTagAdded, once both a
        // remark and a tag are present.
        editRemarkSave.setEnabled(false);
        editRemarkCancel = findViewById(R.id.edit_label_cancel);
        editRemarkCancel.setOnClickListener(this);
        editLabelClose = findViewById(R.id.edit_label_input_clear);
        // The clear icon stays hidden until the input holds text.
        editLabelClose.setVisibility(View.INVISIBLE);
        editLabelClose.setOnClickListener(this);
        editRemarkInput = findViewById(R.id.edit_label_input);
        editRemarkInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text always hides the clear icon and disables Save, whatever tags exist.
                if (TextUtils.isEmpty(s)) {
                    editLabelClose.setVisibility(View.INVISIBLE);
                    editRemarkSave.setEnabled(false);
                } else {
                    editLabelClose.setVisibility(View.VISIBLE);
                    List<FOTag> tags = tagFlowLayout.getTags();
                    // Typing alone cannot enable Save: with remark "x" and no tags the button
                    // stays disabled until onTagAdded sees the non-empty text.
                    if (tags != null && tags.size() > 0) {
                        editRemarkSave.setEnabled(true);
                    }
                }
            }
        });
        starFriend = findViewById(R.id.star_friend_checkbox);
        starFriend.setVisibility(View.GONE);
        starFriend.setChecked(promotion);
        starFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox has already toggled when its click listener runs, so this is the
                // state after the click; it picks the request and the toast wording.
                final boolean isChecked = starFriend.isChecked();
                ResponsStringData callBack = new ResponsStringData() {
                    @Override
                    public void success(String success) {
                        try {
                            JSONObject jsonObject = new JSONObject(success);
                            if ("200".equals(jsonObject.getString("status"))) {
                                ToastUtil.show(isChecked ? "取消星标朋友成功" : "设为星标朋友成功");
                                promotion = starFriend.isChecked();
                            } else {
                                ToastUtil.show(jsonObject.getString("message"));
                                // On a non-200 status, an unparsable reply or a transport failure,
                                // the box is flipped back, undoing the click.
                                starFriend.setChecked(!starFriend.isChecked());
                            }
                        } catch (JSONException e) {
                            ToastUtil.show(isChecked ? "取消星标朋友失败" : "设为星标朋友失败");
                            starFriend.setChecked(!starFriend.isChecked());
                        }
                    }

                    @Override
                    public void failure(String failure) {
                        ToastUtil.show(isChecked ? "取消星标朋友失败" : "设为星标朋友失败");
                        starFriend.setChecked(!starFriend.isChecked());
                    }
                };
                if (isChecked) {
                    httpProxy.cancelStar(LoginKeyUtil.getBizUserId(), tagUserId, callBack);
                } else {
                    httpProxy.saveStar(LoginKeyUtil.getBizUserId(), tagUserId, callBack);
                }
            }
        });
        // Issued last, so the callbacks find editRemarkInput and tagFlowLayout already assigned.
        getRemark(tagUserId);
        findUserTags(tagUserId);
    }

    /**
     * Reads the extras put by getInstance; a missing promotion extra gives false and a missing
     * tagUserId gives null.
     */
    private void initData() {
        tagUserId = getIntent().getStringExtra("tagUserId");
        promotion = getIntent().getBooleanExtra("promotion", false);
        httpProxy = new HttpProxy();
        gson = new Gson();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_label_cancel:
                finish();
                break;
            case R.id.edit_label_input_clear:
                // Clearing fires afterTextChanged with empty text, which hides this icon and
                // disables Save.
                editRemarkInput.setText(null);
                break;
            case R.id.edit_label_save:
                // Rechecked here with a toast, even though the button's enabled state already
                // tracks both conditions.
                if (TextUtils.isEmpty(editRemarkInput.getText())) {
                    ToastUtil.show("请设置备注名");
                    return;
                }
                List<FOTag> tags = tagFlowLayout.getTags();
                if (tags == null || tags.size() == 0) {
                    ToastUtil.show("请添加标签");
                    return;
                }
                // Example: tags "a" and "b" build "a,b,", and the delete below trims it to "a,b".
                StringBuilder tagNames = new StringBuilder();
                if (tags.size() > 0) {
                    for (int i = 0; i < tags.size(); i++) {
                        tagNames.append(tags.get(i).text).append(",");
                    }
                }
                // Drops the trailing comma; the tag list is known non-empty here, so at least one
                // character exists.
                tagNames.delete(tagNames.length() - 1, tagNames.length());
                // The two requests run independently; only a successful tag save closes the
                // screen, so it may finish before the remark reply arrives.
                saveRemark(tagUserId, editRemarkInput.getText().toString());
                saveTagRelations(tagUserId, tagNames.toString());
                break;
            case R.id.edit_label_layout:
                //  选择标签
                Intent intent = new Intent(this, UserLabelActivity.class);
                intent.putExtra("tagUserId", tagUserId);
                // Request code 100 is the one onActivityResult checks for the picked tags.
                startActivityForResult(intent, 100);
                break;
        }
    }

    /**
     * Sends the comma-joined tag names; status 200 toasts and finishes the activity, any other
     * status toasts the server message and stays, and parse errors are only printed.
     */
    private void saveTagRelations(String tagUserId, String toString) {
        httpProxy.saveTagRelations(LoginKeyUtil.getBizUserId(), tagUserId, toString, new ResponsStringData() {
            @Override
            public void success(String success) {
                try {
                    JSONObject jsonObject = new JSONObject(success);
                    if ("200".equals(jsonObject.getString("status"))) {
                        ToastUtil.show("保存成功");
                        finish();
                    } else {
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String failure) {
                ToastUtil.show(failure);
            }
        });
    }

    @Override
    public void onTagDeleted(FOTag tag, int position) {
        List<FOTag> tags = tagFlowLayout.getTags();
        if (tags == null || tags.size() == 0) {
            editRemarkSave.setEnabled(false);
        }
    }

    @Override
    public void onTagAdded(FOTag tag) {
        if (!TextUtils.isEmpty(editRemarkInput.getText())) {
            editRemarkSave.setEnabled(true);
        }
    }

    @Override
    public void onTagEditComplete(List<FOTag> tags) {
        for (FOTag foTag : tags) {
            if (!tagFlowLayout.isContainerTag(foTag)) {
                tagFlowLayout.addTag(foTag);
            }
        }
    }

    @Override
    public void onKeyDown() {
    }

    /**
     * Status 200 only shows a toast; unlike saveTagRelations it never finishes the activity.
     */
    private void saveRemark(String tagUserId, String remark) {
        httpProxy.saveRemark(LoginKeyUtil.getBizUserId(), tagUserId, remark, new ResponsStringData() {
            @Override
            public void success(String success) {
                try {
                    JSONObject jsonObject = new JSONObject(success);
                    if ("200".equals(jsonObject.getString("status"))) {
                        ToastUtil.show("保存成功");
                    } else {
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String failure) {
                ToastUtil.show(failure);
            }
        });
    }

    /**
     * Puts the stored remark into the input; setText fires the TextWatcher, which shows the clear
     * icon and enables Save if tags are already loaded.
     */
    private void getRemark(String tagUserId) {
        httpProxy.getRemark(LoginKeyUtil.getBizUserId(), tagUserId, new ResponsStringData() {
            @Override
            public void success(String success) {
                try {
                    JSONObject jsonObject = new JSONObject(success);
                    if ("200".equals(jsonObject.getString("status"))) {
                        String data = jsonObject.getString("data");
                        if (!TextUtils.isEmpty(data)) {
                            editRemarkInput.setText(data);
                            // Places the cursor after the loaded text so typing continues at its
                            // end.
                            editRemarkInput.setSelection(data.length());
                        }
                    } else {
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String failure) {
                ToastUtil.show(failure);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data.hasExtra("data")) {
            // 选中的标签
            ArrayList<String> tagsSelected = (ArrayList<String>) data.getSerializableExtra("data");
            if (tagsSelected != null && tagsSelected.size() > 0) {
                // A non-empty pick replaces every current tag; an empty or null pick keeps the
                // existing tags.
                tagFlowLayout.removeAllTags(true);
                for (int i = 0, len = tagsSelected.size(); i < len; i++) {
                    String tagName = tagsSelected.get(i);
                    FOTag foTag = new FOTag(tagName);
                    tagFlowLayout.addTag(foTag);
                }
            }
        }
    }

    /**
     * The reply's data field holds a JSON array of tag names; Gson turns it into strings, and each
     * one is appended as a new FOTag after any tags already present.
     */
    private void findUserTags(String tagUserId) {
        httpProxy.findTagsByUser(LoginKeyUtil.getBizUserId(), tagUserId, new ResponsStringData() {
            @Override
            public void success(String success) {
                try {
                    JSONObject jsonObject = new JSONObject(success);
                    if ("200".equals(jsonObject.getString("status"))) {
                        List<String> tags = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<String>>() {
                        }.getType());
                        for (int i = 0; i < tags.size(); i++) {
                            String tagName = tags.get(i);
                            FOTag foTag = new FOTag(tagName);
                            tagFlowLayout.addTag(foTag);
                        }
                    } else {
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String failure) {
                ToastUtil.show(failure);
            }
        });
    }

    /**
     * Launch helper that writes the two extras initData reads back.
     */
    public static void getInstance(Context context, String tagUserId, boolean promotion) {
        Intent intent = new Intent(context, EditRemarkActivity.class);
        intent.putExtra("tagUserId", tagUserId);
        intent.putExtra("promotion", promotion);
        context.startActivity(intent);
    }
}
