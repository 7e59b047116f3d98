/*
 * Carries one parcel's post id, code, name and logo between screens. It implements Serializable so
 * that ResultActivity.start can place it in an Intent extra. Only post_id and name have getters,
 * and those two are all that ResultActivity reads.
 */
package com.branonix.chuangwei.model;

import java.io.Serializable;

public class SearchInfo implements Serializable {
    private String post_id;
    private String code;
    private String name;
    private String logo;

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
