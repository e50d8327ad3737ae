package com.tendcloud.tenddata.skyeye;

/**
 * Starts a session's dispatch: the events recorded so far are handed over (there is no analytics server here,
 * so they are logged and dropped).
 */
final class Dispatcher {
    static void start() {
        for (Messages.Message2 message : MessageBus.getInstance().drain()) {
            SkyEyeLog.logDebug("dispatch " + message.eventId + " " + message.label);
        }
    }
}
