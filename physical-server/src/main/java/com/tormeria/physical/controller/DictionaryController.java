/*
 * Serves dictionary data under /dic: the hospital list, saving the physical-exam notice as a
 * dictionary entry, entries looked up from a posted dictionary type, and the questionnaire. Each
 * handler makes one DictionaryService call and wraps its result, or a bare success for the save,
 * in BaseResponse.
 */
package com.tormeria.physical.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.physical.dto.QuestionnaireDTO;
import com.tormeria.physical.dto.pay.MerchantDTO;
import com.tormeria.physical.entity.DictionaryEntity;
import com.tormeria.physical.entity.DictionaryTypeEntity;
import com.tormeria.physical.service.DictionaryService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/dic")
@Api(tags = "字典")
public class DictionaryController {

    @Autowired
    DictionaryService dictionaryService;

    @ApiOperation("获取医院信息")
    @GetMapping("/dic/organ")
    public BaseResponse<List<MerchantDTO>> getAllOrgan(){
        // The hospital list is returned as MerchantDTO items.
        List<MerchantDTO> allOrganList = dictionaryService.getAllOrgan();
        return BaseResponse.success(allOrganList);
    }

    @ApiOperation("体检须知")
    @PostMapping("/notice/update")
    public BaseResponse physicalNotice(@RequestBody DictionaryEntity dictionaryEntity){
        // One call serves both insert and update; which one happens is decided by saveOrUpdate,
        // not here.
        dictionaryService.saveOrUpdate(dictionaryEntity);
        return BaseResponse.success();
    }

    @ApiOperation("查询字典")
    @PostMapping("/dic/list")
    public BaseResponse<List<DictionaryEntity>> getDicLabel(@RequestBody DictionaryTypeEntity typeEntity){
        // Entries are resolved from the posted type entity through getByCode.
        List<DictionaryEntity> dictionary = dictionaryService.getByCode(typeEntity);
        return BaseResponse.success(dictionary);
    }
    @ApiOperation("查询调查问卷")
    @GetMapping("/dic/question")
    public BaseResponse<List<QuestionnaireDTO>> getQuestionnaire(){
        // Read-only: takes no parameters and returns the questionnaire list as the service builds
        // it.
        List<QuestionnaireDTO> dtoList = dictionaryService.getQuestionnaire();
        return BaseResponse.success(dtoList);
    }
}
