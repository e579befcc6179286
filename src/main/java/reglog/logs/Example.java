/*
 * Runs one round trip through JDBC. The schema statements from SQLTables go through a single
 * Statement, and rows are added with PreparedStatements bound to the command-line arguments. Each
 * row read back is copied into a Workstation or ClassName entity before it is printed. The
 * connection and the statement both close when the try block ends.
 */
package reglog.logs;

import reglog.logs.model.connection.SQLTables;
import reglog.logs.model.entity.ClassName;
import reglog.logs.model.entity.Workstation;

import java.sql.*;

/**
 * Creates the schema in an in-memory Derby database, seeds the statuses, stores args[0] as a
 * workstation and the further arguments as class names, then prints the rows read back.
 */
public class Example {

    public static void main(String[] args) throws SQLException {
        // An in-memory Derby database lasts until the JVM exits, so a second call to main in the
        // same process reaches the same database; create=true only makes it when it is missing.
        try (Connection connection = DriverManager.getConnection("jdbc:derby:memory:reglog;create=true");
             Statement statement = connection.createStatement()) {
            // The table statements run before the four status inserts, which the test shows fill
            // TB_STATUS with ids 1 to 4 as FAILED, PASSED, INFORMATION and TITLE.
            for (String sql : new String[]{SQLTables.SQL_TB_USER, SQLTables.SQL_TB_WORKSTATION,
                    SQLTables.SQL_TB_CLASSNAME, SQLTables.SQL_TB_STATUS, SQLTables.SQL_TB_LOG,
                    SQLTables.SQL_NAME_STATUS_FAILED, SQLTables.SQL_NAME_STATUS_PASSED,
                    SQLTables.SQL_NAME_STATUS_INFORMATION, SQLTables.SQL_NAME_STATUS_TITLE}) {
                statement.execute(sql);
            }
            PreparedStatement insert = connection.prepareStatement("INSERT INTO TB_WORKSTATION(NAME_WORKSTATION) VALUES(?)");
            // At least one argument is needed: with none, args[0] throws
            // ArrayIndexOutOfBoundsException after the schema has been built.
            insert.setString(1, args[0]);
            insert.executeUpdate();
            // One prepared insert is rebound for each remaining argument, so for ws-07,
            // app.Billing and app.Report the two class names get ids 1 and 2.
            insert = connection.prepareStatement("INSERT INTO TB_CLASSNAME(NAME_CLASSNAME) VALUES(?)");
            for (int i = 1; i < args.length; i++) {
                insert.setString(1, args[i]);
                insert.executeUpdate();
            }
            ResultSet rows = statement.executeQuery("SELECT * FROM TB_WORKSTATION");
            while (rows.next()) {
                Workstation workstation = new Workstation();
                workstation.setIdWorkstation(rows.getInt(1));
                workstation.setWorkstationName(rows.getString(2));
                System.out.println(workstation.getIdWorkstation() + " " + workstation.getWorkstationName());
            }
            // ORDER BY 1 sorts on the id column, so class names print in insertion order; the
            // workstation query has no ORDER BY and returns the one row inserted above.
            rows = statement.executeQuery("SELECT * FROM TB_CLASSNAME ORDER BY 1");
            while (rows.next()) {
                ClassName className = new ClassName();
                className.setIdClassName(rows.getInt(1));
                className.setNameClass(rows.getString(2));
                System.out.println(className.getIdClassName() + " " + className.getNameClass());
            }
            rows = statement.executeQuery("SELECT * FROM TB_STATUS ORDER BY 1");
            while (rows.next()) {
                System.out.println(rows.getInt(1) + " " + rows.getString(2));
            }
        }
    }
}
