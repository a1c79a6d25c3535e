/*
 * Keeps a repository slot for profile data and reports whether a profile id is stored; a null or
 * empty id counts as none.
 */
package app.data;

import find.my.device.data.preferences.SavedData;

public class ProfileRepository extends BaseRepository {
    public static ProfileRepository instance;

    public ProfileRepository(String str) {
        super(str);
    }

    public boolean hasProfile() {
        return (SavedData.getProfileId() == null || SavedData.getProfileId().isEmpty()) ? false : true;
    }
}
