/*
 * Builds an SQLException whose vendor code comes from an ErrorStatus value.
 */
package sql;

import java.sql.SQLException;

public final class SqlStatusException extends SQLException {

    public SqlStatusException(String reason, ErrorStatus status) {
        // The mask keeps only the low 8 bits, so an errorCode of 0x1FF gives 255. SQLState is left
        // null.
        super(reason, null, status.errorCode & 0xFF);
    }

}
