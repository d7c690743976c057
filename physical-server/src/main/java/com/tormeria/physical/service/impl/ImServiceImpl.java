/*
 * Opens or reuses an IM consultation room between a patient and a physical-exam doctor, and
 * forwards single IM push messages. getImSession first asks the IM service whether the caller
 * already has an SDK account for the treatment. If so, it answers from the doctor cached in Redis
 * under "im" plus the treatment id. Otherwise it picks a random online doctor, resolves that
 * doctor's user id, creates a two-member session, caches the doctor under that same key, marks the
 * order as waiting for acceptance, and pushes a patient card to the doctor on a background thread.
 * The Redis entry written on the new-room path is what the existing-account path reads on later
 * calls.
 */
package com.tormeria.physical.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.RandomUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.doctor.basedata.api.vo.DoctorBasicRespVO;
import com.doctoruser.api.pojo.vo.account.DoctorIdReqVO;
import com.doctoruser.api.pojo.vo.account.DoctorInfoRespVO;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.imforward.client.vo.AccountVO;
import com.tormeria.imforward.client.vo.IMQueryTargetSdkAccountReqVO;
import com.tormeria.imforward.client.vo.IMQueryTargetSdkAccountRspVO;
import com.tormeria.imforward.client.vo.IMSaveSessionReqVO;
import com.tormeria.imforward.client.vo.IMSessionMemberVO;
import com.tormeria.imforward.client.vo.PushSingleMsgDataVO;
import com.tormeria.imforward.client.vo.PushSingleMsgReqVO;
import com.tormeria.physical.constant.ImConstants;
import com.tormeria.physical.constant.RedisKeyConstant;
import com.tormeria.physical.entity.OrderEntity;
import com.tormeria.physical.enums.OrderStatusEnum;
import com.tormeria.physical.mapper.OrderMapper;
import com.tormeria.physical.service.CustomService;
import com.tormeria.physical.service.ImService;
import com.tormeria.physical.service.client.IMPushMsgFeignClient;
import com.tormeria.physical.service.client.ImApiFeignClient;
import com.tormeria.physical.service.client.UserApiFeignClient;
import com.tormeria.physical.utils.RedisUtil;
import com.tormeria.physical.vo.ImDoctorPushMsg;
import com.tormeria.physical.vo.Message;
import com.tormeria.physical.vo.question.StoreItemVO;
import com.tormeria.physical.vo.req.SaveNewImSessionReq;
import com.tormeria.physical.vo.res.SaveNewImSessionRes;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ImServiceImpl implements ImService {

    private static final Logger log = LogManager.getLogger(ImServiceImpl.class);

    @Autowired
    ImApiFeignClient imApiFeignClient;
    @Autowired
    IMPushMsgFeignClient imPushMsgFeignClient;

    @Autowired
    CustomService customService;

    @Autowired
    RedisUtil redisUtil;

    @Autowired
    OrderMapper orderMapper;

    @Autowired
    UserApiFeignClient userApiFeignClient;

    /**
     * Used both as the organ argument when listing online doctors and as the hospital id when
     * resolving a doctor's user id.
     */
    public static final String ORGAN_ID = "79";

    /**
     * Cached pool that grows threads on demand; used only for the fire-and-forget patient-card
     * push, so the caller never waits for or sees the outcome of that push.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Returns room number, SDK account and doctor details for the session. An empty response means
     * no doctor was online or the IM service returned code "0" on room creation.
     */
    @Override
    public SaveNewImSessionRes getImSession(SaveNewImSessionReq saveNewImSessionReq) {
        SaveNewImSessionRes saveNewImSessionRes = new SaveNewImSessionRes();
        //首先查询当前用户的im账号
        IMQueryTargetSdkAccountRspVO imQueryTargetSdkAccountRspVO = queryTargetSdkAccount(saveNewImSessionReq.getSessionListVo());
        //不为空 表示 有了
        if (!BeanUtil.isEmpty(imQueryTargetSdkAccountRspVO)) {
            // BeanUtil.isEmpty also counts null as empty, so a null from queryTargetSdkAccount
            // (failed call or blank SDK account) leads to the new-session path instead.
            saveNewImSessionRes.setUserId(imQueryTargetSdkAccountRspVO.getUserId());
            saveNewImSessionRes.setRoomNum(String.valueOf(imQueryTargetSdkAccountRspVO.getRoomNum()));
            // The cached JSON was written below with XId replaced by the doctor's user id, so the
            // doctorId returned here is that user id, the same value the new-session path returns.
            String doctorJson = (String) redisUtil.get("im" + saveNewImSessionReq.getSessionListVo().getTreatmentId());
            log.info("redis内获取的医生信息为->{}", JSON.toJSONString(doctorJson, SerializerFeature.WriteMapNullValue));
            DoctorBasicRespVO doctorBasicRespVO = JSON.parseObject(doctorJson, DoctorBasicRespVO.class);
            // Null when nothing is cached for this treatment id; the response then carries only
            // user id, room number and SDK account.
            if (doctorBasicRespVO != null) {
                saveNewImSessionRes.setDoctorName(doctorBasicRespVO.getDoctorName());
                saveNewImSessionRes.setDeptName(doctorBasicRespVO.getDeptName());
                saveNewImSessionRes.setStandardTitle(doctorBasicRespVO.getStandardTitle());
                saveNewImSessionRes.setDoctorId(doctorBasicRespVO.getXId().toString());
            }
            //获取到sdk参数返回前台
            saveNewImSessionRes.setSdkAccount(imQueryTargetSdkAccountRspVO.getSdkAccount());
            return saveNewImSessionRes;
        }
        List<DoctorBasicRespVO> doctorOnline = customService.getDoctorOnline("NCEFY", ORGAN_ID, "tjzx");
        log.info("查询开通了体检咨询的医生出参->{}", JSON.toJSONString(doctorOnline, SerializerFeature.WriteMapNullValue));
        // No doctor available for consultation: an empty response, with no room, order change or
        // push.
        if (doctorOnline.isEmpty()) {
            return new SaveNewImSessionRes();
        }
        // Hutool's upper bound is exclusive, so with three online doctors the index is 0, 1 or 2;
        // the same index is reused for every later read of the chosen doctor.
        int i = RandomUtil.randomInt(0, doctorOnline.size());
        DoctorIdReqVO doctorIdReqVO = new DoctorIdReqVO();
        doctorIdReqVO.setDoctorId(doctorOnline.get(i).getXId().toString());
        doctorIdReqVO.setHospitalId(ORGAN_ID);
        doctorIdReqVO.setChannelCode("PATIENT_WX");
        log.info("根据医生id 获取医生userid入参->{}", JSON.toJSONString(doctorIdReqVO));
        BaseResponse<DoctorInfoRespVO> doctorInfoRespVOBaseResponse = userApiFeignClient.queryDoctorByDoctorId(doctorIdReqVO);
        log.info("根据医生id 获取医生userid出参->{}", JSON.toJSONString(doctorInfoRespVOBaseResponse));
        BaseResponse<?> baseResponse = saveNewImSession(saveNewImSessionReq, doctorInfoRespVOBaseResponse);
        // Only code "0" is handled as failure; any other code continues, and its data is taken as
        // the room number.
        if ("0".equals(baseResponse.getCode())) {
            return new SaveNewImSessionRes();
        }
        saveNewImSessionRes.setUserId(saveNewImSessionReq.getSessionListVo().getUserId());
        saveNewImSessionRes.setRoomNum(baseResponse.getData().toString());
        saveNewImSessionRes.setDoctorName(doctorOnline.get(i).getDoctorName());
        saveNewImSessionRes.setDeptName(doctorOnline.get(i).getDeptName());
        saveNewImSessionRes.setStandardTitle(doctorOnline.get(i).getStandardTitle());
        // The doctor's user id, not the doctor id from the online list, is what the client
        // receives as doctorId.
        saveNewImSessionRes.setDoctorId(doctorInfoRespVOBaseResponse.getData().getUserId());

        //获取sdk
        IMQueryTargetSdkAccountRspVO newSdkAccountRspVO = queryTargetSdkAccount(saveNewImSessionReq.getSessionListVo());

        saveNewImSessionRes.setSdkAccount(newSdkAccountRspVO.getSdkAccount());

        //在redis内保存该医生
        doctorOnline.get(i).setXId(Long.valueOf(doctorInfoRespVOBaseResponse.getData().getUserId()));
        redisUtil.set("im" + saveNewImSessionReq.getSessionListVo().getTreatmentId(), JSON.toJSONString(doctorOnline.get(i), SerializerFeature.WriteMapNullValue));

        //修改订单状态为待接诊
        //treatmentId为空时不修改订单
        if (StrUtil.isNotBlank(saveNewImSessionReq.getSessionListVo().getTreatmentId())) {
            OrderEntity orderEntity = new OrderEntity();
            orderEntity.setId(saveNewImSessionReq.getSessionListVo().getTreatmentId());
            orderEntity.setDoctorId(doctorOnline.get(i).getXId().toString());
            orderEntity.setOrderStatus(OrderStatusEnum.WAIT_ACCEPTS.getCode());
            // Only id, doctor and status are set on the entity; the returned count is logged but
            // not checked, so zero matched rows goes unnoticed.
            int updateCount = orderMapper.updateById(orderEntity);
            log.info("修改订单状态为待接诊->{}", updateCount);
        }

        //同时给医生推送一条患者卡片  提醒医生接诊
         executor.execute(new Runnable() {
             @Override
             public void run() {
                 PushSingleMsgReqVO pushSingleMsgReqVO = new PushSingleMsgReqVO();
                 pushSingleMsgReqVO.setBusiCode(saveNewImSessionReq.getSessionListVo().getBusiCode());
                 pushSingleMsgReqVO.setUniqueId(saveNewImSessionReq.getSessionListVo().getTreatmentId());

                 List<PushSingleMsgDataVO> list = new ArrayList<>();
                 PushSingleMsgDataVO pushSingleMsgDataVO = new PushSingleMsgDataVO();
                 pushSingleMsgDataVO.setActionType("system");

                 ImDoctorPushMsg imDoctorPushMsg = new ImDoctorPushMsg();
                 imDoctorPushMsg.setOrderId(saveNewImSessionReq.getSessionListVo().getTreatmentId());
                 // Reads the order back to fill the card; if no row exists for the treatment id,
                 // the card is skipped and only an error is logged.
                 OrderEntity orderEntity = orderMapper.selectById(saveNewImSessionReq.getSessionListVo().getTreatmentId());
                 if (orderEntity == null) {
                     log.error("未找到订单{}, 未给医生推送患者卡片", saveNewImSessionReq.getSessionListVo().getTreatmentId());
                     return;
                 }
                 imDoctorPushMsg.setUserId(orderEntity.getUserId());
                 imDoctorPushMsg.setPatientName(orderEntity.getPatientName());
                 // Sex code and age are converted with toString, so the order row must carry both.
                 imDoctorPushMsg.setSex(orderEntity.getSexCode().toString());
                 imDoctorPushMsg.setAge(orderEntity.getAge().toString());
                 imDoctorPushMsg.setMessageType("2");
                 imDoctorPushMsg.setAdmissionId(orderEntity.getId());
                 imDoctorPushMsg.setAdmId(orderEntity.getId());
                 // The item list key concatenates user id, order id, patient name and KEY_ITEM
                 // with no separator; a missing key parses to null and gives an item count of 0.
                 String itemsJson = (String)redisUtil.get(orderEntity.getUserId() + orderEntity.getId() + orderEntity.getPatientName() + RedisKeyConstant.KEY_ITEM);
                 List<StoreItemVO.Item> items = JSON.parseArray(itemsJson, StoreItemVO.Item.class);
                 imDoctorPushMsg.setItemsCount(items == null ? 0 : items.size());
                 Message<ImDoctorPushMsg> message = new Message<>();
                 // Message type 2 on the envelope matches the "2" set on the card payload.
                 message.setMessageType(2);
                 message.setBusinessCode("tjzxdz");
                 message.setAdmissionId(orderEntity.getId());
                 message.setApplicationCode("tjzx");
                 message.setAdmId(orderEntity.getId());
                 message.setData(imDoctorPushMsg);

                 pushSingleMsgDataVO.setMessage(JSON.toJSONString(message));
                 AccountVO accountVO = new AccountVO();
                 // Addressed to the doctor's user id under the doctor app code, the same identity
                 // used as the doctor member of the session.
                 accountVO.setAppCode(ImConstants.IM_DOC_ACCOUNT_NUM);
                 accountVO.setUserId(doctorInfoRespVOBaseResponse.getData().getUserId());
                 pushSingleMsgDataVO.setToAccount(accountVO);
                 list.add(pushSingleMsgDataVO);
                 pushSingleMsgReqVO.setMsgData(list);

                 log.info("给医生推送的im患者卡片消息入参为->{}",
                         JSON.toJSONString(pushSingleMsgReqVO,
                                 SerializerFeature.WriteMapNullValue));


                 BaseResponse<?> pushResponse = imPushMsgFeignClient.pushSingleMsg(pushSingleMsgReqVO);


                 log.info("给医生推送的im患者卡片消息出参为->{}",
                         JSON.toJSONString(pushResponse,
                                 SerializerFeature.WriteMapNullValue));
             }
         });

        return saveNewImSessionRes;
    }

    /**
     * Passes the request straight to the IM push client and returns its response unchanged.
     */
    @Override
    public BaseResponse<?> pushImMessage(PushSingleMsgReqVO reqVO) {

        return imPushMsgFeignClient.pushSingleMsg(reqVO);
    }

    /**
     * Builds the session request with exactly two members, the doctor at index 0 and the patient
     * at index 1, and returns the IM service's raw response, whose data getImSession uses as the
     * room number.
     */
    private BaseResponse<?> saveNewImSession(SaveNewImSessionReq saveNewImSessionReq, BaseResponse<DoctorInfoRespVO> doctorInfoRespVOBaseResponse) {
        IMSaveSessionReqVO imSaveSessionReqVO = new IMSaveSessionReqVO();
        imSaveSessionReqVO.setBusiCode(saveNewImSessionReq.getSessionListVo().getBusiCode());
        imSaveSessionReqVO.setTreatmentId(saveNewImSessionReq.getSessionListVo().getTreatmentId());
        imSaveSessionReqVO.setSaveType(true);
        // The node code is filled with the same busiCode value as the business code.
        imSaveSessionReqVO.setBusiNodeCode(saveNewImSessionReq.getSessionListVo().getBusiCode());
        ArrayList<IMSessionMemberVO> imSessionMemberVOList = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            IMSessionMemberVO imSessionMemberVO = new IMSessionMemberVO();
            //先是医生
            if (i == 0) {
                // The doctor member is marked with doctorId "1" and patientId "0"; the patient
                // member below uses the opposite pair, along with the patient app code.
                imSessionMemberVO.setAppCode(ImConstants.IM_DOC_ACCOUNT_NUM);
                imSessionMemberVO.setDoctorId("1");
                imSessionMemberVO.setPatientId("0");
                imSessionMemberVO.setUserId(doctorInfoRespVOBaseResponse.getData().getUserId());
            } else {
                imSessionMemberVO.setPatientId("1");
                imSessionMemberVO.setDoctorId("0");
                imSessionMemberVO.setAppCode(ImConstants.IM_PAT_ACCOUNT_NUM);
                imSessionMemberVO.setUserId(saveNewImSessionReq.getSessionListVo().getUserId());
            }
            imSessionMemberVOList.add(imSessionMemberVO);
        }
        imSaveSessionReqVO.setMemberList(imSessionMemberVOList);
        log.info("请求im创建房间请求入参->{}",
                JSON.toJSONString(imSaveSessionReqVO,
                        SerializerFeature.WriteMapNullValue));

        // No response code is checked here; getImSession interprets it.
        BaseResponse<?> baseResponse = imApiFeignClient.saveNewImsession(imSaveSessionReqVO);
        log.info("请求im创建房间请求出参->{}",
                JSON.toJSONString(baseResponse,
                        SerializerFeature.WriteMapNullValue));
        return baseResponse;
    }

    /**
     * Returns the IM account data only when the call answers code "1" and the SDK account is
     * non-blank; every other outcome returns null, which getImSession reads as having no room yet.
     */
    private IMQueryTargetSdkAccountRspVO queryTargetSdkAccount(SaveNewImSessionReq.SessionVo sessionVo) {
        IMQueryTargetSdkAccountReqVO queryTargetSdkAccountReqVO = new IMQueryTargetSdkAccountReqVO();
        queryTargetSdkAccountReqVO.setBusiCode(sessionVo.getBusiCode());
        queryTargetSdkAccountReqVO.setTreatmentId(sessionVo.getTreatmentId());
        queryTargetSdkAccountReqVO.setAppCode(sessionVo.getAppCode());
        if (ImConstants.IM_DOC_ACCOUNT_NUM.equals(sessionVo.getAppCode())) {
            queryTargetSdkAccountReqVO.setUserId(sessionVo.getUserId());
        } else {
            queryTargetSdkAccountReqVO.setUserId(sessionVo.getUserId());
        }
        log.info("查询是否存在当前用户im账号入参->{}",
                JSON.toJSONString(queryTargetSdkAccountReqVO,
                        SerializerFeature.WriteMapNullValue));
        // The request carries the session's busiCode, treatmentId, appCode and userId unchanged.
        BaseResponse<IMQueryTargetSdkAccountRspVO> imQueryTargetSdkAccountRspVOBaseResponse = imApiFeignClient.qeuryTagetSdkAccount(queryTargetSdkAccountReqVO);
        log.info("查询是否存在当前用户im账号出参->{}",
                JSON.toJSONString(imQueryTargetSdkAccountRspVOBaseResponse,
                        SerializerFeature.WriteMapNullValue));
        if ("1".equals(imQueryTargetSdkAccountRspVOBaseResponse.getCode())) {
            // A successful call with a blank SDK account is reported the same as a failure, so a
            // new session will be created.
            if (StrUtil.isBlank(imQueryTargetSdkAccountRspVOBaseResponse.getData().getSdkAccount())) {
                return null;
            }
            return imQueryTargetSdkAccountRspVOBaseResponse.getData();
        }
        return null;
    }
}
