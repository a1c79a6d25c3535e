// Stand-in for Glide's EngineJob (Glide keeps it package-private, so it cannot be named from
// here): one load in progress; named only.
package engine;

public class LoadJob<R> {
}
