/*
 * Serializable province, city or district entry made of an id, a name and a parent_id, all held as
 * strings.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;

/**
 * 文 件 名: Area
 * 省市区条目，parent_id 为 "0" 表示省级。
 */
public class Area implements Serializable {
    private String id;
    private String name;
    /**
     * Write the test as "0".equals(parent_id) so that null counts as not top level; comparing with
     * == would compare object references.
     */
    private String parent_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }
}
