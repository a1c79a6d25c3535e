// Stand-in for Crashlytics' report File (AutoValue_CrashlyticsReport_FilesPayload_File, not
// served here): built from a file name and its contents; the third constructor argument is unused.
package k8;

public final class f_2 {

    public f_2(String filename, byte[] contents, Object unused) {
    }
}
