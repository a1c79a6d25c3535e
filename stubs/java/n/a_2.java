// Stand-in for androidx.arch.core's Function under its obfuscated name: it is the served
// interface (apply maps an input to an output).
package n;

public interface a_2<I, O> extends androidx.arch.core.util.Function<I, O> {
}
