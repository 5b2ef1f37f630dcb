/*
 * Binds each required document type to a row that shows its title and a three-column grid of
 * picked images, and keeps one OrderFileBean per row in listBean. listBean is the adapter's own
 * record of picked images and outlives any one bind. Tapping the add-picture tile reports the row
 * to the host through FileCallBack, then opens the Matisse image picker with request code 125. The
 * host is then expected to pass the result into onActivityResult. There each image is compressed
 * and sent for text recognition, and it is kept only if the recognized words contain the row's
 * data_describe text. NotifyCallBack tells the host whenever a row's image list changes.
 */
package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.ToastUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.TuwenAdapter;
import com.galmera.dailynews.im.jiguang.chat.utils.photovideo.takevideo.utils.FileUtils;
import com.galmera.dailynews.publish.TuwenEntity;
import com.galmera.dailynews.service.RecognizeService;
import com.galmera.dailynews.ui.ydmain.BizEntity.OrderFileBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.OrderTypeBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.RecognizeBean;
import com.galmera.dailynews.util.StringUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OrderTypeAdapter extends BaseRecyclerAdapter<OrderTypeBean> {

    /**
     * Replaced on every bind, so it always points at the inner adapter of the most recently bound
     * row; the delete handler refreshes this one.
     */
    TuwenAdapter adapter;
    /**
     * Indexed by row position and filled lazily in onBind, so entry i belongs to the row at
     * adapter position i.
     */
    private List<OrderFileBean> listBean;
    private NotifyCallBack notifyCallBack;
    private FileCallBack callBack;
    private int MAX_PICTURE_COUNT = 1;
    private TuwenEntity tuwenEntity;
    private Context context;
    /**
     * Like tuwenEntity, this field is reassigned on each bind, and the click listener reads it
     * when the tap happens rather than when the row was bound.
     */
    private ArrayList<MultiItemEntity> tuwens;

    public OrderTypeAdapter(Context context) {
        this.context = context;
        listBean = new ArrayList<>();
    }

    public void setNotifyCallBack(OrderTypeAdapter.NotifyCallBack notifyCallBack) {
        this.notifyCallBack = notifyCallBack;
    }

    public void setCallBack(FileCallBack callBack) {
        this.callBack = callBack;
    }

    public List<OrderFileBean> getListBean() {
        return listBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View view = mInflater.inflate(R.layout.item_order_type, parent, false);

        RecyclerView.ViewHolder viewHolder = new OrderTypeAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder viewHolder, final int RealPosition, final OrderTypeBean data, ArrayList<OrderTypeBean> datas) {

        final OrderTypeAdapter.ViewHolder holder = (OrderTypeAdapter.ViewHolder) viewHolder;
        // The title shows the type name followed by the required image count, for example "ID card
        // (2张)".
        holder.tv_name.setText(data.getData_name() + " (" + data.getNums() + "张)");
        MAX_PICTURE_COUNT = data.getNums();

        holder.recycler_file.setLayoutManager(new GridLayoutManager(context, 3));

        // A type that needs zero images gets no grid.
        if (data.getNums() == 0) {
            holder.recycler_file.setVisibility(View.GONE);
        } else {
            holder.recycler_file.setVisibility(View.VISIBLE);
        }

        // The first bind of a position appends a fresh entry. This assumes positions are first
        // bound in ascending order, so listBean.size() equals the position being bound; a larger
        // gap would make get() throw. The new entry's image list starts with only the type-4
        // add-picture placeholder, and the same placeholder object is stored so it can be found
        // and re-added later.
        if (listBean.size() == RealPosition || listBean.get(RealPosition) == null) {//初始化
            tuwenEntity = new TuwenEntity("", 1, 4);
            tuwens = new ArrayList<>();
            tuwens.add(tuwenEntity);
            OrderFileBean orderFileBean = new OrderFileBean();
            orderFileBean.setId(data.getId());
            orderFileBean.setName(data.getData_name());
            orderFileBean.setNum(data.getNums());
            orderFileBean.setPosition(RealPosition);
            orderFileBean.setTuwens(tuwens);
            orderFileBean.setTuwenEntity(tuwenEntity);
            listBean.add(orderFileBean);
        } else {
            // On a rebind, the inner grid gets a copy of the stored list, so later edits to
            // listBean's list are not seen by this adapter until the row is bound again.
            tuwens = new ArrayList<>();
            tuwens.addAll(listBean.get(RealPosition).getTuwens());
        }

        adapter = new TuwenAdapter(tuwens);
        holder.recycler_file.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // item type 4 is the "add picture" placeholder
                if (((TuwenEntity) adapter.getItem(position)).getItemType() == 4) {
                    // Counts the real images already stored for this row, skipping the
                    // placeholder, to work out how many more may be picked.
                    int count = 0;
                    for (MultiItemEntity tuwenEntity : listBean.get(RealPosition).getTuwens()) {
                        if (tuwenEntity.getItemType() != 4) {
                            count++;
                        }
                    }

                    // Hands the host the four values that onActivityResult later needs, so that
                    // the picker result can be tied back to this row.
                    callBack.fileCallBack(RealPosition, OrderTypeAdapter.this.adapter, tuwens, data);

                    // Example of the selection limit: with num 3 and 1 stored image, 2 may be
                    // picked. When the row is already full the difference is 0 or less, so the
                    // limit falls back to 1.
                    Matisse.from((Activity) context)
                            .choose(MimeType.ofImage())
                            .countable(true)
                            .showSingleMediaType(true)
                            .maxSelectable((listBean.get(RealPosition).getNum() - count) > 0 ? listBean.get(RealPosition).getNum() - count : 1)
                            .gridExpectedSize(context.getResources()
                                    .getDimensionPixelSize(R.dimen.grid_expected_size))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new Glide4Engine())
                            .forResult(125);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {

                    case R.id.del_img:
                        MultiItemEntity itemEntity = (MultiItemEntity) adapter.getItem(position);
                        // Removes only the first stored entry equal to the tapped one, from the
                        // row's list kept in listBean.
                        Iterator<MultiItemEntity> iterator = listBean.get(RealPosition).getTuwens().iterator();

                        while (iterator.hasNext()) {
                            MultiItemEntity entity = iterator.next();

                            if (entity.equals(itemEntity)) {
                                iterator.remove();
                                break;
                            }
                        }

                        // Once a row is full, onActivityResult drops the placeholder. Deleting an
                        // image therefore re-appends it so the add tile comes back. Example: num 2
                        // holding [img2, img1] becomes [img2] and then [img2, placeholder].
                        if (!listBean.get(RealPosition).getTuwens().contains(listBean.get(RealPosition).getTuwenEntity())) {
                            listBean.get(RealPosition).getTuwens().add(listBean.get(RealPosition).getTuwenEntity());
                        }

                        notifyCallBack.notifyCallBack();

                        OrderTypeAdapter.this.adapter.notifyDataSetChanged();
                        break;
                }

            }
        });
    }

    class ViewHolder extends Holder {
        TextView tv_name;
        RecyclerView recycler_file;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            recycler_file = view.findViewById(R.id.recycler_file);
        }
    }

    /**
     * The position, list and data1 arguments are the values captured by fileCallBack. Only postion
     * and data1 are read below, and adapter is refreshed after each image's recognition request is
     * started.
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data, final TuwenAdapter adapter, final int postion, final ArrayList<MultiItemEntity> list, final OrderTypeBean data1) {

        if (requestCode == 125 && resultCode == Activity.RESULT_OK) {
            Logger.d("Matisse", "mSelected: " + Matisse.obtainResult(data));
            final List<String> selectData = Matisse.obtainPathResult(data);
            final UserInfoSubActivity activity = (UserInfoSubActivity) context;
            // One progress dialog is shown for the whole batch. Each recognition result and each
            // compression failure calls cancleDialog.
            if (null != activity) activity.initPopDialog("正在识别中...");

            for (String key : selectData) {
                final File file = new File(key);
                Log.e("result11111", file.length() + "==============" + key);

                // Each selected path is compressed on its own, and only the compressed file's path
                // is sent to recognition and stored.
                FileUtils.compresFileByQuality(key, new FileUtils.OnFileCompressListener() {
                    @Override
                    public void onFileSuccess(final String filePath) {
                        File file1 = new File(filePath);
                        Log.e("result2222", file1.length() + "==============" + filePath);
                        RecognizeService.recWebimage(context, filePath, new RecognizeService.ServiceListener() {
                            @Override
                            public void onResult(String result) {

                                Log.e("result3333", "==============" + result);

                                try {
                                    // An empty response and a parse exception both end in the same
                                    // retry toast.
                                    if (!StringUtils.isEmpty(result)) {
                                        Gson gson = new Gson();
                                        RecognizeBean recognizeBean = gson.fromJson(result, new TypeToken<RecognizeBean>() {
                                        }.getType());
                                        // Stops at the first recognized line containing the row's
                                        // data_describe text. If no line matches, the image is
                                        // rejected with a toast asking for a correct picture.
                                        for (int i = 0; i < recognizeBean.getWords_result().size(); i++) {
                                            if (recognizeBean.getWords_result().get(i).getWords().contains(data1.getData_describe())) {
                                                TuwenEntity tuwenEntity = new TuwenEntity(filePath, 1, 3);
                                                // Accepted images are inserted at the front as
                                                // type-3 entries, which keeps the placeholder last.
                                                listBean.get(postion).getTuwens().add(0, tuwenEntity);
                                                // The placeholder is dropped once the list holds
                                                // more entries than the required count. Example with
                                                // num 2: [placeholder] becomes [a, placeholder]
                                                // (size 2, kept), then [b, a, placeholder] (size 3),
                                                // so the placeholder is removed.
                                                if (listBean.get(postion).getTuwens().size() > listBean.get(postion).getNum()) {
                                                    listBean.get(postion).getTuwens().remove(listBean.get(postion).getTuwenEntity());
                                                }
                                                notifyCallBack.notifyCallBack();
                                                if (null != activity) activity.cancleDialog();
                                                // Returning here skips the rejection toast and the
                                                // second cancleDialog at the end.
                                                return;
                                            }
                                        }
                                        ToastUtil.show("请上传正确图片信息");
                                    } else {
                                        ToastUtil.show("识别错误，请重新上传图片");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.show("识别错误，请重新上传图片");
                                }

                                if (null != activity) activity.cancleDialog();
                            }
                        });
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFileFail(String errorMsg) {
                        Log.e("result4444", errorMsg);
                        if (null != activity) activity.cancleDialog();
                    }
                });
            }
        }
    }

    /**
     * Called after an image is added to or removed from a row's stored list.
     */
    public interface NotifyCallBack {
        void notifyCallBack();
    }

    /**
     * Fired before the picker opens, carrying the row position, its inner adapter, the image list
     * and the row's type data.
     */
    public interface FileCallBack {
        void fileCallBack(int position, TuwenAdapter adapter, ArrayList<MultiItemEntity> list, OrderTypeBean data1);
    }
}
