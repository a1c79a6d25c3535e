// Stand-in for Room's AutoMigrationSpec under the package name app/core uses: it is the served
// interface.
package migration;

public interface AutoMigrationSpec extends androidx.room.migration.AutoMigrationSpec {
}
