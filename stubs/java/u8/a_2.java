// Stand-in for firebase-encoders' DataEncoder (not served under this name): an encoder object; app/core only
// holds it.
package u8;

public interface a_2 {
}
