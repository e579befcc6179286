/*
 * Checks the SQLTables statements against Derby in-memory databases. freshSchema builds a new
 * database on each call and runs the same create-and-seed sequence that Example uses. The tests
 * then insert rows, read them back through joins and expect some statements to be rejected. The
 * last test drives Example.main and compares its printed output line by line.
 */
package reglog.logs.model.connection;

import org.junit.Test;
import reglog.logs.Example;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import static org.junit.Assert.*;

public class SQLTablesTest {

    /**
     * Counter appended to each database name; an in-memory database persists for the JVM's
     * lifetime, so a new name per call keeps each schema creation from meeting tables made by
     * another test.
     */
    private static int databases;

    /**
     * The returned Statement keeps its connection open, and the caller runs every later statement
     * through it.
     */
    private static Statement freshSchema() throws SQLException {
        Statement statement = DriverManager.getConnection(
                "jdbc:derby:memory:test" + databases++ + ";create=true").createStatement();
        for (String sql : new String[]{SQLTables.SQL_TB_USER, SQLTables.SQL_TB_WORKSTATION,
                SQLTables.SQL_TB_CLASSNAME, SQLTables.SQL_TB_STATUS, SQLTables.SQL_TB_LOG,
                SQLTables.SQL_NAME_STATUS_FAILED, SQLTables.SQL_NAME_STATUS_PASSED,
                SQLTables.SQL_NAME_STATUS_INFORMATION, SQLTables.SQL_NAME_STATUS_TITLE}) {
            statement.execute(sql);
        }
        return statement;
    }

    @Test
    public void schemaAndSeedsHoldALinkedLogRow() throws SQLException {
        Statement statement = freshSchema();
        statement.execute("INSERT INTO TB_USER(NAME_USER) VALUES('ana')");
        statement.execute("INSERT INTO TB_WORKSTATION(NAME_WORKSTATION) VALUES('ws-07')");
        statement.execute("INSERT INTO TB_CLASSNAME(NAME_CLASSNAME) VALUES('app.Billing')");
        // Each earlier insert is the first row of its table, so id 1 refers to it; status id 2 is
        // the PASSED seed.
        statement.execute("INSERT INTO TB_LOG(ID_USER, ID_WORKSTATION, ID_CLASSNAME, ID_STATUS) VALUES(1, 1, 1, 2)");
        // NATURAL JOIN pairs columns with equal names, so the log row links to its user,
        // workstation, class name and status through the shared ID_ columns without explicit ON
        // clauses.
        ResultSet row = statement.executeQuery("SELECT NAME_USER, NAME_WORKSTATION, NAME_CLASSNAME, NAME_STATUS"
                + " FROM TB_LOG NATURAL JOIN TB_USER NATURAL JOIN TB_WORKSTATION NATURAL JOIN TB_CLASSNAME"
                + " NATURAL JOIN TB_STATUS");
        assertTrue(row.next());
        assertArrayEquals(new String[]{"ana", "ws-07", "app.Billing", "PASSED"},
                new String[]{row.getString(1), row.getString(2), row.getString(3), row.getString(4)});
    }

    @Test
    public void commentedRulesAreEnforced() throws SQLException {
        Statement statement = freshSchema();
        // Re-running the TITLE seed on a seeded schema, giving ID_USER an explicit value and a log
        // row naming absent ids 9 are each expected to raise SQLException.
        assertThrows(SQLException.class, () -> statement.execute(SQLTables.SQL_NAME_STATUS_TITLE));
        assertThrows(SQLException.class, () -> statement.execute("INSERT INTO TB_USER(ID_USER, NAME_USER) VALUES(5, 'ana')"));
        assertThrows(SQLException.class, () -> statement.execute(
                "INSERT INTO TB_LOG(ID_USER, ID_WORKSTATION, ID_CLASSNAME, ID_STATUS) VALUES(9, 9, 9, 1)"));
    }

    @Test
    public void exampleMirrorsRowsInTheEntities() throws SQLException {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured here and restored in finally, so System.out is put back even if main
        // throws.
        System.setOut(new PrintStream(printed));
        try {
            Example.main(new String[]{"ws-07", "app.Billing", "app.Report"});
        } finally {
            System.setOut(out);
        }
        // \\R matches any line break, so the separator that println uses splits the same way on
        // every platform.
        assertArrayEquals(new String[]{"1 ws-07", "1 app.Billing", "2 app.Report",
                "1 FAILED", "2 PASSED", "3 INFORMATION", "4 TITLE"}, printed.toString().split("\\R"));
    }
}
