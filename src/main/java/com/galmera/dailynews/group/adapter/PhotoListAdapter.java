/*
 * Lists upload groups as cards, each showing the uploader's avatar, the upload date, a count line,
 * and a three-column nested photo grid. Each nested grid reports deletes back to this adapter. A
 * delete looks up the photo's id in listBean by group index and photo index, and sends it through
 * HttpProxy. A "200" status then asks the tap listener to refresh that group. setContext must come
 * before binding, setListBean before any delete, and the tap listener before a delete succeeds.
 */
package com.galmera.dailynews.group.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.group.entity.PhotoBaseBean;
import com.galmera.dailynews.group.entity.PhotoBean;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoListAdapter extends BaseRecyclerAdapter<PhotoBaseBean> implements PhotoAdapter.OnItemDeleteListener {
    private Context context;
    public PhotoListAdapter.OnItemClickListener mOnItemClickListener;
    public PhotoAdapter.OnItemDeleteListener mOnItemDeletekListener;
    private String role;
    private HttpProxy httpProxy;
    /**
     * Copy of the photos of the most recently bound non-empty group; while it is still null,
     * deletes are ignored.
     */
    private ArrayList<PhotoBean> arrayList;
    /**
     * A nested adapter is appended on every bind of a non-empty group, including rebinds of the
     * same row.
     */
    private List<PhotoAdapter> adapterList;
    /**
     * Must list the same groups in the same order as the adapter's data, because photoDelete
     * indexes it by the group position reported from a grid.
     */
    private ArrayList<PhotoBaseBean> listBean;
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }
    public void setListBean(ArrayList<PhotoBaseBean> listBean) {
        this.listBean = listBean;
    }

    /**
     * Also creates adapterList, which binding appends to, so this must run before the first bind.
     */
    public void setContext(Context context, String role) {
        this.context = context;
        this.role = role;
        httpProxy = new HttpProxy();
        adapterList = new ArrayList<>();
    }

    //删除图片
    @Override
    public void onItemDelete(int position, int parentPosition) {
        // A delete does nothing until at least one group with photos has been bound.
        if (arrayList != null)
            photoDelete(position, parentPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_photo_list, parent, false);
        return new ViewHolder(v);
    }
    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int position, PhotoBaseBean bean, ArrayList<PhotoBaseBean> list) {
        PhotoListAdapter.ViewHolder holder = (PhotoListAdapter.ViewHolder) viewHolder;
        // A group with no photos clears the holder, so a recycled view does not keep showing the
        // previous card's content.
        if (bean.getPhotoList() != null && bean.getPhotoList().size() > 0) {
            // Avatar and nickname come from the group's first photo; e.g. five photos give the
            // line "<nickname>上传了5个影像".
            GlideUtil.with(bean.getPhotoList().get(0).getHeadImg(), holder.img_user);
            holder.tv_date.setText(DateUtil.getyyyyMMddHHmm(bean.getDate()));
            holder.tv_num.setText(bean.getPhotoList().get(0).getNickName() + "上传了" + bean.getPhotoList().size() + "个影像");
            //二级设配器
            holder.recycleView.setLayoutManager(new GridLayoutManager(context, 3));
            // A fresh nested adapter per bind gets this card's position as its group index and
            // this adapter as its delete listener. A delete from any cell therefore reaches
            // photoDelete with the right group.
            PhotoAdapter adapter = new PhotoAdapter();
            adapter.setContext(context, role, position);
            adapter.setmOnItemDeletekListener(this);
            holder.recycleView.setAdapter(adapter);
            // The nested grid gets its own copy, so clearing and refilling the nested adapter
            // leaves the bean's list untouched.
            arrayList = new ArrayList<>();
            arrayList.addAll(bean.getPhotoList());
            adapter.clearDatas();
            adapter.addDatas(arrayList);
            adapter.notifyDataSetChanged();
            adapterList.add(adapter);
        } else {
            holder.img_user.setImageDrawable(null);
            holder.tv_date.setText("");
            holder.tv_num.setText("");
            holder.recycleView.setAdapter(null);
        }
    }

    class ViewHolder extends BaseRecyclerAdapter<PhotoBaseBean>.Holder {
        TextView tv_num;
        TextView tv_date;
        CircleImageView img_user;
        RecyclerView recycleView;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_date = itemView.findViewById(R.id.tv_date);
            img_user = itemView.findViewById(R.id.img_user);
            recycleView = itemView.findViewById(R.id.recycleView);
        }
    }

    public void setOnItemClickListener(PhotoListAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setmOnItemDeletekListener(PhotoAdapter.OnItemDeleteListener mOnItemDeletekListener) {
        this.mOnItemDeletekListener = mOnItemDeletekListener;
    }

    /**
     * Example: parentPosition 2 and position 0 send the id of the first photo in the third group
     * as the "ids" parameter. Both indexes must still be valid in listBean when the delete is
     * tapped.
     */
    private void photoDelete(final int position, final int parentPosition) {
        String id = listBean.get(parentPosition).getPhotoList().get(position).getId();
        final List<PhotoBean> listPhoto = listBean.get(parentPosition).getPhotoList();
        HashMap<String, String> map = new HashMap<>();
        map.put("ids", id);
        ResponsStringData httpCallBack = new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // On Android, org.json's getString coerces a numeric status to text, so both
                    // 200 and "200" count as success.
                    if ("200".equals(jsonObject.getString("status"))) {
                        //刷新当前点击删除的item
                        List<PhotoBean> newList = new ArrayList<>();
                        newList.addAll(listPhoto);
                        // The local lists are not changed here; refreshing the group is left to
                        // the owner through the tap listener.
                        mOnItemClickListener.onItemClick(parentPosition);
                    } else {
                        ToastUtil.show("删除失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show("删除失败");
                }
            }

            @Override
            public void failure(String s) {
                // Called when the request itself fails, as opposed to the server refusing the
                // delete.
                ToastUtil.show("网络错误");
            }
        };
        // The request runs asynchronously; the callback above handles the result later.
        httpProxy.deletePhoto(map, httpCallBack);
    }
}
