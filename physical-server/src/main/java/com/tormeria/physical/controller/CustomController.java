/*
 * Serves the customization endpoints under /custom. They cover handing out questionnaires,
 * matching exam items to saved answers, listing exam items, storing or reading the selected items,
 * viewing a user's questionnaires, the app patient application list, doctor acceptance, the
 * online-doctor check, and reading a user's selected items. Each endpoint hands its input to
 * CustomService and wraps what comes back in BaseResponse. The only state is the injected service.
 * Three endpoints (impatient, getDoctorOnline, getSelectedItems) catch every exception, log it and
 * return an error response built from the exception's string form. The others let exceptions leave
 * the method.
 */
package com.tormeria.physical.controller;

import com.doctor.basedata.api.vo.DoctorBasicRespVO;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.physical.dto.question.AddProjectDTO;
import com.tormeria.physical.dto.question.AppPatientPage;
import com.tormeria.physical.dto.question.MatchingItemDTO;
import com.tormeria.physical.dto.question.OrderQuestionDTO;
import com.tormeria.physical.dto.question.QuestionDTO;
import com.tormeria.physical.service.CustomService;
import com.tormeria.physical.vo.question.AcceptVO;
import com.tormeria.physical.vo.question.AppPatientVO;
import com.tormeria.physical.vo.question.QuestionVO;
import com.tormeria.physical.vo.question.SaveQuestionVO;
import com.tormeria.physical.vo.question.SearchQuestionVO;
import com.tormeria.physical.vo.question.StoreItemVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/custom")
@Api(tags = "定制管理")
public class CustomController {
    /**
     * Log4j logger, written to only by the three endpoints that catch exceptions.
     */
    private static final Logger log = LogManager.getLogger(CustomController.class);

    /**
     * Field injection: Spring sets this package-private field after construction, and every
     * endpoint depends on it.
     */
    @Autowired
    CustomService customService;

    @ApiOperation("分配调查问卷")
    @PostMapping("/distribution")
    public BaseResponse<List<QuestionDTO>> distributionQuestion(@RequestBody QuestionVO vo) {
        // The list the service builds is returned as it is, wrapped in a success response.
        List<QuestionDTO> res = customService.distributionQuestion(vo);
        return BaseResponse.success(res);
    }

    @ApiOperation("匹配体检项目")
    @PostMapping("/matching")
    public BaseResponse<MatchingItemDTO> matchingProject(@RequestBody SaveQuestionVO vo) {
        MatchingItemDTO result = customService.matchingProject(vo);
        return BaseResponse.success(result);
    }

    @ApiOperation("获取体检项目")
    @GetMapping("/item")
    public BaseResponse projectItemList() {
        List<AddProjectDTO> result = customService.getProjectItemList();
        return BaseResponse.success(result);
    }

    @ApiOperation("保存、获取、修改缓存中的体检项")
    @PostMapping("/store")
    public BaseResponse<List<StoreItemVO.Item>> saveOrGetProject(@RequestBody StoreItemVO vo) {
        List<StoreItemVO.Item> result = customService.store(vo);
        return BaseResponse.success(result);
    }

    @ApiOperation("查看用户的调查问卷")
    @PostMapping("/peek")
    public BaseResponse<List<OrderQuestionDTO>> getUserQuestionnaire(@RequestBody SearchQuestionVO vo) {
        List<OrderQuestionDTO> result = customService.getOrderQuestion(vo);
        return BaseResponse.success(result);
    }

    @ApiOperation("APP体检患者申请列表")
    @PostMapping("/impatient")
    public BaseResponse<AppPatientPage> getAppPatientList(@RequestBody AppPatientVO vo) {
        // Any exception, checked or runtime, becomes an error response whose message is
        // e.toString(), so the client sees the exception class name and its message.
        try {
            return BaseResponse.success(customService.getAppPatientList(vo));
        } catch (Exception e) {
            log.error("impatient 出现严重错误->{}", e);
            return BaseResponse.error(e.toString());
        }
    }

    @ApiOperation("医生接诊")
    @PostMapping("/accept")
    public BaseResponse accepts(@RequestBody AcceptVO vo) {
        customService.accept(vo);
        return BaseResponse.success();
    }

    @ApiOperation("获取是否有在线的医生 返回true 代表有医生在线 否则返回false")
    @GetMapping("/getDoctorOnline")
    public BaseResponse<String> getDoctorOnline(@RequestParam("appcode") String appcode,
                                               @RequestParam("organId") String organId,
                                               @RequestParam("serviceCode") String serviceCode){
        try {
            List<DoctorBasicRespVO> doctorOnline = customService.getDoctorOnline(appcode, organId, serviceCode);
            // An empty list gives "false" and any non-empty list gives "true"; for example, two
            // online doctors give "true". If the service returned null, size() would throw, and
            // the catch below would turn that into an error response.
            if (doctorOnline.size()==0){
                return BaseResponse.success("false");

            }else {
                return BaseResponse.success("true");

            }
        }catch (Exception e){
            log.error("获取是否有在线的医生接口出现严重错误->{}",e);
            return BaseResponse.error(e.toString());
        }
    }

    @ApiOperation("APP端获取用户选择的项目")
    @GetMapping("/getSelectedItems")
    BaseResponse<StoreItemVO> getSelectedItems(@RequestParam("orderId") String orderId,
                                               @RequestParam("userId") String userId,
                                                @RequestParam("patientName") String patientName){
        try {
            return BaseResponse.success(customService.getSelectedItems(orderId,userId,patientName));
        }catch (Exception e){
            log.error("getSelectedItems出现严重错误->{}",e);
            return BaseResponse.error(e.toString());
        }
    }
}
