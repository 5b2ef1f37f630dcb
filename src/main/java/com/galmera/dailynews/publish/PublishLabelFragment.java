/*
 * Bottom-anchored dialog that lets the user pick content tags from a two-level list: tag types in
 * one list and the sub-tags of the chosen type in the other. Views are found in onCreateView and
 * wired in onActivityCreated, which also requests all tags; until that request succeeds
 * publishLabelBean stays null and every click handler returns early. Each tick on a sub-tag sets a
 * flag on the shared bean and rebuilds selectTags from all types, which drives the clear button's
 * label and enabled state. Confirm passes selectTags to the registered listener and closes the
 * dialog.
 */
package com.galmera.dailynews.publish;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.publish.bean.PublishLabelBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PublishLabelFragment extends DialogFragment implements View.OnClickListener,
        PublishLabelSubtypeAdapter.SubtypeClickListener,PublishLabelTypeAdapter.OnTypeClickListener{

    private TextView publish_label_clear;
    private ListView listView;
    private ListView recyclerView;
    /**
     * Backing list for typeAdapter; the adapter holds this same instance, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<PublishLabelBean.DataBean> dataBeans;
    /**
     * Sub-tags of the type currently shown, shared with subtypeAdapter in the same way as
     * dataBeans.
     */
    private List<PublishLabelBean.SubDataBean> subDataBeans;
    /**
     * Rebuilt from scratch after every tick, ordered by type and then by sub-tag rather than by
     * click order.
     */
    private List<PublishLabelBean.SubDataBean> selectTags;//选中的标签
    private TextView publish_label_cancel,publish_label_confirm;
    private PublishLabelTypeAdapter typeAdapter;
    private PublishLabelSubtypeAdapter subtypeAdapter;
    /**
     * Parsed server response, null until the tag request succeeds; the selection flags on its
     * sub-tags decide what counts as ticked.
     */
    private PublishLabelBean publishLabelBean;

    private OnAddContentTagsListener listener;

    public static PublishLabelFragment newInstance() {
        PublishLabelFragment fragment = new PublishLabelFragment();
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The dialog and its window exist only after super.onStart, so layout params are set here:
        // the dialog sits at the bottom, fills the width and cannot be closed by back or an
        // outside touch.
        if (dialog!=null && dialog.getWindow()!=null){
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only looks up views here; listeners and adapters are attached in onActivityCreated,
        // after these fields are set.
        View view = inflater.inflate(R.layout.fragment_publish_label, container, false);

        publish_label_clear = view.findViewById(R.id.publish_label_clear);
        listView = view.findViewById(R.id.listView);
        recyclerView = view.findViewById(R.id.recyclerView);
        publish_label_cancel = view.findViewById(R.id.publish_label_cancel);
        publish_label_confirm = view.findViewById(R.id.publish_label_confirm);
        return view;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomDialog);//设置样式
    }

    private void initData() {
        dataBeans = new ArrayList<>();
        subDataBeans = new ArrayList<>();
        selectTags = new ArrayList<>();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //初始化数据
        initData();

        // Starts disabled because nothing is ticked yet; only the sub-tag handler enables it.
        publish_label_clear.setEnabled(false);
        publish_label_clear.setOnClickListener(this);
        publish_label_cancel.setOnClickListener(this);
        publish_label_confirm.setOnClickListener(this);

        // initData must have run first, since both adapters are given the list instances it
        // creates.
        typeAdapter = new PublishLabelTypeAdapter(requireContext(),dataBeans);
        typeAdapter.setListener(this);
        listView.setAdapter(typeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only moves the highlight in the type list; the sub-tag list is refilled through
                // the onItemClick(int) callback.
                typeAdapter.setSelectPosition(position);
                typeAdapter.notifyDataSetChanged();
            }
        });

        subtypeAdapter = new PublishLabelSubtypeAdapter(requireContext(),subDataBeans);
        subtypeAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(subtypeAdapter);

        //获取所有标签
        HashMap<String, String> map = new HashMap<>();
        HttpProxy httpProxy = new HttpProxy();
        // Requests every tag with an empty parameter map; failure leaves the lists empty and
        // publishLabelBean null.
        httpProxy.getAllContentTags(map, new ResponsStringData() {
            @Override
            public void success(String data) {
                Gson gson = new Gson();
                publishLabelBean = gson.fromJson(data,new TypeToken<PublishLabelBean>(){}.getType());
                // A missing or empty data list keeps the previous contents; otherwise the first
                // type is highlighted.
                if (publishLabelBean != null && publishLabelBean.getData() != null && publishLabelBean.getData().size() > 0) {
                    dataBeans.clear();
                    dataBeans.addAll(publishLabelBean.getData());
                    typeAdapter.setSelectPosition(0);
                    typeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failure(String code) {

            }
        });
    }

    @Override
    public void onItemClick(int num, int position,boolean b) {
        // Ignores clicks that arrive before the tag request has returned.
        if (publishLabelBean == null) {
            return;
        }
        // num indexes the type and position the sub-tag within it, so the flag is set on the bean
        // object itself, which subDataBeans also holds.
        PublishLabelBean.SubDataBean subDataBean = publishLabelBean.getData().get(num).getSubTags().get(position);
        subDataBean.setSelect(b);
        typeAdapter.notifyDataSetChanged();
        //获取所有选中的子标签
        selectTags.clear();
        // Scans every type, so a tick in one type keeps the ticks in the others; for example two
        // ticks in type 0 and one in type 2 give a count of 3.
        for (int i=0; i<publishLabelBean.getData().size(); i++) {
            List<PublishLabelBean.SubDataBean> subTags = publishLabelBean.getData().get(i).getSubTags();
            for (int j=0; j<subTags.size(); j++) {
                PublishLabelBean.SubDataBean subData = subTags.get(j);
                if (subData.isSelect()) {
                    selectTags.add(subData);
                }
            }
        }
        // The label shows the count while it is above zero; at zero only the enabled state
        // changes.
        if (selectTags.size() > 0) {
            publish_label_clear.setText(String.format("清空筛选( %1d )", selectTags.size()));
            publish_label_clear.setEnabled(true);
        } else {
            publish_label_clear.setEnabled(false);
        }
    }

    @Override
    public void onItemClick(int num) {
        if (publishLabelBean == null) {
            return;
        }
        // Tells the sub-tag adapter which type its rows belong to, then copies that type's
        // sub-tags into the shared list.
        subtypeAdapter.setNumber(num);
        subDataBeans.clear();
        subDataBeans.addAll(publishLabelBean.getData().get(num).getSubTags());
        subtypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.publish_label_cancel:
                // Closes without calling the listener; the selection flags stay set on the beans.
                dismiss();
                break;
            case R.id.publish_label_clear:
                if (publishLabelBean == null) {
                    return;
                }
                // Clears the flag in every type, not only the one shown, so the next tick rebuilds
                // selectTags from zero.
                for (int i=0; i<publishLabelBean.getData().size(); i++) {
                    List<PublishLabelBean.SubDataBean> subTags = publishLabelBean.getData().get(i).getSubTags();
                    for (int j=0; j<subTags.size(); j++) {
                        PublishLabelBean.SubDataBean subData = subTags.get(j);
                        if (subData.isSelect()) {
                            subData.setSelect(false);
                        }
                    }
                }
                subtypeAdapter.notifyDataSetChanged();

                selectTags.clear();
                publish_label_clear.setText("清空筛选");
                publish_label_clear.setEnabled(false);
                break;
            case R.id.publish_label_confirm:
                //回调选中的标签
                if (listener != null) {
                    // Passes the fragment's own selectTags list, not a copy; with no listener set
                    // the dialog just closes.
                    listener.addContentTags(selectTags);
                }
                dismiss();
                break;
        }
    }

    /**
     * 设置选中标签的回调
     */
    public void setListener(OnAddContentTagsListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the ticked sub-tags when the confirm button is pressed.
     */
    public interface OnAddContentTagsListener {
        void addContentTags(List<PublishLabelBean.SubDataBean> tags);
    }
}
