package com.tendcloud.tenddata.skyeye;

/** The record kinds of an EventStore. */
final class EventModels {
    static final class PendingRecord {
    }

    static final class EventRecord {
    }

    static final class PageRecord {
    }

    static final class SessionRecord {
    }
}
