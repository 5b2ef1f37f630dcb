/*
 * Drives the "my" tab fragment in two sign-in states and checks which of its two header blocks is
 * visible. Both tests build the fragment through openMyTab, which runs only after any user has
 * been saved, so the view is created already in the intended state. signOut runs after every test
 * and removes the saved user, so the visitor test never starts with a user left by the other test.
 */
package com.galmera.dailynews.ui.ydmain;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.galmera.dailynews.R;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The "my" tab of the main screen (SelfFragment): a visitor sees the sign-in block and is asked to
 * sign in before the task centre; a signed-in user sees the user block with the nickname.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SelfTabTest {

    @After
    public void signOut() {
        LoginKeyUtil.clearUserSpInfo();
    }

    @Test
    public void visitorSeesSignInAndTaskCentreAsksToSignIn() {
        View tab = openMyTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layout_login_before).getVisibility());
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.layout_login_after).getVisibility());

        // With no saved user, the task-centre row does not open anything. It only shows the
        // sign-in toast that is checked next, and that toast is its only effect.
        tab.findViewById(R.id.ll_task_center).performClick();
        assertEquals("亲，请先登录哟~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedInUserSeesTheUserBlockWithTheNickname() throws Exception {
        // The user is saved before the tab is opened, so the view is built with the nickname "Lin"
        // already available.
        LoginKeyUtil.saveUserSpInfo(new JSONObject().put("id", "u42").put("nickname", "Lin"), "13800000000");
        View tab = openMyTab();
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.layout_login_before).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layout_login_after).getVisibility());
        assertEquals("Lin", ((TextView) tab.findViewById(R.id.text_name)).getText().toString());
    }

    private static View openMyTab() {
        SelfFragment fragment = SelfFragment.newInstance("我的", "");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView returns the created view
        // instead of null when openMyTab returns.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // Runs the main-looper work posted within the next 500 ms, such as updates the fragment
        // posts after creating its view, before the caller reads the view.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return fragment.getView();
    }
}
