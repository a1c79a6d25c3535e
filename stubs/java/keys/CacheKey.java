// Stand-in for Glide's Key under the name app/core uses: it is the served
// com.bumptech.glide.load.Key (a cache key); named only.
package keys;

import com.bumptech.glide.load.Key;

public interface CacheKey extends Key {
}
