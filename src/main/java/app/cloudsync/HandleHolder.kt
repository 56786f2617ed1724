package app.cloudsync

import app.store.Store
import app.store.StoreImpl

/**
 * Holds a StoreImpl exposed only through the Store type.
 */
class HandleHolder(store: StoreImpl) {
    val store: Store = store
}
