package com.tormeria.physical.service;

import com.doctor.basedata.api.vo.DoctorBasicRespVO;
import com.tormeria.physical.dto.question.AddProjectDTO;
import com.tormeria.physical.dto.question.AppPatientPage;
import com.tormeria.physical.dto.question.MatchingItemDTO;
import com.tormeria.physical.dto.question.OrderQuestionDTO;
import com.tormeria.physical.dto.question.QuestionDTO;
import com.tormeria.physical.vo.question.AcceptVO;
import com.tormeria.physical.vo.question.AppPatientVO;
import com.tormeria.physical.vo.question.QuestionVO;
import com.tormeria.physical.vo.question.SaveQuestionVO;
import com.tormeria.physical.vo.question.SearchQuestionVO;
import com.tormeria.physical.vo.question.StoreItemVO;

import java.util.List;

/**
 * Declares the questionnaire-driven operations. Questions are handed out for a QuestionVO,
 * submitted answers in a SaveQuestionVO are matched to items, and chosen items are stored and
 * later read back for display. It also covers patient paging, acceptance and the online doctor
 * lookup.
 */
public interface CustomService {
    /**
     * Returns QuestionDTO objects built from the request, which is the same QuestionVO type that
     * QuestionMapper.selectQuestionBySexCode takes.
     */
    List<QuestionDTO> distributionQuestion(QuestionVO vo);

    /**
     * Takes the same SaveQuestionVO type that QuestionMapper.saveQuestionAndAnswer accepts as a
     * list, and returns a single MatchingItemDTO.
     */
    MatchingItemDTO matchingProject(SaveQuestionVO vo);

    List<OrderQuestionDTO> getOrderQuestion(SearchQuestionVO searchQuestionVO);

    /**
     * Has the same signature as QuestionMapper.getProjectItemList: no arguments and a list of
     * AddProjectDTO.
     */
    List<AddProjectDTO> getProjectItemList();

    /**
     * Returns the nested StoreItemVO.Item entries rather than the whole StoreItemVO that was
     * passed in.
     */
    List<StoreItemVO.Item> store(StoreItemVO vo);

    /**
     * The paging request and the result are both specific types, AppPatientVO in and
     * AppPatientPage out.
     */
    AppPatientPage getAppPatientList(AppPatientVO appPatientVO);

    /**
     * Returns nothing, so callers learn of failure only through an exception.
     */
    void accept(AcceptVO acceptVO);

    /**
     * App code, organ id and service code are strings, passed on as given.
     */
    List<DoctorBasicRespVO> getDoctorOnline(String appCode, String organId, String serviceCode);

    /**
     * 获取所有部门下带回显的已选套餐
     * @param orderId
     * @param userId
     * @param patientName
     * @return
     */
    StoreItemVO getSelectedItems(String orderId, String userId, String patientName);
}
