/*
 * Holds one page of results: a message, a state code, the int paging counters total, limit and
 * curr, and a list of DataEntity items, each with nearly twenty text values plus int del_flag and
 * state. Every field is a private value behind a plain get/set pair, stored and returned unchanged
 * with no validation. Unset String and List fields read null and int fields read 0, so a missing
 * state looks the same as a state of 0.
 */
package com.lp.base.bean;

import java.util.List;

public class EnterpriseBean {
  private String msg;
  private int total;
  private int limit;
  private int state;
  private int curr;

  /**
   * Null until setData runs; getData returns the stored list itself, so callers share and can
   * modify it.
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
   * Non-static inner class, so each item must be created from an enclosing EnterpriseBean
   * (outer.new DataEntity()) and keeps it reachable.
   */
  public class DataEntity {
    private String address;
    private String card;
    private String company_name;
    private String create_date;
    private String curr;
    /**
     * del_flag is an int here, as in DepartContentBean and DepartEntryBean, but a String in the
     * DebtBean items.
     */
    private int del_flag;
    private String id;
    private String introductory;
    private String legal_name;
    private String legal_tel;
    private String limit;
    private String logo;
    private String mail;
    private String msg;
    private String msgCode;
    /**
     * reason, msg and msgCode are plain Strings on the item, separate from the outer msg.
     */
    private String reason;
    private int state;
    /**
     * Spelled update_data, with accessors getUpdate_data and setUpdate_data, matching
     * DepartEntryBean rather than the update_date name used elsewhere in this package.
     */
    private String update_data;
    private String user_id;

    public void setMsg(String msg) {
      this.msg = msg;
    }

    public void setReason(String reason) {
      this.reason = reason;
    }

    public void setDel_flag(int del_flag) {
      this.del_flag = del_flag;
    }

    public void setAddress(String address) {
      this.address = address;
    }

    public void setMail(String mail) {
      this.mail = mail;
    }

    public void setLegal_tel(String legal_tel) {
      this.legal_tel = legal_tel;
    }

    public void setUpdate_data(String update_data) {
      this.update_data = update_data;
    }

    public void setIntroductory(String introductory) {
      this.introductory = introductory;
    }

    public void setUser_id(String user_id) {
      this.user_id = user_id;
    }

    public void setCompany_name(String company_name) {
      this.company_name = company_name;
    }

    public void setLimit(String limit) {
      this.limit = limit;
    }

    public void setLogo(String logo) {
      this.logo = logo;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setLegal_name(String legal_name) {
      this.legal_name = legal_name;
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

    public void setCard(String card) {
      this.card = card;
    }

    public String getMsg() {
      return msg;
    }

    public String getReason() {
      return reason;
    }

    public int getDel_flag() {
      return del_flag;
    }

    public String getAddress() {
      return address;
    }

    public String getMail() {
      return mail;
    }

    public String getLegal_tel() {
      return legal_tel;
    }

    public String getUpdate_data() {
      return update_data;
    }

    public String getIntroductory() {
      return introductory;
    }

    public String getUser_id() {
      return user_id;
    }

    public String getCompany_name() {
      return company_name;
    }

    public String getLimit() {
      return limit;
    }

    public String getLogo() {
      return logo;
    }

    public String getId() {
      return id;
    }

    public String getLegal_name() {
      return legal_name;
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

    public String getCard() {
      return card;
    }
  }
}
