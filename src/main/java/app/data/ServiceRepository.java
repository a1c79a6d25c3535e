/*
 * Only passes its sign to BaseRepository and keeps a static instance slot.
 */
package app.data;

public class ServiceRepository extends BaseRepository {
    public static ServiceRepository instance;

    public ServiceRepository(String str) {
        super(str);
    }
}
