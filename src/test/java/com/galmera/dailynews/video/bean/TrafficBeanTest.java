package com.galmera.dailynews.video.bean;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

/**
 * A content list answer parses into TrafficBean as ResponsJsonObjectData parses it (Gson), with the
 * items' millisecond publish times.
 */
public class TrafficBeanTest {

    @Test
    public void itemWithAMillisecondPublishTimeParses() {
        TrafficBean bean = new Gson().fromJson("{\"status\":200,\"message\":\"ok\",\"data\":["
                + "{\"id\":\"c1\",\"title\":\"Morning traffic\",\"publishTime\":\"2024-01-05 08:00:00\","
                + "\"publishTimeLong\":1704412800000}]}", TrafficBean.class);
        assertEquals(1, bean.getData().size());
        assertEquals("Morning traffic", bean.getData().get(0).getTitle());
        assertEquals(1704412800000L, bean.getData().get(0).getPublishTimeLong());
    }
}
