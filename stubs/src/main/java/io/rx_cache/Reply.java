// Stand-in for RxCache (io.rx_cache), which no registry serves: only the types that the
// app's CacheProviders interface names (nothing in the app builds an RxCache). A provider result
// (data of type T).
package io.rx_cache;

public class Reply<T> {
}
