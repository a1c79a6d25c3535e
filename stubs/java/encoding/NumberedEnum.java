// Stand-in for the protobuf-lite enum interface (not served here): an enum constant's wire number.
package encoding;

public interface NumberedEnum {
    int getNumber();
}
