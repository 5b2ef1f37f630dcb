/*
 * Runs a screen for creating a label that groups users, or editing an existing one. In edit mode
 * it first loads the label's members from the server, shows them in a five-column grid, and lets
 * the user add picked contacts, remove members and rename before saving or deleting through
 * HttpProxy. The users list is the one model shared by the grid adapter and every handler. Members
 * have type 2 and are followed by trailing entries of type 0, plus type 1 when members exist;
 * handlers strip and re-append these as the grid switches between normal and editable mode. A save
 * or delete whose response status is "200" sets RESULT_OK and finishes.
 */
package com.galmera.dailynews.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.entity.ContentLikeUser;
import com.galmera.dailynews.group.adapter.EditLabelAdapter;
import com.galmera.dailynews.group.entity.EditLabelUser;
import com.galmera.dailynews.spread.Contacts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * <p>
 * 标签编辑界面
 * </p>
 */
public class EditLabelActivity extends AppCompatActivity implements View.OnClickListener, EditLabelAdapter.OnClickListener {
    /**
     * Backing list handed to the adapter. Members have type 2; outside editable mode the list ends
     * with a type-0 entry, plus a type-1 entry when at least one member exists. It is assigned in
     * onCreate after the text watcher is attached.
     */
    private List<EditLabelUser> users;
    private EditText editLabelInput;
    private TextView editLabelSave;
    private ImageView editLabelClose;
    private EditLabelAdapter editLabelAdapter;
    /**
     * True for a new label. It defaults to true when the launching intent omits the extra, so
     * onCreate then hides delete and skips the member fetch.
     */
    private boolean isCreate;
    private HttpProxy httpProxy;
    /**
     * Original label name taken from the intent. It is null in create mode and is the key used
     * both for fetching members and for deleting.
     */
    private String tag;
    private Gson gson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_label);
        // Must run before the edit-mode fetch below, because that callback uses httpProxy and
        // gson.
        initData();
        Intent intent = getIntent();
        isCreate = intent.getBooleanExtra("isCreate", true);
        tag = intent.getStringExtra("tag");
        ConstraintLayout recyclerViewLayout = (ConstraintLayout) findViewById(R.id.recyclerViewLayout);
        recyclerViewLayout.setOnClickListener(this);

        TextView editLabelTitle = (TextView) findViewById(R.id.edit_label_title);
        editLabelTitle.setOnClickListener(this);
        if (isCreate) {
            editLabelTitle.setText("新建标签");
        } else {
            editLabelTitle.setText("编辑标签");
        }
        editLabelSave = (TextView) findViewById(R.id.edit_label_save);
        editLabelSave.setOnClickListener(this);
        editLabelInput = (EditText) findViewById(R.id.edit_label_input);
        editLabelClose = (ImageView) findViewById(R.id.edit_label_input_clear);
        editLabelClose.setOnClickListener(this);
        // The name is prefilled before the watcher is attached, so this setText never runs
        // afterTextChanged while users is still unassigned. Save is enabled here on the name
        // alone, before any member has loaded; the save handler rechecks the member count.
        if (!TextUtils.isEmpty(tag)) {
            editLabelInput.setText(tag);
            editLabelInput.setSelection(tag.length());
            editLabelSave.setEnabled(true);
            editLabelClose.setVisibility(View.VISIBLE);
        } else {
            editLabelSave.setEnabled(false);
            editLabelClose.setVisibility(View.INVISIBLE);
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        TextView editLabelDelete = (TextView) findViewById(R.id.edit_label_delete);
        editLabelDelete.setOnClickListener(this);
        editLabelInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    editLabelClose.setVisibility(View.INVISIBLE);
                    editLabelSave.setEnabled(false);
                } else {
                    editLabelClose.setVisibility(View.VISIBLE);
                    int size = 0;
                    for (EditLabelUser user : users) {
                        if (user.getType() == 2) {
                            size++;
                        }
                    }
                    if (size == 0) {
                        editLabelSave.setEnabled(false);
                    } else {
                        editLabelSave.setEnabled(true);
                    }
                }
            }
        });
        users = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.addItemDecoration(new ItemDetectorGridHV(24, true));
        editLabelAdapter = new EditLabelAdapter(users);
        editLabelAdapter.setOnClickListener(this);
        recyclerView.setAdapter(editLabelAdapter);
        // Create mode starts with a lone type-0 entry. Edit mode shows delete and fills the list
        // from the server response for tag.
        if (isCreate) {
            editLabelDelete.setVisibility(View.GONE);
            users.add(new EditLabelUser(0));
            editLabelAdapter.notifyDataSetChanged();
        } else {
            editLabelDelete.setVisibility(View.VISIBLE);
            httpProxy.getTagUser(LoginKeyUtil.getBizUserId(), tag, new ResponsStringData() {
                @Override
                public void success(String data) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String status = jsonObject.getString("status");
                        if ("200".equals(status)) {
                            // Only the first element of the parsed array is read. An empty array
                            // throws IndexOutOfBoundsException, which the catch turns into the
                            // same lone type-0 fallback as a non-200 status or a failure.
                            List<TagUsers> tagUsersList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<TagUsers>>() {
                            }.getType());
                            TagUsers tagUsers = tagUsersList.get(0);
                            List<ContentLikeUser.Data> temp = tagUsers.getUsers();
                            if (temp == null || temp.size() <= 0) {
                                // The list is still empty at this point, so this leaves exactly
                                // one entry.
                                users.add(new EditLabelUser(0));
                                editLabelAdapter.notifyDataSetChanged();
                            } else {
                                // Rebuilds members from the non-null entries only. Type 1 is
                                // appended only if at least one member survived, so a response
                                // holding only nulls ends with a single type-0 entry.
                                users.clear();
                                for (int i = 0; i < temp.size(); i++) {
                                    ContentLikeUser.Data datas = temp.get(i);
                                    if (datas != null) {
                                        EditLabelUser editLabelUser = new EditLabelUser(datas.getPhoto(), datas.getNickName(), datas.getId(), 2);
                                        users.add(editLabelUser);
                                    }
                                }
                                if (users.size() > 0) {
                                    users.add(new EditLabelUser(0));
                                    users.add(new EditLabelUser(1));
                                } else {
                                    users.add(new EditLabelUser(0));
                                }
                                editLabelAdapter.notifyDataSetChanged();
                            }
                        } else {
                            users.add(new EditLabelUser(0));
                            editLabelAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        users.add(new EditLabelUser(0));
                        editLabelAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void failure(String errorMsg) {
                    users.add(new EditLabelUser(0));
                    editLabelAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Creates the HTTP client and JSON parser shared by every request and callback.
     */
    private void initData() {
        httpProxy = new HttpProxy();
        gson = new Gson();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the title acts as back, returning RESULT_CANCELED without saving anything.
            case R.id.edit_label_title:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.edit_label_save:
                // Counts every type-2 entry, including ones with an empty id. Those are skipped
                // when joining below, so ids can be an empty string even when this check passes.
                int size = 0;
                for (EditLabelUser user : users) {
                    if (user.getType() == 2) {
                        size++;
                    }
                }
                if (size == 0) {
                    ToastUtil.show("请选择用户");
                    return;
                }
                // Joins member ids with commas. For example, ids "7" and "9" give "7,9,", and the
                // trailing comma is then deleted, leaving "7,9".
                StringBuilder builder = new StringBuilder();
                for (EditLabelUser user : users) {
                    if (user.getType() == 2 && !TextUtils.isEmpty(user.getId())) {
                        builder.append(user.getId());
                        builder.append(",");
                    }
                }
                if (builder.length() > 0) {
                    builder.delete(builder.length() - 1, builder.length());
                }
                // The current input text is sent as the label name, which in edit mode may differ
                // from the original tag.
                saveRelations(builder.toString(), editLabelInput.getText().toString());
                break;
            case R.id.edit_label_input_clear:
                // Clearing the text fires afterTextChanged, which hides this icon and disables
                // save.
                editLabelInput.setText(null);
                break;
            case R.id.edit_label_delete:
                // Asks for confirmation first. Only the positive button calls deleteTag, and it
                // passes the original tag rather than the edited name.
                MaterialDialog dialog = new MaterialDialog.Builder(this)
                        .title("删除标签")
                        .content("确定删除此标签?")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                deleteTag(tag);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .build();
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
            case R.id.recyclerViewLayout:
                // Tapping the area around the grid leaves editable mode. Every non-member entry is
                // removed, walking backward so that removals don't shift indices not yet visited.
                // Type 0 is then re-appended, plus type 1 when members remain.
                editLabelAdapter.setEditable(false);
                int size1 = 0;
                for (int i = users.size() - 1; i >= 0; i--) {
                    EditLabelUser user = users.get(i);
                    if (user.getType() == 2) {
                        size1++;
                    } else {
                        users.remove(i);
                    }
                }
                if (size1 == 0) {
                    users.add(new EditLabelUser(0));
                } else {
                    users.add(new EditLabelUser(0));
                    users.add(new EditLabelUser(1));
                }
                editLabelAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Sends the comma-joined member ids and the label name. Status "200" shows a toast, sets
     * RESULT_OK and finishes. Any other status shows the response's message field. A parse error
     * is only printed, and the screen stays open.
     */
    private void saveRelations(String ids, String tag) {
        httpProxy.saveRelations(LoginKeyUtil.getBizUserId(), ids, tag,
                new ResponsStringData() {
                    @Override
                    public void success(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String status = jsonObject.getString("status");
                            if ("200".equals(status)) {
                                ToastUtil.show("保存成功");
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ToastUtil.show(jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void failure(String errorMsg) {
                        ToastUtil.show(errorMsg);
                    }
                });
    }

    /**
     * Handles the response the same way as saveRelations, but for removing the label named tag.
     */
    private void deleteTag(String tag) {
        httpProxy.deleteTag(LoginKeyUtil.getBizUserId(), tag, new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String status = jsonObject.getString("status");
                    if ("200".equals(status)) {
                        ToastUtil.show("删除成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errorMsg) {
                ToastUtil.show(errorMsg);
            }
        });
    }

    /**
     * Request code 100 is the value onActivityResult checks for picked contacts.
     */
    @Override
    public void onAddClick() {
        Intent intent = new Intent(this, SelectContactsActivity.class);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Merges picked contacts only when the picker returned OK with a non-empty list; otherwise
        // the grid is left unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK && data.hasExtra("data")) {
            List<Contacts> contactsList = (ArrayList<Contacts>) data.getSerializableExtra("data");
            if (contactsList != null && contactsList.size() > 0) {
                // Strips the trailing non-member entries first, so that new members are appended
                // after the existing ones and before the re-added type 0 and type 1.
                for (int i = users.size() - 1; i >= 0; i--) {
                    EditLabelUser user = users.get(i);
                    if (user.getType() != 2) {
                        users.remove(i);
                    }
                }
                for (int i = 0; i < contactsList.size(); i++) {
                    Contacts contacts = contactsList.get(i);
                    // Skips contacts already in the list, so picking the same person twice adds
                    // them once.
                    if (!hasData(users, contacts)) {
                        users.add(new EditLabelUser(contacts.getUrl(), contacts.getName(), contacts.getId(), 2));
                    }
                }
                users.add(new EditLabelUser(0));
                users.add(new EditLabelUser(1));
                editLabelAdapter.notifyDataSetChanged();
                // The list now holds at least one member, so save depends only on whether a name
                // has been typed.
                if (TextUtils.isEmpty(editLabelInput.getText().toString())) {
                    editLabelSave.setEnabled(false);
                } else {
                    editLabelSave.setEnabled(true);
                }
            }
        }
    }

    /**
     * A contact counts as present only when its id, name and icon URL all equal a listed entry.
     * TextUtils.equals treats two nulls as equal, and a contact that differs only in name is added
     * again.
     */
    private boolean hasData(List<EditLabelUser> users, Contacts contacts) {
        boolean hasData = false;
        for (EditLabelUser user : users) {
            if (TextUtils.equals(user.getId(), contacts.getId()) &&
                    TextUtils.equals(user.getName(), contacts.getName()) &&
                    TextUtils.equals(user.getIcon(), contacts.getUrl())) {
                hasData = true;
                break;
            }
        }
        return hasData;
    }

    @Override
    public void onDeleteClick(int position) {
        editLabelAdapter.setEditable(true);
        for (int i = users.size() - 1; i >= 0; i--) {
            EditLabelUser user = users.get(i);
            if (user.getType() != 2) {
                users.remove(i);
            }
        }
        editLabelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemDelete(int position) {
        users.remove(position);
        int size = 0;
        for (EditLabelUser user : users) {
            if (user.getType() == 2) {
                size++;
            }
        }
        if (size == 0) {
            editLabelAdapter.setEditable(false);
            users.add(new EditLabelUser(0));
        }
        editLabelAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the screen in create mode with no tag, so no fetch happens.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, EditLabelActivity.class);
        intent.putExtra("isCreate", true);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in edit mode for an existing tag, which triggers the member fetch and shows
     * delete.
     */
    public static void getInstance(Context context, String tag) {
        Intent intent = new Intent(context, EditLabelActivity.class);
        intent.putExtra("isCreate", false);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    /**
     * Gson target for each element of the response's data array. Its getter and setter use this
     * class's own users field, declared at the bottom, which shadows the activity's users list.
     */
    public class TagUsers {
        private String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public List<ContentLikeUser.Data> getUsers() {
            return users;
        }

        public void setUsers(List<ContentLikeUser.Data> users) {
            this.users = users;
        }

        private List<ContentLikeUser.Data> users;
    }
}
