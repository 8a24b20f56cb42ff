/*
 * Holds one page of results: a message, a state code, the int paging counters total, limit and
 * curr, and a list of DataEntity items, each with about twenty text and count values. Fields are
 * reached only through plain get/set pairs that store and return values unchanged, so nothing is
 * checked, derived or copied. The outer layout matches DebtBean and EnterpriseBean, while the item
 * type has its own fields.
 */
package com.lp.base.bean;

import java.util.List;

public class DepartEntryBean {
  private String msg;
  private int total;
  private int limit;
  private int state;
  private int curr;

  /**
   * Null until setData is called; getData returns this same list object rather than a copy.
   */
  private List<DataEntity> data;

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  public void setData(List<DataEntity> data) {
    this.data = data;
  }

  public void setLimit(int limit) {
    this.limit = limit;
  }

  public void setState(int state) {
    this.state = state;
  }

  public void setCurr(int curr) {
    this.curr = curr;
  }

  public String getMsg() {
    return msg;
  }

  public int getTotal() {
    return total;
  }

  public List<DataEntity> getData() {
    return data;
  }

  public int getLimit() {
    return limit;
  }

  public int getState() {
    return state;
  }

  public int getCurr() {
    return curr;
  }

  /**
   * Non-static inner class, so an item needs an enclosing DepartEntryBean (outer.new DataEntity())
   * and keeps a reference to it.
   */
  public class DataEntity {
    private String create_date;
    private String curr;
    private int del_flag;
    private String describe;
    private String enterprise_id;
    private String id;
    private String industry_id;
    private String industry_name;
    private String limit;
    private String msg;
    private String msgCode;
    /**
     * praise_num and read_num are int counters with no bounds or overflow guard, and they read 0
     * when unset.
     */
    private int praise_num;
    private int read_num;
    /**
     * Per-item state, independent of the outer bean's state field.
     */
    private int state;
    /**
     * Named update_data, with accessors getUpdate_data and setUpdate_data, unlike the update_date
     * form used by the DebtBean and DepartContentBean items; code reading this value must use this
     * name.
     */
    private String update_data;
    private String url;
    private String user_company;
    private String user_id;
    private String user_img;
    private String user_name;

    public void setMsg(String msg) {
      this.msg = msg;
    }

    public void setDel_flag(int del_flag) {
      this.del_flag = del_flag;
    }

    public void setIndustry_id(String industry_id) {
      this.industry_id = industry_id;
    }

    public void setIndustry_name(String industry_name) {
      this.industry_name = industry_name;
    }

    public void setUser_name(String user_name) {
      this.user_name = user_name;
    }

    public void setUpdate_data(String update_data) {
      this.update_data = update_data;
    }

    public void setEnterprise_id(String enterprise_id) {
      this.enterprise_id = enterprise_id;
    }

    public void setUser_img(String user_img) {
      this.user_img = user_img;
    }

    public void setUrl(String url) {
      this.url = url;
    }

    public void setRead_num(int read_num) {
      this.read_num = read_num;
    }

    public void setUser_id(String user_id) {
      this.user_id = user_id;
    }

    public void setPraise_num(int praise_num) {
      this.praise_num = praise_num;
    }

    public void setLimit(String limit) {
      this.limit = limit;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setDescribe(String describe) {
      this.describe = describe;
    }

    public void setState(int state) {
      this.state = state;
    }

    public void setCurr(String curr) {
      this.curr = curr;
    }

    public void setCreate_date(String create_date) {
      this.create_date = create_date;
    }

    public void setMsgCode(String msgCode) {
      this.msgCode = msgCode;
    }

    public void setUser_company(String user_company) {
      this.user_company = user_company;
    }

    public String getMsg() {
      return msg;
    }

    public int getDel_flag() {
      return del_flag;
    }

    public String getIndustry_id() {
      return industry_id;
    }

    public String getIndustry_name() {
      return industry_name;
    }

    public String getUser_name() {
      return user_name;
    }

    public String getUpdate_data() {
      return update_data;
    }

    public String getEnterprise_id() {
      return enterprise_id;
    }

    public String getUser_img() {
      return user_img;
    }

    public String getUrl() {
      return url;
    }

    public int getRead_num() {
      return read_num;
    }

    public String getUser_id() {
      return user_id;
    }

    public int getPraise_num() {
      return praise_num;
    }

    public String getLimit() {
      return limit;
    }

    public String getId() {
      return id;
    }

    public String getDescribe() {
      return describe;
    }

    public int getState() {
      return state;
    }

    public String getCurr() {
      return curr;
    }

    public String getCreate_date() {
      return create_date;
    }

    public String getMsgCode() {
      return msgCode;
    }

    public String getUser_company() {
      return user_company;
    }
  }
}
