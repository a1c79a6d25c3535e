// Stand-in for Crashlytics' report file value (AutoValue_CrashlyticsReport_FilesPayload_File, not
// served here): built from a file name and its contents; the third constructor argument is unused.
package com.google.firebase.crashlytics.internal.model;

public final class AutoValue_CrashlyticsReport_FilesPayload_File {

    public AutoValue_CrashlyticsReport_FilesPayload_File(String filename, byte[] contents, Object unused) {
    }
}
