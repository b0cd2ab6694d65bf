/*
 * Contract mapping a configuration parameter to the encoder used for caching it.
 */
package cache;

import config.ConfigParam;

public interface CacheProvider {
    ResourceEncoder getCache(ConfigParam source);
}
