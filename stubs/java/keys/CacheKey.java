// Stand-in for Glide's Key (served Glide names it differently here): a cache key; named only.
package keys;

public interface CacheKey {
}
