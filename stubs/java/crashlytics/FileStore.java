// Stand-in for Crashlytics' FileStore (not served under this name): the files Crashlytics keeps, by name,
// under one directory.
package crashlytics;

import java.io.File;

public class FileStore {
    public final File directory;

    public FileStore(File directory) {
        this.directory = directory;
    }

    public File getFile(String name) {
        return new File(directory, name);
    }
}
