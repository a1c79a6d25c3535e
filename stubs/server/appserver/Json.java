// Stand-in replacement of the app's server (test code): a small JSON reader and writer, so the
// server needs nothing beyond the JDK.
package appserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads JSON into Map (keys in order), List, String, Long or Double, Boolean and null; writes
 * those types (any Map, Collection or Number) back.
 */
public final class Json {

    private final String text;
    private int pos;

    private Json(String text) {
        this.text = text;
    }

    public static Object parse(String text) {
        Json json = new Json(text);
        Object value = json.value();
        if (json.peek() != '\0') {
            throw json.error("trailing characters");
        }
        return value;
    }

    public static String write(Object value) {
        StringBuilder out = new StringBuilder();
        write(value, out);
        return out.toString();
    }

    private Object value() {
        char c = peek();
        if (c == '{' || c == '[') {
            char end = c == '{' ? '}' : ']';
            Map<String, Object> map = new LinkedHashMap<>();
            List<Object> list = new ArrayList<>();
            pos++;
            for (boolean more = peek() != end; more; more = skip(',')) {
                if (end == '}') {
                    String key = string();
                    expect(':');
                    map.put(key, value());
                } else {
                    list.add(value());
                }
            }
            expect(end);
            return end == '}' ? map : list;
        }
        if (c == '"') {
            return string();
        }
        for (Object literal : new Object[] {true, false, null}) {
            if (text.startsWith(String.valueOf(literal), pos)) {
                pos += String.valueOf(literal).length();
                return literal;
            }
        }
        int start = pos;
        while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) {
            pos++;
        }
        String number = text.substring(start, pos);
        try {
            return number.matches("-?\\d{1,18}") ? (Object) Long.parseLong(number) : (Object) Double.parseDouble(number);
        } catch (NumberFormatException e) {
            throw error("unexpected '" + c + "'");
        }
    }

    private String string() {
        expect('"');
        StringBuilder out = new StringBuilder();
        for (char c = next(); c != '"'; c = next()) {
            if (c == '\\') {
                c = next();
                if ("bfnrt".indexOf(c) >= 0) {
                    c = "\b\f\n\r\t".charAt("bfnrt".indexOf(c));
                } else if (c == 'u') {
                    c = (char) Integer.parseInt(text.substring(pos, pos + 4), 16);
                    pos += 4;
                }
            }
            out.append(c);
        }
        return out.toString();
    }

    private char next() {
        if (pos >= text.length()) {
            throw error("unterminated string");
        }
        return text.charAt(pos++);
    }

    /** Skips white space and returns the next character, or '\0' at the end. */
    private char peek() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
        return pos < text.length() ? text.charAt(pos) : '\0';
    }

    /** Steps over c if it comes next. */
    private boolean skip(char c) {
        if (peek() != c) {
            return false;
        }
        pos++;
        return true;
    }

    private void expect(char c) {
        if (!skip(c)) {
            throw error("expected '" + c + "'");
        }
    }

    private IllegalArgumentException error(String what) {
        return new IllegalArgumentException("JSON: " + what + " at " + pos);
    }

    private static void write(Object v, StringBuilder out) {
        if (v instanceof String) {
            out.append('"');
            for (char c : ((String) v).toCharArray()) {
                out.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
            out.append('"');
        } else if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            boolean whole = d == Math.rint(d) && Math.abs(d) < 1e15;
            out.append(Double.isNaN(d) || Double.isInfinite(d) ? "null" : whole ? String.valueOf((long) d) : String.valueOf(d));
        } else if (v instanceof Map || v instanceof Collection) {
            boolean isMap = v instanceof Map;
            out.append(isMap ? '{' : '[');
            String separator = "";
            for (Object item : isMap ? ((Map<?, ?>) v).entrySet() : (Collection<?>) v) {
                out.append(separator);
                separator = ",";
                if (isMap) {
                    write(String.valueOf(((Map.Entry<?, ?>) item).getKey()), out);
                    out.append(':');
                    item = ((Map.Entry<?, ?>) item).getValue();
                }
                write(item, out);
            }
            out.append(isMap ? '}' : ']');
        } else if (v == null || v instanceof Number || v instanceof Boolean) {
            out.append(v);
        } else {
            write(v.toString(), out);
        }
    }
}
