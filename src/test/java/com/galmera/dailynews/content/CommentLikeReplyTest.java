/*
 * Drives NewInfoActivity, NewInfoActivity_ and CommentActivity against a portal that serves
 * article n7, its single comment c1, an empty reply list and a plain success for likes. The shared
 * likeAndReply helper taps the comment's like and then its row, and checks the zanComment form and
 * the reply dialog. commentRow, await and count poll the laid-out list and the portal's request
 * log. The other tests cover the login gate on sending, HTML encoding of the sent text, a refused
 * reply, the comment dialog's next page and the reply author link.
 */
package com.galmera.dailynews.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.dialog.CommentDialog;
import com.galmera.dailynews.dialog.ReplyDialog;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.usercenter.UserCenterActivity;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import portalserver.PortalServer;

/**
 * The comments of an article, in the article screen and in the comments screen, with the portal
 * stand-in serving them: the like of a comment sends zanComment with its id, a tap on the comment
 * opens its replies in the reply dialog. A visitor's comment is not sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class CommentLikeReplyTest {

    private PortalServer portal;

    @Before
    public void startPortal() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // Served before any screen is built, because the screens may ask for the article and its
        // comments during setup; a test that needs other data serves the same path again.
        portal.serve("/a/contentApi/getBy/n7", "{\"status\":200,\"data\":{\"id\":\"n7\",\"title\":\"春耕正忙\","
                + "\"createById\":\"u9\",\"createUser\":\"县融媒\",\"content\":\"<p>田间地头</p>\"}}");
        portal.serve("/a/contentApi/comment/n7", "{\"status\":200,\"data\":{\"records\":1,\"page\":1,\"total\":1,"
                + "\"rows\":[{\"id\":\"c1\",\"coreContentId\":\"n7\",\"userName\":\"老王\",\"commentContent\":\"好文章\"}]}}");
        portal.serve("/a/contentApi/comment/reply", "{\"status\":200,\"data\":{\"rows\":[]}}");
        // A bare status 200 is all the like request gets back; the tests check what was sent, not
        // how the answer is shown.
        portal.serve("/a/contentApi/zanComment", "{\"status\":200}");
    }

    @After
    public void stopPortal() throws Exception {
        portal.stop();
        // Clears the user saved by some tests, so the next test starts as a visitor.
        LoginKeyUtil.clearUserSpInfo();
    }

    @Test
    public void articleScreenLikesACommentAndOpensItsReplies() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewInfoActivity.class).putExtra("ID", "n7");
        NewInfoActivity article = Robolectric.buildActivity(NewInfoActivity.class, intent).setup().get();
        likeAndReply(article);
    }

    @Test
    public void commentsScreenLikesACommentOpensItsRepliesAndRefusesAVisitor() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("newId", "n7");
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        likeAndReply(comments);

        ((EditText) comments.findViewById(R.id.edit_text)).setText("说得好");
        comments.findViewById(R.id.btn_release).performClick();
        // Runs the click's posted work, including the toast.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals("亲，请先登录哟~", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(comments).getNextStartedActivity();
        assertEquals(UserCenterActivity.class.getName(), next.getComponent().getClassName());
        // The visitor must be sent to UserCenterActivity with no save/comment request in the log.
        assertEquals(portal.requests().toString(), 0, count("/a/contentApi/save/comment"));
    }

    /**
     * The comments screen sends the typed text HTML-encoded, as the other comment senders do: the
     * stored comment is shown as HTML, where a raw "a<b" would start a tag and hide the rest.
     */
    @Test
    public void commentsScreenSendsTheTypedTextEncoded() throws Exception {
        // A saved user lets the send get past the login check and reach the portal.
        LoginKeyUtil.saveUserSpInfo(new JSONObject().put("id", "u42").put("nickname", "Lin"), "13800000000");
        portal.serve("/a/contentApi/save/comment", "{\"status\":200}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("newId", "n7");
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();

        ((EditText) comments.findViewById(R.id.edit_text)).setText("a<b & c>d");
        comments.findViewById(R.id.btn_release).performClick();
        // The form body is URL-decoded first, so the check is on the HTML encoding alone: a<b &
        // c>d must arrive as a&lt;b &amp; c&gt;d.
        String body = URLDecoder.decode(await("/a/contentApi/save/comment").body, "UTF-8");
        assertTrue(body, body.contains("commentContent=a&lt;b &amp; c&gt;d"));
    }

    /** A reply the portal refuses shows the portal's word, not a success. */
    @Test
    public void replyDialogShowsThePortalsRefusal() throws Exception {
        // A status of 500 with a message is the refusal; the toast must show exactly that message.
        portal.serve("/a/contentApi/save/comment", "{\"status\":500,\"message\":\"评论太频繁，请稍后再试\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("newId", "n7");
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        // Tapping the row opens the reply dialog under the tag "reply dialog", which the next
        // lines look up.
        commentRow(comments).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ReplyDialog dialog = (ReplyDialog) comments.getSupportFragmentManager().findFragmentByTag("reply dialog");

        // Sends straight through the dialog's callback instead of typing into its input.
        dialog.sendCallBack("说得好", false, null, null);
        await("/a/contentApi/save/comment");
        // The toast appears only after the answer is handled on the main thread, so this polls at
        // most 200 rounds of a 25 ms sleep plus 100 ms of looper time until any toast exists.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("评论太频繁，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    /** The comment dialog's pull-up adds the next page's comments to its list. */
    @Test
    public void commentDialogPullUpShowsTheNextPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("newId", "n7");
        CommentActivity host = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        // One comment handed in through the arguments is the first page, so one more comment from
        // page 2 should bring the count to 2.
        NewComents.Rows first = new NewComents.Rows();
        first.setUserName("老王");
        first.setCommentContent("好文章");
        Bundle args = new Bundle();
        // Copied into an ArrayList because putSerializable takes a Serializable, and the List type
        // that singletonList returns is not declared as one.
        args.putSerializable(CommentDialog.ARG_PARAM1, new ArrayList<>(Collections.singletonList(first)));
        args.putString("newId", "n7");
        CommentDialog dialog = new CommentDialog();
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "comments");
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Served again after the dialog is shown, so the pull-up gets page 2 with comment c2.
        portal.serve("/a/contentApi/comment/n7", "{\"status\":200,\"data\":{\"records\":2,\"page\":2,\"total\":2,"
                + "\"rows\":[{\"id\":\"c2\",\"coreContentId\":\"n7\",\"userName\":\"小李\",\"commentContent\":\"第二页\"}]}}");
        // Starts the load that a pull-up gesture would start, without a real gesture.
        dialog.onPullUpToRefresh(null);
        // getRefreshableView gives the inner RecyclerView whose adapter holds the rows.
        RecyclerView list = ((PullToRefreshRecyclerView) dialog.getView().findViewById(R.id.recycler_view)).getRefreshableView();
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(portal.requests().toString(), 2, list.getAdapter().getItemCount());
    }

    /**
     * A reply's author link opens the author by the reply's user id (commentUserId, as the reply
     * dialog's portrait does), not by the name; in the comments screen and in the new template.
     */
    @Test
    public void replyAuthorLinkCarriesTheAuthorsId() throws Exception {
        // The comment now carries one embedded reply c2 with commentUserId u5; this serve replaces
        // the one from startPortal before either screen is built.
        portal.serve("/a/contentApi/comment/n7", "{\"status\":200,\"data\":{\"records\":1,\"page\":1,\"total\":1,"
                + "\"rows\":[{\"id\":\"c1\",\"coreContentId\":\"n7\",\"userName\":\"老王\",\"commentContent\":\"好文章\",\"replyCount\":1,"
                + "\"replyCommentList\":[{\"id\":\"c2\",\"userName\":\"小李\",\"commentUserId\":\"u5\",\"commentContent\":\"同意\"}]}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("newId", "n7");
        assertReplyAuthorLink(Robolectric.buildActivity(CommentActivity.class, intent).setup().get());
        intent = new Intent(RuntimeEnvironment.getApplication(), NewInfoActivity_.class).putExtra("ID", "n7");
        assertReplyAuthorLink(Robolectric.buildActivity(NewInfoActivity_.class, intent).setup().get());
    }

    private void assertReplyAuthorLink(FragmentActivity screen) throws Exception {
        ViewGroup replies = commentRow(screen).findViewById(R.id.ll_comment_reply);
        // The first child of the reply container is a WebView; its shadow returns the HTML last
        // loaded into it, where the author link is written as an intentAuthorInfo call.
        String html = shadowOf((WebView) replies.getChildAt(0)).getLastLoadDataWithBaseURL().data;
        // u5 must be the link's first argument, so the author is opened by id and not by name.
        assertTrue(html, html.contains("intentAuthorInfo('u5',"));
    }

    /** Taps the like of the comment row, then the row itself. */
    private void likeAndReply(FragmentActivity screen) throws Exception {
        // The like must send commentId c1, coreContentId n7 and zanType 1 in the request body.
        commentRow(screen).findViewById(R.id.like_click).performClick();
        PortalServer.Request like = await("/a/contentApi/zanComment");
        assertTrue(like.toString(), like.body.contains("commentId=c1") && like.body.contains("coreContentId=n7"));
        assertTrue(like.toString(), like.body.contains("zanType=1"));

        // Looked up again, since commentRow lays the list out anew and returns whichever child
        // holds the row now.
        commentRow(screen).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The dialog must be added and showing with tv_text visible, and it must have asked for
        // c1's replies with topId=c1.
        Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag("reply dialog");
        assertTrue("no reply dialog", dialog instanceof ReplyDialog && dialog.isAdded());
        assertTrue(((ReplyDialog) dialog).getDialog().isShowing());
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.tv_text).getVisibility());
        assertTrue(await("/a/contentApi/comment/reply").url.contains("topId=c1"));
    }

    /** The list's comment row, once the served comments are shown. */
    private View commentRow(FragmentActivity screen) throws InterruptedException {
        // Each of up to 200 rounds runs the looper, measures the list 1080 wide and at most 20000
        // high, lays it out at its measured height, and returns the first child that holds a
        // like_click view.
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            for (int p = 0; p < list.getChildCount(); p++) {
                if (list.getChildAt(p).findViewById(R.id.like_click) != null) {
                    return list.getChildAt(p);
                }
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no comment row; requests " + portal.requests());
    }

    /**
     * Returns the first logged request whose URL contains the path, polling up to 200 rounds of a
     * 25 ms sleep plus 100 ms of looper time; requests stay in the log, so a path asked for
     * earlier in the test is found at once.
     */
    private PortalServer.Request await(String path) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (PortalServer.Request request : portal.requests()) {
                if (request.url.contains(path)) {
                    return request;
                }
            }
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        throw new AssertionError("no " + path + " among " + portal.requests());
    }

    /**
     * Does not wait, unlike await: it counts only the matching requests logged so far.
     */
    private int count(String path) {
        int n = 0;
        for (PortalServer.Request request : portal.requests()) {
            n += request.url.contains(path) ? 1 : 0;
        }
        return n;
    }
}
