/*
 * Names three time ranges for metrics: today, yesterday and the last seven days.
 */
package com.jaldevik.jcboperator.data.entities;

public enum MetricsRange {

    TODAY,
    YESTERDAY,
    LAST_7_DAYS
}
