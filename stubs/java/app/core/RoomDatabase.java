// Stand-in for Room's RoomDatabase under the name app/core uses (same package, no import): it is
// the served androidx.room.RoomDatabase, whose MigrationContainer and Callback these files name.
package app.core;

public abstract class RoomDatabase extends androidx.room.RoomDatabase {
}
