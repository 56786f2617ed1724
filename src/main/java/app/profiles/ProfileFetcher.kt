package app.profiles

public class ProfileFetcher(private val service: ProfileServiceImpl) : FetcherHolder {

    override suspend fun fetch(): FetchStatus {
        val profile = service.fetchCurrentProfile()
        val error = profile.getError() ?: return FetchStatus.OK
        val code = error.getCode();

        val status: FetchStatus = if (code == -7) {
            FetchStatus.AUTH_FAILED
        } else {
            FetchStatus.RETRY
        }
        return status;
    }
}
