/*
 * Summary of a sample's values, written as JSON. The min and max are public fields; the count, sum
 * and sum of squares are enough to derive a mean and variance.
 */
package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Summary of the values a sample recorded. */
public class SummaryStatistics extends Data {
    public final Double min;
    public final Double max;
    private final Double sumOfSquares;
    private final Long count;
    private final Double sum;

    public SummaryStatistics(Double min, Double max, Double sumOfSquares, Long count, Double sum) {
        super();
        this.min = min;
        this.max = max;
        this.sumOfSquares = sumOfSquares;
        this.count = count;
        this.sum = sum;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // Example: the values 2 and 4 give count 2, sum 6 and sum of squares 20, so the mean is 3
        // and the variance is 20/2 − 9 = 1.
        ExtCLUtils.addObjectToJson(json, "min", min);
        ExtCLUtils.addObjectToJson(json, "max", max);
        ExtCLUtils.addObjectToJson(json, "sumOfSquares", sumOfSquares);
        ExtCLUtils.addObjectToJson(json, "count", count);
        ExtCLUtils.addObjectToJson(json, "sum", sum);
        return json;
    }
}
