// Stand-in for a measurement-library object (not served under this name) that one ConsentRequestCallback kind
// keeps; named only.
package measurement;

public class ConsentSource {
}
