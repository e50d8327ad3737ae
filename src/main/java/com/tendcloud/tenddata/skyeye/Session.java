package com.tendcloud.tenddata.skyeye;

/** A usage session: its id and start time (PrefsStore keeps both). */
final class Session {
    final String id;
    final long start;

    Session(String id, long start) {
        this.id = id;
        this.start = start;
    }
}
