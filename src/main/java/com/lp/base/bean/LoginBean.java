/*
 * Holds the result of a login as a plain object graph: an outer record with a message, an int
 * status, a text payload and one nested user record, and that nested record holding the user's
 * profile, counters and account fields. Nothing here computes or validates anything. Each setter
 * stores its argument as given and the matching getter hands the same value back, so whatever
 * fills these objects decides every value. The nested record is a non-static inner class, so it
 * can only be created through an existing LoginBean instance. No call order is needed; a later set
 * simply overwrites an earlier one.
 */
package com.lp.base.bean;

/**
 * Outer wrapper whose four fields start as null or 0 until set, so a caller cannot tell an unset
 * state from a state of 0.
 */
public class LoginBean {

    /**
     * Outer-level message; UserInfoEntity has its own msg, and setting one never changes the
     * other.
     */
    private String msg;
    /**
     * Reference to the nested user record; it stays null until setUserInfo is called, so callers
     * must check it before reading any profile field through it.
     */
    private UserInfoEntity userInfo;
    /**
     * Kept as a single String, so any structure inside it is left for the caller to parse.
     */
    private String data;
    /**
     * Primitive int, so it reads 0 when never set; no range is enforced and any int is kept as
     * given.
     */
    private int state;

    /**
     * Setters in this class store the argument as is, null included, with no check.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Stores the reference itself, so later changes made through the same UserInfoEntity object
     * also show up through getUserInfo.
     */
    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Getters return the stored field directly; a value never set comes back as null, or 0 for
     * state.
     */
    public String getMsg() {
        return msg;
    }

    /**
     * Returns null until setUserInfo has run, in which case a chained call such as
     * getUserInfo().getTel() throws NullPointerException.
     */
    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    public String getData() {
        return data;
    }

    public int getState() {
        return state;
    }

    /**
     * Non-static inner class: creating one needs an enclosing instance, as in loginBean.new
     * UserInfoEntity(), and each object keeps a hidden reference to that LoginBean. Its fields are
     * reached only through setters and getters that do nothing beyond storing and returning.
     */
    public class UserInfoEntity {

        /**
         * Fields mix String and int with no shared pattern: count-like values such as
         * attention_num and fans_num are int, while circle_praise_num, collectNum and
         * culturalAttach_num are String, so those arrive as text and must be parsed before any
         * arithmetic.
         */
        private String accent;
        private String address;
        private String all_gv;
        private String area;
        private int attention_num;
        private String avatar;
        private String background_picture;
        private String birthday;
        /**
         * cash_money is text while money further down is int; the two are independent fields and
         * nothing keeps them in step.
         */
        private String cash_money;
        private String check_date;
        private String circle_praise_num;
        /**
         * collectNum (String) and myCollectNum (int) are separate fields; setting one leaves the
         * other unchanged.
         */
        private String collectNum;
        private String comments;
        private String company_state;
        private String create_date;
        private String culturalAttach_num;
        private String cultureGotTalent_num;
        /**
         * curr and limit are kept as String here, whereas MyDoctorBean keeps its outer curr and
         * limit as int.
         */
        private String curr;
        /**
         * int here, so an unset value reads 0; OrderBean.DataEntity keeps a field of the same name
         * as String, where unset is null.
         */
        private int del_flag;
        private String email;
        private String enterprise_id;
        private String exchange_pwd;
        private int fans_num;
        private int getpraise_num;
        private String gv;
        private String gv_store;
        private String head_portrait;
        private String id;
        private String identity1;
        private String identity2;
        private int integral;
        private String interest;
        private String introduction;
        private String inviteCodeParam;
        private String invite_code;
        /**
         * is_attention and is_newNotice are int while is_show_money is String, so code reading
         * them needs numeric comparison for the first two and string comparison, with a possible
         * null, for the third.
         */
        private int is_attention;
        private int is_newNotice;
        private String is_show_money;
        private int istpos_num;
        private String job;
        private String limit;
        private String login_date;
        private String login_device;
        private String login_ip;
        private String lottery_number;
        private int money;
        /**
         * Inside this inner class a plain msg refers to this field; reaching the enclosing
         * record's message needs LoginBean.this.msg.
         */
        private String msg;
        private String msgCode;
        /**
         * The my*Num counters are int with no lower bound enforced, so a negative value passed to
         * their setters is kept.
         */
        private int myCollectNum;
        private int myFansNum;
        private int myFocusNum;
        private int myPraiseNum;
        private int myVideoNum;
        private String new_gv;
        /**
         * Spelled nikename in the field and in both accessors, so callers must use getNikename and
         * setNikename with that exact spelling.
         */
        private String nikename;
        private String password;
        private String pay_pwd;
        private String personalized_signature;
        private String pid;
        private String position;
        private int publish_num;
        private String qulang_num;
        private int r_num;
        private String ranking;
        private int rechargeGVState;
        private String rpassword;
        /**
         * sex is an int whose values are not defined here; 0 is also what the field reads when it
         * was never set.
         */
        private int sex;
        private String show_pid;
        private String small_pay;
        private String spread_level;
        private String spread_sex;
        private String spread_tel;
        /**
         * status is separate from the outer state; setting one never updates the other.
         */
        private int status;
        private String tel;
        private String toUserId;
        private String token;
        private int true_integration;
        private String type;
        private String user_company;
        /**
         * user_id and id are two separate String fields; nothing here copies one into the other.
         */
        private String user_id;
        private String user_name;
        private String user_pid;
        private int user_source;
        private String yield_way;
        /**
         * isLeft and isMySelf are int rather than boolean, so any int is accepted and 0 doubles as
         * the unset value.
         */
        private int isLeft;
        private int isMySelf;

        /**
         * Each setter writes only its own field, so setters may be called in any order and
         * repeated, the last call winning.
         */
        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setInviteCodeParam(String inviteCodeParam) {
            this.inviteCodeParam = inviteCodeParam;
        }

        public void setIs_attention(int is_attention) {
            this.is_attention = is_attention;
        }

        public void setLogin_date(String login_date) {
            this.login_date = login_date;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setMyCollectNum(int myCollectNum) {
            this.myCollectNum = myCollectNum;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setRpassword(String rpassword) {
            this.rpassword = rpassword;
        }

        public void setIdentity2(String identity2) {
            this.identity2 = identity2;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setCompany_state(String company_state) {
            this.company_state = company_state;
        }

        public void setPersonalized_signature(String personalized_signature) {
            this.personalized_signature = personalized_signature;
        }

        public void setNew_gv(String new_gv) {
            this.new_gv = new_gv;
        }

        public void setMyFansNum(int myFansNum) {
            this.myFansNum = myFansNum;
        }

        public void setCheck_date(String check_date) {
            this.check_date = check_date;
        }

        public void setIdentity1(String identity1) {
            this.identity1 = identity1;
        }

        public void setTrue_integration(int true_integration) {
            this.true_integration = true_integration;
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

        public void setShow_pid(String show_pid) {
            this.show_pid = show_pid;
        }

        public void setCurr(String curr) {
            this.curr = curr;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public void setExchange_pwd(String exchange_pwd) {
            this.exchange_pwd = exchange_pwd;
        }

        public void setCircle_praise_num(String circle_praise_num) {
            this.circle_praise_num = circle_praise_num;
        }

        public void setMsgCode(String msgCode) {
            this.msgCode = msgCode;
        }

        public void setIs_show_money(String is_show_money) {
            this.is_show_money = is_show_money;
        }

        public void setUser_company(String user_company) {
            this.user_company = user_company;
        }

        public void setIsMySelf(int isMySelf) {
            this.isMySelf = isMySelf;
        }

        /**
         * head_portrait and avatar are stored independently; neither setter fills in the other.
         */
        public void setHead_portrait(String head_portrait) {
            this.head_portrait = head_portrait;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setDel_flag(int del_flag) {
            this.del_flag = del_flag;
        }

        public void setQulang_num(String qulang_num) {
            this.qulang_num = qulang_num;
        }

        public void setCultureGotTalent_num(String cultureGotTalent_num) {
            this.cultureGotTalent_num = cultureGotTalent_num;
        }

        public void setSpread_sex(String spread_sex) {
            this.spread_sex = spread_sex;
        }

        public void setAttention_num(int attention_num) {
            this.attention_num = attention_num;
        }

        public void setLogin_ip(String login_ip) {
            this.login_ip = login_ip;
        }

        public void setFans_num(int fans_num) {
            this.fans_num = fans_num;
        }

        public void setBackground_picture(String background_picture) {
            this.background_picture = background_picture;
        }

        public void setMyPraiseNum(int myPraiseNum) {
            this.myPraiseNum = myPraiseNum;
        }

        public void setPay_pwd(String pay_pwd) {
            this.pay_pwd = pay_pwd;
        }

        public void setSmall_pay(String small_pay) {
            this.small_pay = small_pay;
        }

        public void setPublish_num(int publish_num) {
            this.publish_num = publish_num;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_pid(String user_pid) {
            this.user_pid = user_pid;
        }

        public void setSpread_level(String spread_level) {
            this.spread_level = spread_level;
        }

        public void setLogin_device(String login_device) {
            this.login_device = login_device;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setYield_way(String yield_way) {
            this.yield_way = yield_way;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setMyFocusNum(int myFocusNum) {
            this.myFocusNum = myFocusNum;
        }

        public void setUser_source(int user_source) {
            this.user_source = user_source;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setIs_newNotice(int is_newNotice) {
            this.is_newNotice = is_newNotice;
        }

        public void setCollectNum(String collectNum) {
            this.collectNum = collectNum;
        }

        public void setR_num(int r_num) {
            this.r_num = r_num;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public void setGv_store(String gv_store) {
            this.gv_store = gv_store;
        }

        public void setMyVideoNum(int myVideoNum) {
            this.myVideoNum = myVideoNum;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }

        public void setLottery_number(String lottery_number) {
            this.lottery_number = lottery_number;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setGetpraise_num(int getpraise_num) {
            this.getpraise_num = getpraise_num;
        }

        public void setIstpos_num(int istpos_num) {
            this.istpos_num = istpos_num;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setCash_money(String cash_money) {
            this.cash_money = cash_money;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setAll_gv(String all_gv) {
            this.all_gv = all_gv;
        }

        public void setNikename(String nikename) {
            this.nikename = nikename;
        }

        public void setCulturalAttach_num(String culturalAttach_num) {
            this.culturalAttach_num = culturalAttach_num;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setEnterprise_id(String enterprise_id) {
            this.enterprise_id = enterprise_id;
        }

        public void setAccent(String accent) {
            this.accent = accent;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setGv(String gv) {
            this.gv = gv;
        }

        public void setRechargeGVState(int rechargeGVState) {
            this.rechargeGVState = rechargeGVState;
        }

        public void setSpread_tel(String spread_tel) {
            this.spread_tel = spread_tel;
        }

        /**
         * Takes an int, so a fractional amount cannot be held here; cash_money keeps its value as
         * text instead.
         */
        public void setMoney(int money) {
            this.money = money;
        }

        public void setIsLeft(int isLeft) {
            this.isLeft = isLeft;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        /**
         * Getters return each field as last set, or null for a String and 0 for an int if it was
         * never set.
         */
        public String getMsg() {
            return msg;
        }

        public String getInviteCodeParam() {
            return inviteCodeParam;
        }

        public int getIs_attention() {
            return is_attention;
        }

        public String getLogin_date() {
            return login_date;
        }

        public String getPid() {
            return pid;
        }

        public int getMyCollectNum() {
            return myCollectNum;
        }

        public String getType() {
            return type;
        }

        public String getRpassword() {
            return rpassword;
        }

        public String getIdentity2() {
            return identity2;
        }

        public String getPassword() {
            return password;
        }

        public String getCompany_state() {
            return company_state;
        }

        public String getPersonalized_signature() {
            return personalized_signature;
        }

        public String getNew_gv() {
            return new_gv;
        }

        public int getMyFansNum() {
            return myFansNum;
        }

        public String getCheck_date() {
            return check_date;
        }

        public String getIdentity1() {
            return identity1;
        }

        public int getTrue_integration() {
            return true_integration;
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

        public String getShow_pid() {
            return show_pid;
        }

        public String getCurr() {
            return curr;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getExchange_pwd() {
            return exchange_pwd;
        }

        public String getCircle_praise_num() {
            return circle_praise_num;
        }

        public String getMsgCode() {
            return msgCode;
        }

        public String getIs_show_money() {
            return is_show_money;
        }

        public String getUser_company() {
            return user_company;
        }

        public int getIsMySelf() {
            return isMySelf;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public String getArea() {
            return area;
        }

        public int getDel_flag() {
            return del_flag;
        }

        public String getQulang_num() {
            return qulang_num;
        }

        public String getCultureGotTalent_num() {
            return cultureGotTalent_num;
        }

        public String getSpread_sex() {
            return spread_sex;
        }

        public int getAttention_num() {
            return attention_num;
        }

        public String getLogin_ip() {
            return login_ip;
        }

        public int getFans_num() {
            return fans_num;
        }

        public String getBackground_picture() {
            return background_picture;
        }

        public int getMyPraiseNum() {
            return myPraiseNum;
        }

        public String getPay_pwd() {
            return pay_pwd;
        }

        public String getSmall_pay() {
            return small_pay;
        }

        public int getPublish_num() {
            return publish_num;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_pid() {
            return user_pid;
        }

        public String getSpread_level() {
            return spread_level;
        }

        public String getLogin_device() {
            return login_device;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public String getPosition() {
            return position;
        }

        public String getJob() {
            return job;
        }

        public int getStatus() {
            return status;
        }

        public String getYield_way() {
            return yield_way;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getMyFocusNum() {
            return myFocusNum;
        }

        public int getUser_source() {
            return user_source;
        }

        public String getUser_name() {
            return user_name;
        }

        public int getIs_newNotice() {
            return is_newNotice;
        }

        public String getCollectNum() {
            return collectNum;
        }

        public int getR_num() {
            return r_num;
        }

        public String getToUserId() {
            return toUserId;
        }

        public String getGv_store() {
            return gv_store;
        }

        public int getMyVideoNum() {
            return myVideoNum;
        }

        public String getInterest() {
            return interest;
        }

        public String getLottery_number() {
            return lottery_number;
        }

        public int getIntegral() {
            return integral;
        }

        /**
         * The doubled get comes from prefixing the field name getpraise_num with get.
         */
        public int getGetpraise_num() {
            return getpraise_num;
        }

        public int getIstpos_num() {
            return istpos_num;
        }

        public String getEmail() {
            return email;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getCash_money() {
            return cash_money;
        }

        public String getComments() {
            return comments;
        }

        public String getAddress() {
            return address;
        }

        public int getSex() {
            return sex;
        }

        public String getAll_gv() {
            return all_gv;
        }

        public String getNikename() {
            return nikename;
        }

        public String getCulturalAttach_num() {
            return culturalAttach_num;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getEnterprise_id() {
            return enterprise_id;
        }

        public String getAccent() {
            return accent;
        }

        public String getToken() {
            return token;
        }

        public String getGv() {
            return gv;
        }

        public int getRechargeGVState() {
            return rechargeGVState;
        }

        public String getSpread_tel() {
            return spread_tel;
        }

        /**
         * Returns 0 both when money was never set and when it was set to 0.
         */
        public int getMoney() {
            return money;
        }

        public int getIsLeft() {
            return isLeft;
        }

        /**
         * ranking is returned as String, so ordering by it compares text, where "10" sorts before
         * "9".
         */
        public String getRanking() {
            return ranking;
        }
    }
}
