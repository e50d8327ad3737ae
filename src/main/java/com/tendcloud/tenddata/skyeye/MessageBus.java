package com.tendcloud.tenddata.skyeye;

import java.util.ArrayList;
import java.util.List;

/** Keeps the recorded events until they are dispatched (uploading them is not part of this app). */
final class MessageBus {
    private static final MessageBus INSTANCE = new MessageBus();
    private final List<Messages.Message2> pending = new ArrayList<>();

    static MessageBus getInstance() {
        return INSTANCE;
    }

    synchronized void post(Messages.Message2 message) {
        pending.add(message);
        SkyEyeLog.logInfo("event " + message.eventId + " recorded, " + pending.size() + " pending");
    }

    /** Hands out the recorded events and forgets them. */
    synchronized List<Messages.Message2> drain() {
        List<Messages.Message2> out = new ArrayList<>(pending);
        pending.clear();
        return out;
    }
}
