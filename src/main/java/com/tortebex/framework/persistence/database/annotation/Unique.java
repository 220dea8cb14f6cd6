package com.tortebex.framework.persistence.database.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the field(s) that identify a stored row. All @Unique fields of a class together form one
 * UNIQUE constraint: inserting a row with the same values replaces the old row, and
 * saveOrUpdate/delete match rows by them.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Unique {
}
