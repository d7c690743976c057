/*
 * Builds and sends mini-program subscription messages for three order reminders: a yearly re-check
 * notice, an on-time arrival notice and a payment reminder. Each public method fills an ordered
 * map from template field keys to single-entry maps holding the text under "value", and picks a
 * template code and landing page from componentConstant. It then calls goPush, which looks up the
 * user's openId and the push client code through pushParamUtil and hands one request object to
 * programUtil for delivery.
 */
package com.tormeria.physical.service.impl;

import com.tormeria.physical.constant.ApppushTitleConstants;
import com.tormeria.physical.constant.ComponentConstant;
import com.tormeria.physical.entity.OrderEntity;
import com.tormeria.physical.service.ProgramPushService;
import com.tormeria.physical.utils.DateUtils;
import com.tormeria.physical.utils.ProgramUtil;
import com.tormeria.physical.utils.PushParamUtil;
import com.tormeria.physical.vo.req.GetTokenReqVO;
import com.tormeria.physical.vo.req.PushSubscribeMessageReqVO;

import java.math.RoundingMode;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ProgramPushServiceImpl implements ProgramPushService {

    private static final Logger log = LoggerFactory.getLogger(ProgramPushServiceImpl.class);

    @Resource
    private PushParamUtil pushParamUtil;

    @Resource
    private ComponentConstant componentConstant;

    @Resource
    private ProgramUtil programUtil;

    private static final String VALUE = "value";


    /**
     * 复诊提醒
     *
     * @param order 实体
     */
    @Override
    public void returnVisitNotify(OrderEntity order) {
        // LinkedHashMap keeps the template fields in the order they are put. Each field is wrapped
        // in its own map keyed by VALUE, which is the shape the data is sent in.
        Map<String, Map<String, Object>> data = new LinkedHashMap<>();

//        {{thing2.DATA}}
        Map<String, Object> patientNameMap = new HashMap<>(10);
        // If the patient name is null it is still put, and the field is sent with a null value.
        patientNameMap.put(VALUE, order.getPatientName());
        data.put("thing2", patientNameMap);

//        {{thing4.DATA}}
        Map<String, Object> address = new HashMap<>(5);
        address.put(VALUE,"示例健康机构");
        data.put("thing4", address);

//        {{thing6.DATA}}
        Map<String, Object> thingMap = new HashMap<>(10);
        thingMap.put(VALUE, "示例一院区/示例二院区");
        data.put("thing6", thingMap);


//        {{thing1.DATA}}
        Map<String, Object> tipMap = new HashMap<>(10);
        tipMap.put(VALUE, "您好，您的体检已满一年，请注意定时复检");
        data.put("thing1", tipMap);


        // This reminder opens the configured page as is, with no order id appended, unlike the
        // other two reminders.
        String templateCode = componentConstant.getRE_INSPECTION_REMINDER();
        String page = componentConstant.getREMINDER_PUSH_JUMPURL();
        goPush(componentConstant.appCode, order.getUserId(), data, templateCode, page);
    }

    /**
     * 准点到检提醒
     *
     * @param order 实体
     */
    @Override
    public void arriveOnTimeNotify(OrderEntity order) {
        Map<String, Map<String, Object>> data = new LinkedHashMap<>();
//        {{thing1.DATA}}
        Map<String, Object> patientNameMap = new HashMap<>(10);
        patientNameMap.put(VALUE, order.getPatientName());
        data.put("thing1", patientNameMap);

//        {{time2.DATA}}
        Map<String, Object> timeTwo = new HashMap<>(10);
        // Appends the first five characters of the appointment time to the formatted date, so
        // "14:30:00" becomes "14:30" and the result reads like "2024年05月01日 14:30". A time shorter
        // than five characters throws StringIndexOutOfBoundsException, and a null time throws
        // NullPointerException.
        timeTwo.put(VALUE, DateUtils.getFormatDateString(order.getAppointmentDate(), "yyyy年MM月dd日")
                + " " + order.getAppointmentTime().substring(0, 5));
        data.put("time2", timeTwo);

//        {{thing4.DATA}}
        Map<String, Object> thingMap = new HashMap<>(10);
        thingMap.put(VALUE,"示例健康机构");
        data.put("thing4", thingMap);


//        {{thing3.DATA}}
        Map<String, Object> tipMap = new HashMap<>(10);
        tipMap.put(VALUE, "体检即将开始，请按时到检，如已改签请忽略");
        data.put("thing3", tipMap);

        // The page is the configured base path with the order id concatenated directly, so the
        // base must already end where the id belongs.
        String page=componentConstant.getARRIVE_ONTIME_PUSH_JUMPURL() + order.getId();
        String templateCode = componentConstant.getARRIVE_ONTIME_FOR_INSPECTION();
        goPush(componentConstant.appCode, order.getUserId(), data, templateCode, page);
    }

    /**
     * 补款提醒
     *
     * @param order 实体
     */
    @Override
    public void paymentReminder(OrderEntity order) {
        Map<String, Map<String, Object>> data = new LinkedHashMap<>();


//        {{thing3.DATA}}
        Map<String, Object> nameMap = new HashMap<>(10);
        nameMap.put(VALUE, order.getCombinationName());
        data.put("thing3", nameMap);

//        {{amount4.DATA}}
        Map<String, Object> amount = new HashMap<>(10);
        // Rounds the amount half-up to two decimals for display: 12.345 becomes "12.35" and 10
        // becomes "10.00". A null pay amount throws NullPointerException.
        amount.put(VALUE, order.getPayAmount().setScale(2, RoundingMode.HALF_UP).toString());
        data.put("amount4", amount);

//        {{time5.DATA}}
        Map<String, Object> appointmentMap = new HashMap<>(10);
        appointmentMap.put(VALUE, DateUtils.getFormatDateString(order.getAppointmentDate(), "yyyy年MM月dd日")
                + " " + order.getAppointmentTime().substring(0, 5));
        data.put("time5", appointmentMap);

//        {{time7.DATA}}
        Map<String, Object> createTimeMap = new HashMap<>(10);
        // The order creation time keeps the full date and time, unlike the appointment fields,
        // which show only hours and minutes.
        createTimeMap.put(VALUE, DateUtils.getFormatDateString(order.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        data.put("time7", createTimeMap);

//        {{thing8.DATA}}
        Map<String, Object> tipMap = new HashMap<>(10);
        tipMap.put(VALUE, "您有未支付的订单，点击查看详情完成支付");
        data.put("thing8", tipMap);

        String templateCode = componentConstant.getPAYMENT_REMINDER();
        // Reuses the arrive-on-time base path plus the order id as the landing page.
        String page=componentConstant.getARRIVE_ONTIME_PUSH_JUMPURL() + order.getId();
        goPush(componentConstant.appCode, order.getUserId(), data, templateCode, page);
    }

    /**
     * The steps run in order because each needs the one before it: resolve the openId for this
     * user and app, fetch the client code, then build the request that carries both. The same
     * client code is set on the nested token request and on the message itself.
     */
    private void goPush(String appCode, String userId, Map<String, Map<String, Object>> data, String templateCode, String page) {
        // 获取客户端配置信息WxOpenId获取用户的openid(小程序)
        String openId = pushParamUtil.getWxOpenId(userId, appCode);
        log.info("小程序推送退款openId:{}", openId);

        // 获取推送方配置(微信小程序)
        String clientCode = pushParamUtil.getPushConfig(appCode, ApppushTitleConstants.WX_PUSH_TYPE, ApppushTitleConstants.PATIENT_TYPE,
                ApppushTitleConstants.WX_PUSH_TYPE).getClientCode();
        log.info("小程序推送退款clientCode:{}", clientCode);
        // 获取接收方配置
        GetTokenReqVO getTokenReqVO = new GetTokenReqVO();
        getTokenReqVO.setClientCode(clientCode);

        // 推送内容
        PushSubscribeMessageReqVO pushSubscribeMessageReqVO = new PushSubscribeMessageReqVO();
        pushSubscribeMessageReqVO.setOpenId(openId);
        pushSubscribeMessageReqVO.setTemplateCode(templateCode);
        pushSubscribeMessageReqVO.setPage(page);
        pushSubscribeMessageReqVO.setData(data);
        pushSubscribeMessageReqVO.setGetTokenReqVO(getTokenReqVO);
        pushSubscribeMessageReqVO.setClientCode(clientCode);

        // The call returns nothing here, and the method does not check any result from the send.
        programUtil.pushSubscribeMessage(pushSubscribeMessageReqVO);
    }
}
