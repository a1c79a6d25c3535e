// Stand-in for Google Mobile Ads' InitializationStatus (obfuscated name as the app calls it).
package l4;

public interface b_2 {
}
