// Stand-in for RxCache (io.rx_cache), which no registry serves: only the types that the
// app's CacheProviders interface names (nothing in the app builds an RxCache). How long a cached
// provider result lives.
package io.rx_cache;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface LifeCache {
    long duration();

    TimeUnit timeUnit();
}
