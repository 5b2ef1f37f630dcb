/*
 * Lets the user build a list of tag texts and returns it to the calling screen. Tags fetched from
 * the server for the logged-in user fill all_tags. Tapping one of them copies it into the editable
 * add_tags unless its text is already picked, and strings tracks the picked texts through
 * onTagAdded and onTagDeleted. Save returns add_tags' texts under the "data" extra with RESULT_OK,
 * and the title view returns RESULT_CANCELED.
 */
package com.galmera.dailynews.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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

import org.json.JSONObject;

public class UserLabelActivity extends AppCompatActivity implements View.OnClickListener, FOTagEditor.OnTagChangedListener {

    private HttpProxy httpProxy;
    private Gson gson;
    /**
     * Texts currently picked into add_tags, kept in step by the tag listener callbacks; the
     * all_tags click handler checks it to avoid adding the same text twice.
     */
    private List<String> strings;
    private FOTagEditor add_tags;
    private FOTagEditor all_tags;
    private TextView editRemarkSave;
    private TextView editRemarkCancel;
    private String tagUserId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_label);

        // Runs before the views are set up because the click handler needs strings and findTags
        // needs httpProxy and gson.
        initData();

        add_tags = (FOTagEditor) findViewById(R.id.add_tags);
        //启用删除功能
        add_tags.setTagDeleteable(true);
        //启用取消编辑
        add_tags.setTagEditable(false);
        add_tags.setEditEmptyHint();
        add_tags.setOnTagChangedListener(this);

        all_tags = (FOTagEditor) findViewById(R.id.all_tags);
        all_tags.setOnTagClickListener(new FOTagEditor.OnTagClickListener() {
            @Override
            public void onTagClick(FOTag tag, int index) {
                if (!strings.contains(tag.text)) {
                    // A new FOTag with the same text is added, not the instance shown in all_tags.
                    tag = new FOTag(tag.text);
                    add_tags.addTag(tag);
                }
            }
        });

        all_tags.setTagDeleteable(false);
        all_tags.setEditEmptyHint();
        editRemarkSave = (TextView) findViewById(R.id.edit_label_save);
        editRemarkSave.setOnClickListener(this);
        // Save starts disabled; onTagAdded enables it, and onTagDeleted disables it again when the
        // last tag is removed.
        editRemarkSave.setEnabled(false);
        editRemarkCancel = (TextView) findViewById(R.id.edit_label_title);
        editRemarkCancel.setOnClickListener(this);

        findTags();
    }

    private void initData() {
        tagUserId = getIntent().getStringExtra("tagUserId");
        httpProxy = new HttpProxy();
        gson = new Gson();
        strings = new ArrayList<>();
    }

    @Override
    public void onTagDeleted(FOTag tag, int deletePosition) {
        if (strings.contains(tag.text)) {
            // List.remove(Object) removes only the first matching text.
            strings.remove(tag.text);
        }
        List<FOTag> tags = add_tags.getTags();
        if (tags == null || tags.size() == 0) {
            editRemarkSave.setEnabled(false);
        }
    }

    @Override
    public void onTagAdded(FOTag tag) {
        strings.add(tag.text);
        editRemarkSave.setEnabled(true);
    }

    @Override
    public void onTagEditComplete(List<FOTag> tags) {
    }

    @Override
    public void onKeyDown() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_label_save:
                List<FOTag> tags = add_tags.getTags();
                if (tags == null || tags.size() == 0) {
                    ToastUtil.show("请添加标签");
                } else {
                    // This local list hides the field of the same name; it is built from add_tags
                    // in display order.
                    ArrayList<String> strings = new ArrayList<>();
                    for (FOTag tag : tags) {
                        strings.add(tag.text);
                    }
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("data", strings);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.edit_label_title:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    private void findTags() {
        // Tags are requested with the logged-in user's id.
        String bizUserId = LoginKeyUtil.getBizUserId();
        httpProxy.getTags(bizUserId, new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    if ("200".equals(status)) {
                        // "data" must be a JSON array of strings; any parse error is caught and
                        // printed, and all_tags is left as it was.
                        List<String> list = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<String>>() {
                        }.getType());
                        for (int i = 0; i < list.size(); i++) {
                            String text = list.get(i);
                            FOTag tag = new FOTag(text);
                            all_tags.addTag(tag);
                        }
                    } else {
                        // For a non-200 status, the server's message is shown as a toast.
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                ToastUtil.show(error);
            }
        });
    }
}
