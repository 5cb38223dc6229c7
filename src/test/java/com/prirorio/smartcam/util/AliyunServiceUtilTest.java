/*
 * Checks how AliyunServiceUtil.resultFromat turns a reply string into a bean chosen by the method
 * number. Some numbers read the raw payload JSON, while others read the ResultCode and Payload
 * envelope built by wrapped. A number the method does not handle gives null.
 */
package com.prirorio.smartcam.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.prirorio.smartcam.bean.ChIsBroadcastTalkBean;
import com.prirorio.smartcam.bean.ResultBean;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AliyunServiceUtilTest {

    private static String wrapped(int resultCode, String payload) throws Exception {
        // The payload is put into the envelope as a string, not as a nested object.
        return new JSONObject().put("ResultCode", resultCode).put("Payload", payload).toString();
    }

    @Test
    public void broadcastTalkSupportBecomesOneBasedChannelNumbers() throws Exception {
        // Support holds one flag per channel; each set flag's index plus one becomes a channel
        // number. Flags at indices 1 and 2 therefore give channels 2 and 3.
        ChIsBroadcastTalkBean bean = (ChIsBroadcastTalkBean) AliyunServiceUtil.resultFromat(20770,
                "{\"Support\":\"[0,1,1,0]\",\"TalkMode\":2}");
        assertEquals(Arrays.asList(2, 3), bean.getSupport());
        assertEquals(2, bean.getTalkMode());
        // This reply has Support but no TalkMode, and it gives null.
        assertNull(AliyunServiceUtil.resultFromat(20770, "{\"Support\":\"[1]\"}"));
    }

    @Test
    public void setReplyGivesTheDeviceHeaderCodeOnlyWhenTheCallSucceeded() throws Exception {
        ResultBean result = (ResultBean) AliyunServiceUtil.resultFromat(1048707,
                wrapped(0, "{\"Header\":{\"Code\":5}}"));
        assertEquals(5, result.getCode());
        // A non-zero ResultCode, or an empty payload, gives null even when a header code is
        // present.
        assertNull(AliyunServiceUtil.resultFromat(1048707, wrapped(1, "{\"Header\":{\"Code\":0}}")));
        assertNull(AliyunServiceUtil.resultFromat(1048707, wrapped(0, "")));
    }

    @Test
    public void restartReplyReadsResultOrGivesMinusOne() throws Exception {
        assertEquals(3, ((ResultBean) AliyunServiceUtil.resultFromat(20773, wrapped(0, "{\"Result\":3}"))).getCode());
        // Without a Result key the code falls back to -1.
        assertEquals(-1, ((ResultBean) AliyunServiceUtil.resultFromat(20773, wrapped(0, "{\"Other\":3}"))).getCode());
    }

    @Test
    public void unknownMethodGivesNull() throws Exception {
        assertNull(AliyunServiceUtil.resultFromat(12345, "{\"ResultCode\":0}"));
    }
}
