package com.zalnovio.cbds.module.statistics.bean;

import java.util.List;

/**
 * Order page (JD/PDD/Taobao order service); callers read only the records.
 */
public class WrapRecord {

    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }
}
