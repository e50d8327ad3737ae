/*
 * Declares the storage contract for sessions, page visits, timed and custom events, and pending
 * records, and has no behaviour of its own. A concrete subclass supplies every insert, query,
 * count and delete. The meaning of each returned long is set by that subclass.
 */
package com.tendcloud.tenddata.skyeye;

import java.util.List;
import java.util.Map;

abstract class EventStore {
	abstract long findSessionEnd(long id);

	abstract long updateSessionTimes(long id, long time);

	abstract long updateSessionField(long id, String value);

	abstract long insertSession(String name);

	abstract long insertPage(String name, int type);

	abstract long insertEvent(String name, long startTime, long endTime,
			int type);

	abstract long insertPageEvent(String name, String label,
			long time, int type, String extra, long duration);

	abstract long insertCustomEvent(String id, String name,
			String label, long time,
			Map<String, Object> params);

	/**
	 * insertRecords, deleteRecords and loadPendingRecords all work on lists of
	 * EventModels.PendingRecord.
	 */
	abstract long insertRecords(List<EventModels.PendingRecord> records);

	/**
	 * queryEvents, queryRecords and queryRecordsSince each return a different EventModels record
	 * type.
	 */
	abstract List<EventModels.EventRecord> queryEvents(String name,
			long since);

	abstract void clearEvents();

	abstract long deleteSession(long id);

	abstract long countEvents(String name);

	abstract long deleteRecords(List<EventModels.PendingRecord> records);

	abstract List<EventModels.PageRecord> queryRecords(String name,
			long since);

	abstract void clearSessions();

	abstract long countSince(long time);

	abstract long countByName(String name);

	abstract List<EventModels.PendingRecord> loadPendingRecords();

	abstract long findSessionId(String name);

	abstract List<EventModels.SessionRecord> queryRecordsSince(
			long time);

	abstract long findLastTime(String name);
}
