/*
 * Keeps one integer color per player UUID in a SQL table, reached through a single static JDBC
 * connection. openConnection must run first, because it sets the shared table name and connection
 * that saveUser and getUserColor use. saveUser looks up the UUID and then either updates the
 * existing row or inserts a new one. getUserColor reads the stored integer back as a character,
 * falls back to the first character of Main.getDefaultColor() when no row exists, and returns 'f'
 * on any error.
 */
package com.gmail.danielalberto783;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class Database {

    private static String table = "";
    private static Connection con = null;

    /**
     * On failure this returns false and leaves con as it was; host is passed straight to
     * DriverManager as the connection URL.
     */
    public static boolean openConnection(String host, String table) {
        Database.table = table;
        try {
            con = DriverManager.getConnection(host);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void saveUser(String uuid, int color) {
        // Closing a statement also closes its result set.
        try (PreparedStatement ps = con.prepareStatement("SELECT * FROM " + table + " WHERE uuid=?")) {
            ps.setString(1, uuid);
            ResultSet r = ps.executeQuery();
            // isBeforeFirst is true only when the query returned at least one row.
            if (r.isBeforeFirst()) {
                //UUID is in table.  Update
                try (PreparedStatement pst = con.prepareStatement("UPDATE " + table + " SET color=? WHERE uuid=?")) {
                    pst.setInt(1, color);
                    pst.setString(2, uuid);
                    pst.executeUpdate();
                }
            } else {
                //UUID isn't in the table.  Insert
                try (PreparedStatement pst = con.prepareStatement("INSERT INTO " + table + " (uuid,color) VALUES (?,?)")) {
                    // Indexes follow the (uuid,color) column list, so color binds to 2 and uuid to
                    // 1 despite the order of the calls.
                    pst.setInt(2, color);
                    pst.setString(1, uuid);
                    pst.execute();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static char getUserColor(String uuid) {
        try (PreparedStatement ps = con.prepareStatement("SELECT color FROM " + table + " WHERE uuid=?")) {
            ps.setString(1, uuid);
            ResultSet r = ps.executeQuery();
            if (r.next()) {
                // The value was saved from a char, for example 'a' as 97, so the cast restores the
                // code character.
                return (char) r.getInt("color"); //Return color
            } else {
                return Main.getDefaultColor().charAt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 'f';
        }
    }
}
