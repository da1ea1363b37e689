/*
 * A single eager instance: the record starts null, so it is set before the reading screen opens,
 * and it stays until replaced.
 */
package com.jaldania.formula.store;

import com.jaldania.formula.model.Record;

/**
 * The notification record that ActContentURL shows.
 */
public class RecordHolder {

	private static final RecordHolder instance = new RecordHolder();
	private Record record;

	public static RecordHolder getInstance() {
		return instance;
	}

	public Record getRecord() {
		return record;
	}

	public void setRecord(Record record) {
		this.record = record;
	}
}
