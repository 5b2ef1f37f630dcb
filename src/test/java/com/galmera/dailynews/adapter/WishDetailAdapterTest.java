/*
 * Builds two wishes from JSON with Gson, status 2 and then status 1, puts them in a
 * WishDetailAdapter on a horizontal RecyclerView inside a bare Activity, and binds one view holder
 * first to position 0 and then to position 1, as recycling would. After the second bind the claim
 * button must be visible with the claim text, so nothing set while the first wish was shown may
 * stay on the card.
 */
package com.galmera.dailynews.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.bean.WishBridgeList;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The wish wall's cards (WishDetailAdapter): each card's claim button follows its own wish.
 */
@RunWith(RobolectricTestRunner.class)
public class WishDetailAdapterTest {

    @Test
    public void aClaimableWishOnACardThatShowedAClaimedOneShowsItsClaimButton() {
        // A bare Activity gives the adapter and the RecyclerView a real context.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        List<WishBridgeList.DataBean> wishes = new ArrayList<>();
        wishes.add(new Gson().fromJson("{\"id\":\"w1\",\"name\":\"一套课本\",\"status\":\"2\"}",
                WishBridgeList.DataBean.class));
        wishes.add(new Gson().fromJson("{\"id\":\"w2\",\"name\":\"一双球鞋\",\"status\":\"1\"}",
                WishBridgeList.DataBean.class));
        // The adapter takes the list and the activity; position 0 is the status-2 wish and
        // position 1 the status-1 wish.
        WishDetailAdapter adapter = new WishDetailAdapter(wishes, activity);
        RecyclerView wall = new RecyclerView(activity);
        wall.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        wall.setAdapter(adapter);
        // Attaching the wall to the activity gives the card views a parent that is laid out.
        activity.setContentView(wall);

        // one card view, bound first to the claimed wish and then, recycled, to the claimable one
        BaseViewHolder card = adapter.onCreateViewHolder(wall, 0);
        // Position 0 is bound first, so the card carries the status-2 wish's state into the second
        // bind.
        adapter.onBindViewHolder(card, 0);
        adapter.onBindViewHolder(card, 1);

        // Looked up inside the card, so it is the button this holder shows.
        TextView claim = card.getView(R.id.mHelpTaTv);
        assertEquals(View.VISIBLE, claim.getVisibility());
        assertEquals("领取心愿", claim.getText().toString());
        // Destroys the activity so it does not outlive the test.
        controller.destroy();
    }
}
