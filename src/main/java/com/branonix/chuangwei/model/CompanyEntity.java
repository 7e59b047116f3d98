/*
 * Declares an empty model class that holds no fields, methods or behavior.
 */
package com.branonix.chuangwei.model;

public class CompanyEntity {
}
