package com.branonix.chuangwei.model;

/**
 * A courier company.
 */
public class CompanyEntity {
}
