/*
 * Sends collect, uncollect, like and comment-vote requests through a per-instance HttpProxy and
 * builds the HTML used to show forwarded posts. Click helpers choose a request from the view's
 * current selected state and flip that state only inside the success callback, so a failed request
 * leaves the view unchanged. Static helpers assemble a relay chain of comments, @-mention links
 * and image links that call methods on a JavaScript object named androidIntent. Html2Text strips
 * such markup back to plain text.
 */
package com.galmera.dailynews.content;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.content.entity.BottomEntity;
import com.galmera.dailynews.entity.BaseNullEntity;
import com.galmera.dailynews.follow.Common;
import com.galmera.dailynews.ui.ydmain.BizEntity.ContentRelayEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.RelayUserList;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 底部util方法
 */
public class BottomeUtil {

    /**
     * Callback run after a request succeeds; no failure branch here ever invokes it.
     */
    public interface BaseListener {
        void success();
    }

    private Context context;
    private HttpProxy httpProxy;

    public BottomeUtil(Context context) {
        this.context = context;
        this.httpProxy = new HttpProxy();
    }

    /**
     * 收藏
     */
    public void clickCollect(boolean isSelected, String id, final View mView) {
        // isSelected true means the item is already collected, so the cancel request runs; the
        // view's selected state changes only after a successful response.
        if (isSelected) {
            bottomCollectCancle(id, new BaseListener() {
                @Override
                public void success() {
                    mView.setSelected(false);
                }
            });
        } else {
            bottomCollect(mView, id, new BaseListener() {
                @Override
                public void success() {
                    mView.setSelected(true);
                }
            });
        }
    }

    /**
     * 点赞
     */
    public void clickAgree(boolean isSelected, String id, String operType, final View mView, final BaseListener baseListener) {
        // Both branches send the same request with the caller's operType, so operType decides the
        // direction of the like; isSelected only decides which selected state the view gets, and
        // the caller's listener runs after that change.
        if (isSelected) {
            bottomAgree(mView, id, operType, new BaseListener() {
                @Override
                public void success() {
                    mView.setSelected(false);
                    baseListener.success();
                }
            });
        } else {
            bottomAgree(mView, id, operType, new BaseListener() {
                @Override
                public void success() {
                    mView.setSelected(true);
                    baseListener.success();
                }
            });
        }
    }

    /**
     * 底部收藏请求
     */
    public void bottomCollect(final View view, String coreContentId, final BaseListener mListener) {
        HashMap<String, String> valuePairs = new HashMap<>();
        valuePairs.put("coreContentId", coreContentId);
        httpProxy.baseCollect(valuePairs, new ResponsJsonObjectData<BottomEntity>() {

            @Override
            public void success(BottomEntity bottomEntity) {
                // On status 200 the points from Common.getPoints go into the shared
                // Common.task_number_collect before the TASK_COLLECT points dialog is shown; the
                // listener runs for any status once the request itself succeeded.
                if (bottomEntity.getStatus() == 200) {
                    Common.task_number_collect = Common.getPoints(bottomEntity.getData().getPoints());
                    Common.integralDialog(view, context, "TASK_COLLECT");
                }
                mListener.success();
            }

            @Override
            public void failure(String msg) {
            }
        });
    }

    /**
     * 底部收藏取消请求
     */
    public void bottomCollectCancle(String coreContentId, final BaseListener mListener) {
        HashMap<String, String> valuePairs = new HashMap<>();
        valuePairs.put("coreContentId", coreContentId);
        httpProxy.baseCollecnCancel(valuePairs, new ResponsJsonObjectData<BaseNullEntity>() {

            @Override
            public void success(BaseNullEntity baseNullEntity) {
                mListener.success();
            }

            @Override
            public void failure(String msg) {
            }
        });

    }

    /**
     * 底部点赞请求
     */
    public void bottomAgree(final View mView, String coreContentId, String operType, final BaseListener mListener) {
        HashMap<String, String> valuePairs = new HashMap<>();
        valuePairs.put("coreContentId", coreContentId);
        valuePairs.put("operType", operType);
        // type is always sent as "1" for likes made through this class.
        valuePairs.put("type", "1");
        httpProxy.baseAgree(valuePairs, new ResponsJsonObjectData<BottomEntity>() {

            @Override
            public void success(BottomEntity bottomEntity) {
                // Same flow as bottomCollect, but points go to Common.task_number_like and the
                // dialog uses TASK_LIKE.
                if (bottomEntity.getStatus() == 200) {
                    Common.task_number_like = Common.getPoints(bottomEntity.getData().getPoints());
                    Common.integralDialog(mView, context, "TASK_LIKE");
                }
                mListener.success();
            }

            @Override
            public void failure(String msg) {

            }
        });
    }

    /**
     * 评论点赞
     */
    public void zanAndcai(String contentId, int zantype, String commentId, final BaseListener mListener) {
        // Each id is sent under two keys: the content id as coreContentId and newId, the comment
        // id as coreContentCommentId and commentId. zantype becomes a string by concatenation,
        // e.g. 1 becomes "1".
        HashMap values = new HashMap<>();
        values.put("zanType", zantype + "");
        values.put("coreContentId", contentId);
        values.put("coreContentCommentId", commentId);
        values.put("commentId", commentId);
        values.put("newId", contentId);

        ResponsStringData responsData = new ResponsStringData() {
            @Override
            public void success(String data) {
                mListener.success();
            }

            @Override
            public void failure(String msg) {
            }
        };
        httpProxy.zanComment(values, responsData);
    }

    /**
     * 拼接html图片标签
     */
    public static String pinJieImage(String s) {
        StringBuilder sb = new StringBuilder();
        // The anchor's id, atlas argument and text are all s: for a.jpg the result is <a
        // id='a.jpg' onclick="androidIntent.intentAtlas('a.jpg')">a.jpg</a>. subImage expects
        // exactly this layout.
        sb.append("<a id='" + s + "' onclick=\"androidIntent.intentAtlas('" + s + "')\">" + "").append(s + "</a>");
        return sb.toString();
    }

    /**
     * 对拼接的图片进行容器包装
     */
    public static String subImage(String s) {
        // A null or empty input returns an empty string.
        String tag = "";
        if (!StringUtils.isEmpty(s)) {
            // tag is the anchor's inner text, found by deleting the opening and closing tags, and
            // the original string is then split on it. For the pinJieImage output of x, the pieces
            // are <a id=', then ' onclick="androidIntent.intentAtlas(, then ')">, then </a>. The
            // rebuild puts x back into the id and the argument and replaces the visible text with
            // the icon and 查看图片.
            tag = s.replaceAll("<a .*?>", "").replaceAll("</a>", "");
            String[] split = s.split(tag.trim());
            StringBuilder sb = new StringBuilder();
            // Fewer than three pieces returns an empty string, and only the fourth piece is
            // appended after the label.
            if (split.length >= 3) {
                sb.append(split[0]).append(tag).append(split[1]).append(tag).append(split[2]).append(" " + "<img height='16' width='20' align='absmiddle' src='file:///android_asset/html_img1.png' />" + "查看图片").append(split.length > 3 ? split[3] : "");
                Log.e("subImage", sb.toString());
                return sb.toString();
            }
        }
        return "";
    }

    /**
     * 拼接html标签
     */
    public static String subString(String id, String s) {
        StringBuilder sb = new StringBuilder();
        // The visible name is only HTML-encoded. The JavaScript argument is first escaped for a
        // single-quoted JS string and then HTML-encoded, because the browser decodes the onclick
        // attribute before running it. In the other order a quote in the name would end the
        // string. A null name is appended as the text null.
        String text = s == null ? null : TextUtils.htmlEncode(s);
        String arg = s == null ? null : TextUtils.htmlEncode(escapeJs(s));
        sb.append("<a id='").append(id).append("' onclick=\"androidIntent.intentAuthorInfo('").append(id).append("','").append(arg).append("')\">" + "@" + text + " " + "</a>");
        return sb.toString();
    }

    private static String escapeJs(String s) {
        // Backslashes are doubled first so the backslashes added for quotes and line breaks are
        // not doubled again; for example it's becomes it\'s.
        return s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * 拼接转发内容的html
     */
    public static String getHtml(Rows rows, List<RelayUserList> mWxinRelayUsers, String bodycolor, String textcolor, String textsize) {
        StringBuilder sb = new StringBuilder();
        sb.append("<html><body>");
        // bodycolor and textcolor both set color on body, and the later textcolor carries
        // !important, so it wins. Images and media are held to the page width, and links get a
        // fixed blue.
        sb.append("<style type='text/css'>" +
                "img {max-width: 100% !important; max-height:auto !important;}" +
                "body{color:" + bodycolor + ";font-size:" + textsize + " !important;" +
                "color:" + textcolor + "!important;" +
                "word-wrap:break-word;" +
                "font-family:Arial}" +
                "video::-webkit-media-controls-enclosure {overflow:hidden;}" +
                "video::-webkit-media-controls-panel {width: calc(100% + 32px);}" +
                "video{max-width: 100%;}" +
                "audio{clear:both;display:block;margin:auto;max-width: 100%;}" +
                "a{color:#406599}</style>");
        sb.append("<p>");

        List<RelayUserList> relayUserList = mWxinRelayUsers;
        // Relay users form a chain in list order, separated by //. For example, users A and B with
        // comments hi and ok give hi//@B-link:ok. The first user never gets a name prefix, and
        // neither does a comment that already contains //.
        if (relayUserList != null && relayUserList.size() > 0) {
            for (int i = 0; i < relayUserList.size(); i++) {
                String relayComment = relayUserList.get(i).getRelayComment();
                // An empty comment becomes 转发了 before the // check, so such entries still get a
                // name prefix.
                if (StringUtils.isEmpty(relayComment)) {
                    relayComment = "转发了";
                }
                if (i != 0 && !relayComment.contains("//")) {
                    sb.append(subString(relayUserList.get(i).getId(), relayUserList.get(i).getNickName()) + ":");
                }
                sb.append(relayComment);

                if (!StringUtils.isEmpty(relayUserList.get(i).getRelayFilePath())) {
                    // A path that already contains an intentAtlas anchor goes to subImage as is; a
                    // bare path is first wrapped by pinJieImage.
                    if (relayUserList.get(i).getRelayFilePath().contains("androidIntent.intentAtlas")) {
                        sb.append(subImage(relayUserList.get(i).getRelayFilePath()));
                    } else {
                        sb.append(subImage(pinJieImage(relayUserList.get(i).getRelayFilePath())));
                    }
                }
                // No separator follows the last entry.
                if (i < (relayUserList.size() - 1)) {
                    sb.append("//");
                }
            }
        } else {
            // Without relay users the single content relay is used: its comment, then // and the
            // image link when a file path exists. With no relay at all the text falls back to 转发了.
            if (rows.getContentRelay() != null) {
                ContentRelayEntity contentRelay = rows.getContentRelay();
                sb.append(contentRelay.getComment());
                if (!StringUtils.isEmpty(contentRelay.getFilePath())) {
                    sb.append("//");
                    if (contentRelay.getFilePath().contains("androidIntent.intentAtlas")) {
                        sb.append(subImage(contentRelay.getFilePath()));
                    } else {
                        sb.append(subImage(pinJieImage(contentRelay.getFilePath())));
                    }
                }
            } else {
                sb.append("转发了");
            }
        }
        sb.append("</p>").append("</body></html>");
        return sb.toString();
    }

    public static String Html2Text(String inputString) {
        // inputString must not be null, because this call runs outside the try. Double quotes
        // become single quotes first.
        String htmlStr = inputString.replaceAll("\"", "'");
        String textStr = "";
        try {
            Pattern p_script, p_style, p_html;
            Matcher m_script, m_style, m_html;

            // Script and style blocks are removed with their contents before the generic tag
            // pattern runs, so their code does not remain as text once the tags are gone.
            p_script = Pattern.compile("<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>", Pattern.CASE_INSENSITIVE);
            m_script = p_script.matcher(htmlStr);
            htmlStr = m_script.replaceAll(""); // 过滤script标签

            p_style = Pattern.compile("<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>", Pattern.CASE_INSENSITIVE);
            m_style = p_style.matcher(htmlStr);
            htmlStr = m_style.replaceAll(""); // 过滤style标签

            p_html = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);// 过滤html标签
            m_html = p_html.matcher(htmlStr);
            htmlStr = m_html.replaceAll("");

            // Removes each non-breaking space that is followed by a space, plus every newline and
            // tab, then trims; any exception in these steps yields an empty string.
            textStr = htmlStr.replace("\u00a0 ", "").replace("\n", "").replace("\t", "");
            textStr = textStr.trim();
        } catch (Exception e) {
            return "";
        }
        return textStr;// 返回文本字符串
    }
}
