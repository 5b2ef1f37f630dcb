/*
 * Shows a paged, searchable list of positions with a banner above it, and can open an external map
 * app for an item's address. onActivityCreated wires up the search box, load-more and item clicks,
 * then requests the first unfiltered page. Every request goes through loadData. Its callback
 * replaces the list for page 1 or appends to it for later pages, and loadDataFailed steps the
 * shared index field back when a later page fails. The banner is filled once, from the first
 * unfiltered page that has items, and its auto-play follows onStart and onStop. Tapping an item's
 * child view opens a bottom dialog whose buttons call goToMap with that item's address.
 */
package com.galmera.dailynews.volunteer.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.BannerImageLoader;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.activity.PositionInfoActivity;
import com.galmera.dailynews.volunteer.adapter.PositionListAdapter;
import com.galmera.dailynews.volunteer.bean.PositionListBean;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PositionNoMapFragment extends Fragment {

    private Banner banner;

    private EditText editText;

    private RecyclerView recyclerView;

    private ArrayList<PositionListBean> listBeans;

    private PositionListAdapter adapter;

    private View emptyView;

    /**
     * Page number of the latest request, starting at 1. A search resets it to 1 and load-more
     * steps it up. loadDataFailed reads it to choose between showing the empty view and failing
     * the load-more.
     */
    private int index = 1;

    /**
     * Sent with every request. A response with fewer items than this ends load-more.
     */
    private int pageSize = 10;

    private HttpProxy httpProxy;

    private Gson gson;

    /**
     * Set once the banner has started, so later unfiltered first-page reloads don't rebuild it.
     */
    private boolean isLoadData = false;

    public static PositionNoMapFragment newInstance() {
        return new PositionNoMapFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_position_no_map, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Inflated against the RecyclerView's parent only to get layout params, and not attached
        // to it. The adapter shows it when the first page is empty or fails.
        emptyView = inflater.inflate(R.layout.item_empty, (ViewGroup) recyclerView.getParent(), false);
        banner = view.findViewById(R.id.banner);
        editText = view.findViewById(R.id.search_input);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Search fires on the IME search action or IME_NULL, such as a hardware Enter.
                // Empty text returns false, so the event is not consumed and no request is sent.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    String searchText = editText.getText().toString();
                    if (!TextUtils.isEmpty(searchText)) {
                        hideSoftInput(requireContext(), editText);
                        // A new query starts at page 1, so the callback clears the old results
                        // instead of appending to them.
                        index = 1;
                        loadData(searchText, index, pageSize);
                        return true;
                    }
                }
                return false;
            }
        });
        listBeans = new ArrayList<>();
        // The adapter is built on listBeans, and every callback changes this same list and hands
        // it back through setNewData.
        adapter = new PositionListAdapter(listBeans);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The field is incremented before the request and rolled back on failure, so a
                // retry after loadMoreFail asks for the same page.
                index++;
                // Later pages use whatever text is in the search box at that moment; an empty box
                // means no name filter.
                loadData(editText.getText().toString(), index, pageSize);
            }
        }, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PositionListBean bean = (PositionListBean) adapter.getItem(position);
                // Opens the detail screen with the clicked item's id.
                PositionInfoActivity.getInstance(requireContext(), bean.getId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PositionListBean bean = (PositionListBean) adapter.getItem(position);
                // A child-view click opens the map-choice dialog for that item's address.
                showBottomDialog(bean.getAddress());
            }
        });

        httpProxy = new HttpProxy();
        gson = new Gson();
        // The first load uses an empty name filter, and that is the only case in which the
        // callback fills the banner.
        loadData("", index, pageSize);
    }

    /**
     * Sends page, pageSize and name as string params. The index and pageSize parameters shadow the
     * fields, so the callback's page checks use this call's values, while loadDataFailed reads the
     * index field.
     */
    private void loadData(String searchText, int index, int pageSize) {


        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(index));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("name", searchText);
        httpProxy.findPositionList(params, new ResponsStringData() {
            @Override
            public void success(String json) {
                try {
                    // A code of 0 means success, with data.list holding the items as a JSON array.
                    // Any other code, or any exception while parsing or updating views, goes to
                    // loadDataFailed.
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        String data = jsonObject.getString("data");
                        JSONObject dataObject = new JSONObject(data);
                        String list = dataObject.getString("list");

                        ArrayList<PositionListBean> beans = gson.fromJson(list, new TypeToken<ArrayList<PositionListBean>>() {
                        }.getType());

                        if (beans != null && beans.size() > 0) {
                            if (index == 1) {
                                listBeans.clear();
                                listBeans.addAll(beans);
                                adapter.setNewData(listBeans);
                            } else {
                                listBeans.addAll(beans);
                                adapter.setNewData(listBeans);
                            }
                            // With pageSize 10, a page of 10 items keeps load-more going, while a
                            // page of 7 items ends it through loadMoreEnd(true).
                            if (beans.size() >= pageSize) {
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            // An empty first page clears the old results and shows the empty view.
                            // An empty later page only ends load-more.
                            if (index == 1) {
                                listBeans.clear();
                                adapter.setNewData(listBeans);
                                adapter.setEmptyView(emptyView);
                            } else {
                                adapter.loadMoreEnd(true);
                            }
                        }
                        // The banner is built only from the first unfiltered page, and only until
                        // it has started once. Each item gives its name as the title, or an empty
                        // string if it has none, plus one image URL.
                        if (TextUtils.isEmpty(searchText) && index == 1) {
                            if (!isLoadData) {
                                List<String> bannerList = new ArrayList<>();
                                List<String> titleList = new ArrayList<>();
                                for (PositionListBean bean : beans) {
                                    String title = bean.getName();
                                    titleList.add(TextUtils.isEmpty(title) ? "" : title);
                                    String url;
                                    if (TextUtils.isEmpty(bean.getImgUrl())) {
                                        url = "";
                                    } else if (bean.getImgUrl().contains(",")) {
                                        // Only the first comma-separated part is used; for example
                                        // "a.jpg,b.jpg" gives "a.jpg". An item without an image
                                        // adds an empty string, so titles and images stay paired
                                        // by position.
                                        url = bean.getImgUrl().split(",")[0];
                                    } else {
                                        url = bean.getImgUrl();
                                    }
                                    bannerList.add(url);

                                }
                                // One entry is added per item, so the banner starts only when the
                                // page had items, and isLoadData is set only after it starts.
                                if (bannerList.size() > 0) {
                                    banner.setImageLoader(new BannerImageLoader());
                                    banner.setImages(bannerList);
                                    banner.setBannerTitles(titleList);
                                    banner.setDelayTime(3000);
                                    banner.setBannerAnimation(Transformer.Default);
                                    banner.setBannerStyle(5);
                                    banner.start();
                                    isLoadData = true;
                                }
                            }
                        }

                    } else {
                        loadDataFailed();
                    }
                } catch (Exception e) {
                    loadDataFailed();
                }
            }

            @Override
            public void failure(String s) {
                loadDataFailed();
            }
        });

    }

    /**
     * On a first-page failure it only shows the empty view and leaves the current list alone. On a
     * later page it steps index back and marks the adapter's load-more as failed.
     */
    private void loadDataFailed() {
        if (index == 1) {
            adapter.setEmptyView(emptyView);
        } else {
            index--;
            adapter.loadMoreFail();
        }
    }

    private void showBottomDialog(final String url) {
        // Builds a full-width, content-height dialog anchored at the bottom of the screen. Two
        // buttons pass the address and a type string to goToMap and then dismiss the dialog; the
        // cancel button only dismisses it.
        final Dialog dialog = new Dialog(requireContext(), R.style.DialogThemeDitu);
        dialog.setContentView(View.inflate(requireContext(), R.layout.dialog_custom_layout, null));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);

        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setLayout(width, height);
        // 显示对话框
        dialog.show();

        dialog.findViewById(R.id.tv_take_baidu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMap(url, "baidu");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_take_gaode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMap(url, "gaode");
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Checks that the app for the given type is installed; if it isn't, or the type is unknown, it
     * shows a toast and returns. Otherwise it keeps the text after the first '=' in url,
     * URL-decodes it and starts an intent with a map URI built from the decoded address.
     */
    private void goToMap(String url, String type) {
        boolean isInstalled = false;
        if ("baidu".equals(type)) {
            isInstalled = isInstalled("com.baidu.BaiduMap");
            if (!isInstalled) {
                ToastUtil.show("请先安装百度地图客户端");
                return;
            }
        } else if ("gaode".equals(type)) {
            isInstalled = isInstalled("com.autonavi.minimap");
            if (!isInstalled) {
                ToastUtil.show("请先安装高德地图客户端");
                return;
            }
        } else {
            ToastUtil.show("请先安装百度或者高德地图客户端");
            return;
        }

        if (!StringUtils.isEmpty(url)) {
            if (url.contains("=")) {
                // For example, "x?addr=Main%20St" becomes "Main%20St", which then decodes to "Main
                // St".
                url = url.substring(url.indexOf("=") + 1, url.length());
            }
            // A malformed escape keeps the raw text as the address. Plus signs are kept as they
            // are.
            String address = "";
            try {
                address = URLDecoder.decode(url.replace("+", "%2B"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                // If UTF-8 is reported as unsupported, the address stays empty.
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                address = url;
            }
            if (!"mo".equals(address)) {
                Intent intent = new Intent();
                Uri data = null;
                if ("baidu".equals(type)) {
                    data = Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=" + address);
                } else if ("gaode".equals(type)) {
                    data = Uri.parse("androidamap://poi?sourceApplication=softname&keywords=" + address + "&dev=0");
                }

                // Only the "baidu" and "gaode" types get past the checks above, so data is always
                // set by this point.
                intent.setData(data);
                startActivity(intent);
            }
        }
    }

    /**
     * Scans every installed package for an exact name match, and returns false when the list is
     * null.
     */
    private boolean isInstalled(String packageName) {
        List<PackageInfo> pinfo = requireContext().getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play follows visibility: it resumes in onStart, pauses in onStop, and the banner is
        // released in onDestroy.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        banner.releaseBanner();
    }

    /**
     * Closes the keyboard through the view's window token, and does nothing if the input method
     * service is unavailable.
     */
    private void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
