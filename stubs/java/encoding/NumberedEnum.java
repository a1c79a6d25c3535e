// Stand-in for the protobuf-lite enum interface (not served under this name): an enum constant's wire number.
package encoding;

public interface NumberedEnum {
    int getNumber();
}
