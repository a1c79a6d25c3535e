// Stand-in for AppMetrica's billing Period (not served under this name): an ISO-8601 period such as "P1M" or
// "P3D" as a number and a unit; parse gives null for an empty or unreadable text.
package billinginfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Period {
    public enum TimeUnit { DAY, WEEK, MONTH, YEAR }

    private static final Pattern FORMAT = Pattern.compile("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?");

    public Period(int number, TimeUnit timeUnit) {
    }

    public static Period parse(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        Matcher m = FORMAT.matcher(text);
        if (!m.matches()) {
            return null;
        }
        int years = m.group(1) == null ? 0 : Integer.parseInt(m.group(1));
        int months = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
        int weeks = m.group(3) == null ? 0 : Integer.parseInt(m.group(3));
        int days = m.group(4) == null ? 0 : Integer.parseInt(m.group(4));
        if (days != 0) {
            return new Period(days + weeks * 7 + (months != 0 || years != 0 ? (months + years * 12) * 30 : 0), TimeUnit.DAY);
        }
        if (weeks != 0) {
            return months == 0 && years == 0 ? new Period(weeks, TimeUnit.WEEK)
                    : new Period(weeks * 7 + (months + years * 12) * 30, TimeUnit.DAY);
        }
        if (months != 0) {
            return new Period(months + years * 12, TimeUnit.MONTH);
        }
        return years != 0 ? new Period(years, TimeUnit.YEAR) : null;
    }
}
