// Stand-in for a measurement-library object (not served here) that one ConsentRequestCallback kind
// keeps; named only.
package measurement;

public class ConsentSource {
}
