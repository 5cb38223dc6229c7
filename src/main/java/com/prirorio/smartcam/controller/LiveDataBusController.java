package com.prirorio.smartcam.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A message bus: each name (a screen's tag) has its own MutableLiveData, and every callback
 * registered under that name gets each message sent to it, in order, on the main thread. A
 * message sent to a name nobody is registered under is dropped.
 */
public class LiveDataBusController {

    private static LiveDataBusController mLiveDataBusController;

    private final Map<String, MutableLiveData<Envelope>> bus = new HashMap<>();
    /**
     * Per tag, each callback mapped to the Observer wrapping it; removeRegister needs the wrapper
     * to detach it from the LiveData.
     */
    private final Map<String, Map<LiveDataBusCallBack, Observer<Envelope>>> observers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Number of messages sent so far; a new observer skips any message sent before it. */
    private long sentCount = 0;

    private static class Envelope {
        final long number;
        final Message message;

        Envelope(long number, Message message) {
            this.number = number;
            this.message = message;
        }
    }

    public interface LiveDataBusCallBack {
        boolean handleMessage(Message msg);
    }

    public static LiveDataBusController getInstance() {
        if (mLiveDataBusController == null) {
            synchronized (LiveDataBusController.class) {
                if (mLiveDataBusController == null) {
                    mLiveDataBusController = new LiveDataBusController();
                }
            }
        }
        return mLiveDataBusController;
    }

    /**
     * Registers callBack under tag. With an owner, messages only arrive while the owner is at
     * least started; without one, they arrive until removeRegister. Call on the main thread.
     */
    public void addRegister(final String tag, final LiveDataBusCallBack callBack, LifecycleOwner owner) {
        if (tag == null || callBack == null) {
            return;
        }
        Map<LiveDataBusCallBack, Observer<Envelope>> tagObservers = observers.get(tag);
        if (tagObservers == null) {
            tagObservers = new HashMap<>();
            observers.put(tag, tagObservers);
        }
        // A callback already registered under this tag is left as it is. A second call does not
        // change its owner or its starting count.
        if (tagObservers.containsKey(callBack)) {
            return;
        }
        MutableLiveData<Envelope> liveData = bus.get(tag);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            bus.put(tag, liveData);
        }
        // LiveData hands its last value to every new observer. Remembering the count here lets the
        // observer drop that old envelope. The first message sent afterwards is numbered
        // registeredAt + 1. For example, with 5 messages already sent, only envelopes numbered 6
        // and up get through.
        final long registeredAt = sentCount;
        final Observer<Envelope> observer = new Observer<Envelope>() {
            @Override
            public void onChanged(Envelope envelope) {
                // The comparison is strict, so the envelope already held at registration (number
                // registeredAt or lower) is skipped.
                if (envelope.number > registeredAt) {
                    callBack.handleMessage(envelope.message);
                }
            }
        };
        tagObservers.put(callBack, observer);
        if (owner != null) {
            liveData.observe(owner, observer);
            owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // Detaches itself so the owner's lifecycle no longer holds this listener.
                        source.getLifecycle().removeObserver(this);
                        Map<LiveDataBusCallBack, Observer<Envelope>> current = observers.get(tag);
                        // Only removes the registration if it is still this one. If the callback
                        // was removed and registered again, the newer registration survives this
                        // owner's destruction.
                        if (current != null && current.get(callBack) == observer) {
                            removeRegister(tag, callBack, source);
                        }
                    }
                }
            });
        } else {
            liveData.observeForever(observer);
        }
    }

    public void removeRegister(String tag, LiveDataBusCallBack callBack, LifecycleOwner owner) {
        Map<LiveDataBusCallBack, Observer<Envelope>> tagObservers = observers.get(tag);
        if (tagObservers == null) {
            return;
        }
        Observer<Envelope> observer = tagObservers.remove(callBack);
        MutableLiveData<Envelope> liveData = bus.get(tag);
        if (observer != null && liveData != null) {
            liveData.removeObserver(observer);
        }
        // When the last callback leaves, the tag's LiveData goes too. Sends to the tag are then
        // dropped until addRegister creates a new one.
        if (tagObservers.isEmpty()) {
            observers.remove(tag);
            bus.remove(tag);
        }
    }

    /**
     * Sends msg to everything registered under tag. From another thread the message is passed to
     * the main thread first.
     */
    public void sendBusMessage(final String tag, final Message msg) {
        // setValue must run on the main thread. Off it, the call is posted and repeated there;
        // posts from one thread run in the order they were made.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    sendBusMessage(tag, msg);
                }
            });
            return;
        }
        MutableLiveData<Envelope> liveData = bus.get(tag);
        if (liveData != null) {
            // The count only grows for messages that reach a LiveData, so dropped sends don't
            // number anything.
            sentCount++;
            liveData.setValue(new Envelope(sentCount, msg));
        }
    }

    /**
     * Sends a copy of msg to each tag in the list.
     */
    public void sendBusMessage(List<String> tags, Message msg) {
        for (String tag : tags) {
            // Each tag gets its own copy from Message.obtain(msg); msg itself is not sent to any
            // tag.
            sendBusMessage(tag, Message.obtain(msg));
        }
    }
}
