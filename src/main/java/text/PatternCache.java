/*
 * Caches compiled regular expressions by their source text and evicts the least recently used
 * entry once more than maxSize are held. The lookup and the insert each lock the map on their own,
 * so two threads that miss on the same regex may both compile it, and the later put wins.
 */
package text;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import app.ads.core.mi1;

public class PatternCache {

  public LruCache<String, Pattern> cache;

  public PatternCache(int maxSize) {
    cache = new LruCache<>(maxSize);
  }

  public Pattern getPattern(String regex) {

    Pattern pattern;
    synchronized (cache) {
      pattern = cache.map.get(regex);
    }
    if (pattern == null) {
      pattern = Pattern.compile(regex);
      synchronized (cache) {
        cache.map.put(regex, pattern);
      }
    }

    return pattern;
  }

  public static class LruCache<K, V> {

    public int maxSize;
    public LinkedHashMap<K, V> map;

    public LruCache(final int maxSize){
      this.maxSize = maxSize;
      int capacity = mi1.a(maxSize, 4, 3, 1);
      float loadFactor = 0.75f;
      // Access order: each get moves its entry to the end, so the eldest entry is the least
      // recently used.
      boolean lru = true;

      this.map = new LinkedHashMap<K, V>(capacity, loadFactor, lru) {
        @Override
        public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
          // Runs after each put; with maxSize 2, putting a and b, reading a, then putting c evicts
          // b.
          return size() > LruCache.this.maxSize;
        }
      };
    }

  }

}
