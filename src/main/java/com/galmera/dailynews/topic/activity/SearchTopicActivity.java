/*
 * Searches topics on the server and lets the user pick one, or create one when a search finds
 * nothing. Every query, including the empty one run from onCreate, goes through loadData, which
 * refills the shared listBeans and hands it to SelectTopicAdapter. An empty result becomes a
 * single placeholder with id "-1" and the query wrapped in '#'. The source extra chooses the mode:
 * when empty, a tap returns the topic to the caller under "SelectTopic", creating it on the server
 * first for the placeholder; otherwise a tap opens TopicDetailActivity.
 */
package com.galmera.dailynews.topic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.topic.adapter.SelectTopicAdapter;
import com.galmera.dailynews.topic.bean.SubjectListBean;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SearchTopicActivity extends AppCompatActivity {
    private Gson gson;
    private HttpProxy httpProxy;
    /**
     * Reused for every load, and cleared before each refill or failure so old and new results
     * never mix.
     */
    private List<SubjectListBean.DataBean.ListBean>listBeans;
    private TextView searchCancel;
    private ImageView searchDelete;
    private EditText searchInput;
    private RecyclerView recyclerView;
    private SelectTopicAdapter selectTopicAdapter;
    private View emptyView;
    private TextView tv_search;
    /**
     * Null or empty selects the return-a-result mode; any other value selects the open-detail
     * mode.
     */
    private String source;
    /**
     * Started with startActivity, so a result set by this screen does not reach this caller.
     */
    public static void getInstance(Context context,String source){
        Intent intent = new Intent(context,SearchTopicActivity.class);
        intent.putExtra("source",source);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_topic);
        source=getIntent().getStringExtra("source");
        httpProxy=new HttpProxy();
        listBeans=new ArrayList<>();
        gson=new Gson();
        searchInput=(EditText)findViewById(R.id.search_input);
        // The watcher uses searchDelete, which is assigned below. Text changes only arrive after
        // onCreate returns, so the field is set by then.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(TextUtils.isEmpty(editable)){
                    searchDelete.setVisibility(View.GONE);
                }else{
                    searchDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        searchDelete=(ImageView)findViewById(R.id.image_delete);
        searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchDelete.setVisibility(View.GONE);
                // Clearing the text also fires the watcher, which hides the icon again.
                searchInput.setText(null);
            }
        });
        searchDelete.setVisibility(View.GONE);

        tv_search=(TextView)findViewById(R.id.tv_search);
        searchCancel=(TextView)findViewById(R.id.search_cancel);
        searchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling closes the keyboard and returns RESULT_CANCELED with no topic.
                TDevice.closeKeyboard(searchInput);
               setResult(RESULT_CANCELED);
                finish();

            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String input= searchInput.getText().toString();
                // Sends the text as typed, untrimmed; an empty field loads the same list as the
                // first load.
                loadData(input);
            }
        });


        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Inflated with the recycler's parent only for layout params and not attached; the adapter
        // shows it while the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.item_empty, (ViewGroup) recyclerView.getParent(), false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

       selectTopicAdapter = new SelectTopicAdapter();
        selectTopicAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(selectTopicAdapter);
        selectTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SubjectListBean.DataBean.ListBean item = (SubjectListBean.DataBean.ListBean) adapter.getItem(position);
                if (item != null) {
                    if (StringUtils.isEmpty(source)){
                        // The placeholder is created only if its title without '#' still equals
                        // the field text; e.g. searching art shows #art#, which matches art. If
                        // the text was edited after searching, the tap does nothing.
                        if ("-1".equals(item.getId()) && searchInput.getText().toString().equals(item.getTitle().replaceAll("#",""))){
                            //这种情况是直接创建一个话题

                            AddTopic(item);
                        }else if (!"-1".equals(item.getId())){
                            Intent intent=new Intent();
                            intent.putExtra("SelectTopic", item);
                            setResult(RESULT_OK,intent);
                            finish();
                        }

                    }else {
                        // Opens the topic's detail with '#' stripped from the title and an empty
                        // second argument.
                        TopicDetailActivity.getInstance(SearchTopicActivity.this,item.getTitle().replaceAll("#",""),"");
                    }

                }
            }
        });
        // An empty query on start fills the list before the user types.
        loadData("");

    }
    /**
     * Sends the user id, area id and the title without '#'. Only a status of "200" returns the
     * placeholder to the caller, still holding id "-1" and the '#'-wrapped title. Other statuses,
     * parse errors and request failures leave the screen open with no message.
     */
    private void AddTopic(SubjectListBean.DataBean.ListBean listBean){
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("areaId", HttpRequest.getAreaId());
        map.put("title", listBean.getTitle().replaceAll("#",""));

        httpProxy.addSubject(map, new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String code = jsonObject.getString("status");
                    if ("200".equals(code)) {
                        Intent intent=new Intent();
                        intent.putExtra("SelectTopic", listBean);
                        setResult(RESULT_OK,intent);
                        finish();
                    }


                } catch (Exception e) {

                }
            }

            @Override
            public void failure(String msg) {

            }
        });
    }
    private void loadData(String input) {
        // Every search uses the same fixed arguments "1" and "50"; only the query text changes.
        httpProxy.findSubjectList("", input, "1", "50", new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    SubjectListBean subjectListBean = gson.fromJson(data, new TypeToken<SubjectListBean>() {
                    }.getType());
                    // A response missing its data or list is treated like a failure and empties
                    // the list.
                    if (subjectListBean != null && subjectListBean.getData() != null && subjectListBean.getData().getList() != null) {
                        listBeans.clear();
                        if (subjectListBean.getData().getList().size() > 0) {
                            listBeans.addAll(subjectListBean.getData().getList());
                            selectTopicAdapter.setNewData(listBeans);
                            // Marks the load-more state as ended or complete from the response's
                            // isLastPage flag.
                            if(subjectListBean.getData().isIsLastPage()){
                                selectTopicAdapter.loadMoreEnd(true);

                            }else{
                                selectTopicAdapter.loadMoreComplete();
                            }
                        }else if (subjectListBean.getData().getList().size() == 0){
                            // With no match, a single placeholder stands in for a topic that can
                            // be created from the query.
                            SubjectListBean.DataBean.ListBean bean=new SubjectListBean.DataBean.ListBean();
                            bean.setId("-1");
                            bean.setTitle("#"+input+"#");
                            listBeans.add(bean);
                            selectTopicAdapter.setNewData(listBeans);
                            selectTopicAdapter.loadMoreEnd(true);
                        }
                    } else {//数据为空时进来这里的

                        loadListDataFail();
                    }

                } catch (JsonSyntaxException e) {//服务器端异常错误导致无法解析

                    // Unparseable JSON also empties the list, so stale results are not left on
                    // screen.
                    loadListDataFail();
                }
            }

            @Override
            public void failure(String msg) {
                loadListDataFail();
            }
        });
    }

    /**
     * Clears the shared list and hands it back to the adapter, which then shows the empty view.
     */
    private void loadListDataFail() {
        listBeans.clear();
        selectTopicAdapter.setNewData(listBeans);
    }
}
