/*
 * Chooses an encoder per parameter: MEMORY_CACHE gets the shared EmptyCache, and every other value
 * gets one DiskCache. That DiskCache is created on first request from maxSize and useDisk and then
 * reused.
 */
package cache;

import config.ConfigParam;
import disk.DiskCache;

public final class CacheStrategyProvider implements CacheProvider {

    public final int maxSize;
    public final boolean useDisk;

    public CacheStrategyProvider(int maxSize, boolean useDisk) {
        this.maxSize = maxSize;
        this.useDisk = useDisk;
    }

    public DiskCache cache;

    @Override
    public final ResourceEncoder getCache(ConfigParam param) {
        if (param == ConfigParam.MEMORY_CACHE){
            return EmptyCache.INSTANCE;
        }else {
            if (cache == null) {
                cache = new DiskCache(maxSize, useDisk);
            }
            return cache;
        }
    }
}
