package migration;

/**
 * Stand-in for the database library's migration type; the app registers none.
 */
public abstract class SchemaMigration {
}
