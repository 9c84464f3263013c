// Stand-in for the database library's migration type; the app registers none.
package migration;

public abstract class SchemaMigration {
}
