/*
 * Collects what a query call needs for one class's table. The WhereBuilder gives the selection and
 * its bound arguments, while orderBy and limit are kept as ready SQL text.
 */
package com.tortebex.framework.persistence.database.sqlite;

/**
 * A query on the table of one class: where/and terms (see WhereBuilder), an ORDER BY column and a
 * LIMIT. orderBy(column, true) sorts descending.
 */
public class Selector {

    private final Class<?> entityType;
    private WhereBuilder where;
    private String orderBy;
    private int limit = -1;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    /**
     * Starts a new WhereBuilder and discards any terms set before; further terms are chained with
     * and.
     */
    public Selector where(String column, String op, Object value) {
        this.where = WhereBuilder.create(column, op, value);
        return this;
    }

    public Selector and(String column, String op, Object value) {
        if (where == null) {
            return where(column, op, value);
        }
        where.and(column, op, value);
        return this;
    }

    /**
     * The column is checked like a WHERE column because it goes into the SQL text quoted rather
     * than bound.
     */
    public Selector orderBy(String column, boolean desc) {
        if (!WhereBuilder.isColumn(column)) {
            throw new IllegalArgumentException("invalid column name: " + column);
        }
        this.orderBy = "\"" + column + "\"" + (desc ? " DESC" : " ASC");
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public String getSelection() {
        return where == null ? null : where.getSelection();
    }

    public String[] getSelectionArgs() {
        return where == null ? null : where.getSelectionArgs();
    }

    public String getOrderBy() {
        return orderBy;
    }

    /** LIMIT text for SQLiteDatabase.query, or null for no limit. */
    public String getLimit() {
        // Any negative limit, including the default -1, means no limit; 0 passes through as "0".
        return limit < 0 ? null : String.valueOf(limit);
    }
}
