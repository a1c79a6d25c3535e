// Stand-in for androidx.arch.core's Function under its obfuscated name: apply maps an input to an
// output.
package n;

public interface a_2<I, O> {
    O apply(I input);
}
