/*
 * Backs a question detail screen by loading the question, paging through its answers, sending
 * likes and showing server-configured tip popups. Results go to the IQuestionDetailView given to
 * the constructor. Each method builds a parameter map, sends it through the presenter's HttpProxy
 * and handles the reply in an anonymous callback. The Context kept from the constructor is used
 * only by the like flow to open the points dialog, while tipsPopShow takes its own Context
 * argument.
 */
package com.galmera.dailynews.presenter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.follow.Common;
import com.galmera.dailynews.interfaces.IQuestionDetailView;
import com.galmera.dailynews.ui.ydmain.BizEntity.TipsWindowBean;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.TipsPopWindow;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionDetailPresenter {
    /**
     * Receives all load results; set once in the constructor.
     */
    private IQuestionDetailView mQuestionDetailView;
    private HttpProxy httpProxy;
    /**
     * Kept for the points dialog opened after a successful like.
     */
    private Context context;

    public QuestionDetailPresenter(Context context, IQuestionDetailView mQuestionDetailView) {
        this.context = context;
        httpProxy = new HttpProxy();
        this.mQuestionDetailView = mQuestionDetailView;
    }

    /**
     * 加载问期详情
     *
     * @param id
     */

    public void loadDetail(String id) {
        // The parsed detail goes to the view as is, with no null or creator check, and any failure
        // becomes loadDetailFail.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);

        ResponsJsonObjectData<NewDetail> responstNewDetail = new ResponsJsonObjectData<NewDetail>() {

            @Override
            public void success(NewDetail t) {
                mQuestionDetailView.loadDetailSuccess(t);
            }

            @Override
            public void failure(String error) {
                mQuestionDetailView.loadDetailFail();
            }
        };
        httpProxy.getQuestion(map, responstNewDetail);
    }

    //弹窗提示
    public void tipsPopShow(final Context context, String keyId, final View view) {
        // The popup shows only when "code" is "200" and the bean's status is "1"; every other
        // outcome is only logged.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("keyId", keyId);
        ResponsStringData responsTipsPopWindow = new ResponsStringData() {

            @Override
            public void success(String t) {
                Log.e("tipsPopShow", t);
                try {
                    if (!StringUtils.isEmpty(t)) {

                        JSONObject jsonObject = new JSONObject(t);
                        String code = jsonObject.getString("code");
                        if ("200".equals(code)) {

                            Gson gson = new Gson();

                            // Gson parses the "data" string a second time into the bean.
                            TipsWindowBean mTipsWindowBean = gson.fromJson(jsonObject.getString("data"), new TypeToken<TipsWindowBean>() {
                            }.getType());
                            if ("1".equals(mTipsWindowBean.getStatus())) {
                                new TipsPopWindow(context, mTipsWindowBean).showPop(view);
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.e("findTipsWindow", e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                Logger.e("findTipsWindow", error);
            }
        };
        httpProxy.findTipsWindow(map, responsTipsPopWindow);
    }

    /***
     * 加载
     *
     * @param pageIndex
     */

    public void loadQuestionAnswer(final int pageIndex, String questionId) {
        // The answer list is requested by page number, the business user id and the question id.
        HashMap<String, String> map = new HashMap();
        map.put("pageNo", pageIndex + "");
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("questionId", questionId);
        // Every path that does not deliver rows ends in loadQuestionAnswerFail, including non-200
        // status, missing fields, parse errors and request failures.
        ResponsStringData responsReward = new ResponsStringData() {

            @Override
            public void success(String t) {
                try {
                    JSONObject jsonData = new JSONObject(t);
                    if ("200".equals(jsonData.getString("status"))) {
                        JSONObject jsonDa = jsonData.getJSONObject("data");
                        if (jsonDa != null) {
                            // "total" is read before the rows, so a reply without it throws
                            // JSONException and is reported as a failure.
                            int total = jsonDa.getInt("total");
                            if (jsonDa.getJSONArray("rows") != null) {
                                Gson gson = new Gson();
                                List<NewDetail.Data> answerList = gson.fromJson(jsonDa.getJSONArray("rows").toString(), new com.google.gson.reflect.TypeToken<List<NewDetail.Data>>() {
                                }.getType());
                                // pageIndex is returned with the rows and total so the view can
                                // place this page among those already loaded.
                                mQuestionDetailView.loadQuestionAnswerSuccess(pageIndex, total, answerList);
                            } else {
                                mQuestionDetailView.loadQuestionAnswerFail();
                            }
                        } else {
                            mQuestionDetailView.loadQuestionAnswerFail();
                        }
                    } else {
                        mQuestionDetailView.loadQuestionAnswerFail();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mQuestionDetailView.loadQuestionAnswerFail();
                }

            }

            @Override
            public void failure(String error) {
                mQuestionDetailView.loadQuestionAnswerFail();
            }
        };
        httpProxy.findAnswer(map, responsReward);
    }

    /***
     * 点赞接口
     * @param coreContentId
     */

    public void clickZan(String coreContentId, String operType) {
        // Sends a like for coreContentId with type fixed at "1" and operType taken from the
        // caller. Nothing is reported back to the view, and failures are silent.
        HashMap<String, String> map = new HashMap<>();
        map.put("coreContentId", coreContentId);
        map.put("operType", operType);
        map.put("type", "1");
        ResponsStringData r = new ResponsStringData() {
            @Override
            public void success(String t) {
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // optInt gives 0 for a missing or non-numeric status, so such replies skip the
                    // points handling.
                    if (jsonObject.optInt("status") == 200) {
                        JSONObject jsonData = jsonObject.optJSONObject("data");
                        if (jsonData != null) {
                            // The points from the reply are stored in the static
                            // Common.task_number_like before the TASK_LIKE dialog is opened with
                            // the constructor's Context.
                            Common.task_number_like = Common.getPoints(jsonData.optString("points"));//当前登录账号可获取的积分数 toast
                            Common.integralDialog(null, context, "TASK_LIKE");
                        }
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String error) {

            }
        };
        httpProxy.newsPraise(map, r);
    }


}
