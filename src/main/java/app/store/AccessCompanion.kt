package app.store

/**
 * The app's stand-in identity while the device has no device id token: set from the package name when the
 * shared store holds no token, cleared once a device id is saved.
 */
object AccessCompanion {
    @Volatile @JvmField var appIdentifier: String? = null
}
