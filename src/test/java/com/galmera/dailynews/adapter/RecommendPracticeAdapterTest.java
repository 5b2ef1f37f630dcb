/*
 * Puts a horizontal RecyclerView with RecommendPracticeAdapter into a real activity as its
 * content, lets layout run, and reads the first card's count view. The card is parsed by Gson from
 * JSON holding only activityName and viewNumber, so every other field is left unset by the data.
 */
package com.galmera.dailynews.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CivilizationPracticeBean;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The recommended-practice strip: an activity card shows its view count.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendPracticeAdapterTest {

    @Test
    public void aCardShowsItsViewCount() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        List<HomeMultiItemEntity> cards = new ArrayList<>();
        cards.add(new Gson().fromJson("{\"activityName\":\"河道清洁\",\"viewNumber\":\"12\"}",
                CivilizationPracticeBean.class));
        RecommendPracticeAdapter adapter = new RecommendPracticeAdapter(cards);
        // The adapter is given its activity before the strip is attached.
        adapter.setActivity(activity);
        RecyclerView strip = new RecyclerView(activity);
        strip.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        strip.setAdapter(adapter);
        // As the content view, the strip gets measured and laid out; without that it has no
        // children and getChildAt(0) is null.
        activity.setContentView(strip);
        // Runs the posted layout pass that creates and binds the first card.
        ShadowLooper.idleMainLooper();

        TextView count = strip.getChildAt(0).findViewById(R.id.text_zan);
        assertEquals(View.VISIBLE, count.getVisibility());
        // viewNumber "12" must be shown exactly as given.
        assertEquals("12", count.getText().toString());
        // Destroys the activity so it does not outlive the test.
        controller.destroy();
    }
}
