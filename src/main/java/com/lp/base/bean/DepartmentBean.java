/*
 * Holds a message, a state code and a list of DataEntity items, each having only an id and a
 * departments value, all reached through plain get/set pairs with no checks or copying. The item
 * is a non-static inner class, so it can only be created from an enclosing DepartmentBean.
 */
package com.lp.base.bean;

import java.util.List;

public class DepartmentBean {
  private String msg;
  private List<DataEntity> data;
  private int state;

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setData(List<DataEntity> data) {
    this.data = data;
  }

  public void setState(int state) {
    this.state = state;
  }

  public String getMsg() {
    return msg;
  }

  public List<DataEntity> getData() {
    return data;
  }

  public int getState() {
    return state;
  }

  public class DataEntity {
    private String departments;
    private String id;

    public void setId(String id) {
      this.id = id;
    }

    public void setDepartments(String departments) {
      this.departments = departments;
    }

    public String getId() {
      return id;
    }

    public String getDepartments() {
      return departments;
    }
  }
}
