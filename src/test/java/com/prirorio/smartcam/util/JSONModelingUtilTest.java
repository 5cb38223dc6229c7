/*
 * Checks JSONModelingUtil.jsonToMpdel, which picks a model for the reply body by message number
 * and gives null for a number it does not handle.
 */
package com.prirorio.smartcam.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prirorio.smartcam.bean.DeviceBatchBean;
import com.prirorio.smartcam.bean.ServerNotifyBean;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSONModelingUtilTest {

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    @Test
    public void shareCountShowsRemainingOverTotal() {
        // count 3 and total 10 become 7/10: total minus count, a slash, then the total.
        assertEquals("7/10", JSONModelingUtil.jsonToMpdel(65562, json("{\"body\":{\"count\":\"3\",\"total\":\"10\"}}")));
    }

    @Test
    public void serverNoticesAreSortedNewestFirst() {
        // The list comes back sorted by beginTime, largest first: 1700000000000, then
        // 1650000000000, then 1600000000000.
        @SuppressWarnings("unchecked")
        ArrayList<ServerNotifyBean> list = (ArrayList<ServerNotifyBean>) JSONModelingUtil.jsonToMpdel(65633,
                json("{\"body\":[{\"title\":\"old\",\"beginTime\":\"1600000000000\"},"
                        + "{\"title\":\"new\",\"beginTime\":\"1700000000000\"},"
                        + "{\"title\":\"mid\",\"beginTime\":\"1650000000000\"}]}"));
        assertEquals("new", list.get(0).getTitle());
        assertEquals("mid", list.get(1).getTitle());
        assertEquals("old", list.get(2).getTitle());
    }

    @Test
    public void deviceBatchRecordsEachNumberOnce() {
        // The repeated AB12 is stored once, leaving two keys, and CD34 maps to the string 0.
        DeviceBatchBean bean = (DeviceBatchBean) JSONModelingUtil.jsonToMpdel(65634, json("{\"body\":[\"AB12\",\"CD34\",\"AB12\"]}"));
        assertEquals(2, bean.getMap().size());
        assertEquals("0", bean.getMap().get("CD34"));
    }

    @Test
    public void unknownBodyTypeGivesNull() {
        assertNull(JSONModelingUtil.jsonToMpdel(12345, json("{\"body\":{}}")));
    }
}
