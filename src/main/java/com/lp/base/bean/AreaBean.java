/*
 * Area record that can hold child AreaBeans in areaBeanList, so instances can form a tree. Every
 * scalar field is a String, including level and id, and reads null until set. Only getters and
 * setters are defined.
 */
package com.lp.base.bean;

import java.util.ArrayList;
import java.util.List;

public class AreaBean {

    private String area_name;
    private String level;
    private String parent_id;
    private String area_code;
    private String center;
    private String city_code;
    private String id;

    /**
     * Starts as an empty list, so getAreaBeanList is non-null unless null is set. The field is
     * public and can also be reassigned directly.
     */
    public List<AreaBean> areaBeanList = new ArrayList<>();

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getLevel() {
        return level;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getArea_code() {
        return area_code;
    }

    public String getCenter() {
        return center;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this bean.
     */
    public List<AreaBean> getAreaBeanList() {
        return areaBeanList;
    }

    /**
     * Stores the given reference as it is. Later changes to that list show up here.
     */
    public void setAreaBeanList(List<AreaBean> areaBeanList) {
        this.areaBeanList = areaBeanList;
    }
}
