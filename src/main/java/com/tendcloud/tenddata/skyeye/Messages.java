package com.tendcloud.tenddata.skyeye;

import java.util.Map;

/** What goes through the processing thread: an event, and the timing of its handling. */
final class Messages {
    /** A custom event: id, label, parameters and time. */
    static final class Message2 {
        final String eventId;
        final String label;
        final Map<String, Object> params;
        final long time;

        Message2(String eventId, String label, Map<String, Object> params, long time) {
            this.eventId = eventId;
            this.label = label;
            this.params = params;
            this.time = time;
        }
    }

    /** Times one piece of work on the processing thread and logs it. */
    static final class Tracker {
        private final int id;
        private long begun;

        private Tracker(int id) {
            this.id = id;
        }

        static Tracker of(int id) {
            return new Tracker(id);
        }

        void begin() {
            begun = System.nanoTime();
        }

        void end() {
            SkyEyeLog.logDebug("work " + id + " took " + (System.nanoTime() - begun) / 1000 + "us");
        }
    }
}
