/*
 * Declares the app's Retrofit endpoints for login, profile updates, nearby-user search, flash
 * chat, membership and time payments, visit lists, system messages, account settings and media
 * upload. Every function is a suspend function, so Retrofit runs the call inside the caller's
 * coroutine and returns the Gson-decoded body wrapped in ApiResult. Every path starts with "/", so
 * Retrofit resolves it against the host root and drops any path in the base URL. ApiService builds
 * the implementation, and AuthInterceptor adds the shared headers to each call declared here.
 */
package com.brinevik.mansocia.http

import com.brinevik.mansocia.model.http.BatchUpload
import com.brinevik.mansocia.model.login.LocalBody
import com.brinevik.mansocia.model.login.LoginBody
import com.brinevik.mansocia.model.login.LoginUpdateUserInfoBody
import com.brinevik.mansocia.model.login.SendVerCodeBody
import com.brinevik.mansocia.model.user.BannerData
import com.brinevik.mansocia.model.user.CheckPhone
import com.brinevik.mansocia.model.user.DestructionReason
import com.brinevik.mansocia.model.user.FlashChatData
import com.brinevik.mansocia.model.user.FollowUserBody
import com.brinevik.mansocia.model.user.OpenFlashChat
import com.brinevik.mansocia.model.user.QueryImageState
import com.brinevik.mansocia.model.user.QueryOrderStatusBody
import com.brinevik.mansocia.model.user.RemarksBody
import com.brinevik.mansocia.model.user.RepoData
import com.brinevik.mansocia.model.user.RepoUser
import com.brinevik.mansocia.model.user.SystemMessageData
import com.brinevik.mansocia.model.user.UpdatePhone
import com.brinevik.mansocia.model.user.UpdateUserInfoBody
import com.brinevik.mansocia.model.user.UserIdBean
import com.brinevik.mansocia.model.user.VersionData
import com.brinevik.mansocia.model.user.VersionPost
import com.brinevik.mansocia.model.vip.FlashChatCountTime
import com.brinevik.mansocia.model.vip.FlashChatOrderBody
import com.brinevik.mansocia.model.vip.FlashChatOrderData
import com.brinevik.mansocia.model.vip.FlashChatPriceConfig
import com.brinevik.mansocia.model.vip.FlashChatTimeOrder
import com.brinevik.mansocia.model.vip.FlashChatUserData
import com.brinevik.mansocia.model.vip.PayTimeBody
import com.brinevik.mansocia.model.vip.PayVipBody
import com.brinevik.mansocia.model.vip.SystemOpenOrClose
import com.brinevik.mansocia.model.vip.VipConfig
import com.brinevik.mansocia.model.vip.VipPriceConfigData
import com.brinevik.mansocia.model.vip.VipUserInfo
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiInterface {

    /**
     * The LoginBody is serialized to a JSON request body by the Gson converter, and the returned
     * RepoUser is decoded from the data inside ApiResult.
     */
    @POST("/brinevik/login")
    suspend fun phoneLogin(@Body body: LoginBody): ApiResult<RepoUser>

    @POST("/brinevik/send/verification")
    suspend fun sendVerificationCode(@Body body: SendVerCodeBody): ApiResult<String>

    @POST("/brinevik/user/information/updates")
    suspend fun updateUser(@Body body: UpdateUserInfoBody): ApiResult<RepoUser>

    @POST("/brinevik/user/updateUser")
    suspend fun loginUpdateUser(@Body body: LoginUpdateUserInfoBody): ApiResult<RepoUser>

    @POST("/brinevik/map/query/nearby/people")
    suspend fun searchRepoUsers(@Body body: LocalBody): ApiResult<RepoData>

    /**
     * No return type is declared, so the response body is not handed back to the caller, and the
     * call completes once the response arrives.
     */
    @POST("/brinevik/map/query/current/address")
    suspend fun updateLatLon(@Body body: LocalBody)

    @POST("/brinevik/flashChat/moreOrders")
    suspend fun queryFlashChatOrders(@Body body: FlashChatOrderBody): ApiResult<FlashChatOrderData>

    @POST("/brinevik/flashChat/queryPage")
    suspend fun queryFlashChatUsers(@Body body: LocalBody): ApiResult<FlashChatUserData>

    /**
     * The userId is sent as a query parameter, so "7" produces
     * /brinevik/user/query/users?userId=7.
     */
    @GET("/brinevik/user/query/users")
    suspend fun user(@Query("userId") userId: String): ApiResult<RepoUser>

    /**
     * Retrofit URL-encodes userId and substitutes it into the {userId} segment, so "7" produces
     * /brinevik/flashChat/7.
     */
    @GET("/brinevik/flashChat/{userId}")
    suspend fun flashChat(@Path("userId") userId: String): ApiResult<FlashChatData>

    @POST("/brinevik/flashChat/queryOrders")
    suspend fun queryOrders(@Body body: UserIdBean): ApiResult<List<FlashChatTimeOrder>>

    /**
     * The integer payWay becomes the final path segment, so payWay 2 posts the PayVipBody to
     * /brinevik/vip/payMembership/2.
     */
    @POST("/brinevik/vip/payMembership/{payWay}")
    suspend fun payMembership(@Path("payWay") payWay: Int, @Body body: PayVipBody): ApiResult<String>

    /**
     * Uses the same path scheme as payMembership: payWay fills the last segment, and the
     * PayTimeBody goes as JSON.
     */
    @POST("/brinevik/flashChat/payTimes/{payWay}")
    suspend fun payTimes(@Path("payWay") payWay: Int, @Body body: PayTimeBody): ApiResult<String>

    @GET("/brinevik/flashChat/queryPriceConfig")
    suspend fun queryPriceConfig(): ApiResult<List<FlashChatPriceConfig>>

    @GET("/brinevik/vip/vipPrice")
    suspend fun queryVipPriceConfig(): ApiResult<VipPriceConfigData>

    /**
     * This is the only PUT endpoint in the interface, and its path uses the /yitong prefix instead
     * of /brinevik.
     */
    @PUT("/yitong/flashChat/openFlashChat2")
    suspend fun openFlashChat2(@Body body: OpenFlashChat): ApiResult<String>

    @GET("/brinevik/flashChat/countTimes")
    suspend fun countTimes(): ApiResult<FlashChatCountTime>

    @POST("/brinevik/pay/queryWxOrder")
    suspend fun queryWxOrder(@Body body: QueryOrderStatusBody): ApiResult<String>

    @POST("/brinevik/pay/queryOrderStatus")
    suspend fun queryOrderStatus(@Body body: QueryOrderStatusBody): ApiResult<String>

    /**
     * Because the result type is Any, Gson decodes the data field into generic maps, lists,
     * strings or numbers instead of a model class.
     */
    @POST("/brinevik/vip/hideConfig")
    suspend fun vipConfigSet(@Body body: VipConfig): ApiResult<Any>

    @POST("/brinevik/vip/receive")
    suspend fun vipFlashChat(): ApiResult<Any>

    @POST("/brinevik/behavior/act")
    suspend fun behaviorAct(@Body body: FollowUserBody): ApiResult<String>

    @POST("/brinevik/behavior/remoe/act")
    suspend fun behaviorRemoveAct(@Body body: FollowUserBody): ApiResult<String>

    @GET("/brinevik/advertisement/check")
    suspend fun checkBanner(): ApiResult<ArrayList<BannerData>>

    /**
     * The paging values go out as query parameters, so userVisit(1, 20) requests
     * /brinevik/user/visit?pageIndex=1&pageSize=20.
     */
    @GET("/brinevik/user/visit")
    suspend fun userVisit(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int): ApiResult<RepoData>

    @GET("/brinevik/user/go/visit")
    suspend fun userGoVisit(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int): ApiResult<RepoData>

    @POST("/brinevik/behavior/update/remarks")
    suspend fun updateRemark(@Body body: RemarksBody): ApiResult<String>

    @GET("/brinevik/get/system/msg")
    suspend fun systemMessage(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<SystemMessageData>

    /**
     * The cid is URL-encoded into the query string of a GET request, not sent as a request body.
     */
    @GET("/brinevik/user/get/cid")
    suspend fun updateCid(@Query("cid") cid: String): ApiResult<String>

    @POST("/brinevik/userSetting/checkPhone")
    suspend fun checkPhone(@Body body: CheckPhone): ApiResult<String>

    @POST("/brinevik/userSetting/updatePhone")
    suspend fun updatePhone(@Body body: UpdatePhone): ApiResult<String>

    @POST("/brinevik/userSetting/cancel")
    suspend fun destruction(@Body body: DestructionReason): ApiResult<String>

    @POST("/brinevik/version/new")
    suspend fun version(@Body body: VersionPost): ApiResult<VersionData>

    @GET("/brinevik/system/openOrClose")
    suspend fun systemSwitch(): ApiResult<SystemOpenOrClose>

    @GET("/brinevik/vip/getVIPMessage")
    suspend fun getVIPMessage(): ApiResult<VipUserInfo>

    /**
     * This is another body-less POST, and the server's list of image states is decoded into
     * QueryImageState items.
     */
    @POST("/brinevik/media/query/image")
    suspend fun queryImage(): ApiResult<List<QueryImageState>>

    /**
     * The request is multipart. The files part is a MultipartBody.Part that carries its own name
     * and headers, so its annotation names nothing, while fileType and fileName go out as parts
     * with those names.
     */
    @Multipart
    @POST("/brinevik/media/upload")
    suspend fun mediaAdd(
        @Part files: MultipartBody.Part,
        @Part("fileType") fileType: RequestBody,
        @Part("fileName") fileName: RequestBody
    ): ApiResult<String>

    @Multipart
    @POST("/media/batch/upload")
    suspend fun batchAdd(@Part("maps") maps: Map<String, RequestBody>): ApiResult<BatchUpload>
}
