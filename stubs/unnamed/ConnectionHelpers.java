package unnamed;

/** Stand-in for Room's getTotalChangedRows: the rows that the connection's last change touched. */
public final class ConnectionHelpers {
    private ConnectionHelpers() {
    }

    public static int changedRows(SqlConnection connection) {
        SqlStatement statement = connection.compile("SELECT changes()");
        try {
            return statement.moveNext() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }
}
