/*
 * Stats requests an event can name: submit, submit now, fetch aggregate.
 */
package com.netflix.cl.model.game;

public enum StatsService {
    submitStat, submitStatNow, fetchAggregatedStat
}
