/*
 * Binds type-1 list items to the same title-plus-image-grid row, using a multi-item quick adapter.
 * Other item types fall through convert and get no binding. Each bind builds a new inner list
 * holding only the add-picture placeholder, so the grid starts empty every time the row is bound.
 * Tapping the placeholder reports the row through FileCallBack and opens the image picker with
 * request code 125. Deleting an image edits the same local list and brings the placeholder back.
 */
package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellalin.BaseUtils.Glide4Engine;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.TuwenAdapter;
import com.galmera.dailynews.publish.TuwenEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.OrderFileBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.OrderTypeBean;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OrderTypeAdapter1 extends BaseMultiItemQuickAdapter<NewDetailMultiItemEntity, BaseViewHolder> {
    private Context context;
    /**
     * Created in setContext, so it exists only after setContext has been called.
     */
    private ArrayList<OrderFileBean> listBean;
    private FileCallBack callBack;

    public void setCallBack(FileCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * convert uses this context for the grid layout and the picker, so it should be set before
     * items are bound.
     */
    public void setContext(Context context) {
        this.context = context;
        listBean = new ArrayList<>();
    }

    public OrderTypeAdapter1(List<NewDetailMultiItemEntity> data) {
        super(data);

        // Only type 1 has a layout, and that type is the one convert handles.
        addItemType(1, R.layout.item_order_type);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NewDetailMultiItemEntity item) {

        switch (item.getItemType()) {
            case 1:
                fileItem(helper, item);
                break;
        }
    }

    private void fileItem(final BaseViewHolder helper, NewDetailMultiItemEntity item) {
        TextView view = helper.getView(R.id.tv_name);
        RecyclerView recyclerView = helper.getView(R.id.recycler_file);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        // Type-1 items are assumed to be OrderTypeBean instances, and this cast throws if they are
        // not.
        final OrderTypeBean orderTypeBean = (OrderTypeBean) item;

        view.setText(orderTypeBean.getData_name() + " (" + orderTypeBean.getNums() + "张)");
        final int MAX_PICTURE_COUNT = orderTypeBean.getNums();

        // This local placeholder is captured by both listeners, and the delete handler uses it to
        // restore the add tile.
        final TuwenEntity tuwenEntity = new TuwenEntity("", 1, 4);
        final ArrayList<MultiItemEntity> tuwens = new ArrayList<>();
        tuwens.add(tuwenEntity);

        final TuwenAdapter adapter = new TuwenAdapter(tuwens);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                // item type 4 is the "add picture" placeholder
                if (((TuwenEntity) adapter.getItem(postion)).getItemType() == 4) {

                    // Counts non-placeholder entries in this row's local list. The picker limit is
                    // the required count minus that number, or 1 if the result is 0 or less.
                    // Example: nums 4 with 1 image gives 3.
                    int count = 0;
                    for (MultiItemEntity tuwenEntity : tuwens) {
                        if (tuwenEntity.getItemType() != 4) {
                            count++;
                        }
                    }

                    // The layout position includes any header views, so the header count is
                    // subtracted to get the data index. Example: with one header, layout position
                    // 3 gives index 2.
                    if (callBack != null) {
                        callBack.fileCallBack(helper.getLayoutPosition() - getHeaderLayoutCount(),
                                (TuwenAdapter) adapter, tuwens);
                    }

                    Matisse.from((Activity) context)
                            .choose(MimeType.ofImage())
                            .countable(true)
                            .showSingleMediaType(true)
                            .maxSelectable((MAX_PICTURE_COUNT - count) > 0 ? MAX_PICTURE_COUNT - count : 1)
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
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int postion) {

                switch (view.getId()) {

                    case R.id.del_img:
                        MultiItemEntity itemEntity = (MultiItemEntity) adapter.getItem(postion);
                        Iterator<MultiItemEntity> iterator = tuwens.iterator();

                        while (iterator.hasNext()) {
                            MultiItemEntity entity = iterator.next();

                            // Only the first equal entry is removed, and then the placeholder is
                            // appended again if it had been taken out.
                            if (entity.equals(itemEntity)) {
                                iterator.remove();
                                break;
                            }
                        }

                        if (!tuwens.contains(tuwenEntity)) {
                            tuwens.add(tuwenEntity);
                        }
                        // The adapter passed in is the inner grid adapter, so this refreshes only
                        // this row's images.
                        adapter.notifyDataSetChanged();

                        break;
                }

            }
        });
    }

    /**
     * Unlike the other adapter's callback, this one carries no type data, only the row index, the
     * inner adapter and its list.
     */
    public interface FileCallBack {
        void fileCallBack(int postion, TuwenAdapter adapter, ArrayList<MultiItemEntity> list);
    }

}
