/*
 * Serves the health-check consultation flow: it builds questionnaires, matches answers to check-up
 * projects, keeps the chosen questionnaire and item lists in Redis, and moves orders through
 * doctor accept and end states. Questionnaire answers go from saveList to answer rows, then to
 * label ids, project ids and priced project items. Selected items are cached under a key made of
 * userId, orderId, patientName and a suffix, and getSelectedItems reads that same key back. When
 * an order id is given, the database rows are replaced as well. Instant-message pushes run on the
 * shared executor, and the 24-hour expiry is queued through RabbitMQ.
 */
package com.tormeria.physical.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.doctor.basedata.api.vo.BusinessDoctorPageReqVo;
import com.doctor.basedata.api.vo.DoctorBasicRespVO;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.imforward.client.vo.AccountVO;
import com.tormeria.imforward.client.vo.PushSingleMsgDataVO;
import com.tormeria.imforward.client.vo.PushSingleMsgReqVO;
import com.tormeria.physical.constant.DateConstant;
import com.tormeria.physical.constant.ImConstants;
import com.tormeria.physical.constant.RedisKeyConstant;
import com.tormeria.physical.dto.question.AddProjectDTO;
import com.tormeria.physical.dto.question.AppPatientPage;
import com.tormeria.physical.dto.question.MatchingItemDTO;
import com.tormeria.physical.dto.question.OrderQuestionDTO;
import com.tormeria.physical.dto.question.QuestionDTO;
import com.tormeria.physical.entity.AnswerEntity;
import com.tormeria.physical.entity.OrderEntity;
import com.tormeria.physical.entity.OrderItemEntity;
import com.tormeria.physical.entity.ProjectItemEntity;
import com.tormeria.physical.entity.ProjectLabelEntity;
import com.tormeria.physical.entity.QuestionEntity;
import com.tormeria.physical.enums.OrderStatusEnum;
import com.tormeria.physical.mapper.AnswerMapper;
import com.tormeria.physical.mapper.OrderItemMapper;
import com.tormeria.physical.mapper.OrderMapper;
import com.tormeria.physical.mapper.OrderQuestionMapper;
import com.tormeria.physical.mapper.ProjectItemMapper;
import com.tormeria.physical.mapper.ProjectLabelMapper;
import com.tormeria.physical.mapper.QuestionMapper;
import com.tormeria.physical.service.CustomService;
import com.tormeria.physical.service.client.DoctorWorkingServiceClient;
import com.tormeria.physical.service.client.IMPushMsgFeignClient;
import com.tormeria.physical.utils.DateUtils;
import com.tormeria.physical.utils.RabbitMqUtils;
import com.tormeria.physical.utils.RedisUtil;
import com.tormeria.physical.vo.DelayMqEntity;
import com.tormeria.physical.vo.ImEndInterrogationVo;
import com.tormeria.physical.vo.Message;
import com.tormeria.physical.vo.question.AcceptVO;
import com.tormeria.physical.vo.question.AppPatientVO;
import com.tormeria.physical.vo.question.QuestionVO;
import com.tormeria.physical.vo.question.SaveQuestionVO;
import com.tormeria.physical.vo.question.SearchQuestionVO;
import com.tormeria.physical.vo.question.StoreItemVO;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class CustomServiceImpl implements CustomService {


    private static final Logger log = LoggerFactory.getLogger(CustomServiceImpl.class);

    @Autowired
    QuestionMapper questionMapper;

    @Autowired
    AnswerMapper answerMapper;

    @Autowired
    ProjectLabelMapper projectLabelMapper;

    @Autowired
    ProjectItemMapper projectItemMapper;

    @Autowired
    OrderItemMapper orderItemMapper;

    @Autowired
    OrderQuestionMapper orderQuestionMapper;

    @Autowired
    OrderMapper orderMapper;

    @Autowired
    RedisUtil redisUtil;

    /**
     * Shared pool for fire-and-forget work: the questionnaire Redis save and every IM push in
     * accept run here, so callers never wait for them.
     */
    @Autowired
    ThreadPoolExecutor executor;

    @Autowired
    DoctorWorkingServiceClient doctorWorkingServiceClient;

    @Autowired
    IMPushMsgFeignClient imPushMsgFeignClient;

    @Autowired
    RabbitTemplate rabbitTemplate;

    /**
     * Each question row stores its options as two parallel comma-separated strings, and they are
     * paired by index. For example, answerId "3,1" with answer "Yes,No" gives (3,Yes) and (1,No).
     * The answer string needs at least as many parts as answerId, and every id part must be
     * numeric, or the mapping throws.
     */
    @Override
    public List<QuestionDTO> distributionQuestion(QuestionVO vo) {
        log.info("获取调查问卷入参{}", vo);
        //通过前端传来的条件，来判断查询数据
        List<QuestionEntity> questionList = questionMapper.selectQuestionBySexCode(vo);
        List<QuestionDTO> result = questionList.stream().map(item -> {
            List<QuestionDTO.Answer> ansList = new ArrayList<>();
            QuestionDTO questionDTO = new QuestionDTO();
            BeanUtils.copyProperties(item, questionDTO);
            String[] answerId = item.getAnswerId().split(",");
            String[] answer = item.getAnswer().split(",");
            for (int i = 0; i < answerId.length; i++) {
                QuestionDTO.Answer ans = new QuestionDTO.Answer();
                ans.setAnswerId(Integer.valueOf(answerId[i]));
                ans.setAnswer(answer[i]);
                ansList.add(ans);
            }
            // The order comes from QuestionDTO.Answer's own compareTo, not from the order in the
            // stored string.
            Collections.sort(ansList);
            questionDTO.setAnswer(ansList);
            return questionDTO;
        }).collect(Collectors.toList());
        log.info("调查问卷获取结果{}", result);
        return result;
    }

    /**
     * The Redis save is started without waiting, so the matching below never depends on it
     * finishing. Each saveList entry's comma-separated answerId is looked up with one IN query,
     * and all answer rows are pooled before label matching.
     */
    @Override
    public MatchingItemDTO matchingProject(SaveQuestionVO vo) {
        log.info("匹配体检项目入参{}", JSON.toJSONString(vo.getSaveList()));
        CompletableFuture.runAsync(() -> saveQuestionToRedis(vo), executor);
        MatchingItemDTO dto = new MatchingItemDTO();
        List<AnswerEntity> allAnswerList = new ArrayList<>();

        //根据回答获取到选项，根据选项id获取标签id 数组
        vo.getSaveList().stream().forEach(saveItem -> {
            String[] answerIds = saveItem.getAnswerId().split(",");
            List<AnswerEntity> answerList = answerMapper.selectList(new QueryWrapper<AnswerEntity>().lambda()
                    .in(AnswerEntity::getId, answerIds));
            allAnswerList.addAll(answerList);
        });

        // A matching label id of 0 marks an answer that maps to no label, so it is dropped.
        // Duplicates stay, which is harmless inside the IN query below.
        List<Integer> labelIds = allAnswerList.stream().filter(answer -> !Objects.equals(answer.getMatchingLabelId(), 0)).map(answer -> {
            return answer.getMatchingLabelId();
        }).collect(Collectors.toList());


        if (!CollectionUtils.isEmpty(labelIds)) {
            List<ProjectLabelEntity> labelList = projectLabelMapper.selectList(new QueryWrapper<ProjectLabelEntity>().lambda()
                    .in(ProjectLabelEntity::getLabelId, labelIds));
            // Several labels can point at one project, so project ids are de-duplicated before the
            // item query.
            List<Integer> projectIds = labelList.stream().map(label -> {
                return label.getProjectId();
            }).distinct().collect(Collectors.toList());
            List<ProjectItemEntity> resultList = projectItemMapper.selectMatchingProject(projectIds);
            // This de-duplication depends on ProjectItemEntity's equals. Rows that differ in any
            // compared field are kept and counted in the total.
            resultList = resultList.stream().distinct().collect(Collectors.toList());
            // Prices are summed exactly with BigDecimal, for example 100.00 + 50.50 gives
            // "150.50". Every item price must be non-null, or add throws.
            BigDecimal totalPrice = BigDecimal.ZERO;
            for (ProjectItemEntity item : resultList) {
                totalPrice = totalPrice.add(item.getProjectPrice());
            }
            dto.setItemTotalPrice(totalPrice.toString());
            dto.setItemList(resultList);
            dto.setItemCount(resultList.size());
            return dto;
        }
        // The caller gets null, not an empty DTO, when no answer carried a label.
        return null;
    }

    /**
     * The key is built the same way as the item key in store and getSelectedItems, but with the
     * KEY_QUESTION suffix, so each user, order and patient-name combination keeps one
     * questionnaire snapshot.
     */
    public void saveQuestionToRedis(SaveQuestionVO vo) {

        StringBuffer buffer = new StringBuffer();
        String key = buffer.append(vo.getUserId() + vo.getOrderId()).append(vo.getPatientName()).append(RedisKeyConstant.KEY_QUESTION).toString();

        // Both branches end with the key holding the latest saveList JSON. The get-then-delete is
        // not atomic, so a concurrent save for the same key may win.
        if (Objects.isNull(redisUtil.get(key))) {
            redisUtil.set(key, JSON.toJSONString(vo.getSaveList()));
        } else {
            redisUtil.del(key);
            redisUtil.set(key, JSON.toJSONString(vo.getSaveList()));
        }
    }


    @Override
    public List<OrderQuestionDTO> getOrderQuestion(SearchQuestionVO vo) {

        return orderQuestionMapper.getUserQuestion(vo);
    }

    @Override
    public List<AddProjectDTO> getProjectItemList() {
        return questionMapper.getProjectItemList();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<StoreItemVO.Item> store(StoreItemVO vo) {
        // The key layout must match getSelectedItems (userId + orderId + patientName + KEY_ITEM),
        // or cached items cannot be found again.
        StringBuffer buffer = new StringBuffer();
        String key = buffer.append(vo.getUserId() + vo.getOrderId()).append(vo.getPatientName()).append(RedisKeyConstant.KEY_ITEM).toString();

    //key可能存在同姓名列表 存入redis根据userid orderid patientname key
        if (CollectionUtils.isEmpty(vo.getItems())) {
            String itemsJson = (String) redisUtil.get(key);
            return JSON.parseArray(itemsJson, StoreItemVO.Item.class);
        }
        // WriteMapNullValue keeps null fields in the JSON, so items read back keep every property.
        redisUtil.set(key, JSON.toJSONString(vo.getItems(), SerializerFeature.WriteMapNullValue));

        // 传有订单id时 直接更新数据库中订单的套餐数据
        if (StrUtil.isBlank(vo.getOrderId())) {
            return vo.getItems();
        }
        try {
            replacementOrderItem(vo);
        }catch (Exception e){
            log.error("替换数据失败{}" , e);
            // Rethrowing lets the rollbackFor = Exception transaction undo the item delete, insert
            // and amount update together.
            throw e;
        }
        return vo.getItems();

    }

    /**
     * 替换数据库中的订单子表
     * @param vo
     */
    private void replacementOrderItem(StoreItemVO vo){
        QueryWrapper<OrderItemEntity> orderItemEntityQueryWrapper = new QueryWrapper<>();
        orderItemEntityQueryWrapper.eq("order_id" , vo.getOrderId());
        List<OrderItemEntity> orderItemEntities = orderItemMapper.selectList(orderItemEntityQueryWrapper);
        if (CollectionUtils.isEmpty(orderItemEntities)){
            log.info("查询当前订单套餐为空");
            return ;
        }
        // Reuses the same order_id condition as the select, so exactly the rows just found are
        // removed.
        int deleteCount = orderItemMapper.delete(orderItemEntityQueryWrapper);
        log.info("删除item表原数据返回值->{}" ,deleteCount );
        ArrayList<OrderItemEntity> orderItemList = new ArrayList<>();
        for (StoreItemVO.Item item : vo.getItems()) {
            OrderItemEntity orderItemEntity = new OrderItemEntity();
            orderItemEntity.setStatus(1);
            orderItemEntity.setOrderId(vo.getOrderId());
            orderItemEntity.setProjectId(item.getProjectId());
            orderItemEntity.setProjectName(item.getProjectName());
            orderItemEntity.setProjectPrice(item.getProjectPrice());
            orderItemEntity.setProjectDesc(item.getProjectDesc());
            orderItemList.add(orderItemEntity);
        }

        // Must run after the delete, or the old and new item rows would both remain for the order.
        orderItemMapper.batchInsertItem(orderItemList);

        // 更新订单表中的订单金额
        updateOrderPayAmountById(vo);

    }

    /**
     * 同步修改订单表金额
     */
    private void updateOrderPayAmountById(StoreItemVO vo){
        OrderEntity orderEntity = new OrderEntity();
        orderEntity.setId(vo.getOrderId());
        orderEntity.setPayAmount(vo.getItems().stream().map(StoreItemVO.Item::getProjectPrice).reduce(BigDecimal.ZERO, BigDecimal::add));
        int updateCount = orderMapper.updateById(orderEntity);
        log.info("同步修改订单金额返回数据集为->{}" , updateCount);
    }

    /**
     * Builds one paged query: orderStatus values go into an IN clause, organ, doctor and
     * name-search filters are added only when non-blank, and only rows with status 1 are counted.
     * The page's updateTime strings are then rewritten as epoch-millisecond strings before being
     * returned.
     */
    @Override
    public AppPatientPage getAppPatientList(AppPatientVO vo) {
        AppPatientPage page = new AppPatientPage();
        QueryWrapper<OrderEntity> orderEntityQueryWrapper = new QueryWrapper<>();

        //订单状态 条件
        orderEntityQueryWrapper.in("order_status", vo.getOrderStatus());

        orderEntityQueryWrapper.eq(StrUtil.isNotBlank(vo.getOrganId()), "organ_id", vo.getOrganId());

        orderEntityQueryWrapper.eq(StrUtil.isNotBlank(vo.getDoctorId()), "doctor_id", vo.getDoctorId());

        orderEntityQueryWrapper.like(StrUtil.isNotBlank(vo.getSearch()), "patient_name", vo.getSearch());

        orderEntityQueryWrapper.eq("status", 1);

        orderEntityQueryWrapper.orderByAsc("create_time");

        // MyBatis-Plus Page takes the current page number first and then the page size, and
        // selectPage fills in the total and the page count.
        Page<OrderEntity> orderEntityPage = new Page<>(vo.getCurrPage(), vo.getPageSize());

        IPage<OrderEntity> orderEntityIPage = orderMapper.selectPage(orderEntityPage, orderEntityQueryWrapper);

        page.setPages(orderEntityIPage.getPages());
        page.setCurrent(orderEntityIPage.getCurrent());
        page.setSize(orderEntityIPage.getSize());

        // 将数据库查询出来的时间修改成时间戳
        orderEntityIPage.getRecords().stream().forEach(item ->
                item.setUpdateTime(dateToStamp(item.getUpdateTime())));

        // 根据 创建时间 升序
        page.setOrderEntities(orderEntityIPage.getRecords().stream()
                .sorted(Comparator.comparing(OrderEntity::getCreateTime)).collect(Collectors.toList()));
        page.setTotal(orderEntityIPage.getTotal());

        return page;
    }

    /**
     * 时间转时间戳
     *
     * @param s
     * @return
     */
    private String dateToStamp(String s) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            //将字符串转换为date类型
            Date date = simpleDateFormat.parse(s);
            //Date 类型转成unix时间戳
            return String.valueOf(date.getTime());
        } catch (ParseException e) {
            return String.valueOf(System.currentTimeMillis());
        }
    }

    @Override
    public void accept(AcceptVO vo) {

        OrderEntity orderEntity = orderMapper.selectById(vo.getOrderId());

        if (Objects.equals(vo.getAcceptFlag() , 1)){
            // 医生接单
            orderEntity.setOrderStatus(OrderStatusEnum.VISITS.getCode());
            // 设置订单失效时间 - 有效期： 系统当前时间+24h
            orderEntity.setLoseTime(DateUtils.calculateOrderLoseTime(new Date(), DateConstant.TWENTY_FOUR_HOURS));
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    PushSingleMsgReqVO pushSingleMsgReqVO = new PushSingleMsgReqVO();
                    pushSingleMsgReqVO.setBusiCode(vo.getBusiCode());
                    // 系统消息id 使用 订单id
                    pushSingleMsgReqVO.setUniqueId(vo.getOrderId());
                    List<PushSingleMsgDataVO> list = new ArrayList<>();
                    PushSingleMsgDataVO pushSingleMsgDataVO = new PushSingleMsgDataVO();
                    pushSingleMsgDataVO.setActionType("system");
                    // The patient is addressed by vo's userId here, whereas the end-visit push to
                    // the patient uses the order's userId.
                    pushSingleMsgDataVO.setMessage("{\"data\":{\"text\":\"医生已接诊,您可以向医生发送消息开始问诊\",\"busiCode\":\"tjzxdz\"}}");
                    AccountVO accountVO = new AccountVO();
                    accountVO.setAppCode(ImConstants.IM_PAT_ACCOUNT_NUM);
                    accountVO.setUserId(vo.getUserId());
                    pushSingleMsgDataVO.setToAccount(accountVO);
                    list.add(pushSingleMsgDataVO);
                    pushSingleMsgReqVO.setMsgData(list);
                    log.info("医生接诊后系统通知入参->{}", JSON.toJSONString(pushSingleMsgReqVO));
                    BaseResponse<?> baseResponse = imPushMsgFeignClient.pushSingleMsg(pushSingleMsgReqVO);
                    log.info("医生接诊后系统通知出参->{}", JSON.toJSONString(baseResponse));

                }
            });
            // 发送24h后延时修改订单状态的消息
            DelayMqEntity delayMqEntity = new DelayMqEntity();
            // Type "2" together with the order id is what the delayed consumer receives after 24
            // hours to change the order status.
            delayMqEntity.setOrderId(orderEntity.getId());
            delayMqEntity.setType("2");
            RabbitMqUtils.delayedUpdateOrderStatus(rabbitTemplate, JSON.toJSONString(delayMqEntity), DateConstant.TWENTY_FOUR_HOURS);
        }else {
            // 医生结束问诊
            orderEntity.setOrderStatus(OrderStatusEnum.VISITS_END.getCode());
            // The task reads doctorId and userId from orderEntity. This method never changes those
            // fields, so the later status update does not affect which accounts the messages go
            // to.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // 给医生发送消息
                    PushSingleMsgReqVO pushSingleMsgReqVO = new PushSingleMsgReqVO();
                    pushSingleMsgReqVO.setBusiCode(vo.getBusiCode());
                    // 系统消息id 使用 订单id
                    pushSingleMsgReqVO.setUniqueId(vo.getOrderId());
                    List<PushSingleMsgDataVO> list = new ArrayList<>();
                    PushSingleMsgDataVO pushSingleMsgDataVO = new PushSingleMsgDataVO();
                    pushSingleMsgDataVO.setActionType("system");
                    // The doctor-side message is a structured Message envelope serialized to JSON,
                    // whose admission ids are the order id. The patient-side message is a fixed
                    // JSON string.
                    Message<ImEndInterrogationVo> message = new Message<>();

                    message.setMessageType(1);
                    message.setBusinessCode("tjzx");
                    message.setAdmissionId(vo.getOrderId());
                    message.setApplicationCode("tjzx");
                    message.setAdmId(vo.getOrderId());
                    ImEndInterrogationVo imEndInterrogationVo = new ImEndInterrogationVo();
                    imEndInterrogationVo.setText("您已主动结束本次问诊");
                    message.setData(imEndInterrogationVo);

                    pushSingleMsgDataVO.setMessage(JSON.toJSONString(message));
                    AccountVO accountVO = new AccountVO();
                    accountVO.setAppCode(ImConstants.IM_DOC_ACCOUNT_NUM);
                    accountVO.setUserId(orderEntity.getDoctorId());
                    pushSingleMsgDataVO.setToAccount(accountVO);
                    list.add(pushSingleMsgDataVO);
                    pushSingleMsgReqVO.setMsgData(list);
                    log.info("医生主动结束问诊 给医生发送系统消息入参->{}", JSON.toJSONString(pushSingleMsgReqVO));
                    BaseResponse<?> baseResponse = imPushMsgFeignClient.pushSingleMsg(pushSingleMsgReqVO);
                    log.info("医生主动结束问诊 给医生发送系统消息出参->{}", JSON.toJSONString(baseResponse));

                    // The patient notice is sent only after the doctor push call returns, on the
                    // same pooled thread.
                    imMsgPush(vo, orderEntity, ImConstants.IM_PAT_ACCOUNT_NUM, "{\"data\":{\"text\":\"医生已结束问诊,请您尽快完成支付\"}}");

                }

            });
        }

        orderMapper.updateById(orderEntity);
    }

    /**
     * im消息推送
     * @param vo 接口入参
     * @param orderEntity  订单对象
     * @param appCode  用户app类型
     * @param msg  消息内容
     */
    private void imMsgPush(AcceptVO vo , OrderEntity orderEntity ,String appCode , String msg){
        PushSingleMsgReqVO pushSingleMsgReqVO = new PushSingleMsgReqVO();
        pushSingleMsgReqVO.setBusiCode(vo.getBusiCode());
        // 系统消息id 使用 订单id
        pushSingleMsgReqVO.setUniqueId(vo.getOrderId());
        List<PushSingleMsgDataVO> list = new ArrayList<>();
        PushSingleMsgDataVO pushSingleMsgDataVO = new PushSingleMsgDataVO();
        pushSingleMsgDataVO.setActionType("system");
        pushSingleMsgDataVO.setMessage(msg);
        AccountVO accountVO = new AccountVO();
        accountVO.setAppCode(appCode);
        accountVO.setUserId(orderEntity.getUserId());
        pushSingleMsgDataVO.setToAccount(accountVO);
        list.add(pushSingleMsgDataVO);
        pushSingleMsgReqVO.setMsgData(list);
        log.info("结束问诊给患者发送系统消息入参->{}", JSON.toJSONString(pushSingleMsgReqVO));
        BaseResponse<?> baseResponse = imPushMsgFeignClient.pushSingleMsg(pushSingleMsgReqVO);
        log.info("结束问诊给患者发送系统消息出参->{}", JSON.toJSONString(baseResponse));
    }
    /**
     * Fetches only the first page of at most 50 doctors, with fixed seq 1 and status 1. organId
     * must be numeric, or Long.valueOf throws, and a response without data makes
     * getData().getContent() throw.
     */
    @Override
    public List<DoctorBasicRespVO> getDoctorOnline(String appcode, String organId, String serviceCode) {
        BusinessDoctorPageReqVo businessDoctorPageReqVo = new BusinessDoctorPageReqVo();
        businessDoctorPageReqVo.setAppCode(appcode);
        businessDoctorPageReqVo.setOrganId(Long.valueOf(organId));
        businessDoctorPageReqVo.setServiceCode(serviceCode);
        businessDoctorPageReqVo.setSeq(1);
        businessDoctorPageReqVo.setPageNum(1);
        businessDoctorPageReqVo.setPageSize(50);
        businessDoctorPageReqVo.setStatus(1);

        BaseResponse<PageResult<DoctorBasicRespVO>> businessDoctorBaseInfoPage = doctorWorkingServiceClient.getBusinessDoctorBaseInfoPage(businessDoctorPageReqVo);
        return businessDoctorBaseInfoPage.getData().getContent();

    }

    /**
     * 查询已拼接的体检套餐
     * @param orderId
     * @param userId
     * @param patientName
     * @return
     */
    @Override
    public StoreItemVO getSelectedItems(String orderId,String userId,String patientName) {


        // Reads the key that store writes: the string parameters are concatenated with the
        // KEY_ITEM suffix.
        String itemsJson = (String) redisUtil.get(userId + orderId + patientName + RedisKeyConstant.KEY_ITEM);
        List<StoreItemVO.Item> items=JSON.parseArray(itemsJson, StoreItemVO.Item.class);
        // A missing or empty list yields a bare StoreItemVO with no items, count or amount set.
        if(items == null || items.size()==0){
            return new StoreItemVO();
        }
        StoreItemVO storeItemVO = new StoreItemVO();
        storeItemVO.setItems(items);
        // The count is returned as a string, and the amount is the exact BigDecimal sum, for
        // example three items at 10 give "3" and 30.
        storeItemVO.setItemsCount(String.valueOf(items.size()));
        storeItemVO.setItemsAmount(items.stream().map(StoreItemVO.Item::getProjectPrice).reduce(BigDecimal.ZERO,BigDecimal::add));
        return storeItemVO;
    }
}
