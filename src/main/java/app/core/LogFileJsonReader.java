/*
 * Reads one JSON object with "filename" and Base64 "contents" keys into a Crashlytics
 * files-payload file entry; other keys are skipped. Missing keys are collected into one
 * `IllegalStateException` message. `apply` returns `w()` called on a `k1.a_2` argument.
 */
package app.core;

import android.util.Base64;
import android.util.JsonReader;

import androidx.arch.core.util.Function;

import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_FilesPayload_File;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform.ObjectParser;
import com.google.firebase.encoders.DataEncoder;

import java.io.IOException;
import java.util.Objects;

public final class LogFileJsonReader implements Function, ObjectParser {
    public static final LogFileJsonReader ZERO = new LogFileJsonReader(0);
    public static final LogFileJsonReader ONE = new LogFileJsonReader(1);

    @Override
    public Object parse(JsonReader reader) throws IOException {
        DataEncoder encoder = CrashlyticsReportJsonTransform.CRASHLYTICS_REPORT_JSON_ENCODER;
        reader.beginObject();
        String fileName = null;
        byte[] contents = null;
        // A repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (!name.equals("filename")) {
                if (!name.equals("contents")) {
                    reader.skipValue();
                    continue;
                }
                // Flag 2 is `Base64.NO_WRAP`.
                contents = Base64.decode(reader.nextString(), 2);
                Objects.requireNonNull(contents, "Null contents");
                continue;
            }
            fileName = reader.nextString();
            Objects.requireNonNull(fileName, "Null filename");
        }
        reader.endObject();
        // Example: an object with only "contents" fails with "Missing required properties:
        // filename", and one with neither key fails with " filename contents".
        String missing;
        if (fileName == null) {
            missing = " filename";
        } else {
            missing = "";
        }
        if (contents == null) {
            missing = missing + " contents";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // The third constructor argument is passed as null.
        return new AutoValue_CrashlyticsReport_FilesPayload_File(fileName, contents, null);
    }

    public LogFileJsonReader(int i) {
    }

    @Override
    public Object apply(Object o) {
        return ((k1.a_2) o).w();
    }
}
