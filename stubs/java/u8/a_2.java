// Stand-in for firebase-encoders' DataEncoder (not served here): an encoder object; app/core only
// holds it.
package u8;

public interface a_2 {
}
