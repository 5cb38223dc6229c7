/*
 * Checks that setChioseTime on ShareDeviceForTimeFragment writes the picked hours into the time
 * list of the rule given to setShareRule. Picks at positions 0 and 1 form the slot 01:00-03:30,
 * and the pick at position 5, after the unset positions 2 to 4, adds no slot.
 */
package com.prirorio.smartcam.ui.fragment2;

import static org.junit.Assert.assertEquals;

import com.prirorio.smartcam.bean.ShareRuleHasPowerBean;
import com.prirorio.smartcam.bean.ShareTimeBean;
import com.prirorio.smartcam.util.ShareWeekAndContentUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The hours a new share is valid in. */
@RunWith(RobolectricTestRunner.class)
public class ShareDeviceForTimeFragmentTest {

    @Test
    public void hoursPickedBecomeTheSlotsOfTheRuleUpToTheFirstEmptyOne() {
        // The assertions read this bean after the picks, so the fragment's changes must land in
        // the rule given here.
        ShareRuleHasPowerBean shareRule = new ShareRuleHasPowerBean();
        shareRule.rule = new ShareRuleHasPowerBean.RuleBean();
        shareRule.rule.week = 0x7F;
        shareRule.rule.time = new ArrayList<ShareTimeBean>();
        // The fragment is never attached; setChioseTime is called without a view.
        ShareDeviceForTimeFragment fragment = new ShareDeviceForTimeFragment();
        fragment.setShareRule(shareRule);

        fragment.setChioseTime(0, 1, 0);
        fragment.setChioseTime(1, 3, 30);
        fragment.setChioseTime(5, 22, 0);

        assertEquals("01:00-03:30", ShareWeekAndContentUtils.intToStartStopTime(shareRule.rule.time));
        // One slot proves the pick at position 5 was dropped.
        assertEquals(1, shareRule.rule.time.size());
    }
}
