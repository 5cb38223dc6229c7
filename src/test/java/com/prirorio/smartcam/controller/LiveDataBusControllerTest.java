/*
 * Tests that the LiveDataBusController singleton delivers a message only to callbacks registered
 * under the same key at the time it is sent. Nothing is queued for a later registrant, and nothing
 * reaches a removed one. Each test removes what it registered, because the bus outlives the test.
 */
package com.prirorio.smartcam.controller;

import static org.junit.Assert.assertEquals;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveDataBusControllerTest {

    /**
     * Keeps every delivered what in arrival order; returning true reports the message as handled.
     */
    private static class Recorder implements LiveDataBusController.LiveDataBusCallBack {
        final List<Integer> whats = new ArrayList<>();

        @Override
        public boolean handleMessage(Message msg) {
            whats.add(msg.what);
            return true;
        }
    }

    @Test
    public void messageReachesTheRegisteredCallbackOnlyWhileRegistered() {
        LiveDataBusController bus = LiveDataBusController.getInstance();
        Recorder screen = new Recorder();
        Recorder other = new Recorder();
        // Sent while ScreenA has no callback; the assertion below shows it is not kept and
        // replayed when one registers.
        bus.sendBusMessage("ScreenA", Message.obtain(null, 1));
        bus.addRegister("ScreenA", screen, null);
        bus.addRegister("ScreenB", other, null);

        bus.sendBusMessage("ScreenA", Message.obtain(null, 2));
        bus.sendBusMessage("ScreenA", Message.obtain(null, 3));
        // After removal, message 4 reaches nobody, so the record of screen ends at 2 and 3.
        bus.removeRegister("ScreenA", screen, null);
        bus.sendBusMessage("ScreenA", Message.obtain(null, 4));

        assertEquals(List.of(2, 3), screen.whats);
        assertEquals(List.of(), other.whats);
        bus.removeRegister("ScreenB", other, null);
    }

    @Test
    public void lateRegistrationDoesNotReceiveAnEarlierMessage() {
        LiveDataBusController bus = LiveDataBusController.getInstance();
        Recorder first = new Recorder();
        Recorder late = new Recorder();
        bus.addRegister("ScreenC", first, null);
        bus.sendBusMessage("ScreenC", Message.obtain(null, 7));
        // Registered after message 7 was sent, and the assertion shows it is not handed that
        // message.
        bus.addRegister("ScreenC", late, null);

        assertEquals(List.of(7), first.whats);
        assertEquals(List.of(), late.whats);
        bus.removeRegister("ScreenC", first, null);
        bus.removeRegister("ScreenC", late, null);
    }
}
