package com.tortebex.framework.persistence.database.sqlite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * A WHERE clause built from (column, operator, value) terms. Values are always bound as
 * parameters; column names must be plain identifiers and operators one of
 * =, ==, !=, <>, <, <=, >, >=, LIKE, NOT LIKE. A null value with = or != gives IS NULL / IS NOT NULL.
 */
public class WhereBuilder {

    private static final Pattern COLUMN = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");
    private static final List<String> OPERATORS = Arrays.asList(
            "=", "==", "!=", "<>", "<", "<=", ">", ">=", "LIKE", "NOT LIKE");

    private final StringBuilder clause = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    private WhereBuilder() {
    }

    public static WhereBuilder create(String column, String op, Object value) {
        return new WhereBuilder().append(null, column, op, value);
    }

    public WhereBuilder and(String column, String op, Object value) {
        return append("AND", column, op, value);
    }

    private WhereBuilder append(String joiner, String column, String op, Object value) {
        if (column == null || !COLUMN.matcher(column).matches()) {
            throw new IllegalArgumentException("invalid column name: " + column);
        }
        String operator = op == null ? "" : op.trim().toUpperCase();
        if (!OPERATORS.contains(operator)) {
            throw new IllegalArgumentException("invalid operator: " + op);
        }
        if (clause.length() > 0) {
            clause.append(' ').append(joiner).append(' ');
        }
        clause.append('"').append(column).append('"');
        if (value == null) {
            boolean negated = "!=".equals(operator) || "<>".equals(operator) || "NOT LIKE".equals(operator);
            clause.append(negated ? " IS NOT NULL" : " IS NULL");
        } else {
            clause.append(' ').append(operator).append(" ?");
            args.add(toArg(value));
        }
        return this;
    }

    /** The bound text of a value, matching how BaseDAO stores it. */
    private static String toArg(Object v) {
        if (v instanceof Boolean) {
            return (Boolean) v ? "1" : "0";
        }
        if (v instanceof Date) {
            return String.valueOf(((Date) v).getTime());
        }
        if (v instanceof Enum) {
            return ((Enum<?>) v).name();
        }
        return String.valueOf(v);
    }

    public static boolean isColumn(String name) {
        return name != null && COLUMN.matcher(name).matches();
    }

    public boolean isEmpty() {
        return clause.length() == 0;
    }

    /** The clause without "WHERE", or null when empty. */
    public String getSelection() {
        return isEmpty() ? null : clause.toString();
    }

    public String[] getSelectionArgs() {
        return args.isEmpty() ? null : args.toArray(new String[args.size()]);
    }

    @Override
    public String toString() {
        return clause.toString();
    }
}
