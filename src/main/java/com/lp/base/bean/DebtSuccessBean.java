/*
 * Holds a single result rather than a list: a message, a state code and one DataEntity whose
 * fields mirror DebtBean's item name for name. Values pass through plain get/set pairs with no
 * checks or copies, so the bean is only as complete as the setters that were called on it. Unlike
 * DebtBean it has no outer total, limit or curr counters. data stays null until setData runs, and
 * an unset state reads 0.
 */
package com.lp.base.bean;

public class DebtSuccessBean {
  private String msg;
  /**
   * A single item, not a List; getData returns null until setData has run, so callers must check
   * before reading the item's fields.
   */
  private DataEntity data;
  private int state;

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setData(DataEntity data) {
    this.data = data;
  }

  public void setState(int state) {
    this.state = state;
  }

  public String getMsg() {
    return msg;
  }

  /**
   * Returns the stored item itself, so changes made through it are seen by every holder of this
   * bean.
   */
  public DataEntity getData() {
    return data;
  }

  public int getState() {
    return state;
  }

  /**
   * Non-static inner class: creating one needs an enclosing DebtSuccessBean (outer.new
   * DataEntity()). It is a distinct type from DebtBean.DataEntity even though the fields match, so
   * an item cannot be assigned across the two beans without copying each field.
   */
  public class DataEntity {
    private String create_date;
    private String curr;
    private String debt_address;
    private String debt_area;
    private String debt_card;
    private String debt_card_front;
    private String debt_card_reverse;
    private String debt_name;
    private String debt_place;
    private String debt_tel;
    private String debt_title;
    private String debt_url;
    private String debt_video;
    /**
     * debt_year and state are the item's only int fields and read 0 when never set.
     */
    private int debt_year;
    private String del_flag;
    private String id;
    /**
     * Kept as a String here, whereas DebtBean.DataEntity stores istposSum as int; a value such as
     * "3" must be parsed with Integer.parseInt before it can go to the other type, and that call
     * throws NumberFormatException on null or non-numeric text.
     */
    private String istposSum;
    private String limit;
    private String line_card;
    private String line_name;
    private String line_tel;
    private String msg;
    private String msgCode;
    private String reason;
    /**
     * Per-item state, separate from the outer state field; setting either leaves the other
     * unchanged.
     */
    private int state;
    private String surety_card;
    private String surety_name;
    private String surety_tel;
    private String update_date;
    private String user_id;

    public void setMsg(String msg) {
      this.msg = msg;
    }

    public void setReason(String reason) {
      this.reason = reason;
    }

    public void setSurety_card(String surety_card) {
      this.surety_card = surety_card;
    }

    public void setSurety_name(String surety_name) {
      this.surety_name = surety_name;
    }

    public void setDebt_title(String debt_title) {
      this.debt_title = debt_title;
    }

    public void setDebt_video(String debt_video) {
      this.debt_video = debt_video;
    }

    public void setLine_tel(String line_tel) {
      this.line_tel = line_tel;
    }

    public void setLine_card(String line_card) {
      this.line_card = line_card;
    }

    public void setDebt_card_front(String debt_card_front) {
      this.debt_card_front = debt_card_front;
    }

    public void setDebt_url(String debt_url) {
      this.debt_url = debt_url;
    }

    public void setLimit(String limit) {
      this.limit = limit;
    }

    public void setLine_name(String line_name) {
      this.line_name = line_name;
    }

    public void setId(String id) {
      this.id = id;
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

    /**
     * Accepts any String, including null or text that is not a number; nothing here converts or
     * checks it.
     */
    public void setIstposSum(String istposSum) {
      this.istposSum = istposSum;
    }

    public void setMsgCode(String msgCode) {
      this.msgCode = msgCode;
    }

    public void setSurety_tel(String surety_tel) {
      this.surety_tel = surety_tel;
    }

    public void setDel_flag(String del_flag) {
      this.del_flag = del_flag;
    }

    public void setDebt_name(String debt_name) {
      this.debt_name = debt_name;
    }

    public void setDebt_card(String debt_card) {
      this.debt_card = debt_card;
    }

    public void setDebt_address(String debt_address) {
      this.debt_address = debt_address;
    }

    public void setUpdate_date(String update_date) {
      this.update_date = update_date;
    }

    public void setDebt_card_reverse(String debt_card_reverse) {
      this.debt_card_reverse = debt_card_reverse;
    }

    public void setDebt_year(int debt_year) {
      this.debt_year = debt_year;
    }

    public void setDebt_place(String debt_place) {
      this.debt_place = debt_place;
    }

    public void setUser_id(String user_id) {
      this.user_id = user_id;
    }

    public void setDebt_area(String debt_area) {
      this.debt_area = debt_area;
    }

    public void setDebt_tel(String debt_tel) {
      this.debt_tel = debt_tel;
    }

    public String getMsg() {
      return msg;
    }

    public String getReason() {
      return reason;
    }

    public String getSurety_card() {
      return surety_card;
    }

    public String getSurety_name() {
      return surety_name;
    }

    public String getDebt_title() {
      return debt_title;
    }

    public String getDebt_video() {
      return debt_video;
    }

    public String getLine_tel() {
      return line_tel;
    }

    public String getLine_card() {
      return line_card;
    }

    public String getDebt_card_front() {
      return debt_card_front;
    }

    public String getDebt_url() {
      return debt_url;
    }

    public String getLimit() {
      return limit;
    }

    public String getLine_name() {
      return line_name;
    }

    public String getId() {
      return id;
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

    public String getIstposSum() {
      return istposSum;
    }

    public String getMsgCode() {
      return msgCode;
    }

    public String getSurety_tel() {
      return surety_tel;
    }

    public String getDel_flag() {
      return del_flag;
    }

    public String getDebt_name() {
      return debt_name;
    }

    public String getDebt_card() {
      return debt_card;
    }

    public String getDebt_address() {
      return debt_address;
    }

    public String getUpdate_date() {
      return update_date;
    }

    public String getDebt_card_reverse() {
      return debt_card_reverse;
    }

    public int getDebt_year() {
      return debt_year;
    }

    public String getDebt_place() {
      return debt_place;
    }

    public String getUser_id() {
      return user_id;
    }

    public String getDebt_area() {
      return debt_area;
    }

    public String getDebt_tel() {
      return debt_tel;
    }
  }
}
