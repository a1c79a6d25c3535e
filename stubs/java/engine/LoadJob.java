// Stand-in for Glide's EngineJob (served Glide names it differently here): one load in progress;
// named only.
package engine;

public class LoadJob<R> {
}
