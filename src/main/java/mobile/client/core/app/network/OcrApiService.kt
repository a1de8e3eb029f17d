/*
 * Declares Retrofit suspend endpoints for a token service and a set of OCR and document-conversion
 * services, all posted as form-encoded bodies. getAccessToken sends its form fields and returns a
 * token response. Every other call sends a token as the access_token query parameter alongside its
 * own form fields, and Retrofit maps the JSON reply onto the typed bean named in its signature.
 * requestDocConvert and getDocConvertResult are separate calls: the first submits a conversion and
 * the second fetches a result for it. Each path has no leading slash, so it resolves relative to
 * the base URL the Retrofit instance is built with.
 */
package mobile.client.core.app.network

import amva.vltn.hcgtlttx.data.model.bean.DocRequestResponse
import amva.vltn.hcgtlttx.data.model.bean.DocResultResponse
import amva.vltn.hcgtlttx.data.model.bean.OcrBankResponse
import amva.vltn.hcgtlttx.data.model.bean.OcrIdCardResponse
import amva.vltn.hcgtlttx.data.model.bean.OcrLicensePlateResponse
import amva.vltn.hcgtlttx.data.model.bean.OcrMedialResponse
import amva.vltn.hcgtlttx.data.model.bean.OcrNumberResponse
import amva.vltn.hcgtlttx.data.model.bean.OcrOfficeResponse
import amva.vltn.hcgtlttx.data.model.bean.OcrResponse
import amva.vltn.hcgtlttx.data.model.bean.OcrSealResponse
import amva.vltn.hcgtlttx.data.model.bean.OcrSmartFacialResponse
import amva.vltn.hcgtlttx.data.model.bean.OcrTableResponse
import amva.vltn.hcgtlttx.data.model.bean.OcrTokenResponse

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface OcrApiService {

    /**
     * 获取access_token
     */
    @FormUrlEncoded
    @POST("oauth/2.0/token")
    suspend fun getAccessToken(
        @FieldMap params: Map<String, String>
    ): OcrTokenResponse

    /**
     * 通用文字提取
     */
    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/accurate_basic")
    suspend fun recognizeAccurateBasic(
        @Query("access_token") accessToken: String,
        @FieldMap params: Map<String, String>
    ): OcrResponse

    /**
     * 网络图片文字识别
     */
    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/webimage")
    suspend fun recognizeWebImage(
        @Query("access_token") accessToken: String,
        @FieldMap params: Map<String, String>
    ): OcrResponse


    /**
     * 多身份证识别
     */
    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/multi_idcard")
    suspend fun recognizeMultiIdCard(
        @Query("access_token") accessToken: String,
        @FieldMap params: Map<String, String>
    ): OcrIdCardResponse


    /**
     * 银行卡识别
     */
    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/bankcard")
    suspend fun recognizeBankCard(
        @Query("access_token") accessToken: String,
        @FieldMap params: Map<String, String>
    ): OcrBankResponse


    /**
     * 全数字识别
     */
    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/numbers")
    suspend fun recognizeNumbers(
        @Query("access_token") accessToken: String,
        @FieldMap params: Map<String, String>
    ): OcrNumberResponse


    /**
     * 印章识别
     */
    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/seal")
    suspend fun recognizeSeal(
        @Query("access_token") accessToken: String,
        @FieldMap params: Map<String, String>
    ): OcrSealResponse

    /**
     * 表格OCR识别
     */
    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/table")
    suspend fun recognizeTable(
        @Query("access_token") accessToken: String,
        @FieldMap params: Map<String, String>
    ): OcrTableResponse

    /**
     * 多票据识别
     */
    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/multiple_invoice")
    suspend fun recognizeMultipleInvoice(
        @Query("access_token") accessToken: String,
        @FieldMap params: Map<String, String>
    ): OcrSmartFacialResponse

    /**
     * 医疗发票识别
     */
    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/medical_invoice")
    suspend fun recognizeMedicalInvoice(
        @Query("access_token") accessToken: String,
        @FieldMap params: Map<String, String>
    ): OcrMedialResponse



    /**
     * 文档格式转换请求
     */
    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/doc_convert/request")
    suspend fun requestDocConvert(
        @Query("access_token") accessToken: String,
        @FieldMap params: Map<String, String>
    ): DocRequestResponse


    /**
     * 获取文档格式转换结果
     */
    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/doc_convert/get_request_result")
    suspend fun getDocConvertResult(
        @Query("access_token") accessToken: String,
        @FieldMap params: Map<String, String>
    ): DocResultResponse

    /**
     * 车牌识别
     */
    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/license_plate")
    suspend fun recognizeLicensePlate(
        @Query("access_token") accessToken: String,
        @FieldMap params: Map<String, String>
    ): OcrLicensePlateResponse


    /**
     * Office文档分析-识别
     */
    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/doc_analysis_office")
    suspend fun recognizeOfficeDocument(
        @Query("access_token") accessToken: String,
        @FieldMap params: Map<String, String>
    ): OcrOfficeResponse

}
