/*
 * Declares the backend calls as Retrofit methods, each mapping a path under the base URL to a
 * reply bean; ApiHelper supplies the implementation. Every method returns an RxJava Observable, so
 * no request leaves until a caller subscribes, and each subscription sends it anew. Arguments
 * travel as form fields named by @Field, and Retrofit leaves a null argument out of the form.
 */
package com.lp.base.http.netapi;

import com.lp.base.bean.ALectureBean;
import com.lp.base.bean.BannerBean;
import com.lp.base.bean.BaseBean;
import com.lp.base.bean.CollectBean;
import com.lp.base.bean.ConsultingBean;
import com.lp.base.bean.CourseBean;
import com.lp.base.bean.CourseDetailBean;
import com.lp.base.bean.DebtBannerBean;
import com.lp.base.bean.DebtBean;
import com.lp.base.bean.DebtSuccessBean;
import com.lp.base.bean.DepartContentBean;
import com.lp.base.bean.DepartEntryBean;
import com.lp.base.bean.DepartmentBean;
import com.lp.base.bean.EnterpriseBean;
import com.lp.base.bean.EnterpriseInfoBean;
import com.lp.base.bean.ExpertsBean;
import com.lp.base.bean.HyBean;
import com.lp.base.bean.IstposBean;
import com.lp.base.bean.LoginBean;
import com.lp.base.bean.MyDoctorBean;
import com.lp.base.bean.OrderBean;
import com.lp.base.bean.ToMakeBean;
import com.lp.base.bean.UserInfoBean;
import com.lp.base.bean.VersionBean;
import com.lp.base.bean.WeixinBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's backend API. Every call is a form POST, so no reply is ever served from the HTTP cache.
 */
public interface IstposApi {

    /**
     * version_info carries the caller's version; the reply's data holds the server's version_info
     * and update_info.
     */
    @FormUrlEncoded
    @POST("api/version/info")
    Observable<VersionBean> getVersionInfo(@Field("version_info") String versionInfo);

    /**
     * Both password and sure_password go to the server, which gets the confirmation as typed; a
     * null invite_code is left out of the form.
     */
    @FormUrlEncoded
    @POST("api/user/register")
    Observable<BaseBean> getRegister(@Field("phone") String phone, @Field("password") String password, @Field("sure_password") String surePassword, @Field("code") String code, @Field("invite_code") String inviteCode);

    @FormUrlEncoded
    @POST("api/user/code")
    Observable<BaseBean> getCode(@Field("type") int type, @Field("phone") String phone);

    /**
     * The reply type is LoginBean, unlike the BaseBean of the other user calls.
     */
    @FormUrlEncoded
    @POST("api/user/login")
    Observable<LoginBean> getLogin(@Field("phone") String phone, @Field("password") String password);

    @FormUrlEncoded
    @POST("api/user/forget")
    Observable<BaseBean> getForgetPassword(@Field("phone") String phone, @Field("code") String code, @Field("password") String password, @Field("sure_password") String surePassword);

    /**
     * Keyed by user_id, not by token.
     */
    @FormUrlEncoded
    @POST("api/user/info")
    Observable<UserInfoBean> getUserInfo(@Field("user_id") String userId);

    /**
     * Paged lists take a page number and a limit; this one and getDoctor also send the token.
     */
    @FormUrlEncoded
    @POST("api/user/collect")
    Observable<CollectBean> getCollect(@Field("page") int page, @Field("limit") int limit, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/user/doctor")
    Observable<MyDoctorBean> getDoctor(@Field("page") int page, @Field("limit") int limit, @Field("token") String token);

    /**
     * Top-up and withdrawal send the same four fields and get the same reply type; money is a
     * String, so the amount goes out as given.
     */
    @FormUrlEncoded
    @POST("api/wallet/top_up")
    Observable<IstposBean> getTopUp(@Field("password") String password, @Field("wallet_url") String walletUrl, @Field("money") String money, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/wallet/withdrawal")
    Observable<IstposBean> getWithdrawal(@Field("password") String password, @Field("wallet_url") String walletUrl, @Field("money") String money, @Field("token") String token);

    @POST("api/home/banner")
    Observable<BannerBean> getBanner();

    @FormUrlEncoded
    @POST("api/home/experts")
    Observable<ExpertsBean> getExperts(@Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("api/home/enterprise")
    Observable<EnterpriseBean> getEnterprise(@Field("page") int page, @Field("limit") int limit);

    /**
     * The lecturer is picked by id; the reply is an ALectureBean.
     */
    @FormUrlEncoded
    @POST("api/lecturer/info")
    Observable<ALectureBean> getALecture(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/lecturer/course")
    Observable<CourseBean> getCourse(@Field("lecturer_id") String lecturerId, @Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("api/course/detail")
    Observable<CourseDetailBean> getCourseDetail(@Field("course_id") String courseId);

    @FormUrlEncoded
    @POST("api/company/info")
    Observable<EnterpriseInfoBean> getEInfo(@Field("token") String token);

    /**
     * All nine company fields are Strings, type included, whereas getGX sends its type as an int.
     */
    @FormUrlEncoded
    @POST("api/company/register")
    Observable<BaseBean> getRegisterCom(@Field("token") String token, @Field("company_name") String companyName, @Field("type") String type, @Field("legal_name") String legalName, @Field("legal_tel") String legalTel, @Field("address") String address, @Field("card") String card, @Field("area") String area, @Field("introductory") String introductory);

    @FormUrlEncoded
    @POST("api/consult/list")
    Observable<ConsultingBean> getConsult(@Field("page") int page, @Field("limit") int limit);

    /**
     * Identifies the poster by user_id alone, with no token.
     */
    @FormUrlEncoded
    @POST("api/consult/post")
    Observable<BaseBean> getPosting(@Field("title") String title, @Field("user_id") String userId, @Field("type") String type, @Field("content") String content);

    @FormUrlEncoded
    @POST("api/demand/list")
    Observable<DepartEntryBean> getDemandList(@Field("page") int page, @Field("limit") int limit);

    @POST("api/demand/industry")
    Observable<HyBean> getHYList();

    /**
     * Sends both token and user_id, and names the industry by id and by name.
     */
    @FormUrlEncoded
    @POST("api/demand/release")
    Observable<BaseBean> getGX(@Field("industry_id") String industryId, @Field("industry_name") String industryName, @Field("token") String token, @Field("user_id") String userId, @Field("describe") String describe, @Field("type") int type);

    @POST("api/department/list")
    Observable<DepartmentBean> getDepartment();

    /**
     * Doctors are fetched per departments_id.
     */
    @FormUrlEncoded
    @POST("api/department/doctor")
    Observable<DepartContentBean> getDoctorList(@Field("departments_id") String departmentsId);

    /**
     * Booking times are looked up per lecturer, together with the token.
     */
    @FormUrlEncoded
    @POST("api/booking/time")
    Observable<ToMakeBean> getSelectorTime(@Field("lecturer_id") String lecturerId, @Field("token") String token);

    /**
     * pay_type is an int while price stays a String.
     */
    @FormUrlEncoded
    @POST("api/booking/submit")
    Observable<OrderBean> getSubmit(@Field("departments") String departments, @Field("lecturer") String lecturer, @Field("price") String price, @Field("pay_type") int payType, @Field("visit_time") String visitTime, @Field("token") String token);

    /**
     * The three pay calls share token, price and order_no; the WeChat reply carries WeixinBean's
     * payment parameters, and getIstp adds a password.
     */
    @FormUrlEncoded
    @POST("api/pay/alipay")
    Observable<BaseBean> getZhiFu(@Field("token") String token, @Field("price") String price, @Field("order_no") String orderNo);

    @FormUrlEncoded
    @POST("api/pay/wechat")
    Observable<WeixinBean> getWeiXin(@Field("token") String token, @Field("price") String price, @Field("order_no") String orderNo);

    @FormUrlEncoded
    @POST("api/pay/istp")
    Observable<BaseBean> getIstp(@Field("token") String token, @Field("price") String price, @Field("order_no") String orderNo, @Field("password") String password);

    /**
     * Paged debt list; no token is sent.
     */
    @FormUrlEncoded
    @POST("api/debt/list")
    Observable<DebtBean> getSLQY(@Field("page") int page, @Field("limit") int limit);

    /**
     * Shares its DebtSuccessBean reply type with getDebtMoney.
     */
    @FormUrlEncoded
    @POST("api/debt/state")
    Observable<DebtSuccessBean> getStartRegister(@Field("token") String token);

    /**
     * Nineteen String fields in this order; any null one is dropped from the form rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("api/debt/add")
    Observable<BaseBean> getDebtAdd(@Field("token") String token, @Field("debt_name") String debtName, @Field("debt_card") String debtCard, @Field("debt_tel") String debtTel, @Field("debt_area") String debtArea, @Field("debt_address") String debtAddress, @Field("line_name") String lineName, @Field("line_tel") String lineTel, @Field("line_card") String lineCard, @Field("surety_name") String suretyName, @Field("surety_tel") String suretyTel, @Field("surety_card") String suretyCard, @Field("debt_title") String debtTitle, @Field("debt_place") String debtPlace, @Field("debt_url") String debtUrl, @Field("debt_year") String debtYear, @Field("debt_card_front") String debtCardFront, @Field("debt_card_reverse") String debtCardReverse, @Field("debt_video") String debtVideo);

    @FormUrlEncoded
    @POST("api/debt/items")
    Observable<DebtBannerBean> getDebtBy(@Field("debt_user_id") String debtUserId, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/debt/value")
    Observable<DebtSuccessBean> getDebtMoney(@Field("items") String items, @Field("token") String token);
}
