package com.telbenex.zfbpay;

import java.util.Calendar;

public final class IdGenerator {
    private static IdGenerator instance=null;
    private long sequence = 0L;
    private int workerId;
    private long lastTimestamp = -1L;

    private long maxSequence = 4194304L;

    private static IdGenerator getInstance()
    {
        if (instance == null)
        {
            instance = new IdGenerator();
        }
        return instance;
    }

    private synchronized long nextId() {
        Calendar calendar = Calendar.getInstance();
        int year=calendar.get(Calendar.YEAR) - 2013;
        int month=calendar.get(Calendar.MONTH) + 1;
        int day=calendar.get(Calendar.DAY_OF_MONTH);
        int hour=calendar.get(Calendar.HOUR_OF_DAY);
        int minute=calendar.get(Calendar.MINUTE);
        int second=calendar.get(Calendar.SECOND);
        // packs the date and time fields into one value
        long timestamp = year;
        timestamp = timestamp << 4 |month;
        timestamp = timestamp << 5 | day;
        timestamp = timestamp << 5 | hour;
        timestamp = timestamp << 6 | minute;
        timestamp = timestamp <<6|second;

        if (timestamp == lastTimestamp) {
            sequence++;
            if (sequence >= maxSequence) {
                sequence = maxSequence;
                return -1;
            }
        } else {
            sequence = 0L;
            lastTimestamp = timestamp;
        }
        return (timestamp << 10 << 22)
                | sequence;
    }
}
