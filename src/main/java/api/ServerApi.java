/*
 * Declares the backend endpoints as Retrofit calls that all have one shape: a POST to a path
 * relative to ApiClient's base URL, with the nonce and its signature as headers and the request
 * parameters as a JsonObject body. Callers build the body, sign its toString() text with the nonce
 * and enqueue the call, as WithdrawFragment and HowtoPlyActivity do. The reply comes back as a raw
 * JsonObject that each callback parses itself, often by checking a status field against "true".
 */
package api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Every call the app makes to its backend: a signed JSON post (nonce and signature headers, the
 * body is the request's JsonObject, the reply is a JsonObject).
 */
public interface ServerApi {
    /**
     * Every method takes the same three arguments in the same order: nonce, signature, body. The
     * signature covers body.toString(), so the body must not change between signing and
     * enqueueing. That text also matches what Gson sends for bodies holding null properties or
     * characters such as < and >, because ApiClient's Gson keeps nulls and does not HTML-escape,
     * just as JsonObject.toString() does.
     */
    @POST("getAppDetails")
    Call<JsonObject> getAppDetails(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("getGameRates")
    Call<JsonObject> getGameRates(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("getBidRates")
    Call<JsonObject> getBidRates(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("getGameDetails")
    Call<JsonObject> getGameDetails(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    /**
     * RefreshListener reads this reply for codes 28 and 29. When status is "true" it takes
     * wallet_amt, saves it under the preference key wallet_amt and shows it.
     */
    @POST("getUserDetails")
    Call<JsonObject> getUserDetails(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    /**
     * getWalletBalance, fetchWalletBalance and fetchWalletAmount are three separate paths. What
     * reaches the server is the string in the annotation, not the method name, so renaming a
     * method leaves the request unchanged.
     */
    @POST("getWalletBalance")
    Call<JsonObject> getWalletBalance(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("getGameResults")
    Call<JsonObject> getGameResults(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("getBidHistory")
    Call<JsonObject> getBidHistory(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("placeBids")
    Call<JsonObject> placeBids(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("getJackpotGames")
    Call<JsonObject> getJackpotGames(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("getJackpotResults")
    Call<JsonObject> getJackpotResults(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("getJackpotBidHistory")
    Call<JsonObject> getJackpotBidHistory(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("fetchStarlines")
    Call<JsonObject> fetchStarlines(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("fetchStarlineData")
    Call<JsonObject> fetchStarlineData(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("fetchStarlineResults")
    Call<JsonObject> fetchStarlineResults(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    /**
     * The path is fetchBitHistory, separate from getBidHistory and getJackpotBidHistory. A caller
     * must use whichever of these the server expects for its list.
     */
    @POST("fetchBitHistory")
    Call<JsonObject> fetchBitHistory(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("fetchGameDetails")
    Call<JsonObject> fetchGameDetails(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("fetchWalletBalance")
    Call<JsonObject> fetchWalletBalance(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("getPaymentConfig")
    Call<JsonObject> getPaymentConfig(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("saveBankDetails")
    Call<JsonObject> saveBankDetails(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("getBankChangeHistory")
    Call<JsonObject> getBankChangeHistory(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("requestPointsBalance")
    Call<JsonObject> requestPointsBalance(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("fetchPaymentMethods")
    Call<JsonObject> fetchPaymentMethods(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("fetchDepositLimits")
    Call<JsonObject> fetchDepositLimits(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("fetchWalletAmount")
    Call<JsonObject> fetchWalletAmount(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("fetchOrders")
    Call<JsonObject> fetchOrders(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    /**
     * ResponseCallbackE reads status, then payment_url or msg, from this reply with JSONObject
     * getters. A reply missing a field it reads throws JSONException, which that callback rethrows
     * as RuntimeException.
     */
    @POST("createOrder")
    Call<JsonObject> createOrder(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("updatePayment")
    Call<JsonObject> updatePayment(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("verifyUpiPayment")
    Call<JsonObject> verifyUpiPayment(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("getDepositHistory")
    Call<JsonObject> getDepositHistory(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("getWithdrawHistory")
    Call<JsonObject> getWithdrawHistory(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    /**
     * WithdrawFragment calls this with only the session parameters from NonceHelper.sessionParams,
     * and ResponseHandler kind 17 receives the reply.
     */
    @POST("getWithdrawConfig")
    Call<JsonObject> getWithdrawConfig(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("withdrawRequest")
    Call<JsonObject> withdrawRequest(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("getPassbook")
    Call<JsonObject> getPassbook(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("loginWithMobile")
    Call<JsonObject> loginWithMobile(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("loginWithMpin")
    Call<JsonObject> loginWithMpin(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("sendOtp")
    Call<JsonObject> sendOtp(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("recoverMpin")
    Call<JsonObject> recoverMpin(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("updateProfile")
    Call<JsonObject> updateProfile(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("getHomeData")
    Call<JsonObject> getHomeData(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("getContactDetails")
    Call<JsonObject> getContactDetails(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("getSupportQuestions")
    Call<JsonObject> getSupportQuestions(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("getSupportTicket")
    Call<JsonObject> getSupportTicket(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    /**
     * HowtoPlyActivity calls this with the session parameters, and CallbackDispatcher kind 5
     * handles the reply.
     */
    @POST("getHowToPlay")
    Call<JsonObject> getHowToPlay(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("getVideos")
    Call<JsonObject> getVideos(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    @POST("getNotices")
    Call<JsonObject> getNotices(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);

    /**
     * Like every call here, this sends a body and gets back an untyped JsonObject. Its fields are
     * read by whichever callback is enqueued with it.
     */
    @POST("updateNotificationStatus")
    Call<JsonObject> updateNotificationStatus(@Header("nonce") String nonce, @Header("signature") String signature, @Body JsonObject body);
}
