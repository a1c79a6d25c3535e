// Stand-in for Crashlytics' CrashlyticsReportWithSessionId (not served here): c = session id,
// b = the report file.
package i8;

import java.io.File;

public class z_2 {
    private final String sessionId;
    private final File file;

    public z_2(String sessionId, File file) {
        this.sessionId = sessionId;
        this.file = file;
    }

    public String c() {
        return sessionId;
    }

    public File b() {
        return file;
    }
}
