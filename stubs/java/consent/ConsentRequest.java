// Stand-in for the measurement library's evaluator value (not served under this name): a number, string,
// boolean, function or nothing (null).
package consent;

public class ConsentRequest {
    public final Object value;

    public ConsentRequest(Object value) {
        this.value = value;
    }

    public double number() {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }
        return value == null ? 0 : Double.NaN;
    }

    public boolean truth() {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            return d != 0 && !Double.isNaN(d);
        }
        if (value instanceof String) {
            return !((String) value).isEmpty();
        }
        return value != null;
    }

    public String text() {
        return String.valueOf(value);
    }
}
