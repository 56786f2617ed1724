/*
 * Checks what `NetflixResult` reports to the game. An error result carries a code and an optional
 * message and no data, a data result carries no error, and a `Callback` receives the very result
 * instance passed to it.
 */
package com.netflix.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** What a NetflixResult reports to the game. */
public class NetflixResultTest {

    @Test
    public void anErrorResultCarriesItsCodeAndMessageAndNoData() {
        NetflixResult<?> result = NetflixResult.withError(-3, "no profile");
        assertNull(result.getData());
        assertEquals(-3, result.getError().getCode());
        assertEquals("no profile", result.getError().getMessage());

        // The one-argument `withError` leaves the message null.
        NetflixResult<?> bare = NetflixResult.withError(-1);
        assertEquals(-1, bare.getError().getCode());
        assertNull(bare.getError().getMessage());
    }

    @Test
    public void aDataResultHasNoError() {
        NetflixResult<String> result = NetflixResult.withData("slot");
        assertEquals("slot", result.getData());
        assertNull(result.getError());
    }

    @Test
    public void aCallbackHearsTheResultAsGiven() {
        // A one-slot array lets the lambda store the result it hears.
        NetflixResult<?>[] heard = new NetflixResult<?>[1];
        Callback<Integer> callback = result -> heard[0] = result;
        NetflixResult<Integer> result = NetflixResult.withData(7);
        callback.onResult(result);
        // The callback receives the same instance it was given.
        assertEquals(result, heard[0]);
    }
}
