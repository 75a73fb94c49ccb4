package app.database;

/**
 * Access to the Station table; StationDaoImpl implements it.
 */
public interface StationDao {
}
