/*
 * Pins how statuses relate to their codes, under plain JUnit with no Android runtime. A status
 * succeeds exactly when its code's value is not negative. The file also checks the predefined
 * status constants, the two sets of accessor names on a status, the enum positions other code
 * matches on, and the lookup from value back to code.
 */
package com.netflix.mediaclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.lifecycle.StatusCodes;
import com.netflix.mediaclient.android.app.CompositeMetrics;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.android.app.setIsValid;
import com.netflix.mediaclient.util.StatusCodeUtils;

import org.junit.Test;

/** How a status maps to success or failure, and the code positions callers match on. */
public class StatusRulesTest {

    @Test
    public void aStatusSucceedsExactlyWhenItsCodeIsNotNegative() {
        Status ok = new NetflixStatus(StatusCode.OK);
        assertTrue(ok.isSucceeded());
        assertFalse(ok.isError());

        Status failed = new NetflixStatus(StatusCode.NETWORK_ERROR);
        assertFalse(failed.isSucceeded());
        assertTrue(failed.isError());

        for (StatusCode code : StatusCode.values()) {
            // The code's name is the assertion message, so a failure names the constant.
            // NetflixStatus and StatusCodeUtils must both agree with value >= 0, so a value of 0
            // counts as success.
            assertEquals(code.name(), code.getValue() >= 0, new NetflixStatus(code).isSucceeded());
            assertEquals(code.name(), code.getValue() >= 0, StatusCodeUtils.isSuccess(code));
        }
    }

    @Test
    public void predefinedStatusesSucceedOrFailByTheirCode() {
        assertTrue(StatusCodes.OK.isSucceeded());
        assertTrue(StatusCodes.SUCCESS.isSucceeded());
        assertTrue(StatusCodes.NONE.isSucceeded());
        assertTrue(StatusCodes.FAILURE.isError());
        assertTrue(StatusCodes.LOGIN_FAILURE.isError());
        // The scrambled names stand for the same objects, so identity checks agree.
        assertSame(StatusCodes.OK, CompositeMetrics.diff);
        assertSame(StatusCodes.FAILURE, CompositeMetrics.CpuMetrics);
    }

    @Test
    public void theScrambledNamesReportWhatTheReadableOnesDo() {
        // The same status is seen through the setIsValid type. The string given to putMetric is
        // what CompositeMetrics() returns, and after CompositeMetrics(true) isValid reports true.
        setIsValid status = new NetflixStatus(StatusCode.PHONE_ACCOUNT_NOT_FOUND);
        status.putMetric("no account");
        status.CompositeMetrics(true);
        assertSame(StatusCode.PHONE_ACCOUNT_NOT_FOUND, status.set());
        assertFalse(status.getMetric());
        assertEquals("no account", status.CompositeMetrics());
        assertTrue(status.isValid());
        // A status built without a message reports a null message.
        assertNull(new NetflixStatus(StatusCode.OK).getMessage());
    }

    @Test
    public void codesSitAtThePositionsCallersMatchOn() {
        // Login inline errors, DRM throttling, access checks and the access success match ordinals.
        assertEquals(13, StatusCode.PHONE_ACCOUNT_NOT_FOUND.ordinal());
        assertEquals(17, StatusCode.INCORRECT_PASSWORD.ordinal());
        assertEquals(18, StatusCode.PASSWORD_REQUIRED.ordinal());
        assertEquals(57, StatusCode.KEY_REQUEST_FAILED.ordinal());
        assertEquals(100, StatusCode.NGP_ACCESS_PROFILE_RESELECTION_REQUIRED.ordinal());
        assertEquals(104, StatusCode.PHONE_NUMBER_NOT_FOUND.ordinal());
        // Ordinal 140 means exactly 140 constants precede OK. Inserting, removing or reordering
        // any earlier constant breaks this and every match on these positions.
        assertEquals(140, StatusCode.OK.ordinal());
    }

    @Test
    public void valuesReadBackToTheirCode() {
        // Failure codes carry negative values; HANDLE_ERROR_200 carries -200.
        assertEquals(-200, StatusCode.HANDLE_ERROR_200.getValue());
        assertSame(StatusCode.HANDLE_ERROR_200, StatusCode.fromValue(-200));
        for (StatusCode code : StatusCode.values()) {
            // Every value maps back to its own constant, which also means no two constants share a
            // value.
            assertSame(code, StatusCode.fromValue(code.getValue()));
        }
        // An unknown value gives null here, while the Bundle read in LogLevelsTest turns the same
        // case into UNKNOWN.
        assertNull(StatusCode.fromValue(12345));
    }

    @Test
    public void networkFailuresAreToldApart() {
        assertTrue(StatusCodeUtils.isNetworkError(StatusCode.NO_CONNECTIVITY));
        assertFalse(StatusCodeUtils.isNetworkError(StatusCode.INCORRECT_PASSWORD));
        // null is accepted and counts as no network error.
        assertFalse(StatusCodeUtils.isNetworkError(null));
    }
}
