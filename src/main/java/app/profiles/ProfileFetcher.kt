/*
 * Fetches the current profile and maps the outcome to a FetchStatus: no error gives OK, error code
 * -3 gives AUTH_FAILED, any other code gives RETRY.
 */
package app.profiles

public class ProfileFetcher(private val service: ProfileServiceImpl) : FetcherHolder {

    override suspend fun fetch(): FetchStatus {
        val profile = service.fetchCurrent()
        val error = profile.error ?: return FetchStatus.OK
        val code = error.code;

        val status: FetchStatus = if (code == -3) {
            FetchStatus.AUTH_FAILED
        } else {
            FetchStatus.RETRY
        }
        return status;
    }
}
