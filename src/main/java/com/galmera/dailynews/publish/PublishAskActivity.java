/*
 * Builds a form for posting a question with a title, a description and pictures picked from the
 * device. The pictures sit in a three-column grid backed by tuwens, whose last entry is an "add
 * picture" placeholder; picked images are inserted in front of it, and each picture carries a
 * delete icon. Tapping publish checks the title, the description and the login, attaches every
 * picture file that still exists and sends everything through httpProxy. TuwenAdapter picks a
 * layout by item type and sizes each cell as a square a third of the padded screen width.
 */
package com.galmera.dailynews.publish;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.follow.Common;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishAskActivity extends BasicActivity {
    /**
     * Request code passed to the Matisse picker and matched in onActivityResult to recognise its
     * result.
     */
    private static final int REQUEST_CODE_CHOOSE = 125;
    private TextView publish;
    private EditText shared_info, shared_title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publis_ask);
        setBackClick();
        initView();
    }

    private int itemWidth;
    private RecyclerView recycler_view;
    /**
     * Holds TuwenEntity items only: type 1 is a picked image and type 0 the single placeholder,
     * which stays last because new images are added at index 0.
     */
    private ArrayList<MultiItemEntity> tuwens;
    private TuwenAdapter adapter;

    private void initView() {
        publish = (TextView) findViewById(R.id.publish);
        shared_info = (EditText) findViewById(R.id.shared_info);
        shared_title = (EditText) findViewById(R.id.shared_title);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        // Three columns; with span size 1 for every item this gives three cells per row.
        recycler_view.setLayoutManager(new GridLayoutManager(this, 3));

        tuwens = new ArrayList<>();

        // item type 0: the "add picture" placeholder
        tuwens.add(new TuwenEntity("", 1, 0));

        adapter = new TuwenAdapter(tuwens);
        recycler_view.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TuwenEntity item = (TuwenEntity) adapter.getItem(position);
                // Only the placeholder opens the picker; taps on picture cells do nothing here.
                if (item.getItemType() == 0) {
                    // Up to 9 images per pick; the limit applies to each pick separately, and
                    // repeated picks keep adding to the list.
                    Matisse.from(PublishAskActivity.this)
                            .choose(MimeType.ofImage())
                            .countable(true)
                            .showSingleMediaType(true)
                            .maxSelectable(9)
                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new Glide4Engine())
                            .forResult(REQUEST_CODE_CHOOSE);
                }
            }
        });
        // Child clicks come only from del_img, which the adapter registers for picture cells, so
        // the placeholder cannot be removed this way.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.del_img) {
                    MultiItemEntity multiItemEntity = (MultiItemEntity) adapter.getItem(position);
                    // TuwenEntity does not override equals, so this removes the exact item object
                    // at the tapped position, and only the first match.
                    Iterator<MultiItemEntity> iterator = tuwens.iterator();
                    while (iterator.hasNext()) {
                        MultiItemEntity item = iterator.next();
                        if (item.equals(multiItemEntity)) {
                            iterator.remove();
                            break;
                        }
                    }
                    // Full refresh after removal, since every later cell shifts back one position.
                    adapter.notifyDataSetChanged();
                }
            }
        });

        shared_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    publish.setEnabled(false);
                    publish.setTextColor(Color.argb(255, 215, 215, 215));
                } else {
                    publish.setEnabled(true);
                    publish.setTextColor(Color.argb(255, 44, 118, 225));
                }
            }
        });

        publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publisSth();
            }
        });


    }

    /**
     * Checks the title before the description so the title message shows first, then the login,
     * then builds params and files.
     */
    private void publisSth() {

        final String sistrr = shared_info.getText().toString();
        final String iiittle = shared_title.getText().toString();
        if (TextUtils.isEmpty(iiittle)) {
            ToastUtil.show("请编写标题!");
            return;
        }
        if (TextUtils.isEmpty(sistrr)) {
            ToastUtil.show("请编写描述信息!");
            return;
        }
        boolean guide = LoginKeyUtil.isLogin();
        if (!guide) {
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(this);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("content", sistrr);
        params.put("title", iiittle);
        HashMap<String, File> files = new HashMap<>();
        // len includes the placeholder, so len > 3 means at least three pictures: three pictures
        // plus the placeholder give 4 and fileType "2" is sent; two pictures give 3 and no
        // fileType.
        int len = tuwens.size();
        if (len > 3) {
            params.put("fileType", "2");
        }

        // Files are keyed by list index, so pictures at positions 0, 1 and 2 become file0, file1
        // and file2; a path whose file no longer exists is skipped, leaving a gap in the
        // numbering.
        for (int i = 0; i < len; i++) {
            TuwenEntity itm = (TuwenEntity) this.tuwens.get(i);
            if (itm.getItemType() == 1) {
                String f = itm.getFilePath();
                File ff = new File(f);
                if (ff.exists()) {
                    files.put("file" + i, ff);
                }
            }
        }

        ResponsStringData stringHttpData = new ResponsStringData() {
            @Override
            public void success(String data) {
                dismissProgress();
                ToastUtil.show("发布成功,等待审核");
                // The screen is closed before the body is parsed; the points dialog is then
                // raised, anchored to the publish view.
                finish();
                try {
                    JSONObject result=new JSONObject(data);
                    JSONObject data1=result.optJSONObject("data");
                    if (result.optInt("status")==200 && data1 != null){
                        Common.task_number_vote = Common.getPoints(data1.optString("points"));
                        Common.integralDialog(publish,PublishAskActivity.this, "TASK_VOTE");
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String str) {
                ToastUtil.show("网络不给力");
                dismissProgress();
            }
        };
        showProgress();
        httpProxy.publishAsk(params, files, stringHttpData);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // The URI list is only logged; the file paths from obtainPathResult are what the grid
            // and the upload use.
            List<Uri> mSelected = Matisse.obtainResult(data);
            Logger.d("Matisse", "mSelected: " + mSelected);
            List<String> mSelectedPath = Matisse.obtainPathResult(data);
            List<TuwenEntity> tems = new ArrayList<>();
            for (String s : mSelectedPath) {
                TuwenEntity tt = new TuwenEntity(s, 1, 1);
                tems.add(tt);
            }
            // Inserting at index 0 keeps the placeholder last and puts the newest picks ahead of
            // earlier ones.
            tuwens.addAll(0, tems);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Maps item type 0 to the empty layout and type 1 to the picture layout.
     */
    public static class TuwenAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        /**
         * Cell side in pixels: screen width minus 16dp of padding on each side, times 0.33,
         * truncated by the cast. On a 1080 px screen where 16dp is 48 px: (1080 - 96) * 0.33 =
         * 324.72, so 324 px.
         */
        private final int itemWidth = (int) (((TDevice.getScreenWidth() - (TDevice.dp2px(16.0F) * 2.0F)) * (0.33)));


        public TuwenAdapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(0, R.layout.item_tuwen_empty);
            addItemType(1, R.layout.item_tuwen);

            // Every item takes one span, the placeholder included.
            setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    return 1;
                }
            });
        }


        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            TuwenEntity tuwenEntity = (TuwenEntity) item;
            ImageView view = helper.getView(R.id.image_view);
            // The placeholder's image comes from its layout; only picture cells load their file
            // through Glide, show the delete icon and register it for child clicks.
            if (tuwenEntity.getItemType() == 0) {

            } else if (tuwenEntity.getItemType() == 1) {
                Glide.with(view.getContext()).load(tuwenEntity.getFilePath()).apply(new RequestOptions()
                        .priority(Priority.HIGH).fitCenter()).into(view);
                ImageView del_img = helper.getView(R.id.del_img);
                del_img.setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.del_img);
            }

            // Both cell types are forced into the same square so the grid rows line up.
            ViewGroup.LayoutParams ll = view.getLayoutParams();
            ll.height = itemWidth;
            ll.width = itemWidth;
            view.requestLayout();

        }
    }

    /**
     * Grid item for one picture or for the placeholder; getItemType selects the adapter layout.
     */
    public static class TuwenEntity implements MultiItemEntity {
        private String filePath;
        /**
         * This default is always overwritten by the constructor.
         */
        private int itemType = 1;
        private int state;

        public TuwenEntity(String filePath, int state, int itemType) {
            this.filePath = filePath;
            this.state = state;
            this.itemType = itemType;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
