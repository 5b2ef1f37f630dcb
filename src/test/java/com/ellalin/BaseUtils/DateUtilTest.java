/*
 * Checks one edge of DateUtil.getTimestampString under Robolectric: a text with only a date part
 * and no time comes back as empty text and raises nothing.
 */
package com.ellalin.BaseUtils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * DateUtil.getTimestampString turns a stored time into the text that lists show next to a row.
 */
@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    @Test
    public void dateWithoutTimeGivesEmptyTextInsteadOfThrowing() {
        assertEquals("", DateUtil.getTimestampString("2024-01-05"));
    }
}
