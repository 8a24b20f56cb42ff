/*
 * Wraps a message, a state code and a list of DataEntity items, each holding about two dozen
 * values: text fields, several int counters and a double price. All access goes through plain
 * get/set pairs with no computation, validation or copying, and there are no paging counters at
 * this outer level. Unset String and List fields read null, unset int fields read 0, and price
 * reads 0.0.
 */
package com.lp.base.bean;

import java.util.List;

public class DepartContentBean {
  private String msg;
  /**
   * Null until setData runs; getData hands back this same list, so edits made through it change
   * the bean.
   */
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

  /**
   * Non-static inner class, so each item must be created from an enclosing DepartContentBean
   * (outer.new DataEntity()) and keeps that instance reachable.
   */
  public class DataEntity {
    private String adept;
    /**
     * The *_num fields are plain int counters; nothing here bounds them or guards against negative
     * values or overflow past Integer.MAX_VALUE.
     */
    private int appointment_num;
    private int collect_num;
    private String create_date;
    private String curr;
    /**
     * del_flag is an int here, whereas DebtBean's items keep del_flag as a String, so comparisons
     * must use the matching type.
     */
    private int del_flag;
    private String departmentsName;
    private String departments_id;
    private int download_num;
    private String id;
    private String img;
    private String intro;
    private int is_visit;
    private int like_num;
    private String limit;
    private int member_num;
    private String msg;
    private String msgCode;
    private String name;
    private String position;
    /**
     * Stored as a binary double, so a value like 0.1 is held only approximately; adding prices can
     * drift, for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double price;
    /**
     * sex and is_visit are ints with no range check: any int is accepted, and an unset one reads
     * 0.
     */
    private int sex;
    private String tel;
    private String update_date;
    private String user_id;
    private String visit_time;
    private int watch_num;

    public void setMsg(String msg) {
      this.msg = msg;
    }

    public void setImg(String img) {
      this.img = img;
    }

    public void setDepartmentsName(String departmentsName) {
      this.departmentsName = departmentsName;
    }

    public void setCollect_num(int collect_num) {
      this.collect_num = collect_num;
    }

    /**
     * Accepts any double, including negative values, NaN and infinity, and stores it unchanged.
     */
    public void setPrice(double price) {
      this.price = price;
    }

    public void setIntro(String intro) {
      this.intro = intro;
    }

    public void setDepartments_id(String departments_id) {
      this.departments_id = departments_id;
    }

    public void setLimit(String limit) {
      this.limit = limit;
    }

    public void setTel(String tel) {
      this.tel = tel;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setCurr(String curr) {
      this.curr = curr;
    }

    public void setWatch_num(int watch_num) {
      this.watch_num = watch_num;
    }

    public void setCreate_date(String create_date) {
      this.create_date = create_date;
    }

    public void setMsgCode(String msgCode) {
      this.msgCode = msgCode;
    }

    public void setLike_num(int like_num) {
      this.like_num = like_num;
    }

    public void setDel_flag(int del_flag) {
      this.del_flag = del_flag;
    }

    public void setIs_visit(int is_visit) {
      this.is_visit = is_visit;
    }

    public void setAdept(String adept) {
      this.adept = adept;
    }

    public void setVisit_time(String visit_time) {
      this.visit_time = visit_time;
    }

    public void setSex(int sex) {
      this.sex = sex;
    }

    public void setUpdate_date(String update_date) {
      this.update_date = update_date;
    }

    public void setDownload_num(int download_num) {
      this.download_num = download_num;
    }

    public void setUser_id(String user_id) {
      this.user_id = user_id;
    }

    public void setMember_num(int member_num) {
      this.member_num = member_num;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setPosition(String position) {
      this.position = position;
    }

    public void setAppointment_num(int appointment_num) {
      this.appointment_num = appointment_num;
    }

    public String getMsg() {
      return msg;
    }

    public String getImg() {
      return img;
    }

    public String getDepartmentsName() {
      return departmentsName;
    }

    public int getCollect_num() {
      return collect_num;
    }

    public double getPrice() {
      return price;
    }

    public String getIntro() {
      return intro;
    }

    public String getDepartments_id() {
      return departments_id;
    }

    public String getLimit() {
      return limit;
    }

    public String getTel() {
      return tel;
    }

    public String getId() {
      return id;
    }

    public String getCurr() {
      return curr;
    }

    public int getWatch_num() {
      return watch_num;
    }

    public String getCreate_date() {
      return create_date;
    }

    public String getMsgCode() {
      return msgCode;
    }

    public int getLike_num() {
      return like_num;
    }

    public int getDel_flag() {
      return del_flag;
    }

    public int getIs_visit() {
      return is_visit;
    }

    public String getAdept() {
      return adept;
    }

    public String getVisit_time() {
      return visit_time;
    }

    public int getSex() {
      return sex;
    }

    public String getUpdate_date() {
      return update_date;
    }

    public int getDownload_num() {
      return download_num;
    }

    public String getUser_id() {
      return user_id;
    }

    public int getMember_num() {
      return member_num;
    }

    public String getName() {
      return name;
    }

    public String getPosition() {
      return position;
    }

    public int getAppointment_num() {
      return appointment_num;
    }
  }
}
