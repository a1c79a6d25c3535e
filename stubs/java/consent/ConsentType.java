// Stand-in for the measurement library's evaluator command codes (not served under this name).
package consent;

public enum ConsentType {
    AND(1), OR(2), NOT(3),
    ADD(10), SUBTRACT(11), MULTIPLY(12), DIVIDE(13), MODULUS(14), NEGATE(15),
    EQUALS(20), NOT_EQUALS(21), LESS_THAN(22), LESS_THAN_EQUALS(23), GREATER_THAN(24), GREATER_THAN_EQUALS(25),
    IF(30), BLOCK(31),
    CALL(40),
    VAR(50), GET(51), ASSIGN(52),
    TYPEOF(60);

    public final int code;

    ConsentType(int code) {
        this.code = code;
    }

    public static ConsentType of(String name) {
        int code = Integer.parseInt(name);
        for (ConsentType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown command " + name);
    }
}
