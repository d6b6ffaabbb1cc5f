/*
 * Declares an empty public class with no fields or methods.
 */
package com.branebex.isdrm.sales.room_db;

public class BrandDao {
}
